/*
 * Backs one bank-card row: it holds the card, decides once at construction whether the delete
 * button shows, masks the card number for display, and reports taps to the parent list view model.
 * Which tap does anything depends on the parent's mStrTag. A row tap is posted to
 * selectItemLiveData for any non-null tag except "WalletIndexActivity". A delete tap is posted to
 * deleteItemLiveData only for "WalletIndexActivity".
 */
package com.ralnelor.a.chebaoyi.ui.wallet.bank;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.model.WalletBankCard;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public  class  WalletBankListRecycleItemViewModel   extends MultiItemViewModel<WalletBankListViewModel> {
    public ObservableField<WalletBankCard> entity = new ObservableField<>();
    public ObservableBoolean isShowDelete = new ObservableBoolean(false);

    public WalletBankListRecycleItemViewModel(WalletBankListViewModel viewModel, WalletBankCard cardEntity ) {
        super(viewModel);
        entity.set(cardEntity);

        // The tag is read only here, so changing mStrTag later does not update isShowDelete on
        // rows that already exist. A null tag also shows the delete button.
        if(viewModel.mStrTag.get() == null || !"WithdrawalsActivity".equals(viewModel.mStrTag.get())){
            isShowDelete.set(true);
        } else{
            isShowDelete.set(false);
        }

    }

    /**
     * Replaces every character except the last four with "*". For example, "6222021234567890" (16
     * chars) gives 12 stars plus "7890". A null number, or one of four characters or fewer,
     * returns "". The entity must already be set.
     */
    public String getBankNum(){
        String strNum = "";
        if(entity.get().getBankNo() != null && entity.get().getBankNo().length() > 4) {
            StringBuffer  sb = new StringBuffer();
            for(int i =0;i<entity.get().getBankNo().length()-4; i++){
                sb.append("*");
            }
            sb.append(entity.get().getBankNo().substring(entity.get().getBankNo().length() - 4));
            strNum = sb.toString();
        }
        return strNum;
    }


    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // A null tag blocks selection, unlike isShowDelete, which treats null as showing the
            // button.
            if(viewModel.mStrTag.get() != null && !"WalletIndexActivity".equals(viewModel.mStrTag.get())) {
                viewModel.selectItemLiveData.setValue(WalletBankListRecycleItemViewModel.this);
            }
        }
    });

    public BindingCommand onDeleteBtnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The parent reacts through deleteItemLiveData and gets this exact row back, which it
            // can later pass to deleteBankCard for removal.
            if(viewModel.mStrTag.get() != null && "WalletIndexActivity".equals(viewModel.mStrTag.get())) {
                viewModel.deleteItemLiveData.setValue(WalletBankListRecycleItemViewModel.this);
            }
        }
    });


}
