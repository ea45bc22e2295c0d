/*
 * Lists recommended car insurance products under a header that describes the discount and the
 * saved amount. The HotRecommendInfo comes either from the arguments set by newInstance, read in
 * onCreate, or later through accept or setRecommendInfo. refreshContent then copies its product
 * list into the adapter and rewrites the header text. The content is refreshed again on every
 * resume, so the view shows the latest info it was given.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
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
import com.melvavio.app.wallet.bean.HotRecommendInfo;
import com.melvavio.app.wallet.bean.InsuranceProduct;
import com.melvavio.app.wallet.bridge.UrlRouter;
import com.melvavio.app.wallet.util.ListUtils;

import java.util.List;

public class RecommendCarInsuranceFragment extends BaseFragment implements ResultCallback {

    private HotRecommendInfo recommendInfo;

    UrlRouter insuranceLoader;

    private BaseItemClickListener itemClickListener = new RecommendCarInsuranceItemClickListener(this);

    private BinderListAdapter<InsuranceProduct> insuranceAdapter;

    @Bind(R.id.list_view)
    ListView listView;

    private TextView headerText;

    public static RecommendCarInsuranceFragment newInstance(HotRecommendInfo info) {
        RecommendCarInsuranceFragment fragment = new RecommendCarInsuranceFragment();
        Bundle args = new Bundle();
        // Storing the info in the arguments lets it survive recreation of the fragment, since
        // onCreate reads it back under the same key.
        args.putSerializable("hot_recommend", info);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Writes to insuranceAdapter and headerText, so onCreate and initView must have run first; a
     * null info leaves the screen unchanged.
     */
    private void refreshContent() {
        if (recommendInfo != null) {
            List<InsuranceProduct> data = recommendInfo.getRecommendInsuranceOrgList();
            // An empty or missing list keeps the adapter's previous items rather than clearing
            // them.
            if (ListUtils.isNotEmpty(data)) {
                insuranceAdapter.setItems(data);
            }

            // The description string takes the discount and the saved amount as its two format
            // arguments, and Html.fromHtml renders any markup it contains.
            headerText.setText(Html.fromHtml(String.format(
                    getString(R.string.recommend_insurance_desc),
                    recommendInfo.getDiscount(), recommendInfo.getSaveAmount())));
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_car_insurance, container, false);
    }

    @Override
    public String getPageName() {
        return "hotInsuranceFragment";
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        ButterKnife.bind(this, view);

        headerText = (TextView) getLayoutInflater(null).inflate(R.layout.listview_header_recommend_finance,
                listView, false);
        listView.addHeaderView(headerText);
        // No divider is drawn between the header text and the first product.
        listView.setHeaderDividersEnabled(false);

        listView.setAdapter(insuranceAdapter);
        itemClickListener.setListView(listView);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void accept(Object value) {
        // Any value that is neither null nor a HotRecommendInfo makes this cast throw.
        setRecommendInfo((HotRecommendInfo) value);
    }

    public void setRecommendInfo(HotRecommendInfo info) {
        recommendInfo = info;
        refreshContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        insuranceAdapter = new RecommendCarInsuranceAdapter(this, getLayoutInflater(null));

        Bundle args = getArguments();
        if (args != null) {
            recommendInfo = (HotRecommendInfo) args.getSerializable("hot_recommend");
        }

        insuranceLoader = new UrlRouter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
