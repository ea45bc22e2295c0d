/*
 * Receives a value read by CachedRequest, called on the main thread.
 */
package com.melvavio.app.wallet.net;

public interface ResultCallback<T> {
    void onResult(T result);
}
