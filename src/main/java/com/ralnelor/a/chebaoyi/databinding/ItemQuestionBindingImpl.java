/*
 * Binds a question row to its WalletQuestionRecycleItemViewModel. The text of tvItem follows the
 * observable objItem, and the onItemClick command is attached to llItem. Changes are stored as
 * three bits in mDirtyFlags (objItem changed, view model replaced, invalidate all) and applied
 * together in executeBindings. That method also keeps a listener on objItem, so its later set
 * calls trigger a rebind.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemQuestionBindingImpl extends ItemQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The views are held privately here because the base type declares no view fields.
     */
    @NonNull
    private final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout llItem;
    @NonNull
    private final android.widget.TextView tvItem;

    public ItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: llContainer, llItem and tvItem at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by objItem as slot 0.
        super(bindingComponent, root, 1
            );
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.llItem = (android.widget.LinearLayout) bindings[1];
        this.llItem.setTag(null);
        this.tvItem = (android.widget.TextView) bindings[2];
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is inside both masks in executeBindings, so the first pass sets both the
                // text and the click command.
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
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionRecycleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionRecycleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass re-read objItem and onItemClick from the new model and
            // move the listener to its objItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObjItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjItem(androidx.databinding.ObservableField<java.lang.String> ViewModelObjItem, int fieldId) {
        // A fieldId of 0 is the whole-value change that ObservableField.set reports; bit 0 then
        // refreshes only the text.
        if (fieldId == 0) {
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
        // Bits are taken and zeroed under the lock, so a set call during the pass sets fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObjItemGet = null;
        com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionRecycleItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelObjItem = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClick = null;

        // 0x7 is every bit, so objItem is re-read and re-registered on every pass that has
        // anything pending.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.objItem
                    viewModelObjItem = viewModel.objItem;
                }
                updateRegistration(0, viewModelObjItem);


                if (viewModelObjItem != null) {
                    // read viewModel.objItem.get()
                    viewModelObjItemGet = viewModelObjItem.get();
                }
            // 0x6 leaves out bit 0. A plain objItem.set (0x1 & 0x6 = 0) updates the text without
            // touching the click command.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The click command is attached to the inner llItem, not the outer llContainer.
            ViewAdapter.onClickCommand(this.llItem, viewModelOnItemClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or objItem sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, viewModelObjItemGet);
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
