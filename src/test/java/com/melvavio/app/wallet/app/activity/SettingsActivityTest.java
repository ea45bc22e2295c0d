/*
 * Robolectric tests for the settings screen and its password sub-screen. Each entry opens
 * WebActivity with a fixed URL and title. The password pages open the login screen until a user is
 * logged in. Logout clears the token in the app and at the server, then returns to the main screen
 * at tab 0. Launched intents are picked up with started(), and the server log is checked with the
 * LoginActivityTest helpers.
 */
package com.melvavio.app.wallet.app.activity;

import static com.melvavio.app.wallet.app.activity.LoginActivityTest.awaitLog;
import static com.melvavio.app.wallet.app.activity.LoginActivityTest.logSize;
import static com.melvavio.app.wallet.app.fragment.MyPropertyFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.util.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void passwordPagesNeedLogin() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_password_text_view).performClick();
        // The settings click only starts SettingsPasswordActivity, so the test builds that screen
        // from the intent it started.
        ActivityController<SettingsPasswordActivity> controller = Robolectric.buildActivity(
                SettingsPasswordActivity.class, started(SettingsPasswordActivity.class)).setup();
        SettingsPasswordActivity passwords = controller.get();
        assertEquals("密码设置", ((TextView) passwords.findViewById(R.id.header_title_text_view)).getText().toString());
        assertEquals("设置", ((TextView) passwords.findViewById(R.id.header_back_text_view)).getText().toString());
        // No one is logged in yet, so the pay password entry opens LoginActivity instead of its
        // page.
        passwords.findViewById(R.id.pay_password_settings_text_view).performClick();
        assertNotNull(started(LoginActivity.class));

        TestServer.login("13800000001");
        // pause and resume stand for coming back from the login screen before the same entry is
        // clicked again.
        controller.pause().resume();
        passwords.findViewById(R.id.pay_password_settings_text_view).performClick();
        Intent page = started(WebActivity.class);
        assertEquals("https://app.example/h5/pay/modify_password?action=open&direction=right",
                page.getStringExtra("arg_content"));
        assertEquals("支付密码", page.getStringExtra("arg_title"));
        passwords.findViewById(R.id.login_password_settings_text_view).performClick();
        assertEquals("https://app.example/h5/login/getCode", started(WebActivity.class).getStringExtra("arg_content"));
    }

    @Test
    public void aboutPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_about_text_view).performClick();
        Intent page = started(WebActivity.class);
        assertEquals("http://app.example/html/about?action=open&direction=right", page.getStringExtra("arg_content"));
        assertEquals("关于我们", page.getStringExtra("arg_title"));
    }

    @Test
    public void logoutClearsTokenAtServerAndApp() throws Exception {
        TestServer.login("13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The log position is marked before logout, so only this logout line can satisfy the wait
        // below.
        int from = logSize();
        settings.findViewById(R.id.settings_logout_text_view).performClick();
        // The token is already cleared, and the screen finishing, right after the click. The
        // server's logout line may appear in the log later.
        assertNull(PreferenceHelper.getString("user_token"));
        assertTrue(settings.isFinishing());
        // The default of -1 tells a missing extra apart from tab 0.
        assertEquals(0, started(MainActivity.class).getIntExtra("tab_index", -1));
        awaitLog(from, "logout 13800000001");
    }
}
