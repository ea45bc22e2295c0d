/*
 * Drives the launcher activity under Robolectric to check its two start-up paths and the device
 * calls it makes to the test server. On a first run the guide pager stays open until its start
 * button is pressed. On a later run a timed step opens the main screen, and pressing back before
 * it fires cancels it. The helpers read the server's request log, so the server is started once
 * for the class and each log check waits for a count of matching lines rather than for an exact
 * line.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.CookieManager;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.util.PreferenceHelper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Resolves the intent the package manager would use to launch the app, so the test also checks
     * that the manifest makes SplashActivity the launcher, then takes it through create, start and
     * resume with setup().
     */
    private static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Counts matching lines, not occurrences, so a line holding the text twice counts once. It
     * calls start() again only to reach the server's log.
     */
    private static int logCount(String text) throws Exception {
        List<String> log = TestServer.start().log();
        int count = 0;
        // Iterates under the list's own monitor, so the loop is guarded against appends made while
        // holding that lock.
        synchronized (log) {
            for (String line : log) {
                count += line.contains(text) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Uses at least count rather than exactly count, because lines logged by earlier tests in the
     * same server log also match.
     */
    private static void waitForLog(final String text, final int count) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return logCount(text) >= count;
            }
        });
    }

    @Test
    public void firstRunShowsGuideWhoseStartOpensMain() {
        SplashActivity activity = launch();
        // Three seconds is past the later-run timeline, which fires near two seconds, so no start
        // here shows the guide is waiting for input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.splash_view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        // Page index 2 is the third of the four pages and must hide the start button; only the
        // last page, index 3, shows it.
        View third = (View) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals(View.GONE, third.findViewById(R.id.guide_btn_start).getVisibility());
        View start = ((View) pager.getAdapter().instantiateItem(pager, 3)).findViewById(R.id.guide_btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunOpensMainAfterTimeline() {
        // The first launch uses up the first run, so the second launch takes the timed path with
        // the pager hidden.
        launch();
        SplashActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.splash_view_pager).getVisibility());
        // At 1900 ms nothing has started but at 2100 ms the main screen has, so the timeline fires
        // between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringLaterRunTimelineOpensNothing() {
        launch();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.get().onBackPressed();
        // The activity is torn down before the timeline would fire; the extra three seconds of
        // idling prove that no pending step still starts an activity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void deviceActivationReachesServer() throws Exception {
        waitForLog("device activate " + EBYApplication.getInstance().getDeviceInfo().getDeviceId(), 1);
    }

    // The push id is reported on an upgrade from version 7, and when a first run takes the site's token cookie.
    @Test
    public void upgradeOrCookieTokenReportsPushId() throws Exception {
        // Registrations already logged by other tests are counted first, so each wait below checks
        // for one new line.
        int before = logCount("device register ");
        // A stored old version code of 7 makes this launch count as an upgrade, which shows the
        // guide pager and sends one registration.
        PreferenceHelper.put("old_version_code", 7);
        assertEquals(View.VISIBLE, launch().findViewById(R.id.splash_view_pager).getVisibility());
        waitForLog("device register ", before + 1);
        // The key is removed so that the second launch is not an upgrade, and its registration can
        // only come from the cookie token.
        PreferenceHelper.remove("old_version_code");
        CookieManager.getInstance().setCookie("http://app.example", "t=token42");
        launch();
        assertEquals("token42", PreferenceHelper.getString("user_token"));
        waitForLog("device register ", before + 2);
    }
}
