/*
 * Adapts a WEntry key/value pair to ChartDataPoint: the key becomes the title and the value string
 * is parsed to a float.
 */
package com.melvavio.app.wallet.bean;

import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.view.ChartDataPoint;

public class RatePair extends WEntry implements ChartDataPoint {

    private static final String TAG = RatePair.class.getSimpleName();

    @Override
    public float getFloatValue() {
        float value = 0F;
        // A null or non-numeric value is logged and plotted as 0.
        try {
            value = Float.valueOf(getValue());
        } catch (Exception e) {
            Logger.logError(TAG, "cast string to float error,string=" + getValue(), e);
        }
        return value;
    }

    @Override
    public String getTitle() {
        return getKey();
    }

}
