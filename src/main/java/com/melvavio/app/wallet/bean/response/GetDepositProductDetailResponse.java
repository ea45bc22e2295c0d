/*
 * EResponse subclass carrying one DepositProductDetail as its data payload; the getter returns
 * whatever the setter last stored, null until set.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.DepositProductDetail;

public class GetDepositProductDetailResponse extends EResponse {

    private DepositProductDetail data;

    public DepositProductDetail getData() {
        return data;
    }

    public void setData(DepositProductDetail data) {
        this.data = data;
    }
}
