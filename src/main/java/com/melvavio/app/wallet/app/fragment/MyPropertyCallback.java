/*
 * Fills the property screen from a GetMyPropertyResponse. The payload is stored in the fragment's
 * propertyInfo field before anything else, so other fragment code reading that field sees the
 * latest result. A null payload shows a toast and leaves the header and banner list untouched.
 * Otherwise the demand, total, yesterday and regular figures go to the header views, and the
 * assets banner list goes to bannerAdapter.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.callback.FragmentCallback;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetMyPropertyResponse;
import com.melvavio.app.wallet.util.ToastUtil;

import java.util.List;

import retrofit2.Call;

class MyPropertyCallback extends FragmentCallback {

    final MyPropertyFragment myPropertyFragment;

    MyPropertyCallback(MyPropertyFragment fragment) {
        super(fragment);
        this.myPropertyFragment = fragment;
    }

    protected void updateProperty(GetMyPropertyResponse response) {
        // This assignment happens even when the payload is null, which replaces any earlier data
        // with null.
        myPropertyFragment.propertyInfo = response.getData();
        if (myPropertyFragment.propertyInfo == null) {
            ToastUtil.showToast(this.myPropertyFragment.getContext(), "获取数据失败");
            return;
        }

        myPropertyFragment.headerViewHelper.currentPropertyTextView.setText(myPropertyFragment.propertyInfo.getDemand());
        // getTotalEarnings is substituted into the grand_total_profit2 format string. That
        // string's placeholder must accept the value's type, or String.format throws.
        myPropertyFragment.headerViewHelper.grandProfit.setText(String.format(
                myPropertyFragment.getString(R.string.grand_total_profit2),
                myPropertyFragment.propertyInfo.getTotalEarnings()));
        myPropertyFragment.headerViewHelper.yesterdayProfitTextView.setText(myPropertyFragment.propertyInfo.getYesterdayEarnings());
        myPropertyFragment.headerViewHelper.depositPropertyTextView.setText(this.myPropertyFragment.propertyInfo.getRegular());

        List<BannerInfo> bannerInfoList = myPropertyFragment.propertyInfo.getAssetsBannerList();
        myPropertyFragment.bannerAdapter.setItems(bannerInfoList);
    }

    @Override
    protected void handleActiveSuccess(EResponse eResponse) {
        GetMyPropertyResponse response = (GetMyPropertyResponse) eResponse;
        updateProperty(response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only delegates to the base class's failure handling.
        super.onFailure(call, t);
    }
}
