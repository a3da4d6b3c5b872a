/*
 * Binds one order list row to an OrderListItemViewModel. On each binding pass it copies the view
 * model's order data, click commands, button texts and visibility flags into the row's views, and
 * it copies text typed into the licence field back into the order entity. Every path shares one
 * bit mask, mDirtyFlags: setViewModel, invalidateAll and the observable-change callbacks only set
 * bits and request a rebind. executeBindings later reads and clears the mask and updates only the
 * views whose bits are set. Bits 0x1 to 0x20 track the six observed fields, 0x40 the view model,
 * and 0x80 a full invalidation.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

/**
 * Supplies the view lookup, change tracking and binding logic behind the view fields declared in
 * ItemOrderBinding.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding  {

    /**
     * Null because the row has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 11 and 12 of the bindings array; these views are looked up by id,
     * not by a binding tag, and reach the superclass as bindings[11] and bindings[12].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_detail, 11);
        sViewsWithIds.put(R.id.llayout_myorderdetail_message, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvItemLicenceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEntity.licensePlateNo
            //         is viewModel.orderEntity.setLicensePlateNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvItemLicence);
            // localize variables for thread safety
            // viewModel.orderEntity != null
            boolean viewModelOrderEntityJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel viewModel = mViewModel;
            // The same boolean first holds viewModel != null and is then reused for orderEntity !=
            // null; if either is null, the typed text is dropped without error.
            viewModelOrderEntityJavaLangObjectNull = (viewModel != null);
            if (viewModelOrderEntityJavaLangObjectNull) {


                // viewModel.orderEntity
                com.ralnelor.a.chebaoyi.entity.ListOrderEntity viewModelOrderEntity = viewModel.orderEntity;

                viewModelOrderEntityJavaLangObjectNull = (viewModelOrderEntity) != (null);
                if (viewModelOrderEntityJavaLangObjectNull) {




                    // Writes the edited plate text straight into the entity; this path sets no
                    // dirty bit, so it does not trigger a rebind.
                    viewModelOrderEntity.setLicensePlateNo(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x80
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-entry array (slots 0 to 12). Tagged
        // views go to their indexes, and the two id-only views go to 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, which matches cases 0 to 5 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's tag was only needed so mapBindings could find it; the tags are cleared
        // once the references are stored.
        this.ivCompany.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCompulsoryinsurance.setTag(null);
        this.tvGotoAddresss.setTag(null);
        this.tvGotoDetail.setTag(null);
        this.tvInsurance.setTag(null);
        this.tvItemLicence.setTag(null);
        this.tvItemMyorderDate.setTag(null);
        this.tvItemMyorderPrice.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full pass, which also installs the licence text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the mask. Every mask in executeBindings includes
                // 0x80, so a full invalidation refreshes all views and also reinstalls the text
                // watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a bit until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and it is the same id setViewModel notifies. Any other
        // id returns false, so the caller knows the variable is not used by this layout.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask executeBindings checks except 0x80, so a new view model
            // refreshes all bound values and re-registers all six observables, but it does not
            // reinstall the text watcher.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case maps that slot to
        // one dirty bit, from 0x1 for slot 0 up to 0x20 for slot 5.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBtnRight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBtnTextMiddle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowInsurance((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelBtnTextRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowCompulsoryInsurance((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowAddresss((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBtnRight(androidx.databinding.ObservableInt ViewModelShowBtnRight, int fieldId) {
        // Only BR._all, a whole-value change notification, marks the field dirty. Returning true
        // tells the base class to request a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTextMiddle(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnTextMiddle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInsurance(androidx.databinding.ObservableInt ViewModelShowInsurance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTextRight(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnTextRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCompulsoryInsurance(androidx.databinding.ObservableInt ViewModelShowCompulsoryInsurance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddresss(androidx.databinding.ObservableInt ViewModelShowAddresss, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A change that arrives while the
            // views are being updated sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderEntityInsuranceCompanyLogoUrl = null;
        int viewModelShowBtnRightGet = 0;
        androidx.databinding.ObservableInt viewModelShowBtnRight = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnAddressOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnTextMiddle = null;
        com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnTextMiddleGet = null;
        int viewModelShowInsuranceGet = 0;
        java.lang.String viewModelOrderEntityPaidAmount = null;
        androidx.databinding.ObservableInt viewModelShowInsurance = null;
        com.ralnelor.a.chebaoyi.entity.ListOrderEntity viewModelOrderEntity = null;
        java.lang.String viewModelOrderEntityLicensePlateNo = null;
        com.ralnelor.a.chebaoyi.model.InsuranceCompany viewModelOrderEntityInsuranceCompany = null;
        java.lang.String viewModelBtnTextRightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnTextRight = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnRightOnClickCommand = null;
        int viewModelShowCompulsoryInsuranceGet = 0;
        int res = 0;
        androidx.databinding.ObservableInt viewModelShowCompulsoryInsurance = null;
        int viewModelShowAddresssGet = 0;
        androidx.databinding.ObservableInt viewModelShowAddresss = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDetailOnClickCommand = null;
        java.lang.String viewModelOrderEntityCreateTime = null;

        // 0xff covers all eight bits, so an empty mask skips every read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 means the view model was replaced or everything was invalidated. The order
            // entity fields, res and the commands are plain fields, not observables, so they are
            // re-read only in that case.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnAddressOnClickCommand
                        viewModelBtnAddressOnClickCommand = viewModel.btnAddressOnClickCommand;
                        // read viewModel.btnRightOnClickCommand
                        viewModelBtnRightOnClickCommand = viewModel.btnRightOnClickCommand;
                        // read viewModel.res
                        res = viewModel.res;
                        // read viewModel.orderEntity
                        viewModelOrderEntity = viewModel.orderEntity;
                        // read viewModel.detailOnClickCommand
                        viewModelDetailOnClickCommand = viewModel.detailOnClickCommand;
                    }


                    // A null order entity leaves the licence, company, amount and time as null,
                    // and the null company then gives a null logo URL.
                    if (viewModelOrderEntity != null) {
                        // read viewModel.orderEntity.licensePlateNo
                        viewModelOrderEntityLicensePlateNo = viewModelOrderEntity.getLicensePlateNo();
                        // read viewModel.orderEntity.insuranceCompany
                        viewModelOrderEntityInsuranceCompany = viewModelOrderEntity.getInsuranceCompany();
                        // read viewModel.orderEntity.paidAmount
                        viewModelOrderEntityPaidAmount = viewModelOrderEntity.getPaidAmount();
                        // read viewModel.orderEntity.createTime
                        viewModelOrderEntityCreateTime = viewModelOrderEntity.getCreateTime();
                    }


                    // read viewModel.orderEntity.insuranceCompany.logoUrl
                    viewModelOrderEntityInsuranceCompanyLogoUrl = viewModelOrderEntityInsuranceCompany != null ? viewModelOrderEntityInsuranceCompany.getLogoUrl() : null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showBtnRight
                        viewModelShowBtnRight = viewModel.showBtnRight;
                    }
                    // Registers a listener in slot 0 on the current observable and drops the
                    // previous one. Passing null only unregisters, so after a view model swap the
                    // old observable no longer triggers rebinds.
                    updateRegistration(0, viewModelShowBtnRight);


                    // If the observable is missing, the visibility stays 0, which equals
                    // View.VISIBLE.
                    if (viewModelShowBtnRight != null) {
                        // read viewModel.showBtnRight.get()
                        viewModelShowBtnRightGet = viewModelShowBtnRight.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.btnTextMiddle
                        viewModelBtnTextMiddle = viewModel.btnTextMiddle;
                    }
                    updateRegistration(1, viewModelBtnTextMiddle);


                    if (viewModelBtnTextMiddle != null) {
                        // read viewModel.btnTextMiddle.get()
                        viewModelBtnTextMiddleGet = viewModelBtnTextMiddle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showInsurance
                        viewModelShowInsurance = viewModel.showInsurance;
                    }
                    updateRegistration(2, viewModelShowInsurance);


                    if (viewModelShowInsurance != null) {
                        // read viewModel.showInsurance.get()
                        viewModelShowInsuranceGet = viewModelShowInsurance.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.btnTextRight
                        viewModelBtnTextRight = viewModel.btnTextRight;
                    }
                    updateRegistration(3, viewModelBtnTextRight);


                    if (viewModelBtnTextRight != null) {
                        // read viewModel.btnTextRight.get()
                        viewModelBtnTextRightGet = viewModelBtnTextRight.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showCompulsoryInsurance
                        viewModelShowCompulsoryInsurance = viewModel.showCompulsoryInsurance;
                    }
                    updateRegistration(4, viewModelShowCompulsoryInsurance);


                    if (viewModelShowCompulsoryInsurance != null) {
                        // read viewModel.showCompulsoryInsurance.get()
                        viewModelShowCompulsoryInsuranceGet = viewModelShowCompulsoryInsurance.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showAddresss
                        viewModelShowAddresss = viewModel.showAddresss;
                    }
                    updateRegistration(5, viewModelShowAddresss);


                    if (viewModelShowAddresss != null) {
                        // read viewModel.showAddresss.get()
                        viewModelShowAddresssGet = viewModelShowAddresss.get();
                    }
            }
        }
        // Worked case: after showInsurance changes, the mask is 0x4. 0x4 & 0xc0 is 0, so this
        // block is skipped, and only the 0xc4 block below updates tvInsurance's visibility.
        if ((dirtyFlags & 0xc0L) != 0) {

            // The logo is loaded from the URL, and ivStatus shows the drawable resource held in
            // the view model's res.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCompany, viewModelOrderEntityInsuranceCompanyLogoUrl, 0);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.setImageRes(this.ivStatus, res);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDetailOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGotoAddresss, viewModelBtnAddressOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGotoDetail, viewModelBtnRightOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLicence, viewModelOrderEntityLicensePlateNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMyorderDate, viewModelOrderEntityCreateTime);
            // Builds the price label from three parts: the order_total string, then paidAmount,
            // then the yuan string. For example, an amount of "120" lands between the two resource
            // texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMyorderPrice, tvItemMyorderPrice.getResources().getString(R.string.order_total) + viewModelOrderEntityPaidAmount + tvItemMyorderPrice.getResources().getString(R.string.yuan));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the view model must store
            // VISIBLE, INVISIBLE or GONE.
            this.tvCompulsoryinsurance.setVisibility(viewModelShowCompulsoryInsuranceGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvGotoAddresss takes its text from btnTextMiddle and its click handler from
            // btnAddressOnClickCommand.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGotoAddresss, viewModelBtnTextMiddleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Its visibility comes from showAddresss, tracked in slot 5 under bit 0x20.
            this.tvGotoAddresss.setVisibility(viewModelShowAddresssGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // tvGotoDetail takes its text from btnTextRight (bit 0x8) and its visibility from
            // showBtnRight (bit 0x1).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGotoDetail, viewModelBtnTextRightGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvGotoDetail.setVisibility(viewModelShowBtnRightGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvInsurance.setVisibility(viewModelShowInsuranceGet);
        }
        // The watcher is installed only on a full invalidation, from the constructor or
        // invalidateAll; edits to tvItemLicence then reach the inverse listener, which writes them
        // to the order entity.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemLicence, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemLicenceandroidTextAttrChanged);
        }
    }
}
