package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.bean.response.GetHotRecommendInfoResponse;
import com.melvavio.app.wallet.bean.response.GetMoreInfoResponse;
import com.melvavio.app.wallet.bean.response.GetMyPropertyResponse;
import com.melvavio.app.wallet.bean.response.GetWalletDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 首页相关接口.
 */
public interface HomeApi {

    /**
     * 获取首页数据
     */
    @GET("/common/indexPageBiz/getIndexDataV3")
    Call<GetWalletDataResponse> getWalletData();

    /**
     * 获取推荐产品
     */
    @GET("/common/xoaRecommendBiz/getRecommendInfoV3")
    Call<GetHotRecommendInfoResponse> getHotRecommendInfo();

    /**
     * 获取我的资产数据
     */
    @GET("/common/xoaQianBaoBiz/getMyAssetsData")
    Call<GetMyPropertyResponse> getMyProperty();

    /**
     * 获取更多区域
     */
    @GET("/common/xoaMoreBiz/getMoreInfoV3")
    Call<GetMoreInfoResponse> getMoreInfo();

}
