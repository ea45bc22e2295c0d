/*
 * LinearLayout that draws a decoration from ViewDecorator beneath its own drawing. The decoration
 * is configured from XML attributes and is created only by the attribute constructor.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melvavio.app.wallet.util.Logger;

public class ELinearLayout extends LinearLayout {

  private ViewDecorator helper;

  /**
   * Without attributes no decorator is made, and onDraw draws nothing extra.
   */
  public ELinearLayout(Context context) {
    super(context);
  }

  public ELinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    helper = new ViewDecorator(this);
    helper.applyAttributes(attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.logLongInfo("ELinearLayout", "onDraw()=====");
    if (helper != null) {
      helper.drawDecoration(canvas);
    }
    super.onDraw(canvas);
  }
}
