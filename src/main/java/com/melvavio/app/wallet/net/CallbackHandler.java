/*
 * Main-thread Handler that turns RequestTask progress into TaskCallback calls. postBegin,
 * postSuccess and postError enqueue a TaskResult under codes 1000, 1001 and 1002, and
 * handleMessage looks up the task's callback and invokes onBegin, onSuccess or onError.
 */
package com.melvavio.app.wallet.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvavio.app.wallet.bean.response.EResponse;

class CallbackHandler extends Handler {

    public CallbackHandler() {
        super(Looper.getMainLooper());
    }

    private void dispatch(int what, TaskResult obj) {

        Message message = obtainMessage(what);
        message.obj = obj;
        message.sendToTarget();
    }

    public void postBegin(TaskResult result) {
        dispatch(1000, result);
    }


    public void postSuccess(TaskResult result) {
        dispatch(1001, result);
    }

    public void postError(TaskResult result) {
        dispatch(1002, result);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // The callback is read when the message is handled, not when it is posted, so a callback
        // set or cleared in between is the one used.
        TaskResult result = (TaskResult) msg.obj;
        RequestTask task = result.task;
        TaskCallback cb = task.getCallback();

        switch (what) {
            case 1000:
                if (cb != null) {
                    cb.onBegin();
                }
                break;
            case 1001:
                if (cb != null) {
                    cb.onSuccess(result.data);
                }
                break;
            case 1002:

                EResponse response = result.data;
                // An error report needs a non-null response to supply the code and message; the
                // boolean that onError returns is ignored.
                if (cb != null && response != null) {
                    cb.onError(response.getCode(), response.getMsg());
                }
                break;
        }
    }
}
