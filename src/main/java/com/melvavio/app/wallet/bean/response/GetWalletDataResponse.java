/*
 * Envelope read by HomeFragment.bindWalletData, which calls getData with no null check, so a
 * success response has to carry data.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.WalletData;

/**
 * Response envelope whose payload is a WalletData. data stays null until it is set.
 */
public class GetWalletDataResponse extends EResponse {

    private WalletData data;

    public WalletData getData() {
        return data;
    }

    public void setData(WalletData data) {
        this.data = data;
    }
}
