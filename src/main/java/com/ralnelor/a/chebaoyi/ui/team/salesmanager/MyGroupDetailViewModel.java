/*
 * Drives a paged team-member list: getDetail asks the team-detail endpoint for ten rows at a time,
 * using the level id in detailsBean, the page counter, the keywords and the filter and sort keys,
 * then appends each row as a MyGroupDetailItemViewModel to observableList for the RecyclerView.
 * The refresh and lookAtOther commands reset the page counter and clear the list before fetching
 * again, while load-more just fetches the next page. Header figures (level, head count, orders,
 * premium) are republished from each successful response. The view reacts to the
 * ObservableBooleans in uc, which are flipped rather than set, and detailsBean must hold a value
 * before any fetch.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesmanager;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.ui.team.update.UpdateRebateActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MyGroupDetailViewModel extends ActionBarViewModel {
    /**
     * Sent as the search keyword on every request; lookAtOther empties it to bring back the full
     * list.
     */
    public String keyWords = "";
    /**
     * Zero-based page index sent with each request. It only advances after a non-empty page, so it
     * counts the pages loaded, and zero tells the empty-result branch that nothing is shown yet.
     */
    public int orderPages = 0;
    /**
     * Passed unchanged to getTeamDetail, together with sortParamKey; both are null until assigned.
     */
    public String filterParamKey;
    public String sortParamKey;

    public ObservableField<String> rangeStr = new ObservableField<>();
    public ObservableField<TeamInfoBean.DetailsBean> detailsBean = new ObservableField<>();
    /**
     * Gathers every ContentBean received, in arrival order, alongside the item view models.
     */
    public ArrayList<MyGroupDetailEntity.ContentBean> mDetailList = new ArrayList<>();
    public ObservableField<String> levelObservable = new ObservableField<>();
    public ObservableField<String> underPeople = new ObservableField<>();
    public ObservableField<String> singleQuantity = new ObservableField<>();
    public ObservableField<String> premium = new ObservableField<>();

    /**
     * Read once at construction from the "userCheChe" preference store: the rebate-setting entry
     * is visible only when supportRebateConfig is true.
     */
    public ObservableInt configurationVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? View.VISIBLE : View.GONE);
    /**
     * Shown only when a search finds nothing and no page has been loaded.
     */
    public ObservableInt lookAtOtherVisible = new ObservableInt(View.GONE);
    public ObservableInt noDataVisible = new ObservableInt(View.GONE);
    public ObservableInt listVisible = new ObservableInt(View.GONE);
    public ObservableInt filterTextColor = new ObservableInt(Color.parseColor("#191c20"));
    public ObservableField<Drawable> filterIcon = new ObservableField<>(getApplication().getResources().getDrawable(R.drawable.ic_choose_black));

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableList<MyGroupDetailItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every row uses the same layout, bound through data-binding variable id 2 regardless of
     * position.
     */
    public ItemBinding<MyGroupDetailItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MyGroupDetailItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MyGroupDetailItemViewModel item) {
            itemBinding.set(2, R.layout.item_rebate_setting);
        }
    });

    /**
     * Refreshed with notifyDataSetChanged after each page is appended.
     */
    public final BindingRecyclerViewAdapter<MyGroupDetailItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    //刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resetting the page and clearing the list before fetching makes the request ask for
            // the first page, and the empty list makes doOnSubscribe show the loading dialog.
            orderPages = 0;
            observableList.clear();
            getDetail(false);
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the page counter already advanced by the last non-empty page, so it asks for
            // the next page.
            getDetail(false);
        }
    });

    //筛选
    public BindingCommand filterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flipping the value guarantees a change notification on every click; the view reacts
            // to the change, not to the value.
            uc.filterObservable.set(!uc.filterObservable.get());
        }
    });

    //设置返佣金比例
    public BindingCommand configurationOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(UpdateRebateActivity.class);
        }
    });

    //切换回全部的人
    public BindingCommand lookAtOther = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            keyWords = "";
            orderPages = 0;
            observableList.clear();
            getDetail(false);
        }
    });

    public MyGroupDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * White bar, black back arrow and a right search icon, whose click is handled by
     * rightIconOnClick.
     */
    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setRightIconVisible(View.VISIBLE);
        setRightIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.search_bar_black));
    }

    @Override
    protected void rightIconOnClick() {
        // Flipped for the same reason as the filter toggle: each flip is one event asking the view
        // to show or hide the search box.
        uc.searchObservable.set(!uc.searchObservable.get());
    }

    //获取团队信息
    public void getDetail(boolean isSearch) {
        // Arguments are an empty first value, the level id, the page as text, a page size of "10",
        // then the keywords and the filter and sort keys; detailsBean.get() throws if no details
        // were set.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getTeamDetail("", detailsBean.get().getLevel().getId(), orderPages + "", "10", keyWords, filterParamKey, sortParamKey)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The blocking dialog appears only when nothing is listed yet, so load-more pages
                // fetch without it.
                if (observableList == null || observableList.size() == 0) {
                    showDialog("加载中");
                }
            }
        }).subscribe(new Consumer<CcBaseResponse<MyGroupDetailEntity>>() {
            @Override
            public void accept(CcBaseResponse<MyGroupDetailEntity> baseResponse) throws Exception {
                // A response that is not ok changes nothing here; the completion action still
                // dismisses the dialog.
                if (baseResponse.isOk()) {
                    if (baseResponse.getData() != null) {
                        levelObservable.set(baseResponse.getData().getHeadLevel() == null ? "" : baseResponse.getData().getHeadLevel());
                        // Wraps the member total, e.g. 12 becomes "(12人)".
                        underPeople.set("(" + (baseResponse.getData().getTotalElements() == 0 ? "0" : baseResponse.getData().getTotalElements()) + "人)");
                        // Defaults so a response without performance data shows zeros instead of
                        // the previous page's figures.
                        singleQuantity.set("0");
                        premium.set("0.00");
                        if (baseResponse.getData().getPerformance() != null) {
                            singleQuantity.set(baseResponse.getData().getPerformance().getOrder() == 0 ? "0" : baseResponse.getData().getPerformance().getOrder() + "");
                            // An empty premium string shows as "0"; a null premium is passed
                            // through as null.
                            premium.set(("").equals(baseResponse.getData().getPerformance().getPremium()) ? "0" : baseResponse.getData().getPerformance().getPremium());
                        }
                    }
                    List<MyGroupDetailEntity.ContentBean> list = baseResponse.getData() != null ? baseResponse.getData().getContent() : null;
                    if (list != null && list.size() > 0) {
                        noDataVisible.set(View.GONE);
                        listVisible.set(View.VISIBLE);
                        // Flipped to tell the view to stop its load-more indicator.
                        uc.finishLoadMore.set(!uc.finishLoadMore.get());
                        // Advanced only for a non-empty page, so an empty page leaves the next
                        // request on the same index.
                        orderPages++;
                        mDetailList.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            MyGroupDetailEntity.ContentBean entity = list.get(i);
                            MyGroupDetailItemViewModel teamProductQuoteItemViewModel = new MyGroupDetailItemViewModel(MyGroupDetailViewModel.this, entity);
                            observableList.add(teamProductQuoteItemViewModel);
                            // Properties are set after the item is already in the list.
                            teamProductQuoteItemViewModel.setProperties();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (isSearch) {
                            //如果在是搜索的话
                            ToastUtils.showLong("未找到匹配的");
                        }
                        // An empty page only swaps in the no-data view when nothing has been
                        // loaded; an empty later page leaves the existing rows on screen.
                        if (orderPages == 0) {
                            noDataVisible.set(View.VISIBLE);
                            if (isSearch) {
                                lookAtOtherVisible.set(View.VISIBLE);
                            }
                            listVisible.set(View.GONE);
                        }
                    }
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort(throwable.message);
                // Both indicators are flipped because the failing call may have come from either
                // refresh or load-more.
                uc.finishRefresh.set(!uc.finishRefresh.get());
                uc.finishLoadMore.set(!uc.finishLoadMore.get());
                throwable.printStackTrace();

            }
        }, new Action() {
            // Runs after the response has been handled and closes the loading dialog and both
            // indicators, just as the error path does.
            @Override
            public void run() throws Exception {
                //关闭对话框
                dismissDialog();
                uc.finishRefresh.set(!uc.finishRefresh.get());
                uc.finishLoadMore.set(!uc.finishLoadMore.get());
            }
        });
    }

    /**
     * Each flag is an event channel: the view watches for changes, so only the flip matters and
     * the stored value carries no meaning.
     */
    public class UIChangeObservable {
        //筛选框显示
        public ObservableBoolean filterObservable = new ObservableBoolean(false);
        //搜索框显示
        public ObservableBoolean searchObservable = new ObservableBoolean(false);
        //刷新
        public ObservableBoolean finishRefresh = new ObservableBoolean(false);
        //加载更多
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
