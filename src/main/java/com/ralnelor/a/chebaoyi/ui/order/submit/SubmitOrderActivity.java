/*
 * Runs the order-confirmation screen for an insurance quote. It fills the policy-holder, insured,
 * price, plate, address and notice views from intent extras, saved preferences and the static
 * quote data in Constants. It then reacts to the view model's UI-change observables by showing
 * pickers, dialogs and share sheets, or by starting other screens. In the re-insure mode it uses a
 * ReInsureInfoEntity passed in the intent; otherwise it uses quoteResult together with
 * Constants.quoteObj. Results from the address screen and the image-upload screen come back
 * through onActivityResult and are fed into viewModel.
 */
package com.ralnelor.a.chebaoyi.ui.order.submit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.AnnotationsAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivitySubmitorderBinding;
import com.ralnelor.a.chebaoyi.entity.ReInsureInfoEntity;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.model.StatusBean;
import com.ralnelor.a.chebaoyi.ui.AgentWebActivity;
import com.ralnelor.a.chebaoyi.ui.InsureUploadImgActivity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.PdfWebViewActivity;
import com.ralnelor.a.chebaoyi.ui.address.MyAddressActivity;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.util.ToastUtil;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the submit-order layout and observes the ui-change events that SubmitOrderViewModel raises
 * while an order is validated, underwritten and paid. Most state is kept in viewModel fields or in
 * static Constants fields, not in the activity.
 */
public class SubmitOrderActivity extends CcBaseActivity<ActivitySubmitorderBinding, SubmitOrderViewModel> {

    /**
     * Request code for InsureUploadImgActivity. onActivityResult only reacts to it when the result
     * code is 5.
     */
    private final int INSURE_UPLOAD_IMG = 22;
    /**
     * Created and registered in onCreate, then passed to PayQRDialog and ShareUtils for WeChat
     * sharing.
     */
    private IWXAPI wxapi;
    /**
     * Invoice choices for the invoice picker. The picker only shows their descriptions, in list
     * order.
     */
    private ArrayList<StatusBean> statusBeans;
    /**
     * One field is shared by the invoice, applicant-type and insured-type pickers. Each callback
     * builds a new picker into it, and that picker's finish button refers to it through this
     * field.
     */
    private OptionsPickerView<String> mPickerView;

    /**
     * Read from the intent in initViewObservable before initView runs, because initView hides both
     * invoice rows when it is false.
     */
    private boolean supportInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the WeChat SDK handle and registers the app id before any share or QR dialog can
        // use it.
        wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Two invoice types with codes 1 (electronic) and 2 (paper). The list is only read later,
        // when the invoice observable fires.
        statusBeans = new ArrayList<StatusBean>();
        statusBeans.add(new StatusBean("电子普通发票", 1, null));
        statusBeans.add(new StatusBean("纸质发票", 2, null));
    }

    /**
     * 续保信息
     */
    private void setView() {
        // One try block covers all JSON reads, so a missing or mistyped key stops the rest of the
        // prefill. The quoteObj values are written first and the saved reInsureJson values second,
        // so the saved values win for any field both of them set.
        try {
            // isNull is checked before getBoolean so that a missing "reInsure" key skips the block
            // instead of throwing. The block only runs when the flag is true.
            if (Constants.quoteObj != null && !Constants.quoteObj.isNull("reInsure") && Constants.quoteObj.getBoolean("reInsure")) {
                // A value whose text is the literal "null" is treated as absent, so the field
                // keeps its current text.
                if (!Constants.quoteObj.isNull("insuredName") && !"null".equals(Constants.quoteObj.getString("insuredName"))) {
                    binding.etSubmitorderName.setText(Constants.quoteObj.getString("insuredName"));
                }
                if (!Constants.quoteObj.isNull("insuredIdNo") && !"null".equals(Constants.quoteObj.getString("insuredIdNo"))) {
                    binding.etSubmitorderIdentify.setText(Constants.quoteObj.getString("insuredIdNo"));
                }
                if (!Constants.quoteObj.isNull("applicantName") && !"null".equals(Constants.quoteObj.getString("applicantName"))) {
                    binding.etApplicantName.setText(Constants.quoteObj.getString("applicantName"));
                }
                if (!Constants.quoteObj.isNull("applicantIdNo") && !"null".equals(Constants.quoteObj.getString("applicantIdNo"))) {
                    binding.etApplicantIdentify.setText(Constants.quoteObj.getString("applicantIdNo"));
                }
            }
            // The saved JSON comes from the "userCheChe" preferences. Its identity-type keys are
            // spelled with the literal "viewModel." prefix.
            if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("reInsureJson"))) {
                JSONObject obj = new JSONObject(SPUtils.getInstance("userCheChe").getString("reInsureJson"));
                // Unlike the quoteObj block above, a null key here clears the field to an empty
                // string instead of leaving it untouched.
                binding.etApplicantName.setText(obj.isNull("applicantName") ? "" : obj.getString("applicantName"));
                // The identity type is stored as an object. Its "name" goes to the visible field
                // and its "id" becomes viewModel.applicantIdentityType, which is later used to
                // preselect the picker.
                if (!obj.isNull("viewModel.applicantIdentityType")) {
                    binding.etApplicantType.setText(obj.getJSONObject("viewModel.applicantIdentityType").getString("name"));
                    viewModel.applicantIdentityType = obj.getJSONObject("viewModel.applicantIdentityType").getString("id");

                }
                if (!obj.isNull("viewModel.insuredIdentityType")) {
                    binding.etApplicantType1.setText(obj.getJSONObject("viewModel.insuredIdentityType").getString("name"));

                    viewModel.insuredIdentityType = obj.getJSONObject("viewModel.insuredIdentityType").getString("id");

                }
                binding.etApplicantIdentify.setText(obj.isNull("applicantIdNo") ? "" : obj.getString("applicantIdNo"));
                binding.etSubmitorderName.setText(obj.isNull("insuredName") ? "" : obj.getString("insuredName"));
                binding.etSubmitorderIdentify.setText(obj.isNull("insuredIdNo") ? "" : obj.getString("insuredIdNo"));
            }
            if (null != Constants.userAuto) {
                // An empty plate or the placeholder "新车" (new car) falls back to the plate that
                // Constants derives from quoteObj.
                if (!TextUtils.isEmpty(Constants.userAuto.getLicensePlateNo()) && !Constants.userAuto.getLicensePlateNo().equals("新车")) {
                    binding.tvLicenseNo.setText(Constants.userAuto.getLicensePlateNo());
                } else {
                    binding.tvLicenseNo.setText(Constants.getPlateNoFromQuoteObj(Constants.quoteObj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs outside the try and needs quoteResult and its insurance company to be set,
        // which initViewObservable does from the "quoteResult" extra before calling setView.
        viewModel.imgUrl = viewModel.quoteResult.getInsuranceCompany().getLogoUrl();
        // The total premium is shown as yen, for example 1234.5 becomes "¥1234.5元".
        binding.tvSubmitorderPricefinal.setText("\u00a5" + viewModel.quoteResult.getTotalPremium() + "元");
        // The notice list is shown only when there is at least one annotation. mPayloadBeanList
        // keeps the same list, so the item-click handler in initView can look up the URL by
        // position.
        if (viewModel.quoteResult.getAnnotations() != null && viewModel.quoteResult.getAnnotations().getAnnotationsList().size() > 0) {
            viewModel.rlInformingVisible.set(View.VISIBLE);
            viewModel.mPayloadBeanList = new ArrayList<>();
            viewModel.mPayloadBeanList = viewModel.quoteResult.getAnnotations().getAnnotationsList();
            AnnotationsAdapter mAnnotationsAdapter = new AnnotationsAdapter(getApplicationContext(), viewModel.quoteResult.getAnnotations().getAnnotationsList());
            binding.lvInforming.setAdapter(mAnnotationsAdapter);
        }
    }

    private void showInsuredInfo() {
        // Fills the holder and insured name and ID number from the "policyHolder" and "insured"
        // objects. A mobile number is filled only when it is not null. Any exception, including a
        // missing "name" or "idNo", ends the method silently.
        try {
            if (Constants.quoteObj != null && !Constants.quoteObj.isNull("policyHolder")) {
                binding.etApplicantName.setText(Constants.quoteObj.getJSONObject("policyHolder").getString("name"));
                binding.etApplicantIdentify.setText(Constants.quoteObj.getJSONObject("policyHolder").getString("idNo"));
                if (!Constants.quoteObj.getJSONObject("policyHolder").isNull("mobile"))
                    binding.etCustomersPhone.setText(Constants.quoteObj.getJSONObject("policyHolder").getString("mobile"));
            }
            if (Constants.quoteObj != null && !Constants.quoteObj.isNull("insured")) {
                binding.etSubmitorderName.setText(Constants.quoteObj.getJSONObject("insured").getString("name"));
                binding.etSubmitorderIdentify.setText(Constants.quoteObj.getJSONObject("insured").getString("idNo"));
                if (!Constants.quoteObj.getJSONObject("insured").isNull("mobile"))
                    binding.etInsuredPhone.setText(Constants.quoteObj.getJSONObject("insured").getString("mobile"));
            }

            // Maps each party's identityType id to a dictionary entry. For example, with a holder
            // id "1" and a listChildren entry whose value is "1", the field shows that entry's
            // text and applicantIdentityType becomes "1". If listChildren is empty, nothing is
            // set.
            for (int i = 0; i < viewModel.listChildren.size(); i++) {
                if (Constants.quoteObj != null) {
                    if (!Constants.quoteObj.isNull("policyHolder") && !Constants.quoteObj.getJSONObject("policyHolder").isNull("identityType")) {
                        if (Constants.quoteObj.getJSONObject("policyHolder").getJSONObject("identityType").getString("id").equals(viewModel.listChildren.get(i).getValue())) {
                            binding.etApplicantType.setText(viewModel.listChildren.get(i).getText());
                            viewModel.applicantIdentityType = viewModel.listChildren.get(i).getValue();
                        }
                    }
                    if (!Constants.quoteObj.isNull("insured") && !Constants.quoteObj.getJSONObject("insured").isNull("identityType")) {
                        if (Constants.quoteObj.getJSONObject("insured").getJSONObject("identityType").getString("id").equals(viewModel.listChildren.get(i).getValue())) {
                            binding.etApplicantType1.setText(viewModel.listChildren.get(i).getText());
                            viewModel.insuredIdentityType = viewModel.listChildren.get(i).getValue();
                        }
                    }
                }
            }

            // When the company quoted earlier equals the company of this quote (compared as
            // strings), the prefilled party fields are locked.
            if (Constants.BeforeQuoteCompanyId != null && Constants.BeforeQuoteCompanyId.equals(String.valueOf(viewModel.quoteResult.getInsuranceCompany().getId())))
                setHolderInsuredEnabled();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks names and ID numbers for good. The phone and identity-type fields stay editable only
     * while they are empty, so the user can fill a gap but cannot change a prefilled value. It
     * also hides the copy and help views.
     */
    private void setHolderInsuredEnabled() {
        binding.etApplicantName.setEnabled(false);
        binding.etApplicantIdentify.setEnabled(false);
        binding.etSubmitorderName.setEnabled(false);
        binding.etSubmitorderIdentify.setEnabled(false);
        binding.etCustomersPhone.setEnabled(TextUtils.isEmpty(binding.etCustomersPhone.getText().toString()));
        binding.tvCopy.setVisibility(View.GONE);
        binding.tvQuestionApplicant.setVisibility(View.GONE);
        binding.tvQuestionInsured.setVisibility(View.GONE);
        binding.tvQuestionInsuredMobile.setVisibility(View.GONE);
        binding.tvCopyAuto.setVisibility(View.GONE);
        binding.etApplicantType.setEnabled(TextUtils.isEmpty(binding.etApplicantType.getText().toString()));
        binding.etApplicantType1.setEnabled(TextUtils.isEmpty(binding.etApplicantType1.getText().toString()));
        binding.etInsuredPhone.setEnabled(TextUtils.isEmpty(binding.etInsuredPhone.getText().toString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is handled as an address pick whatever the request code is, and this check
        // comes first. MyAddressActivity is started with request code 1 and must return a
        // "deliveryAddress" extra.
        if (resultCode == 1) {
            viewModel.deliveryAddress = (Address) data.getSerializableExtra("deliveryAddress");
            showAddressView();
        } else if (requestCode == INSURE_UPLOAD_IMG && resultCode == 5) {
            if (data.hasExtra("getJSONArray") && data.hasExtra("fieldPath")) {
                try {
                    JSONArray jsonObject = new JSONArray(data.getStringExtra("getJSONArray"));
                    viewModel.doReInsure(data.getStringExtra("fieldPath"), jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With request code 1, an empty grantResults array counts as a denial and shows the retry
        // toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrImage();
            } else {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveQrImage() {
        // Loads the current QR payment URL as a bitmap through Glide and saves it to the gallery
        // once it is ready. A toast reports whether ImageUtils managed to save it.
        Glide.with(this)
                .asBitmap()
                .load(viewModel.qrCodePayUrl.get())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        boolean success = ImageUtils.saveImageToGallery(getApplicationContext(), resource);
                        if (success) {
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the activity is not finished directly.
        // Confirming the dialog opens MainActivity on tab 3 with CLEAR_TOP, which is the same
        // behaviour as the title-bar back button set up in initView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final CustomConfirmDialog dialog = new CustomConfirmDialog(this);
            dialog.show();
            dialog.setDialogInfo(null, "点击确定将进入订单列表", "取消", "确定");
            dialog.setOnDialogClickRight(v -> {
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, MainActivity.class);
                intent.putExtra("tab", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics session calls are paired: onResume here and onPause below.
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

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated by the base class for this screen's data binding.
        return R.layout.activity_submitorder;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Intent intent = getIntent();
        // quoteRecordId defaults to 0, and the showMobile and supportInvoice flags default to
        // false when the extras are missing.
        viewModel.quoteRecordId = intent.getIntExtra("quoteRecordId", 0);
        supportInvoice = intent.getBooleanExtra("supportInvoice", false);
        viewModel.insuredShowMobile.set(intent.getBooleanExtra("showMobile", false));
        viewModel.quoteResult = (QuoteResult) intent.getSerializableExtra("quoteResult");
        viewModel.giftId = intent.getStringExtra("giftId");
        // initView must run after supportInvoice is read, because it decides from that flag
        // whether the invoice rows are hidden.
        initView();
        viewModel.getDictionaries();
        // Two modes. With a "reInsureInfo" extra the screen reloads an existing order and its
        // "orderNo". Without it, the screen is prefilled from the fresh quote and the default
        // address is requested.
        if (intent.hasExtra("reInsureInfo")) {
            viewModel.reInsureInfo = (ReInsureInfoEntity) intent.getSerializableExtra("reInsureInfo");
            viewModel.purchaseOrderNo = intent.getStringExtra("orderNo");
            setReInsureView();
        } else {
            // The company's showMobile attribute can turn the insured-mobile field on even when
            // the intent said false. It never turns it off.
            if (viewModel.quoteResult != null && viewModel.quoteResult.getInsuranceCompany() != null
                    && viewModel.quoteResult.getInsuranceCompany().getAttrs() != null &&
                    viewModel.quoteResult.getInsuranceCompany().getAttrs().getShowMobile()) {
                viewModel.insuredShowMobile.set(true);
            }
            setView();
            viewModel.getDefaultAddress();
        }
        //投保信息选择
        viewModel.uc.showInsuredInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showInsuredInfo();
            }
        });

        viewModel.uc.invoiceTypeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // The invoice picker is rebuilt from statusBeans every time the event fires, so
                // its entries line up by index with statusBeans.
                ArrayList<String> invoiceType = new ArrayList<>();
                for (int i = 0; i < statusBeans.size(); i++) {
                    invoiceType.add(statusBeans.get(i).getDescription());
                }
                mPickerView = new OptionsPickerBuilder(SubmitOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        viewModel.invoice = invoiceType.get(options1);
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                                TextView tvTitle = v.findViewById(R.id.tv_title);
                                TextView tv_finsh = v.findViewById(R.id.tv_finish);
                                tvTitle.setText("发票类型");
                                // The invoice picker has no cancel icon, unlike the two
                                // identity-type pickers.
                                iv_cancel.setVisibility(View.GONE);
                                tv_finsh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData hands the current wheel position to the
                                        // select listener, which sets viewModel.invoice before it
                                        // is copied into tvInvoice. The paper-invoice hint is
                                        // shown only when "纸质发票" is chosen.
                                        mPickerView.returnData();
                                        viewModel.tvInvoice.set(viewModel.invoice);
                                        viewModel.questionInvoice.set(viewModel.tvInvoice.get().equals("纸质发票") ? View.VISIBLE : View.GONE);
                                        mPickerView.dismiss();
                                    }
                                });

                            }
                        })
                        .build();
                mPickerView.setPicker(invoiceType);//添加数据
                mPickerView.show();
            }
        });

        viewModel.uc.emailObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each event toggles the default-email flag. When it turns on, the field is
                // disabled and filled from the saved "userEmail", or from a fixed fallback when
                // that value is empty or the text "null". When it turns off, the field is enabled
                // again and cleared.
                viewModel.isDefaultEmail.set(!viewModel.isDefaultEmail.get());
                if (viewModel.isDefaultEmail.get()) {
                    binding.etEmailName.setEnabled(false);
                    if (TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("userEmail")) || SPUtils.getInstance("userCheChe").getString("userEmail").equals("null")) {
                        viewModel.emailValue.set("policy@insurer.example");
                    } else {
                        viewModel.emailValue.set(SPUtils.getInstance("userCheChe").getString("userEmail"));
                    }
                    ToastUtil.showToastOnUiThread(SubmitOrderActivity.this, "电子保单接收邮箱地址为" + viewModel.emailValue.get(), "");
                } else {
                    binding.etEmailName.setEnabled(true);
                    binding.etEmailName.getText().clear();
                }
            }
        });

        viewModel.uc.applicantTypeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Entries are built in listChildren order, so the selected index options1 maps
                // straight back to listChildren.
                ArrayList<String> applicantTypes = new ArrayList<>();
                for (OptionsBean optionsBean : viewModel.listChildren) {
                    applicantTypes.add(optionsBean.getText());
                }
                mPickerView = new OptionsPickerBuilder(SubmitOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if(!viewModel.listChildren.get(options1).getText().equals(viewModel.tvApplicantNameIdentityType.get())){
                            viewModel.applicantIdNo.set("");
                            binding.etApplicantIdentify.setEnabled(true);
                        }
                        viewModel.tvApplicantNameIdentityType.set(viewModel.listChildren.get(options1).getText());
                        viewModel.applicantIdentityType = viewModel.listChildren.get(options1).getValue();
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tv_finsh = v.findViewById(R.id.tv_finish);
                                ((TextView) v.findViewById(R.id.tv_title)).setText("投保人类型");
                                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                tv_finsh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                        })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .build();

        // Preselects the list entry whose value equals the current applicantIdentityType.
        for(int i = 0;i<applicantTypes.size();i++){
            if(TextUtils.equals(viewModel.listChildren.get(i).getValue(), viewModel.applicantIdentityType)){
                // If several entries share the value the last one is preselected; if none matches,
                // no preselection is made.
                mPickerView.setSelectOptions(i);
            }
        }
                // The entries are set after the preselection loop and shown right away.
                mPickerView.setPicker(applicantTypes);//添加数据
                mPickerView.show();
            }
        });

        viewModel.uc.payShareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Share sheet for the payment link. The left button shares to WeChat friends and
                // the right button opens an SMS with the number and text from shareEntity.
                QuoteShareDialog dialog = new QuoteShareDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens unless both shareEntity and its WeChat pay entry exist.
                        if (viewModel.shareEntity != null && viewModel.shareEntity.getWechatSharePay() != null)
                            ShareUtils.shareURLToWxFriends(wxapi,
                                    viewModel.shareEntity.getWechatSharePay().getTitle(),
                                    viewModel.shareEntity.getWechatSharePay().getDesc(),
                                    viewModel.shareEntity.getWechatSharePay().getLink());
                    }
                });
                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        if (viewModel.shareEntity != null)
                            SmsUtils.doSendSMSTo(SubmitOrderActivity.this, viewModel.shareEntity.getSmsPay().getMobile(), viewModel.shareEntity.getSmsPay().getContent());
                    }
                });
            }
        });

        viewModel.uc.orderShareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same share sheet, but with the order-share WeChat and SMS entries. The SMS
                // branch also requires getSmsOrder to be non-null.
                QuoteShareDialog dialog = new QuoteShareDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        if (viewModel.shareEntity != null && viewModel.shareEntity.getWechatShareOrder() != null)
                            ShareUtils.shareURLToWxFriends(wxapi,
                                    viewModel.shareEntity.getWechatShareOrder().getTitle(),
                                    viewModel.shareEntity.getWechatShareOrder().getDesc(),
                                    viewModel.shareEntity.getWechatShareOrder().getLink());
                    }
                });
                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        if (viewModel.shareEntity != null && viewModel.shareEntity.getSmsOrder() != null)
                            SmsUtils.doSendSMSTo(SubmitOrderActivity.this, viewModel.shareEntity.getSmsOrder().getMobile(), viewModel.shareEntity.getSmsOrder().getContent());
                    }
                });
            }
        });

        viewModel.uc.insuredTypeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Mirrors the applicant-type picker for the insured party, using the same
                // listChildren dictionary and index mapping.
                ArrayList<String> insuredTypes = new ArrayList<>();
                for (OptionsBean optionsBean : viewModel.listChildren) {
                    insuredTypes.add(optionsBean.getText());
                }
                mPickerView = new OptionsPickerBuilder(SubmitOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if(!viewModel.listChildren.get(options1).getText().equals(viewModel.tvInsuredIdentityType.get())){
                            viewModel.insuredIdNo.set("");
                            binding.etSubmitorderIdentify.setEnabled(true);
                        }
                        viewModel.tvInsuredIdentityType.set(viewModel.listChildren.get(options1).getText());
                        viewModel.insuredIdentityType = viewModel.listChildren.get(options1).getValue();
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tv_finsh = v.findViewById(R.id.tv_finish);
                                ((TextView) v.findViewById(R.id.tv_title)).setText("被保险人类型");
                                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                tv_finsh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                        })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .build();
                // Preselects the list entry whose value equals the current insuredIdentityType.
                for(int i = 0;i<insuredTypes.size();i++){
                    // Preselects by the value of insuredIdentityType. When several entries match,
                    // the last one wins.
                    if(TextUtils.equals(viewModel.listChildren.get(i).getValue(), viewModel.insuredIdentityType)){
                        mPickerView.setSelectOptions(i);
                    }
                }
                mPickerView.setPicker(insuredTypes);//添加数据
                mPickerView.show();

            }
        });
        //数据地址选择
        viewModel.uc.addressObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showAddressView();
            }
        });
        viewModel.uc.artificialObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Information only: the order is being handled manually, and the dialog has a
                // single acknowledge button.
                CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setDialogInfo(null, "您的订单人工处理中，请稍后重试！", null, "知道了");
            }
        });
        //生成二维码显示
        viewModel.uc.qrCodePayUrlObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the QR for qrCodePayUrl. The save button asks for storage-write permission
                // through RxPermissions and calls saveQrImage only when it is granted.
                PayQRDialog dialog = new PayQRDialog(wxapi, SubmitOrderActivity.this, viewModel.qrCodePayUrl.get());
                dialog.show();
                dialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        new RxPermissions(SubmitOrderActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            saveQrImage();
                                        } else {
                                            ToastUtils.showShort("权限被拒绝");
                                        }
                                    }
                                });
                    }
                });
            }
        });
        viewModel.uc.payConfirmObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Asks the user to finish identity verification from the SMS link. The "已验证"
                // (verified) button asks the view model to check the face-scan result for
                // purchaseOrderNo.
                CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setDialogColor(2, getResources().getColor(R.color.red_msg));
                dialog.setDialogInfo("请打开短信中链接，完成身份验证\n（验证不通过将无法支付保单）", "未验证通过", "关闭", "已验证");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        viewModel.checkFaceScanConfirm(viewModel.purchaseOrderNo);
                    }
                });
            }
        });
        viewModel.uc.payInterceptObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows whatever text the view model put in payInterceptStr, with a single OK
                // button.
                CustomSingleDialog dialog = new CustomSingleDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setDialogInfo(null, viewModel.payInterceptStr, "确定");
            }
        });

        //补充图片
        viewModel.uc.additionalImageObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the upload screen with the orderNo from additionalJSONObject's "meta" and
                // its "fieldPath". The result comes back under INSURE_UPLOAD_IMG with result code
                // 5.
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, InsureUploadImgActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // If either key is missing the exception is only printed and the screen still
                // starts, without those extras.
                try {
                    intent.putExtra("orderNo", viewModel.additionalJSONObject.getJSONObject("meta").getString("orderNo"));
                    intent.putExtra("fieldPath", viewModel.additionalJSONObject.getString("fieldPath"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivityForResult(intent, INSURE_UPLOAD_IMG);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });

        //补充文字信息
        viewModel.uc.additionalTextObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // sb builds the dialog title and text joins the hints with no separator; for
                // example, hints ["a","b"] give text "ab".
                StringBuilder sb = new StringBuilder();
                StringBuilder text = new StringBuilder();
                try {
                    if (!viewModel.additionalJSONObject.isNull("hints")) {
                        sb.append(viewModel.additionalJSONObject.getString("fieldLabel"));
                        sb.append("(");
                        for (int i = 0; i < viewModel.additionalJSONObject.getJSONArray("hints").length(); i++) {
                            sb.append(viewModel.additionalJSONObject.getJSONArray("hints").get(i));
                            sb.append(",");
                            text.append(viewModel.additionalJSONObject.getJSONArray("hints").get(i));
                        }
                        // The last character is replaced with ")": label "A" with hints x,y
                        // becomes "A(x,y)". With an empty hints array, the "(" itself is dropped,
                        // giving "A".
                        sb.replace(sb.length() - 1, sb.length(), viewModel.additionalJSONObject.getJSONArray("hints").length() > 0 ? ")" : "");
                    } else {
                        // Without a "hints" key the title is just the field label.
                        sb.append(viewModel.additionalJSONObject.getString("fieldLabel"));
                    }
                    final InputDialog dialog = new InputDialog(SubmitOrderActivity.this);
                    dialog.show();
                    // The dialog gets the title, the original value (empty when null), the field
                    // key and the joined hints.
                    dialog.setDialogInfo(sb.toString(),
                            viewModel.additionalJSONObject.isNull("originalValue") ? "" : viewModel.additionalJSONObject.getString("originalValue"),
                            viewModel.additionalJSONObject.getString("key"), text.toString());
                    dialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View v, String msg) {
                            try {
                                // The text the user entered is sent as the new value for this
                                // fieldPath.
                                viewModel.doReInsure(viewModel.additionalJSONObject.getString("fieldPath"), msg, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //补充验证码
        viewModel.uc.additionalCaptchaObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows a dialog built from additionalJSONArray. On confirm, the value for
                // fieldPath is read from Constants.quoteObj and resubmitted, and the extra entries
                // are then merged into Constants.quoteAry.
                AutoInfoDialog autoInfoDialog = new AutoInfoDialog(SubmitOrderActivity.this, viewModel.additionalJSONArray);
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                    @Override
                    public void onClick(View v) {
                        try {
                            autoInfoDialog.dismiss();
                            viewModel.doReInsure(viewModel.additionalJSONObject.getString("fieldPath"), JsonParser.getJsonObj(viewModel.additionalJSONObject.getString("fieldPath"), Constants.quoteObj).toString(), false);
                            // Replaces quoteAry entries by matching fieldPath. Each match is
                            // removed, the new entry is appended and then taken out of
                            // additionalJSONArray, and i-- rechecks the element that moved into
                            // slot i. For example, quoteAry [A,B] with additional [B'] becomes
                            // [A,B'].
                            for (int i = 0; i < Constants.quoteAry.length(); i++) {
                                if (viewModel.additionalJSONArray.length() > 0) {
                                    for (int j = 0; j < viewModel.additionalJSONArray.length(); j++) {
                                        if (Constants.quoteAry.getJSONObject(i).getString("fieldPath")
                                                .equals(viewModel.additionalJSONArray.getJSONObject(j).getString("fieldPath"))) {
                                            // JSONArray.remove exists from KitKat on. Below that
                                            // nothing is replaced or removed, so every additional
                                            // entry is later appended next to the old one.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                Constants.quoteAry.remove(i);//移除匹配补充信息外键值
                                                Constants.quoteAry.put(viewModel.additionalJSONArray.get(j));//同步键值
                                                viewModel.additionalJSONArray.remove(j);
                                                i--;
                                                break;
                                            }

                                        }
                                    }
                                }
                            }
                            // Entries that matched nothing are appended as new fields.
                            if (viewModel.additionalJSONArray.length() > 0) {
                                for (int i = 0; i < viewModel.additionalJSONArray.length(); i++) {
                                    Constants.quoteAry.put(viewModel.additionalJSONArray.get(i));
                                }
                            }
                            // Tells EventBus subscribers that the quote fields changed, using the
                            // pair "update" and "2".
                            EventBus.getDefault().post(new PwdInputCallbackBean("update", "2"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                autoInfoDialog.show();
            }
        });
        //核保后，价格发生变化
        viewModel.uc.priceChangeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Raised when underwriting changes the price. The left "取消" button still goes on
                // to payment channels, and the right button opens the order detail for
                // purchaseOrderNo.
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setDialogInfo("提示", "核保后，价格发生变动，是否查看详情", "取消", "确定");
                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Here mOrderMsg is parsed as a JSON object, while other dialogs show
                            // mOrderMsg as plain text; a JSONException is only printed.
                            viewModel.getPayChannels((new JSONObject(viewModel.mOrderMsg)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), OrderDetailActivity.class);
                        intent.putExtra("orderNo", viewModel.purchaseOrderNo);
                        startActivity(intent);
                    }
                });
            }
        });

        viewModel.uc.payOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Listeners are attached before show. The left button loads payment channels from
                // the JSON in mOrderMsg, and the right button fetches share-to-pay info for the
                // order.
                PayOrderDialog dialog = new PayOrderDialog(SubmitOrderActivity.this);
                dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        try {
                            viewModel.getPayChannels(new JSONObject(viewModel.mOrderMsg));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        viewModel.getSharePayInfo(viewModel.purchaseOrderNo);
                    }
                });
                dialog.show();
            }
        });

        viewModel.uc.submitOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same pay dialog, but the payment channels come from the mSuccessResponse object
                // itself and nothing is parsed.
                PayOrderDialog dialog = new PayOrderDialog(SubmitOrderActivity.this);
                dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        viewModel.getPayChannels(viewModel.mSuccessResponse);
                    }
                });
                dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        viewModel.getSharePayInfo(viewModel.purchaseOrderNo);
                    }
                });
                dialog.show();
            }
        });

        viewModel.uc.nonPaymentObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                // The last character of stringBuffer is dropped before it is inserted into the
                // message. For example, a buffer "X,Y," is shown as "X,Y".
                dialog.setDialogInfo("提示", "您的" + viewModel.stringBuffer.substring(0, viewModel.stringBuffer.length() - 1) + "目前不可缴纳，确定继续支付？", null, "确定");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        // Confirming starts a new order with null arguments and false.
                        viewModel.doNewOrder(null, null, false);
                    }
                });
            }
        });

        //询价
        viewModel.uc.quoteObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Starts a new quote for the current purchase order through QuoteUtils.
                QuoteUtils.getReQuote(SubmitOrderActivity.this, viewModel.purchaseOrderNo);
            }
        });

        //核保失败
        viewModel.uc.reInsureObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                // Shows mOrderMsg, or "核保失败" (underwriting failed) when it is empty.
                dialog.setDialogInfo(null, TextUtils.isEmpty(viewModel.mOrderMsg) ? "核保失败" : viewModel.mOrderMsg, "联系客服", "知道了");
                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });

        //核保异常
        viewModel.uc.insureErrorObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                // The button labels are in the opposite order from the dialog above: acknowledge
                // on the left and contact support on the right.
                dialog.setDialogInfo(null, TextUtils.isEmpty(viewModel.mOrderMsg) ? "您的车辆需要人工获取报价" : viewModel.mOrderMsg, "知道了", "联系客服");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });

        viewModel.uc.cancelOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                // Duplicate-order dialog. Confirming the cancellation re-runs doReInsure with the
                // saved parameter string and object and true, and only when both were saved.
                dialog.setDialogInfo("重复下单", TextUtils.isEmpty(viewModel.mOrderMsg) ? "核保失败" : viewModel.mOrderMsg, "取消", "确认撤单");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(viewModel.reInsureParameterStr) && viewModel.reInsureParameterObj != null) {
                            viewModel.doReInsure(viewModel.reInsureParameterStr, viewModel.reInsureParameterObj, true);
                        }
                    }
                });
            }
        });

        //选择收货地址
        viewModel.uc.selectAddressObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, MyAddressActivity.class);
                // An areaId is passed only for insurance company id 50000. It is taken from
                // Constants.userAuto's area, or from the re-insure quote's auto area, and is 0
                // when that area is missing. The picked address comes back with result code 1.
                if (viewModel.quoteResult != null && viewModel.quoteResult.getInsuranceCompany().getId() == 50000) {
                    intent.putExtra("areaId", Constants.userAuto != null && Constants.userAuto.getArea() != null ? Constants.userAuto.getArea().getId() : 0);
                } else if (viewModel.reInsureInfo != null && viewModel.reInsureInfo.getQuoteRecord() != null
                        && viewModel.reInsureInfo.getQuoteRecord().getInsuranceCompany().getId() == 50000) {
                    intent.putExtra("areaId", viewModel.reInsureInfo.getQuoteRecord().getAuto() != null && viewModel.reInsureInfo.getQuoteRecord().getAuto().getArea() != null
                            ? viewModel.reInsureInfo.getQuoteRecord().getAuto().getArea().getId() : 0);
                }
                intent.putExtra("submitOrder", true);
                startActivityForResult(intent, 1);
            }
        });

        //续保弹出框提示
        viewModel.uc.continueInsuranceObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                // Not cancelable, so the user must pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.setDialogInfo("提示", viewModel.mOrderMsg, "联系客服", "继续投保");
                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        // Continuing resubmits with null arguments and false. The price label is
                        // then updated from "payableAmount" in mSuccessResponse as it stands at
                        // that moment, if present.
                        viewModel.doReInsure(null, null, false);
                        try {
                            if (!viewModel.mSuccessResponse.isNull("payableAmount")) {
                                binding.tvSubmitorderPricefinal.setText("\u00a5" + viewModel.mSuccessResponse.getString("payableAmount") + "元");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        //未认证代理人
        viewModel.uc.agentUnprovedShare.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Not cancelable. The only button fetches share info for the order so an
                // unverified agent can send the link to the policy holder.
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setCancelable(false);
                dialog.setDialogInfo(null, "抱歉，您是未认证用户，请分享链接给投保人继续投保流程", null, "分享给客户");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        viewModel.getShareOrderInfo(viewModel.purchaseOrderNo);
                    }
                });
            }
        });
    }

    private void setReInsureView() {
        // Fills the screen from the existing order. Once a holder or insured object is present,
        // its identity type is read without a null check.
        if (viewModel.reInsureInfo != null) {
            if (viewModel.reInsureInfo.getPurchaseOrder() != null) {
                if (viewModel.reInsureInfo.getPurchaseOrder().getPolicyHolder() != null) {
                    viewModel.applicantMobile.set(viewModel.reInsureInfo.getPurchaseOrder().getPolicyHolder().getMobile());
                    viewModel.applicantName.set(viewModel.reInsureInfo.getPurchaseOrder().getPolicyHolder().getName());
                    viewModel.applicantIdNo.set(viewModel.reInsureInfo.getPurchaseOrder().getPolicyHolder().getIdNo());
                    viewModel.tvApplicantNameIdentityType.set(viewModel.reInsureInfo.getPurchaseOrder().getPolicyHolder().getIdentityType().getName());
                    viewModel.applicantIdentityType = String.valueOf(viewModel.reInsureInfo.getPurchaseOrder().getPolicyHolder().getIdentityType().getId());
                }
                if (viewModel.reInsureInfo.getPurchaseOrder().getInsured() != null) {
                    viewModel.insuredName.set(viewModel.reInsureInfo.getPurchaseOrder().getInsured().getName());
                    viewModel.insuredIdNo.set(viewModel.reInsureInfo.getPurchaseOrder().getInsured().getIdNo());
                    // The insured mobile field is shown only when the stored mobile is non-empty.
                    viewModel.insuredShowMobile.set(!TextUtils.isEmpty(viewModel.reInsureInfo.getPurchaseOrder().getInsured().getMobile()));
                    viewModel.insuredMobile.set(viewModel.reInsureInfo.getPurchaseOrder().getInsured().getMobile());
                    viewModel.tvInsuredIdentityType.set(viewModel.reInsureInfo.getPurchaseOrder().getInsured().getIdentityType().getName());
                    viewModel.insuredIdentityType = String.valueOf(viewModel.reInsureInfo.getPurchaseOrder().getInsured().getIdentityType().getId());
                }
                if (viewModel.reInsureInfo.getPurchaseOrder().getDeliveryAddress() != null) {
                    viewModel.deliveryAddress = viewModel.reInsureInfo.getPurchaseOrder().getDeliveryAddress();
                    showAddressView();
                }
                if (viewModel.reInsureInfo.getPurchaseOrder().getApplicantEmail() != null) {
                    viewModel.emailValue.set(viewModel.reInsureInfo.getPurchaseOrder().getApplicantEmail());
                }
                // Shows both invoice rows when the order has an invoice and an invoice type, even
                // if initView hid them because supportInvoice was false.
                if (viewModel.reInsureInfo.getPurchaseOrder().getShowInvoice() && viewModel.reInsureInfo.getPurchaseOrder().getInvoiceType() != null) {
                    binding.llInvoice.setVisibility(View.VISIBLE);
                    binding.llInvoicetype.setVisibility(View.VISIBLE);
                    viewModel.tvInvoice.set(viewModel.reInsureInfo.getPurchaseOrder().getInvoiceType().getDescription());
                }
            }
            if (viewModel.reInsureInfo.getQuoteRecord() != null) {
                binding.tvSubmitorderPricefinal.setText("\u00a5" + viewModel.reInsureInfo.getQuoteRecord().getTotalPremium() + "元");
                if (viewModel.reInsureInfo.getQuoteRecord().getInsuranceCompany() != null) {
                    viewModel.imgUrl = viewModel.reInsureInfo.getQuoteRecord().getInsuranceCompany().getLogoUrl();
                }
                if (viewModel.reInsureInfo.getQuoteRecord().getAuto() != null) {
                    viewModel.reInsureAuto = viewModel.reInsureInfo.getQuoteRecord().getAuto();
                    // Also replaces the static Constants.userAuto, so code that reads it
                    // afterwards sees this order's vehicle.
                    Constants.userAuto = viewModel.reInsureInfo.getQuoteRecord().getAuto();
                    // Shows the plate when it is set and is not "新车" (new car). Otherwise it shows
                    // "新车", with "--" plus the engine number when one exists; for example, engine
                    // "E123" gives "新车--E123".
                    binding.tvLicenseNo.setText(!TextUtils.isEmpty(viewModel.reInsureInfo.getQuoteRecord().getAuto().getLicensePlateNo())
                            && !viewModel.reInsureInfo.getQuoteRecord().getAuto().getLicensePlateNo().equals("新车") ?
                            viewModel.reInsureInfo.getQuoteRecord().getAuto().getLicensePlateNo() : "新车" + (TextUtils.isEmpty(viewModel.reInsureInfo.getQuoteRecord().getAuto().getEngineNo()) ? ""
                            : "--" + viewModel.reInsureInfo.getQuoteRecord().getAuto().getEngineNo()));
                }
                if (viewModel.reInsureInfo.getQuoteRecord().getAnnotations() != null && viewModel.reInsureInfo.getQuoteRecord().getAnnotations().getAnnotationsList().size() > 0) {
                    viewModel.rlInformingVisible.set(View.VISIBLE);
                    // In this mode the notice agreement starts checked, which setView does not do.
                    viewModel.isAgree.set(true);
                    viewModel.mPayloadBeanList = new ArrayList<>();
                    viewModel.mPayloadBeanList = viewModel.reInsureInfo.getQuoteRecord().getAnnotations().getAnnotationsList();
                    AnnotationsAdapter mAnnotationsAdapter = new AnnotationsAdapter(getApplicationContext(), viewModel.reInsureInfo.getQuoteRecord().getAnnotations().getAnnotationsList());
                    binding.lvInforming.setAdapter(mAnnotationsAdapter);
                }
            }
        }
    }

    private void initView() {
        // The title back button shows the same confirm-and-go-to-orders dialog as the hardware
        // back key.
        binding.includeSubmitTitle.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                dialog.show();
                dialog.setDialogInfo(null, "点击确定将进入订单列表", "取消", "确定");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(SubmitOrderActivity.this, MainActivity.class);
                        intent.putExtra("tab", 3);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        });
        binding.includeSubmitTitle.tvTitlecommon.setText("确认订单");
        binding.includeSubmitTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The invoice rows stay visible only when the intent allowed invoices. setReInsureView can
        // show them again.
        if (!supportInvoice) {
            binding.llInvoice.setVisibility(View.GONE);
            binding.llInvoicetype.setVisibility(View.GONE);
        }
        // Both ID fields are displayed in upper case by a transformation method.
        binding.etApplicantIdentify.setTransformationMethod(new AllCapTransformationMethod());
        binding.etSubmitorderIdentify.setTransformationMethod(new AllCapTransformationMethod());
        //投保须知
        binding.lvInforming.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any URL containing "pdf" anywhere opens the PDF viewer, and every other URL
                // opens the web activity. The position indexes mPayloadBeanList, which holds the
                // same list as the adapter.
                Class target = viewModel.mPayloadBeanList.get(i).getUrl().contains("pdf")
                        ? PdfWebViewActivity.class
                        : AgentWebActivity.class;
                Intent intent = new Intent(SubmitOrderActivity.this, target);
                intent.putExtra("url", viewModel.mPayloadBeanList.get(i).getUrl());
                intent.putExtra("title", viewModel.mPayloadBeanList.get(i).getDescription());
                startActivity(intent);
            }
        });
    }

    private void showAddressView() {
        // Does nothing without an address. Otherwise it stores the address on userOrder and
        // replaces the add-address prompt with the filled address block.
        if (viewModel.deliveryAddress != null) {
            binding.tvChange.setVisibility(View.VISIBLE);
            viewModel.userOrder.setDeliveryAddress(viewModel.deliveryAddress);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.etAddAddress.setVisibility(View.GONE);
            binding.etAddressName.setText(viewModel.deliveryAddress.getName());
            binding.etAddressPhone.setText(viewModel.deliveryAddress.getMobile());
            // Null province, city or district parts are skipped and the street is appended as is;
            // for example, province "P", city "C", district null and street "S" give "PCS".
            String str = "";
            if (viewModel.deliveryAddress.getProvinceName() != null)
                str = str + viewModel.deliveryAddress.getProvinceName();
            if (viewModel.deliveryAddress.getCityName() != null)
                str = str + viewModel.deliveryAddress.getCityName();
            if (viewModel.deliveryAddress.getDistrictName() != null)
                str = str + viewModel.deliveryAddress.getDistrictName();
            str = str + viewModel.deliveryAddress.getStreet();
            binding.etSubmitAddress.setText(str);
        }
    }

}
