package com.melvavio.app.wallet.util;

import android.os.Handler;
import android.os.Looper;

// Handles execution of procedures in the main thread.
class MainHandler extends Handler {

  /**
   * Always binds to the main looper, whichever thread constructs the handler.
   */
  public MainHandler() {
    super(Looper.getMainLooper());
  }

}
