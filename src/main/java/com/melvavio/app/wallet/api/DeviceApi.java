package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetUpdateEResponse;
import com.melvavio.app.wallet.bean.response.UploadFileResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 设备相关接口
 */
public interface DeviceApi {

    /**
     * 上报通道号
     */
    @FormUrlEncoded
    @POST("/wallet/device")
    Call<EResponse> registerChannel(@Field("channelId") String channelId);

    /**
     * 上报设备信息
     */
    @FormUrlEncoded
    @POST("/wallet/device/activate")
    Call<EResponse> activateDevice(@Field("appId") String appId, @Field("deviceType") String deviceType,
                                   @Field("plateformType") String plateformType, @Field("deviceId") String deviceId,
                                   @Field("mac") String mac, @Field("uuid") String uuid, @Field("imei") String imei,
                                   @Field("version") String version);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/uploadFile")
    Call<UploadFileResponse> uploadFile(@Part MultipartBody.Part file);

    /**
     * 检测是否有新版本
     */
    @GET("/wallet/device/checkUpdate?platformType=android")
    Call<GetUpdateEResponse> checkUpdate(@Query("versionString") String versionString);

}
