/*
 * Base for the app's screens. onCreate inflates the subclass's getLayoutId layout before
 * subclasses look up views. The "user_token" preference is read on create and again on every
 * resume, so a screen resumed after login sees the new value. Pause and resume are reported to
 * MobclickAgent.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    protected String userToken;

    /** 获取布局layout Id */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        setContentView(getLayoutId());
        userToken = PreferenceHelper.getString("user_token");
        Navigator.initChannel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userToken = PreferenceHelper.getString("user_token");
        MobclickAgent.onResume(this);
    }
}
