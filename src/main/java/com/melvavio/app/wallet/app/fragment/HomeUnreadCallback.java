/*
 * Handles the unread-message count request. On success it casts the response to
 * GetUnreadMessageCountEResponse and sets the fragment's tip dot from the count. Failures get only
 * FragmentCallback's handling.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.api.callback.FragmentCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetUnreadMessageCountEResponse;

/**
 * Http Callback
 */
class HomeUnreadCallback extends FragmentCallback {

    final HomeFragment homeFragment;

    HomeUnreadCallback(HomeFragment fragment) {
        super(fragment);
        this.homeFragment = fragment;
    }

    protected void updateUnreadTip(GetUnreadMessageCountEResponse response) {
        int data = response.getData();
        // The dot shows only for a positive count: 3 shows it, while 0 or a negative count hides
        // it.
        this.homeFragment.messageTipTextView.setDotVisible(data > 0);
    }

    @Override
    protected void handleActiveSuccess(EResponse eResponse) {
        GetUnreadMessageCountEResponse response = (GetUnreadMessageCountEResponse) eResponse;
        updateUnreadTip(response);
    }

}
