/*
 * Wraps a Function over a Closeable so that the input is closed once apply finishes, whether apply
 * returns or throws.
 */
package org.braledex.util;

import java.io.Closeable;

import org.braledex.util.promise.Function;

public class CloseSilentlyFunction {
    public static <V extends Closeable, R, E extends Exception> Function<V, R, E> closeSilently(
            Function<V, R, E> function) {
        return value -> {
            try {
                return function.apply(value);
            } finally {
                // Despite the name, this runs at once; an IOException from close is dropped, so it
                // cannot replace apply's result or exception.
                Closeables.closeSilentlyAsync(value).run();
            }
        };
    }
}
