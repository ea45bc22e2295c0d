/*
 * TextView that draws a ViewDecorator decoration under its text. The code-only constructor skips
 * the decorator, so no decoration appears.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose decoration, configured from its attributes, is drawn before its text.
 */
public class ETextView extends TextView {

  private ViewDecorator helper;

  public ETextView(Context context) {
    super(context);
  }

  public ETextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    helper = new ViewDecorator(this);
    helper.applyAttributes(attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (helper != null) {
      helper.drawDecoration(canvas);
    }
    super.onDraw(canvas);
  }

}
