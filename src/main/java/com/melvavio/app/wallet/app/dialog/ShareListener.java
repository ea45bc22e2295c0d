package com.melvavio.app.wallet.app.dialog;

/**
 * 分享类型选择 - 监听器
 */
public interface ShareListener {
    /**
     * 分享类型选择
     */
    void onShareSelected(int id);
}
