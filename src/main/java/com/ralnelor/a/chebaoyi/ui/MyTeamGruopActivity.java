/*
 * Shows the agent's team screen. It reads a TeamInfoBean from the intent, flattens its nested team
 * details into a list of levels, and fills the summary counters, the invite code and a list view
 * from them. At the same time it fetches the user's info over Retrofit to get the share content
 * and the invite QR image, which the share button and QR tap handlers rely on. shareInfoBean,
 * qrUrl and futureTarget start as null and are set only after a successful response, so those
 * handlers check them before acting. Saving the QR image goes through a storage permission check,
 * whose answer comes back through onRequestPermissionsResult with request code 1.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.ShareInfoBean;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.QrDialog;
import com.ralnelor.a.chebaoyi.view.ShareDialog;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyTeamGruopActivity extends AppCompatActivity {
    /**
     * Set only by a successful response in getUserInfo. While it is null, tapping the share button
     * does nothing.
     */
    private ShareInfoBean shareInfoBean;

    private TextView mtvShare;
    private MyGroupAdapter myGroupAdapter;
    private TeamInfoBean teamInfo;
    private MyListView myListView;
    /**
     * Holds one entry per team level, in top-down order, filled by parseTeamInfo. The adapter and
     * the item click handler both index into it by list position.
     */
    private List<TeamInfoBean.TeamBean.DetailsBean> mList = new ArrayList<>();
    /**
     * A pending 400x400 bitmap load of the QR image. getUserInfo starts it and saveQrImage waits
     * on it.
     */
    private FutureTarget<Bitmap> futureTarget;
    private TextView mTvCode;
    private TextView mtvTeam1;
    private TextView mtvTeam2;
    private ImageView imageView;
    /**
     * Invite QR image address from the response. Tapping the image opens the QR dialog only when
     * this is non-empty.
     */
    private String qrUrl;

    private IWXAPI wxapi;
    private ProcessLoading processLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_group);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
        // The launching screen places a Serializable TeamInfoBean under "info". If it is absent,
        // setView leaves the counters and the list empty.
        teamInfo = (TeamInfoBean) getIntent().getSerializableExtra("info");
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        // These calls must run in this order. setView and setLinster use the view fields bound
        // here, and getUserInfo shows the processLoading created here.
        findViews();
        setView();
        setLinster();
        getUserInfo();

    }

    /**
     * Shows the loading indicator, builds a Retrofit client with the cached HTTP client and the
     * JSONObject converter, and enqueues getInfo. A body whose code is 200, whose data is non-null
     * and whose data.result is true yields share info. If agent.inviteQrUrl is present, the QR
     * image is also loaded into the view and a bitmap fetch is started.
     */
    private void getUserInfo(){
        processLoading.show();//加载进度条show

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.autoinsure.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.hasLoginIn github = retrofit.create(RetrofitUtils.hasLoginIn.class);//通过动态代理创建接口具体实现
        Call<JSONObject> repos = github.getInfo();
        repos.clone();
        repos.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Dismisses the indicator before parsing, so it closes even when the body is null
                // or malformed.
                processLoading.dismiss();
                if(response.body()!=null){
                    try {
                        // The else branch runs when the code is not 200 or data is null, and shows
                        // the server's message. When result is false, nothing is shown.
                        if(response.body().getInt("code")==200&&!response.body().isNull("data")) {
                            if (response.body().getJSONObject("data").getBoolean("result")) {
                                //获取分享信息和邀请二维码
                                shareInfoBean = JsonParser.parserShareInfo(response.body().getJSONObject("data").getJSONObject("agent").getString("shareInfo"));
                                if (!response.body().getJSONObject("data").isNull("agent")
                                        && !response.body().getJSONObject("data").getJSONObject("agent").isNull("inviteQrUrl")) {
                                    qrUrl = response.body().getJSONObject("data").getJSONObject("agent").getString("inviteQrUrl");
                                    Glide.with(MyTeamGruopActivity.this).load(qrUrl).into(imageView);
                                    // A second, separate bitmap request keeps a decoded copy for
                                    // saveQrImage instead of reading the image back from the view.
                                    futureTarget =
                                            Glide.with(MyTeamGruopActivity.this)
                                                    .asBitmap()
                                                    .load(qrUrl)
                                                    .submit(400, 400);
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(),response.body().getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A JSON error is only logged. Fields not yet assigned stay null, which
                        // keeps the share and save actions inactive.
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                // A transport failure shows a generic retry toast and leaves every field unset.
                Toast.makeText(getApplicationContext(),"服务器繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Walks a chain of nested "child" objects and appends each level's details to mList from
     * parent to child. Recursion stops at a level whose level.isLeaf is true. A non-leaf level
     * without a child is skipped and not added. Example: a non-leaf root with a leaf child adds
     * two entries, root first, then stops at the child.
     */
    private void parseTeamInfo(JSONObject object) {
        try {
            if (object.isNull("child")&&!object.getJSONObject("level").getBoolean("isLeaf")) {

            } else {
                mList.add(JsonParser.parserDetail(object.toString()));
                if (!object.getJSONObject("level").getBoolean("isLeaf")) {
                    parseTeamInfo(object.getJSONObject("child"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson turns the details bean back into JSON so parseTeamInfo can walk it. Then the method
     * sets the team and finished-order counts and the invite code, and attaches the adapter only
     * after mList is filled.
     */
    @SuppressLint("SetTextI18n")
    private void setView() {
        if (teamInfo != null) {
            if (teamInfo.getTeam() != null && teamInfo.getTeam().getDetails() != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new Gson().toJson(teamInfo.getTeam().getDetails()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                parseTeamInfo(jsonObject);
            }
            if (teamInfo.getTeam() != null) {
                mtvTeam1.setText(teamInfo.getTeam().getTeamCount());
                mtvTeam2.setText(teamInfo.getTeam().getFinishOrderCount());
            }
            mTvCode.setText(teamInfo.getInviteCode());
            myGroupAdapter = new MyGroupAdapter();
            myListView.setAdapter(myGroupAdapter);
        }
    }

    /**
     * Binds the shared title bar: back closes the screen and the service icon opens
     * MessageSobotActivity. Also creates the loading indicator that getUserInfo needs before it
     * runs.
     */
    private void findViews() {
        processLoading = new ProcessLoading(this,"加载中...");
        View view =findViewById(R.id.include_myorderdetail_title);
        TextView textView = (TextView) view.findViewById(R.id.tv_titlecommon);
        textView.setText("我的团队");
        ((ImageView) view.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) view.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyTeamGruopActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        mTvCode = (TextView) findViewById(R.id.tv_code);
        mtvTeam1 = (TextView) findViewById(R.id.tv_team_1);
        mtvTeam2 = (TextView) findViewById(R.id.tv_team_2);
        mtvShare = (TextView) findViewById(R.id.tv_share);
        myListView = (MyListView) findViewById(R.id.lv);
        imageView = (ImageView) findViewById(R.id.iv_code);
    }

    /**
     * Wires the share, QR image and list row actions. The share and QR actions read state that
     * arrives later from getUserInfo.
     */
    private void setLinster() {

        mtvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareInfoBean != null) {
                    final ShareDialog shareDialog = new ShareDialog(MyTeamGruopActivity.this);
                    shareDialog.show();
                    // The left dialog button shares the link to a friend chat and the middle
                    // button shares it to the timeline. Both use the IWXAPI handle registered in
                    // onCreate.
                    shareDialog.setOnDialogClickLeft(new ShareDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View v) {
                            ShareUtils.shareURLToWxFriends(wxapi, shareInfoBean.getTitle(), shareInfoBean.getDesc(),
                                    shareInfoBean.getLink());
                        }
                    });
                    shareDialog.setOnDialogClickMiddle(new ShareDialog.OnDialogClickMiddle() {
                        @Override
                        public void onClick(View v) {
                            ShareUtils.shareURLToWxTimeLine(wxapi, shareInfoBean.getTitle(), shareInfoBean.getDesc(),
                                    shareInfoBean.getLink());
                        }
                    });
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qrUrl != null && !qrUrl.isEmpty()){
                    QrDialog shareDialog = new QrDialog(MyTeamGruopActivity.this,qrUrl);
                    shareDialog.setOnDialogClick(new QrDialog.OnDialogClick() {
                        @Override
                        public void onClick(View v) {
                            // Runtime storage permission exists only from API 23, so older
                            // versions save directly. Request code 1 must match the check in
                            // onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(MyTeamGruopActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(MyTeamGruopActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                } else {
                                    saveQrImage();
                                }
                            }else{
                                saveQrImage();
                            }
                        }
                    });
                    shareDialog.show();
                }
            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A level whose team count string is "0" shows a toast naming the level
                // description. Any other level opens MyGruopDetailActivity with its DetailsBean
                // under "info".
                if(!mList.get(position).getData().getTeamCount().equals("0")){
                    Intent intent = new Intent(MyTeamGruopActivity.this,MyGruopDetailActivity.class);
                    intent.putExtra("info",mList.get(position));
                    startActivity(intent);
                }else{
                    Toast.makeText(getApplicationContext(),"当前"+mList.get(position).getLevel().getDescription()+"人数为0",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reacts only to request code 1 from the QR save flow. A grant saves at once and a denial
     * shows a retry toast; an interrupted request (empty results) counts as a denial.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrImage();
            } else {
                Toast.makeText(getApplicationContext(),"权限被拒绝，请重试",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 保存二维码
     */
    private void saveQrImage() {
        // futureTarget.get() blocks this background thread (Glide refuses the main one) until the
        // bitmap is ready, and ImageUtils then writes it to the gallery. Its boolean result picks
        // the success or failure toast on the main thread, while exceptions are only logged.
        new Thread(() -> {
        try {
            boolean result = ImageUtils.saveImageToGallery(getApplicationContext(),futureTarget.get());
            runOnUiThread(() -> {
            if(result){
                Toast.makeText(getApplicationContext(),"保存成功",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getApplicationContext(),"保存失败请重试!",Toast.LENGTH_SHORT).show();
            }
            });
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        }).start();
    }
    /**
     * Adapts mList for the level list. It reads the list live, so it shows whatever parseTeamInfo
     * added before setView attached it.
     */
    class MyGroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            holder holder;
            // A row is inflated once and its child views are cached in a holder stored as the tag.
            // Recycled rows reuse that tag and only rebind their content.
            if (convertView == null) {
                convertView = LayoutInflater.from(CheCheApplication.getContext()).inflate(R.layout.item_lv_team, null);
                holder = new holder();
                holder.mTextView1 = ((TextView) convertView.findViewById(R.id.tv1));
                holder.mTextView2 = ((TextView) convertView.findViewById(R.id.tv2));
                holder.mTextView3 = ((TextView) convertView.findViewById(R.id.tv3));
                holder.imageView = ((ImageView) convertView.findViewById(R.id.iv));
                holder.mLayout = ((LinearLayout) convertView.findViewById(R.id.ll_1));
                convertView.setTag(holder);
            } else {
                holder = (holder) convertView.getTag();
            }
            // Level id "3" gets the ic_yewu icon and every other id gets ic_jingli.
            holder.imageView.setImageResource(mList.get(position).getLevel().getId().equals("3")?R.drawable.ic_yewu:R.drawable.ic_jingli);
            // Shows the level description in dark grey, followed by the team count in full-width
            // parentheses in light grey, e.g. the description then "（5）".
            holder.mTextView1.setText(new SpannableStringUtils.Builder()
                    .append(mList.get(position).getLevel().getDescription()).setForegroundColor(Color.parseColor("#333333"))
                    .append("（" + mList.get(position).getData().getTeamCount() + "）").setForegroundColor(Color.parseColor("#999999"))
                    .create());
            holder.mTextView2.setText(mList.get(position).getData().getOrderCount());
            holder.mTextView3.setText(mList.get(position).getData().getPremium());
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, since entries carry no stable key here.
            return position;
        }

    }

    /**
     * Per-row cache of looked-up child views, kept as the row's tag.
     */
    class holder {
        private TextView mTextView1;
        private TextView mTextView2;
        private TextView mTextView3;
        private ImageView imageView;
        private LinearLayout mLayout;
    }
}
