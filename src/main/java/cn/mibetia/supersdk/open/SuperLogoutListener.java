/*
 * Answers logout after the channel logs out and the session clears.
 */
package cn.mibetia.supersdk.open;

public interface SuperLogoutListener {
    void onSuccess();

    void onFail(String reason);
}
