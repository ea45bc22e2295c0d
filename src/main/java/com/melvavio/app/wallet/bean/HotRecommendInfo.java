/*
 * Bundles two recommendation lists, DepositProduct entries and InsuranceProduct entries, with
 * three amount strings kept as text. The class is Serializable. Java serialization needs every
 * non-null object reached from its fields to be serializable as well, and DepositProduct meets
 * this.
 */
package com.melvavio.app.wallet.bean;

import java.io.Serializable;
import java.util.List;

public class HotRecommendInfo implements Serializable {
    private String totalInvest;
    private String saveAmount;
    private String discount;
    /**
     * Java serialization writes the list's concrete class, so the actual List implementation
     * passed to the setter must also be serializable.
     */
    private List<DepositProduct> recommendProductList;
    private List<InsuranceProduct> recommendInsuranceOrgList;

    public String getDiscount() {
        return discount;
    }

    public List<InsuranceProduct> getRecommendInsuranceOrgList() {
        return recommendInsuranceOrgList;
    }

    public List<DepositProduct> getRecommendProductList() {
        return recommendProductList;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public String getTotalInvest() {
        return totalInvest;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setRecommendInsuranceOrgList(List<InsuranceProduct> recommendInsuranceOrgList) {
        this.recommendInsuranceOrgList = recommendInsuranceOrgList;
    }

    public void setRecommendProductList(List<DepositProduct> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setTotalInvest(String totalInvest) {
        this.totalInvest = totalInvest;
    }

}
