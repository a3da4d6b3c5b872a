/*
 * Shows the details of one insurance policy passed in through the launching intent. onCreate reads
 * the policy, binds the views, fills them only if a policy arrived, and always wires the section
 * headers. initView fills the summary text and then builds four lists (compulsory policy,
 * commercial policy, coverage items, vehicle data), each from the shared policy field. Each list
 * sits under a header that shows or hides it on tap. The two policy builders also hide their own
 * header when that policy part is absent, so they must run after findViews.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.PolicyDetailAdapter;
import com.ralnelor.a.chebaoyi.adapter.PolicyDetailInsAdapter;
import com.ralnelor.a.chebaoyi.model.CompulsoryInsurance;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.model.GeneralModel;
import com.ralnelor.a.chebaoyi.model.Insurance;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单详情
 */
public class PolicyDetailActivity extends BaseInputActivity {
    private TextView tvAuto, tvOwner, tvCompany, tvPrice;
    private TextView tvCompulsoryInfo, tvInsuranceInfo, tvInsType, tvInsAuto;
    private MyListView lvCompulsory, lvInsurance, lvIns, lvAutoInfo;

    private PolicyDetailInsAdapter adapterPolicy, adapterInsPolicy;
    private PolicyDetailAdapter adapterIns, adapterAuto;

    /**
     * Stays null when the intent carries no "policy" extra; every list builder and initView
     * dereference it, so they only run when it is set.
     */
    private Policy policy = null;
    /**
     * Tab index from the intent, defaulting to 0; it is only read when a policy extra is present.
     */
    private int mInt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policydetail);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
        Intent intent = getIntent();
        if (intent.getSerializableExtra("policy") != null) {
            policy = (Policy) intent.getSerializableExtra("policy");
            mInt = intent.getIntExtra("TabIndex", 0);
        }
        L.e("policy", String.valueOf(policy));
        findViews();
        // setListener still runs without a policy, so the header toggles work but only show empty
        // or layout-default lists.
        if (policy != null)
            initView();
        setListener();
    }

    private void findViews() {
        View viewTitle = findViewById(R.id.include_policydetail_title);
        ((TextView) viewTitle.findViewById(R.id.tv_titlecommon)).setText("保单详情");
        ImageView imgBack = (ImageView) viewTitle.findViewById(R.id.img_titlecommon_back);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ImageView) viewTitle.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat screen from the title bar's extra icon, passing the integer extra
                // "type" set to 2.
                Intent intent = new Intent();
                intent.setClass(PolicyDetailActivity.this, MessageSobotActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        //初始化字段
        tvAuto = (TextView) findViewById(R.id.tv_policydetail_auto);
        tvOwner = (TextView) findViewById(R.id.tv_policydetail_owner);
        tvCompany = (TextView) findViewById(R.id.tv_policydetail_company);
        tvPrice = (TextView) findViewById(R.id.tv_policydetail_price);

        tvCompulsoryInfo = (TextView) findViewById(R.id.tv_compulsory);
        tvInsuranceInfo = (TextView) findViewById(R.id.tv_insure);
        tvInsType = (TextView) findViewById(R.id.tv_policydetail_instype);
        tvInsAuto = (TextView) findViewById(R.id.tv_policydetail_insauto);

        lvInsurance = (MyListView) findViewById(R.id.lv_insure);
        lvCompulsory = (MyListView) findViewById(R.id.lv_compulsory);
        lvIns = (MyListView) findViewById(R.id.lv_policydetail_ins);
        lvAutoInfo = (MyListView) findViewById(R.id.lv_policydetail_auto);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tvAuto.setText(policy.getAuto() != null ? policy.getAuto().getLicensePlateNo() : "");
        tvOwner.setText(policy.getInsuredPerson() != null ? policy.getInsuredPersonName() : "");
        tvCompany.setText(policy.getInsuranceCompany() != null ? policy.getInsuranceCompany().getName() : "");
        // Shows the amount with a 元 suffix, so an amount of 1500 reads "1500元"; a null amount
        // leaves the field empty.
        tvPrice.setText(policy.getAmount() != null ? policy.getAmount() + "元" : "");

        setAdapter();
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // Each adapter gets its list once here and nothing refills it, so the screen reflects the
        // policy as it was passed in. The application context is used rather than the activity.
        adapterPolicy = new PolicyDetailInsAdapter(getApplicationContext(), getCompulsoryPolicy());
        adapterInsPolicy = new PolicyDetailInsAdapter(getApplicationContext(), getInsurancePolicy());
        adapterIns = new PolicyDetailAdapter(getApplicationContext(), getInsDetail());
        adapterAuto = new PolicyDetailAdapter(getApplicationContext(), getAutoInfo());
        lvCompulsory.setAdapter(adapterPolicy);
        lvInsurance.setAdapter(adapterInsPolicy);
        lvIns.setAdapter(adapterIns);
        lvAutoInfo.setAdapter(adapterAuto);
    }

    /**
     * Each header toggles its list: GONE becomes VISIBLE, and any other state, INVISIBLE included,
     * becomes GONE. The starting visibility comes from the layout.
     */
    private void setListener() {
        tvCompulsoryInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lvCompulsory.getVisibility() == View.GONE)
                    lvCompulsory.setVisibility(View.VISIBLE);
                else
                    lvCompulsory.setVisibility(View.GONE);
            }
        });
        tvInsuranceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lvInsurance.getVisibility() == View.GONE)
                    lvInsurance.setVisibility(View.VISIBLE);
                else
                    lvInsurance.setVisibility(View.GONE);
            }
        });

        tvInsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lvIns.getVisibility() == View.GONE)
                    lvIns.setVisibility(View.VISIBLE);
                else
                    lvIns.setVisibility(View.GONE);
            }
        });

        tvInsAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lvAutoInfo.getVisibility() == View.GONE)
                    lvAutoInfo.setVisibility(View.VISIBLE);
                else
                    lvAutoInfo.setVisibility(View.GONE);
            }
        });
    }

    // 强制险详情
    private List<GeneralModel> getCompulsoryPolicy() {
        List<GeneralModel> list = new ArrayList<GeneralModel>();
        // isEmpty is checked before Double.valueOf, so an empty total is never parsed. A total of
        // "0" hides the section, while "950.00" shows it with a last row of "950.00元". A
        // non-numeric total makes Double.valueOf throw NumberFormatException.
        if (policy.getCompulsoryInsurance() != null && !policy.getTotalCompulsory().isEmpty()
                && Double.valueOf(policy.getTotalCompulsory()) > 0) {
            // Besides building the rows, this method sets the header's visibility, so it needs
            // tvCompulsoryInfo bound first.
            tvCompulsoryInfo.setVisibility(View.VISIBLE);
            CompulsoryInsurance model = policy.getCompulsoryInsurance();
            list.add(new GeneralModel("强制险保单号：", model.getPolicyNo() != null ? model.getPolicyNo() : ""));
            list.add(new GeneralModel("险种名称：", "一般车辆机动保险"));
            // The validity row appears only when both dates are present. The start-time row below
            // is always added, left empty when the date is missing.
            if (model.getEffectiveDate() != null && model.getExpireDate() != null)
                list.add(new GeneralModel("保险有效期：", model.getEffectiveDate() + "至" + model.getExpireDate()));
            list.add(new GeneralModel("保单状态：", policy.getStatus() != null ? policy.getStatus() : ""));
            list.add(new GeneralModel("被保险人姓名：", policy.getInsuredPersonName() != null ? policy.getInsuredPersonName() : ""));
            // The ID-number row is added only when the insured person and their identity type both
            // exist. Its label is "被保险人" followed by the type's name.
            if (policy.getInsuredPerson() != null && policy.getInsuredPerson().getInsuredIdentityType() != null) {
                if (policy.getInsuredPerson().getInsuredIdentityType() != null)
                    list.add(new GeneralModel("被保险人" + policy.getInsuredPerson().getInsuredIdentityType().getName(),
                                    policy.getInsuredPersonIdNo() != null ? policy.getInsuredPersonIdNo() : ""));
                else
                    list.add(new GeneralModel("被保险人:", policy.getInsuredPersonIdNo() != null ? policy.getInsuredPersonIdNo() : ""));
            }
            list.add(new GeneralModel("保险责任开始时间：", model.getEffectiveDate() != null ? model.getEffectiveDate() : ""));
            list.add(new GeneralModel("缴费金额：", policy.getTotalCompulsory() + "元"));
        } else
            tvCompulsoryInfo.setVisibility(View.GONE);
        return list;
    }

    // 商业险
    private List<GeneralModel> getInsurancePolicy() {
        List<GeneralModel> list = new ArrayList<GeneralModel>();
        // Uses the same rules as the compulsory section, with the commercial insurance object and
        // getTotalBase as the gate and the amount.
        if (policy.getInsurance() != null && !policy.getTotalBase().isEmpty()
                && Double.valueOf(policy.getTotalBase()) > 0) {
            tvInsuranceInfo.setVisibility(View.VISIBLE);
            Insurance model = policy.getInsurance();
            list.add(new GeneralModel("商业险保单号：", model.getPolicyNo() != null ? model.getPolicyNo() : ""));
            list.add(new GeneralModel("险种名称：", "一般车辆机动保险"));
            if (model.getEffectiveDate() != null && model.getExpireDate() != null)
                list.add(new GeneralModel("保险有效期：", model.getEffectiveDate() + "至" + model.getExpireDate()));
            list.add(new GeneralModel("保单状态：", policy.getStatus() != null ? policy.getStatus() : ""));
            list.add(new GeneralModel("被保险人姓名：", policy.getInsuredPersonName() != null ? policy.getInsuredPersonName() : ""));
            // Here a colon is appended after the identity type's name to form the ID row label.
            if (policy.getInsuredPerson() != null && policy.getInsuredPerson().getInsuredIdentityType() != null)
                list.add(new GeneralModel("被保险人" + policy.getInsuredPerson().getInsuredIdentityType().getName() + ":",
                                policy.getInsuredPersonIdNo() != null ? policy.getInsuredPersonIdNo() : ""));
            list.add(new GeneralModel("保险责任开始时间：", model.getEffectiveDate() != null ? model.getEffectiveDate() : ""));
            list.add(new GeneralModel("缴费金额：", policy.getTotalBase() + "元"));
        } else
            tvInsuranceInfo.setVisibility(View.GONE);
        return list;
    }

    // 险种详情
    private List<GeneralModel> getInsDetail() {
        List<GeneralModel> list = new ArrayList<GeneralModel>();
        // A null field list yields an empty list, so the coverage section shows no rows.
        if (policy.getFields() != null) {
            for (Fields model : policy.getFields()) {
                // Items with a null or negative premium are skipped, while a premium of zero is
                // still listed.
                if (model.getPremium() != null && model.getPremium() >= 0) {
                    // The label is the short name, with the amount text in full-width brackets
                    // unless that text is empty. For example, short name A with amount text B
                    // gives "A（B）", and an empty amount text gives just "A". The value is the
                    // premium prefixed by "￥ ".
                    list.add(new GeneralModel(model.getShortName() +
                            ("".equals(model.getAmountText()) ? "" : "（" + model.getAmountText() + "）"), "￥ " + model.getPremium()));
                }
            }
        }
        return list;
    }

    private List<GeneralModel> getAutoInfo() {
        List<GeneralModel> list = new ArrayList<GeneralModel>();
        // Without vehicle data the list is empty. Otherwise it always has three rows (plate, VIN,
        // engine number), with empty strings for missing values.
        if (policy.getAuto() != null) {
            list.add(new GeneralModel("车牌号", policy.getAuto().getLicensePlateNo() != null ? policy.getAuto().getLicensePlateNo() : ""));
            list.add(new GeneralModel("车架号", policy.getAuto().getVinNo() != null ? policy.getAuto().getVinNo() : ""));
            list.add(new GeneralModel("发动机号", policy.getAuto().getEngineNo() != null ? policy.getAuto().getEngineNo() : ""));
        }
        return list;
    }
}
