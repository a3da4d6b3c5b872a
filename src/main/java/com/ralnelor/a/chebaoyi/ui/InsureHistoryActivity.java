/*
 * Shows the user's quote history as a paged pull-to-refresh list, with search by customer name or
 * plate, a month header that sticks to the top while scrolling, and a per-row action that starts a
 * new quote from an old one. onCreate wires views and listeners and starts two async loads: open
 * areas into listCach and the insurance catalogue into Constants.mInsData. The history itself is
 * fetched by getMyOrders, driven by the refresh that onResume starts and by load-more, with
 * hisPages as the page cursor. A row's quote tap checks its area against listCach, then
 * getFormatCarInfo rebuilds the quote state in Constants, merges the row's insurance package
 * through JsonJsonParserMap and opens QuoteActivity.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Area;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.HistoryBean;
import com.ralnelor.a.chebaoyi.model.InsData;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.SupplementInfoOptions;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InsureHistoryActivity extends BaseInputActivity {


    /**
     * Page index sent on the next history request; reset to 0 by refresh, search and cancel, and
     * advanced only when a reply brings at least one row, so an empty reply makes the next
     * load-more ask for the same page again.
     */
    private int hisPages = 0;
    public RefreshLayout refreshLayout;
    private TextView textView, tvSearch, tvCancel, headerTextView;
    /**
     * The one list instance shared with the adapter (passed in setAdapter and passed again through
     * setDatas), so clearing it and calling notifyDataSetChanged is how the screen empties.
     */
    private final List<HistoryBean> mHistoryList = new ArrayList<>();
    /**
     * Open areas flattened from every group of the location reply; filled asynchronously, so until
     * it arrives checkCity finds no match for any row that has an area.
     */
    private final List<OpenArea> listCach = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private MyOrderAdapter adapterOrder;
    private RelativeLayout mRelativeLayout;
    private LinearLayout linearLayout, layoutSearchShowMsg, headerView;
    private ProcessLoading mProcessLoading;
    private EditText mEt;
    private Button mBtn;
    private OpenArea mOpenArea;
    /**
     * One-shot flag: set by the search tap and cleared by the next getMyOrders, which is the only
     * request that sends the box text as the keyword.
     */
    private boolean isSearch = false;
    /**
     * Month label of the top visible row, kept so that each bind can put the sticky header back to
     * it instead of leaving it blank.
     */
    private String initHeader = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_hisory);
        // Views must be found before the adapter and listeners use them; no history is requested
        // here, because onResume starts the first refresh.
        findView();
        getAreasList();
        setAdapter();
        setLinster();
        getIns();
    }

    private void setLinster() {



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // A visible cancel button marks search mode. Pull and load-more then only stop
                // their animations, because letting them run would fetch unfiltered pages
                // (isSearch is already cleared) and mix them into the search result.
                if (tvCancel.getVisibility() == View.VISIBLE) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    return;
                }
                hisPages = 0;
                mHistoryList.clear();
                adapterOrder.notifyDataSetChanged();
                // Hidden while the list is empty; the next onBindViewHolder makes it visible
                // again.
                headerView.setVisibility(View.GONE);
                getMyOrders();

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                if (tvCancel.getVisibility() == View.VISIBLE) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    return;
                }
                // Appends the page at hisPages without clearing, relying on the cursor that the
                // previous successful reply advanced.
                getMyOrders();

            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the empty check, so an empty tap still leaves the flag on for the
                // next request, which then sends the empty text.
                isSearch = true;
                mEt.clearFocus();
                if (TextUtils.isEmpty(mEt.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入客户姓名或车牌号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Normalises the query and writes it back, for example "ab c\n" becomes "ABC", so
                // that both the request and setSearchColor's highlighting use the same text.
                mEt.setText(mEt.getText().toString().toUpperCase().replace(" ", "").replace("\n", ""));
                hisPages = 0;
                mHistoryList.clear();
                adapterOrder.notifyDataSetChanged();
                getMyOrders();
                // Entering search mode; the refresh and load-more listeners check this visibility.
                tvCancel.setVisibility(View.VISIBLE);

            }
        });
        mRecyclerView.addOnScrollListener(new RvScrollListener());
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the box also turns off highlighting in the adapter, which reads the box
                // on every bind; the list then reloads from page 0 without a keyword.
                isSearch = false;
                mEt.clearFocus();
                mEt.getText().clear();
                hisPages = 0;
                mHistoryList.clear();
                adapterOrder.notifyDataSetChanged();
                getMyOrders();
                tvCancel.setVisibility(View.GONE);

            }
        });
    }

    private void findView() {
        // Shown only around the getFormatCarInfo request.
        mProcessLoading = new ProcessLoading(this, "加载中...");
        View mView = findViewById(R.id.include_myorderdetail_title);

        TextView tv_common = mView.findViewById(R.id.tv_titlecommon);
        tv_common.setText("报价历史");

        mView.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mView.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        mRelativeLayout = findViewById(R.id.rl_smart);
        mRecyclerView = findViewById(R.id.recyclerview_order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        SpacesItemDecoration decoration = new SpacesItemDecoration(0);
        mRecyclerView.addItemDecoration(decoration);

        linearLayout = (LinearLayout) findViewById(R.id.llayout_myorder_showmessage);
        layoutSearchShowMsg = findViewById(R.id.llayout_serach_showmessage);

        headerView = findViewById(R.id.sticky_header);
        textView = (TextView) findViewById(R.id.tv_myorder_none);
        headerTextView = findViewById(R.id.header_textview);
        // The empty-state text and the search button are drawn with the shared icon font.
        textView.setTypeface(Constants.iconfont);

        mBtn = findViewById(R.id.btn_buy);
        mEt = findViewById(R.id.et);
        tvSearch = findViewById(R.id.tv_search);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSearch.setTypeface(Constants.iconfont);
    }

    private void setAdapter() {
        adapterOrder = new MyOrderAdapter(getApplicationContext(), mHistoryList);
        mRecyclerView.setAdapter(adapterOrder);

    }

    /**
     * Fetches the open areas. data.groupAreas is an object whose every value is parsed as a list
     * of OpenArea, and all groups are appended to listCach. Nothing is cleared first, and the only
     * caller is onCreate.
     */
    private void getAreasList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.quote.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.TabTopicLocation service = retrofit.create(RetrofitUtils.TabTopicLocation.class);
        Call<JSONObject> call = service.setLocation("0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Only code 200 with a non-null data.groupAreas fills the cache; any other
                        // reply, or a JSONException, leaves listCach as it was, with no message to
                        // the user.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data") && !response.body().getJSONObject("data").isNull("groupAreas")) {
                                JSONObject groupAreas = response.body().getJSONObject("data").getJSONObject("groupAreas");
                                Iterator<String> iterator = groupAreas.keys();
                                while (iterator.hasNext()) {
                                    String obj = iterator.next();
                                    List<OpenArea> areaList = JsonParser.parserOpenAreaList(groupAreas.getString(obj));
                                    listCach.addAll(areaList);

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
                // On failure listCach stays empty, so every later quote tap on a row with an area
                // is refused by checkCity.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds history rows, including the month divider and the tags that drive the sticky header.
     * It reads the activity's search box and header views directly, so it only works as an inner
     * class of this activity.
     */
    class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder> {
        private final Context context;
        private List<HistoryBean> list;

        public MyOrderAdapter(Context context, List<HistoryBean> list) {
            this.context = context;
            // A null list is ignored; the only caller passes mHistoryList, which is never null.
            if (list != null) {
                this.list = list;
            }
        }

        public void setDatas(List<HistoryBean> datas) {
            if (datas != null) {
                this.list = datas;
            }
        }


        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
            return new Holder(inflate);
        }


        /**
         * Tags set on each itemView for RvScrollListener: FIRST for position 0, HAS for a row that
         * starts a new month, NONE for later rows of the same month. Only HAS makes the listener
         * push the header.
         */
        public static final int FIRST_STICKY_VIEW = 1;
        public static final int HAS_STICKY_VIEW = 2;
        public static final int NONE_STICKY_VIEW = 3;

        @Override
        public void onBindViewHolder(Holder holder, final int position) {

            // With an empty search box this shows the plate, or "新车" with "--" and the engine
            // number when the plate is empty or already "新车". For example, an empty plate with
            // engine number E1 shows "新车--E1". With search text the raw plate is highlighted
            // instead, with no new-car substitution.
            holder.tvCar.setText(TextUtils.isEmpty(mEt.getText().toString()) ?
                    !(TextUtils.isEmpty(list.get(position).getAuto().getLicensePlateNo()) || list.get(position).getAuto().getLicensePlateNo().equals("新车")) ?
                            list.get(position).getAuto().getLicensePlateNo() :
                            "新车" + (TextUtils.isEmpty(list.get(position).getAuto().getEngineNo()) ? "" : ("--" + list.get(position).getAuto().getEngineNo())) :
                        setSearchColor(list.get(position).getAuto().getLicensePlateNo()));
            holder.tvDateDetail.setText(list.get(position).getUpdateTime());
            //记录所属月份，供悬浮头显示
            String updateTime = list.get(position).getUpdateTime();
            // The first seven characters of the update time go into contentDescription, where
            // RvScrollListener reads them for the sticky header. Times shorter than seven
            // characters leave it null.
            holder.itemView.setContentDescription(updateTime != null && updateTime.length() >= 7 ? updateTime.substring(0, 7) : null);

            // Each bind shows the header with the last known label, so a rebind after a refresh
            // doesn't leave it empty.
            headerTextView.setText(initHeader);
            headerView.setVisibility(View.VISIBLE);
            //根据是否有相同时间条目展示时间view
            if (!TextUtils.isEmpty(list.get(position).getUpdateTime()) && list.get(position).getUpdateTime().length() > 7) {
                if (position >= 1) {
                    String previousTime = list.get(position - 1).getUpdateTime();
                    // A divider appears only where the month prefix differs from the row above, or
                    // the row above has no time, which groups consecutive rows of the same month.
                    if (previousTime == null || !previousTime.startsWith(list.get(position).getUpdateTime().substring(0, 7))) {
                        holder.tvDate.setText(list.get(position).getUpdateTime().substring(0, 7));
                        holder.itemView.setTag(HAS_STICKY_VIEW);
                        holder.tvDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setTag(NONE_STICKY_VIEW);
                        holder.tvDate.setVisibility(View.GONE);
                    }
                } else {
                    holder.itemView.setTag(FIRST_STICKY_VIEW);
                    holder.tvDate.setText(list.get(position).getUpdateTime().substring(0, 7));
                    // The first row's divider is INVISIBLE rather than GONE, so it keeps its
                    // height while the sticky header covering it shows the same month.
                    holder.tvDate.setVisibility(View.INVISIBLE);
                }
            }

            holder.tvName.setText(TextUtils.isEmpty(mEt.getText().toString()) ?
                    list.get(position).getAuto().getOwner() : setSearchColor(list.get(position).getAuto().getOwner()));

            holder.tvQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(InsureHistoryActivity.this, "quote_history-quote");
                    // A row whose area is not in listCach stops here; checkCity has already shown
                    // a toast.
                    if (checkCity(list.get(position).getArea())) {
                        mOpenArea = new OpenArea();
                        if (list.get(position).getArea() != null) {
                            // The cached area is looked up by short code first and by id second.
                            // If neither matches, a blank OpenArea is stored, but getFormatCarInfo
                            // then replaces Constants.insuranceOpenArea with one built from the
                            // row's own area.
                            if (CheckoutUtils.shortCodeByList(list.get(position).getArea().getShortCode(), listCach) != null) {
                                mOpenArea = CheckoutUtils.shortCodeByList(list.get(position).getArea().getShortCode(), listCach);
                            } else if (CheckoutUtils.areaIdByList(list.get(position).getArea().getId(), listCach) != null) {
                                mOpenArea = CheckoutUtils.areaIdByList(list.get(position).getArea().getId(), listCach);
                            }
                            Constants.insuranceOpenArea = mOpenArea;
                        }
                        if (list.get(position).getAuto() != null) {
                            // Copies only plate, owner, identity, engine number, enrol date and
                            // VIN into a fresh Auto for Constants.userAuto.
                            Auto auto = new Auto();
                            auto.setLicensePlateNo(list.get(position).getAuto().getLicensePlateNo());
                            auto.setOwner(list.get(position).getAuto().getOwner());
                            auto.setIdentity(list.get(position).getAuto().getIdentity());
                            auto.setEngineNo(list.get(position).getAuto().getEngineNo());
                            auto.setEnrollDate(list.get(position).getAuto().getEnrollDate());
                            auto.setVinNo(list.get(position).getAuto().getVinNo());
                            Constants.userAuto = auto;
                        }

                        getFormatCarInfo(list.get(position));

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; this adapter never enables stable ids.
            return position;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvDate, tvName, tvCar, tvQuote, tvDateDetail;

            public Holder(View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tv_date);
                tvDateDetail = itemView.findViewById(R.id.tv_date_detail);
                tvName = itemView.findViewById(R.id.tv_name);
                tvCar = itemView.findViewById(R.id.tv_car);
                tvQuote = itemView.findViewById(R.id.tv_quote);
            }
        }


    }

    /**
     * Highlights every literal occurrence of the trimmed query in src in orange. For example, src
     * "AB1AB" with query "AB" gets spans at 0–2 and 3–5. Pattern.quote makes characters such as
     * "." match only themselves, and matching is case-sensitive. An empty src or query yields the
     * whole text in dark grey.
     */
    private SpannableStringBuilder setSearchColor(String src) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(mEt.getText().toString().trim()))
            return new SpannableStringUtils.Builder().append(src).setForegroundColor(Color.parseColor("#333333")).create();
        SpannableStringBuilder builder = new SpannableStringBuilder(src);
        String regex = mEt.getText().toString().trim();
        Pattern p = Pattern.compile(Pattern.quote(regex));
        Matcher m = p.matcher(builder);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * A row with no area passes with no toast. Otherwise the row passes only if some cached open
     * area has an equal id, so an empty listCach refuses every row that has an area.
     */
    private boolean checkCity(Area mArea) {
        boolean hasDang = true;
        if (mArea != null) {
            hasDang = false;
            for (OpenArea openArea : listCach) {
                if (mArea.getId() == openArea.getId()) {
                    hasDang = true;
                }
            }
            if (!hasDang) {
                Toast.makeText(getApplicationContext(), "无该地区报价权限", Toast.LENGTH_SHORT).show();
            }
        }
        return hasDang;
    }

    /**
     * Loads the insurance catalogue that JsonJsonParserMap later fills in. Constants.mInsData is
     * replaced only when a non-empty list arrives, so a failure or empty reply keeps any earlier
     * catalogue.
     */
    private void getIns() {
        RetrofitUtils.getCashRetrofitService().getInsInfo().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            List<InsData> mInsDatas = JsonParser.parserInsData(response.body().getString("data"));
                            if (mInsDatas != null && mInsDatas.size() > 0) {
                                Constants.mInsData.clear();
                                Constants.mInsData.addAll(mInsDatas);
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
     * Requests page hisPages of history, sending the box text as keyword only on the call right
     * after a search tap. The flag is cleared before the reply arrives, so any later request goes
     * without a keyword.
     */
    private void getMyOrders() {

        Retrofit getMyOrders = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.quote.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getHistory service = getMyOrders.create(RetrofitUtils.getHistory.class);
        Call<JSONObject> call = service.myOrders("8", String.valueOf(hisPages), "10", isSearch ? mEt.getText().toString() : "");

        if (isSearch) {
            isSearch = false;
        }
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data") && !response.body().getJSONObject("data").isNull("content")) {
                                List<HistoryBean> list = JsonParser.parserHistoryBeans(response.body().getJSONObject("data").getJSONArray("content").toString());
                                // A non-empty page hides the no-result message, advances the
                                // cursor and appends the rows. setDatas hands over the same list
                                // the adapter already holds.
                                if (list != null && list.size() > 0) {
                                    layoutSearchShowMsg.setVisibility(View.GONE);
                                    hisPages++;
                                    mHistoryList.addAll(list);
                                    adapterOrder.setDatas(mHistoryList);
                                    adapterOrder.notifyDataSetChanged();
                                } else {
                                    // An empty page shows the no-result message only while the box
                                    // holds search text.
                                    layoutSearchShowMsg.setVisibility(TextUtils.isEmpty(mEt.getText().toString()) ? View.GONE : View.VISIBLE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The animations stop on every reply with a body, including a non-200 code or
                    // a JSONException, so the spinner can't hang.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                // The list container is shown only when rows exist. The empty-history view appears
                // only with no rows and an empty box, so an empty search shows the search message
                // instead.
                mRelativeLayout.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
                linearLayout.setVisibility(mHistoryList.size() <= 0 && TextUtils.isEmpty(mEt.getText().toString()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failure keeps the rows already loaded and leaves hisPages unchanged, so the
                // next load-more retries the same page.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();

            }
        });
    }

    /**
     * Asks the server for the formatted quote fields of a history row and turns the reply into the
     * global quote state before opening QuoteActivity. The dialog is dismissed on every reply and
     * failure.
     */
    private void getFormatCarInfo(HistoryBean historyBean) {
        mProcessLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.quote.example/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.defaultAutoInfo autoInfo = retrofit.create(RetrofitUtils.defaultAutoInfo.class);
        JSONObject param = new JSONObject();
        try {
            if (historyBean.getArea() != null) {
                OpenArea mOpenArea = new OpenArea();
                mOpenArea.setName(historyBean.getArea().getName());
                mOpenArea.setShortCode(historyBean.getArea().getShortCode());
                mOpenArea.setId(historyBean.getArea().getId());
                // Overrides the area chosen in the click handler with one rebuilt from the row's
                // area, keeping only name, short code and id.
                Constants.insuranceOpenArea = mOpenArea;
            }
            // The request carries the row's whole Auto serialised by Gson, a request for all
            // format fields, the area id and, when present, the owner's mobile.
            param.put("auto", new JSONObject(new Gson().toJson(historyBean.getAuto())));
            JsonParser.setJsonObj("additionalParameters.quote.format.fields", "all", param);
            JsonParser.setJsonObj("pref.insuranceAreaId", Constants.insuranceOpenArea.getId(), param);
            if (historyBean.getAutoOwner() != null && !TextUtils.isEmpty(historyBean.getAutoOwner().getMobile()))
                JsonParser.setJsonObj("autoOwner.mobile", historyBean.getAutoOwner().getMobile(), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = autoInfo.getInfo(param);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                mProcessLoading.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                        // Both quote globals are replaced on every successful reply, so nothing
                        // from a previous quote carries over.
                        Constants.quoteObj = new JSONObject();
                        JSONArray info = response.body().getJSONArray("data");
                        Constants.quoteAry = new JSONArray();
                        Constants.quoteAry = info;
                        for (int i = 0; i < info.length(); i++) {
                            String key = info.getJSONObject(i).getString("fieldPath");
                            // A null originalValue is written as null at its fieldPath, and later
                            // reads of that path see no value.
                            String value = !info.getJSONObject(i).isNull("originalValue") ? info.getJSONObject(i).getString("originalValue") : null;
                            JsonParser.setJsonObj(key, value, Constants.quoteObj);

                            if (!info.getJSONObject(i).isNull("options")) {
                                List<SupplementInfoOptions> options = JsonParser.json2Options(info.getJSONObject(i).getString("options"));
                                for (SupplementInfoOptions option : options) {
                                    // Only for the autoModel field: the option whose value equals
                                    // the original value supplies auto.shortText.
                                    if (option.getValue().equals(value) && info.getJSONObject(i).getString("key").equals("autoModel")) {
                                        JsonParser.setJsonObj("auto.shortText", option.getShortText(), Constants.quoteObj);
                                    }
                                }
                            }
                        }

                        // A plate that is missing, empty or "新车" is treated as a new car. The flag
                        // is set on auto and in supplementInfo, along with the certificate number
                        // and date from the history row. If either object is missing, the inner
                        // catch skips the rest of this block without stopping the quote.
                        if (Constants.quoteObj.getJSONObject("auto").isNull("licensePlateNo") || TextUtils.isEmpty(Constants.quoteObj.getJSONObject("auto").getString("licensePlateNo")) || Constants.quoteObj.getJSONObject("auto").getString("licensePlateNo").equals("新车")) {
                            try {
                                Constants.quoteObj.getJSONObject("auto").putOpt("newCarFlag", true);
                                Constants.quoteObj.getJSONObject("additionalParameters").getJSONObject("supplementInfo").putOpt("newCarFlag", true);
                                Constants.quoteObj.getJSONObject("additionalParameters").getJSONObject("supplementInfo").putOpt("certificateNo", historyBean.getAuto().getCertificateNo());
                                Constants.quoteObj.getJSONObject("additionalParameters").getJSONObject("supplementInfo").putOpt("certificateDate", historyBean.getAuto().getCertificateDate());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //获取历史报价人车信息，保存至当前quoteObj
                        try {
                            if (historyBean.getPolicyHolder() != null) {
                                // Policy holder and insured are copied whole from the history row,
                                // replacing whatever the field list put at those keys.
                                Constants.quoteObj.put("policyHolder", new JSONObject(new Gson().toJson(historyBean.getPolicyHolder())));
                            }
                            if (historyBean.getInsured() != null) {
                                Constants.quoteObj.put("insured", new JSONObject(new Gson().toJson(historyBean.getInsured())));
                            }
                            if (historyBean.getAutoOwner() != null && !TextUtils.isEmpty(historyBean.getAutoOwner().getMobile())) {
                                JsonParser.setJsonObj("autoOwner.mobile", historyBean.getAutoOwner().getMobile(), Constants.quoteObj);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Constants.BeforeQuoteCompanyId = null;
                        // Sent as a sticky event, so a subscriber that registers later, such as in
                        // the next screen, still receives it.
                        EventBus.getDefault().postSticky(false);

                        // Must run after getIns has filled Constants.mInsData, since only items
                        // already in the catalogue receive the row's selections.
                        JsonJsonParserMap(historyBean.getInsurancePackage());

                        // Area and car are also saved under "userCheChe", so they outlive this
                        // in-memory state.
                        SPUtils.getInstance("userCheChe").put("insuranceArea", new Gson().toJson(Constants.insuranceOpenArea));
                        SPUtils.getInstance("userCheChe").put("cacheAuto", Constants.quoteObj.getString("auto"));

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("insuranceOpenArea", Constants.insuranceOpenArea);
                        intent.putExtras(bundle);
                        intent.putExtra("isFromInsureHistory", true);
                        intent.setClass(CheCheApplication.getContext(), QuoteActivity.class);
                        startActivity(intent);
                    } else {
                        // Any other code, or code 200 with null data, shows the server's message
                        // field. A missing message throws and falls to the catch, which shows the
                        // busy toast.
                        Toast.makeText(CheCheApplication.getContext(), response.body().get("message").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                mProcessLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fills Constants.insMap with the package's key-value pairs, then, for each catalogue item
     * whose id is a key, sets defSelect and quotestr and works out whether the compulsory and base
     * groups are selected. Any exception, such as a JSON parse error or a non-numeric defSelect
     * reaching parseInt, abandons the rest and is only printed.
     */
    private List<InsData> JsonJsonParserMap(String json) {
        try {
            // A fresh map, so no selection from an earlier history row survives.
            Constants.insMap = new HashMap<>();
            JSONObject json_data = new JSONObject(json);
            Iterator it1 = json_data.keys();
            while (it1.hasNext()) {
                String iKey = (String) it1.next();
                Object iValue = json_data.get(iKey);
                Constants.insMap.put(iKey, iValue);
            }



            //将获取到的数据与之前组建数据进行整合
            boolean compus = false;
            boolean baseB = false;
            for (int i = 0; i < Constants.mInsData.size(); i++) {
                for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                    for (Map.Entry<String, Object> entry : Constants.insMap.entrySet()) {
                        if (entry.getKey().equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                            // A null or "0" value becomes "null", and anything else keeps its
                            // string form. For example, 0 gives "null" and quotestr "false", while
                            // 500000 gives defSelect "500000" and quotestr the text of the option
                            // whose value is "500000".
                            Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect(entry.getValue() != null && !entry.getValue().toString().equals("0") ? entry.getValue().toString() : "null");
                            if (Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect() != null) {
                                if ("true".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect())) {//置为开
                                    // A "true" value sets quotestr only on radio items; other
                                    // types keep their previous quotestr.
                                    if ("radio".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getType())) {
                                        Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr(entry.getValue() != null && !entry.getValue().toString().equals("0") ? entry.getValue().toString() : "null");
                                    }
                                } else if ("false".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect())) {
                                    Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr(entry.getValue() != null && !entry.getValue().toString().equals("0") ? entry.getValue().toString() : "null");
                                } else if ("null".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect())) {

                                    Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr("false");
                                } else if (Integer.parseInt(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect()) > 0) {

                                    for (int k = 0; k < Constants.mInsData.get(i).getInsuranceList().get(j).getOptions().size(); k++) {
                                        if (Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals(Constants.mInsData.get(i).getInsuranceList().get(j).getOptions().get(k).getValue())) {
                                            Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr(Constants.mInsData.get(i).getInsuranceList().get(j).getOptions().get(k).getText());
                                        }
                                    }
                                }
                            }
                            // In the compulsory group each matched item overwrites the flag, so
                            // the last match decides. In the base group the flag latches true at
                            // the first item that is neither "false" nor "null".
                            if (Constants.mInsData.get(i).getId().equals("compulsory")) {
                                compus = Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("true");
                            } else if (Constants.mInsData.get(i).getId().equals("base") && !baseB) {
                                baseB = !(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") || Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("null"));
                            }
                        }
                    }
                }
                // The group's own selection is stored both on the group and in insMap under the
                // group id, next to the item entries.
                if (Constants.mInsData.get(i).getId().equals("compulsory")) {
                    Constants.mInsData.get(i).setSelected(compus);
                    Constants.insMap.put(Constants.mInsData.get(i).getId(), compus);
                } else if (Constants.mInsData.get(i).getId().equals("base")) {
                    Constants.mInsData.get(i).setSelected(baseB);
                    Constants.insMap.put(Constants.mInsData.get(i).getId(), baseB);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Constants.mInsData;
    }

    /**
     * Drives the sticky month header. It shows the month of the first child, then pushes the
     * header up as the next month's row reaches it, so that row appears to push the old label out.
     */
    private class RvScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //获取可视的第一个view
            View topView = recyclerView.getChildAt(0);
            if (topView != null && topView.getContentDescription() != null) {

                // Saved so that onBindViewHolder can restore the label after a rebind.
                initHeader = String.valueOf(topView.getContentDescription());
                headerView.setVisibility(View.VISIBLE);
                headerTextView.setText(String.valueOf(topView.getContentDescription()));
            }

            // Takes the row just below the header's bottom edge, at mid-width, as the one that may
            // push the header.
            View transInfoView = recyclerView.findChildViewUnder(headerView.getMeasuredWidth() / 2, headerView.getMeasuredHeight() + 1);
            if (transInfoView != null && transInfoView.getTag() != null) {
                int tag = (int) transInfoView.getTag();
                // Because that row lies under y = header height + 1, its top is at most one pixel
                // below the header's bottom, so the offset is zero or negative. For example, with
                // a 40 px header and the row's top at 25, the header moves up by 15.
                int offset = transInfoView.getTop() - headerView.getMeasuredHeight();

                if (tag == MyOrderAdapter.HAS_STICKY_VIEW) {
                    // Only a month-start row whose top is still on screen pushes the header; in
                    // every other case it snaps back to 0.
                    if (transInfoView.getTop() > 0) {
                        headerView.setTranslationY(offset);
                    } else {
                        headerView.setTranslationY(0);
                    }
                } else {
                    headerView.setTranslationY(0);
                }
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh after 100 ms, which runs the refresh listener and reloads page 0 each
        // time the screen comes back, for example from QuoteActivity. In search mode the listener
        // returns early and the results stay as they are.
        refreshLayout.autoRefresh(100);
        // Page timing for analytics, paired with the page end in onPause.
        MobclickAgent.onPageStart("quote_history-stay");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("quote_history-stay");
        MobclickAgent.onPause(this);
    }
}
