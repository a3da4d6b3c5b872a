/*
 * Shows and submits an agent's qualification form. On create it loads the user detail, whose
 * approval status id decides between the read-only success panel and the editable form. Only after
 * that detail is set does it load the ethnic list, so the saved ethnic can be preselected. The two
 * pickers fill the ethnic and industry fields and keep their chosen indexes in fields that the
 * submit step reads back. Submitting runs the form checks, asks for confirmation, then sends the
 * name, the upper-cased identity, the ethnic and the industry id. On success it stores the
 * returned user data in the userCheChe preferences and opens the image upload screen.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.CommonAgreementActivity;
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
import com.ralnelor.a.chebaoyi.util.StringUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 代理人信息
 */
public class AgentApproveActivity extends BaseInputActivity {

    /**
     * Editable form fields, bound in findView; setAgentStatusView fills them from the loaded
     * detail and updateAgentInfo reads them again at submit time.
     */
    private EditText etName;
    private EditText etIdCard;
    private EditText etEthnic;
    private EditText etIndustry;
    private Button mButtom;
    private CheckBox cbNotice;
    private TextView tvNotice;
    private ProcessLoading processLoading;

    /**
     * llayoutAgent holds the editable form and llayoutAgentApproveSuccess the read-only panel;
     * setAgentStatusView switches to the panel only when the status id is 4.
     */
    private LinearLayout llayoutAgent;
    private LinearLayout llayoutAgentApproveSuccess;
    private TextView tvName;
    private TextView tvIdCard;
    private TextView tvEthnic;
    private TextView tvAgentNo;
    private TextView tvAgentNoName;
    private TextView tvHasUploadImg;
    private TextView tvStatus;
    private TextView tvFailReason;

    /**
     * Parsed from the data object of the user-info response in getAgentDetail; it stays null until
     * the first successful load, and both setAgentStatusView and getEthnic check for null before
     * using it.
     */
    UserDetailEntity userAgentDetail;

    /**
     * Both pickers share this field: each tap builds a new picker into it, and the finish and
     * cancel handlers read the field, so they act on whichever picker was built last.
     */
    private OptionsPickerView<String> mPickerViewEthnic;
    /**
     * Parallel lists filled together in getEthnic: one index gives the display name in
     * mOptionEthnic and the id and name pair in listEthnic, which is what updateAgentInfo sends.
     */
    private final ArrayList<String> mOptionEthnic = new ArrayList<>();
    private final ArrayList<Ethnic> listEthnic = new ArrayList<>();
    /**
     * Index into both ethnic lists; it stays 0 until a pick or a saved ethnic changes it, and it
     * can become -1 when the saved name is not in the loaded list.
     */
    private int selectEthnic = 0;
    /**
     * One-based industry id, equal to the picker index plus one. For example, the third option
     * (index 2) gives id 3, and setAgentStatusView maps a loaded id back with id - 1.
     */
    private int industryTypeId = 1;
    /**
     * Replaced in onCreate with the list from Constants before any detail load can index it.
     */
    private ArrayList<String> mOptionIndustry = new ArrayList<>();

    /**
     * Static, so any screen can set it; onResume clears it before reloading, so each time it is
     * set causes exactly one reload.
     */
    public static boolean isNeedRefresh;

    /**
     * Updated from attrs.needUploadApproveImage in both server responses; in getAgentDetail a
     * false value reveals the link for viewing uploaded images.
     */
    private boolean needUploadApproveImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_approve);
        findView();
        // This must be set before getAgentDetail runs, since setAgentStatusView indexes this list
        // with the loaded industry id.
        mOptionIndustry = Constants.initOptionIndustry();
        // Starts the async load; the form stays empty until the response arrives and
        // setAgentStatusView fills it.
        getAgentDetail(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause to mark the analytics session.
        MobclickAgent.onResume(this);
        // Reloads only when flagged, so returning from a screen that did not set the flag keeps
        // the current form contents.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            getAgentDetail(false);
        }
    }

    /**
     * Wires the ethnic picker, the industry picker and the submit button. setAgentStatusView calls
     * it only for editable statuses, so a locked form (status 2 or 3) gets no handlers. A later
     * reload calls it again, and each setOnClickListener replaces the previous handler.
     */
    private void setListener() {

        /**
         * 民族
         */
        etEthnic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh picker is built on every tap, preset to the current selectEthnic. It
                // shows mOptionEthnic as it is at tap time, which is empty until getEthnic
                // succeeds.
                mPickerViewEthnic = new OptionsPickerBuilder(AgentApproveActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 >= mOptionEthnic.size()) return;
                        // After the bounds check above, a pick stores both the text shown and the
                        // index that updateAgentInfo later uses to read listEthnic.
                        etEthnic.setText(mOptionEthnic.get(options1));
                        selectEthnic = options1;
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                tvTitle.setText("请选择所属民族");
                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData passes the wheel's current position to
                                        // onOptionsSelect before the picker closes; cancel only
                                        // dismisses, leaving the field and the index unchanged.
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
                        })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .setSelectOptions(selectEthnic)
                        .build();
                mPickerViewEthnic.setPicker(mOptionEthnic);
                mPickerViewEthnic.show();
            }
        });

        /**
         * 注册
         */
        mButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invalid input stops here with a toast from checkInfoAgent, so the dialog opens
                // only for a fully valid form.
                if (!checkInfoAgent()) {
                    return;
                }

                final CustomConfirmDialog dialog = new CustomConfirmDialog(AgentApproveActivity.this);
                dialog.show();
                dialog.setDialogInfo("提示", "认证成功后，代理人的身份信息姓名、身份证、民族不可修改，是否继续认证？",
                        "取消", "确定");
                // Only the right-hand button is given a handler here, and it alone sends the
                // request.
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        updateAgentInfo();
                    }
                });
            }
        });

        /**
         * 行业类别
         */
        etIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes into the shared picker field, so the finish and cancel handlers below act
                // on this industry picker; it is preset to industryTypeId - 1.
                mPickerViewEthnic = new OptionsPickerBuilder(AgentApproveActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        etIndustry.setText(mOptionIndustry.get(options1));
                        // Converts the zero-based index to the one-based id, e.g. index 0 gives id
                        // 1.
                        industryTypeId = options1 + 1;
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                tvTitle.setText("请选择行业类别");
                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                        })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .setSelectOptions(industryTypeId - 1)
                        .build();
                mPickerViewEthnic.setPicker(mOptionIndustry);
                mPickerViewEthnic.show();
            }
        });

    }

    /**
     * 更新代理人信息
     */
    private void updateAgentInfo() {
        // Shown here and dismissed first thing in both callbacks, before the response is checked.
        processLoading.show();

        // Built on each submit with the generic client; the API base address is passed through
        // ServerUrl.of.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/app/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.EditUserInfo service = mRetrofit.create(RetrofitUtils.EditUserInfo.class);
        JSONObject data = new JSONObject();
        try {
            data.put("name", etName.getText().toString());
            // Upper-cases the identity because AllCapTransformationMethod only changes how the
            // field is displayed; a trailing lowercase x is sent as X.
            data.put("identity", etIdCard.getText().toString().toUpperCase());
            JSONObject jsonObject = new JSONObject();
            // checkInfoAgent has already confirmed that selectEthnic is within listEthnic, so
            // these reads stay in range.
            jsonObject.put("id", listEthnic.get(selectEthnic).getId());
            jsonObject.put("name", listEthnic.get(selectEthnic).getName());
            data.put("ethnic", jsonObject);
            // Sent as a string, e.g. id 3 becomes "3".
            data.put("businessTypeId", "" + industryTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("发起认证", data.toString());

        final Call<JSONObject> call = service.putInfo(data);
        call.clone();

        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // views directly.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                //关闭加载框
                processLoading.dismiss();
                // Retrofit gives a null body for an unsuccessful HTTP status; that case ends here
                // with the busy toast.
                if (null == response.body()) {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                L.e("代理人认证信息updateAgentInfo：", response.body().toString());
                try {
                    // Success needs both code 200 in the body and a non-null data object; anything
                    // else shows the failure toast.
                    if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                        // Saves this device's id in the userCheChe preferences, along with the
                        // user fields below when they are present.
                        SPUtils.getInstance("userCheChe").put("device", DeviceUuidUtils.getDeviceUuid(CheCheApplication.getContext()));

                        if (!response.body().getJSONObject("data").isNull("user")) {
                            SPUtils.getInstance("userCheChe").put("userId", String.valueOf(response.body().getJSONObject("data").getJSONObject("user").getInt("id")));
                            SPUtils.getInstance("userCheChe").put("userName", response.body().getJSONObject("data").getJSONObject("user").getString("name"));
                            SPUtils.getInstance("userCheChe").put("userEmail", response.body().getJSONObject("data").getJSONObject("user").getString("email"));
                            // Keeps the in-memory Constants.UserId in step with the stored userId.
                            Constants.UserId = String.valueOf(response.body().getJSONObject("data").getJSONObject("user").getInt("id"));
                        }

                        // Read without null checks: a missing agent or agentLevel throws
                        // JSONException into the catch below, so the upload screen is not opened
                        // even though the values above are already stored.
                        SPUtils.getInstance("userCheChe").put("agentLevel", response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("agentLevel").getBoolean("isLeaf"));

                        if (!response.body().getJSONObject("data").isNull("attrs")) {
                            if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("needUploadApproveImage")) {
                                needUploadApproveImage = response.body().getJSONObject("data").getJSONObject("attrs").getBoolean("needUploadApproveImage");
                            }
                        }
                        // Opens the image upload screen once the preferences are written; this
                        // activity is not finished, so it stays on the back stack.
                        startActivity(new Intent(getApplicationContext(), UploadAgentImgActivity.class));
                    } else {
                        Toast.makeText(getApplicationContext(), "提交认证失败！", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * 判断注册信息是否合法
     *
     * @return true为合法，false不合法
     */
    private boolean checkInfoAgent() {
        // Checks run in order, and only the first failing one shows its toast: name, ID card,
        // ethnic text, ethnic index, industry, then the agreement box.
        if (!CheckoutUtils.validateName(etName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "姓名有误", Toast.LENGTH_SHORT).show();
        } else if (!"true".equals(CheckoutUtils.IDCardValidate(etIdCard.getText().toString()))) {
            Toast.makeText(getApplicationContext(), CheckoutUtils.IDCardValidate(etIdCard.getText().toString()), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etEthnic.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择民族", Toast.LENGTH_SHORT).show();
        } else if (selectEthnic < 0 || selectEthnic >= listEthnic.size()) {
            Toast.makeText(getApplicationContext(), "请选择民族", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etIndustry.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择行业类型", Toast.LENGTH_SHORT).show();
        } else if (!cbNotice.isChecked()) {
            Toast.makeText(getApplicationContext(), "请先点同意，再进行认证", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * 获取民族列表
     */
    private void getEthnic() {
        // Uses RetrofitUtils.getCacheClient, unlike the generic client used for submitting.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/app/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.GetEthnic getEthnicService = retrofit.create(RetrofitUtils.GetEthnic.class);
        final Call<JSONObject> call = getEthnicService.getlist();
        call.clone();

        call.enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (null == response.body()) {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The lists are refilled only on code 200; other codes leave any earlier lists
                    // in place and show no toast.
                    if (200 == response.body().getInt("code")) {
                        L.e("民族信息", response.body().toString());
                        JSONArray jsonArray = response.body().getJSONArray("data");
                        // Both lists are cleared and rebuilt in the same loop so their indexes
                        // stay aligned.
                        mOptionEthnic.clear();
                        listEthnic.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mOptionEthnic.add(jsonArray.getJSONObject(i).getString("name"));
                            listEthnic.add(new Ethnic(jsonArray.getJSONObject(i).getInt("id"), jsonArray.getJSONObject(i).getString("name")));
                        }
                        // Runs after the list is filled, so indexOf sees the whole list. If the
                        // saved name is not in the list, indexOf returns -1, which later becomes
                        // the picker's preset index, and checkInfoAgent asks for a new pick.
                        if (userAgentDetail != null && userAgentDetail.getAgent() != null && userAgentDetail.getAgent().getEthnic() != null && !userAgentDetail.getAgent().getEthnic().getName().equals("")) {
                            selectEthnic = mOptionEthnic.indexOf(userAgentDetail.getAgent().getEthnic().getName());
                        }
                    }
                } catch (Exception e) {
                    // A bad entry ends the loop at that point; entries added before it remain in
                    // both lists.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // There is no retry: the lists keep whatever an earlier load left, so the ethnic
                // picker may show no options.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 根据认证状态设置页面
     */
    private void setAgentStatusView() {
        // Does nothing until userAgentDetail is loaded. Status id 4 switches to the read-only
        // panel. Any other id, or a missing status, fills the editable form, whose locking, button
        // text and status label each depend on the id.
        if (userAgentDetail != null) {
            if (userAgentDetail.getAttrs() != null
                    && userAgentDetail.getAttrs().getApproveStatus() != null
                    && userAgentDetail.getAttrs().getApproveStatus().getId() == 4) {
                // Only this branch changes the visibility of the two layouts; other statuses leave
                // them as they were.
                llayoutAgent.setVisibility(View.GONE);
                llayoutAgentApproveSuccess.setVisibility(View.VISIBLE);
                //设置数据
                if (userAgentDetail.getAgent() != null && userAgentDetail.getAgent().getEthnic() != null) {
                    tvEthnic.setText(userAgentDetail.getAgent().getEthnic().getName());
                }
                if (userAgentDetail.getUser() != null) {
                    tvName.setText(userAgentDetail.getUser().getName() != null ? userAgentDetail.getUser().getName() : "");
                    tvIdCard.setText(userAgentDetail.getUser().getIdentity() != null ? userAgentDetail.getUser().getIdentity() : "");
                }
                // The number label is shown only with a non-empty certification number; otherwise
                // the number is cleared and the label hidden.
                if (userAgentDetail.getAttrs() != null && !TextUtils.isEmpty(userAgentDetail.getAttrs().getCertificationNumber())) {
                    tvAgentNo.setText(userAgentDetail.getAttrs().getCertificationNumber());
                    tvAgentNoName.setVisibility(View.VISIBLE);
                } else {
                    tvAgentNo.setText("");
                    tvAgentNoName.setVisibility(View.GONE);
                }
            } else {
                //设置数据
                if (userAgentDetail.getAgent() != null && userAgentDetail.getAgent().getEthnic() != null) {
                    etEthnic.setText(userAgentDetail.getAgent().getEthnic().getName());
                }
                if (userAgentDetail.getAgent() != null && userAgentDetail.getAgent().getBusinessType() != null) {
                    // The business type id arrives as a string and is parsed, e.g. "2" selects
                    // mOptionIndustry index 1. A non-numeric value throws NumberFormatException,
                    // which the catch in getAgentDetail absorbs.
                    industryTypeId = Integer.valueOf(userAgentDetail.getAgent().getBusinessType().getId());
                    etIndustry.setText(mOptionIndustry.get(industryTypeId - 1));
                }
                if (userAgentDetail.getUser() != null) {
                    etName.setText(userAgentDetail.getUser().getName() != null ? userAgentDetail.getUser().getName() : "");
                    etIdCard.setText(userAgentDetail.getUser().getIdentity() != null ? userAgentDetail.getUser().getIdentity() : "");
                }

                // Status 2 or 3 locks the form: the fields lose focus, the button is disabled and
                // greyed, the box is ticked and fixed, and setListener is skipped.
                if (userAgentDetail.getAttrs() != null
                        && userAgentDetail.getAttrs().getApproveStatus() != null
                        && (userAgentDetail.getAttrs().getApproveStatus().getId() == 2 || userAgentDetail.getAttrs().getApproveStatus().getId() == 3)) {
                    unableEdittext(etName);
                    unableEdittext(etEthnic);
                    unableEdittext(etIndustry);
                    unableEdittext(etIdCard);
                    mButtom.setEnabled(false);
                    mButtom.setBackgroundResource(R.drawable.btn_round_grey);
                    cbNotice.setChecked(true);
                    cbNotice.setClickable(false);
                } else {
                    // Made clickable again because an earlier load may have fixed it.
                    cbNotice.setClickable(true);
                    setListener();
                }

                // Status 5 relabels the button, and it shows the description as the failure reason
                // only when a description exists.
                if (userAgentDetail.getAttrs() != null && userAgentDetail.getAttrs().getApproveStatus() != null && userAgentDetail.getAttrs().getApproveStatus().getId() == 5) {
                    if (userAgentDetail.getAttrs().getApproveStatus().getDescription() != null) {
                        tvFailReason.setText("失败原因：" + userAgentDetail.getAttrs().getApproveStatus().getDescription());
                        tvFailReason.setVisibility(View.VISIBLE);
                    }
                    mButtom.setText("重新认证");
                } else {
                    tvFailReason.setText("");
                    tvFailReason.setVisibility(View.GONE);
                    mButtom.setText("开始认证");
                }

                // The status name is shown for ids 1, 2, 3 and 5 when it exists; otherwise the
                // label is hidden with INVISIBLE, so it still takes up its space.
                if (userAgentDetail.getAttrs() != null
                        && userAgentDetail.getAttrs().getApproveStatus() != null
                        && userAgentDetail.getAttrs().getApproveStatus().getName() != null
                        && (userAgentDetail.getAttrs().getApproveStatus().getId() == 1 ||
                        userAgentDetail.getAttrs().getApproveStatus().getId() == 2 ||
                        userAgentDetail.getAttrs().getApproveStatus().getId() == 3 ||
                        userAgentDetail.getAttrs().getApproveStatus().getId() == 5)) {
                    tvStatus.setText(userAgentDetail.getAttrs().getApproveStatus().getName());
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("");
                    tvStatus.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 获取代理人信息
     */
    private void getAgentDetail(boolean isAgain) {
        // Every call shown passes isAgain as false. When it is true and the loaded status id is
        // not 2, the screen posts a sticky refreshTeamRedDot event and closes instead of
        // redrawing.
        processLoading.show();
        RetrofitUtils.getCashRetrofitService().getUserInfo()
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() != null) {
                            try {
                                if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                                    // Because && short-circuits, the attrs lookups run only when
                                    // isAgain is true; a missing attrs then makes getJSONObject
                                    // throw into the catch below.
                                    if (isAgain
                                            && !response.body().getJSONObject("data").getJSONObject("attrs").isNull("approveStatus")
                                            && !response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").isNull("id")
                                            && response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id") != 2) {
                                        // Posted sticky, so a subscriber that registers later
                                        // still receives it.
                                        EventBus.getDefault().postSticky(new PwdInputCallbackBean("refreshTeamRedDot", ""));
                                        finish();
                                    } else if (!response.body().getJSONObject("data").isNull("attrs")) {
                                        if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("approveStatus")
                                                && !response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").isNull("id")) {
                                            // Stores the status id as an int in the userCheChe
                                            // preferences before the detail is parsed.
                                            SPUtils.getInstance("userCheChe").put("approveStatus", response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id"));
                                            // The detail, the view and the ethnic list update only
                                            // when attrs.approveStatus.id exists; otherwise the
                                            // screen keeps its previous content.
                                            userAgentDetail = JsonParser.parserUserDetailEntity(response.body().getJSONObject("data").toString());
                                            setAgentStatusView();
                                            // Starts loading the ethnic list only after
                                            // userAgentDetail is set, so the saved ethnic can be
                                            // preselected. Each successful ethnic load refills
                                            // the two lists.
                                            getEthnic();
                                        }
                                        if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("needUploadApproveImage")) {
                                            needUploadApproveImage = response.body().getJSONObject("data").getJSONObject("attrs").getBoolean("needUploadApproveImage");

                                            // Only a false flag reveals the link, which opens the
                                            // upload screen in view mode through the isViewImg
                                            // extra; a true flag leaves the link as it was.
                                            if (!needUploadApproveImage) {
                                                tvHasUploadImg.setVisibility(needUploadApproveImage ? View.GONE : View.VISIBLE);

                                                tvHasUploadImg.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent();
                                                        intent.setClass(AgentApproveActivity.this, UploadAgentImgActivity.class);
                                                        intent.putExtra("isViewImg", true);
                                                        startActivity(intent);

                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached after every response, since all exceptions inside are caught
                        // above.
                        processLoading.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // A network failure only closes the loading dialog; no message is shown
                        // and the form stays as it was.
                        processLoading.dismiss();
                    }
                });
    }

    /**
     * 不让编辑
     */
    private void unableEdittext(EditText editText) {
        // Turning off both focus flags stops editing and the keyboard while the text stays
        // readable.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Binds views and sets fixed content; it must run before any other method here, since they all
     * use these fields and processLoading.
     */
    private void findView() {
        View viewTitle = findViewById(R.id.include_agentapprove_title);
        TextView tvTitle = (TextView) viewTitle.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("执业资格认证");
        ImageView imgBack = (ImageView) viewTitle.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView imgSobot = (ImageView) viewTitle.findViewById(R.id.img_titlecommon_sobot);
        // The support icon gets an empty handler, so taps on it do nothing.
        imgSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        processLoading = new ProcessLoading(this, "加载中...");
        etName = (EditText) findViewById(R.id.et_agentapprove_name);
        etIdCard = (EditText) findViewById(R.id.et_agentapprove_ID);
        etEthnic = (EditText) findViewById(R.id.et_agentapprove_ethnic);
        mButtom = (Button) findViewById(R.id.btn_agentapprove_register);
        tvNotice = (TextView) findViewById(R.id.tv_agentapprove_notice);
        cbNotice = (CheckBox) findViewById(R.id.cb_agentapprove_notice);

        llayoutAgent = (LinearLayout) findViewById(R.id.ll_agentapprove);
        llayoutAgentApproveSuccess = (LinearLayout) findViewById(R.id.llayout_agentapprove_success);
        tvName = (TextView) findViewById(R.id.tv_agentapprove_name);
        tvEthnic = (TextView) findViewById(R.id.tv_agentapprove_ethnic);
        etIndustry = (EditText) findViewById(R.id.et_edituserinfo_industry);
        tvAgentNo = (TextView) findViewById(R.id.tv_agentapprove_no);
        tvIdCard = (TextView) findViewById(R.id.tv_agentapprove_id);
        tvAgentNoName = (TextView) findViewById(R.id.tv_agentapprove_agentnoname);
        tvHasUploadImg = (TextView) findViewById(R.id.tv_agentapprove_hasimg);
        tvStatus = (TextView) findViewById(R.id.tv_agentapprove_status);
        tvFailReason = (TextView) findViewById(R.id.tv_agentapprove_failreason);

        // Capitals are for display only; updateAgentInfo upper-cases the real text when sending.
        etIdCard.setTransformationMethod(new AllCapTransformationMethod());

        tvNotice.setText("我已阅读并同意");
        // Each link opens CommonAgreementActivity with the number given, and the
        // LinkMovementMethod set below is what makes the spans respond to taps.
        tvNotice.append(StringUtils.stringToHyperlinks("《保险代理合同》", this, CommonAgreementActivity.class, 1));
        tvNotice.append(StringUtils.stringToHyperlinks("  《守规承诺书》", this, CommonAgreementActivity.class, 3));
        tvNotice.append(StringUtils.stringToHyperlinks("  《协助投保用户的产品注册与使用服务协议》", this, CommonAgreementActivity.class, 4));
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
