/*
 * Attaches the four views of a home grid cell (cover image, item image, title and subtitle) to a
 * HomeGridViewBinder by resource id; unbind clears all four references.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class HomeGridViewBinder$$ViewBinder<T extends HomeGridViewBinder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with the quoted field name if the id is missing from the row, and
        // each cast throws if the view's type differs from the field's.
        view = finder.findRequiredView(source, R.id.covering_image, "field 'coveringImage'");
        target.coveringImage = finder.castView(view, R.id.covering_image, "field 'coveringImage'");
        view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
        target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.item_sub_title, "field 'itemSubTitle'");
        target.itemSubTitle = finder.castView(view, R.id.item_sub_title, "field 'itemSubTitle'");
    }

    @Override
    public void unbind(T target) {
        target.coveringImage = null;
        target.itemImage = null;
        target.itemTitle = null;
        target.itemSubTitle = null;
    }
}
