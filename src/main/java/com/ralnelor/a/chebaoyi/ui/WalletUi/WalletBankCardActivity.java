/*
 * Implements the add-bank-card screen: on create it loads the list of banks asynchronously and
 * fills the bank picker's options, and the picker, the name field and the card-number field each
 * call checkInfo so that the submit button turns on once all three are filled. Tapping the button
 * runs the stricter checkInputInfo, then addBankCardInfo posts the card number without spaces, the
 * holder's name and the id of the bank whose name matches the picked text. On a code of 200 it
 * sets result 4 when opened from WithdrawalsActivity, otherwise 1, and finishes.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.AnXinBank;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.NumSpaceTextWatcher;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletBankCardActivity extends BaseInputActivity {
    private ProcessLoading processLoading;
    private Button mBtn;
    /**
     * Built anew on every tap of the bank field, and read again in onKeyDown so the back key can
     * close it.
     */
    private OptionsPickerView<String> mPickerView;
    private EditText mEtName, mEtbankcardNo;
    private TextView mTvBank;
    /**
     * Bank names in the same order as mBankArrayList, so a picker index also indexes
     * mBankArrayList.
     */
    private ArrayList<String> mOption = new ArrayList<>();
    private List<AnXinBank> mBankArrayList = new ArrayList<>();
    /**
     * Picks the result code returned on success: 4 when true, 1 when false.
     */
    private boolean isFromWithdrawls = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bankcard);
        findViews();
        // True only when the extra is present and equals WithdrawalsActivity exactly; any other
        // tag or no extra gives false.
        isFromWithdrawls = getIntent().hasExtra("activityTag")
                && "WithdrawalsActivity".equals(getIntent().getStringExtra("activityTag"));
        // The bank request is asynchronous, so the listeners set next are in place before any bank
        // data arrives.
        getBankInfo();
        setLinster();
    }

    private void findViews() {
        processLoading = new ProcessLoading(this, "正在加载银行信息...");
        View view = findViewById(R.id.ll_wallet_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("添加银行卡");
        ImageView viewTitle = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        viewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn = (Button) findViewById(R.id.btn_buyautoins_buy);
        mEtName = (EditText) findViewById(R.id.et_wallet_name);
        mEtbankcardNo = (EditText) findViewById(R.id.et_bank_number);
        // Phone input gives a numeric keypad while still accepting the spaces that
        // NumSpaceTextWatcher inserts.
        mEtbankcardNo.setInputType(InputType.TYPE_CLASS_PHONE);
        mTvBank = (TextView) findViewById(R.id.tv_bank_choose);
    }

    private void setLinster() {
        mTvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the picker on each tap means it shows whatever mOption holds at that
                // moment, which is empty until getBankInfo has succeeded.
                mPickerView = new OptionsPickerBuilder(WalletBankCardActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index of the chosen row in mOption; checkInfo is re-run
                        // because choosing a bank may complete the form.
                        if (options1 < mOption.size()) {
                            mTvBank.setText(mOption.get(options1));
                        }
                        checkInfo();
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择开户银行");
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current position to the
                                // OnOptionsSelectListener above, and only then is the picker
                                // closed; the cancel button below closes it without selecting.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                }).setTextColorCenter(getResources().getColor(R.color.green)).build();

                mPickerView.setPicker(mOption);
                mPickerView.show();
            }
        });

        // Groups the digits with spaces as the user types, which is why every later use of the
        // number strips spaces first.
        mEtbankcardNo.addTextChangedListener(new NumSpaceTextWatcher(mEtbankcardNo));

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the button after every edit of the name.
                checkInfo();
            }
        });

        mEtbankcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInfo();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is enabled on non-empty fields only, so the real validation happens
                // here before any request.
                if (checkInputInfo()) {
                    addBankCardInfo();
                }
            }
        });
    }

    /**
     * Checks name, then card number, then bank, in that order; the first failure shows its own
     * toast and returns false, and true comes back only when all three pass.
     */
    private boolean checkInputInfo() {
        if (!CheckoutUtils.validateName(mEtName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "持卡人姓名校验未通过", Toast.LENGTH_SHORT).show();
        } else if (!"true".equals(CheckoutUtils.luhmCheck(mEtbankcardNo.getText().toString().replace(" ", "")))) {
            Toast.makeText(getApplicationContext(), CheckoutUtils.luhmCheck(mEtbankcardNo.getText().toString().replace(" ", "")), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvBank.getText())) {
            Toast.makeText(getApplicationContext(), "请选择开户行", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Checks only that the three fields are non-empty, not that they are valid; background and
     * enabled state always change together.
     */
    private void checkInfo() {
        if (!TextUtils.isEmpty(mEtName.getText()) && !TextUtils.isEmpty(mEtbankcardNo.getText()) && !TextUtils.isEmpty(mTvBank.getText())) {
            mBtn.setBackgroundResource(R.drawable.btn_green_shape);
            mBtn.setEnabled(true);
        } else {
            mBtn.setBackgroundResource(R.drawable.btn_grey_green);
            mBtn.setEnabled(false);
        }
    }

    private void addBankCardInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject jsonObject = new JSONObject();
        JSONObject anXinBank = new JSONObject();
        try {
            // Spaces inserted by NumSpaceTextWatcher are removed, so "6222 0212 3456" is sent as
            // "622202123456".
            jsonObject.put("bankNo", mEtbankcardNo.getText().toString().replace(" ", ""));
            jsonObject.put("name", mEtName.getText().toString());
            // Maps the picked name back to its bank id by comparing with trimmed text; with no
            // match "bank" stays an empty object, and if two banks share a name the later one's id
            // overwrites the earlier.
            for (int i = 0; i < mBankArrayList.size(); i++) {
                if (mBankArrayList.get(i).getName().equals(mTvBank.getText().toString().trim())) {
                    anXinBank.put("id", mBankArrayList.get(i).getId());
                }
            }
            jsonObject.put("bank", anXinBank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.addBankCardInfo addBankCardInfo = retrofit.create(RetrofitUtils.addBankCardInfo.class);
        Call<JSONObject> call = addBankCardInfo.addBankInfo(jsonObject);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // Success is judged by the "code" field in the body, not by the HTTP
                        // status alone; any other code shows the server's "message".
                        if (response.body().getInt("code") == 200) {
                            setResult(isFromWithdrawls ? 4 : 1, new Intent());
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses, which lands here with a
                    // generic toast.
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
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
     * Shows the loading dialog first; it is dismissed in onResponse whether or not a body arrives,
     * and always in onFailure.
     */
    private void getBankInfo() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getBankInfo getBankInfo = retrofit.create(RetrofitUtils.getBankInfo.class);
        Call<JSONObject> call = getBankInfo.getInfo();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // Replaces mBankArrayList and appends each name to mOption in the same
                            // order, keeping the two lists aligned index for index.
                            mBankArrayList = JsonParser.parserAnXinBank(response.body().getJSONArray("data").toString());
                            for (int i = 0; i < mBankArrayList.size(); i++) {
                                mOption.add(mBankArrayList.get(i).getName());
                            }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the picker is open, the back key only closes it and is consumed by returning true;
        // otherwise normal back handling leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPickerView != null && mPickerView.isShowing()) {
            mPickerView.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
