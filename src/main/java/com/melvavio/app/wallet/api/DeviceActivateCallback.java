/*
 * Receives the result of the device activation sent by ApiClient.reportDevice and ignores it;
 * overriding onFailure also skips BaseCallback's error logging.
 */
package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.api.callback.BaseCallback;
import com.melvavio.app.wallet.bean.response.EResponse;

import retrofit2.Call;

final class DeviceActivateCallback extends BaseCallback<EResponse> {

    @Override
    public void handleSuccess(EResponse response) {

    }

    @Override
    public void handleFailure(EResponse response) {

    }

    @Override
    public void onFailure(Call<EResponse> call, Throwable t) {

    }

}
