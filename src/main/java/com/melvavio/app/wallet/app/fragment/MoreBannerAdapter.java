/*
 * List adapter for BannerInfo items on the more screen. Each item is bound by a new
 * MyPropertyViewBinder, the same binder type used for the property banners.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.MyPropertyViewBinder;
import com.melvavio.app.wallet.bean.BannerInfo;

class MoreBannerAdapter extends BinderListAdapter<BannerInfo> {

    final MoreFragment moreFragment;

    MoreBannerAdapter(MoreFragment fragment, LayoutInflater inflater) {
        super(inflater);
        this.moreFragment = fragment;
    }

    @Override
    protected AbstractItemViewBinder<BannerInfo> createBinder() {
        // A new binder is made on each call, and no fragment state is passed to it.
        return new MyPropertyViewBinder();
    }
}
