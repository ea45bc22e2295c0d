/*
 * Supplies a list of BaseFragment pages to a ViewPager and takes each page's title from its
 * fragment. The adapter keeps its own copy of the list. The FragmentManager is handed to
 * FragmentPagerAdapter, which attaches the fragments that getItem returns.
 */
package com.melvavio.app.wallet.adapter.banner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvavio.app.wallet.app.fragment.BaseFragment;
import com.melvavio.app.wallet.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定fragment的PagerAdapter，适用于ViewPager
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    /**
     * @param fm new FragmentTabAdapter with fragments managed by FragmentManager fm
     */
    public FragmentTabAdapter(FragmentManager fm) {
        // A null list leaves the adapter with no pages until setFragments is called.
        this(fm, null);
    }

    public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = new ArrayList<>(2);
        if (ListUtils.isNotEmpty(fragments)) {
            this.fragments.addAll(fragments);
        }
    }

    /**
     * @param position index
     * @return The fragment with the specified position @param position
     */
    public BaseFragment getFragment(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return fragments.get(position);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // Unlike the constructor, this method has no null check, so it needs a real list.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getFragment(position).getTitle();
    }
}
