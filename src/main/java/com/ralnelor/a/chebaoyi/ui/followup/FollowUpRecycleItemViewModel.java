/*
 * Wraps one FollowUp record as a list row whose delete command asks the parent FollowUpViewModel
 * to delete that record by id. On success the parent reloads the whole list, so this row is
 * rebuilt rather than removed.
 */
package com.ralnelor.a.chebaoyi.ui.followup;

import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.model.FollowUp;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FollowUpRecycleItemViewModel extends MultiItemViewModel<FollowUpViewModel> {

    public ObservableField<FollowUp> objItem = new ObservableField<>();

    public BindingCommand deleteFollowCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the record's id at tap time, taken from objItem, which the constructor filled.
            viewModel.deleteFollow(objItem.get().getId());
        }
    });

    public FollowUpRecycleItemViewModel(FollowUpViewModel viewModel, FollowUp s) {
        super(viewModel);
        objItem.set(s);
    }



}
