/*
 * RelativeLayout that draws a ViewDecorator decoration beneath its own drawing. The decorator
 * exists only when the view is built with attributes.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melvavio.app.wallet.util.Logger;

public class ERelativeLayout extends RelativeLayout {
  private ViewDecorator helper;

  public ERelativeLayout(Context context) {
    super(context);
  }

  /**
   * The helper is created only here, which is why onDraw checks it for null.
   */
  public ERelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    helper = new ViewDecorator(this);
    helper.applyAttributes(attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.logLongInfo("ERelativeLayout", "onDraw()===");
    if (helper != null) {
      helper.drawDecoration(canvas);
    }
    super.onDraw(canvas);
  }

}
