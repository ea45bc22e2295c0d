/*
 * Carries one current product's rate texts, interest, url, banner list and a list of RatePair
 * chart points. Every number is kept here as a string.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

public class CurrentProduct {
    private List<BannerInfo> currentBannerList;
    private String rate;// 年化收益
    private String interest;// 昨日收益(元)
    private String url;// 回调地址
    private String actualRate;// 实际年化
    /**
     * Each RatePair is a WEntry key/value pair. Its getFloatValue parses the value and falls back
     * to 0 when parsing fails, so a bad entry plots at zero instead of throwing.
     */
    private List<RatePair> rateList;

    public String getActualRate() {
        return actualRate;
    }

    public List<BannerInfo> getCurrentBannerList() {
        return currentBannerList;
    }

    public String getInterest() {
        return interest;
    }

    public String getRate() {
        return rate;
    }

    public List<RatePair> getRateList() {
        return rateList;
    }

    public String getUrl() {
        return url;
    }

    public void setActualRate(String actualRate) {
        this.actualRate = actualRate;
    }

    public void setCurrentBannerList(List<BannerInfo> currentBannerList) {
        this.currentBannerList = currentBannerList;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateList(List<RatePair> rateList) {
        this.rateList = rateList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
