/*
 * Runs the screen where the policyholder's identity for an order is confirmed with an SMS code,
 * and then sends the user on to payment or to sharing a link. onCreate reads the order number,
 * phone number and display flags from the launching Intent, then binds the views, wires the
 * listeners and draws the current stage. The step counter and the two instruction flags decide
 * which panels are visible. Asking for a code starts a 120-second CountDownTimer, which locks the
 * get-code link through isTicking. Submitting a code posts it to the server; on success the stored
 * approveStatus chooses between the payment-channel lookup, a pay-link share, or an order-link
 * share. Each request shares one ProcessLoading indicator.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit's enqueue delivers its callbacks on the Android main thread, so the callbacks below
 * update views and show dialogs directly.
 */
public class ConfirmHolderActivity extends BaseInputActivity {

    /**
     * Current stage of the three-stage instruction strip, starting at 1. Only btnNext raises it
     * and only showStepView reads it; stage 3 is where the code entry form replaces the picture
     * guide.
     */
    private int step = 1; //填写验证码的步骤
    /**
     * When true, showStepView draws the stage strip and the picture guide before the code form.
     * When false, the form is shown straight away.
     */
    private boolean identityLinkRequired = false;
    /**
     * Phone number passed by the caller. When non-empty it is prefilled and the field is locked.
     * It is null when the extra is absent, which TextUtils.isEmpty treats as empty.
     */
    private String VerificationMobile = "";
    /**
     * Order number used by every request here. It is also the fallback whenever a verification
     * response's data carries no orderNo.
     */
    private String orderNo = "";
    /**
     * Checked after the stage logic in showStepView, so when true it overrides the visibility that
     * logic has just set.
     */
    private boolean isShowFollowWechatInstruction = false; //是否展示关注公众号教程
    private TextView tvStepOne,tvStepTwo,tvStepThree,tvMsgOne,tvMsgTwo,tvMsgThree,tvGetCode,
            tvDescrible;
    private View vlineLeft,vlineRight;
    private ImageView imgDescrible;
    private LinearLayout layoutShowStep,layoutValidat,layoutShowImg,layoutOfficialAccount,
            llayoutOfficeAccountShow;
    private ProcessLoading processLoading;
    private EditText etPhone,etValidate;
    private Button btnNext,btnValidate,btnOfficeAccountNext;
    /**
     * isTicking is true while the countdown runs and blocks new code requests; it starts at the
     * default false, since only isBackToOrderList has an initializer. isBackToOrderList changes
     * what quitActivity does on back.
     */
    private boolean isTicking,isBackToOrderList = false; //是否从订单列表过来
    private TextInputLayout tilayoutPhone,tilayoutValidate;
    private TextView tvDownload,tvOfficialRight;
    /**
     * QR payment link stored by getPayChannels, so that saveQrImage can load it later when the QR
     * dialog's save button is pressed.
     */
    private String qrUrl;
    /**
     * WeChat SDK handle created in onCreate and passed to ShareUtils and PayQRDialog whenever a
     * link is shared.
     */
    private IWXAPI msgApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_holder);
        // Extras are read before findViews and showStepView, because showStepView draws from these
        // flags.
        Intent intent = getIntent();
        isShowFollowWechatInstruction = intent.getBooleanExtra("showFollowWechatInstruction",false);
        identityLinkRequired = intent.getBooleanExtra("identityLinkRequired",false);
        VerificationMobile = intent.getStringExtra("verificationMobile");
        orderNo = intent.getStringExtra("orderNo");
        isBackToOrderList = intent.getBooleanExtra("isBackToOrderList",false);
        msgApi = WXAPIFactory.createWXAPI(ConfirmHolderActivity.this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The order matters: setListener and showStepView dereference the view fields that
        // findViews assigns, so views must be bound first.
        findViews();
        setListener();
        showStepView();
        if (!TextUtils.isEmpty(VerificationMobile)) {
            etPhone.setText(VerificationMobile);
            etPhone.setEnabled(false);
            // When coming back from the order list, the countdown starts without any request being
            // sent. The get-code link stays grey and ignores taps until onFinish clears isTicking.
            if (isBackToOrderList) {
                tilayoutPhone.setErrorEnabled(false);
                isTicking = true;
                tvGetCode.setTextColor(getResources().getColor(R.color.grey_595c65));
                timer.start();
            }
        }
    }

    private void findViews() {
        // One loading indicator is shared by every request in this screen. Each request shows it,
        // and its callbacks dismiss it.
        processLoading = new ProcessLoading(this,"请求中...");
        View view = findViewById(R.id.include_confirmholder_title);
        ((TextView)view.findViewById(R.id.tv_titlecommon)).setText("投保人身份确认");
        ((ImageView)view.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back arrow goes through the same path as the hardware back key in
                // onKeyDown.
                quitActivity();
            }
        });

        ImageView img_sobo = view.findViewById(R.id.img_titlecommon_sobot);
        img_sobo.setVisibility(View.VISIBLE);
        img_sobo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvStepOne = findViewById(R.id.tv_confirmholder_stepone);
        tvStepTwo = findViewById(R.id.tv_confirmholder_steptwo);
        tvStepThree = findViewById(R.id.tv_confirmholder_stepthree);
        tvMsgOne = findViewById(R.id.tv_confirmholder_firstmsg);
        tvMsgTwo = findViewById(R.id.tv_confirmholder_secondmsg);
        tvMsgThree = findViewById(R.id.tv_confirmholder_thirdmsg);
        tvGetCode = findViewById(R.id.tv_confirmholder_validation);
        vlineLeft = findViewById(R.id.view_confirmholder_leftline);
        vlineRight = findViewById(R.id.view_confirmholder_rightline);
        tvDescrible = findViewById(R.id.tv_confirmholder_des);
        imgDescrible = findViewById(R.id.img_confirmholder_des);
        layoutShowStep = findViewById(R.id.llayout_confirmholder_nostep);
        layoutOfficialAccount = findViewById(R.id.layout_official_account);
        tvOfficialRight = findViewById(R.id.tv_official_right);
        tvDownload = findViewById(R.id.tv_office_account_des);
        btnOfficeAccountNext = findViewById(R.id.btn_office_account_next);
        layoutShowImg = findViewById(R.id.llayout_confirmholder_show);
        llayoutOfficeAccountShow = findViewById(R.id.llayout_office_account_show);
        layoutValidat = findViewById(R.id.llayout_confirmholder_validat);
        etPhone = findViewById(R.id.et_confirmholder_phone);
        etValidate = findViewById(R.id.et_confirmholder_validationcode);
        tilayoutPhone = findViewById(R.id.tl_confirmholder_phone);
        tilayoutValidate = findViewById(R.id.tl_confirmholder_code);
        btnNext = findViewById(R.id.btn_confirmholder_next);
        btnValidate = findViewById(R.id.btn_confirmholder_complete);
    }

    private void setListener() {
        // A TransformationMethod changes only the displayed text, so validateIdentityCode
        // upper-cases the real text itself before sending it.
        etValidate.setTransformationMethod(new AllCapTransformationMethod());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint doubles as a floating label: it is a prompt while the field is empty
                // and a short label once text exists.
                tilayoutPhone.setHint(TextUtils.isEmpty(s)?"请输入手机号码":"手机号码");
                // String.matches needs the whole text to match: exactly 11 digits, a leading 1,
                // then a digit from 3 to 9. For example 13812345678 passes, while 12345678901
                // fails on its second digit.
                if (etPhone.getText().toString().matches("1[3-9][0-9]{9,9}")) {
                    tilayoutPhone.setErrorEnabled(false);
                    tvGetCode.setTextColor(getResources().getColor(R.color.green));
                }else {
                    tvGetCode.setTextColor(getResources().getColor(R.color.grey_595c65));
                }
                // This runs last, so a running countdown keeps the link grey even when the number
                // has just become valid.
                if (isTicking)
                    tvGetCode.setTextColor(getResources().getColor(R.color.grey_595c65));
            }
        });
        etValidate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilayoutValidate.setHint(TextUtils.isEmpty(s)?"请输入手机验证码":"手机验证码");
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown are ignored, so only one code request can be pending
                // per 120-second window.
                if (isTicking)
                    return;
                if (!etPhone.getText().toString().matches("1[3-9][0-9]{9,9}")) {
                    tilayoutPhone.setErrorEnabled(true);
                    tilayoutPhone.setError("请输入正确的手机格式");
                    Toast.makeText(getApplicationContext(),"请输入正确的手机格式",Toast.LENGTH_SHORT).show();
                }else {
                    tilayoutPhone.setErrorEnabled(false);
                    // isTicking is set before the request goes out, so a second tap before the
                    // response arrives is already blocked.
                    isTicking = true;
                    tvGetCode.setTextColor(getResources().getColor(R.color.grey_595c65));
                    getValidateIdentityCode();
                    // The countdown starts at once rather than on success. A failed call cancels
                    // it in getValidateIdentityCode's onFailure, but a server reply with an error
                    // code leaves it running.
                    timer.start();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Each tap moves one stage on and redraws. From stage 1, two taps reach stage
                    // 3, where showStepView swaps the picture guide for the code form.
                    step++;
                    showStepView();
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving to the gallery is done only once WRITE_EXTERNAL_STORAGE is granted. The
                // first tap only asks for permission, so the user has to tap again after granting
                // it, because no result callback here starts the save.
                if (ContextCompat.checkSelfPermission(ConfirmHolderActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ConfirmHolderActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                else {
                    // Loads the bundled sample picture as a Bitmap so that ImageUtils can write it
                    // to the gallery. The toast reports that helper's boolean result.
                    Glide.with(ConfirmHolderActivity.this).asBitmap().load(R.mipmap.wechat_sample).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (ImageUtils.saveImageToGallery(getApplicationContext(),resource))
                                Toast.makeText(getApplicationContext(),"保存成功",Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getApplicationContext(),"保存失败请重试!",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        btnOfficeAccountNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the follow-account instructions. It hides their buttons and panel,
                // switches the header background and text colour, and shows the code form that
                // showStepView hid.
                tvDownload.setVisibility(View.GONE);
                btnOfficeAccountNext.setVisibility(View.GONE);
                layoutOfficialAccount.setBackgroundResource(R.mipmap.bg_confirm_holder_2);
                tvOfficialRight.setTextColor(getResources().getColor(R.color.white));
                layoutValidat.setVisibility(View.VISIBLE);
                llayoutOfficeAccountShow.setVisibility(View.GONE);
            }
        });
        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same 11-digit check as the get-code link. The code itself is only checked
                // for emptiness here, and its content is left to the server.
                if (!etPhone.getText().toString().matches("1[3-9][0-9]{9,9}")) {
                    tilayoutPhone.setErrorEnabled(true);
                    tilayoutPhone.setError("请输入正确的手机格式");
                    Toast.makeText(getApplicationContext(),"请输入正确的手机格式",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etValidate.getText().toString())) {
                    Toast.makeText(getApplicationContext(),"验证码不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    validateIdentityCode();
                }
            }
        });
    }

    private void quitActivity() {
        // When the screen was opened from the order list, leaving asks for confirmation. Otherwise
        // it simply finishes.
        if (isBackToOrderList) {
            CustomConfirmDialog dialog = new CustomConfirmDialog(ConfirmHolderActivity.this);
            dialog.show();
            dialog.setDialogInfo(null,"点击“确定”将进入订单列表。","取消","确定");
            // Only the right-hand button has a handler. It opens MainActivity rather than
            // finishing this screen directly.
            dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(),MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                    // activities above it, this one included, are closed. The tab extra of 3 is
                    // left for MainActivity to read.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("tab",3);
                    startActivity(intent);
                }
            });
        }else {
            finish();
        }
    }
    private void getValidateIdentityCode() {
       // Asks the server to text a code for this order. Code 200 gives a success toast, and any
       // other code shows the server's message if it is non-empty. JSON errors are printed and
       // swallowed.
       RetrofitUtils.getRetrofitService().getIdentityValidateCode(orderNo).enqueue(new Callback<JSONObject>() {
           @Override
           public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
               if (response.body() != null) {
                   try {
                       // A reply without a code key shows nothing and leaves the countdown
                       // running.
                       if (!response.body().isNull("code")) {
                           if (response.body().getInt("code") == 200) {
                               Toast.makeText(getApplicationContext(),"短信发送成功,请注意查收。",Toast.LENGTH_SHORT).show();
                           }else if (!TextUtils.isEmpty(response.body().getString("message"))) {
                               Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                           }
                       }
                   }catch (Exception e) {
                       e.printStackTrace();
                   }
               }
           }

           @Override
           public void onFailure(Call<JSONObject> call, Throwable t) {
               // CountDownTimer.cancel does not call onFinish, so onFinish is called directly.
               // That clears isTicking and restores the green "get again" link at once.
               timer.cancel();
               timer.onFinish();
               Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
           }
       });
    }

    private void validateIdentityCode() {
        // Shown before the request. Both callbacks dismiss it, and onResponse does so after its
        // try block, so a JSON error still clears it.
        processLoading.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The trimmed text is upper-cased before sending; for example " ab12 " is sent as
            // "AB12".
            jsonObject.put("code",etValidate.getText().toString().trim().toUpperCase());
        }catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getRetrofitService().postIdentityValidateCode(orderNo,jsonObject).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try{
                        if (!response.body().isNull("code")) {
                            if (response.body().getInt("code") == 200) {
                                // approveStatus is read through SPUtils from the userCheChe store.
                                // Only the value 4 leads to the payment choices; every other
                                // value, including an absent one, leads to the share-only dialog.
                                int approveStatus = SPUtils.getInstance("userCheChe").getInt("approveStatus");
                                if (approveStatus==4) {
                                    // When externalCashier is missing or true, the user chooses
                                    // between paying now and sharing a pay link; false goes
                                    // straight to the channel lookup. A missing data object makes
                                    // getJSONObject throw, and the catch then skips every dialog.
                                    if (response.body().getJSONObject("data").isNull("externalCashier") || response.body().getJSONObject("data").getBoolean("externalCashier")) {
                                        PayOrderDialog dialog = new PayOrderDialog(ConfirmHolderActivity.this);
                                        dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    // The verification response is read again at click
                                                    // time to take its data object for the channel
                                                    // lookup.
                                                    getPayChannels(response.body().getJSONObject("data"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View v) {

                                                // The right-hand button fetches a shareable payment
                                                // link for the same order instead of paying here.
                                                getSharePayInfo(orderNo);
                                            }
                                        });
                                        dialog.show();
                                    }else {
                                        getPayChannels(response.body().getJSONObject("data"));
                                    }
                                }else {
                                    CustomConfirmDialog dialog = new CustomConfirmDialog(ConfirmHolderActivity.this);
                                    dialog.show();
                                    // The dialog cannot be cancelled, so the user has to use the
                                    // share button to move on.
                                    dialog.setCancelable(false);
                                    dialog.setDialogInfo(null,"抱歉，您是未认证用户，请分享链接给投保人继续投保流程",null,"分享给客户");
                                    dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View v) {
                                            getShareOrderInfo(orderNo);
                                        }
                                    });
                                }
                            }else if (!response.body().isNull("message") && !TextUtils.isEmpty(response.body().getString("message"))) {
                                CustomSingleDialog dialog = new CustomSingleDialog(ConfirmHolderActivity.this);
                                dialog.show();
                                dialog.setDialogInfo("验证失败",response.body().getString("message"),"知道了");
                                dialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed after the try/catch, so a JSON error or a missing key still closes the
                // indicator.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
            }
        });
    }

    /**
     * Fetches the pay-link share data from the cash service rather than the main one. Code 200
     * with data opens a share dialog: its left button sends a WeChat link and its right button
     * opens an SMS with the entity's phone number and text. Any other reply shows the server
     * message.
     */
    private void getSharePayInfo(String orderNo) {
        processLoading.show();
        RetrofitUtils.getCashRetrofitService().getSharePayInfo(orderNo).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {

                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")){
                            // The parsed entity is checked for null inside each button handler, so
                            // a null result yields a dialog whose buttons do nothing.
                            PayShareEntity shareEntity = JsonParser.parserPayShareEntity(response.body().getString("data"));
                            QuoteShareDialog quoteShareDialog = new QuoteShareDialog(ConfirmHolderActivity.this);
                            quoteShareDialog.show();
                            quoteShareDialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View v) {//微信
                                    if (shareEntity!=null) {
                                        ShareUtils.shareURLToWxFriends(msgApi, shareEntity.getWechatSharePay().getTitle(), shareEntity.getWechatSharePay().getDesc(), shareEntity.getWechatSharePay().getLink());
                                    }
                                }
                            });
                            quoteShareDialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View v) {//短信
                                    if (shareEntity!=null) {
                                        SmsUtils.doSendSMSTo(ConfirmHolderActivity.this,shareEntity.getSmsPay().getMobile(),shareEntity.getSmsPay().getContent());
                                    }
                                }
                            });
                        }else {
                            // A missing message key throws JSONException here. The catch below
                            // swallows it, so no dialog appears, but the indicator is still
                            // dismissed.
                            String message = response.body().getString("message");
                            CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(ConfirmHolderActivity.this);
                            customConfirmDialog.show();
                            customConfirmDialog.setDialogInfo("", message,"", "知道了");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                // Uses the application context from CheCheApplication, which stays valid even if
                // this activity has gone by the time the callback runs.
                Toast.makeText(CheCheApplication.getContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getShareOrderInfo(String id) {
        // Fetches the order-link share data through RxJava instead of a Retrofit callback. The
        // order-specific share fields are used here, while getSharePayInfo uses the pay-specific
        // ones.
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getShareOrderInfo(id)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   //网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The indicator is shown when subscription starts, before the request is
                        // made.
                        processLoading.show();
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<PayShareEntity> payShareEntityCcBaseResponse) throws Exception {
                        // On an OK result a share dialog is built the same way as in
                        // getSharePayInfo, but with the order link and the order SMS text.
                        if (payShareEntityCcBaseResponse.isOk()) {

                            PayShareEntity shareEntity = payShareEntityCcBaseResponse.getData();
                            QuoteShareDialog quoteShareDialog = new QuoteShareDialog(ConfirmHolderActivity.this);
                            quoteShareDialog.show();
                            quoteShareDialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View v) {//微信
                                    if (shareEntity!=null) {
                                        ShareUtils.shareURLToWxFriends(msgApi, shareEntity.getWechatShareOrder().getTitle(), shareEntity.getWechatShareOrder().getDesc(), shareEntity.getWechatShareOrder().getLink());
                                    }
                                }
                            });
                            quoteShareDialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View v) {//短信
                                    if (shareEntity!=null) {
                                        SmsUtils.doSendSMSTo(ConfirmHolderActivity.this,shareEntity.getSmsOrder().getMobile(),shareEntity.getSmsOrder().getContent());
                                    }
                                }
                            });
                        } else {
                            // A failed result with an empty message shows nothing.
                            if (!TextUtils.isEmpty(payShareEntityCcBaseResponse.getMessage())) {
                                String msg = payShareEntityCcBaseResponse.getMessage();
                                CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(ConfirmHolderActivity.this);
                                customConfirmDialog.show();
                                customConfirmDialog.setDialogInfo("", msg, "", "知道了");
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        // Errors, after exceptionTransformer has converted them, arrive here and
                        // only close the indicator, with no message to the user.
                        processLoading.dismiss();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // On success the indicator closes here, when the stream completes after
                        // the item has been handled.
                        processLoading.dismiss();
                    }
                });
    }

    /**
     * Builds a separate Retrofit client for the pay-channel interface, then branches on the shape
     * of the reply's data: a JSON object means a QR or web-form payment, and a JSON array means a
     * list of channels for PayActivity. The data argument is the verification response's data
     * object.
     */
    private void getPayChannels(JSONObject data) {

        processLoading.show();
        processLoading.setTitle("获取中...");
        RetrofitUtils.PayChannels payChannels = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build().create(RetrofitUtils.PayChannels.class);
        Call<JSONObject> call = null;
        try {
            // The order number in the verification data takes priority over the field. If that
            // data has none, the field's orderNo is used.
            call = payChannels.getPayChannels(!data.isNull("orderNo")?data.getString("orderNo"):orderNo);
        }catch (Exception e) {
            e.printStackTrace();
        }
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    L.e("获取支付渠道",response.body().toString());
                    try {
                        if (response.body().getInt("code") == 200) {
                            // JSONTokener.nextValue returns the parsed type of the data text. For
                            // example, "[{...}]" gives a JSONArray and goes to PayActivity. If
                            // data is JSON null, its text "null" matches neither branch, so
                            // nothing opens and only the indicator is dismissed.
                            String json = response.body().get("data").toString();
                            Object object = new JSONTokener(json).nextValue();
                            if (object instanceof JSONObject) {
                                //首先判读是否存在二维码支付返回
                                if (!((JSONObject) object).isNull("qrCodePayUrl")) {
                                    // The QR link is kept in a field because the save button's
                                    // handler reads it later through saveQrImage.
                                    qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                    PayQRDialog dialog = new PayQRDialog(msgApi,ConfirmHolderActivity.this,qrUrl);
                                    dialog.show();
                                    dialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View v) {
                                            // Mirrors the sample-picture download: without the
                                            // storage permission the first tap only requests it,
                                            // and a later tap does the save.
                                            if (ContextCompat.checkSelfPermission(ConfirmHolderActivity.this,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(ConfirmHolderActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                            }
                                            else {
                                                saveQrImage();
                                            }
                                        }
                                    });
                                }else {
                                    // An object without a QR link is treated as a web payment
                                    // form, and its form string is passed to H5PayActivity.
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), H5PayActivity.class);
                                    intent.putExtra("data", response.body().getJSONObject("data").getString("form"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            } else if (object instanceof JSONArray) {
                                // PayActivity gets the channel list plus order details taken from
                                // the verification data. The logo is optional, but a missing
                                // paidAmount, createTime or expireTime throws, and the catch then
                                // skips navigation.
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), PayActivity.class);
                                intent.putExtra("orderId",!data.isNull("orderNo")?data.getString("orderNo"):orderNo);
                                if (!data.isNull("insuranceCompany") && !data.getJSONObject("insuranceCompany").isNull("logoUrl")) {
                                    intent.putExtra("companyLogo", data.getJSONObject("insuranceCompany").getString("logoUrl"));
                                }
                                intent.putExtra("price", data.getString("paidAmount"));
                                intent.putExtra("createTime", data.getString("createTime"));
                                intent.putExtra("expireTime", data.getString("expireTime"));
                                intent.putExtra("data", response.body().getJSONArray("data").toString());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }else if (response.body().getInt("code") == 2021) {
                            CustomSingleDialog customConfirmDialog = new CustomSingleDialog(ConfirmHolderActivity.this);
                            customConfirmDialog.show();
                            customConfirmDialog.setDialogInfo(null,response.body().getString("message"),"确定");
                            customConfirmDialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }else {
                            // A missing message key throws here, and the catch swallows it without
                            // a toast.
                            Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    // An empty body, such as from an HTTP error status, is reported with a generic
                    // busy message.
                    Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveQrImage() {
        // Requires qrUrl to have been set by getPayChannels. Glide loads the link as a Bitmap,
        // which is then written to the gallery.
        Glide.with(this).asBitmap().load(qrUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (ImageUtils.saveImageToGallery(getApplicationContext(), resource))
                    Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send the payment link by SMS, using a body of the form {"orderNo": ...}.
     * It uses no loading indicator.
     */
    private void sendPaySms(String orderNo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo",orderNo);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = retrofit.create(RetrofitUtils.SendPaySMS.class).toSend(object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // With code 200, a toast appears only when data is exactly "success".
                            // Any other data value stays silent.
                            if (response.body().getString("data").equals("success"))
                                Toast.makeText(getApplicationContext(),"发送支付链接成功，请查收",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Counts down 120000 ms in 1000 ms ticks, so the link runs from about 120s down to 1s before
     * resetting.
     */
    private final CountDownTimer timer = new CountDownTimer(120000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder; for example 45300 ms left shows "45s".
            tvGetCode.setText(millisUntilFinished/1000+"s");
        }

        @Override
        public void onFinish() {
            // Also called directly from getValidateIdentityCode's onFailure after cancel, so this
            // reset is the single place where the link is unlocked.
            isTicking = false;
            tvGetCode.setTextColor(getResources().getColor(R.color.green));
            tvGetCode.setText("重新获取");
        }
    };

    /**
     * Recomputes all stage visuals from step and the two flags, so it can be called again after
     * any change to step.
     */
    private void showStepView() {
        if (identityLinkRequired) {
            layoutShowStep.setVisibility(View.VISIBLE);
            tvStepOne.setBackgroundResource(R.drawable.bg_step_green);
            tvMsgOne.setTextColor(Color.parseColor("#02D698"));
            // Stage two and the left line light up from step 2 on, while stage three and the right
            // line need step to be exactly 3. At step 2, for example, the left half is lit and the
            // right half is still grey.
            tvStepTwo.setBackgroundResource(step>=2?R.drawable.bg_step_green:R.drawable.bg_step_grey);
            tvMsgTwo.setTextColor(step>=2?Color.parseColor("#02D698"):Color.parseColor("#999A9F"));
            vlineLeft.setBackgroundResource(step>=2?R.color.green:R.color.grey_DC);
            tvStepThree.setBackgroundResource(step==3?R.drawable.bg_step_green:R.drawable.bg_step_grey);
            tvMsgThree.setTextColor(step==3?Color.parseColor("#02D698"):Color.parseColor("#999A9F"));
            vlineRight.setBackgroundResource(step==3?R.color.green:R.color.grey_DC);
            // The guide text and picture only distinguish step 1 from the rest, so step 2 and step
            // 3 load the same second picture.
            tvDescrible.setText(step==1?"打开短信列表，\n选择最新发送的验证码短信，如下图：":"点击蓝色链接进入，\n如下图：");
            Glide.with(getApplicationContext()).load(step==1?R.drawable.ic_step_one_bg:R.drawable.ic_step_two_bg).into(imgDescrible);
            // At step 3 the guide is replaced by the code form; at any other step the guide shows
            // and the form stays hidden.
            if (step == 3) {
                layoutShowImg.setVisibility(View.GONE);
                layoutValidat.setVisibility(View.VISIBLE);
            }else {
                layoutShowImg.setVisibility(View.VISIBLE);
                layoutValidat.setVisibility(View.GONE);
            }
        }else {
            // Without the identity-link flow, the code form is shown directly and the stage strip
            // and guide are hidden.
            layoutShowStep.setVisibility(View.GONE);
            layoutShowImg.setVisibility(View.GONE);
            layoutValidat.setVisibility(View.VISIBLE);
        }

        // The follow-account instructions win over the stage layout. They hide the strip and the
        // code form until btnOfficeAccountNext reveals the form.
        if (isShowFollowWechatInstruction) {
            layoutOfficialAccount.setVisibility(View.VISIBLE);
            layoutShowStep.setVisibility(View.GONE);
            btnOfficeAccountNext.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
            layoutValidat.setVisibility(View.GONE);
            llayoutOfficeAccountShow.setVisibility(View.VISIBLE);
        }else {
            layoutOfficialAccount.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            btnOfficeAccountNext.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that ticks do not keep updating views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to quitActivity, so the default back handling never
        // finishes the screen on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
