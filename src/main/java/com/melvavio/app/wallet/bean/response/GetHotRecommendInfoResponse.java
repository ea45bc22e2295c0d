/*
 * EResponse subclass adding a HotRecommendInfo payload named data, with a getter and setter and no
 * other logic.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.HotRecommendInfo;

public class GetHotRecommendInfoResponse extends EResponse {

    private HotRecommendInfo data;

    public HotRecommendInfo getData() {
        return data;
    }

    public void setData(HotRecommendInfo data) {
        this.data = data;
    }
}
