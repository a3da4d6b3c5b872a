/*
 * Binds one saved-address row to an AddressListItemViewModel. It shows the address's name and
 * telephone, a default marker visible only for the default address, and the strAddress text, and
 * it wires click commands for delete, edit and the address area. Only strAddress gets a change
 * listener (slot 0, flag 0x1). Values read through mAddress, and the three commands, refresh only
 * when setViewModel (0x2) or invalidateAll (0x4) dirties the binding; executeBindings then
 * snapshots and clears the flags and writes the views those flags cover.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

public class ItemMyaddressBindingImpl extends ItemMyaddressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions: img_myaddress_choose, iv_1 and iv_2 fill slots 8,
     * 9 and 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_myaddress_choose, 8);
        sViewsWithIds.put(R.id.iv_1, 9);
        sViewsWithIds.put(R.id.iv_2, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyaddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 7 hold tagged views with bindings, and 8 to 10 hold the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyaddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for strAddress.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnItemMyaddressDelete.setTag(null);
        this.btnItemMyaddressEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddress.setTag(null);
        this.tvMyaddressDefault.setTag(null);
        this.tvMyaddressName.setTag(null);
        this.tvMyaddressPhone.setTag(null);
        this.tvMyaddressProvince.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 is in both masks, so a new model (or null) rewrites every view and moves the
     * strAddress registration onto the new model.
     */
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStrAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStrAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelStrAddress, int fieldId) {
        // Only BR._all, the id reported when strAddress.set() replaces its value, marks 0x1; 0x1
        // hits mask 0x7 but not 0x6, so only the province text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so a change that arrives during the
        // view writes sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRlAddressOnClickCommand = null;
        boolean modelIsDefaultAddress = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrAddress = null;
        com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditOnClickCommand = null;
        int viewModelStrAddressVisibility = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeleteOnClickCommand = null;
        java.lang.String modelGetName = null;
        java.lang.String modelTelephone = null;
        com.ralnelor.a.chebaoyi.model.Address model = null;
        java.lang.String viewModelStrAddressGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Runs only for a new model or a full invalidation, since 0x6 is 0x2 | 0x4.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.editOnClickCommand
                    viewModelEditOnClickCommand = viewModel.editOnClickCommand;
                    // read viewModel.mAddress
                    model = viewModel.mAddress;
                    // read viewModel.deleteOnClickCommand
                    viewModelDeleteOnClickCommand = viewModel.deleteOnClickCommand;
                    // read viewModel.rlAddressOnClickCommand
                    viewModelRlAddressOnClickCommand = viewModel.rlAddressOnClickCommand;
                }


                    // read viewModel.mAddress.isDefaultAddress()
                if (model != null) {
                    // read viewModel.mAddress.isDefaultAddress()
                    modelIsDefaultAddress = model.isDefaultAddress();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(modelIsDefaultAddress) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Name and telephone come from the plain Address object, which has no listener, so
                // edits to it appear only after the next setViewModel or invalidateAll.
                if (model != null) {
                    // read viewModel.mAddress.getName()
                    modelGetName = model.getName();
                    // read viewModel.mAddress.getTelephone()
                    modelTelephone = model.getTelephone();
                }

                    // read viewModel.mAddress.isDefaultAddress() ? View.VISIBLE : View.GONE
                viewModelStrAddressVisibility = ((modelIsDefaultAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null

                if (viewModel != null) {
                    // read viewModel.strAddress
                    viewModelStrAddress = viewModel.strAddress;
                }
                // Points slot 0 at the current strAddress field and replaces the earlier
                // registration; with a null model, the listener is dropped.
                updateRegistration(0, viewModelStrAddress);


                if (viewModelStrAddress != null) {
                    // read viewModel.strAddress.get()
                    viewModelStrAddressGet = viewModelStrAddress.get();
                }
            }
        }
        // With no model set, all three commands passed here are null.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnItemMyaddressDelete, viewModelDeleteOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnItemMyaddressEdit, viewModelEditOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlAddress, viewModelRlAddressOnClickCommand, false);
            // Example: isDefaultAddress() true gives View.VISIBLE; false, or a null model or
            // mAddress, gives View.GONE.
            this.tvMyaddressDefault.setVisibility(viewModelStrAddressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyaddressName, modelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyaddressPhone, modelTelephone);
        }
        // 0x7 also covers a strAddress change, not just the two cases handled above.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyaddressProvince, viewModelStrAddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.strAddress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModelStrAddressVisibility
        flag 4 (0x10L): viewModelStrAddressVisibility
    flag mapping end*/
}
