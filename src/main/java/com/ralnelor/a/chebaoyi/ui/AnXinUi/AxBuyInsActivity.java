/*
 * Shows one vehicle's daily insurance detail: plate, status, premium arc, stop records, and an
 * action button that opens either the stop-date screen or the restart screen. onCreate either
 * loads the detail from the server (when launched with Tag "TabOrderDetail") or takes it from the
 * "data" extra. Both paths then fetch the order list and run setViews, setAdapter and setLinster
 * in that order. Picking another order calls getCarInfo, which replaces mInsDetail and redraws.
 * Sharing goes through the WeChat API, and the share result arrives as an EventBus event that
 * calls tellServer.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.DailyInsDetail;
import com.ralnelor.a.chebaoyi.model.DailyInsurancesBean;
import com.ralnelor.a.chebaoyi.model.DailyOrder;
import com.ralnelor.a.chebaoyi.model.OnShareCallbackBean;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.MyScrollview;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.ShareDialog;
import com.ralnelor.a.chebaoyi.view.StepArcView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AxBuyInsActivity extends AppCompatActivity{

    private LinearLayout ll_CarInfo,ll_SelectCar,ll_Seventy;
    private MyListView mLv,mRecordLv;
    private TextView tv_CarNo,tv_CarStatus,mTotal,mTvStr,mTvDown,mTvShare;
    private ProcessLoading processLoading;
    private MyScrollview mScrollview;
    private StepArcView mArcView;
    private Button mBtn;
    /**
     * Detail of the order on screen. getAnXinInfo and getCarInfo replace it, and setViews,
     * setAdapter, RecordInfoAdapter and the button and share handlers read it. It must be non-null
     * before setViews runs.
     */
    public DailyInsDetail mInsDetail;
    /**
     * Stays null until getDailyInfo gets a 200 response with data. The car-info click handler
     * checks for null because the user can tap before the response arrives.
     */
    private List<DailyOrder> mDailyOrders;
    private IWXAPI wxapi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxinbuyins);
        findViews();
        // With Tag "TabOrderDetail", the detail is fetched asynchronously and all view setup waits
        // for the response in getAnXinInfo. Any other Tag, or none, takes the detail from the
        // intent and sets up at once.
        if(getIntent().getStringExtra("Tag") != null && "TabOrderDetail".equals(getIntent().getStringExtra("Tag"))){
            getAnXinInfo();
        }else{
            // The cast expects the caller to put a DailyInsDetail under "data". setViews
            // dereferences it right away, so the extra must be present on this path.
            mInsDetail = (DailyInsDetail) getIntent().getSerializableExtra("data");
            getDailyInfo();
            setViews();
            setAdapter();
            setLinster();
        }
        // Created on both branches, before any share click can happen, because both share handlers
        // pass wxapi to ShareUtils.
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Subscribes this activity to OnShareCallbackBean events handled in onMessageEvent.
        // onDestroy unregisters it to balance this call.
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the user's order list for the car selector. On code 200 with data, it parses the
     * orders and binds MyOrderInfoAdapter. A null data field or a non-200 code shows the server's
     * message. A JSONException is only printed, and a network failure shows the busy toast.
     */
    private void getDailyInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.service.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = retrofit.create(RetrofitUtils.getDailyInfo.class).getInfo();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body() != null){
                    try {
                        if(response.body().getInt("code") == 200){
                            if(response.body().isNull("data")){
                                Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mDailyOrders = JsonParser.parserDailyOrder(response.body().getJSONArray("data").toString());
                            // The arrow shows only when there is something to choose. For example,
                            // 1 order gives INVISIBLE, which keeps its layout space, and 2 orders
                            // give VISIBLE. This matches the more-than-one check in the car-info
                            // click handler.
                            mTvDown.setVisibility(mDailyOrders.size() > 1 ? View.VISIBLE:View.INVISIBLE);
                            mLv.setAdapter(new MyOrderInfoAdapter());
                        }else{
                            Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Does nothing when Constants.UserPhone is empty, so no setup runs and the screen keeps its
     * layout defaults. On code 200 with non-null data, it parses the detail and then runs the same
     * setup sequence as the other onCreate branch. A non-200 code or null data ends silently.
     */
    public void getAnXinInfo() {
        if("".equals(Constants.UserPhone)){
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.service.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = retrofit.create(RetrofitUtils.getAnXinInfo.class).getInfo();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body() != null){
                    try {
                        if(response.body().getInt("code") == 200 ){
                            if(response.body().isNull("data")) return;
                            // Must come before the calls below, since setViews and setAdapter read
                            // mInsDetail and would fail on null.
                            mInsDetail = JsonParser.parserDailyInsDetail(response.body().getString("data"));
                            getDailyInfo();
                            setViews();
                            setAdapter();
                            setLinster();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // The failure toast uses the application-wide context from CheCheApplication
                // rather than this activity.
                Toast.makeText(CheCheApplication.getContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the detail for the order number of the tapped row, with the loading dialog shown.
     * Unlike the other requests here, it builds Retrofit with RetrofitUtils.getCacheClient. On
     * code 200 with data, it swaps mInsDetail and refreshes the header and records. Listeners are
     * not reattached, because they read mInsDetail at click time.
     */
    private void getCarInfo(String orderno) {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.service.example:443/v1.9/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = retrofit.create(RetrofitUtils.getCarInfo.class).getInfo(orderno);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body() != null){
                    try {
                        if(response.body().getInt("code") == 200 ){
                            if(response.body().isNull("data")){
                                Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                            }else{
                                mInsDetail = JsonParser.parserDailyInsDetail(response.body().getString("data"));
                                setViews();
                                setAdapter();
                            }
                            // Collapses the selector whether or not data came back, as long as the
                            // code is 200. For any other code the selector stays open so the user
                            // can pick again.
                            ll_SelectCar.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sits outside the try block, so the dialog also closes on a null body, a non-200
                // code or a JSONException.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the header from mInsDetail, which must be non-null and carry a non-null status.
     */
    private void setViews() {
        tv_CarNo.setText(mInsDetail.getLicensePlateNo());
        tv_CarStatus.setText(mInsDetail.getStatus().getDescription());
    }

    /**
     * Rebuilds the record list, premium, arc, button and hint from the current mInsDetail. It is
     * called again after every detail swap, so each call creates a fresh RecordInfoAdapter.
     */
    private void setAdapter() {
        ll_SelectCar.setVisibility(View.GONE);
        // The record list is shown only when there is at least one record. Otherwise it is GONE so
        // it takes no space.
        if(mInsDetail.getDailyInsurances() !=null && mInsDetail.getDailyInsurances().size() > 0){
            mRecordLv.setVisibility(View.VISIBLE);
            mRecordLv.setAdapter(new RecordInfoAdapter());
        }else{
            mRecordLv.setVisibility(View.GONE);
        }
        mTotal.setText("¥" +mInsDetail.getPremium());
        // Passes premium, total discount amount and total days, plus a fixed 0.0F as the last
        // argument.
        mArcView.setCurrentCount(mInsDetail.getPremium(),mInsDetail.getTotalDiscountAmount(),mInsDetail.getTotalDays(),0.0F);
        // The flags are compared as strings, so null or any value other than "true" counts as
        // false. The button is enabled when at least one flag is "true".
        mBtn.setEnabled("true".equals(mInsDetail.getAllowRestart()) || "true".equals(mInsDetail.getAllowStop()));
        // Uses the grey background exactly when both flags are not "true", which is the same case
        // in which the line above disables the button.
        mBtn.setBackgroundResource(!"true".equals(mInsDetail.getAllowRestart()) && !"true".equals(mInsDetail.getAllowStop()) ? R.drawable.btn_grey_normal : R.drawable.btn_uploaddocuments_bg);

        // Stop takes precedence: if both flags are "true", the label reads stop and the click
        // handler also opens AxStopDateActivity. When neither is "true", the label falls back to
        // the status text.
        if("true".equals(mInsDetail.getAllowStop())){
            mBtn.setText("申请停驶");
        }else if("true".equals(mInsDetail.getAllowRestart())){
            mBtn.setText("恢复行驶");
        }else{
            mBtn.setText(mInsDetail.getStatus().getStatus());
        }

        // The status id picks the hint. Ids 2 and 3 read the first record through get(0), so for
        // those statuses the record list is expected to be non-empty. Any other id, or a null
        // status, clears the hint.
        if(mInsDetail.getStatus() != null && mInsDetail.getStatus().getId() == 1){
            mTvStr.setText("停驶期间保费如约退还");
        }else if(mInsDetail.getStatus() != null && mInsDetail.getStatus().getId() == 2){
            mTvStr.setText("您已设置停驶时间为 "+mInsDetail.getDailyInsurances().get(0).getBeginDate() +" 0点 如有紧急情况可申请提前复驶。");
        }else if(mInsDetail.getStatus() != null && mInsDetail.getStatus().getId() == 3){
            mTvStr.setText("您已设置复驶时间为"+mInsDetail.getDailyInsurances().get(0).getActualEndDate() +"，可以申请提前复驶，复驶最近生效时间为次日0点");
        }else{
            mTvStr.setText("");
        }
        // Hidden when there is no share info, so the share handlers, which dereference
        // getShareInfo, are only reachable when it is non-null.
        mTvShare.setVisibility(mInsDetail.getShareInfo() == null ? View.GONE : View.VISIBLE);
        // Flag value 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces all paint flags with this
        // single one rather than adding it.
        mTvShare.getPaint().setFlags(8);

    }

    /**
     * Binds every view field and creates the loading dialog. onCreate calls it first because every
     * later setup method and network callback writes to these fields.
     */
    private void findViews() {
        processLoading = new ProcessLoading(this,"正在获取详情...");
        View include = findViewById(R.id.include_anxin_title);
        TextView tv = (TextView) include.findViewById(R.id.tv_titlecommon);
        tv.setText("安心保险");
        ImageView iv = (ImageView) include.findViewById(R.id.img_titlecommon_back);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_CarInfo = (LinearLayout) findViewById(R.id.ll_carinfo);
        ll_SelectCar = (LinearLayout) findViewById(R.id.ll_select_car);
        ll_Seventy = (LinearLayout) findViewById(R.id.ll_seventy);
        mScrollview = (MyScrollview) findViewById(R.id.scrollciew_anxin_ins);
        mLv = (MyListView) findViewById(R.id.lv_anxincar);
        mRecordLv = (MyListView) findViewById(R.id.lv_ax_del);
        tv_CarNo = (TextView) findViewById(R.id.tv_anxin_carNo);
        tv_CarStatus = (TextView) findViewById(R.id.tv_anxin_carstatus);
        mTotal = (TextView) findViewById(R.id.money_end);
        mTvStr = (TextView) findViewById(R.id.tv_msg);
        mTvDown = (TextView) findViewById(R.id.tv_down);
        mTvShare = (TextView) findViewById(R.id.tv_share);
        mArcView = (StepArcView) findViewById(R.id.anxin_arcView);
        mBtn = (Button) findViewById(R.id.btn_detail);
    }
    /**
     * Attaches the click handlers. It runs once per screen, after mInsDetail is set. The handlers
     * read mInsDetail and mDailyOrders when clicked, so later detail swaps are picked up without
     * rebinding.
     */
    private void setLinster() {
        ll_CarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the selector only when there are at least two orders. For example, 0 or
                // 1 order, or a list not yet loaded, leaves the selector untouched.
                if(mDailyOrders == null || mDailyOrders.size() <= 1) return;
                ll_SelectCar.setVisibility(ll_SelectCar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current detail to the next screen under "data". The destination is the
                // stop-date screen when allowStop is "true" and the restart screen otherwise. The
                // button is disabled when neither flag is "true".
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mInsDetail);
                it.putExtras(bundle);
                it.setClass(getApplicationContext(),"true".equals( mInsDetail.getAllowStop()) ? AxStopDateActivity.class : AxReatartPicActivity.class);
                startActivity(it);
            }
        });

        ll_Seventy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_SelectCar.setVisibility(ll_Seventy.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
        // Opens the share dialog. The left choice shares to a WeChat chat and the middle choice
        // shares to the WeChat timeline, both using the title, description and link from
        // getShareInfo.
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog shareDialog = new ShareDialog(AxBuyInsActivity.this);
                shareDialog.show();
                shareDialog.setOnDialogClickLeft(new ShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        // Sets the same string that onMessageEvent compares against, so only this
                        // screen reports the share to the server.
                        Constants.ShareActivity = "AxBuyInsActivity";
                        ShareUtils.shareURLToWxFriends(wxapi,mInsDetail.getShareInfo().getTitle(),mInsDetail.getShareInfo().getDesc(),mInsDetail.getShareInfo().getLink());
                    }
                });
                shareDialog.setOnDialogClickMiddle(new ShareDialog.OnDialogClickMiddle() {
                    @Override
                    public void onClick(View view) {
                        Constants.ShareActivity = "AxBuyInsActivity";
                        ShareUtils.shareURLToWxTimeLine(wxapi,mInsDetail.getShareInfo().getTitle(),mInsDetail.getShareInfo().getDesc(),mInsDetail.getShareInfo().getLink());
                    }
                });
            }
        });
    }

    /**
     * Delivered on the main thread by EventBus. Events whose message is not "AxBuyInsActivity" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnShareCallbackBean cb){
        if("AxBuyInsActivity".equals(cb.getMsg())){
            tellServer();
        }
    }

    /**
     * Reports a completed share to the server. On code 200 it toasts the response's data string,
     * on any other code it toasts the message, and a network failure shows the busy toast.
     */
    private void tellServer() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.service.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // Keeps everything from the first "?" onward, query mark included, so the path built below
        // becomes "marketings/201702001/share?..." with the link's query appended. If the link has
        // no "?", nothing is appended.
        int query = mInsDetail.getShareInfo().getLink().indexOf("?");
        String uuid = query < 0 ? "" : mInsDetail.getShareInfo().getLink().substring(query,mInsDetail.getShareInfo().getLink().length());
        Call<JSONObject> call = retrofit.create(RetrofitUtils.shareSuccess.class).success("marketings/201702001/share" + uuid);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body() != null){
                    try {
                        if(response.body().getInt("code") == 200 ){
                            Toast.makeText(getApplicationContext(),response.body().getString("data"),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after coming back from the stop-date
        // screen, and scrolls smoothly to offset (10, 10).
        mScrollview.smoothScrollTo(10,10);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity gets no more share
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lists mDailyOrders for the car selector. It is only set on mLv after the list is parsed, so
     * mDailyOrders is non-null whenever it is asked for rows.
     */
    private class MyOrderInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDailyOrders.size();
        }

        @Override
        public Object getItem(int position) {
            return mDailyOrders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its holder tag and rebinds the text and click listener on
         * every call. This way a reused row acts on its current position, not the one it was first
         * built for. Tapping a row loads that order's detail through getCarInfo.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            holder viewHolder = null;
            if (convertView == null) {
                // Inflates with the application context and no parent, so the row takes its size
                // from the list rather than from layout parameters against the parent.
                convertView = LayoutInflater.from(CheCheApplication.getContext()).inflate(R.layout.item_anxin_carinfo, null);
                viewHolder = new holder();
                viewHolder.tvCarNo = (TextView) convertView.findViewById(R.id.item_car);
                viewHolder.tvCarStatus = (TextView) convertView.findViewById(R.id.car_status);
                viewHolder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_car);
                convertView.setTag(viewHolder);
            }else{
                viewHolder  = (holder) convertView.getTag();
            }
            viewHolder.tvCarNo.setText(mDailyOrders.get(position).getLicensePlateNo());
            viewHolder.tvCarStatus.setText(mDailyOrders.get(position).getStatus().getDescription());
            viewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCarInfo(mDailyOrders.get(position).getOrderNo());
                }
            });
            return  convertView;
        }


    }

    /**
     * Caches the three row views so that recycled rows skip findViewById. MyOrderInfoAdapter
     * stores it in each row's tag.
     */
    class holder{
        private TextView tvCarNo,tvCarStatus;
        private LinearLayout mLinearLayout;
    }



    /**
     * Lists the stop records of mInsDetail. It reads the field on each call, and setAdapter only
     * sets it when the record list has at least one entry.
     */
    private class RecordInfoAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mInsDetail.getDailyInsurances().size();
        }

        @Override
        public Object getItem(int position) {
            return mInsDetail.getDailyInsurances().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(CheCheApplication.getContext()).inflate(R.layout.item_anxin_record, null);
                viewHolder = new RecordHolder();
                viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_anxin_date);
                viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_anxin_amount);
                viewHolder.tvInsInfo = (TextView) convertView.findViewById(R.id.tv_anxin_insinfo);
                convertView.setTag(viewHolder);
            }else{
                viewHolder  = (RecordHolder) convertView.getTag();
            }
            // A record of 0 days shows only the "停驶共计0天" line. Otherwise three lines show the
            // start date, the end date and the day count, for example a 3-day record ends with
            // "停驶共计3天". The end date is the actual end date when present and falls back to the
            // planned end date when that is null.
            if(mInsDetail.getDailyInsurances().get(position).getDays() == 0){
                viewHolder.tvDate.setText("停驶共计" + mInsDetail.getDailyInsurances().get(position).getDays() +"天");
            }else{
                viewHolder.tvDate.setText(mInsDetail.getDailyInsurances().get(position).getBeginDate()
                        + "至\n"
                        + (mInsDetail.getDailyInsurances().get(position).getActualEndDate() != null ? mInsDetail.getDailyInsurances().get(position).getActualEndDate() : mInsDetail.getDailyInsurances().get(position).getEndDate())
                        + "\n停驶共计" + mInsDetail.getDailyInsurances().get(position).getDays() +"天");
            }

            // Shows the record's discount amount with a ¥ prefix, matching the premium format in
            // setAdapter.
            viewHolder.tvAmount.setText("¥" +mInsDetail.getDailyInsurances().get(position).getDiscountAmount());
            viewHolder.tvInsInfo.setText(getInsInfo(mInsDetail.getDailyInsurances().get(position).getDailyInsuranceDetails()));
            return  convertView;
        }

        /**
         * Builds the record's insurance text by joining each detail's name in list order with "、".
         * An empty list yields "".
         */
        private String getInsInfo(List<DailyInsurancesBean.DailyInsuranceDetailsBean> dids) {
            String insinfo = "";
            for(int i=0;i<dids.size();i++){
                insinfo += dids.get(i).getName() + "、";
            }
            // Drops the trailing "、" that the loop above adds after every name. For names A and B,
            // "A、B、" becomes "A、B". If dids is empty, insinfo stays "".
            if(insinfo.length() > 0) insinfo = insinfo.substring(0,insinfo.length() -1);
            return insinfo;
        }
    }

    /**
     * Caches the date, amount and info views of a record row. RecordInfoAdapter stores it in the
     * row's tag.
     */
    private class RecordHolder{
        private TextView tvDate,tvAmount,tvInsInfo;
    }
}
