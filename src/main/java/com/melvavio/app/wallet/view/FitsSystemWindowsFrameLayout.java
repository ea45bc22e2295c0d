/*
 * FrameLayout that remembers the last system window insets it received and dispatches a copy of
 * them again whenever a child is added, so children added later also get the insets.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FitsSystemWindowsFrameLayout extends FrameLayout {

  private Rect systemInsets = new Rect();
  private Rect adjustedInsets = new Rect();

  public FitsSystemWindowsFrameLayout(Context context) {
    super(context);
  }

  public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void addView(View pChild, int pIndex, ViewGroup.LayoutParams pParams) {
    super.addView(pChild, pIndex, pParams);
    adjustedInsets.set(systemInsets);
    super.fitSystemWindows(adjustedInsets);
  }

  @Override
  protected boolean fitSystemWindows(Rect pInsets) {
    systemInsets.set(pInsets);
    super.fitSystemWindows(pInsets);
    // Returning false reports the insets as not consumed.
    return false;
  }
}
