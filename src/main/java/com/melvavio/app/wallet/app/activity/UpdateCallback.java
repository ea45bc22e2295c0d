/*
 * Handles the main screen's update check. On active success the response is cast to
 * GetUpdateEResponse, and if update info is present and calls for it, the update screen opens.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.bean.UpdateInfo;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetUpdateEResponse;
import com.melvavio.app.wallet.util.Navigator;

/**
 * 主页的检查升级Callback
 */
class UpdateCallback extends ActivityCallback {

    final MainActivity activity;

    UpdateCallback(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    protected void onUpdateSuccess(GetUpdateEResponse response) {
        UpdateInfo info = response.getData();
        // Either condition is enough: isNeedUpdate true, or a version above 11, opens the update
        // screen. Version 11 with the flag false does nothing.
        if (null != info && (info.isNeedUpdate() || info.getVersion() > 11)) {
            Navigator.startUpdate(activity, info);
        }
    }

    @Override
    protected void handleActiveSuccess(EResponse response) {
        onUpdateSuccess((GetUpdateEResponse) response);
    }
}
