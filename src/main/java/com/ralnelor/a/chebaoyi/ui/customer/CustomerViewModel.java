/*
 * Drives the customer list screen, with paged loading, filter popups and a one-time guide flag.
 * searchEntity holds the page, page size and every filter, and getCustomers sends them all to
 * getCustomers on the service. Each response's rows are wrapped as CustomerRecycleItemViewModel
 * and appended to observableList. Popup and loading-indicator events go to the view as flipped
 * ObservableBoolean flags in uc. putCustomerGuideInfo reports the customer guide as seen and
 * removes "customer" from the locally stored GUIDANCE_FEATURES list.
 */
package com.ralnelor.a.chebaoyi.ui.customer;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.BaseListDataEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerSearchEntity;
import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.SPUtils;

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

import org.json.JSONArray;

public class CustomerViewModel extends BaseViewModel {
    /**
     * Single source of the request parameters. getCustomers moves its page forward or resets it,
     * and rolls it back when a load-more fails.
     */
    public CustomerSearchEntity searchEntity = new CustomerSearchEntity();
    /**
     * Default labels for the three filter headers, exposed for binding.
     */
    public ObservableField<String> filterSectionCar = new ObservableField<>("全部车辆");
    public ObservableField<String> filterSectionCustomer = new ObservableField<>("全部客户");
    public ObservableField<String> filterSectionDate = new ObservableField<>("车险到期日");

    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every row uses item_customer, with the item bound under variable id 2.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // 条目布局
            itemBinding.set(2, R.layout.item_customer);
        }
    });
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    /**
     * Flags the view observes; each one is inverted so that every event is a change even when it
     * repeats.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    //选择车辆
    public BindingCommand carsOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flipping rather than setting true makes every tap notify, whether the popup is
            // currently open or closed. The other three popup commands work the same way.
            uc.showCarsPopWindow.set(!uc.showCarsPopWindow.get());
        }
    });
    //选择客户
    public BindingCommand customerOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.showCustomerPopWindow.set(!uc.showCustomerPopWindow.get());
        }
    });

    //选择日期
    public BindingCommand dateOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.showDatePopWindow.set(!uc.showDatePopWindow.get());
        }
    });

    //更多
    public BindingCommand moreOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.showMorePopWindow.set(!uc.showMorePopWindow.get());
        }
    });
    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clearing here empties the screen right away. getCustomers(false) resets the page to
            // 0 again and clears once more on an ok response.
            observableList.clear();
            searchEntity.setPage(0);
            getCustomers(false);
        }
    });
    //上拉加载
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // getCustomers advances the page itself for load-more.
            getCustomers(true);
        }
    });

    public CustomerViewModel(Application application) {
        super(application);
    }

    /**
     * Flags the view observes for popups and for ending pull-to-refresh and load-more.
     */
    public class UIChangeObservable {
        //车辆下拉弹窗
        public ObservableBoolean showCarsPopWindow = new ObservableBoolean(false);
        //客户下拉弹窗
        public ObservableBoolean showCustomerPopWindow = new ObservableBoolean(false);
        //日期下拉弹窗
        public ObservableBoolean showDatePopWindow = new ObservableBoolean(false);
        //更多下拉弹窗
        public ObservableBoolean showMorePopWindow = new ObservableBoolean(false);

        //刷新完成
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //加载完成
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }

    /**
     * 客户页面 引导完成后，调用此接口置此功能为已使用
     */
    public void putCustomerGuideInfo()
    {
        // Fire-and-forget call: a failure is only printed, and nothing on screen changes.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .putGuideInfo("customer")
                .compose(RxUtils.<CcBaseResponse<ResultEntity>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<CcBaseResponse<ResultEntity>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<CcBaseResponse<ResultEntity>>exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ResultEntity> response) throws Exception {
                        // The local list is stored as a JSON array string under GUIDANCE_FEATURES
                        // in the "userCheChe" preferences. Only the first "customer" entry is
                        // removed before the array is written back.
                        if(response.isOk())
                        {
                            //更新本地GUIDANCE_FEATURES
                            JSONArray array = new JSONArray(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES"));
                            for(int i=0;i<array.length();i++)
                            {
                                if("customer".equals(array.getString(i)))
                                {
                                    // The key is removed and then rewritten with the shortened
                                    // array; return stops the loop once the match is handled.
                                    SPUtils.getInstance("userCheChe").remove("GUIDANCE_FEATURES");
                                    array.remove(i);
                                    SPUtils.getInstance("userCheChe").put("GUIDANCE_FEATURES",array.toString());
                                    return;
                                }
                            }
                        }
                    }}, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }});
    }


    /**
     * 客户
     *
     * @param isLoadMore  是否是上拉加载
     */
    public void getCustomers(boolean isLoadMore) {
        // 上拉加载取下一页, 否则从第一页起
        searchEntity.setPage(isLoadMore ? searchEntity.getPage() + 1 : 0);
        // The page was set just above, so for load-more this requests the next page. For example,
        // page 2 becomes a request for page 3.
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getCustomers(searchEntity.getSize(), searchEntity.getPage(), searchEntity.getKeyword(), searchEntity.getCanBeRenewed(),
                        searchEntity.getBilling(), searchEntity.getExpireBeginDate(), searchEntity.getExpireEndDate(),
                        searchEntity.getInsuranceCompany(), searchEntity.getAutoArea(), searchEntity.getExistMobile())
                .compose(RxUtils.<CcBaseResponse<BaseListDataEntity<CustomerInfoEntity>>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<CcBaseResponse<BaseListDataEntity<CustomerInfoEntity>>>schedulersTransformer())  //线程调度
                .compose(RxUtils.<CcBaseResponse<BaseListDataEntity<CustomerInfoEntity>>>exceptionTransformer())   //网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<BaseListDataEntity<CustomerInfoEntity>>>() {
                    @Override
                    public void accept(CcBaseResponse<BaseListDataEntity<CustomerInfoEntity>> response) throws Exception {
                        // Logs the whole response before handling it.
                        L.e("获取客户", response.toString());
                        // A non-ok response only shows its message; a first page replaces the
                        // rows, a further page adds to them.
                        if (!response.isOk()) {
                            // A failed load-more undoes the page increment, so page 3 goes back to
                            // 2 and the next attempt asks for 3 again. A failed refresh leaves the
                            // current rows in place.
                            if (isLoadMore) searchEntity.setPage(searchEntity.getPage() - 1);
                            ToastUtils.showShort(response.getMessage());
                        } else {
                            // An ok first page replaces all rows, and an ok further page appends
                            // to them.
                            if (!isLoadMore) observableList.clear();
                            for (CustomerInfoEntity item : response.getData().getContent()) {
                                observableList.add(new CustomerRecycleItemViewModel(CustomerViewModel.this, item));
                            }
                        }

                        // The load-more or refresh indicator is released according to which load
                        // started this request.
                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        L.e("获取客户accept", throwable.toString());
                        // Same rollback as for a non-ok response, so a network error does not skip
                        // a page.
                        if (isLoadMore) searchEntity.setPage(searchEntity.getPage() - 1);

                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion flips the same indicator flag again for the current load
                        // kind.
                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                    }
                });

    }

}
