package com.melvavio.app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.Callable;

import stub.server.WalletServer;

/**
 * Starts the stub wallet server once for the whole run, on a free port of 127.0.0.1, and points the
 * app at it through the "wallet.api.url" setting (read once, when ApiClient is first loaded).
 */
public final class TestServer {

    private static WalletServer server;

    private TestServer() {
    }

    public static synchronized WalletServer start() throws IOException {
        if (server == null) {
            server = new WalletServer();
            System.setProperty("wallet.api.url", "http://127.0.0.1:" + server.start(0));
        }
        return server;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = SystemClock.uptimeMillis() + 10000;
        while (!condition.call()) {
            if (SystemClock.uptimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
