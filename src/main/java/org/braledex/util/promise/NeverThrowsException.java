/*
 * The class is final with a private constructor, and no shown code creates an instance, so this
 * type marks a promise that cannot fail.
 */
package org.braledex.util.promise;

public final class NeverThrowsException extends Exception {
    private NeverThrowsException() {
    }
}
