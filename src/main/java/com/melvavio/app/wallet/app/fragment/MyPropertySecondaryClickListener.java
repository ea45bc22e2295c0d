package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPropertySecondaryClickListener extends DebouncingOnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    final MyPropertyFragment$$ViewBinder binder;
    final MyPropertyFragment myPropertyFragment;

    /**
     * Forwards to the same fragment onClick as MyPropertyClickListener, passing the view through.
     */
    MyPropertySecondaryClickListener(MyPropertyFragment$$ViewBinder binder, MyPropertyFragment myPropertyFragment) {
        this.binder = binder;
        this.myPropertyFragment = myPropertyFragment;
    }

    @Override
    public void doClick(View view) {
        this.myPropertyFragment.onClick(view);
    }
}
