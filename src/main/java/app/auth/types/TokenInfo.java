/*
 * Read-only pair of an ID token and its refresh token.
 */
package app.auth.types;

public interface TokenInfo {
    String getIdToken();

    String getRefreshToken();
}
