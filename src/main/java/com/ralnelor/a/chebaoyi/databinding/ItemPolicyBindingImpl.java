/*
 * Keeps one policy list row in step with its PolicyListItemViewModel. The constructor finds the
 * ten views once. After that, every change is stored as a bit in mDirtyFlags and applied later in
 * executeBindings. setViewModel, invalidateAll and the seven observable handlers only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-reads only the
 * view-model values whose masks match, re-registers listeners on the observables it read, and then
 * writes text, colors, visibility and the click command to the views. Bit 7 (view model replaced)
 * and bit 8 (invalidate all) are in every mask, so either one refreshes the whole row.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemPolicyBindingImpl extends ItemPolicyBinding {

    /**
     * Both stay null because the layout has no included layouts and no extra views looked up by
     * id, so mapBindings works only from the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped; the private constructor casts indices 0 to 9 into the view fields
        // in the order the super constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange and in the
        // updateRegistration calls of executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The tags were needed only so mapBindings could find these views; they are cleared once
        // the references are held.
        this.llPolice.setTag(null);
        this.rl1.setTag(null);
        this.rl2.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCar.setTag(null);
        this.tvCompany.setTag(null);
        this.tvCompulsory.setTag(null);
        this.tvDate.setTag(null);
        this.tvInsurance.setTag(null);
        this.tvOwer.setTag(null);
        setRootTag(root);
        // Sets bit 8, so the first binding pass runs every section even before a view model
        // arrives; with no view model, texts become null and visibilities and colors become 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits without loss, because 0x100
                // is inside every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only at the start of executeBindings, so this stays true from the
            // first recorded change until the next binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this row accepts; any other id returns false so the caller can
        // tell the value was not applied.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is in every mask, so a new view model re-reads every value and moves all seven
            // listeners onto the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; slot n sets bit n, for
        // example slot 3 (tvInsurance) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvCompulsoryColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTvCompulsory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTvInsuranceColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTvInsurance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTvLicensePlateNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCompulsoryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelInsuranceVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTvCompulsoryColor(androidx.databinding.ObservableInt ViewModelTvCompulsoryColor, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is what ObservableInt and
        // ObservableField report on set; other ids are ignored, and returning false asks for no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvCompulsory(androidx.databinding.ObservableField<java.lang.String> ViewModelTvCompulsory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvInsuranceColor(androidx.databinding.ObservableInt ViewModelTvInsuranceColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvInsurance(androidx.databinding.ObservableField<java.lang.String> ViewModelTvInsurance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvLicensePlateNo(androidx.databinding.ObservableField<java.lang.String> ViewModelTvLicensePlateNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompulsoryVisibility(androidx.databinding.ObservableInt ViewModelCompulsoryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsuranceVisibility(androidx.databinding.ObservableInt ViewModelInsuranceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the same lock the setters use, so a change that
        // arrives while views are being written sets fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTvCompulsoryColorGet = 0;
        com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTvCompulsoryColor = null;
        com.ralnelor.a.chebaoyi.model.Policy viewModelMPolicy = null;
        java.lang.String viewModelTvAmountAndroidStringYuanEn = null;
        androidx.databinding.ObservableInt viewModelTvInsuranceColor = null;
        java.lang.String viewModelTvInsuranceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvLicensePlateNo = null;
        com.ralnelor.a.chebaoyi.model.InsuranceCompany viewModelMPolicyInsuranceCompany = null;
        androidx.databinding.ObservableInt viewModelCompulsoryVisibility = null;
        int viewModelCompulsoryVisibilityGet = 0;
        java.lang.String viewModelMPolicyInsuranceCompanyNameGet = null;
        java.lang.String viewModelMPolicyStatusGet = null;
        com.ralnelor.a.chebaoyi.model.Policy.InsuredPerson viewModelMPolicyInsuredPerson = null;
        int viewModelTvInsuranceColorGet1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvInsurance = null;
        java.lang.String viewModelTvCompulsoryGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemOnClickCommand = null;
        java.lang.String viewModelTvLicensePlateNoGet = null;
        java.lang.String viewModelMPolicyInsuredPersonInsuredNameGet = null;
        int viewModelInsuranceVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvCompulsory = null;
        java.lang.String viewModelMPolicyAmountGet = null;
        androidx.databinding.ObservableInt viewModelInsuranceVisibility1 = null;

        // 0x1ff covers all nine bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 plus bits 7 and 8. A change to tvCompulsoryColor alone (0x1) matches
            // here, but a change to tvCompulsory alone (0x2 & 0x181 = 0) does not, so the color is
            // not re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvCompulsoryColor
                        viewModelTvCompulsoryColor = viewModel.tvCompulsoryColor;
                    }
                    // Attaches the change listener for slot 0 to the field just read, so later set
                    // calls on it arrive in onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelTvCompulsoryColor);


                    // If the view model or the field is null, the color stays 0, which
                    // setTextColor applies as fully transparent.
                    if (viewModelTvCompulsoryColor != null) {
                        // read viewModel.tvCompulsoryColor.get()
                        viewModelTvCompulsoryColorGet = viewModelTvCompulsoryColor.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvCompulsory
                        viewModelTvCompulsory = viewModel.tvCompulsory;
                    }
                    updateRegistration(1, viewModelTvCompulsory);


                    if (viewModelTvCompulsory != null) {
                        // read viewModel.tvCompulsory.get()
                        viewModelTvCompulsoryGet = viewModelTvCompulsory.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvInsuranceColor
                        viewModelTvInsuranceColor = viewModel.tvInsuranceColor;
                    }
                    updateRegistration(2, viewModelTvInsuranceColor);


                    // As with the compulsory color, a missing view model or field leaves this at
                    // 0, which is transparent.
                    if (viewModelTvInsuranceColor != null) {
                        // read viewModel.tvInsuranceColor.get()
                        viewModelTvInsuranceColorGet1 = viewModelTvInsuranceColor.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvInsurance
                        viewModelTvInsurance = viewModel.tvInsurance;
                    }
                    updateRegistration(3, viewModelTvInsurance);


                    if (viewModelTvInsurance != null) {
                        // read viewModel.tvInsurance.get()
                        viewModelTvInsuranceGet = viewModelTvInsurance.get();
                    }
            }
            // 0x180 holds no field bit because mPolicy and itemOnClickCommand are plain fields
            // with no listener, so changes to them show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                        // read viewModel.mPolicy
                        viewModelMPolicy = viewModel.mPolicy;
                    }


                    // With no policy, every value below stays null, and string concatenation then
                    // makes the amount text the yuan_en string followed by "null".
                    if (viewModelMPolicy != null) {
                        // read viewModel.mPolicy.getAmount()
                        viewModelMPolicyAmountGet = viewModelMPolicy.getAmount();
                        // read viewModel.mPolicy.getStatus()
                        viewModelMPolicyStatusGet = viewModelMPolicy.getStatus();
                        // read viewModel.mPolicy.getInsuranceCompany()
                        viewModelMPolicyInsuranceCompany = viewModelMPolicy.getInsuranceCompany();
                        // read viewModel.mPolicy.getInsuredPerson()
                        viewModelMPolicyInsuredPerson = viewModelMPolicy.getInsuredPerson();
                    }


                    // read @string/yuan_en
                viewModelTvAmountAndroidStringYuanEn = tvAmount.getResources().getString(R.string.yuan_en)
                    // read @string/yuan_en + viewModel.mPolicy.getAmount()
                    + viewModelMPolicyAmountGet;


                    // A policy without an insurance company leaves the company text null.
                    if (viewModelMPolicyInsuranceCompany != null) {
                        // read viewModel.mPolicy.getInsuranceCompany().getName()
                        viewModelMPolicyInsuranceCompanyNameGet = viewModelMPolicyInsuranceCompany.getName();
                    }


                    // Likewise, a policy without an insured person leaves the owner text null.
                    if (viewModelMPolicyInsuredPerson != null) {
                        // read viewModel.mPolicy.getInsuredPerson().getInsuredName()
                        viewModelMPolicyInsuredPersonInsuredNameGet = viewModelMPolicyInsuredPerson.getInsuredName();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvLicensePlateNo
                        viewModelTvLicensePlateNo = viewModel.tvLicensePlateNo;
                    }
                    updateRegistration(4, viewModelTvLicensePlateNo);


                    if (viewModelTvLicensePlateNo != null) {
                        // read viewModel.tvLicensePlateNo.get()
                        viewModelTvLicensePlateNoGet = viewModelTvLicensePlateNo.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    // A missing view model or field leaves visibility at 0, which is View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.compulsoryVisibility
                        viewModelCompulsoryVisibility = viewModel.compulsoryVisibility;
                    }
                    updateRegistration(5, viewModelCompulsoryVisibility);


                    if (viewModelCompulsoryVisibility != null) {
                        // read viewModel.compulsoryVisibility.get()
                        viewModelCompulsoryVisibilityGet = viewModelCompulsoryVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                    // A missing view model or field leaves visibility at 0, so the second row
                    // stays visible.
                    if (viewModel != null) {
                        // read viewModel.insuranceVisibility
                        viewModelInsuranceVisibility1 = viewModel.insuranceVisibility;
                    }
                    updateRegistration(6, viewModelInsuranceVisibility1);


                    if (viewModelInsuranceVisibility1 != null) {
                        // read viewModel.insuranceVisibility.get()
                        viewModelInsuranceVisibilityGet = viewModelInsuranceVisibility1.get();
                    }
            }
        }
        // These five writes share the 0x180 mask with the policy reads above. tvDate receives the
        // policy status and tvOwer the insured person's name.
        if ((dirtyFlags & 0x180L) != 0) {

            // The whole row, llPolice, carries the item click command; a null command is passed
            // through unchanged.
            ViewAdapter.onClickCommand(this.llPolice, viewModelItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelTvAmountAndroidStringYuanEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, viewModelMPolicyInsuranceCompanyNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelMPolicyStatusGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwer, viewModelMPolicyInsuredPersonInsuredNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it must be one of the
            // View visibility constants.
            this.rl1.setVisibility(viewModelCompulsoryVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.rl2.setVisibility(viewModelInsuranceVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCar, viewModelTvLicensePlateNoGet);
        }
        // Text and color of tvCompulsory use separate masks, so a color-only change (0x1) leaves
        // the text alone and a text-only change (0x2) leaves the color alone.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompulsory, viewModelTvCompulsoryGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.tvCompulsory.setTextColor(viewModelTvCompulsoryColorGet);
        }
        // Same split as for tvCompulsory: bit 3 drives this text and bit 2 the color below.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsurance, viewModelTvInsuranceGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvInsurance.setTextColor(viewModelTvInsuranceColorGet1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tvCompulsoryColor
        flag 1 (0x2L): viewModel.tvCompulsory
        flag 2 (0x4L): viewModel.tvInsuranceColor
        flag 3 (0x8L): viewModel.tvInsurance
        flag 4 (0x10L): viewModel.tvLicensePlateNo
        flag 5 (0x20L): viewModel.compulsoryVisibility
        flag 6 (0x40L): viewModel.insuranceVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
