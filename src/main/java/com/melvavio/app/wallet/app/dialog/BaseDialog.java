/*
 * Base class for this app's dialog fragments, each one cancelable and without a title. Subclasses
 * call initDialog after inflating their view, which runs initData, initViews and bindListeners in
 * that order.
 */
package com.melvavio.app.wallet.app.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * 弹出子窗口 基类
 */
public class BaseDialog extends DialogFragment {

    /**
     * Assigned by subclasses in onCreateView. The hooks look up child views in it, so it must be
     * set before initDialog runs.
     */
    protected View view;

    protected void initDialog() {
        this.initData();
        this.initViews();
        this.bindListeners();
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
