/*
 * Rewrites each outgoing OkHttp request so its URL carries device_id, appVersion and deviceType
 * query parameters, then passes it down the chain. The device id comes from a DeviceInfo that is
 * built once from the application instance when the interceptor is created. Every call also logs
 * which thread the interceptor runs on.
 */
package com.melvavio.app.wallet.interceptor;

import android.os.Looper;

import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.util.DeviceInfo;
import com.melvavio.app.wallet.util.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request interceptor that append the `device_id` & 'appVersion` & 'deviceType' parameter to http request url
 */
public class DeviceParamInterceptor implements Interceptor {

    private static final String TAG = DeviceParamInterceptor.class.getSimpleName();

    private DeviceInfo deviceInfo;

    public DeviceParamInterceptor() {
        this.deviceInfo = new DeviceInfo(EBYApplication.getInstance());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.logLongInfo(TAG, "intercept() thread [name=" + Thread.currentThread().getName() + "], [id=" +
                Thread.currentThread().getId() + "],[ main thread =" + Looper.getMainLooper().getThread() +
                "]  current thread is main thread? " + (Looper.getMainLooper().getThread() == Thread.currentThread() ? "yes" : "no"));
        String deviceId = deviceInfo.getDeviceId();
        // A missing id is sent as an empty device_id value instead of leaving the parameter out.
        if (deviceId == null) {
            deviceId = "";
        }
        Request originalRequest = chain.request();
        // setQueryParameter replaces any existing values of the same name, so a device_id the
        // caller supplied is overwritten rather than duplicated.
        HttpUrl url = originalRequest.url().newBuilder()
                .setQueryParameter("device_id", deviceId)
                .setQueryParameter("appVersion", "3.1.0")
                .setQueryParameter("deviceType", "android")
                .build();
        return chain.proceed(originalRequest.newBuilder().url(url).build());
    }
}
