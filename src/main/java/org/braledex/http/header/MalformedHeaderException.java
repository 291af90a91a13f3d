/*
 * Checked exception that AuthorizationHeader.valueOf throws when a value fails its format check.
 */
package org.braledex.http.header;

public class MalformedHeaderException extends Exception {
    public MalformedHeaderException(String message) {
        super(message);
    }
}
