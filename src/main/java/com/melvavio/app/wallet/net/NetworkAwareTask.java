/*
 * Subclasses supply the two hooks, and run calls exactly one of them on whatever thread runs the
 * task, with the network state taken from EBYApplication's singleton.
 */
package com.melvavio.app.wallet.net;

import com.melvavio.app.wallet.app.EBYApplication;

/**
 * Chooses a branch from network availability, checked again on every call to run.
 */
public abstract class NetworkAwareTask implements Runnable {
    @Override
    public void run() {
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            onNetworkUnavailable();
        } else {
            onNetworkAvailable();
        }
    }

    protected abstract void onNetworkUnavailable();

    protected abstract void onNetworkAvailable();
}
