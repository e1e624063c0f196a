package config;

import app.auth.api.TokenResult;
import app.tasks.Task;

/**
 * A custom provider supplying tokens
 */
public interface TokenProvider {

  /**
   * Returns a task producing the token
   *
   * @param forceRefresh whether the token should be refreshed
   */
  Task<TokenResult> getToken(boolean forceRefresh);
}
