/*
 * Returns its argument unchanged, or throws NullPointerException for null.
 */
package org.braledex.util;

public class Reject {
    public static <T> T checkNotNull(T object) {
        return java.util.Objects.requireNonNull(object);
    }
}
