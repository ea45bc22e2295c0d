/*
 * Records analytics events through Umeng's MobclickAgent; the two phone helpers attach the number
 * as a 'phone' attribute only when it is not empty.
 */
package com.melvavio.app.wallet.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtil {

    private static final String TAG = StatisticsUtil.class.getSimpleName();


    public static void onPhoneCall(Context context, String phone) {
        Map<String,String> params = null;
        if(StringUtil.isNotEmpty(phone)) {
            params = new HashMap<>();
            params.put("phone", phone);
        }
        onEvent(context, "phone_call", params);
    }


    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Logger.logLongInfo(TAG, "onEvent eventId="+eventId);
        // A null or empty map uses the event-only overload, so a phone event with an empty number
        // is still counted, just without attributes.
        if(params != null && !params.isEmpty()) {
            MobclickAgent.onEvent(context, eventId, params);
        }else {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void onPhoneDial(Context context, String phone) {
        Map<String,String> params = null;
        if(StringUtil.isNotEmpty(phone)) {
            params = new HashMap<>();
            params.put("phone", phone);
        }
        onEvent(context, "phone_dial", params);
    }
}
