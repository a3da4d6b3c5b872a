/*
 * Keeps the views of a customer info layout in step with a CustomerInfoViewModel in both
 * directions. Ten observables on the view model are each registered under a local id. A change to
 * one sets that id's bit in mDirtyFlags and requests a rebind, and executeBindings later takes a
 * snapshot of the bits and updates only the views those bits cover. Seven InverseBindingListener
 * objects carry data the other way, copying edited text from their views back into the matching
 * ObservableField. An included title binding is held as a child, and invalidation, lifecycle
 * owner, pending state and execution are all forwarded to it. Methods touch mDirtyFlags only
 * inside synchronized(this).
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Each instance owns the views found under one root. The view references are fixed at
 * construction, while the view model can be swapped at any time and is picked up on the next
 * executeBindings.
 */
public class ActivityCustomerInfoBindingImpl extends ActivityCustomerInfoBinding  {

    /**
     * Tells mapBindings that view 0, the root, contains one included layout, title_cancel. Its
     * binding goes into slot 13 of the 23-slot bindings array, and the private constructor later
     * casts that slot to TitleCancelBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views needed only by their resource id, with no expression of their own, mapped to the
     * bindings slots 14 to 22 where mapBindings will place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 must match the array length passed to mapBindings in the public constructor,
        // because slots 0 through 22 are all read by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The three arrays are parallel: entry i of each gives the layout name, the bindings slot
        // and the layout resource of the i-th include under view 0. Here there is a single entry.
        sIncludes.setIncludes(0, 
            new String[] {"title_cancel"},
            new int[] {13},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_cancel});
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 22 continue after the include at 13, so no two views share a slot. The
        // private constructor reads them back by these exact numbers.
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_name, 14);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_phone, 15);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_code, 16);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.rl_base_company, 17);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.rl_base_date, 18);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.rl_business_company, 19);
        // iv1 and iv2 take slots 20 and 22, interleaved with the layouts at 19 and 21. Only the
        // slot number matters, not the order of these put calls.
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.iv1, 20);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.rl_business_date, 21);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.iv2, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views bound by expressions but lacking an id get private fields here instead of superclass
     * fields. mboundView1, 5 and 6 carry two-way text, while 9, 11 and 12 only receive click
     * commands.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the text of etCode changes, because executeBindings attaches it as that
        // view's watcher. It pushes the new string into viewModel.autoTypeCode. If no view model
        // is set, or its field is null, the edit stays only in the view and the model is left
        // untouched.
        @Override
        public void onChange() {
            // Inverse of viewModel.autoTypeCode.get()
            //         is viewModel.autoTypeCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.autoTypeCode
            androidx.databinding.ObservableField<java.lang.String> viewModelAutoTypeCode = null;
            // viewModel.autoTypeCode != null
            boolean viewModelAutoTypeCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Reads the ObservableField reference itself, not its value. The reference may be
                // null, which the next check covers.
                viewModelAutoTypeCode = viewModel.autoTypeCode;

                viewModelAutoTypeCodeJavaLangObjectNull = (viewModelAutoTypeCode) != (null);
                if (viewModelAutoTypeCodeJavaLangObjectNull) {




                    // set notifies the field's callbacks, which reach
                    // onChangeViewModelAutoTypeCode. That handler marks bit 0x200 and requests a
                    // rebind, and the rebind writes the same text back into etCode, where
                    // TextViewBindingAdapter.setText finds it unchanged and leaves the view alone.
                    viewModelAutoTypeCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape as the listener above, for etName and viewModel.name. A write here comes back
     * through onChangeViewModelName as bit 0x400.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // name is read fresh on every edit, so a view model swapped in after the watcher
                // was attached is written to without any new wiring.
                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape again, for etPhone and viewModel.phone. Its write-back reaches
     * onChangeViewModelPhone and bit 0x10.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView1's text into viewModel.autoLicense, and the write returns as bit 0x1. A
     * programmatic setText from executeBindings also fires this watcher, so a model value can be
     * written back once as an equal string, and the following rebind then finds the text
     * unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.autoLicense.get()
            //         is viewModel.autoLicense.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.autoLicense
            androidx.databinding.ObservableField<java.lang.String> viewModelAutoLicense = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.autoLicense != null
            boolean viewModelAutoLicenseJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAutoLicense = viewModel.autoLicense;

                viewModelAutoLicenseJavaLangObjectNull = (viewModelAutoLicense) != (null);
                if (viewModelAutoLicenseJavaLangObjectNull) {




                    viewModelAutoLicense.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView5's text into viewModel.expirationDate, with the write returning as bit
     * 0x40. This view's visibility is driven separately by expirationDateVisibleObservable, and
     * text keeps flowing while the view is hidden.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expirationDate.get()
            //         is viewModel.expirationDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.expirationDate != null
            boolean viewModelExpirationDateJavaLangObjectNull = false;
            // viewModel.expirationDate
            androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpirationDate = viewModel.expirationDate;

                viewModelExpirationDateJavaLangObjectNull = (viewModelExpirationDate) != (null);
                if (viewModelExpirationDateJavaLangObjectNull) {




                    viewModelExpirationDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView6's text into viewModel.compulsoryInsuranceCompany, with the write
     * returning as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.compulsoryInsuranceCompany.get()
            //         is viewModel.compulsoryInsuranceCompany.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel.compulsoryInsuranceCompany != null
            boolean viewModelCompulsoryInsuranceCompanyJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.compulsoryInsuranceCompany
            androidx.databinding.ObservableField<java.lang.String> viewModelCompulsoryInsuranceCompany = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompulsoryInsuranceCompany = viewModel.compulsoryInsuranceCompany;

                viewModelCompulsoryInsuranceCompanyJavaLangObjectNull = (viewModelCompulsoryInsuranceCompany) != (null);
                if (viewModelCompulsoryInsuranceCompanyJavaLangObjectNull) {




                    viewModelCompulsoryInsuranceCompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvInsuranceCompany's text into viewModel.insuranceCompany, with the write returning
     * as bit 0x2.
     */
    private androidx.databinding.InverseBindingListener tvInsuranceCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.insuranceCompany.get()
            //         is viewModel.insuranceCompany.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInsuranceCompany);
            // localize variables for thread safety
            // viewModel.insuranceCompany
            androidx.databinding.ObservableField<java.lang.String> viewModelInsuranceCompany = null;
            // viewModel.insuranceCompany != null
            boolean viewModelInsuranceCompanyJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInsuranceCompany = viewModel.insuranceCompany;

                viewModelInsuranceCompanyJavaLangObjectNull = (viewModelInsuranceCompany) != (null);
                if (viewModelInsuranceCompanyJavaLangObjectNull) {




                    viewModelInsuranceCompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // collect each expression when invalidate
    private  long mDirtyFlags = -1L;

    /**
     * Finds every bound view under root in one pass. mapBindings fills a 23-slot array using the
     * tags on the views, sViewsWithIds for the id-only views and sIncludes for the title layout,
     * then hands the array to the private constructor.
     */
    public ActivityCustomerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array by fixed slot numbers. Each index must agree with the static
     * tables and with the layout, or the matching cast fails at run time.
     */
    private ActivityCustomerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids this binding may use, matching cases 0 to 10 in
        // onFieldChange. The views that follow are stored by the superclass in the order of its
        // constructor's parameters.
        super(bindingComponent, root, 11
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.ralnelor.a.chebaoyi.databinding.TitleCancelBinding) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other use.
        this.etCode.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        // Slot 0 is the root layout itself. Like the other views without ids, it stays private to
        // this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.titleInfo);
        this.tvCompulsoryDate.setTag(null);
        this.tvInsuranceCompany.setTag(null);
        this.tvInsuranceDate.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. No view model is set
        // yet, so that pass writes null texts and attaches the seven text watchers.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x1000 instead of ORing it in. Every test in executeBindings
     * includes that bit: the 0x1800 and 0x18xx masks, and 0x1000 alone for the watchers. One bit
     * is therefore enough to redo all bindings. The field starts at -1L, with all bits set, and
     * the constructor's call narrows it to this value. The title binding is invalidated before the
     * rebind request so both run in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        titleInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unapplied bits or the title binding has pending work of
     * its own. Only when both are flushed does it report false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2 and routes it to setViewModel. Any other id returns false, so the
     * caller can tell the layout has no such variable. A value of the wrong type makes the cast
     * throw, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 0x800, which every read block in executeBindings tests.
     * The next pass then rereads all ten observables from the new model and moves each
     * registration onto its fields. Null is allowed: the registrations are then dropped, the views
     * receive null text and commands, visibility becomes 0, and the inverse listeners stop writing
     * anywhere.
     */
    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners of this binding, under the same id 2, that its view model property
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included title binding as well, so both bindings observe with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered by updateRegistration reports a change. localFieldId is
     * the first argument given to updateRegistration in executeBindings (0 to 4 and 6 to 10), and
     * 5 is routed to the title binding's handler. Each handler only sets a bit. The return value
     * says whether anything was marked, and the view update waits for executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoLicense((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInsuranceCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompulsoryInsuranceCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCompulsoryInsuranceExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitleInfo((com.ralnelor.a.chebaoyi.databinding.TitleCancelBinding) object, fieldId);
            case 6 :
                return onChangeViewModelExpirationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelExpirationDateVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelInsuranceExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAutoTypeCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 10 mark nothing.
        return false;
    }
    /**
     * Only fieldId 0 counts; any other field id leaves the flags alone and returns false. Bit 0x1
     * pairs with the 0x1801 masks in executeBindings, which read autoLicense and set mboundView1's
     * text.
     */
    private boolean onChangeViewModelAutoLicense(androidx.databinding.ObservableField<java.lang.String> ViewModelAutoLicense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 pairs with the 0x1802 masks, which read insuranceCompany and set
     * tvInsuranceCompany's text.
     */
    private boolean onChangeViewModelInsuranceCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuranceCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 pairs with the 0x1804 masks, which read compulsoryInsuranceCompany and set
     * mboundView6's text.
     */
    private boolean onChangeViewModelCompulsoryInsuranceCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompulsoryInsuranceCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 pairs with the 0x1808 masks, which read compulsoryInsuranceExpireDate and set
     * tvCompulsoryDate's text.
     */
    private boolean onChangeViewModelCompulsoryInsuranceExpireDate(androidx.databinding.ObservableField<java.lang.String> ViewModelCompulsoryInsuranceExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 pairs with the 0x1810 masks, which read phone and set etPhone's text.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * No test in executeBindings includes bit 0x20, so a title change updates none of this
     * binding's own views. The bit keeps hasPendingBindings true until the next pass zeroes the
     * flags.
     */
    private boolean onChangeTitleInfo(com.ralnelor.a.chebaoyi.databinding.TitleCancelBinding TitleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 pairs with the 0x1840 masks, which read expirationDate and set mboundView5's text.
     */
    private boolean onChangeViewModelExpirationDate(androidx.databinding.ObservableField<java.lang.String> ViewModelExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 pairs with the 0x1880 masks, which read the visibility int and apply it to
     * mboundView5.
     */
    private boolean onChangeViewModelExpirationDateVisibleObservable(androidx.databinding.ObservableInt ViewModelExpirationDateVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 pairs with the 0x1900 masks, which read insuranceExpireDate and set
     * tvInsuranceDate's text.
     */
    private boolean onChangeViewModelInsuranceExpireDate(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuranceExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 pairs with the 0x1a00 masks, which read autoTypeCode and set etCode's text.
     */
    private boolean onChangeViewModelAutoTypeCode(androidx.databinding.ObservableField<java.lang.String> ViewModelAutoTypeCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 pairs with the 0x1c00 masks, which read name and set etName's text.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. The flags are copied and zeroed under the lock
     * first, so a change arriving while this runs sets a fresh bit for the following pass and is
     * not lost. Each value is read only if its own bit, bit 0x800 (new view model) or bit 0x1000
     * (full invalidation) is set. Each view is written under the same mask, so a single field
     * change touches a single view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.name.get()
        java.lang.String viewModelName = null;
        // viewModel.autoTypeCode.get()
        java.lang.String viewModelAutoTypeCode = null;
        // viewModel.phone.get()
        java.lang.String viewModelPhone = null;
        // viewModel.autoLicense.get()
        java.lang.String viewModelAutoLicense = null;
        // viewModel.copyCompanyOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCopyCompanyOnClickCommand = null;
        // viewModel.putInfoOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPutInfoOnClickCommand = null;
        // viewModel
        com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoViewModel viewModel = mViewModel;
        // viewModel.compulsoryInsuranceCompany.get()
        java.lang.String viewModelCompulsoryInsuranceCompany = null;
        // viewModel.compulsoryInsuranceExpireDate.get()
        java.lang.String viewModelCompulsoryInsuranceExpireDate = null;
        // viewModel.copyDateOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCopyDateOnClickCommand = null;
        // viewModel.insuranceExpireDate.get()
        java.lang.String viewModelInsuranceExpireDate = null;
        // viewModel.expirationDate.get()
        java.lang.String viewModelExpirationDate = null;
        // viewModel.insuranceCompany.get()
        java.lang.String viewModelInsuranceCompany = null;
        // viewModel.expirationDateVisibleObservable.get()
        int viewModelExpirationDateVisibleObservable = 0;

        // 0x1fdf is the union of every read mask below. When only bit 0x20 is set, all reads are
        // skipped and the locals keep their null or 0 defaults.
        if ((dirtyFlags & 0x1fdfL) != 0) {

            // The click commands are plain fields, not observables, so they are reread only when
            // the view model is replaced or everything is invalidated. Reassigning them on the
            // same model does not reach the views until one of those happens.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // read viewModel click commands
                    viewModelCopyCompanyOnClickCommand = viewModel.copyCompanyOnClickCommand;
                    viewModelPutInfoOnClickCommand = viewModel.putInfoOnClickCommand;
                    viewModelCopyDateOnClickCommand = viewModel.copyDateOnClickCommand;
                }
            }
            // For example, dirtyFlags 0x1 (autoLicense changed) passes 0x1fdf and 0x1801 but none
            // of the other field masks. Only autoLicense is read, and only mboundView1's text is
            // set below.
            if ((dirtyFlags & 0x1801L) != 0) {
                // read viewModel.autoLicense
                androidx.databinding.ObservableField<java.lang.String> autoLicenseField = null;
                if (viewModel != null) {
                    autoLicenseField = viewModel.autoLicense;
                }
                // Moves local id 0's listener onto this field, or drops it when the field is null.
                // After a view model swap, changes to the old model's field no longer mark this
                // binding.
                updateRegistration(0, autoLicenseField);
                if (autoLicenseField != null) {
                    // With no view model or a null field, the local stays null, and null is what
                    // the view receives below.
                    viewModelAutoLicense = autoLicenseField.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.insuranceCompany
                androidx.databinding.ObservableField<java.lang.String> insuranceCompanyField = null;
                if (viewModel != null) {
                    insuranceCompanyField = viewModel.insuranceCompany;
                }
                updateRegistration(1, insuranceCompanyField);
                if (insuranceCompanyField != null) {
                    viewModelInsuranceCompany = insuranceCompanyField.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewModel.compulsoryInsuranceCompany
                androidx.databinding.ObservableField<java.lang.String> compulsoryInsuranceCompanyField = null;
                if (viewModel != null) {
                    compulsoryInsuranceCompanyField = viewModel.compulsoryInsuranceCompany;
                }
                updateRegistration(2, compulsoryInsuranceCompanyField);
                if (compulsoryInsuranceCompanyField != null) {
                    viewModelCompulsoryInsuranceCompany = compulsoryInsuranceCompanyField.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.compulsoryInsuranceExpireDate
                androidx.databinding.ObservableField<java.lang.String> compulsoryInsuranceExpireDateField = null;
                if (viewModel != null) {
                    compulsoryInsuranceExpireDateField = viewModel.compulsoryInsuranceExpireDate;
                }
                updateRegistration(3, compulsoryInsuranceExpireDateField);
                if (compulsoryInsuranceExpireDateField != null) {
                    viewModelCompulsoryInsuranceExpireDate = compulsoryInsuranceExpireDateField.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.phone
                androidx.databinding.ObservableField<java.lang.String> phoneField = null;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                }
                updateRegistration(4, phoneField);
                if (phoneField != null) {
                    viewModelPhone = phoneField.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewModel.expirationDate
                androidx.databinding.ObservableField<java.lang.String> expirationDateField = null;
                if (viewModel != null) {
                    expirationDateField = viewModel.expirationDate;
                }
                updateRegistration(6, expirationDateField);
                if (expirationDateField != null) {
                    viewModelExpirationDate = expirationDateField.get();
                }
            }
            // When the model or the field is missing, the int keeps its default 0, which as a
            // visibility equals View.VISIBLE.
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.expirationDateVisibleObservable
                androidx.databinding.ObservableInt expirationDateVisibleField = null;
                if (viewModel != null) {
                    expirationDateVisibleField = viewModel.expirationDateVisibleObservable;
                }
                updateRegistration(7, expirationDateVisibleField);
                if (expirationDateVisibleField != null) {
                    viewModelExpirationDateVisibleObservable = expirationDateVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.insuranceExpireDate
                androidx.databinding.ObservableField<java.lang.String> insuranceExpireDateField = null;
                if (viewModel != null) {
                    insuranceExpireDateField = viewModel.insuranceExpireDate;
                }
                updateRegistration(8, insuranceExpireDateField);
                if (insuranceExpireDateField != null) {
                    viewModelInsuranceExpireDate = insuranceExpireDateField.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.autoTypeCode
                androidx.databinding.ObservableField<java.lang.String> autoTypeCodeField = null;
                if (viewModel != null) {
                    autoTypeCodeField = viewModel.autoTypeCode;
                }
                updateRegistration(9, autoTypeCodeField);
                if (autoTypeCodeField != null) {
                    viewModelAutoTypeCode = autoTypeCodeField.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewModel.name
                androidx.databinding.ObservableField<java.lang.String> nameField = null;
                if (viewModel != null) {
                    nameField = viewModel.name;
                }
                updateRegistration(10, nameField);
                if (nameField != null) {
                    viewModelName = nameField.get();
                }
            }
        }
        // etCode's text is rewritten only under bits 0x200, 0x800 or 0x1000. The setText adapter
        // skips the call when the text is already equal, which keeps the cursor where it is.
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelAutoTypeCode);
        }
        // Watchers are attached only on full invalidation, not on bit 0x800. They read mViewModel
        // each time they fire, so a later view model swap needs no new watchers. The before, on
        // and after callbacks are null, so the inverse listener is the only code notified.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInsuranceCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInsuranceCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelName);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhone);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAutoLicense);
        }
        // All three click bindings are refreshed together under 0x1800; with no view model, each
        // view receives a null command.
        if ((dirtyFlags & 0x1800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelCopyDateOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelPutInfoOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelCopyCompanyOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelExpirationDate);
        }
        // The int goes to setVisibility unchanged, so the view model is expected to hold one of
        // View.VISIBLE, View.INVISIBLE or View.GONE.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView5.setVisibility(viewModelExpirationDateVisibleObservable);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCompulsoryInsuranceCompany);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // tvCompulsoryDate and tvInsuranceDate receive text in one direction only; they have
            // no watcher, so their text never flows back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompulsoryDate, viewModelCompulsoryInsuranceExpireDate);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuranceCompany, viewModelInsuranceCompany);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuranceDate, viewModelInsuranceExpireDate);
        }
        // Runs the title binding's pending work last, after this binding's own views are set,
        // whether or not any of this binding's own bits were dirty.
        executeBindingsOn(titleInfo);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.autoLicense
        flag 1 (0x2L): viewModel.insuranceCompany
        flag 2 (0x4L): viewModel.compulsoryInsuranceCompany
        flag 3 (0x8L): viewModel.compulsoryInsuranceExpireDate
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): titleInfo
        flag 6 (0x40L): viewModel.expirationDate
        flag 7 (0x80L): viewModel.expirationDateVisibleObservable
        flag 8 (0x100L): viewModel.insuranceExpireDate
        flag 9 (0x200L): viewModel.autoTypeCode
        flag 10 (0x400L): viewModel.name
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
