/*
 * Shows the user's coupons as tabs in a ViewPager. onCreate sets up the views and calls getCoupon,
 * which shows a loading dialog and requests the first page with an empty type. If that response
 * has data, it also starts getNineCoupon for type "1". Each successful response with content
 * appends its data title to TabList and calls setAdapter, which builds a new MyCouponAdapter over
 * TabList and binds the TabLayout to the ViewPager. The first title is added in the same callback
 * that starts the second request, so it comes before the type "1" tab.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.MyCouponAdapter;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.TabLayoutUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 优惠券列表
 */
public class MyCouponActivity extends BaseInputActivity {
    private TabLayout mTableLayout;  //选项卡
    private ViewPager mViewPager;
    private MyCouponAdapter mAdapter;
    /**
     * Sent as the page index by both coupon requests. Nothing in this class ever changes it, so it
     * stays 0.
     */
    private int page=0;
    private int ninePage=0;
    /**
     * Tab titles, one for each successful response with content. MyCouponAdapter is built over
     * this list.
     */
    private List<String> TabList=new ArrayList<>();
    /**
     * Shown only while getCoupon is running; getNineCoupon has no dialog.
     */
    private ProcessLoading mProcessLoading;
    private Call<JSONObject> mCouponCall;
    private Call<JSONObject> mNineCouponCall;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);
        findView();
        getCoupon();
    }


    /**
     * 初始化view
     */
    private void findView(){
        mTableLayout=(TabLayout)findViewById(R.id.coupon_tablayout);
        //不同fragment
        mViewPager=(ViewPager)findViewById(R.id.coupon_viewpager);

        //标题
        View view=findViewById(R.id.include_mycoupon_title);
        TextView tvTitle=(TextView)view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("优惠券");
        ImageView imgBack=(ImageView)view.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity opened it.
                finish();
            }
        });

        // Created here because getCoupon shows it right after findView; onCreate relies on that
        // order.
        mProcessLoading=new ProcessLoading(this,"加载中...");
    }

    /**
     * 设置adapter
     */
    private void setAdapter(){
        // Runs once per title added, each time replacing the adapter with one over the current
        // TabList.
        mAdapter=new MyCouponAdapter(getSupportFragmentManager(),this,TabList);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so it has to come after
        // setAdapter on the ViewPager.
        mTableLayout.setupWithViewPager(mViewPager);
        mTableLayout.setTabMode(TabLayout.MODE_FIXED);

        mTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=(Integer)v.getTag();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTableLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int position=(Integer) v.getTag();
                }
            });
        }

        // post delays the indicator change until the TabLayout has been laid out and its tabs
        // exist.
        mTableLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mTableLayout,40,40);
            }
        });
    }


    @Override
    public void onResume(){
        super.onResume();

    }

    /**
     * 获取类型为1的优惠券
     */
    private void getNineCoupon(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.autoservice.example:443/v1.9/")).client(RetrofitUtils.genericClient()).addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.Coupon smsCall=retrofit.create(RetrofitUtils.Coupon.class);
        // Same page and size as getCoupon, but with "1" as the third argument instead of an empty
        // string.
        Call<JSONObject> call=smsCall.showCoupon(""+page,"10","1");
        call.clone();
        mNineCouponCall=call;
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body()!=null){
                    try {
                        if(response.body().getInt("code")==200){
                            // A tab is added only when both data and data.content are non-null.
                            if(!response.body().isNull("data")&&
                                    !response.body().getJSONObject("data").isNull("content")){
                                TabList.add(response.body().getJSONObject("data").getString("title"));
                                //设置分页卡
                                setAdapter();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if(call.isCanceled()){
                    return;
                }

                // A failure shows only a toast, because no dialog was opened for this request.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();;

            }
        });
    }

    /**
     * 获取优惠券头部的title
     */
    private void getCoupon(){
        //获取所有的优惠卷
        mProcessLoading.show();
        // Changes the text of the dialog just shown, replacing the message set in findView.
        mProcessLoading.setTitle("获取优惠券信息...");
        Retrofit retrofit=new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.autoservice.example:443/v1.9/")).client(RetrofitUtils.genericClient()).addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.Coupon smsCall=retrofit.create(RetrofitUtils.Coupon.class);
        Call<JSONObject> call=smsCall.showCoupon(""+page,"10","");
        call.clone();
        mCouponCall=call;
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body()!=null){
                    try {
                        if(response.body().getInt("code")==200){
                            //获取新优惠卷并获取头部的title
                            if(!response.body().isNull("data")){
                                // The second request is started before this response's tab is
                                // added. Its callback runs later, so this title lands first in
                                // TabList.
                                getNineCoupon();
                                if(!response.body().getJSONObject("data").isNull("content")) {
                                    TabList.add(response.body().getJSONObject("data").getString("title"));
                                    //设置分页卡
                                    setAdapter();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed for every response outcome, including a null body, a non-200 code or a
                // JSONException.
                mProcessLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if(call.isCanceled()){
                    return;
                }
                // Closes the dialog on a network failure too, so it never stays on screen.
                mProcessLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();;

            }
        });
    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if(mCouponCall!=null){
            mCouponCall.cancel();
        }
        if(mNineCouponCall!=null){
            mNineCouponCall.cancel();
        }
        mProcessLoading.dismiss();
        super.onDestroy();

    }
}
