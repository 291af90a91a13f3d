/*
 * The PKCE choices are NONE and S256; getPkceMethod returns S256 by default.
 */
package org.braledex.oauth.clients.oauth2;

public enum PkceMethod {
    NONE, S256
}
