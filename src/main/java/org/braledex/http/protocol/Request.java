/*
 * Mutable request built by chaining setters that each return the same instance; it carries a
 * method, a URI and at most one Authorization header.
 */
package org.braledex.http.protocol;

import java.io.Closeable;
import java.net.URI;

import org.braledex.http.header.AuthorizationHeader;

public class Request implements Closeable {
    private String method;
    private URI uri;
    private AuthorizationHeader authorization;

    public Request setMethod(String method) {
        this.method = method;
        return this;
    }

    public Request setUri(URI uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Holds only one header, so a second call replaces the first.
     */
    public Request addHeaders(AuthorizationHeader authorization) {
        this.authorization = authorization;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public URI getUri() {
        return uri;
    }

    public AuthorizationHeader getAuthorization() {
        return authorization;
    }

    /**
     * No field holds a resource, so closing does nothing; being Closeable lets a Request pass
     * through CloseSilentlyFunction.
     */
    @Override
    public void close() {
    }
}
