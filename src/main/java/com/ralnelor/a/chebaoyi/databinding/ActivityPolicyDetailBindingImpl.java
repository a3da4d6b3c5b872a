/*
 * Binds a PolicyDetailViewModel to the policy detail screen. The constructor places 25 views,
 * including an included title binding at slot 14, hands typed references to the abstract parent,
 * and forces a first full bind. Six ObservableInt fields of the view model are watched under local
 * field ids 0–3, 5 and 6, and the title binding under id 4; each change sets one bit in
 * mDirtyFlags, replacing the view model sets bit 7, and invalidateAll sets bit 8. executeBindings
 * snapshots and clears that mask, re-reads only the values whose masks meet it, and pushes them
 * into visibilities, texts and click commands before running the title binding's own pass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public class ActivityPolicyDetailBindingImpl extends ActivityPolicyDetailBinding  {

    /**
     * Describes one include inside the root view (slot 0): the title layout, whose binding lands
     * at slot 14 of the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no bound values are mapped by id to slots 15–24, so mapBindings can
     * place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must equal the count passed to mapBindings in the
        // constructor, or slots 15–24 and the include would not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"title_sobot_white_vm"},
            new int[] {14},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_sobot_white_vm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.tv_compulsory, 16);
        sViewsWithIds.put(R.id.iv_compulsory, 17);
        sViewsWithIds.put(R.id.tv_insure, 18);
        sViewsWithIds.put(R.id.iv_insure, 19);
        sViewsWithIds.put(R.id.tv_policydetail_instype, 20);
        sViewsWithIds.put(R.id.iv_detail, 21);
        sViewsWithIds.put(R.id.tv_policydetail_insauto, 22);
        sViewsWithIds.put(R.id.iv_auto, 23);
        sViewsWithIds.put(R.id.lv_bill, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The row layouts at slots 10, 12, 6 and 8 receive click commands; slots 6 and 8 also take
     * their visibility from the view model.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * mapBindings walks the inflated root and fills a 25-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivityPolicyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPolicyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids used with updateRegistration and onFieldChange (0–6).
        // The casts follow the parent constructor's parameter order, and a slot that holds a
        // different view type would throw ClassCastException here.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[24]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[7]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[11]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[9]
            , (com.ralnelor.a.chebaoyi.view.MyListView) bindings[13]
            , (com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBinding) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on views that receive bound values, removing the markers mapBindings
        // used to find them.
        this.lvCompulsory.setTag(null);
        this.lvDetail.setTag(null);
        this.lvInsure.setTag(null);
        this.lvPolicydetailAuto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Registers the included title binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.policyDetailTitle);
        this.tvArea.setTag(null);
        this.tvPolicydetailAuto.setTag(null);
        this.tvPolicydetailCompany.setTag(null);
        this.tvPolicydetailOwner.setTag(null);
        this.tvPolicydetailPrice.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Replaces the all-ones starting mask with bit 8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 8 (0x100) is in every mask tested in
                // executeBindings, so this one bit makes every branch run; for example 0x100 &
                // 0x181 is nonzero for the lvPolicydetailAuto visibility.
                mDirtyFlags = 0x100L;
        }
        // The title's values are kept in its own binding, so it is invalidated separately.
        policyDetailTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's own mask has any bit set or the included title still has work; only
     * the own check is made under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (policyDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the view model. Any other id is left alone, and false tells the caller it
     * was not handled; an object of the wrong type for id 2 fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 7 (0x80), which every mask in executeBindings includes, so the next pass
     * re-registers all observables and re-reads all values, even when the same instance is set
     * again.
     */
    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included title binding, so both use the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        policyDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings: 0 autoLvObservable, 1
     * compulsoryLvObservable, 2 compulsoryObservable, 3 insDetailLvObservable, 4 the title
     * binding, 5 insureLvObservable, 6 insureObservable. True asks for a rebind, and unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoLvObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCompulsoryLvObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCompulsoryObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelInsDetailLvObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangePolicyDetailTitle((com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBinding) object, fieldId);
            case 5 :
                return onChangeViewModelInsureLvObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelInsureObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bit (0x1); other field ids are ignored. The handlers below repeat
     * this with one bit per local field id, 0x2 through 0x40.
     */
    private boolean onChangeViewModelAutoLvObservable(androidx.databinding.ObservableInt ViewModelAutoLvObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompulsoryLvObservable(androidx.databinding.ObservableInt ViewModelCompulsoryLvObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompulsoryObservable(androidx.databinding.ObservableInt ViewModelCompulsoryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsDetailLvObservable(androidx.databinding.ObservableInt ViewModelInsDetailLvObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is set here, but no mask in executeBindings tests it (0x1ef leaves out bit 4), so a
     * title change alone updates no view in this class; the title's pass runs through
     * executeBindingsOn.
     */
    private boolean onChangePolicyDetailTitle(com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBinding PolicyDetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsureLvObservable(androidx.databinding.ObservableInt ViewModelInsureLvObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsureObservable(androidx.databinding.ObservableInt ViewModelInsureObservable, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask under the lock, so a change that arrives while views are
            // updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0. With a null view model, texts are set to null and
        // visibilities to 0, which is View.VISIBLE.
        java.lang.String viewModelPolicyEntityInsuranceCompanyName = null;
        java.lang.String viewModelFormatLicensePlateNo = null;
        com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInsureDetailOnClickCommand = null;
        com.ralnelor.a.chebaoyi.model.OpenArea viewModelPolicyEntityArea = null;
        java.lang.String viewModelPolicyEntityAreaName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAutoOnClickCommand = null;
        androidx.databinding.ObservableInt viewModelAutoLvObservable = null;
        int viewModelAutoLvObservableGet = 0;
        java.lang.String viewModelPolicyEntityInsuredPersonInsuredName = null;
        java.lang.String viewModelPolicyEntityAmount = null;
        androidx.databinding.ObservableInt viewModelInsureLvObservable = null;
        int viewModelInsureLvObservableGet = 0;
        androidx.databinding.ObservableInt viewModelCompulsoryObservable = null;
        int viewModelCompulsoryObservableGet = 0;
        androidx.databinding.ObservableInt viewModelInsureObservable = null;
        int viewModelInsureObservableGet = 0;
        com.ralnelor.a.chebaoyi.model.InsuranceCompany viewModelPolicyEntityInsuranceCompany = null;
        com.ralnelor.a.chebaoyi.model.Policy.InsuredPerson viewModelPolicyEntityInsuredPerson = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCompulsoryOnClickCommand = null;
        androidx.databinding.ObservableInt viewModelCompulsoryLvObservable = null;
        int viewModelCompulsoryLvObservableGet = 0;
        androidx.databinding.ObservableInt viewModelInsDetailLvObservable = null;
        int viewModelInsDetailLvObservableGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInsureOnClickCommand = null;
        com.ralnelor.a.chebaoyi.model.Policy viewModelPolicyEntity = null;

        // 0x1ef covers bits 0–3 and 5–8; if none of them is set, nothing is read from the view
        // model and only the title pass at the end runs.
        if ((dirtyFlags & 0x1efL) != 0) {


            // Example: autoLvObservable fires and the mask becomes 0x1. 0x1 & 0x181 is nonzero,
            // but 0x1 & 0x180 and every other mask is zero, so only this read and the
            // lvPolicydetailAuto visibility update happen.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLvObservable
                        viewModelAutoLvObservable = viewModel.autoLvObservable;
                    }
                    // Registering the current object, or null when the view model is null, moves
                    // the listener under id 0 onto it, so an ObservableInt that has been replaced
                    // stops driving this binding.
                    updateRegistration(0, viewModelAutoLvObservable);


                    if (viewModelAutoLvObservable != null) {
                        // read viewModel.autoLvObservable.get()
                        viewModelAutoLvObservableGet = viewModelAutoLvObservable.get();
                    }
            }
            // No observable is watched in this branch. The policy entity, the formatted plate
            // number and the commands are read only on a new view model or a full invalidation, so
            // later edits to policyEntity do not show until setViewModel or invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insureDetailOnClickCommand
                        viewModelInsureDetailOnClickCommand = viewModel.insureDetailOnClickCommand;
                        // read viewModel.formatLicensePlateNo()
                        viewModelFormatLicensePlateNo = viewModel.formatLicensePlateNo();
                        // read viewModel.policyEntity
                        viewModelPolicyEntity = viewModel.policyEntity;
                        // read viewModel.autoOnClickCommand
                        viewModelAutoOnClickCommand = viewModel.autoOnClickCommand;
                        // read viewModel.compulsoryOnClickCommand
                        viewModelCompulsoryOnClickCommand = viewModel.compulsoryOnClickCommand;
                        // read viewModel.insureOnClickCommand
                        viewModelInsureOnClickCommand = viewModel.insureOnClickCommand;
                    }


                    // Each nested read is guarded, so a missing policy entity, company, area or
                    // insured person leaves its text null instead of throwing.
                    if (viewModelPolicyEntity != null) {
                        // read viewModel.policyEntity.insuranceCompany
                        viewModelPolicyEntityInsuranceCompany = viewModelPolicyEntity.getInsuranceCompany();
                        // read viewModel.policyEntity.area
                        viewModelPolicyEntityArea = viewModelPolicyEntity.getArea();
                        // read viewModel.policyEntity.amount
                        viewModelPolicyEntityAmount = viewModelPolicyEntity.getAmount();
                        // read viewModel.policyEntity.insuredPerson
                        viewModelPolicyEntityInsuredPerson = viewModelPolicyEntity.getInsuredPerson();
                    }


                    if (viewModelPolicyEntityInsuranceCompany != null) {
                        // read viewModel.policyEntity.insuranceCompany.name
                        viewModelPolicyEntityInsuranceCompanyName = viewModelPolicyEntityInsuranceCompany.getName();
                    }
                    if (viewModelPolicyEntityArea != null) {
                        // read viewModel.policyEntity.area.name
                        viewModelPolicyEntityAreaName = viewModelPolicyEntityArea.getName();
                    }
                    if (viewModelPolicyEntityInsuredPerson != null) {
                        // read viewModel.policyEntity.insuredPerson.insuredName
                        viewModelPolicyEntityInsuredPersonInsuredName = viewModelPolicyEntityInsuredPerson.getInsuredName();
                    }
            }
            // The remaining observables follow the same pattern, each mask being its own bit plus
            // bits 7 and 8, e.g. 0x182 = 0x2 | 0x80 | 0x100.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.compulsoryLvObservable
                        viewModelCompulsoryLvObservable = viewModel.compulsoryLvObservable;
                    }
                    updateRegistration(1, viewModelCompulsoryLvObservable);


                    if (viewModelCompulsoryLvObservable != null) {
                        // read viewModel.compulsoryLvObservable.get()
                        viewModelCompulsoryLvObservableGet = viewModelCompulsoryLvObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.compulsoryObservable
                        viewModelCompulsoryObservable = viewModel.compulsoryObservable;
                    }
                    updateRegistration(2, viewModelCompulsoryObservable);


                    if (viewModelCompulsoryObservable != null) {
                        // read viewModel.compulsoryObservable.get()
                        viewModelCompulsoryObservableGet = viewModelCompulsoryObservable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insDetailLvObservable
                        viewModelInsDetailLvObservable = viewModel.insDetailLvObservable;
                    }
                    updateRegistration(3, viewModelInsDetailLvObservable);


                    if (viewModelInsDetailLvObservable != null) {
                        // read viewModel.insDetailLvObservable.get()
                        viewModelInsDetailLvObservableGet = viewModelInsDetailLvObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insureLvObservable
                        viewModelInsureLvObservable = viewModel.insureLvObservable;
                    }
                    updateRegistration(5, viewModelInsureLvObservable);


                    if (viewModelInsureLvObservable != null) {
                        // read viewModel.insureLvObservable.get()
                        viewModelInsureLvObservableGet = viewModelInsureLvObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insureObservable
                        viewModelInsureObservable = viewModel.insureObservable;
                    }
                    updateRegistration(6, viewModelInsureObservable);


                    if (viewModelInsureObservable != null) {
                        // read viewModel.insureObservable.get()
                        viewModelInsureObservableGet = viewModelInsureObservable.get();
                    }
            }
        }
        // Views are written only after all reads and with the same masks, so each view is touched
        // only when its source bit is set. The observable's int goes straight to setVisibility, so
        // it must hold View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x182L) != 0) {

            this.lvCompulsory.setVisibility(viewModelCompulsoryLvObservableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.lvDetail.setVisibility(viewModelInsDetailLvObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.lvInsure.setVisibility(viewModelInsureLvObservableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.lvPolicydetailAuto.setVisibility(viewModelAutoLvObservableGet);
        }
        // Click commands and the five texts share the 0x180 mask, so they change together, and
        // only on a new view model or a full invalidation.
        if ((dirtyFlags & 0x180L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelInsureDetailOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelAutoOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCompulsoryOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelInsureOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelPolicyEntityAreaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicydetailAuto, viewModelFormatLicensePlateNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicydetailCompany, viewModelPolicyEntityInsuranceCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicydetailOwner, viewModelPolicyEntityInsuredPersonInsuredName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicydetailPrice, viewModelPolicyEntityAmount);
        }
        // mboundView6 and mboundView8 take visibility from their own observables (bits 2 and 6),
        // apart from the click commands set above.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView6.setVisibility(viewModelCompulsoryObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView8.setVisibility(viewModelInsureObservableGet);
        }
        // Runs the included title binding's pending work after this binding's own views are set.
        executeBindingsOn(policyDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.autoLvObservable
        flag 1 (0x2L): viewModel.compulsoryLvObservable
        flag 2 (0x4L): viewModel.compulsoryObservable
        flag 3 (0x8L): viewModel.insDetailLvObservable
        flag 4 (0x10L): policyDetailTitle
        flag 5 (0x20L): viewModel.insureLvObservable
        flag 6 (0x40L): viewModel.insureObservable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
