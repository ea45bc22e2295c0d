/*
 * Shows the current product. onCreate binds views with ButterKnife, sizes the banner pager and
 * description image from the screen width, attaches the banner adapter and page indicator, then
 * starts loading. With no network, loading reads a cached response through CachedRequest;
 * otherwise it enqueues the server call. Both are handed listener objects built with this
 * activity, which can reach the package-visible onProductLoaded and showNetworkError. The product
 * field stays null until a response carries data, and both showNetworkError and the buy button
 * depend on it. Buying without a token goes through login with request code 100, handled in
 * onActivityResult.
 */
package com.melvavio.app.wallet.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.banner.BannerPagerAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.bean.CurrentProduct;
import com.melvavio.app.wallet.bean.RatePair;
import com.melvavio.app.wallet.bean.response.GetCurrentProductResponse;
import com.melvavio.app.wallet.net.CachedRequest;
import com.melvavio.app.wallet.util.ListUtils;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.view.ChartView;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import retrofit2.Call;

/**
 * 活期产品明细的界面
 */
public class CurrentProductDetailActivity extends BaseHeaderActivity {

    private static final String TAG = CurrentProductDetailActivity.class.getSimpleName();

    @Bind(R.id.chart_view)
    ChartView chartView;
    @Bind(R.id.banner_pager)
    ViewPager bannerPager;
    @Bind(R.id.pager_indicator)
    CirclePageIndicator pagerIndicator;
    @Bind(R.id.current_rate)
    TextView currentRate;
    @Bind(R.id.today_profit_container)
    RelativeLayout todayProfitContainer;
    @Bind(R.id.yesterday_wan_profit_container)
    RelativeLayout yesterdayWanProfitContainer;
    @Bind(R.id.increase_profit)
    TextView increaseProfit;
    @Bind(R.id.buy_text_view)
    TextView buyTextView;
    @Bind(R.id.current_desc_image)
    ImageView currentDescImage;
    @Bind(R.id.network_error_container)
    LinearLayout networkErrorContainer;
    @Bind(R.id.current_wan_profit)
    TextView currentWanProfit;

    /**
     * Pixel sizes set by calculateImageSizes. They stay 0 until applyImageSizes runs, and onCreate
     * reads them for the banner adapter and the Picasso resize.
     */
    private int bannerHeight;
    /** 屏幕的宽度 */
    private int screenWidth;

    /** 描述活期的图片高度 */
    private int descImageHeight;

    private BannerPagerAdapter bannerAdapter;

    private CurrentProduct product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_product_detail;
    }

    /**
     * A response without data changes nothing on screen. With data, the error view is hidden and
     * the rate and interest texts are set. The chart and banners are replaced only by non-empty
     * lists, so an empty list keeps what was shown before.
     */
    final void onProductLoaded(@NonNull GetCurrentProductResponse response) {
        product = response.getData();
        if (product != null) {
            if (networkErrorContainer.getVisibility() == View.VISIBLE) {
                networkErrorContainer.setVisibility(View.GONE);
            }
            currentRate.setText(product.getActualRate());
            currentWanProfit.setText(product.getInterest());
            List<RatePair> rateList = product.getRateList();
            if (ListUtils.isNotEmpty(rateList)) {
                chartView.setData(rateList);
            }
            List<BannerInfo> currentBannerList = product.getCurrentBannerList();
            if (ListUtils.isNotEmpty(currentBannerList)) {
                bannerAdapter.setBanners(currentBannerList);
                // A single banner hides the indicator; two or more show it again, since an earlier
                // load may have hidden it.
                if (currentBannerList.size() == 1) {
                    // 如果只有一个广告，则不需要将其显示为一个圆点
                    pagerIndicator.setVisibility(View.GONE);
                } else {
                    pagerIndicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initViews() {
        // The call is built in both branches, but the offline branch never enqueues it and only
        // passes its request URL as CachedRequest's first argument.
        Call<GetCurrentProductResponse> call = ApiClient.depositApi.getCurrentProduct();
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            // 从缓存读取聚合活期产品信息
            CachedRequest<GetCurrentProductResponse> request =
                    new CachedRequest<>(call.request().url().toString(), GetCurrentProductResponse.class,
                            new CurrentProductResultListener(this));
            request.execute();
        } else {
            // 有网络时请求服务端获取活期产品信息
            call.enqueue(new CurrentProductRequestCallback(this));
        }
    }

    /** 显示网络错误 */
    final void showNetworkError() {
        // 还没有拿到活期产品信息时才显示
        if (product == null) {
            networkErrorContainer.setVisibility(View.VISIBLE);
        }
    }

    private void calculateImageSizes() {
        screenWidth = Navigator.getDisplayMetrics(this).widthPixels;
        // Integer maths with multiplication first: a 1080-pixel width gives a banner height of
        // 5400 / 16 = 337 and a description height of 995760 / 375 = 2655.
        bannerHeight = screenWidth * 5 / 16;
        descImageHeight = screenWidth * 922 / 375;
    }

    private void applyImageSizes() {
        calculateImageSizes();
        ViewGroup.LayoutParams bannerParams = bannerPager.getLayoutParams();
        bannerParams.height = bannerHeight;
        bannerParams.width = screenWidth;
        bannerPager.setLayoutParams(bannerParams);

        ViewGroup.LayoutParams descParams = currentDescImage.getLayoutParams();
        descParams.width = screenWidth;
        descParams.height = descImageHeight;
        currentDescImage.setLayoutParams(descParams);
    }

    @SuppressWarnings("unused")
    @OnClick({ R.id.chart_view, R.id.today_profit_container, R.id.yesterday_wan_profit_container, R.id.increase_profit, R.id.buy_text_view,
            R.id.network_error_container })
    public void onClicks(View view) {
        switch (view.getId()) {
            // Chart taps and today-profit taps fall through to the same page.
            case R.id.chart_view: // 利率历史
            case R.id.today_profit_container: // 预估当前收益
                Navigator.openUrl(this, "http://app.example/h5/profit_rate_actual");
                break;
            case R.id.yesterday_wan_profit_container: // 昨日万份收益
                Navigator.openUrl(this, "http://app.example/h5/profit");
                break;
            case R.id.increase_profit: // 收益加息
                Navigator.startActivityWithTitle(this, DepositProductListActivity.class, getString(R.string.finance_deposit));
                break;
            case R.id.buy_text_view: // 购买
                // Without a token, login starts with request code 100 and the purchase continues
                // in onActivityResult. With a token but no loaded product, the tap does nothing.
                if (StringUtil.isEmpty(userToken)) {
                    Navigator.startLoginForResult(this, 100);
                } else {
                    if (product != null) {
                        Navigator.openUrlIfHttp(this, product.getUrl());
                    }
                }
                break;
            case R.id.network_error_container:
                // Tapping the error view retries the whole load, choosing cache or network again
                // from the current connectivity.
                initViews();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the content view that ButterKnife searches; the
        // bound fields are null before this.
        ButterKnife.bind(this);
        applyImageSizes();
        // Built after applyImageSizes because it takes the banner height and screen width, and
        // before initViews because onProductLoaded passes banners to it.
        bannerAdapter = new BannerPagerAdapter(this, bannerHeight, screenWidth, R.drawable.placeholder_banner);
        bannerPager.setAdapter(bannerAdapter);
        pagerIndicator.setViewPager(bannerPager);
        initViews();
        Picasso.with(getApplicationContext())
                .load(R.drawable.current_desc_image)
                .resize(screenWidth, descImageHeight)
                .into(currentDescImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.logLongInfo(TAG, "onActivityResult");
        // Only a successful result is handled; a cancelled login leaves the screen as it was.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The token is reread from preferences here, since onActivityResult runs
                    // before onResume refreshes it.
                    userToken = PreferenceHelper.getString("user_token");
                    if (!StringUtil.isEmpty(userToken)) {
                        Navigator.openUrl(this, "http://app.example/h5/buy/demand?action=open&direction=right");
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
