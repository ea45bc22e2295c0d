/*
 * Callback for the logout request from SettingsActivity. Success does nothing, since the caller
 * clears local login state without waiting, and failures fall through to ActivityCallback.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;

class LogoutCallback extends ActivityCallback<EResponse> {
    final SettingsActivity activity;

    LogoutCallback(SettingsActivity settingsActivity) {
        super(settingsActivity);
        this.activity = settingsActivity;
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
    }
}
