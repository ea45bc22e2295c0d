/*
 * Turns a tap on a recommended insurance row into navigation: the product is read back from the
 * list's own adapter and its URL is handed to the fragment's insuranceLoader.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.bean.InsuranceProduct;

class RecommendCarInsuranceItemClickListener extends BaseItemClickListener {
    final RecommendCarInsuranceFragment fragment;

    RecommendCarInsuranceItemClickListener(RecommendCarInsuranceFragment f) {
        this.fragment = f;
    }

    @Override
    protected void doOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        InsuranceProduct product = (InsuranceProduct) parent.getAdapter().getItem(position);
        // A null item is ignored, so a tap on a row without a product does nothing.
        if (product != null) {
            fragment.insuranceLoader.route(product.getUrl());
        }
    }
}
