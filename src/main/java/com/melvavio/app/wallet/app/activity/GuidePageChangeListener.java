/*
 * Receives page events from the splash guide's ViewPager and writes only the selected position to
 * the log under the "SplashActivity" tag. Scroll progress and scroll-state changes are ignored.
 */
package com.melvavio.app.wallet.app.activity;

import android.support.v4.view.ViewPager;

import com.melvavio.app.wallet.util.Logger;

/**
 * Page listener of the splash guide. The pages themselves (and the start button on the last one)
 * come from GuidePagerAdapter, so this only logs which page is shown.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity activity;

    GuidePageChangeListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager positions are zero-based, so the first guide page logs position=0.
        Logger.logLongInfo("SplashActivity", "guide page selected, position=" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
