/*
 * Adds a shared title bar to BaseFragment. initView looks up the title and back views on each new
 * view, and setTitle writes into the title view.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;
import android.widget.TextView;

import com.melvavio.app.wallet.R;

/**
 * 具有标题栏的Fragment的基类. The layout must contain header_title_text_view and
 * header_back_text_view. These fragments are tabs of the main screen, so the back view is hidden.
 */
public abstract class BaseHeaderFragment extends BaseFragment {

    protected TextView titleTextView;
    protected TextView backTextView;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // findViewById gives null when the layout lacks an id, and the setVisibility call below
        // would then throw a NullPointerException.
        titleTextView = (TextView) view.findViewById(R.id.header_title_text_view);
        backTextView = (TextView) view.findViewById(R.id.header_back_text_view);
        backTextView.setVisibility(View.GONE);
    }

    /**
     * Works once the view is created (from onCreateView after super, or later).
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}
