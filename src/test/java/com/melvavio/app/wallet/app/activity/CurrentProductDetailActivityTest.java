/*
 * Opens the current-product screen against the stub server and checks the loaded figures, chart
 * and banners, chart drawing under a comma locale, the login-then-buy flow, the link targets and
 * the offline fallback to cached data. open waits until the rate text shows the server's value,
 * which marks the load as done. click and clickAndGetUrl perform a click, run the looper and
 * return the activity that the click started.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.bean.RatePair;
import com.melvavio.app.wallet.bean.response.GetCurrentProductResponse;
import com.melvavio.app.wallet.util.DiskCache;
import com.melvavio.app.wallet.view.ChartView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrentProductDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static CurrentProductDetailActivity open() throws Exception {
        final CurrentProductDetailActivity activity =
                Robolectric.buildActivity(CurrentProductDetailActivity.class).setup().get();
        // The answer arrives on another thread, so the looper is pumped until the rate field holds
        // the stub value.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3.15".equals(activity.currentRate.getText().toString());
            }
        });
        return activity;
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        // A click may post work to the looper, so idling first makes the started activity visible
        // to getNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String clickAndGetUrl(Activity activity, View view) {
        // If the click started nothing, this throws a NullPointerException, which fails the
        // calling test.
        return click(activity, view).getStringExtra("arg_content");
    }

    @Test
    public void showsRateProfitChartAndBanners() throws Exception {
        CurrentProductDetailActivity activity = open();
        assertEquals("0.8768", activity.currentWanProfit.getText().toString());
        // ChartView keeps its points in a private field with no getter, so the test reads it by
        // reflection.
        Field data = ChartView.class.getDeclaredField("data");
        data.setAccessible(true);
        List<?> points = (List<?>) data.get(activity.chartView);
        assertEquals(7, points.size());
        // The points keep their order, so index 6 is the last of the seven.
        assertEquals("06-07", ((RatePair) points.get(6)).getTitle());
        assertEquals(2, activity.bannerPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.pagerIndicator.getVisibility());
    }

    @Test
    public void chartDrawsWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale formats numbers with a comma decimal separator. The test passes if
        // drawing does not throw, and the finally block restores the locale for the other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            open().chartView.draw(new Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void buyLogsInFirstThenOpensThePurchasePage() throws Exception {
        CurrentProductDetailActivity activity = open();
        activity.buyTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A logged-out buy asks for login with request code 100 instead of opening the purchase
        // page.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);

        // The token is stored before the result is delivered, so the activity sees a logged-in
        // user when it handles RESULT_OK.
        TestServer.login("13800000001");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("http://app.example/h5/buy/demand?action=open&direction=right",
                shadowOf(activity).getNextStartedActivity().getStringExtra("arg_content"));
        // logged in now: buy opens the product's own page
        assertEquals(System.getProperty("wallet.api.url") + "/h5/current/buy",
                clickAndGetUrl(activity, activity.buyTextView));
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        CurrentProductDetailActivity activity = open();
        assertEquals("http://app.example/h5/profit_rate_actual", clickAndGetUrl(activity, activity.chartView));
        assertEquals("http://app.example/h5/profit_rate_actual",
                clickAndGetUrl(activity, activity.todayProfitContainer));
        assertEquals("http://app.example/h5/profit", clickAndGetUrl(activity, activity.yesterdayWanProfitContainer));
        // increaseProfit opens the product list rather than a web page, and passes its title as
        // arg_title.
        Intent list = click(activity, activity.increaseProfit);
        assertEquals(DepositProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("定期理财", list.getStringExtra("arg_title"));
    }

    @Test
    public void offlineShowsTheLastGoodLoad() throws Exception {
        open();
        final String url = System.getProperty("wallet.api.url") + "/common/xoaMakeMoneyBiz/getCurrentInfoV3";
        // The cache entry is keyed by the request URL and may be written after the screen shows,
        // so the test waits for it before going offline.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DiskCache.getInstance(RuntimeEnvironment.getApplication())
                        .read(url, GetCurrentProductResponse.class) != null;
            }
        });
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network sends the second open down the offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        // the tip shows only on the offline path, which reads the cache
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error_tip),
                ShadowToast.getTextOfLatestToast());
    }
}
