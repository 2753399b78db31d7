/*
 * Drives the SDK through one scripted session from activity callbacks: onCreate starts init, init
 * success starts login, and login success sends a role-login event, enters the game and makes one
 * purchase. Each step waits for the previous listener's success, because each SDK call here needs
 * the state that the call before it sets. Every listener answer goes through answer, which logs it
 * and appends it to the public answers list in arrival order. The remaining lifecycle callbacks
 * forward to the SDK so the channel sees them too.
 */
package cn.mibetia.supersdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.mibetia.supersdk.facade.SuperSdkCore;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperPayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part of using the SDK: init, then login, then role data, the float entry and one
 * purchase. Every answer is logged and kept in order.
 */
public class DemoGameActivity extends Activity {

    private static final String TAG = "DemoGame";
    private final SuperSdkCore sdk = SuperSdkCore.getInstance();
    /**
     * Public so a test can read the flow's outcome afterwards, with entries such as "init
     * success", "login uid ..." and a final line starting with "pay".
     */
    public final List<String> answers = new ArrayList<>();

    private void answer(String line) {
        Log.i(TAG, line);
        answers.add(line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init because the channel is created at the SDK's onCreate; an init without a
        // channel answers NO_CHANNEL.
        sdk.onCreate(this);
        // Arguments are appId, signKey, packetId and debug mode; appId is later sent to the server
        // as appKey and packetId as channelSubId.
        sdk.init(this, new InitInfo("demo-app", "demo-sign-key", "10086", true), new SuperInitListener() {
            @Override
            public void onSuccess() {
                answer("init success");
                // Login starts only after init succeeds, since before that it answers NOT_INIT.
                sdk.login(DemoGameActivity.this, loginListener);
            }

            @Override
            public void onFail(String reason) {
                answer("init failed: " + reason);
            }
        });
    }

    /**
     * Field initializers run when the activity is constructed, so this listener and payListener
     * exist before onCreate's init can reach login.
     */
    private final SuperLoginListener loginListener = new SuperLoginListener() {
        @Override
        public void onLoginSuccess(SuperLogin login) {
            answer("login uid " + login.getUid());
            // dataType 1 marks a role login, here for a level 1 role with empty extra text.
            sdk.collectData(DemoGameActivity.this, new CollectInfo("s1", "Server 1", 1, "role-1", "Hero", 1, ""));
            answer("collectData role login sent");
            sdk.onEnterGame(DemoGameActivity.this);
            // Pay works inside onLoginSuccess because the SDK marks the user logged in before it
            // calls this listener; this asks for 60 of "60 gems" at price 600 on server s1.
            sdk.pay(DemoGameActivity.this, new PayInfo(600, "60 gems", 60, "s1", "demo-order-1"), payListener);
        }

        @Override
        public void onLoginFail(String reason) {
            answer("login failed: " + reason);
        }
    };

    private final SuperPayListener payListener = new SuperPayListener() {
        @Override
        public void onSuccess(String orderId) {
            // orderId is the server's order id as text, not the game's "demo-order-1".
            answer("pay success, order " + orderId);
        }

        @Override
        public void onFail(String reason) {
            answer("pay failed: " + reason);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK hears leaving and destroy before super.onDestroy, the reverse of the other
        // callbacks, which call super first.
        sdk.onLeaveGame(this);
        sdk.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdk.onWindowFocusChanged(hasFocus);
    }
}
