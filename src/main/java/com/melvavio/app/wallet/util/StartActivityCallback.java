package com.melvavio.app.wallet.util;

import android.app.Activity;
import android.content.Intent;

import com.faradaj.blurbehind.b;

/**
 * Used by startActivityWithBlur. It starts the target with a bare intent, so no title, from or
 * content extras reach it.
 */
final class StartActivityCallback implements b {

    final Activity activity;
    final Class targetClass;

    StartActivityCallback(Activity activity, Class clazz) {
        this.activity = activity;
        targetClass = clazz;
    }

    @Override
    public void a() {
        Logger.logLongInfo(Navigator.TAG, "onBlurComplete");
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }
}
