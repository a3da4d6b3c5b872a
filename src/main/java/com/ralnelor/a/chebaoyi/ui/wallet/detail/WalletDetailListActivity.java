/*
 * Hosts the paged income and expense list. It starts the first page load, wires the title bar, and
 * ends the refresh or load-more animation when the view model signals it. The view model flips
 * uc.finishRefreshing or uc.finishLoadmore after each request. Each flip reaches the matching
 * callback here, which stops that animation on refreshLayout.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletdetailListBinding;
import com.umeng.analytics.MobclickAgent;

public class WalletDetailListActivity extends CcBaseActivity<ActivityWalletdetailListBinding, WalletDetailListViewModel> {
    @Override
    public void initData() {
        // The first load passes false, so it counts as a refresh and flips finishRefreshing when
        // it ends.
        viewModel.getWalletRecordList(false);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_walletdetail_list;
    }

    //注册View的订阅事件
    @Override
    public void initViewObservable() {
        TextView tvTitle = binding.titleWalletDetail.findViewById(R.id.tv_titlecommon) ;
        // The title bar layout is shared, so each screen sets its own title text.
        tvTitle.setText("收支明细");

        // 回退按钮监听器
        binding.titleWalletDetail.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleWalletDetail.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        /**
         * 是刷新加载控件 结束刷新的监听
         */
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag's value is ignored; any change means the last refresh request has
                // ended.
                binding.refreshLayout.finishRefresh();
            }
        });

        //加载完成
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires once for each flip of finishLoadmore, one per ended load-more request,
                // whatever the result.
                binding.refreshLayout.finishLoadmore();
            }
        });

    }


    // 友盟页面统计
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below for analytics page timing.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
