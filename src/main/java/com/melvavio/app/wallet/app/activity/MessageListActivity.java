/*
 * Shows the user's messages in a pull-to-refresh list with a text footer, requesting 20 per call
 * by page number. onCreate wires the adapter, item click listener and scroll listener, configures
 * the refresh layout with MessagePtrHandler, and posts MessageRefreshRunnable to run 150 ms later.
 * currentPage, hasMore and loading are package-visible state shared with those helpers and with
 * MessageListCallback, which are all built with this activity. Scrolling to the footer while idle
 * requests the page in currentPage. showFooter and hideFooter set the footer's label or hide it.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.bean.EMessage;
import com.melvavio.app.wallet.util.Logger;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageListActivity extends BaseHeaderActivity implements AbsListView.OnScrollListener {

    private TextView footerView;
    private ListView listView;
    PtrClassicFrameLayout refreshLayout;
    BinderListAdapter<EMessage> adapter;
    /**
     * The page number sent with each request; loadMessages only reads it and does not advance it.
     */
    int currentPage = 0;
    /**
     * Starts false, so no scroll load happens until something sets it.
     */
    boolean hasMore = false;
    /**
     * Set while a scroll-triggered page is on its way, so reaching the footer again asks for it once.
     */
    boolean loading = false;

    /**
     * Built when the activity is constructed; it is given its list only in onCreate.
     */
    private BaseItemClickListener itemClickListener = new MessageItemClickListener(this);

    final void showFooter(int labelId) {
        footerView.setText(labelId);
        footerView.setVisibility(View.VISIBLE);
    }

    final void hideFooter() {
        footerView.setVisibility(View.GONE);
    }

    final void loadMessages() {
        // The page size of 20 comes first, followed by the page number.
        ApiClient.messageApi.getMessages(20, currentPage).enqueue(
                new MessageListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.message_list_refresh);
        listView = (ListView) findViewById(R.id.message_list_view);
        // Inflated with the list as parent but not attached, so it gets list-type layout params.
        footerView = (TextView) getLayoutInflater().inflate(R.layout
                .message_listview_footview, listView, false);
        // Hidden until showFooter gives it a label.
        footerView.setVisibility(View.GONE);
        // The footer is added before setAdapter, and the list's getCount includes it.
        listView.addFooterView(footerView);
        adapter = new MessageBinderAdapter(this, getLayoutInflater());
        listView.setAdapter(adapter);
        itemClickListener.setListView(listView);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(this);

        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new MessagePtrHandler(this));
        // Delaying the first refresh by 150 ms lets the layout settle before it starts.
        refreshLayout.postDelayed(new MessageRefreshRunnable(this), 150);

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("MessageListActivity");
        super.onPause();

    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MessageListActivity");
        super.onResume();

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Logs every scroll callback with its positions.
        Logger.logLongInfo("MessageListActivity", "onScroll() firstVisibleItem=" + firstVisibleItem + " ; visibleItemCount=" + visibleItemCount + " ; totalItemCount=" + totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.logLongInfo("MessageListActivity", "onScrollStateChanged()");
        if (scrollState == SCROLL_STATE_IDLE) {
            // getCount includes the footer, so this is true when the footer row is visible. It
            // loads only when not refreshing or loading and hasMore is true.
            if (view.getLastVisiblePosition() == view.getCount() - 1
                    && !refreshLayout.isRefreshing() && hasMore && !loading) {
                // Set before the request, which blocks a second load until the flag is cleared.
                loading = true;
                loadMessages();
            }
        }
    }
}
