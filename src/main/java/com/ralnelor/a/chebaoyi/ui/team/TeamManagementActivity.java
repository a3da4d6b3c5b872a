/*
 * Shows team figures as a horizontal, page-snapping list paired with a two-tab bar, each kept in
 * step with the other, and records page time in analytics. initData sets up the action bar and
 * data, then the tabs, then requests team info, then builds the adapter, and only then attaches
 * listeners, because setListener uses teamDataAdapter. The adapter is redrawn when the view
 * model's notifyRvRefresh flag turns true. Tapping a page opens the statistics screen. Leaving the
 * screen posts a sticky event that asks the team page to refresh its red dot.
 */
package com.ralnelor.a.chebaoyi.ui.team;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.TeamDataAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityTeammanagementBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.TabEntity;
import com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsActivity;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TeamManagementActivity extends CcBaseActivity<ActivityTeammanagementBinding, TeamManagementViewModel> {
    /**
     * Stays null until setAdapter runs inside initData, so the listeners and the refresh callback
     * rely on that call having happened first.
     */
    private TeamDataAdapter teamDataAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("team-stay");
        MobclickAgent.onResume(this);

        // Refetched on every resume, so user data is current again after the user comes back from
        // a child screen.
        viewModel.getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, or the analytics
        // timing pairs will not close.
        MobclickAgent.onPageEnd("team-stay");
        MobclickAgent.onPause(this);
    }

    private void setListener() {
        binding.tablayoutTeam.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions are used directly as adapter positions: tab 1 scrolls the list to
                // page 1.
                binding.tablayoutTeam.setCurrentTab(position);
                binding.recyclerviewTeam.scrollToPosition(position);
            }

            @Override
            public void onTabReselect(int position) {
                binding.tablayoutTeam.setCurrentTab(position);
                binding.recyclerviewTeam.scrollToPosition(position);
            }
        });
        binding.recyclerviewTeam.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only reacts once scrolling stops, after the snap helper has settled on one page.
                // For example, swiping to page 1 makes page 1 the first visible item, so tab 1 is
                // selected and the list is re-aligned to it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    binding.tablayoutTeam.setCurrentTab(firstVisibleItemPosition);
                    binding.recyclerviewTeam.scrollToPosition(firstVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        teamDataAdapter.setOnItemClickListener(new TeamDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Bundle bundle = new Bundle();
                // The level is always passed. The total order is added only when the view model's
                // data and its total order are both non-null.
                bundle.putInt("level", viewModel.userAgentLevel);
                if(viewModel.data!=null&&viewModel.data.getTotalOrder()!=null){
                    bundle.putSerializable("totalOrder",viewModel.data.getTotalOrder());
                }
                startActivity(TeamStatisticsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        viewModel.initActionBar();
        viewModel.createData();
        setTabView();
        // The team request starts before the adapter exists; its results reach the list later
        // through the notifyRvRefresh callback.
        viewModel.getTeamInfo();
        setAdapter();
        setListener();
    }

    private void setAdapter() {
        // The divider is added to rlTeam, a separate list from the paged recyclerviewTeam set up
        // below.
        binding.rlTeam.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerviewTeam.setLayoutManager(layoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerviewTeam);
        // The adapter reads viewModel.premiumList, so updates to that list show only after
        // notifyDataSetChanged is called from initViewObservable.
        teamDataAdapter = new TeamDataAdapter(this, viewModel.premiumList);
        binding.recyclerviewTeam.setAdapter(teamDataAdapter);
    }

    private void setTabView() {
        // Two tabs, premium amount and order count, matching pages 0 and 1. Their icon ids are 0
        // and icons are hidden below.
        String[] titles = {"保费金额", "出单量"};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        binding.tablayoutTeam.setTabData(mTabEntities);
        binding.tablayoutTeam.setIndicatorWidth(15);
        binding.tablayoutTeam.setTextSelectColor(getResources().getColor(R.color.black_text));
        binding.tablayoutTeam.setTextUnselectColor(getResources().getColor(R.color.grey_B0B3B4));
        binding.tablayoutTeam.setIndicatorColor(getResources().getColor(R.color.green));
        binding.tablayoutTeam.setIndicatorCornerRadius(4);
        binding.tablayoutTeam.setTextBold(1);
        binding.tablayoutTeam.setTextsize(16);
        binding.tablayoutTeam.setIconVisible(false);
        binding.tablayoutTeam.setCurrentTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // refreshTeamRedDot  刷新“团队”页面红点展示
        EventBus.getDefault().postSticky(new PwdInputCallbackBean("refreshTeamRedDot", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_teammanagement;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.notifyRvRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value redraws the list; a change to false is ignored.
                if (viewModel.uc.notifyRvRefresh.get()) {
                    teamDataAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
