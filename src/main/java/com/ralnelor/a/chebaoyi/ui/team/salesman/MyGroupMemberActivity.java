/*
 * Hosts the team member list screen for salesmen and managers. It reads the superior's rebate
 * setting and a level from the launching intent, copies them into the view model, and builds a
 * filter dialog whose keys seed the first list request. Observers on the view model's UI events
 * open a search dialog or the filter dialog, then reset paging and reload. A sticky EventBus
 * subscription, registered in initParam and unregistered in onDestroy, clears a row's
 * missing-configuration mark after rebate setup completes.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesman;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityMygroupMemberBinding;
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.view.SearchDialog;
import com.ralnelor.a.chebaoyi.view.TeamFilterDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupMemberActivity extends CcBaseActivity<ActivityMygroupMemberBinding, MyGroupMemberViewModel> {

    /**
     * Superior's rebate entry from the "rebatSetting" extra; null when the extra is absent, which
     * selects the no-superior branch in initData.
     */
    private MyGroupDetailEntity.ContentBean rebatSetting = null;
    TeamFilterDialog teamFilterDialog;

    /**
     * Stays -1 when the launching intent carries no "level" extra. Value 2 picks the manager
     * filter dialog, and value 1 makes each row show its parent's name.
     */
    private int level = -1;//业务员 跟 经理

    @Override
    public void initParam() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Registration must happen before any sticky event is delivered; onDestroy undoes it.
        EventBus.getDefault().register(this);

        rebatSetting = (MyGroupDetailEntity.ContentBean) getIntent().getSerializableExtra("rebatSetting");
        level = getIntent().getIntExtra("level",-1);
    }

    @Override
    public void initData() {
        viewModel.initActionBar();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerviewOrder.setLayoutManager(linearLayoutManager);

        // The view model must receive both values before getDetail runs, because rows read level
        // and rangeStr when they are built.
        viewModel.rebatSetting = rebatSetting;
        viewModel.level = level;
        // Only level 2 gets the "manager" dialog variant; every other level, including -1, gets
        // "salesman".
        if(level == 2){
            teamFilterDialog = new
                    TeamFilterDialog(MyGroupMemberActivity.this,"manager");
        }else{
            teamFilterDialog = new
                    TeamFilterDialog(MyGroupMemberActivity.this,"salesman");
        }
        // The first request uses whatever keys the freshly built dialog reports, so the list and
        // the dialog start out in agreement.
        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());

        if (rebatSetting != null && rebatSetting.getName() != null) {
            //非一级代理
            viewModel.superior.set("上级-" + rebatSetting.getName());
        } else {
            // With no named superior, the superior label is hidden and not just left empty.
            viewModel.superiorVisible.set(View.GONE);
            //一级代理 或者 不支持配置
            if (level != 1)
                viewModel.configurePromotionVisible.set(View.VISIBLE);
        }

        // The stored supportRebateConfig flag sets the final visibility, replacing whatever the
        // branch above set; a missing flag reads as false, giving GONE.
        viewModel.configurePromotionVisible.set(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? View.VISIBLE : View.GONE);

        viewModel.getDetail(false);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.searchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SearchDialog searchDialog = new SearchDialog(MyGroupMemberActivity.this);
                searchDialog.show();
                searchDialog.setEtKeyWord(viewModel.keyWords);
                searchDialog.setOnSearchClickListener(new SearchDialog.OnSearchClickListener() {
                    @Override
                    public void onClick(View searchView, String text) {
                        // A new keyword search first returns the filter dialog to its defaults, so
                        // the search runs unfiltered, and shows the filter control in the neutral
                        // black style.
                        teamFilterDialog.setDefaultKeys();
                        teamFilterDialog.setDoAction(true);
                        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
                        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
                        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());
                        viewModel.filterTextColor.set(Color.parseColor("#191c20"));
                        viewModel.filterIcon.set(ContextCompat.getDrawable(MyGroupMemberActivity.this, R.drawable.ic_choose_black));
                        viewModel.keyWords = text;
                        // Paging restarts at 0 and the old rows are cleared before fetching,
                        // otherwise results would be appended to the previous list.
                        viewModel.orderPages = 0;
                        viewModel.observableList.clear();
                        viewModel.getDetail(true);

                    }
                });
            }
        });
        viewModel.uc.finishRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each refresh or load-more request signals its end through its own observable,
                // and each one stops only the matching spinner on the refresh layout.
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uc.finishLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        viewModel.uc.filterOnclickObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Rebuilds the dialog with the same level rule as initData if the field is empty
                // when the filter is tapped.
                if (teamFilterDialog == null) {
                    //不存在弹框
                    if (level == 2) {
                        teamFilterDialog
                            = new
                            TeamFilterDialog(MyGroupMemberActivity.this, "manager");
                    } else {
                        teamFilterDialog
                            = new
                            TeamFilterDialog(MyGroupMemberActivity.this, "salesman");
                    }

                }

                if (teamFilterDialog != null) {
                    teamFilterDialog.show();
                    // The listener is replaced on every tap, so only one confirm handler is
                    // attached at a time.
                    teamFilterDialog.setOnClickConfirmListener(new
                                                                   TeamFilterDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick(View view, String rangeKey, String rangeStr) {
                            // Paging is reset and all three keys are re-read from the dialog
                            // before the reload, so the request uses the confirmed choices.
                            viewModel.orderPages = 0;
                            viewModel.observableList.clear();
                            viewModel.rangeStr.set(teamFilterDialog
                                .getTimeParamKey());
                            viewModel.filterParamKey = teamFilterDialog
                                .getFilterParamKey();
                            viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
                            viewModel.getDetail(false);

                            // Only the exact pair of filter "13.21" with sort "time" gets the
                            // black text and icon. Any other combination switches the control to
                            // green to show that a filter is active.
                            if (teamFilterDialog
                                .getFilterParamKey().equals("13.21")
                                &&
                                teamFilterDialog.getSortParamKey().equals("time")) {

                                viewModel.filterTextColor
                                    .set(Color.parseColor
                                        ("#191c20"));
                                viewModel.filterIcon
                                    .set(ContextCompat.getDrawable
                                        (MyGroupMemberActivity
                                                .this,
                                            R.drawable
                                                .ic_choose_black));
                            } else {
                                viewModel.filterTextColor
                                    .set(Color.parseColor
                                        ("#02D698"));
                                viewModel.filterIcon
                                    .set(ContextCompat.getDrawable
                                        (MyGroupMemberActivity
                                                .this,
                                            R.drawable
                                                .ic_choose_green));
                            }
                        }
                    });
                }
            }
        });
    }

    //pos 为 -1 的时候表示不是从列表点进去的
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(PwdInputCallbackBean pwdInputCallbackBean) {
        // Ignores events whose message is not "completeRebateSetting". The tag carries the row
        // position as an Integer, and -1 means there is no row to update.
        if (pwdInputCallbackBean != null && pwdInputCallbackBean.getMsg().equals("completeRebateSetting")) {
            int pos = (int)pwdInputCallbackBean.getTag();
            if (pos != -1) {
                // The size check skips positions beyond the current list, for example after the
                // list was cleared by a new search.
                if (viewModel.observableList.size() > pos) {
                    viewModel.mDetailList.get(pos).setNoConfig(false);
                    // Refreshes the whole adapter, so the red point and name click state are
                    // recomputed from the changed entry.
                    viewModel.adapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mygroup_member;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls use the same page name in onResume and onPause, so the analytics
        // timing stays paired.
        MobclickAgent.onPageStart("salesman-stay");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("salesman-stay");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery after the view model and binding are torn down.
        EventBus.getDefault().unregister(this);
    }
}
