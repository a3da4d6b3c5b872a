/*
 * Tracks four dirty bits: 0x1 for a change inside objItem, 0x2 for a change inside type, 0x4 for a
 * new view model and 0x8 for a full invalidation. executeBindings groups them by mask: 0xd for the
 * expiry date, 0xe for the type text and 0xc for the click command. Each change therefore rebinds
 * only the views that read the changed input. The objItem and type fields are watched through
 * observable slots 0 and 1, and each pass re-points those slots at the current view model's
 * fields.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;

/**
 * Binds one row of a customer's order history: the insurance type text, the expiry date of the
 * order, and a click on the row to the item's itemClick command.
 */
public class ItemCustomerHistoryBindingImpl extends ItemCustomerHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; every bound view is found through the tags that
        // mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Multi-dirty -- consider replacing with a dirty flag per variable
    private long mDirtyFlags = -1L;

    public ItemCustomerHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, with the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomerHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for objItem and 1 for type, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches all three masks (0xd, 0xe and 0xc), so the first pass binds the
                // time, the type and the click command.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also falls inside 0xd, 0xe and 0xc, so a new view model re-reads all three
            // inputs and rebinds every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with objItem and slot 1 with type, so these casts
                // match what executeBindings registered.
                return onChangeViewModelObjItem((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelType((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjItem(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity> ViewModelObjItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches 0xd only: a new CustomerOrderEntity in objItem updates
                    // tvTime but leaves tvType and the click listener alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches 0xe only, so a change of type rewrites tvType alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity> viewModelObjItem = null;
        com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity viewModelObjItemGet = null;
        java.lang.String viewModelObjItemExpireDate = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelType = null;
        android.text.SpannableString viewModelTypeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objItem
                        viewModelObjItem = viewModel.objItem;
                    }
                    // Registers slot 0 on the current objItem, or clears the slot when objItem is
                    // null.
                    updateRegistration(0, viewModelObjItem);


                    // A null view model, objItem or entity leaves the expiry date null, and that
                    // null still reaches setText for tvTime.
                    if (viewModelObjItem != null) {
                        // read viewModel.objItem.get()
                        viewModelObjItemGet = viewModelObjItem.get();
                    }


                    if (viewModelObjItemGet != null) {
                        // read viewModel.objItem.get().getExpireDate()
                        viewModelObjItemExpireDate = viewModelObjItemGet.getExpireDate();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    // Re-points slot 1 at the current type field in the same way.
                    updateRegistration(1, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
            // itemClick is read as a plain field with no observable slot, so only a new view model
            // or a full invalidation (0xc) re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        // tvTime shows the entity's getExpireDate string.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelObjItemExpireDate);
        }
        // tvType receives the SpannableString held in type, so any spans set on it are kept.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelTypeGet);
        }
    }
    // Listener Utils
    // callback impls
    /* flag mapping
        flag 0 (0x1L): viewModel.objItem
        flag 1 (0x2L): viewModel.type
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
