/*
 * Converts density-independent pixels to whole screen pixels for the current display density.
 */
package com.melvavio.app.wallet.util;

import android.content.Context;

public class DensityUtil {
    private final static String TAG = DensityUtil.class.getSimpleName();


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, returned as 5.
        float px = dp * scale + 0.5f;
        Logger.logLongInfo(TAG, "dp=" + dp + " px=" + px + " density=" + scale);
        return (int) px;
    }
}
