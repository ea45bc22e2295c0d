package com.tencent.mm.sdk.g;

import com.tencent.mm.sdk.modelmsg.h;

/**
 * Stand-in for the WeChat SDK's API object, under the short name the app uses. The WeChat app is
 * not here, so nothing is sent: registering keeps the app id, and sending keeps the request in
 * lastRequest so that a run can see what would have gone to WeChat.
 */
public class a_2 {
    /** The last request sent through any instance; null until one is sent. */
    public static volatile h lastRequest;

    /** The app id registered with a(String); null until then. */
    public String appId;

    /**
     * Registers the app id.
     */
    public void a(String appId) {
        this.appId = appId;
    }

    /**
     * Sends a request: here it is only kept.
     */
    public void a(h req) {
        lastRequest = req;
    }
}
