/*
 * Shows a two-page hot-recommendation screen whose pager and radio tabs are kept in step. The
 * child fragment list and the pager adapter are built once in onCreate; the views are bound in
 * onCreateView and wired in onViewCreated. Data is fetched on every onResume: through a cached
 * request when the device is offline, and through the Retrofit call otherwise. showResponse and
 * showNetworkError then update the screen. The first response with data creates the two child
 * pages, and later ones push the new data into them.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.banner.FragmentTabAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.response.GetHotRecommendInfoResponse;
import com.melvavio.app.wallet.net.CachedRequest;
import com.melvavio.app.wallet.util.ListUtils;
import com.melvavio.app.wallet.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 热门推荐
 *
 */
public class HotRecommendFragment extends BaseHeaderFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_group)
    RadioGroup tabGroup;
    @Bind(R.id.network_error_container)
    LinearLayout networkErrorContainer;
    /**
     * Empty until the first response with data arrives. Whether it is empty decides if
     * showResponse builds the pages or updates them, and if showNetworkError shows the error view.
     */
    private List<BaseFragment> fragments;
    private FragmentTabAdapter pagerAdapter;


    @Override
    public String getPageName() {
        return HotRecommendFragment.class.getSimpleName();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_recommend, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Capacity two matches the two pages added in showResponse. The list belongs to the
        // fragment instance, not the view, so the pages outlive a rebuilt view.
        fragments = new ArrayList<>(2);
        // Uses the child fragment manager, so the pages are nested inside this fragment.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.hot_recommend));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 maps to the left tab and any other page to the right tab. Checking a tab in turn
        // fires onCheckedChanged, which asks for the page that is already shown.
        if (position == 0) {
            tabGroup.check(R.id.left_tab);
        }else{
            tabGroup.check(R.id.right_tab);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mirror of onPageSelected: the left tab selects page 0, and any other checked id selects
        // page 1.
        if (checkedId == R.id.left_tab) {
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the pages.
        loadData();
    }


    private void loadData() {
        Call<GetHotRecommendInfoResponse> call = ApiClient.homeApi.getHotRecommendInfo();
        // Without network the response is requested through the cached request instead
        if (!EBYApplication.getInstance().isNetworkAvailable()) {
            // Only the URL of the Retrofit call is used here; on this path the call itself is
            // never executed.
            String url = call.request().url().toString();
            final CachedRequest<GetHotRecommendInfoResponse> request = new CachedRequest<GetHotRecommendInfoResponse>(url,
                    GetHotRecommendInfoResponse.class, new HotRecommendCallback(this));
            request.execute();
        } else {
            call.enqueue(new HotRecommendInfoCallback(this));
        }
    }

    final void showNetworkError() {
        // The error view appears only while no page exists yet. Once pages are built, a failed
        // refresh leaves them on screen.
        if (ListUtils.isEmpty(fragments)) {
            networkErrorContainer.setVisibility(View.VISIBLE);
        }
    }

    final void showResponse(@NonNull GetHotRecommendInfoResponse response) {
        // A response without data only shows a toast and leaves the pages and the error view as
        // they are.
        if (response.getData() == null) {
            ToastUtil.showToast(R.string.get_data_error);
        } else {
            if (networkErrorContainer.getVisibility() == View.VISIBLE) {
                networkErrorContainer.setVisibility(View.GONE);
            }
            if (ListUtils.isEmpty(fragments)) {
                fragments.add(RecommendFinanceFragment.newInstance(
                        response.getData()));
                fragments.add(RecommendCarInsuranceFragment.newInstance(
                        response.getData()));
                pagerAdapter.setFragments(fragments);
            } else {
                // Every child page must implement ResultCallback, or this cast throws
                // ClassCastException.
                for (Fragment fragment : fragments) {
                    ((ResultCallback) fragment).accept(response.getData());
                }
            }
            // Re-selects the page that matches the checked tab, so a freshly filled adapter opens
            // on the tab left checked.
            if (tabGroup.getCheckedRadioButtonId() == R.id.left_tab) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        }

    }

    /**
     * Tapping the error container retries the same load that onResume runs.
     */
    @OnClick(R.id.network_error_container)
    public void onClick() {
        loadData();
    }

}
