/*
 * Settings screen whose four clickable views share one onClick: password settings, an about web
 * page, logout, and the header back button. Logout sends the server request, then at once removes
 * the stored user token, clears WebView cookies, opens the main screen and closes settings,
 * without waiting for the response.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends BaseActivity implements View.OnClickListener{
	private View backButton;
	private View passwordButton;
	private View aboutButton;
	private View logoutButton;
	
	/**
	 * CookieSyncManager must be created before getInstance is called; sync then writes the cookie
	 * removal to storage.
	 */
	private void clearCookies(){
		CookieSyncManager.createInstance(getApplicationContext());  
	    CookieManager cookieManager = CookieManager.getInstance();  
	    cookieManager.removeAllCookie();
	    CookieSyncManager.getInstance().sync();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_settings;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.settings_password_text_view:
			Navigator.startActivityWithFrom(this, SettingsPasswordActivity.class,
					getString(R.string.password_settings), getString(R.string.settings));
			break;
		case R.id.settings_about_text_view:
			Navigator.startWebPageWithType(this, getString(R.string.about),
					getString(R.string.settings),
					"http://app.example/html/about?action=open&direction=right");
			break;
		case R.id.settings_logout_text_view:
			// The request is built with the current userToken, and LogoutCallback ignores its
			// success.
			ApiClient.authApi.logout(userToken).enqueue(
					new LogoutCallback(this));
			PreferenceHelper.remove(new String[]{"user_token"});
			clearCookies();
			// Opens the main screen with argument 0, then finishes so that settings is not left on
			// the back stack behind it.
			Navigator.startMain(this, 0);
			finish();
			break;
		case R.id.header_back_text_view:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton = findViewById(R.id.header_back_text_view);
		passwordButton = findViewById(R.id.settings_password_text_view);
		aboutButton = findViewById(R.id.settings_about_text_view);
		logoutButton = findViewById(R.id.settings_logout_text_view);
		
		// All four views share this activity as their listener, so each id needs a case in onClick
		// or its clicks are ignored.
		backButton.setOnClickListener(this);
		passwordButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("SettingsActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("SettingsActivity");
		super.onResume();
	}
}
