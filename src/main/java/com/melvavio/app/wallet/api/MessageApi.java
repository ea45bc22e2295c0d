package com.melvavio.app.wallet.api;

import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.GetMessageEResponse;
import com.melvavio.app.wallet.bean.response.GetMessagesEResponse;
import com.melvavio.app.wallet.bean.response.GetUnreadMessageCountEResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 消息管理API.
 */
public interface MessageApi {

    /**
     * 获取消息列表.
     *
     * @param size  消息列表大小
     * @param start 消息起始位置
     */
    @GET("/wallet/message")
    Call<GetMessagesEResponse> getMessages(@Query("size") int size,
                                           @Query("start") int start);

    /**
     * 获取特定消息详情.
     *
     * @param id 消息id
     */
    @GET("/wallet/message/{id}")
    Call<GetMessageEResponse> getMessage(@Path("id") int id);

    /**
     * 获取未读消息数量.
     */
    @GET("/wallet/message/unreadCount")
    Call<GetUnreadMessageCountEResponse> getUnreadCount();

    /**
     * 更新消息状态
     *
     * @param id 消息id
     */
    @PUT("/wallet/message/{id}")
    Call<EResponse> markMessageRead(@Path("id") int id);

}
