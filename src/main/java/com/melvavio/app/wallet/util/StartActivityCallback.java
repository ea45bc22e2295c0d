/*
 * BlurBehind completion listener that starts targetClass from the stored activity with a bare
 * Intent once the blur is ready.
 */
package com.melvavio.app.wallet.util;

import android.app.Activity;
import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;

final class StartActivityCallback implements OnBlurCompleteListener {

    final Activity activity;
    final Class targetClass;

    StartActivityCallback(Activity activity, Class clazz) {
        this.activity = activity;
        targetClass = clazz;
    }

    @Override
    public void onBlurComplete() {
        Logger.logLongInfo(Navigator.TAG, "onBlurComplete");
        // No extras are added, so a title or from given elsewhere does not reach the target.
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }
}
