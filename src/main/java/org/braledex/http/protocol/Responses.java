/*
 * Supplies an onException handler that returns null; because its input is NeverThrowsException, it
 * has nothing to handle.
 */
package org.braledex.http.protocol;

import org.braledex.util.promise.*;

public class Responses {
    public static <V, E extends Exception> Function<NeverThrowsException, V, E> noopExceptionFunction() {
        return exception -> null;
    }
}
