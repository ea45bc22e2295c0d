/*
 * Draws a line chart of ChartDataPoint values over a fixed grid of six columns and six rows.
 * setData stores the points and builds the y labels from their range, and onSizeChanged computes
 * the margins, column width and row height. onDraw always draws the grid, but it draws the labels
 * and the curve only when there are at least seven points. drawCurve parses the first and last y
 * labels back to floats to map values to pixels, so the labels and the curve share one scale. The
 * last point gets a hollow dot and a value bubble placed by drawValueBubble.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.util.DensityUtil;
import com.melvavio.app.wallet.util.ListUtils;
import com.melvavio.app.wallet.util.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChartView extends View {

  private Paint axisPaint;
  private Paint textPaint;
  private Paint curvePaint;
  private Paint valuePaint;
  private Paint bubblePaint;
  private Paint columnPaint;
  private Paint labelPaint;
  private Paint yLabelPaint;
  /**
   * This is the number of y labels and horizontal grid lines, and it also divides the height into
   * rows.
   */
  private int yLabelCount = 6;
  private List<String> yLabels;
  /**
   * This is the number of columns between vertical grid lines. Seven points, at indices 0 to 6,
   * span all six columns.
   */
  private int xCount = 6;
  private int columnWidth;
  private int rowHeight;
  private float dotRadius = 8.0f;

  /**
   * The margins and sizes below are set in measureLayout and stay zero until the first size
   * change.
   */
  private int leftMargin;
  private int rightMargin;
  private int topMargin;
  private int bottomMargin;

  private int viewWidth;
  private int viewHeight;

  private int axisX;
  private int axisBottomY;

  public ChartView(Context context) {
    this(context, null);
  }

  public ChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  /**
   * Returns the point x pixels left of two on the line through one and two. Example: with one at
   * (0, 100), two at (100, 0) and x of 4, the slope is -1 and x2 is 96. Then y2 is -1 * (96 - 100)
   * + 0 = 4, which gives (96, 4).
   */
  private Point extrapolatePoint(Point one, Point two, float x) {

    // 计算斜率
    float slope = (two.y - one.y) / (two.x - one.x);
    float x2 = two.x - x;
    float y2 = slope * (x2 - two.x) + two.y;
    Point extraPoint = new Point(x2, y2);


    return extraPoint;
  }

  private void initPaints() {
    axisPaint = new Paint();
    axisPaint.setStyle(Paint.Style.FILL);
    axisPaint.setStrokeWidth(2);
    axisPaint.setColor(getResources().getColor(R.color.gray_ededed));
    axisPaint.setAntiAlias(true);


    textPaint = new Paint();
    textPaint.setTextSize(DensityUtil.dpToPx(getContext(), 12));
    textPaint.setAntiAlias(true);
    textPaint.setColor(getResources().getColor(R.color.gray_ededed));

    curvePaint = new Paint();
    curvePaint.setStyle(Paint.Style.STROKE);
    curvePaint.setAntiAlias(true);
    curvePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 4));

    columnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    columnPaint.setStyle(Paint.Style.FILL);
    columnPaint.setColor(getResources().getColor(R.color.orange_fffbfb));

    valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    valuePaint.setColor(getResources().getColor(R.color.white));
    valuePaint.setTextSize(DensityUtil.dpToPx(getContext(), 8));

    bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bubblePaint.setColor(getResources().getColor(R.color.orange_fc5939));
    bubblePaint.setStyle(Paint.Style.FILL);

    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setColor(getResources().getColor(R.color.gray_999999));
    labelPaint.setTextSize(DensityUtil.dpToPx(getContext(), 8));

    yLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    yLabelPaint.setColor(getResources().getColor(R.color.gray_999999));
    yLabelPaint.setTextSize(DensityUtil.dpToPx(getContext(), 8));
  }


  /**
   * Set by setData. At least seven points are needed before anything but the grid is drawn.
   */
  private List<? extends ChartDataPoint> data;

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawGrid(canvas);
    // The size check also covers drawValueBubble, which reads the second-to-last point.
    if (ListUtils.isNotEmpty(data) && data.size() >= 7) {
      drawAxisLabels(canvas);
      drawCurve(canvas);
    }
  }

  private void drawGrid(Canvas canvas) {
    // draw axis
    canvas.drawLine(axisX, topMargin, axisX, viewHeight - bottomMargin, axisPaint);
    canvas.drawLine(axisX, axisBottomY, viewWidth - rightMargin, viewHeight - bottomMargin, axisPaint);

    for (int i = 1; i <= xCount; i++) {
      float startX = leftMargin + (columnWidth * i);
      float startY = topMargin;
      float stopX = startX;
      float stopY = viewHeight - bottomMargin;
      canvas.drawLine(startX, startY, stopX, stopY, axisPaint);
      if (i == 1 || i == 3 || i == 5) {
        canvas.drawRect(new RectF(startX + 1, startY, startX + columnWidth, stopY - 1), columnPaint);
      }
    }

    for (int i = 1; i <= yLabelCount; i++) {
      // Horizontal lines start at 0.8 column to the right of the left margin, leaving room for the
      // y labels drawn at leftMargin + 3.
      float startX = (float) (leftMargin + 0.8 * columnWidth);
      float startY = viewHeight - bottomMargin - i * rowHeight;
      float stopX = viewWidth - rightMargin;
      float stopY = viewHeight - bottomMargin - i * rowHeight;
      canvas.drawLine(startX, startY, stopX, stopY, axisPaint);
    }
  }

  private void drawCurve(Canvas canvas) {
    if (ListUtils.isEmpty(data)) {
      return;
    }
    int count = data.size();
    // the gradient runs from the first point to the end of the line before the last dot
    float gradientStartX = 0;
    float gradientStartY = 0;
    float gradientEndX = 0;
    float gradientEndY = 0;

    // The vertical distance between the lowest and highest grid line, which spans yLabelCount - 1
    // rows.
    float gridHeight = rowHeight * (yLabelCount - 1);


    // The labels are parsed back rather than recomputed, so rounding to three decimals in
    // buildYLabels also applies here.
    float minLabelValue = Float.parseFloat(yLabels.get(0));
    float maxLabelValue = Float.parseFloat(yLabels.get(yLabels.size() - 1));
    float scale = maxLabelValue - minLabelValue;

    // draw curve

    Path curvePath = new Path();
    for (int i = 1; i < count; i++) {
      float startX = leftMargin + (i - 1) * columnWidth;
      float stopX = leftMargin + (i) * columnWidth;
      float value1 = (data.get(i - 1).getFloatValue() - minLabelValue) * gridHeight;
      float value2 = (data.get(i).getFloatValue() - minLabelValue) * gridHeight;
      // The minimum label maps to the lowest grid line, rowHeight above the bottom margin, and the
      // maximum to the top line. Example: with labels 0 to 5 and a rowHeight of 50, gridHeight is
      // 250. Value 2 gives 500 / 5 = 100, which lands 150 px above the bottom margin line.
      float startY = viewHeight - bottomMargin - rowHeight - value1 / scale;
      float stopY = viewHeight - bottomMargin - rowHeight - value2 / scale;
      if (i == 1) {
        curvePath.moveTo(startX, startY);
        gradientStartY = startY;
        gradientStartX = startX;
      }
      // The last segment stops 4 px left of the final point, inside the radius-8 circle added to
      // the same path, and the gradient ends where the segment ends.
      if (i == count - 1) {
        Point extraPoint = extrapolatePoint(new Point(startX, startY), new Point(stopX, stopY), 4);
        curvePath.lineTo(extraPoint.x, extraPoint.y);


        curvePath.addCircle(stopX, stopY, 8, Path.Direction.CCW);
        drawValueBubble(canvas, stopX, stopY);


        gradientEndX = extraPoint.x;
        gradientEndY = extraPoint.y;

      } else {
        curvePath.lineTo(stopX, stopY);
      }

    }


    // The gradient runs from the first point to the end of the line. MIRROR repeats it in reverse
    // beyond those ends, which includes the last circle.
    LinearGradient lg = new LinearGradient(gradientStartX, gradientStartY, gradientEndX, gradientEndY,
        new int[]{getResources().getColor(R.color.orange_fd912a),
            getResources().getColor(R.color.orange_fc5939)},
        null,
        Shader.TileMode.MIRROR);
    curvePaint.setShader(lg);
    canvas.drawPath(curvePath, curvePaint);

  }

  private void drawAxisLabels(Canvas canvas) {
    // draw axis labels
    int count = data.size();
    Paint.FontMetrics fm = textPaint.getFontMetrics();
    float textHeight = fm.descent - fm.ascent;
    float startX = 0;
    float startY = viewHeight - bottomMargin + textHeight;

    float textWidth = 0;
    for (int i = 0; i < count; i++) {
      String text = data.get(i).getTitle();
      // Only the first title is measured, so every x label is centred as if it had that width.
      if (textWidth == 0) {
        textWidth = labelPaint.measureText(text);
      }
      startX = leftMargin + (i * columnWidth) - (textWidth / 2);
      canvas.drawText(text, startX, startY, labelPaint);
    }

    // draw y labels
    for (int i = 0; i < yLabelCount; i++) {
      String text = yLabels.get(i);
      float textX = leftMargin + 3;
      // Label i sits on grid line i + 1, and the quarter text height shift lowers the baseline
      // towards the line.
      float textY = viewHeight - bottomMargin - (i + 1) * rowHeight + textHeight / 4;
      canvas.drawText(text, textX, textY, yLabelPaint);
    }
  }


  /**
   * Draws the last value to two decimals in a rounded bubble next to its dot. diff is one fifth of
   * the data range. A last value within diff of the maximum puts the bubble below the dot if the
   * previous value is also near the top, or to its left otherwise. Otherwise the bubble sits above
   * the dot: centred when the previous value is low, and starting at the dot's x when it is high.
   * Example: with range 0 to 10 and diff 2, a last value of 9 and a previous value of 5 puts the
   * bubble on the left.
   */
  private void drawValueBubble(Canvas canvas, float startX, float startY) {
    final int count = data.size();
    int maxIndex = count - 1;
    float value = data.get(maxIndex).getFloatValue();
    String text = new DecimalFormat("#.00").format(value);
    if (!StringUtil.isEmpty(text)) {
      float maxValue = getMaxValue();
      float minValue = getMinValue();
      float previousValue = data.get(maxIndex - 1).getFloatValue();

      Rect rect = new Rect();
      valuePaint.getTextBounds(text, 0, text.length(), rect);

      // These locals are bubble padding in px and shadow the view's margin fields within this
      // method.
      float leftMargin = DensityUtil.dpToPx(getContext(), 5);
      float topMargin = DensityUtil.dpToPx(getContext(), 2);
      float offset = DensityUtil.dpToPx(getContext(), 9);
      float sideOffset = DensityUtil.dpToPx(getContext(), 6);
      float textWidth = rect.width();
      float textHeight = rect.height();

      RectF rectF = new RectF();

      float textX = startX;
      float textY = startY;
      float diff = (maxValue - minValue) / 5;
      if (value + diff >= maxValue) {
        if (previousValue + diff >= maxValue) {
          textX = startX - textWidth / 2;
          textY = startY + offset + textHeight + topMargin;
          rectF.left = textX - leftMargin;
          rectF.top = startY + offset;
          rectF.right = textX + textWidth + leftMargin;
          rectF.bottom = textY + topMargin;
        } else {
          textX = startX - textWidth - leftMargin - sideOffset;
          textY = textHeight / 2 + startY;
          rectF.left = textX - leftMargin;

          rectF.top = textY - textHeight - topMargin;
          rectF.right = startX - sideOffset;
          rectF.bottom = textY + topMargin;

        }
      } else {
        if (previousValue + diff >= maxValue) {
          textY = startY - offset - topMargin;
          rectF.left = startX - leftMargin;
          rectF.top = textY - textHeight - topMargin;
          rectF.right = startX + textWidth + leftMargin;
          rectF.bottom = textY + topMargin;
        } else {
          textX = startX - textWidth / 2;
          textY = startY - offset - topMargin;
          rectF.left = textX - leftMargin;
          rectF.top = textY - textHeight - topMargin;
          rectF.right = textX + textWidth + leftMargin;
          rectF.bottom = textY + topMargin;
        }
      }

      canvas.drawRoundRect(rectF, DensityUtil.dpToPx(getContext(), 5), DensityUtil.dpToPx(getContext(), 5), bubblePaint);

      canvas.drawText(text, textX, textY, valuePaint);

    }
  }

  /**
   * Returns the largest value by a linear scan, so data must be non-empty.
   */
  private float getMaxValue() {
    float maxValue = data.get(0).getFloatValue();
    int count = data.size();
    for (int i = 1; i < count; i++) {
      float localValue = data.get(i).getFloatValue();
      if (maxValue < localValue) {
        maxValue = localValue;
      }
    }
    return maxValue;
  }

  /**
   * Returns the smallest value. The local is named maxValue but holds the running minimum.
   */
  private float getMinValue() {
    float maxValue = data.get(0).getFloatValue();
    int count = data.size();
    for (int i = 1; i < count; i++) {
      float localValue = data.get(i).getFloatValue();
      if (maxValue > localValue) {
        maxValue = localValue;
      }
    }
    return maxValue;
  }


  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    measureLayout();
  }

  /**
   * leftMargin is subtracted twice for the columns, so they span the width minus three margins.
   * Integer division drops remainders: with margins of 45 px, a width of 1080 gives (1080 - 135) /
   * 6 = 157. topMargin is likewise subtracted twice for the rows.
   */
  private void measureLayout() {
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
    leftMargin = DensityUtil.dpToPx(getContext(), 15);
    topMargin = DensityUtil.dpToPx(getContext(), 8);
    rightMargin = leftMargin;
    bottomMargin = DensityUtil.dpToPx(getContext(), 20);

    axisX = leftMargin;
    axisBottomY = viewHeight - bottomMargin;

    columnWidth = (viewWidth - leftMargin * 2 - rightMargin) / xCount;

    rowHeight = (viewHeight - topMargin * 2 - bottomMargin) / yLabelCount;
  }

  /**
   * Labels must be rebuilt before the next draw, because drawCurve reads them. Null or empty data
   * leaves the earlier labels in place.
   */
  public void setData(List<? extends ChartDataPoint> data) {
    this.data = data;
    buildYLabels();
    invalidate();
  }

  private void buildYLabels() {

    if (data != null && data.size() > 0) {
      yLabels = new ArrayList<>();
      float maxValue = getMaxValue();
      float minValue = getMinValue();

      // The step is floored at 0.01 so that equal values still give a non-zero range. Example: if
      // every value is 5, the labels are 5.000 to 5.050, and drawCurve puts the flat line on the
      // lowest grid line.
      float scale = (maxValue - minValue) / (yLabelCount - 1);
      if (scale < 0.01) {
        scale = 0.01f;
      }

      // Written with a dot whatever the locale, because drawCurve parses the labels back.
      DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.US));

      for (int i = 0; i < yLabelCount; i++) {
        yLabels.add(df.format(i * scale + minValue));
      }
    }
  }
}
