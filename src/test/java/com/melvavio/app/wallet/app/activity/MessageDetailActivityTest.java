/*
 * Robolectric tests for the message detail screen when it is opened by id, as a push does. The
 * screen loads the message from TestServer and shows its HTML in a WebFragment, and the message is
 * then marked read at the server. An unknown id shows the error view instead. webContent is
 * package-visible so that the message list test can check the detail it opens.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.fragment.WebFragment;
import com.melvavio.app.wallet.util.Navigator;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static int unreadCount(String token) throws Exception {
        // Asks the server for the unread count of the user behind the token and reads the number
        // from "data".
        return TestServer.post("/wallet/message/unreadCount?t=" + token, "").get("data").getAsInt();
    }

    /** Opens the detail by id as a push does (Navigator.startMessageDetailById). */
    private static MessageDetailActivity openById(int id) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.startMessageDetailById(app, id);
        // The helper only records the intent on the application. The activity is then built from
        // that intent by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
    }

    static String webContent(final MessageDetailActivity activity) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment is added only after the message has arrived, so the test waits
                // until it exists before reading it.
                return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_id) != null;
            }
        });
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_id);
        WebView webView = (WebView) fragment.getView().findViewById(R.id.web_view);
        // The HTML is passed to the WebView as data, not as a URL, so the last loaded data is the
        // message body itself.
        return shadowOf(webView).getLastLoadData().data;
    }

    @Test
    public void byIdShowsContentInWebFragmentAndMarksItReadAtServer() throws Exception {
        String token = TestServer.login("13800000001");
        int before = unreadCount(token);
        // message 6: unread, used by no other test
        MessageDetailActivity activity = openById(6);
        assertEquals("<p>定期理财新一期产品今日10点开售，欢迎选购。</p>", webContent(activity));
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The PUT request for message 6 in the log is what marks it read. After it, the
                // unread count must be exactly one lower.
                return TestServer.start().log().toString().contains("PUT /wallet/message/6?");
            }
        });
        assertEquals(before - 1, unreadCount(token));
    }

    @Test
    public void unknownIdShowsTheErrorText() throws Exception {
        TestServer.login("13800000001");
        // No message has id 999, so the request fails and the error text becomes visible.
        final MessageDetailActivity activity = openById(999);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.message_error_text_view).getVisibility() == View.VISIBLE;
            }
        });
    }
}
