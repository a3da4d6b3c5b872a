/*
 * Runs the quote flow for a car. A quote request is posted over HTTP and the results come back
 * over a WebSocket. A renewal path loads a past order, fetches the company's settings and the
 * vehicle's licence data, then opens the vehicle form. Shared state lives in static fields here
 * and in Constants: quoteObj is the request body built up step by step, quoteFlag tags each
 * request so only matching pushes are handled, and autoModel holds the model list pushed before a
 * result. doWsDefaultQuotes needs an open socket; when none is open it opens one, and the socket's
 * onOpen calls it again.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.AutoModel;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.model.SupplementInfoOptions;
import com.ralnelor.a.chebaoyi.ui.AutoElementsActivity;
import com.ralnelor.a.chebaoyi.ui.OrderActivity;
import com.ralnelor.a.chebaoyi.ui.QuoteInfoActivity;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.AutoModelDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 直通车报价Utils
 */
public class QuoteUtils {
    /**
     * Vehicle model data from the latest quote.metaInfo push. doWsDefaultQuotes sets it to null at
     * each request, so a result only carries the model sent for that request. Status 2026 reuses
     * it to rebuild the model picker.
     */
    private static AutoModel autoModel;
    /**
     * One loading dialog shared by all flows. Each callback that ends a step checks it for null
     * and for isShowing before dismissing, since it may never have been shown or may already be
     * closed.
     */
    private static ProcessLoading quoteLoadingDialog;
    /**
     * Set in the socket's onOpen and cleared in onClose and onError. doWsDefaultQuotes reads it to
     * choose between opening a socket and sending the request at once.
     */
    public static boolean isSocketConnected;
    /**
     * Context of the latest caller. All dialogs and activity starts in the callbacks use it, so a
     * later call changes where later pushes are shown.
     */
    private static Context mContext;
    /**
     * Company id of the current quote, kept for the retries that dialogs trigger and passed to the
     * vehicle form. getReQuote uses its own local of the same name and leaves this field
     * unchanged.
     */
    private static String companyId;
    /**
     * Tag of the request in flight, a millisecond timestamp as text. It starts empty, so before
     * any request a push only matches if its own flag is empty too.
     */
    private static String quoteFlag = "";
    private static final String Tag = "直通车报价Utils--";
    /**
     * Default insurance package fetched by quotesDefaultInsPackage. doWsDefaultQuotes falls back
     * to it when neither insMap nor quoteObj has a package.
     */
    private static JSONObject mjson;

    /**
     * 默认险种套餐
     */
    public static JSONObject quotesDefaultInsPackage(Context context, String id) {
        // Stores the context and company for the later quote, then fetches the default package
        // asynchronously. The value returned is whatever mjson holds when the call is queued,
        // because the fetched package is only stored once the response arrives.
        mContext = context;
        companyId = id;
        RetrofitUtils.getCashRetrofitService().getDefaultInsPackage().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Only a body with code 200 and a non-null data object is used. Then the
                        // package is kept in mjson and a socket is opened, and its onOpen sends
                        // the quote, so this chain starts a quote by itself. Any other reply or a
                        // failed call shows nothing.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            mjson = response.body().getJSONObject("data");
                            doWsDefault();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
        return mjson;
    }


    /**
     * 及时报价
     */
    public static void doWsDefault() {
        URI uri;
        try {
            // ServerUrl.of maps the address before it is parsed. A syntax error ends the method
            // without opening a socket.
            uri = new URI(ServerUrl.of("wss://quote-service.example/sp/subscribe"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        // These headers go into the opening handshake request. The client uses Draft_17, the RFC
        // 6455 framing, and a connect timeout of 18000 ms.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", Constants.Agent);
        headers.put("contentType", "application/json");
        headers.put("transport", "websocket");
        headers.put("trackMessageLength", "true");
        headers.put("withCredentials", "true");
        headers.put("reconnectInterval", "6000");
        headers.put("enableXDR", "true");
        // No reference to the client is kept and each call opens a separate socket. Pushes from
        // all of them pass through the same quoteFlag filter.
        new WebSocketClient(uri, new Draft_17(), headers, 18000) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // The flag must be set before calling doWsDefaultQuotes; otherwise it would see no
                // socket and open another one instead of sending the request.
                isSocketConnected = true;
                doWsDefaultQuotes(mContext, companyId);
            }

            @Override
            public void onMessage(final String s) {
                // Socket callbacks run off the main thread, so the handling is posted to the main
                // looper, where dialogs can be shown and activities started.
                WeakHandler th = new WeakHandler(Looper.getMainLooper());
                th.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            L.LongE("直通车WsResult", s);
                            // getString throws when a push has no quoteFlag, so such a push falls
                            // to the catch at the end and nothing is shown.
                            JSONObject mJson = new JSONObject(s);
                            //非当前请求的报价结果不进行展示
                            if (!quoteFlag.equals(mJson.getString("quoteFlag")))
                                return;
                            // quote.result carries a status for the request, quote.metaInfo
                            // carries model data ahead of it, and quote.all.finish needs no
                            // handling. Any other channel is skipped.
                            String channel = mJson.getString("channel");
                            if ("quote.result".equals(channel)) {
                                // Every result ends the wait, whatever its status. messages is the
                                // fallback text for statuses whose push has no usable message.
                                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                                    quoteLoadingDialog.dismiss();
                                String messages = "您的车辆需要人工获取报价";
                                // Status is compared as text, so the numeric codes below are
                                // string cases. A push without a status throws and is dropped.
                                switch (mJson.getString("status")) {
                                    // success: the auto inside data replaces Constants.userAuto,
                                    // and the whole data becomes a QuoteResult. It carries the
                                    // model list from this request's metaInfo push, or null if
                                    // none came. CLEAR_TOP brings an existing QuoteInfoActivity in
                                    // the task back to the top by closing the activities above it.
                                    case "success":
                                        //成功返回报价信息
                                        Constants.userAuto = JsonParser.parserAuto(mJson.getJSONObject("data").getString("auto"));
                                        QuoteResult quoteResult = JsonParser.parserQuoteResult(mJson.getString("data"));
                                        quoteResult.setAutoModel(autoModel);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setClass(mContext, QuoteInfoActivity.class);
                                        intent.putExtra("isDirect", true);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("quoteResult", quoteResult);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                        break;
                                    // 2013: data.supplementInfo lists what the server still needs.
                                    // An entry with validationType captcha opens a captcha dialog,
                                    // and one keyed autoModel opens the model picker. One dialog
                                    // opens per matching entry, and any match skips the fallback
                                    // below. Both dialogs resend the quote once the user confirms.
                                    case "2013":
                                        JSONArray supplementInfo = mJson.getJSONObject("data").getJSONArray("supplementInfo");
                                        boolean needRequestRead = true;
                                        if (supplementInfo.length() > 0) {
                                            for (int i = 0; i < supplementInfo.length(); i++) {
                                                // Captcha is checked first, so an entry that is both
                                                // a captcha and keyed autoModel only opens the
                                                // captcha dialog.
                                                if (!supplementInfo.getJSONObject(i).isNull("validationType") &&
                                                        supplementInfo.getJSONObject(i).getString("validationType").equals("captcha")) {
                                                    final AutoInfoDialog infoDialog = new AutoInfoDialog(mContext, supplementInfo);
                                                    infoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            L.e("2013", Constants.quoteObj.toString());
                                                            // The resend reuses Constants.quoteObj as it stands
                                                            // and goes out before the dialog closes.
                                                            doWsDefaultQuotes(mContext, companyId);
                                                            infoDialog.dismiss();
                                                        }
                                                    });
                                                    infoDialog.show();
                                                    needRequestRead = false;
                                                } else if (!supplementInfo.getJSONObject(i).isNull("key") &&
                                                        supplementInfo.getJSONObject(i).getString("key").equals("autoModel")) {
                                                    //车型匹配列表
                                                    List<OptionsBean> byVinNoList = new ArrayList<>();
                                                    List<OptionsBean> byCodeList = new ArrayList<>();
                                                    // Each list is filled only when options carries it,
                                                    // and its first choice is preselected. A list that
                                                    // stays empty reaches the dialog as an empty
                                                    // ArrayList. An autoModel entry without an options
                                                    // object throws here, which ends the handling of
                                                    // this push.
                                                    if (!supplementInfo.getJSONObject(i).getJSONObject("options").isNull("byVinNo")) {
                                                        byVinNoList = JsonParser.parserOptions(supplementInfo.getJSONObject(i).getJSONObject("options").getString("byVinNo"));
                                                        if (byVinNoList != null && byVinNoList.size() > 0) {
                                                            byVinNoList.get(0).setSelected(true);
                                                        }
                                                    }
                                                    if (!supplementInfo.getJSONObject(i).getJSONObject("options").isNull("byCode")) {
                                                        byCodeList = JsonParser.parserOptions(supplementInfo.getJSONObject(i).getJSONObject("options").getString("byCode"));
                                                        if (byCodeList != null && byCodeList.size() > 0) {
                                                            byCodeList.get(0).setSelected(true);
                                                        }
                                                    }
                                                    // The VIN matches are passed first and the code
                                                    // matches second. The push's message, if present, is
                                                    // set on the dialog.
                                                    final AutoModelDialog dialog = new AutoModelDialog(mContext, byVinNoList, byCodeList);
                                                    dialog.show();
                                                    if (!mJson.isNull("message")) {
                                                        dialog.setMessage(mJson.getString("message"));
                                                    }
                                                    dialog.setOnDialogClick(new AutoModelDialog.OnDialogClick() {
                                                        @Override
                                                        public void onClick(View view, int pos, OptionsBean optionsBean) {
                                                            dialog.dismiss();
                                                            // The chosen value is written at the supplementInfo
                                                            // path of quoteObj before resending, so the next
                                                            // request carries the user's model.
                                                            JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", optionsBean.getValue(), Constants.quoteObj);
                                                            doWsDefaultQuotes(mContext, companyId);
                                                        }
                                                    });
                                                    needRequestRead = false;
                                                }
                                            }
                                        }
                                        // Reached when no entry is a captcha or model request,
                                        // including when the array is empty. The dialog offers to
                                        // correct the vehicle data.
                                        if (needRequestRead) {
                                            final CustomConfirmDialog dialog = new CustomConfirmDialog(mContext);
                                            dialog.show();
                                            dialog.setDialogInfo("提示", "车辆信息填写有误", "取消", "确定");
                                            dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            // mAry refers to this push's supplementInfo array, so
                                            // entries removed during the merge are gone from that
                                            // array as well.
                                            final JSONArray mAry = supplementInfo;
                                            dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Merges the server's entries into
                                                    // Constants.quoteAry, the field list the vehicle
                                                    // form uses. Matching entries lend non-empty hints
                                                    // and options and are removed; leftovers are
                                                    // appended. Example: quoteAry has paths a and b and
                                                    // mAry has b and c. b takes the incoming hints, the
                                                    // incoming b is removed, and c is appended, giving
                                                    // a, b, c. An entry lacking fieldPath throws, and
                                                    // the form does not open.
                                                    try {
                                                        for (int i = 0; i < Constants.quoteAry.length(); i++) {
                                                            if (mAry.length() > 0) {
                                                                for (int j = 0; j < mAry.length(); j++) {
                                                                    if (Constants.quoteAry.getJSONObject(i).getString("fieldPath").equals(mAry.getJSONObject(j).getString("fieldPath"))) {
                                                                        if (!mAry.getJSONObject(j).isNull("hints") && mAry.getJSONObject(j).getJSONArray("hints").length() > 0) {
                                                                            Constants.quoteAry.getJSONObject(i).put("hints", mAry.getJSONObject(j).getJSONArray("hints"));
                                                                        }
                                                                        if (!mAry.getJSONObject(j).isNull("options") && mAry.getJSONObject(j).getJSONArray("options").length() > 0) {
                                                                            Constants.quoteAry.getJSONObject(i).put("options", mAry.getJSONObject(j).getJSONArray("options"));
                                                                        }
                                                                        // JSONArray.remove exists only from API 19. On older
                                                                        // versions the merged entries stay in mAry and are
                                                                        // appended as well.
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                                            mAry.remove(j);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        if (mAry.length() > 0) {
                                                            for (int n = 0; n < mAry.length(); n++) {
                                                                Constants.quoteAry.put(mAry.get(n));
                                                            }
                                                        }
                                                        // The vehicle form opens after the merge, so it sees
                                                        // the updated list.
                                                        Intent intent = new Intent(mContext, AutoElementsActivity.class);
                                                        intent.putExtra("companyId", companyId);
                                                        mContext.startActivity(intent);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                        break;
                                    // 2008 runs the same steps as 2013 on its own supplementInfo.
                                    // The only difference is that its model picker is not given
                                    // the push's message.
                                    case "2008":
                                        //输入机动车验证码
                                        JSONArray supplementInfo2008 = mJson.getJSONObject("data").getJSONArray("supplementInfo");
                                        boolean needRequestRead2008 = true;
                                        if (supplementInfo2008.length() > 0) {
                                            for (int i = 0; i < supplementInfo2008.length(); i++) {
                                                if (!supplementInfo2008.getJSONObject(i).isNull("validationType") &&
                                                        supplementInfo2008.getJSONObject(i).getString("validationType").equals("captcha")) {
                                                    final AutoInfoDialog infoDialog = new AutoInfoDialog(mContext, supplementInfo2008);
                                                    infoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            L.e("2008", Constants.quoteObj.toString());
                                                            doWsDefaultQuotes(mContext, companyId);
                                                            infoDialog.dismiss();
                                                        }
                                                    });
                                                    infoDialog.show();
                                                    needRequestRead2008 = false;
                                                } else if (!supplementInfo2008.getJSONObject(i).isNull("key") &&
                                                        supplementInfo2008.getJSONObject(i).getString("key").equals("autoModel")) {
                                                    //车型匹配列表
                                                    List<OptionsBean> byVinNoList = new ArrayList<>();
                                                    List<OptionsBean> byCodeList = new ArrayList<>();
                                                    if (!supplementInfo2008.getJSONObject(i).getJSONObject("options").isNull("byVinNo")) {
                                                        byVinNoList = JsonParser.parserOptions(supplementInfo2008.getJSONObject(i).getJSONObject("options").getString("byVinNo"));
                                                        if (byVinNoList != null && byVinNoList.size() > 0) {
                                                            byVinNoList.get(0).setSelected(true);
                                                        }
                                                    }
                                                    if (!supplementInfo2008.getJSONObject(i).getJSONObject("options").isNull("byCode")) {
                                                        byCodeList = JsonParser.parserOptions(supplementInfo2008.getJSONObject(i).getJSONObject("options").getString("byCode"));
                                                        if (byCodeList != null && byCodeList.size() > 0) {
                                                            byCodeList.get(0).setSelected(true);
                                                        }
                                                    }
                                                    final AutoModelDialog dialog = new AutoModelDialog(mContext, byVinNoList, byCodeList);
                                                    dialog.show();
                                                    dialog.setOnDialogClick(new AutoModelDialog.OnDialogClick() {
                                                        @Override
                                                        public void onClick(View view, int pos, OptionsBean optionsBean) {
                                                            dialog.dismiss();
                                                            JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", optionsBean.getValue(), Constants.quoteObj);
                                                            doWsDefaultQuotes(mContext, companyId);
                                                        }
                                                    });
                                                    needRequestRead2008 = false;
                                                }
                                            }
                                        }
                                        if (needRequestRead2008) {
                                            final CustomConfirmDialog dialog = new CustomConfirmDialog(mContext);
                                            dialog.show();
                                            dialog.setDialogInfo("提示", "车辆信息填写有误", "取消", "确定");
                                            dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            // The same merge as for 2013, applied to this push's
                                            // array.
                                            final JSONArray mAry = supplementInfo2008;
                                            dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        for (int i = 0; i < Constants.quoteAry.length(); i++) {
                                                            if (mAry.length() > 0) {
                                                                for (int j = 0; j < mAry.length(); j++) {
                                                                    if (Constants.quoteAry.getJSONObject(i).getString("fieldPath").equals(mAry.getJSONObject(j).getString("fieldPath"))) {
                                                                        if (!mAry.getJSONObject(j).isNull("hints") && mAry.getJSONObject(j).getJSONArray("hints").length() > 0) {
                                                                            Constants.quoteAry.getJSONObject(i).put("hints", mAry.getJSONObject(j).getJSONArray("hints"));
                                                                        }
                                                                        if (!mAry.getJSONObject(j).isNull("options") && mAry.getJSONObject(j).getJSONArray("options").length() > 0) {
                                                                            Constants.quoteAry.getJSONObject(i).put("options", mAry.getJSONObject(j).getJSONArray("options"));
                                                                        }
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                                            mAry.remove(j);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        if (mAry.length() > 0) {
                                                            for (int n = 0; n < mAry.length(); n++) {
                                                                Constants.quoteAry.put(mAry.get(n));
                                                            }
                                                        }
                                                        Intent intent = new Intent(mContext, AutoElementsActivity.class);
                                                        intent.putExtra("companyId", companyId);
                                                        mContext.startActivity(intent);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                        break;
                                    // 2009: a fixed notice is shown in place of any server
                                    // message. The right button opens OrderActivity and closes the
                                    // dialog; the left button only closes it.
                                    case "2009":
                                        final CustomConfirmDialog dialog2009 = new CustomConfirmDialog(mContext);
                                        dialog2009.show();
                                        dialog2009.setDialogInfo("提示", "您的车险还未到期，暂时不能购买。您可通过预约服务获得车险到期提醒、优惠信息。也可咨询示例保险官方客服 400-000-0000", "取消", "去预约");
                                        dialog2009.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog2009.dismiss();
                                            }
                                        });
                                        dialog2009.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, OrderActivity.class);
                                                mContext.startActivity(intent);
                                                dialog2009.dismiss();
                                            }
                                        });
                                        break;
                                    // 2017: the text and button labels depend on whether the push
                                    // has a non-empty message. Both listeners re-check that
                                    // condition. The left button closes the dialog only in the
                                    // no-message case, and the right button opens the vehicle form
                                    // only when a message is present.
                                    case "2017":
                                        final CustomConfirmDialog updateDialog = new CustomConfirmDialog(mContext);
                                        updateDialog.show();
                                        if (!mJson.isNull("message") && !TextUtils.isEmpty(mJson.getString("message"))) {
                                            updateDialog.setDialogInfo(null, mJson.getString("message"), "联系客服", "修改");
                                        } else {
                                            updateDialog.setDialogInfo(null, messages, "知道了", "联系客服");
                                        }
                                        updateDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    if (mJson.isNull("message") || TextUtils.isEmpty(mJson.getString("message")))
                                                        updateDialog.dismiss();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                        updateDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    if (!mJson.isNull("message") && !TextUtils.isEmpty(mJson.getString("message"))) {
                                                        Intent intent = new Intent(mContext, AutoElementsActivity.class);
                                                        intent.putExtra("companyId", companyId);
                                                        mContext.startActivity(intent);
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        break;
                                    // 2022: shows the server's message, with a left button that
                                    // closes the dialog.
                                    case "2022":
                                        final CustomConfirmDialog engineeringDialog = new CustomConfirmDialog(mContext);
                                        engineeringDialog.show();
                                        engineeringDialog.setDialogInfo(null, mJson.getString("message"), "知道了", "联系客服");
                                        engineeringDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View view) {
                                                engineeringDialog.dismiss();
                                            }
                                        });
                                        engineeringDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                                        break;
                                    // 2019: the right button opens the vehicle form with
                                    // doScrolling set to 1; the left button closes the dialog.
                                    case "2019":
                                        final CustomConfirmDialog acciDialog = new CustomConfirmDialog(mContext);
                                        acciDialog.show();
                                        acciDialog.setDialogInfo(null, "请调整险种", "取消", "确定");
                                        acciDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View view) {
                                                acciDialog.dismiss();
                                            }
                                        });
                                        acciDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(mContext, AutoElementsActivity.class);
                                                intent.putExtra("companyId", companyId);
                                                intent.putExtra("doScrolling", 1);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                        break;
                                    case "2023":
                                        //清空已选 autoModel
                                        JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", "", Constants.quoteObj);
                                        // The cleared value is stored in quoteObj before the
                                        // dialog appears, so the next request goes out without a
                                        // model choice. The text is the push's message when
                                        // non-empty, else the fallback.
                                        final CustomConfirmDialog model2026Dialog = new CustomConfirmDialog(mContext);
                                        model2026Dialog.show();
                                        model2026Dialog.setDialogInfo(null, (!mJson.isNull("message") && !TextUtils.isEmpty(mJson.getString("message"))) ? mJson.getString("message") : messages, "知道了", "联系客服");
                                        model2026Dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                                        break;
                                    case "2026":
                                        //显示车型列表
                                        if (autoModel != null) {
                                            // The earlier selection from the metaInfo push is
                                            // marked in the list it came from. byVinNoSelect
                                            // becomes true only when a VIN entry's value matches,
                                            // and then the VIN list goes first; otherwise the code
                                            // list goes first. Example: a selection from byVinNo
                                            // equal to the second VIN entry marks that entry and
                                            // puts the VIN list first. A byVinNo selection that
                                            // matches nothing leaves the code list first.
                                            boolean byVinNoSelect = false;
                                            if (autoModel.getSelected() != null) {
                                                if (autoModel.getSelected().getOptionsSource().equals("byVinNo")) {
                                                    for (OptionsBean it : autoModel.getOptions().getByVinNo()) {
                                                        if (it.getValue().equals(autoModel.getSelected().getValue())) {
                                                            it.setSelected(true);
                                                            byVinNoSelect = true;
                                                        }
                                                    }
                                                } else if (autoModel.getSelected().getOptionsSource().equals("byCode")) {
                                                    for (OptionsBean it : autoModel.getOptions().getByCode()) {
                                                        if (it.getValue().equals(autoModel.getSelected().getValue())) {
                                                            it.setSelected(true);
                                                        }
                                                    }
                                                }
                                            }
                                            // Without options nothing is shown for this status.
                                            // Nothing is shown either when no metaInfo came for
                                            // this request, since autoModel is then null.
                                            if (autoModel.getOptions() != null) {
                                                AutoModelDialog autoModelDialog = new AutoModelDialog(mContext, byVinNoSelect ? autoModel.getOptions().getByVinNo() : autoModel.getOptions().getByCode(), byVinNoSelect ? autoModel.getOptions().getByCode() : autoModel.getOptions().getByVinNo());
                                                autoModelDialog.show();
                                                if (!mJson.isNull("message"))
                                                    autoModelDialog.setMessage(mJson.getString("message"));
                                                // As with the other pickers, the choice is stored in
                                                // quoteObj and the quote is resent.
                                                autoModelDialog.setOnDialogClick(new AutoModelDialog.OnDialogClick() {
                                                    @Override
                                                    public void onClick(View view, int position, OptionsBean optionsBean) {
                                                        autoModelDialog.dismiss();
                                                        JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", optionsBean.getValue(), Constants.quoteObj);
                                                        doWsDefaultQuotes(mContext, companyId);
                                                    }
                                                });
                                            }
                                        }
                                        break;
                                    // Any other status shows the push's message when non-empty,
                                    // else the fallback text.
                                    default:
                                        final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(mContext);
                                        confirmDialog.show();
                                        confirmDialog.setDialogInfo(null, (!mJson.isNull("message") && !TextUtils.isEmpty(mJson.getString("message"))) ? mJson.getString("message") : messages, "知道了", "联系客服");
                                        confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                                        break;
                                }
                            } else if ("quote.metaInfo".equals(channel)) {
                                // A model list in the push replaces autoModel. A preselected value
                                // is also written into quoteObj, so a resend keeps it unless the
                                // user picks another. A push without a data object throws and is
                                // dropped.
                                if (!mJson.getJSONObject("data").isNull("autoModel")) {
                                    autoModel = JsonParser.parserAutoModel(mJson.getJSONObject("data").getString("autoModel"));
                                    if (autoModel != null && autoModel.getSelected() != null) {
                                        JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", autoModel.getSelected().getValue(), Constants.quoteObj);
                                    }
                                }
                            } else if ("quote.all.finish".equals(channel)) {
                                //全部报价完成，无需处理
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                // Closing for any reason clears the flag, so the next doWsDefaultQuotes opens a
                // new socket. It also ends any wait; no reconnect is attempted here.
                isSocketConnected = false;
                L.e("WS-onClose", "i=" + i + ",s" + s + ",b=" + b);
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                    quoteLoadingDialog.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                // The timeout dialog appears only when a loading dialog was showing and the
                // exception's text names SocketTimeoutException. Other errors just end the wait.
                isSocketConnected = false;
                L.e("WS-onError", "e=" + e.toString());
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing()) {
                    quoteLoadingDialog.dismiss();
                    if (e.toString().contains("SocketTimeoutException")) {
                        final CustomConfirmDialog dialog = new CustomConfirmDialog(mContext);
                        dialog.show();
                        dialog.setDialogInfo(null, "连接超时，请稍后再试。", "知道了", "联系客服");
                        dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                }
            }

            @Override
            public void closeConnection(int code, String message) {
                // Only adds logging after the library's own close handling; onWebsocketClosing
                // below does the same.
                super.closeConnection(code, message);
                L.e("WS-closeConnection", "message=" + message + "code==" + code);
            }

            @Override
            public void onWebsocketClosing(WebSocket conn, int code, String reason, boolean remote) {
                super.onWebsocketClosing(conn, code, reason, remote);
                L.e("WS-onWebsocketClosing", "reason=" + reason + "code==" + code);

            }
        }.connect();
    }

    /**
     * Builds the full request in Constants.quoteObj and posts it; the result comes back over the
     * socket, tagged with the quoteFlag set here. This method is also called from onOpen and from
     * dialogs that supply missing data. Each call starts by forgetting the model list of the
     * previous request.
     */
    public static void doWsDefaultQuotes(Context context, String id) {
        autoModel = null;
        mContext = context;
        companyId = id;
        // With no socket, the request is not sent yet: a loading dialog is shown and a socket
        // opened, and onOpen calls back in with the flag set. With a socket, a loading dialog that
        // is already showing, as on that second call, is reused rather than stacked.
        if (!isSocketConnected) {
            quoteLoadingDialog = new ProcessLoading(mContext, "报价中...");
            quoteLoadingDialog.show();
            doWsDefault();
            return;
        } else if (quoteLoadingDialog == null || !quoteLoadingDialog.isShowing()) {
            quoteLoadingDialog = new ProcessLoading(mContext, "报价中...");
            quoteLoadingDialog.show();
        }

        // A separate Retrofit instance for the quote service is built on each call, using the
        // shared client and the JSON converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.quote-service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        try {
            // The auto object comes from quoteObj when it has one; otherwise it is
            // Constants.userAuto converted to JSON through Gson.
            JSONObject mJson = null;
            if (Constants.quoteObj != null && !Constants.quoteObj.isNull("auto")) {
                mJson = Constants.quoteObj.getJSONObject("auto");
            } else {
                mJson = new JSONObject(new Gson().toJson(Constants.userAuto));
            }
            JSONObject ins = null;
            // When insMap has entries, it is rebuilt from the choices in Constants.mInsData. The
            // compulsory entry maps its id to its own selection, and in every other selected group
            // each insurance maps to its default selection. Unselected groups add nothing.
            // Example: compulsory, a selected group with items p and q, and an unselected group
            // with r yield keys compulsory, p and q only.
            if (Constants.insMap != null && !Constants.insMap.isEmpty()) {
                Constants.insMap.clear();
                if (!Constants.mInsData.isEmpty()) {
                    for (int i = 0; i < Constants.mInsData.size(); i++) {
                        if (Constants.mInsData.get(i).getId().equals("compulsory")) {
                            Constants.insMap.put(Constants.mInsData.get(i).getId(), Constants.mInsData.get(i).isSelected());
                        } else {
                            for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                                if (Constants.mInsData.get(i).isSelected()) {
                                    Constants.insMap.put(Constants.mInsData.get(i).getInsuranceList().get(j).getId(), Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect());
                                }
                            }
                        }
                    }
                }
                // MapToJson turns the rebuilt map into the package object sent with the request.
                ins = new JSONObject(JsonParser.MapToJson(Constants.insMap));
            } else {
                // With insMap null or empty, the package already in quoteObj is kept, else the
                // default one from quotesDefaultInsPackage. quoteObj has to be non-null at this
                // point.
                ins = (!Constants.quoteObj.isNull("insurancePackage")) ? Constants.quoteObj.getJSONObject("insurancePackage") : mjson;
            }
            //如果车牌发生变化，就清空此前Json
            if (!Constants.quoteObj.isNull("auto") && !mJson.getString("licensePlateNo").equals(Constants.quoteObj.getJSONObject("auto").getString("licensePlateNo")))
                Constants.quoteObj = new JSONObject();
            // pref is assembled as JSON text. companyId is inserted bare into the array, so it has
            // to be valid JSON as it stands, such as a number. serverPush and flowType are both
            // sent as 1.
            JSONObject pref = new JSONObject("{" +
                    "\"companyIds\":[" + companyId + "]," +
                    "\"serverPush\":" + 1 + "," +
                    "\"flowType\":" + 1 + "," +
                    "\"insuranceAreaId\":" + ((Constants.insuranceOpenArea != null) ? Constants.insuranceOpenArea.getId() : "") +
                    "}");
            Constants.quoteObj.put("insurancePackage", ins);
            Constants.quoteObj.put("auto", Constants.quoteObj.isNull("auto") || !mJson.getString("licensePlateNo").equals(Constants.quoteObj.getJSONObject("auto").getString("licensePlateNo")) ? mJson : Constants.quoteObj.getJSONObject("auto"));
            Constants.quoteObj.put("pref", pref);
            // Each request gets a new flag, so pushes still arriving for an earlier request carry
            // an older flag and are ignored. Example: after a request tagged 1000, one tagged 2000
            // is sent; late pushes tagged 1000 are then dropped.
            quoteFlag = String.valueOf(System.currentTimeMillis());
            Constants.quoteObj.put("quoteFlag", quoteFlag);
            // The chosen area and the auto object are cached as JSON text in the userCheChe
            // preferences store.
            SPUtils.getInstance("userCheChe").put("insuranceArea", new Gson().toJson(Constants.insuranceOpenArea));
            SPUtils.getInstance("userCheChe").put("cacheAuto", Constants.quoteObj.getString("auto"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line runs outside the try, so it and the post below happen even if building the
        // request stopped partway.
        Constants.clearAutoLicense(Constants.quoteObj);
        L.e("QuoteUtils--doWsDefaultQuotes", Constants.quoteObj.toString());
        // clone gives a fresh call for the same request, and that copy is the one queued.
        Call<JSONObject> callback = retrofit.create(RetrofitUtils.DefaultQuotes.class).getQuote(Constants.quoteObj);
        callback = callback.clone();
        callback.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                try {
                    // The HTTP reply only acknowledges the request. A code other than 200 shows
                    // its message with a single close button. Any reply or failure ends the wait,
                    // while results still arrive over the socket.
                    if (response.body() != null && response.body().getInt("code") != 200) {
                        final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(mContext);
                        confirmDialog.show();
                        confirmDialog.setDialogInfo(null, response.body().getString("message"), null, "知道了");
                        confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                    quoteLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                    quoteLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 【续保】数据处理
     */
    public static void getReQuote(final Context context, String id) {
        // Renewal, step one: starts a fresh request and loads the past order by id. Steps two and
        // three, getInsureCompanyInfo and getAutosLicense, each start from the previous response.
        mContext = context;
        quoteLoadingDialog = new ProcessLoading(mContext, "获取中...");
        quoteLoadingDialog.show();
        // Renewal always starts from an empty request, dropping any data left from an earlier
        // quote.
        Constants.quoteObj = new JSONObject();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.quote-service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = retrofit.create(RetrofitUtils.getOrderDetail.class).getDetail(id);
        call = call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The wait ends as soon as a body arrives, before parsing. A non-200 code or null
                // data then ends the flow without a message.
                if (response.body() != null) {
                    try {
                        if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                            quoteLoadingDialog.dismiss();
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            JSONObject jsonObject = response.body().getJSONObject("data");
                            if (jsonObject != null) {
                                //设置城市
                                OpenArea open = new OpenArea();
                                // The area built from these fields is later replaced by the parsed
                                // area, so the parsed one is what stays in
                                // Constants.insuranceOpenArea.
                                open.setName(jsonObject.getJSONObject("purchaseOrder").getJSONObject("area").getString("name"));
                                open.setId(jsonObject.getJSONObject("purchaseOrder").getJSONObject("area").getInt("id"));
                                open.setShortCode(jsonObject.getJSONObject("purchaseOrder").getJSONObject("area").getString("shortCode"));
                                Constants.insuranceOpenArea = open;
                                Constants.userAuto = JsonParser.parserAuto(jsonObject.getJSONObject("purchaseOrder").getString("auto"));
                                //设置续保Json
                                Constants.quoteObj.put("auto", jsonObject.getJSONObject("purchaseOrder").getJSONObject("auto"));
                                Constants.quoteObj.put("insurancePackage", jsonObject.getJSONObject("quoteRecord").getJSONObject("insurancePackage"));//当为续保时拿取前一次报价json
                                Constants.quoteObj.put("reInsure", true);//续保标记
                                //保险公司id
                                final String companyId = jsonObject.getJSONObject("quoteRecord").getJSONObject("insuranceCompany").getString("id");
                                // The area id is read as text and inserted bare into pref, as in
                                // doWsDefaultQuotes. quoteFlag is renewed so this request gets its
                                // own tag.
                                String areaId = jsonObject.getJSONObject("purchaseOrder").getJSONObject("area").getString("id");
                                quoteFlag = String.valueOf(System.currentTimeMillis());
                                JSONObject pref = new JSONObject("{" +
                                        "\"companyIds\":[" + companyId + "]," +
                                        "\"serverPush\":" + 1 + "," +
                                        "\"flowType\":" + 1 + "," +
                                        "\"insuranceAreaId\":" + areaId +
                                        "}");
                                Constants.quoteObj.put("pref", pref);
                                Constants.quoteObj.put("quoteFlag", quoteFlag);

                                //车主手机号
                                if (!jsonObject.getJSONObject("purchaseOrder").isNull("autoOwner") && !jsonObject.getJSONObject("purchaseOrder").getJSONObject("autoOwner").isNull("mobile") &&
                                        !TextUtils.isEmpty(jsonObject.getJSONObject("purchaseOrder").getJSONObject("autoOwner").getString("mobile")))
                                    JsonParser.setJsonObj("autoOwner.mobile", jsonObject.getJSONObject("purchaseOrder").getJSONObject("autoOwner").getString("mobile"), Constants.quoteObj);
                                // Insured and policy holder are copied as whole objects only when
                                // the order has them. The owner mobile above is set only when it
                                // is present and non-empty.
                                if (!jsonObject.getJSONObject("purchaseOrder").isNull("insured"))
                                    Constants.quoteObj.put("insured", jsonObject.getJSONObject("purchaseOrder").getJSONObject("insured"));
                                if (!jsonObject.getJSONObject("purchaseOrder").isNull("policyHolder"))//投保人信息
                                    Constants.quoteObj.put("policyHolder", jsonObject.getJSONObject("purchaseOrder").getJSONObject("policyHolder"));

                                //设置已选城市
                                Constants.insuranceOpenArea = JsonParser.parserOpenArea(jsonObject.getJSONObject("purchaseOrder").getString("area"));
                                SPUtils.getInstance("userCheChe").put("insuranceArea", new Gson().toJson(Constants.insuranceOpenArea));
                                SPUtils.getInstance("userCheChe").put("cacheAuto", Constants.quoteObj.getString("auto"));
                                //设置报价险种
                                Constants.insMap = new HashMap<>();
                                // insMap becomes a flat copy of the previous package: each
                                // top-level key with its value, whatever its type. Because it is
                                // now non-empty, the next doWsDefaultQuotes rebuilds it from
                                // mInsData rather than sending it as is.
                                JSONObject iterator = new JSONObject(jsonObject.getJSONObject("quoteRecord").getString("insurancePackage"));//当为续保时拿取前一次报价json
                                Iterator<String> keys = iterator.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    Object values = iterator.get(key);
                                    Constants.insMap.put(key, values);
                                }
                                // Passes the company id from the order, not the static companyId
                                // field.
                                getInsureCompanyInfo(areaId, companyId);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                    quoteLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 【续保】获取保险公司详情
     */
    private static void getInsureCompanyInfo(String areaId, final String companyId) {
        // Only a 200 reply with data and company attributes leads on to the licence lookup. Other
        // replies and failures end the renewal flow without a message.
        Call<JSONObject> callback = RetrofitUtils.getRetrofitService().getCompanyInfo(companyId, areaId);
        callback.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (!response.body().isNull("data") && response.body().getInt("code") == 200) {
                            InsuranceCompany insuranceCompany = JsonParser.parserCompany(response.body().getString("data"));
                            if (insuranceCompany != null) {
                                if (insuranceCompany.getAttrs() != null) {
                                    // Plate and owner are read back from quoteObj, and
                                    // String.valueOf turns a null result into the text "null". The
                                    // company's personBeforeQuote and showMobile settings are
                                    // handed on unchanged.
                                    getAutosLicense(String.valueOf(JsonParser.getJsonObj("auto.licensePlateNo", Constants.quoteObj)), String.valueOf(JsonParser.getJsonObj("auto.owner", Constants.quoteObj)), companyId, insuranceCompany.getAttrs().getPersonBeforeQuote(), insuranceCompany.getAttrs().getShowMobile());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * 【续保】一键查车
     */
    private static void getAutosLicense(final String licensePlateNo, final String owner, final String companyId, final boolean personBeforeQuote, final boolean showMobile) {

        // A new loading dialog replaces the one in the field, which the earlier steps already
        // dismissed.
        quoteLoadingDialog = new ProcessLoading(mContext, "获取中...");
        quoteLoadingDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.quote-service.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // The area id is sent only when an area is set with a non-zero id; otherwise null is
        // passed.
        Call<JSONObject> call = retrofit.create(RetrofitUtils.AutosLicense.class).getAutosLicense(licensePlateNo, owner, (Constants.insuranceOpenArea != null && Constants.insuranceOpenArea.getId() != 0) ? String.valueOf(Constants.insuranceOpenArea.getId()) : null, false);
        call = call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Any reply ends the wait. The form only opens for a 200 reply whose data has
                // vehicleLicenseInfo.
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                    quoteLoadingDialog.dismiss();
                if (response.body() != null) {
                    L.e("一键续保查车", response.body().toString());
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data") && !response.body().getJSONObject("data").isNull("vehicleLicenseInfo")) {
                            JSONArray vehicleLicenseInfo = response.body().getJSONObject("data").getJSONArray("vehicleLicenseInfo");
                            // The licence fields become Constants.quoteAry, the list that the
                            // vehicle form and the 2013 and 2008 merges work from.
                            Constants.quoteAry = new JSONArray();
                            Constants.quoteAry = vehicleLicenseInfo;
                            for (int i = 0; i < vehicleLicenseInfo.length(); i++) {
                                // Each entry's originalValue is written into quoteObj at its
                                // fieldPath, as null when absent. The exception is an ownerMobile
                                // entry when quoteObj already has an owner mobile from the order;
                                // that stored number is kept. Example: the order gave one number
                                // and the licence data another for ownerMobile, so the order's
                                // number stays.
                                if (vehicleLicenseInfo.getJSONObject(i).isNull("key") || !vehicleLicenseInfo.getJSONObject(i).getString("key").equals("ownerMobile") || JsonParser.getJsonObj("autoOwner.mobile", Constants.quoteObj) == null) {
                                    String key = vehicleLicenseInfo.getJSONObject(i).getString("fieldPath");
                                    String originalValue = vehicleLicenseInfo.getJSONObject(i).isNull("originalValue") ? null : vehicleLicenseInfo.getJSONObject(i).getString("originalValue");
                                    JsonParser.setJsonObj(key, originalValue, Constants.quoteObj);
                                } else {
                                    JsonParser.setJsonObj("autoOwner.mobile", JsonParser.getJsonObj("autoOwner.mobile", Constants.quoteObj), Constants.quoteObj);
                                }
                                if (!vehicleLicenseInfo.getJSONObject(i).isNull("options")) {
                                    List<SupplementInfoOptions> options = JsonParser.json2Options(vehicleLicenseInfo.getJSONObject(i).getString("options"));
                                    for (SupplementInfoOptions it : options) {
                                        // A missing originalValue is read as null and matches no
                                        // option. Any option whose value equals it sets
                                        // auto.shortText.
                                        if (it.getValue().equals(vehicleLicenseInfo.getJSONObject(i).optString("originalValue", null))) {
                                            JsonParser.setJsonObj("auto.shortText", it.getShortText(), Constants.quoteObj);
                                        }
                                    }
                                }
                            }
                            // userAuto is rebuilt from the merged auto object, then owner and
                            // plate are set back to the values used for the lookup.
                            if (!Constants.quoteObj.isNull("auto")) {
                                Constants.userAuto = new Gson().fromJson(Constants.quoteObj.getString("auto"), Auto.class);
                                Constants.userAuto.setOwner(owner);
                                Constants.userAuto.setLicensePlateNo(licensePlateNo);
                            }

                            // The bundle is empty, so everything reaches the form as plain extras.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            // Personnel info goes on as JSON text and the basic-info company id as
                            // an int, each only when present.
                            if (!response.body().getJSONObject("data").isNull("insuranceBasicInfo")) {
                                if (!response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("personnelInfo")) {
                                    intent.putExtra("personnelInfoJson", String.valueOf(response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("personnelInfo")));

                                }
                                if (!response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("insuranceCompany")) {
                                    intent.putExtra("insuranceCompanyId", response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("insuranceCompany").getInt("id"));
                                }
                            }
                            intent.putExtra("companyId", companyId);
                            intent.putExtra("showMobile", showMobile);
                            // With personBeforeQuote, the company id is kept in
                            // Constants.BeforeQuoteCompanyId and in the intent. Otherwise the
                            // constant is cleared, so an id from an earlier renewal does not carry
                            // over.
                            if (personBeforeQuote) {
                                Constants.BeforeQuoteCompanyId = companyId;
                                intent.putExtra("beforeQuoteCompanyId", companyId);//传递登陆后直接跳转到车险账单的保司id
                            } else {
                                Constants.BeforeQuoteCompanyId = null;
                            }
                            // As a sticky event, the true value stays available to subscribers
                            // that register after it is posted. The isReInsure extra itself is
                            // false.
                            EventBus.getDefault().postSticky(true);//标记为续保
                            intent.putExtra("isReInsure", false);
                            // The class is resolved against the application context, while the
                            // start goes through mContext.
                            intent.setClass(CheCheApplication.getContext(), AutoElementsActivity.class);
                            mContext.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (quoteLoadingDialog != null && quoteLoadingDialog.isShowing())
                    quoteLoadingDialog.dismiss();
            }
        });
    }
}
