/*
 * Null-tolerant readers of an EResponse: code 0 counts as success, and a null response gives no
 * message and code -100.
 */
package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.util.Logger;

public class ResponseUtils {

    private static final String TAG = ResponseUtils.class.getSimpleName();

    public static boolean isSuccess(EResponse response) {
        boolean result = false;
        if (response != null && response.getCode() == 0) {
            result = true;
        }
        // Every check writes an info log entry, whether it passes or fails.
        Logger.logLongInfo(TAG, "isSuccess result=" + result);
        return result;
    }

    public static String messageOf(EResponse response) {
        if (response != null) {
            return response.getMsg();
        } else {
            return null;
        }
    }

    public static int codeOf(EResponse response) {
        if (response != null) {
            return response.getCode();
        } else {
            // -100 is also the code BaseCallback assigns when a successful HTTP response has no
            // body.
            return -100;
        }
    }

}
