/*
 * Static requests for app configuration and init data, using the same packed-array native dispatch
 * as the other facade classes; results arrive asynchronously through a ResultCallback, and the
 * private notify helpers take a callback plus either an error code and message or a data value.
 */
package cn.mibetia.supersdk.facade;

import android.content.Context;

import cn.mibetia.supersdk.bean.AppConfig;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1563348746;

// Bodies run in native code; the trailing number selects the native implementation.
public class InitApi {

    public static void fetchAppConfig(Context context, final ResultCallback<AppConfig> callback) {
        JniLib1563348746.cV(new Object[]{context, callback, 756});
    }

    public static void fetchInitData(Context context, boolean fetchSub, final ResultCallback<InitData> callback) {
        // fetchSub is a primitive boolean, so it is boxed to Boolean inside the array.
        JniLib1563348746.cV(new Object[]{context, fetchSub, callback, 757});
    }

    private static void notifyError(ResultCallback callback, final int errorCode, final String errorMsg) {
        JniLib1563348746.cV(new Object[]{callback, errorCode, errorMsg, 758});
    }

    private static <T> void notifySuccess(final ResultCallback<T> callback, final T data) {
        JniLib1563348746.cV(new Object[]{callback, data, 759});
    }
}
