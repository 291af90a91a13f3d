/*
 * Sends a Request and returns its Response in a promise whose failure type cannot be created, so
 * errors arrive as Response statuses.
 */
package org.braledex.http;

import org.braledex.http.protocol.*;
import org.braledex.services.context.RootContext;
import org.braledex.util.promise.*;

public interface Handler {
    Promise<Response, NeverThrowsException> handle(RootContext context, Request request);
}
