/*
 * Shows the profile tab for the current user: name, referee, licence status, and a three-page
 * summary of premiums, income and policy counts, plus rows that open other screens. The fragment
 * is retained and reuses one inflated root view, so views are looked up and listeners attached
 * only on the first onActivityCreated. Each time the tab becomes visible it fetches agent detail
 * and the summary through Retrofit. The agent response stores approveStatus in the "userCheChe"
 * preferences, and the wallet row and summary pager read it to choose between navigating and
 * showing a certification dialog. Logout calls the server and, once it returns a body, clears
 * those preferences and refreshes the header.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.TeamDataAdapter;
import com.ralnelor.a.chebaoyi.model.SummaryBean;
import com.ralnelor.a.chebaoyi.model.TabEntity;
import com.ralnelor.a.chebaoyi.ui.agent.AgentApproveActivity;
import com.ralnelor.a.chebaoyi.ui.agent.UserInfoActivity;
import com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.ui.policy.PolicyListActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.WalletIndexActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.CallServiceDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.LogoutDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TabMy extends BaseFragment{
    private LinearLayout llayoutWallet,llayoutCommission,llayoutPerson,llayoutShare;
    private View rootView;
    private LinearLayout llayoutabout,llayouttelephone,llayoutAbout,llayoutUser;
    private LinearLayout llphone;
    private TextView tvUser;//用户名
    private Button btnLogout;
    private TextView tvReferee;//推荐人
    private TextView tvAgentNo;//执照号
    private TextView tvAgentStatus;//当前状态
    private ImageView imgTabAgent;//执业状态
    private RecyclerView mRecyclerView;
    TeamDataAdapter teamDataAdapter;
    private CommonTabLayout tabLayout;
    private ImageView imgMyIcon,ivBackGround;
    /**
     * Guards findViews and setListener so they run once per fragment instance, because the cached
     * rootView keeps its bound views and listeners when the view is recreated.
     */
    private boolean isFirst = true;
    private SummaryBean summaryBean;
    /**
     * isViewVisible follows setUserVisibleHint and isViewblinding becomes true once views are
     * looked up; setUserInfoView touches views only when both are true.
     */
    private boolean isViewVisible, isViewblinding;

    /**
     * Holds one map per summary page in tab order (0 premium, 1 income, 2 count), with labels
     * under month/week/day and values under monthData/weekData/dayData. setDefaultTabView fills it
     * and setAgentSummaryView updates the maps in place.
     */
    public ObservableArrayList<HashMap<String,String>> listPremium= new ObservableArrayList<HashMap<String,String>>();
    /**
     * Horizontal manager that refuses horizontal scrolling, so the pager cannot be swiped off page
     * 0. getAgentDetail installs it for every status but 4 and checks by identity whether it is
     * the one currently installed.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false){
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so rootView, isFirst, listPremium and the adapter, alive across
        // activity recreation.
        setRetainInstance(true);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls return the same tree, which onDestroyView has detached
        // from its old parent so it can be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my, null);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Running this twice would add a second scroll listener and append three more maps to
        // listPremium. That would make the size()==3 check in setAgentSummaryView fail, and
        // summary values would stop showing.
        if(isFirst){
        findViews();
        // Set between findViews and setListener, so setUserInfoView may touch views from here on.
        isViewblinding = true;
        setListener();
            isFirst = false;
        }
    }
    private void findViews(){
        //个人设置控件
         imgMyIcon =getView().findViewById(R.id.img_my_icon);
         ivBackGround = getView().findViewById(R.id.img_my_background);
         tvUser = getView().findViewById(R.id.tv_my_login);
         tvReferee=getView().findViewById(R.id.tv_my_referee);
         tvAgentNo=getView().findViewById(R.id.tv_my_agentno);
         tvAgentStatus=getView().findViewById(R.id.tv_my_agentstatus);
         llayoutWallet=getView().findViewById(R.id.llayout_my_wallet);
         llayoutabout=getView().findViewById(R.id.llayout_my_about);
         llayouttelephone =getView().findViewById(R.id.llayout_my_headset);
         llayoutShare=getView().findViewById(R.id.llayout_my_share);
         llphone = getView().findViewById(R.id.llayout_my_phone);
         llayoutCommission=getView().findViewById(R.id.llayout_my_commission);
         llayoutUser=getView().findViewById(R.id.llayout_my_user);
         llayoutAbout=getView().findViewById(R.id.llayout_about);
         llayoutPerson=getView().findViewById(R.id.llayout_person);
        // The invite row is hidden when agentLevel is stored as true and shown otherwise.
        llayoutPerson.setVisibility(SPUtils.getInstance("userCheChe").getBoolean("agentLevel", false)?View.GONE:View.VISIBLE);
        //登出控件
         btnLogout=getView().findViewById(R.id.btn_my_logout);
         imgTabAgent=getView().findViewById(R.id.img_tabmy_approve);
        //汇总
         tabLayout=getView().findViewById(R.id.tablayout_my);
         mRecyclerView=getView().findViewById(R.id.recyclerview_my);
        // Needs tabLayout and mRecyclerView assigned above, so it stays last.
        setDefaultTabView();
    }
    private void setListener(){
        llayoutCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                Intent intent = new Intent();
                intent.setClass(getContext(), SeeRebateActivity.class);
                startActivity(intent);
            }
        });
        //分享查看保单
        llayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), PolicyListActivity.class);
                startActivity(intent);
            }
        });
        //修改手机号
        llphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), EditPhoneActivity.class);
                startActivity(intent);
            }
        });
        llayoutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status comes from preferences written by getAgentDetail. 4 opens the wallet, 2
                // or 3 show an in-progress notice, and 1, 5 or 6 offer a jump to
                // AgentApproveActivity. Any other value does nothing on click.
                int approveStatus = SPUtils.getInstance("userCheChe").getInt("approveStatus");
                    if(approveStatus==4) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WalletIndexActivity.class);
                        startActivity(intent);
                    } else if(approveStatus==2||approveStatus==3){
                        CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                        dialog.show();
                        dialog.setDialogInfo("提示", "您的执业资格认证正在处理中", null, "知道了");
                    }else if (approveStatus==1||approveStatus==5||approveStatus==6){
                        CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                        dialog.show();
                        dialog.setDialogInfo("提示", "您的执业资格还未认证，赶紧去认证吧", "知道了", "去认证");
                        // Only the right button ("去认证") navigates; the left one just closes the
                        // dialog.
                        dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), AgentApproveActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }

            });
        llayoutabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CommonAgreementActivity.class);
                intent.putExtra("type",100);
                startActivity(intent);
            }
        });

        //跳转邀请好友
        llayoutPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a Umeng analytics event before opening the invite screen.
                MobclickAgent.onEvent(getActivity(), "invite_friends-mine");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), InvitingFriendsActivity.class);
                    startActivity(intent);
            }
        });
        //关于我们
        llayoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
        llayouttelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right button opens the dialer with the service number via ACTION_DIAL, which
                // only fills the number in and places no call. Left button opens SobotActivity.
                CallServiceDialog dialog=new CallServiceDialog(getContext());
                dialog.show();
                dialog.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+Constants.ServicePhoneNum));
                        startActivity(intent);
                    }
                });
                dialog.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), SobotActivity.class));
                    }
                });
            }
        });
        //未登录时跳转登录，已登录时跳转个人信息
        llayoutUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Login state is decided by whether a phone number is stored, the same test
                // setUserInfoView uses.
                if(TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("phone"))) {
                    intent.setClass(getContext(), LoginActivity.class);
                }else{
                    intent.setClass(getContext(), UserInfoActivity.class);
                }
                startActivity(intent);
            }
        });
        ivBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        imgMyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //退出登录
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutDialog dialog=new LogoutDialog(getContext());
                // The listener is attached before show; only the right button starts the logout
                // request.
                dialog.setOnDialogClickRight(new LogoutDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        doUserLogout();
                    }
                });
                dialog.show();
            }
        });
        //监听tabLayout的点击
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect both go through scrollSummary, so tapping the current tab
                // again still rechecks the approval status.
                scrollSummary(position);
            }

            @Override
            public void onTabReselect(int position) {
                scrollSummary(position);
            }
        });
        //监听mRecyclerView的滚动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Acts only once scrolling stops. With the PagerSnapHelper from setDefaultTabView
                // the list has settled on one page, so the first visible position is that page's
                // index, and the tab is moved to match.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取排版的第一个item
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    scrollSummary(firstVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Keeps tab and pager on the same index, gated by the stored status. With status 4 and
     * position 2, both move to page 2. With status 2 and position 1, both reset to 0 and the
     * in-progress notice shows. With status 0 and position 1, both reset to 0 without a dialog.
     * Position 0 with any status but 4 changes nothing.
     */
    public void scrollSummary(int position) {
        L.e("-------------------", position + "");
        int approveStatus = SPUtils.getInstance("userCheChe").getInt("approveStatus");
        if (approveStatus == 4) {
            tabLayout.setCurrentTab(position);
            mRecyclerView.scrollToPosition(position);
        } else if (position != 0) {
                tabLayout.setCurrentTab(0);
                mRecyclerView.scrollToPosition(0);

                if (approveStatus == 2 || approveStatus == 3) {
                    CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                    dialog.show();
                    dialog.setDialogInfo("提示", "您的执业资格认证正在处理中", null, "知道了");
                } else if (approveStatus == 1 || approveStatus == 5 || approveStatus == 6) {
                    CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                    dialog.show();
                    dialog.setDialogInfo("提示", "您的执业资格还未认证，赶紧去认证吧", "知道了", "去认证");
                    dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), AgentApproveActivity.class);
                            startActivity(intent);
                        }
                    });
                }
        }
    }
    private void doUserLogout() {
        // A separate Retrofit instance with the generic client and Gson converter is built on
        // every logout.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RetrofitUtils.UserLogout httpApi = retrofit.create(RetrofitUtils.UserLogout.class);
        Call<Object> call = httpApi.logout();
        call.clone();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Success is judged only by a non-null body; its content is not inspected.
                // Constants are reset, the agent string is rebuilt from the device, and the
                // "userCheChe" preferences are cleared. So phone, userName and approveStatus are
                // gone, and setUserInfoView shows the login prompt and hides the logout button.
                if (response.body() != null) {
                    Constants.init();
                    Constants.Agent= DeviceUuidUtils.getAgent(CheCheApplication.getContext());
                    SharedPreferences sharedPreferences = CheCheApplication.getContext().getSharedPreferences("userCheChe", Context.MODE_PRIVATE);
                    sharedPreferences.edit().clear().apply();
                    setUserInfoView();
                }else{
                    // With no body the preferences stay untouched and the user remains logged in.
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes everything each time the tab is shown. isViewVisible must be set before
        // setUserInfoView, which checks it. This can run before findViews, which is why tvUser is
        // null-checked and the callbacks guard most views.
        if (this.getUserVisibleHint()) {
            isViewVisible = true;
            getAgentDetail();
            setUserInfoView();
            if (tvUser!= null){
                tvUser.setText(SPUtils.getInstance("userCheChe").getString("userName"));
            }
            getSummary();
        } else {
            isViewVisible = false;
        }
    }

    /**
     * 根据登录状态刷新用户信息视图
     */
    private void setUserInfoView() {
        // Logged out, the header reads "注册/登录" and the logout button is hidden. Logged in, it
        // shows the stored user name and the button.
        if (isViewblinding && isViewVisible&&tvUser!= null&&btnLogout!=null) {
            if(TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("phone"))) {
                tvUser.setText("注册/登录");
                btnLogout.setVisibility(View.GONE);
            }else{
                tvUser.setText(SPUtils.getInstance("userCheChe").getString("userName"));
                btnLogout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes agent detail on every resume, so the status shown follows the server even
        // when visibility does not change.
        getAgentDetail();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onActivityCreated, so tvUser is already bound by findViews. setUserInfoView
        // may later replace this text with the login prompt.
        tvUser.setText(SPUtils.getInstance("userCheChe").getString("userName"));
    }

    /**
     * 获取代理人详细信息
     */
    private void getAgentDetail() {
        // Handles only a body whose code is 200 with non-null data. Network failures are ignored
        // and the views keep their previous values.
        RetrofitUtils.getCashRetrofitService().getUserInfo().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body()!=null){
                    Log.e("--------------",response.body().toString());
                    try {
                        if (response.body().getInt("code")==200&&!response.body().isNull("data")){
                            // Each level of data.attrs.approveStatus.id must be present before
                            // anything is stored, so a partial response leaves the old status in
                            // place.
                            if(!response.body().getJSONObject("data").isNull("attrs")&&!response.body().getJSONObject("data").getJSONObject("attrs").isNull("approveStatus")&&!response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").isNull("id")){
                               // This stored id is what the wallet click handler and scrollSummary
                               // read later.
                               SPUtils.getInstance("userCheChe").put("approveStatus",response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id"));
                                if (tvAgentStatus!=null){
                                    if (!response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").isNull("name")){
                                    tvAgentStatus.setText(response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getString("name"));
                                    tvAgentStatus.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (imgTabAgent!=null ){
                                    // The badge image for the status id is loaded with Glide
                                    // through the application context.
                                    Glide.with(CheCheApplication.getContext()).load(Constants.getAgentStatusResourceById(response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id"))).into(imgTabAgent);
                                }
                                // Status 4 gets a freely scrolling horizontal manager (a new one
                                // only while the non-scrolling one is installed), lights
                                // the wallet row fully and shows the licence number. Every other
                                // status uses the non-scrolling manager, dims the wallet to half
                                // opacity and hides the number.
                                if(response.body().getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id")==4){
                                    if (!response.body().getJSONObject("data").getJSONObject("attrs").isNull("certificationNumber")&&tvAgentNo!=null){
                                        tvAgentNo.setText("执业证编号："+response.body().getJSONObject("data").getJSONObject("attrs").getString("certificationNumber"));
                                        tvAgentNo.setVisibility(View.VISIBLE);
                                    }
                                    if(llayoutWallet!=null){
                                        llayoutWallet.setAlpha(1.0f);
                                    }
                                    // The manager built in setDefaultTabView is not
                                    // linearLayoutManager, so on a first status-4 response it
                                    // stays installed. Only after a non-4 response has locked the
                                    // pager does a status-4 response build a new scrolling
                                    // manager.
                                    if (mRecyclerView!=null&&mRecyclerView.getLayoutManager()==linearLayoutManager){
                                        LinearLayoutManager manager=new LinearLayoutManager(getContext());
                                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        mRecyclerView.setLayoutManager(manager);
                                    }
                                } else {
                                    if (mRecyclerView!=null){
                                        // Locks swiping; together with scrollSummary this keeps an
                                        // uncertified user on page 0.
                                        mRecyclerView.setLayoutManager(linearLayoutManager);
                                    }
                                    if(llayoutWallet!=null){
                                        llayoutWallet.setAlpha(0.5f);
                                    }
                                    if(tvAgentNo!=null){
                                        tvAgentNo.setText("");
                                        tvAgentNo.setVisibility(View.GONE);
                                    }
                                }
                            }
                            //获取推荐人信息
                            if(!response.body().getJSONObject("data").isNull("agent")&&!response.body().getJSONObject("data").getJSONObject("agent").isNull("parent")&&!response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("parent").isNull("name")&&!response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("parent").getString("name").equals("null")){
                                tvReferee.setText("推荐人："+response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("parent").getString("name"));
                                tvReferee.setVisibility(View.VISIBLE);
                                // Dialling is wired only for a usable mobile. With no usable
                                // mobile, a listener set by an earlier response is removed.
                                if (!response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("parent").isNull("mobile")&&!response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("parent").getString("mobile").equals("null")) {
                                    tvReferee.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_DIAL);
                                                // The number is read again from the captured
                                                // response when the line is tapped, so it always
                                                // dials the mobile from the response that set this
                                                // listener.
                                                intent.setData(Uri.parse("tel:" + response.body().getJSONObject("data").getJSONObject("agent").getJSONObject("parent").getString("mobile")));
                                                startActivity(intent);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                             }
                                        }
                                    });
                                } else {
                                    tvReferee.setOnClickListener(null);
                                }
                            }else{
                                    tvReferee.setVisibility(View.GONE);
                            }
                        }
                    } catch (
                            Exception e) {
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
     * 获取出单汇总数据
     */
    private void getSummary() {
        // Uses the caching client and a converter that yields a JSONObject, unlike the Gson setup
        // in doUserLogout.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.service.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getMySummary httpApi = retrofit.create(RetrofitUtils.getMySummary.class);
        Call<JSONObject> call = httpApi.getCount();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.body()!=null){
                    try{
                        // Code 200 with data parses the data string into summaryBean and redraws.
                        // Any other code shows the server's message, and a missing message throws,
                        // which the catch below absorbs.
                        if(response.body().getInt("code")==200&&!response.body().isNull("data")){
                            summaryBean = JsonParser.parserSummary(response.body().getString("data"));
                            setAgentSummaryView();
                        }else{
                            Toast.makeText(CheCheApplication.getContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException e) {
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
    /**
     * 初始化视图内容
     */
    private void setDefaultTabView() {
        // This scrolling manager is kept by getAgentDetail for status 4 and swapped for the locked
        // one otherwise.
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Makes a fling stop on exactly one page, which the idle scroll listener depends on to
        // read the current page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Tab order must match the map order in listPremium, because tab index and adapter
        // position are used interchangeably.
        mTabEntities.add(new TabEntity("保费金额", 0, 0));
        mTabEntities.add(new TabEntity("出单收益", 0, 0));
        mTabEntities.add(new TabEntity("出单量", 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setIndicatorWidth(15);
        tabLayout.setTextSelectColor(getResources().getColor(R.color.black_text));
        tabLayout.setTextUnselectColor(getResources().getColor(R.color.grey_B0B3B4));
        tabLayout.setIndicatorColor(getResources().getColor(R.color.green));
        tabLayout.setIndicatorCornerRadius(4);
        tabLayout.setTextBold(1);
        tabLayout.setTextsize(16);
        tabLayout.setIconVisible(false);

        // Placeholder values stay until getSummary succeeds. Money pages start at "0.00" and the
        // count page at "0".
        HashMap<String,String> map0=new HashMap<>();
        map0.put("month","本月保费(元)");
        map0.put("week","本周保费(元)");
        map0.put("day","今日保费(元)");
        map0.put("monthData","0.00");
        map0.put("weekData","0.00");
        map0.put("dayData","0.00");
        HashMap<String,String> map1=new HashMap<>();
        map1.put("month","本月收益(元)");
        map1.put("week","本周收益(元)");
        map1.put("day","今日收益(元)");
        map1.put("monthData","0.00");
        map1.put("weekData","0.00");
        map1.put("dayData","0.00");
        HashMap<String,String> map2=new HashMap<>();
        map2.put("month","本月出单量");
        map2.put("week","本周出单量");
        map2.put("day","今日出单量");
        map2.put("monthData","0");
        map2.put("weekData","0");
        map2.put("dayData","0");
        listPremium.add(map0);
        listPremium.add(map1);
        listPremium.add(map2);
        // The adapter gets the listPremium reference, so in-place edits show up after
        // notifyDataSetChanged.
        teamDataAdapter=new TeamDataAdapter(getContext(),listPremium);
        mRecyclerView.setAdapter(teamDataAdapter);
        tabLayout.setCurrentTab(0);
    }
    /**
     * 用汇总数据刷新视图
     */
    private void setAgentSummaryView() {
        // The maps are edited only once all three exist. A summary that arrives before
        // setDefaultTabView runs is dropped. Each null field falls back, so a null month amount
        // shows "0.00" and a null day count shows "0".
        if(listPremium.size()==3&&summaryBean!=null){
            listPremium.get(0).put("monthData", summaryBean.getMonthAmount()!=null?summaryBean.getMonthAmount():"0.00");
            listPremium.get(0).put("weekData", summaryBean.getWeekAmount()!=null?summaryBean.getWeekAmount():"0.00");
            listPremium.get(0).put("dayData", summaryBean.getDayAmount()!=null?summaryBean.getDayAmount():"0.00");
            listPremium.get(1).put("monthData", summaryBean.getMonthIncome()!=null?summaryBean.getMonthIncome():"0.00");
            listPremium.get(1).put("weekData", summaryBean.getWeekIncome()!=null?summaryBean.getWeekIncome():"0.00");
            listPremium.get(1).put("dayData", summaryBean.getDayIncome()!=null?summaryBean.getDayIncome():"0.00");
            listPremium.get(2).put("monthData", summaryBean.getMonthCount()!=null?summaryBean.getMonthCount():"0");
            listPremium.get(2).put("weekData", summaryBean.getWeekCount()!=null?summaryBean.getWeekCount():"0");
            listPremium.get(2).put("dayData", summaryBean.getDayCount()!=null?summaryBean.getDayCount():"0");
        }
        // Runs even when the guard above fails; it is skipped only while the adapter has not been
        // created.
        if (teamDataAdapter!=null){
            teamDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The retained rootView must leave its old container, or attaching it again in the next
        // view would fail because it already has a parent.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
