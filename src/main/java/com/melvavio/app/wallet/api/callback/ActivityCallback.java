/*
 * Callback bound to a BaseActivity that drops results once the activity is finishing or, from API
 * 17, destroyed. Failures with code 104 force a logout from that activity; other failures show
 * their message as a toast only when it is not empty.
 */
package com.melvavio.app.wallet.api.callback;

import android.os.Build;

import com.melvavio.app.wallet.app.activity.BaseActivity;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;

public abstract class ActivityCallback<T extends EResponse> extends GuardedCallback<T> {

    private BaseActivity activity;

    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean isActive() {
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

    @Override
    public void handleFailure(EResponse response) {
        if (isActive()) {
            if (response.getCode() == 104) {
                Navigator.forceLogout(activity);
            } else if (StringUtil.isNotEmpty(response.getMsg())) {
                ToastUtil.showToast(response.getMsg());
            }
        }
    }

}
