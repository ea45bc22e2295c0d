/*
 * Holds a user's real name and phone number as strings, plus a list of BannerInfo entries. Each is
 * stored and returned unchanged with no validation.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

public class TabMoreInfo {
    private String realName;// 真实姓名
    private String phone;// 手机号
    /**
     * Null until setMoreBannerList runs. The getter returns the same list reference, not a copy.
     */
    private List<BannerInfo> moreBannerList;

    public List<BannerInfo> getMoreBannerList() {
        return moreBannerList;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setMoreBannerList(List<BannerInfo> moreBannerList) {
        this.moreBannerList = moreBannerList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
