/*
 * Forwards taps on one bound view of the product detail screen to the activity's onClicks, where
 * the action for that view is chosen. A repeat tap that comes before ButterKnife re-enables clicks
 * is dropped.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing listener ignores rapid repeat clicks, so each tap reaches the
 * activity's shared onClicks handler only once.
 */
class NetworkErrorClickListener extends DebouncingOnClickListener {
    final CurrentProductDetailActivity$$ViewBinder binder;
    final CurrentProductDetailActivity activity;

    NetworkErrorClickListener(CurrentProductDetailActivity$$ViewBinder binder, CurrentProductDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicks(view);
    }
}
