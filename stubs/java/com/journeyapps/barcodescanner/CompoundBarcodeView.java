package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for zxing-android-embedded's barcode view (there is no camera here): an empty frame in
 * the layout. CaptureManager takes the frames.
 */
public class CompoundBarcodeView extends FrameLayout {

    public CompoundBarcodeView(Context context) {
        super(context);
    }

    public CompoundBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No key works a camera here (no torch), so no key is handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The library uses the volume keys for its torch and calls super; this stub does neither.
        return false;
    }
}
