/*
 * Robolectric tests for the deposit product detail screen, run against the shared TestServer. Each
 * test launches the activity the way the app does for a product id and waits until productDetail
 * is filled from the server. It then checks the header texts, the rows of the detail adapter and
 * the pages that clicks start. open and text are package-visible so that the list test can follow
 * a tapped row into this screen with them. The server is started once per class, before any
 * activity is built, because opening the activity triggers a request to it.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;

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
public class DepositProductDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Opens the detail as the app does for an id, and waits for the server's detail. */
    static DepositProductDetailActivity open(Intent intent) throws Exception {
        final DepositProductDetailActivity activity =
                Robolectric.buildActivity(DepositProductDetailActivity.class, intent).setup().get();
        // The detail arrives from the server only after setup returns, so the views are read only
        // once productDetail is non-null. Reading them earlier would not show the server's values.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.productDetail != null;
            }
        });
        return activity;
    }

    private static DepositProductDetailActivity openById(int id) throws Exception {
        // Only an id is passed in the extras, not a product object, so the screen has to fetch the
        // product itself.
        return open(new Intent(RuntimeEnvironment.getApplication(), DepositProductDetailActivity.class)
                .putExtras(DepositProductDetailActivity.buildArgsById(id)));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the "arg_content" extra of the next started activity. getNextStartedActivity removes
     * that intent, so each click's page can be checked only once.
     */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getStringExtra("arg_content");
    }

    @Test
    public void showsHeaderDetailRowsAndProjectPage() throws Exception {
        DepositProductDetailActivity activity = openById(2);
        assertEquals("定期理财 90天 第2期", text(activity, R.id.deposit_detail_name));
        assertEquals("7.20", text(activity, R.id.deposit_detail_rate_text_view));
        assertEquals("起息日：购买次日", text(activity, R.id.deposit_detail_interest_accrual_date));
        assertEquals("投资期限：90天", text(activity, R.id.deposit_detail_limit_day));
        assertEquals("已购人数：66人", text(activity, R.id.deposit_detail_buy_count));
        // Four key/value rows come from the server's detail; the first is the minimum investment
        // with its amount in yuan.
        assertEquals(4, activity.adapter.getCount());
        assertEquals("起投金额", activity.adapter.getItem(0).getKey());
        assertEquals("1000元", activity.adapter.getItem(0).getValue());
        assertEquals("http://app.example/h5/product/project?productId=2",
                click(activity, R.id.deposit_detail_project_detail));
    }

    @Test
    public void buyLogsInFirstThenOpensThePurchasePage() throws Exception {
        DepositProductDetailActivity activity = openById(2);
        // The buy page URL is built from the wallet.api.url system property, while the project
        // page above is compared with a literal URL.
        String buyUrl = System.getProperty("wallet.api.url") + "/h5/regular/buy?id=2";
        activity.findViewById(R.id.deposit_detail_buy_text_view).performClick();
        // Without a login, the buy click starts LoginActivity for a result with request code 100
        // instead of opening the page.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);

        // The number is logged in first and only then is RESULT_OK delivered for the login intent.
        // The activity reacts to that result by opening the pending buy page at once.
        TestServer.login("13800000001");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(buyUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("arg_content"));
        // logged in now: buy opens the page without the login screen
        assertEquals(buyUrl, click(activity, R.id.deposit_detail_buy_text_view));
    }

    @Test
    public void withoutProductOrIdShowsTheInvalidTip() throws Exception {
        // No extras at all: neither a product nor an id. The activity reports this with the
        // invalid-id toast.
        Robolectric.buildActivity(DepositProductDetailActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deposit_detail_product_id_invalid),
                ShadowToast.getTextOfLatestToast());
    }
}
