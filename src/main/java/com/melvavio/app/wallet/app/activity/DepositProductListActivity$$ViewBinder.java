/*
 * Binds the deposit list screen's two layout views onto its fields. bind looks up each view by id
 * in the source, with the view required to exist, and casts it to the field's type. The quoted
 * field name is the description used for that lookup. unbind clears both fields again.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavio.app.wallet.R;

public class DepositProductListActivity$$ViewBinder<T extends com.melvavio.app.wallet.app.activity.DepositProductListActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deposit_list_view, "field 'depositListView'");
    target.depositListView = finder.castView(view, R.id.deposit_list_view, "field 'depositListView'");
    view = finder.findRequiredView(source, R.id.deposit_list_view_container, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.deposit_list_view_container, "field 'ptrClassicFrameLayout'");
  }

  /**
   * Nulls both fields so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.depositListView = null;
    target.ptrClassicFrameLayout = null;
  }
}
