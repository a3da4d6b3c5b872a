/*
 * Backs a paged, selectable coupon list. Refresh and load-more both call getCoupon, which fetches
 * the page at couponPage and reads data.content and data.effectiveElements from the response. Each
 * coupon is wrapped in a CouponsRecycleItemViewModel and added to observableList. After each
 * non-empty page, formatData can sort effective coupons first and locate Constants.gift, then
 * refreshCouponsAfterDatas sets the selector position from currentPosition. Results reach the view
 * through observable fields and through the flags in uc, which are flipped rather than set so that
 * every event counts as a change.
 */
package com.ralnelor.a.chebaoyi.ui.coupons;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every entry in observableList is a CouponsRecycleItemViewModel, because listToObserableList adds
 * nothing else; formatData and getSelectPosition cast on that basis.
 */
public class CouponsViewModel extends BaseViewModel {

    /**
     * Zero-based page index sent to getCoupons. A refresh resets it to 0, and it only advances
     * after a page that returned at least one coupon.
     */
    public int couponPage = 0;
    public ObservableField<String> quoteRecordKey= new ObservableField<>();
    /**
     * The coupon the user has picked, or null after btnUnSelectCommand runs.
     */
    public ObservableField<Coupon> selectCoupon = new ObservableField<>();
    /**
     * Count read from data.effectiveElements on each successful response; stays 0 until a response
     * carries it.
     */
    public ObservableField<Integer> effectCoupon = new ObservableField<>(0);
    /**
     * Index in observableList of the highlighted coupon, with -1 meaning none. formatData and
     * refreshCouponsAfterDatas both write it.
     */
    public ObservableField<Integer> selector = new ObservableField<>(-1);
    /**
     * Read by refreshCouponsAfterDatas: -1 selects index 0, -2 leaves selector untouched, and any
     * other value is copied into selector.
     */
    public ObservableField<Integer> currentPosition = new ObservableField<>(-1);
    /**
     * When true, formatData sorts the list and looks up Constants.gift; when false, formatData
     * does nothing.
     */
    public ObservableField<Boolean> isNeedFormat = new ObservableField<>(false);
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every row uses the item_coupons layout, with the item bound under variable id 2 whatever its
     * position.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // 条目布局
            itemBinding.set(2, R.layout.item_coupons);
        }
    });
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public UIChangeObservable uc = new UIChangeObservable();

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //重置为0，表示刷新
            couponPage = 0;
            // The list is emptied before the request, so during a refresh it shows no rows;
            // getCoupon then refills it from page 0.
            observableList.clear();
            getCoupon(false);
        }
    });

    //上拉加载
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // couponPage is not changed here, because getCoupon increments it only after a page
            // succeeds.
            getCoupon(true);
        }
    });

    //取消选择
    public BindingCommand btnUnSelectCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectCoupon.set(null);
            // doneSelect is inverted rather than set to true, because an ObservableBoolean only
            // notifies when its value changes; this way every unselect reaches observers.
            uc.doneSelect.set(!uc.doneSelect.get());
        }
    });

    /**
     * Drawable resource exposed for binding, starting as the blue gradient.
     */
    public ObservableInt layoutBack = new ObservableInt(R.drawable.blue_gradual_change);

    /**
     * Flags the view observes; each one is flipped to signal an event, so observers must react to
     * change, not to a particular value.
     */
    public class UIChangeObservable {
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
        public ObservableBoolean doneSelect = new ObservableBoolean(false);
        public ObservableBoolean isHasData = new ObservableBoolean(true);
        public ObservableBoolean itemClick = new ObservableBoolean(false);
    }

    public CouponsViewModel(Application application) {
        super(application);
    }


    /**
     * 获取优惠券列表，分页
     * @param isLoadMore  是否是上拉加载
     */
    public void getCoupon(boolean isLoadMore) {
        // The response is typed as a raw Object, so the success path serialises it back to JSON
        // with Gson and reads fields through JSONObject rather than through typed getters.
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getCoupons(couponPage,quoteRecordKey.get(),null)
                .compose(RxUtils.<CcBaseResponse<Object>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<CcBaseResponse<Object>>bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.<CcBaseResponse<Object>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<CcBaseResponse<Object>>exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is shown on subscribe and dismissed on every exit
                        // path below: success, error and completion.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        try {
                            // A null response, a non-ok response and a missing data field are all
                            // handled the same way, with a failure toast and no change to the
                            // list.
                            if (response != null && response.isOk() && response.getData() != null) {
                                JSONObject object = new JSONObject(new Gson().toJson(response));
                                // A null data.content skips the list update entirely, but
                                // effectiveElements is still read below.
                                if (!object.getJSONObject("data").isNull("content")) {
                                    List<Coupon> list = JsonParser.parserCoupons(object.getJSONObject("data").getJSONArray("content").toString());
                                    // An empty page keeps the list and only updates isHasData.
                                    // couponPage does not advance, so the same page is asked for
                                    // again on the next load-more.
                                    if (list != null && list.size() > 0) {
                                        // Order matters here: rows are appended first, then sorted
                                        // and matched against the gift, then the selector is set.
                                        // Because refreshCouponsAfterDatas runs last, it
                                        // overwrites the selector formatData chose unless
                                        // currentPosition is -2.
                                        listToObserableList(list);
                                        formatData();
                                        refreshCouponsAfterDatas();
                                        couponPage++;
                                    } else {
                                        uc.isHasData.set(observableList.size() > 0);
                                    }
                                }
                                // effectiveElements is optional; when it is absent, effectCoupon
                                // keeps its previous value.
                                if(!object.getJSONObject("data").isNull("effectiveElements"))
                                {
                                    effectCoupon.set(object.getJSONObject("data").getInt("effectiveElements"));
                                }

                            } else {
                                ToastUtils.showShort("加载失败");
                            }

                        } catch (JSONException e) {
                            // A malformed data field only prints the error, and execution falls
                            // through so the dialog is still dismissed and the indicator released.
                            e.printStackTrace();
                        }

                        dismissDialog();
                        // The load-more indicator or the refresh indicator is released depending
                        // on which kind of load started this call.
                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Error path: hide the dialog, toast the converted message, and release
                        // the same indicator the success path would.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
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
                        // Completion also hides the dialog and flips the indicator flag for the
                        // current load kind.
                        dismissDialog();
                        if (isLoadMore) {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        } else {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        }
                    }
                });
    }
    /**
     * 格式化数据
     */
    public void formatData() {
        if (isNeedFormat.get()) {
            // Effective coupons are mapped to 1 and others to 0, and the comparator returns second
            // minus first. For example, effective against non-effective gives 0 - 1 = -1, so
            // effective coupons sort ahead. Collections.sort is stable, so server order is kept
            // within each group.
            Collections.sort(observableList, new Comparator<MultiItemViewModel>() {
                @Override
                public int compare(MultiItemViewModel multiItemViewModel, MultiItemViewModel t1) {
                    int item1Type = ((CouponsRecycleItemViewModel) multiItemViewModel).objItem.get().getEffective() ? 1 : 0;
                    int item2Type = ((CouponsRecycleItemViewModel) t1).objItem.get().getEffective() ? 1 : 0;
                    return item2Type - item1Type;
                }
            });

            // getSelectPosition reads Constants.gift without a null check, so the lookup only runs
            // when it is set.
            if(Constants.gift != null)
            {
                selector.set(getSelectPosition());
            }

        }
    }


    /**
     * 获取选中优惠券的位置
     * @return
     */
    public  int  getSelectPosition()
    {
        for(int i=0;i<observableList.size();i++)
        {
            // Ids are compared as int values, so two distinct Integer objects holding the same
            // number still match. The first match wins.
            if(((CouponsRecycleItemViewModel) observableList.get(i)).objItem.get().getId().intValue() == Constants.gift.getId().intValue())
            {
                return i;
            }
        }

        // -1 means the gift is not among the loaded coupons, and it becomes the selector value.
        return -1;
    }
    /**
     * 刷新优惠券数据
     */
    public void refreshCouponsAfterDatas() {
        if (observableList.size() > 0) {
            // Examples: currentPosition -1 gives selector 0, currentPosition 3 gives selector 3,
            // and currentPosition -2 keeps whatever formatData set.
            if(currentPosition.get() !=-2) {
                selector.set(currentPosition.get() != -1 ? currentPosition.get() : 0);
            }
            uc.isHasData.set(true);
        } else {
            // Reached only when the list is empty, which tells the view to show its no-data state.
            uc.isHasData.set(false);
        }
    }

    /**
     * 将Coupon对象转换为viewModel
     * @param list
     */
    public void listToObserableList(List<Coupon> list) {
        // A null list adds nothing. Otherwise items are appended in the given order after any rows
        // already present.
        if (list == null) return;
        for (Coupon item : list) {
            CouponsRecycleItemViewModel itemViewModel = new CouponsRecycleItemViewModel(this, item);
            //双向绑定动态添加Item
            observableList.add(itemViewModel);
        }
    }


}
