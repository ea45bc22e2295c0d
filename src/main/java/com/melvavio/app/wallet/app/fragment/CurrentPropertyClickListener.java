/*
 * Debounced click hook for one header view of HeaderViewHelper. ButterKnife drops further taps
 * until the re-enable runnable it posted on the first tap has run.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrentPropertyClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final HeaderViewHelper$$ViewBinder binder;
    final HeaderViewHelper headerHelper;

    /**
     * Forwards to the same headerHelper.onClick as the other header listeners, with the view
     * unchanged.
     */
    CurrentPropertyClickListener(HeaderViewHelper$$ViewBinder binder, HeaderViewHelper headerHelper) {
        this.binder = binder;
        this.headerHelper = headerHelper;
    }

    @Override
    public void doClick(View view) {
        this.headerHelper.onClick(view);
    }
}
