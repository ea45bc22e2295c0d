/*
 * Helper owned by a view. The view passes its AttributeSet to applyAttributes once and calls
 * drawDecoration from its own drawing code. applyAttributes fixes the sides, color and width, and
 * drawDecoration paints filled rectangles with them.
 */
package com.melvavio.app.wallet.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melvavio.app.wallet.R;

/**
 * Draws the border lines a view asks for in its XML (ViewDecorator attributes: borderTop,
 * borderBottom, borderLeft, borderRight, with borderColor and borderWidth). Nothing is drawn when
 * no side is set.
 */
public class ViewDecorator {

  /**
   * Border color used when borderColor is absent.
   */
  private static final int DEFAULT_COLOR = 0xFFE5E5E5;

  private final View view;
  /**
   * Stays null when no side is set.
   */
  private Paint paint;
  private float lineWidth;
  private boolean top;
  private boolean bottom;
  private boolean left;
  private boolean right;

  public ViewDecorator(View view) {
    this.view = view;
  }

  public void applyAttributes(AttributeSet attrs) {
    // Reads only the ViewDecorator styleable; the TypedArray is recycled once all the values have
    // been read.
    TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewDecorator);
    top = a.getBoolean(R.styleable.ViewDecorator_borderTop, false);
    bottom = a.getBoolean(R.styleable.ViewDecorator_borderBottom, false);
    left = a.getBoolean(R.styleable.ViewDecorator_borderLeft, false);
    right = a.getBoolean(R.styleable.ViewDecorator_borderRight, false);
    int color = a.getColor(R.styleable.ViewDecorator_borderColor, DEFAULT_COLOR);
    // getDimension converts units to pixels; when the attribute is absent the width is 1 pixel.
    lineWidth = a.getDimension(R.styleable.ViewDecorator_borderWidth, 1F);
    a.recycle();
    if (top || bottom || left || right) {
      paint = new Paint();
      paint.setColor(color);
      // Layouts skip onDraw unless told otherwise.
      view.setWillNotDraw(false);
    }
  }

  /**
   * Each line lies inside the view along its edge, lineWidth thick.
   */
  public void drawDecoration(Canvas canvas) {
    if (paint == null) {
      return;
    }
    // The canvas is scrolled with the view's content, the lines stay at the edges.
    float x = view.getScrollX();
    float y = view.getScrollY();
    float w = view.getWidth();
    float h = view.getHeight();
    // Example: a 100x40 view with lineWidth 2 and top set gets a rect from (x, y) to (x+100, y+2).
    // When two adjacent sides are set, their rects overlap at the corner.
    if (top) {
      canvas.drawRect(x, y, x + w, y + lineWidth, paint);
    }
    if (bottom) {
      canvas.drawRect(x, y + h - lineWidth, x + w, y + h, paint);
    }
    if (left) {
      canvas.drawRect(x, y, x + lineWidth, y + h, paint);
    }
    if (right) {
      canvas.drawRect(x + w - lineWidth, y, x + w, y + h, paint);
    }
  }
}
