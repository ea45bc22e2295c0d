/*
 * EResponse subclass whose data payload is a single DepositProductListInfo object, kept as given
 * by a plain getter and setter.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.DepositProductListInfo;

public class GetDepositProductListResponse extends EResponse {
    private DepositProductListInfo data;

    public DepositProductListInfo getData() {
        return data;
    }

    public void setData(DepositProductListInfo data) {
        this.data = data;
    }
}
