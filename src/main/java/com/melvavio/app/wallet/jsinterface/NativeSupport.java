package com.melvavio.app.wallet.jsinterface;

import android.webkit.JavascriptInterface;

import com.melvavio.app.wallet.util.Logger;

/**
 * Javascript interface for native support
 */
public class NativeSupport {
  private static final String TAG = NativeSupport.class.getSimpleName();

  // Written from the JavaScript bridge thread and read from other threads, so it must be volatile.
  private volatile String action;

  /**
   * set backward action
   * Called by javascript on the bridge's background thread
   */
  @JavascriptInterface
  @SuppressWarnings("unused")
  public void backAction(String action) {
    this.action = action;
    Logger.logLongInfo(TAG, "backAction() action=" + action + " thread=" + Thread.currentThread().getName());
  }

  /**
   * Get the backward action set by javascript
   */
  public String getAction() {
    Logger.logLongInfo(TAG, "getAction() action=" + action + " thread=" + Thread.currentThread().getName());
    return action;
  }
}
