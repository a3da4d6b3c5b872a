/*
 * Binds a customer detail screen's views to a customer entity and a detail view model, in both
 * directions for text. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * values whose bits are set, re-registers listeners on the view model's observables, and pushes
 * the results into the views. In the other direction, text watchers installed on the first full
 * pass call inverse listeners that copy edited text into the entity or into view model fields. The
 * constructor must end with invalidateAll so that this first pass sets up every binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adds to the superclass the root layout and two text views it keeps privately, one inverse
 * listener per two-way text view, and a bit set of pending changes. Every setter and observable
 * callback only marks bits; executeBindings is the one place that writes to views.
 */
public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and the 27-slot array holds
     * only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots 18 to 26 in the bindings array; the remaining slots 0 to 17
        // hold the root and the bound views cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_customer_detail, 18);
        sViewsWithIds.put(R.id.img_titlecommon_back, 19);
        sViewsWithIds.put(R.id.tv_titlecommon, 20);
        sViewsWithIds.put(R.id.ll_all, 21);
        sViewsWithIds.put(R.id.tl_name, 22);
        sViewsWithIds.put(R.id.tl_phone, 23);
        sViewsWithIds.put(R.id.tl_code, 24);
        sViewsWithIds.put(R.id.iv1, 25);
        sViewsWithIds.put(R.id.iv2, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Filled from slot 7 and kept here because both executeBindings and the expiration date
     * inverse listener read this view.
     */
    @NonNull
    private final android.widget.TextView tvExpirationDate;
    /**
     * Filled from slot 9; it is written from entity.compulsoryInsuranceCompany and watched for
     * text edits.
     */
    @NonNull
    private final android.widget.TextView tvCompulsoryCompany;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etCode once the watcher from the 0x200 pass is installed. It
        // reads mEntity when it fires, so it stays valid after setEntity swaps the entity, and it
        // does nothing while no entity is set.
        @Override
        public void onChange() {
            // Inverse of entity.code
            //         is entity.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity entity = mEntity;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {



                // The setter changes the entity but marks no dirty bit, because the entity is
                // never registered as an observable here, so no rebind follows the edit.
                entity.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Uses the same pattern as etCode: the typed name goes to entity.setName only when an entity
     * is set, and with mEntity null the edit stays only in the view.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.name
            //         is entity.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity entity = mEntity;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {



                entity.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The view is etPhone but the property is mobile. A rename must touch both this listener and
     * the 0x280 block that fills etPhone from getMobile.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.mobile
            //         is entity.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // entity
            com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity entity = mEntity;
            // entity != null
            boolean entityJavaLangObjectNull = false;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {



                entity.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes into the view model's expirationDate observable rather than into the entity. The set
     * fires onChangeViewModelExpirationDate, which marks 0x10 and schedules a rebind that feeds
     * the same string back to tvExpirationDate.
     */
    private InverseBindingListener tvExpirationDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expirationDate
            //         is viewModel.expirationDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvExpirationDate);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.expirationDate != null
            boolean viewModelExpirationDateJavaLangObjectNull = false;
            // viewModel.expirationDate
            androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;

            // Both the view model and its expirationDate field are checked, since either may be
            // null; if either is null, the text change is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpirationDate = viewModel.expirationDate;

                viewModelExpirationDateJavaLangObjectNull = (viewModelExpirationDate) != (null);
                if (viewModelExpirationDateJavaLangObjectNull) {
                    // Storing the value just read from the view makes the 0x310 block write it
                    // back. TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which keeps this round trip from looping.
                    viewModelExpirationDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Edits to tvCompulsoryCompany go to entity.setCompulsoryInsuranceCompany, while the 0x280
     * block fills the same view from getCompulsoryInsuranceCompany, so the two must stay in step.
     */
    private InverseBindingListener tvCompulsoryCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.compulsoryInsuranceCompany
            //         is entity.setCompulsoryInsuranceCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCompulsoryCompany);
            // localize variables for thread safety
            // entity
            com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity entity = mEntity;
            // entity != null
            boolean entityJavaLangObjectNull = false;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {



                entity.setCompulsoryInsuranceCompany(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way link for tvAction: its text goes into viewModel.btnName, which is observable slot 1.
     * The write therefore marks 0x2, and the 0x302 block re-reads btnName for the same view.
     */
    private InverseBindingListener tvActionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.btnName
            //         is viewModel.btnName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAction);
            // localize variables for thread safety
            // viewModel.btnName
            androidx.databinding.ObservableField<java.lang.String> viewModelBtnName = null;
            // viewModel.btnName != null
            boolean viewModelBtnNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBtnName = viewModel.btnName;

                viewModelBtnNameJavaLangObjectNull = (viewModelBtnName) != (null);
                if (viewModelBtnNameJavaLangObjectNull) {
                    // With a null view model or a null btnName field, the typed text is dropped.
                    viewModelBtnName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Edits to tvInsuranceCompany go to entity.setInsuranceCompany; since nothing on the entity is
     * observed, no rebind follows.
     */
    private InverseBindingListener tvInsuranceCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.insuranceCompany
            //         is entity.setInsuranceCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInsuranceCompany);
            // localize variables for thread safety
            // entity
            com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity entity = mEntity;
            // entity != null
            boolean entityJavaLangObjectNull = false;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {



                entity.setInsuranceCompany(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Collects the layout's views under root into a 27-slot array (indices 0 to 17 plus the 9
     * id-mapped views at 18 to 26) and hands it to the private constructor.
     */
    public ActivityCustomerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange
        // and the ids passed to updateRegistration. Each cast slot must hold a view of that type
        // in the layout, or the cast throws ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags on the bound views once they are mapped; setRootTag below then stores
        // this binding on root so it can be looked up from that view.
        this.etCode.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.imgMore.setTag(null);
        this.llHistory.setTag(null);
        // Slot 0 is the root; it and slots 7 and 9 go into this class's own fields rather than to
        // the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvExpirationDate = (android.widget.TextView) bindings[7];
        this.tvExpirationDate.setTag(null);
        this.tvCompulsoryCompany = (android.widget.TextView) bindings[9];
        this.tvCompulsoryCompany.setTag(null);
        this.rlBaseCompany.setTag(null);
        this.rlBaseDate.setTag(null);
        this.rlBusinessCompany.setTag(null);
        this.rlBusinessDate.setTag(null);
        this.rvHistory.setTag(null);
        this.tvAction.setTag(null);
        this.tvCompulsoryDate.setTag(null);
        this.tvFinish.setTag(null);
        this.tvInsuranceCompany.setTag(null);
        this.tvInsuranceDate.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but invalidateAll replaces it with 0x200 and
        // requests the first pass. That pass is the only one that installs the text watchers and
        // the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is part of every mask tested in executeBindings
                // (0x37f, 0x300 through 0x340, 0x280 and 0x200), so this one bit makes every block
                // run and any older bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules a binding pass rather than writing views at once, so several invalidations
        // before the pass cost a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since there are no included layouts whose pending
        // bindings would need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its variable id: 1 goes to setEntity and 2 to setViewModel. Any other id
     * returns false, telling the caller this layout has no such variable; a value of the wrong
     * type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: entity, 2: viewModel
        if (1 == variableId) {
            setEntity((com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity Entity) {
        // The reference is stored before the bit is marked, and executeBindings reads mEntity when
        // it runs, so only the last entity set before the pass is shown. A null entity gives null
        // text in all seven entity-backed views.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 1, the entity, changed before the rebind
        // is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x100 hits every view model mask (0x37f and 0x300 through 0x340). A new view
            // model therefore re-reads all its fields and re-registers all seven slots, dropping
            // the listeners on the old model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration fires. localFieldId is the
     * slot it was registered under, and the result tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinishVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBtnName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEditObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHistoryVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelExpirationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelMoreVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelFinishVisibleObservable(androidx.databinding.ObservableInt ViewModelFinishVisibleObservable, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks a bit; other property ids return
        // false and cause no rebind. Each method below follows the same rule with its own bit,
        // from 0x1 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, is read by the 0x302 block for tvAction's text.
     */
    private boolean onChangeViewModelBtnName(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, makes the 0x304 block switch editing of the three inputs and four rows on
     * or off.
     */
    private boolean onChangeViewModelEditObservable(androidx.databinding.ObservableBoolean ViewModelEditObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, drives the visibility of llHistory.
     */
    private boolean onChangeViewModelHistoryVisibleObservable(androidx.databinding.ObservableInt ViewModelHistoryVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, drives tvExpirationDate's text, including the echo from that view's own
     * inverse listener.
     */
    private boolean onChangeViewModelExpirationDate(androidx.databinding.ObservableField<java.lang.String> ViewModelExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, makes the 0x320 block pass the list, item binding and adapter to rvHistory
     * again.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, drives the visibility of imgMore.
     */
    private boolean onChangeViewModelMoreVisibleObservable(androidx.databinding.ObservableInt ViewModelMoreVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads values and refreshes listener registrations for
     * whichever bits are set; then it pushes those values into views, with each write guarded by
     * the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or entity is null: null strings, false for
        // editing and 0 for visibility. Since 0 is View.VISIBLE, imgMore, llHistory and tvFinish
        // show when there is no view model.
        java.lang.String entityInsuranceCompany = null;
        java.lang.String entityCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnName = null;
        java.lang.String entityCompulsoryInsuranceExpireDate = null;
        java.lang.String viewModelBtnNameGet = null;
        int viewModelMoreVisibleObservable = 0;
        java.lang.String entityMobile = null;
        // Reads each variable once, so the whole pass uses one entity and one view model even if a
        // setter runs meanwhile.
        com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity entity = mEntity;
        BindingCommand viewModelOnMoreChangeCommand = null;
        com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailViewModel viewModel = mViewModel;
        java.lang.String entityCompulsoryInsuranceCompany = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel> viewModelItemBinding = null;
        boolean viewModelEditObservableGet = false;
        java.lang.String entityName = null;
        java.lang.String entityInsuranceExpireDate = null;
        int viewModelFinishVisibleObservable = 0;
        BindingCommand viewModelOnFinishChangeCommand = null;
        androidx.databinding.ObservableInt viewModelFinishVisibleObservable1 = null;
        int viewModelHistoryVisibleObservable = 0;
        androidx.databinding.ObservableInt viewModelHistoryVisibleObservable1 = null;
        BindingRecyclerViewAdapter<com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel> viewModelAdapter = null;
        java.lang.String viewModelExpirationDateGet = null;
        androidx.databinding.ObservableBoolean viewModelEditObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel> viewModelObservableList = null;
        androidx.databinding.ObservableInt viewModelMoreVisibleObservable1 = null;

        // 0x37f covers every view model bit: the seven slot bits 0x1 to 0x40, the view model bit
        // 0x100 and the full-pass bit 0x200. It leaves out 0x80, so a new entity alone skips these
        // reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Commands are not observable, so they are re-read only for a new view model or a full
            // pass.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onMoreChangeCommand
                        viewModelOnMoreChangeCommand = (viewModel.onMoreChangeCommand);
                        // read viewModel::onFinishChangeCommand
                        viewModelOnFinishChangeCommand = (viewModel.onFinishChangeCommand);
                    }
            }
            // Example: with dirtyFlags 0x1, 0x1 & 0x301 is non-zero, so only
            // finishVisibleObservable is re-read here and only the tvFinish block writes.
            if ((dirtyFlags & 0x301L) != 0) {



                    // read viewModel.finishVisibleObservable
                    if (viewModel != null) {
                        viewModelFinishVisibleObservable1 = viewModel.finishVisibleObservable;
                    }
                    // Registers slot 0 on the current field even when that field is null. A null
                    // unregisters the slot, so an old view model's field stops causing rebinds.
                    updateRegistration(0, viewModelFinishVisibleObservable1);


                    if (viewModelFinishVisibleObservable1 != null) {
                        // read viewModel.finishVisibleObservable.get()
                        viewModelFinishVisibleObservable = viewModelFinishVisibleObservable1.get();
                    }
            }
            // btnName uses slot 1; with a null view model or field, tvAction gets null text.
            if ((dirtyFlags & 0x302L) != 0) {



                    // read viewModel.btnName
                    if (viewModel != null) {
                        viewModelBtnName = viewModel.btnName;
                    }
                    updateRegistration(1, viewModelBtnName);


                    if (viewModelBtnName != null) {
                        // read viewModel.btnName.get()
                        viewModelBtnNameGet = viewModelBtnName.get();
                    }
            }
            // editObservable uses slot 2. The enabled state defaults to false, so without a view
            // model all inputs and rows are disabled.
            if ((dirtyFlags & 0x304L) != 0) {



                    // read viewModel.editObservable
                    if (viewModel != null) {
                        viewModelEditObservable = viewModel.editObservable;
                    }
                    updateRegistration(2, viewModelEditObservable);


                    if (viewModelEditObservable != null) {
                        // read viewModel.editObservable.get()
                        viewModelEditObservableGet = viewModelEditObservable.get();
                    }
            }
            // historyVisibleObservable uses slot 3. Its int goes straight to setVisibility, so it
            // must hold View.VISIBLE, INVISIBLE or GONE.
            if ((dirtyFlags & 0x308L) != 0) {



                    // read viewModel.historyVisibleObservable
                    if (viewModel != null) {
                        viewModelHistoryVisibleObservable1 = viewModel.historyVisibleObservable;
                    }
                    updateRegistration(3, viewModelHistoryVisibleObservable1);


                    if (viewModelHistoryVisibleObservable1 != null) {
                        // read viewModel.historyVisibleObservable.get()
                        viewModelHistoryVisibleObservable = viewModelHistoryVisibleObservable1.get();
                    }
            }
            // expirationDate uses slot 4, and its value is written to tvExpirationDate further
            // down.
            if ((dirtyFlags & 0x310L) != 0) {



                    // read viewModel.expirationDate
                    if (viewModel != null) {
                        viewModelExpirationDate = viewModel.expirationDate;
                    }
                    updateRegistration(4, viewModelExpirationDate);


                    if (viewModelExpirationDate != null) {
                        // read viewModel.expirationDate.get()
                        viewModelExpirationDateGet = viewModelExpirationDate.get();
                    }
            }
            // itemBinding, adapter and the list are read together because setAdapter takes all
            // three; only the list is observable, registered in slot 5.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    updateRegistration(5, viewModelObservableList);
            }
            // moreVisibleObservable uses slot 6, and its value is written to imgMore's visibility.
            if ((dirtyFlags & 0x340L) != 0) {



                    // read viewModel.moreVisibleObservable
                    if (viewModel != null) {
                        viewModelMoreVisibleObservable1 = viewModel.moreVisibleObservable;
                    }
                    updateRegistration(6, viewModelMoreVisibleObservable1);


                    if (viewModelMoreVisibleObservable1 != null) {
                        // read viewModel.moreVisibleObservable.get()
                        viewModelMoreVisibleObservable = viewModelMoreVisibleObservable1.get();
                    }
            }
        }
        // Entity getters are read only on 0x80 or a full pass, so changes made through the
        // entity's setters elsewhere appear only after setEntity or invalidateAll.
        if ((dirtyFlags & 0x280L) != 0) {

                if (entity != null) {
                    // read entity.insuranceCompany
                    entityInsuranceCompany = entity.getInsuranceCompany();
                    // read entity.code
                    entityCode = entity.getCode();
                    // read entity.compulsoryInsuranceExpireDate
                    entityCompulsoryInsuranceExpireDate = entity.getCompulsoryInsuranceExpireDate();
                    // read entity.mobile
                    entityMobile = entity.getMobile();
                    // read entity.compulsoryInsuranceCompany
                    entityCompulsoryInsuranceCompany = entity.getCompulsoryInsuranceCompany();
                    // read entity.insuranceExpireDate
                    entityInsuranceExpireDate = entity.getInsuranceExpireDate();
                    // read entity.name
                    entityName = entity.getName();
                }
        }
        // Editing state: the three text inputs go through CcViewAdapter.enableCommand, while the
        // four rows use plain setEnabled with the same flag.
        if ((dirtyFlags & 0x304L) != 0) {

            com.ralnelor.a.chebaoyi.base.CcViewAdapter.enableCommand(this.etCode, viewModelEditObservableGet);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.enableCommand(this.etName, viewModelEditObservableGet);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.enableCommand(this.etPhone, viewModelEditObservableGet);
            this.rlBaseCompany.setEnabled(viewModelEditObservableGet);
            this.rlBaseDate.setEnabled(viewModelEditObservableGet);
            this.rlBusinessCompany.setEnabled(viewModelEditObservableGet);
            this.rlBusinessDate.setEnabled(viewModelEditObservableGet);
        }
        // Writes seven entity values to seven views: etPhone shows getMobile, and the two date
        // views show the two expire dates.
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, entityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, entityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, entityMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompulsoryCompany, entityCompulsoryInsuranceCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompulsoryDate, entityCompulsoryInsuranceExpireDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuranceCompany, entityInsuranceCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuranceDate, entityInsuranceExpireDate);
        }
        // Bit 0x200 alone: these setups run on invalidateAll, not on variable changes, since the
        // inverse listeners read mEntity and mViewModel only when they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the inverse listener is passed; the before, on and after callbacks are null, so
            // no other hooks run on text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvExpirationDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvExpirationDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCompulsoryCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCompulsoryCompanyandroidTextAttrChanged);
            // A linear layout manager for rvHistory, built and set once per full pass.
            me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory rvHistoryLayoutManager = me.tatarka.bindingcollectionadapter2.LayoutManagers.linear();
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAction, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvActionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInsuranceCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInsuranceCompanyandroidTextAttrChanged);

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvHistory, rvHistoryLayoutManager);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // imgMore's visibility comes straight from the int in moreVisibleObservable.
            this.imgMore.setVisibility(viewModelMoreVisibleObservable);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Attaches the click commands to imgMore and tvFinish; with a null view model both
            // receive a null command.
            ViewAdapter.onClickCommand(this.imgMore, viewModelOnMoreChangeCommand, false);
            ViewAdapter.onClickCommand(this.tvFinish, viewModelOnFinishChangeCommand, false);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // llHistory's visibility follows historyVisibleObservable, with 0 shown as visible
            // when no view model is set.
            this.llHistory.setVisibility(viewModelHistoryVisibleObservable);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // When this write follows the view's own inverse listener, the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpirationDate, viewModelExpirationDateGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Hands rvHistory its items, item binding and adapter, with null item ids and a null
            // view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvHistory, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // tvAction's text is written from btnName; when this follows tvAction's own edit, the
            // text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, viewModelBtnNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // tvFinish's visibility comes straight from the int in finishVisibleObservable.
            this.tvFinish.setVisibility(viewModelFinishVisibleObservable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.finishVisibleObservable
        flag 1 (0x2L): viewModel.btnName
        flag 2 (0x4L): viewModel.editObservable
        flag 3 (0x8L): viewModel.historyVisibleObservable
        flag 4 (0x10L): viewModel.expirationDate
        flag 5 (0x20L): viewModel.observableList
        flag 6 (0x40L): viewModel.moreVisibleObservable
        flag 7 (0x80L): entity
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
