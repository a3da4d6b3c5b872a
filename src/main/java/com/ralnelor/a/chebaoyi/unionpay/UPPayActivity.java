/*
 * Fetches a payment transaction number over HTTP when the button is tapped, then hands it to the
 * UnionPay plugin and reports the plugin's answer in a toast. The click listener shows the loading
 * dialog and starts a background thread that reads the whole response body as the transaction
 * number and always posts it, or null on failure, to mHandler. On the main thread, mHandler
 * dismisses that dialog and either shows a network error or starts the plugin in mMode. The
 * plugin's result comes back through onActivityResult, where getUPPayResult maps pay_result to a
 * message and, on success with result_data, checks the signature with RSAUtil.
 */
package com.ralnelor.a.chebaoyi.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联支付APP方式示例
 *
 */
public class UPPayActivity extends Activity {

    // 该测试地址仅供测试使用，投产时需改为商户自己的服务端
    private static final String TN_URL_01 = ServerUrl.of("http://101.231.204.84:8091/sim/getacptn");

    // "00" – 银联正式环境
    // "01" – 银联测试环境，该环境中不发生真实交易
    private final String mMode = "01";

    /**
     * Created on each tap before the worker thread starts, so it is already set when mHandler
     * reads it.
     */
    private ProcessLoading mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uppay);
        findViews();
    }

    private void findViews() {
        Button btnAppay = (Button) findViewById(R.id.btn0);
        btnAppay.setTag(0);
        btnAppay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mLoadingDialog = new ProcessLoading(UPPayActivity.this, "正在请求银联...");
                mLoadingDialog.show();
                // The network read runs off the main thread; the result goes back through mHandler
                // so the dialog and toast are handled on the main thread.
                new Thread() {
                    public void run() {
                        String tn = null;
                        try {
                            // 发送请求
                            URL url = new URL(TN_URL_01);
                            URLConnection conn = url.openConnection();
                            // 2 * 60 * 1000 = 120000 ms, a two-minute connect timeout; this is the
                            // only timeout set.
                            conn.setConnectTimeout(2 * 60 * 1000);
                            InputStream is = conn.getInputStream();
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            int len;
                            // Reads one byte per call; each value from 0 to 255 is copied until
                            // read() returns -1 at the end of the stream.
                            while ((len = is.read()) != -1) {
                                bos.write(len);
                            }
                            // The whole body, decoded with the platform default charset, becomes
                            // the transaction number.
                            tn = bos.toString();
                            is.close();
                            bos.close();
                        } catch (Exception e) {
                            // Any failure leaves tn null, because tn is assigned only after the
                            // full read; the handler then shows the network error.
                            e.printStackTrace();
                        }

                        // The message is sent on both success and failure, so the dialog is always
                        // dismissed.
                        Message msg = mHandler.obtainMessage();
                        msg.obj = tn;
                        mHandler.sendMessage(msg);
                    }
                }.start();
            }
        });
    }

    /*************************************************
     * 步骤2：通过银联工具类启动支付插件
     ************************************************/
    private void doStartUnionPayPlugin(Activity activity, String tn,
                                       String mode) {
        // The plugin's answer returns through onActivityResult, which does not check requestCode.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    /**
     * 处理银联手机支付控件返回的支付结果
     *
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // No result data means nothing is shown, not even a toast.
        if (data == null) {
            return;
        }

        getUPPayResult(data);
    }

    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Both null and an empty body count as a failed request.
            if (msg.obj == null || ((String) msg.obj).length() == 0) {
                Toast.makeText(getApplicationContext(), "网络连接失败,请重试!", Toast.LENGTH_SHORT).show();
            } else {
                String tn = (String) msg.obj;
                /*************************************************
                 * 步骤2：通过银联工具类启动支付插件
                 ************************************************/
                doStartUnionPayPlugin(UPPayActivity.this, tn, mMode);
            }
        }
    };

    private void getUPPayResult(Intent data) {
        /*************************************************
         * 步骤3：处理银联手机支付控件返回的支付结果
         ************************************************/
        String msg = "";

        // If pay_result is missing, no branch below matches and the toast is shown with empty
        // text.
        String result = data.getExtras().getString("pay_result");

        // The comparison ignores case, so "SUCCESS" also matches.
        if ("success".equalsIgnoreCase(result)) {
            msg = "支付成功！";
            // 有结果数据时先验签
            if (data.hasExtra("result_data")) {
                String result_data = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result_data);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    // A false result turns the success message into the failure message.
                    boolean ret = RSAUtil.verify(dataOrg, sign, mMode);
                    if (ret) {
                        // 验证通过后，显示支付结果
                        msg = "支付成功！";
                    } else {
                        // 验证不通过后的处理
                        msg = "支付失败！";
                    }
                } catch (JSONException e) {
                    // A malformed result_data or a missing sign or data key leaves an empty
                    // message.
                    msg = "";
                }
            }
        } else if ("fail".equalsIgnoreCase(result)) {
            msg = "支付失败！";
        } else if ("cancel".equalsIgnoreCase(result)) {
            msg = "用户取消了支付";
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    int startpay(Activity activity, String tn, int serverMode) {
        return 0;
    }
}
