/*
 * Gathers a user's asset summary as strings: a gold total, yesterday's and total earnings, demand
 * and regular amounts and a balance. It adds an int binding flag, a banner list and a url. The
 * class stores each value as given and does no parsing, arithmetic or checks of its own.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

public class MyPropertyInfo {
    private String totalGold;
    /**
     * This is an int, not a boolean. It is 0 when setIsBinding is never called, and the class has
     * no helper that gives its values a meaning.
     */
    private int isBinding;
    private String yesterdayEarnings;
    private String totalEarnings;
    private String demand;// 活期
    private String regular;// 定期
    private String balance;
    /**
     * Banner entries whose enabled and auth flags are read through BannerInfo.checkStatus and
     * checkNeedAuth.
     */
    private List<BannerInfo> assetsBannerList;
    private String url;// 回调地址

    public List<BannerInfo> getAssetsBannerList() {
        return assetsBannerList;
    }

    public String getBalance() {
        return balance;
    }

    public String getDemand() {
        return demand;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public String getRegular() {
        return regular;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public String getUrl() {
        return url;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public void setAssetsBannerList(List<BannerInfo> assetsBannerList) {
        this.assetsBannerList = assetsBannerList;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

}
