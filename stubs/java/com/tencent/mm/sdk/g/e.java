package com.tencent.mm.sdk.g;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory, under the short name the app uses. The app id is
 * registered separately with a_2.a(String), as the app does.
 */
public class e {
    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2();
    }
}
