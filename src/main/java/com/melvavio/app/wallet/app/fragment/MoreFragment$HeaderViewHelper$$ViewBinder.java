/*
 * Binds the user name and phone text views of MoreFragment's header into the helper's fields, and
 * unbind sets both back to null.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class MoreFragment$HeaderViewHelper$$ViewBinder<T extends MoreFragment.HeaderViewHelper> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the header layout lacks either id.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
  }

  @Override public void unbind(T target) {
    target.userName = null;
    target.userPhone = null;
  }
}
