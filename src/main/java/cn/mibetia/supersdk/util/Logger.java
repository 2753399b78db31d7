package cn.mibetia.supersdk.util;

import android.util.Log;

import com.bangcle.andJni.JniLib1563348746;

/**
 * The SDK's log lines. Once setSdkTag has run, each line carries that tag.
 */
public class Logger {

    public static String makeLogTag(String name) {
        return "SuperSDK_" + name;
    }

    public static void d(String tag, String msg) {
        // Read once, so a concurrent setSdkTag can't change the value between the null test and
        // its use.
        String sdkTag = JniLib1563348746.sdkTag;
        Log.d(tag, sdkTag == null ? msg : "[" + sdkTag + "] " + msg);
    }
}
