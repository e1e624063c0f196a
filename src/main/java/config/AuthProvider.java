package config;

import app.auth.api.TokenResult;
import app.tasks.Task;

/**
 * A custom authorization provider supplying tokens and the current uid
 */
public interface AuthProvider {

  /**
   * Returns a task producing the auth token
   *
   * @param forceRefresh whether the token should be refreshed
   */
  Task<TokenResult> getAuthToken(boolean forceRefresh);

  /** Returns the uid associated with the current authentication */
  String getUid();
}
