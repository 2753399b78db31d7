package cn.mibetia.supersdk.example;

import cn.mibetia.supersdk.TestSdk;
import cn.mibetia.supersdk.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the demo game under Robolectric against the stand-in server and prints its answers, with
 * the SDK's log lines. Not part of the default test run: mvn -q test -Dtest=DemoGameRunner
 */
@RunWith(RobolectricTestRunner.class)
public class DemoGameRunner {

    @Test
    public void run() throws Exception {
        // Sends Log output, the SDK's lines included, to stdout.
        ShadowLog.stream = System.out;
        StubServer server = TestSdk.startServer();
        try {
            DemoGameActivity game = Robolectric.buildActivity(DemoGameActivity.class).setup().get();
            // Pay is the last step of the demo's chain, so once a pay line is in, every earlier
            // answer is in too.
            TestSdk.await(() -> game.answers.stream().anyMatch(line -> line.startsWith("pay")));
            System.out.println("==== demo game answers ====");
            game.answers.forEach(System.out::println);
        } finally {
            server.stop();
        }
    }
}
