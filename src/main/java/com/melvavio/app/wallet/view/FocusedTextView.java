/*
 * TextView that reports itself as focused whatever its real focus state, so TextView behaviour
 * that checks isFocused() acts as if it had focus.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that always reports itself as focused
 */

public class FocusedTextView extends TextView {


  public FocusedTextView(Context context) {
    super(context);
  }

  public FocusedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean isFocused() {
    return true;
  }
}
