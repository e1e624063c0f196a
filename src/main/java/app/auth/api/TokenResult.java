/*
 * Read-only view of a token string and its three related timestamps.
 */
package app.auth.api;

public interface TokenResult {
    String getToken();

    long getExpirationTimestamp();

    long getIssuedAtTimestamp();

    long getRequestTimestamp();
}
