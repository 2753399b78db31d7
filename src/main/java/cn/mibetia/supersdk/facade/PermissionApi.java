/*
 * Storage and runtime permission checks dispatched to native code. checkPermission and
 * checkPermissions answer through a SimpleCallback<Boolean>, and queryPermissionResults answers
 * with a list of PermissionResult.
 */
package cn.mibetia.supersdk.facade;

import android.content.Context;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1563348746;

import java.util.List;

// Bodies run in native code; the trailing number selects the native implementation.
public class PermissionApi {

    public static void checkPermission(final Context context, boolean write, boolean mkdir, final SimpleCallback<Boolean> callback) {
        JniLib1563348746.cV(new Object[]{context, write, mkdir, callback, 796});
    }

    public static void checkPermissions(final Context context, boolean phone, boolean cbEnabled, boolean sms, boolean contacts, final SimpleCallback<Boolean> callback) {
        // Each of the four booleans is boxed and stored in parameter order: phone, cbEnabled, sms,
        // contacts. Swapping two of them still compiles, because all four share one type.
        JniLib1563348746.cV(new Object[]{context, phone, cbEnabled, sms, contacts, callback, 797});
    }

    private static <T> void notifyCallback(final SimpleCallback<T> callback, final T data) {
        JniLib1563348746.cV(new Object[]{callback, data, 798});
    }

    public static void queryPermissionResults(Context context, final SimpleCallback<List<PermissionResult>> callback) {
        JniLib1563348746.cV(new Object[]{context, callback, 799});
    }
}
