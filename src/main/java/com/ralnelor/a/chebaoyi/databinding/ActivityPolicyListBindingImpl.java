/*
 * Keeps the policy list screen's views in step with a PolicyListViewModel. setViewModel, or a
 * change in one of the view model's observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads only the view model parts whose bits are set and pushes them into
 * the views. Observable changes arrive through onFieldChange, which sends each registered local
 * field id to a handler that sets that id's bit. The included title binding follows every step: it
 * is invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.ui.policy.PolicyListViewModel;

public class ActivityPolicyListBindingImpl extends ActivityPolicyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all; slot 0 is the root, and the include lives inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include tagged title_sobot_white_vm under root slot 0 becomes its own binding in
        // slot 6, which the constructor casts to TitleSobotWhiteVmBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_sobot_white_vm"},
            new int[] {6},
            new int[] {com.ralnelor.a.chebaoyi.R.layout.title_sobot_white_vm});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_policy_none is found by id and placed in slot 7, the last of the eight.
        sViewsWithIds.put(com.ralnelor.a.chebaoyi.R.id.tv_policy_none, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPolicyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 using the include and id tables
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPolicyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match ids 0 to 3 in onFieldChange: showRecyclerView, observableList,
        // showLayoutMsg and the included title binding.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.btnBuy.setTag(null);
        // Links the included title binding to this one as its container.
        setContainedBinding(this.includePolicyTitle);
        this.layoutPolicyMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewOrder.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlSmart.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first executeBindings sets every view, including
        // the layout manager that only a full rebind sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x20 is part of every mask
                // checked in executeBindings, so every group runs anyway.
                mDirtyFlags = 0x20L;
        }
        // The included title is invalidated as well, so a full rebind also reaches its views.
        includePolicyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includePolicyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and passed to setViewModel; any other id changes nothing
        // and returns false.
        if (2 == variableId) {
            setViewModel((PolicyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PolicyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x30 and 0x34, so a new view model re-reads
            // every field and re-registers every observed value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePolicyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the slots passed to updateRegistration in executeBindings, and 3 is the
        // included title; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRecyclerView((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLayoutMsg((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIncludePolicyTitle((com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and returns true to ask for a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeViewModelShowRecyclerView(androidx.databinding.ObservableInt ViewModelShowRecyclerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLayoutMsg(androidx.databinding.ObservableInt ViewModelShowLayoutMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePolicyTitle(com.ralnelor.a.chebaoyi.databinding.TitleSobotWhiteVmBinding IncludePolicyTitle, int fieldId) {
        // Bit 0x8 appears in no mask in executeBindings, so this flag triggers a pass but sets no
        // view here; the title's own views are applied by executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while views are
        // being set raises new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnelor.a.chebaoyi.ui.policy.PolicyListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowLayoutMsg = null;
        int viewModelShowRecyclerViewGet = 0;
        androidx.databinding.ObservableInt viewModelShowRecyclerView = null;
        int viewModelShowLayoutMsgGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel> viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.policy.PolicyListItemViewModel> viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBuyOnClickCommand = null;

        // 0x37 covers every bit that leads to a view model read; when only 0x8 is set nothing in
        // this block runs, and the locals stay null or 0.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model, showRecyclerView stays null and its value stays 0,
                    // which is View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.showRecyclerView
                        viewModelShowRecyclerView = viewModel.showRecyclerView;
                    }
                    // Registering on each pass ties slot 0 to the current view model's observable,
                    // so changes to it come back through onFieldChange as id 0.
                    updateRegistration(0, viewModelShowRecyclerView);
                if (viewModelShowRecyclerView != null) {
                    // read viewModel.showRecyclerView.get()
                    viewModelShowRecyclerViewGet = viewModelShowRecyclerView.get();
                }
            }
            // The item binding, adapter and list are read together because setAdapter below needs
            // all three; only the list is observed.
            if ((dirtyFlags & 0x32L) != 0) {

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
            // The three commands are plain fields, not observables, so they are read again only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.buyOnClickCommand
                        viewModelBuyOnClickCommand = viewModel.buyOnClickCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLayoutMsg
                        viewModelShowLayoutMsg = viewModel.showLayoutMsg;
                    }
                    updateRegistration(2, viewModelShowLayoutMsg);
                if (viewModelShowLayoutMsg != null) {
                    // read viewModel.showLayoutMsg.get()
                    viewModelShowLayoutMsgGet = viewModelShowLayoutMsg.get();
                }
            }
        }
        // Example: flags 0x1 alone, a showRecyclerView change, skip this block because 0x1 & 0x30
        // is 0, so the click and refresh handlers stay as they were.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBuy, viewModelBuyOnClickCommand, false);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The int is used directly as a visibility value, so showLayoutMsg must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.layoutPolicyMsg.setVisibility(viewModelShowLayoutMsgGet);
        }
        // Only a full rebind sets the linear layout manager: once after construction and again on
        // each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerviewOrder, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // No item ids and no view holder factory are supplied; only the item binding, list and
            // adapter come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewOrder, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // rlSmart follows showRecyclerView in the same way that layoutPolicyMsg follows
            // showLayoutMsg.
            this.rlSmart.setVisibility(viewModelShowRecyclerViewGet);
        }
        // Runs the included title's pending bindings after this binding's own views are set.
        executeBindingsOn(includePolicyTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRecyclerView
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): viewModel.showLayoutMsg
        flag 3 (0x8L): includePolicyTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
