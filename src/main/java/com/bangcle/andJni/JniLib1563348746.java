package com.bangcle.andJni;

import android.content.Context;
import android.content.Intent;

import cn.mibetia.supersdk.channel.open.LogUtil;
import cn.mibetia.supersdk.channel.open.SdkOfThirdPartner;
import cn.mibetia.supersdk.channel.utils.ManifestInfo;
import cn.mibetia.supersdk.facade.SuperSdkCore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The SDK's own logic behind the facades. Each facade method hands its arguments here with a
 * trailing selector that picks the body; instance methods put their object first. The state the
 * facades declare is read and written by reflection, as native code would; the rest of the SDK's
 * state (context, init info, channel login, current user, sdk tag) lives in this class.
 */
public class JniLib1563348746 {

    private static final String TAG = "SuperSDK_Jni";

    /**
     * The tag that Logger's lines carry, set by SuperSdkCore.setSdkTag.
     */
    public static volatile String sdkTag;
    private static volatile Context context;

    public static void cV(Object[] args) {
        call(args);
    }

    public static Object cL(Object[] args) {
        return call(args);
    }

    public static boolean cZ(Object[] args) {
        return (Boolean) call(args);
    }

    public static int cI(Object[] args) {
        return (Integer) call(args);
    }

    private static Object call(Object[] a) {
        int selector = (Integer) a[a.length - 1];
        SdkOfThirdPartner channel = a[0] instanceof SuperSdkCore ? channel(a[0]) : null;
        switch (selector) {
            case 674:
                return channel;
            case 675:
                return get(a[0], "sdkReady");
            case 676:
                return get(a[0], "loginReady");
            case 683:
                return context;
            case 696:
                if (channel != null) channel.onActivityResult((Integer) a[1], (Integer) a[2], (Intent) a[3]);
                return null;
            case 697:
                onCreate(a[0], (Context) a[1]);
                return null;
            case 698:
                if (channel != null) channel.onDestroy((Context) a[1]);
                return null;
            case 699:
                if (channel != null) channel.onNewIntent((Context) a[1], (Intent) a[2]);
                return null;
            case 700:
                if (channel != null) channel.onPause((Context) a[1]);
                return null;
            case 701:
                if (channel != null) channel.onRestart((Context) a[1]);
                return null;
            case 702:
                if (channel != null) channel.onResume((Context) a[1]);
                return null;
            case 703:
                if (channel != null) channel.onStart((Context) a[1]);
                return null;
            case 704:
                if (channel != null) channel.onStop((Context) a[1]);
                return null;
            case 705:
                if (channel != null) channel.onWindowFocusChanged((Boolean) a[1]);
                return null;
            case 738:
                return getInstance();
            default:
                throw new UnsupportedOperationException("no body for selector " + selector);
        }
    }

    // ============================== SuperSdkCore ==============================

    private static synchronized SuperSdkCore getInstance() {
        Object instance = get(SuperSdkCore.class, "instance");
        if (instance == null) {
            try {
                Constructor<SuperSdkCore> constructor = SuperSdkCore.class.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            set(SuperSdkCore.class, "instance", instance);
        }
        return (SuperSdkCore) instance;
    }

    /**
     * Keeps the application context and creates the channel named by CHANNEL_CONFIG once.
     */
    private static void onCreate(Object core, Context ctx) {
        context = ctx.getApplicationContext();
        SdkOfThirdPartner channel = channel(core);
        if (channel == null) {
            String name = ManifestInfo.getMetaValue(context, "CHANNEL_CONFIG");
            try {
                channel = (SdkOfThirdPartner) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                LogUtil.e(TAG, "onCreate : no channel from CHANNEL_CONFIG = " + name + " : " + e);
                return;
            }
            set(core, "coreDelegate", channel);
        }
        channel.onCreate(ctx);
    }

    private static SdkOfThirdPartner channel(Object core) {
        return (SdkOfThirdPartner) get(core, "coreDelegate");
    }

    // ============================== reflection ==============================

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(Object target, String name) {
        try {
            return field(target, name).get(target instanceof Class ? null : target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target instanceof Class ? null : target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
