/*
 * Binds the order-list fragment's views to a TabOrderViewModel. Setting the view model, or a
 * change in any of its three observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and reapplies only the affected views. The bit
 * for each source is given in the flag mapping at the end of the class. The constructor calls
 * invalidateAll, so the first pass applies every binding.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by id rather than by binding tag. Here tv_myorder_none lands in
     * slot 6, the last of the 7 slots that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_myorder_none, 6);
    }
    /**
     * The root RelativeLayout from slot 0. It is held here because the parent constructor takes no
     * field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 7-slot array, indexed by the slot
     * numbers the private constructor casts.
     */
    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the parent is the number of observable slots used later: 0 showRecyclerView,
     * 1 observableList, 2 showLayoutMsg.
     */
    private FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find each bound view, which leaves getTag free for
        // other use. tv_myorder_none is found by id, so it has no tag to clear.
        this.btnBuy.setTag(null);
        this.llayoutMyorderShowmessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewOrder.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlSmart.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites every bit with flag 4 only. Flag 4 is inside every mask checked in
        // executeBindings, so a full rebind still follows.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has work left to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, which tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.order.TabOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.order.TabOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 marks the whole view model as changed; every view update below checks a mask
            // that includes 0x8.
            mDirtyFlags |= 0x8L;
        }
        // Tells anything observing this binding's viewModel property about the change, before a
        // rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Unknown slots
        // return false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRecyclerView((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLayoutMsg((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRecyclerView(androidx.databinding.ObservableInt ViewModelShowRecyclerView, int fieldId) {
        // Only a BR._all notification counts as a change here. Any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel> ViewModelObservableList, int fieldId) {
        // Marks the list as changed so the next pass reapplies the RecyclerView adapter binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLayoutMsg(androidx.databinding.ObservableInt ViewModelShowLayoutMsg, int fieldId) {
        // Marks showLayoutMsg as changed, which reruns only the message-layout visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowRecyclerViewGet = 0;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel> viewModelObservableList = null;
        int viewModelShowLayoutMsgGet = 0;
        // The view model is read once into a local. With no view model, every reference stays null
        // and both ints stay 0, which is View.VISIBLE.
        com.ralnelor.a.chebaoyi.ui.order.TabOrderViewModel viewModel = mViewModel;
        java.lang.Object viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralnelor.a.chebaoyi.ui.order.OrderListItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableInt viewModelShowRecyclerView = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableInt viewModelShowLayoutMsg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBuyOnClickCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is flags 0, 3 and 4: this block runs when showRecyclerView fires, the view
            // model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null ? viewModel.showRecyclerView : null
                    viewModelShowRecyclerView = ((viewModel != null) ? viewModel.showRecyclerView : null);
                    // Moves listener slot 0 to the current observable, or drops it when the
                    // reference is null. Later set calls on it then reach onFieldChange.
                    updateRegistration(0, viewModelShowRecyclerView);


                    if (viewModelShowRecyclerView != null) {
                        // read viewModel.showRecyclerView.get()
                        viewModelShowRecyclerViewGet = viewModelShowRecyclerView.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.itemBinding : null
                    viewModelItemBinding = ((viewModel != null) ? viewModel.itemBinding : null);
                    // read viewModel != null ? viewModel.adapter : null
                    viewModelAdapter = ((viewModel != null) ? viewModel.adapter : null);
                    // read viewModel != null ? viewModel.observableList : null
                    viewModelObservableList = ((viewModel != null) ? viewModel.observableList : null);
                    updateRegistration(1, viewModelObservableList);
            }
            // Mask 0x18 is flags 3 and 4: the commands are not observable, so only a new view
            // model or a full invalidation rereads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read viewModel != null ? viewModel.onLoadMoreCommand : null
                    viewModelOnLoadMoreCommand = ((viewModel != null) ? viewModel.onLoadMoreCommand : null);
                    // read viewModel != null ? viewModel.onRefreshCommand : null
                    viewModelOnRefreshCommand = ((viewModel != null) ? viewModel.onRefreshCommand : null);
                    // read viewModel != null ? viewModel.buyOnClickCommand : null
                    viewModelBuyOnClickCommand = ((viewModel != null) ? viewModel.buyOnClickCommand : null);
            }
            // Example: showLayoutMsg.set(8) sets 0x4. 0x4 & 0x1c is nonzero, but 0x4 & 0x19, 0x1a
            // and 0x18 are all 0. Only this read runs, and then only llayoutMyorderShowmessage
            // gets setVisibility(8).
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.showLayoutMsg : null
                    viewModelShowLayoutMsg = ((viewModel != null) ? viewModel.showLayoutMsg : null);
                    updateRegistration(2, viewModelShowLayoutMsg);


                    if (viewModelShowLayoutMsg != null) {
                        // read viewModel.showLayoutMsg.get()
                        viewModelShowLayoutMsgGet = viewModelShowLayoutMsg.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.btnBuy, viewModelBuyOnClickCommand, false);

            // Passes the refresh command and the load-more command to the refresh layout together
            // in one call.
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The stored int is used directly as a visibility value, so it must hold VISIBLE,
            // INVISIBLE or GONE.
            this.llayoutMyorderShowmessage.setVisibility(viewModelShowLayoutMsgGet);
        }
        // The linear layout manager is set only on full invalidation. Replacing the view model
        // does not reset it.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerviewOrder, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes no item-id provider and no view-holder factory. The item binding, the list
            // and the adapter all come from the view model read above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewOrder, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.rlSmart.setVisibility(viewModelShowRecyclerViewGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRecyclerView
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): viewModel.showLayoutMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
