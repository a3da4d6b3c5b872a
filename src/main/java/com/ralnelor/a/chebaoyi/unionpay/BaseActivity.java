/*
 * A tap on the button fetches a transaction number from the merchant server on a worker thread.
 * Back on the UI thread, it either reports a network failure or calls the subclass's
 * doStartUnionPayPlugin with the number and mMode. The plugin's answer arrives in
 * onActivityResult, where "pay_result" picks the message and a claimed success must also pass
 * verified.
 */
package com.ralnelor.a.chebaoyi.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of a UnionPay payment screen: the button asks the merchant server for a transaction number
 * (tn) and hands it to the subclass, which starts the payment plugin its own way; the result the
 * plugin answers under "pay_result" is shown. The subclass also writes the guide text.
 */
public abstract class BaseActivity extends Activity {
    private static final String TN_URL_01 = ServerUrl.of("http://101.231.204.84:8091/sim/getacptn");
    // "01": UnionPay's test environment
    private final String mMode = "01";

    /**
     * Called on the UI thread with a non-empty tn; mode is always mMode.
     */
    public abstract void doStartUnionPayPlugin(Activity activity, String tn, String mode);

    public abstract void updateTextView(TextView tv);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uppay);
        updateTextView((TextView) findViewById(R.id.tv_uppay_guide));
        findViewById(R.id.btn0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs off the main thread, where Android forbids network access. The
                // result comes back through runOnUiThread because the toast and the plugin start
                // touch the UI.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String tn = requestTn();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Null means the request threw; an empty body is treated the same
                                // way.
                                if (tn == null || tn.length() == 0) {
                                    Toast.makeText(getApplicationContext(), "网络连接失败,请重试!", Toast.LENGTH_SHORT).show();
                                } else {
                                    doStartUnionPayPlugin(BaseActivity.this, tn, mMode);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private static String requestTn() {
        // The whole response body is the tn. It is copied byte by byte and turned into text with
        // the platform's default charset, and any exception, such as a failed connection, yields
        // null.
        try (InputStream is = new URL(TN_URL_01).openConnection().getInputStream()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int b;
            while ((b = is.read()) != -1) {
                bos.write(b);
            }
            return bos.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is no result to report.
        if (data == null) {
            return;
        }
        String result = data.getStringExtra("pay_result");
        String msg = "";
        // Matching ignores case; any other value, or a missing "pay_result", leaves msg empty.
        if ("success".equalsIgnoreCase(result)) {
            msg = verified(data) ? "支付成功！" : "支付失败！";
        } else if ("fail".equalsIgnoreCase(result)) {
            msg = "支付失败！";
        } else if ("cancel".equalsIgnoreCase(result)) {
            msg = "用户取消了支付";
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** A result that carries signed data counts only when its signature verifies. */
    private boolean verified(Intent data) {
        // A success without "result_data" is accepted as it stands. When it is present, both
        // "data" and "sign" must be there, or the JSONException turns the result into a failure.
        if (!data.hasExtra("result_data")) {
            return true;
        }
        try {
            JSONObject resultJson = new JSONObject(data.getStringExtra("result_data"));
            // The signature is checked with the key RSAUtil holds for the same mode the plugin was
            // started in.
            return RSAUtil.verify(resultJson.getString("data"), resultJson.getString("sign"), mMode);
        } catch (JSONException e) {
            return false;
        }
    }
}
