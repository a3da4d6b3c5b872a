/*
 * Collects a new bank card's holder name, card number and issuing bank, checks the first two as
 * the user types, and passes submission to AddBankCardViewModel. initData fills the holder name
 * from the "userCheChe" preferences and starts the bank list request, whose names later fill the
 * bank picker. When the view model sets addBankStatus to true after a successful submission, the
 * screen returns a result code and closes. That code depends on whether the screen was opened from
 * withdrawals. Analytics page tracking is paired across onResume and onPause.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityAddBankBinding;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.NumSpaceTextWatcher;
import com.umeng.analytics.MobclickAgent;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends CcBaseActivity<ActivityAddBankBinding, AddBankCardViewModel> {
    /**
     * Rebuilt on every tap of the bank field, so it always shows the current mOption list. The
     * finish and cancel buttons in its custom layout reach it through this field.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Set only by initParam, and chooses which result code is sent back on success.
     */
    private boolean isFromWithdrawls = false;

    @Override
    public void initParam() {
        // True only when the "activityTag" extra equals "WithdrawalsActivity" exactly. A missing
        // extra or any other value leaves it false.
        if (getIntent().hasExtra("activityTag") && "WithdrawalsActivity".equals(getIntent().getStringExtra("activityTag"))) {
            isFromWithdrawls = true;
        } else {
            isFromWithdrawls = false;
        }
    }

    @Override
    public void initData() {
        viewModel.userName.set(SPUtils.getInstance("userCheChe").getString("userName"));
        // Runs asynchronously. Until it completes, mOption is empty and the picker has no rows.
        viewModel.getBankInfo();
    }

    @Override
    public void initViewObservable() {

        ((TextView) binding.addbankTitle.findViewById(R.id.tv_titlecommon)).setText("添加银行卡");
        binding.addbankTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.this.finish();
            }
        });

        // 客服
        binding.addbankTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // 监听事件
        viewModel.addBankStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag goes back to false before finishing. That set fires this callback
                // again, but get() is then false, so the branch does not run twice.
                if (viewModel.addBankStatus.get()) {
                    viewModel.addBankStatus.set(false);
                    // Returns 4 when opened from withdrawals and 1 otherwise. The intent carries
                    // no extras, so the caller learns only that a card was added and has to
                    // reload.
                    setResult(isFromWithdrawls ? 4 : 1, new Intent());
                    finish();
                }
            }
        });


        binding.etAddbankUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 改变提示
                binding.usernameWrapper.setHint(!TextUtils.isEmpty(s) ? "持卡人" : "请输入持卡人");
                // The error state follows CheckoutUtils.validateName on the whole current text and
                // is rechecked on every edit, so the error clears only once the name passes. The
                // hint switches to the short label as soon as anything is typed.
                binding.usernameWrapper.setErrorEnabled(!CheckoutUtils.validateName(binding.etAddbankUser.getText().toString()));
                binding.usernameWrapper.setError(!CheckoutUtils.validateName(binding.etAddbankUser.getText().toString()) ? "持卡人姓名校验未通过" : "");
            }
        });

        // Registered before the checking watcher below, so it handles each edit first. The check
        // strips spaces, so any spacing in the field does not change its result.
        binding.etAddbankNum.addTextChangedListener(new NumSpaceTextWatcher(binding.etAddbankNum));

        binding.etAddbankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 改变提示
                binding.banknumWrapper.setHint(!TextUtils.isEmpty(s) ? "银行卡号" : "请输入银行卡号");
                // luhmCheck reports a pass as the string "true". Any other returned string counts
                // as a failure and is reused as the error text below.
                binding.banknumWrapper.setErrorEnabled(!"true".equals(CheckoutUtils.luhmCheck(binding.etAddbankNum.getText().toString().replaceAll(" ", ""))));
                // On failure the message shown comes from the same text with spaces removed that
                // the pass or fail decision above uses.
                binding.banknumWrapper.setError(!"true".equals(CheckoutUtils.luhmCheck(binding.etAddbankNum.getText().toString().replaceAll(" ", ""))) ? CheckoutUtils.luhmCheck(binding.etAddbankNum.getText().toString().replaceAll(" ", "")) : "");
            }
        });

        binding.etAddbankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView = new OptionsPickerBuilder(AddBankCardActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Guards against a position outside mOption, for example when the list was
                        // still empty when the picker was built.
                        if (options1 < 0 || options1 >= viewModel.mOption.size()) {
                            return;
                        }
                        // The hint becomes the short label only when the chosen name is non-empty.
                        binding.bankWrapper.setHint(!TextUtils.isEmpty(viewModel.mOption.get(options1)) ? "开户银行" : "请选择开户银行");
                        binding.etAddbankName.setText(viewModel.mOption.get(options1));
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                TextView tvTitle = v.findViewById(R.id.tv_title);
                                tvTitle.setText("请选择开户银行");
                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData hands the current wheel position to
                                        // onOptionsSelect above, which fills the bank field.
                                        // Cancel only dismisses, so the field stays unchanged.
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });

                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .build();

                // Rows appear in the same order as mBankArrayList in the view model. The chosen
                // position therefore gives a name that submission matches back to a bank id.
                pickerView.setPicker(viewModel.mOption);
                pickerView.show();

            }
        });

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
        return R.layout.activity_add_bank;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
