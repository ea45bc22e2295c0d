package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPropertyHeaderClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final MyPropertyFragment$HeaderViewHelper$$ViewBinder binder;
    final MyPropertyFragment.HeaderViewHelper headerHelper;

    MyPropertyHeaderClickListener(MyPropertyFragment$HeaderViewHelper$$ViewBinder binder, MyPropertyFragment.HeaderViewHelper headerHelper) {
        this.binder = binder;
        this.headerHelper = headerHelper;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so headerHelper.onClick has to handle every
        // header view bound here.
        this.headerHelper.onClick(view);
    }
}
