package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics channel setting (the analytics service is not reachable here).
 * It keeps the channel set in this process; before one is set the channel is "", never null, so
 * the app's own channel reading decides the channel.
 */
public class AnalyticsConfig {
    private static String channel = "";

    public static String getChannel(Context context) {
        // Reads no manifest meta-data, unlike Umeng's getChannel.
        return channel;
    }

    public static void setChannel(String channel) {
        AnalyticsConfig.channel = channel == null ? "" : channel;
    }
}
