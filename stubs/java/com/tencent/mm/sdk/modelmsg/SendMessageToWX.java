package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's send-message request (the WeChat app is not here to take it).
 */
public class SendMessageToWX {

    /**
     * The request: its transaction, the message, and the scene (0 a chat with a friend, 1 Moments).
     */
    public static class Req {
        /**
         * No argument check, unlike the SDK's Req.
         */
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
