/*
 * Exercises the home tab of the main activity against the test server. It checks the banner, grid
 * and product list filled from the server, the offline path that falls back to the disk cache or
 * shows a retry view, the unread-message dot for guests and logged-in users, and the
 * handler-driven banner rotation. The static helpers find the home fragment, wait on its list or
 * on the cache, fake the network state and skip update screens. The tab tests in other classes
 * reuse them.
 */
package com.melvavio.app.wallet.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.app.activity.DepositProductDetailActivity;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.MessageListActivity;
import com.melvavio.app.wallet.app.activity.UpdateActivity;
import com.melvavio.app.wallet.bean.DepositProduct;
import com.melvavio.app.wallet.bean.response.GetWalletDataResponse;
import com.melvavio.app.wallet.util.DiskCache;

import java.util.concurrent.Callable;

import retrofit2.Call;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Relies on MainActivity adding its home tab under the tag "home".
     */
    static HomeFragment home(Activity activity) {
        return (HomeFragment) ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("home");
    }

    /**
     * Idles the server and the main looper until the list holds the four products the test server
     * returns.
     */
    static ListView waitForProducts(Activity activity) throws Exception {
        final ListView list = (ListView) home(activity).getView().findViewById(R.id.list_view);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 4;
            }
        });
        return list;
    }

    /**
     * Builds the request from a Retrofit call without executing it, only to get its URL. That URL
     * is the key DiskCache uses, so a non-null read means the response has been stored.
     */
    static void waitForCache(final Call<?> call, final Class<?> type) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DiskCache.getInstance(EBYApplication.getInstance()).read(call.request().url().toString(), type) != null;
            }
        });
    }

    /**
     * An update check may start UpdateActivity at any point, so those intents are dropped and the
     * first other one is returned, or null when the queue runs out.
     */
    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && UpdateActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Returns the previous network so the caller can restore it. Passing null makes the app see no
     * active network, which is how the tests go offline.
     */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) EBYApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return before;
    }

    @Test
    public void showsServerDataAndProductTapOpensDetail() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = waitForProducts(activity);
        HomeFragment home = home(activity);
        assertEquals(3, home.bannerAdapter.getCount());
        assertEquals(6, ((GridView) home.getView().findViewById(R.id.home_grid_view)).getAdapter().getCount());
        // Position 1 is the second row, and the server's second product has id 2, which the detail
        // intent must carry.
        list.performItemClick(null, 1, 0);
        Intent detail = next(activity);
        assertEquals(DepositProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((DepositProduct) detail.getSerializableExtra("deposit_product")).getId());
    }

    @Test
    public void offlineShowsCacheOrErrorViewThatRetries() throws Exception {
        // A fresh install has no disk cache yet.
        ReflectionHelpers.setStaticField(DiskCache.class, "instance", null);
        // The cache is empty and the app is offline, so the only possible outcome is the error
        // view.
        NetworkInfo online = network(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View error = home(activity).getView().findViewById(R.id.network_error_container);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.getVisibility() == View.VISIBLE;
            }
        });
        network(online);
        // Clicking the error view retries the load once the network is restored.
        error.performClick();
        waitForProducts(activity);
        assertEquals(View.GONE, error.getVisibility());
        // The cache must hold the response before going offline again; otherwise the next activity
        // would show the error view instead.
        waitForCache(ApiClient.homeApi.getWalletData(), GetWalletDataResponse.class);
        network(null);
        // A new activity built offline must still reach four products, which can only come from
        // the cache just written.
        waitForProducts(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void unreadDotShowsForLoggedInUserAndOpensMessages() throws Exception {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        View guestDot = home(guest).messageTipTextView;
        // dotVisible is read by reflection because the view exposes no getter for it.
        assertFalse((Boolean) ReflectionHelpers.getField(guestDot, "dotVisible"));
        guestDot.performClick();
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());

        // After login a new MainActivity is built, so the fragment loads again with a token and
        // asks for unread messages.
        TestServer.login("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View dot = home(activity).messageTipTextView;
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ReflectionHelpers.getField(dot, "dotVisible");
            }
        });
        dot.performClick();
        assertEquals(MessageListActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    // Rotation stops while paused, wraps after the last banner and follows a page the user selects.
    @Test
    public void bannerRotation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForProducts(controller.get());
        HomeFragment home = home(controller.get());
        // Message 1 is the rotation step; one is queued once the banners have loaded.
        assertTrue(home.handler.hasMessages(1));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing must remove the queued step, and resuming must queue it again.
        assertFalse(home.handler.hasMessages(1));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.handler.hasMessages(1));
        // idle() runs only messages already due, so the delayed step stays queued and each advance
        // comes from the message sent by hand. With three banners the pages go 0 to 1, 2 and then
        // wrap to 0.
        for (int item : new int[] {1, 2, 0}) {
            home.handler.sendEmptyMessage(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(item, home.mViewPager.getCurrentItem());
        }
        // After the user selects page 2, the next step starts from there and wraps to 0 rather
        // than going back to the old index.
        home.mViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        home.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.mViewPager.getCurrentItem());
    }
}
