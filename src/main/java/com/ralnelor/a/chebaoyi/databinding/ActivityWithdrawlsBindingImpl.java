/*
 * Binds a withdrawals screen to a WithdrawalsViewModel by keeping pending work as bits in
 * mDirtyFlags and applying only the flagged groups in executeBindings. The view model's bankNum,
 * walletBankCard and amount fields are observed as local fields 0, 1 and 2, and their changes set
 * bits 0x1, 0x2 and 0x4. setViewModel sets 0x8 and invalidateAll sets 0x10, and each of those bits
 * triggers a rebind. Whether a wallet bank card is present decides which bank-card row shows, the
 * bank name text and whether the commit button is enabled. Text typed into etAmount flows back
 * into viewModel.amount through etAmountandroidTextAttrChanged.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

public class ActivityWithdrawlsBindingImpl extends ActivityWithdrawlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 8–15 of the
        // bindings array. Slots 0–7 hold the tagged views that the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_withdrawls_title, 8);
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.rl_bankcard, 11);
        sViewsWithIds.put(R.id.drawee_bankcard, 12);
        sViewsWithIds.put(R.id.tv_amount, 13);
        sViewsWithIds.put(R.id.tv_balance, 14);
        sViewsWithIds.put(R.id.tv_question, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 16 slots, which the
        // private constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the ids 0–2 that onFieldChange
        // and updateRegistration use.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // Each tag marked its view for mapBindings. Once the view is held in a field, the tag is
        // cleared so it stays free for other uses.
        this.allPayment.setTag(null);
        this.etAmount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddBankcard.setTag(null);
        this.rlEditBankcard.setTag(null);
        this.tvBankName.setTag(null);
        this.tvBankNumber.setTag(null);
        this.tvCommit.setTag(null);
        // Stores this binding on root, so that a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit, so
        // the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every group mask (0x19, 0x1a, 0x1c, 0x18). It is also the
                // only bit that installs the text watcher on etAmount.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only mDirtyFlags is checked here. The branch bits 0x20 and above are set on the
            // local copy in executeBindings and never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. Any other id leaves everything
        // unchanged and returns false.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four group masks: for example 0x19 = 0x10 | 0x8 | 0x1. A new view
            // model therefore refreshes every group, but it does not reinstall the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index passed to updateRegistration in executeBindings: 0 for
        // bankNum, 1 for walletBankCard, 2 for amount. Returning true asks the base to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWalletBankCard((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletBankCard>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBankNum(androidx.databinding.ObservableField<java.lang.String> ViewModelBankNum, int fieldId) {
        // An ObservableField reports a set with fieldId 0, so only that case marks the field
        // dirty. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletBankCard(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletBankCard> ViewModelWalletBankCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // then sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankNum = null;
        java.lang.String viewModelAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletBankCard> viewModelWalletBankCard = null;
        com.ralnelor.a.chebaoyi.model.WalletBankCard viewModelWalletBankCardGet = null;
        boolean noBankCard = false;
        boolean tvCommitEnabled = false;
        android.graphics.drawable.Drawable tvCommitBackground = null;
        int rlAddBankcardVisibility = 0;
        int rlEditBankcardVisibility = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAllpayCommand = null;
        com.ralnelor.a.chebaoyi.model.AnXinBank viewModelWalletBankCardBank = null;
        java.lang.String viewModelWalletBankCardBankName = null;
        java.lang.String tvBankNameText = null;
        com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsViewModel viewModel = mViewModel;

        // Mask 0x1f covers the five input bits. The branch bits are only added inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankNum
                        viewModelBankNum = viewModel.bankNum;
                    }
                    // Moves the listener for local field 0 to whichever bankNum object is current,
                    // so fields of a replaced view model stop triggering rebinds.
                    updateRegistration(0, viewModelBankNum);

                    if (viewModelBankNum != null) {
                        // read viewModel.bankNum.get()
                        viewModelBankNumGet = viewModelBankNum.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletBankCard
                        viewModelWalletBankCard = viewModel.walletBankCard;
                    }
                    updateRegistration(1, viewModelWalletBankCard);

                    if (viewModelWalletBankCard != null) {
                        // read viewModel.walletBankCard.get()
                        viewModelWalletBankCardGet = viewModelWalletBankCard.get();
                    }

                    // read viewModel.walletBankCard.get() == null
                    noBankCard = (viewModelWalletBankCardGet) == (null);
                // Bits 0x20 to 0x4000 record which branch of each conditional was taken. Of these,
                // only 0x20 (card present) is tested later, to decide whether to read the bank
                // name.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(noBankCard) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // without a bank card only the "add card" row shows and the commit button is disabled
                    rlAddBankcardVisibility = ((noBankCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    rlEditBankcardVisibility = ((noBankCard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    tvCommitEnabled = !noBankCard;
                    // For example, if the view model is null, the card value stays null and
                    // noBankCard is true. The add row is then VISIBLE, the edit row GONE, and the
                    // commit button disabled with the grey shape.
                    tvCommitBackground = ((noBankCard) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCommit.getContext(), com.ralnelor.a.chebaoyi.R.drawable.btn_grey_shape)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCommit.getContext(), com.ralnelor.a.chebaoyi.R.drawable.btn_green_shape)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(2, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allpayCommand
                        viewModelAllpayCommand = viewModel.allpayCommand;
                    }
            }
        }
        // Bit 0x20 is set only when a card is present, so getBank and getName are called only
        // then. A null bank leaves the name null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelWalletBankCardGet != null) {
                    // read viewModel.walletBankCard.get().getBank()
                    viewModelWalletBankCardBank = viewModelWalletBankCardGet.getBank();
                }

                if (viewModelWalletBankCardBank != null) {
                    // read viewModel.walletBankCard.get().getBank().getName()
                    viewModelWalletBankCardBankName = viewModelWalletBankCardBank.getName();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // With no card, a fixed placeholder string is shown. With a card, the bank name is
                // shown, which can be null when the card has no bank.
                tvBankNameText = ((noBankCard) ? ("\u94f6\u884c\u540d\u79f0") : (viewModelWalletBankCardBankName));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The click command on allPayment is rebound only when the view model changes or on a
            // full refresh, because allpayCommand is not observable.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.allPayment, viewModelAllpayCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText skips text that is unchanged. This stops a loop in
            // which the watcher writes amount, the field change sets the text, and the watcher
            // fires again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh (0x10), so setting a new view model does not add the
            // watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rlAddBankcard.setVisibility(rlAddBankcardVisibility);
            this.rlEditBankcard.setVisibility(rlEditBankcardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, tvBankNameText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCommit, tvCommitBackground);
            this.tvCommit.setEnabled(tvCommitEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankNumber, viewModelBankNumGet);
        }
    }
    /**
     * Copies etAmount's current text into viewModel.amount. If the view model or amount is null,
     * the edit is not stored. The set then triggers onChangeViewModelAmount, bit 0x4 and a
     * setText, which makes no change because the text already matches.
     */
    private androidx.databinding.InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to ViewModel.amount
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // localize variables for thread safety
            // ViewModel
            com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsViewModel ViewModel = mViewModel;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.amount
            androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
            // ViewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;

            // mViewModel is read once into a local, so the null check and the set both act on the
            // same view model.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAmount = ViewModel.amount;

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {

                    viewModelAmount.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.bankNum
        flag 1 (0x2L): ViewModel.walletBankCard
        flag 2 (0x4L): ViewModel.amount
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.walletBankCard.get() != null
    flag mapping end*/
}
