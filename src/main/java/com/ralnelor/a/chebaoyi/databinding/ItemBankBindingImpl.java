/*
 * Binds one bank-card list item to a WalletBankListRecycleItemViewModel, filling views with the
 * card's logo, background image, bank name, holder name and number, and wiring two click commands.
 * Setting the view model, or a change in its observed entity or isShowDelete field, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs are dirty. The two observables are registered
 * under local ids 0 and 1, which onFieldChange maps back to dirty bits 0x1 and 0x2. The
 * constructor clears view tags and calls invalidateAll, so the first pass binds every view.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelor.a.chebaoyi.R;

public class ItemBankBindingImpl extends ItemBankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two RelativeLayouts have ids but no bound expressions, so they are listed here to be
        // found by id; the numbers 7 and 8 are the slots the constructor reads them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_edit_bankcard, 7);
        sViewsWithIds.put(R.id.rl_bankcard, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 slots: slot 0 is the root
        // LinearLayout, 1 to 6 are the bound views, and 7 and 8 are the id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the registration ids 0 (entity) and
        // 1 (isShowDelete) used in executeBindings.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.draweeBankcard.setTag(null);
        this.ivBg.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBank.setTag(null);
        this.tvBankcardNo.setTag(null);
        this.tvUserName.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 and falls inside each of the masks 0xd, 0xe and 0xc, so every
                // block in executeBindings runs; plain assignment is enough because any bit it
                // drops is covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses, so a pending change is never
        // missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListRecycleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListRecycleItemViewModel ViewModel) {
        // The field is stored before the bit is set so the rebind reads the new model; 0x4 lies in
        // all three masks, so every view is refreshed and both observables are registered again on
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 2 is the viewModel property id, so listeners on this binding's viewModel property are
        // told it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; returning true tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletBankCard>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletBankCard> ViewModelEntity, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDelete(androidx.databinding.ObservableBoolean ViewModelIsShowDelete, int fieldId) {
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
        // Copying and then zeroing under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListRecycleItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityBankBackGroundImg = null;
        androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletBankCard> viewModelEntity = null;
        boolean viewModelIsShowDeleteGet = false;
        java.lang.String viewModelBankNum = null;
        java.lang.String viewModelEntityGetBankLogoUrl = null;
        java.lang.String viewModelEntityGetName = null;
        int viewModelIsShowDeleteViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEntityGetBankName = null;
        com.ralnelor.a.chebaoyi.model.WalletBankCard viewModelEntityGet = null;
        com.ralnelor.a.chebaoyi.model.AnXinBank viewModelEntityGetBank = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClick = null;
        androidx.databinding.ObservableBoolean viewModelIsShowDelete1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnDeleteBtnClick = null;

        // 0xf covers flags 0 to 3; flags 4 and 5 are only ever set inside this method.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is entity, viewModel or a full invalidate; a change to isShowDelete alone (0x2)
            // skips re-reading the card.
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null model, entity, card or bank leaves the matching strings null, and
                    // those nulls are then bound to the views.
                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Registering under id 0 each pass, even with null, keeps the listener on the
                    // current entity, so a later set on it reaches onChangeViewModelEntity.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getName()
                        viewModelEntityGetName = viewModelEntityGet.getName();
                        // read viewModel.entity.get().getBank()
                        viewModelEntityGetBank = viewModelEntityGet.getBank();
                    }


                    if (viewModelEntityGetBank != null) {
                        // read viewModel.entity.get().getBank().getBackGroundImg()
                        viewModelEntityBankBackGroundImg = viewModelEntityGetBank.getBackGroundImg();
                        // read viewModel.entity.get().getBank().getLogoUrl()
                        viewModelEntityGetBankLogoUrl = viewModelEntityGetBank.getLogoUrl();
                        // read viewModel.entity.get().getBank().getName()
                        viewModelEntityGetBankName = viewModelEntityGetBank.getName();
                    }
            }
            // 0xe is isShowDelete, viewModel or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowDelete
                        viewModelIsShowDelete1 = viewModel.isShowDelete;
                    }
                    updateRegistration(1, viewModelIsShowDelete1);


                    if (viewModelIsShowDelete1 != null) {
                        // read viewModel.isShowDelete.get()
                        viewModelIsShowDeleteGet = viewModelIsShowDelete1.get();
                    }
                // Records which branch of the visibility choice was taken: flag 5 for shown, flag
                // 4 for hidden.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsShowDeleteGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.isShowDelete.get() ? View.VISIBLE : View.GONE
                viewModelIsShowDeleteViewVISIBLEViewGONE = ((viewModelIsShowDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is viewModel or a full invalidate only. The bank number and the commands are
            // plain reads, not observed, so changing them on the same model does not trigger a
            // rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankNum
                        viewModelBankNum = viewModel.getBankNum();
                        // read viewModel.onDeleteBtnClick
                        viewModelOnDeleteBtnClick = viewModel.onDeleteBtnClick;
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClick;
                    }
            }
        }
        // Example: after entity.set(card) only 0x1 is dirty, so this block runs while the 0xc and
        // 0xe blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            com.ralnelor.a.chebaoyi.base.CcViewAdapter.setSimpleDraweeViewUrl(this.draweeBankcard, viewModelEntityGetBankLogoUrl);
            com.ralnelor.a.chebaoyi.base.CcViewAdapter.setGlideUrl(this.ivBg, viewModelEntityBankBackGroundImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBank, viewModelEntityGetBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelEntityGetName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The background image carries the item click and the delete icon carries the delete
            // click.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBg, viewModelOnItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDelete, viewModelOnDeleteBtnClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankcardNo, viewModelBankNum);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The icon is GONE when isShowDelete is false or when the model is null, because the
            // boolean stays false.
            this.ivDelete.setVisibility(viewModelIsShowDeleteViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.isShowDelete
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowDelete.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isShowDelete.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
