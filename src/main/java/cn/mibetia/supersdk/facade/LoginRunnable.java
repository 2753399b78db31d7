/*
 * Defers a login request by capturing the core, activity and listener, then handing them to the
 * package-private SuperSdkCore.doLogin when run() executes.
 */
package cn.mibetia.supersdk.facade;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperLoginListener;

class LoginRunnable implements Runnable {
    final SuperSdkCore core;
    final Activity activity;
    final SuperLoginListener listener;

    LoginRunnable(SuperSdkCore c, Activity a, SuperLoginListener l) {
        core = c;
        activity = a;
        listener = l;
    }

    @Override
    public void run() {
        core.doLogin(activity, listener);
    }
}
