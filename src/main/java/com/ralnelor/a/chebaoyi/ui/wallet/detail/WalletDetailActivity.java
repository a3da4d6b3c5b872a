/*
 * Shows the detail of one wallet record. It reads the record passed under "recordDetail" by the
 * list row, stores it in the view model, and asks the view model to derive the trade type detail.
 * It also sets up the shared title bar and reports page resume and pause to Umeng analytics.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletdetailBinding;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;
import com.umeng.analytics.MobclickAgent;

public class WalletDetailActivity extends CcBaseActivity<ActivityWalletdetailBinding, WalletDetailViewModel> {
    @Override
    public void initData() {
        //通过跳转携带的参数来获取明细记录
        WalletRecordBean walletRecordBean = (WalletRecordBean) getIntent().getSerializableExtra("recordDetail");

        // The record is stored before getTradeTypeDetail is called, so that call runs with this
        // record already set.
        viewModel.mRecordBean.set(walletRecordBean);
        viewModel.getTradeTypeDetail();
    }

    @Override
    public int initVariableId() {
        // The variable id the base activity uses to bind the view model. Item layouts in this
        // package use the same id 2.
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_walletdetail;
    }

    //注册View的订阅事件
    @Override
    public void initViewObservable() {
        // The title text and buttons come from an included common title layout, so they are looked
        // up by id inside it.
        TextView tvTitle = binding.titleWalletDetail.findViewById(R.id.tv_titlecommon) ;
        tvTitle.setText("详情");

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

    }


    // 友盟页面统计
    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs so the page's visit is timed in
        // analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
