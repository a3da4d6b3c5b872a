/*
 * Runs the order payment screen. It reads the order number, price, logo, deadline and a JSON list
 * of payment channels from the launching intent, shows them, and starts a one-second countdown
 * toward the deadline. Tapping a channel first checks the agreement toggle. It then either fetches
 * an SMS payment message, or posts the channel id to the server, whose reply goes by id to Alipay
 * on a worker thread, WeChat, the UnionPay plug-in, an H5 page or a QR code dialog. Alipay results
 * return through mHandler on the main thread and UnionPay results through onActivityResult, and
 * permission callbacks resume the UnionPay launch or QR save using strUPPayInfo and qrUrl kept
 * from the last server reply.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.PayChannelAdapter;
import com.ralnelor.a.chebaoyi.alipay.PayResult;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.model.PaymentChannel;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 订单支付
 * 该画面包括：支付渠道列表（微信、银联、支付宝等），是否同意平台协议选择框，标题以及支付时限
 */
public class PayActivity extends BaseInputActivity {
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay result map posted from the pay
     * thread, and SDK_CHECK_FLAG carries an object that is only shown in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Read from the "TAG" bundle extra in setView and checked by quitPay against
     * "MyOrderDetailActivity"; it is a separate field from activityTag below, which comes from the
     * "tag" extra.
     */
    private String ActivityTag;
    /**
     * The empty initial value is replaced in onCreate by getStringExtra("tag"), which can be null,
     * so every read checks for null; "TabOrderDetail" makes back navigation finish at once instead
     * of asking through quitPay.
     */
    private String activityTag="";
    /**
     * Set from the server's qrCodePayUrl in dopay and read later by saveQrImage, including after
     * the storage permission is granted in a later callback.
     */
    private String qrUrl;
    private IWXAPI msgApi;
    /**
     * A single PayReq reused for every WeChat payment; doWeiXinPay writes its fields before each
     * sendReq.
     */
    private PayReq req;
    /**
     * Static, so all instances share it and other classes can read it; setView sets it from the
     * "orderId" extra, and it goes into each server request and each result screen intent.
     */
    public static String orderId;
    private String companyLogoUrl;
    private String price;
    private TextView tvOrderId;
    private TextView tvOrderPrice;
    private TextView tvAgreement;
    private SimpleDraweeView imgCompanyLogo;
    private MyListView mListView;

    private PayChannelAdapter mChannelAdapter;
    private List<PaymentChannel> listChannel;

    // 银联支付/云闪付（银联开放平台）
    private final String mMode = "00";
    /**
     * Keeps the UnionPay data from the last dopay reply, so doNext can call doUPPay again with it
     * once READ_PHONE_STATE is granted.
     */
    private String strUPPayInfo = "";

    /**
     * Loading overlay that dopay shows; each path through the dopay callbacks dismisses it, and
     * the WeChat launch, mHandler and UnionPay result paths dismiss it again.
     */
    private ProcessLoading processRefreshOrder;
    private TextView tvTimer; // 支付时限
    private TextView tvPayAgreement;
    private String expireTime;
    private String createTime;
    /**
     * Started in setView and cancelled in onDestroy, so ticks stop once the screen is destroyed.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // 获取控件
        findView();
        // The WeChat API object is created and registered before any payment; doWeiXinPay
        // registers it again with the appId the server returns.
        req = new PayReq();
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // 获取不同的支付类型
        String strPay = getIntent().getStringExtra("data");
        // If parsing the "data" extra yields null, no SMS entry is added and setView sets no
        // adapter, leaving the channel list empty.
        listChannel = JsonParser.parserPaymentChannel(strPay);
        if (listChannel != null) {
            // Appends a local SMS payment link entry at the end of the list; the item click
            // handler recognises it by its channel name containing "发送短信" rather than by id.
            listChannel.add(new PaymentChannel("发送短信支付链接", "短信", -1, "R.drawable.pay_channel_msg", "message", false));
        }
        activityTag = getIntent().getStringExtra("tag");
        // setView has to run after findView, because it fills the views found there, and after
        // listChannel is parsed, because it builds the adapter from it.
        setView();
        setListener();
    }


    /**
     * 获取控件
     */
    private void findView() {
        View view = findViewById(R.id.include_pay_title);
        TextView tvTitle = view.findViewById(R.id.tv_titlecommon);
        // 返回
        ImageView imgBack = view.findViewById(R.id.img_titlecommon_back);
        // 客服
        ImageView imgSobot = view.findViewById(R.id.img_titlecommon_sobot);
        imgSobot.setVisibility(View.VISIBLE);
        tvTitle.setText("订单支付");
        // 点击客服
        imgSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 点击后退
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出提示的对话框
                if (activityTag != null && activityTag.equals("TabOrderDetail")) {
                    finish();
                } else {
                    quitPay();
                }

            }
        });
        // 保险公司的Logo
        imgCompanyLogo = findViewById(R.id.img_pay_companylogo);
        // 订单编号
        tvOrderId = findViewById(R.id.tv_pay_order);
        // 订单金额
        tvOrderPrice = findViewById(R.id.tv_pay_price);
        // 是否同意协议的标志
        tvAgreement = findViewById(R.id.tv_pay_zhu);
        // The tag stores the agreement state as a Boolean and starts as true, so channels can be
        // tapped until the user toggles it off.
        tvAgreement.setTag(true);
        // 请稍后
        processRefreshOrder = new ProcessLoading(this, "加载中...");
        // 支付时限
        tvTimer = findViewById(R.id.tv_pay_timer);
        tvPayAgreement = findViewById(R.id.tv_pay_xieyi); //支付协议
        // channelList
        mListView = findViewById(R.id.lv_channel);
    }

    /**
     * 数据填充
     */
    private void setView() {
        // The launching intent must carry extras, because every order field below is read from
        // this bundle.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        companyLogoUrl = bundle.getString("companyLogo");
        price = bundle.getString("price");
        ActivityTag = bundle.getString("TAG");
        createTime = bundle.getString("createTime");
        expireTime = bundle.getString("expireTime");
        // The countdown length comes from TimeUtils.doPayDeadLine applied to the creation and
        // expiry times, with a tick every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(TimeUtils.doPayDeadLine(createTime, expireTime), 1000);
        myCountDownTimer.start();

        // When the logo URL is null or empty, only the logo is skipped; the order number, price,
        // channel list adapter and deadline text are still filled in.
        if (companyLogoUrl != null && !"".equals(companyLogoUrl)) {
            imgCompanyLogo.setImageURI(companyLogoUrl);
        }
        // 订单编号
        tvOrderId.setText("订单编号：  " + orderId);
        // 订单金额
        CharSequence sp = new SpannableStringUtils.Builder()
                .append("订单金额 ").setForegroundColor(Color.parseColor("#191c20"))
                .append("¥ " + price).setForegroundColor(Color.parseColor("#ff9600"))
                .create();
        tvOrderPrice.setText(sp);


        // A null or empty channel list leaves the list view without an adapter, so no channel can
        // be chosen.
        if (listChannel != null && listChannel.size() > 0) {
            mChannelAdapter = new PayChannelAdapter(this, listChannel);
            mListView.setAdapter(mChannelAdapter);
        }
        // 支付时限
        CharSequence sp2 = new SpannableStringUtils.Builder()
                .append("请在 ").setForegroundColor(Color.parseColor("#999a9f"))
                .append(expireTime).setForegroundColor(Color.parseColor("#0cd792"))
                .append("之前支付完成").setForegroundColor(Color.parseColor("#999a9f"))
                .create();
        tvTimer.setText(sp2);
    }

    /**
     * 监听事件
     */
    private void setListener() {
        // 支付协议
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the tag before writing it, so the icon and state stay in step: a true tag
                // shows the "no" icon and becomes false, and a false tag shows the agreed icon and
                // becomes true.
                tvAgreement.setBackgroundResource(tvAgreement.getTag().equals(true) ? R.drawable.icon_pay_agreement_no : R.drawable.icon_pay_agreement);
                tvAgreement.setTag(!tvAgreement.getTag().equals(true));
            }
        });
        // 查看支付协议
        tvPayAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", 99);
                intent.setClass(PayActivity.this, CommonAgreementActivity.class);
                startActivity(intent);
            }
        });
        // 选择支付渠道
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every entry, the SMS one included, is blocked while the agreement tag is false.
                if (!tvAgreement.getTag().equals(true)) {
                    Toast.makeText(PayActivity.this, "请先同意支付协议", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The SMS entry is logged to analytics and then its message is fetched; all other
                // entries go to dopay with their server id and target flag.
                if (listChannel.get(position).getChannel().contains("发送短信")) {
                    Map<String, String> params = new HashMap<>();
                    params.put("payment", "message_payment");
                    MobclickAgent.onEvent(PayActivity.this, "order_payment-choose_payment", params);
                    getSharePayInfo(orderId);
                } else {
                    dopay(orderId,
                            listChannel.get(position).getId(),
                            listChannel.get(position).getTarget());
                }

            }
        });
    }

    /**
     * 获取短信支付的短信内容
     *
     * @param orderNo
     */
    private void getSharePayInfo(String orderNo) {
        // Asks the cash service for the SMS payment content of this order. On code 200 with data,
        // SmsUtils opens an SMS to the returned mobile with the returned content; otherwise the
        // server message is shown in a confirm dialog.
        Call<JSONObject> call = RetrofitUtils.
                getCashRetrofitService().
                getSharePayInfo(orderNo);
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body, as Retrofit gives for a non-2xx status, is dropped without any
                // message, unlike onFailure below, which toasts.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            final PayShareEntity payShareEntity = JsonParser.parserPayShareEntity(response.body().getString("data"));
                            // Nothing is sent when the parsed entity or its SMS part is null.
                            if (payShareEntity != null && payShareEntity.getSmsPay() != null) {
                                SmsUtils.doSendSMSTo(PayActivity.this, payShareEntity.getSmsPay().getMobile(), payShareEntity.getSmsPay().getContent());
                            }
                        } else {
                            String strErr = response.body().getString("message");
                            final CustomConfirmDialog mDialog = new CustomConfirmDialog(PayActivity.this);
                            mDialog.show();
                            mDialog.setDialogInfo("", strErr, "", "知道了");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 发送支付短信
     *
     * @param orderNo
     */
    private void sendPaySms(String orderNo) {
        // Builds its own Retrofit instance with the shared client and JSON converter, then posts
        // {"orderNo": orderNo} to the SMS service.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject json = new JSONObject();
        try {
            json.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.SendPaySMS sendSms = retrofit.create(RetrofitUtils.SendPaySMS.class);
        Call<JSONObject> call = sendSms.toSend(json);
        call.clone();
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    String strErr = "";
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {


                            // A code 200 whose data is anything other than "success" shows no
                            // toast at all.
                            if (response.body().getString("data").equals("success")) {
                                Toast.makeText(getApplicationContext(), "发送支付链接成功，请查收", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            strErr = response.body().getString("message");
                            Toast.makeText(getApplicationContext(), strErr, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unlike getSharePayInfo, a null body here still tells the user to retry.
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 弹出提示弹框，返回操作
     */
    private void quitPay() {
        // The dialog is shown first and then filled in; its message quotes expireTime so the user
        // sees when the unpaid order will be cancelled.
        final CustomConfirmDialog dialog = new CustomConfirmDialog(PayActivity.this);
        dialog.show();
        dialog.setDialogInfo("您要退出支付吗？", "您的订单在" + expireTime + "之前未支付将被取消，请尽快完成支付", "取消", "确定");
        // 设置回调
        dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // 从我的订单详情进入：回到首页订单标签；从订单详情标签进入：finish当前页面；否则：返回首页
                if (ActivityTag != null && "MyOrderDetailActivity".equals(ActivityTag)) {
                    // This branch starts MainActivity without CLEAR_TOP, so this screen stays in
                    // the back stack beneath it.
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    intent.putExtra("tab", 3);
                    startActivity(intent);
                } else {
                    if (activityTag != null && activityTag.equals("TabOrderDetail")) {
                        finish();
                    } else {
                        intent.setClass(getApplicationContext(), MainActivity.class);
                        // CLEAR_TOP brings an existing MainActivity back to the top and closes the
                        // activities above it, this one included, and "tab" 3 selects the tab it
                        // opens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("tab", 3);
                        startActivity(intent);
                    }
                }
            }
        });
        dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
            @Override
            public void onClick(View view) {
                // The left button only closes the dialog and leaves the user on the payment
                // screen.
                dialog.dismiss();
            }
        });
    }

    /**
     * 准备好支付的时候，通知服务器端工作
     */
    private void dopay(String orderNo, final int payid, boolean isbhutan) {
        // Shows the loader, then posts {"id": payid} for orderNo to the pay endpoint; the reply's
        // data is handled according to payid.
        processRefreshOrder.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject json = new JSONObject();
        try {
            json.put("id", payid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.doPay order = retrofit.create(RetrofitUtils.doPay.class);
        Call<JSONObject> call = order.topay(orderNo, json);
        call.clone();
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    String strErr = "";
                    try {
                        // Code 200 with non-null data goes by payid: 1 passes the data string to
                        // doAliPay, 4 the data object to doWeiXinPay, 3 the string to doUPPay and
                        // 17 the string to doUMFPay; ids 1, 3 and 4 also log the chosen method to
                        // analytics.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            if (payid == 1) {
                                Map<String, String> params = new HashMap<>();
                                params.put("payment", "alipay_payment");
                                MobclickAgent.onEvent(PayActivity.this, "order_payment-choose_payment", params);
                                doAliPay(response.body().getString("data"));
                            } else if (payid == 4) {
                                Map<String, String> params = new HashMap<>();
                                params.put("payment", "wechat_payment");
                                MobclickAgent.onEvent(PayActivity.this, "order_payment-choose_payment", params);
                                doWeiXinPay(response.body().getJSONObject("data"));
                            } else if (payid == 3) {
                                Map<String, String> params = new HashMap<>();
                                params.put("payment", "unionpay_payment");
                                MobclickAgent.onEvent(PayActivity.this, "order_payment-choose_payment", params);
                                // Saved before the call, so that if doUPPay has to request
                                // READ_PHONE_STATE, doNext can send the same data again.
                                strUPPayInfo = response.body().getString("data");
                                doUPPay(response.body().getString("data"));
                            } else if (payid == 17) {
                                doUMFPay(response.body().getString("data"));
                            } else {
                                // 有二维码时直接弹出二维码
                                if (!response.body().getJSONObject("data").isNull("qrCodePayUrl")) {
                                    qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                    final PayQRDialog mRDialog = new PayQRDialog(msgApi, PayActivity.this, qrUrl);
                                    mRDialog.show();
                                    mRDialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            // Saving needs WRITE_EXTERNAL_STORAGE; without it,
                                            // request code 2 is used so onRequestPermissionsResult
                                            // calls saveQrImage once the permission is granted.
                                            if (ContextCompat.checkSelfPermission(PayActivity.this,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(PayActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        2);
                                            } else {
                                                saveQrImage();
                                            }
                                        }
                                    });

                                    // Returns early, which skips the shared dismiss at the end of
                                    // onResponse, so the loader is closed here instead.
                                    processRefreshOrder.dismiss();
                                    return;
                                } else if (!response.body().getJSONObject("data").isNull("externalUrl")) {
                                    //如果是外部链接则需要跳转
                                    processRefreshOrder.dismiss();
                                    Intent intent = new Intent();
                                    intent.setClass(PayActivity.this, H5PayActivity.class);
                                    intent.putExtra("url", response.body().getJSONObject("data").getString("externalUrl"));
                                    // The H5 page gets the link under "url"; CLEAR_TOP closes any
                                    // activities above an existing H5PayActivity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    return;
                                }
                            }
                        } else if (response.body().getInt("code") != 2024) {
                            strErr = response.body().getString("message");
                            AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
                            builder.setMessage(strErr);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Reached on every path that does not return early, including a null body and a
                // caught JSONException.
                processRefreshOrder.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network or conversion failure: the user gets a retry toast and the loader is
                // closed.
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processRefreshOrder.dismiss();
            }
        });

    }

    /**
     * Both callers check the storage permission first. Logs the save to analytics, loads qrUrl as
     * a bitmap with Glide and writes it to the gallery via ImageUtils, toasting success or failure
     * from its boolean result.
     */
    private void saveQrImage() {
        MobclickAgent.onEvent(this, "order_payment-preserve_QR_code");
        Glide.with(this).asBitmap().load(qrUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 保存图片
                if (ImageUtils.saveImageToGallery(getApplicationContext(), resource)) {
                    Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * 微信支付
     *
     * @param data
     */
    private void doWeiXinPay(JSONObject data) {
        try {
            // Copies the server's prepay fields into the shared req; packageValue is the fixed
            // "Sign=WXPay" that the WeChat SDK uses for app payments.
            req.appId = data.getString("appId");
            req.partnerId = data.getString("partnerId");
            req.prepayId = data.getString("prePayId");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = data.getString("nonceString");
            req.timeStamp = data.getString("timeStamp");
            req.sign = data.getString("paySign");
            msgApi.registerApp(data.getString("appId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sendReq comes after the try block, so a JSONException in one field is logged and the
        // request is still sent.
        msgApi.sendReq(req);
        processRefreshOrder.dismiss();
    }

    /**
     * UMF支付
     *
     * @param data
     */
    private void doUMFPay(String data) {
        //打开h5
        Intent intent = new Intent();
        // Passes the raw data string under "data", while dopay's externalUrl branch passes a link
        // under "url"; both start H5PayActivity with CLEAR_TOP.
        intent.setClass(PayActivity.this, H5PayActivity.class);
        intent.putExtra("data", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 支付宝
     *
     * @param data
     */
    private void doAliPay(final String data) {
        // 在子线程中调起支付宝，并将结果交给mHandler处理
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and
                // the result map is handed to mHandler because UI work must happen on the main
                // thread.
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取阿里支付的返回值
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            PayResult payResult;
            // Closes the loader for every message, whatever its code.
            processRefreshOrder.dismiss();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    // "9000" opens UnderwritingResultActivity with payresultflag 1, "8000" only
                    // toasts that the result is being confirmed, and any other status leaves the
                    // user on this screen with no message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功，准备进入画面
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), UnderwritingResultActivity.class);
                        intent.putExtra("payresultflag", 1);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(PayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 银联支付
     *
     * @param data
     */
    private void doUPPay(String data) {
        // Without READ_PHONE_STATE the plug-in is not started: the permission is requested with
        // code 1, and doNext retries with strUPPayInfo once it is granted.
        try {
            //check whether the permission is granted
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
            } else {
                // The UnionPay plug-in reports its result back through onActivityResult.
                UPPayAssistEx.startPay(this, null, null, data, mMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "pay_result" from the returned extras; a case-insensitive "success" opens
     * UnderwritingResultActivity with payresultflag 3, and any other value only closes the loader.
     */
    private void getUPPayResult(Intent data) {
        processRefreshOrder.dismiss();
        // 从Intent数据中获取支付结果
        String str = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(str)) {
            // 支付成功
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), UnderwritingResultActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("payresultflag", 3);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 comes from the QR save request in dopay and code 1 from the phone-state request
        // in doUPPay. An empty grantResults counts as denied in both.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrImage();
            } else {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 1) {
            doNext(requestCode, grantResults);
        }
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // On grant, retries the UnionPay launch with the data saved in dopay; on denial, tells
            // the user UnionPay cannot be used.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doUPPay(strUPPayInfo);
            } else {
                Toast.makeText(PayActivity.this, "未授予权限将无法进行银联支付", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is treated as a UnionPay result, whatever the requestCode;
        // a null intent is ignored.
        if (data == null) {
            return;
        }
        getUPPayResult(data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the default finish never runs, and applies the same exit rule
        // as the title back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activityTag != null && activityTag.equals("TabOrderDetail")) {
                finish();
            } else {
                quitPay();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics SDK can track this page's
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before setView created the timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

    }

    /**
     * Counts down the time left to pay, one tick per second, from the length set in setView.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into whole hours, minutes and seconds; e.g. 3,725,000 ms
            // is 3725 s, giving 1 hour, (3725 % 3600) / 60 = 125 / 60 = 2 minutes and 125 % 60 = 5
            // seconds, so str is "1时2分5秒". Hours are not capped at 24.
            long hours = millisUntilFinished / 1000 / 3600;
            long minutes = (millisUntilFinished / 1000 % 3600) / 60;
            long seconds = (millisUntilFinished / 1000 % 3600) % 60;
            String str = hours + "时" + minutes + "分" + seconds + "秒";
            SpannableString sp = new SpannableString(str);

            // Each span colors the digits between unit characters; for "1时2分5秒" the ranges are
            // [0,1), [2,3) and [4,5), leaving the units uncolored.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f00")), 0, str.indexOf("时"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f00")), str.indexOf("时") + 1, str.indexOf("分"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f00")), str.indexOf("分") + 1, str.indexOf("秒"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
