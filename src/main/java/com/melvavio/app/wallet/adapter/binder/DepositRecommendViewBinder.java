/*
 * Binds a deposit product as a recommended row: after the base binding it hides depositGiven and
 * shows recommendReason filled with the product's reason via the deposit_recommend_reason format.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.content.Context;
import android.view.View;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.DepositProduct;

public class DepositRecommendViewBinder extends BaseDepositViewBinder {

    @Override
    public void bindData(DepositProduct depositProduct, int position, int totalCount) {
        super.bindData(depositProduct, position, totalCount);
        depositGiven.setVisibility(View.GONE);
        Context context = depositGiven.getContext();

        String recommendReason = depositProduct.getRecommendReason();
        // String.format turns a null reason into the text null rather than failing.
        this.recommendReason.setText(String.format(
                context.getString(R.string.deposit_recommend_reason),
                recommendReason));
        // Set explicitly so the reason shows regardless of the visibility the layout or base
        // binding gave it.
        this.recommendReason.setVisibility(View.VISIBLE);
    }

}
