/*
 * Turns one Policy into the display fields of a list row: status text, colour and visibility for
 * the compulsory and commercial insurance, plus a plate label. All fields are computed once in the
 * constructor. A click opens PolicyDetailActivity with the policy.
 */
package com.ralnelor.a.chebaoyi.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PolicyListItemViewModel extends ItemViewModel<PolicyListViewModel> {

    public Policy mPolicy;  //保单信息
    public ObservableField<String> tvCompulsory = new ObservableField<>();      //交强险状态
    /**
     * Starts with the same colour that setColorStatus gives status 2.
     */
    public ObservableInt tvCompulsoryColor = new ObservableInt(Color.parseColor("#77bdfe"));      //交强险状态颜色

    public ObservableInt compulsoryVisibility = new ObservableInt(View.VISIBLE);   //是否显示交强险状态

    public ObservableField<String> tvInsurance = new ObservableField<>();       //商业险状态
    public ObservableInt tvInsuranceColor = new ObservableInt(Color.parseColor("#77bdfe"));      //商业险状态颜色
    public ObservableInt insuranceVisibility = new ObservableInt(View.VISIBLE);     //是否显示商业险状态

    public ObservableField<String> tvLicensePlateNo = new ObservableField<>();       //车牌号

    /**
     * setViews runs only here, so later changes to the policy are not reflected in the row.
     */
    public PolicyListItemViewModel(PolicyListViewModel viewModel, Policy policy) {
        super(viewModel);
        mPolicy = policy;
        setViews();
    }

    /**
     * 根据返回参数展示不同结果
     */
    private void setViews() {
        //设置车险险种相关信息
        if (mPolicy.getCompulsoryInsurance() != null && mPolicy.getCompulsoryInsurance().getEffectiveDate() != null) {
            compulsoryVisibility.set(mPolicy.getCompulsoryInsurance() != null ? View.VISIBLE : View.GONE);
            tvCompulsory.set(TextUtils.isEmpty(mPolicy.getCompulsoryInsurance().getStatus().getDescription()) ? (mPolicy.getCompulsoryInsurance().getEffectiveDate() + " 生效") : mPolicy.getCompulsoryInsurance().getStatus().getDescription());
            tvCompulsoryColor.set(setColorStatus(mPolicy.getCompulsoryInsurance().getStatus().getId()));
        } else {
            compulsoryVisibility.set(View.GONE);
        }

        // Same rules as the compulsory insurance above, applied to the commercial insurance.
        if (mPolicy.getInsurance() != null && mPolicy.getInsurance().getEffectiveDate() != null) {
            insuranceVisibility.set(mPolicy.getInsurance() != null ? View.VISIBLE : View.GONE);
            tvInsurance.set(TextUtils.isEmpty(mPolicy.getInsurance().getStatus().getDescription()) ? (mPolicy.getInsurance().getEffectiveDate() + " 生效") : mPolicy.getInsurance().getStatus().getDescription());
            tvInsuranceColor.set(setColorStatus(mPolicy.getInsurance().getStatus().getId()));
        } else {
            insuranceVisibility.set(View.GONE);
        }
        // The real plate is shown unless it is empty or literally "新车". Otherwise the label is
        // "新车", with "--" and the engine number appended when one is known. For example, engine
        // number "E123" gives "新车--E123".
        if (mPolicy.getAuto() != null && !TextUtils.isEmpty(mPolicy.getAuto().getLicensePlateNo()) && !mPolicy.getAuto().getLicensePlateNo().equals("新车")) {
            tvLicensePlateNo.set(mPolicy.getAuto().getLicensePlateNo());
        } else {
            tvLicensePlateNo.set("新车" + ((mPolicy.getAuto() == null || TextUtils.isEmpty(mPolicy.getAuto().getEngineNo())) ? "" : ("--" + mPolicy.getAuto().getEngineNo())));
        }
    }

    /**
     * Maps status ids 1 to 4 to colours. Any other id returns 0, which as an ARGB int is fully
     * transparent.
     */
    private int setColorStatus(int statTus) {
        int color = 0;
        switch (statTus) {
            case 1:
                color = Color.parseColor("#999a9f");
                break;
            case 2:
                color = Color.parseColor("#77bdfe");
                break;
            case 3:
                color = Color.parseColor("#ff9600");
                break;
            case 4:
                color = Color.parseColor("#ab7efd");
                break;
        }
        return color;
    }

    /**
     * The whole policy goes to the detail screen as a Serializable under the key "policy".
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("policy", mPolicy);
            viewModel.startActivity(PolicyDetailActivity.class, bundle);
        }
    });

}
