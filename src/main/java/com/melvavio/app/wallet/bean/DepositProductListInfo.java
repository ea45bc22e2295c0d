/*
 * Pairs a list of DepositProduct entries with one url string. Both are stored and returned
 * unchanged, and each is null until its setter runs.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

public class DepositProductListInfo {
    private List<DepositProduct> reglarProductList;
    private String url;

    public List<DepositProduct> getReglarProductList() {
        return reglarProductList;
    }

    public String getUrl() {
        return url;
    }

    public void setReglarProductList(List<DepositProduct> reglarProductList) {
        this.reglarProductList = reglarProductList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
