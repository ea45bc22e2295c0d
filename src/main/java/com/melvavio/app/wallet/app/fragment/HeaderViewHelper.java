/*
 * Inflates the summary header shown above the property list and sends taps on its profit and
 * property views to web pages through Navigator. The owning MyPropertyFragment supplies the user
 * token and the login flow, so every tap first needs a logged-in user; without a token the tap
 * starts login instead.
 */
package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;

class HeaderViewHelper {
    /**
     * Source of userToken, gotoLogin and the activity used to open pages.
     */
    final MyPropertyFragment fragment;

    private LayoutInflater inflater;

    View headerView;

    @Bind(R.id.yesterday_profit_text_view)
    TextView yesterdayProfitTextView;

    @Bind(R.id.grand_profit)
    TextView grandProfit;

    @Bind(R.id.current_property_text_view)
    TextView currentPropertyTextView;

    @Bind(R.id.deposit_property_text_view)
    TextView depositPropertyTextView;

    public HeaderViewHelper(MyPropertyFragment fragment, LayoutInflater inflater, ViewGroup container) {
        this.fragment = fragment;
        this.inflater = inflater;

        // Inflating against the container without attaching gives the header list layout params,
        // but leaves adding it to ListView.addHeaderView.
        headerView = this.inflater.inflate(R.layout.listview_header_my_property, container, false);
        // Binding fills the @Bind fields and hooks up onClick, so the fields stay null until this
        // line has run.
        ButterKnife.bind(this, headerView);
    }

    @OnClick({R.id.current_property_container, R.id.yesterday_profit_text_view, R.id.grand_profit,
            R.id.deposit_property_container})
    public void onClick(View view) {
        // gotoLogin sets the fragment's loginPending flag, so if the fragment resumes still
        // without a token it reports the login as canceled.
        if (StringUtil.isEmpty(fragment.userToken)) {
            fragment.gotoLogin();
            return;
        }

        switch (view.getId()) {

            case R.id.current_property_container:
                Navigator.openUrl(fragment.getActivity(), "http://wallet.example/h5/my/current");
                break;

            case R.id.yesterday_profit_text_view:
                Navigator.openUrl(fragment.getActivity(), "http://wallet.example/h5/my/profit/yesterday");
                break;

            case R.id.grand_profit:
                Navigator.openUrl(fragment.getActivity(), "http://wallet.example/h5/my/profit/total");
                break;

            case R.id.deposit_property_container:
                Navigator.openUrl(fragment.getActivity(), "http://wallet.example/h5/my/regularlyNew");
                break;
        }

    }
}
