/*
 * EResponse subclass that adds one CurrentProduct payload, data, exposed through a plain getter
 * and setter.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.CurrentProduct;

public class GetCurrentProductResponse extends EResponse {

    private CurrentProduct data;

    public CurrentProduct getData() {
        return data;
    }

    public void setData(CurrentProduct data) {
        this.data = data;
    }
}
