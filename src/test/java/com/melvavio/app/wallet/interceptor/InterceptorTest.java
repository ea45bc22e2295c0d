package com.melvavio.app.wallet.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.EBYApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The query of the last unread-count request the server logged. */
    private static Map<String, String> lastQuery() throws Exception {
        List<String> log = TestServer.start().log();
        List<String> lines;
        synchronized (log) {
            lines = new ArrayList<String>(log);
        }
        String prefix = "GET /wallet/message/unreadCount?";
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                Map<String, String> query = new HashMap<String, String>();
                for (String pair : lines.get(i).substring(prefix.length()).split("&")) {
                    query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                return query;
            }
        }
        throw new AssertionError("not logged: " + lines);
    }

    @Test
    public void deviceParamsAlwaysTokenOnlyWhenStored() throws Exception {
        assertEquals(104, ApiClient.messageApi.getUnreadCount().execute().body().getCode());
        Map<String, String> query = lastQuery();
        assertFalse(query.toString(), query.containsKey("t"));
        String deviceId = EBYApplication.getInstance().getDataManager().getDeviceId2();
        assertTrue(deviceId.length() > 0);
        assertEquals(deviceId, query.get("device_id"));
        assertEquals("3.1.0", query.get("appVersion"));
        assertEquals("android", query.get("deviceType"));

        String token = TestServer.login("13800000002");
        assertEquals(0, ApiClient.messageApi.getUnreadCount().execute().body().getCode());
        query = lastQuery();
        assertEquals(token, query.get("t"));
        assertEquals(deviceId, query.get("device_id"));
    }
}
