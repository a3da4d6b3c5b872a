/*
 * Backs one row of the question list and holds its title text and a click command. On a click, the
 * row looks up its own position in the parent view model's list. It adds one to get the 1-based
 * question number and opens the detail screen through the parent.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.question;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WalletQuestionRecycleItemViewModel extends MultiItemViewModel<WalletQuestionViewModel> {
    //问题标题
    public ObservableField<String> objItem = new ObservableField<>();
    public BindingCommand onItemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clicks do nothing while the row has no title set.
            if (objItem.get() != null) {
                Bundle bundle = new Bundle();
                //传入详细页的问题索引
                int question = viewModel.observableList.indexOf(WalletQuestionRecycleItemViewModel.this)+1;
                bundle.putInt("question", question);
                //跳转详细页面
                viewModel.startActivity(WalletQuestionDetailActivity.class,bundle);
            }
        }
    });

    public WalletQuestionRecycleItemViewModel(@NonNull WalletQuestionViewModel viewModel, String objItemString) {
        super(viewModel);
        this.objItem.set(objItemString);
    }
}
