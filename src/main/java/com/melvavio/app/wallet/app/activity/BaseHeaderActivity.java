/*
 * Adds a header bar on top of BaseActivity. After the layout is set, it finds the back and title
 * text views, fills the title from the "arg_title" extra and the back label from "arg_from", and
 * finishes the screen when back is tapped. Subclasses that override onClick must call
 * super.onClick to keep the back button working.
 */
package com.melvavio.app.wallet.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.util.StringUtil;

/**
 * 具有标题栏的Activity的基类
 */
public abstract class BaseHeaderActivity extends BaseActivity implements View.OnClickListener {

    private ClickHandler backListener;
    protected TextView backTextView;
    protected TextView titleTextView;

    protected String source;
    protected String title;


    private void initViews() {
        backTextView = (TextView) findViewById(R.id.header_back_text_view);
        titleTextView = (TextView) findViewById(R.id.header_title_text_view);
        backTextView.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("arg_title");
            source = intent.getStringExtra("arg_from");
        }
        // An empty or missing "arg_from" keeps the back label from the layout.
        if (StringUtil.isNotEmpty(source)) {
            backTextView.setText(source);
        }
        // A missing "arg_title" passes null, which leaves the title empty.
        titleTextView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_text_view:
                if (backListener != null) {
                    backListener.handleClick(v);
                }
                this.finish();
                break;
            default:
                break;
        }
    }

}
