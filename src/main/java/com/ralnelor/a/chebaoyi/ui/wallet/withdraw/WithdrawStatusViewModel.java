/*
 * Holds the state of the withdrawal result screen: the outcome flag, amount and failure message
 * set by WithdrawStatusActivity, plus a click command that raises UIStatus.clickStatus for the
 * activity to observe. formatMsg builds the body text from those fields.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.withdraw;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WithdrawStatusViewModel extends BaseViewModel{

    /**
     * Starts false, so the failure case is the default until the activity sets it.
     */
    public ObservableBoolean status = new ObservableBoolean();
    public ObservableField<String> amount = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");

    public UiStatusObservable UIStatus = new UiStatusObservable();

    public BindingCommand onclickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only raises the flag; the activity's callback resets it and closes the screen.
            UIStatus.clickStatus.set(true);
        }
    });


    public class UiStatusObservable {
        public ObservableField<Boolean> clickStatus = new ObservableField<>(false);
    }

    public WithdrawStatusViewModel(Application application) {
        super(application);
    }

    /**
     * 数据格式化
     * */
    public String formatMsg(){
        String msgstr = "";
        // Success returns a fixed notice about when payouts are processed. Failure joins amount
        // and reason, e.g. amount "50" and message "x" give "提现金额：50元", a newline, then "失败原因：x".
        if(status.get()){
            msgstr = "提现申请已提交，等待银行处理。\n  工作日0:00~14:00提现，当日处理打款；工作日14:00~24:00提现，T+1处理打款；节假日提现，顺延至下一工作日处理打款；\n";
        }else{
            msgstr = "提现金额："+ amount.get() +"元"+ "\n" + "失败原因：" + message.get();
        }
        return msgstr;
    }
}
