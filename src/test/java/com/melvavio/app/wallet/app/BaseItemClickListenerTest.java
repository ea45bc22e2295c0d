/*
 * Checks that BaseItemClickListener, once given its ListView, forwards clicks on adapter rows to
 * doOnItemClick and drops clicks on header and footer rows. clickAll clicks every position of the
 * list's adapter and returns the positions that were forwarded.
 */
package com.melvavio.app.wallet.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.app.wallet.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseItemClickListenerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static List<Integer> clickAll(ListView list) {
        final List<Integer> forwarded = new ArrayList<Integer>();
        BaseItemClickListener listener = new BaseItemClickListener() {
            @Override
            protected void doOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                forwarded.add(position);
            }
        };
        listener.setListView(list);
        list.setOnItemClickListener(listener);
        // With headers added, getAdapter returns the wrapping adapter, so the count includes
        // header and footer rows: 2 + 3 + 2 = 7 positions.
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // No row view is passed and the id equals the position, so the listener sees raw list
            // positions.
            list.performItemClick(null, position, position);
        }
        return forwarded;
    }

    @Test
    public void headerAndFooterRowsAreNotForwarded() {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        for (int i = 0; i < 2; i++) {
            list.addHeaderView(new TextView(context));
            list.addFooterView(new TextView(context));
        }
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        // Positions 0-1 are headers and 5-6 are footers. The three items at 2, 3 and 4 are
        // forwarded with their list positions, not as 0, 1 and 2.
        assertEquals(Arrays.asList(2, 3, 4), clickAll(list));
    }
}
