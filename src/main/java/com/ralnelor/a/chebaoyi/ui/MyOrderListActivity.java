/*
 * Shows the user's insurance orders as a paged list with three tabs: unpaid, paid (issued) and
 * all. Each request loads ten orders from a remote service. The tab, the per-tab lists, the page
 * counters and the loading flag are static fields, shared by the static setBtnSelector and
 * getMyOrders and by the instance callbacks. Choosing a tab restyles the tab buttons and
 * auto-refreshes the refresh layout; the refresh listener resets all lists and counters, rebinds a
 * fresh adapter and fetches the first page, while load-more appends the next page. isLoading
 * blocks tab switches, refreshes and load-more while a request is in flight, and every response
 * path clears it. Rows open order details, start a re-quote, or fetch an electronic policy through
 * getMyPolicy.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.ListOrder;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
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
 * Most state here is static, so setBtnSelector and the network callbacks reach the views and lists
 * without an activity reference.
 */
public class MyOrderListActivity extends AppCompatActivity {
    //ui
    private static Button btnUnPay;//待付款
    private static Button btnPaied;//已付款
    private static Button btnAll;//全部
    private Button btnBuy;//去购买
    private static LinearLayout layoutMsg;
    private static RelativeLayout mRelativeLayout;
    private static RecyclerView mRecyclerView;
    private static MyOrderAdapter adapterOrder;
    /**
     * Tab requested through the launching intent's "tab" extra; -1 when the extra is absent, in
     * which case onCreate falls back to tab 3.
     */
    private static int mSelector = -1;
    /**
     * Current tab; read by the row click handlers to pick a list and compared in the fetch
     * callback to decide whether to refresh the visible rows.
     */
    private static int selector = 1; // 1 待付款； 2已付款(已出单)； 3 全部
    /**
     * True from the start of getMyOrders until its callback finishes; tab taps, refresh, load-more
     * and clearData all check it.
     */
    private static boolean isLoading = false;
    /**
     * clearData replaces these lists with new instances rather than clearing them, so the adapter
     * must be rebuilt afterwards to see the new objects.
     */
    private static List<ListOrder> listUnPay = new ArrayList<>();
    private static List<ListOrder> listPayed = new ArrayList<>();
    private static List<ListOrder> listAll = new ArrayList<>();
    /**
     * Page index sent with the next request for each tab, advanced only when a nonempty page
     * arrives; after two nonempty pages on the unpaid tab, orderPages[0] is 2 and the next
     * load-more asks for page "2".
     */
    private static int[] orderPages = new int[]{0, 0, 0}; // 分别是待付款、已付款、全部的已加载页数
    public static RefreshLayout refreshLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Read before setBtnSelector so an incoming tab choice is honoured on first display.
        mSelector = getIntent().getIntExtra("tab", -1);
        findViews();
        setAdapter();
        // findViews and setAdapter must run first because setBtnSelector touches the static views
        // and the refresh layout; setListener runs right after, before the 200 ms delayed auto
        // refresh can fire.
        setBtnSelector(mSelector != -1 ? mSelector : 3);
        setListener();
    }

    /**
     * 初始化控件
     */
    private void findViews() {
        View viewTitle = findViewById(R.Id.include_myorderdetail_title);
        ((TextView) viewTitle.findViewById(R.Id.tv_titlecommon)).setText("订单列表");
        ((ImageView) viewTitle.findViewById(R.Id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MyOrderListActivity.this, MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity and finishes the activities
                // stacked above it in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        ((ImageView) viewTitle.findViewById(R.Id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MyOrderListActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });

        btnUnPay = (Button) findViewById(R.Id.btn_myorder_unpay);
        btnPaied = (Button) findViewById(R.Id.btn_myorder_paied);
        btnAll = (Button) findViewById(R.Id.btn_myorder_all);
        btnBuy = (Button) findViewById(R.Id.btn_buy);
        layoutMsg = (LinearLayout) findViewById(R.Id.llayout_myorder_showmessage);

        TextView tvMsgIcon = (TextView) findViewById(R.Id.tv_myorder_none);
        // The icon font makes this empty-state text render as a glyph.
        tvMsgIcon.setTypeface(Constants.iconfont);

        refreshLayout = (RefreshLayout) findViewById(R.Id.refreshLayout);
        mRelativeLayout = (RelativeLayout) findViewById(R.Id.rl_smart);
        mRecyclerView = (RecyclerView) findViewById(R.Id.recyclerview_order);
        // Rows are laid out vertically, with SpacesItemDecoration adding spacing between them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(decoration);
    }

    private void setAdapter() {
        // The adapter always starts on listUnPay; the first fetch's setDatas swaps in the list of
        // the tab actually shown.
        adapterOrder = new MyOrderAdapter(getApplicationContext(), listUnPay);
        mRecyclerView.setAdapter(adapterOrder);
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        btnUnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelector(1);
            }
        });

        btnPaied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelector(2);
            }
        });

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelector(3);
            }
        });

        //刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh first resets pages and lists, then fetches page 0 of the current tab;
                // when UserPhone is empty or a request is running it only stops the spinner, so it
                // does not spin forever.
                clearData();
                adapterOrder.notifyDataSetChanged();
                if (!("").equals(Constants.UserPhone) && !isLoading) {
                    getMyOrders(selector);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        //加载事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // While a request is running nothing is done here; that request's callback ends
                // the load-more animation.
                if (!isLoading) {
                    getMyOrders(selector);
                }
            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyOrderListActivity.this, MainActivity.class);
                // Sends MainActivity the "TAG" extra 1 and finishes this screen so it is not left
                // on the back stack.
                intent.putExtra("TAG", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 根据状态修改样式
     *
     * @param selector 1 待付款； 2已付款(已出单); 3 全部
     */
    public static void setBtnSelector(int selector) {
        // Tab taps are ignored during a fetch, so the selector cannot change under a running
        // request whose result is appended by tab.
        if (isLoading) {
            return;
        }
        MyOrderListActivity.selector = selector;

        Drawable drawable = null, drawableBlue = null;
        // From API 21 getDrawable takes a theme argument; older platforms use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = CheCheApplication.getContext().getResources().getDrawable(R.drawable.btn_green_underline, null);
            drawableBlue = CheCheApplication.getContext().getResources().getDrawable(R.drawable.btn_transparent_underline, null);
        } else {
            drawable = CheCheApplication.getContext().getResources().getDrawable(R.drawable.btn_green_underline);
            drawableBlue = CheCheApplication.getContext().getResources().getDrawable(R.drawable.btn_transparent_underline);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the underline is not drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawableBlue.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Shows the list again before refreshing; the empty-state view comes back only if the
        // first page of the new tab turns out empty.
        mRelativeLayout.setVisibility(View.VISIBLE);
        layoutMsg.setVisibility(View.GONE);
        // The chosen tab gets the green underline and the others the transparent one;
        // autoRefresh(200) fires onRefresh after 200 ms. A value outside 1 to 3 still changes
        // selector but restyles nothing and starts no refresh.
        switch (selector) {
            case 1:
                btnUnPay.setCompoundDrawables(null, null, null, drawable);
                btnPaied.setCompoundDrawables(null, null, null, drawableBlue);
                btnAll.setCompoundDrawables(null, null, null, drawableBlue);
                MyOrderListActivity.selector = 1;
                refreshLayout.autoRefresh(200);
                break;
            case 2:
                btnUnPay.setCompoundDrawables(null, null, null, drawableBlue);
                btnPaied.setCompoundDrawables(null, null, null, drawable);
                btnAll.setCompoundDrawables(null, null, null, drawableBlue);
                MyOrderListActivity.selector = 2;
                refreshLayout.autoRefresh(200);
                break;
            case 3:
                btnUnPay.setCompoundDrawables(null, null, null, drawableBlue);
                btnPaied.setCompoundDrawables(null, null, null, drawableBlue);
                btnAll.setCompoundDrawables(null, null, null, drawable);
                MyOrderListActivity.selector = 3;
                refreshLayout.autoRefresh(200);
                break;
            default:
                break;
        }

    }


    /**
     * 根据状态获取订单列表
     *
     * @param selector 1 待付款； 2已付款（已出单）; 3 全部
     */
    private synchronized static void getMyOrders(final int selector) {
        // Set before the call is enqueued, so other triggers are turned away until a callback
        // resets it.
        isLoading = true;
        // A new Retrofit instance is built on every fetch, using the caching client and the JSON
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getMyOrders request = retrofit.create(RetrofitUtils.getMyOrders.class);
        Call<JSONObject> call = null;
        // Tab 1 sends status "1", tab 2 sends "5" and tab 3 sends the comma list, each with that
        // tab's page counter and page size "10"; a first refresh on tab 2 sends ("5", "0", "10").
        if (selector == 1) {
            call = request.myOrders("1", "" + orderPages[0], "10");
        } else if (selector == 2) {
            call = request.myOrders("5", "" + orderPages[1], "10");
        } else if (selector == 3) {
            call = request.myOrders("1,2,3,4,5,6,7,8,9,10", "" + orderPages[2], "10");
        }

        call.clone();
        // enqueue runs the request off the main thread; Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch the views.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Needs code 200, a non-null data object and a non-null content array;
                        // otherwise nothing is added and the views stay as they are, though
                        // loading still ends below.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data") && !response.body().getJSONObject("data").isNull("content")) {
                            List<ListOrder> list = JsonParser.parserListOrders(response.body().getJSONObject("data").getJSONArray("content").toString());
                            // A nonempty page advances the counter of the tab that was requested,
                            // the captured parameter, and appends to that tab's list.
                            if (list != null && list.size() > 0) {
                                if (selector == 1) {
                                    orderPages[0] = orderPages[0] + 1;
                                    listUnPay.addAll(list);
                                    adapterOrder.setDatas(listUnPay);
                                } else if (selector == 2) {
                                    orderPages[1] = orderPages[1] + 1;
                                    listPayed.addAll(list);
                                    adapterOrder.setDatas(listPayed);
                                } else {
                                    orderPages[2] = orderPages[2] + 1;
                                    listAll.addAll(list);
                                    adapterOrder.setDatas(listAll);
                                }

                                // Rows are redrawn only if the requested tab is still the current
                                // one.
                                if (MyOrderListActivity.selector == selector) {
                                    mRelativeLayout.setVisibility(View.VISIBLE);
                                    layoutMsg.setVisibility(View.GONE);
                                    adapterOrder.notifyDataSetChanged();
                                }

                            } else {
                                // An empty page with a counter still at 0 means the tab has no
                                // orders at all, so the list is hidden and the message shown; an
                                // empty later page leaves the loaded rows in place.
                                switch (selector) {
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
                    } catch (JSONException e) {
                        // Parse errors are only printed; control still falls through to end
                        // loading.
                        e.printStackTrace();
                    }
                    // Both animations are ended because this fetch may have been started by either
                    // refresh or load-more.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    isLoading = false;
                } else {
                    // A null body, which Retrofit gives for non-successful HTTP responses, gets a
                    // busy toast and the same cleanup.
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network or conversion failures get the same toast and must also reset isLoading,
                // or the screen would refuse all further loads.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                isLoading = false;
            }
        });
    }


    /**
     * Fetches the electronic policy for one order through the non-caching client while a progress
     * dialog shows. On code 200 with data it opens PolicyDetailActivity with the current tab and
     * the parsed Policy. The dialog is dismissed on every path.
     */
    private void getMyPolicy(String orderNo) {
        final ProcessLoading process = new ProcessLoading(this, "请求保单...");
        process.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getMyPolicy request = retrofit.create(RetrofitUtils.getMyPolicy.class);
        Call<JSONObject> call = request.getpolicy(orderNo);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // The data object is read back as a string and handed to the parser.
                            Policy policy = JsonParser.parserPolicy(response.body().getString("data"));
                            Intent intent = new Intent();
                            intent.setClass(MyOrderListActivity.this, PolicyDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TabIndex", selector);
                            bundle.putSerializable("policy", policy);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    process.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    process.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                process.dismiss();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab on every return to the screen, after 500 ms; this also runs
        // right after onCreate.
        if (!("").equals(Constants.UserPhone) && !isLoading) {
            refreshLayout.autoRefresh(500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the animations when the screen is hidden; a running request still resets isLoading
        // when its callback arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private void clearData() {
        // Skipped while a fetch runs, so its result is not appended into freshly reset lists with
        // counters back at 0.
        if (!isLoading) {
            orderPages[0] = 0;
            orderPages[1] = 0;
            orderPages[2] = 0;
            listUnPay = new ArrayList<>();
            listPayed = new ArrayList<>();
            listAll = new ArrayList<>();
            // A new adapter is needed because the old one still holds the replaced list objects.
            setAdapter();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to MainActivity with CLEAR_TOP, and the event is still passed to super for the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds ListOrder rows; the list it shows is swapped by setDatas, while the click handlers
     * read the static per-tab lists.
     */
    class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder> {
        private Context context;
        private List<ListOrder> list;

        public MyOrderAdapter(Context context, List<ListOrder> list) {
            this.context = context;
            if (list != null) {
                this.list = list;
            }
        }

        /**
         * A null list is ignored and the previous one kept; callers must notify the adapter
         * themselves.
         */
        public void setDatas(List<ListOrder> list) {
            if (list != null) {
                this.list = list;
            }
        }

        @Override
        public MyOrderAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_myorder, parent, false);
            MyOrderAdapter.Holder holder = new MyOrderAdapter.Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {

            // Without an amend amount the row shows the total paid; with one it shows the amount
            // still to pay instead.
            if (list.get(position).getAmendAmount() == null) {
                holder.tvMsg.setText("共计：");
                holder.tvPrice.setText(list.get(position).getPaidAmount() + "元");
            } else {
                holder.tvMsg.setText("补缴金额：");
                holder.tvPrice.setText(list.get(position).getAmendAmount() + "元");
            }

            holder.tab_order_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(MyOrderListActivity.this, MyOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The order is taken from the current tab's static list at the bound position.
                    // This row click always passes false under "position", unlike the detail
                    // button.
                    if (selector == 1 && listUnPay != null && listUnPay.size() > 0) {
                        bundle.putSerializable("orderNo", listUnPay.get(position).getOrderNo());
                        bundle.putBoolean("position", false);
                        bundle.putBoolean("ShowImageTab", listUnPay.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listUnPay.get(position).isNeedSignLink());
                    } else if (selector == 2 && listPayed != null && listPayed.size() > 0) {
                        bundle.putSerializable("orderNo", listPayed.get(position).getOrderNo());
                        bundle.putBoolean("position", false);
                        bundle.putBoolean("ShowImageTab", listPayed.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listPayed.get(position).isNeedSignLink());
                    } else if (selector == 3 && listAll != null && listAll.size() > 0) {
                        bundle.putSerializable("orderNo", listAll.get(position).getOrderNo());
                        bundle.putBoolean("position", false);
                        bundle.putBoolean("ShowImageTab", listAll.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listAll.get(position).isNeedSignLink());
                    }
                    bundle.putInt("TabIndex", selector);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.tvDetail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(MyOrderListActivity.this, MyOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    if (selector == 1 && listUnPay != null && listUnPay.size() > 0) {
                        bundle.putSerializable("orderNo", listUnPay.get(position).getOrderNo());
                        // The detail button passes the order's needUploadImage flag under
                        // "position".
                        bundle.putBoolean("position", listUnPay.get(position).isNeedUploadImage());
                        bundle.putBoolean("ShowImageTab", listUnPay.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listUnPay.get(position).isNeedSignLink());
                    } else if (selector == 2 && listPayed != null && listPayed.size() > 0) {
                        bundle.putSerializable("orderNo", listPayed.get(position).getOrderNo());
                        bundle.putBoolean("position", listPayed.get(position).isNeedUploadImage());
                        bundle.putBoolean("ShowImageTab", listPayed.get(position).isShowImageTab());
                        bundle.putBoolean("needSignLink", listPayed.get(position).isNeedSignLink());
                    } else if (selector == 3 && listAll != null && listAll.size() > 0) {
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

            // Renewable orders show the re-quote button in place of the status text.
            if (list.get(position).isCanRenewal()) {
                holder.mTvBtn.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.mTvBtn.setVisibility(View.GONE);
            }

            holder.mTvBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Starts a re-quote from this row's order number.
                    QuoteUtils.getReQuote(MyOrderListActivity.this, list.get(position).getOrderNo());
                }
            });

            holder.tvDate.setText(list.get(position).getCreateTime());
            // Label priority: a pending sign link wins over a pending photo upload, and otherwise
            // the row offers plain details.
            if (list.get(position).isNeedSignLink()){
                holder.tvDetail.setText("需确认配送保单");
            }else {
                holder.tvDetail.setText(list.get(position).isNeedUploadImage() ? "需要上传照片" : "查看详情");
            }
            // Glide loads the insurer's logo from its URL into the row image.
            Glide.with(MyOrderListActivity.this).load(list.get(position).getInsuranceCompany().getLogoUrl()).into(holder.imgLogo);
            holder.tvLicenceNo.setText(list.get(position).getLicensePlateNo());
            holder.tvStatus.setText(list.get(position).getStatus() == null ? "" : list.get(position).getStatus().getStatus());

            // Only orders with status id 5 get the policy link. Other rows clear both the text and
            // the listener, because recycled holders would otherwise keep a previous row's
            // handler.
            if (list.get(position).getStatus() != null && list.get(position).getStatus().getId() == 5){
                holder.tvDoView.setText("查看电子保单");
                holder.tvDoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMyPolicy(list.get(position).getOrderNo());
                    }
                });
            }else {
                holder.tvDoView.setText("");
                holder.tvDoView.setOnClickListener(null);
            }

            // Builds "共选择N个险种" with the count N in orange and the surrounding words in grey.
            holder.tvInsNum.setText(new SpannableStringUtils.Builder().append("共选择").setForegroundColor(Color.parseColor("#666666"))
                    .append("" + list.get(position).getQuoteFieldsCount()).setForegroundColor(Color.parseColor("#ff9f00"))
                    .append("个险种").setForegroundColor(Color.parseColor("#666666")).create());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the adapter position.
            return position;
        }

        /**
         * Caches the row's child views once per inflated item so binding does no lookups.
         */
        class Holder extends RecyclerView.ViewHolder {
            SimpleDraweeView imgLogo;
            TextView tvDate, tvStatus, tvLicenceNo, tvInsNum, tvPrice, tvDoView, tvDetail, tvMsg, mTvBtn;
            LinearLayout tab_order_item;

            public Holder(View itemView) {
                super(itemView);
                imgLogo = (SimpleDraweeView) itemView.findViewById(R.Id.img_item_myorder_logo);
                tvDate = (TextView) itemView.findViewById(R.Id.tv_item_myorder_date);
                tvStatus = (TextView) itemView.findViewById(R.Id.tv_item_myorder_status);
                tvLicenceNo = (TextView) itemView.findViewById(R.Id.tv_item_myorder_licenceno);
                tvInsNum = (TextView) itemView.findViewById(R.Id.tv_item_myorder_insnum);
                tvPrice = (TextView) itemView.findViewById(R.Id.tv_item_myorder_price);
                tvDoView = (TextView) itemView.findViewById(R.Id.tv_item_myorder_doview);
                tvDetail = (TextView) itemView.findViewById(R.Id.tv_goto_detail);
                tvMsg = (TextView) itemView.findViewById(R.Id.tv_item_myorder_msg);
                tab_order_item = (LinearLayout)itemView.findViewById(R.Id.tab_order_item);
                mTvBtn = (TextView) itemView.findViewById(R.Id.tv_btn);
            }
        }
    }


    /**
     * Empties the three lists in place without resetting orderPages or notifying the adapter; the
     * adapter holds one of these same list objects, so it sees the change at its next redraw.
     */
    public static void clear() {
        listAll.clear();
        listPayed.clear();
        listUnPay.clear();
    }

}
