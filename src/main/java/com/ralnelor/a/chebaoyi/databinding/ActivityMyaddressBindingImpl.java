/*
 * Concrete binding for the address screen. The constructor maps the inflated tree into nine slots,
 * keeps the view fields, links the included title binding and sets full-invalidation bit `0x20`.
 * Setting a view model or a change in one of its observed fields sets a bit in `mDirtyFlags` and
 * requests a rebind. `executeBindings` takes and clears those bits under a lock. It then re-reads
 * only the view-model members whose bits are set and pushes them into visibility, the refresh and
 * click commands, and the RecyclerView adapter. Bits: `0x1` `showRecyclerView`, `0x2`
 * `observableList`, `0x4` `showLayoutMsg`, `0x8` title, `0x10` view model, `0x20` everything.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public class ActivityMyaddressBindingImpl extends ActivityMyaddressBinding  {

    /**
     * Slot 0, the root, includes `title_sobot_vm`, and its binding lands at index 6 of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the size of the bindings array that `mapBindings` fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_sobot_vm"},
            new int[] {6},
            new int[] {R.layout.title_sobot_vm});
        // These views are found by id only and land at indices 7 and 8. Their tags are never
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_myaddress_none, 7);
        sViewsWithIds.put(R.id.rlayout_sendaddress_add, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyaddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks `root` and fills a nine-entry array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyaddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the ids 0 to 3 dispatched in `onFieldChange`. Index 0 is the
        // root, 1 to 5 are the tagged views, 6 is the include, and 7 and 8 are the id-only views.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to locate views during mapping, so they no longer hold binding
        // markers.
        this.btnSendaddressAdd.setTag(null);
        // Registers the title binding as a child of this binding.
        setContainedBinding(this.includeMyaddressTitle);
        this.llayoutSendaddressShowmessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewCoupon.setTag(null);
        this.refreshLayout.setTag(null);
        this.rlSmart.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with `0x20`, so the first `executeBindings`
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x20` is inside every mask tested in `executeBindings`, so all values are
                // re-read and reapplied.
                mDirtyFlags = 0x20L;
        }
        // The nested title binding is invalidated too, so a full refresh also covers the title.
        includeMyaddressTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the title bit `0x8`, means work is pending. Otherwise the
            // answer depends on the title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMyaddressTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view-model variable, the same id passed to `notifyPropertyChanged`. Any
        // other id is ignored and false is returned.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.address.MyAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.address.MyAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // `0x10` makes every view-model-dependent branch in `executeBindings` run, because
            // each mask includes it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeMyaddressTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot ids match the `updateRegistration` calls: 0 is `showRecyclerView`, 1 the list, 2
     * `showLayoutMsg`, and 3 the title binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRecyclerView((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLayoutMsg((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIncludeMyaddressTitle((com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRecyclerView(androidx.databinding.ObservableInt ViewModelShowRecyclerView, int fieldId) {
        // Only the whole-object change id `BR._all` marks the field dirty. Any other `fieldId`
        // returns false and leaves the flags unchanged.
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLayoutMsg(androidx.databinding.ObservableInt ViewModelShowLayoutMsg, int fieldId) {
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMyaddressTitle(com.ralnelor.a.chebaoyi.databinding.TitleSobotVmBinding IncludeMyaddressTitle, int fieldId) {
        // A change in the title binding sets `0x8`. That bit feeds `hasPendingBindings`, while the
        // title's own views are refreshed through `executeBindingsOn`.
        if (fieldId == com.ralnelor.a.chebaoyi.BR._all) {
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowRecyclerViewGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        com.ralnelor.a.chebaoyi.ui.address.MyAddressViewModel viewModel = mViewModel;
        int viewModelShowLayoutMsgGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableInt viewModelShowRecyclerView = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddOnClickCommand = null;
        androidx.databinding.ObservableList<com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ralnelor.a.chebaoyi.ui.address.AddressListItemViewModel> viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableInt viewModelShowLayoutMsg = null;

        // `0x37` is the union of all view-model-related bits (`0x1`, `0x2`, `0x4`, `0x10`,
        // `0x20`); `0x8` alone skips this block.
        if ((dirtyFlags & 0x37L) != 0) {


            // For example, `showRecyclerView` changing (`0x1`), a new view model (`0x10`), or a
            // full refresh (`0x20`) each re-read this field.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null
                    viewModelShowRecyclerView = (viewModel != null) ? viewModel.showRecyclerView : null;
                    // Re-points listener slot 0 at the current field, so a replaced view model
                    // stops being observed through the old field.
                    updateRegistration(0, viewModelShowRecyclerView);


                    // With no view model the local value stays 0, which as a visibility is
                    // `View.VISIBLE`.
                    if (viewModelShowRecyclerView != null) {
                        // read viewModel.showRecyclerView.get()
                        viewModelShowRecyclerViewGet = viewModelShowRecyclerView.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Registered even when it is null, so the slot tracks whichever list the
                    // current view model holds.
                    updateRegistration(1, viewModelObservableList);
            }
            // The commands are not observable, so they are read again only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.addOnClickCommand
                        viewModelAddOnClickCommand = viewModel.addOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel != null
                    viewModelShowLayoutMsg = (viewModel != null) ? viewModel.showLayoutMsg : null;
                    updateRegistration(2, viewModelShowLayoutMsg);


                    if (viewModelShowLayoutMsg != null) {
                        // read viewModel.showLayoutMsg.get()
                        viewModelShowLayoutMsgGet = viewModelShowLayoutMsg.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSendaddressAdd, viewModelAddOnClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The int is used directly as a visibility constant, for example 8 (`View.GONE`) hides
            // the message layout.
            this.llayoutSendaddressShowmessage.setVisibility(viewModelShowLayoutMsgGet);
        }
        // Only a full invalidation sets the layout manager, so replacing the view model keeps the
        // existing linear manager.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory layoutManagerLinear = me.tatarka.bindingcollectionadapter2.LayoutManagers.linear();
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerviewCoupon, layoutManagerLinear);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The item binding, list and adapter come from the view model. Item ids and the view
            // holder factory are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerviewCoupon, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.rlSmart.setVisibility(viewModelShowRecyclerViewGet);
        }
        // The nested title binding runs its own pending work after this layout's views are
        // updated.
        executeBindingsOn(includeMyaddressTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
