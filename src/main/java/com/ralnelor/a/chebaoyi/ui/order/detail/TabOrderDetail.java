/*
 * Shows one insurance order's details and reacts to events from FragmentOrderDetailViewModel.
 * setdata must run first: it stores the order number and caller tag in static fields, and
 * initViewObservable copies them into the view model. The flow is initView, then onRefresh, then
 * refreshHandler, then viewModel.getOrderDetail. When the view model fires UIChangeObservable,
 * setView and setAdapter fill the layout from viewModel.userOrder. Each other uc observable opens
 * a dialog, starts an activity or shares through WeChat or SMS. Most dialog buttons call back into
 * the view model, for example for paying, re-underwriting, cancelling or sharing.
 */
package com.ralnelor.a.chebaoyi.ui.order.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.PayRecordAdapter;
import com.ralnelor.a.chebaoyi.adapter.QuoteInfoAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseFragment;
import com.ralnelor.a.chebaoyi.databinding.FragmentOrderDetailBinding;
import com.ralnelor.a.chebaoyi.model.Discounts;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.model.PaymentsBean;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.InsureUploadImgActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CancelOrderDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class TabOrderDetail extends CcBaseFragment<FragmentOrderDetailBinding, FragmentOrderDetailViewModel>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Message code that refreshHandler treats as "load the order detail"; onRefresh sends it and
     * handleMessage ignores every other code.
     */
    private static final int REFRESH_STATUS = 0;
    /**
     * Request code for InsureUploadImgActivity; onActivityResult only acts on results that carry
     * this code.
     */
    private final int INSURE_UPLOAD_IMG = 22;
    /**
     * Static, so every instance of this fragment shares the order number last passed to setdata.
     * refreshHandler reads it directly, and initViewObservable copies it into the view model.
     */
    static private String OrderNo;
    /**
     * Caller tag; when it equals "PayActivity", the message area is hidden in both initView and
     * setView.
     */
    static private String TAG;
    /**
     * Created in onCreate and passed to PayQRDialog and the quote share. The pay-share and
     * order-share handlers replace it with a fresh instance before each share.
     */
    private IWXAPI wxapi;
    /**
     * Only set by setUserVisibleHint, so it stays false until the framework reports the page as
     * visible; the pay-warning dialog needs it to be true.
     */
    private boolean isVisible = false;

    /**
     * Registers the WeChat API handle early, so the QR dialog and the quote share have a
     * registered instance before any observable fires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Must be called before initViewObservable runs, because that method copies these statics into
     * the view model; a later call affects only the next refresh through refreshHandler.
     */
    public static void setdata(String orderNo, String tag) {
        OrderNo = orderNo;
        TAG = tag;
    }

    /**
     * Keeps the visibility hint in isVisible, so a fragment that is not on screen does not pop up
     * the pay-warning dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private void initView() {
        // The null check keeps an unset TAG from throwing; any tag other than "PayActivity" leaves
        // the message area visible.
        binding.llayoutMyorderdetailMessage.setVisibility(TAG != null && TAG.equals("PayActivity") ? View.GONE : View.VISIBLE);
        binding.lvQuoteInfo.setDivider(null);//去掉listview自带的分割线
        // Disabled and unfocusable, so the quote and payment lists only display rows and do not
        // react to taps or take focus.
        binding.lvQuoteInfo.setEnabled(false);
        binding.lvQuoteInfo.setFocusable(false);
        binding.lvPayment.setDivider(null);//去掉listview自带的分割线
        binding.lvPayment.setEnabled(false);
        binding.lvPayment.setFocusable(false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Posted so the spinner is switched on after the layout has been attached; calling
        // setRefreshing before layout may not show the indicator.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Starts the first load without a swipe; the real request runs 200 ms later in
        // refreshHandler.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Delays the load by 200 ms; each call queues its own message, so two swipes within that
        // window trigger two loads.
        refreshHandler.sendEmptyMessageDelayed(REFRESH_STATUS, 200);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        viewModel.OrderNo = OrderNo;
        viewModel.TAG = TAG;
        viewModel.uc.cancelObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog returns the selected row index of cancelReasonList, or -1 when
                // nothing is selected. Index 2, for example, sends the id of the third reason as a
                // string to cancelOrder.
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity(), viewModel.cancelReasonList);
                cancelOrderDialog.show();
                cancelOrderDialog.setOnDialogClickRight(new CancelOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view, int code) {
                        if (code == -1) {
                            Toast.makeText(getActivity(), "请选择取消原因", Toast.LENGTH_SHORT).show();
                        } else {
                            viewModel.cancelOrder(viewModel.cancelReasonList.get(code).getId() + "");
                        }
                    }
                });
            }
        });
        viewModel.uc.payObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Logs the purchase analytics event on every pay attempt, before any dialog
                // decides what happens next.
                MobclickAgent.onEvent(getActivity(), "order_details-purchase");
                // If the server flags that the price changed after underwriting, the user chooses
                // first. The left "取消" button still continues to doPayOrder, and the right "确定"
                // reloads the detail instead of paying.
                if (viewModel.userOrder != null && viewModel.userOrder.get().getPurchaseOrder() != null && viewModel.userOrder.get().getPurchaseOrder().isNeedRefreshDetail()) {
                    CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                    cancelDialog.show();
                    cancelDialog.setDialogInfo("提示", "核保后，价格发生变动，是否查看详情", "取消", "确定");
                    cancelDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            doPayOrder();
                        }
                    });
                    cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            onRefresh();
                        }
                    });
                } else {
                    doPayOrder();
                }
            }
        });

        viewModel.uc.UIChangeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // setView runs before setAdapter. Both read viewModel.userOrder, and setView also
                // reads mDiscounts for the discount and total fields.
                setView();
                setAdapter();
            }
        });
        viewModel.uc.payShareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Share dialog for the payment link. Left shares the WeChat title, description and
                // link. Right opens an SMS to the given mobile with the prepared text. Both do
                // nothing while shareEntity is null.
                final QuoteShareDialog quoteShareDialog = new QuoteShareDialog(getActivity());
                quoteShareDialog.show();
                quoteShareDialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        if (viewModel.shareEntity != null) {
                            // Builds and registers a new API handle before each share and stores
                            // it back in the field, so later QR dialogs get this instance.
                            wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                            ShareUtils.shareURLToWxFriends(wxapi, viewModel.shareEntity.getWechatSharePay().getTitle(), viewModel.shareEntity.getWechatSharePay().getDesc()
                                    , viewModel.shareEntity.getWechatSharePay().getLink());
                        }
                    }
                });
                quoteShareDialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        if (viewModel.shareEntity != null) {
                            SmsUtils.doSendSMSTo(getActivity(), viewModel.shareEntity.getSmsPay().getMobile(), viewModel.shareEntity.getSmsPay().getContent());
                        }
                    }
                });
            }
        });

        viewModel.uc.dialog2003Observable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cannot be dismissed, and its only button finishes the host activity, so after
                // this response the user always leaves the page.
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                cancelDialog.setCancelable(false);
                cancelDialog.setDialogInfo(null, viewModel.responseMsg, null, "知道了");
                cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            }
        });

        viewModel.uc.payWaringObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 判断显示提示框还是文字
                if (viewModel.userOrder != null && viewModel.userOrder.get().getPurchaseOrder().isPayWarningSupport() && isVisible) {
                    if (viewModel.userOrder.get().getPurchaseOrder().isNeedPayWarning()) {
                        if (binding.tvPayWarning != null)
                            binding.tvPayWarning.setVisibility(View.GONE);
                        CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                        cancelDialog.show();
                        cancelDialog.setDialogInfo(null, "请确认是否已支付", "未支付", "已支付");
                        cancelDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                            @Override
                            public void onClick(View view) {
                                // "未支付" brings the bottom action bar back so the user can pay
                                // again; it does not call the view model.
                                MobclickAgent.onEvent(getActivity(), "order_details-unpaid-own");
                                binding.llBottom.setVisibility(View.VISIBLE);
                                cancelDialog.dismiss();
                            }
                        });
                        cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(getActivity(), "order_details-paid-own");
                                // "已支付" reports the payment through putOrderInfo, then swaps the
                                // bottom bar for the warning text so the user cannot start another
                                // payment.
                                viewModel.putOrderInfo();
                                if (binding.tvPayWarning != null)
                                    binding.tvPayWarning.setVisibility(View.VISIBLE);
                                binding.llBottom.setVisibility(View.GONE);

                            }
                        });
                    } else {
                        if (binding.tvPayWarning != null)
                            binding.tvPayWarning.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.tvPayWarning != null)
                        binding.tvPayWarning.setVisibility(View.GONE);
                }
            }
        });

        viewModel.uc.artificialObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only an information dialog; its button has no listener, so nothing else happens.
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                cancelDialog.setDialogInfo(null, "您的订单人工处理中，请稍后重试！", null, "知道了");
            }
        });
        viewModel.isEyeShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only updates the arrow icon; setView resets isEyeShow to false on every render,
                // which fires this callback again.
                binding.tvEye.setBackgroundResource(viewModel.isEyeShow.get() ? R.drawable.ins_up : R.drawable.ins_down);
            }
        });
        viewModel.uc.qrCodePayUrlObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The QR dialog gets the same wxapi field and the current payment URL. Its right
                // button asks for storage permission before saving the code to the gallery.
                final PayQRDialog payQRDialog = new PayQRDialog(wxapi, getActivity(), viewModel.qrCodePayUrl.get());
                payQRDialog.show();
                payQRDialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        final RxPermissions rxPermission = new RxPermissions(getActivity());
                        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        // RxPermissions emits true only when the permission is
                                        // granted; a denial shows a toast and nothing is saved.
                                        if (aBoolean) {
                                            saveQrImage();
                                        } else {
                                            ToastUtils.showShort("权限被拒绝");
                                        }
                                    }
                                });
                    }
                });
            }
        });
        viewModel.uc.payConfirmObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog confirmDialog = new CustomConfirmDialog(getActivity());
                confirmDialog.show();
                // Recolours one part of the dialog, selected by index 2, in the red message
                // colour; the dialog then asks the user to finish identity checks through the SMS
                // link.
                confirmDialog.setDialogColor(2, getResources().getColor(R.color.red_msg));
                confirmDialog.setDialogInfo("请打开短信中链接，完成身份验证\n" +
                        "（验证不通过将无法支付保单）", "未验证通过", "关闭", "已验证");
                confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // The confirming button asks the view model to check the face-scan result;
                        // the other button has no listener.
                        viewModel.checkFaceScanConfirm();
                    }
                });
            }
        });
        viewModel.uc.payInterceptObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomSingleDialog singleDialog = new CustomSingleDialog(getActivity());
                singleDialog.show();
                singleDialog.setDialogInfo(null, viewModel.payInterceptStr, "确定");
            }
        });
        viewModel.uc.additionalImageObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the upload screen for a missing image field, with the order number from
                // "meta" and the field path. On a JSON error the extras are left out, but the
                // activity still starts.
                Intent intent = new Intent();
                intent.setClass(getActivity(), InsureUploadImgActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                try {
                    intent.putExtra("orderNo", viewModel.additionalJSONObject.getJSONObject("meta").getString("orderNo"));
                    intent.putExtra("fieldPath", viewModel.additionalJSONObject.getString("fieldPath"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The result comes back in onActivityResult under INSURE_UPLOAD_IMG, where the
                // uploaded data is sent to doReInsure.
                startActivityForResult(intent, INSURE_UPLOAD_IMG);
                getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });
        viewModel.uc.additionalTextObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Builds the input dialog's label and hint. With fieldLabel "X" and hints
                // ["a","b"], hintMsg becomes "X(a,b," and the last character is swapped to give
                // "X(a,b)". hintValue becomes "ab" with no separator.
                StringBuilder hintMsg = new StringBuilder();
                StringBuilder hintValue = new StringBuilder();
                try {
                    if (!viewModel.additionalJSONObject.isNull("hints")) {
                        hintMsg.append(viewModel.additionalJSONObject.getString("fieldLabel"))
                                .append("(");
                        for (int i = 0; i < viewModel.additionalJSONObject.getJSONArray("hints").length(); i++) {
                            hintMsg.append(viewModel.additionalJSONObject.getJSONArray("hints").get(i)).append(",");
                            hintValue.append(viewModel.additionalJSONObject.getJSONArray("hints").get(i));
                        }
                        // This replaces the last character. When "hints" is an empty array, that
                        // character is the "(" just appended, and it is dropped.
                        hintMsg.replace(hintMsg.length() - 1, hintMsg.length(), viewModel.additionalJSONObject.getJSONArray("hints").length() > 0 ? ")" : "");
                    } else {
                        // With no hints the label is just fieldLabel and hintValue stays empty.
                        hintMsg.append(viewModel.additionalJSONObject.getString("fieldLabel"));
                    }
                    // A JSONException above skips this whole block, so no dialog appears when a
                    // required key is missing.
                    final InputDialog inputDialog = new InputDialog(getActivity());
                    inputDialog.show();
                    // The original value falls back to an empty string when it is null; the "key"
                    // entry is also handed to the dialog.
                    inputDialog.setDialogInfo(hintMsg.toString(),
                            viewModel.additionalJSONObject.isNull("originalValue") ? "" : viewModel.additionalJSONObject.getString("originalValue"),
                            viewModel.additionalJSONObject.getString("key")
                            , hintValue.toString());
                    inputDialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view, String str) {
                            try {
                                // Sends the text the user typed for this field path; the final
                                // false matches the other supplementary-info calls, while only the
                                // duplicate-order path passes true.
                                viewModel.doReInsure(viewModel.additionalJSONObject.getString("fieldPath"), str, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.uc.additionalCaptchaObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the extra fields in additionalJSONArray. On confirm, the current value at
                // the field path inside Constants.quoteObj is sent to doReInsure. The shared quote
                // array is then merged and an update event is posted.
                final AutoInfoDialog autoInfoDialog = new AutoInfoDialog(getActivity(), viewModel.additionalJSONArray);
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                    @Override
                    public void onClick(View view) {
                        try {
                            autoInfoDialog.dismiss();
                            // The value sent is read from Constants.quoteObj before the merge
                            // below changes Constants.quoteAry.
                            viewModel.doReInsure(viewModel.additionalJSONObject.getString("fieldPath"),
                                    JsonParser.getJsonObj(viewModel.additionalJSONObject.getString("fieldPath"), Constants.quoteObj).toString(), false);

                            // Replaces each quote entry whose fieldPath matches an additional
                            // entry. For quoteAry [A,B] and additional [B',C], B is removed, B' is
                            // appended, giving [A,B'] with [C] left, and i-- makes the shifted
                            // slot be checked again.
                            for (int i = 0; i < Constants.quoteAry.length(); i++) {
                                if (viewModel.additionalJSONArray.length() > 0)
                                    for (int j = 0; j < viewModel.additionalJSONArray.length(); j++) {
                                        if (Constants.quoteAry.getJSONObject(i).getString("fieldPath").equals(viewModel.additionalJSONArray.getJSONObject(j).getString("fieldPath"))) {
                                            // JSONArray.remove exists only from API 19. On older
                                            // devices nothing is replaced or removed, and every
                                            // additional entry is appended by the loop below.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                Constants.quoteAry.remove(i);
                                                Constants.quoteAry.put(viewModel.additionalJSONArray.get(j));
                                                viewModel.additionalJSONArray.remove(j);
                                                i--;
                                                break;
                                            }
                                        }
                                    }
                            }
                            // Appends the additional entries that had no match; in the example C
                            // is added, giving [A,B',C].
                            if (viewModel.additionalJSONArray.length() > 0) {
                                for (int i = 0; i < viewModel.additionalJSONArray.length(); i++) {
                                    Constants.quoteAry.put(viewModel.additionalJSONArray.get(i));
                                }
                            }
                            // Tells listeners on the default EventBus that the quote data changed,
                            // using the values "update" and "2".
                            EventBus.getDefault().post(new PwdInputCallbackBean("update", "2"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                autoInfoDialog.show();
            }
        });
        viewModel.uc.priceChangeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same prompt as the one in the pay callback, but it skips the approval check in
                // doPayOrder. Left continues to payment: an internal cashier goes straight to
                // channels, an external one offers pay-now or share. Right reloads.
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                cancelDialog.setDialogInfo("提示", "核保后，价格发生变动，是否查看详情", "取消", "确定");
                cancelDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        if (!viewModel.userOrder.get().getPurchaseOrder().isExternalCashier()) {
                            viewModel.getPayChannels();
                        } else {
                            PayOrderDialog payOrderDialog = new PayOrderDialog(getContext());
                            payOrderDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View view) {
                                    viewModel.getPayChannels();
                                }
                            });
                            payOrderDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    viewModel.getSharePayInfo();
                                }
                            });
                            payOrderDialog.show();
                        }
                    }
                });
                cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }
        });

        viewModel.uc.payOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Lets the user choose: pay directly (left, loads the payment channels) or send a
                // pay link (right, loads the share-pay info that fires payShareObservable).
                PayOrderDialog payOrderDialog = new PayOrderDialog(getActivity());
                payOrderDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getPayChannels();
                    }
                });
                payOrderDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getSharePayInfo();
                    }
                });
                payOrderDialog.show();
            }
        });

        viewModel.uc.quoteObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Starts a new quote for the loaded order number; viewModel.userOrder must already
                // be loaded.
                QuoteUtils.getReQuote(getActivity(), viewModel.userOrder.get().getPurchaseOrder().getOrderNo());
            }
        });
        viewModel.uc.saveQrImgObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Saves the current QR image directly; unlike the QR dialog button, this path does
                // not ask for storage permission first.
                saveQrImage();
            }
        });
        viewModel.uc.sendQuoteObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shares the discount quote. WeChat uses the handle from onCreate or the latest
                // share. SMS gets an empty recipient and the quote text, so the user picks the
                // contact.
                QuoteShareDialog quoteShareDialog = new QuoteShareDialog(getActivity());
                quoteShareDialog.show();
                quoteShareDialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        // Only the WeChat side checks mDiscounts for null; the SMS side reads it
                        // without a check.
                        if (viewModel.mDiscounts.get() != null) {
                            ShareUtils.shareURLToWxFriends(wxapi, viewModel.mDiscounts.get().getShareInfo().getTitle(), viewModel.mDiscounts.get().getShareInfo().getDesc(), viewModel.mDiscounts.get().getShareInfo().getLink());
                        }
                    }
                });
                quoteShareDialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        SmsUtils.doSendSMSTo(getActivity(), "", viewModel.mDiscounts.get().getQuoteDetail());
                    }
                });

            }
        });
        viewModel.uc.reInsureObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                // Shows the server's reason, or "核保失败" when none was given. The left button's
                // listener is empty, and the right one retries underwriting with null field path
                // and value.
                cancelDialog.setDialogInfo(null, TextUtils.isEmpty(viewModel.reInsureStr) ? "核保失败" : viewModel.reInsureStr, "联系客服", "再次核保");
                cancelDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        viewModel.doReInsure(null, null, false);
                    }
                });
            }
        });
        viewModel.uc.insureErrorObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                // Same fallback pattern with a different default message; the single button's
                // listener is empty, so it only closes the dialog if the dialog does that itself.
                cancelDialog.setDialogInfo(null, TextUtils.isEmpty(viewModel.reInsureStr) ? "您的车辆需要人工获取报价" : viewModel.reInsureStr, null, "联系客服");
                cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        });
        viewModel.uc.cancelOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                // Duplicate-order prompt that uses reInsureStr as its message and falls back to
                // "核保失败".
                cancelDialog.setDialogInfo("重复下单", TextUtils.isEmpty(viewModel.reInsureStr) ? "核保失败" : viewModel.reInsureStr, "取消", "确认撤单");
                cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Retries with the saved parameters and true only when both were stored;
                        // otherwise the confirm button does nothing.
                        if (!TextUtils.isEmpty(viewModel.reInsureParameterStr) && viewModel.reInsureParameterObj != null)
                            viewModel.doReInsure(viewModel.reInsureParameterStr, viewModel.reInsureParameterObj, true);
                    }
                });
            }
        });
        viewModel.uc.invoiceObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                // Plain message for invoice information, with empty title and left-button text.
                cancelDialog.setDialogInfo("", viewModel.invoiceStr, "", "知道了");
            }
        });
        viewModel.uc.invoiceSupportObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog cancelDialog = new CustomConfirmDialog(getActivity());
                cancelDialog.show();
                // The right "联系客服" button has an empty listener, so pressing it causes no action
                // here.
                cancelDialog.setDialogInfo("提示", "暂不支持线上开纸质发票，请联系客服开发票！", "知道了", "联系客服");
                cancelDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        });
        viewModel.uc.orderShareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Share dialog for the order itself, reached from the unverified-user branch of
                // doPayOrder through getShareOrderInfo. WeChat and SMS use the order share data,
                // and nothing is sent while shareEntity is null.
                final QuoteShareDialog quoteShareDialog = new QuoteShareDialog(getActivity());
                quoteShareDialog.show();
                quoteShareDialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        if (viewModel.shareEntity != null) {
                            wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                            ShareUtils.shareURLToWxFriends(wxapi, viewModel.shareEntity.getWechatShareOrder().getTitle(), viewModel.shareEntity.getWechatShareOrder().getDesc()
                                    , viewModel.shareEntity.getWechatShareOrder().getLink());
                        }
                    }
                });
                quoteShareDialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        if (viewModel.shareEntity != null) {
                            SmsUtils.doSendSMSTo(getActivity(), viewModel.shareEntity.getSmsOrder().getMobile(), viewModel.shareEntity.getSmsOrder().getContent());
                        }
                    }
                });
            }
        });
    }

    /**
     * Payment decision. It reads approveStatus from the "userCheChe" preferences, where 4 means
     * verified according to the inline comment. A verified user with an internal cashier goes
     * straight to the payment channels. Other verified users, including those with no loaded
     * purchase order, get the pay-or-share dialog. Unverified users can only share the order.
     */
    public void doPayOrder() {
        int approveStatus = SPUtils.getInstance("userCheChe").getInt("approveStatus");

        if (approveStatus == 4) {//已认证
            if (viewModel.userOrder != null && viewModel.userOrder.get().getPurchaseOrder() != null && !viewModel.userOrder.get().getPurchaseOrder().isExternalCashier()) {
                viewModel.getPayChannels();
            } else {
                PayOrderDialog payOrderDialog = new PayOrderDialog(getActivity());
                payOrderDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getPayChannels();
                    }
                });
                payOrderDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getSharePayInfo();
                    }
                });
                payOrderDialog.show();
            }
            Map<String, String> params = new HashMap<>();
            params.put("Android-Channel", CheCheApplication.channel);
        } else {

            // Not cancelable; its only button loads the order share info, which later fires
            // orderShareObservable.
            CustomConfirmDialog confirmDialog = new CustomConfirmDialog(getActivity());
            confirmDialog.show();
            confirmDialog.setCancelable(false);
            confirmDialog.setDialogInfo(null, "抱歉，您是未认证用户，请分享链接给投保人继续投保流程", null, "分享给客户");
            confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                @Override
                public void onClick(View view) {
                    viewModel.getShareOrderInfo();
                }
            });


        }
    }

    /**
     * Fills the quote list and the payment list. Compulsory premium and vehicle tax are taken out
     * of the list because setView shows them in their own rows. The section is hidden when nothing
     * else remains.
     */
    private void setAdapter() {
        List<Fields> quoteList = new ArrayList<>();
        quoteList.addAll(viewModel.userOrder.get().getQuoteRecord().getFields());
        // Matches are collected first and removed afterwards, so the list is not changed while the
        // for-each loop walks it.
        List<Fields> delList = new ArrayList<>();
        for (Fields item : quoteList) {
            if ("compulsoryPremium".equals(item.getName())) {
                delList.add(item);
            }
            if ("autoTax".equals(item.getName())) {
                delList.add(item);
            }
        }
        quoteList.removeAll(delList);
        if (quoteList.size() > 0) {
            QuoteInfoAdapter quoteInfoAdapter = new QuoteInfoAdapter(getContext(), quoteList);
            binding.lvQuoteInfo.setAdapter(quoteInfoAdapter);
            binding.llayoutQuoteinfoBase.setVisibility(View.VISIBLE);
        } else {
            binding.llayoutQuoteinfoBase.setVisibility(View.GONE);
        }
        if (viewModel.userOrder.get().getPurchaseOrder().getPayments() != null) {
            List<PaymentsBean> payList = viewModel.userOrder.get().getPurchaseOrder().getPayments();
            // The payment history is shown only for two or more records; one record hides it. When
            // getPayments is null, the section's visibility is left as the layout set it.
            if (payList.size() > 1) {
                binding.llPayment.setVisibility(View.VISIBLE);
                PayRecordAdapter adapter = new PayRecordAdapter(getContext(), payList);
                binding.lvPayment.setAdapter(adapter);
                for (int i = 0; i < payList.size(); i++) {
                    // Shows the refund marker when any record has payment type id 3 or 4 with
                    // status id 2. Nothing here hides it again on a later refresh.
                    if (payList.get(i).getPaymentType().getId() == 3 || payList.get(i).getPaymentType().getId() == 4) {
                        if (payList.get(i).getStatus().getId() == 2) {
                            binding.tvRefuseDone.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                binding.llPayment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes every field of the order into the layout from viewModel.userOrder and mDiscounts. It
     * also decides which buttons and status sections are visible for the order's status id.
     */
    private void setView() {
        // Label in grey, value in dark grey; the same builder pattern is used for address and
        // email below.
        binding.tvMyorderdetailAddressowner
                .setText(new SpannableStringUtils.Builder().append("收货人：").setForegroundColor(Color.parseColor("#999999")).append(viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getName()).setForegroundColor(Color.parseColor("#333333")).create());
        binding.tvMyorderdetailAddressphone.setText(viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getMobile());
        // Joins province, city and district, skipping each one when its check finds null, and then
        // adds the street.
        String addressStr = "";
        if (viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getProvinceName() != null) {
            addressStr = addressStr + viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getProvinceName();
        }
        if (viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getCityName() != null) {
            addressStr = addressStr + viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getCityName();
        }
        if (viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getDistrict() != null) {
            addressStr = addressStr + viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getDistrictName();
        }
        binding.tvMyorderdetailAddress
                .setText(new SpannableStringUtils.Builder().append("收货地址：").setForegroundColor(Color.parseColor("#999999")).append(addressStr + viewModel.userOrder.get().getPurchaseOrder().getDeliveryAddress().getStreet())
                        .setForegroundColor(Color.parseColor("#333333")).create());
        // The email row is hidden when the applicant email is empty, including when it is null.
        if (TextUtils.isEmpty(viewModel.userOrder.get().getPurchaseOrder().getApplicantEmail())) {
            binding.tvMyorderdetailEmail.setVisibility(View.GONE);
        } else {
            binding.tvMyorderdetailEmail.setText(new SpannableStringUtils.Builder().append("电子邮箱：").setForegroundColor(Color.parseColor("#999999")).append(viewModel.userOrder.get().getPurchaseOrder().getApplicantEmail())
                    .setForegroundColor(Color.parseColor("#333333")).create());
        }

        // Becomes true when a compulsory or vehicle-tax entry is found in either loop; it controls
        // the visibility of the block for those two rows.
        boolean isInsured = false;
        if (viewModel.userOrder.get().getQuoteRecord().getQuoteFieldStatus() != null) {
            // A field listed in quoteFieldStatus first gets a price of "0元". The fields loop below
            // runs later and overwrites it with the real premium, so a priced field wins over the
            // zero.
            for(int i = 0;i< viewModel.userOrder.get().getQuoteRecord().getQuoteFieldStatus().size();i++){
                if("compulsory".equals(viewModel.userOrder.get().getQuoteRecord().getQuoteFieldStatus().get(i).getFiledName())){
                    binding.tvOrderdetailJiaoqiangStatus.setText("");
                    binding.tvQuotoinfoJiaoqiangprice.setText("0" + "元");
                    binding.llayotMyorderDetailCommercial.setVisibility(View.VISIBLE);
                    isInsured = true;
                }

                if("autoTax".equals(viewModel.userOrder.get().getQuoteRecord().getQuoteFieldStatus().get(i).getFiledName())){
                    binding.tvOrderdetailChechuanStatus.setText("");
                    binding.tvQuotoinfoChechuanprice.setText("0" + "元");
                    binding.llayotMyorderDetailAutotax.setVisibility(View.VISIBLE);
                    isInsured = true;
                }
            }
        }
        // Copies the premium of the two items that setAdapter removed from the list, for example
        // "950元".
        for (Fields item : viewModel.userOrder.get().getQuoteRecord().getFields()) {
            if ("compulsoryPremium".equals(item.getName())) {
                binding.tvOrderdetailJiaoqiangStatus.setText("");
                binding.tvQuotoinfoJiaoqiangprice.setText(item.getPremium() + "元");
                binding.llayotMyorderDetailCommercial.setVisibility(View.VISIBLE);
                isInsured = true;
            }
            if ("autoTax".equals(item.getName())) {
                binding.tvOrderdetailChechuanStatus.setText("");
                binding.tvQuotoinfoChechuanprice.setText(item.getPremium() + "元");
                binding.llayotMyorderDetailAutotax.setVisibility(View.VISIBLE);
                isInsured = true;

            }
        }


        binding.totalbusiness
                .setText(new SpannableStringUtils.Builder().append(viewModel.userOrder.get().getQuoteRecord().getTotal().getBase() + "")
                        .setForegroundColor(Color.parseColor("#ff7e00")).append("元").setForegroundColor(Color.parseColor("#333333"))
                        .create());
        binding.totalnec
                .setText(new SpannableStringUtils.Builder().append(viewModel.userOrder.get().getQuoteRecord().getTotal().getCompulsory() + "")
                        .setForegroundColor(Color.parseColor("#ff7e00")).append("元").setForegroundColor(Color.parseColor("#333333"))
                        .create());
        binding.rlayoutAutoinfoInsforce.setVisibility(isInsured == true ? View.VISIBLE : View.GONE);
        // Counts all fields, including the two shown in their own rows; fields [a,
        // compulsoryPremium, autoTax] show 3 even though the list holds only a.
        binding.tvQuotoinfoTotalnum.setText("" + viewModel.userOrder.get().getQuoteRecord().getFields().size());


        double totalPrice = 0;
        // Without discount data, totalPrice stays 0 and the discount rows keep their layout text.
        // Only the first discount entry is used.
        if (viewModel.mDiscounts.get() != null) {
            totalPrice = viewModel.mDiscounts.get().getAmount();
            List<Discounts> ds = viewModel.userOrder.get().getQuoteRecord().getDiscounts();
            Discounts discounts = ds.get(0);
            if (discounts != null) {
                // Takes the compulsory price text without its last character "元", so "950元"
                // becomes "950". With a 10 rebate it shows "950*10%= ¥" plus the server's
                // compulsory amount, or "0" when that is empty.
                binding.tvCompulsoryDetail.setText(new SpannableStringUtils.Builder().append(binding.tvQuotoinfoJiaoqiangprice.getText().toString().substring(0, binding.tvQuotoinfoJiaoqiangprice.getText().toString().length() - 1) + "*" + discounts.getCompulsoryRebate() + "%=")
                        .setForegroundColor(Color.parseColor("#333333")).append(" ¥" + (TextUtils.isEmpty(discounts.getCompulsoryAmount()) ? "0" : discounts.getCompulsoryAmount())).setForegroundColor(Color.parseColor("#FF9600"))
                        .create());
                // Same format for the commercial part: base total, rebate percent, then the
                // server's commercial amount or "0".
                binding.tvCommercialDetail
                        .setText(new SpannableStringUtils.Builder().append(viewModel.userOrder.get().getQuoteRecord().getTotal().getBase() + "*" + discounts.getCommercialRebate() + "%=")
                                .setForegroundColor(Color.parseColor("#333333")).append(" ¥" + (!TextUtils.isEmpty(discounts.getCommercialAmount()) ? discounts.getCommercialAmount() : "0")).setForegroundColor(Color.parseColor("#FF9600"))
                                .create());
                StringBuffer buffer = new StringBuffer();
                // Rule lines are joined with no separator; the rule header is shown only when at
                // least one line exists and is not hidden here otherwise.
                if (discounts.getRebateRule() != null && discounts.getRebateRule().size() > 0) {
                    for (String s : discounts.getRebateRule()) {
                        buffer.append(s);
                    }
                    binding.tvRule.setVisibility(View.VISIBLE);
                    binding.tvRuleDetail.setText(buffer);
                }
            }

        }


        // Only the first gift is shown. Its reward and the promotion total come from
        // Constants.doubleAdd of totalPrice and the gift amount, or 0 when the amount is null.
        if (viewModel.userOrder.get().getPurchaseOrder().getGifts() != null && viewModel.userOrder.get().getPurchaseOrder().getGifts().size() > 0) {
            binding.tvOrderdetailCoupons
                    .setText(viewModel.userOrder.get().getPurchaseOrder().getGifts().get(0).getAgentPercent() + "%" + viewModel.userOrder.get().getPurchaseOrder().getGifts().get(0).getGiftType().getName());
            binding.tvOrderdetailCoupons.setTextColor(Color.parseColor("#02d698"));
            if (viewModel.userOrder.get().getPurchaseOrder().getGifts().get(0).getGiftAmount() != null) {
                binding.tvOrderdetailReward.setText("¥" + viewModel.userOrder.get().getPurchaseOrder().getGifts().get(0).getGiftAmount());
                binding.tvOrderdetailPromotiontotal.setText("¥" + Constants.doubleAdd(totalPrice, viewModel.userOrder.get().getPurchaseOrder().getGifts().get(0).getGiftAmount()));
            } else {
                binding.tvOrderdetailReward.setText("¥" + 0);
                binding.tvOrderdetailPromotiontotal.setText("¥" + Constants.doubleAdd(totalPrice, 0));
            }

        } else {
            binding.tvOrderdetailCoupons.setText("未使用平台奖励券");
            binding.tvOrderdetailCoupons.setTextColor(Color.parseColor("#999a9f"));
            binding.tvOrderdetailReward.setText("¥" + 0);
            // Without gifts, the total is the raw double; a totalPrice of 0 is shown as "¥0.0".
            binding.tvOrderdetailPromotiontotal.setText("¥" + totalPrice);
        }
        // The mobile row is only ever switched on here, never hidden again on a later refresh.
        if (!TextUtils.isEmpty(viewModel.userOrder.get().getPurchaseOrder().getInsuredMobile())) {
            binding.layoutMobile.setVisibility(View.VISIBLE);
        }

        binding.tvQuotoinfoTotalprice.setText(new SpannableStringUtils.Builder().append("合计金额: ").setForegroundColor(Color.parseColor("#333333"))
                .append(viewModel.userOrder.get().getPurchaseOrder().getPayableAmount()).setForegroundColor(Color.parseColor("#ff7e00"))
                .append("元").setForegroundColor(Color.parseColor("#333333"))
                .create());

        // The text is set even when the date is null, but the view is hidden in that case.
        if (viewModel.userOrder.get().getQuoteRecord().getBase() != null) {
            binding.tvEffectiveDate.setVisibility(viewModel.userOrder.get().getQuoteRecord().getBase().getEffectiveDate() != null ? View.VISIBLE : View.GONE);
            binding.tvEffectiveDate.setText("起保日期：" + viewModel.userOrder.get().getQuoteRecord().getBase().getEffectiveDate());
        }
        if (viewModel.userOrder.get().getQuoteRecord().getCompulsory() != null) {
            binding.tvCompulsoryEffectiveDate.setVisibility(viewModel.userOrder.get().getQuoteRecord().getCompulsory().getEffectiveDate() != null ? View.VISIBLE : View.GONE);
            binding.tvCompulsoryEffectiveDate.setText("起保日期：" + viewModel.userOrder.get().getQuoteRecord().getCompulsory().getEffectiveDate());
        }
        binding.tvMyorderdetailOrderno.setText("订单编号:" + viewModel.userOrder.get().getPurchaseOrder().getOrderNo());
        binding.tvOrderStatus.setText(viewModel.userOrder.get().getPurchaseOrder().getStatus().getStatus());
        // Badge drawable and colour come from the status id; an id with no mapping, such as 2,
        // gives 0, which clears the background and makes the text colour transparent.
        binding.tvOrderStatus.setBackgroundResource(setOrderStatus(viewModel.userOrder.get().getPurchaseOrder().getStatus().getId()));
        binding.tvOrderStatus.setTextColor(setOrderColorStatus(viewModel.userOrder.get().getPurchaseOrder().getStatus().getId()));

        binding.tvPayPrice.setText(new SpannableStringUtils.Builder().append("订单金额 ").setForegroundColor(Color.parseColor("#191c20")).append("¥ " + viewModel.userOrder.get().getPurchaseOrder().getPaidAmount()).setForegroundColor(Color.parseColor("#ff9600")).
                create());

        // Cancel and buy buttons exist only for status id 1 or 2; the message area again follows
        // the "PayActivity" tag.
        if (viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 1 || viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 2) {
            binding.llayoutMyorderdetailMessage.setVisibility(TAG != null && TAG.equals("PayActivity") ? View.GONE : View.VISIBLE);
            binding.btnMyorderdetailCancle.setVisibility(View.VISIBLE);
            binding.btnMyorderdetailBuy.setVisibility(View.VISIBLE);
        } else {
            binding.btnMyorderdetailCancle.setVisibility(View.GONE);
            binding.btnMyorderdetailBuy.setVisibility(View.GONE);
        }
        // Each render collapses the expandable section; setting the flag also runs the isEyeShow
        // callback, which sets the same icon.
        viewModel.isEyeShow.set(false);
        binding.tvEye.setBackgroundResource(R.drawable.ins_down);

        // Status id 5 shows the finished section, and the invoice button also needs showInvoice.
        // Id 6 shows the quote button, and id 7 shows the failure section.
        binding.layoutDone.setVisibility(viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 5 ? View.VISIBLE : View.GONE);

        // 查看发票
        binding.btnLookinvoice.setVisibility(viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 5 && viewModel.userOrder.get().getPurchaseOrder().getShowInvoice() ? View.VISIBLE : View.GONE);

        // 获取报价
        binding.btnQuote.setVisibility(viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 6 ? View.VISIBLE : View.GONE);

        // 核保失败
        binding.layoutInsureFail.setVisibility(viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 7 ? View.VISIBLE : View.GONE);

        // 特殊处理
        // 再次核保
        if (viewModel.userOrder.get().getPurchaseOrder().isReinsure()) {
            // The three checks below all write the same button, so a later one replaces the
            // earlier text. With reinsure and insuring both true, the button reads "核保查询". The
            // button is never hidden here.
            binding.btnReinsure.setVisibility(View.VISIBLE);
            binding.btnReinsure.setText("再次核保");
            binding.llayoutMyorderdetailMessage.setVisibility(View.GONE);
        }
        // 信息补全
        if (viewModel.userOrder.get().getPurchaseOrder().isNeedVerificationCode() || viewModel.userOrder.get().getPurchaseOrder().isShowFaceScanConfirm()) {
            binding.btnReinsure.setVisibility(View.VISIBLE);
            binding.btnReinsure.setText("信息补全");
        }
        // 核保查询
        if (viewModel.userOrder.get().getPurchaseOrder().isInsuring()) {
            binding.btnReinsure.setVisibility(View.VISIBLE);
            binding.btnReinsure.setText("核保查询");
        }
        // The bottom bar is hidden while underwriting is in progress. The next block brings it
        // back for status 7 and draws the badge as status 3.
        binding.llBottom.setVisibility(viewModel.userOrder.get().getPurchaseOrder().isInsuring() ? View.GONE : View.VISIBLE);

        if (viewModel.userOrder.get().getPurchaseOrder().isInsuring() && viewModel.userOrder.get().getPurchaseOrder().getStatus().getId() == 7) {
            binding.tvOrderStatus.setBackgroundResource(setOrderStatus(3));
            binding.tvOrderStatus.setTextColor(setOrderColorStatus(3));
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only handles the upload screen's result. Result code 5 with both extras set re-underwrites
     * using the returned JSON array and field path. A parse error is logged and nothing is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INSURE_UPLOAD_IMG:
                if (resultCode == 5) {
                    if (data.hasExtra("getJSONArray") && data.hasExtra("fieldPath")) {
                        //获取真实回传值
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(data.getStringExtra("getJSONArray"));
                            viewModel.doReInsure(data.getStringExtra("fieldPath"), jsonArray, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A Handler without a Looper argument is bound to the thread that creates the fragment. Each
     * REFRESH_STATUS message starts a detail load for the static OrderNo and clears the spinner
     * right after getOrderDetail returns.
     */
    @SuppressLint("HandlerLeak")
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STATUS:
                    viewModel.getOrderDetail(OrderNo);
                    binding.swipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Maps status ids 1, 3, 5, 6, 7, 9 and 10 to badge drawables; any other id, for example 2,
     * returns 0, and setBackgroundResource(0) removes the background.
     */
    private int setOrderStatus(int status) {
        switch (status) {
            case 1:
                return R.drawable.ic_order_1;
            case 3:
                return R.drawable.ic_order_3;
            case 5:
                return R.drawable.ic_order_5;
            case 6:
                return R.drawable.ic_order_6;
            case 7:
                return R.drawable.ic_order_7;

            case 9:
                return R.drawable.ic_order_9;
            case 10:
                return R.drawable.ic_order_10;
        }
        return 0;
    }

    /**
     * Text colours for the same ids: 1, 3 and 10 share one colour, and 5 and 9 share another.
     * Unmapped ids return 0, which is a fully transparent colour.
     */
    private int setOrderColorStatus(int status) {


        switch (status) {
            case 1:
            case 3:
                return Color.parseColor("#ab7efd");
            case 5:
                return Color.parseColor("#77bdfe");
            case 6:
                return Color.parseColor("#999a9f");
            case 7:
                return Color.parseColor("#ff9600");

            case 9:
                return Color.parseColor("#77bdfe");

            case 10:
                return Color.parseColor("#ab7efd");
        }
        return 0;

    }

    /**
     * Loads the payment QR URL as a bitmap through the application context, so the request does
     * not depend on this fragment's lifecycle. Only onResourceReady is overridden, so a toast
     * appears only after the bitmap loads, reporting whether the gallery save succeeded.
     */
    public void saveQrImage() {
        Glide.with(CheCheApplication.getContext())
                .asBitmap()
                .load(viewModel.qrCodePayUrl.get())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (ImageUtils.saveImageToGallery(CheCheApplication.getContext(), resource)) {
                            Toast.makeText(CheCheApplication.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CheCheApplication.getContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
