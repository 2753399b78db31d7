/*
 * Shared helpers that give each test a fresh SuperSdkCore, the StubChannelSDK it loaded, a started
 * Robolectric activity, the demo game's editable meta-data and a StubServer on the configured
 * port. Result and Answers record what server calls and SDK listeners answer. await is how every
 * test waits for those answers: it runs the main looper's pending tasks, checks a condition and
 * sleeps 10 ms between checks.
 */
package cn.mibetia.supersdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.channel.StubChannelSDK;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.facade.SuperSdkCore;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindListener;
import cn.mibetia.supersdk.open.SuperShareListener;
import cn.mibetia.supersdk.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the SDK as the demo game does, on a new core each test, and waits for answers that come
 * back through the main looper.
 */
public final class TestSdk {

    /**
     * Nulls the static field instance by reflection so getInstance builds a new core rather than
     * returning the one an earlier test left with its delegate and flags. The session and log tag
     * are cleared next, and onCreate with the application is where the channel named in the
     * meta-data gets loaded. SuperSdkCoreTest sees a null delegate once CHANNEL_CONFIG is removed.
     */
    public static SuperSdkCore newCore() {
        ReflectionHelpers.setStaticField(SuperSdkCore.class, "instance", null);
        SuperSdkCore core = SuperSdkCore.getInstance();
        core.clearSession();
        core.setSdkTag(null);
        core.onCreate(RuntimeEnvironment.getApplication());
        return core;
    }

    /**
     * Casts the current core's delegate. With no channel configured the delegate is null and so is
     * the result, while a channel of any other class throws ClassCastException.
     */
    public static StubChannelSDK channel() {
        return (StubChannelSDK) SuperSdkCore.getInstance().getDelegate();
    }

    /**
     * setup() drives the activity through create, start, postCreate, resume and visible, so it has
     * a content view the float-button test can look into.
     */
    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The demo game's meta-data, which a test may change before onCreate reads it. */
    public static Bundle metaData() {
        // Later reads of the meta-data see edits made to this bundle, and the tests that put or
        // remove keys rely on that.
        String name = RuntimeEnvironment.getApplication().getPackageName();
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.metaData;
    }

    /** The stand-in server on the port of the demo game's SERVER_URL_CONFIG. */
    public static StubServer startServer() throws IOException {
        // URI.create throws NullPointerException when SERVER_URL_CONFIG is absent. getPort gives
        // -1 when the URL names no port, so the setting needs an explicit port for the server to
        // listen where the SDK calls.
        return StubServer.start(URI.create(metaData().getString("SERVER_URL_CONFIG")).getPort());
    }

    /** Keeps what a server call answers. */
    public static class Result<T> implements ResultCallback<T> {
        /**
         * Either callback sets done, so await ends on success and failure alike. After an error,
         * data stays null and error reads as code, a space, then the message: onError(401, msg)
         * gives "401 " followed by msg.
         */
        public T data;
        public String error;
        public boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            error = errorCode + " " + errorMsg;
            done = true;
        }

        /**
         * Returns this so a test can write result.await().data in one expression.
         */
        public Result<T> await() {
            TestSdk.await(() -> done);
            return this;
        }
    }

    /** Keeps every answer of the SDK's listeners as a line of text. */
    public static class Answers implements SuperInitListener, SuperLoginListener, SuperLogoutListener, SuperPayListener,
            SuperShareListener, SuperNearbyUserListener, SuperRoleBindListener, SuperCheckBindValidListener,
            SuperQueryRoleBindDataListener, SuperUnionLoginListener {
        /**
         * One object serves every listener type the tests pass, so answers from different calls
         * land in one ordered list.
         */
        public final List<String> lines = new ArrayList<>();
        public SuperLogin login;

        public void onSuccess() {
            lines.add("success");
        }

        public void onSuccess(String value) {
            lines.add("success " + value);
        }

        public void onSuccess(boolean valid) {
            lines.add("success " + valid);
        }

        /**
         * Keeps the whole SuperLogin so tests can read its token, while the line carries only its
         * uid.
         */
        public void onSuccess(SuperLogin login) {
            this.login = login;
            lines.add("login " + login.getUid());
        }

        /**
         * The union-login callbacks reuse the plain ones, so both kinds of login give lines of the
         * same form.
         */
        public void onLoginSuccess(SuperLogin login) {
            onSuccess(login);
        }

        public void onFail(String reason) {
            lines.add("fail " + reason);
        }

        public void onLoginFail(String reason) {
            onFail(reason);
        }

        /** The next answer, once it has come. */
        public String next() {
            // Lines are taken from the front, so next gives answers in arrival order and consumes
            // each one. A test reading lines directly sees only what next has not taken.
            TestSdk.await(() -> !lines.isEmpty());
            return lines.remove(0);
        }
    }

    /**
     * Each round first idles the main looper, running every task queued on it, then checks, and
     * only then sleeps. An answer already queued therefore ends the wait without sleeping. 1000
     * rounds of 10 ms give about 10 s, plus the time the idles take, before the test fails.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test at once instead of letting the loop carry on.
                throw new AssertionError(e);
            }
        }
        fail("no answer in 10 s");
    }
}
