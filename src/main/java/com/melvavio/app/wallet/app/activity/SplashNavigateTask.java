/*
 * Final splash step, reaching the activity through the hide task that posted it: if the guide is
 * shown, it only hides the second image; otherwise it opens MainActivity and finishes the splash.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.util.Navigator;

class SplashNavigateTask implements Runnable {
    final SplashHideTask hideTask;

    SplashNavigateTask(SplashHideTask splashHideTask) {
        this.hideTask = splashHideTask;
    }

    @Override
    public void run() {
        if (this.hideTask.activity.showGuide) {
            this.hideTask.activity.hideSplashImage(this.hideTask.activity.splashImageView2);
            return;
        }
        Navigator.startActivity(this.hideTask.activity, MainActivity.class);
        this.hideTask.activity.finish();
    }
}
