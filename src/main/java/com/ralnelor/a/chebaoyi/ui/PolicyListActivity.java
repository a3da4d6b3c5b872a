/*
 * Shows a paged list of the user's insurance policies, fetched ten at a time from a remote
 * service. onCreate binds the views, attaches the adapter to the shared mHistoryList, fetches the
 * first page and then wires the listeners. getMyOrders asks for page orderPages, appends any
 * non-empty result to mHistoryList and advances orderPages. Pull-to-refresh therefore resets both
 * before fetching, while load-more just asks for the next page. The adapter holds the same list
 * instance, so appending and calling notifyDataSetChanged is enough to redraw. After a response,
 * either the list container or the empty-state layout is made visible.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PolicyListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private LinearLayout mLayout;
    private RelativeLayout mRelativeLayout;
    public RefreshLayout refreshLayout;
    private ProcessLoading processLoading;
    /**
     * Built in setAdapter around the same mHistoryList instance this activity mutates, so both
     * always see the same data.
     */
    private MyOrderAdapter adapterOrder;
    /**
     * Zero-based index of the next page to request. It is incremented only when a page returns at
     * least one policy, so after an empty page the next load-more asks for the same index again.
     */
    private int orderPages = 0;
    /**
     * Accumulated policies across pages. It is cleared in place rather than replaced, because the
     * adapter keeps a reference to this exact list.
     */
    private List<Policy> mHistoryList = new ArrayList<>();
    private Button mBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_hisory1);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
        // The order matters: findView creates mRecyclerView, refreshLayout and mBtn, setAdapter
        // needs mRecyclerView, and setLinster needs both adapterOrder and the views. getMyOrders
        // can run before setLinster because its results arrive asynchronously.
        findView();
        setAdapter();
        getMyOrders();
        setLinster();
    }

    private void setLinster() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset the page index and empty the list before fetching, so the refreshed first
                // page replaces the old rows instead of being appended after them.
                orderPages = 0;
                mHistoryList.clear();
                adapterOrder.notifyDataSetChanged();
                getMyOrders();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more does not reset anything; it requests page orderPages and appends
                // whatever comes back.
                getMyOrders();
            }
        });
        adapterOrder.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(PolicyListActivity.this, PolicyDetailActivity.class);
                Bundle bundle = new Bundle();
                // The adapter position indexes mHistoryList directly, which holds because the
                // adapter renders that same list. The policy is sent as a Serializable extra under
                // the key "policy".
                bundle.putSerializable("policy", (Serializable) mHistoryList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PolicyListActivity.this, MainActivity.class);
                // Passes the integer extra TAG = 1 to MainActivity. Finishing this activity
                // removes it from the back stack.
                intent.putExtra("TAG", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    private void findView() {
        // A loading dialog, shown at the start of every fetch and dismissed in both the success
        // and failure callbacks.
        processLoading = new ProcessLoading(this, "加载中...");
        View mView = findViewById(R.id.include_myorderdetail_title);
        ((TextView) (mView.findViewById(R.id.tv_titlecommon))).setText("我的保单");
        ((ImageView) (mView.findViewById(R.id.img_titlecommon_back))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) (mView.findViewById(R.id.img_titlecommon_sobot))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PolicyListActivity.this, SobotActivity.class);
                startActivity(intent);
            }
        });


        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRelativeLayout = findViewById(R.id.rl_smart);
        mRecyclerView = findViewById(R.id.recyclerview_order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Adds a spacing decoration of 5 between the rows of the vertical list.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(decoration);

        TextView mTView = findViewById(R.id.tv_myorder_none);
        // The empty-state text is drawn with the shared icon font held in Constants.
        mTView.setTypeface(Constants.iconfont);
        // The empty-state container. Its visibility is always set opposite to mRelativeLayout,
        // which wraps the refreshable list.
        mLayout = findViewById(R.id.llayout_myorder_showmessage);
        mBtn = findViewById(R.id.btn_buy);

    }

    private void setAdapter() {
        // Hands over the live mHistoryList, not a copy, so later addAll and clear calls reach the
        // adapter directly.
        adapterOrder = new MyOrderAdapter(
                getApplicationContext(), mHistoryList);
        mRecyclerView.setAdapter(adapterOrder);

    }

    /**
     * 获取订单数据
     */
    private void getMyOrders() {
        processLoading.show();
        // A Retrofit instance is built anew for every request. It uses the cache-enabled client
        // and a converter that yields JSONObject bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurer.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getMyPolicyList request = retrofit.create(RetrofitUtils.getMyPolicyList.class);
        // The page index and a fixed page size of 10 are sent as strings. For example, after two
        // non-empty pages orderPages is 2, so the next call requests page "2" with size "10".
        Call<JSONObject> call = request.getList(String.valueOf(orderPages), "10");
        call.clone();
        // The request runs asynchronously, and on Android Retrofit delivers its callbacks on the
        // main thread, which lets them touch the views directly.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Only a response with code 200 and a non-null data.content array is
                        // parsed. Any other code leaves the list unchanged but still stops the
                        // refresh indicators below.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data") && !response.body().getJSONObject("data").isNull("content")) {
                                List<Policy> policyList = JsonParser.parserPolicylist(response.body().getJSONObject("data").getJSONArray("content").toString());
                                // A null or empty page changes nothing, so orderPages stays put
                                // and the rows already shown remain.
                                if (policyList != null && policyList.size() > 0) {
                                    orderPages++;
                                    mHistoryList.addAll(policyList);
                                    // setDatas receives the same list the adapter already holds.
                                    // notifyDataSetChanged then redraws every row, not just the
                                    // appended ones.
                                    adapterOrder.setDatas(mHistoryList);
                                    adapterOrder.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both indicators are finished because this request may have been started by
                    // either a pull-to-refresh or a load-more.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                // This runs even when the body is null, so an empty history always ends on the
                // empty-state layout.
                if (mHistoryList != null && mHistoryList.size() > 0) {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    mRelativeLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On a network failure the list and the visibility state stay as they were. Only
                // the toast appears and the indicators and dialog are closed.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                processLoading.dismiss();
            }


        });

    }

    /**
     * Binds each Policy to an item_policy row. The adapter is itself the click listener for every
     * row and forwards clicks to OnItemClickListener, using the position stored as a view tag.
     */
    static class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder> implements View.OnClickListener {
        private Context context;
        private List<Policy> list;
        private MyOrderAdapter.OnItemClickListener mOnItemClickListener = null;

        public MyOrderAdapter(Context context, List<Policy> mList) {
            this.context = context;
            // Only a non-null list is stored.
            if (mList != null) {
                this.list = mList;
            }
        }

        public void setOnItemClickListener(MyOrderAdapter.OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }


        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        public void setDatas(List<Policy> mList) {
            // A null argument is ignored and the previous list is kept.
            if (mList != null)
                this.list = mList;
        }

        @Override
        public MyOrderAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_policy,
                    parent, false);
            MyOrderAdapter.Holder holder = new MyOrderAdapter.Holder(view);
            // Every inflated row shares this single adapter instance as its click listener.
            view.setOnClickListener(this);
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(MyOrderAdapter.Holder holder, int position) {
            // The car, owner, company, amount and status texts are filled only when both the
            // vehicle and the insurance company are present. The amount gets a currency prefix, so
            // an amount of "1200" displays as "￥1200".
            if (list.get(position).getAuto() != null && list.get(position).getInsuranceCompany() != null) {
                holder.tvCar.setText(list.get(position).getAuto().getLicensePlateNo().isEmpty() ? "" : list.get(position).getAuto().getLicensePlateNo());
                holder.tvName.setText(list.get(position).getAuto().getOwner().isEmpty() ? "" : list.get(position).getAuto().getOwner());
                holder.tvCompany.setText(list.get(position).getInsuranceCompany().getName().isEmpty() ? "" : list.get(position).getInsuranceCompany().getName());
                holder.tvAmount.setText("￥" + (list.get(position).getAmount().isEmpty() ? "" : list.get(position).getAmount()));
                holder.tvDate.setText(list.get(position).getStatus());
            }

            // The compulsory-insurance row is hidden when that insurance or its effective date is
            // missing. Otherwise it shows the status description, or the effective date plus a
            // suffix when the description is empty, coloured by setColorStatus on the status id.
            if (list.get(position).getCompulsoryInsurance() == null || list.get(position).getCompulsoryInsurance().getEffectiveDate() == null) {
                holder.mRl1.setVisibility(View.GONE);
            } else {
                holder.mRl1.setVisibility(list.get(position).getCompulsoryInsurance() == null ? View.GONE : View.VISIBLE);
                holder.tvCompulsory.setText(TextUtils.isEmpty(list.get(position).getCompulsoryInsurance().getStatus().getDescription()) ? list.get(position).getCompulsoryInsurance().getEffectiveDate() + " 生效" : list.get(position).getCompulsoryInsurance().getStatus().getDescription());
                holder.tvCompulsory.setTextColor(setColorStatus(list.get(position).getCompulsoryInsurance().getStatus().getId()));
            }
            // The insurance row follows the same rule as the compulsory row: hidden without an
            // effective date, otherwise showing the description or the date, coloured by status
            // id.
            if (list.get(position).getInsurance() == null || list.get(position).getInsurance().getEffectiveDate() == null) {
                holder.mRl2.setVisibility(View.GONE);
            } else {
                holder.mRl2.setVisibility(list.get(position).getInsurance() == null ? View.GONE : View.VISIBLE);
                holder.tvInsurance.setText(TextUtils.isEmpty(list.get(position).getInsurance().getStatus().getDescription()) ? list.get(position).getInsurance().getEffectiveDate() + " 生效" : list.get(position).getInsurance().getStatus().getDescription());
                holder.tvInsurance.setTextColor(setColorStatus(list.get(position).getInsurance().getStatus().getId()));
            }
            // Records the row's current position so that click handling can map a view back to its
            // index in the list.
            holder.llPolice.setTag(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * Maps status ids 1 to 4 to fixed colours. Any other id falls through and returns 0, which
         * as an ARGB colour is fully transparent. For example, id 3 yields the colour parsed from
         * "#ff9600".
         */
        private int setColorStatus(int status) {
            int color = 0;
            switch (status) {
                case 1:
                    color = Color.parseColor("#999a9f");
                    break;
                case 2:
                    color = Color.parseColor("#77bdfe");
                    break;
                case 3:
                    color = Color.parseColor("#ff9600");
                    break;
                case 4:
                    color = Color.parseColor("#ab7efd");
                    break;
            }
            return color;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the stable item id, so a row's id changes whenever rows before
            // it are inserted or removed.
            return position;
        }

        /**
         * Looks up the row's child views once, when the holder is created, so that
         * onBindViewHolder does not search the layout on every bind.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView tvCar;
            TextView tvName;
            TextView tvCompany;
            TextView tvAmount;
            TextView tvInsurance;
            TextView tvCompulsory;
            TextView tvDate;
            LinearLayout llPolice;
            RelativeLayout mRl1;
            RelativeLayout mRl2;


            public Holder(View itemView) {
                super(itemView);
                tvCar = itemView.findViewById(R.id.tv_car);
                tvName = itemView.findViewById(R.id.tv_ower);
                tvCompany = itemView.findViewById(R.id.tv_company);
                tvAmount = itemView.findViewById(R.id.tv_amount);
                tvInsurance = itemView.findViewById(R.id.tv_insurance);
                tvCompulsory = itemView.findViewById(R.id.tv_compulsory);
                tvDate = itemView.findViewById(R.id.tv_date);
                llPolice = itemView.findViewById(R.id.ll_police);
                mRl1 = itemView.findViewById(R.id.rl1);
                mRl2 = itemView.findViewById(R.id.rl2);


            }
        }
    }


}
