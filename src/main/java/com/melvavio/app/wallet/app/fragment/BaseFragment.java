/*
 * Gives subclass fragments the stored user token and a two-step view build, and pairs analytics
 * page start and end with resume and pause. Subclasses supply the layout in createView and wire
 * views in initView. Their own onCreate and onResume overrides call super first, as HomeFragment
 * does, so the token is current before their code reads it.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvavio.app.wallet.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for all fragments. It builds the view through createView and initView, and reports the
 * page start and end to MobclickAgent under getPageName().
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Read from preferences under "user_token" in onCreate and again in every onResume.
     * HomeFragment treats a value that StringUtil.isEmpty accepts as no login.
     */
    protected String userToken;
    /**
     * The view of the latest onCreateView; a new one is made each time the view is recreated.
     */
    protected View rootView;

    /** 创建页面的View */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** 统计用的页面名称 */
    public abstract String getPageName();

    /**
     * Called with the view createView made, before onCreateView returns it. Does nothing here.
     */
    protected void initView(View view) {
    }

    /**
     * Title of the page in a pager; the page name.
     */
    public String getTitle() {
        return getPageName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here too, so subclasses can use the token in their own onCreate after calling
        // super.
        userToken = PreferenceHelper.getString("user_token");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        // initView runs on the new view before the framework gets it, so all subclass wiring is
        // done before onViewCreated.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // getPageName must return the same string here as in onResume, or the analytics start and
        // end calls do not match.
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or logout done on another screen is seen here.
        userToken = PreferenceHelper.getString("user_token");
        MobclickAgent.onPageStart(getPageName());
    }
}
