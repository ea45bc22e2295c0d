/*
 * TextView that draws a red badge dot with a white ring near its top-right corner on top of its
 * text. The dot is visible by default and is toggled with setDotVisible.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvavio.app.wallet.R;

public class DotTextView extends TextView {

  private Paint dotPaint;
  private boolean dotVisible = true;

  public DotTextView(Context context) {
    super(context);
    initPaint();
  }

  public DotTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  private void initPaint() {
    dotPaint = new Paint();
    dotPaint.setColor(getResources().getColor(R.color.red));
  }

  public void setDotVisible(boolean visible) {
    dotVisible = visible;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (dotVisible) {
      // Radius is a sixth of the width. Example: a width of 60 with no right padding gives radius
      // 10 and a centre at (48, 12), with a white ring of radius 12 behind it.
      int radius = getWidth() / 6;
      int cx = getWidth() - getPaddingRight() - radius - 2;
      int cy = radius + 2;
      // One paint draws both circles, so its colour is set before each one.
      dotPaint.setColor(getResources().getColor(R.color.white));
      canvas.drawCircle(cx, cy, radius + 2, dotPaint);
      dotPaint.setColor(getResources().getColor(R.color.red));
      canvas.drawCircle(cx, cy, radius, dotPaint);
    }
  }
}
