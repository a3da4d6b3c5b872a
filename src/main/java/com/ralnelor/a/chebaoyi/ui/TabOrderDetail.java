/*
 * Shows the detail screen for one insurance order and drives the actions on it: cancelling,
 * paying, sending a payment link, re-underwriting, opening the policy, comparing an amended quote
 * and sharing the quote. The caller first stores an order number and a caller tag in static fields
 * through setdata. After the view exists, findView looks up the widgets and calls onRefresh, which
 * posts a delayed handler message. The handler starts getOrderDetail, whose response replaces the
 * static userOrder and then calls setView, setAdapter and setListener in that order. Click
 * handlers and the adapter read userOrder and OrderNo again when they run, and each request builds
 * its own Retrofit client whose JSONObject callbacks update dialogs, toasts or start other
 * activities.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.PayRecordAdapter;
import com.ralnelor.a.chebaoyi.adapter.QuoteInfoAdapter;
import com.ralnelor.a.chebaoyi.model.CancelReason;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.DifQuote;
import com.ralnelor.a.chebaoyi.model.Discounts;
import com.ralnelor.a.chebaoyi.model.Fields;
import com.ralnelor.a.chebaoyi.model.PaymentsBean;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxBuyInsActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxUploadActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DateUtils;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils.Builder;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CallServiceDialog;
import com.ralnelor.a.chebaoyi.view.CancelOrderDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.NoInsureDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.ralnelor.a.chebaoyi.view.QuoteShowDialog;
import com.ralnelor.a.chebaoyi.view.ReInsureDilog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Fragment that implements the swipe-refresh listener itself, so a pull gesture calls onRefresh
 * below, the same entry point used for the first load and for reloading after the paid
 * confirmation.
 */
public class TabOrderDetail extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent as the "Tag" or "tag" extra to the buy, H5 pay and pay activities started from here, so
     * they can tell which screen opened them.
     */
    private final String activityTag = "TabOrderDetail";
    private SimpleDraweeView imgLogo;
    private SimpleDraweeView topImgLogo;
    private TextView tvCompanyName;
    private TextView tvCompulsory;
    private TextView tvBoard;
    private TextView tvOrderNo;
    private TextView tvPriceFinal;
    private TextView tvTotalNes;
    private TextView tvTotalNum;
    private TextView tvTotalBusiness;
    private TextView tvInsIdentify;
    private TextView tvInsOwner;
    private TextView tvAutoEnrollDate;
    private TextView tvAutoVinNo;
    private TextView tvAutoEngineNo;
    private TextView tvAutoLicense;
    private TextView tvAdressName;
    private TextView tvAdressPhone;
    private TextView tvPayAmount;
    private TextView tvAdress;
    private TextView tvOrderLayoutStatus;
    private TextView tv_myorderdetail_pay;
    private TextView tv_show_quote;
    private TextView tvEye;
    private TextView tv1;
    private TextView tvTotalPrice;
    private TextView tvCustomer;
    private TextView tvBoardStatus;
    private TextView tvForceStatus;
    private TextView tvSendQuote;
    private Button btnCancle;
    private Button btnBuy;
    private Button btn_buy;
    private Button btn_Anxin;
    private Button btn_reIAnsure;
    private Button btn_policy;
    private Button btnQuote;
    private MyListView mlistview;
    private MyListView mGiftLv;
    private MyListView mPayLv;
    private TextView tv_pay_warning;
    private ProcessLoading processLoading;
    private LinearLayout llayout_myorderdetail;
    private LinearLayout ll_payment;//售后记录
    private LinearLayout llEye;
    private CallServiceDialog dialogTip;
    private RelativeLayout rlEyes;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them.
     * setdata must fill it before the view is set up, because the refresh handler and the buy,
     * quote, policy and re-quote handlers all read it.
     */
    private static String OrderNo;
    /**
     * Caller tag from setdata. When it equals "PayActivity", the bottom message bar is hidden, the
     * amended-amount prompt is suppressed and the paid-confirmation check in setPayWarning is
     * skipped. A null value is treated like any other caller.
     */
    private static String TAG;
    /**
     * Stops getCancleReason from sending a second request while one is in flight. Every response
     * path and the failure path set it back to false, so it covers only the network wait and not
     * the time the reason dialog is open.
     */
    private boolean isCancleing = false;
    /**
     * Expanded state of the collapsible section under rlEyes. The click handler flips it, and
     * setView resets it to collapsed on every load.
     */
    private boolean isEyeShow = false;
    private NoInsureDialog noInsureDialog;
    /**
     * Replaced on each successful detail load. setView, setAdapter, GiftAdapter rows, the pay and
     * cancel handlers, doReInsure and putOrderInfo all dereference it, so none of them may run
     * before the first load succeeds.
     */
    private static UserOrder userOrder;
    //经销商优惠
    private DifQuote mDifQuote;
    /**
     * First entry of the quote record's discount list, or the value from an earlier load when the
     * new list is null or empty. The share dialog reads its share info and quote detail.
     */
    private Discounts mDiscounts;
    private TextView tv_prompt;
    private TextView tv_refuse_done;
    //刷新参数
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Only message code that refreshHandler handles. Any other what value is ignored.
     */
    private static final int REFRESH_STATUS = 0;


    /**
     * Request code passed with the storage permission request made from the QR dialog, so the
     * permission result can be matched to this save request.
     */
    private static final int SAVE_PHOTO = 110;


    /**
     * Handler bound to the looper of the thread that creates the fragment, which is the main
     * thread, so handleMessage may touch views. On REFRESH_STATUS it starts the asynchronous
     * detail request and at once clears the swipe spinner. The request has not returned at that
     * point, so the ProcessLoading dialog shown by getOrderDetail covers the wait.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STATUS:

                getOrderDetail(OrderNo);

                // 加载完后调用该方法
                mSwipeRefreshLayout.setRefreshing(false);

                break;
            }
        }
    };


    private IWXAPI wxapi;
    /**
     * Retaining the instance keeps this fragment object, and with it rootView and the other
     * fields, alive across configuration changes instead of creating a new one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }


    private View rootView;
    private LinearLayout llayoutJq;
    private LinearLayout llayoutCc;
    private LinearLayout rlayoutInsForce;
    private LinearLayout llbottom;
    private LinearLayout layoutBase; //报价信息 Base
    /**
     * Inflates the layout only the first time and hands back the cached rootView afterwards, so a
     * retained instance reuses the same widgets. It is inflated without a parent, and the fragment
     * manager attaches the returned view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orderdetail, null);
        }
        return rootView;
    }

    /**
     * Runs after onCreateView, so getView() is non-null when findView looks up widgets. It then
     * creates the WeChat API object that the QR pay dialog and the share button use later.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findView();

        wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Static setter for the order number and caller tag. It must run before the fragment's view is
     * set up, because findView reads TAG at once and the first refresh reads OrderNo. A later call
     * changes what every instance loads on its next refresh.
     */
    public static void setdata(String orderNo,String t) {
        OrderNo = orderNo;
        TAG = t;
    }

    /**
     * Holds the purchase order's payment records after setAdapter runs. onPause clears it.
     */
    private List<PaymentsBean> mPayList = new ArrayList<>();

    /**
     * Wires every widget and dialog once per view setup, then starts the first load. It must run
     * after the view exists because each lookup goes through getView(). The ProcessLoading,
     * NoInsureDialog and CallServiceDialog created here are reused by all later requests.
     */
    private void findView() {
        rlEyes = (RelativeLayout) getView().findViewById(R.id.rl_eye);
        tvOrderNo = (TextView) getView().findViewById(R.id.tv_myorderdetail_orderno);
        tvOrderLayoutStatus = (TextView) getView().findViewById(R.id.tv_myorderdetail_orderstatus);
        tvPayAmount = (TextView) getView().findViewById(R.id.tv_pay_price);
        tvAutoEngineNo = (TextView) getView().findViewById(R.id.tv_myorderdetail_engineno);
        tvAutoVinNo = (TextView) getView().findViewById(R.id.tv_myorderdetail_vinno);
        tvAutoLicense = (TextView) getView().findViewById(R.id.tv_myorderdetail_licenceno);
        tvAutoEnrollDate = (TextView) getView().findViewById(R.id.tv_myorderdetail_enrolldate);
        tvInsOwner = (TextView) getView().findViewById(R.id.tv_myorderdetail_insowner);
        tvInsIdentify = (TextView) getView().findViewById(R.id.tv_myorderdetail_insidentify);
        tvAdressName = (TextView) getView().findViewById(R.id.tv_myorderdetail_addressowner);
        tvAdressPhone = (TextView) getView().findViewById(R.id.tv_myorderdetail_addressphone);
        tvAdress = (TextView) getView().findViewById(R.id.tv_myorderdetail_address);
        tv_show_quote = (TextView) getView().findViewById(R.id.tv_show_quote);
        tvSendQuote = (TextView) getView().findViewById(R.id.tv_send_quote);
        tvEye = (TextView) getView().findViewById(R.id.tv_eye);
        tvCustomer = (TextView) getView().findViewById(R.id.tv_customer);
        tv1 = (TextView) getView().findViewById(R.id.tv_1);
        tv_pay_warning = (TextView) getView().findViewById(R.id.tv_pay_warning);

        // One loading dialog shared by all requests. getMyPolicy and doReInsure change its title,
        // and the new title stays for later requests that do not set one.
        processLoading = new ProcessLoading(getActivity(), "正在请求...");
        noInsureDialog = new NoInsureDialog(getActivity());
        dialogTip = new CallServiceDialog(getActivity());

        //QuoteInfo
        imgLogo = (SimpleDraweeView) getView().findViewById(R.id.img_qutoinfo_logo);
        topImgLogo = (SimpleDraweeView) getView().findViewById(R.id.img_pay_companylogo);
        tvCompanyName = (TextView) getView().findViewById(R.id.tv_qutoinfo_name);
        tvCompulsory = (TextView) getView().findViewById(R.id.tv_quotoinfo_jiaoqiangprice);
        tvBoard = (TextView) getView().findViewById(R.id.tv_quotoinfo_chechuanprice);
        tvTotalNum = (TextView) getView().findViewById(R.id.tv_quotoinfo_totalnum);
        tvTotalPrice = (TextView) getView().findViewById(R.id.tv_quotoinfo_totalprice);
        rlayoutInsForce = (LinearLayout) getView().findViewById(R.id.rlayout_autoinfo_insforce);
        llayoutJq = (LinearLayout) getView().findViewById(R.id.llayot_myorder_detail_commercial);
        llayoutCc = (LinearLayout) getView().findViewById(R.id.llayot_myorder_detail_autotax);
        llbottom = (LinearLayout) getView().findViewById(R.id.llayout_myorderdetail_message);
        layoutBase = (LinearLayout) getView().findViewById(R.id.llayout_quoteinfo_base);
        // Uses the TAG value as it stands at view setup. setView may hide this bar later when an
        // amended amount exists, but it never shows it again.
        llbottom.setVisibility(TAG!=null&&"PayActivity".equals(TAG)?View.GONE:View.VISIBLE);
        tv_prompt = (TextView) getView().findViewById(R.id.tv_prompt);

        llayout_myorderdetail = (LinearLayout) getView().findViewById(R.id.llayout_myorderdetail);
        ll_payment = (LinearLayout) getView().findViewById(R.id.ll_payment);
        llEye = (LinearLayout) getView().findViewById(R.id.ll_eye);
        tvForceStatus = ((TextView) getView().findViewById(R.id.tv_orderdetail_jiaoqiang_status));
        tvBoardStatus = ((TextView) getView().findViewById(R.id.tv_orderdetail_chechuan_status));
        //订单详情   修改之前及修改之后的价格
        tv_myorderdetail_pay = (TextView) getView().findViewById(R.id.tv_myorderdetail_pay);
        tvPriceFinal = (TextView) getView().findViewById(R.id.tv_myorderdetail_pricefinal);
        tvTotalBusiness = (TextView) getView().findViewById(R.id.totalbusiness);
        tvTotalNes = (TextView) getView().findViewById(R.id.totalnec);
        tv_refuse_done = (TextView) getView().findViewById(R.id.tv_refuse_done);
        tvCompulsoryEffectiveDate = (TextView) getView().findViewById(R.id.tv_compulsoryEffectiveDate);
        tvEffectiveDate = (TextView) getView().findViewById(R.id.tv_effectiveDate);
        tvCustomer = (TextView) getView().findViewById(R.id.tv_customer);


        btnCancle = (Button) getView().findViewById(R.id.btn_myorderdetail_cancle);
        btnBuy = (Button)getView().findViewById(R.id.btn_myorderdetail_buy);
        btn_buy = (Button)getView().findViewById(R.id.btn_buy);
        btn_Anxin = (Button)getView().findViewById(R.id.btn_anxin);
        btn_reIAnsure = (Button)getView().findViewById(R.id.btn_reinsure);
        btn_policy = (Button)getView().findViewById(R.id.btn_policy);
        btnQuote = (Button)getView().findViewById(R.id.btn_quote);

        // 设置我购买的保险
        mlistview = (com.ralnelor.a.chebaoyi.view.MyListView) getView().findViewById(R.id.lv_quotoinfo_info);
        // The three lists are display-only: with no divider, disabled and not focusable, their
        // rows take no taps or focus away from the scrolling parent.
        mlistview.setDivider(null);
        mlistview.setEnabled(false);
        mlistview.setFocusable(false);
        // 售后记录
        mPayLv = (com.ralnelor.a.chebaoyi.view.MyListView) getView().findViewById(R.id.lv_payment);
        mPayLv.setDivider(null);
        mPayLv.setEnabled(false);
        mPayLv.setFocusable(false);
        mGiftLv = (com.ralnelor.a.chebaoyi.view.MyListView) getView().findViewById(R.id.lv_gift);
        mGiftLv.setDivider(null);
        mGiftLv.setEnabled(false);
        mGiftLv.setFocusable(false);

        // Looked up on rootView rather than getView(); both refer to the same inflated layout
        // here.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        /**
         * SwipeRefreshLayout.OnRefreshListener 刷新监听器
         */
        mSwipeRefreshLayout.setOnRefreshListener(this);
        /**
         * 设置进度条的颜色主题，最多能设置四种
         */
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        /**
         * 加载数据，访问接口
         */
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });

        // The first load goes through the same delayed handler path as a pull-to-refresh, so it
        // starts about 500 ms after setup.
        onRefresh();

    }

    /**
     * Copies the loaded order into the views. It needs userOrder with a purchase order whose auto,
     * delivery address and status are non-null, and a quote record whose insurance company, total
     * and field list are non-null; any of these being null throws before the later widgets are
     * filled.
     */
    @SuppressLint("SetTextI18n")
    private void setView() {
        tvAutoEngineNo.setText(userOrder.getPurchaseOrder().getAuto().getEngineNo());
        tvAutoVinNo.setText(userOrder.getPurchaseOrder().getAuto().getVinNo());
        tvAutoLicense.setText(userOrder.getPurchaseOrder().getAuto().getLicensePlateNo());
        tvAutoEnrollDate.setText(userOrder.getPurchaseOrder().getAuto().getEnrollDate());
        tvInsOwner.setText(userOrder.getPurchaseOrder().getInsuredName());
        tvInsIdentify.setText(userOrder.getPurchaseOrder().getInsuredIdNo());
        //获取经销商优惠金额等
        if (userOrder.getQuoteRecord().getDiscounts() != null && !userOrder.getQuoteRecord().getDiscounts().isEmpty()){
            mDiscounts = userOrder.getQuoteRecord().getDiscounts().get(0);
        }
        // An amended amount is shown in its own block with a prompt, and the bottom bar is hidden.
        // The else branch hides the amended block but does not touch llbottom, so the bar keeps
        // whatever visibility findView or an earlier load gave it.
        if (userOrder.getPurchaseOrder().getAmendAmount() != null && (TAG == null || !"PayActivity".equals(TAG))) {
            tv_prompt.setVisibility(View.VISIBLE);
            llayout_myorderdetail.setVisibility(View.VISIBLE);
            tv_myorderdetail_pay.setText(userOrder.getPurchaseOrder().getAmendAmount() + "元");
            llbottom.setVisibility(GONE);
        } else {
            tv_prompt.setVisibility(GONE);
            llayout_myorderdetail.setVisibility(GONE);
        }
        // Builder spans each appended piece with the colour set after it, so the label and the
        // recipient's name get two different colours in one text.
        tvAdressName.setText(new Builder().append("收货人：").setForegroundColor(Color.parseColor("#999999")).append(userOrder.getPurchaseOrder().getDeliveryAddress().getName()).setForegroundColor(Color.parseColor("#333333")).create());
        tvAdressPhone.setText(userOrder.getPurchaseOrder().getDeliveryAddress().getMobile());

        // Joins the province, city and district with no separator, skipping the parts tested as
        // null. For example, province "P" and city "C" with no district give "PC", and the street
        // is appended after that on the address line.
        String districtName = "";
        if (userOrder.getPurchaseOrder().getDeliveryAddress().getProvinceName() != null) {
            districtName = districtName + userOrder.getPurchaseOrder().getDeliveryAddress().getProvinceName();
        }
        if (userOrder.getPurchaseOrder().getDeliveryAddress().getCityName() != null) {
            districtName = districtName + userOrder.getPurchaseOrder().getDeliveryAddress().getCityName();
        }
        if (userOrder.getPurchaseOrder().getDeliveryAddress().getDistrict() != null) {
            districtName = districtName + userOrder.getPurchaseOrder().getDeliveryAddress().getDistrictName();
        }
        tvAdress.setText(new Builder().append("收货地址：").setForegroundColor(Color.parseColor("#999999")).append(districtName + userOrder.getPurchaseOrder().getDeliveryAddress().getStreet()).setForegroundColor(Color.parseColor("#333333")).create());

        //保司图标
        imgLogo.setImageURI(userOrder.getQuoteRecord().getInsuranceCompany().getLogoUrl());
        topImgLogo.setImageURI(userOrder.getQuoteRecord().getInsuranceCompany().getLogoUrl());
        tvCompanyName.setText(userOrder.getQuoteRecord().getInsuranceCompany().getName());
        // Becomes true as soon as one compulsory or vehicle-tax row is shown, and it decides
        // whether the whole block that holds those two rows is visible.
        boolean isshowCc = false;
        // A field-status entry named "compulsory" or "autoTax" shows its row with a premium of 0.
        // The fields loop below runs afterwards and overwrites that 0 with the real premium when a
        // matching field exists, so the order of the two loops matters.
        if (userOrder.getQuoteRecord().getQuoteFieldStatus() != null) {
            for (int i = 0; i < userOrder.getQuoteRecord().getQuoteFieldStatus().size(); i++) {
                if ("compulsory".equals(userOrder.getQuoteRecord().getQuoteFieldStatus().get(i).getFiledName())) {
                    tvForceStatus.setText("");
                    tvCompulsory.setText("0" + "元");
                    llayoutJq.setVisibility(VISIBLE);
                    isshowCc = true;
                }
                if ("autoTax".equals(userOrder.getQuoteRecord().getQuoteFieldStatus().get(i).getFiledName())) {
                    tvBoardStatus.setText("");
                    tvBoard.setText("0" + "元");
                    llayoutCc.setVisibility(VISIBLE);
                    isshowCc = true;
                }
            }
        }
        // Matches on "compulsoryPremium" here but on "compulsory" in the status list above; both
        // show the same compulsory row.
        for (Fields f : userOrder.getQuoteRecord().getFields()) {
            if ("compulsoryPremium".equals(f.getName())) {
                tvForceStatus.setText("");
                tvCompulsory.setText(f.getPremium() + "元");
                llayoutJq.setVisibility(VISIBLE);
                isshowCc = true;
            }
            if ("autoTax".equals(f.getName())) {
                tvBoardStatus.setText("");
                tvBoard.setText(f.getPremium() + "元");
                llayoutCc.setVisibility(VISIBLE);
                isshowCc = true;
            }
        }
        // Business and compulsory totals come from the quote record's total object, each as a
        // number in one colour followed by the unit in another.
        tvTotalBusiness.setText(new Builder().append("" + userOrder.getQuoteRecord().getTotal().getBase()).setForegroundColor(Color.parseColor("#ff7e00"))
                .append("元").setForegroundColor(Color.parseColor("#333333")).create());
        tvTotalNes.setText(new Builder().append("" + userOrder.getQuoteRecord().getTotal().getCompulsory()).setForegroundColor(Color.parseColor("#ff7e00"))
                .append("元").setForegroundColor(Color.parseColor("#333333")).create());
        rlayoutInsForce.setVisibility(isshowCc ? VISIBLE : GONE);
        // Counts every field, including compulsoryPremium and autoTax. setAdapter removes those
        // two from the list it shows, so with five fields including both, the count reads 5 while
        // the list shows 3 rows.
        tvTotalNum.setText("" + userOrder.getQuoteRecord().getFields().size());
        tvTotalPrice.setText(new Builder().append("合计金额: ")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(userOrder.getPurchaseOrder().getPayableAmount())
                .setForegroundColor(Color.parseColor("#ff7e00"))
                .append("元")
                .setForegroundColor(Color.parseColor("#333333"))
                .create());
        // Both this line and the order amount below show the paid amount, not the payable amount
        // used in the total line above.
        tvPriceFinal.setText(new Builder().append("" + (userOrder.getPurchaseOrder().getPaidAmount())).setForegroundColor(Color.parseColor("#ff7e00"))
                .append("元").setForegroundColor(Color.parseColor("#333333")).create());


        //查询订单详情返回的优惠券字段
        if (userOrder.getPurchaseOrder().getGifts() != null && userOrder.getPurchaseOrder().getGifts().size() > 0) {
            mGiftLv.setVisibility(VISIBLE);
            mGiftLv.setAdapter(new GiftAdapter(userOrder.getPurchaseOrder().getGifts()));
        } else {
            mGiftLv.setVisibility(GONE);
        }

        // The date text is set even when the view is hidden, so a null date produces a hidden line
        // with "null" in it. When the base or compulsory part itself is null, the view keeps its
        // state from the previous load.
        if (userOrder.getQuoteRecord().getBase() != null) {
            tvEffectiveDate.setVisibility(userOrder.getQuoteRecord().getBase().getEffectiveDate() != null ? VISIBLE : GONE);
            tvEffectiveDate.setText("起保日期：" +userOrder.getQuoteRecord().getBase().getEffectiveDate());
        }
        if (userOrder.getQuoteRecord().getCompulsory() != null) {
            tvCompulsoryEffectiveDate.setVisibility(userOrder.getQuoteRecord().getCompulsory().getEffectiveDate() != null ? VISIBLE : GONE);
            tvCompulsoryEffectiveDate.setText("起保日期：" +userOrder.getQuoteRecord().getCompulsory().getEffectiveDate());
        }

        tvOrderNo.setText("订单编号:" + userOrder.getPurchaseOrder().getOrderNo());
        tvOrderLayoutStatus.setText(userOrder.getPurchaseOrder().getStatus().getStatus());
        // The status id selects a background drawable and a text colour through the two helpers
        // below. An id that neither handles gets resource 0, which clears the background, and
        // colour 0.
        tvOrderLayoutStatus.setBackgroundResource(setOrderStatus(userOrder.getPurchaseOrder().getStatus().getId()));
        tvOrderLayoutStatus.setTextColor(setOrderColorStatus(userOrder.getPurchaseOrder().getStatus().getId()));
        tvPayAmount.setText(new Builder().append("订单金额 ").setForegroundColor(Color.parseColor("#191c20"))
                .append("¥ " + userOrder.getPurchaseOrder().getPaidAmount()).setForegroundColor(Color.parseColor("#ff9600")).create());
        // Cancel and buy are offered only for status ids 1 and 2; every other status hides both.
        if (userOrder.getPurchaseOrder().getStatus().getId() == 1 || userOrder.getPurchaseOrder().getStatus().getId()==2){
            btnCancle.setVisibility(VISIBLE);
            btnBuy.setVisibility(VISIBLE);
        }else {
            btnCancle.setVisibility(GONE);
            btnBuy.setVisibility(GONE);
        }
        // Repeats the discount lookup from the top of the method and also shows the first
        // discount's amount. When there is no discount, tvCustomer keeps the text from the
        // previous load.
        if (userOrder.getQuoteRecord().getDiscounts() != null && !userOrder.getQuoteRecord().getDiscounts().isEmpty()){
            mDiscounts = userOrder.getQuoteRecord().getDiscounts().get(0);
            tvCustomer.setText("奖励总计：￥" + userOrder.getQuoteRecord().getDiscounts().get(0).getAmount());
        }
        // Each load starts with the collapsible section closed and the down arrow showing,
        // whatever state the user left it in.
        isEyeShow = false;
        llEye.setVisibility(GONE);
        tvEye.setBackgroundResource(R.drawable.ins_down);
        // Re-quote is offered only for status 6 and the policy button only for status 5.
        btnQuote.setVisibility(userOrder.getPurchaseOrder().getStatus().getId() == 6?VISIBLE:GONE);
        btn_policy.setVisibility(userOrder.getPurchaseOrder().getStatus().getId() == 5?VISIBLE:GONE);

    }
    /**
     * View holder cached in each gift row's tag, so a recycled row skips the findViewById calls.
     */
    class Holder{
        TextView tv_count,tv_youhui;
    }
    /**
     * Adapter for the gift rows. Count and getItem use the list passed in, while getView reads the
     * gift at the same position from userOrder's purchase order. The two agree as long as
     * userOrder is not replaced while the adapter is in use.
     */
    class GiftAdapter extends BaseAdapter{
        private List<Coupon> mCouponList;

        public GiftAdapter(List<Coupon> list) {
            mCouponList = list;
        }

        @Override
        public int getCount() {
            return mCouponList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCouponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null){
                // Inflated with the application context and no parent, so the row gets default
                // layout parameters.
                convertView = LayoutInflater.from(CheCheApplication.getContext()).inflate(R.layout.item_gift,null);
                holder = new Holder();
                holder.tv_count = ((TextView) convertView.findViewById(R.id.tv_count));
                holder.tv_youhui = ((TextView) convertView.findViewById(R.id.tv_youhui));
                convertView.setTag(holder);
            }else holder = ((Holder) convertView.getTag());
            if (userOrder.getPurchaseOrder().getGifts() != null){
                try {
                    // Only the first row shows the label view. Later rows use INVISIBLE rather
                    // than GONE, so the label keeps its space and all amounts line up.
                    holder.tv_youhui.setVisibility(position > 0?View.INVISIBLE:View.VISIBLE);
                    // Picks one of three texts. A non-zero giftAmount is shown with two decimals
                    // plus the unit. Otherwise a positive giftDisplay is shown after the gift type
                    // name. Otherwise only the type name is shown. For example, giftAmount "12.5"
                    // shows "12.50" and the unit, and giftAmount "0" with giftDisplay "8" shows
                    // the type name then "8.00".
                    if (userOrder.getPurchaseOrder().getGifts().get(position).getGiftAmount()!=null  && Constants.strToDouble(userOrder.getPurchaseOrder().getGifts().get(position).getGiftAmount())!=0){
                        holder.tv_count.setText(new Builder().append(String.format("%.2f",Constants.strToDouble(userOrder.getPurchaseOrder().getGifts().get(position).getGiftAmount()))).setForegroundColor(Color.parseColor("#ff7e00"))
                                .append("元").setForegroundColor(Color.parseColor("#333333")).create());

                    }else if (Constants.strToDouble(userOrder.getPurchaseOrder().getGifts().get(position).getGiftDisplay())>0){
                        holder.tv_count.setText(userOrder.getPurchaseOrder().getGifts().get(position).getGiftType().getName()+" "+
                        new Builder().append(String.format("%.2f",Constants.strToDouble(userOrder.getPurchaseOrder().getGifts().get(position).getGiftDisplay()))).setForegroundColor(Color.parseColor("#ff7e00"))
                        .append("元").setForegroundColor(Color.parseColor("#333333")).create());
                    }else {
                        holder.tv_count.setText(userOrder.getPurchaseOrder().getGifts().get(position).getGiftType().getName());
                    }
                }catch (Exception e){
                    // Any exception while filling a row is only printed; the row is returned with
                    // whatever text it had before, which may be a recycled row's old text.
                    e.printStackTrace();
                }
            }
            return convertView;
        }
    }

    /**
     * Maps a status id to a text colour for the order status label. Ids 1, 3, 5, 6, 7, 9 and 10
     * have entries. Any other id, 2 included, returns 0, which as a colour int is fully
     * transparent.
     */
    private int setOrderColorStatus(int id) {
        int color = 0;
        switch (id) {
            case 1:
                color = Color.parseColor("#ab7efd");
                break;
            case 3:
                color = Color.parseColor("#ab7efd");
                break;
            case 5:
                color = Color.parseColor("#77bdfe");
                break;
            case 6:
                color = Color.parseColor("#999a9f");
                break;
            case 7:
                color = Color.parseColor("#ff9600");
                break;
            case 9:
                color = Color.parseColor("#77bdfe");
                break;
            case 10:
                color = Color.parseColor("#ab7efd");
                break;
        }
        return color;
    }

    /**
     * Fills the insured-items list and the payment record list, then sets the visibility of the
     * read-quote link and the daily-insurance and re-underwrite buttons. It reads userOrder and so
     * must run after a successful load.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setAdapter() {
        // Works on a copy of the field list, so removing the compulsory and vehicle-tax entries
        // does not change the list held by the quote record.
        List<Fields> mList = new ArrayList<>();
        mList.addAll(userOrder.getQuoteRecord().getFields());

        // The matches are collected first and removed after the loop, because removing from mList
        // inside the for-each would throw ConcurrentModificationException.
        List<Fields> remove = new ArrayList<>();
        for (Fields fields : mList) {
            if ("compulsoryPremium".equals(fields.getName())) {
                remove.add(fields);
            }

            if ("autoTax".equals(fields.getName())) {
                remove.add(fields);
            }
        }
        mList.removeAll(remove);
        // When nothing remains after removing those two entries, the whole base-quote section is
        // hidden instead of showing an empty list.
        if (mList.size()>0) mlistview.setAdapter(new QuoteInfoAdapter(getContext(), mList)); else layoutBase.setVisibility(GONE);

        //售后记录
        List<PaymentsBean> payments = userOrder.getPurchaseOrder().getPayments();
        if (payments!=null) {
            mPayList = userOrder.getPurchaseOrder().getPayments();
            // The record list appears only when there are at least two payments. A single payment
            // hides it, and tv_refuse_done is then left as it was.
            if (mPayList.size()>1) {
                ll_payment.setVisibility(VISIBLE);
                mPayLv.setAdapter(new PayRecordAdapter(getContext(),mPayList));
                for(int i=0;i<mPayList.size();i++){
                    // Shows the refund-done note when any payment has type id 3 or 4 and status id
                    // 2. Nothing here hides it again, so once shown it stays visible for later
                    // loads.
                    if((mPayList.get(i).getPaymentType().getId()==3)||(mPayList.get(i).getPaymentType().getId()==4)){
                        if (mPayList.get(i).getStatus().getId() == 2) tv_refuse_done.setVisibility(VISIBLE);
                    }
                }
            } else ll_payment.setVisibility(GONE);
            if (userOrder.getPurchaseOrder().isOrderAmended()){
            tv_show_quote.setVisibility(VISIBLE);
            }else tv_show_quote.setVisibility(GONE);
        }
        // The daily-insurance button needs both status id 5 and the purchase order's
        // daily-insurance flag; the re-underwrite button depends only on the reinsure flag.
        btn_Anxin.setVisibility(userOrder.getPurchaseOrder().getStatus().getId() == 5 && userOrder.getPurchaseOrder().isShowDailyInsurance()?VISIBLE:GONE);
        btn_reIAnsure.setVisibility(userOrder.getPurchaseOrder().isReinsure()?VISIBLE:GONE);
    }

    private TextView tvCompulsoryEffectiveDate, tvEffectiveDate;

    /**
     * Empties the payment records held in mPayList whenever the fragment pauses. A new list is
     * assigned on the next successful load.
     */
    @Override
    public void onPause() {

        mPayList.clear();
        super.onPause();
    }

    /**
     * Cancels the order with the reason id chosen in the reason dialog. On code 200 with data it
     * shows the server's data message, opens MainActivity with tab 3 and finishes the hosting
     * activity. Any other code shows the top-level message, and a missing body shows the generic
     * busy toast.
     */
    private void cancleOrder(String orderNum, String id) {
        processLoading.show();
        // Each request method builds its own Retrofit instance with this base URL, a client from
        // RetrofitUtils and a converter that turns bodies into org.json JSONObject. Retrofit on
        // Android delivers the callbacks on the main thread, so they may update views directly.
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.cancleOrder cancleOrder = retrofit.create(RetrofitUtils.cancleOrder.class);
        Call<JSONObject> call = cancleOrder.cancle(orderNum, id);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    processLoading.dismiss();
                    try {
                        // Both conditions must hold. A 200 response with a null data field falls
                        // to the else branch and shows the top-level message instead.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            Toast.makeText(CheCheApplication.getContext(), response.body().getJSONObject("data").getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            intent.putExtra("tab", 3);
                            startActivity(intent);
                            getActivity().finish();
                        } else
                            Toast.makeText(CheCheApplication.getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the list of cancellation reasons, using the cache client, and shows them in
     * CancelOrderDialog. Confirming with a reason calls cancleOrder with that reason's id as a
     * string. A non-200 code or an empty list shows nothing.
     */
    private void getCancleReason() {
        // Returns at once while a reason request is already in flight, so repeated taps on the
        // cancel button send only one request.
        if (isCancleing) return;
        isCancleing = true;
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getCancleReason getCancleReason = retrofit.create(RetrofitUtils.getCancleReason.class);
        Call<JSONObject> call = getCancleReason.getReason();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The data array is turned back into a string and parsed into
                            // CancelReason objects. A missing data array throws JSONException,
                            // which is caught below.
                            final List<CancelReason> reason = JsonParser.parserCancelReason(response.body().getJSONArray("data").toString());
                            if (reason != null && reason.size() > 0) {
                                final CancelOrderDialog dialog = new CancelOrderDialog(getActivity(), reason);
                                dialog.show();
                                dialog.setOnDialogClickRight(new CancelOrderDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view, int checkId) {
                                        // The dialog reports -1 when no reason is checked.
                                        // Otherwise checkId is used as an index into the reason
                                        // list, so it must be below its size.
                                        if (checkId == -1) {
                                            Toast.makeText(getActivity(), "请选择取消原因", Toast.LENGTH_SHORT).show();
                                        } else
                                            cancleOrder(userOrder.getPurchaseOrder().getOrderNo(), "" + reason.get(checkId).getId());
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared only after the response is handled, including the non-200 case, so a
                    // later tap can request the reasons again.
                    isCancleing = false;
                } else {
                    isCancleing = false;
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                isCancleing = false;
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Attaches the click handlers. It runs after every successful load, and setOnClickListener
     * replaces the earlier listener each time, so the handlers do not pile up.
     */
    private void setListener() {
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCancleReason();
            }
        });

        //购买
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buy buttons show the same choice. The left action looks up payment
                // channels, and the right one sends a payment link by SMS. This button passes
                // false, so PayActivity gets the paid amount as its price.
                PayOrderDialog dialog = new PayOrderDialog(getActivity());
                dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        getPayChannels(OrderNo,false);
                    }
                });
                dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        sendPaySms(OrderNo);

                    }
                });
                dialog.show();
                Map<String,String> map =new HashMap<>();

                map.put("Android-Channel", CheCheApplication.channel);
            }
        });
        //购买
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog as btnBuy, but with true, so PayActivity is given the amended amount
                // as its price.
                PayOrderDialog dialog = new PayOrderDialog(getActivity());
                dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        getPayChannels(OrderNo,true);
                    }
                });
                dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        sendPaySms(OrderNo);

                    }
                });
                dialog.show();
                Map<String,String> map =new HashMap<>();

                map.put("Android-Channel", CheCheApplication.channel);
            }
        });
        //查看报价
        tv_show_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the new and original quotes for the order and shows how they differ.
                getQuote(OrderNo);
            }
        });

        //展开缩放
        rlEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expanded state and swaps the arrow drawable to match. setView resets
                // this to collapsed on the next load.
                isEyeShow = !isEyeShow;
                llEye.setVisibility(isEyeShow?VISIBLE:GONE);
                tvEye.setBackgroundResource(isEyeShow?R.drawable.ins_up:R.drawable.ins_down);
            }
        });
        btn_Anxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the daily-insurance purchase screen and finishes the hosting activity, so
                // going back does not return here.
                Intent intent = new Intent(getActivity(), AxBuyInsActivity.class);
                intent.putExtra("Tag", activityTag);
                startActivity(intent);
                getActivity().finish();
            }
        });
        btn_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getMyPolicy(OrderNo);
            }
        });

        btnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The re-quote request is handled entirely by QuoteUtils with the hosting activity
                // and the order number.
                QuoteUtils.getReQuote(getActivity(),OrderNo);
            }
        });

        //线上核保
        btn_reIAnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts re-underwriting with no extra field, sending only the flow marker.
                doReInsure(null, null);
            }
        });
        //发送报价单
        tvSendQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuoteShareDialog dialog = new QuoteShareDialog(getActivity());
                dialog.show();
                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        // The left option shares the discount's title, description and link to
                        // WeChat only when a discount was loaded. The right option opens an SMS
                        // with an empty recipient and the discount's quote detail as its text.
                        if (mDiscounts != null) ShareUtils.shareURLToWxFriends(wxapi,mDiscounts.getShareInfo().getTitle(),mDiscounts.getShareInfo().getDesc(),mDiscounts.getShareInfo().getLink());
                    }
                });
                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        SmsUtils.doSendSMSTo(getActivity(),"",mDiscounts.getQuoteDetail());
                    }
                });
            }
        });


    }

    /**
     * Loads the policy of the order and opens PolicyDetailActivity with it. Any other code closes
     * the loading dialog and shows nothing.
     */
    private void getMyPolicy(String s) {
        processLoading.show();
        processLoading.setTitle("加载中...");
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getMyPolicy getPolicy = retrofit.create(RetrofitUtils.getMyPolicy.class);
        Call<JSONObject> call = getPolicy.getpolicy(s);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null){
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")){
                            // The data string is parsed into a Policy and passed as a Serializable
                            // extra, together with the tab index 3.
                            Policy data = JsonParser.parserPolicy(response.body().getString("data"));
                            Intent intent = new Intent();
                            intent.setClass(getContext(), PolicyDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TabIndex",3);
                            bundle.putSerializable("policy", data);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    processLoading.dismiss();
                }else {
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }

    //核保
    private void doReInsure(final String key, final CharSequence value) {
        // Sends a re-underwriting request for the current order. The body always has flow set to
        // "reInsure". When both key and value are given, the value is also written at the path
        // named by key, which additionalInfo passes as a fieldPath, so the server receives the
        // extra data it asked for. The response code then chooses between a retry prompt, messages
        // with customer-service options, a payment choice or a request for more data.
        processLoading.setTitle("核保中..");
        processLoading.show();
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject object = new JSONObject();
        try {
            object.put("flow", "reInsure");
            // Both key and value must be non-null. A single null sends only the flow marker.
            if (value != null && key != null) {
                JsonParser.setJsonObj(key, value, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.doReInsureOrder doReInsure = retrofit.create(RetrofitUtils.doReInsureOrder.class);
        // Reads the order number from userOrder rather than OrderNo, so a load must have succeeded
        // before this runs.
        Call<JSONObject> call = doReInsure.doReInsure("" + userOrder.getPurchaseOrder().getOrderNo(), object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // The code selects the path. 200 holds several sub-cases, 2008 and 2013
                        // both ask for more data, 2009 shows the cannot-insure dialog, and every
                        // other code shows the message with chat and call options.
                        switch (response.body().getInt("code")) {
                            case 200:
                                // The 200 sub-cases are tried in order. First, data.reinsure is
                                // true and a message is present: a retry dialog. Then
                                // data.insureFailure is true: a message dialog. Then any top-level
                                // message: a message dialog with two options. Otherwise: the
                                // payment choice. The second test needs data to carry a boolean
                                // insureFailure, since getBoolean throws JSONException when the
                                // key is missing or not boolean, and control then goes to the
                                // catch.
                                if (!response.body().getJSONObject("data").isNull("reinsure") && response.body().getJSONObject("data").getBoolean("reinsure") && !response.body().isNull("message")){
                                    final ReInsureDilog insuredialog = new ReInsureDilog(getActivity(),response.body().getString("message"));
                                    insuredialog.show();
                                    insuredialog.setOnDialogClickRight(new ReInsureDilog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View v) {
                                            // Retrying sends the request again with no extra
                                            // field, and the dialog is dismissed after the new
                                            // request starts.
                                            doReInsure(null,null);
                                            insuredialog.dismiss();
                                        }
                                    });
                                    insuredialog.setOnDialogClickLeft(new ReInsureDilog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent1 = new Intent();
                                            intent1.setClass(getActivity(), SobotActivity.class);
                                            startActivity(intent1);
                                            insuredialog.dismiss();
                                        }
                                    });
                                }else  if (response.body().getJSONObject("data").getBoolean("insureFailure")){
                                    // Shared tip dialog: the photo area is hidden for this case,
                                    // and only the left option, opening SobotActivity, is set
                                    // here, so the right option keeps whatever listener an earlier
                                    // use gave it.
                                    dialogTip.show();
                                    dialogTip.setPhotoVisible(false);
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent2 = new Intent();
                                            intent2.setClass(getActivity(), SobotActivity.class);
                                            startActivity(intent2);
                                        }
                                    });
                                } else  if (!response.body().isNull("message")){
                                    // The message becomes the dialog title. Left opens
                                    // SobotActivity, and right opens the dialer with the service
                                    // number. ACTION_DIAL only fills in the number and does not
                                    // place the call.
                                    dialogTip.show();
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent2 = new Intent();
                                            intent2.setClass(getActivity(), SobotActivity.class);
                                            startActivity(intent2);
                                        }
                                    });
                                    dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent phone = new Intent();
                                            phone.setAction("android.intent.action.DIAL");
                                            phone.setData(Uri.parse("tel:"+Constants.ServicePhoneNum));
                                            startActivity(phone);
                                        }
                                    });
                                }else {
                                    // With no message, the request succeeded and the user chooses
                                    // how to pay. Both options read purchaseOrderNo from the
                                    // captured response when tapped, so this number, rather than
                                    // OrderNo, is used for the channel lookup or the SMS link.
                                    PayOrderDialog dialog = new PayOrderDialog(getActivity());
                                    dialog.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                getPayChannels(response.body().getJSONObject("data").getString("purchaseOrderNo"),false);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    dialog.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                sendPaySms(response.body().getJSONObject("data").getString("purchaseOrderNo"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                                break;
                            // 2008 and 2013 are handled the same way: additionalInfo reads the
                            // data array and asks for each item that is required.
                            case 2008:
                                additionalInfo(response);
                                break;
                            case 2013:
                                additionalInfo(response);
                                break;
                            // Right dials the service number; left opens OrderActivity with
                            // isfromquote set. The listeners replace those from earlier uses of
                            // the same dialog.
                            case 2009:
                                noInsureDialog.show();
                                noInsureDialog.setOnDialogClickRight(new NoInsureDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent sInt = new Intent();
                                        sInt.setAction("android.intent.action.DIAL");
                                        sInt.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(sInt);
                                    }
                                });
                                noInsureDialog.setOnDialogClickLeft(new NoInsureDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                                        intent.putExtra("isfromquote", true);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            // Any other code shows its message in the shared tip dialog, with chat
                            // on the left and a dial intent on the right.
                            default:
                                dialogTip.show();
                                dialogTip.setTitle(response.body().getString("message"));
                                dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent2 = new Intent();
                                        intent2.setClass(getActivity(), SobotActivity.class);
                                        startActivity(intent2);
                                    }
                                });

                                dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent2 = new Intent();
                                        intent2.setAction("android.intent.action.DIAL");
                                        intent2.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent2);
                                    }
                                });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 发送支付链接
     *
     * @param orderNo 订单编号
     */
    private void sendPaySms(String orderNo) {
        // Asks the server to send the payment link for the given order by SMS. The success toast
        // appears only for code 200 with data equal to "success"; a 200 with other data shows
        // nothing.
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject object = new JSONObject();
        try {
            // put only throws for a null key or a non-finite number, so in practice the body
            // always holds the order number.
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.SendPaySMS toSend = retrofit.create(RetrofitUtils.SendPaySMS.class);
        Call<JSONObject> call = toSend.toSend(object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null){
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")){
                            if (response.body().getString("data").equals("success"))
                            Toast.makeText(getContext(),"支付链接已发送至客户手机号，请注意查收！",Toast.LENGTH_SHORT).show();
                        }else Toast.makeText(getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles each item of the data array that the server returns when it needs more information.
     * An item whose validationType is "image" opens AxUploadActivity with the order number from
     * its meta and its fieldPath. Otherwise an item whose fieldType is "text" opens an
     * InputDialog. Otherwise an item whose validationType is "captcha" opens AutoInfoDialog. Items
     * are handled in array order, so several items can each start an activity or a dialog.
     */
    private void additionalInfo(Response<JSONObject> response) throws JSONException {
        for (int i = 0; i < response.body().getJSONArray("data").length(); i++) {
            // The image test is made first, so an item marked both as image and as text goes to
            // the upload screen.
            if ("image".equals(response.body().getJSONArray("data").getJSONObject(i).get("validationType"))) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AxUploadActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // getJSONObject and getString throw when meta, orderNo or fieldPath is missing.
                // The exception propagates to doReInsure's catch and stops handling the remaining
                // items.
                intent.putExtra("orderNo", response.body().getJSONArray("data").getJSONObject(i).getJSONObject("meta").getString("orderNo"));
                intent.putExtra("fieldPath", response.body().getJSONArray("data").getJSONObject(i).getString("fieldPath"));
                startActivity(intent);
            } else if ("text".equals(response.body().getJSONArray("data").getJSONObject(i).get("fieldType"))) {
                StringBuilder content = new StringBuilder();
                // With hints, the dialog title is the label followed by the hints in brackets. For
                // label "X" and hints ["a","b"], the loop builds "X(a,b," and the replacement
                // below turns it into "X(a,b)".
                if (!response.body().getJSONArray("data").getJSONObject(i).isNull("hints")) {
                    content.append(response.body().getJSONArray("data").getJSONObject(i).getString("fieldLabel"));
                    content.append("(");
                    for (int j = 0; j < response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").length(); j++) {
                        content.append(response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").get(j));
                        content.append(",");
                    }
                    // This swaps the last character for ")". Normally that character is the
                    // trailing comma. With an empty hints array it is the "(" itself, which is
                    // dropped, giving "X".
                    content.replace(content.length() - 1, content.length(), response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").length() > 0 ? ")" : "");
                } else {
                    content.append(response.body().getJSONArray("data").getJSONObject(i).getString("fieldLabel"));
                }
                InputDialog dialog = new InputDialog(getActivity());
                dialog.show();
                // The title is the text built above, the prefilled value is originalValue or ""
                // when it is null, and the item's key and the confirm label are passed along as
                // well.
                dialog.setDialogInfo(content.toString(), response.body().getJSONArray("data").getJSONObject(i).isNull("originalValue") ? "" : response.body().getJSONArray("data").getJSONObject(i).getString("originalValue"), response.body().getJSONArray("data").getJSONObject(i).getString("key"), "确定");
                // Copied into a final local so the click callback, which runs later, reads the
                // same array item.
                final int index = i;
                dialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v, String value) {
                        try {
                            // Confirming resubmits re-underwriting with the item's fieldPath as
                            // key and the typed text as value, which starts this whole flow again.
                            doReInsure(response.body().getJSONArray("data").getJSONObject(index).getString("fieldPath"), value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if ("captcha".equals(response.body().getJSONArray("data").getJSONObject(i).get("validationType"))) {
                // AutoInfoDialog gets the whole data array, not just this item, and is shown after
                // its click listener is set.
                final AutoInfoDialog autoInfoDialog = new AutoInfoDialog(getActivity(), response.body().getJSONArray("data"));
                final int index = i;
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                    @Override
                    public void onClick(View view) {
                        try {
                            autoInfoDialog.dismiss();
                            // Resubmits with the value currently stored at this item's fieldPath
                            // in Constants.quoteObj, which the dialog is expected to have filled.
                            // The rest of this handler then merges the returned items into
                            // Constants.quoteAry.
                            doReInsure(response.body().getJSONArray("data").getJSONObject(index).getString("fieldPath"), JsonParser.getJsonObj(response.body().getJSONArray("data").getJSONObject(index).getString("fieldPath"), Constants.quoteObj).toString());
                            JSONArray mList = response.body().getJSONArray("data");
                            // Each quoteAry entry whose fieldPath matches a returned item is
                            // removed, the returned item is appended, and that item is dropped
                            // from mList. i is stepped back so the entry that moved into slot i is
                            // checked too. For quoteAry [p1,p2] and returned [p2',p3], p2 is
                            // replaced, giving [p1,p2'] with [p3] left over, which the loop after
                            // this one appends to give [p1,p2',p3].
                            for (int i = 0; i < Constants.quoteAry.length(); i++) {
                                if (mList.length() > 0) {
                                    for (int j = 0; j < mList.length(); j++) {
                                        if (Constants.quoteAry.getJSONObject(i).getString("fieldPath").equals(mList.getJSONObject(j).getString("fieldPath"))) {
                                            // JSONArray.remove exists only from API 19, so below
                                            // KitKat nothing is replaced, and every returned item
                                            // is appended by the loop below, duplicates included.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                Constants.quoteAry.remove(i);
                                                Constants.quoteAry.put(mList.get(j));
                                                mList.remove(j);
                                                i--;
                                                break;
                                            }
                                        }
                                    }
                                }

                            }
                            if (mList.length() > 0) {
                                for (int k = 0; k < mList.length(); k++) {
                                    Constants.quoteAry.put(mList.get(k));
                                }
                            }
                            // Tells subscribers on the default EventBus that the quote data
                            // changed, after quoteAry has been updated.
                            PwdInputCallbackBean yzm = new PwdInputCallbackBean("update", "2");
                            EventBus.getDefault().post(yzm);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                autoInfoDialog.show();
            }
        }
    }

    /**
     * 获取支付渠道
     *
     * @param orderNum 订单编号
     */
    private void getPayChannels(String orderNum, boolean isAmend) {
        // Looks up the payment channels for an order and picks a payment screen from the shape of
        // the data. A data object with qrCodePayUrl shows a QR dialog. A data object without it
        // opens H5PayActivity with its form. A data array opens PayActivity. Code 2021 shows the
        // message in a MaterialDialog, and any other code shows it in a toast.
        processLoading.show();
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.PayChannels payChannels = retrofit.create(RetrofitUtils.PayChannels.class);
        Call<JSONObject> pay = payChannels.getPayChannels(orderNum + "");
        pay.clone();
        pay.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    L.e("获取支付渠道", response.body().toString());
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // data is re-tokenized from its string form so that instanceof can
                            // tell a JSON object from a JSON array. Any other value, such as a
                            // plain string, matches neither branch and nothing opens.
                            Object obj = new JSONTokener(response.body().get("data").toString()).nextValue();
                            if (obj instanceof JSONObject) {
                                if (!((JSONObject) obj).isNull("qrCodePayUrl")) {
                                    // Stored in the static field so the static saveQrImage can
                                    // load the same URL later, even when the save is triggered
                                    // after the permission grant.
                                    qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                    PayQRDialog dialog = new PayQRDialog(wxapi,getActivity(),qrUrl);
                                    dialog.show();
                                    dialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                        @Override
                                        public void onClick(View v) {
                                            // Saves at once when write-storage permission is
                                            // already granted. Otherwise it asks for the
                                            // permission. SAVE_PHOTO identifies this request in
                                            // the permission result.
                                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_PHOTO);
                                            else saveQrImage();
                                        }
                                    });
                                } else {
                                    // Without a QR URL the data's form string is handed to the H5
                                    // payment screen. getString throws when form is missing, and
                                    // the generic catch below only prints it.
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), H5PayActivity.class);
                                    intent.putExtra("data", response.body().getJSONObject("data").getString("form"));
                                    intent.putExtra("tag", activityTag);
                                    startActivity(intent);
                                }
                            } else if (obj instanceof JSONArray) {
                                // The array is passed whole as the "data" extra, together with the
                                // order details PayActivity shows.
                                final Intent intent = new Intent();
                                intent.setClass(getActivity(), PayActivity.class);
                                intent.putExtra("orderId", userOrder.getPurchaseOrder().getOrderNo());
                                intent.putExtra("companyLogo", userOrder.getQuoteRecord().getInsuranceCompany().getLogoUrl());
                                // The price is the amended amount when the amended buy button
                                // started the request, otherwise the paid amount. The "time" extra
                                // is true whenever an amended amount exists, whichever button was
                                // used.
                                intent.putExtra("price", isAmend?userOrder.getPurchaseOrder().getAmendAmount()+"":userOrder.getPurchaseOrder().getPaidAmount());
                                intent.putExtra("time", userOrder.getPurchaseOrder().getAmendAmount()!=null);
                                // Only the first gift's id is passed. An empty gift list throws,
                                // the exception is printed, and the intent goes out without
                                // giftId.
                                if (userOrder.getPurchaseOrder().getGifts() != null) {
                                    try {
                                        intent.putExtra("giftId", userOrder.getPurchaseOrder().getGifts().get(0).getId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // createTime is the device's current date at the moment of the
                                // tap, not a time from the server.
                                intent.putExtra("createTime", DateUtils.getCurrentDate());
                                intent.putExtra("expireTime", userOrder.getPurchaseOrder().getExpireTime());
                                intent.putExtra("tag", activityTag);
                                intent.putExtra("data", response.body().getJSONArray("data").toString());
                                startActivity(intent);
                            }
                        } else if (response.body().getInt("code") == 2021) {
                            // Code 2021 shows the server message in a modal dialog with one
                            // confirm button instead of a short toast.
                            new MaterialDialog.Builder(getActivity())
                                    .content(response.body().getString("message"))
                                    .positiveText(R.string.dialog_determine)
                                    .positiveColorRes(R.color.green)
                                    .show();
                        } else
                            Toast.makeText(getActivity(), response.body().getString("message"), Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The loading dialog closes only when a body arrived; a null body shows the
                    // busy toast and leaves the dialog showing.
                    processLoading.dismiss();
                } else {
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last QR payment URL received by any instance; saveQrImage reads it.
     */
    private static String qrUrl;
    /**
     * Loads the image at qrUrl as a Bitmap through Glide with the application context and saves it
     * to the gallery, then shows a success or failure toast depending on what saveImageToGallery
     * returns. It is public and static, so code that holds no instance of this fragment can call
     * it. If qrUrl is still null, Glide gets nothing to load.
     */
    public static void saveQrImage(){
        Glide.with(CheCheApplication.getContext())
                .asBitmap()
                .load(qrUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (ImageUtils.saveImageToGallery(CheCheApplication.getContext(),resource))
                            Toast.makeText(CheCheApplication.getContext(),"保存成功",Toast.LENGTH_SHORT).show(); else Toast.makeText(CheCheApplication.getContext(),"保存失败请重试!",Toast.LENGTH_SHORT).show();
                    }
                                });
    }

    /**
     * 查询报价
     * @param orderNo 订单编号
     */
    private void getQuote(String orderNo) {
        // Loads the amended and original quote records for an order and shows their differences in
        // QuoteShowDialog. Any non-200 code closes the loading dialog and shows nothing.
        processLoading.show();
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getQuote getQuote = retrofit.create(RetrofitUtils.getQuote.class);
        Call<JSONObject> call = getQuote.getQuote(orderNo);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // Kept in mDifQuote, then both field lists go to getQuoteDiff, which
                            // also changes the status of those Fields objects.
                            mDifQuote = JsonParser.parserDifQuote(response.body().get("data").toString());
                            QuoteShowDialog quoteShowDialog = new QuoteShowDialog(getContext(),getQuoteDiff(mDifQuote.getNewQuoteRecord().getFields(),mDifQuote.getOriginalQuoteRecord().getFields()));
                            quoteShowDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds one list that marks each coverage as added, removed, unchanged or changed. New fields
     * are all marked "add" and old ones "del", then pairs with the same name are merged. Equal
     * premiums make the earlier entry "sam"; different premiums make it "dif" and copy the old
     * amount and premium into it. The later entry is removed. Because new fields come first, the
     * surviving entry of a pair is the new one. The passed Fields objects are changed in place.
     */
    private List<Fields> getQuoteDiff(List<Fields> newFieldList, List<Fields> originalFieldList) {
        //new
        List<Fields> qo = new ArrayList<>();
        for (Fields newItem: newFieldList) {
            newItem.setStatus("add");
            qo.add(newItem);
        }

        //old
        for (Fields oldItem: originalFieldList) {
            oldItem.setStatus("del");
            qo.add(oldItem);
        }

        for (int i=0;i<qo.size();i++) {
            for (int j=0;j<qo.size();j++) {
                // Example: new [A 100, B 50] and old [A 120, C 20] give [A_new add, B add, A_old
                // del, C del]. At i=0 the name A matches j=2, and the premiums differ, so A_new
                // becomes "dif" with old premium 120 and A_old is removed. The result is A dif, B
                // add, C del.
                if (qo.get(i).getName().equals(qo.get(j).getName())) {
                    // Compared by reference so an entry is never matched with itself at i equal to
                    // j.
                    if (qo.get(i) != qo.get(j)) {
                        // Premiums are compared through doubleValue, so two values such as 100 and
                        // 100.0 count as equal. getPremium must not return null here.
                        if (qo.get(i).getPremium().doubleValue() == qo.get(j).getPremium().doubleValue()) {
                            qo.get(i).setStatus("sam");
                            qo.remove(j);
                        } else {
                            qo.get(i).setStatus("dif");
                            qo.get(i).setOldamount(qo.get(j).getAmount());
                            qo.get(i).setOldpremium(qo.get(j).getPremium());
                            qo.remove(j);
                        }
                    }
                }
            }
        }
        return qo;
    }

    /**
     * 获取订单详情
     *
     * @param orderNum 订单编号
     */
    private void getOrderDetail(String orderNum) {
        // Loads the order given by orderNum and, on code 200 with data, replaces userOrder and
        // rebuilds the screen. A non-200 code or a missing body only closes the loading dialog,
        // and the views keep the previous order's content.
        processLoading.show();
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getOrderDetail getOrderDetail = retrofit.create(RetrofitUtils.getOrderDetail.class);
        Call<JSONObject> order = getOrderDetail.getDetail(orderNum);
        order.clone();
        order.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // The new order replaces the static field before any binder runs,
                            // because setView, setAdapter and the listeners all read it.
                            userOrder = JsonParser.parserUserOrder(response.body().get("data").toString());
                            setView();
                            setAdapter();
                            setListener();
                            // setView and setAdapter set the visibility of the buttons before
                            // setListener attaches their handlers. The paid-confirmation check is
                            // skipped when the screen was opened from PayActivity.
                            if (TAG == null || !"PayActivity".equals(TAG)) setPayWarning();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Decides between the paid-confirmation dialog and the inline pay warning. When the order does
     * not support pay warnings, the warning is hidden. When it supports them and needs a warning
     * now, the warning is hidden and the confirm dialog is shown. When it supports them but needs
     * none, the inline warning is shown.
     */
    private void setPayWarning() {
        if (userOrder != null && userOrder.getPurchaseOrder().isPayWarningSupport()) {
            if (userOrder.getPurchaseOrder().isNeedPayWarning()) {
                tv_pay_warning.setVisibility(GONE);
                CustomConfirmDialog confirmDialog = new CustomConfirmDialog(getActivity());
                confirmDialog.show();
                // The dialog has no title. The left button, labelled as paid, reports the payment
                // to the server; the right button only closes the dialog.
                confirmDialog.setDialogInfo(null, "请确认是否已支付", "已支付", "未支付");
                confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        // Reporting the payment triggers a reload when it succeeds, so this check
                        // runs again on the new data.
                        putOrderInfo();
                    }
                });
                // Kept in a final local so the anonymous listener can dismiss this very dialog
                // instance.
                final CustomConfirmDialog finalConfirmDialog = confirmDialog;
                confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        finalConfirmDialog.dismiss();
                    }
                });
            } else tv_pay_warning.setVisibility(VISIBLE);
        } else tv_pay_warning.setVisibility(GONE);
    }

    /**
     * Tells the server that the current order has been paid. On code 200 with data it reloads the
     * screen through onRefresh; otherwise it shows the server message, or the busy toast when
     * there is no body.
     */
    private void putOrderInfo() {
        String baseUrl = "https://www.insure.example:443/v1.9/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject object = new JSONObject();
        try {
            // Uses the order number from userOrder, so a load must have succeeded before the
            // confirm dialog can lead here.
            object.put("orderNo", userOrder.getPurchaseOrder().getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.PaidOrderInfo info = retrofit.create(RetrofitUtils.PaidOrderInfo.class);
        Call<JSONObject> call = info.putInfo(object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null){
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")){
                            onRefresh();
                        }else Toast.makeText(getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by the swipe gesture, by the first setup and after a paid confirmation. It only
     * queues a message 500 ms ahead, and each call queues its own, so two quick calls lead to two
     * detail requests.
     */
    @Override
    public void onRefresh() {
        refreshHandler.sendEmptyMessageDelayed(REFRESH_STATUS, 500);
    }


    /**
     * Maps a status id to the background drawable of the status label. It covers the same ids as
     * the colour mapping; any other id returns 0, and setBackgroundResource(0) removes the
     * background.
     */
    private int setOrderStatus(int id) {
        int drawableId = 0;
        switch (id) {
            case 1:
                drawableId = R.drawable.ic_order_1;
                break;
            case 3:
                drawableId = R.drawable.ic_order_3;
                break;
            case 5:
                drawableId = R.drawable.ic_order_5;
                break;
            case 6:
                drawableId = R.drawable.ic_order_6;
                break;
            case 7:
                drawableId = R.drawable.ic_order_7;
                break;
            case 9:
                drawableId = R.drawable.ic_order_9;
                break;
            case 10:
                drawableId = R.drawable.ic_order_10;
                break;

        }
        return drawableId;
    }
}
