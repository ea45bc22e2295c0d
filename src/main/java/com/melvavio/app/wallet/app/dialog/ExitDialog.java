/*
 * Shows an exit confirmation dialog built on BaseDialog. onCreateView makes the window background
 * transparent, inflates the layout into view and then runs initDialog. Through initDialog,
 * bindListeners wires both buttons to onClick. Cancel dismisses the dialog, while OK calls the
 * listener set through setListener and does not dismiss the dialog itself.
 */
package com.melvavio.app.wallet.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvavio.app.wallet.R;

/**
 * 退出确认
 */
public class ExitDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Attaches an empty arguments bundle, so getArguments is not null in onCreate.
     */
    public static ExitDialog newInstance() {
        ExitDialog dialog = new ExitDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    private ExitListener listener;

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindListeners() {
        // 取消
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // 确定
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_ok:
                // With no listener set, pressing OK has no effect.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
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
        // A transparent window background lets the inflated layout show without the default dialog
        // frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_exit, container, false);
        // initDialog runs only after view is assigned, because bindListeners looks up both buttons
        // inside it.
        initDialog();
        return view;
    }
}
