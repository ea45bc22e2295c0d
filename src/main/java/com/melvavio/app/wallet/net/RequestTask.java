/*
 * Base for a network call that runs on TaskExecutor and reports back on the main thread through
 * one shared CallbackHandler. Subclasses supply a log tag and fetch. run checks connectivity,
 * calls fetch, then posts either a success carrying the response or an error carrying an EResponse
 * built here with a code and message.
 */
package com.melvavio.app.wallet.net;

import com.melvavio.app.wallet.api.ResponseUtils;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.ERequest;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.StringUtil;

public abstract class RequestTask<R extends ERequest, T extends EResponse> implements Runnable {

    /**
     * Created on first use under the class lock; getHandler takes that lock on every call.
     */
    private static CallbackHandler handler;
    private TaskCallback callback;
    private volatile boolean cancelled = false;

    private R request;

    private static CallbackHandler getHandler() {
        synchronized (RequestTask.class) {
            if (handler == null) {
                handler = new CallbackHandler();
            }

            return handler;
        }
    }


    public RequestTask setCallback(TaskCallback callback) {
        this.callback = callback;
        return this;
    }

    protected abstract String getTag();

    protected abstract T fetch(R request) throws Exception;

    public final void execute() {
        TaskExecutor.getInstance().submit(this);
    }

    public TaskCallback getCallback() {
        return callback;
    }

    @Override
    public void run() {
        Logger.logLongInfo(getTag(), "begin run task........");
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            // no network: only the begin callback is posted
            getHandler().postBegin(new TaskResult(this, null));
        } else if (!cancelled) {
            boolean result = false;
            // errorCode stays -100 unless fetch returns a response that fails
            // ResponseUtils.isSuccess, in which case that response's own code and message are
            // used.
            int errorCode = -100;
            String errMsg = null;
            try {
                T response = fetch(request);
                // If cancelled is true once fetch returns, the result is dropped and neither
                // success nor error is posted.
                if (cancelled) {
                    return;
                }
                if (ResponseUtils.isSuccess(response)) {
                    getHandler().postSuccess(new TaskResult(this, response));
                    result = true;
                } else {
                    errMsg = ResponseUtils.messageOf(response);
                    errorCode = ResponseUtils.codeOf(response);
                }
            } catch (Exception e) {
                Logger.logError(getTag(), getTag(), e);
                // An exception thrown before errMsg is set ends as code -100 with the fallback
                // message below.
                errorCode = -100;
            }
            if (!result) {
                // must make sure the error_msg should not be null;
                if (StringUtil.isEmpty(errMsg)) {
                    errMsg = "获取数据失败";
                }
                // A new EResponse carries the error, so CallbackHandler always gets a non-null
                // response with a non-empty message.
                EResponse response = new EResponse();
                response.setMsg(errMsg);
                response.setCode(errorCode);
                getHandler().postError(new TaskResult(this, response));
            }
        }
    }

}
