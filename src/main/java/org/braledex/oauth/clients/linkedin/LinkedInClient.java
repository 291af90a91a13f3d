/*
 * Fetches a LinkedIn member's profile and email address with two bearer-token requests sent side
 * by side, then combines both JSON bodies into one object before mapping it to user info.
 * getUserInfo builds both requests, sendRequest sends each through the shared HTTP handler, and
 * mergeContent folds the results together.
 */
package org.braledex.oauth.clients.linkedin;

import java.security.SecureRandom;
import java.time.Clock;
import java.util.List;

import org.braledex.http.Handler;
import org.braledex.http.header.AuthorizationHeader;
import org.braledex.http.header.MalformedHeaderException;
import org.braledex.http.protocol.Request;
import org.braledex.http.protocol.Responses;
import org.braledex.json.JsonValue;
import org.braledex.oauth.DataStore;
import org.braledex.oauth.OAuthException;
import org.braledex.oauth.UserInfo;
import org.braledex.oauth.clients.oauth2.OAuth2Client;
import org.braledex.services.context.RootContext;
import org.braledex.util.CloseSilentlyFunction;
import org.braledex.util.Closeables;
import org.braledex.util.promise.Promise;
import org.braledex.util.promise.Promises;

/**
 * Client for communicating with the LinkedIn end-points.
 */
public class LinkedInClient extends OAuth2Client<LinkedInClientConfiguration> {

    /**
     * Constructs an instance of LinkedInClient.
     *
     * @param httpHandler The HTTP handler to use.
     * @param config The LinkedIn configuration.
     * @param clock The {@link Clock} used to interpret time.
     * @param random The {@link SecureRandom} to use.
     */
    public LinkedInClient(Handler httpHandler, LinkedInClientConfiguration config, Clock clock, SecureRandom random) {
        super(httpHandler, config, clock, random);
    }

    @Override
    public Promise<UserInfo, OAuthException> getUserInfo(DataStore dataStore) {
        try {
            // Both requests carry the access token read from the stored data, and any
            // OAuthException from reading it or building a request is caught below.
            Request userInfoRequest = createRequestForUserInfoEndpoint(getAccessToken(dataStore.retrieveData()));
            Request emailRequest = createRequestForEmailAddressEndpoint(getAccessToken(dataStore.retrieveData()));

            // Merging and mapping run only after both requests have produced JSON.
            return Promises.when(sendRequest(userInfoRequest), sendRequest(emailRequest))
                    .then(this::mergeContent)
                    .then(mapToUserInfo());
        } catch (OAuthException oAuthException) {
            // The exception is returned as a failed promise rather than thrown, so callers handle
            // every failure the same way.
            return oAuthException.asPromise();
        }
    }

    private Promise<JsonValue, OAuthException> sendRequest(Request request) {
        // Each request gets a fresh RootContext, and the request is closed whatever the outcome.
        return httpHandler.handle(new RootContext(), request)
                .thenAlways(Closeables.closeSilentlyAsync(request))
                .then(CloseSilentlyFunction.closeSilently(mapToJsonValue()),
                        Responses.<JsonValue, OAuthException>noopExceptionFunction());
    }

    private JsonValue mergeContent(List<JsonValue> results) {
        // Starting from an empty object means an empty result list yields an empty object rather
        // than null.
        JsonValue combined = JsonValue.json(JsonValue.object());
        for (JsonValue val : results) {
            // Each response is folded into the running result, so fields from the profile and
            // email bodies end up in one object.
            combined = combined.merge(val);
        }
        return combined;
    }

    private Request createRequestForEmailAddressEndpoint(String accessToken) throws OAuthException {
        try {
            return new Request()
                    .setMethod("GET")
                    .setUri(getConfig().getEmailAddressEndpoint())
                    .addHeaders(
                            AuthorizationHeader.valueOf("Bearer " + accessToken)
                    );
        } catch (MalformedHeaderException e) {
            // The header error is wrapped so that getUserInfo's single OAuthException catch covers
            // it.
            throw new OAuthException("Unable to create request for email address endpoint", e);
        }
    }

}
