package cn.mibetia.supersdk.channel.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestInfo {

    /**
     * The application meta-data value as text, null if absent. aapt stores "true"/"false" as
     * booleans and digits as integers, so the value is read as an object.
     */
    public static String getMetaValue(Context context, String key) {
        // A package that can't be found gives null, the same as a missing key.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // An application with no meta-data at all also gives null.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
