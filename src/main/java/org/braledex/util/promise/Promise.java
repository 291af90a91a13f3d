/*
 * An already settled result holding either a value or an exception. then applies a handler
 * immediately and returns a new settled promise, so chains run synchronously.
 */
package org.braledex.util.promise;

public class Promise<V, E extends Exception> {
    private final V value;
    private final E exception;

    /**
     * A non-null exception marks the promise as failed, whatever value holds.
     */
    public Promise(V value, E exception) {
        this.value = value;
        this.exception = exception;
    }

    /**
     * A successful promise may still yield null.
     */
    public V getOrThrow() throws E {
        if (exception != null) {
            throw exception;
        }
        return value;
    }

    public <VOUT> Promise<VOUT, E> then(Function<? super V, VOUT, E> onResult) {
        // Rethrowing lets the catch below store the same exception in the new promise.
        return then(onResult, exception -> {
            throw exception;
        });
    }

    public <VOUT, EOUT extends Exception> Promise<VOUT, EOUT> then(Function<? super V, VOUT, EOUT> onResult,
            Function<? super E, VOUT, EOUT> onException) {
        try {
            // Promise(5, null).then(v -> v * 2) gives Promise(10, null). Any exception the chosen
            // handler throws, unchecked ones included, becomes the failure of the returned
            // promise.
            return new Promise<>(exception == null ? onResult.apply(value) : onException.apply(exception), null);
        } catch (Exception e) {
            return new Promise<>(null, (EOUT) e);
        }
    }

    public Promise<V, E> thenAlways(Runnable always) {
        // Runs the Runnable now, before returning this same promise.
        always.run();
        return this;
    }
}
