/*
 * Exposes one static string that describes the device; for release "9" and brand "abc" it reads
 * "9_abc".
 */
package com.melvavio.app.wallet.app;

import android.os.Build;

public class AppInfo {

    /**
     * Computed once when the class loads: the OS release and the device brand joined by "_".
     */
    public static final String userAgent = Build.VERSION.RELEASE + "_" + Build.BRAND;
}
