/*
 * Loads, edits and saves an agent's profile: name, ID number, email, shop channel and shop name.
 * onCreate first binds the views, then requests the shop-type list. Only once that list has
 * arrived does it fetch the current profile, so the saved shop type can be matched to an entry of
 * mList. mList, mOption, position and shopTypeId are shared by the profile fill-in, the channel
 * picker and the save request. Saving validates the fields, submits them through putInfo, stores
 * the returned user data in SPUtils "userCheChe" and Constants.UserId, and closes the screen.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.ShopTypeBean;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EditUserInfoActivity extends BaseInputActivity {
    private EditText etName, etIdCard,etEmail, etOfflineName, etChannel;
    private Button mButtom;
    private LinearLayout llShop;
    private ProcessLoading processLoading;
    /**
     * Shop types from the server, in the same order as the display names in mOption, so one picker
     * index selects from both lists. Null until getShopType gets a 200 reply.
     */
    private List<ShopTypeBean> mList;
    /**
     * Id of the chosen shop type; 0 means none chosen, and registerAgent then leaves shopType out
     * of the request body.
     */
    private int shopTypeId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        // Views and the loading dialog must exist before the requests start, because their
        // callbacks write into them.
        findView();
        // getShopType calls getUserInfo itself after the list loads, so the profile is never
        // matched against a list that is still empty.
        getShopType();
        setLinster();
    }

    /**
     * Fetches the stored profile and copies data.agent.user fields into the form. It runs only
     * from getShopType's success path, so mList is already filled when it matches the shop type.
     */
    private void getUserInfo() {
        processLoading.show();
        Call<JSONObject> response = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitUtils.hasLoginIn.class)
                .getInfo();
        response.clone();
        response.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // A reply counts as success only with code 200 and non-null data; any
                        // other reply shows the server's message. When data.result is false the
                        // form stays blank.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            if (response.body().getJSONObject("data").getBoolean("result")) {
                                etName.setText(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").getString("name"));
                                etIdCard.setText(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").getString("identity"));
                                // Shop and email are optional; the isNull checks leave those
                                // fields untouched when the value is absent or JSON null.
                                if(!response.body().getJSONObject("data").getJSONObject("agent").isNull("shop")){
                                    etOfflineName.setText(response.body().getJSONObject("data").getJSONObject("agent").getString("shop"));
                                }
                                if(!response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").isNull("email")){
                                    etEmail.setText(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").getString("email"));
                                }
                                // Finds the list entry whose id equals agent.shopType.id. Example:
                                // list ids [1, 2, 3] and shopType id 2 give position 1, shopTypeId
                                // 2 and the entry's name in the channel field. With no match,
                                // position stays -1 and shopTypeId stays 0. A missing shopType
                                // object throws JSONException, which ends the fill-in at the catch
                                // below.
                                if(mList != null && mList.size() > 0){
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("shopType").getInt("id") == mList.get(i).getId()) {
                                            etChannel.setText(mList.get(i).getName());
                                            position = i;
                                            shopTypeId = mList.get(i).getId();
                                            // A type whose name contains "个人" hides the shop-name
                                            // row, which also removes that field from validation
                                            // and from the saved body.
                                            llShop.setVisibility(mList.get(i).getName().contains("个人") ? View.GONE : View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(CheCheApplication.getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilt on every tap of the channel field, so each build uses the current position for its
     * preselection.
     */
    private OptionsPickerView<String> mPickerView;
    private ArrayList<String> mOption = new ArrayList<>();

    /**
     * The save button submits only when checkInfoAgent passes. The channel field opens a
     * single-column picker over mOption.
     */
    private void setLinster() {
        mButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfoAgent())
                    registerAgent();
            }
        });
        etChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerView = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes both mOption and mList; this works because both were
                        // filled from the same loop in getShopType.
                        if (mList == null || options1 >= mList.size() || options1 >= mOption.size()) {
                            return;
                        }
                        etChannel.setText(mOption.get(options1));
                        position = options1;
                        shopTypeId = mList.get(options1).getId();
                        llShop.setVisibility(mList.get(options1).getName().contains("个人") ? View.GONE : View.VISIBLE);
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择所属渠道");
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the wheel's current index
                                // before closing. The cancel icon only dismisses, so it keeps the
                                // earlier choice.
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
                })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .setSelectOptions(position == -1 ? 0 : position)
                        .build();

                mPickerView.setPicker(mOption);
                mPickerView.show();
            }
        });


    }

    /**
     * Builds the request body and submits it. name, identity and email are always sent. shop is
     * sent only while the shop row is visible, and shopType only when an id is chosen. Example: a
     * personal type with id 3 gives {"name":…, "identity":…, "email":…, "shopType":{"id":3}}.
     */
    private void registerAgent() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("name", etName.getText().toString());
            jsonObject.put("identity", etIdCard.getText().toString());
            jsonObject.put("email", etEmail.getText().toString());
            if(llShop.getVisibility() == View.VISIBLE){
                jsonObject.put("shop", etOfflineName.getText().toString());
            }

            if(shopTypeId != 0){
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("id",shopTypeId);
                jsonObject.put("shopType",jsonObject2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> put = retrofit.create(RetrofitUtils.EditUserInfo.class).putInfo(jsonObject);
        put.clone();
        put.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // On success the device UUID, user id (as a string), name and
                        // agentLevel.isLeaf are written to "userCheChe". Constants.UserId is
                        // updated so other screens read the same id, and the screen then finishes.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            SPUtils.getInstance("userCheChe").put("device", DeviceUuidUtils.getDeviceUuid(CheCheApplication.getContext()));
                            SPUtils.getInstance("userCheChe").put("userId", String.valueOf(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").getInt("id")));
                            SPUtils.getInstance("userCheChe").put("userName", response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").getString("name"));
                            SPUtils.getInstance("userCheChe").put("agentLevel", response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("agentLevel").getBoolean("isLeaf"));
                            Constants.UserId = String.valueOf(String.valueOf(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("user").getInt("id")));
                            Toast.makeText(getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Index in mList of the chosen shop type: the saved one once getUserInfo finds a match, then
     * the one picked in the channel picker; -1 until either happens.
     */
    private int position = -1;

    /**
     * Checks the fields in order and stops at the first failure, showing one toast and returning
     * false. IDCardValidate returns the string "true" for a valid number; otherwise its result is
     * shown as the message. Email is not checked. The shop name is required only while its row is
     * visible.
     */
    private boolean checkInfoAgent() {
        boolean result = false;

        if (!CheckoutUtils.validateName(etName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "姓名有误", Toast.LENGTH_SHORT).show();
        } else if (!"true".equals(CheckoutUtils.IDCardValidate(etIdCard.getText().toString()))) {
            Toast.makeText(getApplicationContext(), CheckoutUtils.IDCardValidate(etIdCard.getText().toString()), Toast.LENGTH_SHORT).show();
        } else if (llShop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etOfflineName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "门店名称不能为空", Toast.LENGTH_SHORT).show();
        } else
            result = true;
        return result;
    }

    /**
     * Requests the shop-type list without showing the loading dialog. On code 200 it fills mList
     * and appends display names to mOption, then starts getUserInfo even when the list is empty.
     * mOption is appended to and never cleared, so this relies on being called once per activity.
     */
    private void getShopType() {
        Call<JSONObject> call = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitUtils.GetShopType.class)
                .getlist();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {

                    try {
                        if (response.body().getInt("code") == 200) {
                            // parserShopType receives the data field as a raw string; a missing
                            // data key throws and skips getUserInfo.
                            mList = JsonParser.parserShopType(response.body().getString("data"));
                            if (mList != null && mList.size() > 0) {

                                for (ShopTypeBean shopTypeBean : mList) {
                                    mOption.add(shopTypeBean.getName());
                                }
                            }

                            getUserInfo();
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
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Wires the shared title bar: back finishes, the support icon opens MessageSobotActivity. It
     * also creates the loading dialog that both the profile and save requests show and dismiss.
     */
    private void findView() {
        View view = findViewById(R.id.include_myorderdetail_title);
        ((TextView) view.findViewById(R.id.tv_titlecommon)).setText("个人资料");
        view.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setClass(EditUserInfoActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        processLoading = new ProcessLoading(this, "加载中...");
        llShop = (LinearLayout) findViewById(R.id.ll_shop);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_ID);
        etEmail = (EditText) findViewById(R.id.et_email);
        etOfflineName = (EditText) findViewById(R.id.et_offline_name);
        etChannel = (EditText) findViewById(R.id.et_channel);
        mButtom = (Button) findViewById(R.id.btn_register);

    }
}
