/*
 * Declares JSON endpoints as Retrofit calls relative to the base URL that RetrofitUtils builds.
 * Every response arrives as a JSONObject and every @Body is a JSONObject, both converted by
 * JsonConverterUtils. Paths have no leading slash, so they resolve under the base path, not at the
 * host root.
 */
package com.ralnelor.a.chebaoyi.util;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口（JSONObject 请求体与应答），见 RetrofitUtils.getRetrofitService()/getCashRetrofitService()
 */
public interface RetrofitService {

    @GET("users/detail")
    Call<JSONObject> getUserInfo();

    @GET("autos/dictionaries")
    Call<JSONObject> getDictionaries();

    @GET("orders/{orderNo}/invoices")
    Call<JSONObject> getInvoices(@Path("orderNo") String orderNo, @Query("type") String type);

    @GET("payments/share")
    Call<JSONObject> getSharePayInfo(@Query("orderNo") String orderNo);

    /**
     * Retrofit leaves a query parameter out when its value is null, so either key may be omitted.
     */
    @GET("agent/gifts")
    Call<JSONObject> getCoupon(@Query("page") int page, @Query("quoteRecordKey") String quoteRecordKey,
                               @Query("quoteRecordId") String quoteRecordId);

    @GET("insurances/default")
    Call<JSONObject> getDefaultInsPackage();

    @GET("insurances")
    Call<JSONObject> getInsInfo();

    @GET("companies/{companyId}")
    Call<JSONObject> getCompanyInfo(@Path("companyId") String companyId, @Query("areaId") String areaId);

    @GET("messages")
    Call<JSONObject> getMessageForPage(@Query("page") int page);

    /**
     * An int id is written into the path as decimal text; id 42 gives messages/42/read.
     */
    @PUT("messages/{id}/read")
    Call<JSONObject> makeMessageRead(@Path("id") int id);

    @DELETE("messages/{id}")
    Call<JSONObject> deletePushMessage(@Path("id") int id);

    @GET("orders/{orderNo}/identity/code")
    Call<JSONObject> getIdentityValidateCode(@Path("orderNo") String orderNo);

    /**
     * The order number fills the path, and the code object is sent as the UTF-8 JSON body.
     */
    @POST("orders/{orderNo}/identity/code")
    Call<JSONObject> postIdentityValidateCode(@Path("orderNo") String orderNo, @Body JSONObject code);

    /** 推送设备信息 */
    @POST("devices")
    Call<JSONObject> putInfo(@Body JSONObject device);

    /** 推送 ID 与代理人编号绑定 */
    @POST("push/agent")
    Call<JSONObject> putCBYInfo(@Body JSONObject binding);
}
