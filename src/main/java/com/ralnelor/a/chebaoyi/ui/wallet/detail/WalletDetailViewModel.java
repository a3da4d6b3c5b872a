/*
 * Holds one wallet record given by the caller and fetches that record's detail from the
 * wallet-trades endpoint, exposing both as observable fields for data binding. The two format
 * helpers derive a time label and a status text colour from the record's trade type and status
 * ids, and fall back to an empty label or the "#595c65" default when a part is missing.
 * getTradeTypeDetail needs mRecordBean to be set first. It sends the record id and trade type id
 * and shows a loading dialog on subscribe, then stores the returned detail in walletDetail on
 * success or toasts the server message otherwise.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.detail;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.WalletDetailBean;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class WalletDetailViewModel extends BaseViewModel {
    /**
     * Record supplied by the caller; every method below reads it and does nothing useful while it
     * is null.
     */
    public ObservableField<WalletRecordBean> mRecordBean = new ObservableField<>();
    /**
     * Set only by a getTradeTypeDetail response that is ok with non-null data; any other outcome
     * leaves its previous value in place.
     */
    public ObservableField<WalletDetailBean> walletDetail = new ObservableField<>();

    public WalletDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Trade type id 3 yields "提现时间" and any other id yields "奖励时间"; a missing record or trade type
     * yields an empty string so the bound text stays blank.
     */
    public String formatTradeType() {
        if (mRecordBean.get() == null || mRecordBean.get().getTradeType() == null) {
            return "";
        }
        return mRecordBean.get().getTradeType().getId() == 3 ? "提现时间" : "奖励时间";
    }

    /**
     * Status id 2 and status id 3 each get their own colour; every other id, and a missing record
     * or status, gets "#595c65".
     */
    public int formatStatusColor() {
        if (mRecordBean.get() == null || mRecordBean.get().getStatus() == null) {
            return Color.parseColor("#595c65");
        }
        if (mRecordBean.get().getStatus().getId() == 2) {
            return Color.parseColor("#02d698");
        } else if (mRecordBean.get().getStatus().getId() == 3) {
            return Color.parseColor("#FF323B");
        } else {
            return Color.parseColor("#595c65");
        }

    }

    /**
     * Returns without a request when the record or its trade type is absent, since both ids are
     * required request parameters.
     */
    public void getTradeTypeDetail() {
        if(mRecordBean.get() == null || mRecordBean.get().getTradeType() == null){
            return;
        }


        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getWalletTradesDetail(mRecordBean.get().getId(), mRecordBean.get().getTradeType().getId())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<WalletDetailBean>>() {
                    @Override
                    public void accept(CcBaseResponse<WalletDetailBean> response) throws Exception {
                        if (response == null) {
                            ToastUtils.showShort(response.getMessage());
                        } else {
                            // A non-ok code and an ok response with null data both end in a toast
                            // of the server message; the try only guards handling of the body.
                            try {
                                if (response.isOk()) {
                                    if (response.getData() != null) {
                                        walletDetail.set(response.getData());
                                    } else {
                                        ToastUtils.showShort(response.getMessage());
                                    }
                                } else {
                                    ToastUtils.showShort(response.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                        // The dialog is closed here too, because RxJava does not run the
                        // completion action after an error.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    // Runs only after a successful completion and closes the dialog opened on
                    // subscribe.
                    @Override
                    public void run() throws Exception {
                        //请求完成
                        dismissDialog();
                    }
                });
    }
}
