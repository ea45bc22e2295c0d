/*
 * Builds one shared OkHttp client and Retrofit instance when the class loads, and exposes typed
 * service proxies for the home, deposit, message, device and auth endpoints as static fields.
 * Every request has 30-second connect, read and write timeouts and passes through the network,
 * token and device-parameter interceptors. The helper methods send device reports asynchronously
 * and hand the results to package-private callbacks.
 */
package com.melvavio.app.wallet.api;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.wallet.interceptor.DeviceParamInterceptor;
import com.melvavio.app.wallet.interceptor.NetworkInterceptor;
import com.melvavio.app.wallet.interceptor.TokenInterceptor;
import com.melvavio.app.wallet.app.AppInfo;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.response.UploadFileResponse;
import com.melvavio.app.wallet.util.DeviceInfo;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Interceptors run in the order they are added, so NetworkInterceptor sees each request before
     * TokenInterceptor and DeviceParamInterceptor.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new NetworkInterceptor())
            .addInterceptor(new TokenInterceptor())
            .addInterceptor(new DeviceParamInterceptor())
            .build();

    /**
     * Endpoint paths begin with "/", so Retrofit resolves them against the host root of this base
     * URL. The system property "wallet.api.url" points it at another server.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("wallet.api.url", "https://wapi.wallet.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    /**
     * Static initializers run in textual order, so these proxies rely on retrofit being assigned
     * above them; moving them earlier would make them read null.
     */
    public static HomeApi homeApi = retrofit.create(HomeApi.class);

    public static DepositProductApi depositApi = retrofit.create(DepositProductApi.class);

    public static MessageApi messageApi = retrofit.create(MessageApi.class);

    public static DeviceApi deviceApi = retrofit.create(DeviceApi.class);

    public static AuthApi authApi = retrofit.create(AuthApi.class);

    public static Call<UploadFileResponse> uploadFile(String filePath) {
        RequestBody filePart = RequestBody.create(null, new File(filePath));

        // The whole path given, not only the file name, is sent as the part's filename under the
        // form field "file".
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", filePath, filePart);

        return deviceApi.uploadFile(multipartBody);
    }

    /**
     * Uses the registration id cached in preferences, and only when none is stored fetches it from
     * JPush and caches it, then posts it in the background.
     */
    public static void reportJpushId() {
        String prevRegistrationId = PreferenceHelper.getString("jpush_registration_id");
        String curRegistrationId = prevRegistrationId;
        if (StringUtil.isEmpty(prevRegistrationId)) {
            curRegistrationId = JPushInterface.getRegistrationID(EBYApplication.getInstance());
            PreferenceHelper.putString("jpush_registration_id", curRegistrationId);
        }
        deviceApi.registerChannel(curRegistrationId).enqueue(new DeviceRegisterCallback());
    }

    /**
     * 上传设备信息.
     */
    public static void reportDevice() {
        // Sends a fixed app id "1", device type "android" and version "3.1.0"; the user agent
        // fills the plateformType field and the Android id fills uuid.
        DeviceInfo deviceInfo = EBYApplication.getInstance().getDeviceInfo();
        deviceApi.activateDevice(
                "1",
                "android",
                AppInfo.userAgent,
                deviceInfo.getDeviceId(),
                deviceInfo.getMacAddress(),
                deviceInfo.getAndroidId(),
                deviceInfo.getImei(),
                "3.1.0").enqueue(new DeviceActivateCallback());
    }
    
}
