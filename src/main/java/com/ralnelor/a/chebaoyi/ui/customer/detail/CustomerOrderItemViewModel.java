/*
 * Wraps one customer order as a row of the history list, keeping the order in objItem and passing
 * a row tap on to its parent CustomerDetailViewModel.
 */
package com.ralnelor.a.chebaoyi.ui.customer.detail;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CustomerOrderItemViewModel extends ItemViewModel<CustomerDetailViewModel> {
    public ObservableField<CustomerOrderEntity> objItem = new ObservableField<>();
    public ObservableField<Drawable> levelIcon = new ObservableField<>();
    public ObservableField<SpannableString> type = new ObservableField<>();
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Posts the row itself rather than only the order, so the activity's observer reads
            // the order number through objItem.
            viewModel.itemClickLiveData.setValue(CustomerOrderItemViewModel.this);
        }
    });

    public CustomerOrderItemViewModel(@NonNull CustomerDetailViewModel viewModel, CustomerOrderEntity model) {
        super(viewModel);
        objItem.set(model);
    }
}
