package org.braledex.util;

import java.util.Objects;

public class Reject {
    public static <T> T checkNotNull(T object) {
        return Objects.requireNonNull(object);
    }
}
