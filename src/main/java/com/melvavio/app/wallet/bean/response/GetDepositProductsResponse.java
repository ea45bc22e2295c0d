/*
 * EResponse subclass whose data payload is a List of DepositProduct; the setter stores the given
 * list reference and the getter returns that same reference.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.DepositProduct;

import java.util.List;

public class GetDepositProductsResponse extends EResponse {

    private List<DepositProduct> data;

    public List<DepositProduct> getData() {
        return data;
    }

    public void setData(List<DepositProduct> data) {
        this.data = data;
    }
}
