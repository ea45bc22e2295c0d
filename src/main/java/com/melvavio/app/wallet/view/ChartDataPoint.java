/*
 * One chart value and the title shown under it as an x label.
 */
package com.melvavio.app.wallet.view;

public interface ChartDataPoint {
  float getFloatValue();

  String getTitle();
}
