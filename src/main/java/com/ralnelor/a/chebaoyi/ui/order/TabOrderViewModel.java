/*
 * Drives one tab of an order list. It pages orders from the server into listAll and into a
 * parallel observableList of row view models. When an order is tapped, checkOrderStatus routes it
 * to the next step: a server re-check, the detail screen, payment, the policy view, renewal or a
 * requote prompt. Each network call follows one pattern: build the service, bind it to the
 * lifecycle, show a loading dialog on subscribe, and dismiss it on error or completion. Results
 * the view must act on are signalled by flipping an ObservableBoolean in uc, after any payload has
 * been stored in a public field such as shareEntity, invoiceStr, qrCodePayUrl or
 * additionalJSONObject.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.BaseListDataEntity;
import com.ralnelor.a.chebaoyi.entity.ListOrderEntity;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.ConfirmHolderActivity;
import com.ralnelor.a.chebaoyi.ui.H5PayActivity;
import com.ralnelor.a.chebaoyi.ui.InvoiceDetailsActivity;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailActivity;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds the paging state of the list and the state of the order currently being handled; each row
 * view model is built with a reference to this view model.
 */
public class TabOrderViewModel extends BaseViewModel {
    //下拉刷新
    public boolean isRefresh = true;
    //当前页数
    public int orderPages = 0;
    //状态选择
    public int selector = -1;
    /**
     * Raw entities kept in the same order as observableList. A position passed to
     * checkOrderStatus, getInsureStatus or checkFaceScanConfirm indexes both lists, so any change
     * must update both at the same index. A refresh replaces this list with a new empty one.
     */
    public List<ListOrderEntity> listAll = new ArrayList<>();
    /**
     * Message from a refused invoice request, written before invoiceObservable flips so the
     * observer reads the current text.
     */
    public String invoiceStr;
    /**
     * Message of the last doReInsure response, set for every response code before the switch on
     * the code runs.
     */
    public String reInsureStr;

    /**
     * 分享支付信息实体
     */
    public PayShareEntity shareEntity;
    //二维码支付链接
    public ObservableField<String> qrCodePayUrl = new ObservableField<>();

    //控制listView的显示和隐藏
    public ObservableInt showRecyclerView = new ObservableInt(View.VISIBLE);
    /**
     * Empty-state visibility, always set opposite to showRecyclerView: GONE once rows are added,
     * VISIBLE when the first page is empty or the list request is refused.
     */
    public ObservableInt showLayoutMsg = new ObservableInt(View.GONE);
    public final ObservableList<OrderListItemViewModel> observableList = new ObservableArrayList<>();
    public final ItemBinding<OrderListItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_order);
    public final BindingRecyclerViewAdapter<OrderListItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    /**
     * Order last dispatched by checkOrderStatus. doReInsure sends its request for this entity and
     * falls back to paying it, so checkOrderStatus must have run before doReInsure is called.
     */
    public ListOrderEntity orderEntity;
    /**
     * Index of orderEntity in listAll, stored together with it.
     */
    public int currentPosition;

    //重新投保后,如果弹窗补充资料
    public boolean isNeedRefresh = true;
    /**
     * Message of a getPayChannels response with code 2021, stored before payInterceptObservable
     * flips.
     */
    public String payInterceptStr;
    /**
     * Element of the additional-info array that additionalInfo is handling; after the loop it
     * holds the last element.
     */
    public JSONObject additionalJSONObject;
    /**
     * Key passed to the last doReInsure call; it may be null when no extra parameter was sent.
     */
    public String reInsureParameterStr;
    /**
     * Value passed to the last doReInsure call, kept next to its key.
     */
    public Object reInsureParameterObj;

    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Resets paging so the next request asks for page 0. Both lists are emptied together,
            // which keeps their positions aligned before getMyOrders appends the first page.
            isRefresh = true;
            observableList.clear();
            showRecyclerView.set(View.VISIBLE);
            showLayoutMsg.set(View.GONE);
            orderPages = 0;
            listAll = new ArrayList<>();
            getMyOrders(selector);
        }
    });

    //上拉加载
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Leaves orderPages and both lists unchanged, so getMyOrders asks for the next page
            // and appends to it. With isRefresh false, finishAnimation flips finishLoadmore
            // instead of finishRefreshing.
            isRefresh = false;
            getMyOrders(selector);
        }
    });
    public BindingCommand buyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Posts an event with key "index" and value "0" on the default EventBus; nothing in
            // this view model handles that event.
            EventBus.getDefault().post(new PwdInputCallbackBean("index", "0"));
        }
    });

    public TabOrderViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 请求发票信息
     *
     * @param orderNo
     */
    public void getInvoiceType(final String orderNo) {
        // A successful response only confirms that an invoice is available and opens the invoice
        // screen for orderNo. The loading dialog is closed only by the error or completion
        // callbacks, as in every request below that shows one.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getInvoices(orderNo, null)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        if (response.isOk()) {//发票support
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderNo", orderNo);
                            startActivity(InvoiceDetailsActivity.class, bundle);
                        } else {//发票不support
                            // The message is stored first so that the observer of
                            // invoiceObservable reads it after the flip.
                            invoiceStr = response.getMessage();
                            // Flipping instead of setting true makes every signal a change of
                            // value, because ObservableBoolean only notifies when the value
                            // differs. Every uc event in this class is raised with this same
                            // toggle.
                            uc.invoiceObservable.set(!uc.invoiceObservable.get());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 根据订单号获取保单详情
     *
     * @param orderNo
     */
    public void getMyPolicy(String orderNo) {
        // On success the Policy object goes to the policy detail screen; a refused request only
        // shows its message.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getPolicy(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Policy>>() {
                    @Override
                    public void accept(CcBaseResponse<Policy> response) throws Exception {
                        if (response.isOk()) {
                            Policy policy = response.getData();
                            Bundle bundleOrder = new Bundle();
                            bundleOrder.putSerializable("policy", policy);
                            startActivity(PolicyDetailActivity.class, bundleOrder);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取分享支付信息
     *
     * @param orderNo
     */
    public void getSharePayInfo(String orderNo) {
        // Both share requests store their result in the single shareEntity field and differ only
        // in which flag they flip. The latest call of either one decides what shareEntity holds. A
        // refusal with an empty message shows nothing.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getSharePayInfo(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<PayShareEntity> response) throws Exception {
                        if (response.isOk()) {
                            shareEntity = response.getData();
                            uc.payShareObservable.set(!uc.payShareObservable.get());
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取分享订单信息
     *
     * @param orderNo
     */
    public void getShareOrderInfo(String orderNo) {
        // Same flow as getSharePayInfo, but it flips orderShareObservable instead.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getShareOrderInfo(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<PayShareEntity> response) throws Exception {
                        if (response.isOk()) {
                            shareEntity = response.getData();
                            uc.orderShareObservable.set(!uc.orderShareObservable.get());
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 展期续保的获取reInsure信息接口
     *
     * @param orderNo
     */
    public void getReInsureInfo(final String orderNo) {
        // Only a successful response does anything beyond closing the dialog; a refused one is
        // dropped without a message.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getReInsureInfo(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        // Gson serializes the typed response back to JSON so that its untyped data
                        // field can be read as text and handed to JsonParser.
                        final JSONObject responseJsonObject = new JSONObject(new Gson().toJson(response));
                        if (response.isOk()) {//跳转投保页面
                            Bundle bundle1 = new Bundle();
                            // getString on the data field returns its JSON text, which
                            // parserReInsureInfoEntity turns into the entity passed on along with
                            // the original orderNo.
                            bundle1.putSerializable("reInsureInfo", JsonParser.parserReInsureInfoEntity(responseJsonObject.getString("data")));
                            bundle1.putString("orderNo", orderNo);
                            startActivity(SubmitOrderActivity.class, bundle1);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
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
     * 判断是否以完成了人脸识别
     *
     * @param orderNo
     * @param position
     */
    public void checkFaceScanConfirm(String orderNo, final int position) {
        // Asks the server for the current flags of the order at position. A successful reply with
        // null data ends with only the dialog dismissed.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getFaceScanConfirm(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ListOrderEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ListOrderEntity> response) throws Exception {
                        if (response.isOk()) {
                            if (response.getData() != null) {
                                // Worked case: checkOrderStatus came here because the cached
                                // showFaceScanConfirm is true. If the server now says false, the
                                // entry is replaced and checkOrderStatus runs again, skipping this
                                // step and reaching a later one. If the server still says true,
                                // payConfirmObservable flips instead, so the same request is never
                                // repeated.
                                if (listAll.get(position).getShowFaceScanConfirm() != response.getData().getShowFaceScanConfirm()) {
                                    // listAll must be updated before checkOrderStatus, which reads
                                    // the entity from it.
                                    listAll.set(position, response.getData());
                                    // The row view model at the same index is replaced, then the
                                    // adapter is told that only that item changed, with the new
                                    // entity as payload.
                                    observableList.set(position, new OrderListItemViewModel(TabOrderViewModel.this, response.getData()));
                                    adapter.notifyItemChanged(position, response.getData());
                                    //拿到人脸识别的结果后再去判断，当前的订单需要跳转到哪里
                                    checkOrderStatus(position);
                                } else {
                                    uc.payConfirmObservable.set(!uc.payConfirmObservable.get());
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取支付渠道
     */
    public void getPayChannels(final ListOrderEntity data) {
        // The shape of data decides the route: an object means a QR code or a hosted form, an
        // array means a list of channels for the native pay screen, and any other value opens
        // nothing.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getPayChannels(data.getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) {
                        try {
                            // Non-null data is required before parsing. Otherwise the code-based
                            // branch below handles the response, including a success that has null
                            // data.
                            if (response.isOk() && response.getData() != null) {
                                final JSONObject responseJsonObject = new JSONObject(new Gson().toJson(response));
                                // data is read back as text and tokenized again only to learn
                                // whether it is an object or an array.
                                Object json = new JSONTokener(responseJsonObject.getString("data")).nextValue();
                                if (json instanceof JSONObject) {
                                    //isNull返回false说明有该key
                                    if (!responseJsonObject.getJSONObject("data").isNull("qrCodePayUrl")) {
                                        //界面显示二维码图片
                                        qrCodePayUrl.set(responseJsonObject.getJSONObject("data").getString("qrCodePayUrl"));
                                        uc.qrCodePayUrlObservable.set(!uc.qrCodePayUrlObservable.get());
                                    } else {
                                        Bundle bundle3 = new Bundle();
                                        // Without qrCodePayUrl the object is expected to carry a
                                        // form string for the web pay screen. A missing form
                                        // throws JSONException, the catch below logs it, and
                                        // nothing opens.
                                        bundle3.putSerializable("data", responseJsonObject.getJSONObject("data").getString("form"));
                                        bundle3.putSerializable("tag", "TabOrderDetail");
                                        startActivity(H5PayActivity.class, bundle3);
                                    }

                                } else if (json instanceof JSONArray) {
                                    //跳转支付界面
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putSerializable("orderId", data.getOrderNo());
                                    bundle2.putSerializable("companyLogo", data.getInsuranceCompany().getLogoUrl());
                                    bundle2.putSerializable("price", data.getPaidAmount());
                                    // time is true whenever the order has an amend amount,
                                    // whatever its value. createTime is the device's current date,
                                    // not a value from the server.
                                    bundle2.putSerializable("time", data.getAmendAmount() != null);
                                    bundle2.putSerializable("createTime", TimeUtils.getCurrentDate());
                                    bundle2.putSerializable("expireTime", data.getExpireTime());
                                    bundle2.putSerializable("tag", "TabOrderDetail");
                                    bundle2.putSerializable("data", responseJsonObject.getJSONArray("data").toString());
                                    startActivity(PayActivity.class, bundle2);
                                }

                            } else {
                                // Code 2021 stores the message and flips payInterceptObservable.
                                // Any other refusal, and a success with null data, shows the
                                // message as a toast.
                                if (response.getCode() == 2021) {//支付拦截
                                    payInterceptStr = response.getMessage();
                                    uc.payInterceptObservable.set(!uc.payInterceptObservable.get());
                                } else {
                                    ToastUtils.showShort(response.getMessage());
                                }

                            }
                        } catch (Exception e) {
                            // Any error while parsing or building the bundle is logged and
                            // swallowed here; the dialog is still closed by the completion
                            // callback.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 发送支付链接
     *
     * @param orderNo
     */
    public void sendPaySms(String orderNo) {
        // The request body holds only the orderNo field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No loading dialog is shown and a failed request is only logged, so it produces
        // no message here.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).toSend(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        if (response.isOk()) {
                            ToastUtils.showShort("发送支付链接成功，请查收");
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 获取是否人工审核的状态
     *
     * @param orderNo
     */
    public void getInsureStatus(String orderNo, final int position) {
        // Mirrors checkFaceScanConfirm for the insuring flag. Every reply that leaves the flag
        // unchanged flips artificialObservable, including a refused request and a success with
        // null data.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getInsureStatus(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ListOrderEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ListOrderEntity> response) throws Exception {
                        if (response.isOk()) {
                            if (response.getData() != null
                                    && listAll.get(position).getInsuring() != response.getData().getInsuring()) {
                                listAll.set(position, response.getData());
                                observableList.set(position, new OrderListItemViewModel(TabOrderViewModel.this, response.getData()));
                                adapter.notifyItemChanged(position, response.getData());
                                checkOrderStatus(position);
                            } else {
                                uc.artificialObservable.set(!uc.artificialObservable.get());
                            }
                        } else {
                            uc.artificialObservable.set(!uc.artificialObservable.get());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * 根据订单的状态决定点击后的处理
     *
     * @param currentPosition
     */
    public void checkOrderStatus(int currentPosition) {
        // The checks run in a fixed priority and only the first match acts. An order that is
        // insuring never reaches the payment or policy branches, whatever its status, so
        // reordering these branches changes which screen a tap opens.
        orderEntity = listAll.get(currentPosition);
        this.currentPosition = currentPosition;
        //1. 是否在人工审核中insuring为true
        if (orderEntity.getInsuring()) {
            // Steps 1 and 3 go to the server first and may call this method again with the
            // refreshed entry.
            getInsureStatus(orderEntity.getOrderNo(), currentPosition);
        }
        //2. 是否需要上传影像件needUploadImage为true
        else if (orderEntity.getNeedUploadImage()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderNo", orderEntity.getOrderNo());
            // The key named position carries the needUploadImage flag, which is true on this
            // branch; TabIndex passes the current tab selector.
            bundle.putBoolean("position", orderEntity.getNeedUploadImage());
            bundle.putBoolean("ShowImageTab", orderEntity.getShowImageTab());
            bundle.putBoolean("needSignLink", orderEntity.getNeedSignLink());
            bundle.putInt("TabIndex", selector);
            startActivity(OrderDetailActivity.class, bundle);
        }
        //3.是否刷脸showFaceScanConfirm为true
        else if (orderEntity.getShowFaceScanConfirm()) {
            checkFaceScanConfirm(orderEntity.getOrderNo(), currentPosition);
        }
        //4.是否是需要验证码的订单
        else if (orderEntity.getNeedVerificationCode()) {
            //微信扫一扫的界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("showFollowWechatInstruction", orderEntity.getShowFollowWechatInstruction());
            bundle.putSerializable("identityLinkRequired", orderEntity.getIdentityLinkRequired());
            // A null mobile number or order number becomes an empty string, so the next screen
            // receives a String for both keys.
            bundle.putSerializable("verificationMobile", orderEntity.getVerificationMobile() != null ? orderEntity.getVerificationMobile() : "");
            bundle.putSerializable("orderNo", orderEntity.getOrderNo() != null ? orderEntity.getOrderNo() : "");
            startActivity(ConfirmHolderActivity.class, bundle);
        }
        //5. 是否是待支付状态
        else if (orderEntity.getStatus().getId() == 1) {
            //统计点击订单列表页面，立即支付按钮
            MobclickAgent.onEvent(getApplication().getApplicationContext(), "order_list-purchase");
            //按认证状态判断能否支付
            if (SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4) {
                // Reached only when the stored approveStatus equals 4. needRefreshDetail takes
                // precedence over both pay routes, so an order flagged for a price change is not
                // paid from the list.
                if (orderEntity.getNeedRefreshDetail()) {
                    //保费调价，提示进入订单详情页重新投保/取消订单
                    uc.priceChangeObservable.set(!uc.priceChangeObservable.get());
                } else {
                    // With externalCashier false the in-app channel lookup runs; with it true the
                    // external pay flow is signalled through payOrderObservable.
                    if (!orderEntity.getExternalCashier()) {
                        //支付链路
                        getPayChannels(orderEntity);
                    } else {
                        //跳转微信小程序支付
                        uc.payOrderObservable.set(!uc.payOrderObservable.get());
                    }
                }
            } else {
                //未认证的提示弹框
                uc.agentUnprovedShare.set(!uc.agentUnprovedShare.get());
            }
        }
        //6.状态为5时查看保单
        else if (orderEntity.getStatus().getId() == 5) {
            //请求获取保单的接口数据
            getMyPolicy(orderEntity.getOrderNo());
        }
        //7. 是否是展期续保状态
        else if (orderEntity.getStatus().getId() == 7 && orderEntity.getReinsure()) {
            // Status 7 opens renewal only when reinsure is also true; otherwise the chain goes on
            // to the requote and detail checks.
            getReInsureInfo(orderEntity.getOrderNo());
        }
        //8. 是否支持重新报价
        else if (orderEntity.getSupportRequote()) {
            // Only flips quoteObservable; no request is made here.
            uc.quoteObservable.set(!uc.quoteObservable.get());
        }
        //9. 进入详情页
        else {
            // Fallback for every order that no earlier branch matched; it builds the same bundle
            // as the upload-image branch.
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderNo", orderEntity.getOrderNo());
            bundle.putBoolean("position", orderEntity.getNeedUploadImage());
            bundle.putBoolean("ShowImageTab", orderEntity.getShowImageTab());
            bundle.putBoolean("needSignLink", orderEntity.getNeedSignLink());
            bundle.putInt("TabIndex", selector);
            startActivity(OrderDetailActivity.class, bundle);
        }
    }


    /**
     * 重新投保，补充资料,取消订单
     */
    public void doReInsure(String key, Object value, boolean flow) {
        //保存.提交请求所需要的参数
        reInsureParameterStr = key;
        reInsureParameterObj = value;
        //flow
        JSONObject jsonObjectWrapper = new JSONObject();
        try {
            // flow true sends cancelApproval and false sends reInsure. The extra key and value are
            // added only when both are non-null, so doReInsure(null, null, false) sends a body
            // with only the flow field.
            jsonObjectWrapper.put("flow", flow ? "cancelApproval" : "reInsure");
            if (value != null && key != null) {
                JsonParser.setJsonObj(key, value, jsonObjectWrapper);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request targets orderEntity, the order last passed through checkOrderStatus.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .doReInsure(orderEntity.getOrderNo(), jsonObjectWrapper)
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
                        try {

                            // Gson turns the typed response back into JSON so that the untyped
                            // data can be probed key by key. reInsureStr is set for every code, so
                            // any observer flipped below can show it.
                            final JSONObject responseJsonObject = new JSONObject(new Gson().toJson(response));
                            reInsureStr = response.getMessage();

                            // Codes 2013 and 2008 both carry a data array and take the same
                            // additional-info path. 2025 flips cancelOrderObservable, and any code
                            // other than these and 200 counts as an insurance failure.
                            switch (response.getCode()) {
                                case 200://data返回的结果是jsonObject
                                    // insureFailure is read with getBoolean, so a data object
                                    // without that key throws JSONException; the catch below logs
                                    // it and no event fires.
                                    if (response.getData() != null && responseJsonObject.getJSONObject("data").getBoolean("insureFailure")) {
                                        //如果投保失败
                                        if (!responseJsonObject.getJSONObject("data").isNull("needVerificationCode") && responseJsonObject.getJSONObject("data").getBoolean("needVerificationCode")) {
                                            //需要微信扫一扫功能
                                            Bundle bundle = new Bundle();
                                            // Each optional key falls back to false or an empty
                                            // string when it is absent or null.
                                            bundle.putSerializable("showFollowWechatInstruction", responseJsonObject.getJSONObject("data").isNull("showFollowWechatInstruction") ? false : responseJsonObject.getJSONObject("data").getBoolean("showFollowWechatInstruction"));
                                            bundle.putSerializable("identityLinkRequired", responseJsonObject.getJSONObject("data").isNull("identityLinkRequired") ? false : responseJsonObject.getJSONObject("data").getBoolean("identityLinkRequired"));
                                            bundle.putSerializable("verificationMobile", responseJsonObject.getJSONObject("data").isNull("verificationMobile") ? "" : responseJsonObject.getJSONObject("data").getString("verificationMobile"));
                                            // The original order number is passed only when
                                            // purchaseOrderNo is present and non-null; otherwise
                                            // an empty string is sent.
                                            bundle.putSerializable("orderNo", responseJsonObject.getJSONObject("data").isNull("purchaseOrderNo") ? "" : orderEntity.getOrderNo());//传递原始的订单号
                                            bundle.putSerializable("isBackToOrderList", true);
                                            startActivity(ConfirmHolderActivity.class, bundle);
                                        } else {
                                            uc.insureErrorObservable.set(!uc.insureErrorObservable.get());//投保失败
                                        }
                                    } else {
                                        // Without a failure the checks run in order: face-scan
                                        // confirm, price change, renewal, failure by message, then
                                        // payment. The first one that holds wins.
                                        if (response.getData() != null && !responseJsonObject.getJSONObject("data").isNull("showFaceScanConfirm") && responseJsonObject.getJSONObject("data").getBoolean("showFaceScanConfirm")) {
                                            uc.payConfirmObservable.set(!uc.payConfirmObservable.get());//需要刷脸确认
                                        } else if (response.getData() != null && !responseJsonObject.getJSONObject("data").isNull("needRefreshDetail") && responseJsonObject.getJSONObject("data").getBoolean("needRefreshDetail")) {
                                            //保费调价，提示进入订单详情页重新投保/取消订单
                                            uc.priceChangeObservable.set(!uc.priceChangeObservable.get());
                                        } else {
                                            // Renewal needs both the reinsure flag and a non-null
                                            // message. A non-null message without the flag is
                                            // treated as a failure in the next branch.
                                            if (response.getData() != null && !responseJsonObject.getJSONObject("data").isNull("reinsure") && responseJsonObject.getJSONObject("data").getBoolean("reinsure") && response.getMessage() != null) {
                                                uc.reInsureObservable.set(!uc.reInsureObservable.get());//跳转投保界面
                                            } else {
                                                if (response.getMessage() != null) {
                                                    uc.insureErrorObservable.set(!uc.insureErrorObservable.get());//投保失败
                                                } else {
                                                    // Example: data {insureFailure:false,
                                                    // externalCashier:false} with a null message reaches
                                                    // getPayChannels for orderEntity. If externalCashier
                                                    // is true or absent, or data is null,
                                                    // payOrderObservable flips instead.
                                                    if (response.getData() != null
                                                            && !responseJsonObject.getJSONObject("data").isNull("externalCashier")
                                                            && !responseJsonObject.getJSONObject("data").getBoolean("externalCashier")) {
                                                        //照常支付逻辑
                                                        getPayChannels(orderEntity);
                                                    } else {
                                                        //跳转微信小程序支付
                                                        uc.payOrderObservable.set(!uc.payOrderObservable.get());
                                                    }
                                                }


                                            }
                                        }

                                    }
                                    break;


                                case 2013://additional
                                    // A data value that is not an array throws here, and the catch
                                    // below logs it.
                                    JSONArray additionalJSONArray = responseJsonObject.getJSONArray("data");
                                    additionalInfo(additionalJSONArray);

                                    break;
                                case 2008://additional
                                    JSONArray additionalJSONArray1 = responseJsonObject.getJSONArray("data");
                                    additionalInfo(additionalJSONArray1);
                                    break;
                                case 2025://取消订单
                                    uc.cancelOrderObservable.set(!uc.cancelOrderObservable.get());
                                    break;
                                default:
                                    uc.insureErrorObservable.set(!uc.insureErrorObservable.get());//投保失败
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    public JSONArray additionalJSONArray;

    /**
     * Walks the array in order. For each element it stores the element in additionalJSONObject and
     * then flips the flag for its validationType. ObservableBoolean callbacks run inside set, so a
     * listener sees the element being handled, and after the loop the field holds the last
     * element. An empty array leaves an empty JSONObject and fires nothing. Unknown types are
     * skipped, and an element without validationType throws to the caller.
     */
    private void additionalInfo(JSONArray additionalJSONArray) throws JSONException {
        additionalJSONObject = new JSONObject();
        // The parameter shadows the public field of the same name, so this. is needed to keep the
        // whole array.
        this.additionalJSONArray = additionalJSONArray;
        // 获取数组的长度
        int len = additionalJSONArray.length();
        // 遍历JSONArray
        for (int i = 0; i < len; i++) {
            //保存[{"formElement":"",相关子元素"validationType":"image,captcha,text长度为0即没有三种元素直接显示标题"}]
            this.additionalJSONObject = additionalJSONArray.getJSONObject(i);
            //获取validationType的值
            String validationType = additionalJSONArray.getJSONObject(i).getString("validationType");
            switch (validationType) {
                case "image":
                    // An image requirement also clears isNeedRefresh, and nothing in this class
                    // sets it back to true.
                    isNeedRefresh = false;
                    uc.additionalImageObservable.set(!uc.additionalImageObservable.get());
                    break;
                case "captcha":
                    uc.additionalCaptchaObservable.set(!uc.additionalCaptchaObservable.get());
                    break;
                case "text":
                    uc.additionalTextObservable.set(!uc.additionalTextObservable.get());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests page orderPages, with size 10, for the status mapped from select. A non-empty page
     * appends to both lists and advances orderPages. An empty page advances nothing and shows the
     * empty view only when no page has loaded yet, so a load-more past the end leaves the list as
     * it is. Example: on tab 2 a refresh asks for status 5, page 0; ten rows come back, orderPages
     * becomes 1, and the next load-more asks for page 1. A refused request shows the empty view
     * even when rows are already listed.
     */
    private synchronized void getMyOrders(int select) {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getOrderList(getStatus(select), String.valueOf(orderPages), "10")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CcBaseResponse<BaseListDataEntity<ListOrderEntity>>>() {
                    @Override
                    public void accept(CcBaseResponse<BaseListDataEntity<ListOrderEntity>> response) throws Exception {
                        if (response.isOk()) {
                            List<ListOrderEntity> listOrderEntities = response.getData().getContent();
                            if (listOrderEntities != null && listOrderEntities.size() > 0) {
                                //页数+1
                                orderPages++;
                                //通知显示红点
                                if (selector == 1) {
                                    // On tab 1 a non-empty page posts showDot with "1", and an
                                    // empty first page posts it with "0".
                                    EventBus.getDefault().post(new PwdInputCallbackBean("showDot", "1"));
                                }

                                listAll.addAll(listOrderEntities);
                                showRecyclerView.set(View.VISIBLE);
                                showLayoutMsg.set(View.GONE);
                                for (ListOrderEntity entity : listOrderEntities) {
                                    //这里的ViewModel引用传递啊
                                    OrderListItemViewModel viewModel = new OrderListItemViewModel(TabOrderViewModel.this, entity);
                                    // Each entity gets its own row view model, appended in the
                                    // same order as listAll so that indexes stay aligned.
                                    observableList.add(viewModel);
                                }
                            } else {
                                if (orderPages == 0) {
                                    if (selector == 1) {
                                        EventBus.getDefault().post(new PwdInputCallbackBean("showDot", "0"));
                                    }
                                    showRecyclerView.set(View.GONE);
                                    showLayoutMsg.set(View.VISIBLE);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                            showRecyclerView.set(View.GONE);
                            showLayoutMsg.set(View.VISIBLE);
                        }
                        // Ends the refresh or load-more animation after every response, whether it
                        // was accepted or refused.
                        finishAnimation();
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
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
     * Flips finishRefreshing after a pull-to-refresh and finishLoadmore after a load-more, chosen
     * by the value of isRefresh when the reply arrives.
     */
    private void finishAnimation() {
        if (isRefresh) {
            uc.finishRefreshing.set(!uc.finishRefreshing.get());
        } else {
            uc.finishLoadmore.set(!uc.finishLoadmore.get());
        }
    }

    /**
     * Maps the tab selector to the status query: 1 gives "1", 2 gives "5", 3 gives the full list
     * from 1 to 10, and any other value, including the initial -1, gives null.
     */
    private String getStatus(int select) {
        String status;
        switch (select) {
            case 1:
                status = "1";
                break;
            case 2:
                status = "5";
                break;
            case 3:
                //全部
                status = "1,2,3,4,5,6,7,8,9,10";
                break;
            default:
                status = null;
                break;
        }
        return status;
    }

    //UI事件
    public class UIChangeObservable {
        //刷新完成
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //加载完成
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
        //二维码支付
        public ObservableBoolean qrCodePayUrlObservable = new ObservableBoolean(false);
        /**
         * Flipped when an order is flagged with needRefreshDetail, either on a list tap or in a
         * doReInsure reply.
         */
        public ObservableBoolean priceChangeObservable = new ObservableBoolean(false);
        /**
         * Flipped when payment goes through the external cashier instead of getPayChannels, or
         * when a doReInsure reply has no usable externalCashier flag.
         */
        public ObservableBoolean payOrderObservable = new ObservableBoolean(false);
        /**
         * Flipped after getSharePayInfo stores shareEntity.
         */
        public ObservableBoolean payShareObservable = new ObservableBoolean(false);
        //订单分享
        public ObservableBoolean orderShareObservable = new ObservableBoolean(false);
        //人工审核
        public ObservableBoolean artificialObservable = new ObservableBoolean(false);
        //重新报价
        public ObservableBoolean quoteObservable = new ObservableBoolean(false);
        //支付拦截
        public ObservableBoolean payInterceptObservable = new ObservableBoolean(false);
        //取消订单
        public ObservableBoolean cancelOrderObservable = new ObservableBoolean(false);
        //发票
        public ObservableBoolean invoiceObservable = new ObservableBoolean(false);
        //发票
        public ObservableBoolean invoiceSupportObservable = new ObservableBoolean(false);
        //是否完成订单
        public ObservableBoolean payConfirmObservable = new ObservableBoolean(false);
        //进入投保信息页面
        public ObservableBoolean reInsureObservable = new ObservableBoolean(false);
        //投保失败
        public ObservableBoolean insureErrorObservable = new ObservableBoolean(false);
        //重新投保，additional流程
        public ObservableBoolean additionalImageObservable = new ObservableBoolean(false);
        //重新投保，additional流程
        public ObservableBoolean additionalTextObservable = new ObservableBoolean(false);
        //重新投保，additional流程
        public ObservableBoolean additionalCaptchaObservable = new ObservableBoolean(false);
        /**
         * Flipped when the stored approveStatus is not 4 on an order with status 1.
         */
        public ObservableBoolean agentUnprovedShare = new ObservableBoolean(false);
    }

}
