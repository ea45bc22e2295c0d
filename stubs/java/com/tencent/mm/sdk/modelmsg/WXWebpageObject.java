package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's web page object (the WeChat app is not here to take it): the URL a
 * shared page opens.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
