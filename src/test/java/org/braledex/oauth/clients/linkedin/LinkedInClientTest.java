/*
 * Checks that LinkedInClient merges the profile and email replies only for the matching token.
 * Also checks that a configuration read from JSON picks up its defaults.
 */
package org.braledex.oauth.clients.linkedin;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.braledex.json.JsonValue;
import org.braledex.oauth.OAuthException;
import org.junit.Test;
import stubs.LinkedInApi;

public class LinkedInClientTest {

    @Test
    public void getUserInfoMergesProfileAndEmailForTheMembersTokenOnly() throws Exception {
        // The handler answers 200 only to "Bearer T". The email request's path must not end in
        // "/me", or both replies would be the profile.
        LinkedInClient client = new LinkedInClient(LinkedInApi.member("T", "Ada", "a@b"),
                LinkedInClientConfiguration.linkedinClientConfiguration().withUserInfoEndpoint("https://x/me").build(), null,
                null);
        // The expected order, profile keys then email keys, matches JsonValue.merge with the
        // profile map first.
        assertEquals("{localizedFirstName=Ada, elements=[{handle~={emailAddress=a@b}}]}", client.getUserInfo(
                () -> JsonValue.json(Map.of("access_token", "T"))).getOrThrow().getRawProfile().asMap().toString());
        // Token X gets a 401 from the handler, which must surface as an OAuthException from
        // getOrThrow.
        assertThrows(OAuthException.class,
                () -> client.getUserInfo(() -> JsonValue.json(Map.of("access_token", "X"))).getOrThrow());
    }

    @Test
    public void configurationFromJsonHasNoPkceAndTheDefaultEmailAddressEndpoint() throws Exception {
        // Only userInfoEndpoint is given, so the PKCE method and the email endpoint must come from
        // defaults.
        LinkedInClientConfiguration config = new ObjectMapper()
                .readValue("{\"userInfoEndpoint\":\"https://x/me\"}", LinkedInClientConfiguration.class);
        assertEquals("NONE", config.getPkceMethod().name());
        assertEquals("api.linkedin.com", config.getEmailAddressEndpoint().getHost());
    }
}
