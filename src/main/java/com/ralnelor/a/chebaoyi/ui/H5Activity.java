/*
 * Hosts a web page in a JsBridge web view managed by AgentWeb, loading the URL passed in the "url"
 * extra, and serves the page's native requests. Page messages sent to the "callNative" handler are
 * parsed in doActions to set the status bar color, save a base64 image or open a link in another
 * app. File inputs go through onShowFileChooser. It may show an explanation dialog, then requests
 * a permission, and doNext routes the result. openImageChooserActivity or startCamera then
 * launches a picker under REQUEST_CODE, and onActivityResult returns the chosen URIs through the
 * stored upload callback. Proxy or VPN use is checked on every resume and on each non-https
 * request, and downloads open the file once they finish.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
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
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.IntentUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.NetworkUtils;
import com.ralnelor.a.chebaoyi.util.OpenFileUtil;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.WindowDialogView;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooser, camera and save flows run in separate steps, so their state lives in the fields below:
 * the pending upload callback, imageUri, acceptType and base64SaveFile.
 */
public class H5Activity extends BaseInputActivity {
    /**
     * A single activity-result code is shared by the camera, gallery and file pickers;
     * onActivityResult tells them apart only by which upload callback is set, and a camera shot
     * shows up as a result with no usable data.
     */
    private static final int REQUEST_CODE = 5;
    /**
     * Only onActivityResultAboveL checks this code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * doNext maps each permission code back to a picker type; both the write-storage and
     * manage-storage codes lead to the camera as well.
     */
    private static final int REQUEST_CAMERA = 115;//拍照
    private static final int REQUEST_READ_STORAGE = 116;//读取相册
    private static final int REQUEST_WRITE_STORAGE = 117;//存储照片
    private static final int REQUEST_MANAGE_STORAGE = 118;//所有文件访问权限
    private static final int REQUEST_FILE_READ_STORAGE = 119;//读取文件
    private LinearLayout mLayout;
    private AgentWeb mAgentWeb;
    private BridgeWebView mBridgeWebView;
    private ImageView ivBack;
    private TextView tvTitle;
    /**
     * Stays null when the intent has no "url" extra, and is handed to go() as it is.
     */
    private String Url;
    /**
     * MIME types from the latest FileChooserParams; the first entry decides between the image
     * dialog and the generic file picker, and the whole array becomes EXTRA_MIME_TYPES for that
     * picker.
     */
    private String[] acceptType;
    private android.webkit.WebChromeClient.FileChooserParams mFileChooserParams;
    /**
     * Read and cleared only inside onActivityResultAboveL.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Set by onShowFileChooser and cleared after each delivery in chooseAbove, so a later result
     * cannot reach a callback the page has already been given.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Decoded bytes from the last saveFile command, kept so H5SaveFile can run again once the
     * write permission is granted.
     */
    private byte[] base64SaveFile;
    /**
     * Output target of the last camera launch; it is returned to the page when the camera result
     * carries no data, and it is broadcast to the media scanner.
     */
    private Uri imageUri;
    private static final int SAVE_FILE = 222;
    /**
     * Public and static; it is set to false only when request code 1 is denied and is never set
     * back to true in this class.
     */
    public static boolean hasPermission = true;

    //不拦截权限请求
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String s, String[] strings, String s1) {
            // Returning false for every URL and permission set means this interceptor never stops
            // a request.
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLayout must run before the builder, because mLayout is the parent view passed to
        // setAgentWebParent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        initLayout();
        if (getIntent().hasExtra("url")) {
            Url = getIntent().getStringExtra("url");
        }
        // Created before the builder so that the same instance becomes the AgentWeb view and is
        // wrapped by the BridgeWebViewClient built in getWebChromeClient; creating it later would
        // make that client wrap null.
        mBridgeWebView = new BridgeWebView(this);
        // The -1 values are MATCH_PARENT for both width and height, so the web view fills mLayout.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .closeIndicator()
                .setAgentWebWebSettings(getSettings())//传入IAgentWebSettings
                .setWebViewClient(getWebChromeClient())//WebViewClient
                .setWebChromeClient(mWebChromeClient)//WebChromeClient
                .setWebView(mBridgeWebView)//设置 WebView
                .setPermissionInterceptor(mPermissionInterceptor)//权限拦截
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings,准备使用
                .go(Url);

        // The handler replies to the page with the fixed string "callNative" before parsing, so
        // the page gets its reply even when doActions fails on the data.
        mBridgeWebView.registerHandler("callNative", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                L.e("registerHandler", data);
                function.onCallBack("callNative");
                doActions(data);
            }
        });
    }

    private void initLayout() {
        mLayout = findViewById(R.id.ll_web);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.img_back);
        // The listener reads mAgentWeb, which is assigned in onCreate only after this method
        // returns; by the time of any click it is set.
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //网页无法回退时关闭页面
                if (!mAgentWeb.back()) {
                    H5Activity.this.finish();
                }
            }
        });
    }

    /**
     * IAgentWeb的配置文件
     *
     * @return IAgentWebSettings
     */
    public IAgentWebSettings getSettings() {
        // The anonymous settings object keeps its own mAgentWeb, which shadows the activity's
        // field; setDownloader reads it, so bindAgentWebSupport has to supply it first.
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            /**
             * 自定义下载器，下载完成后打开文件
             * @param webView
             * @param downloadListener
             * @return
             */
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The incoming downloadListener is replaced by a DefaultDownloadImpl subclass, so
                // every download request passes through createResourceRequest and taskEnqueue
                // below.
                return super.setDownloader(webView,
                        new DefaultDownloadImpl(H5Activity.this, webView, mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            protected com.download.library.ResourceRequest createResourceRequest(final String url) {
                                DownloadImpl downloadImpl = DownloadImpl.getInstance(H5Activity.this);
                                // Each request shows a progress indicator, is retried up to 5
                                // times and is enqueued through the shared DownloadImpl instance.
                                return downloadImpl.with(H5Activity.this.getApplicationContext())
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(100000);
                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest resourceRequest) {
                                // onStart and onProgress only defer to the adapter; the work
                                // happens in onResult.
                                resourceRequest.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }


                                    @DownloadingListener.MainThread
                                    @Override
                                    public void onProgress(String url, long loaded, long length, long usedTime) {
                                        super.onProgress(url, loaded, length, usedTime);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri uri, String s, Extra extra) {
                                        try {
                                            OpenFileUtil.openFileByPath(H5Activity.this, uri.getPath());
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtils.showLong("没有可打开该文件的软件");
                                        }
                                        return true;
                                    }

                                    /**
                                     * 下载状态回调
                                     *
                                     * @param extra    下载额外参数
                                     * @param downStatus 下载状态
                                     */
                                    @Override
                                    public void onDownloadStatusChanged(Extra extra, int downStatus) {
                                        // Only the numeric status is logged.
                                        Log.e("onDownloadStatusChanged", downStatus + "");
                                    }
                                });
                            }
                        });
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result, whatever its code, is routed through doNext.
        doNext(requestCode, grantResults);
    }

    /**
     * A grant resumes the flow that asked for it: SAVE_FILE saves the image and the picker codes
     * open their picker, with 117 and 118 opening the camera. A denial releases the page's pending
     * input with null for the camera, gallery and file codes. It then resets the stored consent
     * flag, so the explanation dialog appears again on the next attempt.
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Code 1 is not one of this class's constants; only its denial touches hasPermission.
        if (requestCode == 1 && (grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            hasPermission = false;
        }
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == SAVE_FILE) {
                H5SaveFile();
            }
            if (requestCode == REQUEST_CAMERA) {
                openImageChooserActivity(REQUEST_CAMERA);
            }
            if (requestCode == REQUEST_READ_STORAGE) {
                openImageChooserActivity(REQUEST_READ_STORAGE);
            }
            if (requestCode == REQUEST_FILE_READ_STORAGE) {
                openImageChooserActivity(REQUEST_FILE_READ_STORAGE);
            }
            if (requestCode == REQUEST_WRITE_STORAGE) {
                openImageChooserActivity(REQUEST_CAMERA);
            }
            if (requestCode == REQUEST_MANAGE_STORAGE) {
                openImageChooserActivity(REQUEST_CAMERA);
            }
        } else {
            //权限被拒绝，上传文件取消
            if ((requestCode == REQUEST_CAMERA) || (requestCode == REQUEST_READ_STORAGE) || (requestCode == REQUEST_FILE_READ_STORAGE)) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            // The denial toast is shown for every request code, SAVE_FILE included.
            Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            if (requestCode == REQUEST_CAMERA) {
                SPUtils.getInstance("permissionCheChe").put(Manifest.permission.CAMERA, false);
            }
            if (requestCode == REQUEST_READ_STORAGE) {
                SPUtils.getInstance("permissionCheChe").put(Manifest.permission.READ_EXTERNAL_STORAGE, false);
            }
            if (requestCode == REQUEST_FILE_READ_STORAGE) {
                SPUtils.getInstance("permissionCheChe").put(Manifest.permission.READ_EXTERNAL_STORAGE, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results sent under REQUEST_CODE are delivered to the page; the older-style callback
        // is checked first, and the toast appears when neither callback is waiting.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
        // Every result, including the REQUEST_CODE ones handled above, is also passed on to
        // IntentUtils for fragments.
        IntentUtils.ActivityToIntentFragment(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    /**
     * 大于等于5.0上传文件
     *
     * @param resultCode
     * @param data
     */
    private void chooseAbove(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            // The scan broadcast is sent for every successful result, gallery picks included,
            // using whatever imageUri holds at the time.
            updatePhotos();
            if (data != null) {
                // Starts as an empty array, so when neither a data string nor clip items came
                // back, the length check sends the camera file instead.
                Uri[] results = new Uri[0];
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else if (results != null && results.length > 0) {
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    //针对拍照上传：相机返回了不带数据的intent
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                //针对拍照上传
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so the page gets at most one answer per chooser request.
        mUploadCallbackAboveL = null;
    }


    /**
     * 小于5.0上传文件
     *
     * @param resultCode
     * @param data
     */
    private void chooseBelow(int resultCode, Intent data) {
        // Same order as chooseAbove but with a single Uri: the intent's data is used when present,
        // otherwise imageUri, and null is sent when the result is not OK.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                mUploadCallbackBelow.onReceiveValue(result != null ? result : imageUri);
            } else {
                //针对拍照上传
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * Asks the media scanner to index imageUri so a new camera shot appears in the gallery.
     */
    private void updatePhotos() {
        // update system gallery
        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        media.setData(imageUri);
        sendBroadcast(media);
    }

    /**
     * 大于等于5.0上传文件
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Does nothing unless the code is FILE_CHOOSER_RESULT_CODE and a callback is waiting; a
        // cancelled or empty result delivers null.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }
                // A single data string replaces any clip list, the same precedence as in
                // chooseAbove.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;

    }

    /**
     * 自定义WebViewClient
     *
     * @return
     */
    private WebViewClient getWebChromeClient() {
        // Every navigation and page-finished event is delegated to the bridge client, so the
        // JsBridge messages embedded in URLs reach their handlers.
        return new WebViewClient() {
            // Built when this method runs inside the onCreate builder, after mBridgeWebView has
            // been assigned.
            final BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // While a Wi-Fi proxy is detected, every navigation is swallowed: returning true
                // keeps the WebView from loading it.
                if (NetworkUtils.isWifiProxy(getApplicationContext())) {
                    return true;
                }
                String url = request.getUrl().toString();
                // URLs the bridge recognizes are consumed here; everything else goes to AgentWeb's
                // default handling.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            //非https请求时检查代理
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                L.e(H5Activity.class.getSimpleName(), request.getMethod() + request.getUrl());
                if (!request.getUrl().toString().startsWith("https")) {
                    runOnUiThread(() -> checkProxy());
                    return null;
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge client is told when a page finishes, which the JsBridge library uses
                // to set up its script in the page.
                mBridgeWebViewClient.onPageFinished(view, url);
            }

        };
    }

    /**
     * Each of the three codes launches its own picker, all under REQUEST_CODE. The file picker
     * allows multiple selection, is limited to openable content and filtered by the acceptType
     * saved from the page's last request.
     */
    private void openImageChooserActivity(int requestType) {
        if (requestType == REQUEST_CAMERA) {
            startCamera();
        }
        if (requestType == REQUEST_READ_STORAGE) {
            Intent mediaPhoto = new Intent(Intent.ACTION_PICK);
            mediaPhoto.setType("image/*");
            startActivityForResult(mediaPhoto, REQUEST_CODE);
        }
        if (requestType == REQUEST_FILE_READ_STORAGE) {
            Intent mediaFile = new Intent(Intent.ACTION_GET_CONTENT);
            mediaFile.setType("*/*");
            mediaFile.putExtra(Intent.EXTRA_MIME_TYPES, acceptType);
            mediaFile.addCategory(Intent.CATEGORY_OPENABLE);
            mediaFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(mediaFile, REQUEST_CODE);
        }
    }

    private void startCamera() {
        // The photo goes to the app's own Pictures folder as "IMG_" plus the current milliseconds
        // with ".jpg".
        File cameraDataDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String imageFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        String filePath = cameraDataDir.getAbsolutePath() + "/" + imageFileName;
        File file = new File(filePath);
        imageUri = Uri.fromFile(file);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(H5Activity.this, "com.ralnelor.a.chebaoyi.fileProvider", file);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePictureIntent, REQUEST_CODE);

    }

    /**
     * onProgressChanged reapplies the settings on every progress step, so they take effect from
     * the first callback of the first load. The user agent is replaced only while the
     * "Privacy_protocol" preference is true.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (SPUtils.getInstance().getBoolean("Privacy_protocol")) {
                String agent = DeviceUuidUtils.getAgent(H5Activity.this);
                view.getSettings().setUserAgentString(agent);
            }
            view.setDrawingCacheEnabled(true);

            view.getSettings().setUseWideViewPort(true);
            view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            view.getSettings().setDisplayZoomControls(false);
            view.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
            view.getSettings().setAllowFileAccess(true); // 允许访问文件
            view.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
            view.getSettings().setSupportZoom(true); // 支持缩放

            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            view.getSettings().setDomStorageEnabled(true);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFileChooserParams = fileChooserParams;
            Intent intent = fileChooserParams.createIntent();
            mUploadCallbackAboveL = filePathCallback;
            acceptType = fileChooserParams.getAcceptTypes();
            if (acceptType != null && (acceptType[0].contains("image"))) {
                WindowDialogView.WindowDialogView(H5Activity.this, new WindowDialogView.windowDialogListener() {
                    @Override
                    public void onPicture() {
                        if (ContextCompat.checkSelfPermission(H5Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (!SPUtils.getInstance("permissionCheChe").getBoolean(Manifest.permission.CAMERA)) {
                                CustomConfirmDialog dialog = new CustomConfirmDialog(H5Activity.this);
                                dialog.show();
                                dialog.setDialogInfo("提示", "接下来的操作将会获取您的相机/拍摄权限，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                                dialog.setOnDialogClickRight(v -> {
                                    SPUtils.getInstance("permissionCheChe").put(Manifest.permission.CAMERA, true);
                                    ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                                });
                                dialog.setOnDialogClickLeft(v -> {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                });
                            } else {
                                ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                            }
                        } else {
                            openImageChooserActivity(REQUEST_CAMERA);
                        }
                    }

                    @Override
                    public void onPhotoAlbum() {
                        if (ContextCompat.checkSelfPermission(H5Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (!SPUtils.getInstance("permissionCheChe").getBoolean(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                CustomConfirmDialog dialog = new CustomConfirmDialog(H5Activity.this);
                                dialog.show();
                                dialog.setDialogInfo("提示", "接下来的操作将会获取您的相册权限，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                                dialog.setOnDialogClickRight(v -> {
                                    SPUtils.getInstance("permissionCheChe").put(Manifest.permission.READ_EXTERNAL_STORAGE, true);
                                    ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
                                });
                                dialog.setOnDialogClickLeft(v -> {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                });
                            } else {
                                ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
                            }
                        } else {
                            openImageChooserActivity(REQUEST_READ_STORAGE);

                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the dialog releases the page's file input with null.
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                });

            } else {
                //其它文件上传走这里
                if (ContextCompat.checkSelfPermission(H5Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!SPUtils.getInstance("permissionCheChe").getBoolean(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        CustomConfirmDialog dialog = new CustomConfirmDialog(H5Activity.this);
                        dialog.show();
                        dialog.setDialogInfo("提示", "接下来的操作将会获取您的相册权限，以便您继续使用车保易进行报价服务，您可以点击“取消”按钮来取消此次操作；", "取消", "同意");
                        dialog.setOnDialogClickRight(v -> {
                            SPUtils.getInstance("permissionCheChe").put(Manifest.permission.READ_EXTERNAL_STORAGE, true);
                            ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_FILE_READ_STORAGE);
                        });
                        dialog.setOnDialogClickLeft(v -> {
                            mUploadCallbackAboveL.onReceiveValue(null);
                        });
                    } else {
                        ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_FILE_READ_STORAGE);
                    }
                } else {
                    // Builds the same picker as openImageChooserActivity for
                    // REQUEST_FILE_READ_STORAGE.
                    final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType("*/*");
                    i.putExtra(Intent.EXTRA_MIME_TYPES, acceptType);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(i, REQUEST_CODE);
                }
            }
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is shown only if it is non-empty and CheckoutUtils.isChinese accepts
            // it; any other title, such as a bare URL, is replaced by the fixed fallback text.
            if (!TextUtils.isEmpty(title) && CheckoutUtils.isChinese(title)) {
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            } else {
                tvTitle.setText("产品推荐");
            }
        }
    };

    //处理H5通过callNative发来的指令
    private void doActions(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = jsonObject.getString("name");
            switch (msg) {
                case "onlineService":
                    break;
                case "statusBarColor":
                    if (!jsonObject.isNull("params") && !jsonObject.getJSONObject("params").isNull("color")) {
                        StatusBarUtils.setWindowStatusBarColorFromH5(this, jsonObject.getJSONObject("params").getString("color"));
                    }
                    break;
                case "saveFile":
                    if (!jsonObject.isNull("params") && !jsonObject.getJSONObject("params").isNull("base64")) {
                        String base64files = jsonObject.getJSONObject("params").getString("base64");
                        // Everything up to the last comma is dropped, so
                        // "data:image/png;base64,AAAA" decodes "AAAA"; with no comma, lastIndexOf
                        // gives -1, plus 1 is 0, and the whole string is decoded.
                        base64SaveFile = Base64.decode(base64files.substring(base64files.lastIndexOf(",") + 1), Base64.DEFAULT);
                        if (ContextCompat.checkSelfPermission(H5Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(H5Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_FILE);
                        } else {
                            H5SaveFile();
                        }
                    }
                    break;
                case "openUrlBrowser":
                    if (!jsonObject.isNull("params") && !jsonObject.getJSONObject("params").isNull("url")) {
                        // The URL from params opens in whatever app handles ACTION_VIEW; if none
                        // exists, a toast is shown instead.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(jsonObject.getJSONObject("params").getString("url"));
                        intent.setData(content_url);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showLong("没有可打开该链接的软件");
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bytes become a bitmap that is saved to the album as PNG after a 100 ms delay on a
     * Handler for the calling thread. The success toast appears at once, before the save has run.
     */
    public void H5SaveFile() {
        if (base64SaveFile != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageUtils.save2Album(ImageUtils.bytes2Bitmap(base64SaveFile), Bitmap.CompressFormat.PNG);
                }
            }, 100);
            ToastUtils.showShort("保存成功");
        } else {
            ToastUtils.showShort("图片解析出错");
        }
    }

    @Override
    protected void onResume() { //加入到生命周期cycle
        // The proxy check runs on every resume, before AgentWeb's lifecycle is resumed and before
        // super.onResume.
        checkProxy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    //检测到代理或VPN时提示并退出应用
    private void checkProxy() {
        // Either a Wi-Fi proxy or a VPN triggers a non-cancelable dialog whose only button exits
        // the app; each call creates a new dialog.
        if (NetworkUtils.isWifiProxy(getApplicationContext()) || NetworkUtils.isDeviceInVPN(getApplicationContext())) {
            CustomConfirmDialog dialog = new CustomConfirmDialog(H5Activity.this);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setDialogInfo("提示", "您正在使用代理网络,请关闭代理并退出APP重试", null, "退出");
            dialog.setOnDialogClickRight(v -> {
                AppUtils.exitApp();
            });
        }
    }


    @Override
    protected void onPause() { //加入到生命周期cycle
        if (mAgentWeb != null) {
            // AgentWeb's lifecycle is forwarded before super, so the web view pauses together with
            // the activity.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() { //加入到生命周期cycle
        if (mAgentWeb != null) {
            // AgentWeb tears down its web view before the activity finishes its own destruction.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

}
