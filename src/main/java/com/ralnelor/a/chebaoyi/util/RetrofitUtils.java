/*
 * Builds the app's HTTP stack. One lazily made OkHttp client has a persistent cookie jar,
 * 30/30/60-second connect/read/write timeouts and a User-Agent header taken from saved
 * preferences, and a second client derived from it adds a 10 MB disk cache. getRetrofitService and
 * getCashRetrofitService wrap these clients in a Retrofit with the JSONObject converter. A
 * progress-reporting request body and callback serve multipart uploads, and the nested interfaces
 * declare further endpoints. Because the cache client is derived from the generic one, both use
 * the same cookie jar, so a session cookie received through one is sent by the other.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralnelor.a.chebaoyi.model.UpdateInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 网络请求：OkHttp 客户端、Retrofit 接口
 * <p>
 * Both clients share one cookie jar that keeps the session cookie the server sets at login in
 * the "cookies" preferences, so later calls (and later launches) go out as the same agent.
 */
public final class RetrofitUtils {
    /**
     * Passed through ServerUrl.of for every Retrofit instance; its trailing slash lets slash-less
     * endpoint paths resolve under api/.
     */
    private static final String BASE_URL = "https://m.backend.example/cby/api/";
    /**
     * One jar lives for the whole process, and getCacheClient inherits it through newBuilder, so
     * cookie state is never split between the clients.
     */
    private static final CookieJar COOKIE_JAR = new PersistentCookieJar();
    /**
     * Created on first use and then reused, and read or written only inside the synchronized
     * getters.
     */
    private static OkHttpClient genericClient;
    private static OkHttpClient cacheClient;
    /**
     * The application the cache client was built for, compared by identity so that a different or
     * null application triggers a rebuild.
     */
    private static Context cacheApplication;

    private RetrofitUtils() {
    }

    /**
     * Synchronized so that concurrent first calls build a single client and every later call
     * returns that same instance.
     */
    public static synchronized OkHttpClient genericClient() {
        if (genericClient == null) {
            genericClient = new OkHttpClient.Builder()
                    .cookieJar(COOKIE_JAR)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The agent string the web view reports (stored under "UserAgent") also
                        // names this device to the server.
                        String agent = ContextUtils.getApplication() == null ? null
                                : SPUtils.getInstance("userCheChe").getString("UserAgent");
                        // The stored agent is read on each request, so a User-Agent saved after
                        // the client was built applies without rebuilding it.
                        Request request = chain.request();
                        // With no application context, or with the key missing (SPUtils returns ""
                        // by default), the request keeps OkHttp's own User-Agent.
                        if (!TextUtils.isEmpty(agent)) {
                            request = request.newBuilder().header("User-Agent", agent).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return genericClient;
    }

    /** The same client with an HTTP cache in the running app's cache folder. */
    public static synchronized OkHttpClient getCacheClient() {
        Context context = ContextUtils.getApplication();
        // The client is rebuilt when the application object differs from the last one, for example
        // when the first call came before an application existed, so a cache-less client can later
        // gain its cache.
        if (cacheClient == null || context != cacheApplication) {
            cacheApplication = context;
            // newBuilder shares the generic client's connection pool, dispatcher, cookie jar,
            // timeouts and interceptor, and only the cache is added.
            OkHttpClient.Builder builder = genericClient().newBuilder();
            if (context != null) {
                // 10 * 1024 * 1024 = 10,485,760 bytes under cacheDir/http; without a context the
                // client is built with no cache.
                builder.cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024));
            }
            cacheClient = builder.build();
        }
        return cacheClient;
    }

    /**
     * Builds a new Retrofit and service proxy on each call over the shared client, so connections
     * and cookies are shared while service objects are not.
     */
    public static RetrofitService getRetrofitService() {
        return create(genericClient());
    }

    /**
     * Same service over the caching client; OkHttp stores and reuses responses only as the
     * server's cache headers allow.
     */
    public static RetrofitService getCashRetrofitService() {
        return create(getCacheClient());
    }

    /**
     * Only the JSONObject converter is registered, so services created here can declare JSONObject
     * or the types Retrofit converts itself, such as ResponseBody.
     */
    private static RetrofitService create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(ServerUrl.of(BASE_URL))
                .client(client)
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * Keeps cookies by domain, path and name, in the "cookies" preferences of the running
     * application (read again when the application changes), in memory only without one.
     */
    private static final class PersistentCookieJar implements CookieJar {
        /**
         * Map key is domain + path + "|" + name; domain d, path / and name sid give "d/|sid", and
         * a later cookie with the same key replaces the earlier one.
         */
        private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();
        /**
         * Holds the preferences of the application recorded in the next field; preferences()
         * replaces both together.
         */
        private SharedPreferences preferences;
        private Context application;

        /**
         * Reloads the map whenever ContextUtils.getApplication() returns a different object than
         * last time, including the first call and a change to or from null. Otherwise it returns
         * the cached preferences untouched, and it runs under the jar's lock together with the
         * save and load methods.
         */
        private synchronized SharedPreferences preferences() {
            Context current = ContextUtils.getApplication();
            if (current != application) {
                application = current;
                // The map is cleared first so that it holds only what the new application's file
                // contains.
                cookies.clear();
                preferences = current == null ? null : current.getSharedPreferences("cookies", Context.MODE_PRIVATE);
                if (preferences != null) {
                    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                        String[] saved = String.valueOf(entry.getValue()).split("\n", 2);
                        // An entry without a newline, with an unparsable URL, or with an
                        // unparsable cookie is skipped, and the load goes on.
                        HttpUrl url = saved.length == 2 ? HttpUrl.parse(saved[0]) : null;
                        // Cookie.parse needs an origin URL to check the cookie's domain against,
                        // which is why saveFromResponse stores the origin with each cookie.
                        Cookie cookie = url == null ? null : Cookie.parse(url, saved[1]);
                        if (cookie != null) {
                            cookies.put(entry.getKey(), cookie);
                        }
                    }
                }
            }
            return preferences;
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            // Syncing with the current application first makes sure the map being changed belongs
            // to the file being written.
            SharedPreferences sp = preferences();
            SharedPreferences.Editor editor = sp == null ? null : sp.edit();
            for (Cookie cookie : list) {
                String key = cookie.domain() + cookie.path() + "|" + cookie.name();
                // A cookie already past its expiry, which is how a server deletes one, removes the
                // stored entry; it is not kept.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    cookies.remove(key);
                    if (editor != null) editor.remove(key);
                } else {
                    cookies.put(key, cookie);
                    // Only the scheme and host of the response URL are stored, which is enough for
                    // Cookie.parse to accept the cookie's domain when it is reloaded.
                    if (editor != null) editor.putString(key, url.scheme() + "://" + url.host() + "/\n" + cookie);
                }
            }
            // apply writes to disk asynchronously; the in-memory map is already current for the
            // next request.
            if (editor != null) editor.apply();
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            // Called only for its side effect of syncing the map with the current application.
            preferences();
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : cookies.values()) {
                // Expired cookies are filtered out at read time, and matches checks domain, path
                // and the secure flag against the request URL.
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }

    /** 上传回调：结果与进度 */
    public abstract static class UpLoadCallback<T> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Every HTTP response, error statuses included, reaches onSuccess; only transport or
            // conversion failures reach Retrofit's onFailure, which subclasses still implement.
            onSuccess(call, response);
        }

        public abstract void onSuccess(Call<T> call, Response<T> response);

        /** Bytes written so far of the part being sent; called off the main thread. */
        public abstract void onLoading(long total, long current);
    }

    /** 带上传进度的请求体 */
    public static class FileRequestBody<T> extends RequestBody {
        /**
         * The wrapped body supplies the bytes, type and length, and this class only counts what
         * passes through.
         */
        private final RequestBody requestBody;
        private final UpLoadCallback<T> callback;

        /**
         * callback may be null, and the body then writes without reporting.
         */
        public FileRequestBody(RequestBody requestBody, UpLoadCallback<T> callback) {
            this.requestBody = requestBody;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is the wrapped body's contentLength, which a RequestBody reports as -1 when
            // unknown, so progress then has no known end.
            final long total = contentLength();
            // Counting happens in a ForwardingSink below an extra buffer, so onLoading fires for
            // each chunk the buffer pushes down, not for each write the wrapped body makes.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                // Starts at zero for each writeTo call, so a body written again, as on a retry,
                // reports from zero again.
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // For instance, a 200,000-byte part pushed down in 8,192-byte segments reports
                    // 8192, 16384 and so on up to 200000, each against a total of 200000.
                    written += byteCount;
                    if (callback != null) callback.onLoading(total, written);
                }
            });
            requestBody.writeTo(counting);
            // Without this flush the last partial chunk would stay in the buffer, would not reach
            // sink, and the final progress would fall short of total.
            counting.flush();
        }
    }

    // ---- 接口 ----

    public interface MainUpdate {
        /**
         * Declares UpdateInfo as its result, so the Retrofit that serves it needs a converter for
         * that type; JsonConverterUtils returns none for it.
         */
        @GET("app/version")
        Call<UpdateInfo> Update(@Query("version") String version, @Query("platform") String platform);
    }

    public interface UserLogout {
        /**
         * Call<Object> needs a converter that accepts Object; the JSONObject factory declines it
         * because its check is by exact class.
         */
        @POST("users/logout")
        Call<Object> logout();
    }

    public interface hasLoginIn {
        @GET("users/login")
        Call<JSONObject> getInfo();
    }

    public interface EditUserInfo {
        @PUT("users/detail")
        Call<JSONObject> putInfo(@Body JSONObject jsonObject);
    }

    public interface GetEthnic {
        @GET("dictionary/ethnics")
        Call<JSONObject> getlist();
    }

    public interface GetShopType {
        @GET("dictionary/shoptypes")
        Call<JSONObject> getlist();
    }

    public interface doUpLoadAgentImg {
        @Multipart
        @POST("images")
        Call<JSONObject> getUpLoad(@Query("businessType") String businessType, @PartMap Map<String, RequestBody> files);
    }

    public interface doAgentApprove {
        @POST("agent/approve")
        Call<JSONObject> putInfo();
    }

    public interface getAgentStatus {
        @GET("agent/status")
        Call<JSONObject> getInfo();
    }

    public interface TabTopicInformation {
        /**
         * codes is sent as a single query value, exactly as given.
         */
        @GET("topics")
        Call<JSONObject> Infomations(@Query("codes") String codes);
    }

    public interface TabTopicLocation {
        /**
         * TabTopicLocation and getAreas declare the same request, and either one produces GET
         * areas/group with versionMillis in the query.
         */
        @GET("areas/group")
        Call<JSONObject> setLocation(@Query("versionMillis") String versionMillis);
    }

    public interface getAreas {
        @GET("areas/group")
        Call<JSONObject> setLocation(@Query("versionMillis") String versionMillis);
    }

    public interface getAreasByCompanyId {
        @GET("companies/{id}/areas")
        Call<JSONObject> getId(@Path("id") String id);
    }

    public interface getInsCompany {
        /**
         * area is an int sent as decimal text; 5 gives companies?area=5.
         */
        @GET("companies")
        Call<JSONObject> getList(@Query("area") int area);
    }

    public interface AutosLicense {
        /**
         * newCarFlag is sent as the text "true" or "false", and a null string argument is left out
         * of the query.
         */
        @GET("autos/license")
        Call<JSONObject> getAutosLicense(@Query("licensePlateNo") String licensePlateNo, @Query("owner") String owner,
                                         @Query("insuranceAreaId") String insuranceAreaId, @Query("newCarFlag") boolean newCarFlag);
    }

    public interface Dictionaries {
        @GET("autos/dictionaries")
        Call<JSONObject> getInfo();
    }

    public interface DefaultQuotes {
        /**
         * The quote object is serialized by JsonConverterUtils as a UTF-8 application/json body.
         */
        @POST("quotes")
        Call<JSONObject> getQuote(@Body JSONObject quote);
    }

    public interface saveAutoInfo {
        @POST("quotes/info")
        Call<JSONObject> getInfo(@Body JSONObject quote);
    }

    public interface doQuotesInfo {
        @GET("quotes/{quoteRecordKey}")
        Call<JSONObject> doQuotesInfo(@Path("quoteRecordKey") String quoteRecordKey);
    }

    public interface GetCarModelList {
        @GET("autos/models")
        Call<JSONObject> getlist(@Query("auto") String auto, @Query("areaId") String areaId);
    }

    public interface scanInfo {
        /**
         * One request carries both: the image parts go in the multipart body, and type, areaId and
         * autoFill go in the URL.
         */
        @Multipart
        @POST("autos/license/ocr")
        Call<JSONObject> getScanInfo(@Query("type") String type, @Query("areaId") String areaId,
                                     @Query("autoFill") boolean autoFill, @PartMap Map<String, RequestBody> files);
    }

    public interface defaultAutoInfo {
        @POST("autos/supplement")
        Call<JSONObject> getInfo(@Body JSONObject auto);
    }

    public interface getHistory {
        /**
         * A null keyword is omitted from the query, so the same call lists orders both with and
         * without a search.
         */
        @GET("orders")
        Call<JSONObject> myOrders(@Query("status") String status, @Query("page") String page,
                                  @Query("size") String size, @Query("keyword") String keyword);
    }

    public interface getAutos {
        @GET("autos")
        Call<JSONObject> getDatas(@Query("page") String page, @Query("size") String size);
    }

    public interface deleteAuto {
        /**
         * Retrofit percent-encodes path values, so spaces and non-ASCII characters in the plate
         * number reach the server encoded as UTF-8.
         */
        @DELETE("autos/{licensePlateNo}")
        Call<JSONObject> delete(@Path("licensePlateNo") String licensePlateNo);
    }

    public interface addAuto {
        @POST("autos")
        Call<JSONObject> doOrder(@Body JSONObject auto);
    }

    public interface editAuto {
        @PUT("autos")
        Call<JSONObject> edit(@Body JSONObject auto);
    }

    public interface getQuote {
        @GET("orders/{orderNo}/quote")
        Call<JSONObject> getQuote(@Path("orderNo") String orderNo);
    }

    public interface getMyOrders {
        @GET("orders")
        Call<JSONObject> myOrders(@Query("status") String status, @Query("page") String page, @Query("size") String size);
    }

    public interface getOrderDetail {
        @GET("orders/{orderNo}")
        Call<JSONObject> getDetail(@Path("orderNo") String orderNo);
    }

    public interface getCancleReason {
        @GET("dictionary/cancelreasons")
        Call<JSONObject> getReason();
    }

    public interface cancleOrder {
        /**
         * The reason travels as a query parameter because this DELETE has no body.
         */
        @DELETE("orders/{orderNo}")
        Call<JSONObject> cancle(@Path("orderNo") String orderNo, @Query("reasonId") String reasonId);
    }

    public interface doNewOrder {
        /**
         * doNewOrder and doReInsureOrder put to the same quotes/{...}/order path; the value
         * filling it is named quoteId here and orderNo there.
         */
        @PUT("quotes/{quoteId}/order")
        Call<JSONObject> doOrder(@Path("quoteId") String quoteId, @Body JSONObject order);
    }

    public interface doReInsureOrder {
        @PUT("quotes/{orderNo}/order")
        Call<JSONObject> doReInsure(@Path("orderNo") String orderNo, @Body JSONObject order);
    }

    public interface toConfirmCustomer {
        @POST("customer/confirm")
        Call<JSONObject> toConfirm(@Body JSONObject customer);
    }

    public interface toAnxinUpload {
        @GET("images")
        Call<JSONObject> toLoad(@Query("orderNo") String orderNo);
    }

    public interface doUpLoadImg {
        @Multipart
        @POST("images")
        Call<JSONObject> getUpLoad(@Query("businessType") String businessType, @Query("orderNo") String orderNo,
                                   @PartMap Map<String, RequestBody> files);
    }

    public interface PayChannels {
        @GET("payments/channels")
        Call<JSONObject> getPayChannels(@Query("orderNo") String orderNo);
    }

    public interface PaidOrderInfo {
        @POST("payments/status/paid")
        Call<JSONObject> putInfo(@Body JSONObject order);
    }

    public interface doPay {
        /**
         * The order number goes in the path, and the chosen channel goes as the JSON body.
         */
        @POST("payments/{orderNo}")
        Call<JSONObject> topay(@Path("orderNo") String orderNo, @Body JSONObject channel);
    }

    public interface SendPaySMS {
        @POST("sms/common")
        Call<JSONObject> toSend(@Body JSONObject order);
    }

    public interface getMyPolicyList {
        @GET("bills")
        Call<JSONObject> getList(@Query("page") String page, @Query("size") String size);
    }

    public interface getMyPolicy {
        @GET("bills/{orderNo}")
        Call<JSONObject> getpolicy(@Path("orderNo") String orderNo);
    }

    public interface getAddress {
        @GET("users/address")
        Call<JSONObject> getAddress(@Query("page") String page, @Query("size") String size);
    }

    public interface DefaultAddress {
        @PUT("users/address")
        Call<JSONObject> addDef(@Body JSONObject address);
    }

    public interface deleteAddress {
        @DELETE("users/address/{id}")
        Call<JSONObject> deladd(@Path("id") String id);
    }

    public interface Coupon {
        /**
         * Coupon and getCoupon send the same three parameters in a different order; Retrofit
         * appends query values in declaration order.
         */
        @GET("agent/gifts")
        Call<JSONObject> showCoupon(@Query("page") String page, @Query("size") String size, @Query("status") String status);
    }

    public interface getCoupon {
        @GET("agent/gifts")
        Call<JSONObject> getCoupon(@Query("status") String status, @Query("page") String page, @Query("size") String size);
    }

    public interface addCoupon {
        @POST("agent/gifts/redeem")
        Call<JSONObject> addCoupon(@Body JSONObject couponCode);
    }

    public interface getBalance {
        @GET("wallet")
        Call<JSONObject> getWallet();
    }

    public interface getRecord {
        @GET("wallet/trades")
        Call<JSONObject> getRecord(@Query("status") String status, @Query("page") String page, @Query("size") String size);
    }

    public interface getWalletDetail {
        /**
         * Both ids are ints and are sent as decimal query values.
         */
        @GET("wallet/trades/detail")
        Call<JSONObject> getInfo(@Query("tradeId") int tradeId, @Query("tradeType") int tradeType);
    }

    public interface withdraw {
        @POST("wallet/withdraw")
        Call<JSONObject> toWithdraw(@Body JSONObject withdraw);
    }

    public interface getBankCardList {
        @GET("banks/queryCards")
        Call<JSONObject> getList();
    }

    public interface getBankInfo {
        @GET("banks")
        Call<JSONObject> getInfo();
    }

    public interface addBankCardInfo {
        @POST("banks/cards")
        Call<JSONObject> addBankInfo(@Body JSONObject card);
    }

    public interface deleteBankCard {
        @DELETE("banks/cards/{id}")
        Call<JSONObject> delete(@Path("id") String id);
    }

    public interface ValidationCode {
        /**
         * mobile and action go in the query string of a GET, not in a body.
         */
        @GET("sms/validation")
        Call<JSONObject> getValidationCode(@Query("mobile") String mobile, @Query("action") String action);
    }

    public interface getCaptchaimages {
        @GET("captchaimages")
        Call<JSONObject> getImage();
    }

    public interface checkCaptchaimages {
        @GET("captchaimages/validation")
        Call<JSONObject> getImage(@Query("imageCode") String imageCode);
    }

    public interface getSms {
        @POST("wallet/smsCode")
        Call<JSONObject> getSms(@Body JSONObject code);
    }

    public interface checkPsd {
        @POST("wallet/paymentPwd")
        Call<JSONObject> checkPsd(@Body JSONObject password);
    }

    public interface getTeamInfo {
        @GET("agent/team/info")
        Call<JSONObject> getInfo();
    }

    public interface getTeamDetail {
        @GET("agent/team/detail/{agentId}")
        Call<JSONObject> getInfo(@Path("agentId") String agentId, @Query("page") String page,
                                 @Query("size") String size, @Query("keyword") String keyword);
    }

    public interface getMySummary {
        @GET("agent/summary")
        Call<JSONObject> getCount();
    }

    public interface Rebate {
        /**
         * Rebate and settingRebate declare the same GET request with the same four query values.
         */
        @GET("agent/rebate")
        Call<JSONObject> getRebate(@Query("page") String page, @Query("size") String size,
                                   @Query("areaId") String areaId, @Query("agentId") String agentId);
    }

    public interface settingRebate {
        @GET("agent/rebate")
        Call<JSONObject> getRebate(@Query("page") String page, @Query("size") String size,
                                   @Query("areaId") String areaId, @Query("agentId") String agentId);
    }

    public interface putRebate {
        @POST("agent/rebate/config")
        Call<JSONObject> putInfo(@Body JSONObject rebate);
    }

    public interface SubmitfeedBack {
        @POST("feedback")
        Call<JSONObject> createFeedBack(@Body JSONObject feedback);
    }

    // 安心保（按天计费车险）

    public interface getDailyInfo {
        @GET("dailyInsurances")
        Call<JSONObject> getInfo();
    }

    public interface getAnXinInfo {
        @GET("dailyInsurances/detail")
        Call<JSONObject> getInfo();
    }

    public interface getCarInfo {
        @GET("dailyInsurances/detail")
        Call<JSONObject> getInfo(@Query("orderNo") String orderNo);
    }

    public interface stopCar {
        @POST("dailyInsurances/stop")
        Call<JSONObject> toStop(@Body JSONObject stop);
    }

    /**
     * confirmWallet and toStopConfirm post to the same stop/confirm endpoint with a JSON body.
     */
    public interface confirmWallet {
        @POST("dailyInsurances/stop/confirm")
        Call<JSONObject> toConfirm(@Body JSONObject stop);
    }

    public interface toStopConfirm {
        @POST("dailyInsurances/stop/confirm")
        Call<JSONObject> toStop(@Body JSONObject stop);
    }

    public interface getBankCardInfo {
        @GET("dailyInsurances/bankCards")
        Call<JSONObject> getInfo(@Query("orderNo") String orderNo);
    }

    public interface doRestart {
        @POST("dailyInsurances/restart")
        Call<JSONObject> toRestart(@Body JSONObject restart);
    }

    public interface restartUpLoadImg {
        /**
         * Same images endpoint as doUpLoadImg, with an extra restartId query value.
         */
        @Multipart
        @POST("images")
        Call<JSONObject> toUpLoad(@Query("businessType") String businessType, @Query("orderNo") String orderNo,
                                  @Query("restartId") String restartId, @PartMap Map<String, RequestBody> files);
    }

    public interface restartConfirm {
        @POST("dailyInsurances/restart/{id}/confirm")
        Call<JSONObject> toConfirm(@Path("id") String id);
    }

    public interface shareSuccess {
        @GET
        Call<JSONObject> success(@Url String path);
    }
}
