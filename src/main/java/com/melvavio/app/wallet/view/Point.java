/*
 * A mutable float x and y pair that ChartView uses for path geometry.
 */
package com.melvavio.app.wallet.view;

class Point {
  public Point(float x, float y) {
    this.x = x;
    this.y = y;
  }

  float x;
  float y;
}
