/*
 * Shares a web page to WeChat chats or Moments. register creates the WeChat API client with the
 * app id and registers it. shareToFriend and shareToMoments pass the Intent and a scene number to
 * a ShareTask run by TaskExecutor. buildWebpageMessage builds the page message from the Intent's
 * url, title, content and logo extras, with a 100x100 thumbnail that falls back to the launcher
 * icon. saveShareInfo stores type, url, content and title as JSON under 'share_info'.
 */
package com.melvavio.app.wallet.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.ShareInfo;
import com.melvavio.app.wallet.net.TaskExecutor;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;

public class ShareHelper {

    private static final String TAG = ShareHelper.class.getSimpleName();
    private Context context;
    IWXAPI wxApi;
    private String appId;

    public ShareHelper(Context context) {
        this.context = context;
    }

    MainHandler callback = new WxShareHandler(this);


    @Nullable
    private Bitmap getDefaultBitmap(int width, int height) {
        Logger.logLongInfo(TAG, "getDefaultBitmap called");
        // 创建默认图片.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_launcher);
        // Returns null when the launcher icon cannot be decoded.
        if (defaultBitmap != null) {
            Bitmap result = Bitmap.createScaledBitmap(defaultBitmap, height, width, true);
            if (defaultBitmap != null && !defaultBitmap.isRecycled()) {
                defaultBitmap.recycle();
            }
            return result;
        }

        return defaultBitmap;
    }

    String appendTimestamp(String prev) {
        // A null prev gives only the current milliseconds as text; otherwise the milliseconds are
        // appended to prev.
        return (prev == null) ? String.valueOf(System.currentTimeMillis()) : (prev + System.currentTimeMillis());
    }

    private boolean sendToWeChat(Intent intent, int wxShareScene) {
        TaskExecutor.getInstance().execute(new ShareTask(this, intent, wxShareScene));
        // Always returns true, because the share is only queued here and its outcome is not known
        // yet.
        return true;
    }

    final void saveShareInfo(Intent intent) {

        String type = intent.getStringExtra("type");
        String url = intent.getStringExtra("url");
        String content = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");

        ShareInfo shareInfo = new ShareInfo(type, url, content, title);

        // Overwrites any earlier value under 'share_info'. Missing extras are null, and Gson
        // leaves null fields out of the JSON by default.
        PreferenceHelper.putString("share_info", new Gson().toJson(shareInfo));
    }
    //构造WXMediaMessage对象

    final WXMediaMessage buildWebpageMessage(Intent intent) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = intent.getStringExtra("url");
        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = intent.getStringExtra("title");

        msg.description = intent.getStringExtra("content");
        // 获取网络图片指定大小，也可用固定的
        Bitmap bmp;
        try {
            String imageUrl = intent.getStringExtra("logo");
            if(StringUtil.isNotEmpty(imageUrl)) {
                // Picasso's get() loads synchronously and cannot be called on the main thread; a
                // failed load throws IOException, which falls back to the default icon.
                bmp = Picasso.with(EBYApplication.getInstance()).load(intent.getStringExtra("logo")).resize(100,100).get();/*** 此图片URL链接指定分享点击之后用来显示的缩略的图片 **/
            }else{
                bmp = getDefaultBitmap(100, 100);
            }
        } catch (IOException e) {
            //加载图片出错
            bmp = getDefaultBitmap(100, 100);
        }

        if (bmp != null) {
            // bitmapToBytes recycles bmp after encoding it, so bmp must not be used after this
            // line.
            msg.thumbData = ImageCompressor.bitmapToBytes(bmp, true);
        }

        return msg;
    }

    public void register() {
        // 获取微信API实例
        appId = "YOUR_WECHAT_APP_ID";
        // The third argument makes the SDK check the WeChat app signature.
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        // 将应用的appid注册到微信
        wxApi.registerApp(appId);
    }

    public boolean shareToFriend(Intent intent) {
        Logger.logDebug(TAG, "sendUrlToUser");
        // 0 is the SDK's value for the session (chat) scene; shareToMoments passes 1, the timeline
        // scene.
        return sendToWeChat(intent, 0);
    }

    public boolean shareToMoments(Intent intent) {
        Logger.logDebug(TAG, "sendUrlToFriendZone");
        return sendToWeChat(intent, 1);
    }
}
