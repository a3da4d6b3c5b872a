/*
 * Wallet home screen. It asks its view model for the balance when data is initialised and for the
 * user's agent details on every resume, then sends taps to coupons, transaction records, payment
 * settings, bank cards, the FAQ and withdrawal. The payment-settings and withdrawal taps pick
 * their target from the wallet and user-detail fields the view model fills in, so what they do
 * depends on which requests have finished. It registers on the default EventBus in initData and
 * unregisters in onDestroy, and it refreshes the balance when a successful password-input event
 * arrives.
 */
package com.ralnelor.a.chebaoyi.ui.wallet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.agent.AgentApproveActivity;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.payment.WalletPaymentSetActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.withdraw.WithdrawalsActivity;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletIndexActivity extends CcBaseActivity<ActivityWalletBinding, WalletIndexViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Only the balance is requested here, while user details are refetched in onResume. After
     * this, the balance is refreshed only by the password event in onMessageEvent.
     */
    @Override
    public void initData() {
        //初始化数据
        viewModel.getBalance();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViewObservable() {
        //初始化view监听
        binding.includeWalletTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WalletIndexActivity.this.finish();
                    }
                }
        );
        binding.includeWalletTitle.findViewById(R.id.img_titlecommon_sobot).setVisibility(View.VISIBLE);
        binding.includeWalletTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ((TextView) binding.includeWalletTitle.findViewById(R.id.tv_titlecommon)).setText("我的钱包");

        //常见问题
        binding.tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletIndexActivity.this, WalletQuestionActivity.class);
                intent.putExtra("title", "常见问题");
                startActivity(intent);
            }
        });

        binding.llayoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                MobclickAgent.onEvent(WalletIndexActivity.this, "wallet-view coupon");
                // Logs the tap as a MobclickAgent event named "wallet-view coupon" before the
                // coupon screen is opened.
                startActivity(new Intent(WalletIndexActivity.this, CouponsActivity.class));
            }
        });
        //交易记录
        binding.llayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletIndexActivity.this, WalletDetailListActivity.class));
            }
        });
        //支付设置
        binding.llayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment settings open only when the wallet has loaded and reports a password. A
                // wallet that is still null, because the balance request is pending or failed,
                // sends the user to password setup instead.
                Class cls;
                if (viewModel.mWalletBean.get() != null && viewModel.mWalletBean.get().getHasPwd()) {
                    cls = WalletPaymentSetActivity.class;
                } else {
                    cls = WalletPasswordActivity.class;
                }
                startActivity(new Intent(WalletIndexActivity.this, cls));
            }
        });
        //银行卡管理
        binding.llayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletIndexActivity.this, WalletBankListActivity.class);
                intent.putExtra("activityTag", "WalletIndexActivity");
                startActivity(intent);
            }
        });
        //提现按钮
        binding.tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A missing wallet or a balance of 0 or less shows a
                // dialog, a balance under 100 shows a toast, and then the agent approval status
                // chooses between the certification prompt and the withdrawal screen. For example,
                // 0 gives the dialog, 99.99 gives the toast, and 100 with status id 1 gives the
                // prompt.
                CustomConfirmDialog confirmDialog;
                //提现需要判断
                if (viewModel.mWalletBean.get() == null || !(viewModel.mWalletBean.get().getBalance() > 0)) {
                    //钱包为空或者余额不大于0
                    confirmDialog = new CustomConfirmDialog(WalletIndexActivity.this);
                    confirmDialog.show();
                    // No left button text is passed and only the right handler is attached, which
                    // just closes the dialog.
                    confirmDialog.setDialogInfo("提示", "余额不足，无法提现",
                            null, "知道了");
                    confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });

                } else {
                    if (viewModel.mWalletBean.get().getBalance() < 100) {
                        Toast.makeText(getApplicationContext(), "余额不足100，无法提现", Toast.LENGTH_SHORT).show();
                    } else {
                        //认证成功才能提现
                        if (viewModel.userAgentDetail.get() != null
                                && viewModel.userAgentDetail.get().getAttrs() != null
                                && viewModel.userAgentDetail.get().getAttrs().getApproveStatus() != null
                                && viewModel.userAgentDetail.get().getAttrs().getApproveStatus().getId() == 1) {
                            //执业资格登记未认证
                            //提现前弹出一个框问是否认证
                            confirmDialog = new CustomConfirmDialog(WalletIndexActivity.this);
                            // Only status id 1 shows this prompt. If user details have not loaded,
                            // or any object in the chain is null, the condition is false and the
                            // code goes straight to the withdrawal screen.
                            confirmDialog.show();
                            confirmDialog.setDialogInfo("提示", "代理人执业资格【~~~未认证~~~】，提现前需要认证，是否前往认证？",
                                    "取消", "前往");
                            confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                    // Dismisses the dialog before opening the approval screen.
                                    // When the user returns, onResume refetches user details, so
                                    // the next withdrawal tap sees the updated status.
                                    startActivity(new Intent(WalletIndexActivity.this, AgentApproveActivity.class));
                                }
                            });

                        } else {
                            //发起提现请求
                            Intent intent = new Intent(WalletIndexActivity.this, WithdrawalsActivity.class);
                            // Hands the whole wallet object to the withdrawal screen as an extra,
                            // so WalletBean must be a type that Intent extras accept.
                            intent.putExtra("WalletBean", viewModel.mWalletBean.get());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refetched on every resume, so the approval status used by the withdrawal button reflects
        // changes made in other screens.
        viewModel.getUserInfo();
    }

    /**
     * Runs on the main thread because it calls into the view model. Only a tag of "update" with a
     * message of "0" triggers a balance refresh, and the constant-first equals calls return false
     * for null fields instead of throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PwdInputCallbackBean event) {
        //判断是否密码成功，成功则刷新余额
        if ("update".equals(event.getTag()) && "0".equals(event.getMsg())) {
            viewModel.getBalance();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, the bus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
