/*
 * Exposes a user's profile as the raw JSON received; mapToUserInfo implements it with a lambda.
 */
package org.braledex.oauth;

import org.braledex.json.JsonValue;

public interface UserInfo {
    JsonValue getRawProfile();
}
