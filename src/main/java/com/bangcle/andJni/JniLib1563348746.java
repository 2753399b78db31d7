/*
 * Runs the SDK's work for the facade classes: one switch on the trailing selector picks each body,
 * and the entry points cV, cL, cZ and cI differ only in how they cast the result. The game's flow
 * is init, login, pay: doInit fetches server init data, inits the channel and marks the core
 * sdkReady; signIn turns a channel sign-in into an SDK account and marks loginReady; pay needs
 * loginReady and opens a server order before the channel pays. Server calls queue on one
 * background thread and answer through the facades' private notify helpers, found by name. The
 * flags and listeners on the SuperSdkCore instance are read and written by field name, so renaming
 * such a field breaks this class only at run time.
 */
package com.bangcle.andJni;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.AppConfig;
import cn.mibetia.supersdk.bean.CurrentUser;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.OrderInfo;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.channel.open.LogUtil;
import cn.mibetia.supersdk.channel.open.ResponseInit;
import cn.mibetia.supersdk.channel.open.SdkOfThirdPartner;
import cn.mibetia.supersdk.channel.open.SuperCode;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.channel.utils.ManifestInfo;
import cn.mibetia.supersdk.facade.AccountApi;
import cn.mibetia.supersdk.facade.InitApi;
import cn.mibetia.supersdk.facade.PayApi;
import cn.mibetia.supersdk.facade.PermissionApi;
import cn.mibetia.supersdk.facade.SuperSdkCore;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;
import cn.mibetia.supersdk.open.SuperShareListener;

import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionFragment;
import cn.mibetia.supersdk.util.permission.PermissionOps;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    /**
     * Application context kept by onCreate; refreshSession sends its request with it, so onCreate
     * must have run first.
     */
    private static volatile Context context;
    /**
     * Set by doInit before its first server call. signIn, refreshSession, pay and role dereference
     * it and so need a prior init, while appParams and startPay leave appKey out when it is null.
     */
    private static volatile InitInfo initInfo;
    /** The channel's sign-in, which fetchAccount sends to the server. */
    private static volatile SuperLogin channelLogin;
    /**
     * Replaced whole by keepUser and nulled by clearSession; non-null means requests carry uid and
     * token and role calls are allowed.
     */
    private static volatile CurrentUser currentUser;

    /**
     * Private preferences file holding accountEnabled, written by fetchAppConfig and read by
     * selector 635.
     */
    private static final String PREFS = "supersdk";
    /**
     * Marks the float button so showFloat adds it only once and selectors 692 and 695 can find it
     * to remove it.
     */
    private static final String FLOAT_TAG = "supersdk_float";
    /** One background thread, so requests reach the server in the order they were made. */
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();

    /**
     * Entry for bodies with no result; whatever call returns is dropped.
     */
    public static void cV(Object[] args) {
        call(args);
    }

    public static Object cL(Object[] args) {
        return call(args);
    }

    /**
     * Unboxes the result, so only selectors whose body returns a Boolean may come through here; a
     * null result throws NullPointerException.
     */
    public static boolean cZ(Object[] args) {
        return (Boolean) call(args);
    }

    /**
     * Same rule for Integer results, as from selectors 684 and 708.
     */
    public static int cI(Object[] args) {
        return (Integer) call(args);
    }

    private static Object call(Object[] a) {
        // The selector is always the last element; each body reads its own arguments from a[0]
        // onward.
        int selector = (Integer) a[a.length - 1];
        // The channel is looked up only when the first argument is the core; calls that pass a
        // Context or callback first get null here, and their bodies never use the channel.
        SdkOfThirdPartner channel = a[0] instanceof SuperSdkCore ? channel(a[0]) : null;
        switch (selector) {
            // account/fetch: a[1] to a[3] are appKey, channelId and channelSubId and a[4] the
            // callback; the channel sign-in kept by signIn supplies channelUid and channelToken,
            // which are left out when there is none.
            case 627:
                request((Context) a[0], AccountApi.class, "account/fetch", (ResultCallback) a[4],
                        accountParams(a, "channelUid", login(channelLogin, true), "channelToken", login(channelLogin, false)),
                        data -> account(data));
                return null;
            // account/submit adds a[4] as gstoken and answers success with null data.
            case 628:
                request((Context) a[0], AccountApi.class, "account/submit", (ResultCallback) a[5],
                        accountParams(a, "gstoken", a[4]), data -> null);
                return null;
            case 629: case 758: case 789:
                // Error answers are posted to the main looper, so the callback runs there later
                // even when this is called on the network thread.
                onMain(() -> ((ResultCallback) a[0]).onError((Integer) a[1], (String) a[2]));
                return null;
            case 630: case 759: case 790:
                onMain(() -> ((ResultCallback) a[0]).onSuccess(a[1]));
                return null;
            // order/fetch with a[4] as orderId, answered as an OrderInfo.
            case 631:
                request((Context) a[0], AccountApi.class, "order/fetch", (ResultCallback) a[5],
                        accountParams(a, "orderId", a[4]), data -> order(data));
                return null;
            // account/user answers the signed-in account; account/bind below answers null on
            // success.
            case 632:
                request((Context) a[0], AccountApi.class, "account/user", (ResultCallback) a[4],
                        accountParams(a), data -> account(data));
                return null;
            case 633:
                request((Context) a[0], AccountApi.class, "account/bind", (ResultCallback) a[4],
                        accountParams(a), data -> null);
                return null;
            case 634:
                // The user kept by keepUser, or null before login and after clearSession.
                return currentUser;
            case 635:
                // The accountEnabled stored by the last successful app config fetch; false until
                // one succeeds.
                return prefs((Context) a[0]).getBoolean("accountEnabled", false);
            case 667:
                // Shows the coded reason as a short toast on activity a[1]; a[2] = 116 shows
                // "116:" followed by its text.
                Toast.makeText((Activity) a[1], SuperCode.getReason((Integer) a[2]), Toast.LENGTH_SHORT).show();
                return null;
            case 668:
                // From here on Logger prefixes each line with this tag in brackets.
                sdkTag = (String) a[1];
                return null;
            case 669:
            case 672:
            case 707:
                // For the role bodies a[1] is the context, a[2] the role info and a[3] a listener
                // whose type must match the selector.
                role(selector, (Context) a[1], (SuperRoleBindInfo) a[2], a[3]);
                return null;
            case 670:
                // Re-reads the account from the server; an error signs the user out locally.
                refreshSession(a[0]);
                return null;
            case 671:
                clearSession(a[0]);
                return null;
            case 673:
            case 718:
                // Both selectors hand role data to the channel unchanged; nothing is sent to the
                // server here.
                if (channel != null) channel.collectData((Activity) a[1], (CollectInfo) a[2]);
                return null;
            case 674:
                return channel;
            case 675:
                // Raw flag values from the core, boxed by the reflective read and unboxed by cZ.
                return get(a[0], "sdkReady");
            case 676:
                return get(a[0], "loginReady");
            case 677:
                // Partner id as text, so 7 gives "7"; null without a channel.
                return channel == null ? null : String.valueOf(channel.getThirdPartnerId());
            case 678:
                return channel == null ? null : channel.getThirdPartnerName();
            case 679:
                if (channel != null) channel.enterPlatform((Activity) a[1]);
                return null;
            case 680:
                if (channel != null) channel.enterShareBoardView((Context) a[1], (Integer) a[2], (String) a[3],
                        (SuperShareListener) a[4]);
                return null;
            case 681:
                if (channel != null) channel.entryThirdNearbyUser((Context) a[1], (SuperNearbyUserListener) a[2]);
                return null;
            case 682:
                if (channel != null) channel.exit((Activity) a[1]);
                return null;
            case 683:
                return context;
            case 684:
                try {
                    // Channel uid as an int: "1024" gives 1024, while no sign-in, "abc" or a value
                    // beyond Integer.MAX_VALUE gives 0.
                    return channelLogin == null ? 0 : Integer.parseInt(channelLogin.getUid());
                } catch (NumberFormatException e) {
                    return 0;
                }
            case 685:
                init(a[0], (Activity) a[1], (InitInfo) a[2], (SuperInitListener) a[3]);
                return null;
            case 686:
                // Capability checks answer false without a channel.
                return channel != null && channel.isHasPlatform();
            case 687:
                return channel != null && channel.isHasShareBoard();
            case 688:
                return channel != null && channel.isHasSwitchAccount();
            case 689:
                return channel != null && channel.isHasThirdNearbyUser();
            case 690:
                return granted((Context) a[1], (String) a[2]);
            case 691:
                // The button appears only for channels that support it; a second call while it is
                // shown adds nothing.
                if (channel != null && channel.isSupportFloat()) showFloat((SuperSdkCore) a[0], (Activity) a[1]);
                return null;
            case 692:
            case 695:
                // Removes the float button from the activity's content view.
                ViewGroup content = ((Activity) a[1]).findViewById(android.R.id.content);
                content.removeView(content.findViewWithTag(FLOAT_TAG));
                return null;
            case 693:
                login(a[0], (Activity) a[1], (SuperLoginListener) a[2]);
                return null;
            case 694:
                logout(a[0], channel, (Activity) a[1], (SuperLogoutListener) a[2]);
                return null;
            case 696:
                // Lifecycle and result forwards are each skipped silently when onCreate found no
                // channel.
                if (channel != null) channel.onActivityResult((Integer) a[1], (Integer) a[2], (Intent) a[3]);
                return null;
            case 697:
                // Unlike the other lifecycle forwards, this one runs with no channel yet, because
                // it is what creates one.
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
            case 706:
                pay(a[0], channel, (Activity) a[1], (PayInfo) a[2], (SuperPayListener) a[3]);
                return null;
            case 708:
                try {
                    Context ctx = (Context) a[1];
                    // The app's versionCode, or 0 if the package lookup fails.
                    return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            case 709:
                if (channel != null) channel.registerShareShake((Context) a[1], (Integer) a[2], (String) a[3],
                        (SuperShareListener) a[4]);
                return null;
            case 710:
                final IPermissionRequestCallback single = (IPermissionRequestCallback) a[3];
                // A single request takes the list path; results.get(0) is its only element because
                // exactly one PermissionOps goes in.
                requestPermissions((Activity) a[1], List.of((PermissionOps) a[2]), results -> single.onResult(results.get(0)));
                return null;
            case 711:
                requestPermissions((Activity) a[1], (List<PermissionOps>) a[2], (IMultiplePermissionsRequestCallback) a[3]);
                return null;
            case 712:
                if (channel != null) channel.setQQSharePic((String) a[1]);
                return null;
            case 713:
                if (channel != null) channel.setShareContent((String) a[1]);
                return null;
            case 714:
                if (channel != null) channel.setSharePic((Bitmap) a[1]);
                return null;
            case 715:
                // switchingAccount is raised before the channel switches, so it is up while the
                // switch runs; endLogin clears it when a sign-in finishes. Channels without
                // switching ignore the call.
                if (channel != null && channel.isHasSwitchAccount()) {
                    set(a[0], "switchingAccount", true);
                    channel.switchAccount((Activity) a[1]);
                }
                return null;
            case 716:
                unionLogin(a[0], (Activity) a[1], (SuperLogin) a[2], (SuperUnionLoginListener) a[3]);
                return null;
            case 717:
                if (channel != null) channel.unregisterShareShake((Context) a[1]);
                return null;
            case 721:
                // doInit and doLogin get the channel resolved above from a[0].
                doInit(a[0], channel, (Activity) a[1], (InitInfo) a[2], (SuperInitListener) a[3]);
                return null;
            case 724:
                doLogin(a[0], channel, (Activity) a[1], (SuperLoginListener) a[2]);
                return null;
            case 738:
                return getInstance();
            case 756:
                // Here a[0] is a Context, so the channel above is null; these bodies only talk to
                // the server.
                fetchAppConfig((Context) a[0], (ResultCallback) a[1]);
                return null;
            case 757:
                fetchInitData((Context) a[0], (Boolean) a[1], (ResultCallback) a[2]);
                return null;
            case 788:
                startPay((Context) a[0], (PayInfo) a[1], (String) a[2], (String) a[3], (Integer) a[4],
                        (ResultCallback) a[5]);
                return null;
            case 791:
            case 793:
                set(PayApi.class, "channelPayInfo", selector == 791 ? null : a[0]);
                return null;
            case 792:
                // Null until a server order has stored its payInfo, or after 791 clears it.
                return get(PayApi.class, "channelPayInfo");
            case 796:
                // a[1] picks write over read storage and a[2] asks for the folder to be created.
                checkPermission((Context) a[0], (Boolean) a[1], (Boolean) a[2], (SimpleCallback) a[3]);
                return null;
            case 797:
                checkPermissions((Context) a[0], (Boolean) a[1], (Boolean) a[2], (Boolean) a[3], (Boolean) a[4],
                        (SimpleCallback) a[5]);
                return null;
            case 798:
                // Delivers a value to a SimpleCallback on the main looper.
                onMain(() -> ((SimpleCallback) a[0]).callback(a[1]));
                return null;
            case 799:
                queryPermissionResults((Context) a[0], (SimpleCallback) a[1]);
                return null;
            default:
                // An unknown selector throws rather than passing silently.
                throw new UnsupportedOperationException("no body for selector " + selector);
        }
    }

    // ============================== SuperSdkCore ==============================

    private static synchronized SuperSdkCore getInstance() {
        // Lazily creates SuperSdkCore through its private constructor and stores it in the
        // facade's static instance field; the method is synchronized so two threads asking at once
        // get the same object.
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
        // Keeps the application context, not the activity, so the static field does not hold the
        // activity after it ends.
        context = ctx.getApplicationContext();
        // The channel is created once; later onCreate calls reuse it and only forward onCreate.
        SdkOfThirdPartner channel = channel(core);
        if (channel == null) {
            // A missing CHANNEL_CONFIG gives null, which Class.forName rejects; the catch below
            // covers that case too.
            String name = ManifestInfo.getMetaValue(context, "CHANNEL_CONFIG");
            try {
                channel = (SdkOfThirdPartner) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                // Without a channel the core keeps a null coreDelegate: every channel forward is
                // skipped and a later init answers NO_CHANNEL.
                LogUtil.e(TAG, "onCreate : no channel from CHANNEL_CONFIG = " + name + " : " + e);
                return;
            }
            set(core, "coreDelegate", channel);
        }
        // The channel gets the caller's own context rather than the application context.
        channel.onCreate(ctx);
    }

    private static void init(Object core, Activity act, InitInfo info, SuperInitListener listener) {
        set(core, "initListener", listener);
        // The listener is stored before this check, so even a failing call replaces the previous
        // one; a null listener means nothing answers at all.
        if (act == null || listener == null) {
            LogUtil.e(TAG, "init : activity or listener is null!");
            if (listener != null) listener.onFail(SuperCode.getReason(SuperCode.NOT_INIT));
            return;
        }
        // The rest runs on the UI thread through the facade's InitRunnable, built with core,
        // activity, info and listener.
        act.runOnUiThread((Runnable) create("InitRunnable", core, act, info, listener));
    }

    /**
     * Init data from the server goes into the InitInfo as a ResponseInit, then the channel inits;
     * its success makes the SDK ready.
     */
    private static void doInit(final Object core, final SdkOfThirdPartner channel, final Activity act,
                               final InitInfo info, final SuperInitListener listener) {
        // Answers NO_CHANNEL at once, without a server call, when onCreate found no channel.
        if (channel == null) {
            listener.onFail(SuperCode.getReason(SuperCode.NO_CHANNEL));
            return;
        }
        // Kept before the fetch because appParams reads it to fill appKey and channelSubId for
        // init/data and init/config.
        initInfo = info;
        // fetchSub is true, so the app config is fetched too before the init data is answered.
        InitApi.fetchInitData(act, true, new ResultCallback<InitData>() {
            @Override
            public void onSuccess(InitData data) {
                // The channel sees the server's customamtflag through the same InitInfo object the
                // game passed.
                info.setResponseInit(new ResponseInit(data.customamtflag));
                channel.init(act, info, new SuperInitListener() {
                    @Override
                    public void onSuccess() {
                        set(core, "sdkReady", true);
                        // The game hears success only after sdkReady is set above, so a login made
                        // inside onSuccess, as in the demo game, passes its check.
                        listener.onSuccess();
                    }

                    @Override
                    public void onFail(String reason) {
                        listener.onFail(reason);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Server and network failures reach the game as message text only; the code is
                // dropped.
                listener.onFail(errorMsg);
            }
        });
    }

    private static void login(Object core, Activity act, SuperLoginListener listener) {
        set(core, "loginListener", listener);
        // Before init succeeds the answer is NOT_INIT; a null listener gets no answer.
        if (!(Boolean) get(core, "sdkReady")) {
            LogUtil.e(TAG, "login : SDK未初始化!");
            if (listener != null) listener.onLoginFail(SuperCode.getReason(SuperCode.NOT_INIT));
        } else if ((Boolean) get(core, "loginInProgress")) {
            // A login made while another runs is dropped and its listener never hears back,
            // although it has already replaced the stored loginListener.
            LogUtil.i(TAG, "login : 登录进行中, 忽略本次调用");
        } else {
            set(core, "loginInProgress", true);
            // loginInProgress stays set until endLogin runs on the channel's or the server's
            // answer.
            act.runOnUiThread((Runnable) create("LoginRunnable", core, act, listener));
        }
    }

    /** The channel's sign-ins, this one and each later switch of account, become SDK accounts. */
    private static void doLogin(final Object core, SdkOfThirdPartner channel, final Activity act,
                                final SuperLoginListener listener) {
        // The channel is not null-checked: login checks sdkReady first, and doInit sets that only
        // after a channel's init succeeded.
        channel.login(act, new SuperLoginListener() {
            @Override
            public void onLoginSuccess(SuperLogin login) {
                signIn(core, act, login, listener);
            }

            @Override
            public void onLoginFail(String reason) {
                // endLogin runs first so the game may start a new login from inside onLoginFail.
                endLogin(core);
                listener.onLoginFail(reason);
            }
        });
    }

    /** Sends the channel's sign-in to the server and answers with the SDK account. */
    private static void signIn(final Object core, Context ctx, SuperLogin login, final SuperLoginListener listener) {
        // Kept before the request because the account/fetch body reads channelLogin for channelUid
        // and channelToken.
        channelLogin = login;
        // Dereferences initInfo, so it must follow a doInit; login and unionLogin assure that
        // through their sdkReady check.
        AccountApi.fetchAccount(ctx, initInfo.getAppId(), ((SuperSdkCore) core).getPlatformId(),
                initInfo.getPacketId(), new ResultCallback<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo account) {
                        // User, userId, loginReady and the flags are all updated before the game
                        // hears success, so pay or role calls made inside onLoginSuccess pass
                        // their checks.
                        keepUser(account);
                        set(core, "userId", account.uid);
                        set(core, "loginReady", true);
                        endLogin(core);
                        // The game receives the SDK account's uid and token, not the channel's.
                        listener.onLoginSuccess(new SuperLogin(account.uid, account.token));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure currentUser and loginReady keep their previous values; only
                        // channelLogin has already changed.
                        endLogin(core);
                        listener.onLoginFail(errorMsg);
                    }
                });
    }

    /** The given sign-in stands in for the channel's, then goes on as a login. */
    private static void unionLogin(Object core, Activity act, SuperLogin login, final SuperUnionLoginListener listener) {
        // Only sdkReady is checked here; the login-in-progress flag is neither tested nor set.
        if (!(Boolean) get(core, "sdkReady")) {
            listener.onFail(SuperCode.getReason(SuperCode.NOT_INIT));
            return;
        }
        signIn(core, act, login, new SuperLoginListener() {
            @Override
            public void onLoginSuccess(SuperLogin account) {
                listener.onSuccess(account);
            }

            @Override
            public void onLoginFail(String reason) {
                listener.onFail(reason);
            }
        });
    }

    /**
     * Both flags drop together after any sign-in outcome.
     */
    private static void endLogin(Object core) {
        set(core, "loginInProgress", false);
        set(core, "switchingAccount", false);
    }

    /**
     * A fresh object is published with one volatile write, so a reader of currentUser never sees a
     * uid without its token.
     */
    private static void keepUser(AccountInfo account) {
        CurrentUser user = new CurrentUser();
        user.uid = account.uid;
        user.token = account.token;
        currentUser = user;
    }

    private static void logout(final Object core, SdkOfThirdPartner channel, Activity act,
                               final SuperLogoutListener listener) {
        // NO_CHANNEL comes back at once without a channel; otherwise logoutInProgress stays up
        // until the channel answers.
        if (channel == null) {
            listener.onFail(SuperCode.getReason(SuperCode.NO_CHANNEL));
            return;
        }
        set(core, "logoutInProgress", true);
        channel.logout(act, new SuperLogoutListener() {
            @Override
            public void onSuccess() {
                set(core, "logoutInProgress", false);
                // The local session is cleared only when the channel's logout succeeds; on failure
                // the user stays signed in.
                clearSession(core);
                listener.onSuccess();
            }

            @Override
            public void onFail(String reason) {
                set(core, "logoutInProgress", false);
                listener.onFail(reason);
            }
        });
    }

    /**
     * Afterwards pay and role calls answer NOT_LOGIN, requests carry no uid or token, and selector
     * 684 gives 0.
     */
    private static void clearSession(Object core) {
        channelLogin = null;
        currentUser = null;
        set(core, "userId", "");
        set(core, "loginReady", false);
    }

    private static void refreshSession(final Object core) {
        // Uses the stored application context and initInfo, so onCreate and a completed init must
        // come first.
        AccountApi.fetchUser(context, initInfo.getAppId(), ((SuperSdkCore) core).getPlatformId(),
                initInfo.getPacketId(), new ResultCallback<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo account) {
                        // A successful refresh replaces the user but leaves loginReady and userId
                        // as they were.
                        keepUser(account);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Any error, network ones included, clears the whole session.
                        clearSession(core);
                    }
                });
    }

    /** The server's order first, then the channel pays with its payInfo. */
    private static void pay(Object core, final SdkOfThirdPartner channel, final Activity act, final PayInfo payInfo,
                            final SuperPayListener listener) {
        set(core, "payListener", listener);
        // Checked after the listener is stored; a NOT_LOGIN answer comes back at once, on the
        // caller's thread.
        if (!(Boolean) get(core, "loginReady")) {
            listener.onFail(SuperCode.getReason(SuperCode.NOT_LOGIN));
            return;
        }
        // payMethod is always 0 from here; channelId is the core's getPlatformId() and
        // channelSubId the game's packetId.
        PayApi.startPay(act, payInfo, ((SuperSdkCore) core).getPlatformId(), initInfo.getPacketId(), 0,
                new ResultCallback<PayOrder>() {
                    @Override
                    public void onSuccess(final PayOrder order) {
                        // The server's payInfo text is stored before the channel pays, so the
                        // channel can read it back through PayApi.
                        PayApi.setChannelPayInfo(order.payInfo);
                        channel.pay(act, payInfo, new SuperPayListener() {
                            @Override
                            public void onSuccess(String channelOrder) {
                                // The game gets the server's orderId as text, so 42 gives "42";
                                // the channel's own order id is ignored.
                                listener.onSuccess(String.valueOf(order.orderId));
                            }

                            @Override
                            public void onFail(String reason) {
                                // The pay state is reset before the game hears a channel failure;
                                // a success resets nothing here.
                                PayApi.resetPayState();
                                listener.onFail(reason);
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        listener.onFail(errorMsg);
                    }
                });
    }

    /** A small "用户中心" button over the activity's content that opens the channel's user center. */
    private static void showFloat(final SuperSdkCore core, final Activity act) {
        ViewGroup content = act.findViewById(android.R.id.content);
        // Returns early when a view with the tag is already present, so repeated calls keep a
        // single button.
        if (content.findViewWithTag(FLOAT_TAG) != null) {
            return;
        }
        Button button = new Button(act);
        button.setText("用户中心");
        button.setTag(FLOAT_TAG);
        // A click opens the channel's user center through the core, as a game call would.
        button.setOnClickListener(view -> core.enterPlatform(act));
        // Natural size, pinned to the top-start corner of the content view.
        content.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Role binding against the signed-in account: 669 binds, 672 checks, 707 queries the owner's uid. */
    private static void role(final int selector, Context ctx, SuperRoleBindInfo info, final Object listener) {
        // With no signed-in user the answer is NOT_LOGIN at once, without a request.
        if (currentUser == null) {
            answerRole(selector, listener, null, SuperCode.getReason(SuperCode.NOT_LOGIN));
            return;
        }
        // 669 posts role/bind, 672 role/check and 707 role/query, each with appKey, server, role
        // id and role name plus the user's uid and token.
        request(ctx, AccountApi.class, selector == 669 ? "role/bind" : selector == 672 ? "role/check" : "role/query",
                new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // data is the answer lambda's result: valid for 672, which must be present
                        // or the reply counts as a PARSE_ERROR, and the uid or null otherwise.
                        answerRole(selector, listener, data, null);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        answerRole(selector, listener, null, errorMsg);
                    }
                }, userParams(json("appKey", initInfo.getAppId(), "serverId", info.getServerId(),
                        "roleId", info.getRoleId(), "roleName", info.getRoleName())),
                data -> selector == 672 ? data.getBoolean("valid") : data.optString("uid", null));
    }

    /** Answers the listener type of the role selector; a null reason means success. */
    private static void answerRole(int selector, Object listener, Object value, String reason) {
        // The listener's cast follows the selector, so a listener of another type throws
        // ClassCastException; 669 ignores value.
        if (selector == 669) {
            if (reason == null) ((SuperRoleBindListener) listener).onSuccess();
            else ((SuperRoleBindListener) listener).onFail(reason);
        } else if (selector == 672) {
            if (reason == null) ((SuperCheckBindValidListener) listener).onSuccess((Boolean) value);
            else ((SuperCheckBindValidListener) listener).onFail(reason);
        } else {
            if (reason == null) ((SuperQueryRoleBindDataListener) listener).onSuccess((String) value);
            else ((SuperQueryRoleBindDataListener) listener).onFail(reason);
        }
    }

    private static SdkOfThirdPartner channel(Object core) {
        // The core's coreDelegate field, null until onCreate creates a channel.
        return (SdkOfThirdPartner) get(core, "coreDelegate");
    }

    // ============================== permissions ==============================

    private static boolean granted(Context ctx, String permission) {
        return ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted permissions answer at once; the others are asked of the system, in the list's order. */
    private static void requestPermissions(Activity act, List<PermissionOps> ops,
                                           final IMultiplePermissionsRequestCallback callback) {
        // Filled in the order of ops with the current state, so every op has an entry even if the
        // system answers nothing for it.
        final List<PermissionResult> results = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (PermissionOps op : ops) {
            boolean granted = granted(act, op.getPermission());
            results.add(new PermissionResult(op.getPermission(), granted));
            // Only ungranted permissions go to the system.
            if (!granted) asked.add(op.getPermission());
        }
        // With nothing to ask, an empty list included, the callback runs at once on the caller's
        // thread.
        if (asked.isEmpty()) {
            callback.onResult(results);
            return;
        }
        // Example: ops CAMERA (granted) and RECORD_AUDIO (not) ask only for RECORD_AUDIO; its
        // answer replaces the second entry and CAMERA keeps true.
        PermissionFragment.request(act, asked.toArray(new String[0]), answers -> {
            for (PermissionResult answer : answers) {
                for (int i = 0; i < results.size(); i++) {
                    // Matching is by name, so a permission listed twice has both entries replaced.
                    if (results.get(i).getPermission().equals(answer.getPermission())) results.set(i, answer);
                }
            }
            callback.onResult(results);
        });
    }

    /** Storage: write or read granted; with mkdir the supersdk folder under the app's external files. */
    private static void checkPermission(Context ctx, boolean write, boolean mkdir, SimpleCallback callback) {
        boolean granted = granted(ctx, write ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                : Manifest.permission.READ_EXTERNAL_STORAGE);
        // The folder is created only when granted and asked for; the result of mkdirs is not
        // checked, so the answer is the grant alone.
        if (granted && mkdir) {
            new File(ctx.getExternalFilesDir(null), "supersdk").mkdirs();
        }
        // Answers through PermissionApi's private notifyCallback with the grant as a Boolean.
        notify(PermissionApi.class, "notifyCallback", callback, granted);
    }

    /** True when each permission asked for is granted; with cbEnabled false the answer is only logged. */
    private static void checkPermissions(Context ctx, boolean phone, boolean cbEnabled, boolean sms, boolean contacts,
                                         SimpleCallback callback) {
        // A kind not asked for counts as granted, so all flags false gives true. Example: phone
        // and contacts set with sms clear needs READ_PHONE_STATE and READ_CONTACTS, and && stops
        // at the first denial.
        boolean granted = (!phone || granted(ctx, Manifest.permission.READ_PHONE_STATE))
                && (!sms || granted(ctx, Manifest.permission.SEND_SMS))
                && (!contacts || granted(ctx, Manifest.permission.READ_CONTACTS));
        LogUtil.i(TAG, "checkPermissions : " + granted);
        if (cbEnabled) {
            notify(PermissionApi.class, "notifyCallback", callback, granted);
        }
    }

    /** One result for each permission the app's manifest requests. */
    private static void queryPermissionResults(Context ctx, SimpleCallback callback) {
        List<PermissionResult> results = new ArrayList<>();
        try {
            // requestedPermissions is null when the manifest requests none; that and a failed
            // lookup both answer an empty list.
            String[] requested = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String permission : requested == null ? new String[0] : requested) {
                results.add(new PermissionResult(permission, granted(ctx, permission)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "queryPermissionResults : " + e);
        }
        notify(PermissionApi.class, "notifyCallback", callback, results);
    }

    // ============================== server calls ==============================

    /** Turns the data of a successful answer into the value the callback gets. */
    private interface Answer {
        /**
         * May throw JSONException for a missing or mistyped key; request reports that as
         * PARSE_ERROR.
         */
        Object read(JSONObject data) throws JSONException;
    }

    private static void fetchAppConfig(final Context ctx, ResultCallback callback) {
        request(ctx, InitApi.class, "init/config", callback, appParams(), data -> {
            AppConfig config = new AppConfig();
            // accountEnabled is required; the copy is put into preferences on the network thread
            // before the callback, so selector 635 sees it once the caller is answered.
            config.accountEnabled = data.getBoolean("accountEnabled");
            prefs(ctx).edit().putBoolean("accountEnabled", config.accountEnabled).apply();
            return config;
        });
    }

    /**
     * With fetchSub the app config is fetched too before the init data is answered; its error, if
     * any, is the answer.
     */
    private static void fetchInitData(final Context ctx, final boolean fetchSub, final ResultCallback callback) {
        request(ctx, InitApi.class, "init/data", new ResultCallback<InitData>() {
            @Override
            public void onSuccess(final InitData initData) {
                // Without fetchSub the init data is answered right away.
                if (!fetchSub) {
                    callback.onSuccess(initData);
                    return;
                }
                // The second request queues behind on the same thread; only its error changes the
                // outcome, and its config value is not passed on.
                InitApi.fetchAppConfig(ctx, new ResultCallback<AppConfig>() {
                    @Override
                    public void onSuccess(AppConfig data) {
                        callback.onSuccess(initData);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        }, appParams(), data -> {
            InitData initData = new InitData();
            // customamtflag is required; without it the whole init fails as a parse error.
            initData.customamtflag = data.getInt("customamtflag");
            return initData;
        });
    }

    private static void startPay(Context ctx, PayInfo payInfo, String channelId, String channelSubId, int payMethod,
                                 ResultCallback callback) {
        // Built from the PayInfo fields plus the caller's channel ids; with no init the appKey is
        // null and so left out of the body.
        JSONObject params = userParams(json("appKey", initInfo == null ? null : initInfo.getAppId(),
                "channelId", channelId, "channelSubId", channelSubId, "payMethod", payMethod,
                "price", payInfo.getPrice(), "productName", payInfo.getProductName(),
                "productNumber", payInfo.getProductNumber(), "serverId", payInfo.getServerId(),
                "order", payInfo.getOrder()));
        request(ctx, PayApi.class, "pay/start", callback, params, data -> {
            PayOrder order = new PayOrder();
            // orderId and payInfo are both required in the reply data.
            order.orderId = data.getInt("orderId");
            order.payInfo = data.getString("payInfo");
            return order;
        });
    }

    /**
     * POSTs the parameters as JSON to SERVER_URL_CONFIG/path on a background thread and answers
     * through the facade's notifySuccess or notifyError.
     */
    private static void request(final Context ctx, final Class<?> facade, final String path,
                                final ResultCallback callback, final JSONObject params, final Answer answer) {
        // All requests share one thread, so one queued behind a slow request waits out that
        // request's timeouts.
        NETWORK.execute(() -> {
            // SERVER_URL_CONFIG is read on each request; with none, nothing is sent and the answer
            // is NO_SERVER.
            String base = ManifestInfo.getMetaValue(ctx, "SERVER_URL_CONFIG");
            // code tracks how far the call got and is the error reported if an exception is
            // caught: 121 with no server, 122 until the reply text has been parsed as JSON, 123
            // once it has.
            int code = SuperCode.NO_SERVER;
            try {
                if (base != null) {
                    code = SuperCode.NETWORK_ERROR;
                    // The path is joined with a single slash, as base + "/" + "init/data"; a base
                    // that already ends in a slash gives two.
                    JSONObject reply = new JSONObject(post(base + "/" + path, params.toString()));
                    code = SuperCode.PARSE_ERROR;
                    // A non-zero code is passed through with the server's msg, or an empty string
                    // when msg is absent.
                    if (reply.getInt("code") != 0) {
                        notify(facade, "notifyError", callback, reply.getInt("code"), reply.optString("msg"));
                        return;
                    }
                    // data must be a JSON object, and the answer's reading of it may still fail,
                    // which is reported as 123.
                    notify(facade, "notifySuccess", callback, answer.read(reply.getJSONObject("data")));
                    return;
                }
            } catch (IOException | JSONException e) {
                LogUtil.e(TAG, path + " : " + e);
            }
            // Reached only when no server is configured or an IO or JSON error was caught.
            notify(facade, "notifyError", callback, code, SuperCode.getReason(code));
        });
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect timeout 5 seconds, read timeout 10 seconds.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // Writing a body makes HttpURLConnection send a POST.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw IOException, so it is reported as
        // NETWORK_ERROR with the body unread.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** appKey, channelId and channelSubId as the AccountApi caller gives them, then the user's. */
    private static JSONObject accountParams(Object[] a, Object... more) {
        // Extra pairs are put last, after uid and token, so they win on a shared key.
        return put(userParams(json("appKey", a[1], "channelId", a[2], "channelSubId", a[3])), more);
    }

    /** appKey and channelSubId from the game's InitInfo, channelId from the channel. */
    private static JSONObject appParams() {
        // Reads the static instance without creating it, so before getInstance the channelId is
        // left out.
        SuperSdkCore core = (SuperSdkCore) get(SuperSdkCore.class, "instance");
        InitInfo info = initInfo;
        return json("appKey", info == null ? null : info.getAppId(),
                "channelId", core == null ? null : core.getPlatformId(),
                "channelSubId", info == null ? null : info.getPacketId());
    }

    /** Requests after login carry the current user's uid and token. */
    private static JSONObject userParams(JSONObject params) {
        CurrentUser user = currentUser;
        return user == null ? params : put(params, "uid", user.uid, "token", user.token);
    }

    private static JSONObject json(Object... keysAndValues) {
        return put(new JSONObject(), keysAndValues);
    }

    private static JSONObject put(JSONObject params, Object... keysAndValues) {
        try {
            // Pairs of key then value: an odd count throws ArrayIndexOutOfBoundsException and each
            // key must be a String. A null value removes the key instead of storing JSON null, so
            // absent data is left out of the body.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return params;
        } catch (JSONException e) {
            // A JSONException here, such as one for a NaN number, becomes an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    private static String login(SuperLogin login, boolean uid) {
        // uid true picks the uid and false the token; null when there is no channel sign-in, so
        // the key is then left out.
        return login == null ? null : uid ? login.getUid() : login.getToken();
    }

    private static AccountInfo account(JSONObject data) throws JSONException {
        AccountInfo account = new AccountInfo();
        // uid and token are required; bound defaults to false and gstoken to null when absent.
        account.uid = data.getString("uid");
        account.token = data.getString("token");
        account.bound = data.optBoolean("bound");
        account.gstoken = data.optString("gstoken", null);
        return account;
    }

    private static OrderInfo order(JSONObject data) throws JSONException {
        OrderInfo order = new OrderInfo();
        // Every field is required; a missing one makes the reply a PARSE_ERROR.
        order.orderId = data.getInt("orderId");
        order.price = data.getInt("price");
        order.productName = data.getString("productName");
        order.status = data.getInt("status");
        return order;
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void onMain(Runnable runnable) {
        // post always queues, so the runnable runs later even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ============================== reflection ==============================

    /** Calls a facade's private static helper, as native code calls into Java. */
    private static void notify(Class<?> facade, String name, Object... args) {
        // The first declared method with the name is used, and the order is not fixed, so each
        // facade should declare one helper per name. It is invoked as static with the arguments as
        // given; an exception inside the helper comes back wrapped in IllegalStateException.
        for (Method method : facade.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                try {
                    method.setAccessible(true);
                    method.invoke(null, args);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(facade.getSimpleName() + " has no " + name);
    }


    private static Field field(Object target, String name) throws NoSuchFieldException {
        // A Class target means a static field of that class; otherwise an instance field of the
        // object's exact class, since getDeclaredField does not search superclasses.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Creates one of the facade package's runnables through its package-private constructor. */
    private static Object create(String simpleName, Object... args) {
        try {
            // The first declared constructor is taken, so each runnable should declare exactly
            // one, matching the arguments in count and order.
            Constructor<?> constructor = Class.forName("cn.mibetia.supersdk.facade." + simpleName)
                    .getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Object target, String name) {
        try {
            // A Class target reads the static field with a null instance; primitive fields come
            // back boxed, which the Boolean casts above rely on.
            return field(target, name).get(target instanceof Class ? null : target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) {
        try {
            // Boxed values unbox into primitive fields; a value of the wrong type throws
            // IllegalArgumentException, which is not caught here.
            field(target, name).set(target instanceof Class ? null : target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
