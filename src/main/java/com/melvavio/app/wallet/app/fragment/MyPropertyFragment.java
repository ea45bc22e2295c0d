/*
 * Shows the user's property screen: a list with a header summarizing profit and holdings, rows
 * from a banner adapter, and scan and trade detail buttons. Every resume checks the user token.
 * With a token it requests the property data through ApiClient; without one it either starts login
 * or, if it already sent the user to login, tells MainActivity that the login was canceled. The
 * loginPending flag carries that state across the trip to the login screen and back. Taps on the
 * buttons also demand a token, and a successful scan opens the scanned text as a URL.
 */
package com.melvavio.app.wallet.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.melvavio.app.wallet.app.activity.ScanActivity;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.bean.MyPropertyInfo;
import com.melvavio.app.wallet.bridge.BannerClickHandler;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;

public class MyPropertyFragment extends BaseHeaderFragment {

    BannerClickHandler bannerClickHandler;

    MyPropertyInfo propertyInfo;

    HeaderViewHelper headerViewHelper;

    BinderListAdapter<BannerInfo> bannerAdapter;

    private BaseItemClickListener itemClickListener;

    /**
     * True from gotoLogin until the next checkLogin, which clears it whether or not a token is
     * found; it tells a return from login apart from a first visit.
     */
    private boolean loginPending = false;

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.scan_button)
    ImageView scanButton;

    @Bind(R.id.trade_detail_text_view)
    TextView tradeDetailTextView;

    public MyPropertyFragment() {
        itemClickListener = new MyPropertyBannerClickListener(this);
    }

    /**
     * Runs on every resume. Example: a first resume with no token calls gotoLogin, which sets
     * loginPending. If the user comes back still without a token, the next resume finds
     * loginPending set, reports the cancel and clears the flag instead of opening login again.
     */
    private void checkLogin() {
        if (StringUtil.isEmpty(userToken)) {
            if (loginPending) {
                //login canceled or error
                ((MainActivity) getActivity()).onLoginCanceled();
                loginPending = false;

            } else {
                gotoLogin();
            }

        } else {
            // The flag is cleared before the request, so a later resume without a token starts
            // login again rather than counting as a cancel.
            loginPending = false;
            ApiClient.homeApi.getMyProperty().enqueue(new MyPropertyCallback(this));
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_property, container, false);
    }

    @Override
    public String getPageName() {
        return MyPropertyFragment.class.getSimpleName();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        ButterKnife.bind(this, view);

        headerViewHelper = new HeaderViewHelper(this, getLayoutInflater(null), listView);
        // The header is added before setAdapter, which older ListView versions require.
        // bannerAdapter is built in onCreate, so this must run after it.
        listView.addHeaderView(headerViewHelper.headerView);

        listView.setAdapter(bannerAdapter);
        itemClickListener.setListView(listView);
        listView.setOnItemClickListener(itemClickListener);

        scanButton.setVisibility(View.VISIBLE);
        tradeDetailTextView.setVisibility(View.VISIBLE);
    }

    void gotoLogin() {
        loginPending = true;
        Navigator.startLogin(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner started from the scan button answers with the integrator's request code
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                Navigator.openUrl(getActivity(), result);
            }
        }
    }

    @OnClick({R.id.scan_button, R.id.trade_detail_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trade_detail_text_view:
                if (StringUtil.isEmpty(userToken)) {
                    gotoLogin();
                } else {
                    Navigator.openUrl(getActivity(), "http://wallet.example/h5/my/bill/list");
                }
                break;

            case R.id.scan_button:
                if (StringUtil.isEmpty(userToken)) {
                    gotoLogin();
                } else {
                    // forSupportFragment makes the scan result come back to this fragment's
                    // onActivityResult.
                    IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                    integrator.setCaptureActivity(ScanActivity.class);
                    integrator.addExtra("arg_title", getString(R.string.scan));
                    integrator.initiateScan();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerAdapter = new MyPropertyBannerAdapter(this, getLayoutInflater(null));

        bannerClickHandler = new BannerClickHandler(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.my_property));
    }
}
