/*
 * Hosts the app's three-page main screen (home, orders, my) in a ViewPager and keeps the bottom
 * tab bar, the title bar and the order red dot in step with it. onCreate reads the version name,
 * registers the device for push, builds the pager and its listeners, and only then subscribes to
 * EventBus. Each onResume applies the shared area, user and tab extras and polls orders, and the
 * first onResume also starts the update check. The update path runs checkUpdate, then a permission
 * request or showNoticeDialog, an optional unknown-sources settings screen, and
 * showDownloadDialog. A background download thread reports to mHandler, which installs the APK
 * only when its signatures match the installed app.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;
import com.ralnelor.a.chebaoyi.model.ListOrder;
import com.ralnelor.a.chebaoyi.model.MessageNumber;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.PermissionBoxBean;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.UpdateInfo;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.ui.order.TabOrderList;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.IntentUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitService;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.DownloadDialog;
import com.ralnelor.a.chebaoyi.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.bus.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 主页
 */
public class MainActivity extends BaseInputActivity {

    private RelativeLayout rlOrder, rlTitle;
    /**
     * Static, so it holds the pager of the most recently created instance; findViews reassigns it
     * in every onCreate, and every tab switch in this class goes through it.
     */
    private static MyViewPager pagerMain;
    private LinearLayout llayoutOrder;
    private LinearLayout layoutMy;
    private LinearLayout layoutIndex;
    /**
     * Both are set in showNoticeDialog before any download starts. The download thread writes the
     * APK to saveFileName, and mHandler later checks, installs or deletes that same path.
     */
    private File appSpecificExternalDir;
    private String saveFileName;
    /**
     * Created only when the install-unknown-apps permission is missing; onActivityResult dismisses
     * it when the user returns from the settings screen.
     */
    private CustomSingleDialog customSingleDialog;

    /**
     * Static and initially true; doNext sets it to false when the storage permission is denied,
     * and showNoticeDialog then refuses to download unless the permission has been granted since.
     */
    public static boolean hasPermission = true;
    /**
     * Makes the update check run only on the first onResume of this instance; later resumes skip
     * it even if that request failed.
     */
    private boolean isCheckVersion = false;
    private TextView tvCar;
    private TextView tvOrder;
    private TextView tvMy;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private long firstTime = 0;
    private static boolean isLoad;
    private MainPagerAdapter mAdapter;
    private ProgressBar mProgress;
    private DownloadDialog downloadDialog;
    /**
     * Data from the last successful update check; it stays null until that response arrives, and
     * mHandler, onActivityResult and showNoticeDialog all read it.
     */
    private UpdateInfo.DataBean update;
    /**
     * Percentage written by the download thread and read on the main thread when a DOWNLOADING
     * message is handled.
     */
    private int progress;
    private AlertDialog alertDialog1;
    private String version;
    private TextView unreadMsgNumber;
    private TextView tvTitle;
    private TextView tvRedMsg;
    private TextView imgPhoneCall;
    private boolean isAllowNotification;
    private int pushMessageCount;
    /**
     * Set to false when a city comes back through onActivityResult, so that the onResume that
     * follows does not overwrite it with Constants.insuranceOpenArea; that onResume then sets it
     * back to true.
     */
    private boolean isArea = true;
    private int intTab = -1;
    /**
     * The first three are message codes sent from the download thread to mHandler;
     * REQUEST_CODE_UNKNOWN_APP tags the unknown-sources settings screen so onActivityResult can
     * recognise its return.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    private static final int REQUEST_CODE_UNKNOWN_APP = 4;
    /**
     * Read after each written chunk; when true, the download loop stops without sending
     * DOWNLOADED, so no install is attempted.
     */
    private boolean cancelFlag = false;
    /**
     * Page index sent by getMyOrders. It stays on the first page, so every resume asks for the
     * same page.
     */
    private int orderPages = 0;
    /**
     * Created while the activity is being built on the main thread, so its messages run there; the
     * download thread uses it to touch the dialog and show toasts.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    if (downloadDialog != null) {
                        downloadDialog.setProgress(progress);
                    }
                    break;
                case DOWNLOADED:
                    if (downloadDialog != null) {
                        // For a "required" update the dialog is left showing; otherwise it is
                        // dismissed before the install starts.
                        if (!"required".equals(update.getUpdateAdvice()))
                            downloadDialog.dismiss();
                        downloadDialog.setTitle("下载完成！");
                        // The file is installed only if its package name and signing certificates
                        // match this app; otherwise the file is deleted so a later download starts
                        // fresh, and the dialog closes as after a failed download.
                        if (isSignedLikeThisApp(saveFileName)) {
                            AppUtils.installApp(saveFileName);
                        } else {
                            new File(saveFileName).delete();
                            downloadDialog.dismiss();
                            if ("required".equals(update.getUpdateAdvice()))
                                alertDialog1.show();
                            Toast.makeText(getApplicationContext(), "安装包无效，请稍候再试", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                // Sent for any exception in the download thread, whether it comes from connecting,
                // reading or writing.
                case DOWNLOAD_FAILED:
                    // The progress dialog closes; a required update shows its notice again, so the
                    // download can be retried but not skipped.
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                        if ("required".equals(update.getUpdateAdvice()))
                            alertDialog1.show();
                    }
                    Toast.makeText(getApplicationContext(), "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isLoad = true;
        // Must run before putPushDevices and checkUpdate, both of which send version; if the
        // lookup fails, version stays null.
        getVersion();
        putPushDevices();
        findViews();
        // setAdapter and setListener use the pager and views that findViews just looked up, so
        // this order is required.
        setAdapter();
        setListener();
        intTab = getIntent().getIntExtra("Tab", -1);
        // Registered last and unregistered in onDestroy; events posted before this point do not
        // reach this activity.
        EventBus.getDefault().register(this);
    }

    private void findViews() {
        pagerMain = findViewById(R.id.viewpager_main);
        imgPhoneCall = findViewById(R.id.img_main_phone);
        tvCar = findViewById(R.id.tv_my_car);
        tvOrder = findViewById(R.id.tv_my_order);
        tvMy = findViewById(R.id.tv_my_address);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        unreadMsgNumber = findViewById(R.id.unread_msg_number);
        tvTitle = findViewById(R.id.tv_title);
        tvRedMsg = findViewById(R.id.tv_red_msg);
        layoutIndex = findViewById(R.id.llayout_index);
        layoutMy = findViewById(R.id.llayout_my);
        llayoutOrder = findViewById(R.id.llayout_order);
        rlTitle = findViewById(R.id.rlayout_main_title);
        rlOrder = findViewById(R.id.rlayout_order);
    }


    /**
     * Shows a two-button dialog; the right button opens the system notification settings for this
     * app, choosing the intent form by API level.
     */
    private void openBootBox() {
        CustomConfirmDialog confirmDialog = new CustomConfirmDialog(MainActivity.this);
        confirmDialog.show();
        confirmDialog.setDialogInfo("提示", "在设置-应用-车保易-通知管理中开启权限，以正常使用车保易功能", "取消", "去设置");
        confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                Intent intent = new Intent();
                // API 26 and above use the public package extra, API 21 to 25 use the
                // "app_package"/"app_uid" extras, and API 19 to 20 fall back to the app details
                // screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread when a PermissionBoxBean reports it is finished; the notification
     * dialog appears only if notifications are off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowBox(PermissionBoxBean permissionBoxBean) {
        if (permissionBoxBean.isFinished()) {
            isAllowNotification = isNotificationsEnabled();
            if (!isAllowNotification) openBootBox();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageCount(MessageNumber messageNumber) {
        // Integer.parseInt throws if the count is null or is not a decimal integer, so the sender
        // must post a numeric string.
        pushMessageCount = Integer.parseInt(messageNumber.getCount());
    }


    /**
     * Chooses the action by tag. For "showDot", "0" hides and "1" shows the order red dot and
     * repeats that state over RxBus as "show_red_dot". For "index" with "0", the title bar gets
     * home styling and the pager goes to page 0. Any other msg value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PwdInputCallbackBean event) {
        if ("showDot".equals(event.getTag())) {
            if ("0".equals(event.getMsg())) {
                tvRedMsg.setVisibility(View.GONE);
                RxBus.getDefault().post(new CommonEventBusBean("show_red_dot", false));
            } else if ("1".equals(event.getMsg())) {
                tvRedMsg.setVisibility(View.VISIBLE);
                RxBus.getDefault().post(new CommonEventBusBean("show_red_dot", true));
            }
        } else if ("index".equals(event.getTag())) {
            if ("0".equals(event.getMsg())) {
                StatusBarUtils.setWindowStatusBarColor(MainActivity.this, R.color.white);
                tvTitle.setText("车保易");
                tvTitle.setTextColor(getResources().getColor(R.color.darkblack_text));
                imgPhoneCall.setBackgroundResource(R.drawable.sobot_black);
                rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                pagerMain.setCurrentItem(0);
            }
        } else if ("refreshTeamRedDot".equals(event.getTag())) {
            TabIndex indexFragment = shownIndex();
            indexFragment.refreshTeamRedDot();
        }
    }


    private void setAdapter() {
        // The order of this list fixes the page indices (0 home, 1 orders, 2 my) that setTabs, the
        // click listeners, the event handlers and the intent extras all depend on.
        List<Fragment> listfragment = new ArrayList<>();
        TabIndex indexFragment = new TabIndex();
        TabOrderList tabOrderList = new TabOrderList();
        TabMy myFragment = new TabMy();
        listfragment.add(indexFragment);
        listfragment.add(tabOrderList);
        listfragment.add(myFragment);
        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), listfragment);
        pagerMain.setScroll(true);
        pagerMain.setAdapter(mAdapter);
        pagerMain.setPageMargin(1);
    }

    /**
     * The home page the pager shows. After a recreation the fragment manager restores it under the
     * pager's tag, and the new instance built in setAdapter is never attached; position 0 is always
     * a TabIndex, so the casts hold.
     */
    private TabIndex shownIndex() {
        Fragment shownIndex = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_main + ":0");
        return shownIndex instanceof TabIndex ? (TabIndex) shownIndex : (TabIndex) mAdapter.getItem(0);
    }

    private void setListener() {
        imgPhoneCall.setOnClickListener(v -> {
            startActivity(new Intent(this, NotificationMessageActivity.class));
        });


        // Each tab click styles the status bar and the title bar first and then changes the page;
        // the page change reaches onPageSelected, which updates the bottom bar.
        layoutIndex.setOnClickListener(v -> {
            StatusBarUtils.setWindowStatusBarColor(MainActivity.this, R.color.white);
            tvTitle.setText("车保易");
            tvTitle.setTextColor(getResources().getColor(R.color.darkblack_text));
            imgPhoneCall.setBackgroundResource(R.drawable.black_message);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            pagerMain.setCurrentItem(0);
        });
        // Only the "my" page uses a green status bar and title bar with white text and the white
        // icon.
        layoutMy.setOnClickListener(v -> {
            StatusBarUtils.setWindowStatusBarColor(MainActivity.this, R.color.green);
            tvTitle.setText("我的");
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            imgPhoneCall.setBackgroundResource(R.drawable.sobot_white);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.green));
            pagerMain.setCurrentItem(2);
        });
        rlOrder.setOnClickListener(v -> {
            StatusBarUtils.setWindowStatusBarColor(MainActivity.this, R.color.white);
            tvTitle.setText("订单");
            tvTitle.setTextColor(getResources().getColor(R.color.darkblack_text));
            imgPhoneCall.setBackgroundResource(R.drawable.sobot_black);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            pagerMain.setCurrentItem(1);
        });

        // Swipes and setCurrentItem calls both end in onPageSelected, so the bottom bar follows
        // either kind of change.
        pagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * The selected label gets #333333 and the other two get #999999, and the icons are swapped to
     * match. Any position outside 0 to 2 leaves the bar unchanged.
     */
    private void setTabs(int position) {
        switch (position) {
            case 0:
                tvMy.setBackgroundResource(R.drawable.ic_index_selected);
                tvOrder.setBackgroundResource(R.drawable.ic_order_unselected);
                tvCar.setBackgroundResource(R.drawable.ic_my_unselected);
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.parseColor("#999999"));
                tv3.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                tvMy.setBackgroundResource(R.drawable.ic_index_unselected);
                tvOrder.setBackgroundResource(R.drawable.ic_order_selected);
                tvCar.setBackgroundResource(R.drawable.ic_my_unselected);
                tv1.setTextColor(Color.parseColor("#999999"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tv3.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                tvMy.setBackgroundResource(R.drawable.ic_index_unselected);
                tvOrder.setBackgroundResource(R.drawable.ic_order_unselected);
                tvCar.setBackgroundResource(R.drawable.ic_my_selected);
                tv1.setTextColor(Color.parseColor("#999999"));
                tv2.setTextColor(Color.parseColor("#999999"));
                tv3.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 carries an OpenArea under "area". isArea is cleared because onResume
        // runs right after this method and would otherwise reapply the global area over the city
        // just chosen.
        if (resultCode == 2) {
            isArea = false;
            OpenArea mOpenArea = (OpenArea) data.getSerializableExtra("area");
            if (mOpenArea != null) {
                TabIndex indexFragment = shownIndex();
                indexFragment.doneSelectCity(mOpenArea);
            }
        } else if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            // 安装未知应用的权限授予编码，授权成功
            boolean b = getApplicationContext().getPackageManager()
                    .canRequestPackageInstalls();
            if (b) {
                if (customSingleDialog != null)
                    customSingleDialog.dismiss();
                showDownloadDialog();
            } else {
                if (customSingleDialog != null) {
                    if (!"required".equals(update.getUpdateAdvice()))
                        customSingleDialog.dismiss();
                }
            }

        }
        // Every result, including the two cases above, is also passed on for the fragments held by
        // the support fragment manager.
        IntentUtils.ActivityToIntentFragment(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the onResume that follows reads the new extras.
        setIntent(intent);
        String action = getIntent().getStringExtra("action");
        if (action != null) {
            if ("order".equals(action)) {
                setTabs(0);
                pagerMain.setCurrentItem(1);
            }
        }
        // A "JPushEvent" extra opens the page whose URL is in the "event" extra; a "JPushTab"
        // extra goes to the orders page.
        if (getIntent().hasExtra("JPushEvent")) {
            Intent intent1 = new Intent(MainActivity.this, AgentWebActivity.class);
            intent1.putExtra("url", getIntent().getStringExtra("event"));
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }
        if (getIntent().hasExtra("JPushTab")) {
            pagerMain.setCurrentItem(1);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The flag is set right after the request is queued, not when it succeeds, so a failed
        // check is not retried in this instance.
        if (!isCheckVersion) {
            checkUpdate();
            isCheckVersion = true;
        }
        // The shared area is applied to the home page on every resume, except on the single resume
        // that follows a city result, which only rearms the flag.
        if (Constants.insuranceOpenArea != null && isArea) {
            TabIndex indexFragment = shownIndex();
            indexFragment.doneSelectCity(Constants.insuranceOpenArea);
        } else if (!isArea) {
            isArea = true;
        }


        if ("".equals(Constants.UserPhone)) {
            SharedPreferences spf = getSharedPreferences("userCheChe", MODE_PRIVATE);
            String phone = spf.getString("phone", "");
            String device = spf.getString("device", "");
            if (!"".equals(device) || device.equals("null")) {
                Constants.Agent = DeviceUuidUtils.getAgent(CheCheApplication.getContext());
                Constants.UserPhone = phone;
            }
        }
        // Recomputed on every resume, whatever the branch above did.
        Constants.Agent = DeviceUuidUtils.getAgent(getApplicationContext());
        if (getIntent().getIntExtra("TAG", 0) == 1) {
            pagerMain.setCurrentItem(0);
        }
        // A nonzero "tab" extra opens the orders page and posts that value as
        // "order_list_position"; for example, tab=2 shows page 1 and posts 2. onPause removes the
        // extra, so this happens once per intent.
        if (getIntent().getIntExtra("tab", 0) != 0) {
            tvTitle.setText("订单");
            imgPhoneCall.setBackgroundResource(R.drawable.sobot_black);
            pagerMain.setCurrentItem(1);
            RxBus.getDefault().post(new CommonEventBusBean("order_list_position", getIntent().getIntExtra("tab", 0)));
        }
        if (getIntent().hasExtra("JPushTab")) {
            pagerMain.setCurrentItem(1);
            // A push that opens the orders tab also sends the user to login when no phone number
            // is stored.
            if (SPUtils.getInstance("userCheChe").getString("phone").isEmpty())
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
        // Runs on every resume and shows or hides the order red dot from the first page of orders.
        getMyOrders();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getMyOrders() {
        // A new Retrofit instance is built for each call, with the caching client and a converter
        // that yields JSONObject bodies.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.bedrock.chetimes.com/cby/api/")).client(RetrofitUtils.getCacheClient()).addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.getMyOrders getMyOrders = retrofit.create(RetrofitUtils.getMyOrders.class);
        // Asks for page orderPages with a page size of 10.
        Call<JSONObject> call = getMyOrders.myOrders("1", orderPages + "", "10");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data") && !response.body().getJSONObject("data").isNull("content")) {
                                JSONObject data = response.body().getJSONObject("data");
                                List<ListOrder> listOrders = JsonParser.parserListOrders(data.getJSONArray("content").toString());
                                // A non-empty page shows the dot and an empty page hides it.
                                if (listOrders != null && listOrders.size() > 0) {
                                    tvRedMsg.setVisibility(View.VISIBLE);
                                } else {
                                    tvRedMsg.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty body or a network failure always hides the dot.
                    tvRedMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                tvRedMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends a device record for push delivery. It holds the app name, the version, the model, the
     * push registration ID, and the app's versionName again under "osVersion". A user object is
     * added only when a user id is stored. The reply is not used.
     */
    private void putPushDevices() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.bedrock.chetimes.com/cby/api/")).client(RetrofitUtils.genericClient()).addConverterFactory(JsonConverterUtils.create()).build();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("appInfo", "chebaoyi");   // 程序名称
            jsonObj.put("appVersion", version);    // 程序版本号
            jsonObj.put("badge", " 0");      // 图标的角标
            jsonObj.put("deviceInfo", Build.MODEL);   // 设备信息
            jsonObj.put("deviceType", "222");   // 设备类型
            jsonObj.put("deviceUniqueId", JPushInterface.getRegistrationID(getApplicationContext()));  // 设备ID，用户标示
            PackageManager manager = CheCheApplication.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(CheCheApplication.getContext().getPackageName(), 0);
            jsonObj.put("osVersion", info.versionName);
            // The id is read again directly from the userCheChe SharedPreferences file.
            if (!"".equals(SPUtils.getInstance("userCheChe").getString("userId"))) { // 如果用户的ID不为空的话，就上传
                SharedPreferences spf = getSharedPreferences("userCheChe", MODE_PRIVATE);
                JSONObject jsonUser = new JSONObject();
                jsonUser.put("id", spf.getString("userId", ""));
                jsonObj.put("user", jsonUser);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            L.e("Exception", ex.toString());
        }
        RetrofitService mServiceApi = retrofit.create(RetrofitService.class);
        Call<JSONObject> call = mServiceApi.putInfo(jsonObj);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    JSONObject resultData = response.body();
                    if (resultData != null) {
                        String message = resultData.toString();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the current version with platform "android" and parses the reply with Gson. On code
     * 200 it stores the data, then either requests permissions, which moves the notice to doNext,
     * or shows the notice directly when an update is needed.
     */
    private synchronized void checkUpdate() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.bedrock.chetimes.com/cby/api/")).client(RetrofitUtils.genericClient()).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitUtils.MainUpdate mainUpdate = retrofit.create(RetrofitUtils.MainUpdate.class);
        Call<UpdateInfo> call = mainUpdate.Update(version, "android");
        call.clone();
        call.enqueue(new Callback<UpdateInfo>() {
            @Override
            public void onResponse(Call<UpdateInfo> call, Response<UpdateInfo> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        update = response.body().getData();
                        // The request is made only when neither storage nor coarse location is
                        // granted; if either one is held, the notice is shown at once. Request
                        // code 1 is the value doNext checks for.
                        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                                    1);
                        } else {
                            if (update != null)
                                if (update.getNeedUpdate()) {
                                    showNoticeDialog();
                                }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateInfo> call, Throwable t) {
                // Only transport failures show this toast; a non-200 code or an empty body does
                // nothing.
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Removing "tab" here makes the orders sub-tab jump in onResume happen only once for the
        // current intent.
        getIntent().removeExtra("tab");
        L.e("onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only request code 1 with a non-empty result is handled, and only the first result (storage)
     * is checked. A denial blocks the download, but the update notice is still shown when needed.
     * An empty result array, as when the request is interrupted, does nothing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
            if (update != null) {
                if (update.getNeedUpdate()) {
                    showNoticeDialog();
                }
            }
        }
    }

    /**
     * 显示软件更新对话框
     */
    public void showNoticeDialog() {
        // The APK goes to a fixed name in the app-specific external files directory, so each
        // download overwrites the previous file.
        appSpecificExternalDir = new File(getApplicationContext().getExternalFilesDir(""), "");
        saveFileName = appSpecificExternalDir.getPath() + "/chebaoyi.apk";
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("发现新版本" + update.getLatestVersion() + ",请更新!");
        builder.setMessage("" + update.getReason());
        // Three cases: on API 26 and above without permission to install unknown apps, a prompt
        // leads to the settings screen; with storage permission the download starts; otherwise a
        // toast asks the user to grant permission.
        builder.setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
                    customSingleDialog = new CustomSingleDialog(MainActivity.this);
                    customSingleDialog.show();
                    // The prompt can be cancelled only when the update is not "required".
                    customSingleDialog.setCancelable(!("required".equals(update.getUpdateAdvice())));
                    customSingleDialog.setDialogInfo(null, "安装应用需要打开未知来源权限，请在设置中开启权限", "确定");
                    customSingleDialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            Uri packageURI = Uri.parse("package:" + getApplicationContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                        }
                    });
                } else if (hasPermission || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    dialog.dismiss();
                    showDownloadDialog();
                } else {
                    if (!"required".equals(update.getUpdateAdvice())) {
                        dialog.dismiss();
                    } else {
                        // The button closes the notice after this call, so a required notice is shown again.
                        mHandler.post(alertDialog1::show);
                    }
                    Toast.makeText(CheCheApplication.getContext(), "您没有下载权限，请授予权限后更新！", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The "not now" button exists only for updates that are not "required".
        if (!"required".equals(update.getUpdateAdvice())) {
            builder.setNegativeButton("暂不更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
        }
        alertDialog1 = builder.create();
        // Back presses and outside taps do not close the notice, so it can be closed only through
        // its buttons.
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    /**
     * The progress dialog is set to 80% of the display width; for example, a 1080 px wide screen
     * gives 864 px. The dialog is shown before the download starts, so mHandler has a dialog to
     * update.
     */
    private void showDownloadDialog() {
        downloadDialog = new DownloadDialog(MainActivity.this);
        downloadDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = downloadDialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        downloadDialog.getWindow().setAttributes(layoutParams);
        downloadAPK();
    }

    /**
     * Streams the APK on a new thread in 1024-byte chunks and posts progress to mHandler after
     * each read. It posts DOWNLOADED when a read returns zero or less, and DOWNLOAD_FAILED for any
     * exception.
     */
    private void downloadAPK() {
        Thread downLoadThread = new Thread(new Runnable() {
            private InputStream is;
            private FileOutputStream fos;
            private HttpURLConnection conn;

            @Override
            public void run() {
                try {
                    URL url = new URL(update.getDownloadUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    if (!appSpecificExternalDir.exists()) {
                        // mkdir creates only the last directory in the path.
                        appSpecificExternalDir.mkdir();
                    }
                    File apkFile = new File(saveFileName);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int numread = is.read(buffer);
                        count += numread;
                        // Progress is the share of the reported content length read so far; for
                        // example, 1,024,000 of 2,048,000 bytes gives 50.
                        progress = (int) (((float) count / length) * 100);
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        if (numread <= 0) {
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }
                        fos.write(buffer, 0, numread);
                        if (cancelFlag)
                            break;
                    }
                    fos.close();
                    is.close();
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    CloseUtils.closeIOQuietly(fos, is);
                    if (conn != null) conn.disconnect();
                }
            }
        });
        downLoadThread.start();
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or has a different
     * package name. Otherwise it compares the archive's signature array with the installed
     * package's array element by element, in order. It also returns false if this package cannot
     * be found.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stores this package's versionName; if the lookup throws, version keeps its previous value.
     */
    private void getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages come from the fixed list built in setAdapter, so getItem always returns the same
     * instances. TITLES matches that list's order, so positions must be 0 to 2.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        private final String[] TITLES = {"首页",
                "订单",
                "我的"};

        public MainPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }


        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }
    }

    /**
     * Returns true when notifications are allowed, and also whenever the state cannot be found.
     * That covers API levels below 19 and any failure of the reflection path used on API 19 to 23.
     */
    public boolean isNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判断系统版本是否支持通知栏权限API
            NotificationManagerCompat manager = NotificationManagerCompat.from(CheCheApplication.getContext());
            return manager.areNotificationsEnabled(); // 获取手机是否打开通知栏
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 非标准获取通知栏权限API，可能会失效
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = getApplicationInfo();
            String pkg = getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class);
                // OP_POST_NOTIFICATION is not a public constant, so it is read by reflection; for
                // a static field the argument passed to get is ignored.
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (int) opPostNotificationValue.get(Integer.class);
                return (int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException ignore) {
                return true;
            }
        } else {
            return true;
        }
    }

    /** 回到首页（订单列表的"购买"按钮） */
    public static void backToIndex() {
        if (pagerMain != null) pagerMain.setCurrentItem(0);
    }

    //双击退出处理
    private static boolean mBackKeyPressed;//记录是否有首次按键

    /**
     * The first back press shows a toast and sets the static flag, which a Timer clears after 2000
     * ms. A second press within that window finishes this activity, tells the analytics agent the
     * process is ending, and exits the app.
     */
    @Override
    public void onBackPressed() {
        if (mBackKeyPressed) {
            finish();
            MobclickAgent.onKillProcess(getApplicationContext());
            AppUtils.exitApp();

        } else {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        L.e("MainActivity", "onDestroy");
    }

}
