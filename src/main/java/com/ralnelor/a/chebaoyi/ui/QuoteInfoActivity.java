/*
 * Shows one insurance quote in detail and lets the user go on to an order or share the quote. It
 * covers the insurer, the vehicle and its model, compulsory insurance and vehicle tax rows, the
 * other coverage items, discounts and a platform reward coupon. onCreate reads a serialized
 * QuoteResult from the intent and runs findView, setView, setAdapter and setListener in that
 * order. getCoupons then loads coupons asynchronously and fills the discount area through
 * setViewAfterGift. The chosen coupon lives in the static Constants.gift, and vehicle data is read
 * from and written to the shared Constants.quoteObj JSON. doQuotesInfo saves the quote record on
 * the server and caches its id, discount and flags, so later taps can skip the request.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.QuoteInfoAdapter;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.Discounts;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.AutoModelDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 报价单信息
 */
public class QuoteInfoActivity extends BaseInputActivity
{
    /**
     * Deserialized from the "quoteResult" intent extra. setView dereferences it without a null
     * check, so the activity cannot start without that extra.
     */
    private QuoteResult quoteResult = null;
    /**
     * When true, the change-insurance button is hidden, and result code 2 finishes this screen
     * with result 1 instead of quoting again.
     */
    private boolean isFromQuote = false;
    /**
     * Discount of the saved quote record. It stays null until a doQuotesInfo response carries
     * "discounts", and both share buttons check it before sharing.
     */
    private Discounts mDiscounts;
    /**
     * Plain list of the coverage items other than compulsory insurance and vehicle tax, filled in
     * setAdapter.
     */
    private MyListView mlistview;

    /**
     * Whether the llEye detail panel is expanded. rlEyes toggles it and onResume collapses it.
     */
    private boolean isEyeShow = false;
    /**
     * Set in setView when the selected model is found in the byVinNo options. It picks which
     * option list the model dialog shows first.
     */
    private boolean isByVinNo = false;
    /**
     * Set just before the coupon picker opens, so the next onResume keeps the detail panel as it
     * was. onResume then clears it.
     */
    private boolean isSelectCoupon = false;

    /**
     * Rows for compulsory insurance (llayoutJq) and vehicle tax (llayoutCc), plus the eye-toggled
     * detail panel and its section containers.
     */
    private LinearLayout llayoutJq, llayoutCc, llEye, llCommercial, llCompulsory;
    private RelativeLayout rlEyes;
    /**
     * Loading dialog shared by order saving and requoting. onActivityResult may replace it, and
     * onStop dismisses whichever instance is current.
     */
    private ProcessLoading processLoading;

    /**
     * These three flags come from "attrs" in the save response and are passed unchanged to
     * SubmitOrderActivity. Each keeps its old value when its key is absent.
     */
    private boolean isSlowInsure = false;
    private boolean supportInvoice;
    private boolean showMobile;

    /**
     * -1 means the quote record has not been saved yet. doQuotesInfo and both share buttons branch
     * on this value.
     */
    private int quoteRecordId = -1;
    /**
     * Position of the chosen coupon in the picker list. It is sent to CouponsActivity and read
     * back from its result, so the picker can show the current choice.
     */
    private int currentPosition = -1;

    private LinearLayout layoutBase;
    private LinearLayout layoutCommercial;
    private SimpleDraweeView imgLogo;
    private TextView tvCompanyName;
    private TextView tvAutoType;
    private TextView tvAutoNo;
    private TextView tvAutoName;
    private TextView tvAntoFormat;
    private TextView tvTotalPrice;
    private TextView tvNotes;
    private TextView tvTotal;
    private TextView tvForceStatus, tvForcePrice, tvBoardStatus, tvBoardPrice;
    private TextView tvBusiness, tvCompulsory, tv1;
    private TextView tvCompanyColor;
    private TextView tvCompulsoryDetail, tvCommercialDetail, tvZhuShi;
    private TextView tvRule, tvRuleDetail;
    private TextView tvTotalPriceCommercial;
    private TextView tvTotalPriceBase;
    private TextView tvOnlineSrvice;
    private TextView tvSendQuote;
    private TextView tvAutoModelEdit;
    private TextView tvEye;
    private TextView tvPromotionTotal, tvCoupons, tvReward;
    /**
     * Full model text shown in the dialog when tvAutoType is tapped. While it is null, the dialog
     * falls back to the short label on screen.
     */
    private String strAutoTypeAll = null;

    /**
     * Coupons loaded by getCoupons and handed to CouponsActivity. The final reference is kept, and
     * getCoupons only appends to it.
     */
    private final List<Coupon> listCoupon = new ArrayList<>();
    /**
     * Count of usable coupons, taken from "effectiveElements". It chooses between the "n coupons
     * available" text and the no-coupon text.
     */
    private int effectiveCoupon = 0;

    /**
     * btnBuy either opens the appointment order or saves and submits the quote. btnChangeIns opens
     * the coverage selection screen.
     */
    private Button btnBuy, btnChangeIns;

    // 分享控制器
    private IWXAPI wxapi;

    // 选择奖励券的请求码
    private final int REQUEST_CODE_COUPON = 5;

    /**
     * Runs once per launch. It builds all views synchronously, then starts the coupon request,
     * whose callback fills the discount area later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quoteinfo);

        // The static gift is cleared first, so a coupon chosen for an earlier quote is not shown
        // or sent with this one.
        Constants.gift = null;

        //数据的获取
        Intent intent = getIntent();
        quoteResult = (QuoteResult) intent.getSerializableExtra("quoteResult");
        // Defaults to false when the caller passes no flag.
        isFromQuote = intent.getBooleanExtra("isFromQuote", false);

        // The order matters: findView must bind every view before setView and setListener use
        // them, and setView sets tvForcePrice, which setViewAfterGift later parses.
        findView();
        setView();
        setAdapter();
        setListener();

        // 请求优惠券
        getCoupons();
    }

    /**
     * 控件关联
     */
    private void findView()
    {
        // Binds the title bar, the loading dialog and every view field. It only wires the title
        // bar's back button, which finishes the screen.
        View view;
        TextView textView;
        ImageView imageView;

        view = findViewById(R.id.include_quotoinfo_title);
        textView = view.findViewById(R.id.tv_titlecommon);
        textView.setText("报价详情");
        imageView = view.findViewById(R.id.img_titlecommon_back);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        imageView = view.findViewById(R.id.img_titlecommon_sobot);
        // This title icon gets an empty click handler, so tapping it does nothing.
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        // The initial title matches the order flow. doQuotesInfo changes the title to "loading"
        // for shares before each request.
        processLoading = new ProcessLoading(QuoteInfoActivity.this, "正在下单...");

        btnBuy = (Button) findViewById(R.id.btn_quoteinfo_buy);
        btnChangeIns = (Button) findViewById(R.id.btn_autoinfo_change);

        llEye = (LinearLayout) findViewById(R.id.ll_eye);
        rlEyes = (RelativeLayout) findViewById(R.id.rl_eye);

        layoutBase = (LinearLayout) findViewById(R.id.llayout_quoteinfo_base);
        layoutCommercial = (LinearLayout) findViewById(R.id.llayout_quoteinfo_commercial);

        llayoutJq = (LinearLayout) findViewById(R.id.llayout_quoteinfo_jiaoqiang);
        llayoutCc = (LinearLayout) findViewById(R.id.llayout_quoteinfo_chechuan);
        llCommercial = (LinearLayout) findViewById(R.id.ll_commercial);
        llCompulsory = (LinearLayout) findViewById(R.id.ll_compulsory);
        imgLogo = (SimpleDraweeView) findViewById(R.id.img_qutoinfo_logo);
        tvCompanyName = (TextView) findViewById(R.id.tv_qutoinfo_name);
        tvTotalPrice = (TextView) findViewById(R.id.tv_quotoinfo_totalprice);
        tvNotes = (TextView) findViewById(R.id.tv_quotoinfo_notes);
        tvTotal = (TextView) findViewById(R.id.tv_total);

        tvAutoNo = (TextView) findViewById(R.id.tv_autoinfo_autono);
        tvAutoType = (TextView) findViewById(R.id.tv_autotype);
        tvAutoName = (TextView) findViewById(R.id.tv_autoinfo_name);
        tvAntoFormat = (TextView) findViewById(R.id.tv_edits);
        tvCompanyColor = (TextView) findViewById(R.id.tv_company_color);
        // Uses the icon font, so this view can show an icon glyph as its text.
        tvAntoFormat.setTypeface(Constants.iconfont);
        tvEye = (TextView) findViewById(R.id.tv_eye);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tvForcePrice = (TextView) findViewById(R.id.tv_quotoinfo_jiaoqiangprice);
        tvBoardPrice = (TextView) findViewById(R.id.tv_quotoinfo_chechuanprice);
        tvForceStatus = (TextView) findViewById(R.id.tv_quoteinfo_jiaoqiang_status);
        tvBoardStatus = (TextView) findViewById(R.id.tv_quoteinfo_chechuan_status);
        tvBusiness = (TextView) findViewById(R.id.tv_business);
        tvCompulsory = (TextView) findViewById(R.id.tv_compulsory);
        tvCompulsoryDetail = (TextView) findViewById(R.id.tv_compulsory_detail);
        tvCommercialDetail = (TextView) findViewById(R.id.tv_commercial_detail);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        tvRuleDetail = (TextView) findViewById(R.id.tv_rule_detail);
        tvTotalPriceCommercial = (TextView) findViewById(R.id.tv_quoteinfo_total_commercial);
        tvTotalPriceBase = (TextView) findViewById(R.id.tv_quoteinfo_total_base);
        tvOnlineSrvice = (TextView) findViewById(R.id.tv_sobot);
        tvSendQuote = (TextView) findViewById(R.id.tv_send_quote);
        tvAutoModelEdit = (TextView) findViewById(R.id.tv_edits1);
        tvPromotionTotal = (TextView) findViewById(R.id.tv_quoteinfo_promotiontotal);
        tvCoupons = (TextView) findViewById(R.id.tv_quoteinfo_coupons);
        tvReward = (TextView) findViewById(R.id.tv_quoteinfo_reward);
        tvZhuShi = (TextView) findViewById(R.id.tv_quotoinfo_zhu);

        mlistview = (MyListView) findViewById(R.id.lv_quotoinfo_info);
        // With no divider and setEnabled(false), the list shows its rows without reacting to taps.
        mlistview.setDivider(null);
        mlistview.setEnabled(false);
    }

    /**
     * 视图的初始化显示
     */
    private void setView()
    {
        // Insurer logo, name and color strip. They are left untouched when the quote has no
        // company.
        if (quoteResult.getInsuranceCompany() != null)
        {
            imgLogo.setImageURI(quoteResult.getInsuranceCompany().getLogoUrl());
            tvCompanyName.setText(quoteResult.getInsuranceCompany().getName());
            // A display color of 0 hides the strip. Codes 1 to 3 map to colors through
            // switchDisplayColor.
            tvCompanyColor.setVisibility(quoteResult.getInsuranceCompany().getDisplayColor() == 0 ? View.GONE : View.VISIBLE);
            tvCompanyColor.setBackgroundColor(switchDisplayColor(quoteResult.getInsuranceCompany().getDisplayColor()));
        }

        btnChangeIns.setVisibility(isFromQuote ? View.GONE : View.VISIBLE);

        // Becomes true when either the compulsory row or the tax row is shown. It decides at the
        // end whether layoutCommercial, which holds those rows, is visible.
        boolean isShow = false;
        if (quoteResult.getQuoteFieldStatus() != null)
        {
            // The status pass runs before the premium pass. A field listed here first shows "不可投保"
            // in grey. If getFields also has a premium for it, the loop below overwrites that text
            // with the price in dark grey. For example, the status "compulsory" plus a field
            // "compulsoryPremium" with premium 950 ends as "¥950".
            for (int j = 0; j < quoteResult.getQuoteFieldStatus().size(); j++)
            {
                if (quoteResult.getQuoteFieldStatus().get(j).getFiledName() != null)
                {
                    if ("compulsory".equals(quoteResult.getQuoteFieldStatus().get(j).getFiledName()))
                    {
                        tvForceStatus.setText("");
                        tvForcePrice.setText("不可投保");
                        tvForcePrice.setTextColor(Color.parseColor("#666666"));
                        llayoutJq.setVisibility(LinearLayout.VISIBLE);
                        isShow = true;
                    }
                    if ("autoTax".equals(quoteResult.getQuoteFieldStatus().get(j).getFiledName()))
                    {
                        tvBoardStatus.setText("");
                        tvBoardPrice.setText("不可投保");
                        tvBoardPrice.setTextColor(Color.parseColor("#666666"));
                        llayoutCc.setVisibility(LinearLayout.VISIBLE);
                        isShow = true;
                    }
                }
            }
        }


        // The names matched here ("compulsoryPremium", "autoTax") differ from the status names
        // above ("compulsory", "autoTax"). Each row still ends up showing its price.
        if (quoteResult.getFields() != null)
        {
            for (Fields item : quoteResult.getFields())
            {
                if ("compulsoryPremium".equals(item.getName()))//交强险
                {
                    tvForceStatus.setText("");
                    tvForcePrice.setText("¥" + item.getPremium());
                    tvForcePrice.setTextColor(Color.parseColor("#333333"));
                    llayoutJq.setVisibility(LinearLayout.VISIBLE);
                    isShow = true;
                }
                if ("autoTax".equals(item.getName()))//车船税
                {
                    tvBoardStatus.setText("");
                    tvBoardPrice.setText("¥" + item.getPremium());
                    tvBoardPrice.setTextColor(Color.parseColor("#333333"));
                    llayoutCc.setVisibility(LinearLayout.VISIBLE);
                    isShow = true;
                }
            }
        }

        layoutCommercial.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Shows the paid amount when the server sent one, otherwise the total premium.
        tvTotal.setText(quoteResult.getPaidAmount() != null ? "¥" + quoteResult.getPaidAmount() : "¥" + quoteResult.getTotalPremium());
        tvTotalPriceCommercial.setText("¥" + quoteResult.getCompulsoryTotal());
        tvTotalPriceBase.setText("¥" + quoteResult.getBaseTotal());
        // The span starts at index 5 because the prefix "实付金额：" has five characters, so only "¥"
        // and the amount are colored. For example, a total of 3000 gives "实付金额：¥3000", which is 10
        // characters long, so characters 5 to 10 are colored.
        tvTotalPrice.setText(setTvStyle("实付金额：¥" + quoteResult.getTotalPremium(), 5, ("实付金额：¥" + quoteResult.getTotalPremium()).length()));
        // "未到期预约" is used when the annotation carries a time-caused restriction, otherwise "确认订单".
        // Lines below may replace this text again for other roles.
        btnBuy.setText(quoteResult.getAnnotations() != null && quoteResult.getAnnotations().getTimeCausedInsuranceBothNotAllowed() != null ? "未到期预约" : "确认订单");

        // The notes, the hint and the support text appear only when the quote has field status
        // entries.
        if (quoteResult.getQuoteFieldStatus() != null)
        {
            tvZhuShi.setVisibility(View.VISIBLE);
            tvOnlineSrvice.setVisibility(View.VISIBLE);
            tvOnlineSrvice.setText(new SpannableStringUtils.Builder().append("如有疑问请咨询").setForegroundColor(Color.parseColor("#999999"))
                    .append("在线客服").setForegroundColor(Color.parseColor("#02d698")).create());
            String description = "";
            for (int j = 0; j < quoteResult.getQuoteFieldStatus().size(); j++)
            {
                // Builds a numbered list, one line per status. Two entries A and B give
                // "1.A\n2.B\n", and the substring below removes the final newline.
                description += (j + 1) + "." + quoteResult.getQuoteFieldStatus().get(j).getDescription() + "\n";
            }
            tvNotes.setText(description.substring(0, description.length() - 1));
        }

        // Finds which model option matches the selected value, to show its label and mark it
        // selected for the model dialog.
        if (quoteResult.getAutoModel() != null)
        {
            if (quoteResult.getAutoModel().getSelected() != null)
            {
                tvAutoType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(quoteResult.getAutoModel().getSelected().getValue()))
                {
                    // The label prefers shortText and the dialog text prefers the full text, each
                    // falling back to the other. If several options match, the last match wins,
                    // and each match is marked selected.
                    if (quoteResult.getAutoModel().getSelected().getOptionsSource().equals("byVinNo"))
                    {
                        for (int i = 0; i < quoteResult.getAutoModel().getOptions().getByVinNo().size(); i++)
                        {
                            if (quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getValue().equals(quoteResult.getAutoModel().getSelected().getValue()))
                            {
                                tvAutoType.setText(TextUtils.isEmpty(quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getShortText()) ? quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getText() : quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getShortText());
                                strAutoTypeAll = TextUtils.isEmpty(quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getText()) ? quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getShortText() : quoteResult.getAutoModel().getOptions().getByVinNo().get(i).getText();
                                quoteResult.getAutoModel().getOptions().getByVinNo().get(i).setSelected(true);
                                isByVinNo = true;
                            }
                        }
                    }
                    else if (quoteResult.getAutoModel().getSelected().getOptionsSource().equals("byCode"))
                    {
                        // Same lookup in the byCode list, except that isByVinNo stays false, so
                        // the dialog lists byCode options first.
                        for (int i = 0; i < quoteResult.getAutoModel().getOptions().getByCode().size(); i++)
                        {
                            if (quoteResult.getAutoModel().getOptions().getByCode().get(i).getValue().equals(quoteResult.getAutoModel().getSelected().getValue()))
                            {
                                tvAutoType.setText(TextUtils.isEmpty(quoteResult.getAutoModel().getOptions().getByCode().get(i).getShortText()) ? quoteResult.getAutoModel().getOptions().getByCode().get(i).getText() : quoteResult.getAutoModel().getOptions().getByCode().get(i).getShortText());
                                strAutoTypeAll = TextUtils.isEmpty(quoteResult.getAutoModel().getOptions().getByCode().get(i).getText()) ? quoteResult.getAutoModel().getOptions().getByCode().get(i).getShortText() : quoteResult.getAutoModel().getOptions().getByCode().get(i).getText();
                                quoteResult.getAutoModel().getOptions().getByCode().get(i).setSelected(true);
                            }
                        }
                    }
                }
                else
                {
                    // With no selected value, the label is the selected entry's own text, and
                    // strAutoTypeAll stays null.
                    tvAutoType.setText(quoteResult.getAutoModel().getSelected().getText());
                }
            }
            // The edit link and the label are shown whenever a model block exists, even when
            // nothing is selected.
            tvAutoModelEdit.setVisibility(View.VISIBLE);
            tvAutoType.setVisibility(View.VISIBLE);
        }
        else
        {
            tvAutoType.setVisibility(View.GONE);
            tvAutoModelEdit.setVisibility(View.GONE);
        }

        // The start date comes from the quote when present, otherwise from the compulsoryStartDate
        // path in the shared quoteObj. The line is hidden when neither exists.
        if (TextUtils.isEmpty(quoteResult.getCompulsoryEffectiveDate()))
        {
            if (JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", Constants.quoteObj) == null)
            {
                tvCompulsory.setVisibility(View.GONE);
            }
            else
            {
                tvCompulsory.setVisibility(View.VISIBLE);
                tvCompulsory.setText("起保日期 " + JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", Constants.quoteObj));
            }
        }
        else
        {
            // This branch sets only the text and leaves the visibility as the layout declares it.
            // The commercial date below behaves the same way.
            tvCompulsory.setText("起保日期 " + quoteResult.getCompulsoryEffectiveDate());
        }


        // Same fallback as above for the commercial start date, using the commercialStartDate path
        // in quoteObj.
        if (TextUtils.isEmpty(quoteResult.getEffectiveDate()))
        {
            if (JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", Constants.quoteObj) == null)
            {
                tvBusiness.setVisibility(View.GONE);
            }
            else
            {
                tvBusiness.setVisibility(View.VISIBLE);
                tvBusiness.setText("起保日期 " + JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", Constants.quoteObj));
            }
        }
        else
        {
            tvBusiness.setText("起保日期 " + quoteResult.getEffectiveDate());
        }

        // Reads approveStatus from the "userCheChe" preferences. Only the value 4 shows the eye
        // toggle. Any other value hides it and relabels the buy button, overriding the text set
        // above.
        int role = SPUtils.getInstance("userCheChe").getInt("approveStatus");
        if (role == 4)
        {
            rlEyes.setVisibility(View.VISIBLE);
        }
        else
        {
            rlEyes.setVisibility(View.GONE);
            btnBuy.setText("生成报价单");
        }
    }

    /**
     * 优惠与奖励券的显示
     */
    private void setViewAfterGift()
    {
        // Called from the getCoupons callback and after the coupon picker returns. It fills the
        // discount detail lines and the coupon, reward and promotion totals.
        double couponAmount = 0;
        if (quoteResult.getDiscounts() != null)
        {
            // Only the first discount entry is used. Its amount is the base of the promotion total
            // below.
            double amount1 = quoteResult.getDiscounts().get(0).getAmount();
            couponAmount = amount1;
            Discounts discounts = quoteResult.getDiscounts().get(0);
            if (discounts != null)
            {
                // Relies on tvForcePrice holding "¥" followed by the price, as written in setView.
                // substring(1) removes the "¥". For example, "¥950" with a 10% rebate and an
                // amount of 95 shows "950*10%= ¥95", with the result in orange.
                String title = tvForcePrice.getText().toString().substring(1) + "*" + discounts.getCompulsoryRebate() + "%=";
                String content = " ¥" + discounts.getCompulsoryAmount();
                tvCompulsoryDetail.setText(new SpannableStringUtils.Builder().append(title).setForegroundColor(Color.parseColor("#333333")).
                        append(content).setForegroundColor(Color.parseColor("#FF9600")).create());

                // The same formula line for the commercial part, based on the base total.
                title = quoteResult.getBaseTotal() + "*" + discounts.getCommercialRebate() + "%=";
                content = " ¥" + discounts.getCommercialAmount();

                tvCommercialDetail.setText(new SpannableStringUtils.Builder().append(title).setForegroundColor(Color.parseColor("#333333")).
                        append(content).setForegroundColor(Color.parseColor("#FF9600")).create());

                // Rule strings are joined with no separator. tvRule is shown only when at least
                // one rule exists, and tapping it toggles tvRuleDetail.
                StringBuffer rule = new StringBuffer();
                if (discounts.getRebateRule() != null && discounts.getRebateRule().size() > 0)
                {
                    for (String s : discounts.getRebateRule())
                    {
                        rule.append(s);
                    }
                    tvRule.setVisibility(View.VISIBLE);
                    tvRuleDetail.setText(rule);
                }
            }
        }


        // With no gift selected, the label reflects the usable count, the reward is ¥0, and the
        // promotion total equals the discount amount alone.
        if (Constants.gift == null)
        {
            if (effectiveCoupon > 0)
            {
                tvCoupons.setText(effectiveCoupon + "张平台奖励券可用");
                Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.ic_btn_right);
                tvCoupons.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            else
            {
                tvCoupons.setText("无可用平台奖励券");
                tvCoupons.setTextColor(Color.parseColor("#999a9f"));
                Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.ic_ins_grey);
                tvCoupons.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            tvReward.setText("¥0");
            tvPromotionTotal.setText("¥" + couponAmount);
        }
        else
        {
            // With a gift, the label is its percent plus its type name, and the promotion total is
            // the discount plus the gift amount, added through Constants.doubleAdd. For example, a
            // discount of 200 and a gift of 50 give a total built from 250. A gift without an
            // amount counts as 0.
            tvCoupons.setText(Constants.gift.getPercent() + "%" + Constants.gift.getGiftType().getName());
            tvCoupons.setTextColor(Color.parseColor("#02d698"));
            Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.ic_btn_right);
            tvCoupons.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            if (Constants.gift.getGiftAmount() != null)
            {
                tvReward.setText("¥" + Constants.gift.getGiftAmount());
                tvPromotionTotal.setText("¥" +
                        Constants.doubleAdd(couponAmount, Constants.gift.getGiftAmount().doubleValue()));
            }
            else
            {
                tvReward.setText("¥0");
                tvPromotionTotal.setText("¥" + Constants.doubleAdd(couponAmount, 0d));

            }
        }

    }
    /**
     * Maps the insurer display color code to a color resource. Any other code returns 0, which as
     * a color int is fully transparent.
     */
    private int switchDisplayColor(int type)
    {
        switch (type)
        {
            case 1: //绿色
                return getResources().getColor(R.color.green);
            case 2: //橙色
                return getResources().getColor(R.color.color_FB9823);
            case 3: //灰色
                return getResources().getColor(R.color.color_A7A7A7);
            default:
                return 0;
        }

    }

    /**
     * Dispatches on resultCode, not requestCode. The codes are the values that the screens
     * launched from here return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode)
        {
            case 1:
                // Codes 1 and 2 request a new quote with this insurer's default coverage package
                // and show a fresh loading dialog, which replaces the one built in findView.
                processLoading = new ProcessLoading(QuoteInfoActivity.this, "报价中...");
                processLoading.show();
                // 查询选择的险种
                QuoteUtils.quotesDefaultInsPackage(QuoteInfoActivity.this, String.valueOf(quoteResult.getInsuranceCompany().getId()));

                break;

            case 2:
                // When this screen was opened from the quote flow, result 1 is passed back to the
                // caller and the screen closes instead of quoting again.
                if (isFromQuote)
                {
                    QuoteInfoActivity.this.setResult(1, new Intent());
                    QuoteInfoActivity.this.finish();
                }
                else
                {
                    processLoading = new ProcessLoading(QuoteInfoActivity.this, "报价中...");
                    processLoading.show();
                    // 查询选择的险种
                    QuoteUtils.quotesDefaultInsPackage(QuoteInfoActivity.this, String.valueOf(quoteResult.getInsuranceCompany().getId()));
                }

                break;

            case 5:
                // The coupon picker returns the chosen coupon and its position, so data must be
                // non-null here. A missing "coupon" extra sets gift to null, and the view then
                // falls back to the no-coupon state.
                Constants.gift = (Coupon) data.getSerializableExtra("coupon");
                currentPosition = data.getIntExtra("currentPosition", -1);

                setViewAfterGift();

                break;

            case 100:
                // Result 100 repeats the buy button logic: either open OrderActivity with the
                // time-caused data, or save and submit the quote.
                if (quoteResult.getAnnotations() != null && quoteResult.getTimeCausedInsuranceBothNotAllowed() != null)
                {
                    Intent in = new Intent();
                    in.setClass(QuoteInfoActivity.this.getApplication(), OrderActivity.class);
                    in.putExtra("isfromquote", true);
                    in.putExtra("data", quoteResult.getTimeCausedInsuranceBothNotAllowed());
                    startActivity(in);
                }
                else
                {
                    doQuotesInfo(false, false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Refreshes the owner name and plate number from the shared quoteObj each time the screen
     * comes back to the foreground.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(QuoteInfoActivity.this);

        try
        {
            tvAutoName.setText(Constants.quoteObj.getJSONObject("auto").getString("owner"));
            tvAutoNo.setText(Constants.getPlateNoFromQuoteObj(Constants.quoteObj));

            Date now = new Date(); //当前时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            // Unless the user is returning from the coupon picker, the detail panel is collapsed
            // and a close event is logged. Returning from the picker only clears the flag, so the
            // next resume collapses the panel again.
            if (!isSelectCoupon)
            {
                isEyeShow = false;
                llEye.setVisibility(View.GONE);
                tvEye.setBackgroundResource(R.drawable.ins_down);
                MobclickAgent.onEvent(QuoteInfoActivity.this, "quote_details-close");
            }
            else
            {
                isSelectCoupon = false;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Dismisses the loading dialog when the screen leaves the foreground, for example after
        // SubmitOrderActivity starts on top of it.
        if (processLoading != null)
        {
            processLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Fills the coverage list with every field except the compulsory and tax rows, which setView
     * already shows. With fields [compulsoryPremium, autoTax, A, B], the adapter gets [A, B].
     * removeAll works with equals on Fields.
     */
    private void setAdapter()
    {
        // When there are no fields, or the base total is 0 or less, the whole base section is
        // hidden and no adapter is set.
        if (quoteResult.getFields() != null && Constants.strToDouble(quoteResult.getBaseTotal()) > 0)
        {
            List<Fields> listMain = new ArrayList<Fields>();
            listMain.addAll(quoteResult.getFields());
            List<Fields> listCommercial = new ArrayList<Fields>();
            for (Fields item : listMain)
            {
                if ("compulsoryPremium".equals(item.getName()))//交强险
                {
                    listCommercial.add(item);
                }
                if ("autoTax".equals(item.getName()))//车船税
                {
                    listCommercial.add(item);
                }
            }
            listMain.removeAll(listCommercial);
            QuoteInfoAdapter QuoteInfoAdapter = new QuoteInfoAdapter(QuoteInfoActivity.this, listMain);
            mlistview.setAdapter(QuoteInfoAdapter);
        }
        else
        {
            layoutBase.setVisibility(View.GONE);
        }
    }

    private void setListener()
    {
        /*确认订单*/
        btnBuy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses the same condition as result 100. An annotated time restriction opens the
                // appointment OrderActivity, otherwise the quote is saved and submitted.
                if (quoteResult.getAnnotations() != null && quoteResult.getTimeCausedInsuranceBothNotAllowed() != null)
                {
                    Intent intent1 = new Intent();
                    intent1.setClass(QuoteInfoActivity.this.getApplication(), OrderActivity.class);
                    intent1.putExtra("isfromquote", true);
                    intent1.putExtra("data", quoteResult.getTimeCausedInsuranceBothNotAllowed());
                    startActivity(intent1);
                }
                else
                {
                    MobclickAgent.onEvent(QuoteInfoActivity.this, "quote_details-confirmation_order");
                    doQuotesInfo(false, false);
                }
            }
        });

        // The online service text gets an empty click handler, so tapping it does nothing.
        tvOnlineSrvice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        tvAutoType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the full model name, or the short label on screen when no full name is
                // known, in a single-button dialog.
                final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(QuoteInfoActivity.this);
                confirmDialog.show();
                confirmDialog.setDialogInfo(null, strAutoTypeAll != null ? strAutoTypeAll : tvAutoType.getText().toString(), null, "确定");
                confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight()
                {
                    @Override
                    public void onClick(View v)
                    {
                        confirmDialog.dismiss();
                    }
                });
            }
        });

        /*更换险种*/
        btnChangeIns.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens AutoElementsActivity with the company id as a string. doScrolling 1 is
                // used here and 0 from tvAntoFormat, so the two entries differ only in that extra.
                Intent intent = new Intent(QuoteInfoActivity.this, AutoElementsActivity.class);
                intent.putExtra("companyId", String.valueOf(quoteResult.getInsuranceCompany().getId()));
                intent.putExtra("doScrolling", 1);
                startActivity(intent);
            }
        });

        /*车辆要素详情*/
        tvAntoFormat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(QuoteInfoActivity.this, AutoElementsActivity.class);
                intent.putExtra("companyId", String.valueOf(quoteResult.getInsuranceCompany().getId()));
                intent.putExtra("doScrolling", 0);
                startActivity(intent);
            }
        });

        rlEyes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles the detail panel, swaps the arrow icon and logs the matching open or
                // close event.
                isEyeShow = !isEyeShow;
                llEye.setVisibility(isEyeShow ? View.VISIBLE : View.GONE);
                tvEye.setBackgroundResource(isEyeShow ? R.drawable.ins_up : R.drawable.ins_down);
                MobclickAgent.onEvent(QuoteInfoActivity.this, isEyeShow ? "quote_details-open" : "quote_details-close");
            }
        });

        tvSendQuote.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(QuoteInfoActivity.this, "send_quote");
                // The share dialog has two actions: WeChat on the left and SMS on the right. Both
                // need a saved quote record and its discount.
                final QuoteShareDialog dialog = new QuoteShareDialog(QuoteInfoActivity.this);
                dialog.show();

                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // If the record is not saved yet, doQuotesInfo(true, false) saves it and
                        // shares in its callback. If it is saved but mDiscounts is null, the tap
                        // does nothing.
                        if (quoteRecordId == -1)
                        {
                            doQuotesInfo(true, false);
                        }
                        else
                        {
                            if (mDiscounts != null)
                            {
                                MobclickAgent.onEvent(QuoteInfoActivity.this, "send_quote-WeChat");
                                wxapi = WXAPIFactory.createWXAPI(QuoteInfoActivity.this, null);
                                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                                ShareUtils.shareURLToWxFriends(wxapi, mDiscounts.getShareInfo().getTitle(), mDiscounts.getShareInfo().getDesc(), mDiscounts.getShareInfo().getLink());
                            }
                        }
                    }
                });

                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Sends the SMS directly when the record and discount are cached.
                        // Otherwise it saves with isSms true, and the callback sends the message.
                        if (mDiscounts != null && quoteRecordId != -1)
                        {
                            MobclickAgent.onEvent(QuoteInfoActivity.this, "send_quote-message");
                            SmsUtils.doSendSMSTo(QuoteInfoActivity.this, "", mDiscounts.getQuoteDetail());
                        }
                        else
                        {
                            doQuotesInfo(true, true);
                        }
                    }
                });

            }
        });

        /*选择车型*/
        tvAutoModelEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The list that matched the selected model comes first and the other list second.
                // autoModel is non-null here because this link is shown only when a model block
                // exists.
                List<OptionsBean> listModel = isByVinNo ? quoteResult.getAutoModel().getOptions().getByVinNo() : quoteResult.getAutoModel().getOptions().getByCode();
                List<OptionsBean> listModelOther = !isByVinNo ? quoteResult.getAutoModel().getOptions().getByVinNo() : quoteResult.getAutoModel().getOptions().getByCode();

                final AutoModelDialog autoModelDialog = new AutoModelDialog(QuoteInfoActivity.this, listModel, listModelOther);
                autoModelDialog.show();
                autoModelDialog.setOnDialogClick(new AutoModelDialog.OnDialogClick()
                {
                    @Override
                    public void onClick(View view, int position, OptionsBean entity)
                    {
                        MobclickAgent.onEvent(QuoteInfoActivity.this, "vehicle_list_choose");

                        autoModelDialog.dismiss();
                        // Updates the label and the full text, writes the chosen value into
                        // quoteObj at the autoModel path, then requests a new quote with that
                        // model. isByVinNo is not changed here.
                        tvAutoType.setText(TextUtils.isEmpty(entity.getShortText()) ? entity.getText() : entity.getShortText());
                        strAutoTypeAll = TextUtils.isEmpty(entity.getText()) ? entity.getShortText() : entity.getText();

                        JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", entity.getValue(), Constants.quoteObj);
                        // 按所选车型重新报价
                        QuoteUtils.doWsDefaultQuotes(QuoteInfoActivity.this, String.valueOf(quoteResult.getInsuranceCompany().getId()));
                    }
                });
            }
        });


        tvCoupons.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MobclickAgent.onEvent(QuoteInfoActivity.this, "quote_details-coupon");

                // The flag stops the next onResume from collapsing the detail panel. The cast
                // works because listCoupon is built as an ArrayList.
                isSelectCoupon = true;
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("coupons", (ArrayList<Coupon>) listCoupon);
                i.putExtras(bundle);
                i.putExtra("quoteRecordKey", quoteResult.getQuoteRecordKey());
                // The current position is sent so the picker can show the existing choice. The
                // picker's result comes back through result code 5 in onActivityResult.
                i.putExtra("currentPosition", currentPosition);
                i.setClass(getApplicationContext(), CouponsActivity.class);
                startActivityForResult(i, REQUEST_CODE_COUPON);
            }
        });

        tvRule.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                tvRuleDetail.setVisibility(tvRuleDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 富文本，start 为开始位置，end 为结束位置
     */
    private SpannableString setTvStyle(String content, int start, int end)
    {
        // Colors characters from start up to, but not including, end in orange. end must not
        // exceed the length of content.
        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff9600"));
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 报价单保存
     *
     * @param isShare 是否是分享
     * @param isSms   是否是短信分享
     */
    private void doQuotesInfo(final boolean isShare, final boolean isSms)
    {
        // A saved record is not sent again for an order: SubmitOrderActivity opens directly with
        // the cached id and flags. giftId is added only when a gift with a non-null id is
        // selected. Shares always take the network path below.
        if (quoteRecordId != -1 && !isShare)
        {
            Intent intent = new Intent();
            intent.setClass(QuoteInfoActivity.this, SubmitOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("quoteResult", quoteResult);
            intent.putExtras(bundle);
            intent.putExtra("quoteRecordId", quoteRecordId);
            intent.putExtra("slowInsure", isSlowInsure);
            intent.putExtra("supportInvoice", supportInvoice);
            intent.putExtra("showMobile", showMobile);
            if (Constants.gift != null && Constants.gift.getId() != null)
            {
                intent.putExtra("giftId", "" + Constants.gift.getId());
            }
            startActivity(intent);
        }
        else
        {
            // The loading title depends on the purpose: "加载中..." for shares and "正在下单..." for
            // orders.
            processLoading.show();
            processLoading.setTitle(isShare ? "加载中..." : "正在下单...");
            // A new Retrofit instance is built for each save. Its converter turns the body into a
            // JSONObject, which the callback reads by key.
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://api.example/cby/api/"))
                    .client(RetrofitUtils.genericClient())
                    .addConverterFactory(JsonConverterUtils.create())
                    .build();

            RetrofitUtils.doQuotesInfo service = mRetrofit.create(RetrofitUtils.doQuotesInfo.class);
            // The save request is keyed by the quote's record key.
            final Call<JSONObject> call = service.doQuotesInfo(quoteResult.getQuoteRecordKey());
            call.clone();
            call.enqueue(new Callback<JSONObject>()
            {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response)
                {
                    if (response.body() != null)
                    {
                        try
                        {
                            // Success requires code 200 and a non-null "data". Any other body
                            // shows the server's "message" in a dialog.
                            if (200 == response.body().getInt("code") && !response.body().isNull("data"))
                            {
                                // Each attrs flag is updated only when its key is present, so a
                                // missing key keeps the earlier value, which starts as false.
                                if (!response.body().getJSONObject("data").isNull("attrs"))
                                {
                                    if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("slowInsure"))
                                    {
                                        isSlowInsure = response.body().getJSONObject("data").getJSONObject("attrs").getBoolean("slowInsure");
                                    }
                                    if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("supportInvoice"))
                                    {
                                        supportInvoice = response.body().getJSONObject("data").getJSONObject("attrs").getBoolean("supportInvoice");
                                    }
                                    if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("showMobile"))
                                    {
                                        showMobile = response.body().getJSONObject("data").getJSONObject("attrs").getBoolean("showMobile");
                                    }
                                }

                                // Only the first discount is parsed, and quoteRecordId is read
                                // only inside this branch. A response without discounts leaves the
                                // id at -1, so the next buy or share sends the request again.
                                if (!response.body().getJSONObject("data").isNull("discounts"))
                                {
                                    mDiscounts = JsonParser.parserDiscounts(response.body().getJSONObject("data").getJSONArray("discounts").get(0).toString());
                                    quoteRecordId = response.body().getJSONObject("data").getInt("quoteRecordId");

                                    if (mDiscounts != null && quoteRecordId != -1)
                                    {
                                        // SMS is checked before WeChat, so a call with both flags
                                        // true only sends the SMS.
                                        if (isSms)
                                        {
                                            SmsUtils.doSendSMSTo(QuoteInfoActivity.this, "", mDiscounts.getQuoteDetail());
                                        }
                                        else if (isShare)
                                        {
                                            wxapi = WXAPIFactory.createWXAPI(QuoteInfoActivity.this, null);
                                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                                            ShareUtils.shareURLToWxFriends(wxapi, mDiscounts.getShareInfo().getTitle(), mDiscounts.getShareInfo().getDesc(), mDiscounts.getShareInfo().getLink());
                                        }
                                    }
                                }

                                // For an order, SubmitOrderActivity opens after any successful
                                // save. It gets whatever quoteRecordId holds, which is -1 when the
                                // response had no discounts.
                                if (!isShare)
                                {
                                    Intent intent = new Intent();
                                    intent.setClass(QuoteInfoActivity.this, SubmitOrderActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("quoteResult", quoteResult);
                                    intent.putExtras(bundle);
                                    intent.putExtra("quoteRecordId", quoteRecordId);
                                    intent.putExtra("slowInsure", isSlowInsure);
                                    intent.putExtra("supportInvoice", supportInvoice);
                                    intent.putExtra("showMobile", showMobile);
                                    if (Constants.gift != null && Constants.gift.getId() != null)
                                    {
                                        intent.putExtra("giftId", "" + Constants.gift.getId());
                                    }
                                    startActivity(intent);
                                }
                            }
                            else
                            {
                                final CustomConfirmDialog confirmDialog_default = new CustomConfirmDialog(QuoteInfoActivity.this);
                                confirmDialog_default.show();
                                confirmDialog_default.setDialogInfo(null, response.body().getString("message"), null, "确定");
                                confirmDialog_default.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        confirmDialog_default.dismiss();
                                    }
                                });
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        // The loading dialog is dismissed on the success and error branches,
                        // including after a JSONException has been printed.
                        processLoading.dismiss();
                    }
                    else
                    {
                        processLoading.dismiss();
                        Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t)
                {
                    // On a network failure the dialog closes and a generic "server busy" toast
                    // appears. No cached state changes.
                    processLoading.dismiss();
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 查询平台奖励券
     */
    private void getCoupons()
    {
        // Loads platform coupons for this quote once, from onCreate. setViewAfterGift runs
        // whenever a response arrives, even an unsuccessful one, so the discount lines are still
        // filled. A failure callback does nothing, and the coupon area keeps its layout defaults.
        RetrofitUtils.getRetrofitService().getCoupon(0, quoteResult.getQuoteRecordKey(), null).enqueue(new Callback<JSONObject>()
        {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response)
            {
                try
                {
                    if (response.body() != null && 200 == response.body().getInt("code") && !response.body().isNull("data"))
                    {
                        if (!response.body().getJSONObject("data").isNull("content"))
                        {
                            // Parsed coupons are appended to listCoupon. The first coupon marked
                            // effective becomes the static gift, which replaces the null set in
                            // onCreate.
                            listCoupon.addAll(JsonParser.parserCoupons(response.body().getJSONObject("data").getJSONArray("content").toString()));

                            // 默认选中第一张可用的奖励券
                            for (Coupon coupon : listCoupon)
                            {
                                if (coupon.getEffective())
                                {
                                    Constants.gift = coupon;
                                    break;

                                }
                            }
                        }

                        // The usable count comes from the server field, not from counting the
                        // effective coupons in the list.
                        if (!response.body().getJSONObject("data").isNull("effectiveElements"))
                        {
                            effectiveCoupon = response.body().getJSONObject("data").getInt("effectiveElements");
                        }
                    }
                    setViewAfterGift();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t)
            {

            }
        });
    }

    @Override
    public void onPause()
    {
        // Pairs with the analytics onResume call, so the time on this screen is recorded.
        super.onPause();
        MobclickAgent.onPause(QuoteInfoActivity.this);
    }
}
