/*
 * Robolectric test for the paged deposit product list, run against TestServer. It drives the first
 * load, scroll-to-end paging and pull-to-refresh. It checks that each load gives consecutive
 * product ids: 1–10, then 1–20, then 1–25, with hasMore cleared at the end. It also checks that a
 * refresh starts again from the first page and that tapping a row opens the detail screen. settle
 * is the main-looper pump this test and the message list test share, because the pull frame's
 * animation keeps posting work.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import in.srain.cube.views.ptr.PtrFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class DepositProductListActivityTest {

    /**
     * Set by the test method so that awaitIds and scrollToEnd can reach the views and the adapter.
     */
    private DepositProductListActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Runs the main looper task by task with the clock moving on (the pull frame's scroller reposts
     * itself until the clock passes its end, so a plain idle() would never return), until the
     * condition holds, the frame is not refreshing and no task is due.
     */
    static void settle(PtrFrameLayout frame, Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop goes on while the condition is false, the frame is still refreshing, or tasks
        // are still queued. Two counters bound it: at most 2000 idle waits of 5 ms (about 10 s)
        // and 100000 tasks.
        for (int waits = 0, tasks = 0; !condition.call() || frame.isRefreshing() || !looper.isIdle(); ) {
            // An idle looper means nothing is due yet. The real sleep gives background network
            // threads time to deliver, and moving the fake clock lets delayed posts become due.
            if (looper.isIdle()) {
                assertTrue("condition not met in 10 s", ++waits < 2000);
                Thread.sleep(5);
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            } else {
                assertTrue("condition not met in 100000 tasks", ++tasks < 100000);
                // One task at a time, each followed by 1 ms of clock time, so the self-reposting
                // scroller eventually passes its end time.
                looper.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
        }
    }

    private void awaitIds(final int first, final int last) throws Exception {
        settle(activity.ptrClassicFrameLayout, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // loading must be false so that no page request is still in flight. The count must
                // match the range: for 1..20 that is 20 - 1 + 1 = 20 rows.
                return !activity.loading && activity.adapter.getCount() == last - first + 1;
            }
        });
        // Ids must run consecutively from first, so a page appended twice or skipped makes this
        // loop fail.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            assertEquals(first + i, activity.adapter.getItem(i).getId());
        }
    }

    private void scrollToEnd() throws Exception {
        final ListView list = activity.depositListView;
        // setSelection only asks for the last row. settle waits until layout has actually made it
        // visible, and then the idle scroll state is reported by hand, which is what makes the
        // activity load the next page.
        list.setSelection(list.getCount() - 1);
        settle(activity.ptrClassicFrameLayout, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getLastVisiblePosition() == list.getCount() - 1;
            }
        });
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void refreshReplacesScrollAppendsAndTapOpensDetail() throws Exception {
        // The log size is recorded before the activity is built, so the header image request is
        // searched only among requests this activity made.
        final List<String> log = TestServer.start().log();
        final int requests = log.size();
        activity = Robolectric.buildActivity(DepositProductListActivity.class).setup().get();
        awaitIds(1, 10);
        settle(activity.ptrClassicFrameLayout, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (log) {
                    // The log is locked while it is read, because the server may append to it at
                    // the same time.
                    return log.subList(requests, log.size()).toString().contains("GET /files/regular_header.png");
                }
            }
        });
        scrollToEnd();
        awaitIds(1, 20);
        scrollToEnd();
        // The third page holds only ids 21–25. The scroll after it returns nothing, and that must
        // clear hasMore.
        awaitIds(1, 25);
        scrollToEnd();
        settle(activity.ptrClassicFrameLayout, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !activity.hasMore;
            }
        });
        assertEquals(25, activity.adapter.getCount());

        ListView list = activity.depositListView;
        // row 24 (after the header) is a pre-sale product: a tap opens nothing
        list.performItemClick(null, 24, 24);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Position 0 is the header, so position 2 is the second product, id 2, which is why the
        // detail screen shows issue 2.
        list.performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("定期理财", detail.getStringExtra("arg_title"));
        assertEquals("定期理财 90天 第2期",
                DepositProductDetailActivityTest.text(DepositProductDetailActivityTest.open(detail), R.id.deposit_detail_name));

        // A pull-to-refresh must drop the appended rows and reset paging: the list goes back to
        // 1–10, and the next scroll loads 11–20 again.
        activity.ptrClassicFrameLayout.autoRefresh(true);
        awaitIds(1, 10);
        scrollToEnd();
        awaitIds(1, 20);
    }
}
