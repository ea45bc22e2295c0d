/*
 * Binds MyPropertyFragment's list view, scan button and trade detail text from source into its
 * fields. It also attaches listeners to the scan button and trade detail text, whose descriptions
 * name the fragment's onClick. unbind nulls the three fields but leaves the listeners on the
 * views.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class MyPropertyFragment$$ViewBinder<T extends MyPropertyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the bound layout must
    // hold all three views.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scan_button, "field 'scanButton' and method 'onClick'");
    target.scanButton = finder.castView(view, R.id.scan_button, "field 'scanButton'");
    view.setOnClickListener(new ScanButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.trade_detail_text_view, "field 'tradeDetailTextView' and method 'onClick'");
    target.tradeDetailTextView = finder.castView(view, R.id.trade_detail_text_view, "field 'tradeDetailTextView'");
    view.setOnClickListener(new TradeDetailClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.scanButton = null;
    target.tradeDetailTextView = null;
  }
}
