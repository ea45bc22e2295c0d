/*
 * BlurBehind completion listener that holds an activity, a target class and a request code; when
 * the blur finishes it starts the target for result, so that activity's onActivityResult receives
 * requestCode.
 */
package com.melvavio.app.wallet.util;

import android.app.Activity;
import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;

final class StartActivityForResultCallback implements OnBlurCompleteListener {

    final Activity activity;
    final Class targetClass;
    final int requestCode;

    StartActivityForResultCallback(Activity activity, Class clazz, int requestCode) {
        this.activity = activity;
        targetClass = clazz;
        this.requestCode = requestCode;
    }

    @Override
    public void onBlurComplete() {
        Logger.logLongInfo(Navigator.TAG, "onBlurComplete");

        Intent intent = new Intent(activity, targetClass);
        activity.startActivityForResult(intent, requestCode);
    }

}
