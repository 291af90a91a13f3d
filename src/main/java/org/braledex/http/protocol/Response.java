/*
 * Pairs a status with a body stream: reading this object reads the entity, and closing it closes
 * the entity as well.
 */
package org.braledex.http.protocol;

import java.io.*;

public class Response extends FilterInputStream {
    private final int status;

    public Response(int status, InputStream entity) {
        super(entity);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
