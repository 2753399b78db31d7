/*
 * Gets the single result of a one-permission request.
 */
package cn.mibetia.supersdk.util.permission;

public interface IPermissionRequestCallback {
    void onResult(PermissionResult result);
}
