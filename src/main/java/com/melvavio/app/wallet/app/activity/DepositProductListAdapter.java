/*
 * List adapter for DepositProductListActivity: BinderListAdapter holds the DepositProduct items
 * and row handling, and this subclass only picks BaseDepositViewBinder as the row binder.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.BaseDepositViewBinder;
import com.melvavio.app.wallet.bean.DepositProduct;

class DepositProductListAdapter extends BinderListAdapter<DepositProduct> {
    final DepositProductListActivity activity;

    DepositProductListAdapter(DepositProductListActivity depositProductListActivity, LayoutInflater layoutInflater) {
        super(layoutInflater);
        this.activity = depositProductListActivity;
    }

    @Override
    protected AbstractItemViewBinder<DepositProduct> createBinder() {
        return new BaseDepositViewBinder();
    }
}
