/*
 * init and setDebugMode do nothing here, unlike the JPush SDK, whose init starts its push service.
 * getRegistrationID here always gives "" instead of an id from the service.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service SDK, which is not available here: there is no push server,
 * so nothing is pushed by itself. The action and extra names are those the app's receiver reads
 * (its manifest filter lists the actions); a run sends these broadcasts itself.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.api.ACTION_REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.ACTION_MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.ACTION_NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.ACTION_NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.api.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.api.ACTION_CONNECTION_CHANGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.api.EXTRA_REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.api.EXTRA_MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.EXTRA_EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.api.EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.api.EXTRA_CONNECTION_CHANGE";

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Nothing to connect to.
     */
    public static void init(Context context) {
    }

    /**
     * No server hands out an id, so there is none: "". An id comes only with an
     * ACTION_REGISTRATION_ID broadcast, which the app's receiver stores.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
