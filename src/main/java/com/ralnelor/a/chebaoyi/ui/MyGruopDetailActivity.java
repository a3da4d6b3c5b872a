/*
 * Shows one team level's members as a paged, searchable list, loaded ten rows at a time from a
 * remote endpoint into a RecyclerView; the level comes from the "info" extra. The search icon,
 * pull-to-refresh, load-more and the reset button all lead into getDetail. getDetail reads the
 * shared page counter orderPages and the current query text, then appends what it gets back to
 * mDetailList. The adapter holds that same list object, so clearing or appending to mDetailList
 * changes what it shows once it is notified. The response callback uses mAdapter, which setAdapter
 * creates at the end of onCreate; Retrofit delivers that callback on the main thread after
 * onCreate has returned.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.RebatSetting;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyGruopDetailActivity extends BaseInputActivity {


    private TextView tvSearch;
    private EditText mEt;
    private Button btn;
    private TextView tvType, tvType1;
    /**
     * Zero-based index of the next page to request. It grows by one only when a response brings
     * back a non-empty page, and is reset to 0 before any fresh search, refresh or reset.
     */
    private int orderPages = 0;
    private MyRebateAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ProcessLoading processLoading;
    public RefreshLayout refreshLayout;
    private LinearLayout llayoutNone;
    /**
     * Passed by reference to the adapter, so every load that appends here also feeds the visible
     * rows.
     */
    private List<RebatSetting> mDetailList = new ArrayList<>();
    private RelativeLayout mRelativeLayout;
    /**
     * Level from the caller; its level id scopes every request and its description fills the
     * no-match toast.
     */
    private TeamInfoBean.TeamBean.DetailsBean detailsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_rebate);
        // Has to be read before getDetail runs, because getDetail dereferences
        // detailsBean.getLevel() to build the request.
        detailsBean = (TeamInfoBean.TeamBean.DetailsBean) getIntent().getSerializableExtra("info");
        findViews();
        // The first load asks for page 0 and sends the still-empty query text.
        getDetail(false);
        setLinster();
        setAdapter();
    }

    private void findViews() {
        View include = findViewById(R.id.include_myorderdetail_title);
        TextView tv_titlecommon = (TextView) include.findViewById(R.id.tv_titlecommon);
        ImageView img_titlecommon_back = (ImageView) include.findViewById(R.id.img_titlecommon_back);
        ImageView sobot = (ImageView) include.findViewById(R.id.img_titlecommon_sobot);
        img_titlecommon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGruopDetailActivity.this.finish();
            }
        });

        sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyGruopDetailActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        // One loading dialog is reused for every request; getDetail shows it and both callbacks
        // dismiss it.
        processLoading = new ProcessLoading(this, "加载中...");
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_smart);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(decoration);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        llayoutNone = (LinearLayout) findViewById(R.id.llayout_none);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvType1 = (TextView) findViewById(R.id.tv_type1);
        tvSearch.setTypeface(Constants.iconfont);
        mEt = (EditText) findViewById(R.id.et);
        btn = (Button) findViewById(R.id.btn_buy);

    }

    private void setLinster() {
        // An empty query only shows a toast. Otherwise the search restarts at page 0 and clears
        // the list, notifying the adapter at once so old rows vanish while loading. It passes
        // isSearch true so that an empty result shows the no-match toast.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEt.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入手机号或者姓名", Toast.LENGTH_SHORT).show();
                } else {
                    orderPages = 0;
                    mDetailList.clear();
                    mAdapter.notifyDataSetChanged();
                    getDetail(true);
                }
            }
        });
        //刷新时
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 0 and clears the list, notifying the adapter at once.
                orderPages = 0;
                mDetailList.clear(); // 清空数据
                mAdapter.notifyDataSetChanged();
                getDetail(false);  //刷新的时候，需要重新获取一下
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps orderPages and the list, so the next page is appended. For
                // example, after two non-empty pages orderPages is 2, so page index 2 is
                // requested.
                getDetail(false);
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query text is cleared first because getDetail reads mEt when it builds the
                // request, so the reload lists every member of the level.
                mEt.setText("");
                orderPages = 0;
                mDetailList.clear();
                mAdapter.notifyDataSetChanged();
                getDetail(false);
            }
        });
    }

    private void setAdapter() {
        mAdapter = new MyRebateAdapter(getApplicationContext(), mDetailList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a Retrofit client on each call and requests page orderPages, with size "10", filtered
     * by the current text of mEt. It then updates the header, the list and the empty view.
     * isSearch only decides whether an empty page shows the no-match toast.
     */
    private void getDetail(final boolean isSearch) {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.carservice.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient()).addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.getTeamDetail request = retrofit.create(RetrofitUtils.getTeamDetail.class);
        // The page index and size are sent as strings. The query text is captured here, so edits
        // made while the call is in flight do not change this request.
        Call<JSONObject> call = request.getInfo(detailsBean.getLevel().getId(), orderPages + "", "10",
                mEt.getText().toString());
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Only code 200 with a non-null data object touches the views; any other
                        // reply just ends the loading state further down.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                // The header shows headLevel and then the total count; for
                                // example, totalElements 37 is shown as "(37人）".
                                tvType.setText(response.body().getJSONObject("data").getString("headLevel"));
                                tvType1.setText("(" + response.body().getJSONObject("data").getString("totalElements") + "人）");
                                List<RebatSetting> list = JsonParser.parserRebatSettinglist(response.body()
                                        .getJSONObject("data").getJSONArray("content").toString());
                                // A non-empty page hides the empty view, shows the list, advances
                                // the page counter and appends the rows.
                                if (list != null && list.size() > 0) {
                                    llayoutNone.setVisibility(View.GONE);
                                    mRelativeLayout.setVisibility(View.VISIBLE);
                                    orderPages = orderPages + 1;
                                    mDetailList.addAll(list);
                                    // The list passed here is the same object the adapter already
                                    // holds.
                                    mAdapter.setDatas(mDetailList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (isSearch) {
                                        Toast.makeText(getApplicationContext(), "未找到匹配的" + detailsBean.getLevel()
                                                .getDescription(), Toast.LENGTH_SHORT).show();
                                    }
                                    // The empty view appears only when nothing has been loaded
                                    // yet. An empty later page leaves the rows already shown in
                                    // place.
                                    if (orderPages == 0) {
                                        llayoutNone.setVisibility(View.VISIBLE);
                                        mRelativeLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                // Runs after every response, including non-200 codes and JSON parse failures, so
                // the dialog and both refresh indicators always stop.
                processLoading.dismiss();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure gets the same cleanup as a response and leaves the list and
                // orderPages unchanged.
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Builds one row per member from the list it shares with the activity.
     */
    class MyRebateAdapter extends RecyclerView.Adapter<MyRebateAdapter.Holder> implements View.OnClickListener {
        private Context context;
        private List<RebatSetting> list;

        public MyRebateAdapter(Context context, List<RebatSetting> list) {
            this.context = context;
            if (list != null) {
                this.list = list;
            }
        }

        public void setDatas(List<RebatSetting> list) {
            // A null argument is ignored and the current list stays.
            if (list != null) {
                this.list = list;
            }
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int position) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_rebate_setting, parent, false);
            Holder holder = new Holder(root);
            root.setOnClickListener(this);
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            holder.tv1.setText(list.get(position).getName());
            holder.tv2.setText(list.get(position).getMonthOrder());
            holder.tv3.setText(list.get(position).getMonthPremium());
            holder.tv4.setText(new SpannableStringUtils.Builder()
                    .append("业务员: ").setForegroundColor(Color.parseColor("#999a9f"))
                    .append(list.get(position).getSaleCount()).setForegroundColor(Color.parseColor("#ff9600"))
                    .create());
            holder.tv4.setVisibility(TextUtils.isEmpty(list.get(position).getSaleCount()) ? View.GONE : View.VISIBLE);
            holder.tv5.setText(list.get(position).getMobile());
            holder.linearLayout.setVisibility(list.get(position).isRebateSet() ? View.VISIBLE : View.GONE);
            holder.view.setVisibility(list.get(position).isRebateSet() ? View.VISIBLE : View.GONE);
            // Tapping tv6 opens SettingRebateActivity and passes this member's id as "agentId".
            holder.tv6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, SettingRebateActivity.class);
                    i.putExtra("agentId", list.get(position).getId());
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the member's mobile number filled in;
                    // the user still places the call.
                    intent.setData(Uri.parse("tel:" + list.get(position).getMobile()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list's size, so the adapter must be notified after the
            // activity changes that list.
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv1, tv2, tv3, tv4, tv5, tv6;
            private RelativeLayout relativeLayout;
            private LinearLayout linearLayout;
            private View view;

            public Holder(View view) {
                super(view);
                tv1 = (TextView) view.findViewById(R.id.tv1);
                tv2 = (TextView) view.findViewById(R.id.tv2);
                tv3 = (TextView) view.findViewById(R.id.tv3);
                tv4 = (TextView) view.findViewById(R.id.tv4);
                tv5 = (TextView) view.findViewById(R.id.tv5);
                tv6 = (TextView) view.findViewById(R.id.tv6);
                // The v1 view is stored in the field named view; the field shadows the constructor
                // parameter, so it is written through this.
                this.view = (View) view.findViewById(R.id.v1);
                linearLayout = (LinearLayout) view.findViewById(R.id.ll_settting);
                relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_phone);
            }

        }
    }

}
