/*
 * Shows the confirmation screen after a stop request succeeds. The screen displays a date, a day
 * count and an amount taken from the launching intent, and can optionally offer sharing of a link
 * to WeChat. onCreate reads all extras first, then sets up the WeChat API and registers with
 * EventBus, then wires the views. When the user shares, Constants.ShareActivity is tagged with
 * this class name. A later OnShareCallbackBean carrying that same tag makes tellServer report the
 * share, using the query part of the shared link. Registration and unregistration with EventBus
 * are paired across onCreate and onDestroy.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OnShareCallbackBean;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.WalletIndexActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.view.ShareDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AxStopSuccessActivity extends Activity {

    private TextView mTvDate;
    private TextView mTvDays;
    private TextView mTvAmount;
    private Button mBtnOrder;

    private String mStrDate;
    private String mStrDays;
    private String mStrAmount;
    private String mStrlink;
    private String mStrImg;
    private String mStrTitle;
    private String mStrDesc;
    private TextView mTvShare;
    /**
     * Read from the "shareInfo" extra and false when absent, so the share link stays hidden unless
     * the caller asks for it.
     */
    private boolean showShare;

    private IWXAPI wxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ansuccess);
        showShare = getIntent().getBooleanExtra("shareInfo", false);
        // Missing string extras leave these fields null; setView then shows empty text, and
        // tellServer then sends no query part.
        mStrDate = getIntent().getStringExtra("date");
        mStrDays = getIntent().getStringExtra("days");
        mStrAmount = getIntent().getStringExtra("amount");
        mStrlink = getIntent().getStringExtra("link");
        mStrImg = getIntent().getStringExtra("img");
        mStrTitle = getIntent().getStringExtra("title");
        mStrDesc = getIntent().getStringExtra("desc");

        // This one instance serves both share targets in the dialog.
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        // Must run before setLinster and setView, because both dereference the view fields
        // assigned here.
        findViews();
        setLinster();
        setView();
    }


    private void setView() {
        mTvDate.setText(mStrDate);
        mTvDays.setText(mStrDays);
        mTvAmount.setText(mStrAmount);
        mTvShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        mTvShare.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setLinster() {
        mBtnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), WalletIndexActivity.class);
                // With CLEAR_TOP, an existing wallet screen in the task is brought forward and
                // everything above it, including this screen, is finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog shareDialog = new ShareDialog(AxStopSuccessActivity.this);
                shareDialog.show();
                shareDialog.setOnDialogClickLeft(new ShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        // The tag is set before sharing so the callback event can later be matched
                        // to this screen in onMessageEvent.
                        Constants.ShareActivity = "AxStopSuccessActivity";
                        ShareUtils.shareURLToWxFriends(wxapi, mStrTitle, mStrDesc, mStrlink);
                    }
                });
                shareDialog.setOnDialogClickMiddle(new ShareDialog.OnDialogClickMiddle() {
                    @Override
                    public void onClick(View view) {
                        Constants.ShareActivity = "AxStopSuccessActivity";
                        ShareUtils.shareURLToWxTimeLine(wxapi, mStrTitle, mStrDesc, mStrlink);
                    }
                });
            }
        });

    }

    /**
     * Delivered on the main thread, so the toasts in tellServer's callbacks are safe to show.
     * Events whose message is any other tag are ignored, so shares started from other screens do
     * not trigger this report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnShareCallbackBean onShareCallbackBean) {
        if ("AxStopSuccessActivity".equals(onShareCallbackBean.getMsg())) {
            tellServer();
        }
    }

    private void tellServer() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // Keeps everything from the first '?' to the end, including the '?', or nothing when there
        // is no link or no '?'. For example,
        // "page?a=1&b=2" gives "?a=1&b=2", which is appended to the relative request path.
        int query = mStrlink == null ? -1 : mStrlink.indexOf("?");
        String params = query < 0 ? "" : mStrlink.substring(query,mStrlink.length());
        final RetrofitUtils.shareSuccess shareSuccess = retrofit.create(RetrofitUtils.shareSuccess.class);
        Call<JSONObject> call = shareSuccess.success("marketings/201702001/share"+params);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body produces no message. Code 200 toasts the "data" field, and any other
                // code toasts the "message" field.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            Toast.makeText(getApplicationContext(), response.body().getString("data"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Only transport failures reach here; server-side errors arrive in onResponse.
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void findViews() {
        View titleRela = findViewById(R.id.include_anxin_title);
        TextView title = (TextView) titleRela.findViewById(R.id.tv_titlecommon);
        title.setText("停驶成功");
        // The back arrow is replaced with a close icon that jumps to MainActivity with CLEAR_TOP
        // instead of simply finishing.
        ImageView back = (ImageView) titleRela.findViewById(R.id.img_titlecommon_back);
        back.setImageResource(R.drawable.dialog_service_close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvDays = (TextView) findViewById(R.id.tv_days);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mBtnOrder = (Button) findViewById(R.id.btn_underwriting_checkorder);
        mTvShare = (TextView) findViewById(R.id.tv_share);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops share events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
