/*
 * Keeps the new-address form and its view model in step in both directions. A change to one of the
 * view model's observables reaches onFieldChange, which sets one bit in mDirtyFlags. A scheduled
 * executeBindings then reads and clears those bits under the lock and pushes only the matching
 * values into the edit texts, checkbox, save button and container. Going the other way, inverse
 * listeners copy typed text and the checkbox state back into the same observables. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included title
 * binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Views sit in fixed slots: 0 is the root, 1 to 7 are the form views bound by expressions, 8 is
 * the included title, and 9 to 14 are views that are only looked up by id.
 */
public class ActivityNewAddressBindingImpl extends ActivityNewAddressBinding  {

    /**
     * Tells mapBindings that the root (slot 0) includes the title layout, whose binding goes into
     * slot 8. The size 15 must equal the slot count that the constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_sobot_vm"},
            new int[] {8},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_sobot_vm});
        // These views carry an id but no expression. They fill slots 9 to 14 so the base class
        // constructor can receive them as typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_address_name, 9);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_address_phone, 10);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_address, 11);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tl_address_area, 12);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.iv_close, 13);
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.address_selector, 14);
    }
    /**
     * The root layout from slot 0, kept so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNewAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-element array by slot. The
        // private constructor then casts each element into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots. It matches local ids 0 to 6, which
        // updateRegistration uses and onFieldChange switches on.
        super(bindingComponent, root, 7
            , (com.ralnelor.a.chebaoyi.view.addressView.AddressSelector) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so no marker stays on them
        // once the fields are set.
        this.btnNewaddressAdd.setTag(null);
        this.cb.setTag(null);
        this.etAddress.setTag(null);
        this.etAddressArea.setTag(null);
        this.etAddressName.setTag(null);
        this.etAddressPhone.setTag(null);
        // Links the title binding to this one, so the title's rebind requests are carried out
        // through this binding.
        setContainedBinding(this.includeNewaddressTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddress.setTag(null);
        // Stores this binding on the root view, which lets a later lookup on that view find it
        // again.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x100 alone. Every mask in executeBindings
                // includes 0x100, so the next pass rereads all values and installs the inverse
                // listeners.
                mDirtyFlags = 0x100L;
        }
        // The title keeps its own dirty flags, so it has to be invalidated separately.
        includeNewaddressTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 that a title change leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title can have work of its own even when this binding has none.
        if (includeNewaddressTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the variable id of viewModel
            if (2 == variableId) {
                setViewModel((com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel) {
        // Replacing the view model sets flag 7 (0x80), and every read mask in executeBindings
        // includes that flag. As a result all observables are registered again against the new
        // model and every value is rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's bindable viewModel property (id 2) that it has
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title binding, so both bindings follow one lifecycle.
        includeNewaddressTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 etAddress, 1
        // rlAddressObservable, 2 isDefaultAddress, 3 etStreet, 4 the title binding, 5 etPhone, 6
        // etName. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEtAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRlAddressObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsDefaultAddress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEtStreet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncludeNewaddressTitle((com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) object, fieldId);
            case 5 :
                return onChangeViewModelEtPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEtName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEtAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelEtAddress, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what a set on it reports. Any
        // other id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRlAddressObservable(androidx.databinding.ObservableInt ViewModelRlAddressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDefaultAddress(androidx.databinding.ObservableBoolean ViewModelIsDefaultAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtStreet(androidx.databinding.ObservableField<java.lang.String> ViewModelEtStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in none of the masks in executeBindings. A title change therefore only makes
     * this binding pending and leads to executeBindingsOn for the title.
     */
    private boolean onChangeIncludeNewaddressTitle(com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding IncludeNewaddressTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelEtPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtName(androidx.databinding.ObservableField<java.lang.String> ViewModelEtName, int fieldId) {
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
            // Reads and clears the bits in one locked step. A change that arrives during the pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEtAddressViewModelEtAddressGet = null;
        int viewModelRlAddressObservableGet = 0;
        boolean ViewModelIsDefaultAddressGet = false;
        java.lang.String ViewModelEtStreetGet = null;
        java.lang.String ViewModelEtPhoneGet = null;
        java.lang.String ViewModelEtNameGet = null;
        // Works from a local copy, so every read in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtAddress = null;
        androidx.databinding.ObservableInt viewModelRlAddressObservable = null;
        BindingCommand viewModelSaveOnClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelIsDefaultAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtStreet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtName = null;

        // 0x1ef covers every flag except 0x10, so a pass caused only by the title skips all view
        // model reads.
        if ((dirtyFlags & 0x1efL) != 0) {


            // 0x181 combines flag 0 (etAddress), flag 7 (viewModel) and flag 8 (invalidate all).
            // For example, a set on etAddress leaves only 0x1 dirty, so this read and the
            // etAddress setText below run, and every other block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.etAddress
                        viewModelEtAddress = ViewModel.etAddress;
                    }
                    // Moves slot 0's listener to the current field. With no view model the field
                    // is null and the old listener is dropped, so a replaced model's fields stop
                    // causing rebinds.
                    updateRegistration(0, viewModelEtAddress);


                    if (viewModelEtAddress != null) {
                        // read viewModel.etAddress.get()
                        ViewModelEtAddressViewModelEtAddressGet = viewModelEtAddress.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.rlAddressObservable
                        viewModelRlAddressObservable = ViewModel.rlAddressObservable;
                    }
                    // Slot 1 tracks the int that is later passed to setVisibility. It stays 0 when
                    // there is no view model or no field.
                    updateRegistration(1, viewModelRlAddressObservable);


                    if (viewModelRlAddressObservable != null) {
                        // read viewModel.rlAddressObservable.get()
                        viewModelRlAddressObservableGet = viewModelRlAddressObservable.get();
                    }
            }
            // The command is a plain field, not an observable. It is reread only when the model is
            // replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.saveOnClickCommand
                        viewModelSaveOnClickCommand = ViewModel.saveOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isDefaultAddress
                        viewModelIsDefaultAddress = ViewModel.isDefaultAddress;
                    }
                    // Slot 2. The value defaults to false, so the checkbox is cleared when there
                    // is no model.
                    updateRegistration(2, viewModelIsDefaultAddress);


                    if (viewModelIsDefaultAddress != null) {
                        // read viewModel.isDefaultAddress.get()
                        ViewModelIsDefaultAddressGet = viewModelIsDefaultAddress.get();
                    }
            }
            // Flag 3. The etStreet value feeds the etAddressArea field, not etAddress.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.etStreet
                        viewModelEtStreet = ViewModel.etStreet;
                    }
                    updateRegistration(3, viewModelEtStreet);


                    if (viewModelEtStreet != null) {
                        // read viewModel.etStreet.get()
                        ViewModelEtStreetGet = viewModelEtStreet.get();
                    }
            }
            // 0x1a0 is flag 5 (etPhone) plus flags 7 and 8. For example, etPhone.set leaves 0x20
            // dirty. 0x20 & 0x1a0 is nonzero, while every other mask below the outer one gives
            // zero, so only the phone text is rebound.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.etPhone
                        viewModelEtPhone = ViewModel.etPhone;
                    }
                    updateRegistration(5, viewModelEtPhone);


                    if (viewModelEtPhone != null) {
                        // read viewModel.etPhone.get()
                        ViewModelEtPhoneGet = viewModelEtPhone.get();
                    }
            }
            // 0x1c0 is flag 6 (etName) together with flags 7 and 8.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.etName
                        viewModelEtName = ViewModel.etName;
                    }
                    updateRegistration(6, viewModelEtName);


                    if (viewModelEtName != null) {
                        // read viewModel.etName.get()
                        ViewModelEtNameGet = viewModelEtName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Attaches the current save command to the button's click. The command is null when no
            // model is set.
            ViewAdapter.onClickCommand(this.btnNewaddressAdd, viewModelSaveOnClickCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Uses the same mask as the read above, so the checkbox shows false without a model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, ViewModelIsDefaultAddressGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This runs only under 0x100, meaning after construction or invalidateAll. The inverse
            // listeners are therefore installed on full passes only, not again on each field
            // change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cb, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressAreaTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressNameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressPhoneTextListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The adapter's setText returns early when the text is unchanged. A value that an
            // inverse listener echoes back therefore does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, ViewModelEtAddressViewModelEtAddressGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The area edit text shows etStreet. Its inverse listener writes back into the same
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressArea, ViewModelEtStreetGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressName, ViewModelEtNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressPhone, ViewModelEtPhoneGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The observable int goes straight to setVisibility. The default of 0 is View.VISIBLE.
            this.rlAddress.setVisibility(viewModelRlAddressObservableGet);
        }
        // Runs the title's pending bindings in the same pass, after this layout's own views.
        executeBindingsOn(includeNewaddressTitle);
    }
    /**
     * Copies the checkbox state into isDefaultAddress. That set raises flag 2, and the checkbox is
     * then rebound with the value it already shows.
     */
    private InverseBindingListener cbCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isDefaultAddress.get()
            //         is viewModel.isDefaultAddress.set((boolean) newValue)
            boolean isChecked = cb.isChecked();
            // viewModel
            com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isDefaultAddress != null
            boolean viewModelIsDefaultAddressJavaLangObjectNull = false;
            // viewModel.isDefaultAddress
            androidx.databinding.ObservableBoolean viewModelIsDefaultAddress = null;



            // Without a view model or field, the user's change stays only in the view.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsDefaultAddress = ViewModel.isDefaultAddress;

                viewModelIsDefaultAddressJavaLangObjectNull = (viewModelIsDefaultAddress) != (null);
                if (viewModelIsDefaultAddressJavaLangObjectNull) {




                    viewModelIsDefaultAddress.set(((boolean) (isChecked)));
                }
            }
        }
    };
    /**
     * Copies the address field's text into etAddress after each edit, which in turn raises flag 0.
     */
    private InverseBindingListener etAddressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etAddress.get()
            //         is viewModel.etAddress.set((java.lang.String) newValue)
            java.lang.String etAddressTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // viewModel.etAddress
            androidx.databinding.ObservableField<java.lang.String> viewModelEtAddress = null;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.etAddress != null
            boolean viewModelEtAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtAddress = ViewModel.etAddress;

                viewModelEtAddressJavaLangObjectNull = (viewModelEtAddress) != (null);
                if (viewModelEtAddressJavaLangObjectNull) {




                    // getTextString turns the field's content into a String before it is stored.
                    viewModelEtAddress.set(((java.lang.String) (etAddressTextString)));
                }
            }
        }
    };
    /**
     * Writes the area field's text into etStreet, which is the same field the forward binding
     * reads for it.
     */
    private InverseBindingListener etAddressAreaTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etStreet.get()
            //         is viewModel.etStreet.set((java.lang.String) newValue)
            java.lang.String etAddressAreaTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressArea);
            // viewModel
            com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel = mViewModel;
            // viewModel.etStreet
            androidx.databinding.ObservableField<java.lang.String> viewModelEtStreet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.etStreet != null
            boolean viewModelEtStreetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtStreet = ViewModel.etStreet;

                viewModelEtStreetJavaLangObjectNull = (viewModelEtStreet) != (null);
                if (viewModelEtStreetJavaLangObjectNull) {




                    viewModelEtStreet.set(((java.lang.String) (etAddressAreaTextString)));
                }
            }
        }
    };
    /**
     * Writes the name field's text into etName, which raises flag 6 and rebinds only that field.
     */
    private InverseBindingListener etAddressNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etName.get()
            //         is viewModel.etName.set((java.lang.String) newValue)
            java.lang.String etAddressNameTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressName);
            // viewModel.etName
            androidx.databinding.ObservableField<java.lang.String> viewModelEtName = null;
            // viewModel.etName != null
            boolean viewModelEtNameJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtName = ViewModel.etName;

                viewModelEtNameJavaLangObjectNull = (viewModelEtName) != (null);
                if (viewModelEtNameJavaLangObjectNull) {




                    viewModelEtName.set(((java.lang.String) (etAddressNameTextString)));
                }
            }
        }
    };
    /**
     * Writes the phone field's text into etPhone, which raises flag 5 and rebinds only that field.
     */
    private InverseBindingListener etAddressPhoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etPhone.get()
            //         is viewModel.etPhone.set((java.lang.String) newValue)
            java.lang.String etAddressPhoneTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.etPhone != null
            boolean viewModelEtPhoneJavaLangObjectNull = false;
            // viewModel
            com.ralnelor.a.chebaoyi.ui.address.NewAddressViewModel ViewModel = mViewModel;
            // viewModel.etPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelEtPhone = null;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtPhone = ViewModel.etPhone;

                viewModelEtPhoneJavaLangObjectNull = (viewModelEtPhone) != (null);
                if (viewModelEtPhoneJavaLangObjectNull) {




                    viewModelEtPhone.set(((java.lang.String) (etAddressPhoneTextString)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.etAddress
        flag 1 (0x2L): viewModel.rlAddressObservable
        flag 2 (0x4L): viewModel.isDefaultAddress
        flag 3 (0x8L): viewModel.etStreet
        flag 4 (0x10L): includeNewaddressTitle
        flag 5 (0x20L): viewModel.etPhone
        flag 6 (0x40L): viewModel.etName
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
