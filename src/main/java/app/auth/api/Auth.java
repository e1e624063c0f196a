/*
 * Declares the authentication surface: fetching a token result, optionally forcing a refresh,
 * registering sign-in state listeners, and reading the uid.
 */
package app.auth.api;

import app.tasks.Task;

public interface Auth {
    /**
     * 获取AccessToken
     */
    Task<TokenResult> getAccessToken();

    Task<TokenResult> getAccessToken(boolean forceRefresh);

    /**
     * 添加AuthStateListener监听器
     */
    void addAuthStateListener(AuthStateListener authStateListener);

    void removeAuthStateListener(AuthStateListener authStateListener);

    /**
     * 获取uid
     */
    String getUid();
}
