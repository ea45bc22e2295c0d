/*
 * Single-method callback that receives one result of type T.
 */
package com.melvavio.app.wallet.app.fragment;

public interface ResultCallback<T> {
    void accept(T result);
}
