package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the WeChat SDK's API object. The WeChat app is not here, so nothing is sent:
 * registering keeps the app id, and sending keeps the request in lastRequest so that a run can see
 * what would have gone to WeChat.
 */
public class IWXAPI {
    /** The last request sent through any instance; null until one is sent. */
    public static volatile SendMessageToWX.Req lastRequest;

    /** The app id registered with registerApp; null until then. */
    public String appId;

    /**
     * Registers the app id.
     */
    public void registerApp(String appId) {
        // Void here, as is sendReq; in the SDK both return a boolean.
        this.appId = appId;
    }

    /**
     * Sends a request: here it is only kept.
     */
    public void sendReq(SendMessageToWX.Req req) {
        lastRequest = req;
    }
}
