/*
 * Produces a device identifier by hashing IMEI, Wi-Fi MAC address and Android ID with MD5 once,
 * then keeping the hash in shared preferences under 'device_id'. When that key is already stored,
 * the constructor reads it and skips the hardware reads. On such instances getMacAddress,
 * getAndroidId and getImei return null, and only getDeviceId is filled.
 */
package com.melvavio.app.wallet.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import common.text.lang.util.StringChecks;

public class DeviceInfo {

    private Context context;
    private String deviceId;
    private String macAddress;//wifi mac地址
    private String androidId;//android id
    private String imei;



    public DeviceInfo(Context context) {
        this.context = context;
        deviceId = PreferenceHelper.getStringOrDefault("device_id", null);
        if(StringChecks.isEmpty(deviceId)) {//第一次读取时才生成
            macAddress = readMacAddress();
            androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            imei = readImei();
            deviceId = generateDeviceId();
            PreferenceHelper.put("device_id", deviceId);//保存到sharePrefrence中使用
        }
    }
    private String generateDeviceId() {
        // String concatenation turns a null part into the text 'null', so the hash input is still
        // a string when a value could not be read.
        return Md5Util.md5(imei + macAddress + androidId);
    }

    /**
     * 读取设备IMEI
     */
    private String readImei() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    /**
     * 读取mac地址
     */
    private String readMacAddress() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getConnectionInfo can return null, in which case the empty string goes into the hash.
        if(wifiInfo != null){
            return wifiInfo.getMacAddress();
        }
        return "";
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
