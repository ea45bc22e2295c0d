/*
 * Drives the app end to end under Robolectric against the stub server. @BeforeClass starts the
 * server so the API URL property is set before any app class reads it. The test then launches
 * twice and waits for the activation request to reach the server's log. Each launch resolves the
 * launcher intent, builds the activity through its full lifecycle and follows the one activity it
 * started, if there is one.
 */
package com.melvavio.app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part only. It starts the stub server, points the app at it, launches
 * the manifest's launcher activity twice (a first run, then a later one), lets the splash timeline
 * run and prints the screen each launch reaches and what the server logged.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        System.out.println("first launch: " + launch());
        System.out.println("second launch: " + launch());
        // The activation request may still be in flight after both launches, so the looper is
        // pumped until the request shows in the log, failing after 10 s.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return TestServer.start().log().toString().contains("/wallet/device/activate");
            }
        });
        System.out.println("server log:");
        for (String line : TestServer.start().log()) {
            System.out.println("  " + line);
        }
    }

    private static String launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launcher);
        // Three seconds of main-looper time let the splash's delayed posts run, so a launch that
        // navigates has started its next activity by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // No started activity means the launcher screen stayed on its guide pager, whose page
        // count is reported instead.
        if (next == null) {
            ViewPager guide = (ViewPager) activity.findViewById(R.id.splash_view_pager);
            return activity.getClass().getSimpleName() + " showing the guide, "
                    + guide.getAdapter().getCount() + " pages";
        }
        return start(next).getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Only explicit intents work here, because the activity class is loaded by the component's
        // class name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
