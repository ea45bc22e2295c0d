/*
 * Robolectric test for the message list of a logged-in user. Messages arrive newest first, 20 rows
 * in the first page, and scrolling to the end appends the remaining five. A footer then shows the
 * no-more text, and a refresh must start again from 20 rows. Tapping a row opens the detail screen
 * and marks the message read in the list without another fetch. settle from the deposit list test
 * is reused with this screen's refresh layout.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.bean.EMessage;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private MessageListActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Waits for the list to hold count rows, newest (id 25) first, one id apart. */
    private void awaitRows(final int count) throws Exception {
        DepositProductListActivityTest.settle(activity.refreshLayout, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() == count;
            }
        });
        for (int i = 0; i < count; i++) {
            // Row i must hold id 25 - i. For example, row 16 holds message 25 - 16 = 9.
            assertEquals(25 - i, activity.adapter.getItem(i).getId());
        }
    }

    private void scrollToEnd() throws Exception {
        final ListView list = (ListView) activity.findViewById(R.id.message_list_view);
        list.setSelection(list.getCount() - 1);
        DepositProductListActivityTest.settle(activity.refreshLayout, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getLastVisiblePosition() == list.getCount() - 1;
            }
        });
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void pagesRefreshAndTapOpensDetailMarkedReadLocally() throws Exception {
        TestServer.login("13800000001");
        activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        awaitRows(20);
        scrollToEnd();
        awaitRows(25);
        ListView list = (ListView) activity.findViewById(R.id.message_list_view);
        // Position 25 is one past the 25 messages, so it is the footer row the list adds after
        // them.
        TextView footer = (TextView) list.getAdapter().getView(25, null, list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(activity.getString(R.string.message_list_has_no_more), footer.getText().toString());

        // A refresh must drop the appended page and start paging again from the first 20 rows.
        activity.refreshLayout.autoRefresh(true);
        awaitRows(20);
        scrollToEnd();
        awaitRows(25);

        // row 16 is message 9, unread at the server
        list.performItemClick(null, 16, 16);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, ((EMessage) detail.getSerializableExtra("arg_message")).getId());
        // The tap sets status 1 locally, and the row's title is then drawn disabled as a read
        // message.
        assertEquals(1, activity.adapter.getItem(16).getStatus());
        assertFalse(activity.adapter.getView(16, null, list).findViewById(R.id.message_title).isEnabled());
        // The detail intent carries the whole message under "arg_message", so the detail screen
        // shows its content from that message.
        assertEquals("<p>工作人员不会向您索要验证码和密码，请注意账户安全。</p>", MessageDetailActivityTest.webContent(
                Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get()));
    }
}
