/*
 * Checks the query parameters the app's HTTP client adds to each request. device_id, appVersion
 * and deviceType are always present, and the token t appears only once a login has stored one. It
 * calls the unread-count API through ApiClient and reads the URL back from the test server's
 * request log.
 */
package com.melvavio.app.wallet.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.EBYApplication;

import okhttp3.HttpUrl;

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

    /** Asks the unread count through the app's client; answers the URL the server logged for it. */
    private static HttpUrl unreadCount(int expectedCode) throws Exception {
        // The answer code is also pinned: 104 before login and 0 after it.
        assertEquals(expectedCode, ApiClient.messageApi.getUnreadCount().execute().body().getCode());
        String line = null;
        // The last matching log line wins, so each call reads back its own request even when two
        // calls run in one test.
        for (String logged : TestServer.start().log().toArray(new String[0])) {
            if (logged.startsWith("GET /wallet/message/unreadCount?")) {
                line = logged;
            }
        }
        // Log lines start with "GET ", so substring(4) leaves the path and query, and a
        // placeholder host makes the result parseable. If no line matched, line is still null and
        // this throws.
        return HttpUrl.parse("http://server" + line.substring(4));
    }

    @Test
    public void deviceParamsAlwaysTokenOnlyWhenStored() throws Exception {
        HttpUrl url = unreadCount(104);
        assertFalse(url.queryParameterNames().contains("t"));
        String deviceId = EBYApplication.getInstance().getDeviceInfo().getDeviceId();
        assertTrue(deviceId.length() > 0);
        assertEquals(deviceId, url.queryParameter("device_id"));
        assertEquals("3.1.0", url.queryParameter("appVersion"));
        assertEquals("android", url.queryParameter("deviceType"));

        String token = TestServer.login("13800000002");
        url = unreadCount(0);
        assertEquals(token, url.queryParameter("t"));
        assertEquals(deviceId, url.queryParameter("device_id"));
    }
}
