/*
 * Holds one Policy and turns it into label/value rows (GeneralModel) for the detail screen, one
 * list per section. While deciding whether compulsory or commercial cover exists, the compulsory
 * and commercial builders also write that section's visibility. They must therefore run after
 * setEntity and before those visibility values are read. Four BindingCommands toggle each
 * section's list between GONE and VISIBLE, and the activity observes those values to swap icons.
 * Every builder returns a new list on each call, so callers hold a snapshot.
 */
package com.ralnelor.a.chebaoyi.ui.policy.detail;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.model.CompulsoryInsurance;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.model.GeneralModel;
import com.ralnelor.a.chebaoyi.model.Insurance;
import com.ralnelor.a.chebaoyi.model.Policy;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 车E保Android
 * Description 保单详情
 */

public class PolicyDetailViewModel extends BaseViewModel {
    /**
     * compulsoryObservable and insureObservable show or hide a whole section and are written only
     * by the list builders. The four "Lv" values control whether each section's list is expanded;
     * they start as GONE and change only through the click commands below.
     */
    public ObservableInt compulsoryObservable = new ObservableInt(View.GONE);
    public ObservableInt insureObservable = new ObservableInt(View.GONE);
    public ObservableInt compulsoryLvObservable = new ObservableInt(View.GONE);
    public ObservableInt insureLvObservable = new ObservableInt(View.GONE);
    public ObservableInt insDetailLvObservable = new ObservableInt(View.GONE);
    public ObservableInt autoLvObservable = new ObservableInt(View.GONE);

    /**
     * Assigned through setEntity from the activity's intent. Every builder except
     * formatLicensePlateNo dereferences it directly.
     */
    public Policy policyEntity;

    public PolicyDetailViewModel(Application application) {
        super(application);
    }

    public void setEntity(Policy policyEntity) {
        this.policyEntity = policyEntity;
    }

    /**
     * Returns the plate number when there is an auto with a non-empty plate, "新车" when the plate
     * is missing, and an empty string when no policy has been loaded.
     */
    public String formatLicensePlateNo() {
        if (policyEntity != null) {
            if (policyEntity.getAuto() != null && !TextUtils.isEmpty(policyEntity.getAuto().getLicensePlateNo())) {
                return policyEntity.getAuto().getLicensePlateNo();
            } else {
                return "新车";
            }
        } else {
            return "";
        }
    }

    // 强制险条款
    public List<GeneralModel> getCompulsoryPolicy() {
        List<GeneralModel> listPolicy = new ArrayList<>();

        // 判断是否含有强制险，含有添加数据
        if (policyEntity.getCompulsoryInsurance() != null && !policyEntity.getTotalCompulsory().isEmpty() && Double.valueOf(policyEntity.getTotalCompulsory()) > 0) {
            compulsoryObservable.set(View.VISIBLE);
            CompulsoryInsurance compulsoryInsurance = policyEntity.getCompulsoryInsurance();
            //强制险保险单号
            listPolicy.add(new GeneralModel("强制险保单号：", compulsoryInsurance.getPolicyNo() != null ? compulsoryInsurance.getPolicyNo() : ""));
            // 险种名称
            listPolicy.add(new GeneralModel("险种名称：", "一般车辆机动保险"));
            // 保单有效期
            if (compulsoryInsurance.getEffectiveDate() != null && compulsoryInsurance.getExpireDate() != null) {
                // The validity row is added only when both dates exist, joined as "start至end". A
                // missing date drops the row rather than showing a partial range.
                listPolicy.add(new GeneralModel("保险有效期：", compulsoryInsurance.getEffectiveDate() + "至" + compulsoryInsurance.getExpireDate()));
            }
            // 保单状态
            if (compulsoryInsurance.getStatus() != null && !compulsoryInsurance.getStatus().getDescription().isEmpty()) {
                listPolicy.add(new GeneralModel("保单状态：", compulsoryInsurance.getStatus().getDescription()));
            }
            // 被保险人
            listPolicy.add(new GeneralModel("被保险人姓名：", policyEntity.getInsuredPersonName() != null ? policyEntity.getInsuredPersonName() : ""));
            // 被保险人手机号
            if (policyEntity.getInsuredPerson() != null && !TextUtils.isEmpty(policyEntity.getInsuredPerson().getInsuredMobile())) {
                listPolicy.add(new GeneralModel("被保险人手机号：", policyEntity.getInsuredPerson().getInsuredMobile()));
            }
            // 被保险人证件类型
            if (policyEntity.getInsuredPerson() != null && policyEntity.getInsuredPerson().getInsuredIdentityType() != null) {
                if (policyEntity.getInsuredPerson().getInsuredIdentityType() != null) {
                    // The label is "被保险人" followed by the identity type's name, and the value is
                    // the insured ID number, or empty when it is missing.
                    listPolicy.add(new GeneralModel("被保险人" + policyEntity.getInsuredPerson().getInsuredIdentityType().getName(), policyEntity.getInsuredPersonIdNo() != null ? policyEntity.getInsuredPersonIdNo() : ""));
                } else {
                    listPolicy.add(new GeneralModel("被保险人:", policyEntity.getInsuredPersonIdNo() != null ? policyEntity.getInsuredPersonIdNo() : ""));
                }
            }
            // 保险责任开始时间
            listPolicy.add(new GeneralModel("保险责任开始时间：", compulsoryInsurance.getEffectiveDate() != null ? compulsoryInsurance.getEffectiveDate() : ""));
            //缴费金额
            listPolicy.add(new GeneralModel("缴费金额：", policyEntity.getTotalCompulsory() + "元"));
        } else {
            //如果不包含强制险则隐藏
            compulsoryObservable.set(View.GONE);
        }
        return listPolicy;
    }

    // 商业险条款
    public List<GeneralModel> getInsurancePolicy() {
        List<GeneralModel> listInsurance = new ArrayList<>();

        // 判断是否含有商业险，含有添加数据
        if (policyEntity.getInsurance() != null && !policyEntity.getTotalBase().isEmpty() && Double.valueOf(policyEntity.getTotalBase()) > 0) {
            insureObservable.set(View.VISIBLE);
            Insurance insurance = policyEntity.getInsurance();
            //商业险保险单号
            listInsurance.add(new GeneralModel("商业险保单号：", insurance.getPolicyNo() != null ? insurance.getPolicyNo() : ""));
            // 险种名称
            listInsurance.add(new GeneralModel("险种名称：", "一般车辆机动保险"));
            // 保单有效期
            if (insurance.getEffectiveDate() != null && insurance.getExpireDate() != null) {
                listInsurance.add(new GeneralModel("保险有效期：", insurance.getEffectiveDate() + "至" + insurance.getExpireDate()));
            }
            // 保单状态
            listInsurance.add(new GeneralModel("保单状态：", policyEntity.getStatus() != null ? policyEntity.getStatus() : ""));
            // 被保险人
            listInsurance.add(new GeneralModel("被保险人姓名：", policyEntity.getInsuredPersonName() != null ? policyEntity.getInsuredPersonName() : ""));

            if (policyEntity.getInsuredPerson() != null && !TextUtils.isEmpty(policyEntity.getInsuredPerson().getInsuredMobile())) {
                listInsurance.add(new GeneralModel("被保险人手机号：", policyEntity.getInsuredPerson().getInsuredMobile()));
            }
            // 被保险人证件类型
            if (policyEntity.getInsuredPerson() != null && policyEntity.getInsuredPerson().getInsuredIdentityType() != null) {
                // Unlike the compulsory section, this label ends with ":".
                listInsurance.add(new GeneralModel("被保险人" + policyEntity.getInsuredPerson().getInsuredIdentityType().getName() + ":", policyEntity.getInsuredPersonIdNo() != null ? policyEntity.getInsuredPersonIdNo() : ""));
            }
            // 保险责任开始时间
            listInsurance.add(new GeneralModel("保险责任开始时间：", insurance.getEffectiveDate() != null ? insurance.getEffectiveDate() : ""));
            //缴费金额
            listInsurance.add(new GeneralModel("缴费金额：", policyEntity.getTotalBase() + "元"));
        } else {
            //如果不包含商业险则隐藏
            insureObservable.set(View.GONE);
        }
        return listInsurance;
    }

    /**
     * 商业险、强制险详情
     */
    public List<GeneralModel> getInsDetail() {
        List<GeneralModel> listInsDetail = new ArrayList<>();

        if (policyEntity.getFields() != null) {
            for (Fields fields : policyEntity.getFields()) {
                // Rows whose premium is null or negative are skipped, while a premium of zero is
                // kept.
                if (fields.getPremium() == null || fields.getPremium() < 0)
                    continue;
                // The label is the short name plus the amount text in full-width parentheses
                // whenever the amount text is neither null nor "". For example, name N with amount
                // "50万" gives "N（50万）" with the value "¥ 1200.0"; an empty amount text leaves just
                // "N".
                listInsDetail.add(new GeneralModel(fields.getShortName() + (fields.getAmount() != null && !TextUtils.isEmpty(fields.getAmount().getText()) ?
                        "（" + fields.getAmountText() + "）" : ""), "¥ " + fields.getPremium()));
            }
        }
        return listInsDetail;
    }

    //车辆信息
    public List<GeneralModel> getAutoInfo() {
        List<GeneralModel> listAuto = new ArrayList<>();
        // The list stays empty when there is no auto. The plate falls back to "新车" as in
        // formatLicensePlateNo, and a missing VIN or engine number shows as an empty string.
        if (policyEntity.getAuto() != null) {
            listAuto.add(new GeneralModel("车牌号", TextUtils.isEmpty(policyEntity.getAuto().getLicensePlateNo()) ? "新车" : policyEntity.getAuto().getLicensePlateNo()));
            listAuto.add(new GeneralModel("车架号", policyEntity.getAuto().getVinNo() != null ? policyEntity.getAuto().getVinNo() : ""));
            listAuto.add(new GeneralModel("发动机号", policyEntity.getAuto().getEngineNo() != null ? policyEntity.getAuto().getEngineNo() : ""));
        }
        return listAuto;
    }

    //点击事件
    public BindingCommand compulsoryOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            compulsoryLvObservable.set((compulsoryLvObservable.get() == View.GONE) ? View.VISIBLE : View.GONE);
        }
    });
    public BindingCommand insureOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            insureLvObservable.set((insureLvObservable.get() == View.GONE) ? View.VISIBLE : View.GONE);
        }
    });
    public BindingCommand insureDetailOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            insDetailLvObservable.set((insDetailLvObservable.get() == View.GONE) ? View.VISIBLE : View.GONE);
        }
    });
    /**
     * Toggles the vehicle-info list in the same way as the other section commands.
     */
    public BindingCommand autoOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            autoLvObservable.set((autoLvObservable.get() == View.GONE) ? View.VISIBLE : View.GONE);
        }
    });


}
