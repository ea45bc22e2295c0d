package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.activity.SettingsActivity;
import com.melvavio.app.wallet.util.Navigator;

/**
 * Builds the list footer with the settings and service-call rows. It keeps the fragment to reach
 * its activity and strings.
 */
class MoreFragment$FooterViewHelper {
  @Bind(value=R.id.settings) LinearLayout settings;
  @Bind(value=R.id.service_call) LinearLayout serviceCall;
  /*package*/ final MoreFragment moreFragment;

    /*package*/ View view;
  private LayoutInflater inflater;

  public MoreFragment$FooterViewHelper(MoreFragment _moreFragment, LayoutInflater inflater, ViewGroup parent){
  moreFragment=_moreFragment;

    this.inflater = inflater;
    // Passes the parent for layout params but does not attach, since the ListView attaches the
    // view through addFooterView.
    this.view = this.inflater.inflate(R.layout.listview_footer_more, parent, false);
    ButterKnife.bind(this, view);

}

  @OnClick(value={R.id.settings, R.id.service_call})
public void onClick(View view) {
    switch (view.getId()) {
        case R.id.settings:
    Navigator.startActivityWithTitle(moreFragment.getActivity(), SettingsActivity.class, moreFragment.getString(R.string.settings));
            break;
        case R.id.service_call:
    // The tel: prefix turns the configured number into a dialable URI.
    Navigator.dialPhone(moreFragment.getActivity(), "tel:" + moreFragment.getString(R.string.service_num));
            break;

    }
}
}
