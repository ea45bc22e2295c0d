/*
 * Work that is posted and, when it runs, switches MainActivity's radio group back to the tab id
 * stored at that moment rather than the id stored when it was created.
 */
package com.melvavio.app.wallet.app.activity;

class RestorePreviousTabRunnable implements Runnable {

    final MainActivity activity;

    RestorePreviousTabRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Re-selects the tab saved in previousTabId on the tab group.
        activity.radioGroup.check(activity.previousTabId);
    }
}
