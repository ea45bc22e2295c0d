/*
 * Checks how RequestTask turns a fetch result into callback calls. Code 0 goes to onSuccess. Any
 * other code goes to onError with the server's message, or a default text when the message is
 * empty. A null answer or a thrown exception goes to onError with -100. With no active network the
 * task only reports onBegin. NetworkAwareTask picks its branch from the network state anew on each
 * run.
 */
package com.melvavio.app.wallet.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.ERequest;
import com.melvavio.app.wallet.bean.response.EResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    /**
     * Holds one entry per callback call in order, so each test asserts the whole sequence at once.
     */
    private final List<String> outcomes = new ArrayList<String>();

    private final TaskCallback callback = new TaskCallback() {
        @Override
        public void onBegin() {
            outcomes.add("begin");
        }

        @Override
        public void onSuccess(EResponse response) {
            outcomes.add("success " + response.getMsg());
        }

        @Override
        public boolean onError(int errorCode, String msg) {
            outcomes.add("error " + errorCode + " " + msg);
            return true;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Runs a task whose fetch throws thrown if set, or else returns answer. It then waits for the
     * entry at the list's old size.
     */
    private void run(final EResponse answer, final Exception thrown) throws Exception {
        int count = outcomes.size();
        new RequestTask<ERequest, EResponse>() {
            @Override
            protected String getTag() {
                return "test";
            }

            @Override
            protected EResponse fetch(ERequest request) throws Exception {
                if (thrown != null) {
                    throw thrown;
                }
                return answer;
            }
        }.setCallback(callback).execute();
        TestServer.awaitItem(outcomes, count);
    }

    private static EResponse response(int code, String msg) {
        EResponse response = new EResponse();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    @Test
    public void onlineOutcomes() throws Exception {
        run(response(0, "ok"), null);
        run(response(7, "额度不足"), null);
        // An empty message is replaced by the default text 获取数据失败 while code 7 is kept.
        run(response(7, ""), null);
        run(null, null);
        // A null answer and a thrown IOException both give code -100 with the default text.
        run(null, new IOException("reset"));
        assertEquals(Arrays.asList("success ok", "error 7 额度不足", "error 7 获取数据失败",
                "error -100 获取数据失败", "error -100 获取数据失败"), outcomes);
    }

    @Test
    public void offlineBranches() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) EBYApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the second NetworkAwareTask run.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        run(response(0, "ok"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, after the main looper is idled, only begin was reported: neither success nor
        // error.
        assertEquals(Arrays.asList("begin"), outcomes);

        NetworkAwareTask task = new NetworkAwareTask() {
            @Override
            protected void onNetworkUnavailable() {
                outcomes.add("offline branch");
            }

            @Override
            protected void onNetworkAvailable() {
                outcomes.add("online branch");
            }
        };
        // One run offline, then one after the network is restored. Each run calls exactly one
        // branch, chosen by the state at that moment.
        task.run();
        shadowOf(manager).setActiveNetworkInfo(online);
        task.run();
        assertEquals(Arrays.asList("begin", "offline branch", "online branch"), outcomes);
    }
}
