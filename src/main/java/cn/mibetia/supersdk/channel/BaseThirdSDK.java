/*
 * Adapts one third-party channel SDK to the SdkOfThirdPartner interface. Each public entry point
 * logs its inputs, checks the listener, the activity and the init state, then hands off to a
 * matching protected OfThird hook that a subclass implements. Init, login, pay, logout, exit,
 * switchAccount and enterPlatform are posted to the activity's UI thread. Lifecycle, statistics
 * and sharing calls run on the caller's thread. Three feature flags start from subclass defaults,
 * and onCreate then overrides them from manifest meta-data through initFlags. Login and pay depend
 * on isInitSuc, so init must come first, and onCreate should precede the switch-account and
 * platform calls so the flags reflect the manifest.
 */
package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import cn.mibetia.supersdk.channel.open.LogUtil;
import cn.mibetia.supersdk.channel.open.ResponseInit;
import cn.mibetia.supersdk.channel.open.SdkOfThirdPartner;
import cn.mibetia.supersdk.channel.open.SuperCode;
import cn.mibetia.supersdk.channel.utils.ManifestInfo;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperShareListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public abstract class BaseThirdSDK extends SdkOfThirdPartner {

	public static final String TAG = "SuperThirdSdk";

	/**
	 * Set by login before its activity and init checks, so it holds the last non-null login
	 * listener even when that call then fails.
	 */
	protected SuperLoginListener mLoginListener;
	/**
	 * These three initializers call abstract subclass methods while this base constructor runs,
	 * before any subclass field initializers, so the overrides should return constant values.
	 * initFlags later reassigns all three from manifest meta-data.
	 */
	protected boolean isHasSwitchAccount = setDefaultIsHasSwitchAccount();
	protected boolean isHasPlatform = setDefaultIsHasPlatform();
	protected boolean need_exit_dialog = setDefaultNeedExitDialog();
	/**
	 * Taken from InitInfo by init only when both the listener and the activity are non-null. It
	 * stays null otherwise, and pay then logs the fixed-amount case.
	 */
	protected ResponseInit responseInit;
	/**
	 * login and pay proceed only while this is true. Within this class it is only ever assigned
	 * false, in init's failure branches.
	 */
	protected boolean isInitSuc;

	@Override
	public int getThirdPartnerId() {
		return getThirdCPType();
	}

	@Override
	public String getThirdPartnerName() {
		return getThirdName();
	}

	@Override
	public boolean isSupportFloat() {
		return isThirdSupportFloat();
	}

	// ==============================初始化==============================

	@Override
	public void init(final Activity act, final InitInfo initInfo, final SuperInitListener superInitListener) {
		Log.i(TAG, "======= init =======");

		// initInfo is dereferenced in these log lines before any check, so callers must pass a
		// non-null InitInfo.
		LogUtil.d(TAG, "init" + " activity = " + act);
		LogUtil.d(TAG, "init" + " initInfo = " + initInfo);
		LogUtil.d(TAG, "init" + " superInitListener = " + superInitListener);
		LogUtil.d(TAG, "init" + " appId = " + initInfo.getAppId());
		// The sign key is masked: the log shows null when it is absent and a fixed row of
		// asterisks otherwise, never the key itself.
		LogUtil.d(TAG, "init" + " signKey = " + (initInfo.getSignKey() == null ? null : "******"));
		LogUtil.d(TAG, "init" + " packetId = " + initInfo.getPacketId());
		LogUtil.d(TAG, "init" + " debugMode = " + initInfo.getDebugMode());

		// A missing listener gets no callback at all, only a log line, since there is nothing to
		// report to. A missing activity is reported through onFail with the NOT_INIT reason.
		if (superInitListener == null) {
			isInitSuc = false;
			LogUtil.e(TAG, "init : listener is null!");
		} else if (act == null) {
			isInitSuc = false;
			superInitListener.onFail(SuperCode.getReason(SuperCode.NOT_INIT));
			LogUtil.e(TAG, "init : callback onFail --- 初始化失败: activity is null!");
		} else {
			responseInit = initInfo.getResponseInit();
			// runOnUiThread runs the hook immediately when already on the UI thread and otherwise
			// queues it, so init may return before initOfThird has run. The subclass reports the
			// outcome through superInitListener.
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					initOfThird(act, initInfo, superInitListener);
					// The done log only means initOfThird returned, not that the channel finished
					// initializing.
					LogUtil.i(TAG, "======= init done =======");
				}
			});
		}
	}

	// ==============================登录==============================

	@Override
	public void login(final Activity act, final SuperLoginListener superLoginListener) {
		Log.i(TAG, "======= login =======");

		LogUtil.d(TAG, "login : activity = " + act);
		LogUtil.d(TAG, "login : listener = " + superLoginListener);

		// The checks run in order: listener, activity, init state. Each failure returns early, and
		// every failure except a null listener is reported through onLoginFail with its own reason
		// code.
		if (superLoginListener == null) {
			LogUtil.e(TAG, "login : listener is null!");
			return;
		} else {
			mLoginListener = superLoginListener;
		}

		if (act == null) {
			mLoginListener.onLoginFail(SuperCode.getReason(SuperCode.LOGIN_FAIL));
			LogUtil.e(TAG, "login : callback onLoginFail --- 登录失败 : activity is null!");
			return;
		}

		// Example: if init was never called, or failed, isInitSuc is false and the caller gets
		// NOT_INIT rather than LOGIN_FAIL.
		if (!isInitSuc) {
			mLoginListener.onLoginFail(SuperCode.getReason(SuperCode.NOT_INIT));
			LogUtil.e(TAG, "login : callback onLoginFail --- 登录失败 : SDK未初始化!");
			return;
		}

		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loginOfThird(act, superLoginListener);
				LogUtil.i(TAG, "======= login done =======");
			}
		});
	}

	// ==============================支付==============================

	@Override
	public void pay(final Activity act, final PayInfo payInfo, final SuperPayListener superPayListener) {
		Log.i(TAG, "======= pay =======");

		LogUtil.d(TAG, "pay:activity = " + act);
		LogUtil.d(TAG, "pay:payInfo = " + payInfo);
		LogUtil.d(TAG, "pay:listener = " + superPayListener);

		// Logging only. A flag of 1 logs a non-fixed custom amount; 0, any other value, or a null
		// responseInit logs a fixed amount. Nothing here branches on this flag.
		LogUtil.e(TAG, "pay:  " + (responseInit != null && responseInit.getCustomamtflag() == 1 ? "非固定金额(CustomamtFlag=1)"
				: "固定金额(CustomamtFlag=0)"));

		// payInfo is dereferenced before the listener and activity checks, so it must be non-null.
		LogUtil.d(TAG, "pay : price(CP传入): " + payInfo.getPrice());
		LogUtil.d(TAG, "pay : ProductName(CP传入): " + payInfo.getProductName());
		LogUtil.d(TAG, "pay : ProductNumber(CP传入): " + payInfo.getProductNumber());
		LogUtil.d(TAG, "pay : ServerId(CP传入): " + payInfo.getServerId());
		LogUtil.d(TAG, "pay : CutsomInfo(CP传入): " + payInfo.getOrder());

		// Same ordering as login: a null listener is only logged, a null activity fails with
		// PAY_FAIL, and an uninitialised SDK fails with NOT_INIT.
		if (superPayListener == null) {
			LogUtil.e(TAG, "pay : listener is null!");
			return;
		}

		if (act == null) {
			superPayListener.onFail(SuperCode.getReason(SuperCode.PAY_FAIL));
			LogUtil.e(TAG, "pay : callback onFail --- 支付失败: activity is null!");
			return;
		}

		if (!isInitSuc) {
			superPayListener.onFail(SuperCode.getReason(SuperCode.NOT_INIT));
			LogUtil.e(TAG, "pay : callback onFail --- 支付失败: SDK未初始化!");
			return;
		}

		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				payOfThird(act, payInfo, superPayListener);
				LogUtil.i(TAG, "======= pay done =======");
			}
		});
	}

	// ==============================logout==============================

	@Override
	public void logout(final Activity act, final SuperLogoutListener superLogoutListener) {
		Log.i(TAG, "======= logout =======");

		LogUtil.d(TAG, "logout : activity = " + act);
		LogUtil.d(TAG, "logout : listener = " + superLogoutListener);

		// Unlike login and pay, a null activity here is only logged and the listener is never
		// called. No init-state check is made before logoutOfThird.
		if (superLogoutListener == null) {
			LogUtil.e(TAG, "logout : listener is null!");
			return;
		} else if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					logoutOfThird(act, superLogoutListener);
					LogUtil.i(TAG, "======= logout done =======");
				}
			});
		} else {
			LogUtil.e(TAG, "logout : act is null!");
		}
	}

	// ==============================退出==============================

	@Override
	public void exit(final Activity act) {
		Log.i(TAG, "======= exit =======");

		LogUtil.d(TAG, "exit : activity = " + act);

		// exit takes no listener, so a null activity is only logged, and any result reporting is
		// left to exitOfThird.
		if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					exitOfThird(act);
					LogUtil.i(TAG, "======= exit done =======");
				}
			});
		} else {
			LogUtil.e(TAG, "exit : act is null!");
		}
	}

	// ==============================切换账号==============================

	@Override
	public boolean isHasSwitchAccount() {
		Log.i(TAG, "======= isHasSwitchAccount : " + isHasSwitchAccount + " =======");
		return isHasSwitchAccount;
	}

	@Override
	public void switchAccount(final Activity act) {
		Log.i(TAG, "======= switchAccount =======");

		LogUtil.d(TAG, "switchAccount activity = " + act);

		// Reads the flag as set by initFlags in onCreate; if onCreate has not run, it still holds
		// the subclass default. When the flag is off, the call is a logged no-op.
		if (isHasSwitchAccount) {
			if (act != null) {
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						switchAccountOfThird(act);
						LogUtil.i(TAG, "======= switchAccount done =======");
					}
				});
			} else {
				LogUtil.e(TAG, "switchAccount : act is null!");
			}
		} else {
			LogUtil.i(TAG, "switchAccount : 关闭切换账号...");
		}
	}

	// ==============================用户中心==============================

	@Override
	public boolean isHasPlatform() {
		Log.i(TAG, "======= isHasPlatform : " + isHasPlatform + " =======");
		return isHasPlatform;
	}

	@Override
	public void enterPlatform(final Activity act) {
		Log.i(TAG, "======= enterPlatform =======");

		LogUtil.d(TAG, "enterPlatform activity = " + act);

		// Same gating as switchAccount, using the flag derived from PLATFORM_CONFIG.
		if (isHasPlatform) {
			if (act != null) {
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						enterPlatformOfThird(act);
						LogUtil.i(TAG, "======= enterPlatform done =======");
					}
				});
			} else {
				LogUtil.e(TAG, "enterPlatform : act is null!");
			}
		} else {
			LogUtil.i(TAG, "enterPlatform : 关闭用户中心...");
		}
	}

	// ==============================数据统计==============================

	@Override
	public void collectData(final Activity act, final CollectInfo collectInfo) {
		Log.i(TAG, "======= collectData =======");

		LogUtil.d(TAG, "collectData activity = " + act);
		LogUtil.d(TAG, "collectData collectInfo = " + collectInfo);
		// collectInfo must be non-null, since its getters are called here. act is passed on
		// unchecked, and the hook runs on the caller's thread rather than being posted to the UI
		// thread.
		LogUtil.d(TAG, "collectData serverId = " + collectInfo.getServerId());
		LogUtil.d(TAG, "collectData serverName = " + collectInfo.getServerName());
		// Only a dataType of 1 is labelled role login. Every other value, for example 3, is
		// labelled as 2, role creation, in the log.
		LogUtil.e(TAG, "collectData dataType = " + (collectInfo.getDataType() == 1 ? "1 (角色登录)" : "2 (角色创建)"));
		LogUtil.d(TAG, "collectData roleId = " + collectInfo.getRoleId());
		LogUtil.d(TAG, "collectData roleName = " + collectInfo.getRoleName());
		LogUtil.d(TAG, "collectData roleLevel = " + collectInfo.getRoleLevel());
		LogUtil.d(TAG, "collectData extend = " + collectInfo.getExtend());

		collectDataOfThird(act, collectInfo);
		LogUtil.i(TAG, "======= collectData done =======");
	}

	// ==============================生命周期调用==============================

	@Override
	public void onCreate(Context ctx) {
		Log.i(TAG, "======= onCreate =======");
		Log.d(TAG, "onCreate Context = " + ctx);
		// 输出SDK版本号
		Log.i(TAG, "第三方SDK版本号:\t" + getThirdSDKVersion());
		// 读取meta-data中的配置标记
		initFlags(ctx);
		// onCreateOfThird runs after initFlags, so the subclass already sees the manifest-adjusted
		// switch-account, platform and exit-dialog flags.
		onCreateOfThird(ctx);
		Log.i(TAG, "======= onCreate done =======");
	}

	@Override
	public void onPause(Context ctx) {
		Log.i(TAG, "======= onPause =======");
		LogUtil.d(TAG, "onPause Context = " + ctx);
		// The lifecycle forwards make no checks and run on the caller's thread; ctx is passed
		// through unchanged, even when null.
		onPauseOfThird(ctx);
		LogUtil.i(TAG, "======= onPause done =======");
	}

	@Override
	public void onStop(Context ctx) {
		Log.i(TAG, "======= onStop =======");
		LogUtil.d(TAG, "onStop Context = " + ctx);
		onStopOfThird(ctx);
		LogUtil.i(TAG, "======= onStop done =======");
	}

	@Override
	public void onResume(Context ctx) {
		Log.i(TAG, "======= onResume =======");
		LogUtil.d(TAG, "onResume Context = " + ctx);
		onResumeOfThird(ctx);
		LogUtil.i(TAG, "======= onResume done =======");
	}

	@Override
	public void onDestroy(Context ctx) {
		Log.i(TAG, "======= onDestroy =======");
		LogUtil.d(TAG, "onDestroy Context = " + ctx);
		onDestroyOfThird(ctx);
		LogUtil.i(TAG, "======= onDestroy done =======");
	}

	@Override
	public void onStart(Context ctx) {
		Log.i(TAG, "======= onStart =======");
		LogUtil.d(TAG, "onStart Context = " + ctx);
		onStartOfThird(ctx);
		LogUtil.i(TAG, "======= onStart done =======");
	}

	@Override
	public void onRestart(Context ctx) {
		Log.i(TAG, "======= onRestart =======");
		LogUtil.d(TAG, "onRestart Context = " + ctx);
		onRestartOfThird(ctx);
		LogUtil.i(TAG, "======= onRestart done =======");
	}

	@Override
	public void onNewIntent(Context ctx, Intent itt) {
		Log.i(TAG, "======= onNewIntent =======");
		LogUtil.d(TAG, "onNewIntent Context = " + ctx);
		onNewIntentOfThird(ctx, itt);
		LogUtil.i(TAG, "======= onNewIntent done =======");
	}

	// ==============================分享==============================

	@Override
	public boolean isHasShareBoard() {
		// isHasShareBoardOfThird is called twice, once for the log and once for the result, so the
		// override should be cheap and return the same value each time.
		Log.i(TAG, "======= isHasShareBoard : " + isHasShareBoardOfThird() + " =======");
		return isHasShareBoardOfThird();
	}

	@Override
	public void enterShareBoardView(final Context ctx, final int id, final String info,
			final SuperShareListener superShareListener) {
		Log.i(TAG, "======= enterShareBoardView =======");

		LogUtil.d(TAG, "enterShareBoardView context = " + ctx);
		LogUtil.d(TAG, "enterShareBoardView superShareListener = " + superShareListener);
		LogUtil.d(TAG, "enterShareBoardView serverId = " + id);
		LogUtil.d(TAG, "enterShareBoardView customInfo = " + info);

		// Calls the public isHasShareBoard, which logs again. When sharing is unavailable, the
		// hook is skipped and the listener is never called.
		if (isHasShareBoard()) {
			enterShareBoardViewOfThird(ctx, id, info, superShareListener);
		}
		LogUtil.i(TAG, "======= enterShareBoardView done =======");
	}

	@Override
	public boolean isHasThirdNearbyUser() {
		Log.i(TAG, "======= isHasThirdNearbyUser : " + isHasThirdNearbyUserOfThird() + " =======");
		return isHasThirdNearbyUserOfThird();
	}

	@Override
	public void entryThirdNearbyUser(final Context ctx, final SuperNearbyUserListener superNearbyUserListener) {
		Log.i(TAG, "======= entryThirdNearbyUser =======");
		LogUtil.d(TAG, "entryThirdNearbyUser context = " + ctx);
		LogUtil.d(TAG, "entryThirdNearbyUser superNearbyUserListener = " + superNearbyUserListener);
		// Same gating as enterShareBoardView: when the feature is unavailable, the listener
		// receives nothing.
		if (isHasThirdNearbyUser()) {
			entryThirdNearbyUserOfThird(ctx, superNearbyUserListener);
		}
		LogUtil.i(TAG, "======= entryThirdNearbyUser done =======");
	}

	@Override
	public void registerShareShake(Context ctx, int serverId, String customInfo,
			SuperShareListener superShareListener) {
		Log.i(TAG, "======= registerShareShake =======");

		LogUtil.d(TAG, "registerShareShake context = " + ctx);
		LogUtil.d(TAG, "registerShareShake superShareListener = " + superShareListener);
		LogUtil.d(TAG, "registerShareShake serverId = " + serverId);
		LogUtil.d(TAG, "registerShareShake customInfo = " + customInfo);
		// Unlike enterShareBoardView, shake registration is forwarded without checking
		// isHasShareBoard.
		registerShareShakeOfThird(ctx, serverId, customInfo, superShareListener);
		LogUtil.i(TAG, "======= registerShareShake done =======");
	}

	@Override
	public void unregisterShareShake(Context ctx) {
		Log.i(TAG, "======= unregisterShareShake =======");
		LogUtil.d(TAG, "unregisterShareShake context = " + ctx);
		unregisterShareShakeOfThird(ctx);
		LogUtil.i(TAG, "======= unregisterShareShake done =======");
	}

	@Override
	public void setSharePic(Bitmap bitmap) {
		Log.i(TAG, "======= setShareContent =======");
		LogUtil.d(TAG, "setSharePic bitmap = " + bitmap);
		// The share setters forward their argument as-is, with no null checks, leaving validation
		// to the subclass.
		setSharePicOfThird(bitmap);
		LogUtil.i(TAG, "======= setShareContent done =======");
	}

	@Override
	public void setQQSharePic(String url) {
		Log.i(TAG, "======= setShareContent =======");
		LogUtil.d(TAG, "setQQSharePic url = " + url);
		setQQSharePicOfThird(url);
		LogUtil.i(TAG, "======= setQQSharePic done =======");
	}

	@Override
	public void setShareContent(String content) {
		Log.i(TAG, "======= setShareContent =======");
		LogUtil.d(TAG, "setShareContent content = " + content);
		setShareContentOfThird(content);
		LogUtil.i(TAG, "======= setQQSharePic done =======");
	}

	// ==============================需要子类实现的方法==============================

	/* 获取SDK版本号 */
	protected abstract String getThirdSDKVersion();

	/* 是否支持悬浮按钮 */
	protected abstract boolean isThirdSupportFloat();

	/* 获取第三方渠道号 */
	protected abstract int getThirdCPType();

	/* 获取第三方渠道名称 */
	protected abstract String getThirdName();

	/* 初始化SDK */
	protected abstract void initOfThird(Activity act, InitInfo initInfo, SuperInitListener superInitListener);

	/* 登陆 */
	protected abstract void loginOfThird(Activity act, SuperLoginListener superLoginListener);

	/* 支付 */
	protected abstract void payOfThird(Activity act, PayInfo payInfo, SuperPayListener superPayListener);

	/* 登出 */
	protected abstract void logoutOfThird(Activity act, SuperLogoutListener superLogoutListener);

	/* 退出 */
	protected abstract void exitOfThird(Activity act);

	/* 切换账号 */
	protected abstract void switchAccountOfThird(Activity act);

	/* 进入用户中心 */
	protected abstract void enterPlatformOfThird(Activity act);

	/* 数据统计 */
	protected abstract void collectDataOfThird(Activity act, CollectInfo collectInfo);

	/* 是否有分享 */
	protected abstract boolean isHasShareBoardOfThird();

	/* 进入分享面板 */
	protected abstract void enterShareBoardViewOfThird(Context ctx, int serverId, String customInfo,
			SuperShareListener shareListener);

	/* 是否有附近的人功能 */
	protected abstract boolean isHasThirdNearbyUserOfThird();

	/* 进入附近的人 */
	protected abstract void entryThirdNearbyUserOfThird(Context ctx, SuperNearbyUserListener nearbyUserListener);

	/* 注册摇一摇 */
	protected abstract void registerShareShakeOfThird(Context ctx, int serverId, String customInfo,
			SuperShareListener superShareListener);

	/* 注销摇一摇 */
	protected abstract void unregisterShareShakeOfThird(Context ctx);

	/* 设置第三方配置项 */
	protected abstract void initFlagsOfThird(Context ctx);

	/* 子类设置是否默认有进入平台界面，可在meta-data中用PLATFORM_CONFIG(true/false)覆盖 */
	protected abstract boolean setDefaultIsHasPlatform();

	/* 子类设置是否默认有切换账号界面，可在meta-data中用SWITCH_ACCOUNT_CONFIG(true/false)覆盖 */
	protected abstract boolean setDefaultIsHasSwitchAccount();

	/* 子类设置是否默认需要退出对话框，可在meta-data中用EXIT_DIALOG_CONFIG(true/false)覆盖 */
	protected abstract boolean setDefaultNeedExitDialog();

	/* 设置分享图片 */
	protected abstract void setSharePicOfThird(Bitmap bitmap);

	/* 设置分享图片URL */
	protected abstract void setQQSharePicOfThird(String url);

	/* 设置分享文本内容 */
	protected abstract void setShareContentOfThird(String content);

	// ==============================生命周期==============================
	protected abstract void onCreateOfThird(Context ctx);

	/**
	 * Each lifecycle hook mirrors one public lifecycle method and is called between that method's
	 * entry log and its done log.
	 */
	protected abstract void onPauseOfThird(Context ctx);

	protected abstract void onStopOfThird(Context ctx);

	protected abstract void onResumeOfThird(Context ctx);

	protected abstract void onDestroyOfThird(Context ctx);

	protected abstract void onStartOfThird(Context ctx);

	protected abstract void onRestartOfThird(Context ctx);

	/**
	 * Receives the new Intent unchanged from onNewIntent; only the context is logged, not the
	 * Intent.
	 */
	protected abstract void onNewIntentOfThird(Context ctx, Intent itt);

	// ==============================工具方法==============================

	protected String getPacketID(Context cxt) {
		// Returns the empty string when the asset is missing or any read fails. packetid is
		// assigned only after the whole file has been read, so a partial read never leaks out.
		String packetid = "";
		String temp = "";
		// try-with-resources closes both readers, even when open or readLine throws.
		try (InputStreamReader inputReader = new InputStreamReader(cxt.getResources().getAssets().open("cw_packetid.txt"));
				BufferedReader bufReader = new BufferedReader(inputReader)) {
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				// Lines are joined with no separator, so a file holding ab and cd on two lines
				// yields abcd.
				temp += line;
			}
			packetid = temp;
		} catch (Exception e) {
			Log.i(TAG, "Could not find cw_packetid.txt");
		}
		return packetid;
	}

	/**
	 * Runs from onCreate. For each flag, the subclass default decides which literal may flip it: a
	 * default of true is turned off only by a meta value equal to false (ignoring case), and a
	 * default of false is turned on only by true.
	 */
	protected void initFlags(Context ctx) {
		Log.i(TAG, "======= initFlags =======");

		// 切换账号
		if (setDefaultIsHasSwitchAccount()) {
			// The default is read again from the abstract method, not from the field, so whatever
			// the field held before is overwritten.
			try {
				// Example with default true: FALSE gives false, while no or an empty value keeps
				// true. Any exception while reading or comparing also keeps the default.
				isHasSwitchAccount = ManifestInfo.getMetaValue(ctx, "SWITCH_ACCOUNT_CONFIG").equalsIgnoreCase("false") ? false
						: true;
			} catch (Exception e) {
				isHasSwitchAccount = true;
			}
			Log.d(TAG, "meta SWITCH_ACCOUNT_CONFIG (default:true) = " + isHasSwitchAccount);
		} else {
			try {
				// Example with default false: True gives true, and anything else, or an exception,
				// gives false.
				isHasSwitchAccount = ManifestInfo.getMetaValue(ctx, "SWITCH_ACCOUNT_CONFIG").equalsIgnoreCase("true") ? true
						: false;
			} catch (Exception e) {
				isHasSwitchAccount = false;
			}
			Log.d(TAG, "meta SWITCH_ACCOUNT_CONFIG (default:false) = " + isHasSwitchAccount);
		}

		// 用户中心
		if (setDefaultIsHasPlatform()) {
			try {
				isHasPlatform = ManifestInfo.getMetaValue(ctx, "PLATFORM_CONFIG").equalsIgnoreCase("false") ? false
						: true;
			} catch (Exception e) {
				isHasPlatform = true;
			}

			Log.d(TAG, "meta PLATFORM_CONFIG (default:true) = " + isHasPlatform);
		} else {
			try {
				isHasPlatform = ManifestInfo.getMetaValue(ctx, "PLATFORM_CONFIG").equalsIgnoreCase("true") ? true
						: false;
			} catch (Exception e) {
				isHasPlatform = false;
			}
			Log.d(TAG, "meta PLATFORM_CONFIG (default:false) = " + isHasPlatform);
		}

		// 退出对话框
		if (setDefaultNeedExitDialog()) {
			try {
				need_exit_dialog = ManifestInfo.getMetaValue(ctx, "EXIT_DIALOG_CONFIG").equalsIgnoreCase("false") ? false
						: true;
			} catch (Exception e) {
				need_exit_dialog = true;
			}
			Log.d(TAG, "meta EXIT_DIALOG_CONFIG(default:true) = " + need_exit_dialog);
		} else {
			try {
				need_exit_dialog = ManifestInfo.getMetaValue(ctx, "EXIT_DIALOG_CONFIG").equalsIgnoreCase("true") ? true
						: false;
			} catch (Exception e) {
				need_exit_dialog = false;
			}
			Log.d(TAG, "meta EXIT_DIALOG_CONFIG(default:false) = " + need_exit_dialog);
		}

		// initFlagsOfThird runs last, after the three shared flags are final, so the subclass can
		// read them or reassign the protected fields.
		initFlagsOfThird(ctx);

		Log.i(TAG, "======= initFlags done =======");
	}

}
