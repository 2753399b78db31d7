/*
 * Answers a role bind: success, or the reason it failed.
 */
package cn.mibetia.supersdk.open;

public interface SuperRoleBindListener {
    void onSuccess();

    void onFail(String reason);
}
