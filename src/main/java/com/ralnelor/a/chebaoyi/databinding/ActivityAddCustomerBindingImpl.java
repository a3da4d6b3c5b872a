/*
 * Binds the add-customer screen to AddCustomerViewModel in both directions. The license string
 * fills etBuyLicenseplateno and the city string fills tvShort, edits in either view are written
 * back, and the button and camera image run the view model's next and camera commands. It also
 * owns the binding of an included title_cancel layout and passes invalidation, pending checks, the
 * lifecycle owner and each binding pass on to it. Changes are tracked as bits in mDirtyFlags.
 * setViewModel and onFieldChange set those bits, and executeBindings consumes them, refreshing
 * only the views whose mask matches.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title_cancel layout included inside slot 0, the root LinearLayout, is bound into
        // slot 5 of the eight-entry bindings array; rl_city and tv_short_btn are found by id at
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_cancel"},
            new int[] {5},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_cancel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_city, 6);
        sViewsWithIds.put(R.id.tv_short_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBuyLicenseplatenoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.license.get()
            //         is viewModel.license.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBuyLicenseplateno);
            // localize variables for thread safety
            // viewModel.license != null
            boolean viewModelLicenseJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.license
            androidx.databinding.ObservableField<java.lang.String> viewModelLicense = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerViewModel viewModel = mViewModel;



            // Copies the edited plate text into the ObservableField returned by getLicense(),
            // calling the getter once and skipping the write when the view model or the field is
            // null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLicense = viewModel.getLicense();

                viewModelLicenseJavaLangObjectNull = (viewModelLicense) != (null);
                if (viewModelLicenseJavaLangObjectNull) {




                    viewModelLicense.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvShortandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.get()
            //         is viewModel.city.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvShort);
            // localize variables for thread safety
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerViewModel viewModel = mViewModel;



            // Same write-back for tvShort into city, which is read as a field rather than through
            // a getter.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCityJavaLangObjectNull = (viewModel.city) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    viewModel.city.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // Multi-dirty -- consider replacing with a dirty flag per variable
    private long mDirtyFlags = -1L;

    public ActivityAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched fields: license as local id 0, the included title binding as 1 and city as
        // 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.ralnelor.a.chebaoyi.databinding.TitleCancelBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.btn.setTag(null);
        this.etBuyLicenseplateno.setTag(null);
        setContainedBinding(this.includeTitle);
        this.ivCamera.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShort.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included title binding is invalidated as well, so a full rebind refreshes it along
        // with this layout's own views.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this layout's own
        // flags are clear.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, matching notifyPropertyChanged(2) below; any other id
        // returns false.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in every mask except the full-rebind-only one, so replacing the view model
            // rereads license, city and both commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both layouts observe lifecycle-aware data
        // under it.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 match the updateRegistration calls in executeBindings; id 1 is the included
        // title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicense((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.ralnelor.a.chebaoyi.databinding.TitleCancelBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLicense(androidx.databinding.ObservableField<java.lang.String> ViewModelLicense, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.ralnelor.a.chebaoyi.databinding.TitleCancelBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                // 0x2 is set here but lies outside every mask tested in executeBindings, so a
                // change reported by the included binding only marks this binding dirty; the child
                // itself is refreshed by executeBindingsOn at the end of each pass.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.databinding.ObservableField<java.lang.String> ViewModelCity, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLicenseGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLicense = null;
        com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModel_cameraOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModel_nextOnClickCommand = null;
        java.lang.String viewModelCityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCity = null;

        // 0x1d joins the license (0x1), city (0x4), view model (0x8) and full-rebind (0x10) bits,
        // so 0x2 alone skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: the user types a plate, license.set leads to onFieldChange(0), bit 0x1 is
            // set, and this pass matches 0x19 only, so tvShort and the two commands are left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLicense()
                        viewModelLicense = viewModel.getLicense();
                    }
                    // Re-points local id 0 at the license field of the current view model, so
                    // later changes to it arrive through onFieldChange.
                    updateRegistration(0, viewModelLicense);


                    if (viewModelLicense != null) {
                        // read viewModel.getLicense().get()
                        viewModelLicenseGet = viewModelLicense.get();
                    }
            }
            // Both commands are plain fields and are reread only when the view model changes or
            // everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.nextOnClickCommand
                        viewModel_nextOnClickCommand = viewModel.nextOnClickCommand;
                        // read viewModel.cameraOnClickCommand
                        viewModel_cameraOnClickCommand = viewModel.cameraOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.city;
                    }
                    updateRegistration(2, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.get()
                        viewModelCityGet = viewModelCity.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btn, viewModel_nextOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivCamera, viewModel_cameraOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBuyLicenseplateno, viewModelLicenseGet);
        }
        // The watchers that feed the two inverse listeners are installed only on full rebinds, so
        // passes caused by typing do not add them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBuyLicenseplateno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBuyLicenseplatenoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvShort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvShortandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShort, viewModelCityGet);
        }
        // Runs the included title binding's own pass every time, whatever bits were dirty here.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.license
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): viewModel.city
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
