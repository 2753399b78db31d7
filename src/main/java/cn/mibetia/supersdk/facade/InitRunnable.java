/*
 * Defers an init request: the constructor captures the core, activity, init info and listener, and
 * run() passes them to the package-private SuperSdkCore.doInit.
 */
package cn.mibetia.supersdk.facade;

import android.app.Activity;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SuperInitListener;

class InitRunnable implements Runnable {
    final SuperSdkCore core;
    final Activity activity;
    final InitInfo info;
    final SuperInitListener listener;

    InitRunnable(SuperSdkCore c, Activity a, InitInfo i, SuperInitListener l) {
        core = c;
        activity = a;
        info = i;
        listener = l;
    }

    @Override
    public void run() {
        core.doInit(activity, info, listener);
    }
}
