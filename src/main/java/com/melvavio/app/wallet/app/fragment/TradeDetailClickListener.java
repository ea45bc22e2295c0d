/*
 * Debounced hook for one bound view of MyPropertyFragment. Taps that pass ButterKnife's repeat
 * filter go to the fragment's onClick, and taps made before its posted re-enable runs are dropped.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradeDetailClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final MyPropertyFragment$$ViewBinder binder;
    final MyPropertyFragment myPropertyFragment;

    /**
     * Forwards to the same fragment onClick as ScanButtonClickListener, passing the view through.
     */
    TradeDetailClickListener(MyPropertyFragment$$ViewBinder binder, MyPropertyFragment myPropertyFragment) {
        this.binder = binder;
        this.myPropertyFragment = myPropertyFragment;
    }

    @Override
    public void doClick(View view) {
        this.myPropertyFragment.onClick(view);
    }
}
