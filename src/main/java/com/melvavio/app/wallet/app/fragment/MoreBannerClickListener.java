package com.melvavio.app.wallet.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.bean.BannerInfo;

class MoreBannerClickListener extends BaseItemClickListener {

    final MoreFragment moreFragment;

    MoreBannerClickListener(MoreFragment fragment) {
        this.moreFragment = fragment;
    }

    @Override
    protected void doOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the clicked position must be a BannerInfo or the cast throws. The click is
        // handed to bannerClickHandler.
        Object item = parent.getAdapter().getItem(position);
        BannerInfo bannerInfo = (BannerInfo) item;
        this.moreFragment.bannerClickHandler.handleBanner(bannerInfo);
    }
}
