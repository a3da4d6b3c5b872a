/*
 * Tracks three dirty bits: 0x1 for a change inside objItem, 0x2 for a new view model and 0x4 for a
 * full invalidation. On any bit, executeBindings re-reads objItem, re-points observable slot 0 at
 * it and writes the follow-up's message and date into two text views. Only 0x2 or 0x4 re-read
 * deleteFollowCommand and attach it as the click handler of the third text view. setViewModel and
 * the objItem callback set bits and request a rebind.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.BR;

/**
 * Binds one follow-up record: its text and date, and the delete text to the item's
 * deleteFollowCommand.
 */
public class ItemFollowupBindingImpl extends ItemFollowupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; mapBindings finds all four views by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the FollowUp's getMsg text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the FollowUp's getDate text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Clicking it runs deleteFollowCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Multi-dirty -- consider replacing with a dirty flag per variable
    private long mDirtyFlags = -1L;

    public ItemFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, for objItem; no view references go to the parent class.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                // 0x4 passes both the 0x7 and 0x6 checks, so the first pass sets both texts and
                // the click command.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.followup.FollowUpRecycleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.followup.FollowUpRecycleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also passes both checks, so a new view model rebinds every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObjItem((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.FollowUp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjItem(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.FollowUp> ViewModelObjItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 passes 0x7 but not 0x6, so a new FollowUp in objItem rewrites the
                    // two texts and keeps the current click command.
                    mDirtyFlags |= 0x1L;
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
        androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.FollowUp> viewModelObjItem = null;
        com.ralnelor.a.chebaoyi.model.FollowUp viewModelObjItemGet = null;
        java.lang.String viewModelObjItemMsg = null;
        java.lang.String viewModelObjItemDate = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeleteFollowCommand = null;
        com.ralnelor.a.chebaoyi.ui.followup.FollowUpRecycleItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.objItem
                    viewModelObjItem = viewModel.objItem;
                }
                // Re-registering here drops the listener on a previous objItem when the view model
                // has changed.
                updateRegistration(0, viewModelObjItem);


                if (viewModelObjItem != null) {
                    // read viewModel.objItem.get()
                    viewModelObjItemGet = viewModelObjItem.get();
                }


                // Message and date come from the same get() result, so they always show one
                // FollowUp; a null view model, objItem or FollowUp leaves both null.
                if (viewModelObjItemGet != null) {
                    // read viewModel.objItem.get().getMsg()
                    viewModelObjItemMsg = viewModelObjItemGet.getMsg();
                    // read viewModel.objItem.get().getDate()
                    viewModelObjItemDate = viewModelObjItemGet.getDate();
                }
            // Nested inside the 0x7 block, which any nonzero 0x6 result always satisfies.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteFollowCommand
                        viewModelDeleteFollowCommand = viewModel.deleteFollowCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObjItemMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObjItemDate);
        }
        // The click handler goes on mboundView3, not on the root row.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDeleteFollowCommand, false);
        }
    }
    // Listener Utils
    // callback impls
    /* flag mapping
        flag 0 (0x1L): viewModel.objItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
