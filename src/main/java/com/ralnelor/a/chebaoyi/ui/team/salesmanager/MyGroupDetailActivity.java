/*
 * Hosts the sales-manager team detail list. It reads the team entry passed in the intent and seeds
 * the view model's range text, filter key and sort key from a filter dialog built in manager mode.
 * It then requests the first page. It watches the toggle fields in the view model's uc object to
 * open the filter and search dialogs and to end the refresh layout's animations. Applying a filter
 * or a search resets paging and clears the rows before fetching again.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesmanager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityMygroupDetailBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.view.SearchDialog;
import com.ralnelor.a.chebaoyi.view.TeamFilterDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupDetailActivity extends CcBaseActivity<ActivityMygroupDetailBinding, MyGroupDetailViewModel> {

    /**
     * Team entry read from the info extra in initParam. initData passes it to the view model.
     */
    private TeamInfoBean.DetailsBean detailsBean;
    /**
     * Created in initData and reused afterwards, so the keys chosen in it last between openings
     * and the search handler can reset them.
     */
    TeamFilterDialog teamFilterDialog;

    /**
     * Sticky, so an event posted before this screen registered is still delivered on registration;
     * it is handled on the posting thread. The tag must be an Integer list position.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(PwdInputCallbackBean event) {
        if (event != null && event.getMsg().equals("completeRebateSetting")) {
            int listNoConfigPos = (int) event.getTag();
            // A position of -1, or one not below mDetailList's size, is ignored, so an
            // out-of-range index never reaches get.
            if (listNoConfigPos != -1 && viewModel.mDetailList.size() > listNoConfigPos) {
                viewModel.mDetailList.get(listNoConfigPos).setNoConfig(false);
                viewModel.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause, so each visible span is recorded
        // once.
        MobclickAgent.onPageStart("sales_manager-stay");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("sales_manager-stay");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription made in initParam, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mygroup_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        viewModel.initActionBar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerviewOrder.setLayoutManager(layoutManager);
        // The dialog is built before any tap so that its default keys can seed the first request's
        // range text, filter key and sort key.
        teamFilterDialog = new TeamFilterDialog(this, "manager");
        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());
        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
        viewModel.detailsBean.set(detailsBean);
        // Loads the first page, with false marking it as not a search.
        viewModel.getDetail(false);
    }

    @Override
    public void initParam() {
        // Registered while the screen is set up, matching the unregister in onDestroy.
        EventBus.getDefault().register(this);
        detailsBean = (TeamInfoBean.DetailsBean) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.filterObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Creates the dialog only if it is missing; otherwise the instance from initData
                // is reused.
                if (teamFilterDialog == null) {
                    teamFilterDialog = new TeamFilterDialog(MyGroupDetailActivity.this, "manager");
                }
                teamFilterDialog.show();
                teamFilterDialog.setOnClickConfirmListener(new TeamFilterDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick(View view, String filterParamKey, String sortParamKey) {
                        // Paging is reset and the rows are cleared, so the filtered result starts
                        // at the first page.
                        viewModel.orderPages = 0;
                        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());
                        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
                        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
                        viewModel.observableList.clear();
                        viewModel.getDetail(false);
                        // Only filter key 13.21 together with sort key time restores the black
                        // text and icon. Any other selection shows the green color and icon.
                        if (teamFilterDialog.getFilterParamKey().equals("13.21") && teamFilterDialog.getSortParamKey().equals("time")) {
                            viewModel.filterTextColor.set(Color.parseColor("#191c20"));
                            viewModel.filterIcon.set(ContextCompat.getDrawable(MyGroupDetailActivity.this, R.drawable.ic_choose_black));
                        } else {
                            viewModel.filterTextColor.set(Color.parseColor("#02D698"));
                            viewModel.filterIcon.set(ContextCompat.getDrawable(MyGroupDetailActivity.this, R.drawable.ic_choose_green));
                        }
                    }
                });
            }
        });

        viewModel.uc.searchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A new search dialog is built on every toggle and prefilled with the last
                // keyword.
                SearchDialog searchDialog = new SearchDialog(MyGroupDetailActivity.this);
                searchDialog.show();
                searchDialog.setEtKeyWord(viewModel.keyWords);
                searchDialog.setOnSearchClickListener(new SearchDialog.OnSearchClickListener() {
                    @Override
                    public void onClick(View view, String keyWords) {
                        // A search resets the filter dialog to its default keys and the filter
                        // indicator to black, so the search runs with default filter and sort
                        // keys.
                        teamFilterDialog.setDefaultKeys();
                        teamFilterDialog.setDoAction(true);
                        viewModel.rangeStr.set(teamFilterDialog.getTimeParamKey());
                        viewModel.filterParamKey = teamFilterDialog.getFilterParamKey();
                        viewModel.sortParamKey = teamFilterDialog.getSortParamKey();
                        viewModel.filterTextColor.set(Color.parseColor("#191c20"));
                        viewModel.filterIcon.set(ContextCompat.getDrawable(MyGroupDetailActivity.this, R.drawable.ic_choose_black));
                        viewModel.keyWords = keyWords;
                        viewModel.orderPages = 0;
                        viewModel.observableList.clear();
                        // Passes true to mark this fetch as a search.
                        viewModel.getDetail(true);
                    }
                });
            }
        });

        // Each toggle ends the refresh layout's refresh. The flag's value itself is never read.
        viewModel.uc.finishRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //结束刷新
                binding.refreshLayout.finishRefresh();
            }
        });

        // Each toggle ends the load-more animation, whatever the flag's value.
        viewModel.uc.finishLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //结束加载更多
                binding.refreshLayout.finishLoadmore();
            }
        });
    }
}
