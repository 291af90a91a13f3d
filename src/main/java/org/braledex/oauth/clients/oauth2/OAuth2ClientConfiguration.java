/*
 * Base configuration built through a self-typed Builder. Each subclass gives the Builder its own
 * constructor, and build() hands the filled builder to that constructor. That constructor calls
 * this class's constructor, which reads the endpoint. Function here is
 * java.util.function.Function, not the promise Function.
 */
package org.braledex.oauth.clients.oauth2;

import java.net.URI;
import java.util.function.Function;

public abstract class OAuth2ClientConfiguration {
    private final URI userInfoEndpoint;

    protected OAuth2ClientConfiguration(Builder<?, ?> builder) {
        // URI.create fails at build(): an unset endpoint throws NullPointerException, and bad
        // syntax throws IllegalArgumentException.
        this.userInfoEndpoint = URI.create(builder.userInfoEndpoint);
    }

    public abstract Class<?> getClientClass();

    public URI getUserInfoEndpoint() {
        return userInfoEndpoint;
    }

    /**
     * Defaults to S256; subclasses may override it, and the test expects NONE for
     * LinkedInClientConfiguration.
     */
    public PkceMethod getPkceMethod() {
        return PkceMethod.S256;
    }

    public abstract static class Builder<B extends Builder<B, T>, T extends OAuth2ClientConfiguration> {
        private final Function<B, T> constructor;
        private String userInfoEndpoint;

        protected Builder(Function<B, T> constructor) {
            this.constructor = constructor;
        }

        protected B self() {
            // This unchecked cast relies on the subclass declaring itself as B, so that chained
            // with-calls keep the subclass type.
            return (B) this;
        }

        public B withUserInfoEndpoint(String userInfoEndpoint) {
            this.userInfoEndpoint = userInfoEndpoint;
            return self();
        }

        public T build() {
            // Each call builds a new configuration from the builder's current state.
            return constructor.apply(self());
        }
    }
}
