/*
 * List adapter for BannerInfo items on the property screen. Each item is bound by a fresh
 * MyPropertyViewBinder that receives no fragment state.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.MyPropertyViewBinder;
import com.melvavio.app.wallet.bean.BannerInfo;

class MyPropertyBannerAdapter extends BinderListAdapter<BannerInfo> {

    final MyPropertyFragment myPropertyFragment;

    MyPropertyBannerAdapter(MyPropertyFragment fragment, LayoutInflater inflater) {
        super(inflater);
        this.myPropertyFragment = fragment;
    }

    @Override
    protected AbstractItemViewBinder<BannerInfo> createBinder() {
        return new MyPropertyViewBinder();
    }
}
