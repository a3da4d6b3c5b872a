/*
 * Shows the user's saved bank cards and lets the caller pick one, delete one, or add a new one.
 * The "activityTag" extra is copied into mStrTag before the first load. It sets the list's bottom
 * margin and decides whether a delete confirmation does anything. Picking a card returns it to the
 * caller with result code 2, while adding opens AddBankCardActivity and reloads the list when that
 * screen returns. When the page stops with no cards listed, an update event goes out on the
 * default EventBus.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityBankcardBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的银行卡
 */
public class WalletBankListActivity extends CcBaseActivity<ActivityBankcardBinding, WalletBankListViewModel> {

    @Override
    public void initData() {
        // Only a non-null extra is copied, so a missing one leaves mStrTag at its initial value in
        // the view model.
        if (getIntent().getStringExtra("activityTag") != null) {
            viewModel.mStrTag.set(getIntent().getStringExtra("activityTag"));
        }
        // Loads the cards. onActivityResult loads them the same way, after first clearing
        // observableList.
        viewModel.getBankCardInfo();
    }

    @Override
    public void initViewObservable() {
        ((TextView) binding.includeBankcardTitle.findViewById(R.id.tv_titlecommon)).setText("我的银行卡");
        binding.includeBankcardTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletBankListActivity.this.finish();
            }
        });

        // 客服
        binding.includeBankcardTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //设置分割线
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        binding.rvBankcard.addItemDecoration(decoration);

        // 刷新bottombar动态添加margin
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.refreshLayout.getLayoutParams();
        // Clears the title bar (48dp) and, unless opened from withdrawals, the add button (48dp).
        int dp48 = (int) (48 * getResources().getDisplayMetrics().density);
        // Reads mStrTag, so the tag must already be set from the intent. For example, at density
        // 3.0, dp48 is 144 px, so the top margin is 144 and the bottom margin is 0 when opened
        // from withdrawals, 144 otherwise.
        params.setMargins(0, dp48, 0, "WithdrawalsActivity".equals(viewModel.mStrTag.get()) ? 0 : dp48);
        binding.refreshLayout.requestLayout();

        //上拉加载
        binding.refreshLayout.setEnableLoadmore(false);

        binding.tvBankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), AddBankCardActivity.class);
                // Request code 1 is the one onActivityResult reloads on.
                startActivityForResult(intent, 1);
            }
        });
        //点击银行卡列表的事件处理
        viewModel.selectItemLiveData.observe(WalletBankListActivity.this, new Observer<WalletBankListRecycleItemViewModel>() {
            @Override
            public void onChanged(WalletBankListRecycleItemViewModel walletTabViewModel) {
                // 点击银行卡回调数据
                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                // The tapped card's entity is put under the key "bank" as a Serializable and
                // returned with result code 2.
                bundle.putSerializable("bank", walletTabViewModel.entity.get());
                mIntent.putExtras(bundle);
                setResult(2, mIntent);
                finish();
            }
        });
        //删除银行卡
        viewModel.deleteItemLiveData.observe(WalletBankListActivity.this, new Observer<WalletBankListRecycleItemViewModel>() {
            @Override
            public void onChanged(WalletBankListRecycleItemViewModel multiItemViewModel) {
                // 弹窗
                CustomConfirmDialog confirmDialog = new CustomConfirmDialog(WalletBankListActivity.this);
                confirmDialog.show();
                // Shows the last four characters of the card number, so "1234567890" gives "7890".
                // The number must have at least four characters for substring to succeed.
                confirmDialog.setDialogInfo("提示", "确认删除" + multiItemViewModel.entity.get().getBank().getName() + "尾号为" + multiItemViewModel.entity.get().getBankNo().substring(multiItemViewModel.entity.get().getBankNo().length() - 4) + "的银行卡么?", "取消", "确定");
                confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        // Deletion is requested only when the page was opened with the tag
                        // "WalletIndexActivity". The id is passed as a string, together with the
                        // row's item view model.
                        if (viewModel.mStrTag.get() != null && "WalletIndexActivity".equals(viewModel.mStrTag.get())) {
                            viewModel.deleteBankCard(multiItemViewModel.entity.get().getId() + "", multiItemViewModel);
                        }
                    }
                });

                confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }
        });

        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ends the pull-to-refresh animation whenever the view model signals, whatever the
                // new value is.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result, including a cancelled add, triggers a
        // reload. The list is emptied before it is fetched again.
        if (requestCode == 1) {
            viewModel.observableList.clear();
            viewModel.getBankCardInfo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null or empty list at stop posts PwdInputCallbackBean("update", "0"), so EventBus
        // subscribers are told while no card is listed.
        if (viewModel.observableList == null || viewModel.observableList.size() <= 0) {
            EventBus.getDefault().post(new PwdInputCallbackBean("update", "0"));
        }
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


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bankcard;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
