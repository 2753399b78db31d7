/*
 * Stand-in for a channel's sign-in and billing SDK, which is not available here. It answers the
 * SDK's channel calls locally: numbered users with random tokens, and payments that stay unpaid
 * unless a test's own call sets them to pay. For tests and the example only.
 */
package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.mibetia.supersdk.channel.open.LogUtil;
import cn.mibetia.supersdk.channel.open.SuperCode;
import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperShareListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StubChannelSDK extends BaseThirdSDK {

	private static int lastUid = 1000;

	/** The calls that reached this channel, in order, for tests to read. */
	public final List<String> calls = new ArrayList<>();
	private boolean paying;

	/** A test's own call: from now on pay succeeds instead of staying unpaid. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	private static synchronized SuperLogin nextLogin() {
		return new SuperLogin(String.valueOf(++lastUid), UUID.randomUUID().toString());
	}

	@Override
	protected String getThirdSDKVersion() {
		return "stub-1.0";
	}

	@Override
	protected boolean isThirdSupportFloat() {
		return true;
	}

	@Override
	protected int getThirdCPType() {
		return 9;
	}

	@Override
	protected String getThirdName() {
		return "stub";
	}

	@Override
	protected void initOfThird(Activity act, InitInfo initInfo, SuperInitListener superInitListener) {
		isInitSuc = true;
		superInitListener.onSuccess();
	}

	@Override
	protected void loginOfThird(Activity act, SuperLoginListener superLoginListener) {
		superLoginListener.onLoginSuccess(nextLogin());
	}

	@Override
	protected void payOfThird(Activity act, PayInfo payInfo, SuperPayListener superPayListener) {
		if (paying) {
			superPayListener.onSuccess(payInfo.getOrder());
		} else {
			superPayListener.onFail(SuperCode.getReason(SuperCode.PAY_CANCEL));
		}
	}

	@Override
	protected void logoutOfThird(Activity act, SuperLogoutListener superLogoutListener) {
		superLogoutListener.onSuccess();
	}

	@Override
	protected void exitOfThird(final Activity act) {
		if (!need_exit_dialog) {
			act.finish();
			return;
		}
		new AlertDialog.Builder(act).setMessage("退出游戏?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						act.finish();
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	protected void switchAccountOfThird(Activity act) {
		mLoginListener.onLoginSuccess(nextLogin());
	}

	@Override
	protected void enterPlatformOfThird(Activity act) {
		Toast.makeText(act, "用户中心", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void collectDataOfThird(Activity act, CollectInfo collectInfo) {
		calls.add("collectData:" + collectInfo.getRoleId());
	}

	@Override
	protected boolean isHasShareBoardOfThird() {
		return true;
	}

	@Override
	protected void enterShareBoardViewOfThird(Context ctx, int serverId, String customInfo,
			SuperShareListener shareListener) {
		shareListener.onSuccess();
	}

	@Override
	protected boolean isHasThirdNearbyUserOfThird() {
		return true;
	}

	@Override
	protected void entryThirdNearbyUserOfThird(Context ctx, SuperNearbyUserListener nearbyUserListener) {
		nearbyUserListener.onSuccess();
	}

	@Override
	protected void registerShareShakeOfThird(Context ctx, int serverId, String customInfo,
			SuperShareListener superShareListener) {
		superShareListener.onSuccess();
	}

	@Override
	protected void unregisterShareShakeOfThird(Context ctx) {
		calls.add("unregisterShareShake");
	}

	@Override
	protected void initFlagsOfThird(Context ctx) {
		LogUtil.d(TAG, "initFlagsOfThird : nothing more to read");
	}

	@Override
	protected boolean setDefaultIsHasPlatform() {
		return true;
	}

	@Override
	protected boolean setDefaultIsHasSwitchAccount() {
		return true;
	}

	@Override
	protected boolean setDefaultNeedExitDialog() {
		return false;
	}

	@Override
	protected void setSharePicOfThird(Bitmap bitmap) {
		calls.add("setSharePic");
	}

	@Override
	protected void setQQSharePicOfThird(String url) {
		calls.add("setQQSharePic:" + url);
	}

	@Override
	protected void setShareContentOfThird(String content) {
		calls.add("setShareContent:" + content);
	}

	@Override
	protected void onCreateOfThird(Context ctx) {
		calls.add("onCreate");
	}

	@Override
	protected void onPauseOfThird(Context ctx) {
		calls.add("onPause");
	}

	@Override
	protected void onStopOfThird(Context ctx) {
		calls.add("onStop");
	}

	@Override
	protected void onResumeOfThird(Context ctx) {
		calls.add("onResume");
	}

	@Override
	protected void onDestroyOfThird(Context ctx) {
		calls.add("onDestroy");
	}

	@Override
	protected void onStartOfThird(Context ctx) {
		calls.add("onStart");
	}

	@Override
	protected void onRestartOfThird(Context ctx) {
		calls.add("onRestart");
	}

	@Override
	protected void onNewIntentOfThird(Context ctx, Intent itt) {
		calls.add("onNewIntent");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		calls.add("onActivityResult:" + requestCode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		calls.add("onWindowFocusChanged:" + hasFocus);
	}

	@Override
	public void commonApi1(Object... param) {
		calls.add("commonApi1");
	}

	@Override
	public void commonApi2(Object... param) {
		calls.add("commonApi2");
	}

	@Override
	public Object commonApi3(Context context, Object... param) {
		return param.length > 0 ? param[0] : null;
	}

	@Override
	public void commonApi4(Context context, SimpleCallback callback, Object... param) {
		callback.callback(param);
	}

	@Override
	public Object commonApi5(Context context, Object... param) {
		return param.length > 0 ? param[0] : null;
	}

	@Override
	public void commonApi6(Context context, Callback callback, Object... param) {
		callback.onSuccess(param);
	}
}
