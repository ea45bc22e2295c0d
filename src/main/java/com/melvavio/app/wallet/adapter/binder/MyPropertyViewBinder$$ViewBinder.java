/*
 * Binds the six views of a property row (icon, title, value, divider, description text and arrow)
 * into a MyPropertyViewBinder by resource id, with unbind nulling every one.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class MyPropertyViewBinder$$ViewBinder<T extends MyPropertyViewBinder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The string passed with each id only names the field in the error thrown when the view is
        // absent or of another type.
        view = finder.findRequiredView(source, R.id.item_my_property_icon, "field 'itemMyPropertyIcon'");
        target.itemMyPropertyIcon = finder.castView(view, R.id.item_my_property_icon, "field 'itemMyPropertyIcon'");
        view = finder.findRequiredView(source, R.id.item_my_property_title, "field 'itemMyPropertyTitle'");
        target.itemMyPropertyTitle = finder.castView(view, R.id.item_my_property_title, "field 'itemMyPropertyTitle'");
        view = finder.findRequiredView(source, R.id.item_my_property_value, "field 'itemMyPropertyValue'");
        target.itemMyPropertyValue = finder.castView(view, R.id.item_my_property_value, "field 'itemMyPropertyValue'");
        // divider and arrow are cast to the ImageView fields declared in the binder, so the layout
        // must use image views for those ids.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = finder.castView(view, R.id.divider, "field 'divider'");
        view = finder.findRequiredView(source, R.id.desc_text_view, "field 'descTextView'");
        target.descTextView = finder.castView(view, R.id.desc_text_view, "field 'descTextView'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    }

    /**
     * Afterwards the binder's view fields are null, so bindData would fail until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.itemMyPropertyIcon = null;
        target.itemMyPropertyTitle = null;
        target.itemMyPropertyValue = null;
        target.divider = null;
        target.descTextView = null;
        target.arrow = null;
    }
}
