/*
 * Main-thread hooks that CallbackHandler calls for a RequestTask's begin, success and error.
 */
package com.melvavio.app.wallet.net;

import com.melvavio.app.wallet.bean.response.EResponse;

public interface TaskCallback {
    void onBegin();

    void onSuccess(EResponse response);

    boolean onError(int errorCode, String msg);
}
