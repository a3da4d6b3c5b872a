/*
 * Backs an order detail screen: getOrderDetail loads an order by number, parses it into userOrder,
 * and the view reacts to the ObservableBoolean signals in uc. Click commands bound from the layout
 * start network requests. Each request runs through the same chain: lifecycle binding, scheduler
 * switch and exception mapping, a loading dialog on subscribe, and dismissal on error or
 * completion. Replies are stored in public fields such as cancelReasonList, reInsureStr,
 * qrCodePayUrl and shareEntity, which the view reads when the matching signal fires. Most requests
 * take the order number from userOrder, so a successful detail load must come first, while the two
 * share requests read the OrderNo field instead.
 */
package com.ralnelor.a.chebaoyi.ui.order.detail;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.ListOrderEntity;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.model.CancelReason;
import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;
import com.ralnelor.a.chebaoyi.model.Discounts;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.ConfirmHolderActivity;
import com.ralnelor.a.chebaoyi.ui.H5PayActivity;
import com.ralnelor.a.chebaoyi.ui.InvoiceDetailsActivity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailActivity;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Navigation, dialogs and closing the screen all go through BaseViewModel's startActivity,
 * showDialog, dismissDialog and finish, so this class never touches an Activity directly.
 */
public class FragmentOrderDetailViewModel extends BaseViewModel {
    /**
     * Set by the host. It is read only in getOrderDetail, where the value "PayActivity" stops the
     * pay warning signal.
     */
    public String TAG;
    /**
     * Used only by getSharePayInfo and getShareOrderInfo, and kept apart from the number inside
     * userOrder. It must be set before either call, otherwise null is sent as the order number.
     */
    public String OrderNo;
    /**
     * Replaced as a whole on each successful detail load. Most methods call
     * userOrder.get().getPurchaseOrder() without a null check, so using them before the first load
     * succeeds throws.
     */
    public ObservableField<UserOrder> userOrder = new ObservableField<>();
    /**
     * Set only when the quote has at least one discount. It is never cleared, so a reload with no
     * discounts keeps the earlier value.
     */
    public ObservableField<Discounts> mDiscounts = new ObservableField<>();
    /**
     * Holds the message of the latest detail reply, whether it succeeded or not. The failure toast
     * in getOrderDetail shows it.
     */
    public String responseMsg;
    /**
     * Filled just before cancelObservable flips, so the view can build its reason picker from it.
     */
    public List<CancelReason> cancelReasonList;
    public ObservableBoolean isEyeShow = new ObservableBoolean(false);
    public ObservableBoolean ruleDetail = new ObservableBoolean(false);
    /**
     * Together with the next field, these hold the last str and obj passed to doReInsure, so the
     * view can send the same extra field again.
     */
    public Object reInsureParameterObj;
    public String reInsureParameterStr;
    /**
     * Set from every doReInsure reply before its code is checked, so it may be null and always
     * belongs to the newest reply.
     */
    public String reInsureStr;
    /**
     * During additionalInfo this field holds the array element being signalled; afterwards it
     * holds the last element. The next field keeps the whole array.
     */
    public JSONObject additionalJSONObject;
    public JSONArray additionalJSONArray;
    /**
     * Filled only when getPayChannels gets code 2021, just before payInterceptObservable flips.
     */
    public String payInterceptStr;
    /**
     * Set before qrCodePayUrlObservable flips, so a view that reacts to the flip reads the new
     * URL.
     */
    public ObservableField<String> qrCodePayUrl = new ObservableField<>();
    /**
     * Holds the failure message of the invoice check, for the view to show when invoiceObservable
     * flips.
     */
    public String invoiceStr;
    /**
     * Shared by getSharePayInfo and getShareOrderInfo, so it holds whichever reply arrived last.
     */
    public PayShareEntity shareEntity;

    /**
     * Kept so removeRxBus can remove the same subscription that registerRxBus added.
     */
    private Disposable mSubscription;
    /**
     * Read once when the object is built, from the "userCheChe" preferences where approveStatus
     * must equal 4. A later change to approveStatus does not update this value.
     */
    public ObservableBoolean agentApproved = new ObservableBoolean(SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4);
    /**
     * Follows the same approveStatus == 4 test as agentApproved and picks the pay-now label or the
     * share-quote label. It is also fixed at construction.
     */
    public ObservableField<String> btnBuyText = new ObservableField<>(SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4 ? "立即支付" : "分享报价单");

    public FragmentOrderDetailViewModel(Application application) {
        super(application);
    }

    //界面状态UI监听
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Every signal here is used as an event and not as a state. Callers flip it with set(!get()),
     * because ObservableBoolean notifies only when the value changes. Flipping guarantees a
     * notification on every event, so the view must react to each change and ignore the true or
     * false value.
     */
    public class UIChangeObservable {
        /**
         * Flipped when the detail reply carries code 2003. No toast is shown in that case.
         */
        public ObservableBoolean dialog2003Observable = new ObservableBoolean(false);
        /**
         * Flipped after each successful load unless TAG equals "PayActivity". A null TAG still
         * fires it.
         */
        public ObservableBoolean payWaringObservable = new ObservableBoolean(false);
        /**
         * Flipped after userOrder and mDiscounts are updated, so a view that redraws on this
         * signal reads fresh data.
         */
        public ObservableBoolean UIChangeObservable = new ObservableBoolean(false);
        /**
         * Flipped only after qrCodePayUrl is set, for the branch in getPayChannels where the data
         * object has a QR code URL.
         */
        public ObservableBoolean qrCodePayUrlObservable = new ObservableBoolean(false);
        /**
         * Fires only when the reason list loaded, so the picker never opens with stale or missing
         * reasons.
         */
        public ObservableBoolean cancelObservable = new ObservableBoolean(false);
        //支付订单
        public ObservableBoolean payObservable = new ObservableBoolean(false);
        //重新核保
        public ObservableBoolean reInsureObservable = new ObservableBoolean(false);
        /**
         * Raised by several doReInsure outcomes: an insure failure without a code step, any 200
         * reply carrying a message that earlier branches did not take, and every code the switch
         * does not list. reInsureStr holds the text.
         */
        public ObservableBoolean insureErrorObservable = new ObservableBoolean(false);
        /**
         * The last fallback of the code 200 branch in doReInsure. It fires when no flag matched,
         * the message is null and externalCashier is not false.
         */
        public ObservableBoolean payOrderObservable = new ObservableBoolean(false);
        /**
         * Raised by getInsureStatus when the insuring flag is unchanged or when the status request
         * fails.
         */
        public ObservableBoolean artificialObservable = new ObservableBoolean(false);
        //重新报价
        public ObservableBoolean quoteObservable = new ObservableBoolean(false);
        /**
         * Raised for code 2021 from getPayChannels, with the text in payInterceptStr.
         */
        public ObservableBoolean payInterceptObservable = new ObservableBoolean(false);
        /**
         * Raised when doReInsure gets code 2025.
         */
        public ObservableBoolean cancelOrderObservable = new ObservableBoolean(false);
        /**
         * Raised when face scan confirmation is needed, either from the doReInsure
         * showFaceScanConfirm flag or from checkFaceScanConfirm when the server agrees with the
         * local flag.
         */
        public ObservableBoolean payConfirmObservable = new ObservableBoolean(false);
        /**
         * This signal and the next two match the validationType values "image", "text" and
         * "captcha" in additionalInfo. The element that caused each flip is in
         * additionalJSONObject.
         */
        public ObservableBoolean additionalImageObservable = new ObservableBoolean(false);
        public ObservableBoolean additionalTextObservable = new ObservableBoolean(false);
        public ObservableBoolean additionalCaptchaObservable = new ObservableBoolean(false);
        /**
         * Raised when a 200 reply from doReInsure sets needRefreshDetail, so the view can reload
         * the changed price.
         */
        public ObservableBoolean priceChangeObservable = new ObservableBoolean(false);
        //发送报价
        public ObservableBoolean sendQuoteObservable = new ObservableBoolean(false);
        //保存图片
        public ObservableBoolean saveQrImgObservable = new ObservableBoolean(false);
        //开具发票
        public ObservableBoolean invoiceObservable = new ObservableBoolean(false);
        //发票权益
        public ObservableBoolean invoiceSupportObservable = new ObservableBoolean(false);
        //立即支付
        public ObservableBoolean payShareObservable = new ObservableBoolean(false);
        //分享报价单
        public ObservableBoolean orderShareObservable = new ObservableBoolean(false);
    }


    /**
     * Cancelling takes two steps. This command only loads the reasons; the view then shows them
     * and calls cancelOrder with the chosen reason.
     */
    public BindingCommand cancelOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getCancelReason();
        }
    });

    public BindingCommand ruleOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ruleDetail.set(!ruleDetail.get());
        }
    });
    public BindingCommand sendQuoteOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.sendQuoteObservable.set(!uc.sendQuoteObservable.get());
        }
    });
    /**
     * Only signals the view. The payment request itself is started elsewhere, for example through
     * doReInsure or getPayChannels.
     */
    public BindingCommand payOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.payObservable.set(!uc.payObservable.get());
        }
    });

    public BindingCommand eyeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            isEyeShow.set(!isEyeShow.get());
        }
    });

    public BindingCommand policyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getMyPolicy();
        }
    });

    /**
     * The choice depends on the invoice type id. Id 1 asks the server whether an invoice can be
     * issued, id 2 only signals the view to show invoice support, and a null type or any other id
     * does nothing.
     */
    public BindingCommand invoicesOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (userOrder.get().getPurchaseOrder().getInvoiceType() != null && userOrder.get().getPurchaseOrder().getInvoiceType().getId() == 1) {
                getInvoiceType();
            } else if (userOrder.get().getPurchaseOrder().getInvoiceType() != null && userOrder.get().getPurchaseOrder().getInvoiceType().getId() == 2) {
                uc.invoiceSupportObservable.set(!uc.invoiceSupportObservable.get());
            }
        }
    });

    public BindingCommand reQuoteOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.quoteObservable.set(!uc.quoteObservable.get());
        }
    });

    /**
     * The purchase order flags are tested in a fixed order, and the first true one wins: face
     * scan, then verification code, then reinsure, then insuring. For example, with both
     * isShowFaceScanConfirm and isNeedVerificationCode true, only checkFaceScanConfirm runs. With
     * all four false, nothing happens.
     */
    public BindingCommand reInsureOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (userOrder != null && userOrder.get().getPurchaseOrder() != null) {
                if (userOrder.get().getPurchaseOrder().isShowFaceScanConfirm()) { //人脸识别
                    checkFaceScanConfirm();
                } else if (userOrder.get().getPurchaseOrder().isNeedVerificationCode()) {//验证码验证
                    // This path does not set isBackToOrderList, unlike the same screen opened from
                    // doReInsure, so ConfirmHolderActivity can tell the two entry points apart.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("showFollowWechatInstruction", userOrder.get().getPurchaseOrder().getShowFollowWechatInstruction());
                    bundle.putSerializable("identityLinkRequired", userOrder.get().getPurchaseOrder().getIdentityLinkRequired());
                    // A null mobile number and a null order number are replaced with "", so these
                    // extras are never null.
                    bundle.putSerializable("verificationMobile", userOrder.get().getPurchaseOrder().getVerificationMobile() != null ? userOrder.get().getPurchaseOrder().getVerificationMobile() : "");
                    bundle.putSerializable("orderNo", userOrder.get().getPurchaseOrder().getOrderNo() != null ? userOrder.get().getPurchaseOrder().getOrderNo() : "");
                    startActivity(ConfirmHolderActivity.class, bundle);
                } else if (userOrder.get().getPurchaseOrder().isReinsure()) {//重新核保
                    getReInsureInfo(userOrder.get().getPurchaseOrder().getOrderNo());
                } else if (userOrder.get().getPurchaseOrder().isInsuring()) {//核保中
                    getInsureStatus();
                }
            }
        }
    });

    //获取开票权益
    private void getInvoiceType() {
        // The order number comes from the loaded order, and the second argument is passed as null.
        // A success reply means an invoice can be opened.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getInvoices(userOrder.get().getPurchaseOrder().getOrderNo(),null)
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
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) throws Exception {
                        // On success the invoice screen opens with only the order number. On
                        // failure the message goes to invoiceStr, and the view shows it when
                        // invoiceObservable flips.
                        if (objectCcBaseResponse.isOk()){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderNo",userOrder.get().getPurchaseOrder().getOrderNo());
                            startActivity(InvoiceDetailsActivity.class,bundle);
                        }else {
                            invoiceStr = objectCcBaseResponse.getMessage();
                            uc.invoiceObservable.set(!uc.invoiceObservable.get());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        // A network error only closes the dialog; the user sees no message.
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //开启消息订阅
    @Override
    public void registerRxBus() {
        // Calls the base class first so its own subscriptions are set up before this one is added.
        super.registerRxBus();
        //开启消息订阅
        mSubscription = RxBus.getDefault().toObservable(CommonEventBusBean.class).subscribe(new Consumer<CommonEventBusBean>() {
            @Override
            public void accept(CommonEventBusBean commonEventBusBean) throws Exception {
                // Only events tagged "save_qr_image" flip saveQrImgObservable. Events with any
                // other tag pass through with no effect.
                if (commonEventBusBean != null && commonEventBusBean.getTag().toString().equals("save_qr_image")) {
                    uc.saveQrImgObservable.set(!uc.saveQrImgObservable.get());
                }
            }
        });
        // Registered in RxSubscriptions so removeRxBus can remove this exact subscription later.
        RxSubscriptions.add(mSubscription);
    }

    //获取保单详情
    public void getMyPolicy() {
        // A success reply passes the Policy object, as a Serializable, to PolicyDetailActivity. A
        // failure reply shows the server message as a toast.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getPolicy(userOrder.get().getPurchaseOrder().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Policy>>() {
                    @Override
                    public void accept(CcBaseResponse<Policy> policyCcBaseResponse) throws Exception {
                        if (policyCcBaseResponse.isOk()) {
                            Policy policy = policyCcBaseResponse.getData();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("policy", policy);
                            startActivity(PolicyDetailActivity.class, bundle);
                        } else {
                            ToastUtils.showShort(policyCcBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //获取取消原因
    private void getCancelReason() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getCancelReason()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ArrayList<CancelReason>>>() {
                    @Override
                    public void accept(CcBaseResponse<ArrayList<CancelReason>> cancelListCcBaseResponse) throws Exception {
                        // A non-ok reply is dropped without a message, so the cancel picker simply
                        // does not appear.
                        if (cancelListCcBaseResponse.isOk()) {
                            //数据请求成功弹窗
                            cancelReasonList = cancelListCcBaseResponse.getData();
                            uc.cancelObservable.set(!uc.cancelObservable.get());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //取消订单
    public void cancelOrder(String reason) {
        // The reason is sent exactly as the view passes it in, and the order number is read from
        // userOrder.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).cancel(userOrder.get().getPurchaseOrder().getOrderNo(), reason)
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
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) throws Exception {
                        if (objectCcBaseResponse.isOk()) {
                            // The success message is read from data.message, or from the
                            // top-level message when there is no data. Afterwards the app returns
                            // to MainActivity on tab 3 and this screen is closed.
                            ToastUtils.showShort(objectCcBaseResponse.getData() != null ? new JSONObject(new Gson().toJson(objectCcBaseResponse.getData())).getString("message") : objectCcBaseResponse.getMessage());
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("tab",3);
                            startActivity(MainActivity.class,bundle);
                            // finish() runs after MainActivity is started, so this screen closes
                            // and the back button does not return to a cancelled order.
                            finish();
                        } else {
                            ToastUtils.showShort(objectCcBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //请求详情数据
    public void getOrderDetail(String orderNo) {
        // Takes the order number as an argument, so it works before userOrder is filled. It is the
        // call that fills userOrder for the other methods.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getDetail(orderNo)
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
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) throws Exception {
                        // Saved before the isOk check, so the failure toast below and any later
                        // reader see this reply's message.
                        responseMsg = objectCcBaseResponse.getMessage();
                        if (objectCcBaseResponse.isOk()) {
                            // The untyped data is turned back into JSON with Gson and then parsed
                            // into a UserOrder by JsonParser.
                            userOrder.set(JsonParser.parserUserOrder(new Gson().toJson(objectCcBaseResponse.getData())));
                            // Only the first discount is shown, when there is one.
                            if (userOrder.get().getQuoteRecord().getDiscounts() != null && !userOrder.get().getQuoteRecord().getDiscounts().isEmpty()) {
                                mDiscounts.set(userOrder.get().getQuoteRecord().getDiscounts().get(0));
                            }
                            // Flipped after userOrder and mDiscounts are set, so views bound to
                            // this signal redraw from the new order.
                            uc.UIChangeObservable.set(!uc.UIChangeObservable.get());
                            // When TAG is "PayActivity" the empty branch runs, and no pay warning
                            // is raised.
                            if (userOrder==null || TAG != null && "PayActivity".equals(TAG)) {
                            } else {
                                uc.payWaringObservable.set(!uc.payWaringObservable.get());
                            }
                        } else if (objectCcBaseResponse.getCode() == 2003) {
                            uc.dialog2003Observable.set(!uc.dialog2003Observable.get());
                        } else {
                            ToastUtils.showShort(responseMsg);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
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
     * Sends a reinsure or cancel-approval request. The first two arguments are stored before
     * anything else, so the view can reuse them even if the request fails.
     */
    public void doReInsure(String str, Object obj, boolean isCancel) {
        reInsureParameterStr = str;
        reInsureParameterObj = obj;
        JSONObject additionalObj = new JSONObject();
        try {
            // isCancel only changes the "flow" value; the endpoint and the order number stay the
            // same.
            additionalObj.put("flow", isCancel ? "cancelApproval" : "reInsure");

            // The extra field is added only when both the key and the value are non-null. A
            // JSONException is caught, and the request is still sent with whatever was already
            // put.
            if (obj != null && str != null) {
                JsonParser.setJsonObj(str, obj, additionalObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like the others, this chain ends when the screen is destroyed.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).doReInsure(userOrder.get().getPurchaseOrder().getOrderNo(), additionalObj)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) throws Exception {
                        try {
                            // The whole reply is turned back into JSON so that fields inside data
                            // can be looked up by key, whatever type Gson gave data.
                            JSONObject obj = new JSONObject(new Gson().toJson(objectCcBaseResponse));
                            reInsureStr = objectCcBaseResponse.getMessage();
                            switch (objectCcBaseResponse.getCode()) {
                                case 200: {
                                    // In a 200 reply, insureFailure is checked first. getBoolean
                                    // throws if that key is missing or null; the catch below
                                    // absorbs the exception, and no signal fires.
                                    if (objectCcBaseResponse.getData() != null && obj.getJSONObject("data").getBoolean("insureFailure")) {
                                        // A missing or null needVerificationCode counts as false
                                        // and leads to insureErrorObservable.
                                        if (!obj.getJSONObject("data").isNull("needVerificationCode") && obj.getJSONObject("data").getBoolean("needVerificationCode")) {
                                            Bundle bundle = new Bundle();
                                            // Missing or null flags become false and a missing
                                            // mobile number becomes "", so ConfirmHolderActivity
                                            // always receives all four values.
                                            bundle.putSerializable("showFollowWechatInstruction", !obj.getJSONObject("data").isNull("showFollowWechatInstruction") && obj.getJSONObject("data").getBoolean("showFollowWechatInstruction"));
                                            bundle.putSerializable("identityLinkRequired", !obj.getJSONObject("data").isNull("identityLinkRequired") && obj.getJSONObject("data").getBoolean("identityLinkRequired"));
                                            bundle.putSerializable("verificationMobile", obj.getJSONObject("data").isNull("verificationMobile") ? "" : obj.getJSONObject("data").getString("verificationMobile"));
                                            bundle.putSerializable("orderNo", userOrder.get().getPurchaseOrder().getOrderNo());
                                            // Marks this entry to ConfirmHolderActivity as coming
                                            // from the reinsure reply, unlike the command path,
                                            // which does not set it.
                                            bundle.putSerializable("isBackToOrderList", true);
                                            startActivity(ConfirmHolderActivity.class, bundle);
                                        } else {
                                            uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                        }
                                    } else if (objectCcBaseResponse.getData() != null && !obj.getJSONObject("data").isNull("showFaceScanConfirm") && obj.getJSONObject("data").getBoolean("showFaceScanConfirm")) {
                                        uc.payConfirmObservable.set(!uc.payConfirmObservable.get());
                                    } else if (objectCcBaseResponse.getData() != null && !obj.getJSONObject("data").isNull("needRefreshDetail") && obj.getJSONObject("data").getBoolean("needRefreshDetail")) {
                                        uc.priceChangeObservable.set(!uc.priceChangeObservable.get());
                                    } else if (objectCcBaseResponse.getData() != null && !obj.getJSONObject("data").isNull("reinsure") && obj.getJSONObject("data").getBoolean("reinsure") && objectCcBaseResponse.getMessage() != null) {
                                        uc.reInsureObservable.set(!uc.reInsureObservable.get());
                                    } else if (objectCcBaseResponse.getMessage() != null) {
                                        uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                    } else if (objectCcBaseResponse.getData() != null && !obj.getJSONObject("data").isNull("externalCashier") && !obj.getJSONObject("data").getBoolean("externalCashier")) {
                                        getPayChannels();
                                    } else {
                                        uc.payOrderObservable.set(!uc.payOrderObservable.get());
                                    }
                                    break;
                                }
                                // Codes 2008 and 2013 both expect data to be an array of extra
                                // checks. If data is not an array, getJSONArray throws, the
                                // exception is caught, and nothing is shown.
                                case 2008:
                                    additionalInfo(new JSONObject(new Gson().toJson(objectCcBaseResponse)).getJSONArray("data"));
                                    break;
                                case 2013: {
                                    additionalInfo(new JSONObject(new Gson().toJson(objectCcBaseResponse)).getJSONArray("data"));
                                    break;
                                }
                                case 2025:
                                    uc.cancelOrderObservable.set(!uc.cancelOrderObservable.get());
                                    break;
                                // Every code not listed, including plain failures, is shown as an
                                // insure error using reInsureStr.
                                default:
                                    uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //查询重新核保信息，跳转下单页面
    public void getReInsureInfo(final String orderNo) {
        // On a success reply, the reinsure details and the order number are passed to
        // SubmitOrderActivity. A failure reply shows nothing.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getReInsureInfo(orderNo)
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
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) throws Exception {
                        // The reply is serialized before isOk is checked, so data can be read back
                        // as a string for JsonParser.
                        JSONObject obj = new JSONObject(new Gson().toJson(objectCcBaseResponse));
                        if (objectCcBaseResponse.isOk()) {
                            Bundle bundle = new Bundle();
                            // obj.getString("data") gives data as JSON text, which
                            // parserReInsureInfoEntity turns into the Serializable passed to the
                            // next screen.
                            bundle.putSerializable("reInsureInfo", JsonParser.parserReInsureInfoEntity(obj.getString("data")));
                            bundle.putString("orderNo", orderNo);
                            startActivity(SubmitOrderActivity.class, bundle);
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                        // The stack trace is printed in addition to closing the dialog; the user
                        // still sees no message.
                        responseThrowable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    /**
     * Fires one signal for each array element, according to its validationType. Example: [image,
     * captcha] flips additionalImageObservable and then additionalCaptchaObservable, and the field
     * ends on the captcha element. An empty array leaves an empty JSONObject and raises no signal.
     */
    private void additionalInfo(JSONArray jsonArray) throws JSONException {
        additionalJSONObject = new JSONObject();
        additionalJSONArray = jsonArray;
        for (int i = 0; i < jsonArray.length(); i++) {
            // Stored before the flip, so a listener that reads additionalJSONObject during the
            // notification sees the element that caused it.
            additionalJSONObject = jsonArray.getJSONObject(i);

            // getString throws if an element has no validationType, which stops the loop. The
            // exception goes up to the catch in doReInsure. Unknown types are still stored but
            // raise no signal.
            switch (jsonArray.getJSONObject(i).getString("validationType")) {
                case "image":
                    uc.additionalImageObservable.set(!uc.additionalImageObservable.get());
                    break;
                case "text":
                    uc.additionalTextObservable.set(!uc.additionalTextObservable.get());
                    break;
                case "captcha":
                    uc.additionalCaptchaObservable.set(!uc.additionalCaptchaObservable.get());
                    break;
            }
        }
    }

    //立即支付信息
    public void getSharePayInfo() {
        // Uses the OrderNo field and not userOrder, so it can run without a loaded order as long
        // as OrderNo is set.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getSharePayInfo(OrderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<PayShareEntity> payShareEntityCcBaseResponse) throws Exception {
                        // shareEntity is set before the flip, so the view reads this reply's data.
                        // A failure with an empty message shows no toast.
                        if (payShareEntityCcBaseResponse.isOk()) {
                            shareEntity = payShareEntityCcBaseResponse.getData();
                            uc.payShareObservable.set(!uc.payShareObservable.get());
                        } else {
                            if (!TextUtils.isEmpty(payShareEntityCcBaseResponse.getMessage())) {
                                ToastUtils.showShort(payShareEntityCcBaseResponse.getMessage());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //分享报价单
    public void getShareOrderInfo() {
        // Same flow as getSharePayInfo, except that it signals orderShareObservable. Both write to
        // the same shareEntity.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getShareOrderInfo(OrderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<PayShareEntity> payShareEntityCcBaseResponse) throws Exception {
                        if (payShareEntityCcBaseResponse.isOk()) {
                            shareEntity = payShareEntityCcBaseResponse.getData();
                            uc.orderShareObservable.set(!uc.orderShareObservable.get());
                        } else {
                            if (!TextUtils.isEmpty(payShareEntityCcBaseResponse.getMessage())) {
                                ToastUtils.showShort(payShareEntityCcBaseResponse.getMessage());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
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
     * The shape of data decides the payment path. An object means a QR code or web payment, and an
     * array means a list of channels for PayActivity.
     */
    public void getPayChannels() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getPayChannels(userOrder.get().getPurchaseOrder().getOrderNo())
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
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) {
                        try {
                            // A success reply with null data falls into the else branch and shows
                            // a toast with its message, unless the code is 2021.
                            if (objectCcBaseResponse.isOk() && objectCcBaseResponse.getData() != null) {
                                JSONObject obj = new JSONObject(new Gson().toJson(objectCcBaseResponse));
                                // JSONTokener.nextValue reports whether the data text is an object
                                // or an array without parsing it twice.
                                Object json = new JSONTokener(obj.getString("data")).nextValue();
                                if (json instanceof JSONObject) { // 二维码或H5支付
                                    // A QR code URL takes priority. If it is absent, the "form"
                                    // string is sent to H5PayActivity, and getString throws if
                                    // "form" is missing too; the catch below absorbs that.
                                    if (!((JSONObject) json).isNull("qrCodePayUrl")) {
                                        qrCodePayUrl.set(obj.getJSONObject("data").getString("qrCodePayUrl"));
                                        uc.qrCodePayUrlObservable.set(!uc.qrCodePayUrlObservable.get());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", obj.getJSONObject("data").getString("form"));
                                        bundle.putSerializable("tag", "TabOrderDetail");
                                        startActivity(H5PayActivity.class, bundle);
                                    }
                                } else if (json instanceof JSONArray) { // 多渠道
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("orderId", userOrder.get().getPurchaseOrder().getOrderNo());
                                    bundle.putSerializable("companyLogo", userOrder.get().getQuoteRecord().getInsuranceCompany().getLogoUrl());
                                    bundle.putSerializable("price", userOrder.get().getPurchaseOrder().getPaidAmount());
                                    // The "time" extra is a boolean that says whether an amended
                                    // amount exists, not a time value.
                                    bundle.putSerializable("time", userOrder.get().getPurchaseOrder().getAmendAmount() != null);
                                    // createTime is the device date at the moment of the call, not
                                    // a value taken from the order.
                                    bundle.putSerializable("createTime", TimeUtils.getCurrentDate());
                                    bundle.putSerializable("expireTime", userOrder.get().getPurchaseOrder().getExpireTime());
                                    bundle.putSerializable("tag", "TabOrderDetail");
                                    // The channel array is passed as JSON text, and PayActivity
                                    // gets the order's logo, paid amount and expiry alongside it.
                                    bundle.putSerializable("data", obj.getJSONArray("data").toString());
                                    startActivity(PayActivity.class, bundle);
                                }
                            } else {
                                if (objectCcBaseResponse.getCode() == 2021) {
                                    payInterceptStr = objectCcBaseResponse.getMessage();
                                    uc.payInterceptObservable.set(!uc.payInterceptObservable.get());
                                } else {
                                    ToastUtils.showShort(objectCcBaseResponse.getMessage());}
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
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
     * Reports the current order number and has no loading dialog. A failure reply and a network
     * error are toasted.
     */
    public void putOrderInfo() {
        JSONObject params = new JSONObject();
        try{
            // If this put fails, the exception is only printed, and the request is still sent
            // without an order number.
            params.put("orderNo",userOrder.get().getPurchaseOrder().getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).putOrderInfo(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) throws Exception {
                        // A success reply has no visible effect.
                        if (objectCcBaseResponse.isOk()) {
                        } else {
                            ToastUtils.showShort(objectCcBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.message);
                    }
                });
    }

    //获取人脸识别逻辑
    public void checkFaceScanConfirm() {
        // Compares the server's face scan flag with the local one. If they differ, the order is
        // reloaded; if they match, the face scan confirmation is shown.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getFaceScanConfirm(userOrder.get().getPurchaseOrder().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ListOrderEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ListOrderEntity> faceScan) throws Exception {
                        if (faceScan.isOk()) {
                            // A changed flag means the local order is stale, so a "getOrderDetail"
                            // event is posted on greenrobot EventBus, a different bus from the
                            // RxBus subscription above. Null data counts as unchanged.
                            if (faceScan.getData() != null && (userOrder.get().getPurchaseOrder().isShowFaceScanConfirm() != faceScan.getData().getShowFaceScanConfirm())) {
                                EventBus.getDefault().post(new CommonEventBusBean("getOrderDetail", true));
                            } else {
                                uc.payConfirmObservable.set(!uc.payConfirmObservable.get());
                            }
                        } else {
                            // A failure with an empty message shows no toast; the dialog is still
                            // closed by completion.
                            if (!TextUtils.isEmpty(faceScan.getMessage()))
                                ToastUtils.showShort(faceScan.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //获取核保状态
    public void getInsureStatus() {
        // Follows the same pattern as checkFaceScanConfirm, but uses the insuring flag. Here a
        // failure reply also flips artificialObservable instead of being dropped.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getInsureStatus(userOrder.get().getPurchaseOrder().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ListOrderEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ListOrderEntity> insureStatus) throws Exception {
                        if (insureStatus.isOk()) {
                            // For example, a local isInsuring of true and a server value of false
                            // means the order has moved on, so a reload is requested. Equal
                            // values, or null data, raise artificialObservable.
                            if (insureStatus.getData() != null && (userOrder.get().getPurchaseOrder().isInsuring() != insureStatus.getData().getInsuring())) {
                                EventBus.getDefault().post(new CommonEventBusBean("getOrderDetail", true));
                            } else {
                                uc.artificialObservable.set(!uc.artificialObservable.get());
                            }
                        } else {
                            uc.artificialObservable.set(!uc.artificialObservable.get());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }



    //移除订阅（如果用了RfxBus，这里一定要移除）
    @Override
    public void removeRxBus() {
        // Calls the base class first, then removes the subscription added in registerRxBus, so
        // QR-save events stop reaching this object once the view is gone.
        super.removeRxBus();
        RxSubscriptions.remove(mSubscription);
    }
}
