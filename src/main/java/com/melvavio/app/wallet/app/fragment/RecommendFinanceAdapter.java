/*
 * List adapter for recommended deposit products. BinderListAdapter asks createBinder for the
 * object that fills a row, and here every row gets a DepositMiniInvestViewBinder.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.DepositMiniInvestViewBinder;
import com.melvavio.app.wallet.bean.DepositProduct;

class RecommendFinanceAdapter extends BinderListAdapter<DepositProduct> {
    final RecommendFinanceFragment fragment;

    RecommendFinanceAdapter(RecommendFinanceFragment f, LayoutInflater inflater) {
        super(inflater);
        this.fragment = f;
    }

    @Override
    protected AbstractItemViewBinder<DepositProduct> createBinder() {
        // Returns a new binder on each call; when BinderListAdapter calls it is decided there.
        return new DepositMiniInvestViewBinder();
    }
}
