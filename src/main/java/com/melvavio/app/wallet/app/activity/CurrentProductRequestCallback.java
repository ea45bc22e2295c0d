/*
 * Routes the outcome of the current-product request to CurrentProductDetailActivity. A successful
 * response is cast and passed to onProductLoaded. A failure runs the base handling, then
 * showNetworkError.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetCurrentProductResponse;

class CurrentProductRequestCallback extends ActivityCallback {
    final CurrentProductDetailActivity activity;

    CurrentProductRequestCallback(CurrentProductDetailActivity currentProductDetailActivity) {
        super(currentProductDetailActivity);
        this.activity = currentProductDetailActivity;
    }

    protected void handleProduct(GetCurrentProductResponse response) {
        this.activity.onProductLoaded(response);
    }

    @Override
    public void handleFailure(EResponse response) {
        super.handleFailure(response);
        this.activity.showNetworkError();
    }

    /**
     * The cast assumes the request returns a GetCurrentProductResponse; any other response type
     * throws ClassCastException.
     */
    @Override
    protected void handleActiveSuccess(EResponse response) {
        handleProduct((GetCurrentProductResponse) response);
    }
}
