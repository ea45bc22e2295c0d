/*
 * Receives wallet data as a single result. A null result is treated as a network error through
 * showNetworkError, and any other result is bound with bindWalletData.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.bean.response.GetWalletDataResponse;
import com.melvavio.app.wallet.net.ResultCallback;

/**
 * Wallet data callback
 */
class HomeWalletDataCallback implements ResultCallback<GetWalletDataResponse> {

    final HomeFragment homeFragment;

    HomeWalletDataCallback(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onResult(GetWalletDataResponse result) {
        if (result == null) {
            this.homeFragment.showNetworkError();
        } else {
            this.homeFragment.bindWalletData(result);
        }
    }
}
