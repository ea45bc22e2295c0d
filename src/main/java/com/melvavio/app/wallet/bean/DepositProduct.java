/*
 * Describes one fixed-term deposit product as plain fields, mostly strings, plus an int available
 * code that drives two checks. checkAvailable accepts only code 1, while needShowGiven accepts 1
 * or 2, so a pre-sale product shows its giveaway details but does not count as available. The
 * class is Serializable, and so is its subclass DepositProductDetail, which adds detail fields.
 * DepositProductListInfo, HotRecommendInfo and WalletData each hold it in lists.
 */
package com.melvavio.app.wallet.bean;

import java.io.Serializable;

public class DepositProduct implements Serializable {

    // available value--0, means it is stop to sale
    public static final int AVAILABLE_STOP = 0;

    // available value--1, means it available to set
    public static final int AVAILABLE_OK = 1;

    // available value--2, means it will be sale
    public static final int AVAILABLE_PRE = 2;

    // available value--100, means it is selled out
    public static final int SOLD_OUT = 100;

    private int id;// 产品ID
    private String name;// 产品名称
    private String rate;// 投资年化收益率
    private int scopDay;// 产品限定闭锁天数
    private String minInvest;// 最小投资数额
    /**
     * Sale state code, compared with AVAILABLE_STOP, AVAILABLE_OK, AVAILABLE_PRE and SOLD_OUT. As
     * an int field it is 0 (AVAILABLE_STOP) until setAvailable is called.
     */
    private int available;
    private String actualRate;// 实际年化收益率
    private String recommendReason;// 推荐理由
    private String innerName;// 产品内部名称
    private int schedule;// 产品已用额度
    private int sendTiyanjinGold;// 是否送体验金
    private String profitWanYuan;// 营销描述
    private String interestDay;// 起息日期
    private int buyCount;// 前xx位投资用户
    private String sendexplain;
    private String sendexplainShort;

    /**
     * Example: available 0, 2 or 100 gives false; only 1 gives true.
     */
    public boolean checkAvailable() {
        return available == AVAILABLE_OK;
    }

    public String getActualRate() {
        return actualRate;
    }

    public int getAvailable() {
        return available;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getId() {
        return id;
    }

    public String getInnerName() {
        return innerName;
    }

    public String getInterestDay() {
        return interestDay;
    }

    public String getMinInvest() {
        return minInvest;
    }

    public String getName() {
        return name;
    }

    public String getProfitWanYuan() {
        return profitWanYuan;
    }

    public String getRate() {
        return rate;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getScopDay() {
        return scopDay;
    }

    public int getSendTiyanjinGold() {
        return sendTiyanjinGold;
    }

    public String getSendexplain() {
        return sendexplain;
    }

    public String getSendexplainShort() {
        return sendexplainShort;
    }

    /**
     * Example: available 1 or 2 gives true, while 0 or 100 gives false. Unlike checkAvailable,
     * this also covers the pre-sale code.
     */
    public boolean needShowGiven() {
        return available == AVAILABLE_OK || available == AVAILABLE_PRE;
    }

    public void setActualRate(String actualRate) {
        this.actualRate = actualRate;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInnerName(String innerName) {
        this.innerName = innerName;
    }

    public void setInterestDay(String interestDay) {
        this.interestDay = interestDay;
    }

    public void setMinInvest(String minInvest) {
        this.minInvest = minInvest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfitWanYuan(String profitWanYuan) {
        this.profitWanYuan = profitWanYuan;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setScopDay(int scopDay) {
        this.scopDay = scopDay;
    }

    public void setSendTiyanjinGold(int sendTiyanjinGold) {
        this.sendTiyanjinGold = sendTiyanjinGold;
    }

    public void setSendexplain(String sendexplain) {
        this.sendexplain = sendexplain;
    }

    public void setSendexplainShort(String sendexplainShort) {
        this.sendexplainShort = sendexplainShort;
    }

}
