/*
 * When run, reloads the home fragment's message tip through loadMessageTip.
 */
package com.melvavio.app.wallet.app.fragment;

class HomeRefreshRunnable implements Runnable {
    final HomeFragment homeFragment;

    HomeRefreshRunnable(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void run() {
        this.homeFragment.loadMessageTip();
    }
}
