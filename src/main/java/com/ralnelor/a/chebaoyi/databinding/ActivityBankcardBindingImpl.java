/*
 * Connects a WalletBankListViewModel to the bank-card screen through a bit mask of dirty flags.
 * setViewModel and the three onChange handlers only set bits and request a rebind. executeBindings
 * later takes and clears the mask under the lock, then reapplies only the view properties whose
 * bits are set. The observables hasCard, mStrTag and observableList are registered as local fields
 * 0, 1 and 2, so a change in any of them comes back through onFieldChange into the mask. The model
 * decides whether the message panel and tvBankcard show, which command the refresh layout runs,
 * and what adapter, items and item layout the RecyclerView uses.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public class ActivityBankcardBindingImpl extends ActivityBankcardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots after the tagged ones. Slots 0
        // to 4 hold the root, refresh layout, list, tvBankcard and message panel. The title
        // include takes slot 5 and tv_myorder_none takes slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_bankcard_title, 5);
        sViewsWithIds.put(R.id.tv_myorder_none, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBankcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array, one slot for each view this binding
        // knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBankcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three registration slots used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings matched these views by. setRootTag then links the root
        // view back to this binding.
        this.llayoutMyorderShowmessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvBankcard.setTag(null);
        this.tvBankcard.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view gets a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only by full invalidation. It runs the layout-manager block directly
                // and, through the 0x19, 0x1a, 0x1c and 0x18 masks, every other block too, so it
                // alone covers everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero mask means a rebind is still owed. This binding has no child bindings to
        // ask.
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
        // Variable id 2 is the only one accepted. A false result tells the caller that the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListViewModel ViewModel) {
        // Bit 0x8 is in the 0x19, 0x1a, 0x1c and 0x18 masks. A new model, or null, therefore
        // refreshes every view except the layout manager, which only 0x10 sets.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot id given to updateRegistration back to its observable: 0 is hasCard, 1 is
        // mStrTag and 2 is observableList. A true return makes the base class schedule a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMStrTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCard(androidx.databinding.ObservableBoolean ViewModelHasCard, int fieldId) {
        // Only field id 0 marks bit 0x1. Any other property id is ignored and leaves the mask
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMStrTag(androidx.databinding.ObservableField<java.lang.String> ViewModelMStrTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes arrive with field id 0. They set 0x4, which re-runs only the adapter block.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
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
        // The mask is copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasCardGetValue = false;
        int viewModelHasCardViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelHasCard = null;
        com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMStrTag = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        int tvBankcardViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelObservableList = null;
        java.lang.String viewModelMStrTagGetValue = null;
        boolean viewModelMStrTagIsWithdrawalsActivity = false;

        // 0x19 joins hasCard (0x1), the model (0x8) and full invalidation (0x10). A true hasCard
        // hides the message panel with GONE, and false shows it.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasCard
                    viewModelHasCard = viewModel.hasCard;
                }
                // Moves the slot 0 listener to the current hasCard, or drops it when the model or
                // field is null.
                updateRegistration(0, viewModelHasCard);


                // With no model or a null field the value stays false, which gives VISIBLE for the
                // panel.
                if (viewModelHasCard != null) {
                    // read viewModel.hasCard.get()
                    viewModelHasCardGetValue = viewModelHasCard.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelHasCardGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read viewModelHasCard.get() ? View.GONE : View.VISIBLE
                    viewModelHasCardViewGONEViewVISIBLE = ((viewModelHasCardGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1a joins mStrTag (0x2), the model and invalidation. tvBankcard is hidden only when the
        // tag equals "WithdrawalsActivity". A null tag or model gives VISIBLE, because equals on
        // the literal returns false for null.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mStrTag
                    viewModelMStrTag = viewModel.mStrTag;
                }
                updateRegistration(1, viewModelMStrTag);


                if (viewModelMStrTag != null) {
                    // read viewModel.mStrTag.get()
                    viewModelMStrTagGetValue = viewModelMStrTag.get();
                }


                // read "WithdrawalsActivity".equals(viewModel.mStrTag.get())
                viewModelMStrTagIsWithdrawalsActivity = "WithdrawalsActivity".equals(viewModelMStrTagGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelMStrTagIsWithdrawalsActivity) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read "WithdrawalsActivity".equals(viewModel.mStrTag.get()) ? View.GONE : View.VISIBLE
                tvBankcardViewGONEViewVISIBLE = ((viewModelMStrTagIsWithdrawalsActivity) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c joins list changes (0x4), the model and invalidation. Item binding, adapter and
        // list are read together and passed in one setAdapter call below.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                // Slot 2 follows the current list, so edits to that list trigger
                // onChangeViewModelObservableList.
                updateRegistration(2, viewModelObservableList);
        }
        // onRefreshCommand is a plain field that is never registered. Replacing it inside the same
        // model does not rebind until setViewModel or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.llayoutMyorderShowmessage.setVisibility(viewModelHasCardViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the refresh command comes from the model. The second command slot is always
            // null here.
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, (me.goldze.mvvmhabit.binding.command.BindingCommand)null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only under 0x10, so the linear layout manager is set on invalidateAll and not
            // on model or list changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvBankcard, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // ItemIds and ViewHolderFactory are passed as null, so only the item binding, list and
            // adapter come from the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBankcard, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvBankcard.setVisibility(tvBankcardViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasCard
        flag 1 (0x2L): viewModel.mStrTag
        flag 2 (0x4L): viewModel.observableList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hasCard.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.hasCard.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): "WithdrawalsActivity".equals(viewModel.mStrTag.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): "WithdrawalsActivity".equals(viewModel.mStrTag.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
