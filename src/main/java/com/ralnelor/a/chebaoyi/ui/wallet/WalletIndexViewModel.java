/*
 * Holds the wallet screen's state in observable fields and fills them from two network calls made
 * through CcRetrofitService. getBalance stores the wallet object and a two-decimal balance string,
 * and getUserInfo stores the user-detail record that the activity reads for its withdrawal
 * approval check. Both requests bind to the lifecycle provider and switch threads and convert
 * errors through RxUtils. Each shows a loading dialog on subscribe and dismisses it on error or
 * completion, and a failed server response only shows its message as a toast.
 */
package com.ralnelor.a.chebaoyi.ui.wallet;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.WalletBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class WalletIndexViewModel extends BaseViewModel {
    //余额
    public ObservableField<String> balance = new ObservableField<>("0.00");
    //钱包信息
    public ObservableField<WalletBean> mWalletBean = new ObservableField<>();
    /**
     * Set to true only after a successful user-detail response with data, and to false on a
     * server-side failure. A transport error leaves it unchanged.
     */
    public ObservableField<Boolean> getUserInfoStatus = new ObservableField<>(false);
    /**
     * Read by the activity's withdrawal check. It keeps the last successful value, because failed
     * requests never clear it.
     */
    public ObservableField<UserDetailEntity> userAgentDetail = new ObservableField<>();

    public WalletIndexViewModel(Application application) {
        super(application);
    }


    public void getUserInfo() {
        //请求网络
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        service.getUserInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                               @Override
                               public void accept(CcBaseResponse<UserDetailEntity> basResponse) throws Exception {
                                   // A null response is ignored without a toast. The try block
                                   // catches anything thrown while reading the response, so a bad
                                   // payload is only logged.
                                   if (basResponse != null) {
                                       try {
                                           // Success needs both isOk and non-null data. An ok
                                           // response without data counts as a failure and shows
                                           // the server message.
                                           if (basResponse.isOk() && basResponse.getData() != null) {
                                               userAgentDetail.set(basResponse.getData());
                                               getUserInfoStatus.set(true);
                                           } else {
                                               getUserInfoStatus.set(false);
                                               ToastUtils.showShort(basResponse.getMessage());
                                           }

                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                // The error path dismisses the dialog itself because RxJava never
                                // calls the completion action after onError.
                                dismissDialog();
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        });
    }

    public void getBalance() {
        //获取钱包余额
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        service.getWallet()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<WalletBean>>() {
                               @Override
                               public void accept(CcBaseResponse<WalletBean> basResponse) throws Exception {
                                   // An ok response with null data changes nothing, so the
                                   // previous wallet and balance string stay as they were.
                                   if (basResponse.isOk()) {
                                       if (basResponse.getData() != null) {
                                           mWalletBean.set(basResponse.getData());
                                           if (mWalletBean.get() != null) {
                                               // String.format rounds half-up to two places in the
                                               // default locale. For example, 1234.5 becomes
                                               // "1234.50" and 99.999 becomes "100.00", while a
                                               // locale with a decimal comma would give "1234,50".
                                               balance.set(String.format("%.2f", mWalletBean.get().getBalance()));
                                           }
                                       }
                                   } else {
                                       ToastUtils.showShort(basResponse.getMessage());
                                   }
                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                dismissDialog();
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion is the normal path that closes the dialog opened on
                                // subscribe.
                                dismissDialog();
                            }
                        });
    }


}
