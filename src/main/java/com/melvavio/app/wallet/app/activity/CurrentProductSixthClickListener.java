package com.melvavio.app.wallet.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing listener ignores rapid repeat clicks, so each tap reaches the
 * activity's shared onClicks handler only once.
 */
class CurrentProductSixthClickListener extends DebouncingOnClickListener {
    final CurrentProductDetailActivity$$ViewBinder binder;
    final CurrentProductDetailActivity activity;

    CurrentProductSixthClickListener(CurrentProductDetailActivity$$ViewBinder currentProductDetailActivity$$ViewBinder, CurrentProductDetailActivity currentProductDetailActivity) {
        this.binder = currentProductDetailActivity$$ViewBinder;
        this.activity = currentProductDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicks(view);
    }
}
