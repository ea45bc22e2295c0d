/*
 * First splash step: hides the first image, then schedules SplashNavigateTask on the same handler
 * one second later.
 */
package com.melvavio.app.wallet.app.activity;

class SplashHideTask implements Runnable {
    final SplashActivity activity;

    SplashHideTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.hideSplashImage(this.activity.splashImageView1);
        this.activity.splashHandler.postDelayed(new SplashNavigateTask(this), 1000);
    }
}
