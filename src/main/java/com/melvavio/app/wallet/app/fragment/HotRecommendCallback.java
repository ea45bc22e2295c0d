/*
 * Receives hot recommend data as a single result. A null result calls showNetworkError on the
 * fragment, and any other result is passed to showResponse.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.bean.response.GetHotRecommendInfoResponse;
import com.melvavio.app.wallet.net.ResultCallback;

class HotRecommendCallback implements ResultCallback<GetHotRecommendInfoResponse> {

    final HotRecommendFragment hotRecommendFragment;

    HotRecommendCallback(HotRecommendFragment fragment) {
        this.hotRecommendFragment = fragment;
    }

    @Override
    public void onResult(GetHotRecommendInfoResponse result) {
        if (result == null) {
            this.hotRecommendFragment.showNetworkError();
        } else {
            this.hotRecommendFragment.showResponse(result);
        }
    }
}
