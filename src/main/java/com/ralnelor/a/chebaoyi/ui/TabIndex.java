/*
 * Home-tab fragment: the user enters a licence plate or marks the car as new, picks an insurance
 * city, and starts a vehicle lookup. The lookup fills the static Constants quote state and then
 * opens AutoElementsActivity. On first creation and on every pull-to-refresh, a Handler message
 * posted 200 ms later stops the spinner and fires two requests: banner/news, and a login check. A
 * positive login check fetches the user detail, which fetches the area list, whose parse chooses
 * the current city and rewrites the plate prefix. Cached JSON in the "userCheChe" preferences is
 * applied first and then overwritten by each network result. Click handlers later read the stored
 * approveStatus and agentLevel values.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.Area;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.ImageTitleBean;
import com.ralnelor.a.chebaoyi.model.MessageNumber;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.PermissionBoxBean;
import com.ralnelor.a.chebaoyi.model.SupplementInfoOptions;
import com.ralnelor.a.chebaoyi.ui.agent.AgentApproveActivity;
import com.ralnelor.a.chebaoyi.ui.agent.UploadAgentImgActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementActivity;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.AgentApproveDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.DifferentPlacesDialog;
import com.ralnelor.a.chebaoyi.view.MySwipeRefreshLayout;
import com.ralnelor.a.chebaoyi.view.Mzbanner.MZBannerView;
import com.ralnelor.a.chebaoyi.view.Mzbanner.holder.MZHolderCreator;
import com.ralnelor.a.chebaoyi.view.Mzbanner.holder.MZViewHolder;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 首页
 */

public class TabIndex extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Message code posted by onRefresh; handleMessage acts only on messages whose what equals it.
     */
    private static final int REFRESH_STATUS = 0;
    private ProcessLoading processLoading;
    private Button btnBuy;
    private EditText etAutoNo;
    private MZBannerView<ImageTitleBean> mMZBanner;
    private ViewFlipper mFlipper;
    private TextView tvShortCodeBtn, tvCity, tvShortCode, tvBottomInfo;
    private CheckBox cbNewCar;
    private RelativeLayout rl_history, rl_team, rlCity, rlShort, rl_reinsure;
    private LinearLayout llAbout;
    /**
     * Replaced with new lists on every parseAreaListData call. It holds every city from all
     * groups, and setLocation searches it for the cached or located city.
     */
    private List<OpenArea> listAll = new ArrayList<>();
    /**
     * Popular cities. setLocation falls back to the first entry when neither the cached nor the
     * located city is found.
     */
    private List<OpenArea> listHot = new ArrayList<>();
    /**
     * Non-local cities. CheckoutUtils.notLocalAreaByList checks the current area against them to
     * decide whether the plate prefix can be changed.
     */
    private List<OpenArea> listNotLocal = new ArrayList<>();
    private final boolean isCityChange = false;
    /**
     * Set to false after the first view setup, so a reused rootView does not get listeners
     * attached twice or a second initial refresh.
     */
    private boolean isInit = true;
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout rlayoutAgent;
    /**
     * Kept after the first inflate, so onCreateView returns the same view tree and the widgets
     * bound in findViews stay valid.
     */
    private View rootView;
    private ImageView imgAgentStatus, imgTeam;
    private TextView tvAgentName, tvAgentStatus, tvAgentNo;
    /**
     * Makes showAgentDialog act at most once per fragment instance, even though getUserInfo runs
     * on every refresh.
     */
    private boolean hasShowAgentDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates once and reuses the same view on later calls. Widget fields and their listeners
     * therefore survive view recreation and stay tied to this one tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_index, null);
        }
        return rootView;
    }

    /**
     * Setup runs here rather than in onCreateView because findViews reads widgets through
     * getView(), which is non-null only after onCreateView has returned the root.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isInit) {
            findViews();
            setListener();
            isInit = false;
        }
    }

    /**
     * Adds one TextView line of news text to the flipper. Each call adds a child; getTopBanner
     * clears earlier children before adding a new set of news items.
     */
    private void setFlipper(String str) {
        TextView textView = new TextView(getContext());
        textView.setText(str);
        textView.setTextColor(getResources().getColor(R.color.black_text));
        textView.setGravity(Gravity.LEFT);
        mFlipper.addView(textView);
    }

    /**
     * Binds every widget from rootView and configures the swipe layout. It shows the refresh
     * indicator and calls onRefresh, which queues the first data load 200 ms later.
     */
    private void findViews() {
        processLoading = new ProcessLoading(getContext(), "加载中...");
        btnBuy = (Button) rootView.findViewById(R.id.btn_buyautoins_buy);
        etAutoNo = (EditText) rootView.findViewById(R.id.et_buy_licenseplateno);
        mFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
        tvShortCodeBtn = (TextView) rootView.findViewById(R.id.tv_short_btn);
        tvCity = (TextView) rootView.findViewById(R.id.tv_city);
        rl_history = (RelativeLayout) rootView.findViewById(R.id.rlayout_my_history);
        rl_team = (RelativeLayout) rootView.findViewById(R.id.rlayout_my_team);
        rl_reinsure = (RelativeLayout) rootView.findViewById(R.id.rlayout_my_car);
        rlCity = (RelativeLayout) rootView.findViewById(R.id.rl_city);
        llAbout = (LinearLayout) rootView.findViewById(R.id.ll_about);
        rlayoutAgent = (RelativeLayout) rootView.findViewById(R.id.rlayout_index_agentstatus);
        mMZBanner = (MZBannerView) rootView.findViewById(R.id.banner);
        tvShortCode = (TextView) rootView.findViewById(R.id.tv_short);
        tvBottomInfo = (TextView) rootView.findViewById(R.id.tv_bottom_info);
        rlShort = (RelativeLayout) rootView.findViewById(R.id.rl_short);

        mSwipeRefreshLayout = (MySwipeRefreshLayout) rootView
                .findViewById(R.id.swipeRefreshLayout);
        //设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Posted because calling setRefreshing before the layout has been attached and measured
        // may not show the indicator. The runnable runs after this pass.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        imgTeam = (ImageView) rootView.findViewById(R.id.iv_team);
        cbNewCar = (CheckBox) rootView.findViewById(R.id.cb_index_newcar);
        // The refresh fires through a delayed Handler message on the main thread, so the
        // agent-status views bound below are assigned before any request callback touches them.
        onRefresh();

        // getView() returns the same tree as rootView here, since onCreateView returned rootView.
        imgAgentStatus = (ImageView) getView().findViewById(R.id.img_index_agentstatus);
        tvAgentName = (TextView) getView().findViewById(R.id.tv_index_agentname);
        tvAgentStatus = (TextView) getView().findViewById(R.id.tv_index_agentstatus);
        tvAgentNo = (TextView) getView().findViewById(R.id.tv_index_agentno);
    }

    private void setListener() {
        // Only changes how the text is displayed. The typed characters keep their case, which is
        // why the plate is upper-cased again before it is used.
        etAutoNo.setTransformationMethod(new AllCapTransformationMethod());
        //立即购买
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plate under test is the prefix view text plus the typed text, for example
                // prefix "X" plus "ab123" gives "Xab123". A checked new-car box skips validation
                // entirely.
                if (!CheckoutUtils.validateLicenseNo(tvShortCode.getText().toString() + etAutoNo.getText().toString()) && !cbNewCar.isChecked()) {
                    Toast.makeText(getContext(), "请检查车牌号格式", Toast.LENGTH_SHORT).show();
                } else {
                    MobclickAgent.onEvent(getActivity(), "home-purchase");
                    Constants.userAuto = new Auto();
                    // For a new car the stored plate is an empty string, not the placeholder text
                    // shown in the field. The same value is passed to the lookup so the two stay
                    // consistent.
                    Constants.userAuto.setLicensePlateNo(cbNewCar.isChecked() ? "" : (tvShortCode.getText().toString() + etAutoNo.getText().toString()).toUpperCase());
                    // Owner name is null from this entry point. The lookup callback writes it back
                    // onto the parsed Auto as null.
                    getAutosLicense(cbNewCar.isChecked() ? "" : (tvShortCode.getText().toString() + etAutoNo.getText().toString()).toUpperCase(), null);
                }
            }
        });
        //代理人认证
        rlayoutAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read from preferences that doUserDetail writes. Only the value 4 opens
                // the approval page directly. Any other value, including whatever getInt returns
                // for a missing key, goes to showCertificationDialog.
                int type = SPUtils.getInstance("userCheChe").getInt("approveStatus");
                if (type==4) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AgentApproveActivity.class);
                    startActivity(intent);
                } else {
                    showCertificationDialog(type);
                }
            }
        });
        rl_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same status gate as the agent card: team management opens only for status 4, and
                // every other value is routed to the certification prompt.
                int type = SPUtils.getInstance("userCheChe").getInt("approveStatus");
                if (type==4) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), TeamManagementActivity.class);
                    startActivity(intent);
                } else {
                    showCertificationDialog(type);
                }
            }
        });
        //关于公司
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AboutCompanyActivity.class);
                startActivity(intent);
            }
        });
        //历史投保
        rl_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), InsureHistoryActivity.class));
            }
        });
        rl_reinsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ReInsureActivity.class));
            }
        });
        //定位城市
        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SelectCityActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current area so the city picker can show it. Request code 1
                // identifies this picker's result in onActivityResult.
                bundle.putSerializable("getLocation", Constants.insuranceOpenArea);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        tvBottomInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Informational dialog with a single button whose click only dismisses it.
                final CustomSingleDialog dialog = new CustomSingleDialog(getContext());
                dialog.show();
                dialog.setDialogInfo("信息披露", "信息披露详情请至示例公司官网\nhttp://www.company.example/aptitude.html\n查询客服电话：4000000000", "知道了");
                dialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        rlShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否需要显示warn
                if (CheckoutUtils.notLocalAreaByList(Constants.insuranceOpenArea, listNotLocal)) {
                    final DifferentPlacesDialog dialog = new DifferentPlacesDialog(getContext());
                    dialog.show();
                    dialog.setOnDialogClick(new DifferentPlacesDialog.OnDialogClick() {
                        @Override
                        public void onClick(View view, String selectShort) {
                            tvShortCode.setText(selectShort);
                        }
                    });
                }
            }
        });
        // Checking the box puts placeholder text into the plate field and locks it. Unchecking
        // clears and unlocks it, so a plate typed earlier is lost.
        cbNewCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etAutoNo.setText("新车");
                    etAutoNo.setEnabled(false);
                } else {
                    etAutoNo.setText("");
                    etAutoNo.setEnabled(true);
                }
            }
        });
    }

    /**
     * Status 2 or 3 shows an information-only notice. Status 1, 5 or 6 shows a prompt whose right
     * button opens AgentApproveActivity. Any other value, including 4, shows nothing.
     */
    public void showCertificationDialog(int type){
        if (type==2 || type==3) {
            final CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
            dialog.show();
            dialog.setDialogInfo("提示", "您的执业资格认证正在处理中", null, "知道了");
        } else if (type==1 || type==5 || type==6) {
            final CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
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
    /**
     * Public entry that re-reads the user detail without reloading the area list, so the team
     * icon, its red dot and the agent card are refreshed.
     */
    public void refreshTeamRedDot(){
        getUserInfo(false);
    }

    /**
     * The click listener and pages use the same list object, so click positions index the list as
     * modified here. Null is passed straight to setPages without the size adjustments.
     */
    private void showBannerEvent(final List<ImageTitleBean> home_top_image) {
        if (home_top_image!=null) {
            // A single page turns looping off. Two pages are doubled in place, so [a, b] becomes
            // [a, b, a, b] and position 2 maps back to a. The caller's list is mutated.
            if (home_top_image.size()==1){
                mMZBanner.setCanLoop(false);
            }
            else if (home_top_image.size()==2){
                home_top_image.addAll(home_top_image);
            }
        }
        /**
         * 设置Banner的点击事件
         */
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Routing by item: a URL containing the about-page fragment opens the native about
                // screen. Any other non-empty URL opens the web page with title, url, the current
                // area and plate. An empty URL with displayType "pop" shows popMessage in a
                // dialog. Anything else does nothing.
                if (!TextUtils.isEmpty(home_top_image.get(position).getUrl())) {
                    if (home_top_image.get(position).getUrl().contains("a/index.html#brand/about")) {
                        startActivity(new Intent(getContext(), AboutCompanyActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), AgentWebActivity.class);
                        if (!TextUtils.isEmpty(home_top_image.get(position).getTitle())) {
                            intent.putExtra("title", home_top_image.get(position).getTitle());
                        }
                        intent.putExtra("url", home_top_image.get(position).getUrl());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("areas", Constants.insuranceOpenArea);
                        intent.putExtras(bundle);
                        // The plate sent to the web page uses the same rule as the buy button: an
                        // empty string for a new car, otherwise prefix plus typed text
                        // upper-cased.
                        intent.putExtra("plateNo", cbNewCar.isChecked() ? "" : (tvShortCode.getText().toString() + etAutoNo.getText().toString()).toUpperCase());
                        startActivity(intent);
                    }
                } else if (!TextUtils.isEmpty(home_top_image.get(position).getDisplayType()) && home_top_image.get(position).getDisplayType().equals("pop")){
                    final CustomSingleDialog dialog = new CustomSingleDialog(getContext());
                    dialog.show();
                    dialog.setCancelable(true);
                    dialog.setDialogInfo("提示",home_top_image.get(position).getPopMessage(),"知道了");

                }
            }
        });
        // Indicator dots are hidden, so the user gets no page-count cue.
        mMZBanner.setIndicatorVisible(false);//隐藏指示点
        mMZBanner.setPages(home_top_image, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBanner.start();

    }

    /**
     * Applies the cached area response first so the city shows at once and dismisses the loader.
     * It then requests fresh data. A successful response overwrites the cache and is parsed again,
     * so setLocation can run twice per call.
     */
    private void getAreasList() {
        if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("areaListResponse"))) {
            try {
                parseAreaListData(new JSONObject(SPUtils.getInstance("userCheChe").getString("areaListResponse")));
                processLoading.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/api/"))//设置远程地址
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.TabTopicLocation tabTopicLocation = retrofit.create(RetrofitUtils.TabTopicLocation.class);
        Call<JSONObject> call = tabTopicLocation.setLocation("0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            // The raw data string is cached before parsing, so a response that
                            // later throws during parsing is still stored and is re-read on the
                            // next call.
                            SPUtils.getInstance("userCheChe").put("areaListResponse", response.body().getString("data"));
                            parseAreaListData(response.body().getJSONObject("data"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                // A network failure still dismisses the loader. Any cached areas applied above
                // remain on screen.
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All three lists are replaced up front, so a key missing from the response leaves that list
     * empty rather than keeping earlier contents. listAll concatenates the groups in the order the
     * JSONObject yields its keys. A JSONException propagates and leaves the lists partly filled.
     */
    private void parseAreaListData(JSONObject response) throws JSONException {
        listAll = new ArrayList<>();
        listHot = new ArrayList<>();
        listNotLocal = new ArrayList<>();
        //热门城市
        if (!response.isNull("popularAreas")) {
            List<OpenArea> listPopularAreas = JsonParser.parserOpenAreaList(response.getString("popularAreas"));
            listHot.addAll(listPopularAreas);
        }
        //非本地
        if (!response.isNull("nonLocalAreas")) {
            List<OpenArea> listNonLocalAreas = JsonParser.parserOpenAreaList(response.getString("nonLocalAreas"));
            listNotLocal.addAll(listNonLocalAreas);
        }
        //所有城市
        if (!response.isNull("groupAreas")) {
            JSONObject responseGroupAreas = response.getJSONObject("groupAreas");
            Iterator<String> iterator = responseGroupAreas.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<OpenArea> list = JsonParser.parserOpenAreaList(responseGroupAreas.getString(key));
                listAll.addAll(list);
            }
            //解析完成后定位城市
            setLocation();
        }
    }

    /**
     * Vehicle lookup. It shows the loader and sends the plate, the owner, the area id (null when
     * there is no area or its id is 0) and the new-car flag. A success rebuilds the global quote
     * state and opens AutoElementsActivity. A non-200 code shows the server message. A 200 without
     * vehicleLicenseInfo does nothing visible.
     */
    private void getAutosLicense(String plateNo, String ownerName) {
        //显示加载
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/api/"))//设置远程地址
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.AutosLicense autosLicense = retrofit.create(RetrofitUtils.AutosLicense.class);
        Call<JSONObject> call = autosLicense.getAutosLicense(plateNo, ownerName, Constants.insuranceOpenArea != null && Constants.insuranceOpenArea.getId() != 0 ? String.valueOf(Constants.insuranceOpenArea.getId()) : null, cbNewCar.isChecked());
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    L.e("基本信息页查车", response.body().toString());
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            if (!response.body().getJSONObject("data").isNull("vehicleLicenseInfo")) {
                                // Quote globals are reset here. quoteAry ends up referencing the
                                // response array itself, since the fresh array assigned just
                                // before is immediately replaced.
                                Constants.insMap = new HashMap<>();
                                Constants.quoteObj = new JSONObject();
                                JSONArray responseData = response.body().getJSONObject("data").getJSONArray("vehicleLicenseInfo");
                                Constants.quoteAry = new JSONArray();
                                Constants.quoteAry = responseData;
                                // Each entry's originalValue, or null when it is absent, is
                                // written into quoteObj at its fieldPath. The "auto" member read
                                // below exists only if some entries' paths build it.
                                for (int i = 0; i < responseData.length(); i++) {
                                    String fieldPath = responseData.getJSONObject(i).getString("fieldPath");
                                    String originalValue = null;
                                    if (!responseData.getJSONObject(i).isNull("originalValue")) {
                                        originalValue = responseData.getJSONObject(i).getString("originalValue");
                                    }
                                    JsonParser.setJsonObj(fieldPath, originalValue, Constants.quoteObj);

                                    //解析车型一 预建结构 根据原始值，匹配 options 中的短标题，提高搜索差异化
                                    if (!responseData.getJSONObject(i).isNull("options")) {
                                        List<SupplementInfoOptions> options = JsonParser.json2Options(responseData.getJSONObject(i).getString("options"));
                                        for (SupplementInfoOptions element : options) {
                                            if (element.getValue().equals(originalValue)
                                                    && responseData.getJSONObject(i).getString("key").equals("autoModel")
                                            ) {
                                                JsonParser.setJsonObj("auto.shortText", element.getShortText(), Constants.quoteObj);
                                            }
                                        }
                                    }
                                }
                                //取得“车辆信息”，缓存为“Constants.userAuto”
                                if (!Constants.quoteObj.isNull("auto")) {
                                    // The Auto is rebuilt from the parsed "auto" member. Owner and
                                    // plate are then overwritten with the request arguments, so
                                    // plate formatting comes from this screen, not from the
                                    // server.
                                    Constants.userAuto = new Gson().fromJson(Constants.quoteObj.getString("auto"), Auto.class);
                                    Constants.userAuto.setOwner(ownerName);
                                    Constants.userAuto.setLicensePlateNo(plateNo);
                                    if (Constants.insuranceOpenArea != null) {
                                        // The area is copied field by field from the current open
                                        // area. The area and auto are then cached in preferences
                                        // for later screens.
                                        Constants.userAuto.setArea(new Area().setArea(Constants.insuranceOpenArea.getId(), Constants.insuranceOpenArea.getName(), Constants.insuranceOpenArea.getShortCode()));
                                    }
                                    SPUtils.getInstance("userCheChe").put("insuranceArea", new Gson().toJson(Constants.insuranceOpenArea));
                                    SPUtils.getInstance("userCheChe").put("cacheAuto", Constants.userAuto.toString());
                                }
                                // Written after the field loop so the checkbox state wins over any
                                // newCarFlag path the server sent.
                                JsonParser.setJsonObj("additionalParameters.supplementInfo.newCarFlag",cbNewCar.isChecked() ,Constants.quoteObj);
                                L.e("报价JSON", Constants.quoteObj.toString());
                                // Earlier insurance selections and the previous comparison company
                                // are cleared so a new lookup starts with no carried-over quote
                                // choices.
                                Constants.mInsData.clear();
                                Intent intent = new Intent();
                                if (!response.body().getJSONObject("data").isNull("insuranceBasicInfo")) {
                                    intent.putExtra("insuranceBasicInfo", response.body().getJSONObject("data").getString("insuranceBasicInfo"));

                                    if (!response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("insuranceCompany")) {
                                        intent.putExtra("insuranceCompanyId", response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("insuranceCompany").getInt("id"));
                                    }
                                }
                                //每次查车后清空之前报价结果对比选择公司
                                Constants.BeforeQuoteCompanyId = null;
                                // Sticky, so a subscriber that registers after this post still
                                // receives the Boolean.
                                EventBus.getDefault().postSticky(true);

                                intent.putExtra("isReInsure", true);
                                intent.putExtra("isShowImg", true);
                                Bundle newBundle = new Bundle();
                                newBundle.putSerializable("insuranceOpenArea", Constants.insuranceOpenArea);
                                intent.putExtras(newBundle);
                                intent.setClass(getContext(), AutoElementsActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Non-200 responses show the server's message; get("message") throws
                            // if the key is absent, and the catch below swallows it.
                            Toast.makeText(getContext(), response.body().get("message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
     * Login check. A true result calls getUserInfo(true), which keeps the loader up until user
     * data arrives. A false result resets Constants, clears all "userCheChe" preferences and
     * replaces the screen with the login activity. After any response with a body, agent status
     * and message counts are requested too.
     */
    private void getLoginInfo() {
        processLoading.setTitle("加载中...");
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/api/"))//设置远程地址
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.hasLoginIn hasLoginInfoService = retrofit.create(RetrofitUtils.hasLoginIn.class);
        Call<JSONObject> loginCall = hasLoginInfoService.getInfo();
        loginCall.clone();
        loginCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            boolean result = response.body().getJSONObject("data").getBoolean("result");
                            if (result) {
                                //获取用户详情
                                getUserInfo(true);
                            } else {
                                //注销
                                processLoading.dismiss();
                                Constants.init();
                                // Constants.init() resets the globals, so the agent string is
                                // rebuilt from the device right after.
                                Constants.Agent = DeviceUuidUtils.getAgent(getContext());
                                //清空SharedPreferences
                                getContext().getSharedPreferences("userCheChe", Context.MODE_PRIVATE).edit().clear().apply();
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                /*登录页标志指定在栈中的位置*/
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        } else {
                            processLoading.dismiss();
                            Toast.makeText(getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        processLoading.dismiss();
                    }
                } else {
                    processLoading.dismiss();
                }
                //登录后，获取代理人认证信息和消息中心数量
                getAgentStatusString();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }

    /**
     * Cached user detail is applied before the request. Both the cached and the fresh result call
     * doUserDetail, so with a cache present and getAreaList true the area list is requested twice.
     * Only the fresh result may show the one-time agent dialog or start the redirect.
     */
    private void getUserInfo(final boolean getAreaList) {
        //获取缓存用户信息
        if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("usersDetailResponse"))) {
            try {
                doUserDetail(new JSONObject(SPUtils.getInstance("userCheChe").getString("usersDetailResponse")),getAreaList, false);
                processLoading.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //获取用户详情
        RetrofitUtils.getCashRetrofitService().getUserInfo().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            //保存用户信息的网络请求结果
                            SPUtils.getInstance("userCheChe").put("usersDetailResponse", response.body().getString("data"));
                            doUserDetail(response.body().getJSONObject("data"), getAreaList, true);
                            showAgentDialog(response.body().getJSONObject("data"));
                        } else {
                            processLoading.dismiss();
                            Toast.makeText(getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        processLoading.dismiss();
                    }
                }else{
                    processLoading.dismiss();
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
     * Stores user fields and drives visibility, the team icon, redirects and the agent card. The
     * first missing key in user or agent throws; the catch then skips everything after it,
     * including the approval-status block.
     */
    private void doUserDetail(JSONObject userResponse, boolean getAreaList, boolean redirect) {
        L.e("解析借口返回结果", userResponse.toString());
        if (getAreaList) {
            getAreasList();
        }
        try {
            SPUtils.getInstance("userCheChe").put("userId", String.valueOf(userResponse.getJSONObject("user").getInt("id")));
            SPUtils.getInstance("userCheChe").put("userName", userResponse.getJSONObject("user").getString("name"));
            // isLeaf becomes agentLevel. True hides team management and shows re-insure, false
            // does the reverse. onResume and getTopBanner read the same key.
            SPUtils.getInstance("userCheChe").put("agentLevel", userResponse.getJSONObject("agent").getJSONObject("agentLevel").getBoolean("isLeaf"));
            SPUtils.getInstance("userCheChe").put("userEmail", userResponse.getJSONObject("user").getString("email"));
            if (rl_team!=null){
                rl_team.setVisibility(SPUtils.getInstance("userCheChe").getBoolean("agentLevel", false) ? View.GONE : View.VISIBLE);
            }
            if (rl_reinsure!=null){
                rl_reinsure.setVisibility(SPUtils.getInstance("userCheChe").getBoolean("agentLevel", false) ? View.VISIBLE : View.GONE);
            }

            // Only this block checks that attrs exists. The status block below dereferences attrs
            // directly, and a missing attrs throws into the catch.
            if (getContext() != null && imgTeam != null && !userResponse.isNull("attrs")) {
                // A positive noConfigAgent count swaps the team icon for the red-dot version. Zero
                // or missing restores the plain icon.
                if (!userResponse.getJSONObject("attrs").isNull("noConfigAgent") && userResponse.getJSONObject("attrs").getInt("noConfigAgent")>0) {
                    Glide.with(this.getContext())
                            .load(R.drawable.ic_index_team_reddot)
                            .into(imgTeam);
                }else {
                    Glide.with(this.getContext())
                            .load(R.drawable.ic_index2)
                            .into(imgTeam);
                }
                //是否支持销售政策配置
                SPUtils.getInstance("userCheChe").put("supportRebateConfig", (!userResponse.getJSONObject("attrs").isNull("supportRebateConfig") && userResponse.getJSONObject("attrs").getBoolean("supportRebateConfig")));

                // Two independent redirects: newFlow with zzbInfo, and zzbH5Url, taken only from
                // the fresh result (redirect). When both conditions hold, both start ZZBActivity,
                // once with each extra.
                if (redirect && !userResponse.getJSONObject("attrs").isNull("newFlow") && userResponse.getJSONObject("attrs").getBoolean("newFlow")) {
                    if(!userResponse.getJSONObject("attrs").isNull("zzbInfo")){
                        Intent intent = new Intent(getContext(),ZZBActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("zzbInfo",userResponse.getJSONObject("attrs").getString("zzbInfo"));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                if(redirect && !userResponse.getJSONObject("attrs").isNull("zzbH5Url")){
                    Intent intent = new Intent(getContext(),ZZBActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("zzbH5Url",userResponse.getJSONObject("attrs").getString("zzbH5Url"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
            // approveStatus id is saved for the click handlers. The card shows the status name,
            // and id 4 switches the card to the approved layout.
            if (!userResponse.getJSONObject("attrs").isNull("approveStatus") && !userResponse.getJSONObject("attrs").getJSONObject("approveStatus").isNull("id")){
                SPUtils.getInstance("userCheChe").put("approveStatus",userResponse.getJSONObject("attrs").getJSONObject("approveStatus").getInt("id"));
                if (tvAgentStatus!=null && !userResponse.getJSONObject("attrs").getJSONObject("approveStatus").isNull("name")) {
                    tvAgentStatus.setText(userResponse.getJSONObject("attrs").getJSONObject("approveStatus").getString("name"));
                }
                if (userResponse.getJSONObject("attrs").getJSONObject("approveStatus").getInt("id")==4) {
                    // Name and certificate number are shown only for status 4, and each only when
                    // its value exists. Any other status hides both.
                    if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("userName"))&&tvAgentName!=null) {
                        tvAgentName.setText("姓名："+SPUtils.getInstance("userCheChe").getString("userName"));
                        tvAgentName.setVisibility(View.VISIBLE);
                    }
                    if (!userResponse.getJSONObject("attrs").isNull("certificationNumber")&&tvAgentNo!=null){
                        tvAgentNo.setText("执业证编号："+userResponse.getJSONObject("attrs").getString("certificationNumber"));
                        tvAgentNo.setVisibility(View.VISIBLE);
                    }
                    if (tvAgentStatus!=null){
                        tvAgentStatus.setGravity(Gravity.TOP);
                        tvAgentStatus.setTextColor(Color.parseColor("#02D698"));
                    }
                    if (imgAgentStatus!=null){
                        Glide.with(getContext())
                                .load(R.drawable.agent_approved)
                                .into(imgAgentStatus);
                    }
                }else{
                    if (tvAgentName!=null) {
                        tvAgentName.setVisibility(View.GONE);
                    }
                    if (tvAgentNo!=null) {
                        tvAgentNo.setVisibility(View.GONE);
                    }
                    if (tvAgentStatus!=null){
                        tvAgentStatus.setGravity(Gravity.CENTER);
                        tvAgentStatus.setTextColor(Color.parseColor("#999a9f"));
                    }
                    if (imgAgentStatus!=null){
                        Glide.with(getContext())
                                .load(R.drawable.agent_unapproved)
                                .into(imgAgentStatus);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The flag is set before parsing, so an exception, such as a missing attrs or approveStatus,
     * still uses up the single chance. Status 1, 5 or 6 wins over needUploadApproveImage;
     * otherwise the upload prompt appears only when that flag is true.
     */
    public void showAgentDialog(final JSONObject userResponse){
        if (hasShowAgentDialog) {
            return;
        } else {
            hasShowAgentDialog = true;
        }
        try {
            //未认证
            if (userResponse.getJSONObject("attrs").getJSONObject("approveStatus").getInt("id") == 1
                    || userResponse.getJSONObject("attrs").getJSONObject("approveStatus").getInt("id") == 5
                    || userResponse.getJSONObject("attrs").getJSONObject("approveStatus").getInt("id") == 6) {
                final CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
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
            } else if(!userResponse.getJSONObject("attrs").isNull("needUploadApproveImage") && userResponse.getJSONObject("attrs").getBoolean("needUploadApproveImage")){
                final CustomConfirmDialog dialog = new CustomConfirmDialog(getActivity());
                dialog.show();
                dialog.setDialogInfo("提示", "应保监会要求，执业资格需要补充认证资料", "知道了", "去补充");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Parsed at click time from the same response object, so the upload screen
                        // receives the detail as it was when the dialog appeared.
                        UserDetailEntity userDetail = JsonParser.parserUserDetailEntity(userResponse.toString());
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), UploadAgentImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userDetail", userDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a list of typed entries. APPROVE with a true flag shows AgentApproveDialog, and since
     * onResume calls this each time, the dialog can reappear on every resume. COUNT_UNREAD_MESSAGE
     * posts the count. GUIDANCE_FEATURES replaces the stored feature list.
     */
    private void getAgentStatusString() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/api/"))//设置远程地址
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getAgentStatus detailService = retrofit.create(RetrofitUtils.getAgentStatus.class);
        Call<JSONObject> detailCall = detailService.getInfo();
        detailCall.clone();
        detailCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                try {
                    // An exception on any entry, such as a missing type or content, stops
                    // processing of the remaining entries.
                    if (response.body() != null && response.body().getInt("code") == 200) {
                        JSONArray responseData = response.body().getJSONArray("data");
                        for (int i = 0; i < responseData.length(); i++) {
                            if (responseData.getJSONObject(i).getString("type").equals("APPROVE")) {
                                if (responseData.getJSONObject(i).getJSONObject("content").getBoolean("flag")) {
                                    //显示弹窗
                                    AgentApproveDialog agentApproveDialog = new AgentApproveDialog(getActivity());
                                    agentApproveDialog.show();
                                }
                            }
                            //获取消息数量
                            switch (responseData.getJSONObject(i).getString("type")) {
                                case "COUNT_UNREAD_MESSAGE":
                                    //显示未读消息数量
                                    String messageCount = responseData.getJSONObject(i).getJSONObject("content").getString("count");
                                    // Posted non-sticky, so only subscribers registered at this
                                    // moment receive the count.
                                    EventBus.getDefault().post(new MessageNumber(messageCount));
                                    break;
                                case "GUIDANCE_FEATURES":
                                    // Removed first so that an entry without features clears any
                                    // previously stored list instead of leaving it in place.
                                    SPUtils.getInstance("userCheChe").remove("GUIDANCE_FEATURES");
                                    if (!responseData.getJSONObject(i).getJSONObject("content").isNull("features")) {
                                        JSONArray responseFeatures = responseData.getJSONObject(i).getJSONObject("content").getJSONArray("features");
                                        SPUtils.getInstance("userCheChe").put("GUIDANCE_FEATURES", responseFeatures.toString());
                                    }
                                    break;
                                case "NEW_ORDER_COUNT":
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored silently; the previous message count and guidance features stay
            // as they were.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Requests both home keys in one comma-separated call. Banner pages are filtered: items marked
     * "hidden" are kept only when agentLevel is false. Each NEWS_FLASH content string is appended
     * to the flipper.
     */
    private void getTopBanner() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example/api/"))//设置远程地址
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.TabTopicInformation tabTopicService = retrofit.create(RetrofitUtils.TabTopicInformation.class);
        Call<JSONObject> appVersionCall = tabTopicService.Infomations("A_HOME_TOP_IMAGE,NEWS_FLASH");
        appVersionCall.clone();
        appVersionCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            if (!response.body().getJSONObject("data").isNull("A_HOME_TOP_IMAGE")
                                    && response.body().getJSONObject("data").getJSONArray(
                                    "A_HOME_TOP_IMAGE").length() > 0) {
                                List<ImageTitleBean> imgTitleAry = JsonParser.parserImageTitleBean(
                                        response.body().getJSONObject("data").getString("A_HOME_TOP_IMAGE"));
                                List<ImageTitleBean> imgAry = new ArrayList<>();
                                // Example: items [normal, hidden] give two pages for a non-leaf
                                // agent and one page for a leaf agent. An all-hidden response for
                                // a leaf agent passes an empty list to the banner.
                                if (imgTitleAry!=null && imgTitleAry.size()>0){
                                    for (ImageTitleBean item : imgTitleAry){
                                        if (item.getDisplayType()!=null && item.getDisplayType().equals("hidden")){
                                            if (!SPUtils.getInstance("userCheChe").getBoolean("agentLevel", false))
                                                imgAry.add(item);
                                        }else{
                                            imgAry.add(item);
                                        }
                                    }
                                }
                                showBannerEvent(imgAry);
                            }
                            if (!response.body().getJSONObject("data").isNull("NEWS_FLASH")
                                    && response.body().getJSONObject("data").getJSONArray(
                                    "NEWS_FLASH").length() > 0) {
                                mFlipper.removeAllViews();
                                for (int i = 0; i < response.body().getJSONObject("data").getJSONArray("NEWS_FLASH").length(); i++) {
                                    // Elements are cast to JSONObject, so a non-object element
                                    // throws and the catch stops the remaining news items.
                                    if (response.body().getJSONObject("data").getJSONArray("NEWS_FLASH").get(i) != null && ((JSONObject) response.body().getJSONObject("data").getJSONArray("NEWS_FLASH").get(i)).getString("content") != null) {
                                        setFlipper(((JSONObject) response.body().getJSONObject("data").getJSONArray("NEWS_FLASH").get(i)).getString("content"));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body counts as a failure here, unlike the other requests, which
                    // dismiss silently on a null body.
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
     * Visibility is re-applied from the stored agentLevel on every resume. Status and messages are
     * refetched too, so other screens that update the stored value take effect here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (rl_team!=null){
            rl_team.setVisibility(SPUtils.getInstance("userCheChe").getBoolean("agentLevel", false) ? View.GONE : View.VISIBLE);
        }
        if (rl_reinsure!=null){
            rl_reinsure.setVisibility(SPUtils.getInstance("userCheChe").getBoolean("agentLevel", false) ? View.VISIBLE : View.GONE);
        }

        getAgentStatusString();
    }

    /**
     * 根据城市列表确定当前城市
     */
    private void setLocation() {
        if (listAll != null && listAll.size() > 0) {
            Boolean isInCache = false;
            Boolean isFind = false;
            //校验缓存城市
            for (OpenArea area : listAll) {
                if (Constants.insuranceOpenArea != null && area.getId() == Constants.insuranceOpenArea.getId()) {
                    L.e("缓存城市：", Constants.insuranceOpenArea.getName());
                    // Replaces the current area with the list's instance. doneSelectCity then
                    // compares equal references and treats this as no city change. This branch
                    // does not rewrite the stored areaId.
                    Constants.insuranceOpenArea = area;
                    isInCache = true;
                    break;
                }
            }
            //校验定位城市
            if (!isInCache) {
                for (OpenArea area : listAll) {
                    // Matches by exact name against the stored location. A match also stores its
                    // id as areaId.
                    if (area.getName().equals(SPUtils.getInstance("userCheChe").getString("location"))) {
                        L.e("定位城市：", SPUtils.getInstance("userCheChe").getString("location"));
                        SPUtils.getInstance("userCheChe").put("areaId", String.valueOf(area.getId()));
                        Constants.insuranceOpenArea = area;
                        isFind = true;
                        break;
                    }
                }
            }
            //默认为第一个
            if (!isFind && !isInCache) {
                if (listHot != null && listHot.size() > 0) {
                    L.e("首页取热门城市：", listHot.get(0).getName());
                    SPUtils.getInstance("userCheChe").put("areaId", String.valueOf(listHot.get(0).getId()));
                    Constants.insuranceOpenArea = listHot.get(0);
                } else {
                    L.e("首页取城市列表第一个：", listAll.get(0).getName());
                    SPUtils.getInstance("userCheChe").put("areaId", String.valueOf(listAll.get(0).getId()));
                    Constants.insuranceOpenArea = listAll.get(0);
                }
            }

            if (Constants.insuranceOpenArea != null) {
                // doneSelectCity receives the object already set as current, so its isCityCheck
                // stays false and any plate cached from an earlier lookup is restored into the
                // fields.
                doneSelectCity(Constants.insuranceOpenArea);
            }
            EventBus.getDefault().post(new PermissionBoxBean(true));
        }
    }

    /**
     * 处理城市选择之后的结果
     *
     * @param area 城市
     */
    public void doneSelectCity(OpenArea area) {
        if (area!=null&& tvCity!=null&& etAutoNo!=null &&tvShortCode!=null) {
            boolean isCityCheck = false;
            if (Constants.insuranceOpenArea != area) {
                isCityCheck = true;
            }
            Constants.insuranceOpenArea = area;
            tvCity.setText(Constants.insuranceOpenArea.getName() != null ? Constants.insuranceOpenArea.getName() : "");
            // The prefix picker button is shown only for non-local cities, matching the rule in
            // the prefix row's click handler.
            tvShortCodeBtn.setVisibility(CheckoutUtils.notLocalAreaByList(Constants.insuranceOpenArea, listNotLocal) ? View.VISIBLE : View.GONE);
            tvShortCode.setText(Constants.insuranceOpenArea.getShortCode() != null ? Constants.insuranceOpenArea.getShortCode() : "");
            // For a non-local city with no change, a cached plate that does not start with the
            // city prefix keeps its own prefix. Example: city prefix "A" and plate "BC12345" give
            // prefix "B".
            if (CheckoutUtils.notLocalAreaByList(Constants.insuranceOpenArea, listNotLocal) && Constants.userAuto != null && !TextUtils.isEmpty(Constants.userAuto.getLicensePlateNo()) && !Constants.userAuto.getLicensePlateNo().equals("新车") && !Constants.userAuto.getLicensePlateNo().startsWith(Constants.insuranceOpenArea.getShortCode()) && !isCityCheck) {
                tvShortCode.setText(Constants.userAuto.getLicensePlateNo().substring(0, 1));
            }
            if (Constants.userAuto != null && Constants.insuranceOpenArea.getShortCode() != null && !TextUtils.isEmpty(Constants.userAuto.getLicensePlateNo())) {
                if (!Constants.userAuto.getLicensePlateNo().equals("新车")) {
                    // The city prefix is removed from the plate as a regex, at every position.
                    // Example: prefix "A" and plate "AC12345" give "C12345", but "AA1234" gives
                    // "1234". Without the prefix the first character is dropped, so "BC12345"
                    // gives "C12345".
                    if (Constants.userAuto.getLicensePlateNo().contains(Constants.insuranceOpenArea.getShortCode())) {
                        String license = Constants.userAuto.getLicensePlateNo().replaceAll(Constants.insuranceOpenArea.getShortCode(), "");
                        etAutoNo.setText(!TextUtils.isEmpty(license) ? license : "");
                    } else {
                        etAutoNo.setText(Constants.userAuto.getLicensePlateNo().substring(1));
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Pauses banner auto-scrolling along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMZBanner.pause();
    }

    /**
     * Repeated pulls each queue a message, so several quick pulls trigger several full reloads.
     */
    @Override
    public void onRefresh() {
        refreshHandler.sendEmptyMessageDelayed(REFRESH_STATUS, 200);
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. That is the main thread here, which lets it touch views.
     */
    private final Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_STATUS){
                // The indicator stops before the requests start, so it does not reflect loading
                // progress; ProcessLoading covers that.
                mSwipeRefreshLayout.setRefreshing(false);
                getTopBanner();
                getLoginInfo();
            }
        }
    };

    /**
     * Created once per page by the holder creator. createView keeps a reference to the page's
     * image, and onBind loads that item's icon URL into it.
     */
    public static class BannerViewHolder implements MZViewHolder<ImageTitleBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            // The image reference is kept in a field because onBind receives only the data and
            // position, not the view.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ImageTitleBean data) {
            // 数据绑定
            Glide.with(context)
                    .load(data.getIconUrl())
                    .into(mImageView);
        }
    }

}
