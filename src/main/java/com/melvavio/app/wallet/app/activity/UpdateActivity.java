/*
 * Update prompt shown as an activity. It reads an UpdateInfo from the intent extra
 * arg_update_info, fills in the title and description, and wires up two buttons. OK opens the
 * resource URL in an outside viewer and leaves the prompt open; cancel closes it.
 */
package com.melvavio.app.wallet.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.UpdateInfo;
import com.melvavio.app.wallet.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class UpdateActivity extends BaseActivity implements View.OnClickListener{
	private UpdateInfo updateInfo;
	private TextView descriptionView;
	private Button okButton;
	private Button cancelButton;
	private TextView titleView;
	
	private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        // Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app does.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
	
	private void closeDialog(){
		finish();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.dialog_update;
	}

    /**
     * Back is ignored, so only the cancel button closes the prompt; when cancel is disabled for a
     * forced update, nothing here closes it.
     */
    @Override
    public void onBackPressed() {
    }
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_cancel:
			closeDialog();
			break;
		case R.id.btn_ok:
			openUrl(updateInfo.getResourceUrl());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing intent or extra finishes the activity before any view is looked up, so no
		// listeners are set.
		if(intent == null){
			finish();
			return;
		}
		updateInfo = (UpdateInfo) intent.getSerializableExtra("arg_update_info");
		if(updateInfo == null){
			finish();
			return;
		}
		okButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		descriptionView = (TextView) findViewById(R.id.text_update_description);
		titleView = (TextView) findViewById(R.id.message_title);
		
		// Only the value 1 disables cancel; any other value leaves it enabled.
		if(updateInfo.getUpdateForce() == 1){//强制更新不可取消
			cancelButton.setEnabled(false);
		}
		String description = updateInfo.getDescription();
		if(StringUtil.isNotEmpty(description)){
			descriptionView.setText(description);
			descriptionView.setVisibility(View.VISIBLE);
		}else{
			descriptionView.setVisibility(View.GONE);
		}
		String title = updateInfo.getTitle();
		// An empty title keeps the layout's own title text.
		if(StringUtil.isNotEmpty(title)){
			titleView.setText(title);
		}
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("UpdateActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("UpdateActivity");
		super.onResume();
	}
}
