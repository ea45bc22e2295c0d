/*
 * Forwards ViewPager page events to HomeFragment's handler as messages, so the fragment reacts
 * through its handler rather than inside the pager callbacks; scroll offsets are ignored.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Message;
import android.support.v4.view.ViewPager;

/**
 * viewpager 滚动监听
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment homeFragment;

    HomePageChangeListener(HomeFragment f) {
        this.homeFragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 设置index
        homeFragment.handler.sendMessage(Message.obtain(homeFragment.handler, 4, position, 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Idle schedules message 1 after 3000 ms, dragging sends message 2 at once, and
                // the settling state sends nothing.
                homeFragment.handler.sendEmptyMessageDelayed(1, 3000L);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                homeFragment.handler.sendEmptyMessage(2);
                break;
        }
    }
}
