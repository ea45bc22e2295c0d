/*
 * Filters successes: handleSuccess forwards to handleActiveSuccess only while the subclass's
 * isActive check passes, and drops the result otherwise.
 */
package com.melvavio.app.wallet.api.callback;

import com.melvavio.app.wallet.bean.response.EResponse;

public abstract class GuardedCallback<T extends EResponse> extends BaseCallback<T> {

    protected abstract boolean isActive();

    protected abstract void handleActiveSuccess(T response);

    @Override
    public void handleSuccess(T response) {
        if (isActive()) {
            handleActiveSuccess(response);
        }
    }

}
