/*
 * Loads wallet records ten at a time and appends each as a row view model. Pull-to-refresh clears
 * the list and restarts at page 0; load-more requests the next page. The pages counter is shared
 * by both commands and advances only when a page returns records. After each request, the flag
 * that matches the gesture is flipped on uc so the activity can stop the right animation.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.detail;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.BaseListDataEntity;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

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

public class WalletDetailListViewModel  extends BaseViewModel {

    // 当前第几页 由0开始
    private int pages = 0;

    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every record row is bound with variable id 2 and the item_wallet_datail layout.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            //设置Item加载的布局
            itemBinding.set(2, R.layout.item_wallet_datail);
        }
    });

    //给RecyclerView添加ObservableList
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    //刷新、加载更多布局完成事件
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The two flags let refresh and load-more endings be signalled separately.
     */
    public class UIChangeObservable {
        //刷新
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //加载更多
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }


    public WalletDetailListViewModel(Application application) {
        super(application);
    }

    // 下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Clearing the list and resetting the page count together makes the refresh reload
            // from the first page without duplicating rows.
            observableList.clear();
            pages = 0;
            getWalletRecordList(false);

        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Load-more keeps the existing rows and the current page count, so results are
            // appended after them.
            getWalletRecordList(true);
        }
    });


    /**
     * @param isLoadMore  是否是加载更多操作
     */
    public void getWalletRecordList(boolean isLoadMore) {

        // The page index is sent as a string with a fixed size of "10". For example, after two
        // non-empty pages, pages is 2 and the request asks for page "2".
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getWalletRecord("",pages+"", "10")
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
                .subscribe(new Consumer<CcBaseResponse<BaseListDataEntity<WalletRecordBean>>>() {
                    @Override
                    public void accept(CcBaseResponse<BaseListDataEntity<WalletRecordBean>> response) throws Exception {
                        if (response.isOk()) {

                            // An empty page leaves pages unchanged, so the next load-more asks for
                            // the same page again.
                            if (response.getData() != null && response.getData().getContent().size()>0) {

                                // The page count advances before the rows are added, once for each
                                // non-empty response.
                                pages++;
                                for (WalletRecordBean cardEntity : response.getData().getContent()  ) {
                                    //b.将Model传递到条目的ViewModel中, 创建对应的ViewModel
                                    WalletDetailListRecycleItemViewModel itemViewModel = new WalletDetailListRecycleItemViewModel(WalletDetailListViewModel.this, cardEntity);

                                    //c.双向绑定的数据添加到consumers, 最终添加到RecyclerView的ObservableList
                                    observableList.add(itemViewModel);
                                }

                            }

                        }else{
                            ToastUtils.showShort(response.getMessage());
                        }

                        // isLoadMore picks which flag to flip, so the activity ends the gesture
                        // that started the request.
                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The completion action does not run after an error, so this path hides
                        // the dialog and flips the flag itself.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();

                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // On success the flag is flipped here as well as in the success consumer
                        // above; each flip reaches the activity's callback.
                        dismissDialog();
                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                    }
                });
    }


}
