/*
 * Gets one result per permission asked, in the order asked.
 */
package cn.mibetia.supersdk.util.permission;

import java.util.List;

public interface IMultiplePermissionsRequestCallback {
    void onResult(List<PermissionResult> results);
}
