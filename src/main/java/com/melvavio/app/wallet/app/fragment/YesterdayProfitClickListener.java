/*
 * Hands taps on one header view to HeaderViewHelper.onClick after ButterKnife's debounce. A repeat
 * tap made before the re-enable runnable it posts has run never reaches doClick.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YesterdayProfitClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final HeaderViewHelper$$ViewBinder binder;
    final HeaderViewHelper headerHelper;

    YesterdayProfitClickListener(HeaderViewHelper$$ViewBinder binder, HeaderViewHelper headerHelper) {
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
