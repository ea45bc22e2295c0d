/*
 * Looks up the key and value TextViews of a deposit detail row by resource id and stores them in
 * the target's fields; unbind sets both back to null so the target no longer holds the views.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class DepositDetailViewBinder$$ViewBinder<T extends DepositDetailViewBinder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting the given field name, if the id is absent from the
        // source; castView throws if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.deposit_detail_key, "field 'depositDetailKey'");
        target.depositDetailKey = finder.castView(view, R.id.deposit_detail_key, "field 'depositDetailKey'");
        view = finder.findRequiredView(source, R.id.deposit_detail_value, "field 'depositDetailValue'");
        target.depositDetailValue = finder.castView(view, R.id.deposit_detail_value, "field 'depositDetailValue'");
    }

    @Override
    public void unbind(T target) {
        target.depositDetailKey = null;
        target.depositDetailValue = null;
    }
}
