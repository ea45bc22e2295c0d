package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for zxing-android-embedded's capture manager. There is no camera here: the frame is the
 * image file named by the system property "wallet.scan.image", decoded with zxing core when the
 * capture runs (decoding asked for and the activity resumed). On a result the activity finishes
 * with RESULT_OK and the text in "SCAN_RESULT"; with no frame or nothing found in it, it keeps
 * waiting.
 */
public class CaptureManager {
    /** The system property naming the image file that stands for the camera frame. */
    public static final String FRAME_PROPERTY = "wallet.scan.image";

    private final Activity activity;
    private boolean decoding;
    private boolean resumed;

    /**
     * The barcode view is ignored here, whereas the library drives its camera preview and decoder
     * through it.
     */
    public CaptureManager(Activity activity, CompoundBarcodeView barcodeView) {
        this.activity = activity;
    }

    /**
     * The intent's settings and the saved state are those of the real camera; none apply here.
     */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    /**
     * Asks for a decode.
     */
    public void decode() {
        decoding = true;
        capture();
    }

    /**
     * Resume: the camera opens.
     */
    public void onResume() {
        resumed = true;
        capture();
    }

    /**
     * Pause: the camera closes.
     */
    public void onPause() {
        resumed = false;
    }

    /**
     * Destroy.
     */
    public void onDestroy() {
        resumed = false;
        decoding = false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private void capture() {
        if (!decoding || !resumed) {
            return;
        }
        String text = decodeFrame();
        if (text != null) {
            decoding = false;
            Intent data = new Intent();
            data.putExtra("SCAN_RESULT", text);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    private static String decodeFrame() {
        // Reads one file per capture call. The library keeps decoding camera frames, but here
        // nothing retries when no code is found until decode or onResume runs again.
        String path = System.getProperty(FRAME_PROPERTY);
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
