/*
 * Gives LoginActivity requests a callback whose success does nothing, leaving only the failure
 * handling that the ActivityCallback base provides.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;

/**
 * 登录页面通用Callback
 */
class LoginEmptyCallback extends ActivityCallback<EResponse> {

    final LoginActivity activity;

    LoginEmptyCallback(LoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
    }
}
