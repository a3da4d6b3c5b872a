/*
 * Hosts the policy list, while its view model does the loading and paging. The activity listens to
 * two boolean signals that the view model flips when a request ends, and each flip stops the
 * matching refresh-layout animation. onCreate starts the first load by auto-refreshing the layout.
 */
package com.ralnelor.a.chebaoyi.ui.policy;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityPolicyListBinding;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 保单列表
 */
public class PolicyListActivity extends CcBaseActivity<ActivityPolicyListBinding, PolicyListViewModel> {
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishRefresh();
            }
        });
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        binding.includePolicyTitle.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includePolicyTitle.tvTitlecommon.setText("我的保单");
        binding.includePolicyTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_policy_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
        // Called after super.onCreate, once the binding exists, so the first page loads as soon as
        // the screen opens.
        binding.refreshLayout.autoRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
