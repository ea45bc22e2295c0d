/*
 * Drives the verification-code button countdown for LoginActivity. Each tick writes the remaining
 * whole seconds into the button text, and when the countdown finishes the activity resets the
 * button.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.CountDownTimer;

import com.melvavio.app.wallet.R;

class LoginCountDownTimer extends CountDownTimer {

    final LoginActivity activity;

    LoginCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resetVerifyCodeButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,999 ms left shows as 59.
        int second = (int) millisUntilFinished / 1000;
        activity.verifyCodeButton.setText(String.format(activity.getString(R.string.voice_verify_code_tip_count_down), second));
    }
}
