/*
 * Forwards each debounced tap on a header view to HeaderViewHelper.onClick with the view
 * unchanged, so the helper can tell which view was tapped.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositPropertyClickListener extends DebouncingOnClickListener {
    final HeaderViewHelper$$ViewBinder binder;
    final HeaderViewHelper helper;

    DepositPropertyClickListener(HeaderViewHelper$$ViewBinder binder, HeaderViewHelper helper) {
        super();
        this.binder = binder;
        this.helper = helper;
    }

    @Override
    public void doClick(View view) {
        helper.onClick(view);
    }
}
