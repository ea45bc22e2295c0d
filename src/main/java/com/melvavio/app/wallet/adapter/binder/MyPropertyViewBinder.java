/*
 * Fills a property list row from a BannerInfo: title, icon loaded by Picasso with a placeholder,
 * value from the subtitle, plus divider, description and arrow visibility that depend on the row's
 * position and the banner's data.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.util.StringUtil;
import com.squareup.picasso.Picasso;

public class MyPropertyViewBinder extends AbstractItemViewBinder<BannerInfo> {

    @Bind(R.id.item_my_property_icon)
    ImageView itemMyPropertyIcon;
    @Bind(R.id.item_my_property_title)
    TextView itemMyPropertyTitle;
    @Bind(R.id.item_my_property_value)
    TextView itemMyPropertyValue;
    @Bind(R.id.divider)
    ImageView divider;
    @Bind(R.id.desc_text_view)
    TextView descTextView;
    @Bind(R.id.arrow)
    ImageView arrow;

    @Override
    public int getLayoutId() {
        return R.layout.item_my_property;
    }

    @Override
    public void bindData(BannerInfo bannerInfo, int position, int totalCount) {
        itemMyPropertyTitle.setText(bannerInfo.getTitle());
        Picasso.with(EBYApplication.getInstance())
                .load(bannerInfo.getImg())
                .placeholder(R.drawable.icon_placeholder_36)
                .into(itemMyPropertyIcon);
        itemMyPropertyValue.setText(bannerInfo.getSubtitle());

        // Only the last row hides its divider, e.g. totalCount 5 hides it at position 4; INVISIBLE
        // keeps its space. With totalCount 0 no position matches.
        if (position == totalCount-1) {
            // last one
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        String subtitleExtra = bannerInfo.getSubtitleExtra();
        // Each branch sets visibility explicitly so the result never depends on an earlier
        // bindData call.
        if (StringUtil.isEmpty(subtitleExtra)) {
            descTextView.setVisibility(View.GONE);
        } else {
            descTextView.setVisibility(View.VISIBLE);
            descTextView.setText(subtitleExtra);
        }

        // Arrow shows only when the status check passes; INVISIBLE keeps its space in the layout.
        if (bannerInfo.checkStatus()) {
            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.INVISIBLE);
        }
    }
}
