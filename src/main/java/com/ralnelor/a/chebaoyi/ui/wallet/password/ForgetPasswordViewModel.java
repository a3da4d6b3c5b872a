/*
 * Drives the forgot-password flow for the stored phone: requesting an SMS code, an image captcha
 * the server can demand before sending, and submitting the typed code. State reaches the activity
 * only through observable fields. sendStr and captchaImageStr carry text, and UiStatus holds the
 * flags the activity listens to. A recheck answer from sendValidationCode leads to
 * getCaptchaimages(false) and status 0. The user's answer goes to checkCaptchaimages: success sets
 * checkCaptchaImg so the activity resends the SMS, and failure fetches a new image with status 1.
 * A valid code submitted through sendSMS opens WalletPasswordActivity with the returned uuidCode
 * and finishes this screen.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.password;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.CaptchaImageEntity;
import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.google.gson.Gson;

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

public class ForgetPasswordViewModel extends BaseViewModel {

    /**
     * Starts as an empty string so btnCommand's matches call always has a value to test.
     */
    public ObservableField<String> captchaStr = new ObservableField<>("");
    /**
     * Captcha image string from the server, handed unchanged to the dialog.
     */
    public ObservableField<String> captchaImageStr = new ObservableField<>("");
    /**
     * Button text; the activity's countdown overwrites it every second.
     */
    public ObservableField<String> sendStr = new ObservableField<>("获取验证码");

    public UiStatus uiStatus = new UiStatus();

    /**
     * These fields act as signals to the activity, so a set only matters when it changes the
     * stored value.
     */
    public class UiStatus {
        /**
         * -1 until the first fetch; 0 means show the image in a new dialog, 1 means reload the
         * image in the open dialog.
         */
        public ObservableField<Integer> captchaImagesStatus = new ObservableField<>(-1);
        public ObservableField<Boolean> checkCaptchaImg = new ObservableField<>(false);
        public ObservableField<Boolean> sendSms = new ObservableField<>(false);
        /**
         * Computed by the activity from the length of captchaStr.
         */
        public ObservableBoolean isBtnEnabled = new ObservableBoolean(false);
    }

    public BindingCommand tvSendCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Toggles instead of setting true because ObservableField notifies listeners only when
            // the new value differs from the old one.
            uiStatus.sendSms.set(!uiStatus.sendSms.get());
        }
    });

    public BindingCommand btnCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Accepts exactly six ASCII digits, e.g. "012345" is sent while "12a456" or "1234567"
            // only show the format toast.
            if (!captchaStr.get().matches("[0-9]{6,6}")) {
                ToastUtils.showShort("请输入正确的验证码格式");
            } else {
                sendSMS(captchaStr.get());
            }
        }
    });

    public ForgetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests a code for Constants.UserPhone with the purpose "password"; a recheck answer shows
     * the message and starts the captcha fetch instead.
     */
    public void sendValidationCode() {
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getValidationCode(Constants.UserPhone, "password")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> result) throws Exception {
                        // Recheck is tested before the code, so a recheck answer never shows the
                        // success toast.
                        if (result.isRecheck()) {
                            ToastUtils.showShort(result.getMessage());
                            getCaptchaimages(false);
                        } else {
                            // Only code 200 counts as sent; any other code toasts the server
                            // message when it is non-empty.
                            if (result.getCode() == 200) {
                                ToastUtils.showShort("短信发送成功,请注意查收。");
                            } else {
                                if (!TextUtils.isEmpty(result.getMessage())) {
                                    ToastUtils.showShort(result.getMessage());
                                }
                            }
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                        // Closes the dialog here because the completion action is skipped after an
                        // error.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //请求完成
                        dismissDialog();
                    }
                });
    }

    /**
     * Fetches a new captcha image; isAgain selects status 1 (refresh the open dialog) or 0 (open a
     * dialog), and the status is set only when the response is ok.
     */
    public void getCaptchaimages(boolean isAgain) {
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getImage()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<CaptchaImageEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<CaptchaImageEntity> result) throws Exception {
                        if (result.isOk()) {
                            // With ok but null data the old image string stays and the status is
                            // still set, so the dialog shows or reloads the previous image.
                            if (result.getData() != null) {
                                captchaImageStr.set(result.getData().getCaptchaImage());
                            }
                            // Setting the same status twice in a row does not notify, since the
                            // field only reports changes.
                            if (isAgain) {
                                uiStatus.captchaImagesStatus.set(1);
                            } else {
                                uiStatus.captchaImagesStatus.set(0);
                            }
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //请求完成
                        dismissDialog();
                    }
                });
    }

    /**
     * Sends the user's answer; only code 200 with data whose isSuccess is true marks the captcha
     * as passed.
     */
    public void checkCaptchaimages(String imagesCheckStr) {
        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .checkImageCode(imagesCheckStr)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ResultEntity> result) throws Exception {
                        // A 200 response with data reporting no success matches neither branch: no
                        // refresh, no toast, and the dialog stays open.
                        if (result.getCode() == 200 && result.getData() != null) {
                            if (result.getData().isSuccess()) {
                                //成功
                                uiStatus.checkCaptchaImg.set(true);
                            }
                        } else {
                            //刷新
                            getCaptchaimages(true);
                            // The refresh is started first; a blank server message produces no
                            // toast.
                            if (!TextUtils.isEmpty(result.getMessage()))
                                ToastUtils.showShort(result.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                        // A network failure also refreshes, so the next attempt is made against a
                        // new image.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                        //刷新
                        getCaptchaimages(true);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //请求完成
                        dismissDialog();
                    }
                });
    }

    /**
     * Posts the typed code as {"validCode": code}; a success carrying a uuidCode opens
     * WalletPasswordActivity with it and closes this screen.
     */
    public void sendSMS(String validCode) {
        JSONObject data = new JSONObject();
        try {
            // A JSONException is only logged, and the request is still sent with whatever the
            // object holds.
            data.put("validCode", validCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CcRetrofitClient.getInstance()
                .create(CcRetrofitService.class)
                .getWalletSms(data)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No loading dialog is shown for this request, so neither handler below has
                    // one to dismiss.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> result) throws Exception {
                        if (result.isOk() && result.getData() != null) {
                            // The data type is Object, so the whole response is re-serialised with
                            // Gson and read back as JSON to reach uuidCode by key, e.g.
                            // {"data":{"uuidCode":"…"}}.
                            JSONObject totalOb = new JSONObject(new Gson().toJson(result));
                            // isNull is true for a missing key or a JSON null, and in that case
                            // nothing happens and the screen stays open.
                            if (!totalOb.getJSONObject("data").isNull("uuidCode")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("uuidCode", totalOb.getJSONObject("data").getString("uuidCode"));
                                startActivity(WalletPasswordActivity.class, bundle);
                                finish();
                            }
                        } else {
                            // A non-ok answer and an ok answer with null data both toast the
                            // server message.
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(@NonNull ResponseThrowable throwable) throws Exception {
                        // Errors only toast and log, leaving the entered code in place for another
                        // attempt.
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //请求完成
                    }
                });
    }
}
