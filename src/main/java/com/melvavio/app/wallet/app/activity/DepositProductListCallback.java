/*
 * Handles the reply to a request for the fixed-term deposit product list by writing the results
 * back into the owning activity's fields. On success it ends the pull-to-refresh animation and
 * updates the adapter. The activity's isRefresh flag decides whether the adapter's items are
 * replaced or appended. It then sets hasMore, clears loading and isRefresh, and loads the header
 * banner at most once. On failure it only resets the same flags.
 */
package com.melvavio.app.wallet.app.activity;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.callback.BaseCallback;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.DepositProduct;
import com.melvavio.app.wallet.bean.DepositProductListInfo;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetDepositProductListResponse;
import com.melvavio.app.wallet.util.ListUtils;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

class DepositProductListCallback extends BaseCallback<GetDepositProductListResponse> {

    final DepositProductListActivity activity;

    DepositProductListCallback(DepositProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(GetDepositProductListResponse response) {
        activity.ptrClassicFrameLayout.refreshComplete();
        DepositProductListInfo data = response.getData();
        List<DepositProduct> reglarProductList = data.getReglarProductList();
        // An empty page ends paging by setting hasMore to false. The empty-list toast shows only
        // on a refresh, so an empty later page stops loading without a message.
        if (ListUtils.isEmpty(reglarProductList)) {
            if (activity.isRefresh) {
                ToastUtil.showToast("暂无定期产品");
            }
            activity.hasMore = false;
        } else {
            activity.hasMore = true;
            // A refresh replaces the whole list, while a later page is appended to what is already
            // shown.
            if (activity.isRefresh) {
                activity.adapter.setItems(reglarProductList);
            } else {
                activity.adapter.addItems(reglarProductList);
            }
        }
        activity.loading = false;
        activity.isRefresh = false;

        // The banner is fetched until one network load has started. The placeholder-only path
        // leaves isBannerLoaded false, so the next successful response tries the real banner
        // again.
        if (!activity.isBannerLoaded) {
            String banner = data.getUrl();
            if (!StringUtil.isEmpty(banner) && EBYApplication.getInstance().isNetworkAvailable()) {
                Picasso.with(activity.getApplicationContext()).load(banner).placeholder(R.drawable.placeholder_banner).into(activity.headerImage);
                activity.isBannerLoaded = true;
            } else {
                Picasso.with(activity.getApplicationContext()).load(R.drawable.placeholder_banner).into(activity.headerImage);
            }
        }
    }

    /**
     * On failure, clear loading and the refresh flag and keep hasMore true so paging can be
     * tried again.
     */
    @Override
    public void handleFailure(EResponse response) {
        activity.ptrClassicFrameLayout.refreshComplete();
        activity.loading = false;
        activity.isRefresh = false;
        activity.hasMore = true;
    }
}
