/*
 * Holds the question list for WalletQuestionActivity. getQuestions appends six fixed titles as row
 * view models. Each row keeps a reference back here so it can find its own index and start the
 * detail screen. itemBinding gives every row the item_question layout, and adapter is the
 * RecyclerView adapter that the list layout binds to.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.question;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class WalletQuestionViewModel extends BaseViewModel {
    //包含ItemViewModel的集合
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    //条目的布局文件id
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // Every position gets the same layout, with the row bound to variable id 2.
            itemBinding.set(2, R.layout.item_question);
        }
    });
    //给RecyclerView加的adapter
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public WalletQuestionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * This appends without clearing. A second call gives twelve rows, and rows seven onward send
     * numbers that have no detail text. The order of additions sets each row's question number.
     */
    public void getQuestions()  {
        //用固定的问题标题初始化observableList
        observableList.add(new WalletQuestionRecycleItemViewModel(this, "一、提现什么时候到账"));
        observableList.add(new WalletQuestionRecycleItemViewModel(this, "二、提现是否收取手续费"));
        observableList.add(new WalletQuestionRecycleItemViewModel(this, "三、提现额度和次数有限制吗？"));
        observableList.add(new WalletQuestionRecycleItemViewModel(this, "四、发起提现后可以加急处理吗？"));
        observableList.add(new WalletQuestionRecycleItemViewModel(this, "五、提现支持的银行卡"));
        observableList.add(new WalletQuestionRecycleItemViewModel(this, "六、钱包扣税说明"));
    }

}
