/*
 * Host activity for WebFragment: it passes the intent's content, content type, title and from
 * extras to a new fragment, and lets the fragment handle back presses first.
 */
package com.melvavio.app.wallet.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.fragment.WebFragment;

public class WebActivity extends BaseActivity {
	private String title;
	private String content;
	private String contentType;
	private String from;
	
	private WebFragment webFragment;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_web;
	}

	@Override
	public void onBackPressed() {
		// The fragment returns true when it used the back press; otherwise, or when there is no
		// fragment, the default back handling runs.
		boolean handled = webFragment == null ? false : webFragment.handleBackPressed();
		if(!handled){
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		content = intent.getStringExtra("arg_content");
		contentType = intent.getStringExtra("arg_content_type");
		title = intent.getStringExtra("arg_title");
		from = intent.getStringExtra("arg_from");
		FragmentManager fm = getSupportFragmentManager();
		// After recreation, the fragment is restored under this tag and reused, so it is not added
		// twice and the extras go unused.
		webFragment = (WebFragment) fm.findFragmentByTag("webFragment");
		if(webFragment == null){
			FragmentTransaction ft = fm.beginTransaction();
			webFragment = WebFragment.newInstance(contentType, content, title, from, true);
			ft.add(R.id.fragment_id, webFragment, "webFragment");
			ft.commit();
		}
	}
}
