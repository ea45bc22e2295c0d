/*
 * Applies paged message-list responses to MessageListActivity by updating its adapter, its paging
 * fields (currentPage, hasMore, loading) and its footer. On success and in handleFailure, it stops
 * the refresh indicator and clears loading. In onFailure, it stops the indicator after the base
 * handling.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.EMessage;
import com.melvavio.app.wallet.bean.EMessages;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetMessagesEResponse;
import com.melvavio.app.wallet.util.ListUtils;

import java.util.List;

import retrofit2.Call;

class MessageListCallback extends ActivityCallback {
    final MessageListActivity activity;

    MessageListCallback(MessageListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * currentPage 0 means the first page: its items replace the list, and later pages are appended.
     * A null data object only stops the refresh indicator.
     */
    protected void handleMessages(GetMessagesEResponse response) {
        // Reset first so that every exit below, including the null-data case, leaves the indicator
        // stopped and loading false.
        activity.refreshLayout.refreshComplete();
        activity.loading = false;
        EMessages messages = response.getData();
        if (messages != null) {
            List<EMessage> entries = messages.getData();
            // An empty first page still goes to setItems, which clears the old rows; then paging
            // is turned off and the empty-list footer is shown.
            if (ListUtils.isEmpty(entries) && activity.currentPage == 0) {
                activity.adapter.setItems(entries);
                activity.hasMore = false;
                activity.showFooter(R.string.message_list_empty);
                return;
            }
            if (activity.currentPage == 0) {
                activity.adapter.setItems(entries);
            } else {
                activity.adapter.addItems(entries);
            }
            // 20 messages per page
            if (messages.getTotalCount() > (activity.currentPage + 1) * 20) {
                activity.currentPage = activity.currentPage + 1;
                activity.hasMore = true;
                activity.hideFooter();
                return;
            }
            activity.hasMore = false;
            activity.showFooter(R.string.message_list_has_no_more);
        }
    }

    @Override
    public void handleFailure(EResponse response) {
        super.handleFailure(response);
        activity.refreshLayout.refreshComplete();
        activity.loading = false;
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
        handleMessages((GetMessagesEResponse) response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.refreshLayout.refreshComplete();
    }
}
