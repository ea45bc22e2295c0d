package com.melvavio.app.wallet.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.wallet.R;

/**
 * Holds the list header view and its name and phone fields.
 */
class MoreFragment$HeaderViewHelper {
  @Bind(value=R.id.user_name) TextView userName;
  @Bind(value=R.id.user_phone) TextView userPhone;
  /*package*/ final MoreFragment moreFragment;

    /*package*/ View view;
  private LayoutInflater inflater;

  public MoreFragment$HeaderViewHelper(MoreFragment _moreFragment, LayoutInflater inflater, ViewGroup parent){
  moreFragment=_moreFragment;

    this.inflater = inflater;
    // Not attached here, since the ListView adds it through addHeaderView.
    this.view = this.inflater.inflate(R.layout.listview_header_more, parent, false);
    ButterKnife.bind(this, view);

}

}
