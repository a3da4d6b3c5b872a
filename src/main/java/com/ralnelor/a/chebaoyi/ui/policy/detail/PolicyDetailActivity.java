/*
 * Shows the details of one insurance policy on a screen made of collapsible list sections. The
 * caller passes the policy as a serialized intent extra named "policy", and the screen hands it to
 * PolicyDetailViewModel. From the view model's row lists, setAdapter builds adapters for the
 * compulsory, commercial, coverage-item and vehicle sections, plus an optional bill list. Tapping
 * a section header flips a visibility value in the view model, and the callbacks registered here
 * swap that section's arrow icon to match.
 */
package com.ralnelor.a.chebaoyi.ui.policy.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.PolicyBillAdapter;
import com.ralnelor.a.chebaoyi.adapter.PolicyDetailAdapter;
import com.ralnelor.a.chebaoyi.adapter.PolicyDetailInsAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityPolicyDetailBinding;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.ui.PdfWebViewActivity;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * 车E保Android
 * Description 我的保单-保单详情
 */
public class PolicyDetailActivity extends CcBaseActivity<ActivityPolicyDetailBinding, PolicyDetailViewModel> {

    /**
     * The InsAdapter pair serves the compulsory and commercial sections, and the other pair serves
     * the coverage items and vehicle info. All four are built once in setAdapter from lists the
     * view model returns at that moment.
     */
    private PolicyDetailInsAdapter adapterPolicy, adapterInsPolicy;
    private PolicyDetailAdapter adapterAuto, adapterIns;
    private PolicyBillAdapter adapterBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted green after super.onCreate, once the activity's window has been
        // set up.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
    }

    @Override
    public void initData() {
        // Reads the policy passed by the caller. When the "policy" extra is absent,
        // viewModel.policyEntity stays unset, yet setAdapter and every view-model list builder
        // read it without a null check, so callers must always supply it.
        Intent intent = getIntent();
        if (intent.getSerializableExtra("policy") != null) {
            Policy policy = (Policy) intent.getSerializableExtra("policy");
            viewModel.setEntity(policy);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The adapters are built first. Building the compulsory and commercial lists also sets the
        // view model's section visibility values (compulsoryObservable, insureObservable) as a
        // side effect.
        setAdapter();
        binding.policyDetailTitle.tvTitlecommon.setText("保单详情");
        binding.policyDetailTitle.imgTitlecommonBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        //客服图标点击暂无操作
        binding.policyDetailTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The value 8 is View.GONE, so a collapsed list shows the right-pointing arrow and VISIBLE
        // shows the green down arrow. For example, the first tap on the compulsory header sets the
        // value to VISIBLE (0) and the icon becomes the down arrow.
        viewModel.compulsoryLvObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.ivCompulsory.setImageResource((viewModel.compulsoryLvObservable.get() == 8) ? R.drawable.ic_btn_right : R.drawable.ic_btn_green_down);
            }
        });
        // Same arrow mapping as above, driven by the commercial-cover list's visibility.
        viewModel.insureLvObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.ivInsure.setImageResource((viewModel.insureLvObservable.get() == 8) ? R.drawable.ic_btn_right : R.drawable.ic_btn_green_down);

            }
        });
        // Same arrow mapping for the coverage-items list.
        viewModel.insDetailLvObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.ivDetail.setImageResource((viewModel.insDetailLvObservable.get() == 8) ? R.drawable.ic_btn_right : R.drawable.ic_btn_green_down);

            }
        });
        // Same arrow mapping for the vehicle-info list.
        viewModel.autoLvObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.ivAuto.setImageResource((viewModel.autoLvObservable.get() == 8) ? R.drawable.ic_btn_right : R.drawable.ic_btn_green_down);

            }
        });
    }

    /**
     * Each adapter wraps a fresh list returned by the view model. Rebuilding the entity afterwards
     * does not refresh these lists unless setAdapter runs again.
     */
    private void setAdapter() {
        adapterPolicy = new PolicyDetailInsAdapter(getApplicationContext(), viewModel.getCompulsoryPolicy());
        adapterInsPolicy = new PolicyDetailInsAdapter(getApplicationContext(), viewModel.getInsurancePolicy());
        adapterIns = new PolicyDetailAdapter(getApplicationContext(), viewModel.getInsDetail());
        adapterAuto = new PolicyDetailAdapter(getApplicationContext(), viewModel.getAutoInfo());
        binding.lvCompulsory.setAdapter(adapterPolicy);
        binding.lvInsure.setAdapter(adapterInsPolicy);
        binding.lvDetail.setAdapter(adapterIns);
        binding.lvPolicydetailAuto.setAdapter(adapterAuto);
        // The bill list gets an adapter and is made visible only when the policy has at least one
        // entry in getInsurancePolicies(). Otherwise it keeps the visibility from the layout.
        if (viewModel.policyEntity.getInsurancePolicies() != null
                && viewModel.policyEntity.getInsurancePolicies().size() > 0) {
            adapterBill = new PolicyBillAdapter(getApplicationContext(), viewModel.policyEntity.getInsurancePolicies());
            binding.lvBill.setAdapter(adapterBill);
            binding.lvBill.setVisibility(View.VISIBLE);
        }
        // The position indexes straight into getInsurancePolicies(), the same list handed to
        // PolicyBillAdapter, so row n opens entry n. That entry is cast to Serializable and sent
        // with isBill=true to PdfWebViewActivity.
        binding.lvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("policy", (Serializable) viewModel.policyEntity.getInsurancePolicies().get(position));
                bundle.putSerializable("isBill", true);
                startActivity(PdfWebViewActivity.class, bundle);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls are paired so the page session is timed
        // between them.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_policy_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
