/*
 * Handles the hot recommend request through FragmentCallback. On success it casts the response to
 * GetHotRecommendInfoResponse and passes it to showResponse. On failure the base handling runs
 * first, and only code -1100 also shows the network error.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.api.callback.FragmentCallback;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetHotRecommendInfoResponse;

class HotRecommendInfoCallback extends FragmentCallback {

    final HotRecommendFragment hotRecommendFragment;

    HotRecommendInfoCallback(HotRecommendFragment fragment) {
        super(fragment);
        this.hotRecommendFragment = fragment;
    }

    protected void updateHotRecommend(GetHotRecommendInfoResponse response) {
        this.hotRecommendFragment.showResponse(response);
    }

    @Override
    public void handleFailure(EResponse eResponse) {
        super.handleFailure(eResponse);
        // Any other code, such as -1, gets only the base class's failure handling.
        if (eResponse.getCode() == -1100) {
            this.hotRecommendFragment.showNetworkError();
        }
    }

    @Override
    protected void handleActiveSuccess(EResponse eResponse) {
        GetHotRecommendInfoResponse response = (GetHotRecommendInfoResponse) eResponse;
        updateHotRecommend(response);
    }
}
