/*
 * Shows the confirmation screen for a quote passed in by intent, collects applicant, insured,
 * customer and delivery details, and sends the order to the server. onCreate wires up the views
 * and then starts three requests at once: coupons, identity-type options and a default address.
 * Their callbacks fill shared fields such as listCoupon, listChildren and userOrder. The submit
 * button checks the form, then submitCustomersInfo creates a customer record, and doNewOrder adds
 * that record's id to the serialized userOrder. Server replies are routed by code into payment,
 * re-underwriting through doReInsure, extra-input prompts through additionalInfo, or message
 * dialogs. A successful order is kept, so later submit taps reopen payment instead of ordering
 * again.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.AnnotationsAdapter;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.Discounts;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.Order;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.QuoteFieldStatus;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.model.StatusBean;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxUploadActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CallServiceDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.NoInsureDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.ReInsureDilog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the whole order flow as mutable activity state. Network callbacks, dialogs and click
 * handlers all read and write the same fields, so a change to one step's field must be checked
 * against every other method that touches it.
 */
public class SubmitOrderActivity extends BaseInputActivity {
    private TextView tvEye, tvCustomer, tvCopy, tvAddressPhone, tvAddressArea, tvChoose, tvNext, tvCouponNum, tvCouponStatus, tvAuto, tvInsBase, tvInsCommercial, tvCopyName, tvAddress,
            tvCompanyName, tvNum, tvPriceTotal, tvpriceFinal, tvCostCommercial, tvCostBase, tvCostCoupon, tvXieyi, tvAgree, tv2, tv4, tvGifttype, tv_change;

    private MyListView mListView;

    private EditText etName, etIdentify, etApplicantName, etApplicantIdNo, etCustomers, etCustomersPhone, etAddressName, etAddressPhone, etAddress;

    private Button btnSubmit;

    private SimpleDraweeView imgLogo;

    private LinearLayout llayoutCostDetail, llayoutInforming, llAddress;

    private RelativeLayout rlayoutCoupon, rlayoutSendAddress, rlayoutInforming;

    /**
     * Built anew on every tap of either identity-type label. The finish and cancel buttons in its
     * custom layout always act on the most recently built picker, so only one picker is expected
     * to be open at a time.
     */
    private OptionsPickerView<String> mPickerView;// 证件类型选择View

    /**
     * Quote id read from the intent, with 0 when the extra is absent. doNewOrder sends it as a
     * string as the first argument of the order request.
     */
    private int quoteRecordId;

    /**
     * Read from the intent. setView, the address buttons and the payment code use it without a
     * null check, so the starting intent must carry a QuoteResult.
     */
    private QuoteResult quoteResult = null;

    /**
     * position is the index into listCoupon of the chosen coupon, with -1 meaning none yet.
     * customerID is filled by submitCustomersInfo, and doNewOrder is only reached from there when
     * it is non-zero.
     */
    private int position = -1, customerID = 0;

    /**
     * Request body being assembled. setView seeds the area and the insured person, the address
     * flow sets the delivery address, the coupon flow sets the gift id, and submit sets names, ID
     * numbers and identity types before Gson serializes it in doNewOrder and doReInsure.
     */
    private Order userOrder = new Order();

    /**
     * Filled by getCoupon with addAll. The coupon screen's result index points into this list, so
     * its order must not change between opening that screen and handling its result.
     */
    private List<Coupon> listCoupon = new ArrayList<>();

    /**
     * Identity-type options from getDictionaries. It stays empty until that reply arrives, and
     * both pickers and the copy-owner action index into it.
     */
    private List<OptionsBean> listChildren = new ArrayList<>();

    private ProcessLoading processLoading;

    /**
     * Agreement starts as accepted, and submit is blocked only after the user toggles it off.
     * isEyeShow controls whether the discount total is visible and is reset in onResume.
     */
    private boolean isAgree = true, isEyeShow = false;

    /**
     * Set only on the final success branch of doNewOrder or doReInsure. When both this and
     * mSuccessOrderId are non-null, the submit button skips validation results beyond the form and
     * goes straight to the payment dialog.
     */
    private JSONObject mSuccessResspone = null;

    /**
     * qrUrl is stored by getPayChannels and read later by saveQrImage, which can run after a
     * permission prompt returns.
     */
    private String mSuccessOrderId = null, qrUrl;

    /**
     * Holds the selected dictionary value as a string. The submit handler parses it with
     * Integer.parseInt, so it must hold a numeric id.
     */
    private String insuredIdentityType = null;

    private String applicantIdentityType = null;

    private CallServiceDialog dialogTip;

    /**
     * Address picked by getDefaultAddress. It stays null when no listed address fits, and then the
     * user must choose one manually.
     */
    private Address deliveryAddress;

    private NoInsureDialog noInsureDialog;

    /**
     * Created when the instance is constructed and registered in onCreate. It is passed to
     * PayQRDialog when a QR payment is offered.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Items behind the informing list. The row click handler indexes this list by the row
     * position, so it must hold the same items that were given to the adapter.
     */
    private List<QuoteResult.DefaultAnnotations.PayloadBean> mPayloadBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before findView, because every view lookup there depends on
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitorder);

        // An absent quoteRecordId becomes 0. quoteResult must be a serialized QuoteResult, or the
        // cast fails.
        Intent intent = getIntent();
        quoteRecordId = intent.getIntExtra("quoteRecordId", 0);
        quoteResult = (QuoteResult) intent.getSerializableExtra("quoteResult");

        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Views must be found before setView fills them and setListener attaches handlers. The
        // requests below start last because their callbacks write into those views.
        findView();
        setView();
        setListener();
        //查询可用优惠券
        getCoupon();
        // getCoupon, getDictionaries and getDefaultAddress run concurrently, and Retrofit delivers
        // each callback on the main thread. Until getDictionaries answers, listChildren is empty
        // and the identity-type pickers show no options.
        getDictionaries();
        //获取默认收件信息
        getDefaultAddress();
    }

    private void findView() {
        // The title bar is an included layout, so its views are looked up inside that header
        // rather than from the activity root.
        View header = findViewById(R.id.include_submit_title);
        TextView title = (TextView) header.findViewById(R.id.tv_titlecommon);
        title.setText("确认订单");
        ImageView back = (ImageView) header.findViewById(R.id.img_titlecommon_back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView sobot = (ImageView) header.findViewById(R.id.img_titlecommon_sobot);
        sobot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });

        // One loading dialog is shared by every request method. Its title is changed to a
        // re-underwriting message by doReInsure and is not set back afterwards.
        processLoading = new ProcessLoading(this, "正在提交...");
        dialogTip = new CallServiceDialog(this);
        noInsureDialog = new NoInsureDialog(this);
        btnSubmit = (Button) findViewById(R.id.btn_submit_submit);
        rlayoutCoupon = (RelativeLayout) findViewById(R.id.rlayout_submit_coupon);
        rlayoutInforming = (RelativeLayout) findViewById(R.id.rl_informing);
        llayoutCostDetail = (LinearLayout) findViewById(R.id.llayout_submitorder_pricedetail);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        llayoutInforming = (LinearLayout) findViewById(R.id.ll_informing);
        mListView = (MyListView) findViewById(R.id.lv_informing);
        rlayoutSendAddress = (RelativeLayout) findViewById(R.id.rlayout_submit_sendaddress);
        tvAddressPhone = (TextView) findViewById(R.id.tv_submitorder_sendaddressphone);
        tvAddressArea = (TextView) findViewById(R.id.tv_submitorder_sendaddressarea);
        tvChoose = (TextView) findViewById(R.id.tv_submitorder_clieckchoosed);
        tvNext = (TextView) findViewById(R.id.tv_submitorder_doublenext);
        tvXieyi = (TextView) findViewById(R.id.tv_pay_xieyi);
        tvAgree = (TextView) findViewById(R.id.tv_pay_zhu);
        tvCustomer = (TextView) findViewById(R.id.tv_customer);
        tv_change = (TextView) findViewById(R.id.tv_change);
        tvEye = (TextView) findViewById(R.id.tv_eye);
        tvCouponNum = (TextView) findViewById(R.id.tv_submitorder_couponnum);
        tvCouponStatus = (TextView) findViewById(R.id.tv_submitorder_couponstatus);
        tvAuto = (TextView) findViewById(R.id.tv_submitorder_auto);
        tvInsBase = (TextView) findViewById(R.id.tv_submitorder_ins_base);
        tvInsCommercial = (TextView) findViewById(R.id.tv_submitorder_ins_commercial);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvCopyName = (TextView) findViewById(R.id.tv_copy_auto);
        tvAddress = (TextView) findViewById(R.id.et_add_address);
        imgLogo = (SimpleDraweeView) findViewById(R.id.img_submitorder_logo);
        tvCompanyName = (TextView) findViewById(R.id.tv_submitorder_name);
        tvNum = (TextView) findViewById(R.id.tv_submitorder_number);
        tvPriceTotal = (TextView) findViewById(R.id.tv_submitorder_pricetotal);
        tvpriceFinal = (TextView) findViewById(R.id.tv_submitorder_pricefinal);
        tvCostCommercial = (TextView) findViewById(R.id.tv_submitorder_cost_commercial);
        tvCostBase = (TextView) findViewById(R.id.tv_submitorder_cost_base);
        tvCostCoupon = (TextView) findViewById(R.id.tv_submitorder_cost_coupon);
        tvGifttype = (TextView) findViewById(R.id.tv_submitorder_gifttype);
        tv2 = (TextView) findViewById(R.id.et_applicant_type);
        tv4 = (TextView) findViewById(R.id.et_applicant_type1);
        etName = (EditText) findViewById(R.id.et_submitorder_name);
        etIdentify = (EditText) findViewById(R.id.et_submitorder_identify);
        etApplicantName = (EditText) findViewById(R.id.et_applicant_name);
        etApplicantIdNo = (EditText) findViewById(R.id.et_applicant_identify);
        etCustomers = (EditText) findViewById(R.id.et_customers_identify);
        etCustomersPhone = (EditText) findViewById(R.id.et_customers_phone);
        etAddressName = (EditText) findViewById(R.id.et_address_name);
        etAddressPhone = (EditText) findViewById(R.id.et_address_phone);
        etAddress = (EditText) findViewById(R.id.et_submit_address);
    }

    private void setView() {
        // Every JSON read here shares one catch. A missing key in the saved JSON throws and skips
        // every later step in this block, including the area and insured defaults set on userOrder
        // below.
        try {
            // Prefills the form from the global quote object only when its reInsure flag is true.
            // Each field is skipped when it is JSON null or the literal text "null".
            if (Constants.quoteObj != null && !Constants.quoteObj.isNull("reInsure") && Constants.quoteObj.getBoolean("reInsure")) {
                if (!Constants.quoteObj.isNull("insuredName") && !"null".equals(Constants.quoteObj.getString("insuredName"))) {
                    etName.setText(Constants.quoteObj.getString("insuredName"));
                }
                if (!Constants.quoteObj.isNull("insuredIdNo") && !"null".equals(Constants.quoteObj.getString("insuredIdNo"))) {
                    etIdentify.setText(Constants.quoteObj.getString("insuredIdNo"));
                }
                if (!Constants.quoteObj.isNull("applicantName") && !"null".equals(Constants.quoteObj.getString("applicantName"))) {
                    etApplicantName.setText(Constants.quoteObj.getString("applicantName"));
                }
                if (!Constants.quoteObj.isNull("applicantIdNo") && !"null".equals(Constants.quoteObj.getString("applicantIdNo"))) {
                    etApplicantIdNo.setText(Constants.quoteObj.getString("applicantIdNo"));
                }
            }

            // A saved re-insure JSON, when present, overrides the values above. It also restores
            // both identity-type labels and ids, so submit does not ask for a type again.
            if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("reInsureJson"))) {
                JSONObject reInsureObj = new JSONObject(SPUtils.getInstance("userCheChe").getString("reInsureJson"));
                etApplicantName.setText(reInsureObj.getString("applicantName"));
                tv2.setText(reInsureObj.getJSONObject("applicantIdentityType").getString("name"));
                applicantIdentityType = reInsureObj.getJSONObject("applicantIdentityType").getString("id");
                etApplicantIdNo.setText(reInsureObj.getString("applicantIdNo"));
                etName.setText(reInsureObj.getString("insuredName"));
                tv4.setText(reInsureObj.getJSONObject("insuredIdentityType").getString("name"));
                insuredIdentityType = reInsureObj.getJSONObject("insuredIdentityType").getString("id");
                etIdentify.setText(reInsureObj.getString("insuredIdNo"));
            }

            // These defaults come from the global vehicle. The submit handler later replaces the
            // insured name and ID number with the form values.
            if (Constants.userAuto.getArea() != null) {
                userOrder.setArea(Constants.userAuto.getArea());
            }
            userOrder.setInsuredName(Constants.userAuto.getOwner());
            userOrder.setInsuredIdNo(Constants.userAuto.getIdentity());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The commercial-insurance summary line is shown only when the base total parses above
        // zero. For example, "0.00" or text that cannot be parsed hides it.
        if (Constants.strToDouble(quoteResult.getBaseTotal()) > 0) {
            String str = "";
            tvInsBase.setVisibility(View.VISIBLE);
            str = "商业险：" + quoteResult.getInsInfoExeptCommercial();
            tvInsBase.setText(Constants.showInsPackageInfo(str));
        } else {
            tvInsBase.setVisibility(View.GONE);
        }


        String ins = "", tax = "";  //是否投保交强  |  车船税
        boolean isShowIns = false, isShowInsPrice = false; //是否投保交强显示  | 是否显示交强金额
        // Scans the quoted fields. A compulsory premium sets both the label flag and the
        // price-highlight flag, while a vehicle tax field sets only the label flag.
        for (Fields fields : quoteResult.getFields()) {
            if ("compulsoryPremium".equals(fields.getName())) {
                ins = "交强险";
                isShowIns = true;
                isShowInsPrice = true;
            }
            if ("autoTax".equals(fields.getName())) {
                tax = "车船税";
                isShowIns = true;
            }
        }

        // When neither item was quoted, the field-status list decides the text. Each disabled item
        // overwrites the line, so the last disabled item wins, and the case where both are
        // disabled is replaced with the combined message below.
        if ("".equals(ins) && "".equals(tax)) {
            if (quoteResult.getQuoteFieldStatus() != null) {
                for (int i = 0; i < quoteResult.getQuoteFieldStatus().size(); i++) {
                    if ("compulsory".equals(quoteResult.getQuoteFieldStatus().get(i).getFiledName()) && !quoteResult.getQuoteFieldStatus().get(i).isEnabled()) {
                        ins = "不可投保";
                        isShowIns = true;
                        tvInsCommercial.setText("交强险：不可投保");
                    }
                    if ("autoTax".equals(quoteResult.getQuoteFieldStatus().get(i).getFiledName()) && !quoteResult.getQuoteFieldStatus().get(i).isEnabled()) {
                        tax = "不可投保";
                        isShowIns = true;
                        tvInsCommercial.setText("车船税：不可投保");
                    }
                }
                if ("不可投保".equals(ins) && "不可投保".equals(tax)) {
                    tvInsCommercial.setText("交强险和车船税：不可投保");
                }
            }
        } else {
            // Joins the labels with " | " only when both items are present. Otherwise two spaces
            // are used, so with only the compulsory item the text ends with the label followed by
            // two spaces.
            String ends = "";
            if (!"".equals(ins) && !"".equals(tax)) {
                ends = " | ";
            } else {
                ends = "  ";
            }

            tvInsCommercial.setText("交强险和车船税：" + ins + ends + tax);
        }

        // The compulsory/tax line stays hidden when no quoted field and no disabled status
        // mentioned either item.
        if (isShowIns) {
            tvInsCommercial.setVisibility(View.VISIBLE);
        } else {
            tvInsCommercial.setVisibility(View.GONE);
        }

        // The brown background marks the compulsory box as priced only when a compulsory premium
        // field exists. Vehicle tax alone keeps the grey variant.
        if (isShowInsPrice) {
            tvCostCommercial.setBackgroundResource(R.drawable.bg_round_browncorners);
        } else {
            tvCostCommercial.setBackgroundResource(R.drawable.bg_round_greybg_browncorners);
        }

        tvAuto.setText("被保车辆：" + Constants.userAuto.getLicensePlateNo());
        tvNum.setText(quoteResult.getQuotedFieldsNum() + "");
        tvPriceTotal.setText(quoteResult.getTotalPremium() + "元");
        imgLogo.setImageURI(quoteResult.getInsuranceCompany().getLogoUrl());
        tvCompanyName.setText(Constants.userAuto.getLicensePlateNo());

        tvpriceFinal.setText(quoteResult.getTotalPremium() + "元");
        // setTvStyle colors the text from offset 8 to the end. "交强险\n+车船税\n" is 9 characters long,
        // so offset 8 is the final newline, and the coloring covers that newline plus the amount
        // and the 元 unit.
        tvCostCommercial.setText(setTvStyle("交强险\n+车船税\n" + quoteResult.getCompulsoryTotal() + "元", 8, ("交强险\n+车船税\n" + quoteResult.getCompulsoryTotal() + "元").length()));
        // Offset 3 is the first newline after the three-character label. For example,
        // "商业险\n\n1200.00元" is 13 characters, and the span 3 to 13 colors both newlines and the
        // price.
        tvCostBase.setText(setTvStyle("商业险\n\n" + quoteResult.getBaseTotal() + "元", 3, ("商业险\n\n" + quoteResult.getBaseTotal() + "元").length()));

        // A coupon already held globally is applied on entry. The same rendering appears again in
        // getCoupon and onActivityResult, and all three copies must stay in step.
        if (Constants.gift != null) {
            llayoutCostDetail.setVisibility(View.VISIBLE);
            userOrder.setGiftId(Constants.gift.getId());

            // A non-null gift amount other than "0.00" is treated as a deduction. The sign becomes
            // "-", and doFinalPrice recomputes the final price from the total premium.
            if (Constants.gift.getGiftAmount() != null && !"0.00".equals(Constants.gift.getGiftAmount())) {
                tvGifttype.setText("-");
                tvCostCoupon.setText(setTvStyle(Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftAmount() + "元", Constants.gift.getGiftType().getName().length(), (Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftAmount() + "元").length()));
                tvpriceFinal.setText(Constants.doFinalPrice(quoteResult.getTotalPremium(), Constants.gift.getGiftAmount()) + "元");
                tvCouponStatus.setText("-" + Constants.gift.getGiftDisplay() + "元");
                tvCouponStatus.setTextColor(Color.parseColor("#ff9f00"));
            } else {
                tvGifttype.setText("+");
                if (Constants.strToDouble(Constants.gift.getGiftDisplay()) > 0) {
                    tvCostCoupon.setText(setTvStyle(Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftDisplay() + "元", Constants.gift.getGiftType().getName().length(), (Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftDisplay() + "元").length()));
                } else {
                    tvCostCoupon.setText("\n" + Constants.gift.getGiftType().getName() + "\n");
                }
                tvCouponStatus.setText(Constants.gift.getGiftType().getName());
                tvCouponStatus.setTextColor(Color.parseColor("#ff9f00"));
            }
        } else {
            // With no gift, the gift id is sent as an empty string rather than null.
            // getPayChannels relies on this to leave giftId out of the payment intent.
            llayoutCostDetail.setVisibility(View.GONE);
            userOrder.setGiftId("");
            tvGifttype.setText("-");
            tvCostCoupon.setText(setTvStyle("优惠劵\n\n0.00元", 3, ("优惠劵\n\n0.00元").length()));
            tvCouponStatus.setText("未使用");
            tvCouponStatus.setTextColor(Color.parseColor("#999999"));
        }

        // The informing section appears only when annotations exist and are non-empty. Otherwise
        // mPayloadBeanList stays null.
        if (quoteResult.getAnnotations() != null && quoteResult.getAnnotations().getAnnotationsList().size() > 0) {
            llayoutInforming.setVisibility(View.VISIBLE);
            mPayloadBeanList = new ArrayList<>();
            mPayloadBeanList = quoteResult.getAnnotations().getAnnotationsList();
            mListView.setAdapter(new AnnotationsAdapter(getApplicationContext(), quoteResult.getAnnotations().getAnnotationsList()));
        }

        // Only the first discount's amount is shown. The text sits in tvCustomer, which stays
        // hidden until the eye toggle reveals it.
        if (quoteResult.getDiscounts() != null) {
            tvCustomer.setText("奖励总计：￥" + quoteResult.getDiscounts().get(0).getAmount());
        }
    }

    /**
     * Returns null when the number is acceptable. It returns the string "null" when the number is
     * empty or literally "null", and a message otherwise. Callers treat any non-empty result as a
     * failure and map "null" to their own empty-field message.
     */
    private String checkIndentify(String type, String str) {
        if (!TextUtils.isEmpty(str) && !str.equals("null")) {
            String returnvalue = null;
            // A null type falls to the default case. No length check runs in that case, so only
            // empty input fails.
            switch (type != null ? type : "") {
                // IDCardValidate returns the text "true" for a valid number and a message
                // otherwise. That message is passed back unchanged.
                case "1":
                    boolean isCardNo = CheckoutUtils.IDCardValidate(str).equals("true");
                    if (!isCardNo) {
                        returnvalue = CheckoutUtils.IDCardValidate(str);
                    }
                    break;
                // Types 9, 11 and 13 each require an exact length of 15, 9 and 18 characters
                // respectively.
                case "9":
                    if (str.length() != 15) {
                        returnvalue = "营业执照必须是15位";
                    }
                    break;
                case "11":
                    if (str.length() != 9) {
                        returnvalue = "组织机构代码必须是9位";
                    }
                    break;
                case "13":
                    if (str.length() != 18) {
                        returnvalue = "统一社会信用代码必须是18位";
                    }

                    break;
                // Type 2 fails above 8 characters and also at 7 or fewer. A value passes only when
                // it is exactly 8 characters long.
                case "2":
                    if (str.length() > 8) {
                        returnvalue = "护照最多8位数";
                    } else if (str.length() <= 7) {
                        returnvalue = "护照最少7位数";
                    }
                    break;
                default:
                    break;
            }
            // Any number containing "*" is accepted whatever the type, which lets masked numbers
            // prefilled from saved data pass.
            if (str.contains("*")) {
                returnvalue = null;
            }
            return returnvalue;
        } else {
            return "null";
        }
    }

    private void setListener() {
        // Checks run in order and stop at the first failure. The applicant name and ID number are
        // written to userOrder before the insured checks, so a later failure leaves userOrder
        // partly updated.
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delivery address is set either by getDefaultAddress or by an address result
                // in onActivityResult.
                if (userOrder.getDeliveryAddress() == null) {
                    Toast.makeText(getApplicationContext(), "您还未选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                String strApplicantName = etApplicantName.getText().toString();
                String strApplicantIdno = etApplicantIdNo.getText().toString();

                // A non-empty checker result is an error. "null" means the field is empty, and any
                // other text is shown as the message itself.
                if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", strApplicantName))) {
                    Toast.makeText(getApplicationContext(), CheckoutUtils.checkVehicleLicenseInfo("owner", strApplicantName).equals("null") ? "投保人姓名不能为空" : CheckoutUtils.checkVehicleLicenseInfo("owner", strApplicantName), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checking the number before the type means that an unchosen type, which is null,
                // only catches empty numbers. The "choose a type" messages further down cover the
                // rest.
                if (!TextUtils.isEmpty(checkIndentify(applicantIdentityType, strApplicantIdno))) {
                    Toast.makeText(getApplicationContext(), checkIndentify(applicantIdentityType, strApplicantIdno).equals("null") ? "投保人证件号码不能为空" : "投保人" + checkIndentify(applicantIdentityType, strApplicantIdno), Toast.LENGTH_SHORT).show();
                    return;
                }
                userOrder.setApplicantName(strApplicantName);
                userOrder.setApplicantIdNo(strApplicantIdno);
                String strInsuredName = etName.getText().toString();
                String strInsuredNo = etIdentify.getText().toString();

                if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", strInsuredName))) {
                    Toast.makeText(getApplicationContext(), CheckoutUtils.checkVehicleLicenseInfo("owner", strInsuredName).equals("null") ? "被保险人姓名不能为空" : CheckoutUtils.checkVehicleLicenseInfo("owner", strInsuredName), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(checkIndentify(insuredIdentityType, strInsuredNo))) {
                    Toast.makeText(getApplicationContext(), checkIndentify(insuredIdentityType, strInsuredNo).equals("null") ? "被保险人证件号码不能为空" : "被保险人" + checkIndentify(insuredIdentityType, strInsuredNo), Toast.LENGTH_SHORT).show();
                    return;
                }
                userOrder.setInsuredName(strInsuredName);
                userOrder.setInsuredIdNo(strInsuredNo);

                String strName = etCustomers.getText().toString();
                String strPhone = etCustomersPhone.getText().toString();

                if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", strName))) {
                    Toast.makeText(getApplicationContext(), CheckoutUtils.checkVehicleLicenseInfo("owner", strName).equals("null") ? "客户姓名不能为空" : "客户姓名" + CheckoutUtils.checkVehicleLicenseInfo("owner", strName), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The phone number must be non-empty and pass CheckoutUtils.isMobile.
                if ("".equals(strPhone)) {
                    Toast.makeText(getApplicationContext(), "请填写客户手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!CheckoutUtils.isMobile(strPhone)) {
                    Toast.makeText(getApplicationContext(), "客户手机号有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The type id is parsed to an int and wrapped in a StatusBean, because userOrder
                // carries the identity type as an object rather than a string.
                if (TextUtils.isEmpty(applicantIdentityType)) {
                    Toast.makeText(getApplicationContext(), "请选择投保人证件类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                StatusBean statusBean = new StatusBean();
                statusBean.setId(Integer.parseInt(applicantIdentityType));
                userOrder.setApplicantIdentityType(statusBean);

                if (TextUtils.isEmpty(insuredIdentityType)) {
                    Toast.makeText(getApplicationContext(), "请选择被保险人证件类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                StatusBean statusBean1 = new StatusBean();
                statusBean1.setId(Integer.parseInt(insuredIdentityType));
                userOrder.setInsuredIdentityType(statusBean1);

                // The agreement toggle starts accepted, so this only blocks users who turned it
                // off.
                if (!isAgree) {
                    Toast.makeText(getApplicationContext(), "请先阅读并同意条款声明", Toast.LENGTH_SHORT).show();
                    return;
                }

                // After a successful order, repeat taps reopen payment for the stored order
                // instead of creating another one.
                if (mSuccessResspone != null && mSuccessOrderId != null) {
                    PayOrderDialog payOrderDialog = new PayOrderDialog(SubmitOrderActivity.this);
                    payOrderDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            getPayChannels(mSuccessResspone);
                        }
                    });
                    payOrderDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            sendPaySms(mSuccessOrderId);
                        }
                    });
                    payOrderDialog.show();
                } else {
                    // Goes straight to ordering only when a compulsory premium is priced and no
                    // field status list exists. Every other case goes through the not-insurable
                    // prompt below, or submits directly when there is no status list at all.
                    if (Constants.strToDouble(quoteResult.getCompulsoryTotal()) > 0.0 && quoteResult.getQuoteFieldStatus() == null) {
                        submitCustomersInfo();
                    } else {
                        //不可投保提示
                        StringBuffer buffer = new StringBuffer();
                        // Collects each disabled item followed by the "、" separator. The substring
                        // then drops the final separator, so "交强险、车船税、" becomes "交强险、车船税" in the
                        // prompt.
                        if (quoteResult.getQuoteFieldStatus() != null) {
                            for (int i = 0; i < quoteResult.getQuoteFieldStatus().size(); i++) {
                                if ("compulsory".equals(quoteResult.getQuoteFieldStatus().get(i).getFiledName()) && !quoteResult.getQuoteFieldStatus().get(i).isEnabled()) {
                                    buffer.append("交强险、");
                                }
                                if ("autoTax".equals(quoteResult.getQuoteFieldStatus().get(i).getFiledName()) && !quoteResult.getQuoteFieldStatus().get(i).isEnabled()) {
                                    buffer.append("车船税、");
                                }
                            }
                            CustomConfirmDialog dialog = new CustomConfirmDialog(SubmitOrderActivity.this);
                            dialog.show();
                            dialog.setDialogInfo("提示", "您的" + buffer.substring(0, buffer.length() - 1) + "目前不可缴纳，确定继续支付？", null, "确定");
                            dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    submitCustomersInfo();
                                }
                            });
                        } else {
                            submitCustomersInfo();
                        }

                    }
                }
            }
        });

        tv_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, MyAddressActivity.class);
                // For insurance company id 50000, the vehicle's area id, or 0 when there is none,
                // is passed to the address screen. Both address entry points use request code 1,
                // and onActivityResult tells results apart by resultCode instead.
                if (quoteResult.getInsuranceCompany().getId() == 50000) {
                    intent.putExtra("areaId", Constants.userAuto.getArea() != null ? Constants.userAuto.getArea().getId() : 0);
                }
                intent.putExtra("submitOrder", true);
                startActivityForResult(intent, 1);
            }
        });

        rlayoutCoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coupon screen opens only after getCoupon has loaded at least one coupon. It
                // receives the list, the current gift id and the status text so it can mark the
                // current choice.
                if (listCoupon.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(SubmitOrderActivity.this, CouponsActivity.class);
                    intent.putExtra("coupons", (ArrayList<Coupon>) listCoupon);
                    intent.putExtra("couponsid", userOrder.getGiftId());
                    intent.putExtra("useCoupons", tvCouponStatus.getText());
                    startActivityForResult(intent, 3);
                }
            }
        });

        rlayoutInforming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the informing list and flips the arrow icon to match the new visibility.
                mListView.setVisibility(mListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvXieyi.setBackgroundResource(mListView.getVisibility() == View.VISIBLE ? R.drawable.ins_up : R.drawable.ins_down);
            }
        });

        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the applicant's name, ID number, type label and type id to the insured
                // fields, so a following submit passes the insured checks whenever the applicant
                // checks passed.
                etName.setText(etApplicantName.getText().toString());
                etIdentify.setText(etApplicantIdNo.getText().toString());
                tv4.setText(tv2.getText().toString());
                insuredIdentityType = applicantIdentityType;
            }
        });

        tvCopyName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the applicant from the cached vehicle owner. The type is matched against
                // the quote's auto.identityType.id, with the last match winning, and no type is
                // set if listChildren has not loaded yet.
                etApplicantName.setText(Constants.cacheAuto.getOwner());
                etApplicantIdNo.setText(Constants.cacheAuto.getIdentity());
                for (int i = 0; i < listChildren.size(); i++) {
                    if (JsonParser.getJsonObj("auto.identityType.id", Constants.quoteObj).toString().equals(listChildren.get(i).getValue())) {
                        tv2.setText(listChildren.get(i).getText());
                        applicantIdentityType = listChildren.get(i).getValue();
                    }
                }
            }
        });

        tvAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the agreement flag and swaps the checkbox icon to match.
                isAgree = !isAgree;
                tvAgree.setBackgroundResource(isAgree ? R.drawable.icon_pay_agreement : R.drawable.icon_pay_agreement_no);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A URL containing "pdf" opens the PDF viewer, and any other URL opens the generic
                // event page. The row position indexes mPayloadBeanList.
                Intent intent = new Intent(SubmitOrderActivity.this, mPayloadBeanList.get(position).getUrl().contains("pdf") ? PdfWebViewActivity.class : EventActivity.class);
                intent.putExtra("event", mPayloadBeanList.get(position).getUrl());
                intent.putExtra("title", mPayloadBeanList.get(position).getDescription());
                startActivity(intent);
            }
        });
        tvEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals or hides the discount total and swaps the eye icon to match.
                isEyeShow = !isEyeShow;
                tvCustomer.setVisibility(isEyeShow ? View.VISIBLE : View.GONE);
                tvEye.setBackgroundResource(isEyeShow ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
            }
        });

        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                for (OptionsBean b : listChildren) {
                    list.add(b.getText());
                }

                // The labels are built from listChildren in order, so the picker's first index
                // also indexes listChildren. Choosing a different type clears the ID number,
                // because its format check depends on the type.
                mPickerView = new OptionsPickerBuilder(SubmitOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (!listChildren.get(options1).getText().equals(tv2.getText().toString())) {
                            etApplicantIdNo.setText("");
                        }
                        tv2.setText(listChildren.get(options1).getText());
                        applicantIdentityType = listChildren.get(options1).getValue();
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("投保人类型");
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to the
                                // OnOptionsSelectListener above before the picker closes. Cancel
                                // only closes it, so the type stays unchanged.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                }).setTextColorCenter(getResources().getColor(R.color.green)).build();

                // Preselects the row whose label equals the current type label. When no row
                // matches, the picker's own default row is used.
                for (int i = 0; i < list.size(); i++) {
                    String options = list.get(i);
                    if (options.equals(tv2.getText().toString())) {
                        mPickerView.setSelectOptions(i);
                    }
                }

                mPickerView.setPicker(list);
                mPickerView.show();
            }
        });

        // Does the same as the applicant picker, but for the insured type. Changing the type
        // clears the insured ID number.
        tv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                for (OptionsBean b : listChildren) {
                    list.add(b.getText());
                }

                mPickerView = new OptionsPickerBuilder(SubmitOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (!listChildren.get(options1).getText().equals(tv4.getText().toString())) {
                            etIdentify.setText("");
                        }
                        tv4.setText(listChildren.get(options1).getText());
                        insuredIdentityType = listChildren.get(options1).getValue();
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("被保险人类型");
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                }).setTextColorCenter(getResources().getColor(R.color.green)).build();

                for (int i = 0; i < list.size(); i++) {
                    String options = list.get(i);
                    if (options.equals(tv4.getText().toString())) {
                        mPickerView.setSelectOptions(i);
                    }
                }

                mPickerView.setPicker(list);
                mPickerView.show();
            }
        });

        // Does the same as the change-address button, for when no address has been chosen yet. It
        // also uses request code 1.
        tvAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, MyAddressActivity.class);
                if (quoteResult.getInsuranceCompany().getId() == 50000) {
                    intent.putExtra("areaId", Constants.userAuto.getArea() != null ? Constants.userAuto.getArea().getId() : 0);
                }
                intent.putExtra("submitOrder", true);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Loads the dictionary data. Only a code of 200 replaces listChildren with the parsed
     * identityTypes, and any other outcome leaves the previous list in place.
     */
    private void getDictionaries(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        Call<JSONObject> dictionariesCall = retrofit.create(RetrofitUtils.Dictionaries.class).getInfo();
        dictionariesCall.clone();
        dictionariesCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body()!=null){
                    try {
                        if(response.body().getInt("code")==200){
                            listChildren = JsonParser.parserOptions(response.body().getJSONObject("data").getString("identityTypes"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * First step of ordering. It posts the customer's name and mobile number, and the returned id
     * is read by doNewOrder.
     */
    private void submitCustomersInfo() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        // Reads the same fields the submit handler already checked, so the values sent here match
        // the values that passed validation.
        JSONObject object = new JSONObject();
        try {
            object.put("name", etCustomers.getText().toString());
            object.put("mobile", etCustomersPhone.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<JSONObject> confirmCustomerCall = retrofit.create(RetrofitUtils.toConfirmCustomer.class).toConfirm(object);
        confirmCustomerCall.clone();
        confirmCustomerCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    L.e("提交客户信息", response.body().toString());
                    try {
                        // Continues to doNewOrder only for a code of 200 with data and a non-zero
                        // id. The loading dialog is left open across that hand-off, and doNewOrder
                        // shows it again.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                customerID = response.body().getJSONObject("data").getInt("id");
                                if (customerID != 0) {
                                    doNewOrder(null, null);
                                } else {
                                    processLoading.dismiss();
                                    Toast.makeText(getApplicationContext(), "生成客户信息出错，请重试！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                processLoading.dismiss();
                            }
                        } else {
                            processLoading.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    processLoading.dismiss();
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
     * Asks the server to send the customer a payment link for the order. The reply's data must be
     * exactly "success" for the confirmation toast to appear.
     */
    private void sendPaySms(String orderNo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<JSONObject> sendPaySMScall = retrofit.create(RetrofitUtils.SendPaySMS.class).toSend(object);
        sendPaySMScall.clone();
        sendPaySMScall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // A non-200 code or null data shows the server's message field instead.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            if (response.body().getString("data").equals("success")) {
                                Toast.makeText(getApplicationContext(), "支付链接已发送至客户手机号，请注意查收！", Toast.LENGTH_SHORT).show();
                            }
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
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Colors the characters from begin (inclusive) to end (exclusive) in the highlight color.
     * Callers pass the full text length as end, so the span reaches the last character.
     */
    private SpannableString setTvStyle(String message, int begin, int end) {
        SpannableString string = new SpannableString(message);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff9600"));
        string.setSpan(span, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode. A result code of 1 means an address
        // came back, and 3 means a coupon choice came back.
        if (resultCode == 1) {
            // Sets the address on userOrder, then switches the address section from the choose
            // prompt to the filled card.
            Address address = (Address) data.getSerializableExtra("deliveryAddress");
            userOrder.setDeliveryAddress(address);
            tv_change.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            etAddressName.setText(address.getName());
            etAddressPhone.setText(address.getMobile());
            // Joins province, city and district, skipping any that are null, and then appends the
            // street.
            String addr = "";
            if (address.getProvinceName() != null) {
                addr += address.getProvinceName();
            }
            if (address.getCityName() != null) {
                addr += address.getCityName();
            }
            if (address.getDistrictName() != null) {
                addr += address.getDistrictName();
            }
            addr += address.getStreet();
            etAddress.setText(addr);

        } else if (resultCode == 3) {
            // The coupon screen returns an index into listCoupon in the "gift" extra, with 0 when
            // the extra is missing. A negative value means the user cleared the coupon.
            position = data.getIntExtra("gift", 0);
            if (position >= 0) {
                llayoutCostDetail.setVisibility(View.VISIBLE);
                Constants.gift = listCoupon.get(position);
                // Gift category 4 is rendered as an add-on with a "+" sign and leaves tvpriceFinal
                // unchanged. Every other category is a deduction that recomputes the final price.
                if (4 == listCoupon.get(position).getGiftType().getCategory()) {
                    userOrder.setGiftId(listCoupon.get(position).getId());
                    tvCouponStatus.setText(listCoupon.get(position).getGiftType().getName());
                    tvCouponStatus.setTextColor(Color.parseColor("#ff9f00"));
                    tvGifttype.setText("+");

                    if (Constants.strToDouble(listCoupon.get(position).getGiftDisplay()) > 0) {
                        tvCostCoupon.setText(setTvStyle(listCoupon.get(position).getGiftType().getName() + "\n" + listCoupon.get(position).getGiftDisplay() + "元", listCoupon.get(position).getGiftType().getName().length(), (listCoupon.get(position).getGiftType().getName() + "\n" + listCoupon.get(position).getGiftDisplay() + "元").length()));
                    } else {
                        tvCostCoupon.setText("\n" + listCoupon.get(position).getGiftType().getName() + "\n");
                    }
                } else {
                    userOrder.setGiftId(listCoupon.get(position).getId());
                    tvCouponStatus.setText("-" + listCoupon.get(position).getGiftDisplay() + "元");
                    tvCouponStatus.setTextColor(Color.parseColor("#ff9f00"));
                    tvpriceFinal.setText(Constants.doFinalPrice(quoteResult.getTotalPremium(), listCoupon.get(position).getGiftAmount()) + "元");
                    tvGifttype.setText("-");
                    tvCostCoupon.setText(setTvStyle(listCoupon.get(position).getGiftType().getName() + "\n" + listCoupon.get(position).getGiftDisplay() + "元", listCoupon.get(position).getGiftType().getName().length(), (listCoupon.get(position).getGiftType().getName() + "\n" + listCoupon.get(position).getGiftDisplay() + "元").length()));
                }
            } else {
                // Clears the global gift as well, so setView and getCoupon see no coupon on the
                // next load. The price is reset to the total premium.
                Constants.gift = null;
                llayoutCostDetail.setVisibility(View.GONE);
                userOrder.setGiftId("");
                tvCouponStatus.setText("未使用");
                tvCouponStatus.setTextColor(Color.parseColor("#999999"));
                tvpriceFinal.setText(quoteResult.getTotalPremium() + "元");
                tvCostCoupon.setText(setTvStyle("优惠劵\n\n0.00元", 3,
                        ("优惠劵\n\n0.00元").length()));
            }
        }
    }

    /**
     * Loads the list of coupons. When no coupon is held globally, the first coupon returned is
     * applied automatically.
     */
    private void getCoupon() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getCoupon api = retrofit.create(RetrofitUtils.getCoupon.class);
        Call<JSONObject> getCouponCall = api.getCoupon("valid", "0", "50");
        getCouponCall.clone();
        getCouponCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The parsed coupons are appended to the existing list, so a second
                            // call would add duplicates.
                            listCoupon.addAll(JsonParser.parserCoupons(response.body().getJSONObject("data").getJSONArray("content").toString()));
                            if (listCoupon.size() > 0) {
                                tvCouponNum.setText(listCoupon.size() + "张可用");
                                // When a gift was already chosen, only its index is looked up
                                // here, because setView has already rendered it. If the id is not
                                // in the list, position stays unchanged.
                                if (Constants.gift != null) {
                                    for (int i = 0; i < listCoupon.size(); i++) {
                                        if (Constants.gift.getId().equals(listCoupon.get(i).getId())) {
                                            position = i;
                                        }
                                    }
                                } else {
                                    // Applies the first coupon globally and renders it the same
                                    // way setView does. The else branch below runs only if that
                                    // first list element is null.
                                    Constants.gift = listCoupon.get(0);
                                    if (Constants.gift != null) {
                                        llayoutCostDetail.setVisibility(View.VISIBLE);
                                        userOrder.setGiftId(Constants.gift.getId());

                                        if (Constants.gift.getGiftAmount() != null && !"0.00".equals(Constants.gift.getGiftAmount())) {
                                            tvGifttype.setText("-");
                                            tvCostCoupon.setText(setTvStyle(Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftAmount() + "元", Constants.gift.getGiftType().getName().length(), (Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftAmount() + "元").length()));
                                            tvpriceFinal.setText(Constants.doFinalPrice(quoteResult.getTotalPremium(), Constants.gift.getGiftAmount()) + "元");
                                            tvCouponStatus.setText("-" + Constants.gift.getGiftDisplay() + "元");
                                            tvCouponStatus.setTextColor(Color.parseColor("#ff9f00"));
                                        } else {
                                            tvGifttype.setText("+");
                                            if (Constants.strToDouble(Constants.gift.getGiftDisplay()) > 0.0) {
                                                tvCostCoupon.setText(setTvStyle(Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftDisplay() + "元", Constants.gift.getGiftType().getName().length(), (Constants.gift.getGiftType().getName() + "\n" + Constants.gift.getGiftDisplay() + "元").length()));
                                            } else {
                                                tvCostCoupon.setText("\n" + Constants.gift.getGiftType().getName() + "\n");
                                            }
                                            tvCouponStatus.setText(Constants.gift.getGiftType().getName());
                                            tvCouponStatus.setTextColor(Color.parseColor("#ff9f00"));
                                        }
                                    } else {
                                        llayoutCostDetail.setVisibility(View.GONE);
                                        userOrder.setGiftId("");
                                        tvGifttype.setText("-");
                                        tvCostCoupon.setText(setTvStyle("优惠劵\n\n0.00元", 3,
                                                ("优惠劵\n\n0.00元").length()));
                                        tvCouponStatus.setText("未使用");
                                        tvCouponStatus.setTextColor(Color.parseColor("#999999"));
                                    }
                                }

                            } else {
                                tvCouponNum.setText("暂无可用");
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
     * Loads up to the first page of saved addresses and picks one as the default, unless the user
     * picks an address first.
     */
    private void getDefaultAddress() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getAddress api = retrofit.create(RetrofitUtils.getAddress.class);
        Call<JSONObject> getAddressCall = api.getAddress("0", "10");
        getAddressCall.clone();
        getAddressCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            List<Address> listAddress = JsonParser.parserAddress(response.body().getJSONObject("data").getJSONArray("content").toString());
                            if (listAddress != null && listAddress.size() > 0) {
                                // For insurance company id 50000, the address must match the
                                // vehicle's area. The first address whose city code starts with
                                // the first two digits of the area id is chosen. For example, area
                                // id 440300 gives "44", which matches a city of "440100".
                                if (quoteResult.getInsuranceCompany().getId() == 50000) {
                                    for (Address address : listAddress) {
                                        if (Constants.userAuto.getArea() != null) {
                                            if (address.getCity().startsWith(String.valueOf(Constants.userAuto.getArea().getId()).substring(0, 2))) {
                                                deliveryAddress = address;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Other companies take the first address returned.
                                    deliveryAddress = listAddress.get(0);
                                }
                                // When no address matched, nothing is set and submit keeps asking
                                // the user to choose one.
                                if (deliveryAddress != null) {
                                    tv_change.setVisibility(View.VISIBLE);
                                    userOrder.setDeliveryAddress(deliveryAddress);
                                    llAddress.setVisibility(View.VISIBLE);
                                    tvAddress.setVisibility(View.GONE);
                                    tvNext.setVisibility(View.VISIBLE);
                                    etAddressName.setText(deliveryAddress.getName());
                                    etAddressPhone.setText(deliveryAddress.getMobile());
                                    String addr = "";
                                    if (deliveryAddress.getProvinceName() != null) {
                                        addr += deliveryAddress.getProvinceName();
                                    }
                                    if (deliveryAddress.getCityName() != null) {
                                        addr += deliveryAddress.getCityName();
                                    }
                                    if (deliveryAddress.getDistrictName() != null) {
                                        addr += deliveryAddress.getDistrictName();
                                    }
                                    addr += deliveryAddress.getStreet();
                                    etAddress.setText(addr);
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
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the order. fieldPath and value are non-null only when a captcha reply from
     * additionalInfo is being resent, and that value is written into the body at fieldPath.
     */
    private void doNewOrder(String fieldPath, String value) {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject object = null;
        try {
            // Gson turns userOrder into JSON, and this is then reparsed into an org.json object,
            // so the path-based setters below can edit nested keys.
            object = new JSONObject(new Gson().toJson(userOrder));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Places the customer id from submitCustomersInfo at this nested path in the order body.
        JsonParser.setJsonObj("additionalParameters.order.customer.id", customerID, object);

        //验证码
        if (fieldPath != null && value != null) {
            JsonParser.setJsonObj(fieldPath, value, object);
        }

        RetrofitUtils.doNewOrder api = retrofit.create(RetrofitUtils.doNewOrder.class);
        Call<JSONObject> callOrder = api.doOrder("" + quoteRecordId, object);
        L.e("下单JsonObject", object.toString());
        callOrder.clone();
        callOrder.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        L.e("提交订单", response.body().toString());
                        // Routes on the server's code. 200 has four sub-cases, checked in order:
                        // re-underwriting, insure failure, message only, and success. 2008 and
                        // 2013 ask for more input, and 2009 offers a call or the order list.
                        switch (response.body().getInt("code")) {
                            case 200:
                                // A true reinsure flag with a message asks the user to confirm.
                                // Confirming calls doReInsure with the returned order number and
                                // no extra field, and the other button opens customer service.
                                if (!response.body().getJSONObject("data").isNull("reinsure") && response.body().getJSONObject("data").getBoolean("reinsure") && !response.body().isNull("message")) {
                                    reInsureOrderId = response.body().getJSONObject("data").getString("purchaseOrderNo");
                                    final ReInsureDilog insuredialog = new ReInsureDilog(SubmitOrderActivity.this, response.body().getString("message"));
                                    insuredialog.show();
                                    insuredialog.setOnDialogClickRight(new ReInsureDilog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            doReInsure(reInsureOrderId, null, null);
                                            insuredialog.dismiss();
                                        }
                                    });
                                    insuredialog.setOnDialogClickLeft(new ReInsureDilog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                            startActivity(intent);
                                            insuredialog.dismiss();
                                        }
                                    });
                                } else if (response.body().getJSONObject("data").getBoolean("insureFailure")) {
                                    dialogTip.show();
                                    dialogTip.setPhotoVisible(false);
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else if (!response.body().isNull("message")) {
                                    dialogTip.show();
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // Success stores the order data, so a later submit tap reopens
                                    // payment directly. The dialog then offers in-app payment or
                                    // an SMS payment link.
                                    mSuccessResspone = response.body().getJSONObject("data");
                                    mSuccessOrderId = response.body().getJSONObject("data").getString("purchaseOrderNo");
                                    PayOrderDialog payOrderDialog = new PayOrderDialog(SubmitOrderActivity.this);
                                    payOrderDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                getPayChannels(response.body().getJSONObject("data"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    payOrderDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                sendPaySms(response.body().getJSONObject("data").getString("purchaseOrderNo"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    payOrderDialog.show();
                                }
                                break;
                            // Codes 2008 and 2013 both mean the server needs more fields, which
                            // additionalInfo collects and resends.
                            case 2008:
                                additionalInfo(response);
                                break;
                            case 2013:
                                additionalInfo(response);
                                break;
                            // Offers a call to the service number, or opens OrderActivity with
                            // isfromquote set.
                            case 2009:
                                noInsureDialog.show();
                                noInsureDialog.setOnDialogClickRight(new NoInsureDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent);
                                    }
                                });
                                noInsureDialog.setOnDialogClickLeft(new NoInsureDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(SubmitOrderActivity.this, OrderActivity.class);
                                        intent.putExtra("isfromquote", true);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            // Any other code shows the server message with chat and call buttons.
                            default:
                                dialogTip.show();
                                dialogTip.setTitle(response.body().getString("message"));
                                dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs after the try, so the loading dialog closes even when parsing the reply
                    // throws.
                    processLoading.dismiss();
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
     * 附加信息
     */
    private void additionalInfo(final Response<JSONObject> response) throws JSONException {
        // Handles each requested field on its own. Several image entries each start their own
        // upload activity, and several text entries each open their own dialog.
        for (int i = 0; i < response.body().getJSONArray("data").length(); i++) {
            // An image request opens the upload screen with that entry's order number and field
            // path.
            if ("image".equals(response.body().getJSONArray("data").getJSONObject(i).get("validationType"))) {
                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, AxUploadActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                intent.putExtra("orderNo", response.body().getJSONArray("data").getJSONObject(i).getJSONObject("meta").getString("orderNo"));
                intent.putExtra("fieldPath", response.body().getJSONArray("data").getJSONObject(i).getString("fieldPath"));
                startActivity(intent);
            } else if ("text".equals(response.body().getJSONArray("data").getJSONObject(i).get("fieldType"))) {
                final int index = i;
                StringBuilder sb = new StringBuilder();

                // Builds "label(hint1,hint2)". For example, the label Code with hints a and b
                // gives "Code(a,b," and the replace turns the last comma into ")". With an empty
                // hints array, the replace removes the "(" so only the label remains.
                if (!response.body().getJSONArray("data").getJSONObject(i).isNull("hints")) {
                    sb.append(response.body().getJSONArray("data").getJSONObject(i).getString("fieldLabel"));
                    sb.append("(");
                    for (int j = 0; j < response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").length(); j++) {
                        sb.append(response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").get(j));
                        sb.append(",");
                    }
                    sb.replace(sb.length() - 1, sb.length(), response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").length() > 0 ? ")" : "");
                } else {
                    sb.append(response.body().getJSONArray("data").getJSONObject(i).getString("fieldLabel"));
                }
                final InputDialog dialog = new InputDialog(SubmitOrderActivity.this);
                dialog.show();
                // The dialog is prefilled with the entry's originalValue when present, and
                // otherwise starts empty.
                dialog.setDialogInfo(sb.toString(), (!response.body().getJSONArray("data").getJSONObject(i).isNull("originalValue")) ? response.body().getJSONArray("data").getJSONObject(i).getString("originalValue") : "", response.body().getJSONArray("data").getJSONObject(i).getString("key"), "确定");
                dialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view, String text) {
                        try {
                            // The typed text is sent to doReInsure under the entry's field path,
                            // together with the order number from the entry's meta.
                            doReInsure(response.body().getJSONArray("data").getJSONObject(index).getJSONObject("meta").getString("orderNo"),
                                    response.body().getJSONArray("data").getJSONObject(index).getString("fieldPath"), text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if ("captcha".equals(response.body().getJSONArray("data").getJSONObject(i).get("validationType"))) {
                // A captcha request opens AutoInfoDialog with the whole data array. On confirm,
                // the value is read from Constants.quoteObj at the entry's field path.
                final int finalI = i;
                final AutoInfoDialog autoInfoDialog = new AutoInfoDialog(SubmitOrderActivity.this, response.body().getJSONArray("data"));
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                    @Override
                    public void onClick(View view) {
                        try {
                            autoInfoDialog.dismiss();
                            // Without a meta order number, the order is created again with the
                            // value placed at that field path. With one, the existing order is
                            // re-underwritten instead.
                            if (response.body().getJSONArray("data").getJSONObject(finalI).getJSONObject("meta").isNull("orderNo")) {
                                doNewOrder(response.body().getJSONArray("data").getJSONObject(finalI).getString("fieldPath"), JsonParser.getJsonObj(response.body().getJSONArray("data").getJSONObject(finalI).getString("fieldPath"), Constants.quoteObj).toString());
                            } else {
                                doReInsure(response.body().getJSONArray("data").getJSONObject(finalI).getJSONObject("meta").getString("orderNo"),
                                        response.body().getJSONArray("data").getJSONObject(finalI).getString("fieldPath"),
                                        JsonParser.getJsonObj(response.body().getJSONArray("data").getJSONObject(finalI).getString("fieldPath"), Constants.quoteObj).toString());
                            }

                            // dataAry is the same array object held in the response body, so
                            // removing entries here also shrinks that response's data.
                            JSONArray dataAry = response.body().getJSONArray("data");
                            // Merges the requested fields into the global quoteAry. A quoteAry
                            // entry with a matching fieldPath is removed, the new entry is
                            // appended, and the match is dropped from dataAry. The j-- revisits
                            // the index that the removal shifted.
                            for(int j = 0; j<Constants.quoteAry.length(); j++){
                                if(dataAry.length()>0){
                                    for(int k = 0; k<dataAry.length();k++){
                                        if(Constants.quoteAry.getJSONObject(j).getString("fieldPath").equals(dataAry.getJSONObject(k).getString("fieldPath"))){
                                            // JSONArray.remove exists only from API 19. Below that
                                            // level nothing matches here, and the loop below
                                            // appends every entry instead.
                                            if(Build.VERSION.SDK_INT>=19){
                                                Constants.quoteAry.remove(j);
                                                Constants.quoteAry.put(dataAry.get(k));
                                                dataAry.remove(k);
                                                j--;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // Entries with no counterpart in quoteAry are appended at the end.
                            if(dataAry.length()>0){
                                for(int h=0;h<dataAry.length();h++){
                                    Constants.quoteAry.put(dataAry.get(h));
                                }
                            }

                            // Posts an update event with the values "update" and "2" to EventBus
                            // subscribers, after quoteAry has been changed.
                            EventBus.getDefault().post(new PwdInputCallbackBean("update","2"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                autoInfoDialog.show();
            }
        }
    }

    /**
     * Asks which payment channels apply to the order's purchase order number. The reply's data
     * shape decides which payment screen opens.
     */
    private void getPayChannels(JSONObject object) {
        processLoading.show();
        RetrofitUtils.PayChannels payChannelsApi = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build().create(RetrofitUtils.PayChannels.class);
        Call<JSONObject> callQuote = null;
        try {
            callQuote = payChannelsApi.getPayChannels(object.getString("purchaseOrderNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callQuote.clone();
        callQuote.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    L.e("获取支付渠道", response.body().toString());
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The data value is retokenized to find its JSON type. An object means
                            // a QR payment or a web form, and an array means a list of channels.
                            Object json = new JSONTokener(response.body().get("data").toString()).nextValue();
                            if (json instanceof JSONObject) {
                                // A QR payment URL is kept in qrUrl, so saveQrImage can use it
                                // after the permission prompt.
                                if (!((JSONObject) json).isNull("qrCodePayUrl")) {
                                    qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                    PayQRDialog payQRDialog = new PayQRDialog(msgApi, SubmitOrderActivity.this, qrUrl);
                                    payQRDialog.show();
                                    payQRDialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                        @Override
                                        public void onClick(View view) {
                                            // Saving to the gallery needs write access to external
                                            // storage. Request code 1 is matched in
                                            // onRequestPermissionsResult, which then saves the
                                            // image.
                                            if (ContextCompat.checkSelfPermission(SubmitOrderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(SubmitOrderActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                            } else {
                                                saveQrImage();
                                            }
                                        }
                                    });
                                } else {
                                    // Without a QR URL, the form in the data object is opened in
                                    // H5PayActivity.
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), H5PayActivity.class);
                                    intent.putExtra("data", response.body().getJSONObject("data").getString("form"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                            } else if (json instanceof JSONArray) {
                                // A channel list opens PayActivity. It receives the order's price,
                                // creation and expiry times from the order object and the channel
                                // list from this reply.
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), PayActivity.class);
                                intent.putExtra("orderId", object.getString("purchaseOrderNo"));
                                intent.putExtra("companyLogo", quoteResult.getInsuranceCompany().getLogoUrl());
                                intent.putExtra("price", object.getString("paidAmount"));
                                // giftId is added only when a coupon is applied, because the
                                // no-coupon case stores an empty string.
                                if (userOrder.getGiftId() != null && !"".equals(userOrder.getGiftId()))
                                    intent.putExtra("giftId", userOrder.getGiftId());
                                intent.putExtra("createTime", object.getString("createTime"));
                                intent.putExtra("expireTime", object.getString("expireTime"));
                                intent.putExtra("data", response.body().getJSONArray("data").toString());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else if (response.body().getInt("code") == 2021) {
                            // Code 2021 shows the server message in a dialog the user must
                            // dismiss, rather than a short toast.
                            new MaterialDialog.Builder(SubmitOrderActivity.this)
                                    .content(response.body().getString("message"))
                                    .positiveText(R.string.dialog_determine)
                                    .positiveColorRes(R.color.green)
                                    .show();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                // The loading dialog closes whichever branch ran, including when parsing throws,
                // since the catch takes any Exception.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 belongs to the storage request made from the QR dialog. Only the first
        // result is checked, because only one permission was asked for.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //调用保存图片的方法
                saveQrImage();
            } else {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Loads qrUrl as a bitmap through Glide and saves it to the gallery. The toast reports whether
     * ImageUtils managed to save it.
     */
    private void saveQrImage() {
        Glide.with(this)
                .asBitmap()
                .load(qrUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (ImageUtils.saveImageToGallery(getApplicationContext(), resource)) {
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Re-underwrites an existing order. It resends the current userOrder with flow set to
     * reInsure, plus an optional field at key when both key and value are given.
     */
    private void doReInsure(String orderNo, String key, CharSequence value) {
        processLoading.setTitle("核保中..");
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject object = null;

        try {
            object = new JSONObject(new Gson().toJson(userOrder));
            // The flow marker is added to the body here; doNewOrder never sets it.
            object.put("flow", "reInsure");

            //验证码
            if (value != null && key != null) {
                JsonParser.setJsonObj(key, value, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.doReInsureOrder api = retrofit.create(RetrofitUtils.doReInsureOrder.class);
        // orderNo is sent as the first argument, and the body carries the userOrder fields.
        Call<JSONObject> callOrder = api.doReInsure(orderNo, object);
        callOrder.clone();
        callOrder.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                // The loading dialog closes before the reply is handled. A nested call to
                // doReInsure or additionalInfo can therefore show it again without overlap.
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        switch (response.body().getInt("code")) {
                            case 200:
                                // Uses the same routing as doNewOrder. A repeated reinsure flag
                                // can chain into another doReInsure call as many times as the
                                // server asks.
                                if (!response.body().getJSONObject("data").isNull("reinsure") && response.body().getJSONObject("data").getBoolean("reinsure") && !response.body().isNull("message")) {
                                    reInsureOrderId = response.body().getJSONObject("data").getString("purchaseOrderNo");
                                    final ReInsureDilog insuredialog = new ReInsureDilog(SubmitOrderActivity.this, response.body().getString("message"));
                                    insuredialog.show();
                                    insuredialog.setOnDialogClickRight(new ReInsureDilog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            doReInsure(reInsureOrderId, null, null);
                                            insuredialog.dismiss();
                                        }
                                    });
                                    insuredialog.setOnDialogClickLeft(new ReInsureDilog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                            startActivity(intent);
                                            insuredialog.dismiss();
                                        }
                                    });
                                } else if (response.body().getJSONObject("data").getBoolean("insureFailure")) {
                                    dialogTip.show();
                                    dialogTip.setPhotoVisible(false);
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else if (!response.body().isNull("message")) {
                                    dialogTip.show();
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // Success here also stores the order, so later submit taps go
                                    // straight to payment.
                                    mSuccessResspone = response.body().getJSONObject("data");
                                    mSuccessOrderId = response.body().getJSONObject("data").getString("purchaseOrderNo");
                                    PayOrderDialog payOrderDialog = new PayOrderDialog(SubmitOrderActivity.this);
                                    payOrderDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                getPayChannels(response.body().getJSONObject("data"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    payOrderDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                sendPaySms(response.body().getJSONObject("data").getString("purchaseOrderNo"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    payOrderDialog.show();
                                }
                                break;
                            // Requests for more fields can loop back through additionalInfo, which
                            // in turn calls doReInsure or doNewOrder.
                            case 2008:
                                additionalInfo(response);
                                break;
                            case 2013:
                                additionalInfo(response);
                                break;
                            case 2009:
                                noInsureDialog.show();
                                noInsureDialog.setOnDialogClickRight(new NoInsureDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent);
                                    }
                                });
                                noInsureDialog.setOnDialogClickLeft(new NoInsureDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(SubmitOrderActivity.this, OrderActivity.class);
                                        intent.putExtra("isfromquote", true);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            default:
                                dialogTip.show();
                                dialogTip.setTitle(response.body().getString("message"));
                                dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(SubmitOrderActivity.this, SobotActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent);
                                    }
                                });
                                break;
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

    @Override
    public void onResume() {
        super.onResume();
        // The discount total is hidden again each time the screen returns to the foreground, and
        // the eye icon is reset to closed.
        isEyeShow = false;
        tvCustomer.setVisibility(View.GONE);
        tvEye.setBackgroundResource(R.drawable.ic_eye_close);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
