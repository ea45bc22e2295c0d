/*
 * Receives the reply to syncing a message's read status for MessageDetailActivity. A success is
 * only logged under the activity's TAG, and failures are left to ActivityCallback.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.util.Logger;

/**
 * 消息详情页面 - 已读
 */
class MessageReadCallback extends ActivityCallback<EResponse> {

    final MessageDetailActivity activity;

    MessageReadCallback(MessageDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
        Logger.logLongInfo(MessageDetailActivity.TAG, "syncReadMessageStatus() " + response.toString());
    }
}
