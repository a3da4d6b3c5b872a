/*
 * Collects a bank card for the applicant whose name comes in the "applicantName" extra. It loads
 * the bank list from the server, lets the user pick a bank from a bottom picker and type a card
 * number, then posts the number, the name and the chosen bank's id. onCreate must bind the views
 * before getBankInfo, because the loading dialog that getBankInfo shows is created in findViews.
 * mBankArrayList and mOption are filled only when the bank-list response arrives, and the picker
 * and the upload read them later, so picking before that shows an empty list. A reply with code
 * 200 ends the activity with result code 1.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.AnXinBank;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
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

public class AxCreditActivity extends BaseInputActivity {
    private EditText mEditTextNo;
    private TextView mTvBank;
    private TextView mTvName;
    private Button mConfirm;
    /**
     * Banks from the last successful list response. The whole list is replaced by that response,
     * and at upload it is searched by name to find the id to send.
     */
    private List<AnXinBank> mBankArrayList = new ArrayList<>();
    private String applicantName;
    private OptionsPickerView<String> mPickerView;
    /**
     * Display names handed to the picker, appended in the same order as mBankArrayList, so a
     * picker index matches a bank's position.
     */
    private ArrayList<String> mOption = new ArrayList<>();
    /**
     * Loading dialog created in findViews; it is dismissed in every network callback of both
     * requests.
     */
    private ProcessLoading processLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_axcredit);
        Intent intent = getIntent();
        // May be null if the extra is absent; it is shown as-is in mTvName and sent unchanged as
        // "name".
        applicantName = intent.getStringExtra("applicantName");
        findViews();
        getBankInfo();
        setLinster();
    }

    /**
     * 绑定控件
     */
    private void findViews() {
        processLoading = new ProcessLoading(this,"正在加载银行信息...");
        View includeView = findViewById(R.id.include_anxin_title);
        TextView tvTitle = (TextView) includeView.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("上传银行卡");
        ImageView imageView = (ImageView) includeView.findViewById(R.id.img_titlecommon_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvName = (TextView) findViewById(R.id.tv_bankname);
        mEditTextNo = (EditText) findViewById(R.id.et_bankNo);
        // The phone input type brings up a numeric keypad for the card number.
        mEditTextNo.setInputType(InputType.TYPE_CLASS_PHONE);
        mTvBank = (TextView) findViewById(R.id.tv_bank);
        mConfirm = (Button) findViewById(R.id.btn_next);
        mTvName.setText(applicantName);
    }

    /**
     * 点击事件的Listener
     */
    private void setLinster() {
        mTvBank.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // A new picker is built on every tap and given the
                                           // current mOption, so it shows whatever the bank-list
                                           // response has loaded by then.
                                           mPickerView = new OptionsPickerBuilder(AxCreditActivity.this, new OnOptionsSelectListener() {
                                               @Override
                                               public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                   //返回的分别是三个级别的选中位置
                                                   mTvBank.setText(mOption.get(options1));
                                               }
                                           }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                                               @Override
                                               public void customLayout(View v) {
                                                   final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                                                   TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                                                   tv_title.setText("请选择开户银行");
                                                   ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                                   tvSubmit.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                               // returnData hands the wheel's current position to
                                                               // the select listener above, which writes the bank
                                                               // name; the cancel icon below closes the picker
                                                               // without changing mTvBank.
                                                               mPickerView.returnData();
                                                               mPickerView.dismiss();
                                                           }
                                                   });
                                                   iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                                   }
       );
        //设置卡号
        mEditTextNo.addTextChangedListener(new NumSpaceTextWatcher(mEditTextNo));
        //点击确认
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload starts only after both the card number check and the bank check pass.
                if (checkInfo()) {
                    addBankCardInfo();
                }
            }
        });
    }

    private void addBankCardInfo() {
        RetrofitUtils.addBankCardInfo service;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.insurance-app.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject result = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            // Spaces are stripped, so the server receives the digits without the grouping shown in
            // the field.
            result.put("bankNo",mEditTextNo.getText().toString().replace(" ",""));
            result.put("name",applicantName);
            // The bank id comes from comparing each bank name with the picker text. If none
            // matches, "bank" is sent as an empty object; if several share the name, the last
            // one's id is used.
            for (int i = 0;i<mBankArrayList.size();i++){
                if (mBankArrayList.get(i).getName().equals(mTvBank.getText().toString().trim())){
                    temp.put("id",mBankArrayList.get(i).getId());
                }
            }
            result.put("bank",temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        service = retrofit.create(RetrofitUtils.addBankCardInfo.class);
        Call<JSONObject> call=  service.addBankInfo(result);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null){
                    try {
                        // Success depends on the "code" field inside the JSON body, not on the
                        // HTTP status. Any other code shows the server's "message" and keeps the
                        // activity open.
                        if (response.body().getInt("code") == 200){
                            setResult(1,new Intent());
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // If the body lacks "code" or "message", the error is only logged; the
                        // dialog is already dismissed and the user sees nothing.
                        e.printStackTrace();
                    }
                }else {
                    // Retrofit gives a null body for non-2xx HTTP responses, so those land here
                    // with a generic busy message.
                    Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 检查是否信息正确
     *
     * @return 是否可以上传信息
     */
    private boolean checkInfo() {
        //银行卡号 Luhn 校验
      if (!"true".equals(CheckoutUtils.luhmCheck(mEditTextNo.getText().toString().replace(" ","")))){
          Toast.makeText(getApplicationContext(),CheckoutUtils.luhmCheck(mEditTextNo.getText().toString().replace(" ","")),Toast.LENGTH_SHORT).show();
          return false;
      }else {
          // The placeholder text still showing in mTvBank means no bank has been picked yet.
          if ("请选择开户银行".equals(mTvBank.getText().toString())){
              Toast.makeText(getApplicationContext(),"请选择开户行",Toast.LENGTH_SHORT).show();
              return false;
          }else {
              return true;
          }
      }
    }

    /**
     * 网络获取银行信息的列表
     */
    private void getBankInfo() {
        processLoading.show();
        RetrofitUtils.getBankInfo service;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.insurance-app.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        service = retrofit.create(RetrofitUtils.getBankInfo.class);
        Call<JSONObject> info = service.getInfo();
        info.clone();
        info.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null){
                    try {
                        // Bank names are loaded only when code is 200 and "data" is present and
                        // not null; otherwise the list stays empty and no message is shown.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")){
                            mBankArrayList =  JsonParser.parserAnXinBank(response.body().getJSONArray("data").toString());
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
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picker and consumes the event; only when no picker is showing
        // does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPickerView != null && mPickerView.isShowing()) {
                mPickerView.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
