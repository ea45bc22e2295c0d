/*
 * Animation listener for the splash images: the start and repeat events do nothing, and when the
 * animation ends the animated view is set to GONE, which removes it from the layout.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashImageAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;
    final View view;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    SplashImageAnimationListener(SplashActivity splashActivity, View view) {
        this.activity = splashActivity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }
}
