/*
 * Lets an agent view and edit their profile: name, ID number, email, ethnicity, industry, channel
 * (shop type) and shop name. onCreate binds the views and starts two independent loads. One is the
 * ethnic list, whose success then triggers the profile fetch so the loaded ethnic name can be
 * resolved to an index. The other is the shop-type list, which the profile response needs in order
 * to match the saved channel. After the profile fills the form, the approve status carried in the
 * intent decides whether identity fields are locked or get pickers. Submitting validates, asks for
 * confirmation, sends the form as JSON and, on success, caches the returned user data and closes
 * the screen; pickers and callbacks share the selection fields shopTypeId, position,
 * industryTypeId and selectEthnic.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.Ethnic;
import com.ralnelor.a.chebaoyi.model.ShopTypeBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EditUserInfoActivity extends BaseInputActivity {

    private EditText etName;
    private EditText etIdCard;
    private EditText etEmail;
    private EditText etOfflineName;
    private EditText etChannel;
    private EditText etIndustry;
    private EditText etEthnic;
    private Button mButtom;
    private LinearLayout llShop;
    /**
     * Id of the chosen shop type; 0 means nothing has been chosen or matched yet, and
     * updateUserInfo then leaves shopType out of the request.
     */
    private int shopTypeId = 0;
    private CheckBox checkBox;
    /**
     * Pickers are rebuilt on every click. mPickerView is shared by the industry and channel
     * pickers, and their finish and cancel handlers read the field, so they act on whichever
     * picker was built last.
     */
    private OptionsPickerView<String> mPickerView, mPickerViewEthnic;
    private TextView tvEmailDes;

    /**
     * Shop-type display names, filled in the same order as mList, so a picker index also indexes
     * mList.
     */
    private final ArrayList<String> mOption = new ArrayList<>();

    /**
     * Replaced in onCreate by Constants.initOptionIndustry(); an industry id is its index here
     * plus one.
     */
    private ArrayList<String> mOptionIndustry = new ArrayList<>();
    /**
     * 1-based industry id; the picker index is industryTypeId - 1. For example, picking the item
     * at index 2 stores 3, and reopening the picker preselects index 2.
     */
    private int industryTypeId = 1;
    /**
     * Ethnic names, appended alongside listEthnic in the same order, so one index (selectEthnic)
     * gives both the shown name and the id and name that are sent.
     */
    private final ArrayList<String> mOptionEthnic = new ArrayList<>();

    private final ArrayList<Ethnic> listEthnic = new ArrayList<>();
    /**
     * Index into mOptionEthnic and listEthnic for the chosen ethnicity; it is also the picker's
     * preselected row.
     */
    private int selectEthnic = 0;
    /**
     * Profile passed in by the caller under the extra "userDetail"; it is only read for its
     * approve status and may be null.
     */
    UserDetailEntity userDetail;
    private List<ShopTypeBean> mList;
    /**
     * Index of the chosen channel in mList and mOption. It is -1 until one is picked or matched,
     * and the channel picker then opens at row 0.
     */
    private int position = -1;
    private ProcessLoading processLoading;
    /**
     * Divider shown and hidden together with llShop whenever the shop-name row is toggled.
     */
    private View viewShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        // getSerializableExtra gives null when the extra is missing; setViewStatusByAgent checks
        // for that before reading the status.
        userDetail = (UserDetailEntity) getIntent().getSerializableExtra("userDetail");
        // Must run first: every later step uses the view fields and processLoading that it
        // assigns.
        findView();
        // The profile is requested only from this call's success path, so if the ethnic list fails
        // the form stays empty.
        getEthnic();
        // Retrofit delivers callbacks on the main thread after onCreate returns, so this list is
        // in place before any profile response can read it.
        mOptionIndustry = Constants.initOptionIndustry();
        // Runs alongside the ethnic and profile chain; the saved channel is matched only if this
        // list has arrived before the profile does.
        getShopType();
        setLinster();
    }

    /**
     * 获取用户详情
     */
    private void getUserInfo() {
        // Shown here and dismissed in both onResponse and onFailure, so the spinner covers exactly
        // the one request.
        processLoading.show();
        Call<JSONObject> call = RetrofitUtils.getCashRetrofitService().getUserInfo();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    L.e("获取用户信息", response.body().toString());
                    try {
                        // Only code 200 with a non-null data object fills the form; any other code
                        // shows the server's message. Each key is checked with isNull, so a
                        // partial profile fills only the fields it has.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            if (!response.body().getJSONObject("data").isNull("user")) {
                                if (!response.body().getJSONObject("data").getJSONObject("user").isNull("name")) {
                                    etName.setText(response.body().getJSONObject("data").getJSONObject("user").getString("name"));
                                }
                                if (!response.body().getJSONObject("data").getJSONObject("user").isNull("identity")) {
                                    etIdCard.setText(response.body().getJSONObject("data").getJSONObject("user").getString("identity"));
                                }
                                if (!response.body().getJSONObject("data").getJSONObject("user").isNull("email")) {
                                    etEmail.setText(response.body().getJSONObject("data").getJSONObject("user").getString("email"));
                                }
                                // setChecked runs the listener from setLinster only when the state
                                // actually changes. Changing to checked replaces the email just
                                // set with the default address and locks the field; changing to
                                // unchecked clears it.
                                if (!response.body().getJSONObject("data").getJSONObject("user").isNull("useDefaultEmail")) {
                                    checkBox.setChecked(response.body().getJSONObject("data").getJSONObject("user").getBoolean("useDefaultEmail"));
                                } else {
                                    checkBox.setChecked(false);
                                }
                            }
                            if (!response.body().getJSONObject("data").isNull("agent")) {
                                if (!response.body().getJSONObject("data").getJSONObject("agent").isNull("shop")) {
                                    etOfflineName.setText(response.body().getJSONObject("data").getJSONObject("agent").getString("shop"));
                                }
                                // Matches the saved shopType id against the loaded shop types and,
                                // on a match, sets the text, position and shopTypeId. The loop has
                                // no break, so if ids repeat the last match wins.
                                if (!response.body().getJSONObject("data").getJSONObject("agent").isNull("shopType") && mList != null && mList.size() > 0) {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("shopType").getInt("id") == mList.get(i).getId()) {
                                            etChannel.setText(mList.get(i).getName());
                                            position = i;
                                            shopTypeId = mList.get(i).getId();
                                            // A channel whose name contains "个人" hides the
                                            // shop-name row and its divider; any other channel
                                            // shows them.
                                            llShop.setVisibility(mList.get(i).getName().contains("个人") ? View.GONE : View.VISIBLE);
                                            viewShop.setVisibility(mList.get(i).getName().contains("个人") ? View.GONE : View.VISIBLE);
                                        }
                                    }
                                }
                                if (!response.body().getJSONObject("data").getJSONObject("agent").isNull("ethnic")
                                        && !response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("ethnic").isNull("name")) {
                                    // indexOf against the loaded names keeps selectEthnic aligned
                                    // with listEthnic, which updateUserInfo reads by the same
                                    // index.
                                    int ethnicIndex = mOptionEthnic.indexOf(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("ethnic").getString("name"));
                                    if (ethnicIndex >= 0) {
                                        etEthnic.setText(mOptionEthnic.get(ethnicIndex));
                                        selectEthnic = ethnicIndex;
                                    }
                                }
                                if (!response.body().getJSONObject("data").getJSONObject("agent").isNull("businessType")) {
                                    // The id comes as a string and is parsed. It is then used
                                    // 1-based: id 4 shows mOptionIndustry.get(3).
                                    industryTypeId = Integer.valueOf(response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("businessType").getString("id"));
                                    etIndustry.setText(mOptionIndustry.get(industryTypeId - 1));
                                }
                            }
                            // Reached only on the success path, so the ethnic and industry pickers
                            // are attached, or the fields locked, only after a profile loads.
                            setViewStatusByAgent();
                        } else {
                            Toast.makeText(CheCheApplication.getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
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
     * When the approve status id is 2, 3 or 4, the name, ID, ethnic and industry fields lose
     * focusability and their click listeners are removed. Any other status, or a missing
     * userDetail or status, attaches the ethnic and industry pickers instead.
     */
    private void setViewStatusByAgent() {
        if (userDetail != null && userDetail.getAttrs() != null && userDetail.getAttrs().getApproveStatus() != null
                && (userDetail.getAttrs().getApproveStatus().getId() == 2 || userDetail.getAttrs().getApproveStatus().getId() == 3
                || userDetail.getAttrs().getApproveStatus().getId() == 4)) {
            unableEdittext(etName);
            unableEdittext(etIdCard);
            unableEdittext(etEthnic);
            unableEdittext(etIndustry);
            etEthnic.setOnClickListener(null);
            etIndustry.setOnClickListener(null);
        } else {
            etEthnic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a fresh picker on each click, preselected at selectEthnic. Choosing
                    // an item writes the name into the field and stores its index for submission.
                    mPickerViewEthnic = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            etEthnic.setText(mOptionEthnic.get(options1));
                            selectEthnic = options1;
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                            tvTitle.setText("请选择所属民族");

                            ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData passes the wheel's current row to the
                                    // OnOptionsSelectListener before the dialog closes. Cancel
                                    // only dismisses, so the previous selection stays.
                                    mPickerViewEthnic.returnData();
                                    mPickerViewEthnic.dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPickerViewEthnic.dismiss();
                                }
                            });
                        }
                    }).setTextColorCenter(getResources().getColor(R.color.green)).setSelectOptions(selectEthnic).build();
                    mPickerViewEthnic.setPicker(mOptionEthnic);
                    mPickerViewEthnic.show();
                }
            });
            etIndustry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the ethnic picker, preselected at industryTypeId - 1 so the
                    // wheel opens on the current industry.
                    mPickerView = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            etIndustry.setText(mOptionIndustry.get(options1));
                            // Converts the 0-based row back to the 1-based id that is sent as
                            // businessTypeId.
                            industryTypeId = options1 + 1;
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                            tvTitle.setText("请选择行业类别");

                            ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPickerView.returnData();
                                    mPickerView.dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPickerView.dismiss();
                                }
                            });
                        }
                    }).setTextColorCenter(getResources().getColor(R.color.green)).setSelectOptions(industryTypeId - 1).build();
                    mPickerView.setPicker(mOptionIndustry);
                    mPickerView.show();
                }
            });
        }
    }

    /**
     * Removing focusability stops typing, but the view still receives clicks. That is why the
     * locking branch also clears the click listeners.
     */
    private void unableEdittext(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private void setLinster() {
        // Nothing is sent until checkInfoAgent passes and the user presses the dialog's right-hand
        // button. The dialog text warns that name, ID and ethnic changes carry over to
        // verification data.
        mButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfoAgent()) {
                    final CustomConfirmDialog dialog = new CustomConfirmDialog(EditUserInfoActivity.this);
                    dialog.show();
                    dialog.setDialogInfo("提示", "姓名、身份证、民族信息修改后将同步到认证信息中，是否确认修改？", "取消", "确定");
                    dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            updateUserInfo();
                        }
                    });
                }
            }
        });
        etChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected row indexes both mOption and mList, which relies on the two being
                // filled in the same order. Choosing a channel without "个人" also empties the shop
                // name, even when switching between two such channels.
                mPickerView = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (mList == null || options1 >= mList.size() || options1 >= mOption.size()) {
                            return;
                        }
                        etChannel.setText(mOption.get(options1));
                        position = options1;
                        // shopTypeId takes the server id from mList, not the row index, so it
                        // matches what the profile response compares against.
                        shopTypeId = mList.get(options1).getId();
                        if (mList.get(options1).getName().contains("个人")) {
                            llShop.setVisibility(View.GONE);
                            viewShop.setVisibility(View.GONE);
                        } else {
                            llShop.setVisibility(View.VISIBLE);
                            viewShop.setVisibility(View.VISIBLE);
                            etOfflineName.setText("");
                        }
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择所属渠道");

                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                }).setTextColorCenter(getResources().getColor(R.color.green)).setSelectOptions(position == -1 ? 0 : position).build();
                mPickerView.setPicker(mOption);
                mPickerView.show();
            }
        });
        // Checked means the default address is used: the email field is locked and filled and the
        // description changes, and an analytics event is recorded. Unchecking unlocks the field
        // and empties it, so the user must type an address again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    MobclickAgent.onEvent(EditUserInfoActivity.this, "mine-Email_none");
                    etEmail.setFocusable(false);
                    etEmail.setFocusableInTouchMode(false);
                    // The default address is written as ordinary text, so checkInfoAgent still
                    // validates it like any typed email.
                    etEmail.setText("policy@insurance-app.example");
                    tvEmailDes.setText(R.string.about_user_info_all);
                } else {
                    etEmail.setFocusable(true);
                    etEmail.setFocusableInTouchMode(true);
                    etEmail.setText("");
                    tvEmailDes.setText(R.string.about_user_info);
                }
            }
        });
    }


    /**
     * Builds its own Retrofit instance with the generic client and the JSON converter, then sends
     * a body assembled from the current field values.
     */
    private void updateUserInfo() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.insurance-app.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build();

        JSONObject json = new JSONObject();
        try {
            json.put("name", etName.getText().toString().trim());
            // AllCapTransformationMethod only changes how the ID is shown, so the text itself is
            // uppercased here; for example, a typed trailing "x" is sent as "X".
            json.put("identity", etIdCard.getText().toString().toUpperCase().trim());
            json.put("email", etEmail.getText().toString().trim());
            json.put("useDefaultEmail", checkBox.isChecked());
            // The server receives the industry id as a string, e.g. "3".
            json.put("businessTypeId", "" + industryTypeId);
            // shop is included only while the shop-name row is visible, which means a channel
            // without "个人"; an empty field sends "".
            if (llShop.getVisibility() == View.VISIBLE) {
                json.put("shop", !etOfflineName.getText().toString().equals("") ? etOfflineName.getText().toString().trim() : "");
            }
            if (shopTypeId != 0) {
                JSONObject shopObj = new JSONObject();
                shopObj.put("id", shopTypeId);
                json.put("shopType", shopObj);
            }
            JSONObject jsonDriver = new JSONObject();
            // Sends both the id and the name taken from listEthnic at selectEthnic, the same index
            // the picker and the profile match maintain.
            jsonDriver.put("id", listEthnic.get(selectEthnic).getId());
            jsonDriver.put("name", listEthnic.get(selectEthnic).getName());
            json.put("ethnic", jsonDriver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.EditUserInfo service = retrofit.create(RetrofitUtils.EditUserInfo.class);
        Call<JSONObject> call = service.putInfo(json);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // On success the returned user id, name and email, the agent level's
                        // isLeaf flag and the device uuid are stored in the "userCheChe"
                        // preferences, Constants.UserId is updated, and the screen closes. A
                        // missing key stops this partway, with no toast and no finish.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            SPUtils.getInstance("userCheChe").put("device", DeviceUuidUtils.getDeviceUuid(CheCheApplication.getContext()));
                            SPUtils.getInstance("userCheChe").put("userId", String.valueOf(response.body().getJSONObject("data").getJSONObject("user").getInt("id")));
                            SPUtils.getInstance("userCheChe").put("userName", response.body().getJSONObject("data").getJSONObject("user").getString("name"));
                            SPUtils.getInstance("userCheChe").put("agentLevel", response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("agentLevel").getBoolean("isLeaf"));
                            SPUtils.getInstance("userCheChe").put("userEmail", response.body().getJSONObject("data").getJSONObject("user").getString("email"));
                            Constants.UserId = String.valueOf(response.body().getJSONObject("data").getJSONObject("user").getInt("id"));
                            Toast.makeText(getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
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
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Checks run in a fixed order: name, ID, ethnic, industry, channel, email. The first failure
     * shows its toast and returns false; true is returned only when all pass. The ID check
     * requires the validator to return exactly the string "true".
     */
    private boolean checkInfoAgent() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (!CheckoutUtils.validateName(etName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "姓名格式错误", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            Toast.makeText(getApplicationContext(), "身份证不能为空", Toast.LENGTH_SHORT).show();
        } else if (!"true".equals(CheckoutUtils.IDCardValidate(etIdCard.getText().toString()))) {
            Toast.makeText(getApplicationContext(), "身份证格式错误", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etEthnic.getText().toString())) {
            Toast.makeText(getApplicationContext(), "民族不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etIndustry.getText().toString())) {
            Toast.makeText(getApplicationContext(), "所属行业不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etChannel.getText().toString())) {
            Toast.makeText(getApplicationContext(), "所属渠道不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            Toast.makeText(getApplicationContext(), "邮箱不能为空", Toast.LENGTH_SHORT).show();
        } else if (!CheckoutUtils.isEmail(etEmail.getText().toString())) {
            Toast.makeText(getApplicationContext(), "邮箱格式错误", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }


    private void getEthnic() {
        // Uses the cache client. On code 200 each entry is appended in server order to both the
        // name list and listEthnic, so the two stay paired by index.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.insurance-app.example/cby/api/")).
                client(RetrofitUtils.getCacheClient()).
                addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.GetEthnic service = retrofit.create(RetrofitUtils.GetEthnic.class);
        Call<JSONObject> call = service.getlist();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            JSONArray jsonArray = response.body().getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                mOptionEthnic.add(jsonArray.getJSONObject(i).getString("name"));
                                listEthnic.add(new Ethnic(jsonArray.getJSONObject(i).getInt("id"), jsonArray.getJSONObject(i).getString("name")));
                            }
                            // The profile is requested only after the list is complete, so its
                            // ethnic name can be found by indexOf.
                            getUserInfo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body shows a toast; a non-200 code is ignored silently, and then the
                    // profile is never requested.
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
     * 获取所有渠道
     */
    private void getShopType() {
        // Parses data with JsonParser into mList and appends each name to mOption in the same
        // order. The channel picker depends on that order when it maps a row back to an id.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.insurance-app.example/cby/api/")).client(RetrofitUtils.getCacheClient()).
                addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.GetShopType service = retrofit.create(RetrofitUtils.GetShopType.class);
        Call<JSONObject> call = service.getlist();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            mList = JsonParser.parserShopType(response.body().getString("data"));
                            if (mList != null && mList.size() > 0) {
                                for (ShopTypeBean bean : mList) {
                                    mOption.add(bean.getName());
                                }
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
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void findView() {
        // Looks up the shared title bar: the title is set and the back arrow finishes the
        // activity.
        View view = findViewById(R.id.include_myorderdetail_title);
        ((TextView) view.findViewById(R.id.tv_titlecommon)).setText("个人信息");
        ((ImageView) view.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) view.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Created here because getUserInfo and updateUserInfo show and dismiss this same instance.
        processLoading = new ProcessLoading(EditUserInfoActivity.this, "加载中...");
        llShop = (LinearLayout) findViewById(R.id.ll_shop);
        viewShop = findViewById(R.id.view_edituser_shop);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_ID);
        etIdCard.setTransformationMethod(new AllCapTransformationMethod());
        etEmail = (EditText) findViewById(R.id.et_email);
        etOfflineName = (EditText) findViewById(R.id.et_offline_name);
        etChannel = (EditText) findViewById(R.id.et_channel);
        etIndustry = (EditText) findViewById(R.id.et_edituserinfo_industry);
        etEthnic = (EditText) findViewById(R.id.et_edituserinfo_ethnic);
        mButtom = (Button) findViewById(R.id.btn_register);
        checkBox = (CheckBox) findViewById(R.id.cb_edituser_mail);
        tvEmailDes = (TextView) findViewById(R.id.tv_edituser_emaildes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so analytics records the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
