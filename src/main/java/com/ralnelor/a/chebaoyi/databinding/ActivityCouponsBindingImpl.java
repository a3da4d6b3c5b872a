/*
 * Keeps the coupon screen in step with a CouponsViewModel using a dirty-flag mask. Setters and
 * change handlers only raise bits and request a rebind, and executeBindings consumes the mask and
 * updates the matching views. Two observables are watched: uc.isHasData in slot 0 and
 * observableList in slot 1. isHasData switches the empty message and the coupon list to opposite
 * visibilities. The model's three commands go to the unselect button and to refresh and load-more
 * on the refresh layout.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public class ActivityCouponsBindingImpl extends ActivityCouponsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots after the tagged ones. Slots 0 to 4 are the root, button,
        // refresh layout, list and message panel. The title include takes slot 5 and the verify
        // panel takes slot 6.
        sViewsWithIds.put(R.id.include_coupons_title, 5);
        sViewsWithIds.put(R.id.llayout_coupons_verify, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot each for isHasData and observableList.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.btnCouponsUnselect.setTag(null);
        this.llayoutCouponsShowmessage.setTag(null);
        this.lvCoupons.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Queues a first full bind so all views are set even with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every read mask here (0xe, 0xc and 0xd), so this single bit
                // refreshes every block.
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
        // Accepts only variable id 2. Any other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.coupons.CouponsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.coupons.CouponsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xe, 0xc and 0xd, so swapping the model reruns every block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the isHasData handler and slot 1 to the list handler. A true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUcIsHasData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUcIsHasData(androidx.databinding.ObservableBoolean ViewModelUcIsHasData, int fieldId) {
        // Only whole-value changes (field id 0) mark 0x1. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock keeps bits raised mid-pass for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUcIsHasDataViewGONEViewVISIBLE = 0;
        int viewModelUcIsHasDataViewVISIBLEViewGONE = 0;
        boolean viewModelUcIsHasDataGetValue = false;
        com.ralnelor.a.chebaoyi.ui.coupons.CouponsViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableBoolean viewModelUcIsHasData = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnUnSelectCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelAdapter = null;
        com.ralnelor.a.chebaoyi.ui.coupons.CouponsViewModel.UIChangeObservable viewModelUc = null;

        // 0xe joins list changes (0x2), the model (0x4) and invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                updateRegistration(1, viewModelObservableList);
        }
        // 0xc covers only the model and invalidation. The three commands are plain fields, so they
        // are rebound only on setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.btnUnSelectCommand
                    viewModelBtnUnSelectCommand = viewModel.btnUnSelectCommand;
                }
        }
        // 0xd joins isHasData (0x1), the model and invalidation. A null model, uc or isHasData
        // leaves the value false, which shows the message and hides the list.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.uc
                    viewModelUc = viewModel.uc;
                }


                if (viewModelUc != null) {
                    // read viewModel.uc.isHasData
                    viewModelUcIsHasData = viewModelUc.isHasData;
                }
                // Slot 0 follows the isHasData of the current uc. uc itself is not observed, so
                // replacing it inside the model goes unnoticed until the model is set again.
                updateRegistration(0, viewModelUcIsHasData);


                if (viewModelUcIsHasData != null) {
                    // read viewModel.uc.isHasData.get()
                    viewModelUcIsHasDataGetValue = viewModelUcIsHasData.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelUcIsHasDataGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.uc.isHasData.get() ? View.GONE : View.VISIBLE
                viewModelUcIsHasDataViewGONEViewVISIBLE = ((viewModelUcIsHasDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.uc.isHasData.get() ? View.VISIBLE : View.GONE
                viewModelUcIsHasDataViewVISIBLEViewGONE = ((viewModelUcIsHasDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The button command and both refresh commands share the 0xc mask and are always
            // rebound together.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCouponsUnselect, viewModelBtnUnSelectCommand, false);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two visibilities are always opposites. For example, isHasData true gives the
            // message panel GONE and lvCoupons VISIBLE.
            this.llayoutCouponsShowmessage.setVisibility(viewModelUcIsHasDataViewGONEViewVISIBLE);
            this.lvCoupons.setVisibility(viewModelUcIsHasDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null ItemIds and ViewHolderFactory are passed, so only the item binding, list and
            // adapter come from the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.lvCoupons, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uc.isHasData
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.uc.isHasData.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.uc.isHasData.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.uc.isHasData.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.uc.isHasData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
