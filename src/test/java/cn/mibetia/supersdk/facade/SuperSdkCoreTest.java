package cn.mibetia.supersdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import cn.mibetia.supersdk.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuperSdkCoreTest {

    @Test
    public void onCreateLoadsTheChannelAndLifecycleCallsReachIt() {
        SuperSdkCore core = TestSdk.newCore();
        Activity activity = TestSdk.activity();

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
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent",
                "onActivityResult:7", "onWindowFocusChanged:true", "onDestroy"), TestSdk.channel().calls);
    }
}
