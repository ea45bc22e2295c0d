/*
 * Reads a cached object for a URL off the main thread and hands it to a callback on the main
 * thread. execute queues the request on one shared single-thread executor, so cached reads run one
 * at a time in submission order. run reads an object of type clazz from DiskCache by URL, wraps it
 * with the callback in a PendingResult and posts it to a shared ResultDispatchHandler bound to the
 * main looper.
 */
package com.melvavio.app.wallet.net;

import android.os.Message;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.util.DiskCache;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedRequest<T> implements Runnable {

    /**
     * Both statics are created lazily by double-checked locking on the class; volatile keeps
     * another thread from seeing a half-built instance.
     */
    private static volatile ResultDispatchHandler mainHandler;
    private static volatile ExecutorService executor;
    private String url;
    private Class<T> clazz;
    private ResultCallback<T> callback;
    private boolean showErrorTip = false;

    public CachedRequest(String url, Class<T> clazz, ResultCallback<T> callback) {
        // The three-argument form turns the error tip on.
        this(url, clazz, callback, true);
    }

    public CachedRequest(String url, Class<T> clazz, ResultCallback<T> callback, boolean shouldShowErrorTip) {
        this.url = url;
        this.clazz = clazz;
        this.callback = callback;
        showErrorTip = shouldShowErrorTip;
    }

    private static ResultDispatchHandler getMainHandler() {
        if (mainHandler == null) {
            synchronized (CachedRequest.class) {
                if (mainHandler == null) {
                    mainHandler = new ResultDispatchHandler();
                }
            }
        }
        return mainHandler;
    }

    private static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (CachedRequest.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor(new CacheThreadFactory());
                }
            }
        }
        return executor;
    }

    public final void execute() {
        getExecutor().execute(this);
        // When showErrorTip is set, the network error tip is shown right after queuing, before the
        // read runs.
        if (showErrorTip) {
            ToastUtil.showToast(R.string.network_error_tip);
        }
    }

    @Override
    public void run() {

        // Missing inputs throw on the executor thread, so no message is posted and the callback is
        // not called.
        if (StringUtil.isEmpty(url) || clazz == null || callback == null) {
            throw new RuntimeException("url clazz callback should not be null");
        }

        // Whatever read returns, null included, is passed to onResult unchanged.
        T data = DiskCache.getInstance(EBYApplication.getInstance()).read(url, clazz);

        Message message = getMainHandler().obtainMessage();

        PendingResult<T> result = new PendingResult<>();
        result.callback = callback;
        result.data = data;

        message.obj = result;
        message.sendToTarget();
    }
}
