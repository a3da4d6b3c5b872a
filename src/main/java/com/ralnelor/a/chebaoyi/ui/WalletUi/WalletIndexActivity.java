/*
 * Shows the wallet balance loaded from the server and sends taps on its rows to the other wallet
 * screens. onCreate finds the views, wires the listeners, starts the balance request and registers
 * with EventBus, and onDestroy unregisters. The balance response fills mWalletBean and isHasPwd,
 * and the password and withdrawal taps read those fields later. Until a response arrives they keep
 * their defaults, null and false. A PwdInputCallbackBean event with tag "update" and msg "0",
 * which WalletPasswordActivity posts after a password is saved, makes the screen fetch the balance
 * again so isHasPwd is up to date.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletIndexActivity extends BaseInputActivity {
    private TextView mTvQuestion;
    private TextView mTvBalance;
    private TextView mTvmsg;
    private LinearLayout llDetail, llPassword, llBankList;
    private ProcessLoading processLoading;
    /**
     * Stays false until a parsed balance response says otherwise, and decides which password
     * screen the password row opens.
     */
    private boolean isHasPwd = false;
    /**
     * Null until the first response parses, then replaced on each refresh; it is passed whole to
     * WithdrawalsActivity as an extra.
     */
    private WalletBean mWalletBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // findViews must run first: setLinster attaches listeners to the fields it fills, and
        // getBalance uses the processLoading it creates.
        findViews();
        setLinster();
        getBalance();
        // onMessageEvent is only delivered after this registration, which is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void findViews() {
        // A single loading dialog is created here and reused for every request; getBalance changes
        // its title before each show.
        processLoading = new ProcessLoading(this, "加载中...");

        View view = findViewById(R.id.include_myorderdetail_title);
        // 放置的页面的名字
        TextView tvTitle = view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("我的钱包");
        // 返回按钮
        ImageView imgBack = view.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img_titlecommon_sobot = view.findViewById(R.id.img_titlecommon_sobot);
        img_titlecommon_sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WalletIndexActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        mTvQuestion = (TextView) findViewById(R.id.tv_question);
        mTvQuestion.getPaint().setFlags(8);//加下划线
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvmsg = (TextView) findViewById(R.id.tv_msg);
        llDetail = (LinearLayout) findViewById(R.id.llayout_1);
        llPassword = (LinearLayout) findViewById(R.id.llayout_2);
        llBankList = (LinearLayout) findViewById(R.id.llayout_3);
    }

    /**
     * Builds a Retrofit client with the cache client and the JSON converter, then enqueues the
     * wallet call asynchronously. Retrofit on Android runs the callback on the main thread, so the
     * callback can touch views directly.
     */
    private void getBalance() {
        processLoading.setTitle("获取中...");
        processLoading.show();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getBalance rs = retrofit.create(RetrofitUtils.getBalance.class);
        Call<JSONObject> call = rs.getWallet();

        call.clone();

        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The dialog is dismissed before the body is checked, so a null body leaves the
                // old balance on screen and shows no toast.
                processLoading.dismiss();


                if (response.body() != null) {

                    JSONObject resultObj = response.body();
                    try {

                        // Success needs both code 200 and a non-null "data" object. Any other
                        // result shows the server's "message". A missing key throws JSONException,
                        // which is only printed.
                        if (resultObj.getInt("code") == 200 && !resultObj.isNull("data")) {
                            String json = resultObj.getJSONObject("data").toString();

                            mWalletBean = JsonParser.parserWallet(json);
                            if (mWalletBean != null) {
                                // Always two decimals, so 12.5 shows as "12.50". String.format
                                // without a Locale uses the default locale, so the decimal
                                // separator follows the device settings.
                                mTvBalance.setText(String.format("%.2f", mWalletBean.getBalance()));
                                // isHasPwd only changes when parsing returns a bean, so a failed
                                // parse keeps the last known value.
                                isHasPwd = mWalletBean.isHasPwd();
                            }


                        } else {
                            Toast.makeText(getApplicationContext(), resultObj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                // On a network failure the balance text keeps whatever it showed before.
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };


        call.enqueue(callback);

    }

    /**
     * Runs on the main thread, so getBalance can show the loading dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PwdInputCallbackBean event) {
        // Other tags or messages on this event type are ignored.
        if ("update".equals(event.getTag()) && "0".equals(event.getMsg())) {//密码设置成功更改数据
            getBalance();
        }
    }

    /**
     * Looks up setOptionalIconsVisible by reflection on the menu's runtime class.
     * getDeclaredMethod only finds methods declared on that exact class, not inherited ones. Any
     * failure is printed and ignored, and the menu is then shown with its default icon behaviour.
     * A null menu is skipped.
     */
    private void setIconsVisible(Menu menu, boolean flag) {
        if (menu != null) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                // MenuBuilder实现Menu接口，创建菜单时，传进来的menu其实就是MenuBuilder对象(java的多态特征)
                m.invoke(menu, flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setLinster() {
        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletIndexActivity.this, WalletDetailListActivity.class));
            }
        });
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a password set, this opens the payment settings screen. Otherwise it opens
                // the password screen in set mode. Before the balance loads, isHasPwd is false, so
                // the set screen opens.
                startActivity(new Intent(WalletIndexActivity.this, isHasPwd ? WalletPaymentSetActivity.class : WalletPasswordActivity.class));
            }
        });
        llBankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletIndexActivity.this, WalletBankListActivity.class);
                // Tells the bank list screen which screen opened it.
                intent.putExtra("activityTag", "WalletIndexActivity");
                startActivity(intent);
            }
        });
        mTvmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal needs a loaded bean and a balance strictly above 0. A balance of
                // 0.00, or no response yet, shows the "balance too low" dialog instead.
                if (mWalletBean != null && mWalletBean.getBalance() > 0) {
                    Intent intent = new Intent(WalletIndexActivity.this, WithdrawalsActivity.class);
                    intent.putExtra("WalletBean", mWalletBean);
                    startActivity(intent);
                } else {
                    final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(
                            WalletIndexActivity.this);
                    confirmDialog.show();
                    confirmDialog.setDialogInfo("提示", "余额不足，无法提现",null, "知道了");
                    confirmDialog
                            .setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    // The right button only closes the dialog; nothing else
                                    // happens.
                                    confirmDialog.dismiss();
                                }
                            });
                }
            }
        });
        mTvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletIndexActivity.this, WalletQuestionActivity.class));
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 该方法会在第一次打开菜单栏的时候调用
        // MenuBuilder实现Menu接口，创建菜单时，传进来的menu其实就是MenuBuilder对象(java的多态)
        setIconsVisible(menu, true);
        // setIconsVisible runs first because it changes a flag on the same menu object that the
        // inflater then fills.
        getMenuInflater().inflate(R.menu.base_toolbar_menu, menu);
        return true; // menu的显示状态为  ture---显示 ；false---不显示
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed activity and would still call
        // onMessageEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
