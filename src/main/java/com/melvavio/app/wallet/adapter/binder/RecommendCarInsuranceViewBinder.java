package com.melvavio.app.wallet.adapter.binder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.InsuranceProduct;
import com.melvavio.app.wallet.util.StringUtil;
import com.squareup.picasso.Picasso;

public class RecommendCarInsuranceViewBinder extends AbstractItemViewBinder<InsuranceProduct> {

    @Bind(R.id.logo_image_view)
    ImageView logoImageView;
    @Bind(R.id.discount_value)
    TextView discountValue;
    @Bind(R.id.give_value)
    TextView giveValue;
    @Bind(R.id.give_title)
    TextView giveTitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_car_insurance;
    }

    @Override
    public void bindData(InsuranceProduct insuranceProduct, int position, int totalCount) {
        String logo = insuranceProduct.getLogo();
        // With an empty logo nothing is loaded: a pending load for the recycled row is cancelled
        // and the image it showed is cleared.
        if (StringUtil.isNotEmpty(logo)) {
            Picasso.with(EBYApplication.getInstance())
                    .load(logo)
                    .into(logoImageView);
        } else {
            Picasso.with(EBYApplication.getInstance()).cancelRequest(logoImageView);
            logoImageView.setImageDrawable(null);
        }

        discountValue.setText(insuranceProduct.getDiscount());
        String title = insuranceProduct.getTitle();
        giveTitle.setText(title);

        String subtitle = insuranceProduct.getSubtitle();
        // "<br>" becomes a newline because the text is set as plain text, not HTML. An empty
        // subtitle empties giveValue.
        if (StringUtil.isNotEmpty(subtitle)) {
            subtitle = subtitle.replace("<br>", "\n");
        }
        giveValue.setText(subtitle);
    }
}
