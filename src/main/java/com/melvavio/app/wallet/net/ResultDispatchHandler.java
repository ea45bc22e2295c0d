/*
 * Main-looper Handler that unpacks each PendingResult from CachedRequest and calls its callback
 * with the data on the main thread.
 */
package com.melvavio.app.wallet.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResultDispatchHandler extends Handler {

    public ResultDispatchHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        PendingResult result = (PendingResult) msg.obj;
        result.callback.onResult(result.data);
    }
}
