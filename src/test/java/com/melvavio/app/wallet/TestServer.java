/*
 * Shared helpers for the Robolectric tests. start is synchronized and idempotent, so every test
 * class calls it from @BeforeClass and all of them reuse one server and one URL. idleUntil and
 * awaitItem pump the main looper while polling, which lets callbacks posted from network threads
 * run. login and post talk to the server directly over HttpURLConnection and bypass the app's
 * client.
 */
package com.melvavio.app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvavio.app.wallet.util.PreferenceHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.WalletServer;

/**
 * Starts the stub wallet server once for the whole run, on a free port of 127.0.0.1, and points the
 * app at it through the "wallet.api.url" setting (read once, when ApiClient is first loaded).
 */
public final class TestServer {

    /**
     * Null until the first start. login reads it directly, so start must have run first.
     */
    private static WalletServer server;

    private TestServer() {
    }

    public static synchronized WalletServer start() throws IOException {
        if (server == null) {
            server = new WalletServer();
            // start(0) lets the server pick a free port and returns it. The property is set before
            // start returns, so callers can load the API client afterwards.
            System.setProperty("wallet.api.url", "http://127.0.0.1:" + server.start(0));
        }
        return server;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // The deadline is checked only after a failed check, so a condition that already holds
            // returns without idling.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the network threads time between looper passes.
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the list holds more than count items, and answers item count. */
    public static <T> T awaitItem(final List<T> list, final int count) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.size() > count;
            }
        });
        // Index count is the first item added after the caller recorded the size. For example, a
        // size of 2 before enqueueing returns list.get(2).
        return list.get(count);
    }

    /** Logs the user in at the server with the code it logged, and stores the token as the app does. */
    public static String login(String mobile) throws IOException {
        post("/login/verifyCode", "mobile=" + mobile + "&type=1");
        String code = server.lastVerifyCode(mobile);
        // The token is taken from the data field of the envelope.
        String token = post("/login/doLogin", "mobile=" + mobile + "&verifyCode=" + code + "&ss=test")
                .get("data").getAsString();
        PreferenceHelper.putString("user_token", token);
        return token;
    }

    /** A form POST to the server, outside the app; answers the JSON envelope. */
    public static JsonObject post(String path, String form) throws IOException {
        // Uses the URL set by start. A server error status makes getInputStream throw an
        // IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty("wallet.api.url") + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
        try {
            return new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }
}
