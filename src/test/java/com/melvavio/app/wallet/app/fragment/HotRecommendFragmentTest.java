/*
 * Checks the hot-recommend tab of the main activity. Once data arrives, the tab shows a two-page
 * pager of finance and car-insurance lists whose radio tabs and pages follow each other. Offline,
 * it shows a retry view or falls back to the disk cache. open switches tabs and finds the
 * fragment, and waitForPages idles until the pager has both pages. The network and cache helpers
 * come from HomeFragmentTest, so the offline steps match the home tab's test.
 */
package com.melvavio.app.wallet.app.fragment;

import static com.melvavio.app.wallet.app.fragment.HomeFragmentTest.network;
import static com.melvavio.app.wallet.app.fragment.HomeFragmentTest.waitForCache;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.adapter.banner.FragmentTabAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.bean.response.GetHotRecommendInfoResponse;
import com.melvavio.app.wallet.util.DiskCache;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HotRecommendFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The radio click only queues the fragment transaction; idling the main looper commits it
     * before the tag lookup.
     */
    private static HotRecommendFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.radio_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (HotRecommendFragment) activity.getSupportFragmentManager().findFragmentByTag("hotRecommend");
    }

    /**
     * Once the count reaches two, one more idle lets pending fragment work run so that the child
     * fragments have views before their lists are read.
     */
    private static FragmentTabAdapter waitForPages(final HotRecommendFragment hot) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.viewPager.getAdapter().getCount() == 2;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentTabAdapter) hot.viewPager.getAdapter();
    }

    @Test
    public void twoPagesInPagerWithTabs() throws Exception {
        HotRecommendFragment hot = open();
        FragmentTabAdapter pages = waitForPages(hot);
        // Each list has its header row: 4 finance products, 3 car insurances.
        assertEquals(5, ((RecommendFinanceFragment) pages.getFragment(0)).listView.getAdapter().getCount());
        assertEquals(4, ((RecommendCarInsuranceFragment) pages.getFragment(1)).listView.getAdapter().getCount());
        // Tab and pager stay in step both ways: the right tab moves the pager to page 1, and
        // paging back to 0 checks the left tab.
        hot.getView().findViewById(R.id.right_tab).performClick();
        assertEquals(1, hot.viewPager.getCurrentItem());
        hot.viewPager.setCurrentItem(0);
        assertEquals(R.id.left_tab, hot.tabGroup.getCheckedRadioButtonId());
    }

    @Test
    public void offlineShowsCacheOrErrorViewThatRetries() throws Exception {
        // A fresh install has no disk cache yet.
        ReflectionHelpers.setStaticField(DiskCache.class, "instance", null);
        // Starts offline with the cache singleton cleared, so the error view must appear first.
        NetworkInfo online = network(null);
        final HotRecommendFragment hot = open();
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.networkErrorContainer.getVisibility() == View.VISIBLE;
            }
        });
        network(online);
        hot.networkErrorContainer.performClick();
        waitForPages(hot);
        assertEquals(View.GONE, hot.networkErrorContainer.getVisibility());
        // The offline open after this can only fill both pages from the cache once the response is
        // stored there.
        waitForCache(ApiClient.homeApi.getHotRecommendInfo(), GetHotRecommendInfoResponse.class);
        network(null);
        waitForPages(open());
    }
}
