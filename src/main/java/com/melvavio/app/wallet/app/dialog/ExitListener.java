/*
 * Callback for the exit dialog's OK button, reached through onConfirm.
 */
package com.melvavio.app.wallet.app.dialog;

/**
 * 退出确认 - 监听器
 */
public interface ExitListener {
    void onConfirm();
}
