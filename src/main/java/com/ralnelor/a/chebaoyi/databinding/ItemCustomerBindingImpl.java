/*
 * A change to objItem, a new view model or invalidateAll each sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings takes the bits under the lock. Its single mask, 0x7, covers
 * all three bits, so any of them re-reads objItem and rewrites every text together.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one customer row: the customer's name, plate and insurance expiry date from the item's
 * objItem.
 */
public class ItemCustomerBindingImpl extends ItemCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so both values are null and mapBindings
        // fills only the four bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The four views are found by binding indexes 0 to 3 and are held privately, since the base
     * class exposes no view fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.objItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4, the invalidate bit. Mask 0x7 includes it, so the
                // first pass fills every text.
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
        // 2 is viewModel's variable id; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.customer.CustomerRecycleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.customer.CustomerRecycleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so a new or null view model re-registers slot 0 and
            // rewrites all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, a whole-value change of objItem, marks the row dirty.
        // Anything else returns false and requests no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding set new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity> viewModelObjItem = null;
        com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity item = null;
        com.ralnelor.a.chebaoyi.ui.customer.CustomerRecycleItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.objItem
                    viewModelObjItem = viewModel.objItem;
                }
                // Called even with null, so an objItem from a previous view model stops being
                // observed.
                updateRegistration(0, viewModelObjItem);
                if (viewModelObjItem != null) {
                    // read viewModel.objItem.get()
                    item = viewModelObjItem.get();
                }
            // A null item clears the three texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.getLicensePlateNo());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item == null ? null : item.getInsuranceExpireDate());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.objItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
