/*
 * Shows the user's vehicles in a paged list with pull-to-refresh and load-more, and lets the user
 * delete a vehicle, open the add-vehicle screen, or tap a vehicle to pass its area, plate and
 * owner to MainActivity. Every onResume calls autoRefresh, and the refresh listener then resets
 * page to 0, swaps in a fresh list and calls getAutos. Load-more calls getAutos again while
 * page*10 is below total. getAutos appends each returned page to mAutoList, refreshes the adapter
 * and advances page, and isLoading stops a load-more request from starting while one is pending. The
 * list container and the empty-message layout are toggled so that only one of them is visible.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.AutoAdapter;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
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

public class MyAutoActivity extends AppCompatActivity {

    private RelativeLayout rlayoutAdd;  //添加找到车辆
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private AutoAdapter mAdapter;
    /**
     * The adapter and the network callbacks share this list. onRefresh replaces it with a new
     * object, so setAdapter must run afterwards or the adapter would still hold the old list.
     */
    private List<Auto> mAutoList= new ArrayList<>(); //展示车辆列表
    private RelativeLayout mRelativeLayout;
    /**
     * Set to true when getAutos sends a request and back to false in both callbacks. Load-more
     * skips getAutos while it is true.
     */
    private boolean isLoading=false;
    /**
     * Counts getAutos requests; a reply whose number is no longer current is ignored.
     */
    private int autosRequest=0;
    private LinearLayout llayoutmessage;
    private TextView tvNone;  //无车辆图标
    private Button btnAdd;  //添加车辆按钮

    /**
     * Zero-based index of the next page to request. It advances only when a page returns at least
     * one vehicle and goes back to 0 on refresh.
     */
    private int page=0;  //加载第几页
    /**
     * The totalElements value from the last successful response. With total 23, load-more requests
     * pages 0, 1 and 2 (offsets 0, 10 and 20 are below 23) and stops when page reaches 3 (30).
     */
    private int total=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myauto);
        // setListener attaches handlers to the views found here, so findViews has to run first.
        findViews();
        setListener();
    }


    /**
     * 初始化view
     */
    private void findViews(){

        //标题
        View view=findViewById(R.id.include_myauto_title);
        TextView tvTitle=(TextView)view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("我的车辆");
        ImageView imgBack=(ImageView)view.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyAutoActivity.this, MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity in the task and closes the
                // activities above it, including this one, rather than stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        rlayoutAdd=(RelativeLayout)findViewById(R.id.rlayout_myauto_add);
        llayoutmessage=(LinearLayout)findViewById(R.id.llayout_myauto_showmessage);
        tvNone=(TextView)findViewById(R.id.tv_myauto_none);
        // This TextView draws the no-vehicle icon, so it needs the shared iconfont typeface.
        tvNone.setTypeface(Constants.iconfont);
        btnAdd=(Button)findViewById(R.id.btn_myauto_add);

        //车辆列表
        mRefreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        mRelativeLayout=(RelativeLayout)findViewById(R.id.rl_smart);
        mRecyclerView=(RecyclerView)findViewById(R.id.recyclerview_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置item间距
        SpacesItemDecoration decoration=new SpacesItemDecoration(10);
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * 车辆列表adapter设置与监听
     */
    private void setAdapter(){
        // Builds a new adapter over the current mAutoList each time it is called and attaches the
        // delete and click listeners again. It runs on every refresh, and after a loaded page only
        // when no adapter exists yet.
        mAdapter=new AutoAdapter(getApplicationContext(),mAutoList);
        mRecyclerView.setAdapter(mAdapter);

        //删除车辆
        mAdapter.setOnDeleteListener(new AutoAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The numeric id becomes a String by concatenation. The clicked position goes
                // along so the success callback can remove the same index.
                String id=""+mAutoList.get(position).getId();
                deleteAuto(id,position);
            }
        });

        //点击车辆跳转到主界面查看保单
        mAdapter.setOnItemClickListener(new AutoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a vehicle with no area does nothing, because the area extras and the
                // plate trimming below both need it.
                if(mAutoList.get(position).getArea()!=null){
                    //传递车辆数据
                    OpenArea openArea=new OpenArea();
                    openArea.setId(mAutoList.get(position).getArea().getId());
                    openArea.setName(mAutoList.get(position).getArea().getName());
                    openArea.setShortCode(mAutoList.get(position).getArea().getShortCode());
                    Intent intent=new Intent();
                    intent.setClass(MyAutoActivity.this, MainActivity.class);
                    intent.putExtra("TAG",1);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("areas",openArea);
                    intent.putExtras(bundle);
                    // String.replace removes every occurrence of the area short code from the
                    // plate. With short code "X", "X12345" becomes "12345".
                    intent.putExtra("plateNo",mAutoList.get(position).getLicensePlateNo().replace(mAutoList.get(position).getArea().getShortCode(),""));
                    intent.putExtra("name",mAutoList.get(position).getOwner());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 信息初始化
     */
    private void getAutos() {
        // Cleared in both callbacks of the current request, so the load-more guard only ever sees
        // one request in flight.
        isLoading = true;
        final int request = ++autosRequest;
        // 实例化retrofit
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.autoservice.example:443/v1.9/")).client(RetrofitUtils.genericClient()).addConverterFactory(JsonConverterUtils.create()).build();
        //得到实例
        RetrofitUtils.getAutos smsCall = retrofit.create(RetrofitUtils.getAutos.class);
        //得到response数据
        Call<JSONObject> call = smsCall.getDatas(""+page,"10");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (request != autosRequest) {
                    return;
                }
                if (response.body() != null) {
                    try {
                        // Only code 200 changes the list. Other codes skip to the spinner cleanup
                        // below and leave the list as it was.
                        if (response.body().getInt("code") == 200) {
                            //获取最新车辆
                            if(!response.body().isNull("data")&&!response.body().getJSONObject("data").isNull("content")) {
                                List<Auto> autoList = JsonParser.parserAutolist(
                                        response.body().getJSONObject("data").getJSONArray("content").toString());

                                //准备加载下一页所需数据
                                total = response.body().getJSONObject("data").getInt("totalElements");

                                // An empty page leaves page unchanged, so the next load-more asks
                                // for the same index again.
                                if (autoList != null && autoList.size() > 0) {
                                    mAutoList.addAll(autoList);
                                    // The existing adapter already holds this growing list, so it
                                    // is only notified; one is built only if none exists yet.
                                    if (mAdapter == null) {
                                        setAdapter();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    page=page+1;
                                }

                                // Switches between the list and the "no vehicles" layout, based on
                                // the whole accumulated list rather than this page alone.
                                if(mAutoList.size()>0){
                                    mRelativeLayout.setVisibility(View.VISIBLE);
                                    llayoutmessage.setVisibility(View.GONE);
                                }
                                else{
                                    mRelativeLayout.setVisibility(View.GONE);
                                    llayoutmessage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Also reached for a null body, a non-200 code and a JSONException, so both
                // spinners always stop and isLoading is cleared.
                isLoading = false;
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (request != autosRequest) {
                    return;
                }
                // On a network failure the loaded list is kept, and only the loading state and
                // spinners are reset before the toast.
                isLoading = false;
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefresh();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();;
            }
        });
    }

    /**
     * 删除车辆
     */
    private void deleteAuto(String carNum,final int position){
        //根据车辆id删除车辆
        //实例化retrofit
        Retrofit retrofit=new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.autoservice.example:443/v1.9/")).client(RetrofitUtils.genericClient()).addConverterFactory(JsonConverterUtils.create()).build();
        //得到实例
        RetrofitUtils.deleteAuto smsCall=retrofit.create(RetrofitUtils.deleteAuto.class);
        //得到response数据
        Call<JSONObject> call=smsCall.delete(carNum);
        call.clone();
        final Auto auto=mAutoList.get(position);
        // Deletes by vehicle id. The list changes only after the server answers with code 200.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body()!=null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // Removes the vehicle captured at click time and redraws the whole
                            // adapter. If the list is now empty, the empty-message layout
                            // replaces it.
                            mAutoList.remove(auto);
                            mAdapter.notifyDataSetChanged();
                            if(mAutoList.size()==0){
                                mRelativeLayout.setVisibility(View.GONE);
                                llayoutmessage.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(CheCheApplication.getContext(), "删除成功!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // This toast covers only a null body. A body with a non-200 code shows no
                    // message at all.
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();;
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();;
            }
        });
    }


    /**
     * 监听事件
     */
    private void setListener(){
        //点击添加车辆
        rlayoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转新增车辆界面
                Intent intent=new Intent();
                // After NewAutoActivity returns, onResume triggers a refresh, so the new vehicle
                // appears without extra code here.
                intent.setClass(MyAutoActivity.this,NewAutoActivity.class);
                startActivity(intent);
            }
        });

        //点击添加车辆
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转新增车辆界面
                Intent intent=new Intent();
                intent.setClass(MyAutoActivity.this,NewAutoActivity.class);
                // This button does the same job as rlayoutAdd; both open NewAutoActivity.
                startActivity(intent);
            }
        });

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The paging state and list are cleared before the request, so the view empties at
                // once and the first page starts again at 0.
                page=0;
                mAutoList=new ArrayList<>();
                setAdapter();
                mAdapter.notifyDataSetChanged();
                // A pending request is superseded; its reply is ignored and this request's
                // callback calls finishRefresh.
                getAutos();
            }
        });

        //上拉加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //没到最后一页
                if(page*10<total&&!isLoading){
                    getAutos();
                }
                else{
                    // Ends the load-more spinner at once when there is nothing more to fetch or a
                    // request is already running.
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Sends the back key to MainActivity with CLEAR_TOP. super still handles the key
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onResume(){
        super.onResume();
        // Reloads the list from page 0 on every resume, including the first display after
        // onCreate.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onPause(){
        super.onPause();

    }
}
