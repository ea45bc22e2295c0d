/*
 * Sets RecommendFinanceFragment.listView to the view with id list_view when ButterKnife.bind runs,
 * and sets it back to null on unbind.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class RecommendFinanceFragment$$ViewBinder<T extends RecommendFinanceFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted field name appears in its
    // message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
