/*
 * Supplies the stored token data whose "access_token" entry getAccessToken reads; a failure to
 * retrieve it surfaces as OAuthException.
 */
package org.braledex.oauth;

import org.braledex.json.JsonValue;

public interface DataStore {
    JsonValue retrieveData() throws OAuthException;
}
