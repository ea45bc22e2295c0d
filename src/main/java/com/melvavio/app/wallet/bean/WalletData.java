/*
 * Groups three BannerInfo lists, one per placement named in the field comments, with a list of
 * DepositProduct entries. Each list is stored and returned by reference, so changes made to a
 * returned list show in later getter calls.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

public class WalletData {
    private List<BannerInfo> headerBannerList; // 头部广告
    private List<BannerInfo> gridBannerList; // 菜单
    private List<BannerInfo> middleBannerList; // 中间广告
    /**
     * Same field name and element type as the list in DepositProductListInfo.
     */
    private List<DepositProduct> reglarProductList; // 定期产品

    public List<BannerInfo> getGridBannerList() {
        return gridBannerList;
    }

    public List<BannerInfo> getHeaderBannerList() {
        return headerBannerList;
    }

    public List<BannerInfo> getMiddleBannerList() {
        return middleBannerList;
    }

    public List<DepositProduct> getReglarProductList() {
        return reglarProductList;
    }

    public void setGridBannerList(List<BannerInfo> gridBannerList) {
        this.gridBannerList = gridBannerList;
    }

    public void setHeaderBannerList(List<BannerInfo> headerBannerList) {
        this.headerBannerList = headerBannerList;
    }

    public void setMiddleBannerList(List<BannerInfo> middleBannerList) {
        this.middleBannerList = middleBannerList;
    }

    public void setReglarProductList(List<DepositProduct> reglarProductList) {
        this.reglarProductList = reglarProductList;
    }

}
