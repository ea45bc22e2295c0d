/*
 * Checks that a product-detail answer fetched online is saved to the disk cache and read back by
 * CachedRequest once the network is gone. A fetch that ended in handleFailure leaves nothing to
 * read back. Online fetches and cached reads all report into the one answers list. awaitAnswer
 * waits on the index equal to the list's current size, so answers.get(0) is product 9 and get(1)
 * is product 998. The test ends by writing and reading the cache directly and checking that no
 * cache entry file stays open.
 */
package com.melvavio.app.wallet.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.api.callback.BaseCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetDepositProductDetailResponse;
import com.melvavio.app.wallet.util.DiskCache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class CachedRequestTest {

    /**
     * Entries are appended in call order, one per callback. Indices 0 and 1 are the two online
     * fetches, and later entries are cached reads.
     */
    private final List<GetDepositProductDetailResponse> answers = new ArrayList<GetDepositProductDetailResponse>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Fetches the product online as the app does; answers the request URL. */
    private String fetch(int productId) throws Exception {
        Call<GetDepositProductDetailResponse> call = ApiClient.depositApi.getDepositProductDetail(productId);
        // The call is enqueued, so the answer arrives asynchronously. Either handler adds exactly
        // one entry, the response or null, and awaitAnswer waits for it.
        call.enqueue(new BaseCallback<GetDepositProductDetailResponse>() {
            @Override
            public void handleSuccess(GetDepositProductDetailResponse response) {
                answers.add(response);
            }

            @Override
            public void handleFailure(EResponse response) {
                answers.add(null);
            }
        });
        awaitAnswer();
        // The URL the client actually built is the key this test reads the cache with.
        return call.request().url().toString();
    }

    private GetDepositProductDetailResponse readCached(String url) throws Exception {
        new CachedRequest<GetDepositProductDetailResponse>(url, GetDepositProductDetailResponse.class,
                new ResultCallback<GetDepositProductDetailResponse>() {
                    @Override
                    public void onResult(GetDepositProductDetailResponse result) {
                        answers.add(result);
                    }
                }).execute();
        return awaitAnswer();
    }

    private GetDepositProductDetailResponse awaitAnswer() throws Exception {
        // Passes the size before the callback adds, so it returns the entry stored at that index
        // once it appears.
        return TestServer.awaitItem(answers, answers.size());
    }

    @Test
    public void goodGetAnswerIsReadBackOfflineAndRefusalIsNot() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        final String url = fetch(9);
        String refusedUrl = fetch(998);
        // the save runs on a background thread after handleSuccess
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DiskCache.getInstance(app).read(url, GetDepositProductDetailResponse.class) != null;
            }
        });
        // With no active network, CachedRequest answers from the cache and shows the network error
        // toast, as the next assertion expects.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        GetDepositProductDetailResponse cached = readCached(url);
        assertEquals(app.getString(R.string.network_error_tip), ShadowToast.getTextOfLatestToast());
        assertNotNull(cached);
        assertEquals(9, cached.getData().getId());
        // The cached copy must match the online answer in inner name and entry count too, not just
        // in id.
        assertEquals(answers.get(0).getData().getInnerName(), cached.getData().getInnerName());
        assertEquals(answers.get(0).getData().getEntryList().size(), cached.getData().getEntryList().size());
        assertNull(answers.get(1));
        // Nothing was stored for the failed product, so its offline read answers null.
        assertNull(readCached(refusedUrl));

        DiskCache cache = DiskCache.getInstance(app);
        // Writing the same key again must still read back, and afterwards no entry file of the
        // cache may be open.
        cache.write(url, cached);
        assertEquals(9, cache.read(url, GetDepositProductDetailResponse.class).getData().getId());
        assertEquals(new ArrayList<String>(), openCacheFiles());
    }

    /** Files of the disk cache that this process holds open, its journal aside. */
    private static List<String> openCacheFiles() {
        List<String> open = new ArrayList<String>();
        // /proc/self/fd lists this process's open descriptors as symbolic links, so the check
        // relies on a Linux /proc.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                String target = Files.readSymbolicLink(fd.toPath()).toString();
                // The path part wallet-http-cache marks the cache directory. The journal is left
                // out, so only entry files count.
                if (target.contains("wallet-http-cache") && !target.endsWith("/journal")) {
                    open.add(target);
                }
            } catch (IOException closedMeanwhile) {
                // the descriptor was closed while the list was read
            }
        }
        return open;
    }
}
