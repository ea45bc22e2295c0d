/*
 * Supplies list rows for recommended car insurance products; BinderListAdapter does the list work
 * and calls createBinder to get the binder that fills each InsuranceProduct row.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.RecommendCarInsuranceViewBinder;
import com.melvavio.app.wallet.bean.InsuranceProduct;

class RecommendCarInsuranceAdapter extends BinderListAdapter<InsuranceProduct> {
    final RecommendCarInsuranceFragment fragment;

    RecommendCarInsuranceAdapter(RecommendCarInsuranceFragment f, LayoutInflater inflater) {
        super(inflater);
        this.fragment = f;
    }

    /**
     * Every call builds a new RecommendCarInsuranceViewBinder, so no binder instance is shared
     * between calls.
     */
    @Override
    protected AbstractItemViewBinder<InsuranceProduct> createBinder() {
        return new RecommendCarInsuranceViewBinder();
    }
}
