/*
 * Drives the URL router on a bare activity and reads each screen it starts from the activity's
 * shadow. It pins how bridgeapi hosts, an http link's target query, web links and tel: URIs map to
 * screens and intent extras, and which toast a rejected input shows. routed asserts that route
 * answered true and then pops the started intent. A null from routed therefore means the router
 * accepted the URL but started nothing.
 */
package com.melvavio.app.wallet.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.activity.CurrentProductDetailActivity;
import com.melvavio.app.wallet.app.activity.DepositProductDetailActivity;
import com.melvavio.app.wallet.app.activity.DepositProductListActivity;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.SettingsActivity;
import com.melvavio.app.wallet.app.activity.WebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    /**
     * Rebuilt before each test, so started intents and toasts from one test never count in the
     * next.
     */
    private Activity activity;
    private UrlRouter router;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        router = new UrlRouter(activity);
    }

    private Intent routed(String url) {
        // The URL is the assertion message, so a failure names the URL that route refused.
        assertTrue(url, router.route(url));
        return shadowOf(activity).getNextStartedActivity();
    }

    private String screen(String url) {
        return routed(url).getComponent().getClassName();
    }

    @Test
    public void routesToScreens() {
        // Both the home host and an http link with target=home open tab index 0. The default of -1
        // shows the extra is really set, not missing.
        assertEquals(0, routed("bridgeapi://home").getIntExtra("tab_index", -1));
        assertEquals(0, routed("http://app.example/x?target=home").getIntExtra("tab_index", -1));
        Intent more = routed("bridgeapi://more");
        assertEquals(MainActivity.class.getName(), more.getComponent().getClassName());
        // The more host opens the same main screen on tab index 3.
        assertEquals(3, more.getIntExtra("tab_index", -1));
        assertEquals(DepositProductListActivity.class.getName(), screen("bridgeapi://regular"));
        assertEquals(CurrentProductDetailActivity.class.getName(), screen("bridgeapi://current?from=h5"));
        assertEquals(SettingsActivity.class.getName(), screen("bridgeapi://openNaInfo"));
        Intent web = routed("https://www.home.example/h5/a");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web URL is passed on unchanged in arg_content.
        assertEquals("https://www.home.example/h5/a", web.getStringExtra("arg_content"));

        assertFalse(router.route("bridgeapi://unknown"));
        // An unknown bridge host and an empty string both make route answer false. The toast
        // checked comes from the last call, the empty URL.
        assertFalse(router.route(""));
        assertEquals("地址无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void productIdAndPhoneNumber() {
        Intent detail = routed("bridgeapi://regulardetail?id=42");
        assertEquals(DepositProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id query "42" arrives parsed as the int extra product_id.
        assertEquals(42, detail.getIntExtra("product_id", 0));
        // A non-numeric id still makes route answer true, but it starts nothing and shows the
        // invalid-id toast. An empty id likewise starts nothing.
        assertNull(routed("bridgeapi://regulardetail?id=4x"));
        assertEquals("定期产品ID无效", ShadowToast.getTextOfLatestToast());
        assertNull(routed("bridgeapi://regulardetail?id="));

        Intent dial = routed("tel:4008001234");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // type=noTip switches ACTION_DIAL to ACTION_CALL, and the query is left out of the
        // intent's data.
        Intent call = routed("tel:4008001234?type=noTip");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
        // An empty number with noTip starts nothing and shows the empty-number toast.
        assertNull(routed("tel:?type=noTip"));
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
