/*
 * Joins promises into one list of their values, kept in argument order. The first failure stops
 * the loop and becomes the result's failure, and later promises are left unread. Calling it with
 * no arguments gives an empty successful list.
 */
package org.braledex.util.promise;

import java.util.*;

public class Promises {
    @SafeVarargs
    public static <V, E extends Exception> Promise<List<V>, E> when(Promise<V, E>... promises) {
        List<V> values = new ArrayList<>();
        try {
            for (Promise<V, E> promise : promises) {
                values.add(promise.getOrThrow());
            }
        } catch (Exception e) {
            return new Promise<>(null, (E) e);
        }
        return new Promise<>(values, null);
    }
}
