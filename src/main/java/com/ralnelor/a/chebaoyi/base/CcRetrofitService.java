/*
 * Declares the HTTP API the app calls as Retrofit methods. Each annotation gives the verb and a
 * path relative to the base URL: @Path values fill the braces, @Query values become URL parameters
 * and @Body objects form the request body. Every method returns an RxJava Observable of the
 * CcBaseResponse envelope around a typed payload, or Object where the payload is left untyped. The
 * Retrofit instance therefore needs an RxJava 2 call adapter. Retrofit leaves out any @Query
 * parameter passed as null, which is how the boxed Boolean and String filters of getCustomers can
 * be skipped.
 */
package com.ralnelor.a.chebaoyi.base;

import androidx.databinding.ObservableArrayList;

import com.ralnelor.a.chebaoyi.entity.AutoInfoEntity;
import com.ralnelor.a.chebaoyi.entity.BaseListDataEntity;
import com.ralnelor.a.chebaoyi.entity.CaptchaImageEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity;
import com.ralnelor.a.chebaoyi.entity.DefaultPoint;
import com.ralnelor.a.chebaoyi.entity.ListOrderEntity;
import com.ralnelor.a.chebaoyi.entity.LoginEntity;
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.entity.TeamStatisticsEntity;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.AnXinBank;
import com.ralnelor.a.chebaoyi.model.CancelReason;
import com.ralnelor.a.chebaoyi.model.FollowUp;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.model.WalletDetailBean;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 标题：网络请求服务接口类
 */

public interface CcRetrofitService {

    /**
     * 短信验证码获取
     */
    @POST("sms/common")
    Observable<CcBaseResponse<Object>> toSend(@Body JSONObject j);

    /**
     * 检查短信验证码
     */
    @GET("agent/login")
    Observable<CcBaseResponse<UserDetailEntity>> doLogin(@Query("mobile") String mobile,
                                                         @Query("validationCode") String validationCode,
                                                         @Query("loginType") String loginType);

    /**
     * 获取用户详细信息
     */
    @GET("users/detail")
    Observable<CcBaseResponse<UserDetailEntity>> getUserInfo();

    /**
     * 短信验证码获取
     */
    @GET("sms/validation")
    Observable<CcBaseResponse<LoginEntity>> getValidationCode(@Query("mobile") String mobile, @Query("action") String action);


    /**
     * 首页客户list
     */
    @POST("customer/infos")
    Observable<CcBaseResponse<BaseListDataEntity<CustomerInfoEntity>>> getCustomers(@Query("size") int size,
                                                          @Query("page") int page,
                                                          @Query("keyword") String keyword,
                                                          @Query("canBeRenewed") Boolean canBeRenewed,
                                                          @Query("billing") Boolean billing,
                                                          @Query("expireBeginDate") String expireBeginDate,
                                                          @Query("expireEndDate") String expireEndDate,
                                                          @Query("insuranceCompany") String insuranceCompany,
                                                          @Query("autoArea") String autoArea,
                                                          @Query("existMobile") Boolean existMobile
    );

    /**
     * 点击客户列表的item获取路由信息
     */
    @GET("customer/info")
    Observable<CcBaseResponse<ResultEntity>> checkInfo(@Query("licensePlateNo") String licensePlateNo);

    /**
     * 获取客户订单
     */
    @GET("customer/{id}/order")
    Observable<CcBaseResponse<ArrayList<CustomerOrderEntity>>> getCustomerOrder(@Path("id") String id);

    /**
     * 删除客户
     */
    @DELETE("customer/info/{id}")
    Observable<CcBaseResponse<ResultEntity>> deleteCustomer(@Path("id") String id);

    /**
     * 更新（完善）客户信息
     */
    @PUT("customer/info")
    Observable<CcBaseResponse<CustomerInfoEntity>> putCustomInfo(@Body JSONObject jsonObject);

    /**
     * 获取订单信息
     */
    @GET("orders")
    Observable<CcBaseResponse<BaseListDataEntity<ListOrderEntity>>> getOrderList(@Query("status") String status,
                                                                                 @Query("page") String page,
                                                                                 @Query("size") String size);

    /**
     * 获取订单信息（进行中）
     */
    @GET("orders/{orderNo}/manually/status")
    Observable<CcBaseResponse<ListOrderEntity>> getInsureStatus(@Path("orderNo") String orderNo);

    /**
     * 获取订单信息（已预出单）
     */
    @GET("orders/{orderNo}/faceScanConfirm")
    Observable<CcBaseResponse<ListOrderEntity>> getFaceScanConfirm(@Path("orderNo") String orderNo);

    /**
     * 获取保单信息
     */
    @GET("bills")
    Observable<CcBaseResponse<BaseListDataEntity<Policy>>> getPolicyList(@Query("page") String page,
                                                                          @Query("size") String size);

    //获取发票信息
    @GET("orders/{orderNo}/invoices")
    Observable<CcBaseResponse<Object>> getInvoices(@Path("orderNo") String orderNo,
                                                   @Query("type") String type);


    /**
     * 获取保单（搜索）
     */
    @GET("bills/{orderNo}")
    Observable<CcBaseResponse<Policy>> getPolicy(@Path("orderNo") String orderNo);

    /**
     * 我的-地址列表（分页）
     */
    @GET("users/address")
    Observable<CcBaseResponse<Object>> getAddress(@Query("page") String page,
                                                  @Query("size") String size);

    /**
     * 地址列表（分页）
     */
    @GET("users/address")
    Observable<CcBaseResponse<Object>> getAddressList(@Query("page") String page,
                                                      @Query("size") String size);

    /**
     * 后四位查询信息
     */
    @GET("autos/license")
    Observable<CcBaseResponse<AutoInfoEntity>> getAutoInfo(@Query("licensePlateNo") String licensePlateNo,
                                                           @Query("insuranceAreaId") String insuranceAreaId);

    /**
     * 获取取消原因
     */
    @GET("dictionary/cancelreasons")
    Observable<CcBaseResponse<ArrayList<CancelReason>>> getCancelReason();

    /**
     * 取消订单
     */
    @DELETE("orders/{orderNo}")
    Observable<CcBaseResponse<Object>> cancel(@Path("orderNo") String orderNo,
                                              @Query("reasonId") String reasonId);

    /**
     * 订单详情
     */
    @GET("orders/{orderNo}")
    Observable<CcBaseResponse<Object>> getDetail(@Path("orderNo") String orderNo);

    /**
     * 我的团队信息查询
     */
    @GET("agent/team/info")
    Observable<CcBaseResponse<TeamInfoBean>> getTeamInfo();

    /**
     * 团队管理——团队成员
     */
    @GET("agent/team/detail/{agentId}")
    Observable<CcBaseResponse<MyGroupDetailEntity>> getTeamDetail(@Path("agentId") String agentId,
                                                                  @Query("type") String type,
                                                                  @Query("page") String page,
                                                                  @Query("size") String size,
                                                                  @Query("keyword") String keyword,
                                                                  @Query("filter") String filter,
                                                                  @Query("sort") String sort);

    /**
     * 团队管理——团队统计
     */
    @GET("agent/team/statistics")
    Observable<CcBaseResponse<TeamStatisticsEntity>> getTeamStatistics(@Query("page") String page,
                                                                       @Query("size") String size,
                                                                       @Query("keyword") String keyword,
                                                                       @Query("filter") String filter,
                                                                       @Query("sort") String sort);

    /**
     * 我的团队查询团队成员信息
     */
    @GET("agent/team/list")
    Observable<CcBaseResponse<Object>> getTeamMembers(@Query("condition") String condition);

    /**
     * 地址数据
     */
    @GET("areas")
    Observable<CcBaseResponse<Object>> getAddressData(@Query("versionMillis") String versionMillis);

    /**
     * 开通城市信息
     */
    @GET("areas/group")
    Observable<CcBaseResponse<Object>> setLocation(@Query("versionMillis") String versionMillis);

    /**
     * 地址保存接口
     */
    @PUT("users/address")
    Observable<CcBaseResponse<Object>> saveAddress(@Body JSONObject jsonObject);

    /**
     * 图片校验
     */
    @GET("captchaimages/validation")
    Observable<CcBaseResponse<ResultEntity>> checkImageCode(@Query("imageCode") String imageCode);

    /**
     * 删除地址
     */
    @DELETE("users/address/{id}")
    Observable<CcBaseResponse<Object>> deleteAddress(@Path("id") String id);

    /**
     * 获取开通城市
     */
    @GET("companies/{id}/areas")
    Observable<CcBaseResponse<List<OpenArea>>> getId(@Path("id") String id);

    /**
     * 保险公司信息
     */
    @GET("companies")
    Observable<CcBaseResponse<ArrayList<InsuranceCompany>>> getInsCompany(@Query("area") int area);

    /**
     * 获取最新版本检查一次
     */
    @GET("autos/dictionaries")
    Observable<CcBaseResponse<Object>> getDictionaries();

    /**
     * 抵用券商品使用说明
     */
    @GET("agent/gifts")
    Observable<CcBaseResponse<Object>> getCoupons(@Query("page") int page,
                                                  @Query("quoteRecordKey") String quoteRecordKey,
                                                  @Query("quoteRecordId") String quoteRecordId);

    /**
     * 开启从新核保
     */
    @GET("orders/{orderNo}/reinsure/info")
    Observable<CcBaseResponse<Object>> getReInsureInfo(@Path("orderNo") String orderNo);

    /**
     * 检测邀请码
     */
    @POST("agent/inviteCode")
    Observable<CcBaseResponse<ResultEntity>> checkInviteCode(@Body JSONObject jsonObject);

    /**
     * 登录信息
     */
    @POST("agent/register")
    Observable<CcBaseResponse<UserDetailEntity>> putInfo(@Body JSONObject jsonObject);

    /**
     * 获取图片（P）
     */
    @GET("images")
    Observable<CcBaseResponse<Object>> getAgentUploadImages(@Query("businessType") int businessType);

    /**
     * 引导页完成接口
     */
    @POST("module/guide/finish/{feature}")
    Observable<CcBaseResponse<ResultEntity>> putGuideInfo(@Path("feature") String feature);

    /**
     * 获取跟进信息
     */
    @GET("customer/followRecords")
    Observable<CcBaseResponse<List<FollowUp>>> getFollowUp(@Query("customerId") String customerId);

    /**
     * 获取图片验证码
     */
    @GET("captchaimages")
    Observable<CcBaseResponse<CaptchaImageEntity>> getImage();

    /**
     * Posts the JSON body to the follow-up record endpoint and returns a ResultEntity. This path
     * sits under captchaimages and is spelled fllowRecords, while getFollowUp reads records from
     * customer/followRecords. Retrofit sends each path exactly as written, so both strings have to
     * keep matching what the server exposes.
     */
    @POST("captchaimages/fllowRecords")
    Observable<CcBaseResponse<ResultEntity>> submitFollowUp(@Body JSONObject jsonObject);

    /**
     * Deletes one follow-up record under the same captchaimages/fllowRecords prefix as
     * submitFollowUp. recordId is URL-encoded into the path, and Retrofit throws an
     * IllegalArgumentException for a null path value instead of sending the request.
     */
    @DELETE("captchaimages/fllowRecords/{recordId}")
    Observable<CcBaseResponse<ResultEntity>> deleteFollowUp(@Path("recordId") String recordId);

    /**
     * 设置保费比例
     */
    @POST("agent/rebate/config")
    Observable<CcBaseResponse<String>> setRatio(@Body JSONObject jsonObject);

    /**
     * 获取保费比例
     */
    @GET("agent/rebate")
    Observable<CcBaseResponse<List<SettingRebateCompanyBean>>> getRebate(@Query("page") String page,
                                                                         @Query("size") String size,
                                                                         @Query("areaId") String areaId,
                                                                         @Query("agentId") String agentId);

    /**
     * 设置单个保险公司的保费比例
     */
    @PUT("agent/rebate")
    Observable<CcBaseResponse<String>> setRebate(@Body JSONObject jsonObject);

    /**
     * @param buildFromLicenseNo 生成订单
     */
    @PUT("quotes/{quoteId}/order")
    Observable<CcBaseResponse<Object>> doNewOrder(@Path("quoteId") String quoteId,
                                                  @Body JSONObject buildFromLicenseNo);

    /**
     * 查询银行卡
     */
    @GET("banks")
    Observable<CcBaseResponse<ObservableArrayList<AnXinBank>>> getBankInfo();

    /**
     * 获取支付渠道
     */
    @GET("payments/channels")
    Observable<CcBaseResponse<Object>> getPayChannels(@Query("orderNo") String orderNo);

    /**
     * Has no path or query values, so everything the server receives comes from the JSON object.
     * getPayChannels and the two share methods instead take orderNo as a query parameter. The
     * reply payload is left untyped as Object inside CcBaseResponse.
     */
    @POST("payments/status/paid")
    Observable<CcBaseResponse<Object>> putOrderInfo(@Body JSONObject jsonObject);

    /**
     * 获取车牌归属地
     */
    @GET("companies/channel")
    Observable<CcBaseResponse<Object>> getChannelCompany(@Query("companyName") String companyName);

    /**
     * Returns the saved bank cards as a list of WalletBankCard. Cards are added with POST
     * banks/cards in addBankInfo and removed with DELETE banks/cards/{id} in deleteBankCard. This
     * list is separate from getBankInfo, which reads GET banks into an ObservableArrayList of
     * AnXinBank.
     */
    @GET("banks/queryCards")
    Observable<CcBaseResponse<List<WalletBankCard>>> getBankList();

    //我的钱包 账户信息
    @GET("wallet")
    Observable<CcBaseResponse<WalletBean>> getWallet();

    //我的钱包记录
    @GET("wallet/trades")
    Observable<CcBaseResponse<BaseListDataEntity<WalletRecordBean>>> getWalletRecord(@Query("status") String status,
                                                                                     @Query("page") String page,
                                                                                     @Query("size") String size);

    //我的钱包记录详情
    @GET("wallet/trades/detail")
    Observable<CcBaseResponse<WalletDetailBean>> getWalletTradesDetail(@Query("tradeId") int tradeId,
                                                                       @Query("tradeType") int tradeType);

    //我的钱包 提现
    @POST("wallet/withdraw")
    Observable<CcBaseResponse<Object>> doWithdraw(@Body JSONObject j);

    //我的钱包 添加银行卡
    @POST("banks/cards")
    Observable<CcBaseResponse<Object>> addBankInfo(@Body JSONObject j);

    //我的钱包 删除银行卡
    @DELETE("banks/cards/{id}")
    Observable<CcBaseResponse<Object>> deleteBankCard(@Path("id") String id);

    //我的钱包 获取验证码
    @POST("wallet/smsCode")
    Observable<CcBaseResponse<Object>> getWalletSms(@Body JSONObject j);

    //我的钱包 校验支付密码
    @POST("wallet/paymentPwd")
    Observable<CcBaseResponse<Object>> checkPayPsd(@Body JSONObject j);

    //获取支付分享信息
    @GET("payments/share")
    Observable<CcBaseResponse<PayShareEntity>> getSharePayInfo(@Query("orderNo") String orderNo);

    //获取订单提交支付分享信息
    @GET("orders/share")
    Observable<CcBaseResponse<PayShareEntity>> getShareOrderInfo(@Query("orderNo") String orderNo);

    //重新出单
    @PUT("quotes/{orderNo}/order")
    Observable<CcBaseResponse<Object>> doReInsure(@Path("orderNo") String orderNo,
                                                  @Body JSONObject buildFromLicenseNo);

    //设置返点
    @POST("agent/defaultRebate")
    Observable<CcBaseResponse<String>> setDefaultPoint(@Body JSONObject j);

    //查询返点
    @GET("agent/defaultRebate")
    Observable<CcBaseResponse<DefaultPoint>> queryDefaultPoint();
}
