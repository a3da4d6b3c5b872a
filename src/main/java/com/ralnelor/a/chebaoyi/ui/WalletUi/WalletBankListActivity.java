/*
 * Shows the user's bank cards in a pull-to-refresh list whose behaviour depends on the
 * "activityTag" extra kept in mStrTag. From WithdrawalsActivity the add button is hidden, the
 * bottom margin drops to zero and tapping a card returns it with result 2; from
 * WalletIndexActivity a card's delete button opens a confirm dialog and then deleteBankCard. Every
 * refresh, the first one included, goes through refreshHandler, which after 500 ms stops the
 * spinner and calls getBankCardInfo to reload mList and the adapter. Adding a card opens
 * AddBankCardActivity with request code 1 and reloads on return.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.NormalRecyclerViewAdapter;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's row click and delete callbacks and serves as the SwipeRefreshLayout's
 * refresh listener.
 */
public class WalletBankListActivity extends BaseInputActivity implements NormalRecyclerViewAdapter.IonSlidingViewClickListener, SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout linearLayout;
    private TextView mTvAdd;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The message "what" value that refreshHandler reacts to.
     */
    private static final int REFRESH_STATUS = 0;
    /**
     * Replaced by each successful load; the click and delete callbacks index into it by adapter
     * position.
     */
    private List<WalletBankCard> mList = new ArrayList<>();
    private NormalRecyclerViewAdapter mAdapter;
    /**
     * Null when the screen is started without an "activityTag" extra.
     */
    private String mStrTag = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        mStrTag = getIntent().getStringExtra("activityTag");
        findViews();
        setViews();
        setLinster();
    }

    private void findViews() {
        View view = findViewById(R.id.include_bankcard_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("我的银行卡");
        ImageView viewTitle = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        viewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView viewSobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        viewSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(WalletBankListActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        mTvAdd = (TextView) findViewById(R.id.tv_bankcard);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_bankcard);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSwipeRefreshLayout.getLayoutParams();
        // Margins are raw pixel values: 120 on top, and 0 at the bottom in the withdrawals mode,
        // where mTvAdd is also hidden, otherwise 180.
        params.setMargins(0, 120, 0, "WithdrawalsActivity".equals(mStrTag) ? 0 : 180);
        mSwipeRefreshLayout.requestLayout();
        linearLayout = (LinearLayout) findViewById(R.id.llayout_myorder_showmessage);
    }

    private void setViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new NormalRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted so the spinner is switched on once the layout is attached; the delayed message
        // from onRefresh switches it off again.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        mTvAdd.setVisibility("WithdrawalsActivity".equals(mStrTag) ? View.GONE : View.VISIBLE);
        // The first load uses the same delayed path as a pull-to-refresh.
        onRefresh();
    }

    private void setLinster() {
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), AddBankCardActivity.class);
                // Request code 1 is the one onActivityResult reloads on.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request 1 whatever the result code, so cancelling the add screen also
        // refreshes the list.
        switch (requestCode) {
            case 1:
                getBankCardInfo();
                break;
        }
    }

    private void getBankCardInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getBankCardList getBankCardList = retrofit.create(RetrofitUtils.getBankCardList.class);
        Call<JSONObject> call = getBankCardList.getList();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200
                                && !response.body().isNull("data")
                                ) {
                            mList = JsonParser.parserAnXinBankCard(response.body().getJSONArray("data").toString());
                            // An empty or null list shows the empty-state layout and hides the
                            // list; a non-empty list does the reverse.
                            linearLayout.setVisibility(mList != null && mList.size() > 0 ? View.GONE : View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(mList != null && mList.size() > 0 ? View.VISIBLE : View.GONE);
                            // The adapter flag is true unless the tag is exactly
                            // WithdrawalsActivity, so a null tag also gives true.
                            mAdapter.updateData(mList, mStrTag == null || !"WithdrawalsActivity".equals(mStrTag) ? true : false);
                        } else {
                            // On a non-200 code the list from the previous load still decides
                            // which view is shown.
                            linearLayout.setVisibility(mList != null && mList.size() > 0 ? View.GONE : View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(mList != null && mList.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                linearLayout.setVisibility(mList != null && mList.size() > 0 ? View.GONE : View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(mList != null && mList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts an "update", "0" event whenever the screen stops with no cards loaded.
        if (mList == null || mList.size() <= 0)
            EventBus.getDefault().post(new PwdInputCallbackBean("update", "0"));
    }

    private void deleteBankCard(final int position) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.deleteBankCard DeleteBankCard = retrofit.create(RetrofitUtils.deleteBankCard.class);
        // The card's id is sent as a string; position comes from the adapter callback and indexes
        // mList.
        Call<JSONObject> call = DeleteBankCard.delete("" + mList.get(position).getId());
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().getInt("code") == 200) {
                            // The row is removed from the adapter only on code 200; any other code
                            // gives no feedback.
                            mAdapter.removeData(position);
                            mAdapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), "删除成功!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handler刷新
     */
    private Handler refreshHandler = new Handler() {
        // Handles REFRESH_STATUS by stopping the spinner first and then starting the network load,
        // so the spinner is hidden while the request runs.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case REFRESH_STATUS:
                    mSwipeRefreshLayout.setRefreshing(false);
                    getBankCardInfo();
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // Each call queues its own message, so two quick pulls lead to two loads 500 ms later.
        refreshHandler.sendEmptyMessageDelayed(REFRESH_STATUS, 500);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // A non-null tag other than WalletIndexActivity means this screen was opened to pick a
        // card: the card goes back as the Serializable extra "bank" with result 2.
        if (null != mStrTag && !"WalletIndexActivity".equals(mStrTag)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bank", mList.get(postion));
            intent.putExtras(bundle);
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // Deletion is offered only when opened from WalletIndexActivity; in any other mode the
        // delete callback does nothing.
        if (null != mStrTag && "WalletIndexActivity".equals(mStrTag)) {
            final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(this);
            confirmDialog.show();
            // The message shows the bank name and the last four digits, so bankNo "6222021234"
            // gives "1234"; substring needs bankNo to be at least four characters long.
            confirmDialog.setDialogInfo("提示", "确认删除" + mList.get(position).getBank().getName() + "尾号为" + mList.get(position).getBankNo().substring(mList.get(position).getBankNo().length() - 4, mList.get(position).getBankNo().length()) + "的银行卡么?", "取消", "确定");
            confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                @Override
                public void onClick(View v) {
                    // The tag is checked again when the confirm button is pressed, before the
                    // delete request goes out.
                    if (null != mStrTag && "WalletIndexActivity".equals(mStrTag))//仅在钱包页面才执行删除
                        deleteBankCard(position);
                }
            });
            confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                @Override
                public void onClick(View v) {
                    // The left button closes the dialog without deleting.
                    confirmDialog.dismiss();
                }
            });
        }
    }
}
