/*
 * A fragment that lists the user's usable coupons, with pull-to-refresh, paged load-more and
 * redemption by code. onActivityCreated binds views, attaches an adapter over the static
 * listCoupon, loads the first page only once, and wires the listeners. getCoupon appends the
 * coupons whose status id is 1 and advances page when the server returned any items. Refresh and
 * redemption reset page to 0 and clear the list before reloading. The isLoading flag blocks
 * overlapping refresh and load-more requests.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.CouponsAdapter;
import com.ralnelor.a.chebaoyi.model.Coupon;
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

/**
 * 我的优惠券列表fragment
 */
public class TabMyCoupon extends Fragment {

    private EditText etPrint;

    /**
     * Static, so every instance of this fragment shares it. The adapter reads it directly, and it
     * is cleared on refresh, after a redemption, and in onDestroy.
     */
    private static List<Coupon> listCoupon = new ArrayList<>();

    private View rootView;

    private SmartRefreshLayout mRefreshLayout;
    private Button btnVerify;
    private TextView tvNone;
    private LinearLayout layoutNone;
    private RelativeLayout mRelativeLayout;
    private RecyclerView mRecyclerView;
    private CouponsAdapter adapterCoupon;
    private boolean isLoading = false;
    /**
     * Index of the next page to request, starting at 0.
     */
    private int page = 0;
    private boolean init = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the init flag, retaining the instance keeps the first load to a single run
        // per fragment.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh root is inflated for each view, and findView looks the views up again.
        rootView = inflater.inflate(R.layout.fragment_mycoupon, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findView();
        setAdapter();
        // Because the instance is retained, init stays true when the view is recreated. The
        // existing listCoupon is then shown without a new request.
        if (!init) {
            getCoupon();
            init = true;
        }
        setListener();
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!isLoading) {
                    // The list is cleared and the adapter notified before reloading, so page 0
                    // replaces the old rows rather than adding to them.
                    listCoupon.clear();
                    adapterCoupon.notifyDataSetChanged();
                    page = 0;
                    getCoupon();
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!isLoading) {
                    getCoupon();
                }
            }
        });
        adapterCoupon.setOnCouponItemClick(new CouponsAdapter.OnCouponItemClick() {
            @Override
            public void onClick(View view, int possition) {
                // Only a link that is not the empty string opens the detail screen, which receives
                // it as "couponurl".
                if (!"".equals(listCoupon.get(possition).getGiftDetailLink())) {
                    Intent intent = new Intent();
                    intent.putExtra("couponurl", listCoupon.get(possition).getGiftDetailLink());
                    intent.setClass(getContext(), CouponsDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected. Text with spaces is sent as entered.
                if ("".equals(etPrint.getText().toString())) {
                    Toast.makeText(getContext(), "兑换码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    addCoupon();
                }
            }
        });
    }

    private void getCoupon() {
        isLoading = true;
        Retrofit retrofitRepair = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurance-app.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.Coupon coupon = retrofitRepair.create(RetrofitUtils.Coupon.class);
        // The current page index is sent together with the fixed arguments "10" and "0".
        Call<JSONObject> call = coupon.showCoupon(String.valueOf(page), "10", "0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                if (!response.body().getJSONObject("data").isNull("content")) {
                                    List<Coupon> listCash = JsonParser.parserCoupons(response.body().getJSONObject("data").getJSONArray("content").toString());
                                    L.e("listCash", listCash.toString());
                                    // page advances only when the server returned items, counted
                                    // before the status filter. A page of 10 with 3 coupons of
                                    // status 1 adds 3 rows and moves page from 0 to 1. An empty
                                    // page leaves page unchanged, so the next load-more asks for
                                    // the same page.
                                    if (listCash.size() > 0) {
                                        for (Coupon cashCoupon : listCash) {
                                            if (cashCoupon.getStatus().getId() == 1) {
                                                listCoupon.add(cashCoupon);
                                            }
                                        }
                                        adapterCoupon.notifyDataSetChanged();
                                        page++;
                                    }
                                    // The list area or the empty-state layout is shown based on
                                    // how many coupons are held after this page.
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
                // isLoading and the refresh indicators are reset whenever a response arrives.
                // Refresh and load-more are ignored while isLoading is true.
                isLoading = false;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                isLoading = false;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addCoupon() {
        Retrofit retrofitRepair = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurance-app.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.addCoupon addCoupon = retrofitRepair.create(RetrofitUtils.addCoupon.class);
        JSONObject couponCode = new JSONObject();
        try {
            // The entered code is sent under "id". If put throws, the exception is printed and the
            // request is still sent.
            couponCode.put("id", etPrint.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = addCoupon.addCoupon(couponCode);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                            // The number of coupons redeemed is the length of the data array, so a
                            // two-entry array gives a toast with 2.
                            int code = response.body().getJSONArray("data").length();
                            Toast.makeText(CheCheApplication.getContext(), "您已成功兑换" + code + "张优惠券", Toast.LENGTH_SHORT).show();
                            // After a redemption, coupons reload from page 0 into an emptied list.
                            // This call does not check isLoading.
                            page = 0;
                            listCoupon.clear();
                            getCoupon();
                        } else {
                            // A non-200 code or null data shows the server's "message" text.
                            Toast.makeText(CheCheApplication.getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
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

    private void setAdapter() {
        // The adapter wraps the shared static list, so every change to it must be followed by a
        // notify call.
        adapterCoupon = new CouponsAdapter(getContext(), listCoupon);
        mRecyclerView.setAdapter(adapterCoupon);
    }

    private void findView() {
        // getView() is only available after onCreateView, which is why findView runs from
        // onActivityCreated.
        btnVerify = (Button) getView().findViewById(R.id.btn_mycoupon_verify);
        etPrint = (EditText) getView().findViewById(R.id.tv_mycoupon_print);
        layoutNone = (LinearLayout) getView().findViewById(R.id.llayout_mycoupon_showmessage);
        tvNone = (TextView) getView().findViewById(R.id.tv_mycoupon_none);
        tvNone.setTypeface(Constants.iconfont);
        mRelativeLayout = (RelativeLayout) getView().findViewById(R.id.rl_smart);
        // Initial visibility follows the list already held, which matters when the view is
        // recreated over a retained, non-empty list.
        if (listCoupon.size() > 0) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            layoutNone.setVisibility(View.GONE);
        } else {
            layoutNone.setVisibility(View.VISIBLE);
        }
        mRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(itemDecoration);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static list here means the next instance of this fragment starts with no
        // coupons.
        listCoupon.clear();
    }
}
