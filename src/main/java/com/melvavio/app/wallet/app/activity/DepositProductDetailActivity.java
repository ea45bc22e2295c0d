/*
 * Shows one deposit product, opened with either a serialized DepositProduct under
 * "deposit_product" (buildArgsByProduct) or just an id under "product_id" (buildArgsById).
 * onCreate builds a ListView whose header holds the product summary and whose footer is fixed, and
 * keeps the buy button and project-detail link hidden until showProduct runs. It shows a passed
 * product at once, then requests the detail by id with a callback built from this activity. Buying
 * needs a token, so the user logs in first with request code 100. Buying then opens
 * productDetail's URL once that package-visible field has been set.
 */
package com.melvavio.app.wallet.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.bean.DepositProduct;
import com.melvavio.app.wallet.bean.DepositProductDetail;
import com.melvavio.app.wallet.bean.WEntry;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;

import java.util.Locale;

public class DepositProductDetailActivity extends BaseHeaderActivity {

    private TextView nameText;
    private TextView rateText;
    private TextView interestDateText;
    private TextView limitDayText;
    private TextView buyCountText;
    private TextView giveDescText;

    private ListView listView;
    private TextView buyTextView;
    private View projectDetailView;
    private DepositProduct product;
    /**
     * Holds -1 when the intent has no "product_id"; getProductId then falls back to the product's
     * own id.
     */
    private int productId;
    DepositProductDetail productDetail;
    BinderListAdapter<WEntry> adapter;

    public static Bundle buildArgsById(int productId) {
        Bundle args = new Bundle();
        args.putInt("product_id", productId);
        return args;
    }


    public static Bundle buildArgsByProduct(DepositProduct product) {
        Bundle args = new Bundle();
        args.putSerializable("deposit_product", product);
        return args;
    }

    private void bindViews(View headerView) {
        nameText = (TextView) headerView.findViewById(R.id.deposit_detail_name);
        rateText = (TextView) headerView.findViewById(R.id.deposit_detail_rate_text_view);
        interestDateText = (TextView) headerView.findViewById(R.id.deposit_detail_interest_accrual_date);
        limitDayText = (TextView) headerView.findViewById(R.id.deposit_detail_limit_day);
        buyCountText = (TextView) headerView.findViewById(R.id.deposit_detail_buy_count);
        giveDescText= (TextView) headerView.findViewById(R.id.give_desc);
    }

    /**
     * Must run after onCreate has found buyTextView and projectDetailView, since it makes both
     * visible at the end.
     */
    final void showProduct(DepositProduct product, boolean fromHeader) {
        // fromHeader picks getInnerName over getName; the one call here passes true.
        String name = fromHeader ? product.getInnerName() : product.getName();
        nameText.setText(name);
        rateText.setText(product.getRate());
        interestDateText.setText(String.format(getResources().getString(R.string.deposit_detail_interest_day), product.getInterestDay()));
        limitDayText.setText(String.format(getResources().getString(R.string.deposit_detail_limit_day), product.getScopDay()));
        buyCountText.setText(String.format(getResources().getString(R.string.deposit_detail_buy_count), product.getBuyCount()));
        // The gift line needs all three conditions: a positive gift amount, a schedule under 100
        // and an available product.
        if (product.getSendTiyanjinGold() > 0 && product.getSchedule() < 100 && product.checkAvailable()) {
            giveDescText.setText("赠：" + product.getSendexplain());
            giveDescText.setVisibility(View.VISIBLE);
        } else {
            giveDescText.setVisibility(View.GONE);
        }
        // Schedule is checked before availability, so a product at 100 that is also unavailable
        // shows sold out, not closed. Only an available product under 100 enables buying.
        if (product.getSchedule() == 100 ) {
            buyTextView.setEnabled(false);
            buyTextView.setText(getResources().getString(R.string.sold_out));
        } else if (!product.checkAvailable()) {
            buyTextView.setText(getResources().getString(R.string.closed));
            buyTextView.setEnabled(false);
        } else  {
            buyTextView.setEnabled(true);
            buyTextView.setText(getResources().getString(R.string.buy));
        }

        buyTextView.setVisibility(View.VISIBLE);
        projectDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens productDetail's URL for a valid id. A missing id shows a toast, and a null
     * productDetail does nothing.
     */
    private void initViews() {
        int id = getProductId();

        if (id == -1) {
            ToastUtil.showToast(R.string.deposit_detail_product_id_invalid);
        } else {
            if (productDetail != null) {
                Navigator.openUrlIfHttp(this, productDetail.getUrl());
            }
        }
    }

    /**
     * An explicit id wins over the product's id, and -1 means neither is known. For example,
     * opened through buildArgsByProduct, productId is -1, so product.getId() is used.
     */
    private int getProductId() {
        int id = -1;
        if (productId != -1) {
            id = productId;
        } else if (product != null) {
            id = product.getId();
        }
        return id;
    }

    private void loadDetail() {
        int id = getProductId();
        if (id == -1) {
            ToastUtil.showToast(R.string.deposit_detail_product_id_invalid);
        } else {
            // The response goes to a callback object built with this activity; only a missing id
            // skips the request, with a toast.
            ApiClient.depositApi.getDepositProductDetail(id).enqueue(new DepositDetailRequestCallback(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_product_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    userToken = PreferenceHelper.getString("user_token");
                    // After a successful login with request code 100, the purchase continues only
                    // if a token is now stored.
                    if (!StringUtil.isEmpty(userToken)) {
                        initViews();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Runs the header's handling first, so a back tap still finishes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.deposit_detail_buy_text_view: //购买按钮
                if (StringUtil.isEmpty(userToken)) {
                    Navigator.startLoginForResult(this, 100);
                } else {
                    initViews();
                }
                break;
            case R.id.deposit_detail_project_detail:
                int id = getProductId();
                if (id == -1) {
                    ToastUtil.showToast(R.string.deposit_detail_product_id_invalid);
                } else {
                    // Locale.ENGLISH keeps %d in ASCII digits, so id 42 becomes productId=42 in
                    // the query.
                    String url = String.format(Locale.ENGLISH, "http://app.example/h5/product/project?productId=%d", id);
                    Navigator.openUrl(this, url);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = (ListView) findViewById(R.id.deposit_detail_list_view);
        // Inflated with the list as parent but not attached, so the header and footer get list
        // layout params; ListView adds them itself.
        View headerView = getLayoutInflater().inflate(R.layout.listview_header_deposit_detail, listView, false);
        View footerView = getLayoutInflater().inflate(R.layout.listview_footer_deposit_detail, listView, false);
        bindViews(headerView);
        adapter = new DepositDetailAdapter(this, getLayoutInflater());
        // Header and footer are added before setAdapter, which older Android versions require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        buyTextView = (TextView) findViewById(R.id.deposit_detail_buy_text_view);
        buyTextView.setOnClickListener(this);
        buyTextView.setVisibility(View.GONE);
        projectDetailView = findViewById(R.id.deposit_detail_project_detail);
        projectDetailView.setOnClickListener(this);
        projectDetailView.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            product = (DepositProduct) intent.getSerializableExtra("deposit_product");
            productId = intent.getIntExtra("product_id", -1);
        }
        if (product != null) {
            showProduct(product, true);
        }
        // The detail request is made whether or not a product was passed in; a passed product only
        // fills the header straight away.
        loadDetail();
    }

}
