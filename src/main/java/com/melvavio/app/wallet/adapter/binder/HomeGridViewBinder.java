/*
 * Fills a home grid cell from a BannerInfo: title always, subtitle only when non-empty and
 * rendered as HTML, a cover image scaled to a square of the size given at construction, and an
 * item image that switches to a grey variant when the banner's status check fails.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.util.StringUtil;
import com.squareup.picasso.Picasso;

public class HomeGridViewBinder extends AbstractItemViewBinder<BannerInfo> {

    @Bind(R.id.covering_image)
    ImageView coveringImage;
    @Bind(R.id.item_image)
    ImageView itemImage;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_sub_title)
    TextView itemSubTitle;

    /**
     * Width and height, in pixels, of the cover image resize.
     */
    private int imageSize;

    public HomeGridViewBinder(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_grid_view;
    }

    @Override
    public void bindData(BannerInfo bannerInfo, int position, int totalCount) {
        Context context = itemTitle.getContext();
        itemTitle.setText(bannerInfo.getTitle());

        String subtitle = bannerInfo.getSubtitle();
        if (StringUtil.isNotEmpty(subtitle)) {
            String textFormat = context.getResources().getString(R.string.item_home_grid_view_sub_title);
            String subtitleExtra = bannerInfo.getSubtitleExtra();
            // A null extra would be formatted as the text null, so it becomes an empty string.
            if (subtitleExtra == null) {
                subtitleExtra = "";
            }
            itemSubTitle.setText(Html.fromHtml(String.format(textFormat, subtitle, subtitleExtra)));
            itemSubTitle.setVisibility(View.VISIBLE);
        } else {
            itemSubTitle.setVisibility(View.GONE);
        }
        String coveringImg = bannerInfo.getCoverImg();
        // Picasso rejects an empty path but accepts null, making no request and cancelling any
        // earlier load into this view.
        if (StringUtil.isEmpty(coveringImg)) {
            coveringImg = null;
        }
        Picasso.with(EBYApplication.getInstance())
                .load(coveringImg)
                .resize(imageSize, imageSize)
                .into(coveringImage);

        String url;
        // Example: status check false and an empty grey URL falls back to img; only if img is also
        // empty does the placeholder show.
        if (bannerInfo.checkStatus()) {
            url = bannerInfo.getImg();
        } else {
            url = bannerInfo.getGreyImg();
            if (StringUtil.isEmpty(url)) {
                url = bannerInfo.getImg();
            }
        }

        if (StringUtil.isEmpty(url)) {
            url = null;
        }
        Picasso.with(EBYApplication.getInstance())
                .load(url)
                .placeholder(R.drawable.icon_placeholder_48)
                .into(itemImage);
    }
}
