/*
 * Declares the Retrofit service for login and related account calls; each method posts a
 * form-encoded body to a root-relative path and returns an unexecuted Call. Login by verify code
 * or by password takes the mobile number plus a value sent as field "ss", and both return
 * LoginEResponse. Sending a code, logging out with a token and reporting a share result return the
 * plain EResponse.
 */
package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.LoginEResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("/login/verifyCode")
    Call<EResponse> sendVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/login/doLogin")
    Call<LoginEResponse> loginByVerifyCode(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode, @Field("ss") String softSign);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/login/pwdLogin")
    Call<LoginEResponse> loginByPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("ss") String softSign);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("/login/logout")
    Call<EResponse> logout(@Field("t") String token);

    /**
     * 分享回调
     *
     * @param type    分享类型
     * @param title   分享标题
     * @param content 分享内容
     * @param url     分享链接
     */
    @FormUrlEncoded
    @POST("/common/xoaShareBiz/callback")
    Call<EResponse> shareCallback(@Field("type") String type, @Field("title") String title,
                                  @Field("content") String content, @Field("url") String url);

}
