/*
 * Extends DepositProduct with detail-only fields: investment texts, a url and a list of WEntry
 * key/value entries. Each is stored and returned unchanged through plain getters and setters.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

public class DepositProductDetail extends DepositProduct {

    private String investDesc; // 预期年化率
    private String expectInterest; // 预期收益(元)
    private String leftInvest;// 可投资金(元)
    /**
     * These are plain WEntry items, not the RatePair points used in CurrentProduct, so no float
     * parsing is tied to them.
     */
    private List<WEntry> entryList;
    /**
     * DepositProduct declares no url field, so this one hides no inherited value.
     */
    private String url; // 回调地址

    public List<WEntry> getEntryList() {
        return entryList;
    }

    public String getExpectInterest() {
        return expectInterest;
    }

    public String getInvestDesc() {
        return investDesc;
    }

    public String getLeftInvest() {
        return leftInvest;
    }

    public String getUrl() {
        return url;
    }

    public void setEntryList(List<WEntry> entryList) {
        this.entryList = entryList;
    }

    public void setExpectInterest(String expectInterest) {
        this.expectInterest = expectInterest;
    }

    public void setInvestDesc(String investDesc) {
        this.investDesc = investDesc;
    }

    public void setLeftInvest(String leftInvest) {
        this.leftInvest = leftInvest;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
