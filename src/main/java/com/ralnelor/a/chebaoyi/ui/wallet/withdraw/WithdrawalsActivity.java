/*
 * Lets the user withdraw wallet balance to a bank card. The WalletBean from the intent supplies
 * the balance and whether a payment password exists. The view model supplies the bank card, which
 * is reloaded at start, after some child screens return, and on an "update" EventBus event. The
 * commit button runs its checks in a fixed order and, when all pass, opens a keyboard dialog; a
 * six-character "inputFinish" event then triggers the withdrawal. Results from child screens are
 * dispatched by result code, not request code.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.withdraw;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.Observable;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityWithdrawlsBinding;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.AddBankCardActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.question.WalletQuestionActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.KeyboardDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalsActivity extends CcBaseActivity<ActivityWithdrawlsBinding, WithdrawalsViewModel> {

    /**
     * Read once in initParam. Its balance drives the label, the upper-limit check and the fill-all
     * action. Its hasPwd flag is set to true when a child screen returns result code 5.
     */
    private WalletBean mWalletBean;

    @Override
    public void initParam() {
        mWalletBean = (WalletBean) getIntent().getSerializableExtra("WalletBean");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // rest of the activity's life.
        EventBus.getDefault().register(this);
        return R.layout.activity_withdrawls;
    }

    @Override
    public void initData() {
        // Also called again for result code 4 and for the "update"/"0" event.
        viewModel.getBankCardInfo();
    }

    @Override
    public void initViewObservable() {
        ((TextView)(binding.llWithdrawlsTitle.findViewById(R.id.tv_titlecommon))).setText("提现");
        binding.llWithdrawlsTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llWithdrawlsTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Shows two decimals, e.g. a balance of 12.5 displays as 可用余额12.50元.
        binding.tvBalance.setText("可用余额" + String.format("%.2f", mWalletBean.getBalance()) + "元");

        //为文字设置下划线
        binding.tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, WalletQuestionActivity.class);
                intent.putExtra("title", "提现说明");
                startActivity(intent);
            }
        });

        binding.rlAddBankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, AddBankCardActivity.class);
                intent.putExtra("activityTag", "WithdrawalsActivity");
                // onActivityResult switches on the result code, so the request codes here (4) and
                // below (1) select no branch; the code the child returns does.
                startActivityForResult(intent, 4);
            }
        });

        binding.rlEditBankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, WalletBankListActivity.class);
                intent.putExtra("activityTag", "WithdrawalsActivity");
                startActivityForResult(intent, 1);
            }
        });

        binding.etAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A lone dot typed into an empty field becomes "0.", so the text never starts with
                // a dot.
                if (".".equals(source) && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text holds a dot with two digits after it (substring ".xx" has length
                // 3), further input is dropped, limiting amounts to two decimals. Input placed
                // before the dot is still accepted.
                if (dest.toString().contains(".")) {
                    // For dest "12.34", index is 2 and substring is ".34". A keystroke at dstart 5
                    // is dropped, while one at dstart 0 is kept.
                    int index = dest.toString().indexOf(".");
                    String substring = dest.toString().substring(index);
                    if (substring.length() == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged, per the InputFilter contract.
                return null;
            }
        }
        });

        //提交操作
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text and a lone dot are rejected first because Double.parseDouble would
                // throw NumberFormatException on them.
                if (!TextUtils.isEmpty(binding.etAmount.getText().toString()) && !".".equals(binding.etAmount.getText().toString())){
                    // The checks run in order and only the first failure is reported. They require
                    // a positive amount, an amount no greater than the balance (equal is allowed),
                    // a visible bank card row, a bank other than the one excluded by name, a card
                    // holder matching the stored user name, and an existing payment password.
                    if (Double.parseDouble(binding.etAmount.getText().toString()) <= 0) {
                        Toast.makeText(getApplicationContext(), "提现金额应大于零！", Toast.LENGTH_SHORT).show();
                    } else if (Double.parseDouble(binding.etAmount.getText().toString()) > mWalletBean.getBalance()) {
                        Toast.makeText(getApplicationContext(), "提现金额应小于可用余额！", Toast.LENGTH_SHORT).show();
                    } else if (binding.rlEditBankcard.getVisibility() != View.VISIBLE) {
                        Toast.makeText(getApplicationContext(), "请添加银行卡信息！", Toast.LENGTH_SHORT).show();
                    } else if (binding.rlEditBankcard.getVisibility() == View.VISIBLE && binding.tvBankName.getText().toString().equals("北京银行")) {
                        CustomSingleDialog customSingleDialog = new CustomSingleDialog(WithdrawalsActivity.this);
                        customSingleDialog.show();
                        customSingleDialog.setDialogInfo("提示", "北京银行暂不支持提现，请更换其他银行卡", "知道了");
                    } else if (binding.rlEditBankcard.getVisibility() == View.VISIBLE && !viewModel.walletBankCard.get().getName().equals(SPUtils.getInstance("userCheChe").getString("userName"))) {
                        CustomSingleDialog customSingleDialog = new CustomSingleDialog(WithdrawalsActivity.this);
                        customSingleDialog.show();
                        customSingleDialog.setDialogInfo("提示", "银行卡信息与身份信息不一致，请添加与个人资料中姓名保持一致的银行卡", "知道了");
                    } else if (mWalletBean != null && !mWalletBean.getHasPwd()) {
                        final CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(WithdrawalsActivity.this);
                        customConfirmDialog.show();
                        customConfirmDialog.setDialogInfo("设置支付密码", "为了保证您的账户安全，请设置支付密码", "取消", "去设置");
                        customConfirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                            @Override
                            public void onClick(View v) {
                                customConfirmDialog.dismiss();
                            }
                        });
                        customConfirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WithdrawalsActivity.this, WalletPasswordActivity.class);
                                intent.putExtra("activityTag", "WithdrawalsActivity");
                                startActivityForResult(intent, 2);
                            }
                        });
                    } else {
                        // Every check has passed here. The keyboard dialog collects the password,
                        // and its extra button opens the forgot-password screen. The withdrawal
                        // itself starts only in onMessageEvent.
                        KeyboardDialog keyboardDialog = new KeyboardDialog(WithdrawalsActivity.this);
                        keyboardDialog.show();
                        keyboardDialog.setOnDialogClick(new KeyboardDialog.OnDialogClick() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(WithdrawalsActivity.this, ForgetPasswordActivity.class));
                            }
                        });
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请输入提现金额！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewModel.allpayClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fills in the full balance only when it is positive. String.valueOf does not use
                // the two-decimal format, so 88.0 becomes "88.0".
                if (mWalletBean.getBalance() > 0) {
                    viewModel.amount.set(String.valueOf(mWalletBean.getBalance()));
                }
            }
        });

        viewModel.walletBankCard.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A null card is skipped. Otherwise the bank logo and background image load from
                // the card's bank URLs.
                if (viewModel.walletBankCard.get() != null) {
                    binding.draweeBankcard.setImageURI(viewModel.walletBankCard.get().getBank().getLogoUrl());
                    Glide.with(WithdrawalsActivity.this).load(viewModel.walletBankCard.get().getBank().getBackGroundImg()).into(binding.ivBg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 2 carries a chosen card in the "bank" extra, 4 asks for a reload, and 5
        // marks the payment password as set. Other codes, including RESULT_OK and RESULT_CANCELED,
        // do nothing.
        switch (resultCode) {
            case 2:
                WalletBankCard walletBankCard = (WalletBankCard) intent.getSerializableExtra("bank");
                if (walletBankCard != null) {
                    viewModel.walletBankCard.set(walletBankCard);
                    // Called only after the new card is stored in walletBankCard.
                    viewModel.setBankNum();
                }
                break;
            case 4:
                viewModel.getBankCardInfo();
                break;
            case 5:
                mWalletBean.setHasPwd(true);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PwdInputCallbackBean callbackBean) {
        // Delivered on the main thread. Only a six-character message tagged "inputFinish" starts a
        // withdrawal. The "update"/"0" pair is what WithdrawStatusActivity posts after a success.
        if("inputFinish".equals(callbackBean.getTag()) && callbackBean.getMsg().length() == 6) {
            viewModel.doWithDrawals(callbackBean.getMsg());
        } else if ("update".equals(callbackBean.getTag()) && "0".equals(callbackBean.getMsg())) {
            viewModel.getBankCardInfo();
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 2;
    }
}
