/*
 * Builds a Runnable that closes its argument when run and drops any IOException; nothing happens
 * until run() is called.
 */
package org.braledex.util;

import java.io.*;

public class Closeables {
    public static Runnable closeSilentlyAsync(Closeable closeable) {
        return () -> {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        };
    }
}
