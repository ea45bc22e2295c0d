/*
 * Completes a login request for LoginActivity. When the ActivityCallback base reports an active
 * success, the response is cast to LoginEResponse. A non-empty token is stored under "user_token",
 * any running verification-code countdown is stopped, the activity finishes with RESULT_OK and the
 * push id is reported. On server or network failure the base class runs first, then the login
 * button is enabled again if the activity is still active.
 */
package com.melvavio.app.wallet.app.activity;

import android.app.Activity;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.LoginEResponse;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;

import retrofit2.Call;

class LoginCallback extends ActivityCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    protected void onLoginSuccess(LoginEResponse response) {
        String token = response.getData();
        // An empty or missing token is not written, so any token stored earlier is kept.
        if (StringUtil.isNotEmpty(token)) {
            PreferenceHelper.putString("user_token", token);
        }

        // Cancelling and clearing the timer stops further ticks from writing to the button of an
        // activity that is finishing.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }

        activity.finishWithResult(Activity.RESULT_OK);

        ApiClient.reportJpushId();
    }

    @Override
    public void handleFailure(EResponse response) {
        super.handleFailure(response);

        if (isActive()) {
            // The system-error toast is shown only when the response carries no message of its
            // own.
            if (StringUtil.isEmpty(response.getMsg())) {
                ToastUtil.showToast(R.string.login_fail_system_error);
            }

            activity.loginButton.setEnabled(true);
        }
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
        // The cast assumes the request was made with a LoginEResponse body; any other type throws
        // ClassCastException.
        onLoginSuccess((LoginEResponse) response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);

        if (isActive()) {
            activity.loginButton.setEnabled(true);
        }
    }
}
