/*
 * Pairs a cached value with the callback that ResultDispatchHandler invokes with it.
 */
package com.melvavio.app.wallet.net;

class PendingResult<T> {
    ResultCallback<T> callback;
    T data;
}
