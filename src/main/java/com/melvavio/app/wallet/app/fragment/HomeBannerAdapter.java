/*
 * List adapter for BannerInfo items on the home screen. Each item is bound by a HomeGridViewBinder
 * sized from the fragment's gridItemSize.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.HomeGridViewBinder;
import com.melvavio.app.wallet.bean.BannerInfo;

/**
 * Grid View Adapter
 */
class HomeBannerAdapter extends BinderListAdapter<BannerInfo> {

    final HomeFragment homeFragment;

    HomeBannerAdapter(HomeFragment fragment, LayoutInflater inflater) {
        super(inflater);
        this.homeFragment = fragment;
    }

    @Override
    protected AbstractItemViewBinder<BannerInfo> createBinder() {
        // gridItemSize is read each time this runs, so changing it later only affects binders
        // created after the change.
        return new HomeGridViewBinder(homeFragment.gridItemSize);
    }
}
