/*
 * Sends the push broadcasts to the app's own package and checks what the receiver does with them.
 * A registration id is stored in preferences, and a later empty id does not replace it. An opened
 * notification whose extra JSON holds messageId starts the message detail screen for that id. A
 * JSON without messageId starts nothing.
 */
package com.melvavio.app.wallet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.activity.MessageDetailActivity;
import com.melvavio.app.wallet.util.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushMsgReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static Application send(String action, String extra, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers. Idling the main looper delivers
        // it before the checks run.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void registrationIdStored() {
        send(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8b2c3");
        assertEquals("1a0018970a8b2c3", PreferenceHelper.getString("jpush_registration_id"));
        send(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "");
        assertEquals("1a0018970a8b2c3", PreferenceHelper.getString("jpush_registration_id"));
    }

    @Test
    public void openedNotificationOpensMessageDetail() {
        Application app = send(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"messageId\":7}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The JSON messageId 7 arrives as the int extra arg_message_id.
        assertEquals(7, detail.getIntExtra("arg_message_id", 0));
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"type\":1}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
