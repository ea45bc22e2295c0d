/*
 * Static helpers that start the app's screens and read device and channel values. Most launchers
 * build an explicit Intent with arg_ extras and start it from an Activity, Fragment or Context.
 * The blur variants first ask BlurBehind to capture the current screen, then launch from a
 * completion callback that passes no extras. channelName is cached in a static field after the
 * first read from the APK, and initChannel pushes it to the analytics config when it differs.
 */
package com.melvavio.app.wallet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.MessageDetailActivity;
import com.melvavio.app.wallet.app.activity.UpdateActivity;
import com.melvavio.app.wallet.app.activity.WebActivity;
import com.melvavio.app.wallet.bean.EMessage;
import com.melvavio.app.wallet.bean.UpdateInfo;
import com.faradaj.blurbehind.BlurBehind;
import com.umeng.analytics.AnalyticsConfig;

public class Navigator {

    public static final String TAG = Navigator.class.getSimpleName();
    private static String channelName;

    private static <T> Intent buildIntent(Context context, Class<T> clz, String title, String from, String contentType,
                                          String content) {
        Intent intent = new Intent();
        // content_type defaults to url only when content is present; with empty content neither
        // key is set.
        if (StringUtil.isNotEmpty(content)) {
            intent.putExtra("arg_content", content);
            intent.putExtra("arg_content_type",
                    contentType == null ? "url" : contentType);
        }
        if (StringUtil.isNotEmpty(from)) {
            intent.putExtra("arg_from", from);
        }

        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("arg_title", title);
        }

        // The application context only supplies the package name for the target component, so the
        // intent keeps no reference to the caller.
        intent.setClass(context.getApplicationContext(), clz);
        return intent;
    }

    public static void initChannel() {
        // channelName is read once and then reused from the static field.
        if (StringUtil.isEmpty(channelName)) {
            channelName = readChannel();
        }
        String oldChannel = AnalyticsConfig.getChannel(EBYApplication.getInstance());

        Logger.logLongInfo(TAG, "channel=" + channelName + " oldChannel=" + oldChannel);

        // The analytics channel is replaced only when the cached name does not end with it; for
        // example, a cached wallet-eby and a stored eby leave the channel unchanged.
        if (!channelName.endsWith(oldChannel)) {
            AnalyticsConfig.setChannel(channelName);
        }
    }

    public static void startLogin(Activity fromActivity) {
        // The register_blur_view_height dimension, in pixels, is reused as the blur radius and
        // truncated to int.
        float blurRadius = fromActivity.getResources().getDimension(R.dimen.register_blur_view_height);
        startActivityWithBlur(fromActivity, LoginActivity.class, true, (int) blurRadius);
    }

    public static void startMain(Activity fromActivity, int tabIndex) {
        Intent intent = new Intent();
        intent.putExtra("tab_index", tabIndex);
        intent.setClass(fromActivity, MainActivity.class);
        fromActivity.startActivity(intent);
    }

    public static void startMessageDetail(Activity fromActivity, EMessage message) {
        Intent intent = new Intent();
        intent.putExtra("arg_message", message);
        intent.setClass(fromActivity, MessageDetailActivity.class);
        fromActivity.startActivity(intent);
    }

    public static void startUpdate(Activity activity, UpdateInfo updateInfo) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        intent.putExtra("arg_update_info", updateInfo);
        activity.startActivity(intent);
    }

    public static <T> void startActivity(Activity fromActivity, Class<T> clz) {
        startActivityWithBlur(fromActivity, clz, false, 0);
    }

    public static <T> void startActivityForResult(Activity fromActivity, Class<T> clz, int requestCode, boolean withBlur,
                                                  int blurRadius) {
        // This path blurs without the SDK version check that startActivityWithBlur applies.
        if (withBlur) {
            // BlurBehind's chained b(), b(blurRadius) and c(25) calls are passed as they are; the
            // activity is started for result only when the blur completes.
            BlurBehind.getInstance().withFilterColor(fromActivity.getResources().getColor(R.color.blur_filter_color)).b()
                    .b(blurRadius).c(25).execute(fromActivity, new StartActivityForResultCallback(fromActivity, clz, requestCode));
        } else {
            Intent intent = new Intent();
            intent.setClass(fromActivity, clz);
            fromActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static <T> void startActivityWithTitle(Activity fromActivity, Class<T> clz, String title) {
        startActivityWithFromAndExtras(fromActivity, clz, title, null, null);
    }

    public static <T> void startActivityWithExtras(Activity fromActivity, Class<T> clz, String title, Bundle extras) {
        startActivityWithFromAndExtras(fromActivity, clz, title, null, extras);
    }

    public static <T> void startActivityWithFrom(Activity fromActivity, Class<T> clz, String title, String from) {
        startActivityWithFromAndExtras(fromActivity, clz, title, from, null);
    }

    public static <T> void startActivityWithFromAndExtras(Activity fromActivity, Class<T> clz, String title,
                                                          String from, Bundle extras) {
        // A null title or from adds no extra; IntentBuilder.build applies the Bundle last.
        Intent intent = new IntentBuilder(fromActivity, clz).withTitle(title).withFrom(from).withExtras(extras)
                .build();
        fromActivity.startActivity(intent);
    }

    public static <T> void startActivityWithBlur(final Activity activity, final Class<T> clz, boolean withBlu,
                                                 int blurRadius) {

        // Blur is used only when it is requested and SDK_INT is above 16; otherwise the target
        // starts at once with no extras.
        if (withBlu && Build.VERSION.SDK_INT > 16) {

            BlurBehind.getInstance().withFilterColor(activity.getResources().getColor(R.color.blur_filter_color)).b()
                    .b(blurRadius).c(25).execute(activity, new StartActivityCallback(activity, clz));

        } else {
            Intent intent = buildIntent(activity, clz, null, null, null, null);
            activity.startActivity(intent);
        }
    }

    public static void startWebPage(Activity fromActivity, String contentType, String content) {
        // Null or empty content returns without starting anything.
        if (StringUtil.isEmpty(content)) {
            return;
        }
        Intent intent = buildIntent(fromActivity, WebActivity.class, null, null, contentType, content);
        fromActivity.startActivity(intent);
    }

    public static void startWebPageWithType(Activity fromActivity, String title, String from, String url) {
        // Unlike startWebPage, the URL is not checked here; an empty URL gives an intent without
        // content extras.
        Intent intent = buildIntent(fromActivity, WebActivity.class, title, from, "url", url);
        fromActivity.startActivity(intent);
    }

    public static void startMessageDetailById(Context context, int messageId) {
        Intent intent = new Intent();
        intent.putExtra("arg_message_id", messageId);
        intent.setClass(context, MessageDetailActivity.class);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLoginForResultFromFragment(Fragment fragment, int requestCode) {

        int blurRadius = (int) fragment.getResources().getDimension(R.dimen.register_blur_view_height);

        startFragmentForResult(fragment, LoginActivity.class, requestCode, true, blurRadius);
    }


    public static <T> void startFragmentForResult(Fragment fragment, Class<T> clz, int requestCode, boolean withBlur,
                                                  int blurRadius) {
        if (withBlur) {

            // The blur is captured from the fragment's host activity, but the fragment starts the
            // target, so the result comes back to the fragment.
            BlurBehind.getInstance().withFilterColor(fragment.getResources().getColor(R.color.blur_filter_color)).b()
                    .b(blurRadius).c(25).execute(fragment.getActivity(), new StartFragmentForResultCallback(fragment, clz, requestCode));
        } else {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), clz);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean openUrlIfHttp(Activity fromActivity, String url) {

        boolean http = StringUtil.isNotEmpty(url) && url.startsWith("http");
        if (http) {
            openUrl(fromActivity, url);
        }
        return http;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = readDisplayMetrics(activity);
        return metrics.widthPixels;
    }

    public static String getChannel() {

        // getChannel shares the same lazy cache as initChannel.
        if (StringUtil.isEmpty(channelName)) {
            channelName = readChannel();
        }

        return channelName;
    }

    public static void startLoginForResult(Activity fromActivity, int requestCode) {

        int blurRadius = (int) fromActivity.getResources().getDimension(R.dimen.register_blur_view_height);

        startActivityForResult(fromActivity, LoginActivity.class, requestCode, true, blurRadius);
    }

    public static void openUrl(Activity activity, String url) {
        startWebPage(activity, "url", url);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return readDisplayMetrics(activity);
    }

    private static String readChannel() {

        String fileKey = "channel-";
        String channel = FileUtil.getApkChannel(EBYApplication.getInstance(), fileKey);

        // An empty channel falls back to wallet-eby.
        channel = StringUtil.isEmpty(channel) ? "wallet-eby" : channel;

        return channel;
    }

    public static void callPhone(Activity activity, String phone) {
        // The phone string is parsed as given with no scheme added; ACTION_CALL places the call
        // directly, while ACTION_DIAL in dialPhone only opens the dialer.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(phone)));
    }

    public static void forceLogout(Activity fromActivity) {
        // The order is toast, start login, then remove user_token and clear cookies, all in one
        // call on the calling thread.
        ToastUtil.showToast(R.string.retry_login_tip);
        startLogin(fromActivity);
        PreferenceHelper.remove(new String[]{"user_token"});
        CookieHelper.clearCookies();
    }

    public static void dialPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phone)));
    }

    @NonNull
    private static DisplayMetrics readDisplayMetrics(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        // A new DisplayMetrics is filled on each call, so every caller gets its own instance.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

}
