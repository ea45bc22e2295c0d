/*
 * Shows one WEntry as a key/value row in item_deposit_product_detail; bindData writes the entry's
 * key and value straight into the two TextViews, so bindView must have run first.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.WEntry;

public class DepositDetailViewBinder extends AbstractItemViewBinder<WEntry> {

    @Bind(R.id.deposit_detail_key)
    TextView depositDetailKey;
    @Bind(R.id.deposit_detail_value)
    TextView depositDetailValue;

    @Override
    public int getLayoutId() {
        return R.layout.item_deposit_product_detail;
    }

    @Override
    public void bindData(WEntry wEntry, int position, int totalCount) {
        depositDetailKey.setText(wEntry.getKey());
        depositDetailValue.setText(wEntry.getValue());
    }

}
