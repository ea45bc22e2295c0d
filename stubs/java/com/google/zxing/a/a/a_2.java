package com.google.zxing.a.a;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the zxing-android-embedded intent integrator (the scanner library is not served
 * here), under the short names the app uses: it starts the capture activity for a result from a
 * support Fragment. The capture activity answers with RESULT_OK and the text in "SCAN_RESULT".
 */
public class a_2 {
    /** The request code of the scan, which the fragment's onActivityResult checks. */
    public static final int REQUEST_CODE = 49374;

    private final Fragment fragment;
    private Class<?> captureActivity;
    private final Map<String, Object> extras = new LinkedHashMap<String, Object>();

    private a_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public static a_2 a(Fragment fragment) {
        return new a_2(fragment);
    }

    /**
     * Sets the capture activity to start.
     */
    public a_2 a(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    /**
     * Adds an extra for the capture activity.
     */
    public a_2 a(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    /**
     * Starts the scan.
     */
    public void c() {
        Intent intent = new Intent(fragment.getActivity(), captureActivity);
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), (Serializable) extra.getValue());
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
