/*
 * Shows a payment web page in a bridge-enabled WebView, hands payment URLs to the Alipay SDK and
 * reacts to "callNative" messages from the page. onCreate inflates the layout, finds the views,
 * reads the "url" extra and configures the WebView, which then loads that URL. Each navigation
 * goes through shouldOverrideUrlLoading, where PayTask either takes the URL or the view loads it
 * itself. When the SDK reports a result, the activity queues a load of any return URL and then
 * finishes. The hardware back key is swallowed, so the user leaves only through the title-bar
 * button, a bridge message or a payment result.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.jsbridge.BridgeHandler;
import com.ralnelor.a.chebaoyi.jsbridge.BridgeWebView;
import com.ralnelor.a.chebaoyi.jsbridge.BridgeWebViewClient;
import com.ralnelor.a.chebaoyi.jsbridge.CallBackFunction;
import com.ralnelor.a.chebaoyi.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayH5Activity extends Activity {

    private BridgeWebView cWebview;
    private TextView tvTitle;
    private String url;
    private final String submitToJs = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxinpay);
        findViews();
        url = getIntent().getStringExtra("url");
        setWebview(url);
    }

    private void setWebview(String data) {
        tvTitle.setText("支付页面");
        cWebview.getSettings().setJavaScriptEnabled(true);
        cWebview.setWebChromeClient(new WebChromeClient());
        // The user agent from Constants.getAgent appends device model, app version, OS version and
        // a device uuid to the WebView's default agent, so the page can tell it runs inside this
        // app.
        cWebview.getSettings().setUserAgentString(Constants.getAgent(getApplicationContext()));
        cWebview.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of app cache, stored under the app's cache directory.
        cWebview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        cWebview.getSettings().setAppCachePath(appCachePath);
        cWebview.getSettings().setAllowFileAccess(true);
        cWebview.getSettings().setAppCacheEnabled(true);
        // The reply "callNative" is sent before doActions, because doActions may start another
        // screen and finish this one.
        cWebview.registerHandler("callNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("callNative");
                doActions(data);
            }
        });
        cWebview.setWebViewClient(new BridgeWebViewClient(cWebview) {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                final PayTask task = new PayTask(AliPayH5Activity.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(H5PayResultModel result) {
                        // Any non-empty return URL is loaded through runOnUiThread, because
                        // WebView calls belong on the UI thread. finish() runs whether or not a
                        // return URL exists, so every pay result closes the activity.
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            AliPayH5Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(url);
                                }
                            });
                        }
                        finish();
                    }
                });
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        cWebview.loadUrl(url);
    }


    /**
     * Expects JSON such as {"name":"orders"}. With "index", the activity returns to MainActivity
     * with CLEAR_TOP and TAG 1. With "orders", it opens MainActivity with tab 3. Either case
     * finishes this activity. Any other name does nothing and the page stays. Malformed JSON or a
     * missing "name" raises JSONException, which is only printed.
     */
    private void doActions(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.getString("name");
            Intent intent = new Intent();
            switch (name) {
                case "index":
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TAG", 1);
                    startActivity(intent);
                    finish();
                    break;
                case "orders":
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    intent.putExtra("tab", 3);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void findViews() {
        View view = findViewById(R.id.include_event_title);
        tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        ImageView img_titlecommon_back = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        // The title-bar back button does the same as the "orders" action and opens MainActivity on
        // tab 3.
        img_titlecommon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                intent.putExtra("tab", 3);
                startActivity(intent);
                finish();
            }
        });
        cWebview = (BridgeWebView) findViewById(R.id.wv_anxin);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is consumed, so it neither walks the WebView history nor closes the
        // activity. Other keys return false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
