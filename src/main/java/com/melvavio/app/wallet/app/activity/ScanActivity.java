/*
 * Barcode scanning screen built on CaptureManager. onCreate binds the manager to the layout's
 * CompoundBarcodeView, sets it up from the launching intent and saved state, and starts decoding.
 * Each lifecycle callback is then forwarded to the manager so the scanner follows the activity's
 * state.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.melvavio.app.wallet.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.umeng.analytics.MobclickAgent;

public class ScanActivity extends BaseHeaderActivity {
	private CaptureManager captureHelper;
	private CompoundBarcodeView barcodeView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_scan;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		barcodeView = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
		captureHelper = new CaptureManager(this, barcodeView);
		captureHelper.initializeFromIntent(getIntent(), savedInstanceState);
		captureHelper.decode();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		captureHelper.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The barcode view gets the first chance at each key press; keys it does not handle go to
		// the default handling.
		return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Analytics page timing ends here before the pause and starts again in onResume.
		MobclickAgent.onPageEnd("ScanActivity");
		super.onPause();
		captureHelper.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("ScanActivity");
		super.onResume();
		captureHelper.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		captureHelper.onSaveInstanceState(outState);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
