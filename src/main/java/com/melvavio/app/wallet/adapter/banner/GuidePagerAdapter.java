/*
 * Pages through four fixed guide images in a ViewPager. For each position it inflates a
 * layout_guide page and loads the drawable into that page's image view with Picasso. Only the last
 * page shows the start button, and its GuideStartClickListener leaves the guide through this
 * adapter's activity.
 */
package com.melvavio.app.wallet.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvavio.app.wallet.R;
import com.squareup.picasso.Picasso;

public class GuidePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    /**
     * Page order and page count both come from this array; adding a drawable adds a page and moves
     * the start button to that new last page.
     */
    private int[] guideImages = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
            R.drawable.guide_4
    };

    /**
     * Package-visible so GuideStartClickListener can start the next screen and finish this one.
     */
    Activity activity;

    public GuidePagerAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.layout_guide, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.guide_image_view);
        int imageRes = guideImages[position];
        Picasso.with(activity).load(imageRes).into(image);
        // With four images getCount() is 4, so only position 3 shows the start button.
        if (position == getCount() - 1) { // 位于最后一个guide
            View viewStart = view.findViewById(R.id.guide_btn_start);
            viewStart.setVisibility(View.VISIBLE);
            viewStart.setOnClickListener(new GuideStartClickListener(this));
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
