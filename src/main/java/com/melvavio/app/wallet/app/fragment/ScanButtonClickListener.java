/*
 * Debounced tap hook that gives one bound view of MyPropertyFragment back to the fragment's own
 * onClick. ButterKnife skips further taps until the runnable it posted on the first tap has run.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanButtonClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final MyPropertyFragment$$ViewBinder binder;
    final MyPropertyFragment myPropertyFragment;

    ScanButtonClickListener(MyPropertyFragment$$ViewBinder binder, MyPropertyFragment myPropertyFragment) {
        this.binder = binder;
        this.myPropertyFragment = myPropertyFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, and the fragment's onClick decides what to do
        // with it.
        this.myPropertyFragment.onClick(view);
    }
}
