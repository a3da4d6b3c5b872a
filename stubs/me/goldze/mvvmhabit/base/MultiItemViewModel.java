// Stand-in for MVVMHabit (me.goldze.mvvmhabit): an item view model of a list that mixes item
// layouts (the list picks the layout per item).
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }
}
