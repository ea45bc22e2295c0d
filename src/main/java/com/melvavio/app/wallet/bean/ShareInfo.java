/*
 * All four fields are set once by the constructor. The class declares no getters or setters, so
 * the fields leave the object only through serialization.
 */
package com.melvavio.app.wallet.bean;

/**
 * What was last shared; ShareHelper stores it as JSON.
 */
public class ShareInfo {
    private String type;
    private String url;
    private String content;
    private String title;

    public ShareInfo(String type, String url, String content, String title) {
        this.type = type;
        this.url = url;
        this.content = content;
        this.title = title;
    }

}
