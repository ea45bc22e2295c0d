/*
 * Links the message list's pull-to-refresh layout to paging. A pull is allowed only when the
 * library's default check says the content can be pulled down. Starting a refresh resets
 * currentPage to 0 and reloads the messages.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MessagePtrHandler implements PtrHandler {

    final MessageListActivity activity;

    MessagePtrHandler(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to page 0 first makes loadMessages fetch from the start of the list instead of
        // the next page.
        activity.currentPage = 0;
        activity.loadMessages();
    }
}
