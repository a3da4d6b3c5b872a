/*
 * Shows each insurer's transaction service fee rates for a chosen city, with pull-to-refresh
 * paging and a right-side drawer of filters. On create it fetches an agent notice. It then either
 * uses the city already held in Constants.insuranceOpenArea, or fetches the area list and lets
 * setLocation pick a city; both paths end in getRebate. Rebate pages collect in mAllCompanyList,
 * which feeds the RecyclerView adapter and, through setOptions, the company filter grid.
 * Confirming the filter writes static flags that the static nested adapter reads while binding, so
 * rows show a filter only once they are rebound.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.GridViewOptionsAdapter;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.RebateOptionsBean;
import com.ralnelor.a.chebaoyi.model.SeeRebateBean;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.RebetDialog;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The screen's state lives in instance fields plus a few static fields that are shared with
 * MyRebateAdapter. All network callbacks write into these fields and then refresh the views.
 */
public class SeeRebateActivity extends BaseInputActivity {
    /**
     * 初始化条件选择，初始化全选
     */
    private static boolean isInit = true;
    /**
     * These flags are static so the static MyRebateAdapter can read them when it binds a row. They
     * are ignored while isInit is true. setOptions sets isInit back to true but leaves the other
     * five flags as they were.
     */
    private static boolean isAll,isOnlyBase,isOnlyBusiness,isBase,isBusiness;
    private MyRebateAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * This is the master list of every rebate page loaded. It is final and is handed to the
     * adapter by reference, so the activity and the adapter share it until setDatas swaps in a
     * filtered list.
     */
    private final List<SeeRebateBean> mAllCompanyList = new ArrayList<>();
    public RefreshLayout refreshLayout;
    /**
     * Zero-based page index sent to the server. It goes up by one after each non-empty page and is
     * reset to 0 on refresh.
     */
    private int orderPages = 0;
    private TextView tvCity,tvTips;
    private ProcessLoading processLoading;

    /**
     * listCach holds the areas of every group and listHot holds the popular areas. getAreasList
     * only appends to them, and setLocation chooses the city from them.
     */
    private final List<OpenArea> listCach = new ArrayList<>();
    private final List<OpenArea> listHot = new ArrayList<>();
    /**
     * The selected area's id as a string, sent as the city argument of the rebate request.
     */
    private String mCity;
    private DrawerLayout dlShow;
    private GridView gridView1, gridView2, gridView3;
    private Button buttonLeft, btnRight;
    private TextView tvChoose,tv1;
    private GridViewOptionsAdapter adapter1, adapter2, adapter3;

    /**
     * These static lists back the three filter grids. setOptions rebuilds them, and confirming the
     * filter replaces them with the adapters' current data.
     */
    private static List<RebateOptionsBean> mCompanyList, mInsList, mOptionsList;
    private ImageView ivBusiness,ivBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_rebate);
        //查找id
        findViews();

        //获取代理人公告
        getAgentNotice();

        //判断是否已经获取城市，
        if (Constants.insuranceOpenArea!=null) {

            // A city is already known, so the area lookup is skipped and rebates load at once.
            mCity = String.valueOf(Constants.insuranceOpenArea.getId());
            tvCity.setText(null!=Constants.insuranceOpenArea? Constants.insuranceOpenArea.getName():"");

            //获取返点列表
            getRebate();

        }else {
            //获取城市列表
            getAreasList();
        }

        //适配器
        setAdapter();
        // Requests are asynchronous, so mAllCompanyList is usually still empty here and the
        // company grid starts empty. The success path of getRebate rebuilds it.
        setOptions();
        //设置监听事件
        setLinster();
    }


    /**
     * Rebuilds all three option lists with nothing selected, sets isInit so rows show every
     * column, and creates new grid adapters. It runs after every successful page, so any drawer
     * selections made before the page arrived are lost. It adds one company option per loaded
     * entry, so a company that appears twice is listed twice.
     */
    private void setOptions() {
            isInit = true;
        mInsList = new ArrayList<>();
        mCompanyList = new ArrayList<>();
        mOptionsList = new ArrayList<>();

        // Order matters because the confirm handler reads by index: 0 is commercial and 1 is
        // compulsory.
        mInsList.add(new RebateOptionsBean("商业险", false,new InsuranceCompany()));
        mInsList.add(new RebateOptionsBean("交强险", false,new InsuranceCompany()));

        // Index 0 is commercial only, 1 is compulsory only, and 2 is both together. The confirm
        // handler maps them to isOnlyBusiness, isOnlyBase and isAll.
        mOptionsList.add(new RebateOptionsBean("单商业险", false,new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("单交强险", false,new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("交商同保", false,new InsuranceCompany()));

        //获取保险公司列表
        for (SeeRebateBean seeRebateBean : mAllCompanyList) {
            // The option keeps the whole InsuranceCompany so the confirm handler can match rebate
            // entries by company id.
            mCompanyList.add(new RebateOptionsBean(seeRebateBean.getInsuranceCompany().getName(), false, seeRebateBean.getInsuranceCompany()));
        }

        adapter1 = new GridViewOptionsAdapter(getApplicationContext(), mCompanyList);
        gridView1.setAdapter(adapter1);

        adapter2 = new GridViewOptionsAdapter(getApplicationContext(), mInsList);
        gridView2.setAdapter(adapter2);

        adapter3 = new GridViewOptionsAdapter(getApplicationContext(), mOptionsList);
        gridView3.setAdapter(adapter3);
    }

    /**
     * Wires refresh, the drawer, city selection, reset, confirm and the two help icons. The
     * handlers share the option lists, the flags and mAllCompanyList.
     */
    private void setLinster() {
        //刷新加载事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //清除分页状态
                orderPages = 0;
                mAllCompanyList.clear();
                mAdapter.notifyDataSetChanged();
                //再次获取返点列表
                getRebate();
            }
        });

        //条件选择
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens only when at least one rebate entry is loaded, because the
                // company grid is built from those entries. Otherwise a toast is shown.
                if (mAllCompanyList != null&&mAllCompanyList.size()>0) {
                    dlShow.openDrawer(Gravity.RIGHT);
                }else {

                    Toast.makeText(getApplicationContext(), "获取城市列表失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike tvChoose, this opens the drawer with no check on loaded data.
                dlShow.openDrawer(Gravity.RIGHT);
            }
        });

        //选择城市
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SeeRebateActivity.this, SelectCityActivity.class);
                // Request code 1. onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
            }
        });

        //重置
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset clears every selection, rebuilds the options (which sets isInit back to
                // true), and shows the full list again.
                adapter1.resetData();
                adapter2.resetData();
                adapter3.resetData();
                setOptions();
                mAdapter.setDatas(mAllCompanyList);
                dlShow.closeDrawers();
            }
        });

        //按条件筛选保险
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isInit makes the adapter apply the flags computed below when it rebinds
                // rows.
                isInit = false;
                mCompanyList = adapter1.getData();
                mInsList = adapter2.getData();
                mOptionsList = adapter3.getData();

                dlShow.closeDrawers();

                List<SeeRebateBean> list1 = new ArrayList<>();
                // Keeps each rebate entry whose company id matches a selected company option. For
                // example, with loaded entries A(id 3) and B(id 5) and only B selected, list1 is
                // [B]. If no company is selected, list1 stays empty and the full list is shown
                // below.
                for (int i = 0; i < mAllCompanyList.size(); i++) {
                    for (RebateOptionsBean rebateOptionsBean : mCompanyList) {
                        if (mAllCompanyList.get(i).getInsuranceCompany().getId() == rebateOptionsBean.getInsuranceCompany().getId()&&rebateOptionsBean.isSelected()) {
                            list1.add(mAllCompanyList.get(i));
                        }
                    }
                }
                // If both insurance types or neither are ticked, both columns show; otherwise only
                // the ticked one shows. For example, with only compulsory (index 1) ticked,
                // isBusiness is false and isBase is true.
                if (mInsList.get(0).isSelected()==mInsList.get(1).isSelected()) {
                    isBusiness = true;
                    isBase = true;
                } else {
                    isBusiness = mInsList.get(0).isSelected();
                    isBase = mInsList.get(1).isSelected();
                }
                // If all three row options or none are ticked, all three rows show; otherwise each
                // row follows its own tick. For example, with only index 1 ticked, isOnlyBase is
                // true and isAll and isOnlyBusiness are false.
                if (mOptionsList.get(0).isSelected()&&mOptionsList.get(1).isSelected()&&mOptionsList.get(2).isSelected()) {
                    isAll = true;
                    isOnlyBase = true;
                    isOnlyBusiness = true;
                }
                else if (!mOptionsList.get(0).isSelected()&&!mOptionsList.get(1).isSelected()&&!mOptionsList.get(2).isSelected()){
                    isAll = true;
                    isOnlyBase = true;
                    isOnlyBusiness = true;
                }
                else {
                    isAll = mOptionsList.get(2).isSelected();
                    isOnlyBase = mOptionsList.get(1).isSelected();
                    isOnlyBusiness = mOptionsList.get(0).isSelected();
                }
                // setDatas calls notifyDataSetChanged, so every row rebinds and picks up the new
                // flags.
                mAdapter.setDatas(list1.isEmpty()?mAllCompanyList:list1);
            }
        });

        ivBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both icons use the same dialog class. The flag is true for the commercial icon
                // and false for the compulsory icon, and it is set after show().
                RebetDialog rebetDialog = new RebetDialog(SeeRebateActivity.this);
                rebetDialog.show();
                rebetDialog.setDialogInfo(true);
            }
        });
        ivBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RebetDialog rebetDialog = new RebetDialog(SeeRebateActivity.this);
                rebetDialog.show();
                rebetDialog.setDialogInfo(false);
            }
        });
    }

    /**
     * 页面view初始化
     */
    private void findViews() {
        // One loading dialog is shared by getRebate and getAreasList. Each of them dismisses it in
        // both of its callbacks.
        processLoading = new ProcessLoading(this, "加载中...");

        View rl = findViewById(R.id.include_myorderdetail_title);
        //设置标题
        TextView tv_titlecommon = (TextView) rl.findViewById(R.id.tv_titlecommon);
        tv_titlecommon.setText("查看交易服务费比率");
        //设置返回键
        ImageView img_titlecommon_back = (ImageView) rl.findViewById(R.id.img_titlecommon_back);
        img_titlecommon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView img_detail_backlast= (ImageView) rl.findViewById(R.id.img_titlecommon_sobot);

        img_detail_backlast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // Adds a SpacesItemDecoration built with 5 between the rebate rows.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        //所选城市
        tvCity = (TextView) findViewById(R.id.tv_city);
        //条件选择规则
        dlShow = (DrawerLayout) findViewById(R.id.dlShow);
        gridView1 = (GridView) findViewById(R.id.gv1);
        gridView2 = (GridView) findViewById(R.id.gv2);
        gridView3 = (GridView) findViewById(R.id.gv3);
        buttonLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);

        tvChoose = (TextView) findViewById(R.id.tv_choose);
        tv1 = (TextView) findViewById(R.id.tv_1);
        ivBusiness = (ImageView) findViewById(R.id.iv_business);
        ivBase = (ImageView) findViewById(R.id.iv_base);
        tvTips = (TextView) findViewById(R.id.tv_seerebate_tips);
    }

    /**
     * 初始化适配器
     */
    private void setAdapter() {
        // The adapter gets the same list instance that getRebate appends to.
        mAdapter = new MyRebateAdapter(getApplicationContext(), mAllCompanyList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, and the chosen OpenArea is read from the "area" extra.
        if (resultCode == 2) {//城市修改
            OpenArea area = (OpenArea) data.getSerializableExtra("area");
            if (null != area) {
                tvCity.setText(area.getName());//修改城市
                mCity = String.valueOf(area.getId());
                // autoRefresh fires the onRefresh listener after 500 ms. That resets the page to
                // 0, clears the list and refetches for the new mCity.
                refreshLayout.autoRefresh(500);
            }
        }
    }

    /**
     * 获取返点列表
     *
     */
    private void getRebate() {
        // Builds a new Retrofit client on every call. It requests page orderPages with size "10"
        // for mCity and for the user id stored in the "userCheChe" preferences. Only a 200
        // response with a non-empty data array changes the list. In every other case the list and
        // the page stay as they were.
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://app-api.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.Rebate rebateService = retrofit.create(RetrofitUtils.Rebate.class);

        Call<JSONObject> call = rebateService.getRebate(String.valueOf(orderPages),"10",mCity,SPUtils.getInstance("userCheChe").getString("userId"));
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (null != response.body()) {
                    try {
                        // A JSONException from getInt or getJSONArray is caught and printed. The
                        // loading dialog and refresh states are still finished after the catch.
                        if (response.body().getInt("code") == 200) {//成功
                            if (!response.body().isNull("data")) {//数据不为空
                                List<SeeRebateBean> data = JsonParser
                                        .parserSeeRebatelist(response.body().getJSONArray("data")
                                                .toString());
                                if (data != null && data.size() > 0) {
                                    orderPages++;
                                    mAllCompanyList.addAll(data);
                                    // Passing the master list replaces any filtered list on
                                    // screen. setOptions below also sets isInit to true, so a new
                                    // page always shows unfiltered.
                                    mAdapter.setDatas(mAllCompanyList);
                                    mAdapter.notifyDataSetChanged();
                                    // The company options are rebuilt to include the companies
                                    // from the new page.
                                    setOptions();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // This toast appears only when the body is null. A body with a non-200 code
                    // closes the loading UI without any message.
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
                // Both load-more and refresh are finished, because this request serves whichever
                // one started it.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

        });
    }


    /**
     * The adapter is static, so it can reach only the outer class's static flags and not its
     * instance fields. Each row shows one insurer's logo and four formatted rates.
     */
    static class MyRebateAdapter extends RecyclerView.Adapter<MyRebateAdapter.Holder> implements View.OnClickListener {
        private final Context context;
        private List<SeeRebateBean> list;

        /**
         * Optional listener. onClick passes it the position read from the clicked view's tag.
         */
        private OnItemClickListener mOnItemClickListener = null;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        //define interface
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * Keeps a reference to the caller's list, not a copy, so appends made by the caller show
         * up after a notify.
         */
        public MyRebateAdapter(Context context, List<SeeRebateBean> data) {
            this.context = context;
            if (data != null) {
                this.list = data;
            }
        }

        /**
         * A null argument is ignored. A non-null list replaces the reference and rebinds every
         * row.
         */
        public void setDatas(List<SeeRebateBean> datas) {
            if (datas != null) {
                this.list = datas;
                notifyDataSetChanged();
            }
        }
        /**
         * 通过LayoutInflater实例化布局
         */
        @Override
        public MyRebateAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rebate, viewGroup, false);
            Holder holder = new Holder(view);
            view.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }
        /**
         * 绑定数据到适配器
         */
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Each rate goes through Constants.doubleFormat2f before it is shown.
            Glide.with(context).load(list.get(position).getInsuranceCompany().getLogoUrl()).into(holder.ivCompany);
            holder.tvBase.setText(Constants.doubleFormat2f(list.get(position).getTotalCompulsoryRebate()));
            holder.tvBusiness.setText(Constants.doubleFormat2f(list.get(position).getTotalCommercialRebate()));
            holder.tvOnlyBusiness.setText(Constants.doubleFormat2f(list.get(position).getTotalOnlyCommercialRebate()));
            holder.tvOnlyBase.setText(Constants.doubleFormat2f(list.get(position).getTotalOnlyCompulsoryRebate()));

            // After a filter is confirmed, the compulsory views (tvBase, tvOnlyBase, tv1) follow
            // isBase and the commercial views follow isBusiness. INVISIBLE keeps the hidden view's
            // space, so the other column does not shift sideways.
            if (!isInit ) {
                holder.tvBase.setVisibility(isBase ? View.VISIBLE : View.INVISIBLE);
                holder.tvOnlyBase.setVisibility(isBase ? View.VISIBLE : View.INVISIBLE);
                holder.tv1.setVisibility(isBase ? View.VISIBLE : View.INVISIBLE);
                holder.tvBusiness.setVisibility(isBusiness ? View.VISIBLE : View.INVISIBLE);
                holder.tvOnlyBusiness.setVisibility(isBusiness ? View.VISIBLE : View.INVISIBLE);
                holder.tv2.setVisibility(isBusiness ? View.VISIBLE : View.INVISIBLE);
            }else {
                holder.tvBase.setVisibility(View.VISIBLE);
                holder.tvOnlyBase.setVisibility(View.VISIBLE);
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tvBusiness.setVisibility(View.VISIBLE);
                holder.tvOnlyBusiness.setVisibility(View.VISIBLE);
                holder.tv2.setVisibility(View.VISIBLE);
            }
            // ll1, ll2 and ll3 follow isOnlyBusiness, isOnlyBase and isAll. GONE removes a hidden
            // row's space, so the row collapses.
            if (!isInit ) {
                holder.linearLayoutCompat1.setVisibility(isOnlyBusiness?View.VISIBLE:View.GONE);
                holder.linearLayoutCompat2.setVisibility(isOnlyBase?View.VISIBLE:View.GONE);
                holder.linearLayoutCompat3.setVisibility(isAll?View.VISIBLE:View.GONE);
            }else {
                holder.linearLayoutCompat1.setVisibility(View.VISIBLE);
                holder.linearLayoutCompat2.setVisibility(View.VISIBLE);
                holder.linearLayoutCompat3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the item id.
            return position;
        }
        /**
         * 保险公司返点条目
         *
         */
        class Holder extends RecyclerView.ViewHolder {
            /**
             * Fields are looked up once when the holder is created and reused on every bind.
             */
            private final TextView tvBusiness,tvBase,tvOnlyBusiness,tvOnlyBase;
            private final TextView tv1,tv2;
            private final ImageView ivCompany,ivSelected;
            private final LinearLayoutCompat linearLayoutCompat1,linearLayoutCompat2,linearLayoutCompat3;
            public Holder(View itemView) {
                super(itemView);
                ivCompany= (ImageView) itemView.findViewById(R.id.img_logo);
                ivSelected= (ImageView) itemView.findViewById(R.id.iv_selected);
                tvBase = (TextView) itemView.findViewById(R.id.tv_total_compulsory);
                tvBusiness = (TextView) itemView.findViewById(R.id.tv_total_commercial);
                tvOnlyBase = (TextView) itemView.findViewById(R.id.tv_only_compulsory);
                tvOnlyBusiness = (TextView) itemView.findViewById(R.id.tv_only_commercial);
                tv1 = (TextView) itemView.findViewById(R.id.tv1);
                tv2 = (TextView) itemView.findViewById(R.id.tv2);
                linearLayoutCompat1 = (LinearLayoutCompat) itemView.findViewById(R.id.ll1);
                linearLayoutCompat2 = (LinearLayoutCompat) itemView.findViewById(R.id.ll2);
                linearLayoutCompat3 = (LinearLayoutCompat) itemView.findViewById(R.id.ll3);
            }
        }

        /**
         * 返回所要显示的条目数量
         */
        @Override
        public int getItemCount() {
            // Row count is the size of whichever list setDatas last supplied.
            return list.size();
        }
    }


    /**
     * 获取城市列表
     */
    private void getAreasList() {
        // Fetches the open areas with argument "0". It parses popularAreas into listHot and each
        // group under groupAreas into listCach, then calls setLocation. setLocation runs only when
        // groupAreas is present, so without it no city is chosen and no rebates load.
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://app-api.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.TabTopicLocation locationService = retrofit.create(RetrofitUtils.TabTopicLocation.class);

        Call<JSONObject> call = locationService.setLocation("0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The dialog is dismissed up front, because getRebate, reached through
                // setLocation, shows it again.
                processLoading.dismiss();
                if (null != response.body()) {
                    try {
                        if (response.body().getInt("code") == 200) {//成功
                            if (!response.body().isNull("data")) {//数据不为空
                                if (!response.body().getJSONObject("data").isNull("popularAreas")) {//数据不为空
                                    List<OpenArea> openAreaList = JsonParser.parserOpenAreaList(response.body().getJSONObject("data").getString("popularAreas"));
                                    listHot.addAll(openAreaList);
                                }
                                if (!response.body().getJSONObject("data").isNull("groupAreas")) {//数据不为空
                                    JSONObject groupAreas = response.body().getJSONObject("data").getJSONObject("groupAreas");
                                    // Every group's areas go into one flat list, in the key order
                                    // that JSONObject gives.
                                    Iterator<String> iterator = groupAreas.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        List<OpenArea> list = JsonParser.parserOpenAreaList(groupAreas.getString(key));
                                        listCach.addAll(list);
                                    }
                                    setLocation();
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
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Picks the current city from the loaded areas. Any area whose name equals the stored
     * "location" is saved as areaId and set as Constants.insuranceOpenArea. The loop does not
     * break, so the last match wins. With no match it falls back to the first popular area, or
     * else to the first area overall. It then sets mCity and the label and loads rebates.
     */
    private void setLocation() {
        // It does nothing when no area was loaded, so the screen keeps its empty list.
        if (null!=listCach&&listCach.size()>0) {
            boolean isLocationAreaName = false;//是否匹配定位名
            for (OpenArea openArea : listCach) {
                if (openArea.getName().equals(SPUtils.getInstance("userCheChe").getString("location"))) {
                    L.e("定位城市：",SPUtils.getInstance("userCheChe").getString("location"));
                    //id保存下来
                    SPUtils.getInstance("userCheChe").put("areaId",String.valueOf(openArea.getId()));
                    Constants.insuranceOpenArea = openArea;
                    isLocationAreaName = true;
                }
            }
            if (!isLocationAreaName) {
                if (null!=listHot&&listHot.size()>0) {
                    L.e("首页取热门城市：",listHot.get(0).getName());
                    SPUtils.getInstance("userCheChe").put("areaId",String.valueOf(listHot.get(0).getId()));
                    Constants.insuranceOpenArea = listHot.get(0);
                }else {
                    L.e("首页取城市列表第一个：",listCach.get(0).getName());
                    SPUtils.getInstance("userCheChe").put("areaId",String.valueOf(listCach.get(0).getId()));
                    Constants.insuranceOpenArea = listCach.get(0);
                }
            }
            // Once chosen, the city is stored globally, so later openings of this screen skip the
            // area request.
            if (null!= Constants.insuranceOpenArea) {

                mCity = String.valueOf(Constants.insuranceOpenArea.getId());
                tvCity.setText(null!=Constants.insuranceOpenArea? Constants.insuranceOpenArea.getName():"");

                //获取返点列表
                getRebate();
            }
        }
    }


    /**
     *  获取代理人公告
     *
     */
    private void getAgentNotice() {
        // Looks for notice entries of type CERTIFICATION_MESSAGE and shows their content.message
        // in tvTips. If there are several, the last one wins. Any exception is caught and printed,
        // and a failed request is ignored, so tvTips keeps its layout default.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://app-api.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getAgentStatus agentStatusService = retrofit.create(RetrofitUtils.getAgentStatus.class);

        Call<JSONObject> call = agentStatusService.getInfo();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                try {
                    if (null != response.body()) {
                        if (response.body().getInt("code") == 200) {//成功
                            // The data array is read again on every pass of the loop. Entries of
                            // other types are skipped.
                            if (response.body().getJSONArray("data").length()>0) {
                                for (int i = 0;i<response.body().getJSONArray("data").length();i++) {
                                    JSONObject jsonObject = (JSONObject) response.body().getJSONArray("data").get(i);
                                    if (jsonObject.getString("type").equals("CERTIFICATION_MESSAGE")) {
                                        tvTips.setText(jsonObject.getJSONObject("content").getString("message"));
                                        tvTips.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page name started here must match the one ended in onPause, so the analytics pair up
        // the time spent on this screen.
        MobclickAgent.onPageStart("view_commission_rate"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();

        // This closes the page and session timing started in onResume.
        MobclickAgent.onPageEnd("view_commission_rate");
        MobclickAgent.onPause(this);
    }

}
