/*
 * Implements SdkApi as one object whose lifecycle, init, login, logout, pay, share, role-binding
 * and permission methods forward their arguments to JniLib1563348746, so that work happens
 * natively. Every instance method puts this first in the array, so the receiver travels with the
 * arguments. The only Java logic is in the six commonApi methods, which log their inputs and pass
 * them to the SdkDelegate returned by getDelegate. The constructor is private and getInstance
 * obtains the object through a native call. Init and login can also be deferred through
 * InitRunnable and LoginRunnable, which call the package-private doInit and doLogin.
 */
package cn.mibetia.supersdk.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.api.SdkApi;
import cn.mibetia.supersdk.api.SdkDelegate;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.open.Callback;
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
import cn.mibetia.supersdk.util.Logger;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionOps;

import com.bangcle.andJni.JniLib1563348746;

import java.util.Arrays;
import java.util.List;

// Most bodies run in native code; the trailing number selects the native implementation.
public class SuperSdkCore implements SdkApi {

    /**
     * Built once by Logger.makeLogTag and shared by every log call in the commonApi methods.
     */
    private static final String TAG = Logger.makeLogTag("Core");
    private SdkDelegate coreDelegate;
    /**
     * volatile makes a write to these flags on one thread visible to reads on other threads, but
     * it does not make a read followed by a write atomic.
     */
    private volatile boolean sdkReady;
    private volatile boolean loginReady;
    /**
     * Static, and starts as null. With the constructor private, no class outside this one can
     * create a SuperSdkCore in Java.
     */
    private static SuperSdkCore instance = null;

    private String userId = "";
    private volatile boolean loginInProgress = false;
    private volatile boolean logoutInProgress = false;
    private volatile boolean switchingAccount = false;

    /**
     * Empty body, but the field initializers above still run, so the three volatile progress flags
     * start false.
     */
    private SuperSdkCore() {
    }

    @Override
    public void commonApi1(Object... param) {
        // The message is built by concatenation before Logger.d runs, so Arrays.toString walks the
        // whole parameter array on every call. A null varargs array prints as "null".
        Logger.d(TAG, "SuperSDK commonApi1: objects = [" + Arrays.toString(param) + "]");
        // getDelegate is itself a native call made on each forward. If it returns null, this line
        // throws NullPointerException after the log line has already been written.
        getDelegate().commonApi1(param);
    }

    @Override
    public void commonApi2(Object... param) {
        Logger.d(TAG, "SuperSDK commonApi2: objects = [" + Arrays.toString(param) + "]");
        getDelegate().commonApi2(param);
    }

    @Override
    public Object commonApi3(Context context, Object... param) {
        Logger.d(TAG, "SuperSDK commonApi3: ctx = [" + context + "], objects = [" + Arrays.toString(param) + "]");
        // Returns whatever the delegate returns, unchanged, including null.
        return getDelegate().commonApi3(context, param);
    }

    @Override
    public void commonApi4(Context context, SimpleCallback callback, Object... param) {
        Logger.d(TAG, "SuperSDK commonApi4: ctx = [" + context + "], callback = [" + callback + "], objects = [" + Arrays.toString(param) + "]");
        // This method passes the SimpleCallback through and never invokes it itself, so when or
        // whether it fires depends on the delegate.
        getDelegate().commonApi4(context, callback, param);
    }

    @Override
    public Object commonApi5(Context context, Object... param) {
        Logger.d(TAG, "SuperSDK commonApi5: ctx = [" + context + "], objects = [" + Arrays.toString(param) + "]");
        return getDelegate().commonApi5(context, param);
    }

    @Override
    public void commonApi6(Context context, Callback callback, Object... param) {
        Logger.d(TAG, "SuperSDK commonApi6: ctx = [" + context + "], callback = [" + callback + "], objects = [" + Arrays.toString(param) + "]");
        // Same forward shape as commonApi4, but with the Callback type in place of SimpleCallback.
        getDelegate().commonApi6(context, callback, param);
    }

    private String resolveValue(Context context, int resId, String defValue) {
        // resId is boxed to Integer, and the cL result is cast to String, so a non-String result
        // throws ClassCastException.
        return (String) JniLib1563348746.cL(new Object[]{this, context, resId, defValue, 719});
    }

    private void sendCollectInfo(Activity activity, CollectInfo collectInfo) {
        // Same layout as uploadCollectInfo and collectData: receiver, activity, CollectInfo, then
        // the selector.
        JniLib1563348746.cV(new Object[]{this, activity, collectInfo, 720});
    }

    /**
     * Package-private so that InitRunnable in this package can call it; classes in other packages
     * cannot.
     */
    void doInit(Activity activity, InitInfo initInfo, SuperInitListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, initInfo, listener, 721});
    }

    private void startLogin(Activity activity, SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, activity, login, 722});
    }

    private void startLoginAndCheck(Activity activity, SuperLogin login, boolean isInit) {
        // isInit is boxed to Boolean and placed after login in the array.
        JniLib1563348746.cV(new Object[]{this, activity, login, isInit, 723});
    }

    /**
     * Package-private entry point used by LoginRunnable.run().
     */
    void doLogin(Activity activity, SuperLoginListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, listener, 724});
    }

    private void handleActivityString(Activity activity, String gameId) {
        JniLib1563348746.cV(new Object[]{this, activity, gameId, 725});
    }

    private void handleActivityFlag(Activity activity, boolean state) {
        JniLib1563348746.cV(new Object[]{this, activity, state, 726});
    }

    private void initSdk(Context context, InitInfo initInfo) {
        JniLib1563348746.cV(new Object[]{this, context, initInfo, 727});
    }

    private void processLogin(SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, login, 728});
    }

    private void attachLogoutListener(SuperLogoutListener listener) {
        JniLib1563348746.cV(new Object[]{this, listener, 729});
    }

    private void reportEvent(String event) {
        JniLib1563348746.cV(new Object[]{this, event, 730});
    }

    private void reportError(String error) {
        JniLib1563348746.cV(new Object[]{this, error, 731});
    }

    private String resolveChannelString(Context context, String value) {
        return (String) JniLib1563348746.cL(new Object[]{this, context, value, 732});
    }

    private void uploadCollectInfo(Activity activity, CollectInfo collectInfo) {
        JniLib1563348746.cV(new Object[]{this, activity, collectInfo, 733});
    }

    private void doInitAsync(Activity activity, InitInfo initInfo, SuperInitListener listener) {
        // Same argument layout as doInit and init, with only the selector differing.
        JniLib1563348746.cV(new Object[]{this, activity, initInfo, listener, 734});
    }

    private void processLoginAsync(SuperLogin login) {
        JniLib1563348746.cV(new Object[]{this, login, 735});
    }

    private void doLogoutAsync(SuperLogoutListener listener) {
        JniLib1563348746.cV(new Object[]{this, listener, 736});
    }

    private void checkPermissions() {
        JniLib1563348746.cV(new Object[]{this, 737});
    }

    public static SuperSdkCore getInstance() {
        // Static, so the array holds only the selector and no receiver. The result is cast to
        // SuperSdkCore.
        return (SuperSdkCore) JniLib1563348746.cL(new Object[]{738});
    }

    private void onExitInternal() {
        JniLib1563348746.cV(new Object[]{this, 739});
    }

    private void resetState() {
        JniLib1563348746.cV(new Object[]{this, 740});
    }

    private void enterPlatformInternal(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 741});
    }

    private void forceExit(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 742});
    }

    private void checkActivity(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 743});
    }

    private void prepareActivity(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 744});
    }

    private void finishActivity(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 745});
    }

    private void runPostInit(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 746});
    }

    public void handleCode(Activity act, int code) {
        // code is boxed to Integer and placed after act.
        JniLib1563348746.cV(new Object[]{this, act, code, 667});
    }

    public void setSdkTag(String tag) {
        JniLib1563348746.cV(new Object[]{this, tag, 668});
    }

    @Override
    public void bindRole(Activity activity, SuperRoleBindInfo info, SuperRoleBindListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, info, listener, 669});
    }

    public void refreshSession() {
        // Both session calls pass only the receiver and a selector.
        JniLib1563348746.cV(new Object[]{this, 670});
    }

    public void clearSession() {
        JniLib1563348746.cV(new Object[]{this, 671});
    }

    @Override
    public void checkBindValid(final Activity activity, SuperRoleBindInfo info, final SuperCheckBindValidListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, info, listener, 672});
    }

    @Override
    public void collectData(Activity activity, CollectInfo info) {
        JniLib1563348746.cV(new Object[]{this, activity, info, 673});
    }

    public SdkDelegate getDelegate() {
        // Each commonApi method calls this before forwarding, so this native lookup runs on every
        // forward. The result is cast to SdkDelegate.
        return (SdkDelegate) JniLib1563348746.cL(new Object[]{this, 674});
    }

    public boolean isSdkReady() {
        return JniLib1563348746.cZ(new Object[]{this, 675});
    }

    public boolean isLoginReady() {
        return JniLib1563348746.cZ(new Object[]{this, 676});
    }

    public String getPlatformId() {
        return (String) JniLib1563348746.cL(new Object[]{this, 677});
    }

    public String getPlatformName() {
        return (String) JniLib1563348746.cL(new Object[]{this, 678});
    }

    @Override
    public void enterPlatform(final Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 679});
    }

    @Override
    public void enterShareBoardView(Context context, int shareType, String imgPath, SuperShareListener listener) {
        // shareType is boxed to Integer, and imgPath and the listener go in as references.
        JniLib1563348746.cV(new Object[]{this, context, shareType, imgPath, listener, 680});
    }

    @Override
    public void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener) {
        JniLib1563348746.cV(new Object[]{this, context, listener, 681});
    }

    @Override
    public void exit(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 682});
    }

    public Context getContext() {
        return (Context) JniLib1563348746.cL(new Object[]{this, 683});
    }

    @Override
    public int getTpUid() {
        // The int returned here comes from cI, with no cast written.
        return JniLib1563348746.cI(new Object[]{this, 684});
    }

    @Override
    public void init(final Activity activity, final InitInfo initInfo, final SuperInitListener listener) {
        // Same layout as doInit (receiver, activity, initInfo, listener); only the selector
        // differs.
        JniLib1563348746.cV(new Object[]{this, activity, initInfo, listener, 685});
    }
    /**
     * Package-private and with no initializer, so it stays null until something assigns it.
     */
    SuperInitListener initListener;

    @Override
    public boolean isHasPlatform() {
        return JniLib1563348746.cZ(new Object[]{this, 686});
    }

    @Override
    public boolean isHasShareBoard() {
        return JniLib1563348746.cZ(new Object[]{this, 687});
    }

    @Override
    public boolean isHasSwitchAccount() {
        return JniLib1563348746.cZ(new Object[]{this, 688});
    }

    @Override
    public boolean isHasThirdNearbyUser() {
        return JniLib1563348746.cZ(new Object[]{this, 689});
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        // The permission string and the context are forwarded as given.
        return JniLib1563348746.cZ(new Object[]{this, context, permission, 690});
    }

    public void onEnterGame(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 691});
    }

    public void onLeaveGame(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 692});
    }

    @Override
    public void login(final Activity activity, SuperLoginListener loginListener) {
        // Packs the same three references as doLogin, under a different selector.
        JniLib1563348746.cV(new Object[]{this, activity, loginListener, 693});
    }
    /**
     * Like initListener, this starts as null.
     */
    SuperLoginListener loginListener;

    @Override
    public void logout(Activity activity, SuperLogoutListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, listener, 694});
    }

    public void pauseSdk(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 695});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are boxed to Integer. On Android, data may be null, and it is
        // placed in the array as received.
        JniLib1563348746.cV(new Object[]{this, requestCode, resultCode, data, 696});
    }

    @Override
    public void onCreate(Context context) {
        // Each lifecycle method from here through onStop passes only the receiver and the context.
        JniLib1563348746.cV(new Object[]{this, context, 697});
    }

    @Override
    public void onDestroy(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 698});
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        JniLib1563348746.cV(new Object[]{this, context, intent, 699});
    }

    @Override
    public void onPause(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 700});
    }

    @Override
    public void onRestart(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 701});
    }

    @Override
    public void onResume(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 702});
    }

    @Override
    public void onStart(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 703});
    }

    @Override
    public void onStop(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 704});
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is boxed to Boolean.
        JniLib1563348746.cV(new Object[]{this, hasFocus, 705});
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, SuperPayListener listener) {
        JniLib1563348746.cV(new Object[]{this, activity, payInfo, listener, 706});
    }
    /**
     * Like the other listener fields, this starts as null.
     */
    SuperPayListener payListener;

    @Override
    public void queryRoleIsBind(Context context, SuperRoleBindInfo info, SuperQueryRoleBindDataListener listener) {
        JniLib1563348746.cV(new Object[]{this, context, info, listener, 707});
    }

    public int getVersionCode(Context context) {
        // Returns an int obtained through cI; the context is the only argument.
        return JniLib1563348746.cI(new Object[]{this, context, 708});
    }

    @Override
    public void registerShareShake(Context context, int shareType, String contentId, SuperShareListener listener) {
        JniLib1563348746.cV(new Object[]{this, context, shareType, contentId, listener, 709});
    }

    @Override
    public void requestPermission(Activity activity, PermissionOps permissionOps, IPermissionRequestCallback callback) {
        // Passes a single PermissionOps, whereas requestPermissions below passes the list
        // reference itself, not a copy made here.
        JniLib1563348746.cV(new Object[]{this, activity, permissionOps, callback, 710});
    }

    @Override
    public void requestPermissions(Activity activity, List<PermissionOps> permissionOpsList, IMultiplePermissionsRequestCallback callback) {
        JniLib1563348746.cV(new Object[]{this, activity, permissionOpsList, callback, 711});
    }

    @Override
    public void setQQSharePic(String imgPath) {
        JniLib1563348746.cV(new Object[]{this, imgPath, 712});
    }

    @Override
    public void setShareContent(String jsonParams) {
        JniLib1563348746.cV(new Object[]{this, jsonParams, 713});
    }

    @Override
    public void setSharePic(Bitmap bitmap) {
        // The Bitmap reference goes into the array as it is; no copy is made in Java.
        JniLib1563348746.cV(new Object[]{this, bitmap, 714});
    }

    @Override
    public void switchAccount(Activity activity) {
        JniLib1563348746.cV(new Object[]{this, activity, 715});
    }

    public void unionLogin(Activity activity, SuperLogin login, SuperUnionLoginListener listener) {
        // Places both a SuperLogin and a SuperUnionLoginListener after the activity in the array.
        JniLib1563348746.cV(new Object[]{this, activity, login, listener, 716});
    }

    @Override
    public void unregisterShareShake(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 717});
    }

    @Override
    public void updateRoleData(Activity activity, CollectInfo info) {
        // Same layout as collectData (receiver, activity, CollectInfo), under its own selector.
        JniLib1563348746.cV(new Object[]{this, activity, info, 718});
    }
}
