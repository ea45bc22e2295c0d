package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.bean.response.GetCurrentProductResponse;
import com.melvavio.app.wallet.bean.response.GetDepositProductDetailResponse;
import com.melvavio.app.wallet.bean.response.GetDepositProductListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 存钱相关接口.
 */
public interface DepositProductApi {

    /**
     * 获取活期产品数据
     */
    @GET("/common/xoaMakeMoneyBiz/getCurrentInfoV3")
    Call<GetCurrentProductResponse> getCurrentProduct();

    /**
     * 获取定期数据列表
     */
    @GET("/common/xoaMakeMoneyBiz/getRegularListDataV3")
    Call<GetDepositProductListResponse> getDepositProductList(@Query("lastId") int lastId, @Query("limit") int limit);

    /**
     * 获取定期产品信息.
     *
     * @param productId 产品ID
     */
    @GET("/common/xoaMakeMoneyBiz/getRegularInfoData")
    Call<GetDepositProductDetailResponse> getDepositProductDetail(@Query("productId") int productId);

}
