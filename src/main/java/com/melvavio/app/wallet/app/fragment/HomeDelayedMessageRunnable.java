/*
 * When run, queues a what-1 message on the home fragment's handler to arrive 3000 ms later.
 */
package com.melvavio.app.wallet.app.fragment;

class HomeDelayedMessageRunnable implements Runnable {
    final HomeFragment homeFragment;

    HomeDelayedMessageRunnable(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void run() {
        // message 1 rotates the banner
        this.homeFragment.handler.sendEmptyMessageDelayed(1, 3000);
    }
}
