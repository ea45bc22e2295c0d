/*
 * Tests the property tab of the main activity for a guest, a logged-in user and a rejected token.
 * Each test builds one main activity on the first openTab call and reuses it for the rest of that
 * test, so later tab switches act on the same screen. started() drains the app's queue of started
 * activities until one matches, and MoreFragmentTest uses it as well. The scan test writes a QR
 * image to a file that the scanner is pointed at through a system property, then hands the
 * scanner's result back to the main activity.
 */
package com.melvavio.app.wallet.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.RadioGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.ScanActivity;
import com.melvavio.app.wallet.app.activity.WebActivity;
import com.melvavio.app.wallet.util.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPropertyFragmentTest {

    /**
     * JUnit creates a new instance for each test, so this controller lives for one test only.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void loginFirstThenAssetsAndRows() throws Exception {
        openTab();
        assertNotNull(started(LoginActivity.class));
        // The user returns from login without logging in; after a short idle the tab group must be
        // back on the first tab.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("declined login goes home", R.id.radio_1,
                ((RadioGroup) main.get().findViewById(R.id.radio_group)).getCheckedRadioButtonId());

        TestServer.login("13800000001");
        final MyPropertyFragment fragment = openTab();
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.bannerAdapter.getCount() == 3;
            }
        });
        HeaderViewHelper header = fragment.headerViewHelper;
        // Amounts are shown with thousands separators and two decimals, as the server's figures
        // appear in the header.
        assertEquals("5,860.32", header.currentPropertyTextView.getText().toString());
        assertEquals("20,000.00", header.depositPropertyTextView.getText().toString());
        assertEquals("3.26", header.yesterdayProfitTextView.getText().toString());
        assertEquals("累计收益：1,268.40元", header.grandProfit.getText().toString());
        assertEquals("交易明细", fragment.bannerAdapter.getItem(0).getTitle());

        // rows and pages are parallel arrays: clicking rows[i] must open the web page whose path
        // is pages[i].
        int[] rows = {R.id.current_property_container, R.id.yesterday_profit_text_view, R.id.grand_profit,
                R.id.deposit_property_container, R.id.trade_detail_text_view};
        String[] pages = {"my/current", "my/profit/yesterday", "my/profit/total", "my/regularlyNew", "my/bill/list"};
        for (int i = 0; i < rows.length; i++) {
            fragment.rootView.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://wallet.example/h5/" + pages[i],
                    started(WebActivity.class).getStringExtra("arg_content"));
        }
    }

    @Test
    public void scanResultOpensInWebPage() throws Exception {
        String url = "http://wallet.example/h5/scan?code=42";
        // Encodes the URL as a 240 by 240 QR matrix and paints each module black or white into a
        // bitmap, then saves it as a PNG so the scanner has a real image to decode.
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File frame = File.createTempFile("scan", ".png");
        frame.deleteOnExit();
        FileOutputStream out = new FileOutputStream(frame);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        TestServer.login("13800000001");
        MyPropertyFragment fragment = openTab();
        fragment.rootView.findViewById(R.id.scan_button).performClick();
        Intent scan = started(ScanActivity.class);
        // The property is set only after the scan intent is captured and before the scanner is
        // built, and it is cleared in finally so that no other test's scanner reads this file.
        System.setProperty("wallet.scan.image", frame.getPath());
        try {
            Activity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
            assertTrue(scanner.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            Intent result = shadowOf(scanner).getResultIntent();
            assertEquals(url, result.getStringExtra("SCAN_RESULT"));
            // Hands the scanner's result to the main activity as if the started activity had
            // returned, which must open a web page for the scanned URL.
            shadowOf(main.get()).receiveResult(scan, Activity.RESULT_OK, result);
        } finally {
            System.clearProperty("wallet.scan.image");
        }
        assertEquals(url, started(WebActivity.class).getStringExtra("arg_content"));
    }

    @Test
    public void staleTokenForcesLogout() throws Exception {
        // The server does not know this token, so the tab's request fails as logged out; the wait
        // ends when the app has removed the stored token.
        PreferenceHelper.putString("user_token", "stale");
        openTab();
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferenceHelper.getString("user_token") == null;
            }
        });
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(LoginActivity.class));
    }

    /**
     * The radio click only queues the tab switch; idling commits it so the fragment lookup by tag
     * finds it.
     */
    private MyPropertyFragment openTab() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        main.get().findViewById(R.id.radio_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyPropertyFragment) main.get().getSupportFragmentManager().findFragmentByTag("myProperty");
    }

    /** The next activity started of that class (or with that action), skipping others (the update check starts one). */
    public static Intent started(Class<?> type) {
        return started(type.getName());
    }

    /**
     * A match is an intent whose action equals the argument or whose component class name does.
     * The null check lets action-only intents pass to the next one. Every intent read before a
     * match is removed from the queue, and null comes back when the queue is empty.
     */
    public static Intent started(String classOrAction) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (classOrAction.equals(intent.getAction()) || intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(classOrAction)) {
                return intent;
            }
        }
        return null;
    }
}
