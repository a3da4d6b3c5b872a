/*
 * Shows the bank cards linked to a daily-insurance stop order and lets the user pick one to
 * complete the stop or add a new card. onCreate reads the order, a list of detail
 * strings and the applicant name from the starting intent. getBankCardInfo then loads the list on
 * first entry, on each pull-to-refresh (after a two-second handler delay) and on return from the
 * add-card screen. Picking a card opens a confirm dialog. stopCar then posts the stop request, and
 * only on code 200 does toStopConfirm post the chosen card and open the success screen. mList
 * holds the last fetched cards, and the positions the adapter reports are read against it.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.NormalRecyclerViewAdapter;
import com.ralnelor.a.chebaoyi.model.DailyInsStop;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description 上传银行卡
 *
 */

public class AxBankCardActivity extends AppCompatActivity implements NormalRecyclerViewAdapter.IonSlidingViewClickListener
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound in findViews; setViews uses them, so findViews must run first.
     */
    RecyclerView mRecyclerView;
    TextView mTvAdd;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private NormalRecyclerViewAdapter mAdapter;
    /**
     * Order taken from the "data" extra; its id, order number and dates go into every request, so
     * the starting intent must carry it.
     */
    private DailyInsStop mInsStop;
    private String applicantName;
    /**
     * Shared by fetching and by the first stop step; each caller sets its own title before showing
     * it.
     */
    private ProcessLoading processLoading;
    /**
     * Used only while the stop confirmation request runs.
     */
    private ProcessLoading mLoading;
    /**
     * The only message code the refresh handler acts on; any other what value is ignored.
     */
    private static final int REFRESH_STATUS = 0;
    /**
     * Detail strings from the "arrayStr" extra, copied in the same order into
     * dailyInsuranceDetails by both stop requests.
     */
    private ArrayList<String> mStr = new ArrayList<>();
    /**
     * Replaced as a whole on each successful fetch; dialog text, the chosen card id and the id to
     * delete are all read from it by adapter position.
     */
    private List<WalletBankCard> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        // The three extras are read before any view is set up, because setViews starts a fetch
        // that needs mInsStop.
        mInsStop = (DailyInsStop) getIntent().getSerializableExtra("data");
        mStr = getIntent().getStringArrayListExtra("arrayStr");
        applicantName = getIntent().getStringExtra("applicantName");
        findViews();
        setViews();
        setLinster();
    }

    /**
     * Wires the shared title bar (fixed title, back arrow closes the screen) and binds the list,
     * the add button and the refresh layout.
     */
    private void findViews() {
        View view = findViewById(R.id.include_bankcard_title);
        TextView titleCenter = (TextView) view.findViewById(R.id.tv_titlecommon);
        titleCenter.setText("上传银行卡");
        ImageView imgLeft = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_bankcard);
        mTvAdd = (TextView) findViewById(R.id.tv_bankcard);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    /**
     * Creates both loading dialogs and sets up the list with a vertical layout and spacing of 10.
     * It then starts the first load.
     */
    private void setViews() {
        processLoading = new ProcessLoading(this, "获取银行卡信息...");
        mLoading = new ProcessLoading(this, "正在上传信息...");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new NormalRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted so it runs after the layout is attached, so the pull spinner shows on entry.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true); //进入页面自动刷新
            }
        });
        // setRefreshing does not call the listener, so onRefresh is called directly; the first
        // fetch starts about two seconds after the page opens.
        onRefresh();
    }

    /**
     * The add button opens AxCreditActivity with the applicant name under request code 1.
     */
    private void setLinster() {
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("applicantName", applicantName);
                intent.setClass(getApplicationContext(), AxCreditActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on request code 1 whatever the result code is, so the list is fetched again even
        // if the user backed out without adding a card.
        if (requestCode == 1) {
            getBankCardInfo();
        }
    }

    //获取银行卡列表
    private void getBankCardInfo() {
        // Title is reset because stopCar renames the same dialog.
        processLoading.setTitle("获取银行卡信息...");
        // 获取用户的银行卡
        processLoading.show();
        // A new Retrofit instance is built on every call; this one uses the caching client, and
        // the converter makes response bodies into JSONObject.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.insurance.example:443/v1.9/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getBankCardInfo bankCardInfo = retrofit.create(RetrofitUtils.getBankCardInfo.class);
        // Cards are looked up by the order number of the current stop order.
        Call<JSONObject> bankCardInfo1 = bankCardInfo.getInfo(mInsStop.getOrderNo());
        bankCardInfo1.clone();
        bankCardInfo1.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                // Retrofit gives a null body for non-2xx replies; the list then stays as it was
                // and no message appears.
                if (response.body() != null) {
                    try {
                        // A reply counts as success only with code 200 and a non-null data array.
                        // Any other reply shows the server's message text.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            mList = JsonParser.parserAnXinBankCard(response.body().getJSONArray("data").toString());
                            mAdapter.updateData(mList, false);
                            findViewById(R.id.llayout_myorder_showmessage).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            String data = response.body().getString("message");
                            Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();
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

    //停驶确认接口
    private void toStopConfirm(final int position) {
        mLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.insurance.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            object.put("id", mInsStop.getId());
            object.put("orderNo", mInsStop.getOrderNo());
            // position indexes mList, so the list must still be the one the confirm dialog was
            // built from.
            object.put("bankCard", mList.get(position).getId());
            for (int i = 0; i < mStr.size(); i++) {
                array.put(mStr.get(i));
            }
            object.put("dailyInsuranceDetails", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.toStopConfirm confirm = retrofit.create(RetrofitUtils.toStopConfirm.class);
        Call<JSONObject> call = confirm.toStop(object);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                mLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // The success screen opens only when code is 200 and data is present; any
                        // other reply leaves this screen as it is.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                Intent intent = new Intent(getApplicationContext(), AxStopSuccessActivity.class);
                                intent.putExtra("date", response.body().getJSONObject("data").getString("beginDate"));
                                if (!response.body().getJSONObject("data").isNull("shareInfo")) {
                                    // The shareInfo extra is always true when set. The four share
                                    // strings are added only when data carries a shareInfo object.
                                    intent.putExtra("shareInfo", !response.body().getJSONObject("data").isNull("shareInfo"));
                                    intent.putExtra("title", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("title"));
                                    intent.putExtra("desc", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("desc"));
                                    intent.putExtra("img", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("img"));
                                    intent.putExtra("link", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("link"));
                                }
                                // Formatted for display. For example, days 3 becomes "3天" and a
                                // totalRefundAmount of "12.50" becomes "¥12.50".
                                intent.putExtra("days", response.body().getJSONObject("data").getInt("days") + "天");
                                intent.putExtra("amount", "¥" + response.body().getJSONObject("data").getString("totalRefundAmount"));
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                mLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 刷新数据
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_STATUS) {
                mSwipeRefreshLayout.setRefreshing(false);
                getBankCardInfo();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Each pull queues one message 2000 ms later. Several pulls within that time queue several
        // messages, and each one triggers its own fetch.
        refreshHandler.sendEmptyMessageDelayed(REFRESH_STATUS, 2000);
    }

    @Override
    protected void onDestroy() {
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Asks for confirmation before stopping. The title shows the bank name and the last four
     * digits of the card number, so "6222020200001234" shows "1234". The positive button runs
     * stopCar with the same position.
     */
    @Override
    public void onItemClick(View view, final int position) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title( "确认使用"+ mList.get(position).getBank().getName() + "尾号为" + mList.get(position).getBankNo().substring(mList.get(position).getBankNo().length() - 4, mList.get(position).getBankNo().length()) + "的银行卡么？")
                .titleColor(getResources().getColor(R.color.green))
                .titleGravity(GravityEnum.CENTER)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .positiveText(R.string.dialog_determine)
                .positiveColorRes(R.color.green)
                .negativeText(R.string.dialog_cancel)
                .negativeColorRes(R.color.gray_btn)
                .onPositive((@NonNull MaterialDialog dialog, @NonNull DialogAction which) ->
                                stopCar(position)
                )
                .show();

    }

    //提交停驶信息
    private void stopCar(final int position) {
        processLoading.setTitle("确认停驶中...");
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.insurance.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            object.put("orderNo", mInsStop.getOrderNo());
            object.put("beginDate", mInsStop.getBeginDate());
            object.put("endDate", mInsStop.getEndDate());
            for (int i = 0; i < mStr.size(); i++) {
                array.put(mStr.get(i));
            }
            object.put("dailyInsuranceDetails", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.stopCar bankCardInfo = retrofit.create(RetrofitUtils.stopCar.class);
        Call<JSONObject> bankCardInfo1 = bankCardInfo.toStop(object);
        bankCardInfo1.clone();
        bankCardInfo1.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Dismissed before chaining, so mLoading is the only dialog shown during
                // confirmation.
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            toStopConfirm(position);
                        } else {
                            String data = response.body().getString("message");
                            Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();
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

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        deleteBankCard(position);
    }

    //删除银行卡
    private void deleteBankCard(final int position) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.insurance.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.deleteBankCard bankcard = retrofit.create(RetrofitUtils.deleteBankCard.class);
        // The card id is sent as a string by concatenating it with an empty string.
        Call<JSONObject> jsonObjectCall = bankcard.delete(mList.get(position).getId() + "");
        jsonObjectCall.clone();
        jsonObjectCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The row is removed by the position captured when the button was
                            // clicked, and then the whole list is redrawn.
                            mAdapter.removeData(position);
                            mAdapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), "删除成功!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
