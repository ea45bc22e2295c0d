/*
 * Builds the home tab: a list whose header holds a banner pager and a menu grid, with deposit
 * products as the list rows. onCreate makes the handler and the adapters once. initView attaches
 * them to each new view and loads wallet data, from the network or, when offline, from the cache.
 * bindWalletData fills all three adapters from one response and posts the rotation start. Resume
 * and pause send messages 3 and 2 to BannerRotateHandler, and loadMessageTip sets the unread dot
 * according to the stored token.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.banner.BannerPagerAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.app.DepositProductItemClickListener;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.app.activity.MessageListActivity;
import com.melvavio.app.wallet.bean.WalletData;
import com.melvavio.app.wallet.bean.response.GetWalletDataResponse;
import com.melvavio.app.wallet.bridge.BannerClickHandler;
import com.melvavio.app.wallet.net.CachedRequest;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.view.DotTextView;
import com.melvavio.app.wallet.view.MyGridView;

import java.lang.ref.WeakReference;

import retrofit2.Call;

/**
 * 首页: 头部轮播广告, 菜单宫格, 定期产品列表和未读消息提示
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Reaches the fragment only through a WeakReference, so queued messages do not by themselves
     * keep the fragment reachable.
     */
    BannerRotateHandler handler;
    ViewPager mViewPager;
    /**
     * Made in onCreate and kept across view recreation; initView attaches it to each new
     * ViewPager.
     */
    BannerPagerAdapter bannerAdapter;
    /**
     * Screen width divided by the grid's column count, computed in onCreate.
     */
    int gridItemSize;
    BannerClickHandler bannerClickHandler;
    /**
     * Unread dot in the header. initView hides it, and loadMessageTip hides it again when no token
     * is stored.
     */
    DotTextView messageTipTextView;

    /**
     * Pixel height of the banner pager, derived from the screen width in onCreate and applied to
     * the pager in initView.
     */
    private int bannerHeight;
    private HomeBannerAdapter gridAdapter;
    private HomeDepositAdapter depositAdapter;
    /**
     * showNetworkError shows it and bindWalletData hides it; tapping it runs loadWalletData again.
     */
    private View networkErrorContainer;

    @Override
    public String getPageName() {
        return HomeFragment.class.getSimpleName();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new BannerRotateHandler(new WeakReference<HomeFragment>(this));
        bannerClickHandler = new BannerClickHandler(getActivity());
        int screenWidth = Navigator.getScreenWidth(getActivity());
        // Integer division drops the remainder: a 1080 px screen over 4 columns gives 270, and so
        // does 1081.
        gridItemSize = screenWidth / getResources().getInteger(R.integer.home_grid_column_count);
        // 广告宽高比 16:5
        bannerHeight = screenWidth * 5 / 16;
        // For a 1080 px screen, bannerHeight is 1080*5/16 = 5400/16 = 337. The multiplication
        // comes first, so the fraction is cut only once. The adapter gets the height before the
        // width.
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerHeight, screenWidth,
                R.drawable.placeholder_banner);
        // Created here so the data outlives view recreation when the tab is switched.
        gridAdapter = new HomeBannerAdapter(this, getLayoutInflater(null));
        depositAdapter = new HomeDepositAdapter(this, getLayoutInflater(null));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Both the dot and the error panel use onClick below, which switches on their ids.
        messageTipTextView = (DotTextView) view.findViewById(R.id.message_tip_text_view);
        messageTipTextView.setDotVisible(false);
        messageTipTextView.setOnClickListener(this);
        networkErrorContainer = view.findViewById(R.id.network_error_container);
        networkErrorContainer.setOnClickListener(this);

        ListView listView = (ListView) view.findViewById(R.id.list_view);
        // Inflated with the list as parent but not attached, so its layout params suit a ListView;
        // addHeaderView adds it below.
        View headerView = getLayoutInflater(null).inflate(R.layout.listview_header_home, listView, false);
        mViewPager = (ViewPager) headerView.findViewById(R.id.home_banner_pager);
        // getLayoutParams is non-null because inflate was given a parent. Setting the height here,
        // before layout, makes the pager bannerHeight pixels tall.
        mViewPager.getLayoutParams().height = bannerHeight;
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));

        MyGridView gridView = (MyGridView) headerView.findViewById(R.id.home_grid_view);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new HomeBannerClickListener(this));

        // The header is added before setAdapter.
        listView.addHeaderView(headerView);
        // ListView wraps the adapter with header support, so item click positions count the header
        // row as position 0. setListView hands the click listener the list for that reason.
        listView.setAdapter(depositAdapter);
        BaseItemClickListener itemClickListener = new DepositProductItemClickListener(getActivity());
        itemClickListener.setListView(listView);
        listView.setOnItemClickListener(itemClickListener);

        // Runs on every view creation, so returning to the tab reloads the data. Meanwhile the
        // adapters keep their old items.
        loadWalletData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // userToken has just been read again, so a login or logout elsewhere is seen here.
        handler.post(new HomeRefreshRunnable(this));
        // Sent after the refresh is posted, so the handler's queue receives the two in that order.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sent on every pause, as message 3 is on every resume.
        handler.sendEmptyMessage(2);
    }

    /**
     * Without network the last good response is read from the disk cache by the same call's URL.
     */
    private void loadWalletData() {
        // The call is built even when offline, only so its request URL can serve as the cache key.
        // In that branch it is never executed.
        Call<GetWalletDataResponse> call = ApiClient.homeApi.getWalletData();
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            String url = call.request().url().toString();
            new CachedRequest<GetWalletDataResponse>(url, GetWalletDataResponse.class,
                    new HomeWalletDataCallback(this)).execute();
        } else {
            // Retrofit runs the request off the main thread and delivers HomeWalletCallback on the
            // main thread.
            call.enqueue(new HomeWalletCallback(this));
        }
    }

    /**
     * Precondition: the response carries data, because walletData is used with no null check. The
     * error panel is hidden first, so a retry that succeeds clears it.
     */
    final void bindWalletData(GetWalletDataResponse response) {
        WalletData walletData = response.getData();
        networkErrorContainer.setVisibility(View.GONE);
        bannerAdapter.setBanners(walletData.getHeaderBannerList());
        gridAdapter.setItems(walletData.getGridBannerList());
        depositAdapter.setItems(walletData.getReglarProductList());
        // 开始轮播
        handler.post(new HomeDelayedMessageRunnable(this));
    }

    /**
     * Only shows the panel. The adapters keep any items from an earlier success.
     */
    final void showNetworkError() {
        networkErrorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Without a stored token no count is asked and the dot is hidden.
     */
    final void loadMessageTip() {
        if (StringUtil.isEmpty(userToken)) {
            messageTipTextView.setDotVisible(false);
        } else {
            // Reached only with a stored token; HomeUnreadCallback receives the count.
            ApiClient.messageApi.getUnreadCount().enqueue(new HomeUnreadCallback(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_tip_text_view:
                if (StringUtil.isEmpty(userToken)) {
                    // With an empty token the tap opens login instead of the message list.
                    Navigator.startLogin(getActivity());
                } else {
                    Navigator.startActivityWithTitle(getActivity(), MessageListActivity.class,
                            getString(R.string.home_message));
                }
                break;
            case R.id.network_error_container:
                // The retry makes the same online or offline choice as initView.
                loadWalletData();
                break;
        }
    }
}
