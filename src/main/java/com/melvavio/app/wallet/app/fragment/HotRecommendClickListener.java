/*
 * Click listener built on Butter Knife's debouncing base, which drops rapid repeat clicks and
 * calls doClick. doClick forwards to the fragment's no-argument onClick, and the clicked view is
 * not used.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotRecommendClickListener extends DebouncingOnClickListener {
    @SuppressWarnings("FieldCanBeLocal")
    final HotRecommendFragment$$ViewBinder binder;
    final HotRecommendFragment hotRecommendFragment;

    HotRecommendClickListener(HotRecommendFragment$$ViewBinder binder, HotRecommendFragment hotRecommendFragment) {
        this.binder = binder;
        this.hotRecommendFragment = hotRecommendFragment;
    }

    @Override
    public void doClick(View view) {
        this.hotRecommendFragment.onClick();
    }
}
