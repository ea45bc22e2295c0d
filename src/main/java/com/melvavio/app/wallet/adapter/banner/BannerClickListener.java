/*
 * Forwards a banner click to the owning pager adapter's click handler, passing the BannerInfo that
 * instantiateItem stored in the clicked view's tag.
 */
package com.melvavio.app.wallet.adapter.banner;

import android.view.View;

import com.melvavio.app.wallet.bean.BannerInfo;

/**
 * 点击banner对应的事件
 */
class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter owner;

    BannerClickListener(BannerPagerAdapter pagerAdapter) {
        this.owner = pagerAdapter;
    }

    @Override
    public void onClick(View view) {
        BannerInfo banner = (BannerInfo) view.getTag();
        owner.clickHandler.handleBanner(banner);
    }
}
