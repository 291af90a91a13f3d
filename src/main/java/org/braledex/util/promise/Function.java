/*
 * Works like java.util.function.Function, except that apply may throw a checked E, which Promise
 * then carries as its failure.
 */
package org.braledex.util.promise;

public interface Function<VIN, VOUT, E extends Exception> {
    VOUT apply(VIN value) throws E;
}
