/*
 * Static account, order and user requests. Each method packs its arguments into an Object array
 * and passes it to JniLib1563348746, so none of the request logic runs in Java. The asynchronous
 * calls report through a ResultCallback typed to their result, while getCurrentUser and
 * isAccountEnabled return a value directly.
 */
package cn.mibetia.supersdk.facade;

import android.content.Context;

import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.CurrentUser;
import cn.mibetia.supersdk.bean.OrderInfo;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1563348746;

// Bodies run in native code; the trailing number selects the native implementation.
public class AccountApi {

    public static void fetchAccount(Context context, String appKey, String channelId, String channelSubId, final ResultCallback<AccountInfo> callback) {
        // Elements go in parameter order with the selector int last, the layout every method in
        // this class uses, so a new parameter belongs before that int.
        JniLib1563348746.cV(new Object[]{context, appKey, channelId, channelSubId, callback, 627});
    }

    public static void submitAccount(Context context, String appKey, String channelId, String channelSubId, String gstoken, final ResultCallback<Void> callback) {
        JniLib1563348746.cV(new Object[]{context, appKey, channelId, channelSubId, gstoken, callback, 628});
    }

    private static void notifyError(ResultCallback callback, final int errorCode, final String errorMsg) {
        JniLib1563348746.cV(new Object[]{callback, errorCode, errorMsg, 629});
    }

    private static <T> void notifySuccess(final ResultCallback<T> callback, final T data) {
        JniLib1563348746.cV(new Object[]{callback, data, 630});
    }

    public static void fetchOrder(Context context, String appKey, String channelId, String channelSubId, int orderId, final ResultCallback<OrderInfo> callback) {
        // orderId is a primitive int, so it is autoboxed to an Integer when stored in the Object
        // array.
        JniLib1563348746.cV(new Object[]{context, appKey, channelId, channelSubId, orderId, callback, 631});
    }

    public static void fetchUser(Context context, String appKey, String channelId, String channelSubId, final ResultCallback<AccountInfo> callback) {
        JniLib1563348746.cV(new Object[]{context, appKey, channelId, channelSubId, callback, 632});
    }

    public static void bindAccount(Context context, String appKey, String channelId, String channelSubId, final ResultCallback<Void> callback) {
        JniLib1563348746.cV(new Object[]{context, appKey, channelId, channelSubId, callback, 633});
    }

    public static CurrentUser getCurrentUser() {
        // The untyped result of cL is cast here: a null result passes the cast, while an object of
        // another type throws ClassCastException.
        return (CurrentUser) JniLib1563348746.cL(new Object[]{634});
    }

    public static boolean isAccountEnabled(Context context) {
        return JniLib1563348746.cZ(new Object[]{context, 635});
    }
}
