/*
 * Holds the add-card form state and makes the two backend calls behind it: getBankInfo loads the
 * selectable banks, and addBankCommand checks the form and then submits it. The bank list is kept
 * twice, as full AnXinBank records in mBankArrayList and as display names in mOption, filled in
 * the same order so a picked name leads back to its bank id. A successful submission is reported
 * only by setting addBankStatus to true, which the activity watches and resets. Each request shows
 * a loading dialog on subscribe and closes it on error or on completion.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.bank;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.AnXinBank;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardViewModel extends BaseViewModel {
    //表单双向绑定
    public ObservableField<Boolean> addBankStatus = new ObservableField<Boolean>(false);
    /**
     * Card number as entered. It may contain spaces, which are removed before the card check and
     * before sending.
     */
    public ObservableField<String> banNo = new ObservableField<String>("");
    public ObservableField<String> bankName = new ObservableField<String>("");
    /**
     * Filled in by the activity from preferences and sent unchanged as "name".
     */
    public ObservableField<String> userName = new ObservableField<String>("");
    //提交按钮监听
    public BindingCommand addBankCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Submission starts only after checkInputInfo passes. A failed check has already shown
            // a toast, so nothing else happens here.
            if (checkInputInfo()) {
                addBankCardInfo();
            }
        }
    });

    /**
     * Display names for the picker, appended by getBankInfo in the order of mBankArrayList.
     */
    public ObservableList<String> mOption = new ObservableArrayList();
    /**
     * Replaced as a whole by the list the server returns in getBankInfo.
     */
    public ObservableList<AnXinBank> mBankArrayList = new ObservableArrayList<>();

    public AddBankCardViewModel(Application application) {
        super(application);
    }

    // 添加银行卡
    public void addBankCardInfo() {
        // Builds the request body {"bankNo": number without spaces, "name": holder, "bank": {"id":
        // ...}}.
        JSONObject mParam = new JSONObject();
        JSONObject mBankObj = new JSONObject();
        try {
            mParam.put("bankNo", banNo.get().replace(" ", ""));
            mParam.put("name", userName.get());

            // Compares the selected name, trimmed, with each bank's name for an exact match. If
            // none match, "bank" goes out as an empty object; if several match, the last one's id
            // is kept. For example, with distinct names, picking the third row puts
            // mBankArrayList.get(2).getId() into "id".
            for (int i = 0; i < mBankArrayList.size(); i++) {
                if (mBankArrayList.get(i).getName().equals(bankName.get().trim())) {
                    mBankObj.put("id", mBankArrayList.get(i).getId());
                }
            }

            mParam.put("bank", mBankObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The error consumer below expects a failure as a ResponseThrowable, which the exception
        // transformer in this chain supplies. The lifecycle binding ties the request to the page's
        // lifecycle.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .addBankInfo(mParam)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> item) throws Exception {
                        if (item != null) {
                            try {
                                // Only an ok response counts as success. Otherwise the server's
                                // message is shown and the form stays open for another try.
                                if (item.isOk()) {
                                    addBankStatus.set(true);
                                } else {
                                    ToastUtils.showShort(item.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(item.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The dialog is closed here and also in the completion action, because an
                        // RxJava stream that errors never completes.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    // 获取银行信息
    public void getBankInfo() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getBankInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ObservableArrayList<AnXinBank>>>() {
                    @Override
                    public void accept(CcBaseResponse<ObservableArrayList<AnXinBank>> item) throws Exception {
                        if (item != null) {
                            try {
                                // A response that is not ok, or has no data, leaves both lists
                                // unchanged and shows no message.
                                if (item.isOk() && item.getData() != null) {
                                    try {
                                        // mOption is appended to and never cleared. It stays in
                                        // step with mBankArrayList by index only if it was empty
                                        // before this call, which holds for the single call from
                                        // initData.
                                        mBankArrayList = item.getData();
                                        for (int i = 0; i < mBankArrayList.size(); i++) {
                                            mOption.add(mBankArrayList.get(i).getName());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(item.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //----------------------------------------业务----------------------------------------

    /**
     * 判断输入框内容
     */
    private boolean checkInputInfo() {
        boolean canSubmit = false;
        // Checks run in the order name, card number, bank, and stop at the first failure with a
        // single toast. canSubmit becomes true only when all three pass.
        if (!CheckoutUtils.validateName(userName.get())) {
            ToastUtils.showShort("持卡人姓名校验未通过");
        } else if (!"true".equals(CheckoutUtils.luhmCheck(banNo.get().replace(" ", "")))) {
            ToastUtils.showShort(CheckoutUtils.luhmCheck(banNo.get()));
        } else if (TextUtils.isEmpty(bankName.get())) {
            ToastUtils.showShort("请选择开户行");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }
}
