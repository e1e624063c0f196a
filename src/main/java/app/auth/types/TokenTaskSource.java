/*
 * Produces a token string as a Task, optionally forcing a refresh.
 */
package app.auth.types;

import app.tasks.Task;

public interface TokenTaskSource {

    Task<String> getTokenTask(boolean forceRefresh);
}
