package com.melvavio.app.wallet.app.activity;

class CheckUpdateRunnable implements Runnable {

    final MainActivity activity;

    CheckUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Re-selects the tab saved in currentTabId on the tab group.
        activity.tabRadioGroup.check(activity.currentTabId);
    }
}
