/*
 * Shows a paged list of coupons in a pull-to-refresh RecyclerView and opens a detail or event
 * screen when an entry is tapped. onActivityCreated binds the views, builds the adapter over
 * listCoupon, requests the first page and then attaches the listeners. Refresh and load-more both
 * go through getCoupon, which appends each returned page to the shared listCoupon and advances
 * page. The isLoading flag keeps only one request in flight, and every callback path clears it and
 * ends both the refresh and load-more animations.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.NineCouponsAdapter;
import com.ralnelor.a.chebaoyi.model.NineCoupon;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

public class TabNine extends Fragment {
    private View rootView;
    private RecyclerView mRecyclerView;
    private NineCouponsAdapter adapterCoupon;
    private LinearLayout layoutNone;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout mRelativeLayout;
    private TextView tvNone;
    //折扣券列表
    private List<NineCoupon> listCoupon = new ArrayList<>();
    /**
     * Zero-based index of the next page to request. It advances only when a response returns at
     * least one coupon, so an empty page is requested again on the next load-more.
     */
    private int page = 0;
    /**
     * Set when a request starts and cleared in both onResponse and onFailure. getCoupon and the
     * refresh and load-more listeners do nothing while it is true, so two pages are never
     * requested at once.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so listCoupon and page
        // survive while the root view is inflated again for each new view.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate once per view; the root view is released in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ninecoupon, null);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. findView sets mRecyclerView and mRefreshLayout, which setAdapter and
        // the request callbacks use. setAdapter creates adapterCoupon before setListener registers
        // click handlers on it. A rebuilt view of the retained instance shows the coupons already
        // held; only an empty list requests a page, so no unasked page is appended.
        findView();
        setAdapter();
        if (listCoupon.isEmpty())
            getCoupon();
        setListener();
    }

    private void setListener() {
        //优惠券点击
        adapterCoupon.setOnCouponItemClick(new NineCouponsAdapter.OnCouponItemClick() {
            @Override
            public void onClick(View v, int position) {
                // Entries without a URL are ignored instead of opening a detail screen with
                // nothing to show.
                if (!TextUtils.isEmpty(listCoupon.get(position).getUrl())) {
                    Intent intent = new Intent();
                    intent.putExtra("couponurl", listCoupon.get(position).getUrl());
                    intent.setClass(getContext(), CouponsDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // While a request is running the refresh is ignored; that request's callback still
                // calls finishRefresh, so the spinner stops.
                if (!isLoading) {
                    // Empties the shared list and rewinds to page 0 before
                    // requesting the first page again.
                    listCoupon.clear();
                    adapterCoupon.notifyDataSetChanged();
                    page = 0;
                    getCoupon();
                }
            }
        });

        //加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the page held in the page counter; its results are appended to
                // listCoupon.
                if (!isLoading)
                    getCoupon();
            }
        });

        //活动点击
        adapterCoupon.setOnItemClickListener(new NineCouponsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), EventActivity.class);
                // Sends the same url field that the coupon click uses, here under the "event"
                // extra.
                intent.putExtra("event", listCoupon.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    //请求数据
    private void getCoupon() {
        if (!isLoading) {
            isLoading = true;
            // A new Retrofit instance is built for every request.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.api.example:443/v1.9/"))
                    .client(RetrofitUtils.genericClient())
                    .addConverterFactory(JsonConverterUtils.create())
                    .build();
            com.ralnelor.a.chebaoyi.util.RetrofitUtils.Coupon apicoupon = retrofit.create(com.ralnelor.a.chebaoyi.util.RetrofitUtils.Coupon.class);
            // The page number is sent as a string, so the first call sends "0" together with "10"
            // and "1".
            Call<JSONObject> call = apicoupon.showCoupon("" + page, "10", "1");
            call.clone();
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A null body, a code other than 200, missing data or content, or a
                    // JSONException all leave the list and empty-state views unchanged. The flag
                    // reset and animation stops below still run in every case.
                    if (response.body() != null) {
                        try {
                            if (response.body().getInt("code") == 200) {
                                if (!response.body().isNull("data")) {

                                    if (!response.body().getJSONObject("data").isNull("content")) {
                                        List<NineCoupon> listCash = JsonParser.parserNineCoupons(response.body().getJSONObject("data").getJSONArray("content").toString());
                                        L.e("listCash", listCash.toString());
                                        // Example: on page 0, a response with 10 coupons appends
                                        // them, refreshes the adapter and sets page to 1. An empty
                                        // content array appends nothing and leaves page at 0.
                                        if (listCash.size() > 0) {
                                            listCoupon.addAll(listCash);
                                            adapterCoupon.notifyDataSetChanged();
                                            page++;
                                        }
                                        // The empty state is chosen from the whole accumulated
                                        // list, not from this page alone, so an empty later page
                                        // keeps the list visible.
                                        if (listCoupon.size() > 0) {
                                            mRelativeLayout.setVisibility(View.VISIBLE);
                                            layoutNone.setVisibility(View.GONE);
                                        } else {
                                            layoutNone.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs on every response path, so the next refresh or load-more is accepted.
                    isLoading = false;
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // A network failure resets the same state as a response, so the user can retry
                    // by pulling again.
                    isLoading = false;
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                    if (getContext() != null)
                        Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //设置适配器
    private void setAdapter() {
        // The adapter is given listCoupon itself; appends in getCoupon reach it through
        // notifyDataSetChanged.
        adapterCoupon = new NineCouponsAdapter(getContext(), listCoupon);
        mRecyclerView.setAdapter(adapterCoupon);
    }

    //绑定控件
    private void findView() {
        layoutNone = (LinearLayout) getView().findViewById(R.id.llayout_mycoupon_showmessage);
        tvNone = (TextView) getView().findViewById(R.id.tv_mycoupon_none);
        tvNone.setTypeface(Constants.iconfont);
        // Sets the empty-state visibility from coupons already held, which matters when a retained
        // instance rebuilds its view.
        if (listCoupon.size() > 0) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            layoutNone.setVisibility(View.GONE);
        } else
            layoutNone.setVisibility(View.VISIBLE);
        mRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) getView().findViewById(R.id.rl_smart);
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a SpacesItemDecoration built with 5 between the list rows.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(decoration);
    }
}
