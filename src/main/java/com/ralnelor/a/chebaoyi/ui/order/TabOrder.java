/*
 * Builds one tab of an order list as a data-bound fragment: it shows a pull-to-refresh list driven
 * by TabOrderViewModel and turns the view model's one-shot signals into dialogs, screen launches,
 * shares and payment steps. The tab index comes from the arguments and is copied into the view
 * model the first time visibility changes. Visibility and resume both start a refresh only when
 * the view model's isNeedRefresh flag allows it. Each signal on viewModel.uc is wired once in
 * initViewObservable. Each handler reads state that the view model filled before firing, such as
 * orderEntity, shareEntity, additionalJSONObject or reInsureStr. Results from the image upload
 * screen return through onActivityResult and feed back into viewModel.doReInsure.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.Observable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseFragment;
import com.ralnelor.a.chebaoyi.databinding.FragmentOrderBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.InsureUploadImgActivity;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no order data of its own: lists, current order and messages all live in the view model,
 * and the fragment keeps only visibility flags and the WeChat API handle.
 */
public class TabOrder extends CcBaseFragment<FragmentOrderBinding, TabOrderViewModel> {

    private static final String FragmentTag = "TabOrder";
    /**
     * Updated on every visibility change. onResume reads it so a resumed but hidden tab does not
     * refresh.
     */
    protected boolean isFragmentVisible;
    /**
     * True from onCreate until the first visible moment, when the WeChat API is registered once
     * and the flag is cleared.
     */
    protected boolean isCreated;

    /**
     * Created on first visibility and recreated on every share click. The QR payment dialog
     * receives whatever handle is current at that moment.
     */
    private IWXAPI wxapi;

    public TabOrder() {
        isFragmentVisible = false;
        isCreated = false;
    }

    /**
     * Stores the tab selector under the "position" argument. It is not read here but lazily in
     * onFragmentVisibleChange, once the view model exists.
     */
    public static TabOrder newInstance(int selector){

        TabOrder tabOrder = new TabOrder();
        Bundle bundle = new Bundle();
        bundle.putInt("position", selector);
        tabOrder.setArguments(bundle);
        return tabOrder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so the first call to onFragmentVisibleChange with isVisible
        // true can perform the one-time WeChat registration.
        isCreated = true;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The view model starts with selector -1, meaning unset. The argument is copied only once,
        // and the tab defaults to 1 when the "position" key is absent.
        if(viewModel.selector==-1 && getArguments() != null) {
            viewModel.selector = getArguments().getInt("position", 1);
        }
        L.e(FragmentTag,"onFragmentVisibleChange");
        this.isFragmentVisible = isVisible;
        if(isVisible){
            L.e(FragmentTag+"isVisible==true","selector=="+ viewModel.selector);
            if(isCreated){//创建第一次可见时机 调用微信注册
                wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                isCreated = false;
            }

            // Skips the trigger while a refresh is already running, so that rapid visibility
            // changes do not stack refresh requests.
            if(!binding.refreshLayout.isRefreshing()){
                if(viewModel.isNeedRefresh) {
                    binding.refreshLayout.autoRefresh();
                }else {
                    // A false flag suppresses exactly one automatic refresh and is then reset. The
                    // next visibility or resume refreshes again. For example, a view model that
                    // sets it false before leaving the tab will see its list kept on return.
                    viewModel.isNeedRefresh = true;
                }
            }
        }else {
            // Hiding the tab stops any running refresh animation so it does not remain spinning
            // when the user comes back.
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        L.e(FragmentTag,"获取焦点");
        // Resume refreshes only when the tab is the visible one and refreshing is enabled on the
        // layout. It applies the same one-shot isNeedRefresh rule as onFragmentVisibleChange.
        if(binding.refreshLayout !=null && isFragmentVisible) {

            if (binding.refreshLayout.isEnableRefresh()) {

                L.e(FragmentTag, "获取焦点--刷新---" + viewModel.selector);
                if (!binding.refreshLayout.isRefreshing()) {
                    if(viewModel.isNeedRefresh) {
                        binding.refreshLayout.autoRefresh();
                    }else {
                        viewModel.isNeedRefresh = true;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e(FragmentTag+"接收到onActivityResult","requestCode=="+requestCode+"resultCode:"+resultCode+"data:"+data);
        // Only result code UPLOAD_IMG_RESULT is handled, and only on the tab
        // whose selector is 3. The request code is not checked.
        if(resultCode == UPLOAD_IMG_RESULT && viewModel.selector==3) {
            // Both extras are required. The array arrives as a JSON string and is parsed here. A
            // malformed string is printed and dropped, so no re-underwriting request is sent.
            if (data.hasExtra("getJSONArray") && data.hasExtra("fieldPath")) {
                try {
                    JSONArray jsonArray = new JSONArray(data.getStringExtra("getJSONArray"));
                    // Resubmits the field named by fieldPath with the uploaded image array. The
                    // third argument stays false here, as it does for every call in this class
                    // except the cancel-order confirmation.
                    viewModel.doReInsure(data.getStringExtra("fieldPath"), jsonArray, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Registers one callback per view model signal. Every callback ignores sender and propertyId
     * and reacts only to the change itself, so the view model fires a signal after it has stored
     * the data the handler reads.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //关闭刷新
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishRefresh();
            }
        });
        //关闭加载更多
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        // Shows a fixed notice that the order is being handled manually. There is only an
        // acknowledge button with no action.
        viewModel.uc.artificialObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                dialog.setDialogInfo(null, "您的订单人工处理中，请稍后重试！", null, "知道了");
            }
        });
        // Shows the invoice text the view model placed in invoiceStr before firing.
        viewModel.uc.invoiceObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                dialog.setDialogInfo("",viewModel.invoiceStr, "","知道了");
            }
        });
        viewModel.uc.invoiceSupportObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                dialog.setDialogInfo("提示","暂不支持线上开纸质发票，请联系客服开发票！", "知道了","联系客服");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });
        viewModel.uc.qrCodePayUrlObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog is built from the URL current at firing time. saveQrImage later reads
                // qrCodePayUrl again, so both use the same value unless it changes in between.
                PayQRDialog dialog = new PayQRDialog(wxapi,getActivity(),viewModel.qrCodePayUrl.get());
                dialog.show();
                dialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {

                        // Storage write permission is requested before saving the QR image. A
                        // denial only shows a toast.
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // A result of true means the permission was granted, and the image is then
                        // loaded and saved.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    //用户同意授权
                                    saveQrImage();
                                } else {
                                    //用户拒绝授权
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
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                dialog.setDialogColor(2,getResources().getColor(R.color.red_msg));
                dialog.setDialogInfo("请打开短信中链接，完成身份验证\n（验证不通过将无法支付保单）","未验证通过","关闭","已验证");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Re-checks the identity verification for the current order. The list
                        // position is passed along, presumably so the view model can update that
                        // row.
                        viewModel.checkFaceScanConfirm(viewModel.orderEntity.getOrderNo(),viewModel.currentPosition);
                    }
                });
            }
        });
        viewModel.uc.payInterceptObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomSingleDialog dialog = new CustomSingleDialog(getActivity());
                dialog.show();
                dialog.setDialogInfo(null,viewModel.payInterceptStr,"确定");
            }
        });
        viewModel.uc.additionalImageObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the upload screen for the field described in additionalJSONObject. The
                // upload's outcome returns through onActivityResult.
                Intent intent = new Intent();
                intent.setClass(getActivity(), InsureUploadImgActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // A missing "meta", "orderNo" or "fieldPath" key is only printed. The screen still
                // starts, without the extras that failed.
                try {
                    intent.putExtra("orderNo", viewModel.additionalJSONObject.getJSONObject("meta").getString("orderNo"));
                    intent.putExtra("fieldPath", viewModel.additionalJSONObject.getString("fieldPath"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // UPLOAD_IMG is sent as the request code, but onActivityResult matches only the
                // result code.
                startActivityForResult(intent, UPLOAD_IMG);
                getActivity().overridePendingTransition(R.anim.bottom_in,R.anim.bottom_silent);
            }
        });
        viewModel.uc.payShareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                QuoteShareDialog dialog = new QuoteShareDialog(getActivity());
                dialog.show();
                // The left button shares the payment link through WeChat and the right button
                // prefills an SMS. Both do nothing until the view model has loaded shareEntity.
                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        if(viewModel.shareEntity != null){
                            // A fresh API handle is created and registered before each share, so
                            // the share works even when the first-visibility registration has not
                            // run.
                            wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                            ShareUtils.shareURLToWxFriends(wxapi,
                                    viewModel.shareEntity.getWechatSharePay().getTitle(),
                                    viewModel.shareEntity.getWechatSharePay().getDesc(),
                                    viewModel.shareEntity.getWechatSharePay().getLink());
                        }
                    }
                });
                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        if(viewModel.shareEntity != null){
                            SmsUtils.doSendSMSTo(getActivity(),viewModel.shareEntity.getSmsPay().getMobile(),viewModel.shareEntity.getSmsPay().getContent());
                        }
                    }
                });
            }
        });
        viewModel.uc.orderShareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                QuoteShareDialog dialog = new QuoteShareDialog(getActivity());
                dialog.show();
                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the payment share, this path also checks the nested order share
                        // and SMS objects, so an entity without them produces no action.
                        if(viewModel.shareEntity != null && viewModel.shareEntity.getWechatShareOrder() != null){
                            wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");
                            ShareUtils.shareURLToWxFriends(wxapi,
                                    viewModel.shareEntity.getWechatShareOrder().getTitle(),
                                    viewModel.shareEntity.getWechatShareOrder().getDesc(),
                                    viewModel.shareEntity.getWechatShareOrder().getLink());
                        }
                    }
                });
                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        if(viewModel.shareEntity != null && viewModel.shareEntity.getSmsOrder() != null){
                            SmsUtils.doSendSMSTo(getActivity(),viewModel.shareEntity.getSmsOrder().getMobile(),viewModel.shareEntity.getSmsOrder().getContent());
                        }
                    }
                });
            }
        });
        viewModel.uc.additionalTextObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // stringBuilder becomes the dialog title and hints collects the raw hints
                // concatenated without separators, which is passed to the dialog separately.
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder hints = new StringBuilder();
                try {
                    // For example, fieldLabel "Plate" with hints ["A","B"] builds "Plate(A,B," and
                    // then "Plate(A,B)", with hints "AB". A null or absent "hints" gives just
                    // "Plate".
                    if (!viewModel.additionalJSONObject.isNull("hints")) {
                        stringBuilder.append(viewModel.additionalJSONObject.getString("fieldLabel"));
                        stringBuilder.append("(");
                        for (int i = 0; i < viewModel.additionalJSONObject.getJSONArray("hints").length(); i++) {
                            stringBuilder.append(viewModel.additionalJSONObject.getJSONArray("hints").get(i));
                            stringBuilder.append(",");
                            hints.append(viewModel.additionalJSONObject.getJSONArray("hints").get(i));
                        }
                        // Replaces the trailing comma left by the loop with the closing
                        // parenthesis, or drops the opening parenthesis when there are no hints.
                        stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), viewModel.additionalJSONObject.getJSONArray("hints").length() > 0 ? ")" : "");
                    } else {
                        stringBuilder.append(viewModel.additionalJSONObject.getString("fieldLabel"));
                    }
                    InputDialog inputDialog = new InputDialog(getActivity());
                    inputDialog.show();
                    // Prefills the input with "originalValue" when present, otherwise empty. A
                    // missing "fieldLabel" or "key" throws before the dialog is configured and is
                    // caught by the outer handler.
                    inputDialog.setDialogInfo(stringBuilder.toString(),viewModel.additionalJSONObject.isNull("originalValue")?"":viewModel.additionalJSONObject.getString("originalValue"),viewModel.additionalJSONObject.getString("key"),hints.toString());
                    inputDialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view, String content) {
                            try {
                                // Sends the typed text as the new value for the field at
                                // fieldPath.
                                viewModel.doReInsure(viewModel.additionalJSONObject.getString("fieldPath"), content,false);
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

                // The dialog is given the view model's additional field array and shows it.
                // Confirming both resubmits and merges those fields into the shared quote state.
                AutoInfoDialog autoInfoDialog = new AutoInfoDialog(getActivity(),viewModel.additionalJSONArray);
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {

                    @Override
                    public void onClick(View view) {
                        try {
                            // Closes the dialog before resubmitting. The value sent is the part of
                            // the shared Constants.quoteObj found at this field's path, converted
                            // to a string.
                            autoInfoDialog.dismiss();
                            viewModel.doReInsure(viewModel.additionalJSONObject.getString("fieldPath"), JsonParser.getJsonObj(viewModel.additionalJSONObject.getString("fieldPath"),Constants.quoteObj).toString(),false);
                            // Merges the additional fields into Constants.quoteAry by fieldPath.
                            // Take quoteAry [A(p1), B(p2)] and additional [X(p2), Y(p3)]. At j=1,
                            // B matches X, so B is removed, X is appended, giving [A, X], and X is
                            // removed from additional. j then returns to 1, where X is compared
                            // with Y with no match. Y is appended afterwards, giving [A, X, Y].
                            for (int j =0; j < Constants.quoteAry.length();j++){
                                if (viewModel.additionalJSONArray.length() > 0) {
                                    for (int i = 0; i < viewModel.additionalJSONArray.length(); i++) {
                                        if (Constants.quoteAry.getJSONObject(j).getString("fieldPath").equals(viewModel.additionalJSONArray.getJSONObject(i).getString("fieldPath"))){
                                            // JSONArray.remove exists only from API 19. Below that
                                            // no replacement happens, and the matching fields stay
                                            // in additionalJSONArray and are appended by the next
                                            // loop.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                Constants.quoteAry.remove(j);
                                                Constants.quoteAry.put(viewModel.additionalJSONArray.get(i));
                                                viewModel.additionalJSONArray.remove(i);
                                                // Removing index j shifts the following entry into
                                                // j, so the counter steps back and that entry is
                                                // examined next.
                                                j--;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Appends every additional field that matched no existing path, so the
                            // shared array holds each field once after a full merge on API 19 and
                            // above.
                            if (viewModel.additionalJSONArray.length() > 0) {
                                for (int i = 0; i < viewModel.additionalJSONArray.length(); i++) {
                                    Constants.quoteAry.put(viewModel.additionalJSONArray.get(i));
                                }
                            }
                            // Posts an "update" event so other subscribers can react to the
                            // changed quote state.
                            EventBus.getDefault().post(new PwdInputCallbackBean("update","2"));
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
                // Warns that the price changed after underwriting. The left button continues to
                // payment and the right button opens the order detail.
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                dialog.setDialogInfo("提示","核保后，价格发生变动，是否查看详情","取消","确定");
                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        //调用支付渠道功能
                        if(!viewModel.orderEntity.getExternalCashier()) {
                            viewModel.getPayChannels(viewModel.orderEntity);
                        }else {
                            PayOrderDialog payDialog = new PayOrderDialog(getContext());
                            payDialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View view) {
                                    viewModel.getPayChannels(viewModel.orderEntity);
                                }
                            });
                            payDialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    viewModel.getSharePayInfo(viewModel.orderEntity.getOrderNo());
                                }
                            });
                            payDialog.show();
                        }
                    }
                });
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Packs the current order's flags for the detail screen. The "position"
                        // key holds the upload-image flag, and TabIndex carries this tab's
                        // selector.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderNo", viewModel.orderEntity.getOrderNo());
                        bundle.putBoolean("position", viewModel.orderEntity.getNeedUploadImage());
                        bundle.putBoolean("ShowImageTab",viewModel.orderEntity.getShowImageTab());
                        bundle.putBoolean("needSignLink",viewModel.orderEntity.getNeedSignLink());
                        bundle.putInt("TabIndex",viewModel.selector);
                        startActivity(OrderDetailActivity.class,bundle);
                    }
                });
            }
        });
        viewModel.uc.payOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PayOrderDialog dialog = new PayOrderDialog(getActivity());
                dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getPayChannels(viewModel.orderEntity);
                    }
                });
                dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getSharePayInfo(viewModel.orderEntity.getOrderNo());
                    }
                });
                dialog.show();
            }
        });
        viewModel.uc.quoteObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Starts a new quote for the current order through QuoteUtils.
                QuoteUtils.getReQuote(getActivity(), viewModel.orderEntity.getOrderNo());
            }
        });
        viewModel.uc.reInsureObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                // Uses the view model's reason text, or a generic failure message when it is
                // empty. The right button retries underwriting with no field and no value.
                dialog.setDialogInfo(null, TextUtils.isEmpty(viewModel.reInsureStr)?"核保失败":viewModel.reInsureStr, "联系客服", "再次核保");
                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        viewModel.doReInsure(null,null,false);
                    }
                });
            }
        });
        viewModel.uc.insureErrorObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                // Shows the same reason text with a manual-quote fallback. Only the right button
                // is labelled, and it has no action attached.
                dialog.setDialogInfo(null, TextUtils.isEmpty(viewModel.reInsureStr)?"您的车辆需要人工获取报价":viewModel.reInsureStr,null, "联系客服");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });
        viewModel.uc.cancelOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                // Shown for a duplicate order. Confirming cancels and resubmits using the
                // parameters the view model stored from the failed attempt.
                dialog.setDialogInfo("重复下单", TextUtils.isEmpty(viewModel.reInsureStr)?"核保失败":viewModel.reInsureStr,"取消", "确认撤单");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Retries only when both the stored parameter path and value exist. This
                        // is the only call that passes true as the third argument.
                        if(!TextUtils.isEmpty(viewModel.reInsureParameterStr) && viewModel.reInsureParameterObj != null){
                            viewModel.doReInsure(viewModel.reInsureParameterStr,viewModel.reInsureParameterObj,true);
                        }
                    }
                });
            }
        });
        viewModel.uc.agentUnprovedShare.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                // Made non-cancelable so that an unverified user must use the share button to
                // leave the dialog.
                dialog.setCancelable(false);
                dialog.setDialogInfo(null,"抱歉，您是未认证用户，请分享链接给投保人继续投保流程",null,"分享给客户");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Loads order share info, and the view model later fires
                        // orderShareObservable with shareEntity filled.
                        viewModel.getShareOrderInfo(viewModel.orderEntity.getOrderNo());
                    }
                });
            }
        });

    }

    /**
     * UPLOAD_IMG is the request code for the image upload screen. UPLOAD_IMG_RESULT is the
     * result code checked in onActivityResult.
     */
    private static final int UPLOAD_IMG = 22;
    private static final int UPLOAD_IMG_RESULT = 5;

    /**
     * Downloads the QR code as a bitmap and stores it in the gallery through ImageUtils. Glide is
     * bound to the application context, so the load is not cancelled by the fragment's lifecycle.
     */
    public void saveQrImage(){
        Glide.with(CheCheApplication.getContext())
                .asBitmap()
                .load(viewModel.qrCodePayUrl.get())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The toast reports whether saving succeeded. A failed download never
                        // reaches onResourceReady, so no toast appears in that case.
                        if (ImageUtils.saveImageToGallery(CheCheApplication.getContext(),resource)){
                            Toast.makeText(CheCheApplication.getContext(),"保存成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CheCheApplication.getContext(),"保存失败请重试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the layout that the base class inflates into FragmentOrderBinding.
        return R.layout.fragment_order;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
