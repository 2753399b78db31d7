/*
 * Answers login with the SDK account's uid and token, or a reason.
 */
package cn.mibetia.supersdk.open;

public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin login);

    void onLoginFail(String reason);
}
