package com.melvavio.app.wallet.net;

import com.melvavio.app.wallet.app.EBYApplication;

/**
 * Chooses a branch from network availability, checked again on every call to run.
 */
public abstract class LoginAwareTask implements Runnable {
    @Override
    public void run() {
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            onLoggedIn();
        } else {
            onLoggedOut();
        }
    }

    protected abstract void onLoggedIn();

    protected abstract void onLoggedOut();
}
