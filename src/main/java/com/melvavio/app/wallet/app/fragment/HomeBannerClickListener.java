/*
 * On a click, takes the item at the clicked position from the view's adapter, casts it to
 * BannerInfo and passes it to the home fragment's bannerClickHandler.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.wallet.bean.BannerInfo;

/**
 * Banner Image Click Listener
 */
class HomeBannerClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment homeFragment;

    HomeBannerClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Throws ClassCastException if that position holds anything other than a BannerInfo.
        BannerInfo bannerInfo = (BannerInfo) parent.getAdapter().getItem(position);
        this.homeFragment.bannerClickHandler.handleBanner(bannerInfo);
    }
}
