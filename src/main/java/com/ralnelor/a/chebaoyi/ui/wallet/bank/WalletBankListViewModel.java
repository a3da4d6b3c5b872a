/*
 * Loads the user's bank cards and lists them, one row view model per card, in a list adapter. It
 * also deletes a card on request and removes its row. mStrTag is set by the host screen and shared
 * with every row to decide what taps do. Rows report taps back through the two LiveData fields.
 * Each network call shows a loading dialog on subscribe and hides it on error or completion.
 * Refresh results are signalled by flipping uc.finishRefreshing, because only a change of value
 * reaches listeners.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.bank;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class WalletBankListViewModel extends BaseViewModel {

    /**
     * Identifies the host screen. Rows compare it against "WalletIndexActivity" and
     * "WithdrawalsActivity", so set it before any card is loaded.
     */
    public ObservableField<String> mStrTag = new ObservableField<String>();
    // 是否有银行卡
    public ObservableBoolean hasCard = new ObservableBoolean(true);

    /**
     * Each emits the row that was tapped. Observers decide what to do, such as calling
     * deleteBankCard with that row.
     */
    public MutableLiveData<WalletBankListRecycleItemViewModel> selectItemLiveData = new MutableLiveData<>();
    public MutableLiveData<WalletBankListRecycleItemViewModel> deleteItemLiveData = new MutableLiveData<>();

    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * Every item is bound with variable id 2 and the item_bank layout, whatever its position or
     * type.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            //设置Item加载的布局
            itemBinding.set(2, R.layout.item_bank);
        }
    });

    //给RecyclerView添加ObservableList
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();



    //刷新完成事件
    public WalletBankListViewModel.UIChangeObservable uc = new  WalletBankListViewModel.UIChangeObservable();

    /**
     * Holds flags whose changes, not values, tell the view to stop its refresh animation.
     */
    public class UIChangeObservable {
        //刷新
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
    }

    public WalletBankListViewModel(Application application) {
        super(application);
    }

    // 下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // getBankCardInfo only appends rows, so the list is cleared first to avoid showing
            // each card twice after a pull-to-refresh.
            observableList.clear();
            getBankCardInfo();
        }
    });



    /**
     * Fetches the card list and appends one row per card to observableList. It does not clear the
     * list itself.
     */
    public void getBankCardInfo() {

        // The chain runs on the schedulers from schedulersTransformer and is tied to the view's
        // lifecycle. Errors are converted into ResponseThrowable before they reach the error
        // consumer below.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getBankList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<List<WalletBankCard>>>() {
                    @Override
                    public void accept(CcBaseResponse<List<WalletBankCard>> response) throws Exception {
                        // A not-ok response shows its message.
                        if (response != null) {
                            try {
                                // An exception thrown while building rows is caught and printed,
                                // so the refresh flag is still flipped below.
                                if (response.isOk()) {

                                    // When data is null, hasCard keeps its previous value.
                                    if (response.getData() != null) {
                                        for (WalletBankCard cardEntity : response.getData()) {
                                            //b.将Model传递到条目的ViewModel中, 创建对应的ViewModel
                                            WalletBankListRecycleItemViewModel itemViewModel = new WalletBankListRecycleItemViewModel(WalletBankListViewModel.this, cardEntity);

                                            //c.双向绑定的数据添加到consumers, 最终添加到RecyclerView的ObservableList
                                            observableList.add(itemViewModel);
                                        }

                                        // hasCard is computed from the whole list after appending.
                                        // An empty result on a cleared list therefore sets it to
                                        // false.
                                        hasCard.set(observableList.size() > 0);
                                    }


                                } else
                                    ToastUtils.showShort(response.getMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The flip runs even for a null or not-ok response, so the view always
                        // gets a signal to end its refresh.
                        uc.finishRefreshing.set(!uc.finishRefreshing.get());

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The completion action does not run after an error, so this path must
                        // hide the dialog and signal the refresh itself.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The success consumer never hides the dialog; completion does that after
                        // the response has been handled.
                        dismissDialog();
                        uc.finishRefreshing.set(!uc.finishRefreshing.get());

                    }
                });
    }


    // 删除绑定银行卡
    public void deleteBankCard(String cardNo, WalletBankListRecycleItemViewModel deleteItemViewModel) {


        // Asks the server to delete the card by number. Only an ok response removes the given row
        // from the list and shows a toast. A not-ok response leaves the list unchanged.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).deleteBankCard(cardNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        if (response != null) {
                            try {
                                if (response.isOk()  ) {
                                    // 从RecyclerView的ObservableList中移除该条目
                                    observableList.remove(deleteItemViewModel);
                                    ToastUtils.showShort("删除成功!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            ToastUtils.showShort(response.getMessage());
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // After an error only the dialog is hidden and the message shown; the list
                        // is left as it was.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }



}
