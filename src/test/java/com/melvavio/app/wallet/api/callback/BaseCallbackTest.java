/*
 * Checks how BaseCallback turns outcomes into EResponse failures with fixed codes, and that
 * ActivityCallback stops delivering once its activity finishes. recorder appends each failure to
 * failures and throws on success, and enqueue waits for the next appended item. Tests therefore
 * read failures by index in arrival order. The codes come from three paths: a server refusal
 * through a real call, responses fed to onResponse directly, and an offline call stopped by the
 * app's interceptor.
 */
package com.melvavio.app.wallet.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.MessageDetailActivity;
import com.melvavio.app.wallet.app.activity.SettingsActivity;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetDepositProductDetailResponse;
import com.melvavio.app.wallet.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {

    /**
     * Filled by recorder; the indexes follow the order in which failures were reported.
     */
    private final List<EResponse> failures = new ArrayList<EResponse>();

    private final BaseCallback<GetDepositProductDetailResponse> recorder = new BaseCallback<GetDepositProductDetailResponse>() {
        @Override
        public void handleSuccess(GetDepositProductDetailResponse response) {
            throw new AssertionError("no success expected");
        }

        @Override
        public void handleFailure(EResponse response) {
            failures.add(response);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private EResponse enqueue(Call<GetDepositProductDetailResponse> call) throws Exception {
        // The size is taken before enqueueing, so awaitItem returns the item this call adds, not
        // an earlier one.
        int count = failures.size();
        call.enqueue(recorder);
        return TestServer.awaitItem(failures, count);
    }

    @Test
    public void failureCodes() throws Exception {
        // Product 999 is one the stub server refuses with code 1 and its own message, which the
        // callback passes through unchanged.
        EResponse refused = enqueue(ApiClient.depositApi.getDepositProductDetail(999));
        assertEquals(1, refused.getCode());
        assertEquals("产品不存在", refused.getMsg());

        Call<GetDepositProductDetailResponse> call = ApiClient.depositApi.getDepositProductDetail(2);
        // Calling onResponse directly needs no network and records synchronously, so index 1 can
        // be read at once, after the refusal at index 0.
        recorder.onResponse(call, Response.<GetDepositProductDetailResponse>error(500, ResponseBody.create(null, "")));
        assertEquals(-1000, failures.get(1).getCode());
        assertTrue(failures.get(1).getMsg(), failures.get(1).getMsg().startsWith("请求失败 500"));
        // A successful response with a null body becomes a failure instead of reaching
        // handleSuccess, which would throw here.
        recorder.onResponse(call, Response.<GetDepositProductDetailResponse>success(null));
        assertEquals(-100, failures.get(2).getCode());
        assertEquals("获取数据失败", failures.get(2).getMsg());

        // offline, NetworkInterceptor fails the call before it reaches the server
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app report no connectivity. The call was only passed as
        // an argument before, so it has not been executed and can still be enqueued.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EResponse offline = enqueue(call);
        assertEquals(-1100, offline.getCode());
        assertEquals(app.getString(R.string.network_error_tip), offline.getMsg());
    }

    @Test
    public void code104ForcesLogout() throws Exception {
        // MessageDetailActivity sends this stored token in its request for message 3. The checks
        // below expect the forced-logout handling: login started, token cleared and a tip shown.
        PreferenceHelper.putString("user_token", "expired");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("arg_message_id", 3);
        final MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent)
                .setup().get();
        // The login screen is started from a callback on the main looper after the server answers,
        // so the looper is pumped until it appears.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceHelper.getString("user_token"));
        assertEquals(activity.getString(R.string.retry_login_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedActivityGetsNoCall() {
        // The activity serves only as the callback's owner. The callback is called by hand, so no
        // request is made.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final List<EResponse> delivered = new ArrayList<EResponse>();
        ActivityCallback<EResponse> callback = new ActivityCallback<EResponse>(activity) {
            @Override
            protected void handleActiveSuccess(EResponse response) {
                delivered.add(response);
            }
        };
        EResponse response = new EResponse();
        callback.handleSuccess(response);
        assertEquals(1, delivered.size());

        // After finish the same success is dropped, and a code 104 failure neither clears the
        // token nor starts the login screen, as the kept token and the empty started-activity
        // queue show.
        activity.finish();
        PreferenceHelper.putString("user_token", "kept");
        callback.handleSuccess(response);
        response.setCode(104);
        callback.handleFailure(response);
        assertEquals(1, delivered.size());
        assertEquals("kept", PreferenceHelper.getString("user_token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
