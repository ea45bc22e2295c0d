/*
 * Has getters only; nothing in this class changes a field after the object is created.
 */
package com.melvavio.app.wallet.bean;

import java.io.Serializable;

/**
 * Car insurance entry of the hot recommend tab. Serializable because HotRecommendInfo is.
 */
public class InsuranceProduct implements Serializable {
    private String logo; // logo图片地址
    private String discount;
    private String title;
    private String subtitle; // may contain "<br>"
    private String url; // 详情地址

    public String getDiscount() {
        return discount;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returned raw: any "<br>" is left in the string for the caller to render or replace.
     */
    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
