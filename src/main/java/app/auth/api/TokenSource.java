/*
 * Supplies token results as tasks, with an overload that can force a refresh.
 */
package app.auth.api;

import app.tasks.Task;

public interface TokenSource {
    Task<TokenResult> getToken();

    Task<TokenResult> getToken(boolean forceRefresh);
}
