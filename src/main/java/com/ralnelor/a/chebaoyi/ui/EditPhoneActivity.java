/*
 * Changes the phone number bound to the account in two server steps. The send button checks the
 * number, disables itself for a 60-second countdown and requests an SMS code. The commit button
 * checks the number and a six-digit code and PUTs both. On a code-200 reply, the new number goes
 * to the userCheChe store and to Constants.UserPhone before the screen closes. One Retrofit
 * instance built in onCreate serves both calls, and the Reply base class turns every reply or
 * failure into either onOk or a toast.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Change the bound phone number: an SMS code is sent to the new number (sms/validation), then the
 * number and code go to the server (PUT users/detail) and the stored phone follows.
 */
public class EditPhoneActivity extends BaseInputActivity {
    private EditText etPhone, etCode;
    private TextView tvGetCode;
    /**
     * Built once in onCreate; both buttons create their service interfaces from it.
     */
    private Retrofit retrofit;

    /**
     * Counts 60 seconds in 1-second ticks; the send button stays disabled until onFinish.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, so 45300 ms shows "45s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Only the end of the countdown re-enables sending and relabels the button.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("再次发送");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        View viewTitle = findViewById(R.id.include_title);
        ((TextView) viewTitle.findViewById(R.id.tv_titlecommon)).setText("修改手机号");
        viewTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_phone)).setText("当前手机号：" + SPUtils.getInstance("userCheChe").getString("phone"));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_send_sms);
        retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.backend.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build();
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number is stopped before the timer starts, so the button stays
                // usable.
                if (!CheckoutUtils.isMobile(phone())) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is disabled and the timer started before the request returns; a
                // failed request still leaves the button locked until the countdown ends.
                tvGetCode.setEnabled(false);
                timer.start();
                // phone() is read again here, after the check above, and sent with the fixed
                // second argument "login".
                retrofit.create(RetrofitUtils.ValidationCode.class).getValidationCode(phone(), "login").enqueue(new Reply() {
                    @Override
                    void onOk(JSONObject body) {
                        Toast.makeText(getApplicationContext(), "短信发送成功,请注意查收。", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once and captured, so the number that is checked, sent and stored is the
                // same string.
                final String phone = phone();
                if (!CheckoutUtils.isMobile(phone)) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Exactly six digits are required after trimming; "12345" or "12a456" are rejected
                // here without a request.
                if (!etCode.getText().toString().trim().matches("[0-9]{6}")) {
                    Toast.makeText(getApplicationContext(), "请输入正确的验证码格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("mobile", phone);
                    json.put("verificationCode", etCode.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                retrofit.create(RetrofitUtils.EditUserInfo.class).putInfo(json).enqueue(new Reply() {
                    @Override
                    void onOk(JSONObject body) {
                        // Both the stored number and the in-memory copy in Constants are updated,
                        // so code reading either one sees the new number.
                        SPUtils.getInstance("userCheChe").put("phone", phone);
                        Constants.UserPhone = phone;
                        Toast.makeText(getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching tvGetCode after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    /** A reply with code 200 goes to onOk; any other shows the server's message. */
    private abstract class Reply implements Callback<JSONObject> {
        /**
         * Called only for a non-null body whose code is 200.
         */
        abstract void onOk(JSONObject body);

        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            // Retrofit gives a null body for a non-2xx HTTP status, and that case gets the generic
            // busy message.
            JSONObject body = response.body();
            if (body == null) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            } else if (body.optInt("code") == 200) {
                onOk(body);
            } else {
                Toast.makeText(getApplicationContext(), body.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
            // Both network errors and failed body conversion end here.
            Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
