package com.google.zxing.integration.android;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the zxing-android-embedded intent integrator (the scanner library works a camera,
 * which is not here, so the library is replaced whole): it starts the capture activity for a
 * result from a support Fragment. The capture activity answers with RESULT_OK and the text in
 * "SCAN_RESULT".
 */
public class IntentIntegrator {
    /** The request code of the scan, which the fragment's onActivityResult checks. */
    public static final int REQUEST_CODE = 49374;

    private final Fragment fragment;
    private Class<?> captureActivity;
    private final Map<String, Object> extras = new LinkedHashMap<String, Object>();

    private IntentIntegrator(Fragment fragment) {
        this.fragment = fragment;
    }

    public static IntentIntegrator forSupportFragment(Fragment fragment) {
        return new IntentIntegrator(fragment);
    }

    /**
     * Sets the capture activity to start.
     */
    public IntentIntegrator setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    /**
     * Adds an extra for the capture activity.
     */
    public IntentIntegrator addExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    /**
     * Starts the scan.
     */
    public void initiateScan() {
        // Unlike the library, which falls back to its own CaptureActivity and puts each extra by
        // its type, this stub needs setCaptureActivity first and casts every extra to
        // Serializable.
        Intent intent = new Intent(fragment.getActivity(), captureActivity);
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), (Serializable) extra.getValue());
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
