/*
 * Shows the signed-in user's insurance orders in three tabs with pull-to-refresh and paged
 * load-more, and handles the actions each order row offers. A refresh or tab change resets paging
 * through clearData, then getMyOrders fetches the next page for the tab in `selector` and appends
 * it to one of three static lists that the adapter points at. While a page loads, the `viewTable`
 * overlay swallows touches and `isLoading` blocks new requests; updateViewTable hides the overlay
 * one second after the call ends. A row's button, chosen by order status, opens payment
 * (getPayChannels or sendPaySms), the policy (getMyPolicy), a new underwriting check (doReInsure)
 * or the detail screen. doReInsure can send the user to additionalInfo, whose dialogs call
 * doReInsure again with the field they collect. Most state is static, so the fragment instance,
 * the adapter and outside callers of clear, setBtnSelector and saveQrImage all share it.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ralnelor.a.chebaoyi.model.ListOrder;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.TabEntity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxUploadActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DateUtils;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CallServiceDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.NoInsureDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.ReInsureDilog;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 订单Fragment
 */

@SuppressLint("StaticFieldLeak")
public class TabOrder extends Fragment {
    /**
     * Inflated once and kept, so a retained fragment hands back the same view tree each time
     * onCreateView runs.
     */
    private View rootView;

    /**
     * Pages already fetched for the first tab; getMyOrders appends to it and clearData swaps in a
     * new empty list.
     */
    private static List<ListOrder> listUnPay = new ArrayList<>();
    /**
     * Pages already fetched for the second tab, managed the same way as listUnPay.
     */
    private static List<ListOrder> listPayed = new ArrayList<>();
    /**
     * Pages already fetched for the third tab, managed the same way as listUnPay.
     */
    private static List<ListOrder> listAll = new ArrayList<>();
    /**
     * Static so the static getMyOrders callback can swap its data. clearData replaces it, through
     * setAdapter, with a new adapter on every reset.
     */
    private static MyOrderAdapter adapterOrder;

    /**
     * Static so setBtnSelector can move the indicator from outside the fragment.
     */
    private static CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles in display order: pending payment, completed, all. Tab position 0, 1, 2 maps to
     * selector 1, 2, 3.
     */
    private String[] tabTitles = {"待付款", "已完成", "全部"};

    /**
     * Public and static, so code outside this fragment can reach the same refresh layout; its
     * refresh and load-more listeners are the only places getMyOrders is started.
     */
    public static RefreshLayout refreshLayout;
    private static RecyclerView mRecyclerView;
    private static RelativeLayout mRelativeLayout;
    private static LinearLayout layoutMsg;
    /**
     * Overlay over the tab strip. getMyOrders shows it and the Handler hides it, and its touch
     * listener consumes every event, so tabs can't be tapped while a page is loading.
     */
    private static View viewTable;
    private Button btnBuy;

    /**
     * Current tab as a 1-based number, 1 to 3. getMyOrders picks the query and page slot by it,
     * and the response is shown only if the user is still on that tab.
     */
    private static int selector = 1;

    /**
     * Next page number to request per tab, indexed by selector - 1. Each non-empty response adds
     * one, and clearData sets all three back to 0.
     */
    private static int[] orderPages = {0, 0, 0};

    /**
     * Set by getPayChannels before the QR dialog opens and read later by saveQrImage, which is
     * static and takes no arguments.
     */
    private static String qrUrl;
    /**
     * Request code passed to ActivityCompat.requestPermissions when the QR image can't be saved
     * yet for lack of storage permission.
     */
    private static final int SAVE_PHOTO = 110;
    private CallServiceDialog dialogTip;
    private NoInsureDialog noInsureDialog;
    private ProcessLoading processLoading;
    private SpacesItemDecoration spacesItemDecoration;

    private IWXAPI wxapi;

    /**
     * True from the moment getMyOrders starts until its callback finishes. The refresh, load-more
     * and onResume paths and clearData all check it to avoid overlapping loads or a reset in the
     * middle of a load.
     */
    private static boolean isLoading;

    /**
     * Receives the delayed message posted by updateViewTable; only what == 1 is acted on, and it
     * hides the loading overlay.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                viewTable.setVisibility(View.GONE);
            }
        }
    };
    /**
     * The order whose row button was last tapped. Set in the adapter before any action, because
     * getPayChannels (array branch) and doReInsure read their order number and extras from it
     * rather than from a parameter.
     */
    private ListOrder currentOrder = new ListOrder();

    /**
     * Keeps the same fragment instance, and so rootView, across configuration changes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when rootView is null reuses the same view tree; onDestroyView detaches
        // it from its old parent so it can be attached again here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_myorder, null);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the views are wired because PayQRDialog in getPayChannels is given this
        // API object.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        // Order matters: findViews fills the view fields that setAdapter, setTabData and
        // setListener all dereference.
        findViews();
        setAdapter();
        setTabData();
        setListener();
    }

    /**
     * 查找
     */
    private void findViews() {
        // The loading dialog, the service tip dialog and the no-insure dialog are created once
        // here and reused by the network calls below.
        processLoading = new ProcessLoading(getActivity(), "加载中...");
        dialogTip = new CallServiceDialog(getActivity());
        noInsureDialog = new NoInsureDialog(getActivity());
        layoutMsg = getView().findViewById(R.id.llayout_myorder_showmessage);
        TextView tvMsg = getView().findViewById(R.id.tv_myorder_none);
        tvMsg.setTypeface(Constants.iconfont);

        refreshLayout = getView().findViewById(R.id.refreshLayout);
        mRelativeLayout = getView().findViewById(R.id.rl_smart);

        mRecyclerView = getView().findViewById(R.id.recyclerview_order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With a retained fragment and a reused rootView, this method can run again on the same
        // RecyclerView; the null check keeps a single spacing decoration instead of stacking one
        // per call.
        if (spacesItemDecoration == null) {
            spacesItemDecoration = new SpacesItemDecoration(5);
            mRecyclerView.addItemDecoration(spacesItemDecoration);
        }

        tabLayout = getView().findViewById(R.id.tablayout);
        btnBuy = getView().findViewById(R.id.btn_buy);

        // The overlay view is looked up last; setListener attaches the touch swallower to it, and
        // getMyOrders and the Handler toggle it.
        viewTable = getView().findViewById(R.id.ll_tablayout);
    }

    /**
     * 加载Adapter
     */
    private void setAdapter() {
        // The adapter always starts on listUnPay, whichever tab is current. The first response for
        // another tab swaps its list in through setDatas.
        adapterOrder = new MyOrderAdapter(CheCheApplication.getContext(), listUnPay);
        mRecyclerView.setAdapter(adapterOrder);
    }

    /**
     * 设置事件
     */
    private void setListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets paging and lists before loading, so a refresh always starts again from
                // page 0 of the current tab.
                clearData();
                adapterOrder.notifyDataSetChanged();
                // Loads only when Constants.UserPhone is not empty and no load is running.
                // Otherwise the refresh spinner is left for onStop or a later response to finish.
                if (!"".equals(Constants.UserPhone) && !isLoading) {
                    getMyOrders(selector);
                }
            }
        });

        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests the page after the last one stored in orderPages. Example:
                // after one page on tab 1, orderPages[0] is 1, so page "1" is asked for next.
                if (!isLoading)
                    getMyOrders(selector);
            }
        });

        //屏蔽触摸事件
        viewTable.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so taps on the tab strip under the overlay
                // have no effect while it is visible.
                return true;
            }
        });

        //选项卡选择
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // If a load is still running, the indicator is moved back to the previous tab. The
                // selector and refresh below are then skipped.
                if (refreshLayout.isRefreshing() || refreshLayout.isLoading()) {
                    tabLayout.setCurrentTab(selector - 1);
                    return;
                }
                // Shows the list area and hides the empty message before loading. The response
                // hides the list again if the new tab turns out to be empty.
                mRelativeLayout.setVisibility(View.VISIBLE);
                layoutMsg.setVisibility(View.GONE);
                // Converts the 0-based tab position to the 1-based selector. The 200 ms
                // autoRefresh then runs onRefresh above, which clears the data and loads the new
                // tab.
                selector = position + 1;
                refreshLayout.autoRefresh(200);
            }

            @Override
            public void onTabReselect(int position) {
                // This branch has no return, unlike onTabSelect, so a reselect still resets the
                // selector and requests a refresh after the indicator is moved.
                if (refreshLayout.isRefreshing() || refreshLayout.isLoading()) {
                    tabLayout.setCurrentTab(selector - 1);
                }
                mRelativeLayout.setVisibility(View.VISIBLE);
                layoutMsg.setVisibility(View.GONE);
                selector = position + 1;
                refreshLayout.autoRefresh(200);
            }
        });

        //购买
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands navigation to MainActivity's static backToIndex.
                MainActivity.backToIndex();
            }
        });
    }

    /**
     * 设置选项卡数据
     */
    private void setTabData() {
        // Cleared first so a repeat call, on a retained fragment, doesn't double the tabs.
        mTabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // Indicator width and the selected, unselected and indicator colours are all set in code,
        // from color resources.
        tabLayout.setIndicatorWidth(15);
        tabLayout.setTextSelectColor(getResources().getColor(R.color.darkblack_text));
        tabLayout.setTextUnselectColor(getResources().getColor(R.color.lightgray_text));
        tabLayout.setIndicatorColor(getResources().getColor(R.color.green));
    }

    /**
     * 获取用户订单
     *
     * @param mSelector 选择器
     */
    private static synchronized void getMyOrders(final int mSelector) {
        // The class lock of this synchronized method covers only building and enqueuing the
        // request. The response arrives later in a callback outside the lock, so isLoading is what
        // actually prevents overlapping loads.
        isLoading = true;
        // Shown here and hidden only through updateViewTable, which each completion path below
        // calls.
        viewTable.setVisibility(View.VISIBLE);

        // A fresh Retrofit instance is built for every call, using the cache-enabled client from
        // RetrofitUtils and the JSON converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = null;

        RetrofitUtils.getMyOrders interFace = retrofit.create(RetrofitUtils.getMyOrders.class);

        // Each tab sends its own status filter string, the page number for that tab and a page
        // size of "10". selector is expected to stay within 1 to 3.
        if (mSelector == 1) {
            call = interFace.myOrders("1", "" + orderPages[0], "10");
        } else if (mSelector == 2) {
            call = interFace.myOrders("5", "" + orderPages[1], "10");
        } else if (mSelector == 3) {
            call = interFace.myOrders("1,2,3,4,5,6,7,8,9,10", "" + orderPages[2], "10");
        }
        // The same call object is enqueued; mSelector is captured so the callback knows which
        // tab's list and page counter it fills, even if the user has switched tabs since.
        final Call<JSONObject> finalCall = call;
        finalCall.clone();
        finalCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit delivers these callbacks on the Android main thread, which is why views
                // are changed directly here.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // Only code 200 with non-null data and data.content is parsed; any
                            // other code falls through to the cleanup below without a message to
                            // the user.
                            if (!response.body().isNull("data") && !response.body().getJSONObject("data").isNull("content")) {
                                List<ListOrder> list = JsonParser.parserListOrders(response.body().getJSONObject("data").getJSONArray("content").toString());
                                // A non-empty page advances that tab's counter and is appended.
                                // Example: tab 2 with orderPages[1] at 0 receives 10 items, so
                                // listPayed grows by 10 and orderPages[1] becomes 1.
                                if (list != null && list.size() > 0) {
                                    if (mSelector == 1) {
                                        orderPages[0]++;

                                        listUnPay.addAll(list);
                                        // The adapter is pointed at the list only if the user is
                                        // still on the tab this response belongs to; otherwise the
                                        // data is kept for later without being shown.
                                        if (selector == mSelector) adapterOrder.setDatas(listUnPay);
                                    } else if (mSelector == 2) {
                                        orderPages[1]++;

                                        listPayed.addAll(list);
                                        if (selector == mSelector) adapterOrder.setDatas(listPayed);
                                    } else {
                                        orderPages[2]++;

                                        listAll.addAll(list);
                                        if (selector == mSelector) adapterOrder.setDatas(listAll);
                                    }

                                    if (selector == mSelector) {
                                        mRelativeLayout.setVisibility(View.VISIBLE);
                                        layoutMsg.setVisibility(View.GONE);
                                        adapterOrder.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page shows the empty message only when no page has
                                    // been stored yet for that tab (counter still 0). An empty
                                    // load-more page after earlier data leaves the list as it is.
                                    switch (mSelector) {
                                        case 1:
                                            if (orderPages[0] == 0) {
                                                mRelativeLayout.setVisibility(View.GONE);
                                                layoutMsg.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        case 2:
                                            if (orderPages[1] == 0) {
                                                mRelativeLayout.setVisibility(View.GONE);
                                                layoutMsg.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        case 3:
                                            if (orderPages[2] == 0) {
                                                mRelativeLayout.setVisibility(View.GONE);
                                                layoutMsg.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Both finish calls run regardless of whether the request was a refresh or a
                    // load-more, so the spinner stops in either case.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();

                    // Cleared only after the lists and counters are updated, so clearData can't
                    // reset them during the callback.
                    isLoading = false;
                    updateViewTable();
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();

                    isLoading = false;
                    updateViewTable();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure leaves lists and page counters unchanged, so the next
                // load-more asks for the same page again.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();

                isLoading = false;
                updateViewTable();
            }
        });
    }

    /**
     * 更新遮罩UI
     */
    private static void updateViewTable() {
        // Sleeps on a separate thread so the main thread isn't blocked; the overlay therefore
        // stays up for about one second after each load finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Sent from finally so the overlay is hidden even if the sleep is interrupted.
                    mHandler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, a refresh is triggered if a user phone is set and
        // nothing is loading, so the list is reloaded from page 0.
        if (!"".equals(Constants.UserPhone) && !isLoading) {
            refreshLayout.autoRefresh(200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running refresh or load-more animation when the fragment leaves the screen.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * 获取并跳转至保单详情
     *
     * @param orderNo 订单编号
     */
    private void getMyPolicy(String orderNo) {
        // The loading dialog is dismissed in each of the two onResponse branches and in onFailure
        // below.
        processLoading.show();
        processLoading.setTitle("加载中...");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getMyPolicy interFace = retrofit.create(RetrofitUtils.getMyPolicy.class);
        Call<JSONObject> call = interFace.getpolicy(orderNo);
        call.clone();
        call.enqueue(
                new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() != null) {
                            try {
                                // Opens the policy screen only for code 200 with non-null data.
                                // Other codes close the loading dialog without showing anything.
                                if (response.body().getInt("code") == 200) {
                                    if (!response.body().isNull("data")) {
                                        Policy policy = JsonParser.parserPolicy(response.body().getString("data"));
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), PolicyDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Passes the current tab number so the next screen knows
                                        // which tab the user came from.
                                        bundle.putInt("TabIndex", selector);
                                        bundle.putSerializable("policy", policy);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            processLoading.dismiss();
                        } else {
                            processLoading.dismiss();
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

    /**
     * 清空缓存
     */
    private void clearData() {
        // Skipped entirely while a load is running, so a refresh requested during a load keeps the
        // existing lists and counters.
        if (!isLoading) {
            orderPages[0] = 0;
            orderPages[1] = 0;
            orderPages[2] = 0;
            // New list objects, not cleared ones, are created. The adapter still holding the old
            // list is replaced in the next step by setAdapter.
            listUnPay = new ArrayList<ListOrder>();
            listPayed = new ArrayList<ListOrder>();
            listAll = new ArrayList<ListOrder>();
            // Creates a new adapter bound to the empty listUnPay, so the RecyclerView shows
            // nothing until the next response.
            setAdapter();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching rootView from its parent lets onCreateView return the same view next time
        // without an already-has-parent error.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 清空列表缓存
     */
    public static void clear() {
        // Clears the static lists in place. The adapter shares these list objects through
        // setDatas, so its rows empty too, without any notify call.
        listAll.clear();
        listPayed.clear();
        listUnPay.clear();
    }

    /**
     * 设置界面的标签
     *
     * @param mSelector 选择器值
     */
    public static void setBtnSelector(int mSelector) {
        // Sets the tab number from outside; mSelector is 1-based, so the tab layout gets mSelector
        // - 1.
        selector = mSelector;
        tabLayout.setCurrentTab(mSelector - 1);
    }

    /**
     * 发送支付连接
     *
     * @param orderNo 订单编号
     */
    private void sendPaySms(String orderNo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        // Request body is a single-field JSON object {"orderNo": orderNo}.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.SendPaySMS service = retrofit.create(RetrofitUtils.SendPaySMS.class);
        Call<JSONObject> call = service.toSend(object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // The confirmation toast shows only when data is the string "success".
                        // Code 200 with any other data shows nothing, and any other code or null
                        // data shows the server message.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            String s = response.body().getString("data");
                            if (s.equals("success")) {
                                Toast.makeText(getContext(), "支付链接已发送至客户手机号，请注意查收！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // getString throws JSONException if the response has no message; the
                            // catch below then leaves the user without feedback.
                            Toast.makeText(getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取支付渠道,并调起支付
     *
     * @param orderNo  订单id
     * @param isAmend 是否时改签订单
     */
    private void getPayChannels(String orderNo, final boolean isAmend) {
        // Shows the loading dialog for the whole request; each response branch and onFailure
        // dismiss it.
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.PayChannels payChannels = retrofit.create(RetrofitUtils.PayChannels.class);
        final Call<JSONObject> call = payChannels.getPayChannels(orderNo + "");
        call.clone();
        call.enqueue(
                new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() != null) {
                            L.e("获取支付渠道", response.body().toString());
                            try {
                                if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                                    // data is parsed again as text so its type can be checked: an
                                    // object means a single payment channel, an array means
                                    // several to choose from.
                                    String data = response.body().get("data").toString();
                                    JSONTokener tokener = new JSONTokener(data);
                                    Object object = tokener.nextValue();
                                    // A single channel is either a QR payment (qrCodePayUrl
                                    // present) or a web payment form, which H5PayActivity receives
                                    // as the "data" extra.
                                    if (object instanceof JSONObject) {
                                        if (!((JSONObject) object).isNull("qrCodePayUrl")) {
                                            // Stored in the static qrUrl so that saveQrImage,
                                            // called from the dialog button, can load the same
                                            // image.
                                            qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                            PayQRDialog payQRDialog = new PayQRDialog(wxapi, getActivity(), qrUrl);
                                            payQRDialog.show();
                                            payQRDialog.setOnDialogClickRight(
                                                    new PayQRDialog.OnDialogClickRight() {
                                                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                                        @Override
                                                        public void onClick(View view) {
                                                            // Without storage permission only the permission
                                                            // request is made, and the image isn't saved in this
                                                            // branch. With permission already granted, the image
                                                            // is saved at once.
                                                            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                                ActivityCompat.requestPermissions(
                                                                        getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_PHOTO);
                                                            } else {
                                                                saveQrImage();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // No QR URL: the "form" field of data is passed on,
                                            // with tag "TabOrderDetail" so the pay screen can tell
                                            // where it was opened from.
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), H5PayActivity.class);
                                            intent.putExtra("data", response.body().getJSONObject("data").getString("form"));
                                            intent.putExtra("tag", "TabOrderDetail");
                                            startActivity(intent);
                                        }
                                    } else if (object instanceof JSONArray) {
                                        /**
                                         * 跳转至选择支付方式界面
                                         */
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), PayActivity.class);
                                        // These extras are taken from currentOrder, not from the
                                        // orderNo parameter, so the row (or dialog) that led here
                                        // must have set currentOrder first.
                                        intent.putExtra("orderId", currentOrder.getOrderNo());
                                        intent.putExtra("companyLogo", currentOrder.getInsuranceCompany().getLogoUrl());
                                        // Price is the amend amount when isAmend is true,
                                        // otherwise the paid amount. Example: isAmend false and
                                        // paid amount "500" sends "500".
                                        intent.putExtra("price", isAmend ? (currentOrder.getAmendAmount() + "") : currentOrder.getPaidAmount());
                                        // "time" is true whenever the order has an amend amount,
                                        // independent of the isAmend argument.
                                        intent.putExtra("time", currentOrder.getAmendAmount() != null);
                                        intent.putExtra("createTime", DateUtils.getCurrentDate());
                                        intent.putExtra("expireTime", currentOrder.getExpireTime());
                                        intent.putExtra("tag", "TabOrderDetail");
                                        intent.putExtra("data", response.body().getJSONArray("data").toString());
                                        startActivity(intent);
                                    }
                                } else if (response.body().getInt("code") == 2021) {
                                    // Code 2021 shows the server message in a dialog that must be
                                    // confirmed; any other non-200 code only gets a short toast.
                                    new MaterialDialog.Builder(getActivity())
                                            .content(response.body().getString("message"))
                                            .positiveText(R.string.dialog_determine)
                                            .positiveColorRes(R.color.green)
                                            .show();
                                } else {
                                    Toast.makeText(getActivity(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            processLoading.dismiss();
                        } else {
                            processLoading.dismiss();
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
     * 保存二维码图片
     */
    public static void saveQrImage() {
        // Loads qrUrl as a bitmap with the application context, so saving doesn't depend on any
        // activity still being alive.
        Glide.with(CheCheApplication.getContext())
                .asBitmap()
                .load(qrUrl)
                .into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(
                                    @NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // saveImageToGallery reports success as a boolean, which picks
                                // between the success and failure toasts.
                                if (ImageUtils.saveImageToGallery(CheCheApplication.getContext(), resource)) {
                                    Toast.makeText(CheCheApplication.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CheCheApplication.getContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }
    /**
     * 核保
     *
     * @param fieldPath 补充字段路径
     * @param value     补充字段值
     */
    private void doReInsure(final String fieldPath, final CharSequence value) {
        // Title is set before show, so the dialog opens with the underwriting text.
        processLoading.setTitle("核保中..");
        processLoading.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // Body always carries flow "reInsure". When both arguments are given, the value is written
        // at fieldPath via JsonParser.setJsonObj; doReInsure(null, null) sends only the flow.
        JSONObject object = new JSONObject();
        try {
            object.put("flow", "reInsure");
            // Both must be non-null; a fieldPath alone, or a value alone, is dropped.
            if (value != null && fieldPath != null) {
                JsonParser.setJsonObj(fieldPath, value, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.doReInsureOrder service = retrofit.create(RetrofitUtils.doReInsureOrder.class);
        // The order number comes from currentOrder, so callers (the row button, dialogs,
        // additionalInfo) rely on it having been set to the order being underwritten.
        Call<JSONObject> call = service.doReInsure(currentOrder.getOrderNo() + "", object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                // Dismissed before any dialog below is opened, so the loading dialog never stays
                // behind a result dialog.
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        switch (response.body().getInt("code")) {
                            case 200:
                                // Branches for code 200 are checked in order: a reinsure offer
                                // with a message, then insureFailure, then any message, and only
                                // if none apply, the pay dialog.
                                if (!response.body().getJSONObject("data").isNull("reinsure") &&
                                        response.body().getJSONObject("data").getBoolean("reinsure") && !response.body().isNull("message")) {
                                    final ReInsureDilog insuredialog = new ReInsureDilog(getActivity(), response.body().getString("message"));
                                    insuredialog.show();
                                    insuredialog.setOnDialogClickRight(
                                            new ReInsureDilog.OnDialogClickRight() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Retry sends the request again with no extra field,
                                                    // for the same currentOrder.
                                                    doReInsure(null, null);
                                                    insuredialog.dismiss();
                                                }
                                            });
                                    insuredialog.setOnDialogClickLeft(
                                            new ReInsureDilog.OnDialogClickLeft() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(getActivity(), SobotActivity.class);
                                                    startActivity(intent);
                                                    insuredialog.dismiss();
                                                }
                                            });
                                } else if (response.body().getJSONObject("data").getBoolean("insureFailure")) {
                                    //核保失败提示
                                    dialogTip.show();
                                    // The failure tip hides the dialog's photo and offers only the
                                    // left button, which opens SobotActivity.
                                    dialogTip.setPhotoVisible(false);
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(
                                            new CallServiceDialog.OnDialogClickLeft() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(getActivity(), SobotActivity.class);
                                                    startActivity(intent);
                                                }
                                            });
                                } else if (!response.body().isNull("message")) {
                                    //其他提示
                                    dialogTip.show();
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(
                                            new CallServiceDialog.OnDialogClickLeft() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(getActivity(), SobotActivity.class);
                                                    startActivity(intent);
                                                }
                                            });
                                    dialogTip.setOnDialogClickRight(
                                            new CallServiceDialog.OnDialogClickRight() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_DIAL);
                                                    intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                                    startActivity(intent);
                                                }
                                            });
                                } else {
                                    // No message and no flags: underwriting passed, and the user
                                    // chooses between paying now and sending a pay link, both
                                    // keyed by data.purchaseOrderNo.
                                    final PayOrderDialog dialog = new PayOrderDialog(getActivity());
                                    dialog.setOnDialogClickLeft(
                                            new PayOrderDialog.OnDialogClickLeft() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        // Passes false for isAmend, so if the channels come
                                                        // back as an array the price extra is currentOrder's
                                                        // paid amount.
                                                        getPayChannels(response.body().getJSONObject("data").getString("purchaseOrderNo"), false);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                    dialog.setOnDialogClickRight(
                                            new PayOrderDialog.OnDialogClickRight() {
                                                @Override
                                                public void onClick(View view) {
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
                            // Codes 2013 and 2008 both ask for more data; additionalInfo reads the
                            // field list from data, which here is an array rather than an object.
                            case 2013:
                                additionalInfo(response);
                                break;
                            case 2008:
                                additionalInfo(response);
                                break;
                            case 2009:
                                // Code 2009 offers a call to Constants.ServicePhoneNum (right) or
                                // going to OrderActivity with isfromquote set (left).
                                noInsureDialog.show();
                                noInsureDialog.setOnDialogClickRight(
                                        new NoInsureDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_DIAL);
                                                intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                                startActivity(intent);
                                            }
                                        });
                                noInsureDialog.setOnDialogClickLeft(
                                        new NoInsureDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(getActivity(), OrderActivity.class);
                                                intent.putExtra("isfromquote", true);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            default:
                                // Any unlisted code shows the server message with the same service
                                // and dial buttons as the message branch of code 200.
                                dialogTip.show();
                                dialogTip.setTitle(response.body().getString("message"));
                                dialogTip.setOnDialogClickLeft(
                                        new CallServiceDialog.OnDialogClickLeft() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), SobotActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                dialogTip.setOnDialogClickRight(
                                        new CallServiceDialog.OnDialogClickRight() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_DIAL);
                                                intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                                startActivity(intent);
                                            }
                                        });
                                break;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
     * 提交额外资料
     */
    private void additionalInfo(final Response<JSONObject> response) throws JSONException {
        // data is an array of field descriptors. Each is handled on its own, so several entries
        // can open several screens or dialogs in one pass.
        for (int j = 0; j < response.body().getJSONArray("data").length(); j++) {
            // validationType is checked for "image" and "captcha", but the middle branch checks
            // fieldType for "text". An entry is routed by the first test it passes.
            if ("image".equals(response.body().getJSONArray("data").getJSONObject(j).get("validationType"))) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AxUploadActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // The upload screen gets the order number from the entry's meta object, not from
                // currentOrder, plus the fieldPath to fill.
                intent.putExtra("orderNo", response.body().getJSONArray("data").getJSONObject(j).getJSONObject("meta").getString("orderNo"));
                intent.putExtra("fieldPath", response.body().getJSONArray("data").getJSONObject(j).getString("fieldPath"));
                startActivity(intent);
            } else if ("text".equals(response.body().getJSONArray("data").getJSONObject(j).get("fieldType"))) {
                // Builds the input label from fieldLabel and, if hints exist, the hints in
                // brackets.
                StringBuilder allowStr = new StringBuilder();
                if (!response.body().getJSONArray("data").getJSONObject(j).isNull("hints")) {
                    allowStr.append(response.body().getJSONArray("data").getJSONObject(j).getString("fieldLabel"));
                    allowStr.append("(");
                    for (int k = 0; k < response.body().getJSONArray("data").getJSONObject(j).getJSONArray("hints").length(); k++) {
                        allowStr.append(response.body().getJSONArray("data").getJSONObject(j).getJSONArray("hints").get(k));
                        allowStr.append(",");
                    }
                    // Replaces the trailing comma with ")". Example: label "X" with hints
                    // ["a","b"] builds "X(a,b," and becomes "X(a,b)". With an empty hints array,
                    // "X(" loses the "(" and becomes "X".
                    allowStr.replace(allowStr.length() - 1, allowStr.length(), response.body().getJSONArray("data").getJSONObject(j).getJSONArray("hints").length() > 0 ? ")" : "");
                } else {
                    allowStr.append(response.body().getJSONArray("data").getJSONObject(j).getString("fieldLabel"));
                }
                final int finalJ = j;
                final InputDialog inputDialog = new InputDialog(getActivity());
                inputDialog.show();
                // Arguments are the label, the prefilled originalValue (or "" when null), the
                // entry's key and the button text.
                inputDialog.setDialogInfo(allowStr.toString(), response.body().getJSONArray("data").getJSONObject(j).isNull("originalValue") ? "" : response.body().getJSONArray("data").getJSONObject(j).getString("originalValue"), response.body().getJSONArray("data").getJSONObject(j).getString("key"), "确定");
                inputDialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view, String content) {
                        try {
                            // finalJ keeps the index of this entry, so the answer is sent back to
                            // its own fieldPath through a new doReInsure call.
                            doReInsure(response.body().getJSONArray("data").getJSONObject(finalJ).getString("fieldPath"), content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if ("captcha".equals(response.body().getJSONArray("data").getJSONObject(j).get("validationType"))) {
                // The captcha dialog receives the whole data array, not only this entry.
                final AutoInfoDialog autoInfoDialog = new AutoInfoDialog(getActivity(), response.body().getJSONArray("data"));
                final int finalJ1 = j;
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                    @Override
                    public void onClick(View view) {
                        try {
                            autoInfoDialog.dismiss();
                            // The value is read from Constants.quoteObj at the same fieldPath, so
                            // the dialog must have written its input there before this click.
                            doReInsure(response.body().getJSONArray("data").getJSONObject(finalJ1).getString("fieldPath"), JsonParser.getJsonObj(response.body().getJSONArray("data").getJSONObject(finalJ1).getString("fieldPath"), Constants.quoteObj).toString());
                            JSONArray ary = response.body().getJSONArray("data");
                            //用新数组中同一字段的数据替换旧数组中的数据
                            for (int k = 0; k < Constants.quoteAry.length(); k++) {
                                // Merges the new descriptors into Constants.quoteAry by fieldPath.
                                // Example: quoteAry [A,B] and ary [B',C]: B is removed and B'
                                // appended, giving [A,B'] and ary [C]; then C is appended, giving
                                // [A,B',C].
                                if (ary.length() > 0) {
                                    for (int n = 0; n < ary.length(); n++) {
                                        // JSONArray.remove exists only from API 19, hence the SDK
                                        // check; below it nothing matches and every new entry is
                                        // simply appended.
                                        if (Constants.quoteAry.getJSONObject(k).getString("fieldPath").equals(ary.getJSONObject(n).getString("fieldPath")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            Constants.quoteAry.remove(k);
                                            Constants.quoteAry.put(ary.get(n));
                                            ary.remove(n);
                                            // After remove(k), the next element has shifted into
                                            // index k; k-- makes the loop test that index again
                                            // instead of skipping it.
                                            k--;
                                            break;
                                        }
                                    }
                                }
                            }
                            //新数组中剩余的数据追加到旧数组
                            if (ary.length() > 0) {
                                // ary is the response's own data array, so these are the entries
                                // whose fieldPath matched nothing in quoteAry.
                                for (int p = 0; p < ary.length(); p++) {
                                    Constants.quoteAry.put(ary.get(p));
                                }
                            }
                            // Notifies EventBus subscribers that the quote data changed after the
                            // merge.
                            EventBus.getDefault().post(new PwdInputCallbackBean("update", "2"));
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
     * Maps an order status id to its status icon; ids without a case return 0.
     */
    private int getRes(int status) {
        int res = 0;
        switch (status) {
            case 1:
                res = R.drawable.ic_order_status_1;
                break;
            case 3:
                res = R.drawable.ic_order_status_3;
                break;
            case 5:
                res = R.drawable.ic_order_status_5;
                break;
            case 6:
                res = R.drawable.ic_order_status_6;
                break;
            case 7:
                res = R.drawable.ic_order_status_7;
                break;
            case 9:
                res = R.drawable.ic_order_status_9;
                break;
            case 10:
                res = R.drawable.ic_order_status_10;
                break;
        }
        return res;
    }

    /**
     * Binds ListOrder rows. Its list field is the same object as one of the three static tab
     * lists, and its click handlers identify the tab by comparing references to them.
     */
    class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder> {

        private Context context;
        /**
         * Shares the list reference passed in rather than copying it, so appends to the static
         * list show after notifyDataSetChanged.
         */
        private List<ListOrder> list;

        class Holder extends RecyclerView.ViewHolder {
            SimpleDraweeView imgLogo;
            ImageView imgStatus;
            TextView tvDate, tvLicenceNo, tvPrice, tvDetail, tvAddresss, tvCompulsoryInsurance, tvInsurance;
            LinearLayout linearLayout;

            public Holder(View itemView) {
                super(itemView);
                imgLogo = itemView.findViewById(R.id.img_item_myorder_logo);
                imgStatus = itemView.findViewById(R.id.iv_status);
                tvDate = itemView.findViewById(R.id.tv_item_myorder_date);
                tvLicenceNo = itemView.findViewById(R.id.tv_item_myorder_licenceno);
                tvPrice = itemView.findViewById(R.id.tv_item_myorder_price);
                tvDetail = itemView.findViewById(R.id.tv_goto_detail);
                tvAddresss = itemView.findViewById(R.id.tv_goto_addresss);
                tvCompulsoryInsurance = itemView.findViewById(R.id.tv_compulsoryinsurance);
                tvInsurance = itemView.findViewById(R.id.tv_insurance);
                linearLayout = itemView.findViewById(R.id.ll_detail);
            }
        }

        /**
         * A null list is ignored, leaving the field unset.
         */
        public MyOrderAdapter(Context context, List<ListOrder> list) {
            this.context = context;
            if (list != null) {
                this.list = list;
            }
        }

        /**
         * Swaps the shown list by reference; a null argument keeps the current list. Callers still
         * have to notify the adapter.
         */
        public void setDatas(List<ListOrder> list) {
            if (list != null) {
                this.list = list;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Rows use the list current at bind time; position is captured final by the click
            // listeners below.
            holder.tvPrice.setText("总计：" + list.get(position).getPaidAmount() + "元");

            holder.tvCompulsoryInsurance.setVisibility(list.get(position).isSupportCompulsoryInsurance() ? View.VISIBLE : View.GONE);
            holder.tvInsurance.setVisibility(list.get(position).isSupportInsurance() ? View.VISIBLE : View.GONE);

            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before any branch, since getPayChannels and doReInsure read the order
                    // from currentOrder.
                    currentOrder = list.get(position);
                    // Status 1 offers pay or pay link; status 5 opens the policy; status 7 with
                    // isReinsure re-runs underwriting. Everything else requotes, or opens the
                    // detail screen.
                    if (list.get(position).getStatus().getId() == 1) {
                        final PayOrderDialog dialog = new PayOrderDialog(getActivity());
                        dialog.setOnDialogClickLeft(
                                new PayOrderDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        getPayChannels(currentOrder.getOrderNo(), false);
                                    }
                                });
                        dialog.setOnDialogClickRight(
                                new PayOrderDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        sendPaySms(list.get(position).getOrderNo());
                                    }
                                });
                        dialog.show();
                    } else if (list.get(position).getStatus().getId() == 5) {
                        getMyPolicy(list.get(position).getOrderNo());
                    } else if (list.get(position).getStatus().getId() == 7 && list.get(position).isReinsure()) {
                        // Runs for currentOrder, just set above, with no extra field.
                        doReInsure(null, null);
                    } else {
                        // isSupportRequote takes precedence over the detail screen; QuoteUtils
                        // handles the requote with the order number.
                        if (list.get(position).isSupportRequote()) {
                            QuoteUtils.getReQuote(getActivity(), list.get(position).getOrderNo());
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), MyOrderDetailActivity.class);
                            Bundle bundle = new Bundle();

                            // The detail extras come from the tab list the adapter is showing,
                            // using the bound position.
                            if (list == listUnPay && (listUnPay != null && listUnPay.size() > 0)) {
                                bundle.putSerializable("orderNo", listUnPay.get(position).getOrderNo());
                                bundle.putBoolean("position", listUnPay.get(position).isNeedUploadImage());
                                bundle.putBoolean("ShowImageTab", listUnPay.get(position).isShowImageTab());
                                bundle.putBoolean("needSignLink", listUnPay.get(position).isNeedSignLink());
                            } else if (list == listPayed && (listPayed != null && listPayed.size() > 0)) {
                                bundle.putSerializable("orderNo", listPayed.get(position).getOrderNo());
                                bundle.putBoolean("position", listPayed.get(position).isNeedUploadImage());
                                bundle.putBoolean("ShowImageTab", listPayed.get(position).isShowImageTab());
                                bundle.putBoolean("needSignLink", listPayed.get(position).isNeedSignLink());
                            } else if (list == listAll && (listAll != null && listAll.size() > 0)) {
                                bundle.putSerializable("orderNo", listAll.get(position).getOrderNo());
                                bundle.putBoolean("position", listAll.get(position).isNeedUploadImage());
                                bundle.putBoolean("ShowImageTab", listAll.get(position).isShowImageTab());
                                bundle.putBoolean("needSignLink", listAll.get(position).isNeedSignLink());
                            }
                            // The detail screen receives the 1-based tab number alongside the
                            // order extras.
                            bundle.putInt("TabIndex", selector);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            });

            // A tap anywhere on the detail area opens the detail screen, whatever the order's
            // status.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyOrderDetailActivity.class);
                    Bundle bundle = new Bundle();

                    // The "position" key carries isNeedUploadImage, not a row index. If list
                    // matches none of the static lists, only TabIndex is sent.
                    if (list == listUnPay && (listUnPay != null && listUnPay.size() > 0)) {
                        bundle.putSerializable("orderNo", listUnPay.get(position).getOrderNo());
                        bundle.putBoolean("position", listUnPay.get(position).isNeedUploadImage());
                        bundle.putBoolean("ShowImageTab", listUnPay.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listUnPay.get(position).isNeedSignLink());
                    } else if (list == listPayed && (listPayed != null && listPayed.size() > 0)) {
                        bundle.putSerializable("orderNo", listPayed.get(position).getOrderNo());
                        bundle.putBoolean("position", listPayed.get(position).isNeedUploadImage());
                        bundle.putBoolean("ShowImageTab", listPayed.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listPayed.get(position).isNeedSignLink());
                    } else if (list == listAll && (listAll != null && listAll.size() > 0)) {
                        bundle.putSerializable("orderNo", listAll.get(position).getOrderNo());
                        bundle.putBoolean("position", listAll.get(position).isNeedUploadImage());
                        bundle.putBoolean("ShowImageTab", listAll.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listAll.get(position).isNeedSignLink());
                    }
                    bundle.putInt("TabIndex", selector);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // The status icon is picked by getRes from the status id.
            Glide.with(TabOrder.this.getContext()).load(getRes(list.get(position).getStatus().getId())).into(holder.imgStatus);

            holder.tvDate.setText(list.get(position).getCreateTime());
            Glide.with(TabOrder.this.getContext()).load(list.get(position).getInsuranceCompany().getLogoUrl()).into(holder.imgLogo);
            holder.tvLicenceNo.setText(list.get(position).getLicensePlateNo());

            // The button label mirrors the click logic above, so each label matches the action the
            // tap will run.
            if (list.get(position).getStatus().getId() == 1) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText("立即支付");
            } else if (list.get(position).getStatus().getId() == 5) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText("查看保单");
            } else if (list.get(position).getStatus().getId() == 7) {
                // Status 7 always gets the label, but the button is shown only when the order can
                // be underwritten again.
                holder.tvDetail.setText("再次核保");
                holder.tvDetail.setVisibility(list.get(position).isReinsure() ? View.VISIBLE : View.GONE);
            } else {
                if (list.get(position).isSupportRequote()) {
                    holder.tvDetail.setVisibility(View.VISIBLE);
                    holder.tvDetail.setText("重新报价");
                } else {
                    // The label asks for more data when an image upload or signing link is needed;
                    // otherwise it shows the server's own status text.
                    if (list.get(position).isNeedUploadImage() || list.get(position).isNeedSignLink()) {
                        holder.tvDetail.setVisibility(View.VISIBLE);
                        holder.tvDetail.setText("资料回填");
                    } else {
                        holder.tvDetail.setVisibility(View.VISIBLE);
                        holder.tvDetail.setText(list.get(position).getStatus().getStatus());
                    }
                }
            }

            // INVISIBLE rather than GONE keeps the link button's space in the row layout.
            holder.tvAddresss.setVisibility(list.get(position).isNeedSignLink() ? View.VISIBLE : View.INVISIBLE);

            holder.tvAddresss.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), MyOrderDetailActivity.class);
                            Bundle bundle = new Bundle();

                            if (list == listUnPay && (listUnPay != null && listUnPay.size() > 0)) {
                                bundle.putSerializable("orderNo", listUnPay.get(position).getOrderNo());
                                bundle.putBoolean("position", listUnPay.get(position).isNeedUploadImage());
                                bundle.putBoolean("ShowImageTab", listUnPay.get(position).isShowImageTab());
                                bundle.putBoolean("needSignLink", listUnPay.get(position).isNeedSignLink());
                            } else if (list == listPayed && (listPayed != null && listPayed.size() > 0)) {
                                bundle.putSerializable("orderNo", listPayed.get(position).getOrderNo());
                                bundle.putBoolean("position", listPayed.get(position).isNeedUploadImage());
                                bundle.putBoolean("ShowImageTab", listPayed.get(position).isShowImageTab());
                                bundle.putBoolean("needSignLink", listPayed.get(position).isNeedSignLink());
                            } else if (list == listAll && (listAll != null && listAll.size() > 0)) {
                                bundle.putSerializable("orderNo", listAll.get(position).getOrderNo());
                                bundle.putBoolean("position", listAll.get(position).isNeedUploadImage());
                                bundle.putBoolean("ShowImageTab", listAll.get(position).isShowImageTab());
                                bundle.putBoolean("needSignLink", listAll.get(position).isNeedSignLink());
                            }
                            bundle.putInt("TabIndex", selector);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
        }

        @Override
        public int getItemCount() {
            // Row count is the size of whichever static list setDatas last pointed at.
            return list.size();
        }

        /**
         * Uses the position as the id; the adapter doesn't call setHasStableIds, so RecyclerView
         * doesn't rely on these ids.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
