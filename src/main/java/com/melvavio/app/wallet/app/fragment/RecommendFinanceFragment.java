/*
 * Shows one hot recommend entry: a header line with the total invested and a list of recommended
 * deposit products. The data comes either as the "hot_recommend" argument from newInstance, read
 * in onCreate, or later through accept and setRecommendInfo. refreshContent copies it into the
 * views. It writes to headerText, so initView must have run before it does anything with non-null
 * data.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.app.DepositProductItemClickListener;
import com.melvavio.app.wallet.bean.DepositProduct;
import com.melvavio.app.wallet.bean.HotRecommendInfo;
import com.melvavio.app.wallet.util.ListUtils;

import java.util.List;

/**
 * Implements ResultCallback, so whatever holds it as one can push a new HotRecommendInfo through
 * accept.
 */
public class RecommendFinanceFragment extends NativeBaseFragment implements ResultCallback {

    private static final String TAG = RecommendFinanceFragment.class.getSimpleName();

    /**
     * Null until it is set from the arguments or by setRecommendInfo; refreshContent does nothing
     * while it is null.
     */
    private HotRecommendInfo recommendInfo;

    /**
     * Created lazily in initView.
     */
    private BaseItemClickListener itemClickListener;

    /**
     * Made in onCreate, before any view exists, so it keeps its items across view rebuilds.
     */
    private BinderListAdapter<DepositProduct> productAdapter;

    @Bind(R.id.list_view)
    ListView listView;

    /**
     * The list header itself, a single TextView inflated in initView.
     */
    private TextView headerText;

    public static RecommendFinanceFragment newInstance(HotRecommendInfo info) {
        RecommendFinanceFragment fragment = new RecommendFinanceFragment();
        Bundle args = new Bundle();
        // Stored as Serializable under the same key that onCreate reads back.
        args.putSerializable("hot_recommend", info);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * When ListUtils.isNotEmpty rejects the product list, the adapter keeps its earlier items, but
     * the header text is still rewritten.
     */
    private void refreshContent() {
        if (recommendInfo != null) {
            List<DepositProduct> data = recommendInfo.getRecommendProductList();
            if (ListUtils.isNotEmpty(data)) {
                productAdapter.setItems(data);
            }
            // The formatted resource string goes through Html.fromHtml, so markup in it is
            // rendered, and getTotalInvest fills its format argument.
            headerText.setText(Html.fromHtml(
                    String.format(getString(R.string.recommend_finance_desc),
                            recommendInfo.getTotalInvest())));
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_finance, container, false);
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Fills listView through the generated ViewBinder. It must come before the header lines
        // that use listView.
        ButterKnife.bind(this, view);

        // Inflated with the list as parent but not attached, so the header gets list-fitting
        // layout params. The layout's root must be a TextView for the cast.
        headerText = (TextView) getLayoutInflater(null).inflate(R.layout.listview_header_recommend_finance,
                listView, false);
        // Added before setAdapter, because on releases before KitKat calling addHeaderView after
        // setAdapter throws.
        listView.addHeaderView(headerText);
        // Hides the divider drawn below the header row.
        listView.setHeaderDividersEnabled(false);

        listView.setAdapter(productAdapter);
        if (itemClickListener == null) {
            itemClickListener = new DepositProductItemClickListener(getActivity());
            itemClickListener.setListView(listView);
        }
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void accept(Object value) {
        // A value that is not a HotRecommendInfo throws ClassCastException here; null passes
        // through.
        setRecommendInfo((HotRecommendInfo) value);
    }

    /**
     * Precondition for non-null info: initView has run, because refreshContent writes to
     * headerText.
     */
    public void setRecommendInfo(HotRecommendInfo info) {
        recommendInfo = info;
        refreshContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before the view, so initView can attach it.
        productAdapter = new RecommendFinanceAdapter(this, getLayoutInflater(null));
        Bundle args = getArguments();
        if (args != null) {
            // The arguments are restored with the fragment, so the data survives recreation
            // without a setRecommendInfo call.
            recommendInfo = (HotRecommendInfo) args.getSerializable("hot_recommend");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from recommendInfo on every resume, by which point initView has run.
        refreshContent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
