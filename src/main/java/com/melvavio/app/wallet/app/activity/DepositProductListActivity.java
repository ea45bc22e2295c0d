/*
 * Shows a pull-to-refresh list of deposit products below a header image sized to the screen width,
 * and requests them from the deposit API ten at a time. onCreate wires the list, adapter, item
 * click listener and refresh layout, then posts an auto-refresh task to run 150 ms later. The
 * refresh handler, auto-refresh task and page callback are each built with this activity, and the
 * package-visible flags and adapter are the state they share with it. loadPage uses loading,
 * hasMore and isLoadFirstPage to refuse a request while another is in flight or after the last
 * page. Scrolling to the final row while idle and not refreshing asks for the next page.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.app.DepositProductItemClickListener;
import com.melvavio.app.wallet.bean.DepositProduct;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.Navigator;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 定期理财列表
 */
public class DepositProductListActivity extends BaseHeaderActivity implements
        AbsListView.OnScrollListener {
    @Bind(R.id.deposit_list_view) ListView depositListView;
    @Bind(R.id.deposit_list_view_container) PtrClassicFrameLayout ptrClassicFrameLayout;
    ImageView headerImage;
    /**
     * Header image height in pixels, recomputed from the current screen width each time
     * resizeHeaderImage runs.
     */
    private int headerHeight;
    BinderListAdapter<DepositProduct> adapter;
    private BaseItemClickListener itemClickListener;
    /**
     * Set by each refresh and cleared by the next scroll-triggered load. While true, loadPage
     * requests page 0 and ignores hasMore.
     */
    boolean isLoadFirstPage = true;
    /**
     * Once false, scroll-triggered loads stop; a first-page load still goes ahead.
     */
    boolean hasMore = true;
    /**
     * True from the moment a request is enqueued.
     */
    boolean loading = false;
    /**
     * Set by a refresh and cleared once its page has come back; while set, the page replaces the
     * list.
     */
    boolean isRefresh = false;
    boolean isBannerLoaded = false;
    boolean loadPending = false;

    /**
     * 更新头部图片的高度
     */
    private void updateHeaderHeight() {
        // The division is integer division. For example, a 1080 px wide screen gives 1080 * 5 =
        // 5400, and 5400 / 16 = 337.5, which is truncated to 337 px.
        DisplayMetrics displayMetrics = Navigator.getDisplayMetrics(this);
        //宽高比 16:5
        headerHeight = displayMetrics.widthPixels * 5 / 16;
    }

    /**
     * 重置图片大小
     */
    private void resizeHeaderImage() {
        // Runs first so the height applied below matches the current width.
        updateHeaderHeight();
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        layoutParams.height = headerHeight;
        headerImage.setLayoutParams(layoutParams);
    }

    /**
     * 加载下一页数据
     */
    final void loadPage() {
        // Evaluated as loading || (!hasMore && !isLoadFirstPage). A request in flight always
        // blocks, and a missing next page blocks only scroll loads, so a refresh can always start
        // once loading is false.
        if(loading || !hasMore && !isLoadFirstPage) {
            return;
        }
        // Set before the request is enqueued, so a second scroll or refresh is refused until
        // loading is cleared again.
        loading = true;
        // The first page is 0. Otherwise the adapter's item count plus one is used, which excludes
        // the header view: with 10 items loaded, the request asks for page 11.
        int page = isLoadFirstPage ? 0 : adapter.getCount()+1;
        int size = 10;
        // The callback is given this activity, so the response can update the adapter and the
        // flags above.
        ApiClient.depositApi.getDepositProductList(page, size).enqueue(new
                DepositProductListCallback(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_product_list;
    }

    public String getPageName() {
        return "DepositsAct";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills depositListView and ptrClassicFrameLayout through the view binder, so it must run
        // before anything below touches them.
        ButterKnife.bind(this);
        // Inflating with the list as parent but not attaching it gives the image list-type layout
        // params, which resizeHeaderImage then edits.
        headerImage = (ImageView) getLayoutInflater().inflate(R.layout.listview_header_deposit_list,
                depositListView, false);
        resizeHeaderImage();
        // The header is added before setAdapter. The list's positions and getCount include this
        // header row, but the adapter's count does not.
        depositListView.addHeaderView(headerImage);
        adapter = new DepositProductListAdapter(this, getLayoutInflater());
        depositListView.setAdapter(adapter);
        depositListView.setOnScrollListener(this);
        // The click listener is told which list it serves, so it can map clicked positions against
        // that list.
        itemClickListener = new DepositProductItemClickListener(this);
        itemClickListener.setListView(depositListView);
        depositListView.setOnItemClickListener(itemClickListener);

        // These settings tune the pull gesture and how long the header takes to close. The header
        // stays visible while a refresh runs.
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setPtrHandler(new DepositProductRefreshHandler(this));
        // Delaying the auto-refresh by 150 ms lets the layout settle before the first load starts.
        ptrClassicFrameLayout.postDelayed(new DepositProductAutoRefreshTask(this), 150);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.logLongInfo(getPageName(), "onScrollStateChanged() isLoadFirstPage="+isLoadFirstPage+
                ";hasMore="+hasMore);
        // getCount includes the header, so the last visible position equals count - 1 only when
        // the final row is on screen. No load starts while a pull refresh is running.
        if(scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount()-1 &&
                !ptrClassicFrameLayout.isRefreshing()) {
            // Clearing the flag makes loadPage use the adapter count and respect hasMore.
            isLoadFirstPage = false;
            loadPage();
        }
    }
}
