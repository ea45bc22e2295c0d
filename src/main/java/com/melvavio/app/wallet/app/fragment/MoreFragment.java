/*
 * Shows the More screen: a list of banner entries framed by a user header and by a footer with a
 * settings row and a service-number row. Before loading anything it makes sure the user is logged
 * in. Each onResume either opens the login screen, reports a cancelled login to MainActivity, or
 * fetches the screen's data. The adapter and banner click handler are made in onCreate, and
 * initView puts the adapter, the two helpers and the item click listener on the list.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.BinderListAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.app.activity.SettingsActivity;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.bridge.BannerClickHandler;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;

/**
 * 更多
 */
public class MoreFragment extends BaseHeaderFragment {

    @Bind(R.id.list_view)
    ListView listView;
    BinderListAdapter<BannerInfo> adapter;
    HeaderViewHelper headerHelper;
    private FooterViewHelper footerHelper;
    /**
     * Set when the login screen is opened, and cleared once a token is found or a cancel is
     * reported. It tells a first visit apart from a return from the login screen.
     */
    private boolean loginPending = false;
    @Override
    public String getPageName() {
        return MoreFragment.class.getSimpleName();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        headerHelper = new HeaderViewHelper(this, getLayoutInflater(null), listView);
        footerHelper = new FooterViewHelper(this, getLayoutInflater(null), listView);
        // Header and footer are added before setAdapter, as older ListView versions require.
        listView.addHeaderView(headerHelper.view);
        listView.addFooterView(footerHelper.view);
        listView.setAdapter(adapter);
        // The same listener instance is given the list and then handles that list's item clicks.
        itemClickListener.setListView(listView);
        listView.setOnItemClickListener(this.itemClickListener);
    }
    BannerClickHandler bannerClickHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, so a rebuilt view reuses the same adapter.
        adapter = new MoreBannerAdapter(this,getLayoutInflater(null));
        bannerClickHandler = new BannerClickHandler(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.more));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        checkLoginState();
    }
    private void checkLoginState() {
        // Example: on the first resume without a token, login opens and loginPending becomes true.
        // Returning still without a token reports the cancel and clears the flag. With a token,
        // the flag is cleared and the info request is sent.
        if (StringUtil.isEmpty(userToken)) {
            if (loginPending) {
                // back from the login screen without a token
                ((MainActivity) getActivity()).onLoginCanceled();
                loginPending = false;
            } else {
                startLogin();
            }
        } else {
            loginPending = false;
            ApiClient.homeApi.getMoreInfo().enqueue(new MoreInfoCallback(this));
        }
    }

    void startLogin() {
        loginPending = true;
        Navigator.startLogin(getActivity());
    }

    /**
     * Initialized at its declaration, so it already exists when initView passes it to the list.
     */
    private BaseItemClickListener itemClickListener = new MoreBannerClickListener(this);

    static class HeaderViewHelper {
        @Bind(R.id.user_name) TextView userName;
        @Bind(R.id.user_phone) TextView userPhone;
        /*package*/ final MoreFragment moreFragment;

        /*package*/ View view;
        private LayoutInflater inflater;

        /**
         * The list is passed as parent only for layout parameters. The header is inflated
         * unattached and is added to the list by the fragment.
         */
        public HeaderViewHelper(MoreFragment moreFragment, LayoutInflater inflater, ViewGroup parent) {
            this.moreFragment = moreFragment;

            this.inflater = inflater;
            this.view = this.inflater.inflate(R.layout.listview_header_more, parent, false);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHelper {
        @Bind(R.id.settings) LinearLayout settings;
        @Bind(R.id.service_call) LinearLayout serviceCall;
        /*package*/ final MoreFragment moreFragment;

        /*package*/ View view;
        private LayoutInflater inflater;

        public FooterViewHelper(MoreFragment moreFragment, LayoutInflater inflater, ViewGroup parent) {
            this.moreFragment = moreFragment;

            this.inflater = inflater;
            this.view = this.inflater.inflate(R.layout.listview_footer_more, parent, false);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.settings, R.id.service_call})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.settings:
                    Navigator.startActivityWithTitle(moreFragment.getActivity(), SettingsActivity.class, moreFragment.getString(R.string.settings));
                    break;
                case R.id.service_call:
                    Navigator.dialPhone(moreFragment.getActivity(), "tel:" + moreFragment.getString(R.string.service_num));
                    break;

            }
        }
    }
}
