/*
 * Shared base for OAuth 2 clients that fetch a user's profile. The access token is read from a
 * DataStore, and a GET with a Bearer header is built for the configured user-info endpoint. The
 * Response is then checked and parsed into a JsonValue, which becomes a UserInfo. mapToJsonValue
 * and mapToUserInfo are promise Function values, so they fit Promise.then on the result of
 * httpHandler. Every failure along this path is an OAuthException.
 */
package org.braledex.oauth.clients.oauth2;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Clock;

import org.braledex.http.Handler;
import org.braledex.http.header.*;
import org.braledex.http.protocol.*;
import org.braledex.json.JsonValue;
import org.braledex.oauth.*;
import org.braledex.util.promise.*;

public abstract class OAuth2Client<T extends OAuth2ClientConfiguration> {
    protected final Handler httpHandler;
    private final T config;

    protected OAuth2Client(Handler httpHandler, T config, Clock clock, SecureRandom random) {
        this.httpHandler = httpHandler;
        this.config = config;
    }

    public abstract Promise<UserInfo, OAuthException> getUserInfo(DataStore dataStore);

    protected T getConfig() {
        return config;
    }

    /**
     * A missing key or a null value throws; any other value is turned into text, so a number 42
     * becomes "42".
     */
    protected String getAccessToken(JsonValue data) throws OAuthException {
        Object accessToken = data.asMap().get("access_token");
        if (accessToken == null) {
            throw new OAuthException("No access token");
        }
        return accessToken.toString();
    }

    protected Request createRequestForUserInfoEndpoint(String accessToken) throws OAuthException {
        try {
            // The header check rejects a token that would break its form, such as " T", which
            // gives "Bearer  T". That rejection becomes an OAuthException that keeps the original
            // cause.
            return new Request().setMethod("GET").setUri(config.getUserInfoEndpoint())
                    .addHeaders(AuthorizationHeader.valueOf("Bearer " + accessToken));
        } catch (MalformedHeaderException e) {
            throw new OAuthException("Unable to create request for user info endpoint", e);
        }
    }

    protected Function<Response, JsonValue, OAuthException> mapToJsonValue() {
        return response -> {
            // Any status other than 200 fails before the body is read; for example, 401 gives
            // "Unexpected status 401".
            if (response.getStatus() != 200) {
                throw new OAuthException("Unexpected status " + response.getStatus());
            }
            try {
                // Jackson reads the whole body as a generic Object, so a JSON object becomes the
                // Map that later asMap calls need; a JSON array parses here but fails at asMap.
                return JsonValue.json(new ObjectMapper().readValue(response, Object.class));
            } catch (IOException e) {
                throw new OAuthException("Unable to read response", e);
            }
        };
    }

    protected Function<JsonValue, UserInfo, OAuthException> mapToUserInfo() {
        // The UserInfo returns the same JsonValue instance it was given, without copying it.
        return profile -> () -> profile;
    }
}
