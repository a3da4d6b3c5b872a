/*
 * Collects a cardholder name, a card number and a bank choice, checks them, and posts them to the
 * server as a new bank card. onCreate builds the views and listeners, records whether the caller
 * was the withdrawals screen, and then starts getBankInfo. That request fills mBankArrayList and
 * the parallel name list mOption, which the bank picker displays. On submit, checkInputInfo gates
 * addBankCardInfo. addBankCardInfo maps the chosen bank name back to its id, and on success it
 * finishes with result code 4 for the withdrawals caller or 1 otherwise. The loading dialog is
 * created in findViews, so findViews must run before getBankInfo.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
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

public class AddBankCardActivity extends BaseInputActivity {

    private TextInputLayout nameLayout;
    private TextInputLayout cardNoLayout;
    private TextInputLayout bankLayout;

    private EditText nameEdit;
    private EditText cardNoEdit;
    private EditText bankEdit;

    private Button btn;

    private OptionsPickerView<String> mPickerView;

    /**
     * Bank names in the same order as mBankArrayList; the picker's selected index points into this
     * list.
     */
    private ArrayList<String> mOption = new ArrayList<>();

    /**
     * Replaced as a whole by the parsed server list; it stays empty until that list arrives.
     */
    private List<AnXinBank> mBankArrayList = new ArrayList<>();

    private ProcessLoading processLoading;

    /**
     * Read only in addBankCardInfo's success branch to choose the result code.
     */
    private boolean isFromWithdrawls = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        findViews();
        setLinster();
        // equals is called on the constant, so a null extra simply gives false.
        isFromWithdrawls = getIntent().hasExtra("activityTag") && "WithdrawalsActivity".equals(getIntent().getStringExtra("activityTag"));
        getBankInfo();

    }

    private void setLinster() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    nameLayout.setHint("持卡人");
                } else {
                    nameLayout.setHint("请输入持卡人");
                }
                // The error is enabled only while validation fails. Otherwise the error text is
                // cleared to an empty string.
                nameLayout.setErrorEnabled(!CheckoutUtils.validateName(nameEdit.getText().toString()));
                nameLayout.setError(CheckoutUtils.validateName(nameEdit.getText().toString()) ? "" : "持卡人姓名校验未通过");
            }
        });
        // The formatting watcher is added before the validation watcher, so validation runs on the
        // formatted text. It strips spaces, so "6222 0000" is checked as "62220000".
        cardNoEdit.addTextChangedListener(new NumSpaceTextWatcher(cardNoEdit));
        cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    cardNoLayout.setHint("银行卡号");
                } else {
                    cardNoLayout.setHint("请输入银行卡号");
                }
                // luhmCheck returns the string "true" for a valid number; any other return value
                // is shown as the error text.
                cardNoLayout.setErrorEnabled(!"true".equals(CheckoutUtils.luhmCheck(cardNoEdit.getText().toString().replaceAll(" ", ""))));
                cardNoLayout.setError("true".equals(CheckoutUtils.luhmCheck(cardNoEdit.getText().toString().replaceAll(" ", ""))) ? "" :
                        CheckoutUtils.luhmCheck(cardNoEdit.getText().toString().replaceAll(" ", "")));
            }
        });
        bankEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap, so it always shows the current mOption.
                // Before the bank list loads, that list is empty.
                mPickerView = new OptionsPickerBuilder(AddBankCardActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the selected position in mOption, which is the same position
                        // in mBankArrayList.
                        if (options1 < 0 || options1 >= mOption.size()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(mOption.get(options1))) {
                            bankLayout.setHint("开户银行");
                        } else {
                            bankLayout.setHint("请选择开户银行");
                        }
                        bankEdit.setText(mOption.get(options1));
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView title = (TextView) v.findViewById(R.id.tv_title);
                        title.setText("请选择开户银行");
                        ImageView cancel = (ImageView) v.findViewById(R.id.iv_cancel);

                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to onOptionsSelect.
                                // Cancel only dismisses, so the previous bank text stays.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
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

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInputInfo()) {
                    addBankCardInfo();
                }
            }
        });

    }

    /**
     * check user input bank info,if not corrent return false
     */
    private boolean checkInputInfo() {
        // The checks run in order and the first failure stops the rest, so at most one toast
        // appears per submit.
        boolean isPass = false;
        if (!CheckoutUtils.validateName(nameEdit.getText().toString())) {
            Toast.makeText(getApplicationContext(), "持卡人姓名校验未通过", Toast.LENGTH_SHORT).show();
        } else if (!"true".equals(CheckoutUtils.luhmCheck(cardNoEdit.getText().toString().replace(" ", "")))) {
            Toast.makeText(getApplicationContext(), CheckoutUtils.luhmCheck(cardNoEdit.getText().toString().replace(" ", "")), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bankEdit.getText())) {
            Toast.makeText(getApplicationContext(), "请选择开户行", Toast.LENGTH_SHORT).show();
        } else {
            isPass = true;
        }

        return isPass;
    }

    /**
     * commit user add bank info to server
     */
    private void addBankCardInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurer.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        final RetrofitUtils.addBankCardInfo bankCardInfo = retrofit.create(RetrofitUtils.addBankCardInfo.class);
        JSONObject obj = new JSONObject();
        JSONObject bank = new JSONObject();
        try {
            // The same space-stripped number that passed the Luhn check is what gets sent.
            obj.put("bankNo", cardNoEdit.getText().toString().replace(" ", ""));
            obj.put("name", nameEdit.getText().toString());
            // Matches the trimmed field text against bank names. If two banks share a name, the
            // later one's id wins. If none match, "bank" is sent as an empty object.
            for (int i = 0; i < mBankArrayList.size(); i++) {
                if (mBankArrayList.get(i).getName().equals(bankEdit.getText().toString().trim())) {
                    bank.put("id", mBankArrayList.get(i).getId());
                }
            }
            obj.put("bank", bank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = bankCardInfo.addBankInfo(obj);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The loading dialog is dismissed on both paths, whether the response succeeded or
                // failed.
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The distinct result codes let the calling screen tell a return from
                            // the withdrawals flow apart from other flows.
                            int resultCode = isFromWithdrawls ? 4 : 1;
                            setResult(resultCode, new Intent());
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body means Retrofit could not give a parsed success body, so a
                    // generic busy message is shown.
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
     * get the bank info from server.
     */
    private void getBankInfo() {
        // Shown before enqueueing and dismissed in both callbacks, so the dialog cannot stay open
        // after the request ends.
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurer.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        final RetrofitUtils.getBankInfo car = retrofit.create(RetrofitUtils.getBankInfo.class);
        Call<JSONObject> call = car.getInfo();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // Both code 200 and a non-null "data" are required; otherwise the lists
                        // stay empty without any message.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            mBankArrayList = JsonParser.parserAnXinBank(response.body().getJSONArray("data").toString());
                            // getBankInfo runs only from onCreate, so names are appended to
                            // mOption once, in the same order as mBankArrayList.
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


    private void findViews() {
        // Created before getBankInfo shows it; the same instance is also dismissed after
        // submission.
        processLoading = new ProcessLoading(this, "正在加载银行信息...");
        View titleRela = findViewById(R.id.ll_wallet_title);
        TextView title = (TextView) titleRela.findViewById(R.id.tv_titlecommon);
        title.setText("添加银行卡");
        ImageView back = (ImageView) titleRela.findViewById(R.id.img_titlecommon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView sobot = (ImageView) titleRela.findViewById(R.id.img_titlecommon_sobot);
        sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AddBankCardActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });


        nameEdit = (EditText) findViewById(R.id.et1);
        cardNoEdit = (EditText) findViewById(R.id.et2);
        // The phone input class brings up a numeric-style keypad for the card number.
        cardNoEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        bankEdit = (EditText) findViewById(R.id.et3);

        // The card-number wrapper is looked up by the id password_wrapper and the bank wrapper by
        // bank.
        nameLayout = (TextInputLayout) findViewById(R.id.username_wrapper);
        cardNoLayout = (TextInputLayout) findViewById(R.id.password_wrapper);
        bankLayout = (TextInputLayout) findViewById(R.id.bank);

        btn = (Button) findViewById(R.id.btn);

    }
}
