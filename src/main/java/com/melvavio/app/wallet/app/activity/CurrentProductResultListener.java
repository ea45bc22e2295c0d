/*
 * Delivers a GetCurrentProductResponse result to CurrentProductDetailActivity and maps each of the
 * two outcomes to a screen update.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.bean.response.GetCurrentProductResponse;
import com.melvavio.app.wallet.net.ResultCallback;

class CurrentProductResultListener implements ResultCallback<GetCurrentProductResponse> {
    final CurrentProductDetailActivity activity;

    CurrentProductResultListener(CurrentProductDetailActivity currentProductDetailActivity) {
        this.activity = currentProductDetailActivity;
    }

    @Override
    public void onResult(GetCurrentProductResponse getCurrentProductResponse) {
        // A null result is the only failure signal here, so it shows the network error instead of
        // loading the product.
        if (getCurrentProductResponse == null) {
            this.activity.showNetworkError();
        } else {
            this.activity.onProductLoaded(getCurrentProductResponse);
        }
    }
}
