/*
 * Drives the in-app web page screen by opening WebActivity with a URL and calling the web view
 * client's URL hook directly with bridge links. It checks cookies and the login callback, camera
 * and gallery uploads that report back to the page through javascript: URLs, routing of bridge and
 * external links, back handling set by the page, the offline retry view and share requests. open
 * keeps the activity and fragment in fields that the helper methods use, so it must run first in
 * each test. Upload results are checked against both the test server's log and the page callback.
 */
package com.melvavio.app.wallet.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.app.activity.DepositProductListActivity;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.WebActivity;
import com.melvavio.app.wallet.app.dialog.ShareSelectDialog;
import com.melvavio.app.wallet.jsinterface.NativeSupport;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    private WebActivity activity;
    private WebFragment fragment;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The content type "url" marks the extra as an address to load rather than as page content.
     */
    private void open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("arg_content", url).putExtra("arg_content_type", "url");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentByTag("webFragment");
    }

    /**
     * Stands in for the page navigating to a link; the boolean the client returns is ignored, and
     * only its side effects are checked.
     */
    private void bridge(String url) {
        shadowOf(fragment.webView).getWebViewClient().shouldOverrideUrlLoading(fragment.webView, url);
    }

    /**
     * This includes javascript: URLs, which is how the page callbacks are seen.
     */
    private String lastUrl() {
        return shadowOf(fragment.webView).getLastLoadedUrl();
    }

    @Test
    public void pageLoadsWithCookiesAndLoginCallbackAddsToken() throws Exception {
        // A relative path is resolved against the app's web host, as the loaded URL shows.
        open("/h5/assets");
        assertEquals("http://app.example/h5/assets", lastUrl());
        String deviceId = EBYApplication.getInstance().getDeviceInfo().getDeviceId();
        String cookies = CookieManager.getInstance().getCookie("http://app.example");
        assertTrue(cookies, cookies.contains("device_id=" + deviceId));
        // Before login the cookies carry the device id but no t token.
        assertFalse(cookies, cookies.contains("t="));

        bridge("bridgeapi://openLonin?callback=http://app.example/h5/after");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        String token = TestServer.login("13800000001");
        // Once the login screen returns OK, the new token must appear as a t cookie on the other
        // web host, and the callback URL opens in a new web screen.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(CookieManager.getInstance().getCookie("http://www.home.example").contains("t=" + token));
        assertEquals("http://app.example/h5/after",
                shadowOf(activity).getNextStartedActivity().getStringExtra("arg_content"));
    }

    /** Takes a photo holding data from the page's camera bridge and waits for the page's upload callback. */
    private void uploadPhoto(byte[] data) throws Exception {
        open("http://app.example/h5/card");
        bridge("bridgeapi://openCamera?type=idcard");
        // The capture intent names the output file in EXTRA_OUTPUT; writing the bytes there plays
        // the camera's part before the OK result is delivered.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream out = new FileOutputStream(new File(output.getPath()));
        out.write(data);
        out.close();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // The upload runs off the main thread, so the wait ends only when the page's uploadPhoto
        // callback has been loaded.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastUrl().startsWith("javascript:bridgeFun.uploadPhoto(");
            }
        });
    }

    @Test
    public void cameraPhotoUploadedAndPageCalledBack() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        uploadPhoto(jpeg.toByteArray());
        String upload = null;
        // A copy of the log is iterated so that lines appended meanwhile can't disturb the loop,
        // and the last upload line wins.
        for (String line : TestServer.start().log().toArray(new String[0])) {
            if (line.startsWith("upload ")) {
                upload = line;
            }
        }
        // The log line has the form "upload PATH (N bytes) as SAVED": SAVED is what follows the
        // last " as ", and PATH runs from index 7, just past "upload ", up to the last " (". For
        // "upload /t/a.jpg (512 bytes) as /f/1.jpg" that gives /t/a.jpg and /f/1.jpg.
        String saved = upload.substring(upload.lastIndexOf(" as ") + 4);
        // the server got the compressed file itself as the part "file", under the file's own name
        File sent = new File(upload.substring(7, upload.lastIndexOf(" (")));
        assertTrue(upload, sent.isFile() && upload.contains(" (" + sent.length() + " bytes)"));
        // The callback's JSON sits inside a JavaScript string, so its quotes arrive escaped. Code
        // "0" is success, and the image URL is the API base from the system property followed by
        // the saved name.
        assertTrue(lastUrl(), lastUrl().contains("\\\"code\\\":\\\"0\\\""));
        assertTrue(lastUrl(), lastUrl().contains("\\\"imgUrl\\\":\\\"" + System.getProperty("wallet.api.url") + saved));
        assertTrue(lastUrl(), lastUrl().contains("\\\"type\\\":\\\"idcard\\\""));

        bridge("bridgeapi://openPhoto?type=head");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled gallery pick must still call the page back, with code "1".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(lastUrl(), lastUrl().contains("\\\"code\\\":\\\"1\\\",\\\"msg\\\":\\\"取消选择照片\\\""));
    }

    @Test
    public void photoThatIsNoImageReportsCompressFailure() throws Exception {
        // as on a device, data that is no image decodes to no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        uploadPhoto("no image".getBytes("UTF-8"));
        assertTrue(lastUrl(), lastUrl().contains("\\\"code\\\":\\\"1\\\",\\\"msg\\\":\\\"压缩图片失败\\\""));
    }

    @Test
    public void bridgeUrls() {
        open("http://app.example/h5/a");
        bridge("bridgeapi://pageFresh");
        // pageFresh reloads the current page instead of loading a new URL.
        assertEquals(1, shadowOf(fragment.webView).getReloadInvocations());
        // A link on the app's web host loads in place. A link to another host is ignored unless it
        // carries action=open, which opens it in a new web screen.
        bridge("http://www.home.example/h5/b");
        assertEquals("http://www.home.example/h5/b", lastUrl());
        bridge("http://elsewhere.example/c");
        assertEquals("http://www.home.example/h5/b", lastUrl());
        bridge("http://elsewhere.example/d?action=open");
        assertEquals("http://elsewhere.example/d?action=open",
                shadowOf(activity).getNextStartedActivity().getStringExtra("arg_content"));
        bridge("bridgeapi://go?target=home");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // go?target=home opens the main screen on tab 0.
        assertEquals(0, home.getIntExtra("tab_index", -1));
        bridge("bridgeapi://regular");
        assertEquals(DepositProductListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backRunsPageBackAction() {
        open("http://app.example/h5/a");
        NativeSupport js = (NativeSupport) shadowOf(fragment.webView).getJavascriptInterface("bridgeApi");
        // While the web view can go back, back steps its history instead of running a page action.
        shadowOf(fragment.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(fragment.webView).getGoBackInvocations());
        // After the page registers a back action, back runs it: more opens the main screen on tab
        // 3 without finishing, and close finishes the activity.
        js.backAction("bridgeapi://more");
        activity.onBackPressed();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("tab_index", -1));
        assertFalse(activity.isFinishing());
        js.backAction("bridgeapi://close");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkErrorViewRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the page is never loaded: the error view is shown, the web view
        // is hidden and a toast is raised.
        shadowOf(cm).setActiveNetworkInfo(null);
        open("http://app.example/h5/a");
        View error = activity.findViewById(R.id.network_error_container);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, fragment.webView.getVisibility());
        assertNull(lastUrl());
        assertEquals("无网络连接，请设置网络后点击页面刷新", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Clicking the error view after the network is back hides it and loads the original URL.
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("http://app.example/h5/a", lastUrl());
    }

    @Test
    public void shareToWeChatFriendAndMoments() throws Exception {
        open("http://app.example/h5/a");
        String share = "demo://share?title=Wallet&content=Earn%20more&url=http://app.example/h5/p";
        int[] buttons = {R.id.btn_share_weixin_user, R.id.btn_share_weixin_zone};
        // The loop index is both the button index and the expected scene, so button 0 must send
        // scene 0 and button 1 scene 1.
        for (int scene = 0; scene < 2; scene++) {
            // The static slot is cleared first so that the wait below sees only this round's
            // request.
            IWXAPI.lastRequest = null;
            bridge(share);
            shadowOf(Looper.getMainLooper()).idle();
            // The share dialog is a child fragment of the web fragment, which is why the lookup
            // uses the child fragment manager.
            ShareSelectDialog dialog = (ShareSelectDialog) fragment.getChildFragmentManager()
                    .findFragmentByTag("ShareSelectDialog");
            dialog.getView().findViewById(buttons[scene]).performClick();
            TestServer.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return IWXAPI.lastRequest != null;
                }
            });
            SendMessageToWX.Req request = IWXAPI.lastRequest;
            assertEquals(scene, request.scene);
            assertEquals("Wallet", request.message.title);
            assertEquals("Earn more", request.message.description);
            assertEquals("http://app.example/h5/p", request.message.mediaObject.webpageUrl);
            // The request must carry the decoded title and description, the page URL and a
            // non-empty thumbnail.
            assertTrue(request.message.thumbData.length > 0);
        }
    }
}
