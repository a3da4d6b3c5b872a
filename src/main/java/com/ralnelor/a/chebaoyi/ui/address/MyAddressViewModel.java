/*
 * Loads the user's addresses in pages of 10, turns them into AddressListItemViewModel rows and
 * deletes addresses on request. A refresh clears the rows and starts again at page 0, and
 * load-more fetches the next page only while fewer than total addresses have been requested. Each
 * response updates total and appends rows, keeping only addresses in areaId's region when areaId
 * is non-zero, and toggles the uc flags so the activity stops its animations. Rows call
 * deleteAddress and write addressObservable and addressObservableBoolean, which the activity
 * reads.
 */
package com.ralnelor.a.chebaoyi.ui.address;

import android.app.Application;
import android.os.Bundle;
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
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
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

import org.json.JSONObject;

public class MyAddressViewModel extends BaseViewModel {
    //是否提交订单而跳转过来的
    public boolean isFromSubmit = false;
    //页码
    public int page = 0;
    //总数
    public int total = 0;
    //区域的ID
    public int areaId = 0;

    /**
     * Holds only the rows shown, so it can be shorter than listAddress when areaId filters
     * addresses out.
     */
    public final ObservableList<AddressListItemViewModel> observableList = new ObservableArrayList<>();
    public final ItemBinding<AddressListItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_myaddress);
    public final BindingRecyclerViewAdapter<AddressListItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    //是否显示RecyclerView
    public ObservableInt showRecyclerView = new ObservableInt(View.VISIBLE);
    //是否显示缺省的布局
    public ObservableInt showLayoutMsg = new ObservableInt(View.GONE);
    //勾选
    public ObservableInt addressObservable = new ObservableInt(0);
    /**
     * Serves only as a change signal; the chosen row's index lives in addressObservable.
     */
    public ObservableBoolean addressObservableBoolean = new ObservableBoolean(false);
    //地址列表
    public List<Address> listAddress = new ArrayList<>();
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Kept so each new page request disposes the previous one, which stops two overlapping loads
     * from both appending rows.
     */
    private Disposable addressDisposable;

    /**
     * Both flags are toggled, never reset, and the activity reacts to each change.
     */
    public class UIChangeObservable {
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }

    public MyAddressViewModel(Application application) {
        super(application);
    }

    //添加地址
    public BindingCommand addOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("areaId",areaId);
            startActivity(NewAddressActivity.class,bundle);
        }
    });

    //下拉刷新命令
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            observableList.clear();
            showRecyclerView.set(View.VISIBLE);
            showLayoutMsg.set(View.GONE);
            page = 0;
            // A new list replaces the old one, so addresses from before the refresh are not kept.
            listAddress = new ArrayList<>();
            getMyAddress();
        }
    });

    //上拉加载命令
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //加载更多
            if (page * 10 < total) {
                getMyAddress();
            } else {
                // Nothing is left to load, but the activity still has to stop the load-more
                // animation.
                uc.finishLoadmore.set(!uc.finishLoadmore.get());
            }
        }
    });

    private void getMyAddress() {
        if (addressDisposable != null) {
            addressDisposable.dispose();
        }
        // page is sent as a zero-based page index with a page size of "10", which matches the page
        // * 10 check in onLoadMoreCommand.
        addressDisposable = CcRetrofitClient.getInstance().create(CcRetrofitService.class).getAddressList(String.valueOf(page), "10")
                 .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                 .compose(RxUtils.schedulersTransformer())
                 .compose(RxUtils.exceptionTransformer())
                 .subscribe(new Consumer<CcBaseResponse<Object>>() {
                     @Override
                     public void accept(CcBaseResponse<Object> response) throws Exception {
                         if (response.isOk()) {
                             // The response is turned back into JSON with Gson so org.json can
                             // read data.totalElements and data.content.
                             JSONObject resultObj = new JSONObject(new Gson().toJson(response));
                             total = resultObj.getJSONObject("data").getInt("totalElements");
                             List<Address> listData = JsonParser.parserAddress(resultObj.getJSONObject("data").getJSONArray("content").toString());
                             if (listData != null && listData.size() > 0) {
                                 if (areaId != 0){
                                     for (Address address : listData){
                                         // Keeps only addresses whose city string starts with the
                                         // first two characters of areaId; for example, areaId
                                         // 310100 keeps cities beginning with "31".
                                         if (address.getCity().startsWith(String.valueOf(areaId).substring(0,2))){
                                             AddressListItemViewModel itemViewModel = new AddressListItemViewModel(MyAddressViewModel.this,address);
                                             observableList.add(itemViewModel);
                                         }
                                     }
                                 }else {
                                     for (Address address : listData){
                                         AddressListItemViewModel itemViewModel = new AddressListItemViewModel(MyAddressViewModel.this,address);
                                         observableList.add(itemViewModel);
                                     }
                                 }
                                 // page advances whenever a page returns data, even if every
                                 // address on it was filtered out, so the next load-more asks for
                                 // the following page.
                                 page++;
                                 // listAddress keeps every fetched address without filtering,
                                 // unlike observableList.
                                 listAddress.addAll(listData);
                                 showRecyclerView.set(View.VISIBLE);
                                 showLayoutMsg.set(View.GONE);
                             }
                         } else {
                             if (!TextUtils.isEmpty(response.getMessage())) {
                                 ToastUtils.showShort(response.getMessage());
                             }
                         }
                         // The empty view depends on the shown rows, so it also appears when
                         // every address is filtered out.
                         if (observableList.size() == 0) {
                             //显示缺省图
                             showRecyclerView.set(View.GONE);
                             showLayoutMsg.set(View.VISIBLE);
                         }
                         // Both flags are toggled, so the activity stops whichever animation,
                         // refresh or load-more, started this request.
                         finishAnimation();
                     }
                 }, (Consumer) new Consumer<ResponseThrowable>() {
                     @Override
                     public void accept(ResponseThrowable throwable) throws Exception {
                         // An error still has to stop the animations, or the refresh layout would
                         // keep spinning.
                         finishAnimation();
                     }
                 }, new Action() {
                     @Override
                     public void run() throws Exception {
                         finishAnimation();
                     }
                 });
    }

    /**
     * Shows a loading dialog on subscribe and dismisses it on completion or error. On success it
     * removes the first row whose id matches.
     */
    public void deleteAddress(final String id) {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).deleteAddress(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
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
                                if (response.isOk()) {
                                    // The row with this id is removed; listAddress is not
                                    // changed, so it still holds the deleted address until the
                                    // next refresh.
                                    for (int i = 0; i < observableList.size(); i++) {
                                        // The ids are compared as strings because the item passes
                                        // the id as a string built the same way.
                                        if (id.equals(observableList.get(i).mAddress.getId() + "")) {
                                            observableList.remove(i);
                                            break;
                                        }
                                    }
                                    ToastUtils.showShort("删除成功!");
                                } else {
                                    ToastUtils.showShort(response.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        // Shows the message carried by the ResponseThrowable from the exception
                        // transformer.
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

    /**
     * The flags are toggled rather than set, so each call counts as a change and fires the
     * activity's callbacks.
     */
    private void finishAnimation() {
        uc.finishRefreshing.set(!uc.finishRefreshing.get());
        uc.finishLoadmore.set(!uc.finishLoadmore.get());
    }

}
