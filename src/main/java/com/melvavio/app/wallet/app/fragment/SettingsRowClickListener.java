/*
 * Sends each tap that ButterKnife lets through on one footer view to
 * MoreFragment.FooterViewHelper.onClick. A second tap made before ButterKnife's posted re-enable
 * has run is dropped, so one quick double tap gives one action.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsRowClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final MoreFragment$FooterViewHelper$$ViewBinder binder;
    final MoreFragment.FooterViewHelper footerHelper;

    SettingsRowClickListener(MoreFragment$FooterViewHelper$$ViewBinder binder, MoreFragment.FooterViewHelper footerHelper) {
        this.binder = binder;
        this.footerHelper = footerHelper;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so footerHelper.onClick must handle every view
        // that this listener is bound to.
        this.footerHelper.onClick(view);
    }
}
