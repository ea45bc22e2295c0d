/*
 * Holds one banner's image, text, url and two string flags. checkStatus and checkNeedAuth compare
 * the flags with fixed codes. BannerClickHandler uses them to ignore disabled banners and to send
 * the user to login when auth is needed and no token is stored.
 */
package com.melvavio.app.wallet.bean;

public class BannerInfo {

    // banner value--0, if status is enable
    public static final String BANNER_STATUS_ENABLE = "0";

    // banner value--1, if this banner need auth
    private static final String NEED_AUTH = "1";

    private String img;
    private String greyImg;
    private String coverImg;
    private String title;
    private String subtitle;
    private String subtitleExtra;
    private String status;
    private String url;
    private String needAuth;

    /**
     * True only when needAuth is exactly "1". A null field or any other text, such as "0", means
     * no auth. Calling equals on the constant means a null field cannot throw.
     */
    public boolean checkNeedAuth() {
        return NEED_AUTH.equals(needAuth);
    }

    /**
     * True only when status is exactly "0", so a null status or "1" counts as disabled.
     */
    public boolean checkStatus() {
        return BANNER_STATUS_ENABLE.equals(status);
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGreyImg() {
        return greyImg;
    }

    public String getImg() {
        return img;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleExtra() {
        return subtitleExtra;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGreyImg(String greyImg) {
        this.greyImg = greyImg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleExtra(String subtitleExtra) {
        this.subtitleExtra = subtitleExtra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
