/*
 * When run, asks the message list's pull-to-refresh layout to start a refresh on its own, passing
 * true to autoRefresh.
 */
package com.melvavio.app.wallet.app.activity;

class MessageRefreshRunnable implements Runnable {

    final MessageListActivity activity;

    MessageRefreshRunnable(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh(true);
    }
}
