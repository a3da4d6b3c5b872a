/*
 * Supplies the text for one wallet question by its number. getQuestionDetail maps numbers 1 to 6
 * to a fixed title and answer. It writes them into two observable fields that the detail layout
 * binds to. Both fields start as empty strings, so an unknown number leaves the screen blank
 * rather than null.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.question;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class WalletQuestionDetailViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> detail = new ObservableField<>("");

    public WalletQuestionDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The case numbers follow the order in which WalletQuestionViewModel.getQuestions adds its
     * rows. For example, the fifth row added has index 4 and sends 5, which shows the bank card
     * answer. Reordering one list without the other shows the wrong answer.
     */
    public void getQuestionDetail(int questionPosition) {
        switch (questionPosition) {
            case 1:
                title.set("一、提现什么时候到账");
                detail.set("1，工作日0:00~14:00提现，当日处理打款；" +
                        "工作日14:00~24:00提现，T+1处理打款；" +
                        "节假日提现，顺延至下一工作日处理打款；");
                break;
            case 2:
                title.set("二、提现是否收取手续费");
                detail.set("目前提现是不收取任何手续费的。");
                break;
            case 3:
                title.set("三、提现额度有限制吗？");
                detail.set("提现额度有限制，每人每月累计提现额度不能超过50万，提现次数暂无限制。" );
                break;
            case 4:
                title.set("四、发起提现后可以加急处理吗？");
                detail.set("不支持，为保障资金安全，所有资金均为系统自动流转，人工无法干预，请耐心等待。");
                break;
            case 5:
                title.set("五、提现支持的银行卡");
                detail.set("目前我们支持:\n中国银行、中国农业银行、中国工商银行、中国建设银行、交通银行、中国邮政储蓄银行、招商银行、中国民生银行、中国光大银行。");
                break;
            case 6:
                title.set("六、钱包扣税说明");
                detail.set("根据国家《个人所得税法》的劳务报酬所得规定，我们将对您在车保易的收入依法预先代扣代缴个人所得税。您账户的交易服务费为税后收入。");
                break;
            // Any other number, including 0 or a negative value, leaves title and detail
            // unchanged.
            default:
                break;
        }
    }
}
