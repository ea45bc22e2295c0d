/*
 * Shows a list of banners as ViewPager pages. Each page is an ImageView that Picasso loads at a
 * fixed width and height, with a placeholder drawable while loading or when a banner has no image.
 * setBanners replaces the list, and because getItemPosition answers POSITION_NONE, every existing
 * page is destroyed and rebuilt. Each page keeps its BannerInfo in the view tag so
 * BannerClickListener can hand it to the shared clickHandler.
 */
package com.melvavio.app.wallet.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.bridge.BannerClickHandler;
import com.melvavio.app.wallet.util.ListUtils;
import com.melvavio.app.wallet.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {


    private Activity activity;
    private List<BannerInfo> banners;
    private LayoutInflater inflater;
    private int height;
    private int width;
    /**
     * Package-visible so BannerClickListener can reach it; one instance is built per adapter from
     * the activity.
     */
    BannerClickHandler clickHandler;
    @DrawableRes
    private int placeholderRes;

    public BannerPagerAdapter(Activity activity, int height, int width, @DrawableRes int placeholderRes) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        banners = new ArrayList<>(5);
        this.height = height;
        this.width = width;
        clickHandler = new BannerClickHandler(this.activity);
        this.placeholderRes = placeholderRes;
    }

    public void setBanners(List<BannerInfo> banners) {
        // A null or empty list is ignored, so the current banners stay on screen rather than being
        // cleared.
        if (ListUtils.isEmpty(banners)) {
            return;
        }
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    // forces all pages to be recreated on notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires the root of the banner_pager_item layout to be an ImageView.
        ImageView view = (ImageView) inflater.inflate(R.layout.banner_pager_item, container, false);
        final BannerInfo banner = banners.get(position);
        // A null banner still gets a page, but with no image request, tag or click listener.
        if (banner != null) {
            String bannerImage = banner.getImg();
            if (StringUtil.isEmpty(bannerImage)) {
                Picasso.with(activity).load(placeholderRes).resize(width, height).into(view);
            } else {
                Picasso.with(activity).load(bannerImage).placeholder(placeholderRes).resize(width, height).into(view);
            }
            view.setTag(banner);
            view.setOnClickListener(new BannerClickListener(this));
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match test.
        return view == object;
    }
}
