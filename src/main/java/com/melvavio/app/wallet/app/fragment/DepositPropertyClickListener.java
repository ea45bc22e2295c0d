package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositPropertyClickListener extends DebouncingOnClickListener {
    final HeaderViewHelper$$ViewBinder binder;
    final HeaderViewHelper helper;

    DepositPropertyClickListener(HeaderViewHelper$$ViewBinder b, HeaderViewHelper h) {
        super();
        this.binder = b;
        this.helper = h;
    }

    @Override
    public void doClick(View view) {
        helper.onClick(view);
    }
}
