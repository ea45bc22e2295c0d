/*
 * Launch screen that runs a timed sequence. onCreate decides whether to show the guide pager, then
 * posts SplashHideTask for one second later. That task fades the first image and, a second after
 * that, SplashNavigateTask runs. Without the guide, that last task opens MainActivity and
 * finishes; with the guide, it hides the second image and the pager stays. splashHandler,
 * showGuide and both image views are shared with those tasks.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.adapter.banner.GuidePagerAdapter;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.util.CookieHelper;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    
    ImageView splashImageView1;
    ImageView splashImageView2;
    Handler splashHandler = new Handler();
    private GuidePagerAdapter guideAdapter;
    private ViewPager viewPager;
    
    boolean showGuide;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Plays anim_start on the given view; SplashImageAnimationListener sets the view to GONE when
     * the animation ends.
     */
    public void hideSplashImage(View view){
    	Animation animation = AnimationUtils.loadAnimation(this,
    			R.anim.anim_start);
    	animation.setAnimationListener(new SplashImageAnimationListener(this, view));
    	view.startAnimation(animation);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int oldVersionCode = PreferenceHelper.getInt("old_version_code", 0);
        // Example: with no stored value, the default 0 is below 11, so the guide shows; 11 is then
        // written below, so later launches skip the guide.
        showGuide = oldVersionCode < 11;
        
        splashImageView1 = (ImageView) findViewById(R.id.splash_image_view_1);
        splashImageView2 = (ImageView) findViewById(R.id.splash_image_view_2);
        viewPager = (ViewPager) findViewById(R.id.splash_view_pager);

        if (showGuide) {//展示引导页
        	guideAdapter = new GuidePagerAdapter(this);
            
			viewPager.setAdapter(guideAdapter);
			viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
			viewPager.setVisibility(View.VISIBLE);

			PreferenceHelper.put("old_version_code", 11);
			// With no token yet, a cookie named t for the app host is saved as the token and
			// reported; if there is no such cookie, all cookies are cleared.
			if(StringUtil.isEmpty(userToken)){// token 为空
        		String token = CookieHelper.getCookieValue("http://app.example", "t");
        		if(StringUtil.isNotEmpty(token)){
        			PreferenceHelper.putString("user_token", token);
        			ApiClient.reportJpushId();
        		}else{
        			CookieHelper.clearCookies();
        		}
        	}
		}else{
			viewPager.setVisibility(View.GONE);
		}
        
        // Runs whenever the stored value is exactly 7, apart from the guide branch.
        if(oldVersionCode == 7){
        	ApiClient.reportJpushId();
        }
        splashHandler.postDelayed(new SplashHideTask(this), 1000);
    }

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("SplashActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("SplashActivity");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// A splash closed before the timeline ends neither hides its images nor opens the main screen.
		splashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
