/*
 * Supplies the message list screen's adapter, a BinderListAdapter of EMessage items whose rows are
 * bound by the MessageViewBinder that createBinder returns.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.LayoutInflater;

import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;
import com.melvavio.app.wallet.adapter.binder.MessageViewBinder;
import com.melvavio.app.wallet.bean.EMessage;

class MessageBinderAdapter extends BinderListAdapter<EMessage> {

    final MessageListActivity activity;

    MessageBinderAdapter(MessageListActivity activity, LayoutInflater inflater) {
        super(inflater);
        this.activity = activity;
    }

    @Override
    protected AbstractItemViewBinder<EMessage> createBinder() {
        // Each call returns a new MessageViewBinder rather than one shared instance.
        return new MessageViewBinder();
    }
}
