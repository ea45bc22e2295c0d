/*
 * Drives the home banner carousel with message codes sent to homeFragment.handler: 1 advances one
 * page and queues itself again 3000 ms later, 3 restarts that cycle, and 4 stores the page index
 * passed in arg1. The fragment is held only weakly. Before acting on a message, the handler
 * removes any pending what-1 messages so that repeated messages do not stack up extra advances.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.melvavio.app.wallet.util.Logger;

import java.lang.ref.WeakReference;

/**
 * Banner Image Slide Handler
 */
class BannerRotateHandler extends Handler {

    /**
     * Page last shown. Each what-1 message increments it, and each what-4 message overwrites it.
     */
    private int bannerIndex = 0;

    private WeakReference<HomeFragment> homeFragmentRef;

    protected BannerRotateHandler(WeakReference<HomeFragment> homeFragmentRef) {

        this.homeFragmentRef = homeFragmentRef;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        HomeFragment homeFragment = homeFragmentRef.get();

        Logger.logDebug("HomeFragment", "receive message " + msg.what);
        // Once the fragment is collected or detached, the handler returns without requeueing, so
        // the cycle stops.
        if (homeFragment == null || homeFragment.isDetached()) {
            return;
        }

        //轮播的循环判断
        if (homeFragment.handler.hasMessages(1)) {
            homeFragment.handler.removeMessages(1);
        }

        switch (msg.what) {

            // Rotate Banner
            case 1: {
                bannerIndex++;
                int size = homeFragment.bannerAdapter.getCount();
                size = size < 1 ? 1 : size;
                // Example: with 3 items, index 2 becomes 3 and wraps to 0. Flooring size to 1
                // keeps an empty adapter from causing a modulo by zero.
                if (bannerIndex >= size) bannerIndex %= size;
                if (homeFragment.mViewPager != null) {
                    homeFragment.mViewPager.setCurrentItem(bannerIndex);
                }
                homeFragment.handler.sendEmptyMessageDelayed(1, 3000);
                break;
            }
            // Resume rotation
            case 3: {
                homeFragment.handler.sendEmptyMessageDelayed(1, 3000);
                break;
            }
            // Sync the current banner index
            case 4: {
                bannerIndex = msg.arg1;
                break;
            }
            default: {
                break;
            }
        }

    }
}
