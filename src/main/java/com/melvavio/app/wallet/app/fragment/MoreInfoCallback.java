/*
 * Handles the more-tab info request. On success it fills the banner list, real name and phone from
 * the TabMoreInfo payload. Server failures show a toast, and code 104 also starts login. Both of
 * these act only while the fragment is resumed, so a result arriving after it pauses changes
 * nothing. Transport failures toast the network error tip and log the throwable whether or not the
 * fragment is resumed.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.callback.BaseCallback;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.bean.TabMoreInfo;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetMoreInfoResponse;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.ToastUtil;

import java.util.List;

import retrofit2.Call;

class MoreInfoCallback extends BaseCallback<GetMoreInfoResponse> {

    final MoreFragment moreFragment;

    MoreInfoCallback(MoreFragment fragment) {
        this.moreFragment = fragment;
    }


    @Override
    public void handleSuccess(GetMoreInfoResponse response) {
        if (moreFragment.isResumed()) {
            // getData must be non-null here because its getters are called without a check.
            TabMoreInfo tabMoreInfo = response.getData();
            List<BannerInfo> bannerInfoList = tabMoreInfo.getMoreBannerList();
            moreFragment.adapter.setItems(bannerInfoList);
            moreFragment.headerHelper.userName.setText(tabMoreInfo.getRealName());
            moreFragment.headerHelper.userPhone.setText(tabMoreInfo.getPhone());
        }
    }

    @Override
    public void handleFailure(EResponse eResponse) {
        if (moreFragment.isResumed()) {
            // 104: login required, so the expired-login toast shows and login starts. Any other
            // failure shows its own message.
            if (eResponse.getCode() == 104) {
                ToastUtil.showToast("登录信息过期，请重新登录");
                moreFragment.startLogin();
            } else {
                ToastUtil.showToast(eResponse.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<GetMoreInfoResponse> call, Throwable t) {
        ToastUtil.showToast(R.string.network_error_tip);
        // Logs under the fragment's tag, which is null when the fragment was added without one.
        Logger.logError(moreFragment.getTag(), "获取我的资产数据失败", t);
    }

}
