/*
 * Drives SuperSdkCore as a game would, with the StubChannelSDK loaded from the demo game's
 * meta-data and a StubServer started for each test. It covers lifecycle forwarding, init, the
 * logins, logout, session refresh, pay, the user center, share and nearby calls, role data and
 * binding, the float button, error toasts and log tags. The init and login helpers follow the
 * order the core needs and return the next listener line, waiting for it through the main looper.
 * Checks read Answers lines, StubChannelSDK.calls, toasts, logs and the core's getters.
 */
package cn.mibetia.supersdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import cn.mibetia.supersdk.TestSdk;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** SuperSdkCore as the demo game joins it, with the stand-in channel and server. */
@RunWith(RobolectricTestRunner.class)
public class SuperSdkCoreTest {

    private final TestSdk.Answers answers = new TestSdk.Answers();
    private final PayInfo payInfo = new PayInfo(600, "gems", 60, "s1", "game-order-1");
    private SuperSdkCore core;
    private StubServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        core = TestSdk.newCore();
        server = TestSdk.startServer();
        activity = TestSdk.activity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String init() {
        core.init(activity, new InitInfo("app1", "key", "10086", false), answers);
        return answers.next();
    }

    private String login() {
        // Login before init is refused with 114, so init runs first. Its line is consumed here and
        // only the login line is returned.
        init();
        core.login(activity, answers);
        return answers.next();
    }

    @Test
    public void onCreateLoadsTheChannelAndLifecycleCallsReachIt() {
        core.onStart(activity);
        core.onResume(activity);
        core.onPause(activity);
        core.onStop(activity);
        core.onRestart(activity);
        core.onNewIntent(activity, new Intent());
        core.onActivityResult(7, Activity.RESULT_OK, null);
        core.onWindowFocusChanged(true);
        core.onDestroy(activity);

        assertSame(core, SuperSdkCore.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), core.getContext());
        // onCreate leads because newCore already ran it in setUp. Each later call reaches the
        // channel once and in order, and the two calls without an activity pass on their request
        // code and focus flag.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent",
                "onActivityResult:7", "onWindowFocusChanged:true", "onDestroy"), TestSdk.channel().calls);
    }

    @Test
    public void initMakesTheSdkReady() {
        assertFalse(core.isSdkReady());
        assertEquals("success", init());
        assertTrue(core.isSdkReady());
        // "9" and "stub" are the values the channel returns for its type and name. The version
        // code 3 is the demo game's.
        assertEquals("9", core.getPlatformId());
        assertEquals("stub", core.getPlatformName());
        assertEquals(3, core.getVersionCode(activity));
    }

    @Test
    public void loginGivesTheServersAccount() {
        // Before login the channel uid is 0.
        assertEquals(0, core.getTpUid());
        String line = login();
        // The line carries the server account's uid, and the login token is the server's. The
        // channel's own uid is what getTpUid returns; it is above 1000 because the stub numbers
        // users from 1001 up.
        assertEquals("login " + AccountApi.getCurrentUser().uid, line);
        assertEquals(AccountApi.getCurrentUser().token, answers.login.getToken());
        assertTrue(core.isLoginReady());
        assertTrue(core.getTpUid() > 1000);
    }

    @Test
    public void switchAccountReachesTheLoginListener() {
        String first = login();
        int firstChannelUid = core.getTpUid();
        core.switchAccount(activity);
        // Switching makes the channel log in a new user through the listener kept from login, and
        // the core turns that into another server account, so the line differs. The channel
        // counter is static and shared by all tests, so only its step of one is checked, for
        // example 1001 to 1002.
        assertNotEquals(first, answers.next());
        assertEquals(firstChannelUid + 1, core.getTpUid());
    }

    @Test
    public void logoutEndsTheSession() {
        login();
        core.logout(activity, answers);
        assertEquals("success", answers.next());
        // Logout clears login readiness and the current user, and sets the channel uid back to 0.
        assertFalse(core.isLoginReady());
        assertNull(AccountApi.getCurrentUser());
        assertEquals(0, core.getTpUid());
    }

    @Test
    public void refreshSessionClearsItWhenTheServerIsGone() {
        login();
        server.stop();
        core.refreshSession();
        // refreshSession answers later, so the test waits for login readiness to drop once the
        // server cannot be reached.
        TestSdk.await(() -> !core.isLoginReady());
        assertNull(AccountApi.getCurrentUser());
    }

    @Test
    public void unpaidPayFailsAndResetsThePayState() {
        login();
        core.pay(activity, payInfo, answers);
        // The channel has not been set to pay, so it fails with code 110. The core then resets the
        // pay state, leaving no channel pay info.
        assertEquals("fail 110:支付取消", answers.next());
        assertNull(PayApi.getChannelPayInfo());
    }

    @Test
    public void paidPayGivesTheOrderId() {
        login();
        TestSdk.channel().setPaying(true);
        core.pay(activity, payInfo, answers);
        // The stub echoes the order of the PayInfo it gets, and that order is "1", not the game's
        // "game-order-1". So the core passes the server's order id to the channel, and stub-pay:1
        // is the pay info the server gave for order 1.
        assertEquals("success 1", answers.next());
        assertEquals("stub-pay:1", PayApi.getChannelPayInfo());
    }

    @Test
    public void enterPlatformAndExitReachTheChannel() {
        assertTrue(core.isHasPlatform());
        core.enterPlatform(activity);
        assertEquals("用户中心", ShadowToast.getTextOfLatestToast());
        core.exit(activity);
        // The exit-dialog flag is off by default, so exit finishes the activity at once without a
        // dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleDataReachesTheChannel() {
        core.collectData(activity, new CollectInfo("s1", "server 1", 1, "r1", "hero", 10, ""));
        core.updateRoleData(activity, new CollectInfo("s1", "server 1", 2, "r2", "hero", 11, ""));
        core.setShareContent("{}");
        core.setQQSharePic("/tmp/a.png");
        core.unregisterShareShake(activity);
        // collectData and updateRoleData both reach the channel's data collection, hence two
        // collectData lines with roles r1 and r2. onCreate comes first because setUp ran it.
        assertEquals(List.of("onCreate", "collectData:r1", "collectData:r2", "setShareContent:{}",
                "setQQSharePic:/tmp/a.png", "unregisterShareShake"), TestSdk.channel().calls);
    }

    @Test
    public void shareAndNearbyAnswer() {
        assertTrue(core.isHasShareBoard() && core.isHasThirdNearbyUser() && core.isHasSwitchAccount());
        core.enterShareBoardView(activity, 1, "/tmp/a.png", answers);
        core.entryThirdNearbyUser(activity, answers);
        core.registerShareShake(activity, 1, "c1", answers);
        // These lines are read without waiting: the stub answers all three before each call
        // returns, in call order.
        assertEquals(List.of("success", "success", "success"), answers.lines);
    }

    @Test
    public void commonApiReachesTheChannel() {
        // commonApi3 returns what the channel returns, here its first argument.
        assertEquals("x", core.commonApi3(activity, "x", 2));
        Object[][] got = new Object[1][];
        // The cast picks the callback's type, and the channel hands the varargs array to it as one
        // Object[].
        core.commonApi4(activity, (SimpleCallback<Object[]>) data -> got[0] = data, "a", "b");
        assertEquals("[a, b]", Arrays.toString(got[0]));
    }

    @Test
    public void callsOutOfOrderAreRefused() {
        core.login(activity, answers);
        // Login before init fails with 114. Pay after init but before login fails with 116.
        assertEquals("fail 114:SDK未初始化", answers.next());
        init();
        core.pay(activity, payInfo, answers);
        assertEquals("fail 116:用户未登录", answers.next());
    }

    @Test
    public void initFailsWithTheServerDown() {
        server.stop();
        // Init needs the server as well as the channel: with the server stopped, init fails with
        // 122 and the SDK stays not ready.
        assertEquals("fail 122:网络连接失败", init());
        assertFalse(core.isSdkReady());
    }

    @Test
    public void initFailsWithoutAChannel() {
        TestSdk.metaData().remove("CHANNEL_CONFIG");
        // The core is rebuilt after the edit because the channel is chosen when onCreate reads the
        // meta-data. init() then uses this new core, and with no delegate init fails with 120.
        core = TestSdk.newCore();
        assertNull(core.getDelegate());
        assertFalse(core.isHasPlatform());
        assertEquals("fail 120:未配置渠道", init());
    }

    @Test
    public void floatButtonOpensTheUserCenterUntilTheGameIsLeft() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        core.onEnterGame(activity);
        // onEnterGame adds the button as the last child of the content view. Clicking it opens the
        // channel's user center, shown as the same toast enterPlatform gives.
        Button button = (Button) content.getChildAt(content.getChildCount() - 1);
        assertEquals("用户中心", button.getText().toString());
        button.performClick();
        assertEquals("用户中心", ShadowToast.getTextOfLatestToast());

        core.onLeaveGame(activity);
        // Leaving the game takes the button out of the view.
        assertEquals(-1, content.indexOfChild(button));
        core.onEnterGame(activity);
        // After entering again, pauseSdk also leaves no button as the last child.
        core.pauseSdk(activity);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof Button);
    }

    @Test
    public void handleCodeShowsTheReason() {
        core.handleCode(activity, 114);
        // The toast shows the reason text for the code, which begins with the code and a colon.
        assertEquals("114:SDK未初始化", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggerLinesCarryTheSdkTag() {
        core.setSdkTag("game7");
        core.commonApi1("x");
        // onCreate and other calls also log under this tag, so only the last line is compared. It
        // starts with the tag set above in brackets and shows the arguments as [[x]].
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SuperSDK_Core");
        assertEquals("[game7] SuperSDK commonApi1: objects = [[x]]", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void roleBoundToTheAccountChecksValidAndQueriesBack() {
        core.bindRole(activity, new SuperRoleBindInfo("s1", "r1", "hero"), answers);
        // Binding needs a logged-in account, so before login it fails with 116.
        assertEquals("fail 116:用户未登录", answers.next());
        String uid = login().substring("login ".length());

        core.bindRole(activity, new SuperRoleBindInfo("s1", "r1", "hero"), answers);
        core.checkBindValid(activity, new SuperRoleBindInfo("s1", "r1", "hero"), answers);
        core.queryRoleIsBind(activity, new SuperRoleBindInfo("s1", "r1", "hero"), answers);
        core.checkBindValid(activity, new SuperRoleBindInfo("s1", "r2", "other"), answers);
        // After r1 is bound, checkBindValid is true for it and false for r2, and queryRoleIsBind
        // answers with the logged-in account's uid. The four lines come in call order.
        assertEquals(List.of("success", "success true", "success " + uid, "success false"),
                List.of(answers.next(), answers.next(), answers.next(), answers.next()));
    }

    @Test
    public void unionLoginGivesAnAccount() {
        init();
        // The supplied login's uid 77 becomes getTpUid, while the line carries the server
        // account's uid. Only init is needed beforehand.
        core.unionLogin(activity, new SuperLogin("77", "union-token"), answers);
        String line = answers.next();
        assertEquals("login " + AccountApi.getCurrentUser().uid, line);
        assertEquals(77, core.getTpUid());
        assertTrue(core.isLoginReady());
    }
}
