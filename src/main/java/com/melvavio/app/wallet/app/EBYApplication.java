/*
 * Sets up process-wide state at app start. It publishes itself as a singleton, opens the private
 * "config" preferences, builds DeviceInfo and configures Picasso, JPush and MobclickAgent, then
 * calls ApiClient.reportDevice. getInstance, getPreferences and getDeviceInfo return null until
 * onCreate has run.
 */
package com.melvavio.app.wallet.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.util.DeviceInfo;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class EBYApplication extends Application {
    private static final String TAG = EBYApplication.class.getSimpleName();
    private static EBYApplication instance;
    protected SharedPreferences preferences;
    private DeviceInfo deviceInfo;

    public static EBYApplication getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Reports true only when an active network exists and is connected; a null active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate, so every later step, including ApiClient.reportDevice, runs
        // after getInstance returns this object.
        instance = this;
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        deviceInfo = new DeviceInfo(this);
        Picasso.with(this).setIndicatorsEnabled(false);
        // jpush
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        MobclickAgent.openActivityDurationTrack(false); // 禁止开启activity页面统计
        MobclickAgent.setDebugMode(false); // 调试的时候用，发布时设置为false
        ApiClient.reportDevice();
    }
}
