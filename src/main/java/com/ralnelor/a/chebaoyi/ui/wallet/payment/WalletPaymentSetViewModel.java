/*
 * Holds the two click commands of the payment settings screen. The edit command opens
 * WalletPasswordActivity with a reSet flag set to true. The forget-password command opens
 * ForgetPasswordActivity with no extras. Both go through BaseViewModel.startActivity rather than a
 * Context.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.payment;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WalletPaymentSetViewModel extends BaseViewModel {
    //编辑按钮的点击事件
    public BindingCommand editCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The key reSet must match the key that WalletPasswordActivity reads from its extras.
            bundle.putBoolean("reSet", true);
            startActivity(WalletPasswordActivity.class, bundle);

        }
    });
    //忘记密码的点击事件
    public BindingCommand forgetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ForgetPasswordActivity.class);

        }
    });

    public WalletPaymentSetViewModel(@NonNull Application application) {
        super(application);
    }
}
