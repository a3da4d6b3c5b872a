/*
 * Pages through the user's policies ten at a time and exposes them as item view models for a
 * recycler list. Refresh resets the page counter, the lists and the empty-state flags, then
 * fetches page 0. Load-more fetches the current page. A response appends items and advances
 * orderPages only when its page is non-empty. After every outcome, finishAnimation flips both
 * signals so the activity stops its spinners.
 */
package com.ralnelor.a.chebaoyi.ui.policy;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.BaseListDataEntity;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 保单列表
 */
public class PolicyListViewModel extends BaseViewModel {
    public final ObservableList<PolicyListItemViewModel> observableList = new ObservableArrayList<>();
    public final ItemBinding<PolicyListItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_policy);
    public final BindingRecyclerViewAdapter<PolicyListItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    /**
     * Exactly one of this and showLayoutMsg is VISIBLE: the list, or the empty page.
     */
    public ObservableInt showRecyclerView = new ObservableInt(View.VISIBLE);    //是否隐藏主内容
    public ObservableInt showLayoutMsg = new ObservableInt(View.GONE);    //是否显示空页面
    /**
     * Every policy loaded since the last refresh; its size alone decides whether the empty page
     * shows.
     */
    public List<Policy> listAll = new ArrayList<>();
    /**
     * Zero-based index of the next page to request. It advances only after a non-empty page, so an
     * empty load-more asks for the same index again next time.
     */
    private int orderPages = 0;

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //刷新和加载
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }

    public PolicyListViewModel(Application application) {
        super(application);
    }

    //点击购买
    public BindingCommand buyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Posts "index" with "0" on EventBus, then closes this screen.
            EventBus.getDefault().post(new PwdInputCallbackBean("index", "0"));
            finish();
        }
    });
    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resets before fetching, so the first request is for page "0" and old rows are not
            // kept.
            observableList.clear();
            showRecyclerView.set(View.VISIBLE);
            showLayoutMsg.set(View.GONE);
            orderPages = 0;
            listAll = new ArrayList<>();
            getMyPolicy();
        }
    });

    //上拉加载
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the current counter; for example, after two non-empty pages it requests page
            // "2".
            getMyPolicy();
        }
    });

    /**
     * 获取保单列表
     */
    private void getMyPolicy() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getPolicyList(String.valueOf(orderPages), "10")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new io.reactivex.functions.Consumer<CcBaseResponse<BaseListDataEntity<Policy>>>() {
                    @Override
                    public void accept(CcBaseResponse<BaseListDataEntity<Policy>> response) throws Exception {
                        if (response.isOk()) {
                            List<Policy> listData = response.getData().getContent();
                            // A null or empty page leaves the counter, listAll and the rows
                            // unchanged.
                            if (listData != null && listData.size() > 0) {
                                orderPages++;
                                listAll.addAll(listData);
                                showRecyclerView.set(View.VISIBLE);
                                showLayoutMsg.set(View.GONE);
                                //生成列表
                                for (Policy policy : listData) {
                                    //生成列表
                                    PolicyListItemViewModel itemViewModel = new PolicyListItemViewModel(PolicyListViewModel.this, policy);
                                    //双向绑定动态添加Item
                                    observableList.add(itemViewModel);
                                }

                            }
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtils.showShort(response.getMessage());
                        }
                        // Checked after every response, including failed ones, so a first load
                        // that brings nothing switches to the empty page.
                        if (listAll.size() == 0) {
                            showRecyclerView.set(View.GONE);
                            showLayoutMsg.set(View.VISIBLE);
                        }
                        finishAnimation();
                    }
                }, (Consumer) (new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        finishAnimation();
                    }
                }), (new Action() {
                    @Override
                    public void run() throws Exception {
                        finishAnimation();
                    }
                }));

    }

    private void finishAnimation() {
        // Flipped rather than set to true, so every call changes the value and notifies the
        // activity's listeners.
        uc.finishRefreshing.set(!uc.finishRefreshing.get());
        uc.finishLoadmore.set(!uc.finishLoadmore.get());
    }
}
