/*
 * Wires HeaderViewHelper's header views for it: bind looks up each required view in source, stores
 * the four text views in the target's fields, and attaches click listeners to the two profit texts
 * and the two property containers. unbind clears the fields again. bind must run before any field
 * is read, and after unbind the fields are null while the listeners stay on the views.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class HeaderViewHelper$$ViewBinder<T extends HeaderViewHelper> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // header layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.yesterday_profit_text_view, "field 'yesterdayProfitTextView' and method 'onClick'");
    target.yesterdayProfitTextView = finder.castView(view, R.id.yesterday_profit_text_view, "field 'yesterdayProfitTextView'");
    view.setOnClickListener(new YesterdayProfitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.grand_profit, "field 'grandProfit' and method 'onClick'");
    target.grandProfit = finder.castView(view, R.id.grand_profit, "field 'grandProfit'");
    view.setOnClickListener(new GrandProfitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.current_property_text_view, "field 'currentPropertyTextView'");
    target.currentPropertyTextView = finder.castView(view, R.id.current_property_text_view, "field 'currentPropertyTextView'");
    view = finder.findRequiredView(source, R.id.deposit_property_text_view, "field 'depositPropertyTextView'");
    target.depositPropertyTextView = finder.castView(view, R.id.deposit_property_text_view, "field 'depositPropertyTextView'");
    // The containers get only a listener and no field, so only their clicks reach the target.
    view = finder.findRequiredView(source, R.id.current_property_container, "method 'onClick'");
    view.setOnClickListener(new CurrentPropertyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.deposit_property_container, "method 'onClick'");
    view.setOnClickListener(new DepositPropertyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.yesterdayProfitTextView = null;
    target.grandProfit = null;
    target.currentPropertyTextView = null;
    target.depositPropertyTextView = null;
  }
}
