package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.SimpleCallback;

/**
 * Open-ended calls a game hands through the SDK to the channel unchanged.
 */
public interface SdkDelegate {
    /**
     * What the parameters and answers mean is agreed between game and channel.
     */
    void commonApi1(Object... param);

    void commonApi2(Object... param);

    Object commonApi3(Context context, Object... param);

    void commonApi4(Context context, SimpleCallback callback, Object... param);

    Object commonApi5(Context context, Object... param);

    void commonApi6(Context context, Callback callback, Object... param);
}
