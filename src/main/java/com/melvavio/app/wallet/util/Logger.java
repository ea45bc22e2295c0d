/*
 * Routes log output by the static debug flag. When the flag is on, messages go to logcat. When it
 * is off, info, debug and warning output is dropped, and errors are sent to Umeng analytics
 * through MobclickAgent. debug defaults to false and is public, so whichever code sets it sets the
 * mode for the whole process.
 */
package com.melvavio.app.wallet.util;

import android.util.Log;

import com.melvavio.app.wallet.app.EBYApplication;
import com.umeng.analytics.MobclickAgent;

public class Logger {

    public static boolean debug = false;

    /**
     * Splits text into 200-character pieces for logcat. For example, 450 characters are logged as
     * 0-199, 200-399 and 400-449; the second and third pieces get a '***** ' prefix to mark them
     * as continuations.
     */
    public static void logLongInfo(String TAG,String content){
        if (debug && !StringUtil.isEmpty(content)) {
            content = content.trim();
            int index = 0;
            int maxLength = 200;
            String sub;
            while (index < content.length()) {
                if (content.length() <= index + maxLength) {
                    sub = content.substring(index);
                } else {
                    sub = content.substring(index, index + maxLength);
                }

                index += maxLength;
                if (index > maxLength)
                    sub = "***** " + sub;
                Log.i(TAG, sub.trim());
            }
        }
    }

    public static void logError(String TAG, String message, Throwable throwable) {
        if (!debug) {
            // The message is wrapped in a new Throwable with the original as its cause, so the
            // report carries both.
            Throwable tr = new Throwable(message, throwable);
            MobclickAgent.reportError(EBYApplication.getInstance(), tr);
        } else {
            Log.e(TAG, message, throwable);
        }
    }

    public static void logDebug(String TAG, String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static void reportError(String TAG, String message) {
        if (!debug) {
            MobclickAgent.reportError(EBYApplication.getInstance(), message);
        } else {
            Log.e(TAG, message);
        }
    }

    public static void logWarn(String TAG, String message) {
        if (debug) {
            Log.w(TAG, message);
        }
    }
}
