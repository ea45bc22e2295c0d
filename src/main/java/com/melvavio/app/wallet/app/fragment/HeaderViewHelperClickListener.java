package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderViewHelperClickListener extends DebouncingOnClickListener {
    final MyPropertyFragment$HeaderViewHelper$$ViewBinder binder;
    final MyPropertyFragment.HeaderViewHelper helper;

    HeaderViewHelperClickListener(MyPropertyFragment$HeaderViewHelper$$ViewBinder b, MyPropertyFragment.HeaderViewHelper h) {
        super();
        this.binder = b;
        this.helper = h;
    }

    @Override
    public void doClick(View view) {
        helper.onClick(view);
    }
}
