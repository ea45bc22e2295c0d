/*
 * Binds the settings and service-call rows of MoreFragment's footer into the helper's fields and
 * gives each row a click listener. unbind clears both fields.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class MoreFragment$FooterViewHelper$$ViewBinder<T extends MoreFragment.FooterViewHelper> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings, "field 'settings' and method 'onClick'");
    target.settings = finder.castView(view, R.id.settings, "field 'settings'");
    view.setOnClickListener(
      new SettingsRowClickListener(this, target)
    );
    // The second row gets its own listener instance, built the same way as the first.
    view = finder.findRequiredView(source, R.id.service_call, "field 'serviceCall' and method 'onClick'");
    target.serviceCall = finder.castView(view, R.id.service_call, "field 'serviceCall'");
    view.setOnClickListener(
      new ServiceCallClickListener(this, target)
    );
  }

  /**
   * Clears only the view fields; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.settings = null;
    target.serviceCall = null;
  }
}
