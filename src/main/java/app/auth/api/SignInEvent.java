/*
 * Event that pairs one of four authentication State values with the related token.
 */
package app.auth.api;

public interface SignInEvent {
    enum State {
        // 登陆成功
        SIGNED_IN,
        // token信息更新
        TOKEN_UPDATED,
        // token信息过期
        TOKEN_INVALID,
        // 成功注销
        SIGNED_OUT;
    }

    State getState();

    String getToken();
}
