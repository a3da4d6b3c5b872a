/*
 * Drives the forgot-password screen, where the user resets a wallet password with an SMS code. On
 * creation it requests a code for Constants.UserPhone and starts a 120-second countdown. The
 * submit button enables once six characters are typed. Submitting posts the code, and on success
 * passes the returned uuidCode to WalletPasswordActivity and closes. If the SMS request returns
 * code 2016, a captcha image dialog must be answered; a passing answer dismisses it and requests
 * the SMS again. Every request builds its own Retrofit instance and runs asynchronously, sharing
 * only isTicking, dialog and the views.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.CaptchaimageDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
* 忘记密码
* */
public class ForgetPasswordActivity extends AppCompatActivity {
    /**
     * Serves as both the countdown label and the resend button.
     */
    private TextView mTvSend;
    private EditText mEtPsd;
    private Button mBtn;
    private TextView mTvPhone;
    /**
     * True from autoSendSMS until the timer's onFinish; while set, taps on mTvSend are ignored.
     */
    private boolean isTicking;
    /**
     * Created by the first successful getCaptchaimages(false) response, then reused for image
     * reloads and dismissed in checkCaptchaimages.
     */
    private CaptchaimageDialog dialog;

    /**
     * Single shared timer, 120000 ms long with a 1000 ms tick; start() on this same instance
     * begins a new countdown each time autoSendSMS runs.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 119500 ms remaining shows "119s".
            mTvSend.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets the next tap on mTvSend send again; the label switches to the
            // resend text.
            isTicking = false;
            mTvSend.setText("再次发送");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run before setLinster, because the listeners attach to the views it looks
        // up, and before autoSendSMS, whose timer writes to mTvSend.
        setContentView(R.layout.activity_forget);
        findViews();
        setLinster();
        // Opening the screen always costs one SMS request and starts the countdown.
        autoSendSMS();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void findViews() {
        // The title bar is an included layout, so its children are looked up through mRlTitle
        // rather than the activity.
        View mRlTitle = findViewById(R.id.ll_forget_title);
        TextView mTvTitle = (TextView) mRlTitle.findViewById(R.id.tv_titlecommon);
        mTvTitle.setText("忘记密码");
        ImageView mImgBack = (ImageView) mRlTitle.findViewById(R.id.img_titlecommon_back);
        ImageView mImgTitleMessage = (ImageView) mRlTitle.findViewById(R.id.img_titlecommon_sobot);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgTitleMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ForgetPasswordActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        mTvSend = (TextView) findViewById(R.id.tv_send_sms);
        mEtPsd = (EditText) findViewById(R.id.et_psd);
        mBtn = (Button) findViewById(R.id.btn_buyautoins_buy);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        // The length check keeps substring in range; for "12345678901" the last four digits "8901"
        // are shown. Otherwise the hint keeps its layout text.
        if (Constants.UserPhone != null && Constants.UserPhone.length() > 4) {
            // Three spans coloured separately: dark prompt text, orange tail digits, dark trailing
            // text.
            mTvPhone.setText(new SpannableStringUtils.Builder()
                    .append("请输入发送至手机尾号为 ")
                    .setForegroundColor(Color.parseColor("#191c20"))
                    .append(Constants.UserPhone.substring(Constants.UserPhone.length() - 4, Constants.UserPhone.length()))
                    .setForegroundColor(Color.parseColor("#ff9600"))
                    .append("的验证码 ")
                    .setForegroundColor(Color.parseColor("#191c20"))
                    .create());
        }

    }


    private void setLinster() {
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The regex demands exactly six ASCII digits, while checkInput only checks length,
                // so "12ab56" enables the button but is rejected here with a toast.
                if (!mEtPsd.getText().toString().matches("[0-9]{6,6}")) {
                    Toast.makeText(getApplicationContext(), "请输入正确的验证码格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSMS(mEtPsd.getText().toString());
            }
        });
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown do nothing.
                if (!isTicking) {
                    autoSendSMS();
                }
            }
        });
        mEtPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is recomputed after every edit, including deletions.
                checkInput();
            }
        });
    }

    /**
     * 开始倒计时后自动发送短信
     */
    private void autoSendSMS() {
        // The flag is set before the request so a second tap cannot send twice; the timer starts
        // whatever the request's outcome.
        isTicking = true;
        sendValidationCode();
        timer.start();
    }

    private void sendValidationCode() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.ValidationCode mGet = mRetrofit.create(RetrofitUtils.ValidationCode.class);
        // Asks the server to text a code to the stored phone number, passing "password" as the
        // second argument.
        Call<JSONObject> mCall = mGet.getValidationCode(Constants.UserPhone, "password");
        final Call<JSONObject> mCloneCall = mCall.clone();
        mCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // A missing or null code produces no toast at all.
                        if (!response.body().isNull("code")) {
                            // For 2016 the server message is shown and a brand-new captcha dialog
                            // is requested (isAgain false).
                            if (response.body().getInt("code") == 2016) {
                                Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                                getCaptchaimages(false);
                            } else if (response.body().getInt("code") == 200) {
                                Toast.makeText(getApplicationContext(), "短信发送成功,请注意查收。", Toast.LENGTH_SHORT).show();
                            } else if (!TextUtils.isEmpty(response.body().getString("message"))) {
                                Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body, for example when the converter yields nothing, gets the generic
                    // busy toast.
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取图形验证码
     */
    private void getCaptchaimages(final boolean isAgain) {
        // Same base URL, client and converter as the other requests; each call builds its own
        // Retrofit.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getCaptchaimages mGet = mRetrofit.create(RetrofitUtils.getCaptchaimages.class);
        Call<JSONObject> mCall = mGet.getImage();
        final Call<JSONObject> mCloneCall = mCall.clone();
        mCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Non-200 codes are ignored silently here: no dialog and no toast.
                        if (response.body().getInt("code") == 200) {
                            // With isAgain the existing dialog just swaps its image. Otherwise a
                            // new dialog is built and its change and submit buttons are wired
                            // before it is shown.
                            if (isAgain) {
                                dialog.reLoadCaptchaImage(response.body().getJSONObject("data").getString("captchaImage"));
                            } else {
                                dialog = new CaptchaimageDialog(ForgetPasswordActivity.this, response.body().getJSONObject("data").getString("captchaImage"));
                                dialog.setOnChangeDialogClick(new CaptchaimageDialog.OnChangeDialogClick() {
                                    @Override
                                    public void onClick(View v) {
                                        // Asking for a different image loads it into this same
                                        // dialog.
                                        getCaptchaimages(true);
                                    }
                                });
                                dialog.setOnDialogClick(new CaptchaimageDialog.OnSubmitDialogClick() {
                                    @Override
                                    public void onClick(View v, String content) {
                                        // The typed captcha text is verified by
                                        // checkCaptchaimages.
                                        checkCaptchaimages(content);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 验证图形验证码是否正确
     */
    private void checkCaptchaimages(String code) {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.checkCaptchaimages mGet = mRetrofit.create(RetrofitUtils.checkCaptchaimages.class);
        Call<JSONObject> mCall = mGet.getImage(code);
        final Call<JSONObject> mCloneCall = mCall.clone();
        mCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // Both data and data.result must be present. Only "success" closes the
                            // dialog; any other result leaves it open with no message.
                            if (!response.body().isNull("data") && !response.body().getJSONObject("data").isNull("result")) {
                                if (response.body().getJSONObject("data").getString("result").equals("success")) {
                                    dialog.dismiss();
                                    // The SMS resend here does not restart the countdown begun by
                                    // autoSendSMS.
                                    sendValidationCode();
                                }
                            }
                        } else {
                            // Any non-200 reply loads a fresh image into the open dialog, then
                            // shows the server message if one exists.
                            getCaptchaimages(true);
                            if (!response.body().isNull("message")) {
                                Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The button is enabled only when a phone number is known and the input is exactly six
     * characters. For example "12345" leaves it grey and disabled, and "123456" enables it with
     * the green background; the drawable always changes with the enabled state.
     */
    private void checkInput() {
        if (!TextUtils.isEmpty(Constants.UserPhone)) {
            if (!TextUtils.isEmpty(mEtPsd.getText().toString()) && (mEtPsd.getText().toString().length() == 6)) {
                mBtn.setEnabled(true);
                mBtn.setBackgroundResource(R.drawable.btn_grey_green);
            } else {
                mBtn.setEnabled(false);
                mBtn.setBackgroundResource(R.drawable.btn_grey_shape);
            }
        } else {
            mBtn.setEnabled(false);
            mBtn.setBackgroundResource(R.drawable.btn_grey_shape);
        }
    }

    private void sendSMS(String code) {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // The request body is a JSON object carrying only validCode.
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("validCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getSms mGet = mRetrofit.create(RetrofitUtils.getSms.class);
        Call<JSONObject> mCall = mGet.getSms(mJson);
        final Call<JSONObject> mCloneCall = mCall.clone();
        mCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Success needs code 200 and a non-null data; a 200 with null data falls
                        // to the else branch and toasts the message.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // A 200 without uuidCode does nothing. Otherwise the uuidCode goes to
                            // WalletPasswordActivity, and finish() removes this screen so Back
                            // does not return to it.
                            if (!response.body().getJSONObject("data").isNull("uuidCode")) {
                                Intent mIntent = new Intent(ForgetPasswordActivity.this, WalletPasswordActivity.class);
                                mIntent.putExtra("uuidCode", response.body().getJSONObject("data").getString("uuidCode"));
                                startActivity(mIntent);
                                finish();
                            }
                        } else {
                            // An absent message throws JSONException, which is only printed, so
                            // the user sees nothing.
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
