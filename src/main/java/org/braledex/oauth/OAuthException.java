/*
 * Checked failure for the OAuth flow, which can optionally wrap a cause.
 */
package org.braledex.oauth;

import org.braledex.util.promise.Promise;

public class OAuthException extends Exception {
    public OAuthException(String message) {
        super(message);
    }

    public OAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns an already failed promise holding this exception, for any value type, so calling
     * getOrThrow on it rethrows this exception.
     */
    public <V> Promise<V, OAuthException> asPromise() {
        return new Promise<>(null, this);
    }
}
