/*
 * Hosts the app's main web page in an AgentWeb-managed BridgeWebView and connects it to native
 * features. Page messages arrive on the "callNative" bridge handler and go through doActions,
 * which opens native screens, shares to WeChat, saves images, stores login data or starts an APK
 * download. Native data goes back to the page through quickCallJs: push messages arrive over
 * EventBus and are passed once the page reports login, and WeChat launch data is sent to callH5 on
 * resume, on arrival and after every page load. File inputs run through onShowFileChooser, a
 * consent dialog, a runtime permission request, doNext, the camera or picker intent, and finally
 * onActivityResult, with mUploadCallbackAboveL and imageUri carried between those steps. On the
 * first resume of each instance the app checks the server for a new version and can download and
 * install it.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;
import com.ralnelor.a.chebaoyi.model.UpdateInfo;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginViewModel;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.IntentUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.NetworkUtils;
import com.ralnelor.a.chebaoyi.util.OpenFileUtil;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.util.UrlUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.DownloadDialog;
import com.ralnelor.a.chebaoyi.view.ShareDialog;
import com.ralnelor.a.chebaoyi.view.WindowDialogView;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZZBActivity extends BaseInputActivity {

    /**
     * Created once in onCreate. It is used to call page JavaScript through getJsAccessEntrace, and
     * it receives the pause, resume and destroy calls meant for the WebView.
     */
    private AgentWeb mAgentWeb;
    /**
     * The update notice built in showNoticeDialog. It is made non-cancelable, so it closes only
     * through its buttons.
     */
    private AlertDialog alertDialog1;
    /**
     * Filled by getVersion on each resume that passes the privacy check, then sent to the update
     * endpoint. It stays null if the package lookup throws.
     */
    private String version;
    /**
     * The default start page, loaded when the launching intent has no "url" extra.
     */
    private String Url = ServerUrl.of("https://m.service.example/cby/api/order-center/app/agent/forward/login");
    /**
     * Read by onBackPressed when the WebView has no history left. When true the activity simply
     * finishes; when false the user has to press back twice to exit the app.
     */
    private boolean isRegister = false;
    /**
     * Set from the update response in checkUpdate. While it is null, showNoticeDialog skips the
     * notice and downloadAPK must take its URL from downloadUrl.
     */
    private UpdateInfo.DataBean update;
    /**
     * Replaced by a new instance on every showDownloadDialog call. downloadAPK's progress listener
     * updates whichever instance is current.
     */
    private DownloadDialog downloadDialog;
    /**
     * Set in showNoticeDialog to a fixed name inside the app's external files directory. Each
     * download therefore overwrites the same file, which is also the file installApk checks.
     */
    private String saveFileName;
    /**
     * Set to true only by the "loginCBYSuccess" action. It gates callJsNotification, so push
     * messages reach the page only after it reports that login succeeded.
     */
    private boolean isCbyLogin = false;
    /**
     * Created in onCreate and injected into AgentWeb. It carries the "callNative" handler and the
     * history that onBackPressed navigates.
     */
    private BridgeWebView mBridgeWebView;
    /**
     * Recreated and registered on every "share" or "rspShare" action. The share dialog's click
     * handlers read it later.
     */
    private IWXAPI wxApi;
    /**
     * Set by the "download" page action. When it is non-empty, downloadAPK uses it in place of the
     * server's update URL.
     */
    private String downloadUrl;
    private File appSpecificExternalDir;
    /**
     * 微信扫码  跳转携带的参数
     */
    private String wxExtInfo;
    /**
     * Parent layout that AgentWeb fills with the WebView at full width and height.
     */
    private LinearLayout mLayout;
    /**
     * The latest push payload, re-serialized from the "zzbMsg" event. callJsNotification passes it
     * to the page's callByAndroid function and never clears it.
     */
    private String JpushMsg;
    /**
     * Image bytes decoded by the "saveFile" action. They are kept here so H5SaveFile can still
     * write them after a WRITE_EXTERNAL_STORAGE grant arrives later in doNext.
     */
    private byte[] base64SaveFile;
    /**
     * Single-URI chooser callback. onActivityResult tries it before mUploadCallbackAboveL, and
     * chooseBelow nulls it once it has delivered a result.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Pending file chooser callback from onShowFileChooser. Every path that ends a chooser,
     * whether a result, a denial or a cancel, must call onReceiveValue on it once; chooseAbove
     * then sets it to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Output URI of the last camera capture, set by startCamera. It is the fallback result when
     * the camera returns no data, and it is also the file passed to the media scanner.
     */
    private Uri imageUri;
    /**
     * Shared by the camera, gallery and file manager intents, so all their results are handled by
     * one case in onActivityResult.
     */
    private static final int REQUEST_CODE = 5;
    private static final int REQUEST_CAMERA = 115;// 相机权限
    private static final int REQUEST_READ_STORAGE = 116;// 读取权限
    private static final int REQUEST_WRITE_STORAGE = 117;// 写入权限
    /**
     * Permission request code for the "saveFile" action's write permission. doNext maps a grant
     * under this code to H5SaveFile.
     */
    private static final int SAVE_FILE = 222;
    private static final int REQUEST_MANAGE_STORAGE = 118;// 管理文件权限
    /**
     * Stored on every file chooser call.
     */
    private android.webkit.WebChromeClient.FileChooserParams mFileChooserParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzb);

        // The WebView container must exist before the AgentWeb builder below attaches the WebView
        // to it.
        mLayout = findViewById(R.id.ll_web);

        // Subscribes onMessageEvent to push and WeChat events. This is undone in onDestroy.
        EventBus.getDefault().register(this);
        // When an agentNum is stored from an earlier "onLoginSuccess", the push device is reported
        // again each time the activity is created.
        if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("agentNum"))) {
            LoginViewModel.putPushDevices(SPUtils.getInstance("userCheChe").getString("agentNum"));
        }
        // Must be assigned before getWebChromeClient() runs in the builder, because the client it
        // returns builds its BridgeWebViewClient from this field as soon as it is constructed.
        mBridgeWebView = new BridgeWebView(this);


        // getSettings supplies the user agent and the downloader. The page loaded is the intent's
        // "url" extra when present, otherwise Url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLayout, new LinearLayout.LayoutParams(-1, -1))//父布局参数及位置
                .closeIndicator()
                .setAgentWebWebSettings(getSettings())//设置 IAgentWebSettings。
                .setWebViewClient(getWebChromeClient())
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mBridgeWebView)//注入WebView
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready()
                .go(getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : Url);

        // The bridge's callback is answered with "callNative" before doActions runs, so the page
        // gets its reply even if the action then throws or opens another screen.
        mBridgeWebView.registerHandler("callNative", (data, callBackFunction) -> {
            L.e("registerHandler", data);
            //收到h5发送给android的内容
            callBackFunction.onCallBack("callNative");//处理完成后的 回传方法
            doActions(data);
        });

    }

    /**
     * Called both when a push message arrives and when login success is reported, so whichever of
     * the two comes second delivers the message. A later loginCBYSuccess sends the same message
     * again, because JpushMsg is kept.
     */
    private void callJsNotification() {
        L.e("callJsNotification:isCbyLogin = " + isCbyLogin);
        if (isCbyLogin && !TextUtils.isEmpty(JpushMsg)) {
            L.e("/登陆成功且收到消息 调js" + JpushMsg);
            mAgentWeb.getJsAccessEntrace().quickCallJs("callByAndroid", JpushMsg);
        }
    }

    /**
     * WebView 设置：UserAgent 及下载处理
     *
     * @return IAgentWebSettings
     */
    public IAgentWebSettings getSettings() {
        // This anonymous settings object keeps its own mAgentWeb, which hides the activity's
        // field. bindAgentWebSupport fills it, and setDownloader reads its permission interceptor.
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                mAgentWeb = agentWeb;
            }

            /**
             * 设置 UserAgent
             * @param webView
             * @return this
             */
            @Override
            public IAgentWebSettings toSetting(WebView webView) {

                // When the privacy agreement is accepted and Constants.Agent is non-empty, that
                // string becomes the whole user agent. Otherwise DeviceUuidUtils.getAgent builds
                // one.
                String userAgent = "";
                if (SPUtils.getInstance().getBoolean("Privacy_protocol") && !TextUtils.isEmpty(Constants.Agent)) {
                    userAgent = Constants.Agent;
                } else {
                    userAgent = DeviceUuidUtils.getAgent(ZZBActivity.this);
                }
                webView.getSettings().setUserAgentString(userAgent);

                return super.toSetting(webView);
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {

                // Every download started by the page goes through this DefaultDownloadImpl
                // subclass, which builds the request and attaches the listener below.
                return super.setDownloader(webView,
                        new DefaultDownloadImpl(ZZBActivity.this, webView, mAgentWeb.getPermissionInterceptor()) {

                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                // The instance returned here is not used. The request itself is
                                // built by DownloadImpl.with on the application context.
                                DownloadImpl.getInstance(ZZBActivity.this);
                                // The request retries up to 5 times, and its block time is 10 *
                                // 10000L, which evaluates to 100000.
                                return DownloadImpl.with(ZZBActivity.this.getApplicationContext())
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")//you can add headers
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()//off MD5 check file so on autoOpen
                                        .setRetry(5)
                                        .setBlockMaxTime(10 * 10000L);
                            }
                            /**
                             * ResourceRequest .enqueue(listener) 启动下载队列 。
                             * @param request
                             */

                            @Override
                            protected void taskEnqueue(ResourceRequest request) {
                                // onStart and onProgress only call their super methods. The work
                                // happens in onResult.
                                request.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long loaded, long length, long usedTime) {
                                        super.onProgress(url, loaded, length, usedTime);
                                    }

                                    // Tries to open the downloaded file with OpenFileUtil. If no
                                    // app can open it, a toast is shown instead. It returns true
                                    // whatever the outcome.
                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                        try {
                                            OpenFileUtil.openFileByPath(ZZBActivity.this, path.getPath());
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtils.showLong("没有可打开该文件的软件");
                                        }

                                        return true;
                                    }

                                    @Override
                                    public void onDownloadStatusChanged(Extra extra, int downloadStatus) {
                                        // Logs each status change so downloads can be traced; the
                                        // status has no other effect.
                                        Log.e("onDownloadStatusChanged", "" + downloadStatus);
                                    }
                                });
                            }
                        });
            }
        };
    }

    /**
     * 权限拦截，始终返回 false
     */
    protected PermissionInterceptor mPermissionInterceptor = (url, permissions, action) -> {
        return false;
    };

    /**
     * Reads versionName from this app's own package info. If the lookup throws, the stack trace is
     * printed and version keeps its previous value.
     */
    private void getVersion() {
        try {
            PackageInfo manager = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = manager.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before the privacy check, so it resumes even when the agreement
        // has not been accepted.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }

        /**
         *  SPUtils中的Privacy_protocol：true  代表同意隐私协议。
         *   true 正常逻辑
         *   false 直接返回
         */
        if (!com.ralnelor.a.chebaoyi.util.SPUtils.getInstance().getBoolean("Privacy_protocol")) {
            // The early return still calls super.onResume, because Android requires every onResume
            // to call its super method.
            super.onResume();
            return;
        }

        // Runs on every resume, so switching on a proxy or VPN while the app is in the background
        // is caught when the user returns.
        checkProxy();

        // Must run before checkUpdate, which sends version to the server.
        getVersion();

        //检查是否通过微信App跳转

        checkSchemeInfo();

        //判断摄像头权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            SPUtils.getInstance("permissionCheChe").put(android.Manifest.permission.CAMERA, false);

        // 判断读文件的权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is not held, the consent flag is reset to false. The next
            // photo-album request then shows the explanation dialog again instead of asking the
            // system right away.
            SPUtils.getInstance("permissionCheChe").put(android.Manifest.permission.READ_EXTERNAL_STORAGE, false);
        }

        // isCheckVersion is an instance field, so the update check runs at most once per activity
        // instance, on its first resume after the privacy check.
        if (!isCheckVersion) {
            //首次安装不提示版本更新
            if (com.ralnelor.a.chebaoyi.util.SPUtils.getInstance("userCheChe").getBoolean("isFirstInstall", true)) {
                // On the very first run the flag is cleared and no check is made. Every later
                // activity instance runs checkUpdate.
                com.ralnelor.a.chebaoyi.util.SPUtils.getInstance("userCheChe").put("isFirstInstall", false);
            } else {
                checkUpdate();
            }
            isCheckVersion = true;
        }
        super.onResume();
    }

    private boolean isCheckVersion = false;

    /**
     * 检查是否通过微信App调起
     */
    private void checkSchemeInfo() {
        // Reads the WeChat launch data that other code stores under "scheme" and sends it to the
        // page's callH5. The key is removed afterwards so it is used only once. wxExtInfo stays
        // set, so onPageFinished passes it to callH5 again after each page load.
        String scheme = com.ralnelor.a.chebaoyi.util.SPUtils.getInstance().getString("scheme");
        if (!TextUtils.isEmpty(scheme)) {
            wxExtInfo = scheme;
            mAgentWeb.getJsAccessEntrace().quickCallJs("callH5", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (value.equals("1")) {

                    }
                }
            }, wxExtInfo);
            com.ralnelor.a.chebaoyi.util.SPUtils.getInstance().remove("scheme");
        }
    }

    /**
     * 判断代理、VPN
     */
    private void checkProxy() {
        // When a Wi-Fi proxy or VPN is detected, the user gets a non-cancelable dialog whose only
        // button exits the app.
        if (NetworkUtils.isWifiProxy(getApplicationContext()) || NetworkUtils.isDeviceInVPN(getApplicationContext())) {
            CustomConfirmDialog dialog = new CustomConfirmDialog(ZZBActivity.this);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setDialogInfo("提示", "您正在使用代理网络,请关闭代理并退出APP重试", null, "退出");
            dialog.setOnDialogClickRight(v -> {
                AppUtils.exitApp();
            });
        }
    }

    @Override
    protected void onPause() {
        // Pauses the WebView's timers and scripts along with the activity.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * A new Retrofit instance is built on each call. clone() sends a fresh copy of the request,
     * leaving the original call object unused.
     */
    private synchronized void checkUpdate() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitUtils.MainUpdate api = retrofit.create(RetrofitUtils.MainUpdate.class);

        Call<UpdateInfo> call = api.Update(version, "android");
        call.clone().enqueue(new Callback<UpdateInfo>() {
            @Override
            public void onResponse(Call<UpdateInfo> call, Response<UpdateInfo> response) {
                // Only a body with code 200 is acted on. Other codes and empty bodies are ignored
                // without a message.
                if (response.body() != null && response.body().getCode() == 200) {
                    update = response.body().getData();
                    if (update == null || !update.getNeedUpdate()) {
                        return;
                    }
                    if (update != null && update.getNeedUpdate()) {
                        // Retrofit on Android delivers callbacks on the main thread by default,
                        // which showNoticeDialog needs in order to build its dialog.
                        showNoticeDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateInfo> call, Throwable t) {
                // Only transport failures reach this point, and they show a toast saying the
                // server is busy.
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 弹出对话框通知用户更新程序
     * <p>
     * 弹出对话框的步骤：
     * 1.创建alertDialog的builder.
     * 2.要给builder设置属性, 对话框的内容,样式,按钮
     * 3.通过builder 创建一个对话框
     * 4.对话框show()出来
     */
    public void showNoticeDialog() {
        // The APK path is set on every call, including calls from the "download" action, so
        // saveFileName is ready before showDownloadDialog and downloadAPK read it.
        appSpecificExternalDir = new File(getApplicationContext().getExternalFilesDir(""), "");
        saveFileName = appSpecificExternalDir.getPath() + "/chebaoyi.apk";
        if (update == null) { showDownloadDialog(); return; } // the page's download before any update check: the page was the notice

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title shows the server's latest version, and the message shows the reason text.
        builder.setTitle("发现新版本" + update.getLatestVersion() + "," + "请更新!");
        builder.setMessage(update.getReason() + "");
        builder.setPositiveButton("现在更新", (dialog, which) -> showDownloadDialog());
        // When updateAdvice is "required", no negative button is added. Combined with
        // setCancelable(false), the only way out is to update.
        if (!"required".equals(update.getUpdateAdvice())) {
            builder.setNegativeButton("暂不更新", (dialog, which) -> dialog.dismiss());
        }
        alertDialog1 = builder.create();
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    /**
     * 弹出下载进度对话框
     */
    private void showDownloadDialog() {
        // Tapping the dialog installs the file at saveFileName, which lets the user retry the
        // install after a completed download.
        downloadDialog = new DownloadDialog(this);

        // 点击后安装APP(回调函数)
        downloadDialog.setOnDialogClick(v -> {
            if (!TextUtils.isEmpty(saveFileName)) {
                installApk(saveFileName);
            }
        });
        // The dialog must be shown before its window attributes are changed. The width is then set
        // to 80% of the screen: a 1080-pixel display gives 864.
        downloadDialog.show();
        //取得屏幕的宽度，对话框宽度设为其 80%
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = downloadDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        downloadDialog.getWindow().setAttributes(lp);
        // The download starts right after the dialog appears.
        downloadAPK();
    }

    /**
     * 下载apk文件，完成后安装
     */
    private void downloadAPK() {
        // Needs update to be non-null whenever downloadUrl is empty. The download is forced,
        // resumes a partial file when possible, and retries twice.
        DownloadImpl.getInstance(this)
                .url(TextUtils.isEmpty(downloadUrl) ? update.getDownloadUrl() : downloadUrl)
                .target(new File(saveFileName))
                .setForceDownload(true)//强制下载
                .setEnableIndicator(true)
                .setOpenBreakPointDownload(true)//断点续传
                .setRetry(2)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    public void onProgress(String url, long loaded, long length, long usedTime) {
                        if (downloadDialog != null) {
                            // A progress event where loaded equals length counts as completion. A
                            // required update keeps the dialog open so the user can tap it to
                            // install again; any other update closes it.
                            if (loaded == length) {
                                if (update == null || !"required".equals(update.getUpdateAdvice())) {
                                    downloadDialog.dismiss();
                                }
                                downloadDialog.setTitle("下载完成！");
                                installApk(saveFileName);
                            } else {
                                // Percentage shown in the dialog: for example, 3,000,000 of
                                // 12,000,000 bytes gives 0.25 * 100, so 25.
                                downloadDialog.setProgress((int) ((loaded / Float.valueOf(length)) * 100));
                            }
                        }
                        super.onProgress(url, loaded, length, usedTime);
                        L.e("onProgress", " progress:" + loaded + " url:" + url);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {

                        // Logs the final path and the length of the file on disk, so an incomplete
                        // download can be traced.
                        L.e("onResult", " path:" + path + " url:" + url + " length:" + new File(path.getPath()).length());

                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }


    /**
     * 仅安装本应用的安装包
     */
    private void installApk(String apkPath) {
        // Reads the package name from the APK on disk. Only an APK for this same package is
        // installed; a missing or unreadable file or any other package produces the "invalid
        // package" toast.
        PackageInfo info = getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info != null && getPackageName().equals(info.packageName)) {
            AppUtils.installApp(apkPath);
        } else {
            ToastUtils.showShort("安装包无效");
        }
    }

    /**
     * 处理权限申请返回的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Every permission result is handed on to doNext.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Request code 1 re-shows the update notice whenever any result comes back, granted or
        // not, as long as an update is pending.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (update != null) {
                    if (update.getNeedUpdate()) showNoticeDialog();
                }
            }
        }
        // Only the first result is checked. Each request in this class asks for one permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == SAVE_FILE) {
                H5SaveFile();
            }
            if (requestCode == REQUEST_CAMERA) {
                openImageChooserActivity(REQUEST_CAMERA);
            }
            if (requestCode == REQUEST_READ_STORAGE) {
                openImageChooserActivity(REQUEST_READ_STORAGE);
            }
            if (requestCode == REQUEST_WRITE_STORAGE) {
                // A write or manage-storage grant also leads to the camera rather than the
                // gallery.
                openImageChooserActivity(REQUEST_CAMERA);
            }
            if (requestCode == REQUEST_MANAGE_STORAGE) {
                openImageChooserActivity(REQUEST_CAMERA);
            }
        } else {
            // A denied camera or album permission must still complete the pending chooser with
            // null. Otherwise the WebView keeps waiting for a result.
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_READ_STORAGE) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            if (requestCode == REQUEST_CAMERA) {
                // The consent flag is reset after a denial, so the explanation dialog shows again
                // the next time.
                SPUtils.getInstance("permissionCheChe").put(Manifest.permission.CAMERA, false);
            }
            if (requestCode == REQUEST_READ_STORAGE) {
                SPUtils.getInstance("permissionCheChe").put(Manifest.permission.READ_EXTERNAL_STORAGE, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE results are handled here. The single-URI callback takes priority, and
        // if neither callback is pending an error toast is shown.
        switch (requestCode) {
            case REQUEST_CODE:
                if (mUploadCallbackBelow != null) {
                    chooseBelow(resultCode, data);
                } else if (mUploadCallbackAboveL != null) {
                    chooseAbove(resultCode, data);
                } else {
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
        }
        // Every result, including REQUEST_CODE ones, is also passed to IntentUtils for the
        // activity's fragments.
        IntentUtils.ActivityToIntentFragment(getSupportFragmentManager(), requestCode, resultCode, data);

    }

    private void chooseAbove(int resultCode, Intent intent) {
        // A single data URI takes precedence over ClipData. For example, a picker that returns
        // three ClipData items and no data string yields three URIs. When a result carries
        // neither, the camera's imageUri is sent.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                Uri[] results = null;
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else if (results != null && results.length > 0) {
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            // A cancelled picker or camera sends null, which tells the WebView that no file was
            // chosen.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so a later result or denial cannot deliver to a chooser that has already been
        // completed.
        mUploadCallbackAboveL = null;
    }

    private void chooseBelow(int resultCode, Intent intent) {
        // Same result rules as chooseAbove, for a single-URI callback: the returned data is used
        // when present, otherwise imageUri.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                mUploadCallbackBelow.onReceiveValue(result != null ? result : imageUri);
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * Asks the media scanner to pick up the new photo. The broadcast is sent even when imageUri is
     * null.
     */
    private void updatePhotos() {
        // update gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        if (imageUri != null) {
            intent.setData(imageUri);
        }
        sendBroadcast(intent);
    }


    /**
     * Returns a WebViewClient, despite the method's name. The page's navigation rules, payment
     * interception and bridge forwarding all live in this client.
     */
    private WebViewClient getWebChromeClient() {

        return new WebViewClient() {
            // Built when this client is constructed, from mBridgeWebView, which onCreate has
            // already assigned at that point.
            final BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older string overload hands every URL straight to the bridge client, without
                // the checks in the request overload below.
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The checks run in this order: login and logout URLs, payment, external links,
                // the bridge, and finally the default handling.
                final String url = request.getUrl().toString();
                if (ActivityUtils.isActivityAlive(ZZBActivity.this)) {
                    //登出
                    if (url.contains("logout=true")) {
                        SPUtils.getInstance("userCheChe").remove("zzbH5Url");
                        SPUtils.getInstance("userCheChe").remove("zzbInfo");
                        Intent intent = new Intent(ZZBActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // A logout URL opens the login screen but leaves this activity alive.
                        startActivity(intent);
                    }

                    //登录
                    if (url.contains("/a/index.html#login")) {
                        SPUtils.getInstance("userCheChe").remove("zzbH5Url");
                        SPUtils.getInstance("userCheChe").remove("zzbInfo");
                        Intent intent = new Intent(ZZBActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // A login URL opens the login screen and also finishes this activity.
                        finish();
                    }

                    if (url.contains("channel=android_chebaoyi")) {
                        SPUtils.getInstance("userCheChe").remove("zzbH5Url");
                        SPUtils.getInstance("userCheChe").remove("zzbInfo");
                        Intent intent = new Intent(ZZBActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
                // Payment URLs are given to the Alipay SDK's PayTask, with render pages excluded.
                // The URL is always claimed: if PayTask does not take it, it is loaded in this
                // same view.
                if (url.contains("alipay") && !url.contains("render.alipay")) {
                    PayTask task = new PayTask(ZZBActivity.this);
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) {
                                // The pay result can arrive off the UI thread, and WebView calls
                                // must be made on the UI thread.
                                runOnUiThread(() -> view.loadUrl(returnUrl));
                            }
                        }
                    });

                    if (!isIntercepted) {
                        view.loadUrl(url);
                    }
                    return true;
                } else if (Patterns.WEB_URL.matcher(url).matches() && !UrlUtils.isDomainChetimes(url)) {
                    Intent intent = new Intent(ZZBActivity.this, H5Activity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    /**
                     * 外链交给 H5Activity 打开，并拦截该 URL
                     */
                    return true;
                }

                //交给 BridgeWebViewClient 判断是否拦截
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    // When the bridge client claims the URL, it is treated as a bridge message and
                    // the WebView does not load it.
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // The launch data is resent after every page load, so a page that was still
                // loading when the data first arrived still receives it.
                if (!TextUtils.isEmpty(wxExtInfo)) {
                    final String scheme = wxExtInfo;
                    mAgentWeb.getJsAccessEntrace().quickCallJs("callH5", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (value.equals("1")) {

                            }
                        }
                    }, scheme);
                }
                // This client takes the place of BridgeWebViewClient as the WebView's client, so
                // the bridge only sees finished page loads that are passed on here.
                mBridgeWebViewClient.onPageFinished(view, url);
            }
        };
    }


    /**
     * A field initializer, so it exists before onCreate hands it to the AgentWeb builder.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {


        /**
         * 进度
         * @param view
         * @param newProgress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * 文件选择
         *
         * @param webView
         * @param filePathCallback
         * @param fileChooserParams
         * @return
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // The intent returned by createIntent is not used. The callback is stored so that
            // doNext, onActivityResult and the dialog buttons can complete it later.
            mFileChooserParams = fileChooserParams;
            fileChooserParams.createIntent();
            mUploadCallbackAboveL = filePathCallback;

            String[] titles = fileChooserParams.getAcceptTypes();
            if (titles != null && titles.length == 1 && titles[0].equals("image/*")) {
                WindowDialogView.WindowDialogView(ZZBActivity.this, new WindowDialogView.windowDialogListener() {
                    @Override
                    public void onPicture() {
                        //判断摄像头权限
                        if (ContextCompat.checkSelfPermission(ZZBActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // The permission is not held. The first time, an explanation dialog
                            // asks for consent; once consent is stored, the system request is made
                            // directly. Either request ends in doNext.
                            if (!SPUtils.getInstance("permissionCheChe").getBoolean(Manifest.permission.CAMERA)) {

                                CustomConfirmDialog dialog = new CustomConfirmDialog(ZZBActivity.this);
                                dialog.show();
                                dialog.setDialogInfo("提示", "接下来的操作将会获取您的相机/拍摄权限，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        SPUtils.getInstance("permissionCheChe").put(Manifest.permission.CAMERA, true);
                                        ActivityCompat.requestPermissions(ZZBActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                                    }
                                });
                                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancelling the explanation completes the chooser with
                                        // null.
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                });
                            } else
                                ActivityCompat.requestPermissions(ZZBActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                        } else openImageChooserActivity(REQUEST_CAMERA);
                    }

                    @Override
                    public void onPhotoAlbum() {
                        // 判断读文件的权限
                        if (ContextCompat.checkSelfPermission(ZZBActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The album follows the same consent-then-request flow as the camera,
                            // using READ_EXTERNAL_STORAGE and REQUEST_READ_STORAGE.
                            if (!SPUtils.getInstance("permissionCheChe").getBoolean(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                                CustomConfirmDialog dialog = new CustomConfirmDialog(ZZBActivity.this);
                                dialog.show();
                                dialog.setDialogInfo("提示", "接下来的操作将会获取您的相册权限，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        SPUtils.getInstance("permissionCheChe").put(Manifest.permission.READ_EXTERNAL_STORAGE, true);
                                        ActivityCompat.requestPermissions(ZZBActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
                                    }
                                });
                                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                });
                            } else
                                ActivityCompat.requestPermissions(ZZBActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
                        } else {
                            openImageChooserActivity(REQUEST_READ_STORAGE);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the camera-or-album dialog completes the chooser with null.
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                });
            } else {
                // "FileManagementPermission" is only this app's stored consent, not a system
                // permission. After the user agrees once, fileManageSelector opens without a
                // dialog and without any runtime permission request.
                if (!SPUtils.getInstance("permissionCheChe").getBoolean("FileManagementPermission")) {
                    CustomConfirmDialog dialog = new CustomConfirmDialog(ZZBActivity.this);
                    dialog.show();
                    dialog.setDialogInfo("提示", "接下来的操作将会访问您的文件管理，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                    dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            SPUtils.getInstance("permissionCheChe").put("FileManagementPermission", true);
                            fileManageSelector(titles);
                        }
                    });
                    dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                        }
                    });
                } else {
                    fileManageSelector(titles);
                }
            }
            // Returning true tells the WebView that this activity will supply the result through
            // the stored callback.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            /**
             * 通过consoleMessage.message() 获取到的正是JavaScript输出的字符串消息
             */
            L.e("consoleMessage:" + consoleMessage.message());
            // JavaScript console output is logged here, then passed on to the default handling.
            return super.onConsoleMessage(consoleMessage);
        }
    };

    @SuppressLint("IntentReset")
    private void fileManageSelector(String[] titles) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, titles);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);//是否多选
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * REQUEST_CAMERA leads to startCamera and REQUEST_READ_STORAGE to the image picker. Any other
     * code does nothing. Both intents return under REQUEST_CODE.
     */
    private void openImageChooserActivity(int i) {
        if (i == REQUEST_CAMERA) {
            startCamera();
        } else if (i == REQUEST_READ_STORAGE) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Runs on the main thread, which is where quickCallJs needs to be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEventBusBean eventBusBean) {
        if ("zzbMsg".equals(eventBusBean.getTag())) {
            try {
                // The payload must parse as a JSON object. If it does not, the exception is
                // printed and the previous JpushMsg is kept.
                JSONObject jsonObject = new JSONObject(eventBusBean.getObj().toString());
                JpushMsg = jsonObject.toString();
                L.e("onMessageEvent - JpushMsg:" + JpushMsg);
                callJsNotification();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("extInfo".equals(eventBusBean.getTag())) {
            // WeChat launch data is sent to callH5 at once, and wxExtInfo also keeps it for
            // onPageFinished to resend.
            wxExtInfo = eventBusBean.getObj().toString();
            if (!TextUtils.isEmpty(wxExtInfo)) {

                final String scheme = wxExtInfo;
                mAgentWeb.getJsAccessEntrace().quickCallJs("callH5", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (value.equals("1")) {

                        }
                    }
                }, scheme);
            }
        }
    }

    /**
     * H5接口调用
     */
    private void doActions(String json) {
        // The message must be a JSON object with a "name" field. Any JSONException, such as a
        // missing "params" or a missing required key, ends the action silently. Steps already done
        // before the exception stay done; for example, "pay" without an orderId opens nothing.
        try {
            JSONObject object = new JSONObject(json);
            switch (object.getString("name")) {
                case "quote": // 我要投保
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    // TAG 1 is passed to MainActivity. The code and companyId extras are added
                    // only when they are present and not null.
                    intent.putExtra("TAG", 1);
                    if (object.isNull("params") == false) {
                        if (object.getJSONObject("params").isNull("code") == false) {
                            intent.putExtra("code", object.getJSONObject("params").getString("code"));
                        }
                        if (object.getJSONObject("params").isNull("companyId") == false) {
                            intent.putExtra("companyId", object.getJSONObject("params").getString("companyId"));
                        }
                    }
                    startActivity(intent);
                    Map<String, String> map = new HashMap();
                    map.put("code", object.getJSONObject("params").getString("code"));
                    map.put("Android-Channel", CheCheApplication.channel);
                    break;
                case "pay": // 去支付
                    Intent intent2 = new Intent();
                    intent2.setClass(getApplicationContext(), PayActivity.class);
                    // orderId is required. Without it a JSONException ends the action before
                    // PayActivity opens.
                    intent2.putExtra("orderId", object.getJSONObject("params").getString("orderId"));
                    startActivity(intent2);
                    break;
                case "orders": // 查看我的订单
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    break;
                case "coupon": // 去使用优惠券
                    startActivity(new Intent(getApplicationContext(), CouponsActivity.class));
                    break;
                case "photo": // 去上传照片
                    startActivity(new Intent(getApplicationContext(), UploadImageActivity.class));
                    break;
                case "share": //分享
                    // Title, desc and link are required. The image is the base64-decoded "img"
                    // when present, otherwise ShareUtils.defaultBitmap.
                    wxApi = WXAPIFactory.createWXAPI(this, null);
                    wxApi.registerApp("YOUR_WX_APP_ID");
                    final String title = object.getJSONObject("params").getString("title");
                    final String desc = object.getJSONObject("params").getString("desc");
                    final String link = object.getJSONObject("params").getString("link");
                    final byte[] b = object.getJSONObject("params").isNull("img") ? ShareUtils.defaultBitmap : Base64.decode(object.getJSONObject("params").getString("img"), Base64.DEFAULT);

                    ShareDialog shareDialog = new ShareDialog(ZZBActivity.this);
                    shareDialog.show();
                    // The left button shares to a WeChat friend and the middle one to the
                    // timeline. Constants.ShareActivity is set to "EventActivity" just before each
                    // share.
                    shareDialog.setOnDialogClickLeft(new ShareDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            Constants.ShareActivity = "EventActivity";
                            ShareUtils.shareURLToWxFriends(wxApi, title, desc, b, link);
                        }
                    });
                    shareDialog.setOnDialogClickMiddle(new ShareDialog.OnDialogClickMiddle() {
                        @Override
                        public void onClick(View v) {
                            Constants.ShareActivity = "EventActivity";
                            ShareUtils.shareURLToWxTimeLine(wxApi, title, desc, b, link);
                        }
                    });
                    break;
                case "reInsure": // 我要再投保
                    if (object.isNull("params") == false && object.getJSONObject("params").isNull("orderId") == false) {
                        QuoteUtils.getReQuote(this, object.getJSONObject("params").getString("orderId"));
                    }
                    break;
                case "download": // 版本下载更新
                    // Sets the URL before showNoticeDialog. If no update response has arrived yet,
                    // the download starts at once; otherwise the server's notice is shown, but
                    // downloadAPK still uses this URL.
                    if (object.isNull("params") == false && object.getJSONObject("params").isNull("url") == false) {
                        downloadUrl = object.getJSONObject("params").getString("url");
                        showNoticeDialog();
                    }
                    break;
                case "onlineService": // 在线客服
                    break;
                case "statusBarColor": // 页面顶部状态栏颜色设置
                    if (object.isNull("params") == false && object.getJSONObject("params").isNull("color") == false) {
                        StatusBarUtils.setWindowStatusBarColorFromH5(this, object.getJSONObject("params").getString("color"));
                    }
                    break;
                case "goPage": // 跳转注册页面，关闭车保易页面
                    // Only a "name" of "login" closes this page. Any other value is ignored.
                    if (object.isNull("params") == false && object.getJSONObject("params").isNull("name") == false && object.getJSONObject("params").getString("name").equals("login")) {
                        finish();
                    }
                    break;
                case "rspShare":  //无人出单分享
                    // Unlike "share", this shares straight to a WeChat friend without showing a
                    // dialog.
                    wxApi = WXAPIFactory.createWXAPI(this, null);
                    wxApi.registerApp("YOUR_WX_APP_ID");
                    final String rspTitle = object.getJSONObject("params").getString("title");
                    final String rspDesc = object.getJSONObject("params").getString("desc");
                    final String rspLink = object.getJSONObject("params").getString("link");
                    final byte[] rspB = object.getJSONObject("params").isNull("img") ? ShareUtils.defaultBitmap : Base64.decode(object.getJSONObject("params").getString("img"), Base64.DEFAULT);
                    Constants.ShareActivity = "EventActivity";
                    ShareUtils.shareURLToWxFriends(wxApi, rspTitle, rspDesc, rspB, rspLink);
                    break;
                case "saveFile": //保存图片
                    if (!object.isNull("params") && !object.getJSONObject("params").isNull("base64")) {
                        String base64Content = object.getJSONObject("params").getString("base64");
                        // Keeps only the text after the last comma, so a data URL such as
                        // "data:image/png;base64,AAAA" decodes just "AAAA". A string with no comma
                        // is decoded whole.
                        String[] content = base64Content.split(",");
                        base64SaveFile = Base64.decode(content[content.length - 1], Base64.DEFAULT);

                        //判断写文件的权限
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Same consent-then-request flow as the album, using SAVE_FILE. doNext
                            // calls H5SaveFile after the grant, using the bytes stored above.
                            if (!SPUtils.getInstance("permissionCheChe").getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                CustomConfirmDialog dialog = new CustomConfirmDialog(ZZBActivity.this);
                                dialog.show();
                                dialog.setDialogInfo("提示", "接下来的操作将会获取您的相册权限，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        SPUtils.getInstance("permissionCheChe").put(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                                        ActivityCompat.requestPermissions(ZZBActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_FILE);
                                    }
                                });
                            } else
                                ActivityCompat.requestPermissions(ZZBActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_FILE);
                        } else {
                            H5SaveFile();
                        }
                    }
                    break;
                case "login":
                    String mobile = object.getJSONObject("params").getString("mobile");
                    // An empty mobile string is ignored. A missing "mobile" key throws and ends
                    // the action.
                    if (!"".equals(mobile)) {
                        Constants.UserPhone = mobile;
                        SharedPreferences userLogin = getSharedPreferences("userCheChe", MODE_PRIVATE);
                        SharedPreferences.Editor editor = userLogin.edit();
                        editor.putString("phone", mobile);
                        editor.putString("device", DeviceUuidUtils.getDeviceUuid(CheCheApplication.getContext()));
                        // apply() writes to disk in the background, while Constants.UserPhone is
                        // updated at once.
                        editor.apply();
                    }
                    break;
                case "index":
                    Intent indexInEnt = new Intent(getApplicationContext(), MainActivity.class);
                    indexInEnt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(indexInEnt);
                    break;
                case "onLoginSuccess": // 登录成功，保存 agentNum 并上报推送设备
                    if (object.isNull("params") == false && object.getJSONObject("params").isNull("agentNum") == false) {
                        // Saved under the same key onCreate reads, so later launches report the
                        // push device again.
                        SPUtils.getInstance("userCheChe").put("agentNum", object.getJSONObject("params").getString("agentNum"));
                        LoginViewModel.putPushDevices(object.getJSONObject("params").getString("agentNum"));
                    }
                    break;
                case "onLogout": // 成功退出登录，清除 userCheChe 里面保存的全部信息
                    // Clears everything in "userCheChe", including agentNum, so onCreate stops
                    // reporting the push device.
                    SPUtils.getInstance("userCheChe").clear();
                    break;
                case "openUrlBrowser": // 跳转浏览器，打开链接
                    if (object.isNull("params") == false && object.getJSONObject("params").isNull("url") == false) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setData(Uri.parse(object.getJSONObject("params").getString("url")));
                        try {
                            // If no app can open the link, a toast is shown instead of a crash.
                            startActivity(webIntent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showLong("没有可打开该链接的软件");
                        }
                    }
                    break;
                case "loginCBYSuccess": // 车保易登录成功，H5界面回调APP接口
                    // getInt also accepts a numeric string such as "1". Any other value leaves the
                    // login flag unchanged.
                    if (object.isNull("params") == false && object.getInt("params") == 1) {
                        isCbyLogin = true;
                        //登录成功且收到消息  调js
                        callJsNotification();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     */
    public void H5SaveFile() {
        // The save is posted to run 100 ms later, and the success toast appears before it runs.
        // The bytes are kept afterwards, so a later grant saves the same image again.
        if (base64SaveFile != null) {
            new Handler().postDelayed(() -> ImageUtils.save2Album(ImageUtils.bytes2Bitmap(base64SaveFile), Bitmap.CompressFormat.PNG), 100);
            ToastUtils.showShort("保存成功");
        } else {
            ToastUtils.showShort("图片解析出错");
        }
    }

    private void startCamera() {
        File file = null, path = null;
        String name = null;
        // The photo goes to the app's own Pictures directory, named "IMG_" plus the current time
        // in milliseconds.
        path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        name = "IMG_" + System.currentTimeMillis() + ".jpg";
        String imgPath = path.getAbsolutePath() + "/" + name;
        file = new File(imgPath);
        // imageUri is set before the camera launches, because chooseAbove and updatePhotos read it
        // when the result comes back.
        imageUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "com.ralnelor.a.chebaoyi.fileProvider", file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Static, so it is shared by all instances. A Timer thread clears it 2000 ms after the first
     * press.
     */
    private static boolean mBackKeyPressed;

    @Override
    public void onBackPressed() {
        // WebView history is used first. With no history left, a registration page finishes the
        // activity. Otherwise a second back press within 2 seconds closes the app, after the
        // analytics SDK is told the process is ending.
        if (isRegister && !mBridgeWebView.canGoBack()) {
            finish();
        } else if (!isRegister && !mBridgeWebView.canGoBack()) {
            if (!mBackKeyPressed) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mBackKeyPressed = true;
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mBackKeyPressed = false;
                    }
                }, 2000);
            } else {
                MobclickAgent.onKillProcess(getApplicationContext());
                AppUtils.exitApp();
            }
        } else {
            mBridgeWebView.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, matching the register call in onCreate. Removing "scheme"
        // keeps old WeChat data from reaching the next instance.
        EventBus.getDefault().unregister(this);
        com.ralnelor.a.chebaoyi.util.SPUtils.getInstance().remove("scheme");
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
