/*
 * Loads team statistics page by page from the server and exposes totals, list rows and visibility
 * flags to data binding. The activity sets the paging counter, keyword and filter keys, then calls
 * `getTeamStatistics`. Each non-empty response appends rows and moves to the next page, while
 * refresh, search and filter all clear the list and reset the page first. Screen events reach the
 * activity by flipping `ObservableBoolean` flags in `uc`, so each flip reaches its change callback
 * even when the event repeats.
 */
package com.ralnelor.a.chebaoyi.ui.team.statistics;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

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
import com.ralnelor.a.chebaoyi.entity.TeamStatisticsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class TeamStatisticsViewModel extends ActionBarViewModel {
    /**
     * Zero-based page number sent with each request; it rises by one only when a page comes back
     * with rows.
     */
    public int orderPages = 0;
    /**
     * Sent with every request, so a keyword stays in force through refresh, load more and filter
     * changes until a new search replaces it.
     */
    public String keyWords = "";
    public ObservableField<String>  level = new ObservableField<>();
    public ObservableField<String>  rangeStr = new ObservableField<>();
    public ObservableField<String>  titleTextObservable = new ObservableField<>("团队出单统计");
    public ObservableField<String>  premiumAmount = new ObservableField<>();
    public ObservableField<String>  orderQuantity = new ObservableField<>();
    public ObservableInt noDataVisible  = new ObservableInt(View.GONE);
    public ObservableInt listVisible  = new ObservableInt(View.GONE);
    public ObservableInt filterTextColor = new ObservableInt(Color.parseColor("#191c20"));
    public ObservableField<Drawable> filterIcon = new ObservableField<>(AppCompatResources.getDrawable(getApplication(), R.drawable.ic_choose_black));
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Set by the activity from the filter dialog; no request should run before they are set.
     */
    public String filterParamKey,sortParamKey;

    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setRightIconVisible(View.VISIBLE);
        setRightIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.search_bar_black));
    }

    @Override
    protected void rightIconOnClick() {
        // Flipping rather than setting `true` matters: `ObservableBoolean` only notifies on a
        // change, so a second tap would otherwise be ignored.
        uc.searchIcon.set(!uc.searchIcon.get());
    }

    //给RecyclerView添加ObservableList
    public ObservableList<TeamStatisticsItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<TeamStatisticsItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<TeamStatisticsItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, TeamStatisticsItemViewModel item) {
            // Every row uses the same layout; the variable id passed here must match the id the
            // row layout binds its item to.
            itemBinding.set(2, R.layout.item_team_statistics);
        }
    });
    //适配器
    public final BindingRecyclerViewAdapter<TeamStatisticsItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public TeamStatisticsViewModel(Application application) {
        super(application);
    }


    //点击筛选
    public BindingCommand filterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.filterLayout.set(!uc.filterLayout.get());
        }
    });

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same reset as search and filter: page 0 and an empty list, so page 0 replaces rather
            // than appends.
            orderPages = 0;
            observableList.clear();
            getTeamStatistics(false);
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // No reset here, so the request uses the page counter left by the last non-empty
            // response.
            getTeamStatistics(false);
        }
    });

    //团队统计接口
    public void getTeamStatistics(boolean isSearch){
        // Requests page `orderPages` with a page size of 5; for example, after two full loads
        // `orderPages` is 2 and the third request asks for page "2".
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getTeamStatistics(orderPages+"", "5", keyWords,filterParamKey,sortParamKey)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog appears only when the list is empty, so load more
                        // does not cover the list with it.
                        if(observableList==null || observableList.size()==0){
                            showDialog("加载中");
                        }
                    }
                }).subscribe(new Consumer<CcBaseResponse<TeamStatisticsEntity>>() {
            @Override
            public void accept(CcBaseResponse<TeamStatisticsEntity> response) throws Exception {
                if (response.isOk()&&response.getData()!=null) {
                    // Totals are reset first so a response without performance data shows zero
                    // instead of stale numbers.
                    orderQuantity.set("0");
                    premiumAmount.set("0.00");
                    if(response.getData().getPerformance()!=null){
                        orderQuantity.set(response.getData().getPerformance().getOrder()!=0? response.getData().getPerformance().getOrder()+"":"0");
                        // An empty premium string falls back to "0.00".
                        premiumAmount.set(!"".equals(response.getData().getPerformance().getPremium())? response.getData().getPerformance().getPremium():"0.00");
                    }
                    List<TeamStatisticsEntity.ContentBean> contentBeans = response.getData().getContent();
                    if(contentBeans!=null && contentBeans.size()>0){
                        noDataVisible.set(View.GONE);
                        listVisible.set(View.VISIBLE);
                        // Ends the load-more animation only on this branch; refresh is ended in
                        // the completion action.
                        uc.finishLoadMore.set(!uc.finishLoadMore.get());
                        // Advanced before the rows are added, so the next load more asks for the
                        // following page.
                        orderPages++;
                        for(int i=0;i<contentBeans.size();i++){
                            TeamStatisticsEntity.ContentBean contentBean = contentBeans.get(i);
                            TeamStatisticsItemViewModel itemViewModel = new TeamStatisticsItemViewModel(TeamStatisticsViewModel.this,contentBean);
                            observableList.add(itemViewModel);
                            // Properties are filled after the item is in the list; each row reads
                            // `rangeStr` from this view model at this point.
                            itemViewModel.setProperties();
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        if(isSearch){
                            ToastUtils.showLong("未找到匹配的");
                        }
                        // On a later page an empty result keeps the rows already shown and does
                        // not switch to the no-data view.
                        if(orderPages == 0){
                            noDataVisible.set(View.VISIBLE);
                            listVisible.set(View.GONE);
                        }
                    }
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                // A failed request still ends the loading dialog and the refresh animation, but
                // the page counter is left unchanged.
                dismissDialog();
                ToastUtils.showShort(throwable.message);
                uc.finishRefresh.set(!uc.finishRefresh.get());
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
                uc.finishRefresh.set(!uc.finishRefresh.get());
            }
        });
    }

    /**
     * Each flag is only a change signal for the activity; its true or false value carries no
     * meaning.
     */
    public class UIChangeObservable {
        public ObservableBoolean  searchIcon= new ObservableBoolean(false);
        public ObservableBoolean  filterLayout= new ObservableBoolean(false);
        public ObservableBoolean  finishRefresh= new ObservableBoolean(false);
        public ObservableBoolean  finishLoadMore= new ObservableBoolean(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
