/*
 * Lists what a game calls on the SDK object: lifecycle forwards from its Activity callbacks, the
 * init, login and pay flow with listener answers, role events, capability checks, sharing, role
 * binding and runtime permissions. It also carries the open-ended calls of SdkDelegate. The calls
 * depend on order: the demo game calls onCreate before init, starts login only from init's
 * success, and sends collectData and pay only from login's success.
 */
package cn.mibetia.supersdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperInitListener;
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
import cn.mibetia.supersdk.util.permission.PermissionOps;

import java.util.List;

/**
 * What a game calls on SuperSdkCore.getInstance().
 */
public interface SdkApi extends SdkDelegate {
    /**
     * Forwarded from the matching Activity callback; the demo game forwards each of these ten.
     */
    void onCreate(Context context);

    void onStart(Context context);

    void onRestart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);

    /**
     * The demo starts login from this listener's onSuccess, and reports its onFail reason as is.
     */
    void init(Activity activity, InitInfo initInfo, SuperInitListener listener);

    /**
     * The listener's success carries the SDK account's uid and token.
     */
    void login(Activity activity, SuperLoginListener loginListener);

    void logout(Activity activity, SuperLogoutListener listener);

    /**
     * The listener's success carries an order id as text; failures carry a reason text.
     */
    void pay(Activity activity, PayInfo payInfo, SuperPayListener listener);

    void exit(Activity activity);

    void switchAccount(Activity activity);

    void enterPlatform(Activity activity);

    void collectData(Activity activity, CollectInfo info);

    void updateRoleData(Activity activity, CollectInfo info);

    /**
     * Capability checks a game can consult before offering the matching entry.
     */
    int getTpUid();

    boolean isHasPlatform();

    boolean isHasSwitchAccount();

    boolean isHasShareBoard();

    boolean isHasThirdNearbyUser();

    void enterShareBoardView(Context context, int shareType, String imgPath, SuperShareListener listener);

    void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener);

    void registerShareShake(Context context, int shareType, String contentId, SuperShareListener listener);

    void unregisterShareShake(Context context);

    void setSharePic(Bitmap bitmap);

    void setQQSharePic(String imgPath);

    void setShareContent(String jsonParams);

    /**
     * Role binding works only for a signed-in user; the three listeners answer a bind, a validity
     * check and the bound uid.
     */
    void bindRole(Activity activity, SuperRoleBindInfo info, SuperRoleBindListener listener);

    void checkBindValid(Activity activity, SuperRoleBindInfo info, SuperCheckBindValidListener listener);

    void queryRoleIsBind(Context context, SuperRoleBindInfo info, SuperQueryRoleBindDataListener listener);

    /**
     * requestPermission asks for one permission and answers one result; requestPermissions takes a
     * list and answers one result per entry.
     */
    boolean isPermissionGranted(Context context, String permission);

    void requestPermission(Activity activity, PermissionOps permissionOps, IPermissionRequestCallback callback);

    void requestPermissions(Activity activity, List<PermissionOps> permissionOpsList,
                            IMultiplePermissionsRequestCallback callback);
}
