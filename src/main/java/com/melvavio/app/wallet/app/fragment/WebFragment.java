package com.melvavio.app.wallet.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.dialog.ShareListener;
import com.melvavio.app.wallet.app.dialog.ShareSelectDialog;
import com.melvavio.app.wallet.bean.ERequest;
import com.melvavio.app.wallet.bean.response.UploadFileResponse;
import com.melvavio.app.wallet.bridge.UrlRouter;
import com.melvavio.app.wallet.jsinterface.JsUploadFileResponse;
import com.melvavio.app.wallet.jsinterface.MyWebViewDownLoadListener;
import com.melvavio.app.wallet.jsinterface.NativeSupport;
import com.melvavio.app.wallet.net.RequestTask;
import com.melvavio.app.wallet.net.TaskCallback;
import com.melvavio.app.wallet.util.FileUtil;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.ShareHelper;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import common.text.lang.util.StringChecks;

public class WebFragment extends NativeBaseFragment
        implements View.OnClickListener, ShareListener {
    /**
     * Package-private because WebFragmentViewClient logs under the same tag.
     */
    static final String TAG = "WebFragment";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_FROM = "arg_from";
    private static final String ARG_SHOW_BACK_TEXT_VIEW = "arg_show_back_text_view";
    private static final String ARG_CONTENT = "arg_content";
    private static final String ARG_CONTENT_TYPE = "arg_content_type";

    protected TextView backTextView;
    protected TextView titleTextView;
    ProgressBar progressBar;
    protected WebView webView;
    protected String title;
    protected String from;
    protected boolean showBackTextView;
    protected String content;
    protected String contentType;
    /**
     * Set by WebFragmentViewClient once any page finishes; onClick uses it to choose between
     * reloading and rebuilding the content.
     */
    boolean pageLoaded = false;
    private String loginCallback;
    /**
     * Last share URL, kept until the share dialog reports the chosen button in onShareSelected.
     */
    private String shareUrl;

    private UrlRouter bridgeHandler;
    private NativeSupport nativeSupport;
    private View networkErrorView;

    /**
     * Arguments are normalised by putArguments; onCreate throws if a fragment is created without
     * them.
     */
    public static WebFragment newInstance(String contentType, String content,
                                          String title, String from,
                                          boolean showBackTextView) {
        Bundle bundle = new Bundle();
        WebFragment.putArguments(bundle, contentType, content, title, from, showBackTextView);
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * Request codes that onActivityResult switches on, so each must stay distinct.
     */
    private static final int CAPTURE_REQUEST_CODE = 200;
    private static final int PICK_REQUEST_CODE = 201;
    private static final int LOGIN_REQUEST_CODE = 222;
    /**
     * Camera target file; the capture branch of onActivityResult uploads from this path, not from
     * the result intent.
     */
    private String imageFilePath;
    /**
     * Set by parseImageType and sent back as type in every uploadPhoto script.
     */
    private String imageType;
    private ShareHelper shareHelper;
    private View titleImageView;

    /**
     * Created with the field, so one callback instance serves every upload this fragment starts.
     */
    private TaskCallback uploadCallback = new UploadCallback(this);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onShareSelected(int selectedId) {
        // Only a URL with a query holding at least two parameters leads to a share; anything else
        // returns without action.
        String decodedUrl;
        try {
            //处理含有%%的字符，避免出现字符串截取错误
            decodedUrl = URLDecoder.decode(shareUrl.replaceAll("%%", "%25%"), "utf-8");
            Logger.logDebug("demo encodeUrl", decodedUrl);
            if (decodedUrl.contains("?")) {
                String[] urlParts = decodedUrl.split("\\?");
                String query = urlParts[1];
                // A query with a single parameter (no '&') is ignored, so nothing is shared.
                if (StringChecks.hasText(query) && query.contains("&")) {
                    String[] params = query.split("\\&");
                    Intent intent = new Intent();
                    // At most 11 parameters (indices 0 to 10) are copied into the intent; later
                    // ones are dropped.
                    for (int i = 0; i < params.length && i <= 10; i++) {
                        Logger.logDebug("param", params[i]);
                        putExtraParam(intent, params[i]);
                    }

                    // The filled intent is passed on only for the two share button ids; any other
                    // id does nothing.
                    switch (selectedId) {
                        case R.id.btn_share_weixin_user:
                            shareHelper.shareToFriend(intent);
                            break;
                        case R.id.btn_share_weixin_zone:
                            shareHelper.shareToMoments(intent);
                            break;
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            Logger.logError(TAG, "decode share url error", e);
        }
    }

    /**
     * Copies one key=value pair as a string extra: "title=Hi" gives extra title with value "Hi",
     * while empty strings, "a" with no '=', "a=" (which splits into one part) and "a=b=c" (three
     * parts) are skipped.
     */
    private void putExtraParam(Intent intent, String s) {
        if (!StringUtil.isEmpty(s)) {
            if (s.contains("=")) {
                String[] result = s.split("=");
                if (result.length == 2) {
                    intent.putExtra(result[0], result[1]);
                }
            }
        }
    }

    @NonNull
    String buildUploadPhotoScript(int code, String msg, String imgUrl) {
        JsUploadFileResponse response = new JsUploadFileResponse();
        response.setCode(String.valueOf(code));
        response.setMsg(msg);
        if (StringUtil.isNotEmpty(imgUrl)) {
            response.setImgUrl(imgUrl);
        }
        response.setType(imageType);
        String json = new Gson().toJson(response);
        // escape backslashes before quotes so the JSON stays inside the JS string literal
        String js = "javascript:bridgeFun.uploadPhoto(\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\")";
        Logger.logLongInfo(TAG, "js===" + js);
        return js;
    }

    /**
     * A content type other than "url" or "text", including null, is stored as "url"; an empty
     * title or from is left out, so onCreate reads null for it.
     */
    private static void putArguments(Bundle bundle, String contentType, String content, String title, String from, boolean showBackTextView) {
        if (contentType == null || (!"url".equals(contentType) && !"text".equals(contentType))) {
            contentType = "url";
        }
        bundle.putString(WebFragment.ARG_CONTENT_TYPE, contentType);
        bundle.putString(WebFragment.ARG_CONTENT, content);
        if (StringUtil.isNotEmpty(title)) {
            bundle.putString(WebFragment.ARG_TITLE, title);
        }
        if (StringUtil.isNotEmpty(from)) {
            bundle.putString(WebFragment.ARG_FROM, from);
        }
        bundle.putBoolean(WebFragment.ARG_SHOW_BACK_TEXT_VIEW, showBackTextView);
    }

    /**
     * Sets the cookies sent to one host: app version, device id, device type and, only when
     * userToken is non-empty, the token as "t"; onActivityResult refreshes userToken after login.
     */
    private void setCookies(CookieManager cookieManager, String server) {
        cookieManager.setCookie(server, "appVersion=3.1.0");
        cookieManager.setCookie(server, "device_id=" + EBYApplication.getInstance().getDeviceInfo().getDeviceId());
        cookieManager.setCookie(server, "deviceType=android");
        if (StringUtil.isNotEmpty(userToken)) {
            cookieManager.setCookie(server, "t=" + userToken);
        }
    }

    private void parseImageType(String url) {
        if (!StringUtil.isEmpty(url)) {
            int length = url.length();
            String key = "=";
            int index = url.indexOf(key);
            String typeKey = "?type=";
            int typeIndex = url.indexOf(typeKey);
            if (typeIndex >= 0 && (index + 1) < length) {
                imageType = url.substring(index + 1);
            }
        }
    }

    /**
     * Interprets a URL requested by the page by testing patterns in a fixed order, so the first
     * match wins; e.g. an http URL containing "action=open" goes to Navigator.openUrl and is never
     * loaded in the WebView. Returns false only for http URLs that isAllowedUrl rejects,
     * UrlRouter's result for unmatched URLs, and true otherwise, including empty URLs, which just
     * show a toast.
     */
    public boolean processUrl(String url) {
        Logger.logLongInfo(TAG, "process() url=" + url);
        if (StringUtil.isEmpty(url)) {
            ToastUtil.showToast("网址无效");
            return true;
        }
        // Everything after the prefix is kept as the page to open once login succeeds; the login
        // result comes back in onActivityResult under LOGIN_REQUEST_CODE.
        if (url.startsWith("bridgeapi://openLonin?callback=")) {
            loginCallback = url.replace("bridgeapi://openLonin?callback=", "");
            Logger.logLongInfo(TAG, "process()====login   callback=" + loginCallback);
            Navigator.startLoginForResultFromFragment(this, LOGIN_REQUEST_CODE);
        } else if (url.startsWith("bridgeapi://pageFresh")) {
            webView.reload();
        } else if (url.startsWith("bridgeapi://openCamera")) {
            parseImageType(url);
            // The path is stored before the camera starts because the capture writes to this file
            // and onActivityResult uploads from imageFilePath.
            File imageFile = FileUtil.getImageFile();
            imageFilePath = imageFile.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            startActivityForResult(intent, CAPTURE_REQUEST_CODE);
        } else if (url.startsWith("bridgeapi://openPhoto")) {
            parseImageType(url);
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            startActivityForResult(pickIntent, PICK_REQUEST_CODE);
        } else if (url.contains("demo://share")) {
            shareUrl = url;
            ShareSelectDialog d = ShareSelectDialog.newInstance();
            d.setListener(this);
            d.show(getChildFragmentManager(), "ShareSelectDialog");
        } else if (url.contains("action=open")) {
            Navigator.openUrl(getActivity(), url);
        } else if (url.contains("target=home")) {
            Navigator.startMain(getActivity(), 0);
        } else if (url.startsWith("http")) {
            // https URLs also reach this branch, but they fail isAllowedUrl, whose scheme test
            // accepts only plain http.
            if (!isAllowedUrl(url)) {
                return false;
            } else {
                webView.loadUrl(url);
            }
        } else {
            return bridgeHandler.route(url);
        }

        return true;
    }

    private boolean isAllowedUrl(String url) {
        if (url.startsWith("/")) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "http".equalsIgnoreCase(uri.getScheme()) && host != null &&
                ("app.example".equalsIgnoreCase(host) ||
                        "www.home.example".equalsIgnoreCase(host));
    }

    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    protected void loadContent() {
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            ToastUtil.showToast("无网络连接，请设置网络后点击页面刷新");
            showNetworkError();
        } else {
            if ("url".equals(contentType)) {
                if (content.startsWith("/")) {
                    content = "http://app.example".concat(content);
                }
                showWebView();
                webView.loadUrl(content);
            } else {
                showWebView();
                webView.loadData(content, "text/html; charset=UTF-8;", null);
            }
        }
    }

    protected void showNetworkError() {
        webView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
    }

    protected void showWebView() {
        webView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * Public entry for back handling; true means the press was consumed.
     */
    public boolean handleBackPressed() {
        return handleBack();
    }

    /**
     * Runs an UploadImageTask with the shared uploadCallback, which reports the outcome to the
     * page.
     */
    private void uploadImage(String imageFilePath) {
        RequestTask<ERequest, UploadFileResponse> uploadTask = new UploadImageTask(this, imageFilePath);
        uploadTask.setCallback(uploadCallback);
        uploadTask.execute();
        Logger.logLongInfo(TAG, "doUploadImage imageFilePath=" + imageFilePath);
    }

    private boolean handleBack() {
        boolean consume = true;
        String action = nativeSupport.getAction();
        if (StringUtil.isEmpty(action) || !action.startsWith("bridgeapi://")) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                consume = false;
            }
        } else if (action.equalsIgnoreCase("bridgeapi://close")) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                consume = false;
            }
        } else {
            consume = bridgeHandler.route(action);
        }
        return consume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logLongInfo(TAG, "onActivityResult" +
                " requestCode=" + requestCode +
                " resultCode=" + resultCode);
        // Only RESULT_OK and RESULT_CANCELED are handled, each in its own switch; any other result
        // code does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CAPTURE_REQUEST_CODE:
                        // Uploads from the path recorded when the camera was opened;
                        // onSaveInstanceState keeps that path if the fragment is recreated
                        // meanwhile.
                        uploadImage(imageFilePath);
                        break;
                    case PICK_REQUEST_CODE:
                        Uri selectedImage = data.getData();
                        // The gallery answers with a Uri, which FileUtil resolves to a file path
                        // before the upload.
                        String sourcePath = FileUtil.getFilePathFromUri(getActivity(), selectedImage);
                        uploadImage(sourcePath);
                        break;
                    case LOGIN_REQUEST_CODE:
                        Logger.logLongInfo(TAG, "on login activity result");
                        // The token is read again from preferences; if it is still empty, the
                        // method returns without touching the page.
                        userToken = PreferenceHelper.getString("user_token");
                        if (StringUtil.isEmpty(userToken)) {
                            return;
                        } else {
                            // Cookies are synced first, so the callback page or the reload already
                            // carries the new t token.
                            syncCookies();
                            if (StringUtil.isNotEmpty(loginCallback)) {
                                Navigator.openUrl(getActivity(), loginCallback);
                            } else {
                                webView.reload();
                            }
                        }
                        break;
                }
                break;
        }
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                // A cancelled camera or gallery is reported to the page as failure code 1 with a
                // cancel message; a cancelled login sends nothing.
                switch (requestCode) {
                    case CAPTURE_REQUEST_CODE:
                        String js = buildUploadPhotoScript(1, "取消拍照", null);
                        webView.loadUrl(js);
                        break;
                    case PICK_REQUEST_CODE:
                        js = buildUploadPhotoScript(1, "取消选择照片", null);
                        webView.loadUrl(js);
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Logger.logLongInfo(TAG, "onClick");
        switch (v.getId()) {
            case R.id.header_back_text_view:
                // The header back button finishes the activity when handleBack consumes nothing.
                if (!handleBack()) {
                    getActivity().finish();
                }
                break;
            case R.id.network_error_container:
                Logger.logLongInfo(TAG, "onClick  network_error_container");
                // Once a page has loaded, retry reloads the current page; before that, loadContent
                // runs again and re-checks the network.
                if (pageLoaded) {
                    showWebView();
                    webView.reload();
                } else {
                    loadContent();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            throw new RuntimeException("webFragment arguments should not be null!");
        title = bundle.getString(ARG_TITLE);
        from = bundle.getString(ARG_FROM);
        showBackTextView = bundle.getBoolean(ARG_SHOW_BACK_TEXT_VIEW);
        content = bundle.getString(ARG_CONTENT);
        contentType = bundle.getString(ARG_CONTENT_TYPE);
        // Normalised to "" so that WebFragmentChromeClient can use isEmpty to decide whether the
        // page's own title is shown.
        if (StringUtil.isEmpty(title)) {
            title = "";
        }
        shareHelper = new ShareHelper(getActivity());
        shareHelper.register();
        // Restores what onSaveInstanceState kept, so a camera, gallery or login result that
        // arrives after the fragment was recreated still finds its path, callback and type.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("image_file_path");
            loginCallback = savedInstanceState.getString("callback");
            imageType = savedInstanceState.getString("image_type");
        }
        bridgeHandler = new UrlRouter(getActivity());
        nativeSupport = new NativeSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logLongInfo(TAG, "onResume()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null values are saved, under the same keys onCreate reads back.
        if (imageFilePath != null) {
            outState.putString("image_file_path", imageFilePath);
        }
        if (loginCallback != null) {
            outState.putString("callback", loginCallback);
        }
        if (imageType != null) {
            outState.putString("image_type", imageType);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.logLongInfo(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Cookies are synced before the first load, so the first request already carries them.
        syncCookies();

        backTextView = ((TextView) rootView.findViewById(R.id.header_back_text_view));
        titleTextView = ((TextView) rootView.findViewById(R.id.header_title_text_view));
        titleImageView = rootView.findViewById(R.id.header_title_image);
        backTextView.setVisibility(showBackTextView ? View.VISIBLE : View.GONE);
        backTextView.setOnClickListener(this);
        if (StringUtil.isNotEmpty(from)) {
            backTextView.setText(from);
        }
        // Inside MainActivity the header shows the title image instead of the title text.
        if (getActivity() instanceof MainActivity) {
            titleTextView.setVisibility(View.GONE);
            titleImageView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setText(title);
            titleImageView.setVisibility(View.GONE);
        }

        networkErrorView = rootView.findViewById(R.id.network_error_container);
        networkErrorView.setVisibility(View.GONE);
        networkErrorView.setOnClickListener(this);
        progressBar = ((ProgressBar) rootView.findViewById(R.id.web_progress_bar));
        webView = ((WebView) rootView.findViewById(R.id.web_view));

        webView.setWebChromeClient(new WebFragmentChromeClient(this));
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        // JavaScript must be on for both the bridgeApi interface and the javascript: uploadPhoto
        // scripts loaded later.
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes nativeSupport to the page's scripts as bridgeApi; handleBack reads its action.
        webView.addJavascriptInterface(nativeSupport, "bridgeApi");
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + "; demo-wallet/3.1.0");
        webView.setWebViewClient(new WebFragmentViewClient(this));
        webView.setDownloadListener(new MyWebViewDownLoadListener(getActivity()));

        // Must run last, because loadContent uses webView and networkErrorView, which are looked
        // up above.
        loadContent();
        Logger.logLongInfo(TAG, "contentType=" + contentType + "   content=" + content);
    }

    /**
     * CookieSyncManager.createInstance has to run before getInstance is used; the final sync
     * flushes the cookies set for both hosts.
     */
    private void syncCookies() {
        CookieSyncManager.createInstance(getActivity().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        setCookies(cookieManager, "http://app.example");
        setCookies(cookieManager, "http://www.home.example");
        CookieSyncManager.getInstance().sync();
    }
}
