package com.melvavio.app.wallet.app;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.activity.DepositProductDetailActivity;
import com.melvavio.app.wallet.bean.DepositProduct;
import com.melvavio.app.wallet.util.Navigator;

/**
 * Opens the deposit detail screen for a tapped product row. Header and footer rows are already
 * filtered out by BaseItemClickListener.
 */
public class DepositProductItemClickListener extends BaseItemClickListener {

    private Activity activity;

    public DepositProductItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void doOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        DepositProduct product = (DepositProduct) parent.getAdapter().getItem(position);
        // A null item and a product in preview (AVAILABLE_PRE) are ignored. Otherwise the whole
        // product travels to the detail screen as a serializable extra.
        if (product != null && product.getAvailable() != DepositProduct.AVAILABLE_PRE) {
            Navigator.startActivityWithExtras(activity, DepositProductDetailActivity.class, activity.getResources().getString(R.string.deposit),
                    DepositProductDetailActivity.buildArgsByProduct(product));

        }
    }
}
