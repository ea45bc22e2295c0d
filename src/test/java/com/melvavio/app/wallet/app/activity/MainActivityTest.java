/*
 * Robolectric tests for the main screen. Its radio group swaps four tab fragments in
 * fragment_container, and a route delivered as a new intent brings the running instance to a tab.
 * The back key opens an exit dialog, the startup update check launches UpdateActivity, whose
 * buttons depend on whether the update is forced, and leaving the login-only tab without logging
 * in falls back to a safe tab. shown() idles the main looper before looking up the fragment,
 * because fragment transactions are committed later on that looper.
 */
package com.melvavio.app.wallet.app.activity;

import static com.melvavio.app.wallet.app.fragment.MyPropertyFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.fragment.HomeFragment;
import com.melvavio.app.wallet.app.fragment.HotRecommendFragment;
import com.melvavio.app.wallet.app.fragment.MoreFragment;
import com.melvavio.app.wallet.app.fragment.MyPropertyFragment;
import com.melvavio.app.wallet.bean.UpdateInfo;
import com.melvavio.app.wallet.bridge.UrlRouter;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Idles first so that a pending fragment transaction has been committed before the container
     * is read.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void radioGroupSwitchesFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        // The order starts at radio_2 and ends at radio_1, so every click changes the tab,
        // including the return to home.
        int[] radios = {R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_1};
        Class<?>[] tabs = {HotRecommendFragment.class, MyPropertyFragment.class, MoreFragment.class,
                HomeFragment.class};
        for (int i = 0; i < radios.length; i++) {
            activity.findViewById(radios[i]).performClick();
            Fragment fragment = shown(activity);
            assertEquals(tabs[i], fragment.getClass());
            assertTrue(fragment.isVisible());
        }
    }

    // Routes and logout bring the one running main screen (single task) to their tab.
    @Test
    public void moreRouteSwitchesRunningMainScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The router accepts the more route. The intent it starts is then handed to the running
        // activity as a new intent, which must select the More tab.
        assertTrue(new UrlRouter(activity).route("bridgeapi://more"));
        controller.newIntent(started(MainActivity.class));
        assertTrue(shown(activity) instanceof MoreFragment);
        // The manifest's singleTask launch mode is what makes a device deliver such an intent to
        // the running screen instead of creating a second one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
    }

    @Test
    public void backOpensExitDialogWhoseOkFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // The back key does not finish the activity directly. It shows the dialog tagged
        // "ExitDialog", and only that dialog's OK button finishes.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(activity.isFinishing());
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckOpensUpdateWhoseOkOpensDownload() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check runs against the server at startup, so the test waits until any
        // activity has been started.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertEquals("发现新版本 3.2.0", ((TextView) activity.findViewById(R.id.message_title)).getText().toString());
        // For an update that is not forced, cancel stays enabled.
        assertTrue(activity.findViewById(R.id.btn_cancel).isEnabled());
        activity.findViewById(R.id.btn_ok).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        // OK starts an ACTION_VIEW intent for the apk URL, and cancel then closes the screen.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/files/wallet-3.2.0.apk"));
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeLeft() {
        UpdateInfo info = new UpdateInfo();
        // An update force value of 1 makes the update forced. Cancel is disabled and back is
        // ignored, so the user cannot leave the screen.
        info.setUpdateForce(1);
        Intent intent = new Intent().putExtra("arg_update_info", info);
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertFalse(activity.findViewById(R.id.btn_cancel).isEnabled());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    // A canceled login returns to the tab before, unless that was none or another login tab.
    @Test
    public void loginCanceledReturnsToSafeTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Each pair is {tab before, tab expected after returning}: radio_1 gives radio_1, radio_2
        // gives radio_2, and radio_4 falls back to radio_1.
        int[][] cases = {{R.id.radio_1, R.id.radio_1}, {R.id.radio_2, R.id.radio_2}, {R.id.radio_4, R.id.radio_1}};
        for (int[] c : cases) {
            activity.findViewById(c[0]).performClick();
            // radio_3 is the tab that needs a login. pause and resume then stand for coming back
            // from the login screen without logging in.
            activity.findViewById(R.id.radio_3).performClick();
            shown(activity);
            controller.pause().resume();
            // 100 ms of fake time lets the tab change posted on resume run before the checked
            // radio is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(c[1], activity.radioGroup.getCheckedRadioButtonId());
        }
    }
}
