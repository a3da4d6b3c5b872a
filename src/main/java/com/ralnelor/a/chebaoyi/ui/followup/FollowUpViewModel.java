/*
 * Backs the follow-up screen with a list of records fetched from the server for one customer. It
 * also sends new records, deletes records and clears the follow-record guide flag.
 * getFollowRecords must run first because it stores customerId, which submitting and reloading
 * depend on. After a successful submit or delete, the list is cleared and fetched again in full.
 * Every request is tied to the lifecycle provider and run through RxUtils' scheduler and exception
 * transformers. All but the guide call show a loading dialog that is dismissed on error or on
 * completion.
 */
package com.ralnelor.a.chebaoyi.ui.followup;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.model.FollowUp;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowUpViewModel extends BaseViewModel {
    /**
     * Set only by getFollowRecords when given a non-empty id. submitFollowUp and
     * reloadFollowRecords use whatever was last stored.
     */
    private String customerId;
    /**
     * Text of the record being written; reset to "" after a successful submit.
     */
    public ObservableField<String> followUpStr = new ObservableField<>("");
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // Every row gets the same layout regardless of position. Variable id 2 is the same
            // value FollowUpActivity returns from initVariableId.
            itemBinding.set(2, R.layout.item_followup);
        }
    });
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    public BindingCommand confirmOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The event is logged before the empty check, so rejected taps are counted too.
            MobclickAgent.onEvent(getApplication().getApplicationContext(), "remarks_complete");
            // TextUtils.isEmpty treats null and "" alike; whitespace-only text passes and is
            // submitted.
            if (TextUtils.isEmpty(followUpStr.get())) {
                ToastUtils.showShort("跟进记录不能为空！");
                return;
            }
            submitFollowUp();
        }
    });

    public FollowUpViewModel(Application application) {
        super(application);
    }
    /**
     * Tells the server the follow-record guide was seen, then drops "followRecord" from the
     * locally stored GUIDANCE_FEATURES array. For example, ["followRecord","x"] is stored back as
     * ["x"].
     */
    public void putCustomerGuideInfo() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).putGuideInfo("followRecord")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //使用自动取消订阅
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ResultEntity> response) throws Exception {
                        JSONArray jsonArray;
                        if (response.isOk()) {
                            jsonArray = new JSONArray(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if ("followRecord".equals(jsonArray.getString(i))) {
                                    SPUtils.getInstance("userCheChe").remove("GUIDANCE_FEATURES");
                                    jsonArray.remove(i);
                                    SPUtils.getInstance("userCheChe").put("GUIDANCE_FEATURES", jsonArray.toString());
                                    // Only the first matching entry is removed; other features in
                                    // the array are kept.
                                    return;
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, and the stored array is left as it was, so
                        // the guide dialog appears again on the next resume.
                        throwable.printStackTrace();
                    }
                });
    }

    public void getFollowRecords(String customerId) {
        // With an empty id, nothing is requested, no dialog is shown, and the previously stored
        // customerId stays.
        if (TextUtils.isEmpty(customerId)) return;
        this.customerId = customerId;
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getFollowUp(customerId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //使用自动取消订阅
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(new Consumer<CcBaseResponse<List<FollowUp>>>() {
                    @Override
                    public void accept(CcBaseResponse<List<FollowUp>> responseResponse) throws Exception {
                        if (responseResponse.isOk()) {
                            // Null or empty data returns early, so after reloadFollowRecords has
                            // cleared the list it stays empty, for instance after deleting the
                            // last record.
                            if (responseResponse.getData() == null ||responseResponse.getData().size() <= 0)
                                return;
                            // Appends without clearing. Only reloadFollowRecords clears first, so
                            // calling this directly twice would duplicate rows.
                            for (FollowUp entity : responseResponse.getData()) {
                                FollowUpRecycleItemViewModel customerRecycleItemViewModel = new FollowUpRecycleItemViewModel(FollowUpViewModel.this, entity);
                                observableList.add(customerRecycleItemViewModel);
                            }
                        } else {
                            ToastUtils.showShort(responseResponse.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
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

    /** Shows the customer's records as the server now holds them. */
    private void reloadFollowRecords() {
        // Clearing first keeps the refetched rows from adding to the old ones. If the fetch then
        // fails, the list remains empty.
        observableList.clear();
        getFollowRecords(customerId);
    }

    /**
     * Sends the typed text as a new follow-up record; success clears the field and reloads the list.
     */
    private void submitFollowUp() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body looks like {"customer":{"id":customerId},"content":text}. If a put
            // throws, the request is still sent with the fields added so far.
            jsonObject.put("customer", new JSONObject().put("id", customerId));
            jsonObject.put("content", followUpStr.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).submitFollowUp(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //使用自动取消订阅
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(new Consumer<CcBaseResponse<JSONObject>>() {
                    @Override
                    public void accept(CcBaseResponse<JSONObject> responseResponse) throws Exception {
                        if (!responseResponse.isOk()) {
                            ToastUtils.showShort(responseResponse.getMessage());
                        } else {
                            // The input is reset before the reload so the new record does not
                            // remain in the editor.
                            followUpStr.set("");
                            reloadFollowRecords();
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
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

    /**
     * 删除跟进记录
     *
     * @param id 跟进记录 id
     */
    public void deleteFollow(String id) {
        // A successful delete refetches the whole list rather than removing the single row, so the
        // displayed order comes from the server.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).deleteFollowUp(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //使用自动取消订阅
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog("加载中..."))
                .subscribe(new Consumer<CcBaseResponse<JSONObject>>() {
                    @Override
                    public void accept(CcBaseResponse<JSONObject> responseResponse) throws Exception {
                        if (!responseResponse.isOk()) {
                            ToastUtils.showShort(responseResponse.getMessage());
                        } else {
                            reloadFollowRecords();
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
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
