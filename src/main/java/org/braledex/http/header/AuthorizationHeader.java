/*
 * Checks the form of an Authorization header value once, when it is created, and afterwards only
 * hands the accepted text back through toString.
 */
package org.braledex.http.header;

public class AuthorizationHeader {
    private final String value;

    private AuthorizationHeader(String value) {
        this.value = value;
    }

    public static AuthorizationHeader valueOf(String value) throws MalformedHeaderException {
        // The whole string must match: a scheme with no whitespace, one space, then a
        // non-whitespace character. "Bearer T" passes; "Bearer  T", a tab separator and a value
        // with a line break all fail; a null value throws NullPointerException.
        if (!value.matches("\\S+ \\S.*")) {
            throw new MalformedHeaderException("Malformed Authorization header");
        }
        return new AuthorizationHeader(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
