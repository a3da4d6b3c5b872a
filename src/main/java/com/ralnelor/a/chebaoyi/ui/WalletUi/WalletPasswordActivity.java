/*
 * Sets a new payment password, or changes one after checking the old one, with the mode chosen by
 * the "reSet" extra. In change mode mResetView sends a "valid" request as soon as six characters
 * are typed. On success it stores the returned uuidCode and switches the same screen to the set
 * layout. In set mode mPsdInput takes the password twice in the same box, with isPsd1 tracking
 * which entry is expected. The submit button compares the two entries and sends a "set" request,
 * adding the uuidCode if one is known. Both requests use the same checkPsd call and differ only in
 * "method". A successful set posts PwdInputCallbackBean("update", "0") so WalletIndexActivity
 * refreshes, returns result 5 when opened from WithdrawalsActivity, and finishes.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.PasswordInputView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 支付密码设置、修改页。
 */
public class WalletPasswordActivity extends BaseInputActivity {
    private TextView tvTitle;
    private TextView mTvMsg;
    private LinearLayout mLayoutCheckIn;
    private LinearLayout mLayoutSet;
    private PasswordInputView mPsdInput;
    private PasswordInputView mResetView;
    private Button mBtnSubmit;
    /**
     * mStrPsd1 holds the first entry and mStrPsd2 the confirmation. Only mStrPsd2 is sent, after
     * the two are found equal.
     */
    private String mStrPsd1, mStrPsd2;
    /**
     * True while the first entry is expected. It turns false once six characters are typed, and
     * back to true after a mismatch.
     */
    private boolean isPsd1 = true;
    /**
     * True only when the "activityTag" extra equals "WithdrawalsActivity"; it makes a successful
     * set return result code 5.
     */
    private boolean isFromWithdrawls = false;
    private ProcessLoading processLoading;
    /**
     * Starts empty, but onCreate replaces it with the "uuidCode" extra, which is null when that
     * extra is absent.
     */
    private String uuidCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        findViews();
        isFromWithdrawls = getIntent().hasExtra("activityTag") && "WithdrawalsActivity".equals(getIntent().getStringExtra("activityTag"));
        // A successful check in checkInPsd overwrites this value.
        uuidCode = getIntent().getStringExtra("uuidCode");
        setLinster();
        // Runs after findViews because it switches the layouts found there, and it overrides the
        // title findViews set.
        setViews();
    }

    private void setViews() {
        // With "reSet" true the old password must be checked first, so only the check layout is
        // shown.
        if (getIntent() != null && getIntent().getBooleanExtra("reSet", false)) {
            tvTitle.setText("修改支付密码");
            mLayoutCheckIn.setVisibility(View.VISIBLE);
            mLayoutSet.setVisibility(View.GONE);
        } else {
            tvTitle.setText("设置支付密码");
            mLayoutSet.setVisibility(View.VISIBLE);
            mLayoutCheckIn.setVisibility(View.GONE);
        }
    }

    private void setLinster() {
        mPsdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // First complete entry: it is stored, the box is cleared, and submit appears
                // greyed and unclickable. Clearing the box fires this watcher again with length 0,
                // which matches neither branch, so nothing else happens.
                if (s != null && s.length() == 6 && isPsd1) {
                    isPsd1 = false;
                    mStrPsd1 = mPsdInput.getText().toString();
                    L.e("mStrPsd1 entered");
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mTvMsg.setText("请再次输入");
                    mPsdInput.setText("");
                    mBtnSubmit.setBackgroundResource(R.drawable.btn_grey_green);
                    mBtnSubmit.setClickable(false);
                } else if (s != null && s.length() == 6 && !isPsd1) {
                    mStrPsd2 = mPsdInput.getText().toString();
                    L.e("mStrPsd2 entered");
                    mBtnSubmit.setBackgroundResource(R.drawable.btn_green_shape);
                    mBtnSubmit.setClickable(true);
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mismatch, such as "123456" then "123465", shows a toast and resets to waiting
                // for the first entry with the button hidden.
                if (!mStrPsd1.equals(mStrPsd2)) {
                    Toast.makeText(getApplicationContext(), "两次输入的密码不一致，请重新输入!", Toast.LENGTH_LONG).show();
                    isPsd1 = true;
                    mTvMsg.setText("设置6位数字支付密码");
                    mPsdInput.setText("");
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    setPayPsd();
                }
            }
        });
        mResetView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Change mode has no button, so checking starts as soon as six characters are
                // typed.
                if (s != null && s.length() == 6) {
                    checkInPsd();
                }
            }
        });
    }

    /**
     * Sends the typed password with method "valid". A reply counts as success only with code 200
     * and a non-null "data".
     */
    private void checkInPsd() {
        processLoading.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentPwd", mResetView.getText().toString());
            jsonObject.put("method", "valid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.checkPsd rs = retrofit.create(RetrofitUtils.checkPsd.class);
        Call<JSONObject> call = rs.checkPsd(jsonObject);

        call.clone();

        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();

                if (response.body() != null) {
                    JSONObject resultObj = response.body();
                    try {
                        if (resultObj.getInt("code") == 200 && !resultObj.isNull("data")) {
                            // If "data" has no uuidCode, the value from the intent is kept.
                            if (!resultObj.getJSONObject("data").isNull("uuidCode"))
                                uuidCode = resultObj.getJSONObject("data").getString("uuidCode");
                            Toast.makeText(getApplicationContext(), "密码校验成功！", Toast.LENGTH_SHORT).show();

                            // Switches to the set layout within this activity. isPsd1 is still
                            // true, so the next entry is treated as the first one.
                            tvTitle.setText("设置支付密码");
                            mLayoutSet.setVisibility(View.VISIBLE);
                            mLayoutCheckIn.setVisibility(View.GONE);
                        } else {
                            // Clearing the box lets the user type again. The watcher sees length 0
                            // and does not resend.
                            mResetView.setText("");
                            Toast.makeText(getApplicationContext(), resultObj.getString("message"), Toast.LENGTH_SHORT).show();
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
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        };


        call.enqueue(callback);

    }


    private void findViews() {

        processLoading = new ProcessLoading(this, "请稍等...");

        View view = findViewById(R.id.include_password_title);
        // 放置的页面的名字
        tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("设置支付密码");
        // 返回按钮
        ImageView imgBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img_titlecommon_sobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);

        img_titlecommon_sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WalletPasswordActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        mPsdInput = (PasswordInputView) findViewById(R.id.password_input);
        mResetView = (PasswordInputView) findViewById(R.id.foget_input);
        mBtnSubmit = (Button) findViewById(R.id.btn_commit);
        mLayoutSet = (LinearLayout) findViewById(R.id.ll_setpsd);
        mLayoutCheckIn = (LinearLayout) findViewById(R.id.ll_foget);


    }

    /**
     * Sends the confirmed password with method "set". It is only called after mStrPsd1 and
     * mStrPsd2 compare equal.
     */
    private void setPayPsd() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentPwd", mStrPsd2);
            jsonObject.put("method", "set");
            // A null or empty uuidCode is left out, so a first-time set sends only the password
            // and the method.
            if (uuidCode != null && !"".equals(uuidCode))
                jsonObject.put("uuidCode", uuidCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.checkPsd rs = retrofit.create(RetrofitUtils.checkPsd.class);
        Call<JSONObject> call = rs.checkPsd(jsonObject);

        call.clone();

        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                processLoading.dismiss();
                if (response.body() != null) {
                    JSONObject resultObj = response.body();
                    try {
                        if (resultObj.getInt("code") == 200 && !resultObj.isNull("data")) {
                            Toast.makeText(getApplicationContext(), "密码设置成功！", Toast.LENGTH_SHORT).show();
                            // The event is posted before finish; WalletIndexActivity's subscriber
                            // then fetches the balance again.
                            EventBus.getDefault().post(new PwdInputCallbackBean("update", "0"));
                            if (isFromWithdrawls) {
                                // Result 5 with an empty intent is only set when the screen was
                                // opened from WithdrawalsActivity.
                                setResult(5, new Intent());
                            }
                            // The screen only closes on success. A rejected set leaves the entries
                            // and the enabled button as they were.
                            finish();

                        } else {
                            Toast.makeText(getApplicationContext(), resultObj.getString("message"), Toast.LENGTH_SHORT).show();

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
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };


        call.enqueue(callback);


    }

}
