/*
 * Lets the user pick a share target in a dialog. onCreateView inflates the layout over a
 * transparent window background and runs BaseDialog's initDialog, which wires the two share
 * buttons to onClick. A click passes the tapped view's id to the ShareListener and then dismisses
 * the dialog.
 */
package com.melvavio.app.wallet.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.melvavio.app.wallet.R;

/**
 * 分享类型选择
 */
public class ShareSelectDialog extends BaseDialog implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private static final String TAG = ShareSelectDialog.class.getSimpleName();

    /**
     * Attaches an empty arguments bundle, so getArguments is not null in onCreate.
     */
    public static ShareSelectDialog newInstance() {
        ShareSelectDialog dialog = new ShareSelectDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    private ShareListener listener;

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindListeners() {
        // These two buttons are the only views wired to onClick, so any id the listener receives
        // is one of them.
        view.findViewById(R.id.btn_share_weixin_user).setOnClickListener(this);
        view.findViewById(R.id.btn_share_weixin_zone).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onClick(View v) {
        // The listener gets the raw view id and compares it against the two button ids.
        // setListener must be called before any click, since the listener is used without a null
        // check.
        listener.onShareSelected(v.getId());
        // Dismissal comes after the callback, so the dialog closes after either choice.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // nothing
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_share_select, container, false);
        initDialog();
        return view;
    }
}
