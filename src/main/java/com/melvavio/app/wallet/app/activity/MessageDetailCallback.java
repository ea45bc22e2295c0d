/*
 * Loads a single message for MessageDetailActivity. On active success the response is cast to
 * GetMessageEResponse and its data is stored in activity.message. The content is then shown, or
 * the error view if the data is null. A server failure shows the error view unless its code is
 * 104, and a network failure shows the network error view.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetMessageEResponse;

import retrofit2.Call;

class MessageDetailCallback extends ActivityCallback {

    final MessageDetailActivity activity;

    MessageDetailCallback(MessageDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    protected void onMessageSuccess(GetMessageEResponse response) {
        activity.message = response.getData();
        if (null == activity.message) {
            activity.showErrorMessage();
        } else {
            activity.showContent();
        }
    }

    @Override
    public void handleFailure(EResponse response) {
        super.handleFailure(response);
        // Any code other than 104 shows the error view; code 104 leaves the screen as the base
        // class left it.
        if (104 != response.getCode()) {
            activity.showErrorMessage();
        }
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
        // The cast assumes a GetMessageEResponse body; any other type throws ClassCastException.
        onMessageSuccess((GetMessageEResponse) response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        activity.showNetworkError();
    }
}
