/*
 * Shows team business figures. A loading dialog covers the request for team info, and the parsed
 * TeamInfoBean fills three count fields, their captions, a background and a total income field.
 * The data is fetched again on every onResume and kept in teamInfo. The two toggle buttons reuse
 * it to switch between premium figures (type 1) and order counts (type 2) without a new request.
 * The team row opens a group screen with the same bean, and the title bar offers a back button and
 * a chat screen.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeamActivity extends AppCompatActivity {

    private ProcessLoading processLoading;
    /**
     * Last successfully parsed team info. It is null until the first response with code 200 and
     * data, and it is replaced on each later load.
     */
    private TeamInfoBean teamInfo;
    private TextView tvFirstCount, tvSecondCount, tvThirdCount, tvFirstDec, tvSecondDec, tvThirdDec, tvCount;

    private Button btnAll, btnPerson;
    private LinearLayout llTeam, llBg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        StatusBarUtils.setWindowStatusBarColor(TeamActivity.this, R.color.green);
        findViews();
        // Views must be bound before listeners are set, because setLinster uses btnAll, btnPerson
        // and llTeam.
        setLinster();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in onCreate refreshes the figures each time the user comes
        // back from another screen, such as the team group screen.
        getTeamInfo();
    }

    private void setLinster() {

        // 总量
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 shows order counts. Before the first load teamInfo is null, and setView
                // then does nothing.
                setView(2, teamInfo);
            }
        });

        // 保费
        btnPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setView(1, teamInfo);
            }
        });

        // 我的团队
        llTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamActivity.this, MyTeamGruopActivity.class);
                // Passes teamInfo as it stands, which is null if no load has succeeded yet.
                intent.putExtra("info", teamInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取团队信息
     */
    private void getTeamInfo() {
        // Shown before the call and dismissed in both onResponse and onFailure.
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.api.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getTeamInfo api = retrofit.create(RetrofitUtils.getTeamInfo.class);
        Call<JSONObject> call = api.getInfo();
        call.clone();
        call.enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                // With a null body the dialog is dismissed and nothing else happens.
                if (response.body() != null) {
                    try {
                        // Both a 200 code and a non-null data field are required; otherwise the
                        // server's message field is shown as a toast.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            teamInfo = JsonParser.parserTeamInfo(response.body().getString("data"));
                            // 更新视图
                            setView(1, teamInfo);
                        } else {
                            // If the body has no message field, getString throws and the catch
                            // below shows a generic toast instead.
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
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

    private void findViews() {
        // Created here so that getTeamInfo, which onResume calls after onCreate, always finds the
        // dialog.
        processLoading = new ProcessLoading(this, "加载中...");
        View includeTitle = findViewById(R.id.include_myorderdetail_title);
        ((TextView) includeTitle.findViewById(R.id.tv_titlecommon)).setText("团队业务");
        ((ImageView) includeTitle.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamActivity.this.finish();
            }
        });
        // The title bar handlers are set here, so findViews also wires navigation, not only view
        // lookups.
        ImageView imgQq = (ImageView) includeTitle.findViewById(R.id.img_titlecommon_sobot);
        imgQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TeamActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });

        tvFirstCount = (TextView) findViewById(R.id.tv_first_count);
        tvSecondCount = (TextView) findViewById(R.id.tv_second_count);
        tvThirdCount = (TextView) findViewById(R.id.tv_third_count);
        tvFirstDec = (TextView) findViewById(R.id.tv_first_dec);
        tvSecondDec = (TextView) findViewById(R.id.tv_second_dec);
        tvThirdDec = (TextView) findViewById(R.id.tv_third_dec);
        tvCount = (TextView) findViewById(R.id.tv_count);

        btnAll = (Button) findViewById(R.id.btn_all);
        btnPerson = (Button) findViewById(R.id.btn_person);

        llTeam = (LinearLayout) findViewById(R.id.llayout_team);
        llBg = (LinearLayout) findViewById(R.id.ll_bg);
    }

    /**
     * 设置视图
     */
    public void setView(int type, TeamInfoBean bean) {
        // A null bean, as before the first load, leaves every view unchanged.
        if (bean != null) {
            // Type 1 fills premiums and type 2 fills order counts, each from the year, month and
            // week getters into the first, second and third fields. Any other type updates only
            // the team row and income below.
            switch (type) {
                case 1://保费
                    tvFirstCount.setText(bean.getTotalOrder().getPremium().getYearPremium());
                    tvSecondCount.setText(bean.getTotalOrder().getPremium().getMonthPremium());
                    tvThirdCount.setText(bean.getTotalOrder().getPremium().getWeekPremium());
                    tvFirstDec.setText("总保费(元)");
                    tvSecondDec.setText("当月保费(元)");
                    tvThirdDec.setText("本周保费(元)");
                    llBg.setBackgroundResource(R.drawable.ic_bg_order2);
                    break;
                case 2://总量
                    tvFirstCount.setText(bean.getTotalOrder().getOrder().getYearOrder());
                    tvSecondCount.setText(bean.getTotalOrder().getOrder().getMonthOrder());
                    tvThirdCount.setText(bean.getTotalOrder().getOrder().getWeekOrder());
                    tvFirstDec.setText("总单量");
                    tvSecondDec.setText("当月单量");
                    tvThirdDec.setText("本周单量");
                    llBg.setBackgroundResource(R.drawable.ic_bg_order1);
                    break;
            }
            // The team row is hidden when the bean has no team data, and the income text is
            // updated for every type.
            llTeam.setVisibility(bean.getTeam() == null ? View.GONE : View.VISIBLE);
            tvCount.setText(bean.getTotalIncome());
        }
    }
}
