/*
 * Reuses the recommend-row binding for a deposit product, then overwrites the title with a fixed
 * string resource and fills depositMiniInvest with getProfitWanYuan formatted into the
 * deposit_mini_invest template.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.content.Context;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.DepositProduct;

public class DepositMiniInvestViewBinder extends DepositRecommendViewBinder {

    @Override
    public void bindData(DepositProduct depositProduct, int position, int totalCount) {
        // The super call runs first so the two texts set below replace whatever the base binding
        // wrote.
        super.bindData(depositProduct, position, totalCount);
        Context context = depositMiniInvestTitle.getContext();

        depositMiniInvestTitle.setText(context.getResources().getString(R.string.wan_yuan_day_profit));
        String text = String.format(context.getResources().getString(R.string.deposit_mini_invest),
                depositProduct.getProfitWanYuan());
        depositMiniInvest.setText(text);
    }

}
