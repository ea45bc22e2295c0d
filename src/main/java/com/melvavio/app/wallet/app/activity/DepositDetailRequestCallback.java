/*
 * Handles the deposit product detail response by storing it on DepositProductDetailActivity and
 * refreshing that screen's product view and entry list.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetDepositProductDetailResponse;

class DepositDetailRequestCallback extends ActivityCallback {
    final DepositProductDetailActivity activity;

    DepositDetailRequestCallback(DepositProductDetailActivity depositProductDetailActivity) {
        super(depositProductDetailActivity);
        this.activity = depositProductDetailActivity;
    }

    protected void handleDetail(GetDepositProductDetailResponse response) {
        // Stored on the activity first because the next two lines read productDetail back; the
        // data must be non-null, since getEntryList is called on it.
        this.activity.productDetail = response.getData();
        this.activity.showProduct(this.activity.productDetail, false);
        this.activity.adapter.setItems(this.activity.productDetail.getEntryList());
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
        handleDetail((GetDepositProductDetailResponse) response);
    }
}
