package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's send-message request, under the short name the app uses: a is the
 * transaction, c the message, d the scene (0 a chat with a friend, 1 Moments).
 */
public class h {
    public String a;
    public WXMediaMessage c;
    public int d;
}
