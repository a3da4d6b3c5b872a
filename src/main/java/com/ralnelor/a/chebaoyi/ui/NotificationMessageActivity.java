/*
 * Shows the server's push notification messages as a paged list with pull-to-refresh and
 * load-more, and lets the user open the screen a message points to or delete it. The shared data
 * list is filled by the network callbacks, and the adapter is told to redraw after each change.
 * The pageNo field links the refresh and load-more listeners to getMessageList: listeners set or
 * raise it before a request, and failed requests step it back. Tapping an item sends a mark-read
 * request and routes by the message's page code. A long press asks for confirmation, then deletes
 * the message on the server and from the list.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.NotificationListAdapter;
import com.ralnelor.a.chebaoyi.jpush.PushMessage;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsActivity;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementActivity;
import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListActivity;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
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

public class NotificationMessageActivity extends BaseInputActivity {

    private ProcessLoading processLoading;
    private ImageView imgTitlecommonBack;
    private TextView tvTitlecommon;
    private ImageView imgTitlecommonSobot;
    private RecyclerView rvNotificationmessagelist;
    private ArrayList<PushMessage> data;
    private LinearLayoutManager linearLayoutManager;
    private NotificationListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ImageView ivNomessage;
    private TextView tvNomessage;

    /**
     * Zero-based index of the last page requested. Refresh resets it to 0, load-more raises it by
     * one, and a failed load-more lowers it again.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_message);
        // Order matters: setData needs the RecyclerView found by initView, the first request's
        // callback writes into data and adapter created by setData, and onEvent attaches the item
        // listener to that adapter.
        initView();
        setData();
        getMessageList(pageNo);
        onEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back from a screen opened by a tap
        // reloads the list from page 0.
        refreshLayout.autoRefresh();
    }

    private void initView() {
        processLoading = new ProcessLoading(this, "加载中...");
        final View view = findViewById(R.id.include_message_title);
        imgTitlecommonBack = view.findViewById(R.id.img_titlecommon_back);
        imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitlecommon = view.findViewById(R.id.tv_titlecommon);
        tvTitlecommon.setText("通知消息");

        imgTitlecommonSobot = view.findViewById(R.id.img_titlecommon_sobot);
        imgTitlecommonSobot.setVisibility(View.GONE);

        rvNotificationmessagelist = findViewById(R.id.rv_notificationmessagelist);
        refreshLayout = findViewById(R.id.refreshLayout);
        ivNomessage = findViewById(R.id.iv_nomessage);
        tvNomessage = findViewById(R.id.tv_nomessage);
    }

    /**
     * The parameter shadows the field. The callbacks compare the page this request asked for with
     * the field's current value to decide whether a failed request should roll the field back.
     */
    private void getMessageList(final int pageNo) {
        RetrofitUtils.getCashRetrofitService()
                .getMessageForPage(pageNo)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Only an HTTP 200 with a body is parsed. Any other response is handled
                        // like a failed request below.
                        if (response.code() == 200 && response.body() != null) {
                            int totalPages;//总页数
                            try {
                                JSONObject jsonObject = response.body().getJSONObject("data");
                                String s = jsonObject.toString();
                                JSONObject jo = new JSONObject(s);
                                // totalPages comes from the "data" object, and the message list
                                // comes from its "content" array.
                                totalPages = jo.getInt("totalPages");
                                List<PushMessage> messageList = JsonParser.parserMessageList(response.body().getJSONObject("data").getJSONArray("content").toString());
                                // Branches are tried in order. An empty first page hides the list
                                // and shows the empty-state image and text. A page at or past
                                // totalPages turns off load-more without adding its items: with
                                // totalPages 3, pages 0 to 2 are added and a request for page 3
                                // only disables load-more.
                                if ((messageList.size() == 0 || messageList == null) && pageNo == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    ivNomessage.setVisibility(View.VISIBLE);
                                    tvNomessage.setVisibility(View.VISIBLE);
                                }else if(pageNo>=totalPages){
                                    refreshLayout.setEnableLoadmore(false);
                                } else if (pageNo == 0 ) {
                                    data.clear();
                                    data.addAll(messageList);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    data.addAll(messageList);
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                            }
                        } else {
                            // Rolls back only for a load-more page that is still the current one.
                            // If the field is 2 and the request for page 2 fails, it drops to 1,
                            // so the next load-more asks for page 2 again. If a refresh has
                            // meanwhile reset the field to 0, it is left alone.
                            if (pageNo > 0 && pageNo == NotificationMessageActivity.this.pageNo) {
                                NotificationMessageActivity.this.pageNo--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            Toast.makeText(NotificationMessageActivity.this, "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // Same rollback as a non-200 response, for transport errors where no
                        // response arrived.
                        if (pageNo > 0 && pageNo == NotificationMessageActivity.this.pageNo) {
                            NotificationMessageActivity.this.pageNo--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        Toast.makeText(NotificationMessageActivity.this, "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The network callbacks and the delete action mutate this list and then call
     * notifyDataSetChanged on the adapter that was built from it.
     */
    private void setData() {
        data = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNotificationmessagelist.setLayoutManager(linearLayoutManager);
        adapter = new NotificationListAdapter(this, data);
        rvNotificationmessagelist.setAdapter(adapter);
    }

    private void onEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 0, and the page-0 branch above then replaces
                // the list.
                pageNo = 0;
                getMessageList(pageNo);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, so pageNo holds the last page asked
                // for; it is stepped back if that request fails.
                pageNo++;
                getMessageList(pageNo);
            }
        });
        adapter.setOnItemClickListener(new NotificationListAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The position comes from the adapter and indexes the same data list.
                PushMessage pushMessage = data.get(position);
                // The mark-read request runs without being awaited; navigation below happens at
                // once, whatever its result.
                makeMessageRead(pushMessage.getId());
                String page = pushMessage.getExtras().getPage();
                String id = pushMessage.getExtras().getAgentId();
                Intent intent = new Intent();
                // The page extra is a string code. Codes other than "0" to "5" open nothing,
                // though the mark-read request has already been sent.
                switch (page) {
                    //点击某条通知消息，跳转至该条消息对应的功能模块
                    case "0":
                        //账户明细
                        intent.setClass(NotificationMessageActivity.this, WalletDetailListActivity.class);
                        startActivity(intent);
                        break;
                    case "1":
                        //优惠券列表
                        intent.setClass(NotificationMessageActivity.this, CouponsActivity.class);
                        startActivity(intent);
                        break;
                    case "2":
                        //代理人返利
                        intent.putExtra("agentId", Integer.valueOf(id));
                        intent.setClass(NotificationMessageActivity.this, SettingRebateActivity.class);
                        startActivity(intent);
                        break;
                    case "3":
                        //我的返利列表
                        intent.setClass(NotificationMessageActivity.this, SeeRebateActivity.class);
                        startActivity(intent);
                        break;
                    case "4":
                        //主页指定标签页
                        intent.putExtra("tab", 3);
                        intent.setClass(NotificationMessageActivity.this, MainActivity.class);
                        startActivity(intent);
                        break;
                    case "5":
                        //团队管理
                        intent.setClass(NotificationMessageActivity.this, TeamManagementActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onLongItemClick(View view, int position) {
                CustomConfirmDialog dialog = new CustomConfirmDialog(NotificationMessageActivity.this);
                dialog.show();
                dialog.setDialogInfo(null, "确定删除此消息？","取消", "确定");
                dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        // The id is read before the item is removed, because removal shifts later
                        // positions. The local removal happens immediately, without waiting for
                        // the server's answer.
                        deletePushMessage(data.get(position).getId());
                        data.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * A completed call's body and status are ignored; only a transport failure shows the busy
     * toast.
     */
    private void makeMessageRead(int messageId) {
        RetrofitUtils.getRetrofitService()
                .makeMessageRead(messageId)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Toast.makeText(NotificationMessageActivity.this, "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * As with mark-read, only a transport failure is reported. By then the message has already
     * been removed from the local list, and that removal is not undone.
     */
    private void deletePushMessage(int pushMessageId) {
        RetrofitUtils.getRetrofitService()
                .deletePushMessage(pushMessageId)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Toast.makeText(NotificationMessageActivity.this, "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
