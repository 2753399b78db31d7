/*
 * Answers a role query with the bound uid, which may be null.
 */
package cn.mibetia.supersdk.open;

public interface SuperQueryRoleBindDataListener {
    void onSuccess(String uid);

    void onFail(String reason);
}
