/*
 * Debounced tap hook for a view in MoreFragment's footer. ButterKnife's base class filters out
 * repeat taps and calls doClick, which passes the view to FooterViewHelper so the helper decides
 * the action.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceCallClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final MoreFragment$FooterViewHelper$$ViewBinder binder;
    final MoreFragment.FooterViewHelper footerHelper;

    /**
     * Forwards the clicked view to the same footerHelper.onClick that SettingsRowClickListener
     * calls.
     */
    ServiceCallClickListener(MoreFragment$FooterViewHelper$$ViewBinder binder, MoreFragment.FooterViewHelper footerHelper) {
        this.binder = binder;
        this.footerHelper = footerHelper;
    }

    @Override
    public void doClick(View view) {
        this.footerHelper.onClick(view);
    }
}
