/*
 * Answers a role-bind check with the server's valid flag, or a reason.
 */
package cn.mibetia.supersdk.open;

public interface SuperCheckBindValidListener {
    void onSuccess(boolean valid);

    void onFail(String reason);
}
