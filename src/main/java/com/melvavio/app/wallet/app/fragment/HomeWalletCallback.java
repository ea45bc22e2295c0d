/*
 * Handles the home wallet request. On success it casts the response to GetWalletDataResponse and
 * hands it to bindWalletData. On failure it runs the base failure handling first, then calls
 * showNetworkError on the fragment.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.api.callback.FragmentCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetWalletDataResponse;

/**
 * Http Callback
 */
class HomeWalletCallback extends FragmentCallback {

    final HomeFragment homeFragment;

    HomeWalletCallback(HomeFragment fragment) {
        super(fragment);
        this.homeFragment = fragment;
    }

    protected void updateWalletData(GetWalletDataResponse response) {
        this.homeFragment.bindWalletData(response);
    }

    @Override
    public void handleFailure(EResponse eResponse) {
        super.handleFailure(eResponse);
        this.homeFragment.showNetworkError();
    }

    @Override
    protected void handleActiveSuccess(EResponse eResponse) {
        // Throws ClassCastException if the response is not a GetWalletDataResponse.
        GetWalletDataResponse response = (GetWalletDataResponse) eResponse;
        updateWalletData(response);
    }
}
