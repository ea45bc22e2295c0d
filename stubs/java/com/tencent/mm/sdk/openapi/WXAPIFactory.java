package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory. The app id is registered separately with
 * IWXAPI.registerApp, as the app does.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // All three arguments are ignored here.
        return new IWXAPI();
    }
}
