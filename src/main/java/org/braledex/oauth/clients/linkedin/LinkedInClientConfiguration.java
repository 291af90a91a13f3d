package org.braledex.oauth.clients.linkedin;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;

import org.braledex.oauth.clients.oauth2.OAuth2ClientConfiguration;
import org.braledex.oauth.clients.oauth2.PkceMethod;
import org.braledex.util.Reject;

/**
 * Configuration for the LinkedIn client.
 */
@JsonDeserialize(builder=LinkedInClientConfiguration.Builder.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LinkedInClientConfiguration extends OAuth2ClientConfiguration {

    private final URI emailAddressEndpoint;

    /**
     * Constructs an instance of the LinkedInClientConfiguration.
     *
     * @param builder Used to build this configuration.
     */
    protected LinkedInClientConfiguration(Builder builder) {
        super(builder);
        // This endpoint is mandatory. With the builder default, null arrives only if the caller
        // explicitly set it. A string that is not a valid URI fails here with
        // IllegalArgumentException from URI.create.
        this.emailAddressEndpoint = URI.create(Reject.checkNotNull(builder.emailAddressEndpoint));
    }

    @Override
    public Class<?> getClientClass() {
        return LinkedInClient.class;
    }

    /**
     * The endpoint for retrieving the email address.
     *
     * @return the emailAddressEndpoint
     */
    protected URI getEmailAddressEndpoint() {
        return emailAddressEndpoint;
    }

    /**
     * The default builder, for building a LinkedIn client configuration.
     */
    public static LinkedInClientConfiguration.Builder linkedinClientConfiguration() {
        return new Builder();
    }

    @Override
    public PkceMethod getPkceMethod() {
        // PKCE is always off for this client, whatever the builder was given.
        return PkceMethod.NONE;
    }

    /**
     * Used to build a new {@link LinkedInClientConfiguration} instance.
     */
    public static final class Builder extends OAuth2ClientConfiguration.Builder<Builder, LinkedInClientConfiguration> {
        /**
         * This default is used when withEmailAddressEndpoint is never called. It is checked and
         * parsed only when the configuration is built.
         */
        private String emailAddressEndpoint = "https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))";

        private Builder() {
            // The constructor is private, so builders come only from
            // linkedinClientConfiguration(). Building calls the protected constructor above.
            super(LinkedInClientConfiguration::new);
        }

        /**
         * Email Address Endpoint must be configured to be the LinkedIn formatted email address endpoint.
         * <br>
         * Default Value: https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))
         *
         * @param emailAddressEndpoint the url for retrieving the email address for the current user.
         * @return the updated builder.
         */
        public Builder withEmailAddressEndpoint(String emailAddressEndpoint) {
            this.emailAddressEndpoint = emailAddressEndpoint;
            return self();
        }

    }
}
