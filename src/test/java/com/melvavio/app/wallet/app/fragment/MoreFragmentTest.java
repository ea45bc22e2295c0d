/*
 * Walks through the "more" tab of the main activity. A guest is sent to login, and after logging
 * in on the server and resuming the activity, the tab loads the user header and four rows. The
 * header rows then open settings and the phone dialer. Started activities are read through
 * started(), which skips intents the tab does not care about, such as an update screen.
 */
package com.melvavio.app.wallet.app.fragment;

import static com.melvavio.app.wallet.app.fragment.MyPropertyFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.SettingsActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void loginFirstThenInfoAndRows() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.radio_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final MoreFragment fragment = (MoreFragment) main.get().getSupportFragmentManager().findFragmentByTag("more");
        assertNotNull(started(LoginActivity.class));

        TestServer.login("13800000001");
        // Pausing and resuming makes the fragment reload now that the server has a logged-in user;
        // the wait ends when the row adapter holds four entries.
        main.pause().resume();
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.adapter.getCount() == 4;
            }
        });
        assertEquals("王小明", fragment.headerHelper.userName.getText().toString());
        assertEquals("13800000001", fragment.headerHelper.userPhone.getText().toString());
        assertEquals("帮助中心", fragment.adapter.getItem(1).getTitle());

        fragment.rootView.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置", started(SettingsActivity.class).getStringExtra("arg_title"));
        fragment.rootView.findViewById(R.id.service_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialer intent is matched by its action, since it names no component class.
        assertEquals(Uri.parse("tel:4000000000"), started(Intent.ACTION_DIAL).getData());
    }
}
