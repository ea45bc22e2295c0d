/*
 * List adapter for DepositProduct items on the home screen, with each item bound by a new
 * DepositRecommendViewBinder.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.DepositRecommendViewBinder;
import com.melvavio.app.wallet.bean.DepositProduct;

/**
 * List View Adapter
 */
class HomeDepositAdapter extends BinderListAdapter<DepositProduct> {

    final HomeFragment homeFragment;

    HomeDepositAdapter(HomeFragment fragment, LayoutInflater inflater) {
        super(inflater);
        this.homeFragment = fragment;
    }

    @Override
    protected AbstractItemViewBinder<DepositProduct> createBinder() {
        // The binder takes no arguments, so no fragment state affects how it is created.
        return new DepositRecommendViewBinder();
    }
}
