/*
 * Checks the guards and flag handling BaseThirdSDK applies around its channel calls, using the
 * StubChannelSDK that each channel() call gets from a newly built core. Because the core is
 * rebuilt inside channel(), meta-data written just before that call is what the channel reads.
 * Tests then compare the lines Answers collected, the latest toast and the channel's flags.
 */
package cn.mibetia.supersdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.mibetia.supersdk.TestSdk;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules of BaseThirdSDK, on the channel the core creates from the demo game's meta-data. */
@RunWith(RobolectricTestRunner.class)
public class BaseThirdSDKTest {

    private final TestSdk.Answers answers = new TestSdk.Answers();
    private final InitInfo info = new InitInfo("app1", "key", "10086", true);
    private Activity activity;

    @Before
    public void setUp() {
        activity = TestSdk.activity();
    }

    private StubChannelSDK channel() {
        TestSdk.newCore();
        return TestSdk.channel();
    }

    @Test
    public void callsBeforeInitOrWithoutActivityOrListenerAreRefused() {
        StubChannelSDK channel = channel();
        PayInfo pay = new PayInfo(600, "gems", 60, "s1", "game-order-1");

        // No line is recorded for these calls: they have a null listener, or a null activity for
        // logout and exit.
        channel.init(activity, info, null);
        channel.login(activity, null);
        channel.pay(activity, pay, null);
        channel.logout(activity, null);
        channel.logout(null, answers);
        channel.exit(null);
        assertTrue(answers.lines.isEmpty());

        channel.login(activity, answers);
        channel.pay(activity, pay, answers);
        channel.init(null, info, answers);
        channel.login(null, answers);
        channel.pay(null, pay, answers);
        // There is one line per call, in order. Login and pay with a null activity give 115 and
        // 109, not 114, although the channel was never initialised, so for those two the activity
        // is checked before the init state. Init with a null activity still gives 114.
        assertEquals(List.of("fail 114:SDK未初始化", "fail 114:SDK未初始化", "fail 114:SDK未初始化", "fail 115:登录失败",
                "fail 109:支付失败"), answers.lines);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void switchAccountAndPlatformAreDroppedWhenTheirFlagIsOff() {
        // Both values differ in case from "false" and both flags still turn off, matching the
        // case-insensitive reading traced in the next test.
        TestSdk.metaData().putString("SWITCH_ACCOUNT_CONFIG", "False");
        TestSdk.metaData().putString("PLATFORM_CONFIG", "FALSE");
        StubChannelSDK channel = channel();
        channel.init(activity, info, answers);
        channel.login(activity, answers);
        // Drops the init and login lines so only what the two calls below produce is checked.
        answers.lines.clear();

        channel.switchAccount(activity);
        channel.enterPlatform(activity);

        assertTrue(answers.lines.isEmpty());
        // No toast means enterPlatform did not reach the channel, whose platform call shows one.
        // No line means switchAccount did not log in again.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void initFlagsFlipOnlyOnTheOppositeWord() {
        // SWITCH_ACCOUNT_CONFIG defaults to true in the stand-in, EXIT_DIALOG_CONFIG to false.
        String[][] cases = {
                {"fALSE", "TRUE"}, {"no", "yes"}, {null, null},
        };
        // "fALSE" is the word opposite the switch flag's true default, in any case, so that flag
        // becomes false. "TRUE" turns the exit-dialog default of false on. "no" and "yes" are
        // neither word and null is no value, so in those cases both flags keep their defaults,
        // true and false.
        boolean[][] expected = {{false, true}, {true, false}, {true, false}};
        for (int i = 0; i < cases.length; i++) {
            TestSdk.metaData().putString("SWITCH_ACCOUNT_CONFIG", cases[i][0]);
            TestSdk.metaData().putString("EXIT_DIALOG_CONFIG", cases[i][1]);
            // Builds a new core per case, so each case's meta-data is read afresh.
            StubChannelSDK channel = channel();
            assertEquals("case " + i, expected[i][0], channel.isHasSwitchAccount());
            assertEquals("case " + i, expected[i][1], channel.need_exit_dialog);
        }
    }

    @Test
    public void packetIdComesFromTheAsset() {
        // The packet id is read with the application context alone, before any init call.
        assertEquals("10086", channel().getPacketID(RuntimeEnvironment.getApplication()));
    }
}
