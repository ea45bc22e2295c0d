/*
 * Message payload pairing a RequestTask with its response; CallbackHandler reads the task's
 * callback from it.
 */
package com.melvavio.app.wallet.net;

import com.melvavio.app.wallet.bean.response.EResponse;

public class TaskResult<Data extends EResponse> {

    RequestTask task;
    Data data;

    public TaskResult(RequestTask task, Data data) {
        this.task = task;
        this.data = data;
    }
}
