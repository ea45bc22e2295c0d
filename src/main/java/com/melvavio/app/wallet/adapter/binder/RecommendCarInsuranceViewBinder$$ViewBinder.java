/*
 * Attaches the logo image and the discount, give-value and give-title texts of a
 * RecommendCarInsuranceViewBinder row by resource id; unbind clears all four.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class RecommendCarInsuranceViewBinder$$ViewBinder<T extends RecommendCarInsuranceViewBinder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting the field name, when the row lacks the id; castView
        // throws when the view does not match the field's type, so layout and fields must agree.
        view = finder.findRequiredView(source, R.id.logo_image_view, "field 'logoImageView'");
        target.logoImageView = finder.castView(view, R.id.logo_image_view, "field 'logoImageView'");
        view = finder.findRequiredView(source, R.id.discount_value, "field 'discountValue'");
        target.discountValue = finder.castView(view, R.id.discount_value, "field 'discountValue'");
        view = finder.findRequiredView(source, R.id.give_value, "field 'giveValue'");
        target.giveValue = finder.castView(view, R.id.give_value, "field 'giveValue'");
        view = finder.findRequiredView(source, R.id.give_title, "field 'giveTitle'");
        target.giveTitle = finder.castView(view, R.id.give_title, "field 'giveTitle'");
    }

    @Override
    public void unbind(T target) {
        target.logoImageView = null;
        target.discountValue = null;
        target.giveValue = null;
        target.giveTitle = null;
    }
}
