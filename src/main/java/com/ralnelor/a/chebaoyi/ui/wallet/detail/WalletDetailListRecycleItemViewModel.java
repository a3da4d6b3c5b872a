/*
 * Wraps one wallet record as a list row. It keeps the record, builds the signed amount text once,
 * and opens WalletDetailActivity when a row with a trade type is tapped.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.detail;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.model.WalletRecordBean;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public  class  WalletDetailListRecycleItemViewModel   extends MultiItemViewModel<WalletDetailListViewModel> {
    public ObservableField<WalletRecordBean> objItem = new ObservableField<>();
    public ObservableField<String> formatAmount = new ObservableField<>("");
    /**
     * Trade flag 0 prefixes "-" and 1 prefixes "+". For example, amount 12.5 with flag 0 gives
     * "-12.50元". Any other flag leaves formatAmount at "".
     */
    public WalletDetailListRecycleItemViewModel(WalletDetailListViewModel viewModel, WalletRecordBean walletRecordBean  ) {
        super(viewModel);
        objItem.set(walletRecordBean);

        // 是否是流入
        if(walletRecordBean.getTradeFlag() == 0){
           formatAmount.set("-" + String.format("%.2f", Double.valueOf(walletRecordBean.getAmount()) )+"元");
        }else if(walletRecordBean.getTradeFlag() == 1) {
            formatAmount.set("+" + String.format("%.2f", Double.valueOf(walletRecordBean.getAmount()) )+"元");
        }
    }


    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Rows without a trade type do nothing on tap. Otherwise the record is passed under
            // "recordDetail", the key WalletDetailActivity reads.
            if (objItem.get().getTradeType() != null){  // 跳转到详情页面
                Bundle  bundle = new Bundle();
                bundle.putSerializable("recordDetail", objItem.get());

                viewModel.startActivity(WalletDetailActivity.class,bundle);
            }
        }
    });

}
