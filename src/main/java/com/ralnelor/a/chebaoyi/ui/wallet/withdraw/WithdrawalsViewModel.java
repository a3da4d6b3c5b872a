/*
 * Backs a withdrawal screen. It loads the user's bank cards from the server, keeps the first card
 * as the payout card with a masked label, and submits a withdrawal of the bound amount to that
 * card with a payment password. Both requests use the same Rx chain: it is tied to the view
 * lifecycle, shows a loading dialog on subscribe, and hides it on error or on completion.
 * getBankCardInfo must have filled walletBankCard before doWithDrawals runs, because the request
 * body reads the card's id.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.withdraw;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsViewModel extends BaseViewModel {
    /**
     * Payout card. It is set from the first entry of the fetched list and read for its id when
     * withdrawing.
     */
    public ObservableField<WalletBankCard> walletBankCard = new ObservableField<>();
    /**
     * Withdrawal amount as text. It is sent unchanged in the request and passed on to the status
     * screen.
     */
    public ObservableField<String> amount = new ObservableField("");
    /**
     * Display label for the card, filled by setBankNum.
     */
    public ObservableField<String> bankNum = new ObservableField("");


    public WithdrawalsViewModel(Application application) {
        super(application);
    }

    public void setBankNum()
    {
        // Does nothing until a card is loaded. Otherwise it keeps only the last four characters of
        // the card number between a fixed prefix and suffix, so a number ending in 1234 gives a
        // label with 1234 in the middle. The number must have at least four characters.
        if(walletBankCard.get()!=null)
            bankNum.set("尾号"+walletBankCard.get().getBankNo().substring(walletBankCard.get().getBankNo().length()-4)+"储蓄卡");
    }

    public ObservableBoolean allpayClick = new ObservableBoolean(false);
    public BindingCommand allpayCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the flag on every invocation, starting from false.
            allpayClick.set(!allpayClick.get());
        }
    });


    /**
     * Fetches the card list. On an ok response with a non-empty list, stores the first card and
     * rebuilds the label. A non-ok response shows the server message. A null or empty list leaves
     * any earlier card in place.
     */
    public void getBankCardInfo()
    {
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getBankList()
                .compose(RxUtils.<CcBaseResponse<List<WalletBankCard>>>bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.<CcBaseResponse<List<WalletBankCard>>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<CcBaseResponse<List<WalletBankCard>>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<List<WalletBankCard>>exceptionTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception { //请求订阅后显示加载框
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<List<WalletBankCard>>>() {
                    @Override
                    public void accept(CcBaseResponse<List<WalletBankCard>> response) throws Exception {
                        if(response!=null) {
                            try {
                                if (response.isOk()) {
                                    if (response.getData() != null) {
                                        List<WalletBankCard> bankList=response.getData();
                                        if(bankList!=null && bankList.size()>0) {
                                            walletBankCard.set(bankList.get(0));
                                            setBankNum();
                                        }
                                    }
                                } else
                                    ToastUtils.showShort(response.getMessage());
                            } catch (Exception e) {
                                // Exceptions thrown while handling a response are only printed,
                                // and the dialog is still dismissed on completion.
                                e.printStackTrace();
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() { //请求错误
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() { //请求完成
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }


    public void doWithDrawals(String paymentPwd)
    {
        // A JSONException while filling the body is only printed, and the request is still sent
        // with whatever fields were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", amount.get());
            // Throws if no card has been loaded yet.
            jsonObject.put("bankcardId", walletBankCard.get().getId());
            jsonObject.put("paymentPwd", paymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .doWithdraw(jsonObject)
                .compose(RxUtils.<CcBaseResponse<Object>>bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.<CcBaseResponse<Object>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<CcBaseResponse<Object>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<Object>exceptionTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception { //请求订阅后显示加载框
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        try {
                            if (response.isOk()) {
                                // An ok response with null data shows the message instead of
                                // opening the status screen.
                                if (response.getData() != null) {

                                    // The whole response is serialised again with Gson so that the
                                    // untyped data field can be read as a boolean. If data is
                                    // neither a boolean nor the text true or false, getBoolean
                                    // throws a JSONException, which is caught below, and no screen
                                    // opens.
                                    JSONObject jdata=new JSONObject(new Gson().toJson(response));

                                    Bundle bundle=new Bundle();
                                    bundle.putBoolean("status",jdata.getBoolean("data"));
                                    bundle.putString("amount",amount.get());
                                    bundle.putString("msg",response.getMessage());
                                    // The status screen opens for both outcomes. This screen
                                    // closes only when data is true, so after a failed withdrawal
                                    // the user comes back here with the amount still filled in.
                                    startActivity(WithdrawStatusActivity.class,bundle);
                                    if(jdata.getBoolean("data"))
                                    finish();


                                }else ToastUtils.showShort(response.getMessage());
                            }else
                            ToastUtils.showShort(response.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() { //请求错误
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() { //请求完成
                    @Override
                    public void run() throws Exception {
                        // Runs only when the request completes without an error.
                        dismissDialog();
                    }
                });
    }

}
