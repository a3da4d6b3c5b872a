/*
 * Row model for the customer list. It holds one CustomerInfoEntity for binding and exposes two
 * click commands. Each command only records a Umeng analytics event through the parent
 * CustomerViewModel's application context.
 */
package com.ralnelor.a.chebaoyi.ui.customer;

import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CustomerRecycleItemViewModel extends MultiItemViewModel<CustomerViewModel> {
    public ObservableField<CustomerInfoEntity> objItem = new ObservableField<>();

    public BindingCommand followupOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Records the event "customer_list_search" when the follow-up action is tapped.
            MobclickAgent.onEvent(viewModel.getApplication().getApplicationContext(), "customer_list_search");
        }
    });

    public BindingCommand quoteOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Records the event "customer_list_quote" when the quote action is tapped.
            MobclickAgent.onEvent(viewModel.getApplication().getApplicationContext(), "customer_list_quote");
        }
    });

    public CustomerRecycleItemViewModel(CustomerViewModel viewModel, CustomerInfoEntity item) {
        super(viewModel);
        objItem.set(item);

    }
}
