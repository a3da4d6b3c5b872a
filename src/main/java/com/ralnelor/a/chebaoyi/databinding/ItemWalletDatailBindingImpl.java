/*
 * Binds one wallet-record row. It takes the objItem, formatAmount and onItemClick values of a
 * WalletDetailListRecycleItemViewModel and pushes them into the row's RelativeLayout and four
 * TextViews. Setting the view model, or a change in either observed ObservableField, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, recomputes only what each dirty bit affects, and writes only those views. During that
 * pass it also ORs local-only bits that record which branch of a condition was taken, so a
 * follow-up read runs only for the branch that needs it.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralnelor.a.chebaoyi.BR;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.StatusBean;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListRecycleItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemWalletDatailBindingImpl extends ItemWalletDatailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ImageView with id iv is located by id, into slot 5 of the bindings array; the
        // other views are located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 5);
    }

    public ItemWalletDatailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, indices 0 to 5, with the views found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWalletDatailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: objItem in slot 0 and
        // formatAmount in slot 1, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rlAll.setTag(null);
        this.tvAmount.setTag(null);
        this.tvMsg.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        // Links the root view back to this binding so that later lookups on the same view return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0xf, 0xd, 0xe and 0xc), so
                // setting it alone makes the next pass recompute and write every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a bit that onFieldChange set while no
            // rebind had run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setViewModel((WalletDetailListRecycleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WalletDetailListRecycleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 also lies in masks 0xd, 0xe and 0xc, because every bound value is reached
            // through the view model, so replacing it refreshes all views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; any slot other
        // than 0 or 1 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObjItem((ObservableField<WalletRecordBean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormatAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjItem(ObservableField<WalletRecordBean> ViewModelObjItem, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the field
        // dirty; any other property id returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 reaches the objItem group through mask 0xd only, so the amount text
                    // and the click command are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormatAmount(ObservableField<String> ViewModelFormatAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches only the amount-text group, through mask 0xe.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, a field or the item is
        // null. For example, a null item keeps tradeFlag at 0, which gives black_text for the
        // amount, and status id 0, which gives grey_595c65 for the status.
        String viewModelFormatAmountGet = null;
        WalletDetailListRecycleItemViewModel viewModel = mViewModel;
        String viewModelTradeTypeSource = null;
        String tradeTypeSource = null;
        int tvAmountTextColor = 0;
        int tvStatusTextColor = 0;
        WalletRecordBean.TradeTypeBean viewModelTradeType = null;
        BindingCommand viewModelOnItemClick = null;
        StatusBean viewModelStatus = null;
        WalletRecordBean viewModelObjItemGet = null;
        int viewModelTradeFlag = 0;
        boolean viewModelTradeFlag0 = false;
        boolean viewModelTradeTypeNotNull = false;
        ObservableField<WalletRecordBean> viewModelObjItem = null;
        ObservableField<String> viewModelFormatAmount = null;
        int viewModelStatusId = 0;
        String viewModelStatusStatus = null;
        String viewModelTradeDate = null;
        boolean viewModelStatusId2 = false;
        boolean viewModelStatusId3 = false;

        // 0xf covers objItem, formatAmount, the view model and full invalidation, the only bits
        // that need fresh reads from the view model.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objItem
                        viewModelObjItem = viewModel.objItem;
                    }
                    // Moves the slot-0 listener onto the current objItem, or drops it when that is
                    // null, so a later set() on the field reaches onFieldChange case 0.
                    updateRegistration(0, viewModelObjItem);


                    if (viewModelObjItem != null) {
                        // read viewModel.objItem.get()
                        viewModelObjItemGet = viewModelObjItem.get();
                    }


                    // With a null item, tradeType, status and tradeDate stay null and tradeFlag
                    // stays 0.
                    if (viewModelObjItemGet != null) {
                        // read viewModel.objItem.get().tradeType
                        viewModelTradeType = viewModelObjItemGet.getTradeType();
                        // read viewModel.objItem.get().tradeFlag
                        viewModelTradeFlag = viewModelObjItemGet.getTradeFlag();
                        // read viewModel.objItem.get().status
                        viewModelStatus = viewModelObjItemGet.getStatus();
                        // read viewModel.objItem.get().tradeDate
                        viewModelTradeDate = viewModelObjItemGet.getTradeDate();
                    }


                    // read viewModel.objItem.get().tradeType != null
                    viewModelTradeTypeNotNull = viewModelTradeType != null;
                    // read viewModel.objItem.get().tradeFlag == 0
                    viewModelTradeFlag0 = viewModelTradeFlag == 0;
                    // These bits are ORed only into the local copy, since mDirtyFlags was already
                    // cleared; 0x80 later gates reading tradeType.source.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelTradeTypeNotNull) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelTradeFlag0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // A null status leaves id 0 and null status text, so the id matches neither 2
                    // nor 3.
                    if (viewModelStatus != null) {
                        // read viewModel.objItem.get().status.getId()
                        viewModelStatusId = viewModelStatus.getId();
                        // read viewModel.objItem.get().status.getStatus()
                        viewModelStatusStatus = viewModelStatus.getStatus();
                    }


                    // read viewModel.objItem.get().tradeFlag == 0 ? @color/black_text : @color/green
                    if (viewModelTradeFlag0) {
                        // Example: tradeFlag 0 gives black_text, while any other value, such as 1,
                        // gives green.
                        tvAmountTextColor = getColorFromResource(tvAmount, R.color.black_text);
                    }
                    else {
                        tvAmountTextColor = getColorFromResource(tvAmount, R.color.green);
                    }
                    // read viewModel.objItem.get().status.getId() == 2
                    viewModelStatusId2 = viewModelStatusId == 2;
                    // Bit 0x10 is set only when the id is not 2, so the id == 3 check below runs
                    // only in that case.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelStatusId2) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }
            // 0xe is formatAmount, view model or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formatAmount
                        viewModelFormatAmount = viewModel.formatAmount;
                    }
                    // Moves the slot-1 listener onto the current formatAmount field.
                    updateRegistration(1, viewModelFormatAmount);


                    if (viewModelFormatAmount != null) {
                        // read viewModel.formatAmount.get()
                        viewModelFormatAmountGet = viewModelFormatAmount.get();
                    }
            }
            // onItemClick is a plain field that no listener watches, so it is re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClick;
                    }
            }
        }

        // tradeType.source is read only when tradeType is non-null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelTradeType != null) {
                    // read viewModel.objItem.get().tradeType.source
                    viewModelTradeTypeSource = viewModelTradeType.getSource();
                }
        }

        // Reached only when the id is not 2. Example: id 3 gives red, while id 0 or 1 gives
        // grey_595c65.
        if ((dirtyFlags & 0x10L) != 0) {

                // read viewModel.objItem.get().status.getId() == 3
                viewModelStatusId3 = viewModelStatusId == 3;
                if ((dirtyFlags & 0x10L) != 0) {
                    if (viewModelStatusId3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.objItem.get().status.getId() == 3 ? @color/red : @color/grey_595c65
                tvStatusTextColor = getColorFromResource(tvStatus, viewModelStatusId3 ? R.color.red : R.color.grey_595c65);
        }

        // Id 2 sets green here; together with the block above, the status color is green for 2,
        // red for 3 and grey for any other id.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.objItem.get().status.getId() == 2 ? @color/green : (getId() == 3 ? @color/red : @color/grey_595c65)
                if (viewModelStatusId2) {
                    tvStatusTextColor = getColorFromResource(tvStatus, R.color.green);
                }
                // read viewModel.objItem.get().tradeType != null ? viewModel.objItem.get().tradeType.source : ""
                tradeTypeSource = ((viewModelTradeTypeNotNull) ? (viewModelTradeTypeSource) : (""));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.rlAll, viewModelOnItemClick, false);
        }
        // The amount text can change on its own, because its color depends on objItem rather than
        // on formatAmount.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvAmount, viewModelFormatAmountGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvAmount.setTextColor(tvAmountTextColor);
            TextViewBindingAdapter.setText(this.tvMsg, tradeTypeSource);
            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusStatus);
            this.tvStatus.setTextColor(tvStatusTextColor);
            TextViewBindingAdapter.setText(this.tvTime, viewModelTradeDate);
        }
    }
    /**
     * Starts with every bit set so that any state counts as pending; the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.objItem
        flag 1 (0x2L): viewModel.formatAmount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): status.getId() == 2 false
        flag 5 (0x20L): status.getId() == 2 true
        flag 6 (0x40L): tradeType != null false
        flag 7 (0x80L): tradeType != null true
        flag 8 (0x100L): status.getId() == 3 false
        flag 9 (0x200L): status.getId() == 3 true
        flag 10 (0x400L): tradeFlag == 0 false
        flag 11 (0x800L): tradeFlag == 0 true
    flag mapping end*/
}
