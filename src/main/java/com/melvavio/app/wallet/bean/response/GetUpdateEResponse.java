/*
 * Update-check envelope with code and msg inherited from EResponse. setData replaces the payload,
 * and passing null clears it.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.UpdateInfo;

/**
 * Response envelope whose payload is an UpdateInfo. data stays null until it is set.
 */
public class GetUpdateEResponse extends EResponse {

    private UpdateInfo data;

    public UpdateInfo getData() {
        return data;
    }

    public void setData(UpdateInfo data) {
        this.data = data;
    }
}
