/*
 * Connects a MessageViewBinder's five row views (read-status icon, arrow, title, description and
 * time) to the views with matching ids in the source, and unbind sets all five back to null.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.wallet.R;

public class MessageViewBinder$$ViewBinder<T extends MessageViewBinder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order; the first missing or mistyped view stops binding with an
        // error naming that field, leaving later fields unassigned.
        view = finder.findRequiredView(source, R.id.img_read_status, "field 'imgReadStatus'");
        target.imgReadStatus = finder.castView(view, R.id.img_read_status, "field 'imgReadStatus'");
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
        view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
        target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
        view = finder.findRequiredView(source, R.id.message_description, "field 'messageDescription'");
        target.messageDescription = finder.castView(view, R.id.message_description, "field 'messageDescription'");
        view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
        target.messageTime = finder.castView(view, R.id.message_time, "field 'messageTime'");
    }

    /**
     * Clearing the fields drops the binder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.imgReadStatus = null;
        target.imgArrow = null;
        target.messageTitle = null;
        target.messageDescription = null;
        target.messageTime = null;
    }
}
