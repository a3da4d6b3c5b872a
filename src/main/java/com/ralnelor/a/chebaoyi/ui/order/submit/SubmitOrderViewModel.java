/*
 * Backs the order-confirmation screen. Data-bound fields collect the policy holder, the insured,
 * an email, an invoice type and consent, and submitClickCommand validates them in a fixed order
 * and writes them into userOrder. It then sends that order either as a new order (doNewOrder) or
 * as a re-underwriting request (doReInsure). Server outcomes are reported by flipping one of the
 * ObservableBoolean flags in uc, and public fields such as mSuccessResponse, purchaseOrderNo,
 * stringBuffer, shareEntity and qrCodePayUrl are written just before the flip so that observers
 * can read them. purchaseOrderNo and mSuccessResponse persist across calls and steer later taps:
 * an order number routes submission to doReInsure, and once both are set, submission skips the
 * network entirely. Payment continues through getPayChannels or checkFaceScanConfirm, while
 * getDictionaries and getDefaultAddress load the identity-type options and the delivery address
 * that other steps rely on.
 */
package com.ralnelor.a.chebaoyi.ui.order.submit;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.ListOrderEntity;
import com.ralnelor.a.chebaoyi.entity.OrderEntity;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.entity.ReInsureInfoEntity;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.IdentityHolderBean;
import com.ralnelor.a.chebaoyi.model.IdentityType;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.model.StatusBean;
import com.ralnelor.a.chebaoyi.ui.ConfirmHolderActivity;
import com.ralnelor.a.chebaoyi.ui.H5PayActivity;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.SPUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

//提交订单页面的ViewModel
public class SubmitOrderViewModel extends BaseViewModel {
    /**
     * Must be assigned before submitClickCommand reaches its new-order branch and before
     * getDefaultAddress receives a non-empty address list, because both dereference it without a
     * null check.
     */
    public QuoteResult quoteResult = null;
    /**
     * Written only by getDefaultAddress. submitClickCommand checks userOrder.getDeliveryAddress(),
     * not this field.
     */
    public Address deliveryAddress;//收货地址
    /**
     * Starts hidden. While it stays GONE the consent check in submitClickCommand is skipped, and
     * isAgree must be true only when this is VISIBLE.
     */
    public ObservableInt rlInformingVisible = new ObservableInt(View.GONE);
    /**
     * Starts VISIBLE to match the initial up-arrow drawable in arrowIcon, and is toggled together
     * with it by informationClickCommand.
     */
    public ObservableInt lvInformingVisible = new ObservableInt(View.VISIBLE);
    /**
     * Calls getApplication() inside a field initializer. This works because field initializers run
     * after super(application) in the constructor has stored the application.
     */
    public ObservableField<Drawable> arrowIcon = new ObservableField<>(getApplication().getResources().getDrawable(R.drawable.ic_btn_up));
    public List<QuoteResult.DefaultAnnotations.PayloadBean> mPayloadBeanList = new ArrayList<>();
    /**
     * Set by getPayChannels just before qrCodePayUrlObservable flips, when the pay-channel data
     * object carries a QR payment link.
     */
    public ObservableField<String> qrCodePayUrl = new ObservableField<>();
    /**
     * Identity-type options, with getText as the label and getValue as the id, replaced wholesale
     * by getDictionaries. tvCopyOwnerClickCommand matches ids against this list, so before the
     * dictionary loads that matching finds nothing.
     */
    public List<OptionsBean> listChildren = new ArrayList<>();
    /**
     * Each question* flag is a help panel's visibility, flipped between VISIBLE and GONE by its
     * own click command.
     */
    public ObservableInt questionApplicant = new ObservableInt(View.GONE);
    public ObservableInt questionInsured = new ObservableInt(View.GONE);
    public ObservableInt questionInsuredMobile = new ObservableInt(View.GONE);
    public ObservableInt questionInvoice = new ObservableInt(View.GONE);
    /**
     * Toggled by agreeClickCommand and consulted only while rlInformingVisible is VISIBLE.
     */
    public ObservableBoolean isAgree = new ObservableBoolean(false);
    /**
     * When true, the insured's mobile becomes mandatory in submitClickCommand and is attached to
     * the insured holder. When false, it is neither checked nor sent.
     */
    public ObservableBoolean insuredShowMobile = new ObservableBoolean(false);
    public ObservableBoolean isDefaultEmail = new ObservableBoolean(false);
    /**
     * Must be non-empty and pass CheckoutUtils.isEmail before any request is sent. It is then
     * stored on userOrder as the applicant email.
     */
    public ObservableField<String> emailValue = new ObservableField<>("");
    public ObservableField<String> insuredName = new ObservableField<>("");
    public ObservableField<String> insuredIdNo = new ObservableField<>("");
    public ObservableField<String> insuredMobile = new ObservableField<>("");
    public ObservableField<String> tvInsuredIdentityType = new ObservableField<>("");
    /**
     * Holds the selected option's value (the id sent to the server), while tvInsuredIdentityType
     * holds its display text; tvCopyClickCommand sets the two together.
     */
    public String insuredIdentityType;
    public ObservableField<String> applicantName = new ObservableField<>("");
    public ObservableField<String> applicantIdNo = new ObservableField<>("");
    public ObservableField<String> applicantMobile = new ObservableField<>("");
    public ObservableField<String> tvApplicantNameIdentityType = new ObservableField<>("");
    /**
     * Applicant counterpart of insuredIdentityType, paired with tvApplicantNameIdentityType and
     * filled by tvCopyOwnerClickCommand from listChildren.
     */
    public String applicantIdentityType;
    /**
     * This exact default text maps to invoice type id 1 in submitClickCommand, and any other
     * non-empty text maps to 2.
     */
    public ObservableField<String> tvInvoice = new ObservableField<>("电子普通发票");
    public String invoice;
    /**
     * Shared result slot for getSharePayInfo and getShareOrderInfo. Each overwrites it on success
     * and then flips its own flag, so observers should read it when their flag changes.
     */
    public PayShareEntity shareEntity;
    public Auto reInsureAuto;//续保车辆信息
    /**
     * Evaluated once, when the ViewModel is constructed. The submit and response paths re-read
     * approveStatus from the same preferences each time, so they can see a newer value than this
     * field holds.
     */
    public ObservableBoolean agentApproved = new ObservableBoolean(SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4);
    public ReInsureInfoEntity reInsureInfo;
    /**
     * Request body built up during submitClickCommand. doNewOrder and doReInsure serialize it
     * whole with Gson, so every setter called during validation ends up in the JSON that is sent.
     */
    public OrderEntity userOrder = new OrderEntity();
    /**
     * Created in the constructor. The click commands below read it only when invoked, which is
     * always after construction.
     */
    public UIChangeObservable uc;
    /**
     * Message of a getPayChannels response with code 2021, stored before payInterceptObservable
     * flips.
     */
    public String payInterceptStr;
    /**
     * Filled from a doNewOrder response whose data object has purchaseOrderNo, or from the first
     * entry's meta.orderNo in additionalInfo. Once set, it sends submitClickCommand down the
     * doReInsure path and is the id that doReInsure sends.
     */
    public String purchaseOrderNo;//订单号
    /**
     * Converted to a string and passed as the first argument of the new-order request.
     */
    public int quoteRecordId;
    /**
     * Copied into userOrder only when non-empty; a null or empty id leaves the order's gift
     * unchanged.
     */
    public String giftId;

    /**
     * Rebuilt on each submit that reaches the disabled-item scan. It holds the names of disabled
     * quote items, each followed by 、, and is left for observers of nonPaymentObservable to read.
     */
    public StringBuffer stringBuffer;
    /**
     * Flips consent on every tap, so two taps return it to false.
     */
    public BindingCommand agreeClickCommand = new BindingCommand<>
            (new BindingAction() {
                @Override
                public void call() {
                    isAgree.set(!isAgree.get());
                }
            });

    public BindingCommand informationClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    // Toggles the panel. The next line derives the arrow drawable from the new
                    // visibility, so these two lines must stay in this order: VISIBLE shows the up
                    // arrow and GONE shows the down arrow.
                    lvInformingVisible.set(lvInformingVisible.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    arrowIcon.set(getApplication().getResources().getDrawable(lvInformingVisible.get() == View.VISIBLE ? R.drawable.ic_btn_up : R.drawable.down_arrow));
                }
            });

    public BindingCommand questionApplicantClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    questionApplicant.set(questionApplicant.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
    /**
     * Validation runs top to bottom and stops at the first failure with a toast. The order is:
     * address; applicant name, id number, mobile and id type; insured name, mobile (only when
     * shown), id number and id type; email; invoice type; and consent. Only after every check
     * passes is a request sent or a stored result reused.
     */
    public BindingCommand submitClickCommand = new BindingCommand
            (new BindingAction() {//点击提交
                @Override
                public void call() {
                    // Looks at the address already on userOrder; the deliveryAddress field is not
                    // consulted here.
                    if (userOrder.getDeliveryAddress() == null) {
                        ToastUtils.showShort("您还未选择地址");
                        return;
                    }
                    // Upper-cased once and reused for both the check and the stored holder, so an
                    // id ending in x is validated and sent ending in X.
                    final String applicantIdNoCheck = applicantIdNo.get().toUpperCase();
                    // checkVehicleLicenseInfo is called up to three times with the same input. An
                    // empty result means the name passed, the literal string "null" selects the
                    // name-required message, and any other result is shown as it is.
                    if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", applicantName.get()))) {
                        ToastUtils.showShort(CheckoutUtils.checkVehicleLicenseInfo("owner", applicantName.get()).equals("null") ? "投保人姓名不能为空" : CheckoutUtils.checkVehicleLicenseInfo("owner", applicantName.get()));
                        return;
                    }
                    // An empty result passes. The literal "null" maps to the number-required
                    // message, and any other message is shown prefixed with the applicant label.
                    if (!TextUtils.isEmpty(CheckoutUtils.checkIndentify(applicantIdentityType, applicantIdNoCheck))) {
                        ToastUtils.showShort(CheckoutUtils.checkIndentify(applicantIdentityType, applicantIdNoCheck).equals("null") ? "投保人证件号码不能为空" : "投保人" + CheckoutUtils.checkIndentify(applicantIdentityType, applicantIdNoCheck));
                        return;
                    }
                    if (TextUtils.isEmpty(applicantMobile.get())) {
                        ToastUtils.showShort("请填写投保人手机号");
                        return;
                    } else if (!CheckoutUtils.isMobile(applicantMobile.get())) {
                        ToastUtils.showShort("投保人手机号有误");
                        return;
                    }
                    // This presence check runs after checkIndentify has already been called with
                    // the type, so checkIndentify can receive an empty or null type.
                    if (TextUtils.isEmpty(applicantIdentityType)) {
                        ToastUtils.showShort("请选择投保人证件类型");
                        return;
                    }
                    if (!TextUtils.isEmpty(giftId)) {
                        userOrder.setGiftId(giftId);
                    }
                    // The policy holder is written to userOrder before the insured checks run. A
                    // later failure therefore leaves this holder on the order, and the next submit
                    // overwrites it.
                    IdentityHolderBean applicantHolder = new IdentityHolderBean();
                    applicantHolder.setName(applicantName.get());
                    applicantHolder.setIdNo(applicantIdNoCheck);
                    applicantHolder.setMobile(applicantMobile.get());
                    IdentityType identityType = new IdentityType();
                    identityType.setId(applicantIdentityType);
                    applicantHolder.setIdentityType(identityType);
                    userOrder.setPolicyHolder(applicantHolder);

                    // Same upper-casing rule as for the applicant. For the insured, the mobile
                    // check comes before the id-number check.
                    final String insuredIdNoCheck = insuredIdNo.get().toUpperCase();
                    if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", insuredName.get()))) {
                        ToastUtils.showShort(CheckoutUtils.checkVehicleLicenseInfo("owner", insuredName.get()).equals("null") ? "被保险人姓名不能为空" : CheckoutUtils.checkVehicleLicenseInfo("owner", insuredName.get()));
                        return;
                    }
                    if (insuredShowMobile.get()) {
                        if (TextUtils.isEmpty(insuredMobile.get())) {
                            ToastUtils.showShort("请输入被保险人本人手机号码");
                            return;
                        } else if (!CheckoutUtils.isMobile(insuredMobile.get())) {
                            ToastUtils.showShort("被保险人本人手机号码有误");
                            return;
                        }
                    }
                    // Uses the same empty / "null" / other-message convention as the applicant
                    // check, with the insured label as prefix.
                    if (!TextUtils.isEmpty(CheckoutUtils.checkIndentify(insuredIdentityType, insuredIdNoCheck))) {
                        ToastUtils.showShort(CheckoutUtils.checkIndentify(insuredIdentityType, insuredIdNoCheck).equals("null") ? "被保险人证件号码不能为空" : "被保险人" + CheckoutUtils.checkIndentify(insuredIdentityType, insuredIdNoCheck));
                        return;
                    }
                    if (TextUtils.isEmpty(insuredIdentityType)) {
                        ToastUtils.showShort("请选择被保险人证件类型");
                        return;
                    }
                    IdentityHolderBean insuredHolder = new IdentityHolderBean();
                    insuredHolder.setName(insuredName.get());
                    insuredHolder.setIdNo(insuredIdNoCheck);
                    // This local shadows the insuredIdentityType field, hence the
                    // SubmitOrderViewModel.this qualifier on the next line to read the selected
                    // id.
                    IdentityType insuredIdentityType = new IdentityType();
                    insuredIdentityType.setId(SubmitOrderViewModel.this.insuredIdentityType);
                    insuredHolder.setIdentityType(insuredIdentityType);
                    if (insuredShowMobile.get()) {
                        insuredHolder.setMobile(insuredMobile.get());
                    }
                    userOrder.setInsured(insuredHolder);

                    // The email checks run after both holders are already stored on userOrder.
                    if (TextUtils.isEmpty(emailValue.get())) {
                        ToastUtils.showShort("请填写邮箱地址");
                        return;
                    } else if (!CheckoutUtils.isEmail(emailValue.get())) {
                        ToastUtils.showShort("邮箱地址有误");
                        return;
                    }
                    userOrder.setApplicantEmail(emailValue.get());
                    // tvInvoice starts with the default text, so this fails only if the value has
                    // been cleared to empty or null.
                    if (TextUtils.isEmpty(tvInvoice.get())) {
                        ToastUtils.showShort("请选择发票类型");
                        return;
                    }
                    StatusBean statusBean = new StatusBean();
                    // Example: the default label "电子普通发票" gives id 1, and any other label gives 2.
                    statusBean.setId(tvInvoice.get().equals("电子普通发票") ? 1 : 2);
                    userOrder.setInvoiceType(statusBean);
                    // Blocks only when consent is missing and the informing panel is VISIBLE; with
                    // the panel GONE, consent is never required.
                    if (!isAgree.get() && (rlInformingVisible.get() == View.VISIBLE)) {
                        ToastUtils.showShort("请先阅读并同意条款声明");
                        return;
                    }

                    //已有成功的下单返回时，直接进入支付或分享
                    if (mSuccessResponse != null && purchaseOrderNo != null) {
                        // With approveStatus 4 the tap flips submitOrderObservable; any other
                        // status flips agentUnprovedShare.
                        if (SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4) {
                            uc.submitOrderObservable.set(!uc.submitOrderObservable.get());
                        } else {
                            uc.agentUnprovedShare.set(!uc.agentUnprovedShare.get());
                        }
                        return;
                    }
                    //新订单先检查不可投保的险种，否则走自主核保
                    if (reInsureInfo == null && TextUtils.isEmpty(SubmitOrderViewModel.this.purchaseOrderNo)) {
                        // Shortcut: a positive compulsory total with no field-status list sends
                        // the order directly. Example: a total of 950 with getQuoteFieldStatus()
                        // null orders at once. A total of 0 with a null list falls through to the
                        // branch below, which also orders directly.
                        if (Constants.strToDouble(quoteResult.getCompulsoryTotal()) > 0 && quoteResult.getQuoteFieldStatus() == null) {
                            doNewOrder(null, null, false);
                        } else {
                            // Each disabled field adds its label plus 、. With compulsory and
                            // autoTax disabled, the buffer becomes "交强险、车船税、". A disabled field
                            // with an empty description adds just "、", which still makes the
                            // buffer non-empty.
                            stringBuffer = new StringBuffer();
                            if (quoteResult.getQuoteFieldStatus() != null) {
                                for (int j = 0; j < quoteResult.getQuoteFieldStatus().size(); j++) {
                                    if (!quoteResult.getQuoteFieldStatus().get(j).isEnabled()) {
                                        if ("compulsory".equals(quoteResult.getQuoteFieldStatus().get(j).getFiledName())) {
                                            stringBuffer.append("交强险、");
                                        } else if ("autoTax".equals(quoteResult.getQuoteFieldStatus().get(j).getFiledName())) {
                                            stringBuffer.append("车船税、");
                                        } else {
                                            stringBuffer.append(TextUtils.isEmpty(quoteResult.getQuoteFieldStatus().get(j).getDescription())
                                                    ? "、" : quoteResult.getQuoteFieldStatus().get(j).getDescription() + "、");
                                        }

                                    }
                                }
                                // Only a list with nothing disabled orders directly. Any disabled
                                // item flips nonPaymentObservable instead, and no request is sent.
                                if (stringBuffer.length() == 0) {
                                    doNewOrder(null, null, false);
                                } else {
                                    uc.nonPaymentObservable.set(!uc.nonPaymentObservable.get());
                                }
                            } else {
                                doNewOrder(null, null, false);
                            }

                        }
                    } else {
                        // Called with no merge path, no value and cancelApprovel false, so the
                        // request body's flow is reInsure.
                        doReInsure(null, null, false);
                    }

                }
            });

    public BindingCommand invoiceClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    questionInvoice.set(questionInvoice.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

    /**
     * This command and the other *TypeClickCommand, emailClickCommand and tvAddressClickCommand
     * only flip a uc flag; they change no field themselves.
     */
    public BindingCommand invoiceTypeClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    uc.invoiceTypeObservable.set(!uc.invoiceTypeObservable.get());
                }
            });

    public BindingCommand questionInsuredClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    questionInsured.set(questionInsured.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

    public BindingCommand questionInsuredMobileClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    questionInsuredMobile.set(questionInsuredMobile.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

    public BindingCommand applicantTypeClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    uc.applicantTypeObservable.set(!uc.applicantTypeObservable.get());
                }
            });

    public BindingCommand emailClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    uc.emailObservable.set(!uc.emailObservable.get());
                }
            });

    public BindingCommand insuredTypeClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    uc.insuredTypeObservable.set(!uc.insuredTypeObservable.get());

                }
            });

    /**
     * Copies every applicant field into the matching insured field, upper-casing the id number.
     * insuredShowMobile is untouched, so the copied mobile is checked and sent only if that flag
     * is already true.
     */
    public BindingCommand tvCopyClickCommand = new BindingCommand
            (new BindingAction() { //拷贝投保人信息给被投保人方法
                @Override
                public void call() {
                    // Logs an analytics event before copying.
                    MobclickAgent.onEvent(getApplication().getApplicationContext(), "same_recognizee");
                    insuredName.set(applicantName.get());
                    insuredIdNo.set(applicantIdNo.get().toUpperCase());
                    insuredMobile.set(applicantMobile.get());
                    tvInsuredIdentityType.set(tvApplicantNameIdentityType.get());
                    insuredIdentityType = applicantIdentityType;
                }
            });

    public BindingCommand tvCopyOwnerClickCommand = new BindingCommand<>
            (new BindingAction() {
                @Override
                public void call() {
                    // Fills the applicant from the vehicle owner in Constants.userAuto. If
                    // userAuto is null, name, id and mobile stay as they are, but the id-type loop
                    // below still runs.
                    MobclickAgent.onEvent(getApplication().getApplicationContext(), "same_owner");//拷贝车主信息给投保人方法
                    if (Constants.userAuto != null) {
                        applicantName.set(Constants.userAuto.getOwner());
                        applicantIdNo.set(Constants.userAuto.getIdentity());
                        // Mobile priority: first autoOwner.mobile from Constants.quoteObj when
                        // there is no reInsureInfo; then the owner mobile on reInsureInfo's
                        // purchase order when non-empty; otherwise the field is cleared to empty.
                        if (Constants.quoteObj != null && JsonParser.getJsonObj("autoOwner.mobile", Constants.quoteObj) != null && reInsureInfo == null) {
                            applicantMobile.set(String.valueOf(JsonParser.getJsonObj("autoOwner.mobile", Constants.quoteObj)));
                        } else if (reInsureInfo != null && reInsureInfo.getPurchaseOrder() != null && reInsureInfo.getPurchaseOrder().getAutoOwner() != null && !TextUtils.isEmpty(reInsureInfo.getPurchaseOrder().getAutoOwner().getMobile())) {
                            applicantMobile.set(reInsureInfo.getPurchaseOrder().getAutoOwner().getMobile());
                        } else {
                            applicantMobile.set("");
                        }
                    }

                    // Scans every dictionary option and keeps the last one whose value equals the
                    // owner's id type. With an empty listChildren nothing is selected and the
                    // previous selection stays.
                    for (int k = 0; k < listChildren.size(); k++) {
                        // With reInsureAuto present, its identity type id is the source, and any
                        // null level simply skips the match. Without it, the id is read from
                        // quoteObj at auto.identityType.id, which must resolve to a non-null value
                        // because toString is called on it.
                        if (reInsureAuto != null) {
                            if (reInsureAuto.getIdentityType() != null) {
                                if (reInsureAuto.getIdentityType().getId() != null) {
                                    if (reInsureAuto.getIdentityType().getId().equals(listChildren.get(k).getValue())) {
                                        tvApplicantNameIdentityType.set(listChildren.get(k).getText());
                                        applicantIdentityType = listChildren.get(k).getValue();
                                    }
                                }
                            }

                        } else if (JsonParser.getJsonObj("auto.identityType.id", Constants.quoteObj).toString().equals(listChildren.get(k).getValue())) {
                            tvApplicantNameIdentityType.set(listChildren.get(k).getText());
                            applicantIdentityType = listChildren.get(k).getValue();
                        }

                    }

                }
            });

    public BindingCommand tvAddressClickCommand = new BindingCommand
            (new BindingAction() {
                @Override
                public void call() {
                    uc.selectAddressObservable.set(!uc.selectAddressObservable.get());

                }
            });
    /**
     * The data object of a response accepted for the payment step: face-scan, refresh or plain
     * success in doNewOrder, and face-scan in doReInsure. submitClickCommand reuses it, and
     * checkFaceScanConfirm reads it.
     */
    public JSONObject mSuccessResponse;
    public JSONArray additionalJSONArray;//需要补充的信息列表
    public JSONObject additionalJSONObject;//当前处理的补充信息
    /**
     * Message of the latest doNewOrder or doReInsure response. It is recorded before the code is
     * examined, so it is set even on success.
     */
    public String mOrderMsg;
    /**
     * Passed as companyLogo to PayActivity by getPayChannels when the pay channels come back as a
     * list.
     */
    public String imgUrl;

    /**
     * Only creates uc. listChildren, deliveryAddress and other data arrive later through
     * getDictionaries, getDefaultAddress or direct assignment of the public fields.
     */
    public SubmitOrderViewModel(@NonNull Application application) {
        super(application);
        uc = new UIChangeObservable();

    }

    //提交新订单
    public void doNewOrder(final String merge, final String objText, final boolean merge1) {

        // merge and objText are applied only when both are non-null. merge1 true adds
        // flow=cancelApproval; false leaves flow out of the body entirely.
        MobclickAgent.onEvent(getApplication().getApplicationContext(), "confirmation_order-purchase");
        JSONObject obj = null;
        try {
            // userOrder is serialized with Gson and reparsed into a JSONObject so that extra keys
            // can be added with put and JsonParser.setJsonObj before sending.
            obj = (new JSONObject(new Gson().toJson(userOrder)));
            if (merge1) {
                obj.put("flow", "cancelApproval");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (merge != null && objText != null) {
            JsonParser.setJsonObj(merge, objText, obj);
        }
        // The loading dialog shown on subscribe is closed by the error consumer or the completion
        // action, not by the success consumer.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).doNewOrder(quoteRecordId + "", obj)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<Object>>() {
            @Override
            public void accept(CcBaseResponse<Object> response) {

                // A null response produces no signal at all.
                if (response != null) {
                    try {
                        // The response is round-tripped through Gson into org.json so that its
                        // data member can be inspected as either an object or an array.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response));
                        //需要继续下单提示信息记录
                        mOrderMsg = response.getMessage();
                        // data is tested with JSONTokener because the 2013 and 2008 branches read
                        // it as an array. Only an object containing purchaseOrderNo updates the
                        // field, and this runs before the switch so every branch sees the new
                        // number.
                        if (!jsonObject.isNull("data") && (new JSONTokener(jsonObject.getString("data")).nextValue()) instanceof JSONObject && !jsonObject.getJSONObject("data").isNull("purchaseOrderNo")) {
                            purchaseOrderNo = jsonObject.getJSONObject("data").getString("purchaseOrderNo");
                        }

                        switch (response.getCode()) {
                            case 200:
                                // Only the first matching branch acts, in this order:
                                // premiumsAreNotConsistent, showFaceScanConfirm,
                                // needRefreshDetail, insureFailure, reinsure with a non-empty
                                // message, any non-empty message, then plain success. Flags
                                // guarded by isNull count as false when absent. insureFailure is
                                // read with getBoolean and no guard, so a data object without it
                                // throws JSONException into the catch below, and no signal fires.
                                if (!jsonObject.getJSONObject("data").isNull("premiumsAreNotConsistent") && jsonObject.getJSONObject("data").getBoolean("premiumsAreNotConsistent")) {
                                    uc.continueInsuranceObservable.set(!uc.continueInsuranceObservable.get());
                                } else if (!jsonObject.getJSONObject("data").isNull("showFaceScanConfirm") && jsonObject.getJSONObject("data").getBoolean("showFaceScanConfirm")) {
                                    mSuccessResponse = jsonObject.getJSONObject("data");
                                    uc.payConfirmObservable.set(!uc.payConfirmObservable.get());
                                } else if (!jsonObject.getJSONObject("data").isNull("needRefreshDetail") && jsonObject.getJSONObject("data").getBoolean("needRefreshDetail")) {
                                    mSuccessResponse = jsonObject.getJSONObject("data");
                                    uc.priceChangeObservable.set(!uc.priceChangeObservable.get());
                                } else if (jsonObject.getJSONObject("data").getBoolean("insureFailure")) {
                                    //需要验证码时进入投保人确认页面
                                    if (!jsonObject.getJSONObject("data").isNull("needVerificationCode") && jsonObject.getJSONObject("data").getBoolean("needVerificationCode")) {
                                        // With needVerificationCode true, the holder confirmation
                                        // screen opens with the wechat and identity-link flags
                                        // (false when absent) and the verification mobile (empty
                                        // when absent).
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("showFollowWechatInstruction", (!jsonObject.getJSONObject("data").isNull("showFollowWechatInstruction") && jsonObject.getJSONObject("data").getBoolean("showFollowWechatInstruction")));
                                        bundle.putSerializable("identityLinkRequired", (!jsonObject.getJSONObject("data").isNull("identityLinkRequired") && jsonObject.getJSONObject("data").getBoolean("identityLinkRequired")));
                                        bundle.putSerializable("verificationMobile", (jsonObject.getJSONObject("data").isNull("verificationMobile") ? "" : jsonObject.getJSONObject("data").getString("verificationMobile")));
                                        // orderNo is the purchaseOrderNo field, which the step
                                        // before the switch just refreshed from this same data
                                        // object. It is empty when data has no number.
                                        bundle.putSerializable("orderNo", (jsonObject.getJSONObject("data").isNull("purchaseOrderNo") ? "" : purchaseOrderNo));
                                        bundle.putSerializable("isBackToOrderList", true);
                                        startActivity(ConfirmHolderActivity.class, bundle);
                                    } else {
                                        // An insure failure that needs no verification code is
                                        // reported as a general insure error.
                                        uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                    }
                                } else if (!jsonObject.getJSONObject("data").isNull("reinsure") && jsonObject.getJSONObject("data").getBoolean("reinsure") && !TextUtils.isEmpty(response.getMessage())) {
                                    //自主核保提示信息返回
                                    uc.reInsureObservable.set(!uc.reInsureObservable.get());
                                } else if (!TextUtils.isEmpty(response.getMessage())) {
                                    //普通下单提示信息返回
                                    uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                } else {
                                    // Plain success: data is kept in mSuccessResponse for later
                                    // payment steps.
                                    mSuccessResponse = jsonObject.getJSONObject("data");
                                    // With approveStatus 4, an absent or true externalCashier
                                    // flips submitOrderObservable, and false requests pay channels
                                    // at once. Any other status flips agentUnprovedShare.
                                    if (SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4) {
                                        if (jsonObject.getJSONObject("data").isNull("externalCashier") || jsonObject.getJSONObject("data").getBoolean("externalCashier")) {
                                            uc.submitOrderObservable.set(!uc.submitOrderObservable.get());
                                        } else {
                                            getPayChannels(jsonObject.getJSONObject("data"));
                                        }
                                    } else {
                                        uc.agentUnprovedShare.set(!uc.agentUnprovedShare.get());
                                    }
                                }
                                break;
                            // Codes 2013 and 2008 both carry a list of extra materials in data and
                            // go through additionalInfo, which also sets purchaseOrderNo. Code
                            // 2025 flips cancelOrderObservable, and any other code flips
                            // insureErrorObservable.
                            case 2013:
                                additionalInfo(jsonObject.getJSONArray("data"));
                                break;
                            case 2025:
                                uc.cancelOrderObservable.set(!uc.cancelOrderObservable.get());
                                break;
                            case 2008:
                                additionalInfo(jsonObject.getJSONArray("data"));
                                break;
                            default:
                                uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Consumer<ResponseThrowable>() {
            // A failed request only closes the dialog and prints the trace; no uc flag flips.
            @Override
            public void accept(ResponseThrowable throwable) {
                dismissDialog();
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

    }

    /**
     * Overwritten on every doReInsure call, including with null, and left readable afterwards
     * together with reInsureParameterObj.
     */
    public String reInsureParameterStr;
    public Object reInsureParameterObj;

    //自主核保点击下一步的接口调用
    public void doReInsure(final String merge, final Object objText, boolean cancelApprovel) {
        // Unlike doNewOrder, flow is always set: cancelApprovel true gives cancelApproval, false
        // gives reInsure. merge and objText are applied only when both are non-null, and objText
        // may be any object, not just a string.
        reInsureParameterStr = merge;
        this.reInsureParameterObj = objText;
        JSONObject obj = new JSONObject();
        try {
            obj = (new JSONObject(new Gson().toJson(userOrder)));
            obj.put("flow", cancelApprovel ? "cancelApproval" : "reInsure");
            if (objText != null && merge != null) {
                JsonParser.setJsonObj(merge, objText, obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Like doNewOrder, this request is bound to the lifecycle; unlike it, it does not check
        // response for null before reading it.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).doReInsure(purchaseOrderNo, obj)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<Object>>() {

            @Override
            public void accept(CcBaseResponse<Object> response) {
                // successResponse mirrors the whole response. Branches that read its data member
                // are guarded by response.getData() != null, so missing data skips them instead of
                // throwing.
                JSONObject successResponse = null;
                try {
                    successResponse = new JSONObject(new Gson().toJson(response));
                    //需要继续下单提示信息记录
                    mOrderMsg = response.getMessage();
                    switch (response.getCode()) {
                        case 200:
                            // The check order differs from doNewOrder: insureFailure comes first,
                            // then showFaceScanConfirm, needRefreshDetail, reinsure, any message,
                            // then approval. There is no premiumsAreNotConsistent branch, and the
                            // unguarded getBoolean on insureFailure throws into the catch when
                            // data lacks that key.
                            if (response.getData() != null && successResponse.getJSONObject("data").getBoolean("insureFailure")) {
                                //需要验证码时进入投保人确认页面
                                if (!successResponse.getJSONObject("data").isNull("needVerificationCode") && successResponse.getJSONObject("data").getBoolean("needVerificationCode")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("showFollowWechatInstruction", (!successResponse.getJSONObject("data").isNull("showFollowWechatInstruction") && successResponse.getJSONObject("data").getBoolean("showFollowWechatInstruction")));
                                    bundle.putSerializable("identityLinkRequired", (!successResponse.getJSONObject("data").isNull("identityLinkRequired") && successResponse.getJSONObject("data").getBoolean("identityLinkRequired")));
                                    bundle.putSerializable("verificationMobile", (successResponse.getJSONObject("data").isNull("verificationMobile") ? "" : successResponse.getJSONObject("data").getString("verificationMobile")));
                                    bundle.putSerializable("orderNo", (successResponse.getJSONObject("data").isNull("purchaseOrderNo") ? "" : purchaseOrderNo));
                                    bundle.putSerializable("isBackToOrderList", true);
                                    startActivity(ConfirmHolderActivity.class, bundle);
                                } else {
                                    uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                                }
                            } else if (response.getData() != null && !successResponse.getJSONObject("data").isNull("showFaceScanConfirm") && successResponse.getJSONObject("data").getBoolean("showFaceScanConfirm")) {
                                // Only the face-scan branch stores mSuccessResponse here. That is
                                // the response checkFaceScanConfirm later reads.
                                mSuccessResponse = successResponse.getJSONObject("data");
                                uc.payConfirmObservable.set(!uc.payConfirmObservable.get());
                            } else if (response.getData() != null && !successResponse.getJSONObject("data").isNull("needRefreshDetail") && successResponse.getJSONObject("data").getBoolean("needRefreshDetail")) {
                                // Unlike doNewOrder, needRefreshDetail flips priceChangeObservable
                                // without storing mSuccessResponse, so any previously stored
                                // response stays in place.
                                uc.priceChangeObservable.set(!uc.priceChangeObservable.get());
                            } else if (response.getData() != null && !successResponse.getJSONObject("data").isNull("reinsure") && successResponse.getJSONObject("data").getBoolean("reinsure") && response.getMessage() != null) {
                                uc.reInsureObservable.set(!uc.reInsureObservable.get());
                            } else if (response.getMessage() != null) {
                                // Any non-null message, even an empty one, is treated as an error
                                // here, whereas doNewOrder requires a non-empty message.
                                uc.insureErrorObservable.set(!uc.insureErrorObservable.get());
                            } else if (SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4) {
                                // With approveStatus 4, only an explicit externalCashier of false
                                // requests pay channels. Absent, true or missing data flips
                                // payOrderObservable, not the submitOrderObservable used by
                                // doNewOrder.
                                if (response.getData() != null && !successResponse.getJSONObject("data").isNull("externalCashier") && !successResponse.getJSONObject("data").getBoolean("externalCashier")) {
                                    getPayChannels(successResponse.getJSONObject("data"));
                                } else {
                                    uc.payOrderObservable.set(!uc.payOrderObservable.get());
                                }
                            } else {
                                uc.agentUnprovedShare.set(!uc.agentUnprovedShare.get());
                            }
                            break;
                        // Same code mapping as doNewOrder: 2013 and 2008 go to additionalInfo,
                        // 2025 to cancelOrderObservable, and everything else to
                        // insureErrorObservable.
                        case 2013:
                            additionalInfo(successResponse.getJSONArray("data"));
                            break;
                        case 2025:
                            uc.cancelOrderObservable.set(!uc.cancelOrderObservable.get());
                            break;
                        case 2008:
                            // 需要补充补充材料（图片、短信验证、文字录入）
                            additionalInfo(successResponse.getJSONArray("data"));
                            break;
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
            public void accept(ResponseThrowable throwable) {
                // Here the error only closes the dialog; nothing is printed and no flag flips.
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }


    //提交的订单特殊返回提示信息：额外需要的补充信息提交、存放
    private void additionalInfo(JSONArray jsonArray) throws JSONException {
        // The order number comes from the first entry's meta.orderNo. An empty array therefore
        // throws JSONException before anything is stored, and the exception propagates to the
        // caller's catch.
        purchaseOrderNo = jsonArray.getJSONObject(0).getJSONObject("meta").getString("orderNo");
        additionalJSONObject = new JSONObject();
        // The whole array is kept for observers, while additionalJSONObject moves to each entry in
        // turn before that entry's flag flips.
        additionalJSONArray = jsonArray;
        for (int k = 0; k < jsonArray.length(); k++) {
            // ObservableBoolean.set notifies synchronously, so each observer sees the entry that
            // triggered it. After the loop, this field holds the last entry.
            additionalJSONObject = jsonArray.getJSONObject(k);
            // validationType text, image and captcha each flip their own flag, and any other value
            // is skipped without a signal. Example: entries [text, image] flip
            // additionalTextObservable with entry 0 current, then additionalImageObservable with
            // entry 1 current.
            switch (jsonArray.getJSONObject(k).getString("validationType")) {
                case "text":
                    //对话框录入
                    uc.additionalTextObservable.set(!uc.additionalTextObservable.get());
                    break;
                case "image":
                    //图片检验
                    uc.additionalImageObservable.set(!uc.additionalImageObservable.get());
                    break;
                case "captcha":
                    //验证码输入
                    uc.additionalCaptchaObservable.set(!uc.additionalCaptchaObservable.get());
                    break;
            }
        }
    }

    //请求支付的支付接口
    public void getPayChannels(JSONObject obj) {
        //请求获取用户的支付信息
        try {
            // obj must contain purchaseOrderNo; without it, getString throws before any request is
            // made and the outer catch absorbs it. paidAmount, createTime and expireTime are read
            // only in the list branch.
            CcRetrofitClient.getInstance().create(CcRetrofitService.class).getPayChannels(obj.getString("purchaseOrderNo"))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog("加载中...");
                        }
                    }).subscribe(new Consumer<CcBaseResponse<Object>>() {
                @Override
                public void accept(CcBaseResponse<Object> response) {
                    try {
                        // Only an ok response with data continues. data is parsed with JSONTokener
                        // to tell an object from an array.
                        if (response.isOk() && response.getData() != null) {
                            JSONObject responseObj = new JSONObject(new Gson().toJson(response));
                            Object json = new JSONTokener(responseObj.getString("data")).nextValue();
                            if (json instanceof JSONObject) {
                                // An object with qrCodePayUrl stores the link and flips
                                // qrCodePayUrlObservable. An object without it opens H5PayActivity
                                // with its form string, and a missing form throws into the catch
                                // below so nothing opens.
                                if (!((JSONObject) json).isNull("qrCodePayUrl")) {
                                    qrCodePayUrl.set(responseObj.getJSONObject("data").getString("qrCodePayUrl"));
                                    uc.qrCodePayUrlObservable.set(!uc.qrCodePayUrlObservable.get());
                                    return;
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", responseObj.getJSONObject("data").getString("form"));
                                    bundle.putSerializable("tag", "TabOrderDetail");
                                    startActivity(H5PayActivity.class, bundle);
                                }
                            } else if (json instanceof JSONArray) {
                                // An array is treated as a channel list. PayActivity receives it
                                // serialized as a string, together with the order number, amount
                                // and times read from obj; any of those missing throws into the
                                // catch below.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderId", obj.getString("purchaseOrderNo"));
                                bundle.putSerializable("companyLogo", imgUrl);
                                bundle.putSerializable("price", obj.getString("paidAmount"));
                                bundle.putSerializable("createTime", obj.getString("createTime"));
                                bundle.putSerializable("expireTime", obj.getString("expireTime"));
                                bundle.putSerializable("data", responseObj.getJSONArray("data").toString());
                                startActivity(PayActivity.class, bundle);
                            }
                        } else if (response.getCode() == 2021) {
                            // A non-ok response with code 2021 stores its message before flipping
                            // payInterceptObservable. Any other failure is shown as a toast.
                            payInterceptStr = response.getMessage();
                            uc.payInterceptObservable.set(!uc.payInterceptObservable.get());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Consumer<ResponseThrowable>() {
                @Override
                public void accept(ResponseThrowable throwable) {
                    dismissDialog();
                }
            }, new Action() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //获取默认地址
    public void getDefaultAddress() {
        // Only an ok response whose data object has a content list parsing to at least one address
        // changes anything; every other outcome only closes the dialog.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getAddress("0", "10")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<Object>>() {
            @Override
            public void accept(CcBaseResponse<Object> response) {
                try {
                    if (response != null) {
                        if (response.isOk()) {
                            if (response.getData() != null) {
                                JSONObject successResponse = new JSONObject(new Gson().toJson(response));
                                if (!successResponse.getJSONObject("data").isNull("content")) {
                                    List<Address> listAddress = JsonParser.parserAddress(successResponse.getJSONObject("data").getJSONArray("content").toString());
                                    if (listAddress != null && listAddress.size() > 0) {
                                        // For insurer id 50000, the first address whose city
                                        // starts with the first two characters of the vehicle area
                                        // id wins. Example: area id 440300 gives prefix 44 and
                                        // selects a city of 440100. This path needs
                                        // Constants.userAuto non-null and an area id with at least
                                        // two characters.
                                        if (quoteResult.getInsuranceCompany().getId() == 50000) {
                                            for (Address address : listAddress) {
                                                // If no city matches, deliveryAddress keeps its
                                                // previous value, yet addressObservable below still
                                                // flips.
                                                if (Constants.userAuto.getArea() != null && address.getCity().startsWith(String.valueOf(Constants.userAuto.getArea().getId()).substring(0, 2))) {
                                                    deliveryAddress = address;
                                                    break;
                                                }
                                            }
                                        } else {
                                            // Every other insurer simply takes the first address
                                            // in the list.
                                            deliveryAddress = listAddress.get(0);
                                        }
                                        uc.addressObservable.set(!uc.addressObservable.get());
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) {
                dismissDialog();
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }

    /**
     * 获取支付分享信息
     */
    public void getSharePayInfo(String purchaseOrderNo) {
        // On success stores the share data in shareEntity and flips payShareObservable. A failure
        // with an empty message shows nothing.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getSharePayInfo(purchaseOrderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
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
            public void accept(ResponseThrowable throwable) {
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

    }

    /*
     * 获取订单分享信息
     */
    public void getShareOrderInfo(String purchaseOrderNo) {
        // Same as getSharePayInfo except for the endpoint and the flag: this one flips
        // orderShareObservable after filling shareEntity.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getShareOrderInfo(purchaseOrderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<PayShareEntity>>() {
            @Override
            public void accept(CcBaseResponse<PayShareEntity> response) {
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
            public void accept(ResponseThrowable throwable) {
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

    }

    //检查是否刷脸情况
    public void checkFaceScanConfirm(String purchaseOrderNo) {
        // If the server still asks for a face-scan confirmation, payConfirmObservable flips again.
        // Otherwise approveStatus 4 continues to payment using the stored mSuccessResponse, and
        // other statuses flip agentUnprovedShare. A null data object produces no signal.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getFaceScanConfirm(purchaseOrderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<ListOrderEntity>>() {
            @Override
            public void accept(CcBaseResponse<ListOrderEntity> response) throws Exception {
                if (response.isOk()) {
                    if (response.getData() != null) {
                        if (response.getData().getShowFaceScanConfirm()) {
                            uc.payConfirmObservable.set(!uc.payConfirmObservable.get());
                        } else if (SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4) {
                            // Precondition: mSuccessResponse was set by an earlier response. An
                            // absent or true externalCashier flips payOrderObservable; false calls
                            // getPayChannels with the stored response, which must contain
                            // purchaseOrderNo.
                            if (mSuccessResponse.isNull("externalCashier") || mSuccessResponse.getBoolean("externalCashier")) {
                                uc.payOrderObservable.set(!uc.payOrderObservable.get());
                            } else {
                                getPayChannels(mSuccessResponse);
                            }
                        } else {
                            uc.agentUnprovedShare.set(!uc.agentUnprovedShare.get());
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
            public void accept(ResponseThrowable throwable) {
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

    }

    //获取证件类型字典
    public void getDictionaries() {
        // Loads the identity-type dictionary that tvCopyOwnerClickCommand matches against.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getDictionaries()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<Object>>() {
            @Override
            public void accept(CcBaseResponse<Object> response) throws Exception {
                if (response != null) {
                    if (response.isOk()) {
                        if (response.getData() != null) {
                            JSONObject successResponse = new JSONObject(new Gson().toJson(response));
                            // Replaces listChildren with the parsed identityTypes list, then flips
                            // showInsuredInfo; a non-ok or data-less response leaves the old list
                            // in place.
                            listChildren = JsonParser.parserOptions(successResponse.getJSONObject("data").getString("identityTypes"));
                            uc.showInsuredInfo.set(!uc.showInsuredInfo.get());
                        }
                    }
                }
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) {
                dismissDialog();
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }

    /**
     * Event channel to the view. A flag's true or false value carries no meaning: each event sets
     * a flag to the opposite of its current value, which always changes it. ObservableBoolean
     * notifies only on an actual change, so observers must react to every change rather than to
     * true.
     */
    public class UIChangeObservable {
        public ObservableBoolean showInsuredInfo = new ObservableBoolean(false);
        public ObservableBoolean addressObservable = new ObservableBoolean(false);
        public ObservableBoolean applicantTypeObservable = new ObservableBoolean(false);
        public ObservableBoolean insuredTypeObservable = new ObservableBoolean(false);
        public ObservableBoolean emailObservable = new ObservableBoolean(false);
        public ObservableBoolean invoiceTypeObservable = new ObservableBoolean(false);
        public ObservableBoolean selectAddressObservable = new ObservableBoolean(false);
        public ObservableBoolean payShareObservable = new ObservableBoolean(false);
        public ObservableBoolean orderShareObservable = new ObservableBoolean(false);
        public ObservableBoolean qrCodePayUrlObservable = new ObservableBoolean(false);
        public ObservableBoolean priceChangeObservable = new ObservableBoolean(false);
        public ObservableBoolean payOrderObservable = new ObservableBoolean(false);
        public ObservableBoolean submitOrderObservable = new ObservableBoolean(false);
        public ObservableBoolean artificialObservable = new ObservableBoolean(false);
        public ObservableBoolean quoteObservable = new ObservableBoolean(false);
        public ObservableBoolean payInterceptObservable = new ObservableBoolean(false);
        public ObservableBoolean cancelOrderObservable = new ObservableBoolean(false);
        public ObservableBoolean payConfirmObservable = new ObservableBoolean(false);
        public ObservableBoolean reInsureObservable = new ObservableBoolean(false);
        public ObservableBoolean insureErrorObservable = new ObservableBoolean(false);
        public ObservableBoolean additionalImageObservable = new ObservableBoolean(false);
        public ObservableBoolean additionalTextObservable = new ObservableBoolean(false);
        public ObservableBoolean additionalCaptchaObservable = new ObservableBoolean(false);
        public ObservableBoolean nonPaymentObservable = new ObservableBoolean(false);
        public ObservableBoolean continueInsuranceObservable = new ObservableBoolean(false);
        public ObservableBoolean agentUnprovedShare = new ObservableBoolean(false);
    }
}
