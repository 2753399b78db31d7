/*
 * Declares what a channel adapter must implement: identity and capability answers, the init,
 * login, pay, logout and account entries, role data, activity lifecycle forwards and sharing, plus
 * SdkDelegate's open-ended calls. The core reaches the channel through this one abstract type, and
 * each lifecycle or sharing forward is skipped while no channel exists. A channel answers through
 * the listeners it is given; for init, login, pay and logout these are the SDK's own listeners,
 * which wrap the channel's answer before the game sees it.
 */
package cn.mibetia.supersdk.channel.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.api.SdkDelegate;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperShareListener;

/**
 * A channel adapter as the core sees it. The core creates the class named by CHANNEL_CONFIG and
 * hands it every channel call.
 */
public abstract class SdkOfThirdPartner implements SdkDelegate {
    /**
     * Reported to the game as text, so an id of 7 reads "7".
     */
    public abstract int getThirdPartnerId();

    public abstract String getThirdPartnerName();

    /**
     * When false, the float button is never added.
     */
    public abstract boolean isSupportFloat();

    /**
     * initInfo already carries the server's ResponseInit here; success is what marks the SDK
     * ready.
     */
    public abstract void init(Activity act, InitInfo initInfo, SuperInitListener superInitListener);

    /**
     * May answer success more than once, as on an account switch; each success is exchanged for an
     * SDK account.
     */
    public abstract void login(Activity act, SuperLoginListener superLoginListener);

    /**
     * The server's payInfo text is stored before this is called; the order id the channel reports
     * back is not passed on.
     */
    public abstract void pay(Activity act, PayInfo payInfo, SuperPayListener superPayListener);

    public abstract void logout(Activity act, SuperLogoutListener superLogoutListener);

    public abstract void exit(Activity act);

    /**
     * switchAccount is called only while this returns true.
     */
    public abstract boolean isHasSwitchAccount();

    public abstract void switchAccount(Activity act);

    public abstract boolean isHasPlatform();

    public abstract void enterPlatform(Activity act);

    public abstract void collectData(Activity act, CollectInfo collectInfo);

    /**
     * Called on each core onCreate with the caller's own context, even when the channel was
     * created earlier.
     */
    public abstract void onCreate(Context ctx);

    public abstract void onPause(Context ctx);

    public abstract void onStop(Context ctx);

    public abstract void onResume(Context ctx);

    public abstract void onDestroy(Context ctx);

    public abstract void onStart(Context ctx);

    public abstract void onRestart(Context ctx);

    public abstract void onNewIntent(Context ctx, Intent itt);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public abstract boolean isHasShareBoard();

    public abstract void enterShareBoardView(Context ctx, int id, String info, SuperShareListener superShareListener);

    public abstract boolean isHasThirdNearbyUser();

    public abstract void entryThirdNearbyUser(Context ctx, SuperNearbyUserListener superNearbyUserListener);

    public abstract void registerShareShake(Context ctx, int serverId, String customInfo,
                                            SuperShareListener superShareListener);

    public abstract void unregisterShareShake(Context ctx);

    public abstract void setSharePic(Bitmap bitmap);

    public abstract void setQQSharePic(String url);

    public abstract void setShareContent(String content);
}
