/*
 * Static payment calls dispatched to native code through packed Object arrays. startPay begins a
 * payment and reports a PayOrder through its callback, and resetPayState takes no arguments. The
 * channel pay-info string is read and written through a native getter and setter pair.
 */
package cn.mibetia.supersdk.facade;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.open.PayInfo;

import com.bangcle.andJni.JniLib1563348746;

// Bodies run in native code; the trailing number selects the native implementation.
public class PayApi {

    private static String channelPayInfo;

    public static void startPay(Context context, PayInfo payInfo, String channelId, String channelSubId, int payMethod, final ResultCallback<PayOrder> callback) {
        // payMethod is autoboxed to Integer, and payInfo is stored in the array as the same object
        // reference, with no copy made here.
        JniLib1563348746.cV(new Object[]{context, payInfo, channelId, channelSubId, payMethod, callback, 788});
    }

    private static void notifyError(ResultCallback callback, final int errorCode, final String errorMsg) {
        JniLib1563348746.cV(new Object[]{callback, errorCode, errorMsg, 789});
    }

    private static <T> void notifySuccess(final ResultCallback<T> callback, final T data) {
        JniLib1563348746.cV(new Object[]{callback, data, 790});
    }

    public static void resetPayState() {
        JniLib1563348746.cV(new Object[]{791});
    }

    public static String getChannelPayInfo() {
        // The cast to String lets null through, but any other non-String result throws
        // ClassCastException.
        return (String) JniLib1563348746.cL(new Object[]{792});
    }

    public static void setChannelPayInfo(String payInfo) {
        JniLib1563348746.cV(new Object[]{payInfo, 793});
    }
}
