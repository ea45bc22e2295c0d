/*
 * Displays one message in a WebFragment, using either a message passed in the intent or one
 * fetched by id from the message API. When a message is passed, onCreate shows it at once;
 * otherwise onResume fetches it each time the screen resumes while message is still null.
 * showContent, showNetworkError and showErrorMessage are the three display states. Tapping either
 * error view hides it and fetches again. Showing a message whose status is not 1 also marks it
 * read on the server.
 */
package com.melvavio.app.wallet.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.fragment.WebFragment;
import com.melvavio.app.wallet.bean.EMessage;
import com.melvavio.app.wallet.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = MessageDetailActivity.class.getSimpleName();
    /**
     * Null until the intent supplies a message or a fetch assigns one.
     */
    EMessage message;   //消息内容
    private int messageId;
    private boolean isLoaded = false;
    private TextView errorTextView;
    private View networkErrorView;

    private void markRead(int messageId) {
        ApiClient.messageApi.markMessageRead(messageId).enqueue(new MessageReadCallback(this));
    }

    final void showContent() {
        errorTextView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_id, WebFragment.newInstance(message.getContentType(), message
                .getContent(), message.getTitle(), null, true));
        transaction.commit();
        // Status 1 skips the call. The read mark uses the message's own id, not messageId from the
        // intent.
        if (message.getStatus() != 1) {
            markRead(message.getId());
        }
    }

    final void showNetworkError() {
        networkErrorView.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);
    }

    final void showErrorMessage() {
        networkErrorView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    private void loadMessage() {
        ApiClient.messageApi.getMessage(messageId).enqueue(new MessageDetailCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_error_text_view:
                errorTextView.setVisibility(View.GONE);
                loadMessage();
                break;
            case R.id.network_error_container:
                networkErrorView.setVisibility(View.GONE);
                loadMessage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkErrorView = findViewById(R.id.network_error_container);
        errorTextView = (TextView) findViewById(R.id.message_error_text_view);
        networkErrorView.setOnClickListener(this);
        errorTextView.setOnClickListener(this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        messageId = intent.getIntExtra("arg_message_id", 0);
        // Null when the intent carries no message, which leaves the fetch to onResume.
        message = (EMessage) intent.getSerializableExtra("arg_message");

        if (message != null) {
            showContent();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MessageDetailActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logLongInfo(TAG, "onResume()=========");
        // While no message is held, every resume retries the fetch, including after a failed one.
        if (message == null) {
            loadMessage();
        }
        // Analytics page tracking is paired: the page starts here and ends in onPause.
        MobclickAgent.onPageStart("MessageDetailActivity");
    }
}
