/*
 * Backs one insurance-company row in a rebate settings list and keeps it in step with the parent
 * SettingRebateViewModel. setProperties turns the row's bean into display values: four rebate
 * labels, button backgrounds, check marks, error texts and visibilities, chosen by the parent's
 * edit and category flags. In edit mode, four click commands each toggle one flag on the shared
 * bean, and a fifth toggles the company as a whole. When a flag is cleared, the command also
 * clears the company selection and the parent's matching "all" header, then refreshes the parent
 * adapter. The bean is mutated in place, so the parent sees every change.
 */
package com.ralnelor.a.chebaoyi.ui.team.setting;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SettingRebateItemViewModel extends ItemViewModel<SettingRebateViewModel> {

    public ObservableField<String> logoURL = new ObservableField<>("");
    /**
     * Field initializers run after super(viewModel) returns, so viewModel is already set here and
     * can supply the application context; the unselected icon is the default until setProperties
     * runs in edit mode.
     */
    public ObservableField<Drawable> cornerLabel = new ObservableField<>(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_rebet_unselected));
    /**
     * Hidden by default and shown only by setProperties in edit mode, so outside edit mode no
     * selection icon appears on the company.
     */
    public ObservableInt cornerLabelVisible = new ObservableInt(View.GONE);
    /**
     * Each option has a label, a check mark, a red error text and that text's visibility; the
     * check marks and error texts all start hidden.
     */
    public ObservableField<SpannableStringBuilder> singleBusiness = new ObservableField<>();
    public ObservableInt singleBusinessCheckMarkVisible = new ObservableInt(View.GONE);
    public ObservableField<String> singleBusinessRedText = new ObservableField<>("");
    public ObservableInt singleBusinessRedTextVisible = new ObservableInt(View.GONE);
    public ObservableField<SpannableStringBuilder> singleStrong = new ObservableField<>();
    public ObservableInt singleStrongCheckMarkVisible = new ObservableInt(View.GONE);
    public ObservableField<String> singleStrongRedText = new ObservableField<>("");
    public ObservableInt singleStrongRedTextVisible = new ObservableInt(View.GONE);

    /**
     * The two detain options follow the same pattern as the single options above: label, check
     * mark, error text and its visibility.
     */
    public ObservableField<SpannableStringBuilder> businessAndStrong = new ObservableField<>();
    public ObservableInt businessAndStrongCheckMarkVisible = new ObservableInt(View.GONE);
    public ObservableField<String> businessAndStrongRedText = new ObservableField<>("");
    public ObservableInt businessAndStrongRedTextVisible = new ObservableInt(View.GONE);
    public ObservableField<SpannableStringBuilder> strongAndBusiness = new ObservableField<>();
    public ObservableInt strongAndBusinessCheckMarkVisible = new ObservableInt(View.GONE);
    public ObservableField<String> strongAndBusinessRedText = new ObservableField<>("");
    public ObservableInt strongAndBusinessRedTextVisible = new ObservableInt(View.GONE);


    /**
     * Null until setProperties runs; it then sets green or grey in edit mode and white otherwise.
     */
    public ObservableField<Drawable> businessAndStrongBackGround = new ObservableField<>();
    public ObservableField<Drawable> singleBusinessBackGround = new ObservableField<>();
    public ObservableField<Drawable> strongAndBusinessBackGround = new ObservableField<>();
    public ObservableField<Drawable> singleStrongBackGround = new ObservableField<>();

    /**
     * All start VISIBLE; setProperties changes them only when the parent's isInit is false, so
     * with isInit true they keep whatever they last held.
     */
    public ObservableInt strongAndBusinessVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt singleStrongVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt tv1Visible = new ObservableInt(View.VISIBLE);
    public ObservableInt tv2Visible = new ObservableInt(View.VISIBLE);
    public ObservableInt businessAndStrongVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt singleBusinessVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt singleBusinessLinearVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt singleStrongLinearVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt businessAndStrongLinearVisible = new ObservableInt(View.VISIBLE);

    /**
     * Shared mutable bean; the click commands write their selections straight into it rather than
     * into a copy held by this row.
     */
    public SettingRebateCompanyBean data;


    /**
     * Stores the bean but computes nothing; the observable fields stay at their defaults until
     * setProperties is called.
     */
    public SettingRebateItemViewModel(@NonNull SettingRebateViewModel viewModel, SettingRebateCompanyBean dataBean) {
        super(viewModel);
        data = dataBean;
    }

    /**
     * Toggles the detain-compulsory flag, whose label shows getTotalCompulsoryRebate. It works
     * only when the parent is in edit mode and otherwise ignores the tap.
     */
    public BindingCommand strongAndBusinessOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (viewModel.isEdit) {
                data.setDetainCompulsory(!data.isDetainCompulsory());
                // Green when the flag is now on and grey when it is off; the check mark beside it
                // follows the same flag.
                strongAndBusinessBackGround.set(data.isDetainCompulsory() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                strongAndBusinessCheckMarkVisible.set(data.isDetainCompulsory() ? View.VISIBLE : View.GONE);
                // Turning an option off means the company is no longer fully selected and not
                // every row has the base option. The company flag and the parent's isAllBase are
                // therefore cleared.
                if (!data.isDetainCompulsory()) {
                    data.getInsuranceCompany().setRebetSelected(false);
                    viewModel.isAllBase = false;
                    // isAllBase was just set to false, so this ternary always resolves to the grey
                    // drawable and, on the next line, to GONE.
                    viewModel.strongLinearBackGround.set(viewModel.isAllBase ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                    viewModel.strongCheckMarkVisible.set(viewModel.isAllBase ? View.VISIBLE : View.GONE);
                    // Refreshes every row through the parent adapter, because clearing the company
                    // selection changes state that other parts of the list show.
                    viewModel.adapter.notifyDataSetChanged();
                }
            }
        }
    });
    /**
     * Same toggle pattern for the detain-commercial flag, whose label shows
     * getTotalCommercialRebate. Clearing it resets the parent's isAllBusiness header instead of
     * isAllBase.
     */
    public BindingCommand businessAndStrongOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (viewModel.isEdit) {
                data.setDetainCommercial(!data.isDetainCommercial());
                businessAndStrongBackGround.set(data.isDetainCommercial() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                businessAndStrongCheckMarkVisible.set(data.isDetainCommercial() ? View.VISIBLE : View.GONE);
                if (!data.isDetainCommercial()) {
                    data.getInsuranceCompany().setRebetSelected(false);
                    viewModel.isAllBusiness = false;
                    viewModel.businessLinearBackGround.set(viewModel.isAllBusiness ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                    viewModel.businessCheckMarkVisible.set(viewModel.isAllBusiness ? View.VISIBLE : View.GONE);
                    viewModel.adapter.notifyDataSetChanged();
                }
            }
        }
    });
    /**
     * Same toggle pattern for the total-compulsory flag, whose label shows
     * getTotalOnlyCompulsoryRebate. Clearing it resets the parent's base header, like the
     * detain-compulsory command.
     */
    public BindingCommand singleStrongOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (viewModel.isEdit) {
                data.setTotalCompulsory(!data.isTotalCompulsory());
                singleStrongBackGround.set(data.isTotalCompulsory() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                singleStrongCheckMarkVisible.set(data.isTotalCompulsory() ? View.VISIBLE : View.GONE);
                if (!data.isTotalCompulsory()) {
                    data.getInsuranceCompany().setRebetSelected(false);
                    viewModel.isAllBase = false;
                    viewModel.strongLinearBackGround.set(viewModel.isAllBase ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                    viewModel.strongCheckMarkVisible.set(viewModel.isAllBase ? View.VISIBLE : View.GONE);
                    viewModel.adapter.notifyDataSetChanged();
                }
            }
        }
    });
    /**
     * Same toggle pattern for the total-only-commercial flag, whose label shows
     * getTotalOnlyCommercialRebate. Clearing it resets the parent's business header.
     */
    public BindingCommand singleBusinessOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (viewModel.isEdit) {
                data.setTotalOnlyCommercial(!data.isTotalOnlyCommercial());
                singleBusinessBackGround.set(data.isTotalOnlyCommercial() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                singleBusinessCheckMarkVisible.set(data.isTotalOnlyCommercial() ? View.VISIBLE : View.GONE);
                if (!data.isTotalOnlyCommercial()) {
                    data.getInsuranceCompany().setRebetSelected(false);
                    viewModel.isAllBusiness = false;
                    viewModel.businessLinearBackGround.set(viewModel.isAllBusiness ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
                    viewModel.businessCheckMarkVisible.set(viewModel.isAllBusiness ? View.VISIBLE : View.GONE);
                    viewModel.adapter.notifyDataSetChanged();
                }
            }
        }
    });

    /**
     * Toggles the whole company, then copies the new selection into each option whose group is
     * visible. When isInit is false, it copies only into categories the parent has enabled. For
     * example, with isInit false, isBusiness true, isBase false and all groups visible, selecting
     * sets totalOnlyCommercial and detainCommercial to true and leaves both compulsory flags as
     * they were.
     */
    public BindingCommand rlCompanyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (viewModel.isEdit) {
                data.getInsuranceCompany().setRebetSelected(!data.getInsuranceCompany().isRebetSelected());
                // Only groups whose containing layout is VISIBLE are touched, so options whose
                // group is hidden keep their previous values.
                if (singleBusinessLinearVisible.get() == View.VISIBLE) {
                    if (!viewModel.isInit) {
                        if (viewModel.isBusiness) {
                            data.setTotalOnlyCommercial(data.getInsuranceCompany().isRebetSelected());
                        }
                    } else {
                        data.setTotalOnlyCommercial(data.getInsuranceCompany().isRebetSelected());
                    }
                }
                if (singleStrongLinearVisible.get() == View.VISIBLE) {
                    if (!viewModel.isInit) {
                        if (viewModel.isBase) {
                            data.setTotalCompulsory(data.getInsuranceCompany().isRebetSelected());
                        }
                    } else {
                        data.setTotalCompulsory(data.getInsuranceCompany().isRebetSelected());
                    }
                }
                // The combined group holds two options, so each is gated by its own category:
                // commercial by isBusiness and compulsory by isBase.
                if (businessAndStrongLinearVisible.get() == View.VISIBLE) {
                    if (!viewModel.isInit) {
                        if (viewModel.isBusiness) {
                            data.setDetainCommercial(data.getInsuranceCompany().isRebetSelected());
                        }
                        if (viewModel.isBase) {
                            data.setDetainCompulsory(data.getInsuranceCompany().isRebetSelected());
                        }
                    } else {
                        data.setDetainCommercial(data.getInsuranceCompany().isRebetSelected());
                        data.setDetainCompulsory(data.getInsuranceCompany().isRebetSelected());
                    }
                }
                // Every company tap hides the four error texts, whatever the new selection is;
                // they show again only if setProperties runs with an error flag set.
                singleBusinessRedTextVisible.set(View.GONE);
                singleStrongRedTextVisible.set(View.GONE);
                strongAndBusinessRedTextVisible.set(View.GONE);
                businessAndStrongRedTextVisible.set(View.GONE);
                viewModel.adapter.notifyDataSetChanged();
            }

        }
    });

    /**
     * Fills every observable from the bean and the parent's flags. The order matters: the
     * zero-rebate checks run after the edit branch so that they override its backgrounds.
     */
    public void setProperties() {
        logoURL.set(data.getInsuranceCompany().getLogoUrl());
        // Each label is the total rebate, followed by the detain rebate only when the stored
        // supportRebateConfig flag is true. For example, a total of 12.5 and a detain of 2.0 give
        // "12.5(-2.0)". With the flag off they give "12.5". A total of 0.0 shows as "0" and a
        // detain of 0.0 as "(-0)".
        strongAndBusiness.set(new SpannableStringUtils.Builder()
                .append(data.getTotalCompulsoryRebate() == 0.0
                        ? "0" : data.getTotalCompulsoryRebate() + "")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? (data.getDetainCompulsoryRebate() == 0.0
                        ? "(-0)" : "(-" + data.getDetainCompulsoryRebate() + ")") : "")
                .setForegroundColor(Color.parseColor("#ff3b3c"))
                .create());
        businessAndStrong.set(new SpannableStringUtils.Builder()
                .append(data.getTotalCommercialRebate() == 0.0
                        ? "0" : data.getTotalCommercialRebate() + "")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? (data.getDetainCommercialRebate() == 0.0
                        ? "(-0)" : "(-" + data.getDetainCommercialRebate() + ")") : "")
                .setForegroundColor(Color.parseColor("#ff3b3c"))
                .create());
        singleBusiness.set(new SpannableStringUtils.Builder()
                .append(data.getTotalOnlyCommercialRebate() == 0.0
                        ? "0" : data.getTotalOnlyCommercialRebate() + "")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? (data.getDetainOnlyCommercialRebate() == 0.0
                        ? "(-0)" : "(-" + data.getDetainOnlyCommercialRebate() + ")") : "")
                .setForegroundColor(Color.parseColor("#ff3b3c"))
                .create());
        singleStrong.set(new SpannableStringUtils.Builder()
                .append(data.getTotalOnlyCompulsoryRebate() == 0.0
                        ? "0" : data.getTotalOnlyCompulsoryRebate() + "")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? (data.getDetainOnlyCompulsoryRebate() == 0.0
                        ? "(-0)" : "(-" + data.getDetainOnlyCompulsoryRebate() + ")") : "")
                .setForegroundColor(Color.parseColor("#ff3b3c"))
                .create());
        // Edit mode shows selectable state: green or grey backgrounds and check marks taken from
        // the bean flags, the corner label, and error texts from the bean's error flags.
        if (viewModel.isEdit) {
            businessAndStrongBackGround.set(data.isDetainCommercial() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
            businessAndStrongCheckMarkVisible.set(data.isDetainCommercial() ? View.VISIBLE : View.GONE);
            singleBusinessBackGround.set(data.isTotalOnlyCommercial() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
            singleBusinessCheckMarkVisible.set(data.isTotalOnlyCommercial() ? View.VISIBLE : View.GONE);
            strongAndBusinessBackGround.set(data.isDetainCompulsory() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
            strongAndBusinessCheckMarkVisible.set(data.isDetainCompulsory() ? View.VISIBLE : View.GONE);
            singleStrongBackGround.set(data.isTotalCompulsory() ? AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_grey));
            singleStrongCheckMarkVisible.set(data.isTotalCompulsory() ? View.VISIBLE : View.GONE);
            cornerLabelVisible.set(View.VISIBLE);
            // The corner icon reflects the company selection: selected icon when isRebetSelected
            // is true, unselected otherwise.
            cornerLabel.set(AppCompatResources.getDrawable(data.getInsuranceCompany().isRebetSelected() ? viewModel.getApplication() : viewModel.getApplication(), data.getInsuranceCompany().isRebetSelected() ? R.drawable.ic_rebet_selected : R.drawable.ic_rebet_unselected));

            // Each error flag on the bean drives one option's red text. Their text is a fixed
            // prefix followed by the parent's current deductionPoint value.
            singleBusinessRedTextVisible.set(data.isOnlyCommercialError() ? View.VISIBLE : View.GONE);
            singleStrongRedTextVisible.set(data.isOnlyCompulsoryError() ? View.VISIBLE : View.GONE);
            strongAndBusinessRedTextVisible.set(data.isCompulsoryError() ? View.VISIBLE : View.GONE);
            businessAndStrongRedTextVisible.set(data.isCommercialError() ? View.VISIBLE : View.GONE);

            singleBusinessRedText.set("点位<" + viewModel.deductionPoint.get());
            singleStrongRedText.set("点位<" + viewModel.deductionPoint.get());
            strongAndBusinessRedText.set("点位<" + viewModel.deductionPoint.get());
            businessAndStrongRedText.set("点位<" + viewModel.deductionPoint.get());

        } else {
            // Outside edit mode, all four options get the white background, with no check marks,
            // corner label or error texts, whatever the bean's flags hold.
            businessAndStrongBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
            businessAndStrongCheckMarkVisible.set(View.GONE);
            singleBusinessBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
            singleBusinessCheckMarkVisible.set(View.GONE);
            strongAndBusinessBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
            strongAndBusinessCheckMarkVisible.set(View.GONE);
            singleStrongBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
            singleStrongCheckMarkVisible.set(View.GONE);
            cornerLabelVisible.set(View.GONE);

            singleBusinessRedTextVisible.set(View.GONE);
            singleStrongRedTextVisible.set(View.GONE);
            strongAndBusinessRedTextVisible.set(View.GONE);
            businessAndStrongRedTextVisible.set(View.GONE);
        }
        // A zero total rebate forces the white background even in edit mode, overriding green or
        // grey. The check mark set above is not changed here, so it can still show over the white
        // background.
        if (data.getTotalCompulsoryRebate() == 0.0) {
            strongAndBusinessBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
        }
        if (data.getTotalCommercialRebate() == 0.0) {
            businessAndStrongBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
        }
        if (data.getTotalOnlyCommercialRebate() == 0.0) {
            singleBusinessBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
        }
        if (data.getTotalOnlyCompulsoryRebate() == 0.0) {
            singleStrongBackGround.set(AppCompatResources.getDrawable(viewModel.getApplication(), R.drawable.btn_rebet_white));
        }
        // The four option buttons and the two text views become INVISIBLE rather than GONE, so
        // disabled categories keep their space in the layout. Compulsory views follow isBase and
        // commercial views follow isBusiness.
        if (!viewModel.isInit) {
            strongAndBusinessVisible.set(viewModel.isBase ? View.VISIBLE : View.INVISIBLE);
            singleStrongVisible.set(viewModel.isBase ? View.VISIBLE : View.INVISIBLE);
            tv1Visible.set(viewModel.isBase ? View.VISIBLE : View.INVISIBLE);
            businessAndStrongVisible.set(viewModel.isBusiness ? View.VISIBLE : View.INVISIBLE);
            singleBusinessVisible.set(viewModel.isBusiness ? View.VISIBLE : View.INVISIBLE);
            tv2Visible.set(viewModel.isBusiness ? View.VISIBLE : View.INVISIBLE);
        }

        // The group layouts use GONE, which removes them from the layout. These values also gate
        // which options the company-click command updates.
        if (!viewModel.isInit) {
            singleBusinessLinearVisible.set(viewModel.isOnlyBusiness ? View.VISIBLE : View.GONE);
            singleStrongLinearVisible.set(viewModel.isOnlyBase ? View.VISIBLE : View.GONE);
            businessAndStrongLinearVisible.set(viewModel.isAll ? View.VISIBLE : View.GONE);
        }
    }

}
