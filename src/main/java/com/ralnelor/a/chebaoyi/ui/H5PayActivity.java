/*
 * Hosts a payment web page in a JsBridge WebView and routes what the page does back to native
 * screens. The page comes from the launching intent's "url" extra, or from its "data" extra as
 * inline HTML. shouldOverrideUrlLoading sorts each navigation: Alipay links go to the Alipay SDK,
 * WeChat pay and tel: links go to other apps, the bridge queue URL returns to the main screen, and
 * anything else is reloaded with a Referer header. "callNative" bridge messages are handled by
 * doActions, which opens the home screen, an order, a WeChat share dialog or an SMS payment; order
 * and SMS data are fetched over Retrofit first. File inputs on the page get a camera-or-gallery
 * dialog, and the chosen image goes back to whichever ValueCallback is pending.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.model.OnShareCallbackBean;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.ShareDialog;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class H5PayActivity extends BaseInputActivity {


    private String mUrl;
    private ProcessLoading processLoading;
    private TextView tvTitle;
    /**
     * Pending callback from the legacy openFileChooser path; it is answered with a Uri or null and
     * then cleared, so each chooser request gets one answer.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; the same answer-once-then-clear rule applies as for
     * mUploadMessage.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Inline HTML from the "data" extra, shown only when mUrl is null or empty.
     */
    private String mData;
    private BridgeWebView cWebview;

    /**
     * Request codes that tell onActivityResult which picker produced a result, and so which
     * pending callback should receive it.
     */
    public static final int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;
    private final static int FILE_CHOOSER_RESULT_CODE = 1;
    /**
     * Uri the camera writes its photo to; startCamera sets it before launching the capture intent,
     * and onActivityResult delivers this field because the capture result carries no data Uri of
     * its own.
     */
    private Uri imageUri;
    private String imagePath;
    /**
     * Used both as the permission request code and as a case in onActivityResult.
     */
    private static final int CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * WeChat API handle created in onCreate and replaced with an activity-context instance when a
     * share starts.
     */
    private IWXAPI wxapi;
    /**
     * Payload passed to the page's "shareCallback" handler when a share result arrives.
     */
    private final String submitToJs = "1";
    /**
     * When this equals "TabOrderDetail", back and quit simply finish; getStringExtra returns null
     * if the extra is absent, so every comparison checks for null first.
     */
    private String activityTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxinpay);
        findViews();
        activityTag = getIntent().getStringExtra("tag");
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        // Paired with the unregister in onDestroy; without it onMessageEvent would never receive
        // share results.
        EventBus.getDefault().register(this);

        mData = getIntent().getStringExtra("data");
        // Both extras must be read before setWebview, because mUrl decides whether the page is
        // loaded by URL or from mData.
        mUrl = getIntent().getStringExtra("url");

        setWebview(mData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; the onResume and onPause calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Sets up the WebView and starts loading: a null or empty mUrl loads the data string with a
     * null base URL, otherwise the URL is loaded. It then installs the navigation client, the
     * chrome client and the "callNative" bridge handler. findViews must have run first, since
     * tvTitle and cWebview are used here; processLoading is created here, so getOrderDetail
     * depends on this method having run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebview(String data) {
        tvTitle.setText("支付页面");

        processLoading = new ProcessLoading(this, "加载中...");


        cWebview.getSettings().setJavaScriptEnabled(true);
        cWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView only, so the payment pages can keep
        // cookies set by other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(cWebview, true);//启用第三方cookie
        cWebview.getSettings().setDomStorageEnabled(true); // enable sessionStorage and localStorage
        cWebview.setVerticalScrollbarOverlay(true);

        //本地html
        if (TextUtils.isEmpty(mUrl))
            cWebview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        else
            cWebview.loadUrl(mUrl);


        // Subclassing BridgeWebViewClient and calling super in the page callbacks keeps the
        // bridge's own handling running alongside the overrides.
        cWebview.setWebViewClient(new BridgeWebViewClient(cWebview) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                L.e("onPageFinished", url);
                // The WebView is made visible after every finished page load, including the first.
                cWebview.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Checked first and by substring, so any URL containing "alipay" anywhere, even in
                // a query parameter, takes this branch before the scheme checks below.
                if (url.contains("alipay")) {
                    PayTask task = new PayTask(H5PayActivity.this);
                    // payInterceptorWithUrl reports whether the SDK has taken over the payment;
                    // onPayResult fires after the payment ends and can run off the UI thread,
                    // which is why the return-URL load is posted with runOnUiThread.
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(H5PayResultModel h5PayResultModel) {
                            // Shadows the outer url; an empty return URL sends the user to
                            // MainActivity tab 3 and closes this screen.
                            final String url = h5PayResultModel.getReturnUrl();
                            if (!TextUtils.isEmpty(url)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), MainActivity.class);
                                intent.putExtra("tab", 3);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    // When the SDK declines the URL, the WebView loads it normally; true is
                    // returned either way because the load is handled here.
                    if (!isIntercepted)
                        view.loadUrl(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("yy://__QUEUE_MESSAGE__/")) {
                    //返回到原生app首页路由到订单页面
                    Intent intent = new Intent();
                    // Clears the stack above MainActivity and opens tab 3, the same destination
                    // used by the Alipay fallback and by quitPay.
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("tab", 3);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.startsWith("tel:")) {
                    // ACTION_VIEW on a tel: Uri opens the dialer with the number filled in, so no
                    // call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    if (!url.contains("alipay")) {
                        // Reloading through loadUrl with headers attaches the Referer to
                        // navigations the page starts; returning true stops the WebView from also
                        // loading the same URL without the header.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "https://m.insurer.example/api/");
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Default handling of HTTP errors runs only on API 23 and higher; on API 21 and 22
                // they are dropped here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    super.onReceivedError(view, request, error);
                }
            }


        });

        // The chrome client sends the page's file-input requests into the camera or gallery flow
        // below.
        cWebview.setWebChromeClient(new MyWebChromeClient());
        // Replaces the WebView's default user agent with Constants.Agent.
        cWebview.getSettings().setUserAgentString(Constants.Agent);
        cWebview.getSettings().setDomStorageEnabled(true); // enable sessionStorage and localStorage
        // 1024 * 1024 * 8 = 8,388,608 bytes, or 8 MB of application cache, kept in the app's cache
        // directory.
        cWebview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        cWebview.getSettings().setAppCachePath(appCachePath);
        cWebview.getSettings().setAllowFileAccess(true);
        cWebview.getSettings().setAppCacheEnabled(true);
        // Wide viewport together with overview mode makes a page fit the screen width at its
        // initial zoom.
        cWebview.getSettings().setUseWideViewPort(true);
        cWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        cWebview.getSettings().setLoadWithOverviewMode(true);
        // The page's callback gets "callNative" as a reply before doActions runs, so it is
        // acknowledged even if the message fails to parse or the action closes this activity.
        cWebview.registerHandler("callNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                L.e("registerHandler", data);
                function.onCallBack("callNative");
                doActions(data);
            }
        });
    }

    /**
     * Expects JSON like {"name": ..., "params": {...}}. The name is mapped to an index, for
     * example "share" to 2, and the index picks the action; an unknown name leaves i at -1, so
     * nothing happens. Any missing key throws JSONException, which is only printed, so a malformed
     * message has no visible effect.
     */
    private void doActions(String res) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(res);
            String name = jsonObject.getString("name");
            Intent intent = new Intent();
            int i = -1;
            switch (name) {
                case "index":
                    i = 0;
                    break;
                case "orders":
                    i = 1;
                    break;
                case "share":
                    i = 2;
                    break;
                case "sharePayment":
                    i = 3;
                    break;

            }
            String orderId = "";
            switch (i) {
                case 0:
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The home action puts the extra "TAG" with value 1, while the order paths put
                    // "tab" with value 3.
                    intent.putExtra("TAG", 1);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    String orderNo;
                    // isNull is true for both a missing and a JSON-null orderId, so either one
                    // falls back to the orders tab; a missing "params" object throws instead and
                    // is caught below.
                    if (!jsonObject.getJSONObject("params").isNull("orderId")) {
                        orderNo = jsonObject.getJSONObject("params").getString("orderId");
                        // Runs asynchronously; this screen closes only if the detail loads
                        // successfully.
                        getOrderDetail(orderNo);
                    } else {
                        intent.setClass(getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("tab", 3);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2:
                    // The handle is recreated with the activity context and registered again
                    // before sharing, which replaces the one made in onCreate.
                    wxapi = WXAPIFactory.createWXAPI(this, null);
                    wxapi.registerApp("YOUR_WX_APP_ID");
                    final String title;
                    final String description;
                    final String shareLink;
                    // All three fields are read before the dialog is shown, so if any one is
                    // missing, nothing is shown.
                    title = jsonObject.getJSONObject("params").getString("title");
                    description = jsonObject.getJSONObject("params").getString("desc");
                    shareLink = jsonObject.getJSONObject("params").getString("link");
                    final ShareDialog dialog = new ShareDialog((this));
                    dialog.show();
                    dialog.setOnDialogClickLeft(new ShareDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            // onMessageEvent filters on this same string, so the share result is
                            // sent back to this page rather than to another screen.
                            Constants.ShareActivity = "AxPayActivity";
                            ShareUtils.shareURLToWxFriends(wxapi, title, description, shareLink);
                        }
                    });
                    dialog.setOnDialogClickMiddle(new ShareDialog.OnDialogClickMiddle() {
                        @Override
                        public void onClick(View view) {
                            Constants.ShareActivity = "AxPayActivity";
                            ShareUtils.shareURLToWxTimeLine(wxapi, title, description, shareLink);
                        }
                    });
                    break;
                case 3:
                    // A missing orderId throws and is caught, so no request is made.
                    orderId = jsonObject.getJSONObject("params").getString("orderId");
                    getSharePayInfo(orderId);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the title bar views inside the included layout, plus the WebView; this must run
     * before setWebview uses them.
     */
    private void findViews() {
        View view = findViewById(R.id.include_event_title);
        tvTitle = view.findViewById(R.id.tv_titlecommon);
        ImageView back = view.findViewById(R.id.img_titlecommon_back);
        ImageView sobot = view.findViewById(R.id.img_titlecommon_sobot);

        sobot.setVisibility(View.VISIBLE);
        sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tagged launches close at once; all others get the confirmation dialog in
                // quitPay.
                if (activityTag != null && activityTag.equals("TabOrderDetail")) {
                    finish();
                } else {
                    quitPay();
                }
            }
        });
        cWebview = findViewById(R.id.wv_anxin);

    }

    /**
     * Delivered on the main thread because it calls into the WebView. Only events whose message
     * matches the tag set before a share trigger the page's "shareCallback" with "1", and the
     * page's reply is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnShareCallbackBean onShareCallbackBean) {
        if ("AxPayActivity".equals(onShareCallbackBean.getMsg())) {
            cWebview.callHandler("shareCallback", submitToJs, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    /**
     * Fetches share-payment data for the order. A 200 code with non-null data opens an SMS message
     * to the mobile number with the content from smsPay, while other codes show the server's
     * "message" in a dialog. A null body does nothing, and a network failure shows a toast.
     */
    private void getSharePayInfo(String orderNo) {

        Call<JSONObject> call = RetrofitUtils.getCashRetrofitService().getSharePayInfo(orderNo);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            PayShareEntity payShareEntity = JsonParser.parserPayShareEntity(response.body().getString("data"));
                            if (payShareEntity != null && payShareEntity.getSmsPay() != null) {
                                SmsUtils.doSendSMSTo(H5PayActivity.this, payShareEntity.getSmsPay().getMobile(), payShareEntity.getSmsPay().getContent());

                            }

                        } else {
                            // If "message" is missing, getString throws before the dialog is
                            // created, so nothing is shown.
                            String message = response.body().getString("message");
                            final CustomConfirmDialog dialog = new CustomConfirmDialog(H5PayActivity.this);
                            dialog.show();
                            dialog.setDialogInfo("", message, "", "知道了");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An inner, non-static class, so it can store the pending callbacks in the activity's fields.
     */
    class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        //Android版本小于5.0
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older WebViews call this method by name instead of onShowFileChooser; acceptType and
            // capture are ignored, and the same camera-or-gallery dialog is offered.
            mUploadMessage = uploadMsg;
            showChooseDialog();

        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means the app promises to call filePathCallback later; the chooser
            // parameters are ignored.
            mUploadMessageForAndroid5 = filePathCallback;
            showChooseDialog();
            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

    }

    /**
     * Builds its own Retrofit instance from ServerUrl.of and RetrofitUtils.genericClient, then
     * requests the order. The loading indicator is shown here and dismissed in both callbacks. A
     * 200 code with non-null data opens OrderDetailActivity and closes this screen; any other code
     * only dismisses the indicator.
     */
    private void getOrderDetail(final String orderNo) {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.insurer.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getOrderDetail getOrderDetail = retrofit.create(RetrofitUtils.getOrderDetail.class);
        Call<JSONObject> call = getOrderDetail.getDetail(orderNo);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            UserOrder userOrder = JsonParser.parserUserOrder(response.body().get("data").toString());
                            Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderNo", orderNo);
                            bundle.putSerializable("orderdetail", userOrder);
                            // The "position" key carries whether the order still needs images
                            // uploaded; "ShowImageTab" carries whether to show the image tab.
                            bundle.putBoolean("position", userOrder.getPurchaseOrder().isNeedUploadImage());
                            bundle.putBoolean("ShowImageTab", userOrder.getPurchaseOrder().isShowImageTab());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks the user to confirm leaving the payment; the left button only dismisses the dialog.
     * Confirming finishes tagged launches, or else returns to MainActivity tab 3 with the stack
     * above it cleared.
     */
    private void quitPay() {
        final CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.show();
        dialog.setDialogInfo("您要退出支付吗？", "点击“确定”将退出支付过程。保险订单将保留在“订单”中查看。", "取消", "确定");
        dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View view) {
                if (activityTag != null && activityTag.equals("TabOrderDetail")) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("tab", 3);
                    startActivity(intent);
                    finish();
                }

            }
        });
        dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Non-null only when the result is OK and an intent came back; a cancelled picker yields
        // null.
        Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();

        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // Each case returns early if its callback is already null, for example after
                // cancelPendingUpload answered it; otherwise it delivers once and clears the
                // field.
                if (null == mUploadMessage) return;
                Uri uri = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
                break;
            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
                if (null == mUploadMessageForAndroid5) return;
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    // A cancelled gallery pick answers with an empty array, while a cancelled
                    // camera shot answers with null; both tell the page that no file was chosen.
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
                mUploadMessageForAndroid5 = null;

                break;
            case CAMERA_REQUEST_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (null == mUploadMessageForAndroid5) return;
                    // The capture intent was given EXTRA_OUTPUT, so the photo is at imageUri
                    // rather than in the returned intent.
                    Uri[] results = new Uri[]{imageUri};
                    if (resultCode == RESULT_OK) {
                        mUploadMessageForAndroid5.onReceiveValue(results);
                    } else {
                        mUploadMessageForAndroid5.onReceiveValue(null);
                    }
                    mUploadMessageForAndroid5 = null;

                } else {
                    if (null == mUploadMessage) return;
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;


                }

                break;
            case CAMERA_PERMISSION_CODE:
                // Checks both permissions again, then starts the camera or requests them again
                // under the same code.
                if ((ContextCompat.checkSelfPermission(H5PayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(H5PayActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
                    startCamera();
                else
                    ActivityCompat.requestPermissions(H5PayActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    }, CAMERA_PERMISSION_CODE);
                break;
        }
    }

    /**
     * Offers camera (left button) or gallery (right button). Cancelling the dialog answers the
     * pending callback with null so the page's file input is released; the button clicks do not
     * trigger the cancel listener.
     */
    private void showChooseDialog() {
        final CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.show();
        dialog.setDialogInfo(null, "请选择打开方式", "相机", "相册");
        dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
            @Override
            public void onClick(View view) {
                // The camera needs both storage permission, because the photo file is created in
                // external storage, and camera permission; if either is missing, both are
                // requested and onRequestPermissionsResult continues the flow.
                if ((ContextCompat.checkSelfPermission(H5PayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(H5PayActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
                    startCamera();
                else
                    ActivityCompat.requestPermissions(H5PayActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    }, CAMERA_PERMISSION_CODE);

            }
        });

        dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View view) {
                onenFileChooseImpleForAndroid();

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelPendingUpload();
            }
        });

    }

    /**
     * Creates an empty file in the external storage root, named "<current millis>.jpg" and
     * replacing any file of the same name. It turns the file into a Uri the camera app can write
     * to, then launches the capture. An IOException answers the pending callback with null and
     * returns without launching the camera.
     */
    private void startCamera() {
        try {
            // Concatenating with "" turns the File into its path string.
            imagePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg") + "";
            File filether = new File(imagePath);
            if (filether.exists()) {
                filether.delete();
            }
            filether.createNewFile();
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(H5PayActivity.this,
                        "com.ralnelor.a.chebaoyi.fileProvider", filether);// "com.ralnelor.a.chebaoyi.fileProvider"即是在清单文件中配置的authorities
            } else {
                imageUri = Uri.fromFile(filether);
            }

        } catch (IOException e) {
            e.printStackTrace();
            cancelPendingUpload();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Answers whichever callback is pending with null and clears it; when none is pending it does
     * nothing.
     */
    private void cancelPendingUpload() {
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(null);
            mUploadMessageForAndroid5 = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Opens a gallery chooser under FILE_CHOOSER_RESULT_CODE, whose result onActivityResult
     * delivers to mUploadMessage.
     */
    private void openFileChooserImpl() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Opens a gallery chooser for images only; the result comes back under
     * FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 and goes to mUploadMessageForAndroid5.
     */
    private void onenFileChooseImpleForAndroid() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent contentSelectionIntent = new Intent(Intent.ACTION_CHOOSER);
        contentSelectionIntent.putExtra(Intent.EXTRA_INTENT, intent);
        contentSelectionIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(contentSelectionIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // Only grantResults[0] is checked, which is the storage permission because it is
            // requested first; a denial shows a toast and releases the pending file input.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startCamera();
            else {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
                cancelPendingUpload();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; on the first page it finishes or asks
        // for confirmation, and the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            L.e("当前的url", "" + cWebview.getUrl());
            if (cWebview.canGoBack()) {
                cWebview.goBack();
                return true;
            } else {
                if (activityTag != null && activityTag.equals("TabOrderDetail")) {
                    finish();
                } else {
                    quitPay();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventBus, undoing the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
