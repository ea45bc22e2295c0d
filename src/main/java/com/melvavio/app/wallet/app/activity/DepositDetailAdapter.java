/*
 * List adapter for the deposit detail screen: BinderListAdapter holds the WEntry items and does
 * the list work, and this subclass picks DepositDetailViewBinder to draw each row.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.DepositDetailViewBinder;
import com.melvavio.app.wallet.bean.WEntry;

class DepositDetailAdapter extends BinderListAdapter<WEntry> {
    final DepositProductDetailActivity activity;

    DepositDetailAdapter(DepositProductDetailActivity depositProductDetailActivity, LayoutInflater layoutInflater) {
        super(layoutInflater);
        this.activity = depositProductDetailActivity;
    }

    @Override
    protected AbstractItemViewBinder<WEntry> createBinder() {
        return new DepositDetailViewBinder();
    }
}
