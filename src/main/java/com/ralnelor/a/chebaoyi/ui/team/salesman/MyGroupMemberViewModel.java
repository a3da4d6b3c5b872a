/*
 * Loads a salesman's team members page by page and shows them in a list. The header fields (grade,
 * head count, order count and premium) are filled from the same response. Refresh resets the page
 * counter and clears the rows before fetching. Load-more fetches at the current counter, and each
 * non-empty page advances it. Requests it cannot handle itself (filter, search, ending refresh or
 * load-more) are signalled to the view by flipping booleans in uc. keyWords, filterParamKey,
 * sortParamKey and rebatSetting are read on every request, so a change to them takes effect on the
 * next getDetail call.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesman;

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
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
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

public class MyGroupMemberViewModel extends ActionBarViewModel {

    /**
     * Search text sent with every request; it starts empty.
     */
    public String keyWords = "";
    /**
     * Page index sent with each request. It starts at 0, is raised by one only after a page
     * returns at least one member, and is set back to 0 by refresh.
     */
    public int orderPages = 0;
    public int level = -1;
    public String filterParamKey;
    public String sortParamKey;
    /**
     * Member whose team is listed. When it is null an empty id is sent; otherwise its id is sent
     * as a string.
     */
    public MyGroupDetailEntity.ContentBean rebatSetting = null;
    /**
     * Raw member entities from every non-empty page, appended in the order they arrive.
     */
    public List<MyGroupDetailEntity.ContentBean> mDetailList = new ArrayList<>();

    public ObservableField<String> rangeStr = new ObservableField<>("");
    public ObservableField<String> grade = new ObservableField<>("");
    public ObservableField<String> numberOfPeople = new ObservableField<>("");
    public ObservableInt filterTextColor = new ObservableInt(Color.parseColor("#191C20"));
    public ObservableField<Drawable> filterIcon = new ObservableField<>(getApplication().getResources().getDrawable(R.drawable.ic_choose_black));
    public ObservableField<String> orderQuantity = new ObservableField<>("");
    public ObservableField<String> premium = new ObservableField<>("");
    public ObservableInt noMessageVisible = new ObservableInt(View.GONE);
    /**
     * Visible only when the supportRebateConfig flag in the userCheChe preferences is true. The
     * flag is read once, when the view model is created, so later changes do not show until a new
     * instance is made.
     */
    public ObservableInt configurePromotionVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? View.VISIBLE : View.GONE);
    public ObservableField<String> superior = new ObservableField<>("");//上级
    public ObservableInt superiorVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt listDataVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt seeOthersVisible = new ObservableInt(View.GONE);
    public ObservableList<MyGroupMemberItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every row uses the member item layout whatever its position, so the list has a single view
     * type.
     */
    public ItemBinding<MyGroupMemberItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MyGroupMemberItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MyGroupMemberItemViewModel item) {
            itemBinding.set(2, R.layout.item_group_member);
        }
    });

    /**
     * A single adapter instance, so getDetail can call notifyDataSetChanged after it appends a
     * page.
     */
    public final BindingRecyclerViewAdapter<MyGroupMemberItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    /**
     * Each field in uc is a toggle. Only the change matters, not the value, so callers flip the
     * current value to make sure a property-changed callback fires every time.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    //界面状态改变的观察者
    public class UIChangeObservable {
        public ObservableBoolean filterOnclickObservable = new ObservableBoolean(false);
        public ObservableBoolean searchObservable = new ObservableBoolean(false);
        public ObservableBoolean finishRefresh = new ObservableBoolean(false);
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);
    }

    public BindingCommand configurePromotion = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the rebate update screen.
            startActivity(UpdateRebateActivity.class);
        }
    });

    public BindingCommand filterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The value is flipped rather than set to true because an ObservableBoolean notifies
            // only when its value changes; setting true twice would fire once.
            uc.filterOnclickObservable.set(!uc.filterOnclickObservable.get());
        }
    });

    public BindingCommand seeOthersOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The counter is reset and the rows are dropped first, so the response fills an empty
            // list instead of appending to it. The empty list also makes the loading dialog show.
            orderPages = 0;
            observableList.clear();
            getDetail(false);
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fetches the page at the current orderPages, which the last non-empty response
            // already advanced.
            getDetail(false);
        }
    });

    public MyGroupMemberViewModel(Application application) {
        super(application);
    }

    /**
     * Sets a white bar with black back and search icons and makes the right icon visible.
     */
    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setRightIconVisible(View.VISIBLE);
        setRightIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.search_bar_black));
    }

    @Override
    protected void rightIconOnClick() {
        // Toggled so that every tap on the search icon notifies the view, even two taps in a row.
        uc.searchObservable.set(!uc.searchObservable.get());
    }

    /**
     * Requests one page of members for rebatSetting and applies it to the header fields and the
     * list. isSearch only changes how an empty result is handled. The request is composed with the
     * lifecycle, scheduler and exception transformers, so failures reach the second consumer as a
     * ResponseThrowable.
     */
    public void getDetail(final boolean isSearch) {
        // The member id and the page index are turned into strings with + "". A null rebatSetting
        // gives an empty id.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getTeamDetail(rebatSetting == null ? "" : rebatSetting.getId() + ""
                , "3", orderPages + "", "10", keyWords, filterParamKey, sortParamKey)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog shows only while no rows are shown, as on a first
                        // page after refresh. Load-more requests run without it.
                        if (observableList == null || observableList.size() == 0) {
                            showDialog("加载中");
                        }
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<MyGroupDetailEntity>>() {
                    @Override
                    public void accept(final CcBaseResponse<MyGroupDetailEntity> response) throws Exception {
                        // A non-OK response or null data changes nothing here. The completion
                        // action still closes the dialog and ends both indicators.
                        if (response.isOk() && response.getData() != null) {
                            grade.set(response.getData().getHeadLevel().isEmpty() ? "" : response.getData().getHeadLevel());
                            numberOfPeople.set("(" + response.getData().getTotalElements() + "人)");
                            // Both values start at zero, so a response without performance data
                            // does not keep the numbers from the previous request.
                            orderQuantity.set("0");
                            premium.set("0.00");
                            if (response.getData().getPerformance() != null) {
                                orderQuantity.set(response.getData().getPerformance().getOrder() + "");
                                // A premium equal to the literal text null is shown as 0.
                                premium.set(!response.getData().getPerformance().getPremium().equals("null") ? response.getData().getPerformance().getPremium() : "0");
                            }
                            List<MyGroupDetailEntity.ContentBean> contentList = response.getData().getContent();
                            if (contentList != null && contentList.size() > 0) {
                                noMessageVisible.set(View.GONE);
                                listDataVisible.set(View.VISIBLE);
                                // Flipping the flag ends the load-more indicator once data has
                                // arrived. The completion action flips it again.
                                uc.finishLoadMore.set(!uc.finishLoadMore.get());
                                // The counter is raised only for a non-empty page. An empty first
                                // page therefore leaves it at 0 for the check below. Example:
                                // after two pages with members, orderPages is 2, so the next
                                // load-more asks for page 2.
                                orderPages++;
                                mDetailList.addAll(contentList);
                                for (int i = 0; i < contentList.size(); i++) {
                                    // Each item gets this view model as parent plus its entity.
                                    // setProperties runs after the add, once the item is in
                                    // observableList.
                                    MyGroupMemberItemViewModel itemViewModel = new MyGroupMemberItemViewModel(MyGroupMemberViewModel.this, contentList.get(i));
                                    observableList.add(itemViewModel);
                                    itemViewModel.setProperties();
                                }
                                // A full refresh of the shared adapter after the whole page has
                                // been appended.
                                adapter.notifyDataSetChanged();
                            } else {
                                // Only a search shows the not-found toast. A plain refresh or
                                // load-more that returns nothing stays silent.
                                if (isSearch) {
                                    ToastUtils.showLong("未找到匹配的");
                                }
                                // The empty placeholder appears only when the very first page is
                                // empty. An empty later page keeps the rows already shown.
                                if (orderPages == 0) {
                                    noMessageVisible.set(View.VISIBLE);
                                    if (isSearch) {
                                        seeOthersVisible.set(View.VISIBLE);
                                    }
                                    listDataVisible.set(View.GONE);
                                }
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // In Rx, an error ends the stream without running the completion action,
                        // so this path must close the dialog and end both refresh and load-more
                        // itself.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        uc.finishRefresh.set(!uc.finishRefresh.get());
                        uc.finishLoadMore.set(!uc.finishLoadMore.get());
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after a successful response of any content. It closes the dialog
                        // and toggles both flags so the view ends whichever indicator is active.
                        dismissDialog();
                        uc.finishRefresh.set(!uc.finishRefresh.get());
                        uc.finishLoadMore.set(!uc.finishLoadMore.get());
                    }
                });
    }
}
