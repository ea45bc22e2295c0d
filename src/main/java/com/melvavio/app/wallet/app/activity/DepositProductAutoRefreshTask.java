/*
 * Runnable that starts the pull-to-refresh of DepositProductListActivity's layout by calling
 * autoRefresh(true); like any view call, it must run on the UI thread.
 */
package com.melvavio.app.wallet.app.activity;

class DepositProductAutoRefreshTask implements Runnable {
    final DepositProductListActivity activity;

    DepositProductAutoRefreshTask(DepositProductListActivity depositProductListActivity) {
        this.activity = depositProductListActivity;
    }

    @Override
    public void run() {
        this.activity.ptrClassicFrameLayout.autoRefresh(true);
    }
}
