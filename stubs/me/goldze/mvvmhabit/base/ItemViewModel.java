// Stand-in for MVVMHabit (me.goldze.mvvmhabit): a list item's view model, holding the view model
// of the screen that owns the list.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
