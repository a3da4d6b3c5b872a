/*
 * Drives the team order statistics screen: it reads a level from the launch extras, wires the
 * list, and seeds the view model with the filter dialog's default time, filter and sort keys
 * before the first fetch. Every user action reaches this class through the view model's `uc`
 * flags, whose change callbacks open the search or filter dialog or end the refresh and load-more
 * animations. Both dialogs write their keys back into the view model, reset paging and call
 * `getTeamStatistics` again, so the dialog and view model must stay in step.
 */
package com.ralnelor.a.chebaoyi.ui.team.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityTeamStatisticsBinding;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.view.SearchDialog;
import com.ralnelor.a.chebaoyi.view.TeamFilterDialog;
import com.umeng.analytics.MobclickAgent;

public class TeamStatisticsActivity extends CcBaseActivity<ActivityTeamStatisticsBinding, TeamStatisticsViewModel> {
    private TeamInfoBean.TotalOrderBean totalOrder;
    /**
     * Launch level as a string; a missing extra becomes "-1" through the default of `getInt`.
     */
    private String level;
    /**
     * Created in `initData` and reused by the search and filter handlers, so the keys it holds
     * persist between opens.
     */
    TeamFilterDialog teamFilterDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //view生成
        return R.layout.activity_team_statistics;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        totalOrder = (TeamInfoBean.TotalOrderBean) extras.getSerializable("totalOrder");
        // Concatenating with an empty string turns the int into text, for example 3 becomes "3".
        level = extras.getInt("level", -1)+"";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the `onPause` call below so the analytics agent sees a matching resume and
        // pause for this screen.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initData() {
        viewModel.initActionBar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerviewOrder.setLayoutManager(layoutManager);

        // The level must be set before the dialog and the first fetch, which both depend on it.
        viewModel.level.set(level);
        teamFilterDialog = new TeamFilterDialog(this,"team",level);
        // The view model has no keys of its own, so these copies from the freshly built dialog are
        // what the first request sends.
        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());

        // `false` keeps the "not found" toast for keyword searches only.
        viewModel.getTeamStatistics(false);
    }

    @Override
    public void initViewObservable() {
        //下拉刷新\加载更多
        viewModel.uc.finishRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires on every toggle of `finishRefresh`, which the view model flips when a
                // request completes or fails.
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uc.finishLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishLoadmore();
            }
        });

        //点击搜索
        viewModel.uc.searchIcon.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SearchDialog dialog = new SearchDialog(TeamStatisticsActivity.this);
                dialog.show();
                // Prefills the box with the keyword from the previous search, which the view model
                // still holds.
                dialog.setEtKeyWord(viewModel.keyWords);
                dialog.setOnSearchClickListener(new SearchDialog.OnSearchClickListener() {
                    @Override
                    public void onClick(View v, String keyWords) {
                        // A search resets the filter dialog to its defaults, and the view model
                        // takes the same time, filter and sort keys from the dialog.
                        teamFilterDialog.setDefaultKeys();
                        teamFilterDialog.setDoAction(true);
                        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());
                        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
                        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
                        // Restores the default black filter text and icon to match the reset keys.
                        viewModel.filterTextColor.set(Color.parseColor("#191c20"));
                        viewModel.filterIcon.set(AppCompatResources.getDrawable(TeamStatisticsActivity.this,R.drawable.ic_choose_black));
                        viewModel.keyWords = keyWords;
                        // Page counter and list are reset together, otherwise the new results
                        // would be appended after the old ones at a later page.
                        viewModel.orderPages = 0;
                        viewModel.observableList.clear();
                        viewModel.getTeamStatistics(true);
                    }
                });
                dialog.setOnDialogDismissListener(new SearchDialog.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(boolean isOnSearchClick) {
                    }
                });
            }
        });
        //点击筛选
        viewModel.uc.filterLayout.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only needed if `initData` has not yet created the dialog.
                if(teamFilterDialog == null){
                    teamFilterDialog = new TeamFilterDialog(TeamStatisticsActivity.this,"team",level);
                }
                teamFilterDialog.show();
                teamFilterDialog.setOnClickConfirmListener(new TeamFilterDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick(View v, String filterParamKey, String sortParamKey) {
                        // Clearing first also makes the loading dialog appear, since the view
                        // model shows it only for an empty list.
                        viewModel.orderPages = 0;
                        viewModel.observableList.clear();

                        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());
                        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
                        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
                        // The keyword from an earlier search is kept, so a filter applies on top
                        // of it.
                        viewModel.getTeamStatistics(false);
                        // This exact filter and sort pair gets the same black text and icon as a
                        // reset search; any other pair turns them green.
                        if(teamFilterDialog.getFilterParamKey().equals("13.21")
                                &&teamFilterDialog.getSortParamKey().equals("time")){
                            viewModel.filterTextColor.set(Color.parseColor("#191c20"));
                            viewModel.filterIcon.set(AppCompatResources.getDrawable(TeamStatisticsActivity.this,R.drawable.ic_choose_black));
                        }else{
                            viewModel.filterTextColor.set(Color.parseColor("#02D698"));
                            viewModel.filterIcon.set(AppCompatResources.getDrawable(TeamStatisticsActivity.this,R.drawable.ic_choose_green));
                        }
                    }
                });
            }
        });
    }
}
