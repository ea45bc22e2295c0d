package com.melvavio.app.wallet.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.bean.BannerInfo;

class MyPropertyBannerClickListener extends BaseItemClickListener {

    final MyPropertyFragment myPropertyFragment;

    MyPropertyBannerClickListener(MyPropertyFragment fragment) {
        this.myPropertyFragment = fragment;
    }

    @Override
    protected void doOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the clicked position must be a BannerInfo or the cast throws. The click goes
        // to bannerClickHandler.
        Object item = parent.getAdapter().getItem(position);
        BannerInfo bannerInfo = (BannerInfo) item;
        this.myPropertyFragment.bannerClickHandler.handleBanner(bannerInfo);
    }
}
