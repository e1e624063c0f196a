/*
 * Callback that receives a SignInEvent when the authentication state changes.
 */
package app.auth.api;

public interface AuthStateListener {
    void onStateChanged(SignInEvent event);
}
