/*
 * Runnable that writes one successful GET response to the application's DiskCache, keyed by its
 * full request URL including the query string; BaseCallback creates one per cached response and
 * submits it to TaskExecutor.
 */
package com.melvavio.app.wallet.api.callback;

import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.util.DiskCache;

class SaveResponseTask implements Runnable {

    final BaseCallback owner;

    final String url;

    final EResponse response;

    SaveResponseTask(BaseCallback owner, String url, EResponse response) {
        this.owner = owner;
        this.url = url;
        this.response = response;
    }

    @Override
    public void run() {
        DiskCache.getInstance(EBYApplication.getInstance()).write(url, response);
    }

}
