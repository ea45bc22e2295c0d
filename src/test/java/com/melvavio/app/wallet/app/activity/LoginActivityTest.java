/*
 * Robolectric tests for the login screen: login with an SMS code and then a voice code under a
 * 45-second countdown, password login, checks that reject bad input before any request, and
 * closing the screen. Results are read from TestServer's request log. logSize marks the log
 * position before an action, and logSince and awaitLog look only at lines after that mark, so
 * requests from earlier tests do not count. Each test gets a fresh activity from open(). The log
 * helpers are static so that SettingsActivityTest can reuse them.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.util.PreferenceHelper;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The server accepts this number both for code login and, with "secret123", for password
     * login.
     */
    private static final String MOBILE = "13800000002";

    private LoginActivity login;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void open() {
        // A new activity is built before every test, so the chosen tab and typed fields never
        // carry over between tests.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void codeLoginBySmsThenVoiceCode() throws Exception {
        // The voice code tip stays hidden until the first countdown has run out.
        View voice = login.findViewById(R.id.login_voice_verify_code_tip);
        type(R.id.login_phone_edit_view, MOBILE);
        int from = logSize();
        click(R.id.login_get_verify_code_btn);
        assertFalse(login.verifyCodeButton.isEnabled());
        // The countdown starts at 45 s. 10 s of fake time later it reads 35. After 35 s more the
        // button is enabled again and the voice tip appears.
        assertEquals("45秒后重新获取", login.verifyCodeButton.getText().toString());
        assertEquals(View.GONE, voice.getVisibility());
        awaitLog(from, "verify code for " + MOBILE);
        // The server log line shows which kind of code was requested: type 1 after the button,
        // type 2 after the voice tip.
        assertTrue(logSince(from).contains(", type 1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("35秒后重新获取", login.verifyCodeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertTrue(login.verifyCodeButton.isEnabled());
        assertEquals("重新获取", login.verifyCodeButton.getText().toString());
        assertEquals(View.VISIBLE, voice.getVisibility());

        from = logSize();
        click(R.id.login_voice_verify_code_tip);
        assertFalse(login.verifyCodeButton.isEnabled());
        awaitLog(from, "verify code for " + MOBILE);
        assertTrue(logSince(from).contains(", type 2"));
        // lastVerifyCode reads back the code the server issued for this number, so the login uses
        // a real code.
        type(R.id.login_verify_code_edit_view, TestServer.start().lastVerifyCode(MOBILE));
        click(R.id.login_btn);
        awaitLog(from, "login " + MOBILE);
        assertLoggedIn();
        // After a successful login, the countdown timer has been released and set to null.
        assertNull(login.countDownTimer);
    }

    @Test
    public void passwordLoginSendsCipherTheServerChecks() throws Exception {
        click(R.id.tab_login_password);
        type(R.id.login_phone_edit_view, "13900000000");
        type(R.id.login_password_edit_view, "secret123");
        click(R.id.login_btn);
        // A wrong number fails at the server and shows its error toast. The login button must be
        // enabled again so the user can retry.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(login.loginButton.isEnabled());

        int from = logSize();
        type(R.id.login_phone_edit_view, MOBILE);
        click(R.id.login_btn);
        awaitLog(from, "login " + MOBILE);
        assertLoggedIn();
    }

    @Test
    public void wrongInputsRejectedWithoutServerCall() throws Exception {
        int from = logSize();
        // Only 10 digits, so the number is refused before any code request.
        type(R.id.login_phone_edit_view, "1380000000");
        click(R.id.login_get_verify_code_btn);
        assertRejected("请输入正确的手机号", login.verifyCodeButton);
        type(R.id.login_phone_edit_view, MOBILE);
        click(R.id.login_btn);
        assertRejected("请输入验证码", login.loginButton);
        // With no active network the app refuses before sending anything and shows the network
        // error toast.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.login_get_verify_code_btn);
        assertRejected("网络错误，请检查网络", login.verifyCodeButton);

        click(R.id.tab_login_password);
        // Eleven digits but a leading 2 is still refused, so the phone check looks at more than
        // the length.
        type(R.id.login_phone_edit_view, "23800000002");
        click(R.id.login_btn);
        assertRejected("请输入正确的手机号", login.loginButton);
        type(R.id.login_phone_edit_view, MOBILE);
        click(R.id.login_btn);
        assertRejected("请输入密码", login.loginButton);
        // None of the rejected attempts may have reached a /login/ request at the server.
        assertFalse(logSince(from).contains("/login/"));
    }

    @Test
    public void closeCancels() {
        click(R.id.login_close_btn);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    private void assertRejected(String toast, View button) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertFalse(login.isFinishing());
    }

    /**
     * A successful login finishes the activity with RESULT_OK and leaves a user_token in
     * PreferenceHelper.
     */
    private void assertLoggedIn() throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(PreferenceHelper.getString("user_token"));
    }

    static int logSize() throws IOException {
        return TestServer.start().log().size();
    }

    static String logSince(int from) throws IOException {
        List<String> log = TestServer.start().log();
        // The log is locked while it is copied, because the server may append to it at the same
        // time.
        synchronized (log) {
            return log.subList(from, log.size()).toString();
        }
    }

    /**
     * Polls until the line appears among the log entries after from, so an identical line from an
     * earlier test cannot satisfy it.
     */
    static void awaitLog(final int from, final String line) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return logSince(from).contains(line);
            }
        });
    }
}
