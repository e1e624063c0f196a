/*
 * An AppInstance that also takes custom auth and token providers, which then answer its Auth and
 * TokenSource services.
 */
package app.service;

import config.AppInstance;
import config.AuthProvider;
import config.TokenProvider;

public abstract class AppService extends AppInstance {

    public abstract void addAuthProvider(AuthProvider authProvider);

    public abstract void addTokenProvider(TokenProvider tokenProvider);
}
