/*
 * Connects a HotRecommendFragment to its layout. bind looks up the view pager, tab group and
 * network error container by id and stores each in the target's field. It also gives the error
 * container a click listener, and unbind clears the same three fields.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class HotRecommendFragment$$ViewBinder<T extends com.melvavio.app.wallet.app.fragment.HotRecommendFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.network_error_container, "field 'networkErrorContainer' and method 'onClick'");
    target.networkErrorContainer = finder.castView(view, R.id.network_error_container, "field 'networkErrorContainer'");
    // The listener goes on the error container only, so tapping that view is the screen's retry
    // path.
    view.setOnClickListener(
      new HotRecommendClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabGroup = null;
    target.networkErrorContainer = null;
  }
}
