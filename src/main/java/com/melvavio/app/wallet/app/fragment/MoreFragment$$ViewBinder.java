/*
 * Binds MoreFragment's list view by id into its listView field and clears that field again on
 * unbind.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class MoreFragment$$ViewBinder<T extends com.melvavio.app.wallet.app.fragment.MoreFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  /**
   * Drops the reference, so the fragment does not keep a destroyed view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
  }
}
