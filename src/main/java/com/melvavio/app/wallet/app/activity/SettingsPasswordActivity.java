/*
 * Password settings screen with a pay-password row and a login-password row. Each click first goes
 * to the base class's onClick. Then a user with an empty userToken is sent to login, and a
 * signed-in user gets the matching web page.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.view.View;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class SettingsPasswordActivity extends BaseHeaderActivity {
	private View payPasswordView;
	private View loginPasswordView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_password_settings;
	}

	@Override
	public void onClick(View view) {
		// Passes every click to the base class before this switch handles the two password rows.
		super.onClick(view);
		switch(view.getId()){
		case R.id.pay_password_settings_text_view:
			// The same token check guards both rows: an empty token opens login instead of the web
			// page.
			if(StringUtil.isEmpty(userToken)){
				Navigator.startLogin(this);
			}else{
				Navigator.startWebPageWithType(this, 
						getString(R.string.pay_password), getString(R.string.password_settings),
						"https://app.example/h5/pay/modify_password?action=open&direction=right");
			}
			break;
		case R.id.login_password_settings_text_view:
			if(StringUtil.isEmpty(userToken)){
				Navigator.startLogin(this);
			}else{
				Navigator.startWebPageWithType(this, 
						getString(R.string.login_password), getString(R.string.password_settings),
						"https://app.example/h5/login/getCode");
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payPasswordView = findViewById(R.id.pay_password_settings_text_view);
		loginPasswordView = findViewById(R.id.login_password_settings_text_view);
		
		// Listeners are set here; onClick depends on both ids being registered with this activity.
		payPasswordView.setOnClickListener(this);
		loginPasswordView.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("SettingsPasswordActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("SettingsPasswordActivity");
		super.onResume();
	}
}
