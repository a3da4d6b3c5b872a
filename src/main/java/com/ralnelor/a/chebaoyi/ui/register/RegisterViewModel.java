/*
 * Drives a sign-up screen that registers an agent by phone, SMS code, name and invite code. Bound
 * fields hold the user's input and the SMS button state, and the nested observable fields signal
 * the view about invite-code checks and captcha images. Tapping the SMS button starts a 120-second
 * countdown and requests a code; if the server asks for a recheck, a captcha image is fetched, and
 * a passed captcha check requests the SMS code again. The register command validates all fields
 * locally before submitting. On success it either opens an intermediate screen or saves the user
 * locally and goes to the main screen.
 */
package com.ralnelor.a.chebaoyi.ui.register;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SPUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.CaptchaImageEntity;
import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.ZZBActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Required for registration; it is checked by the server when its input loses focus, and again
     * locally by checkInfoAgent before submit.
     */
    public ObservableField<String> inviteCode = new ObservableField<>("");//推广码
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    /**
     * Label on the SMS button: the countdown writes the remaining seconds here, and the finish or
     * error paths reset it to the resend text.
     */
    public ObservableField<String> validationCodeMsg = new ObservableField<>("获取验证码");//验证码
    /**
     * Gate for the SMS button command: while false, taps are ignored, so only one countdown and
     * request can run at a time.
     */
    public ObservableBoolean validationCodeEnabled = new ObservableBoolean(true);
    /**
     * Signals for the view that are not plain input values; the view is expected to observe these
     * fields and react to their changes.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * inviteCodeChange and checkCodeObservable carry invite-code check results, captchaImageUrl
     * carries the image to show, and captchaCheckSuccess is raised once a captcha passes.
     */
    public class UIChangeObservable {
        public ObservableBoolean inviteCodeChange = new ObservableBoolean(false);
        public ObservableBoolean checkCodeObservable = new ObservableBoolean(false);
        public ObservableField<String> captchaImageUrl = new ObservableField<>();
        public ObservableBoolean captchaCheckSuccess = new ObservableBoolean(false);
    }

    public RegisterViewModel(Application application) {
        super(application);
    }

    /**
     * Local validation runs first, so the analytics event and the network submit happen only when
     * every field passes checkInfoAgent.
     */
    public BindingCommand registerOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (checkInfoAgent()) {
                MobclickAgent.onEvent(Utils.getContext(), "register_now-input");
                registerAgent();
            }
        }
    });

    /**
     * Fires only on focus loss; gaining focus does nothing.
     */
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            //判断是否获取焦点
            if (!hasFocus) {
                if (!TextUtils.isEmpty(inviteCode.get())) {
                    MobclickAgent.onEvent(getApplication().getApplicationContext(), "invite_code_check-input");
                    CheckInviteCode();
                } else {
                    // An empty code skips the server check, and the flag is flipped rather than
                    // set. ObservableBoolean notifies only when its value changes, so flipping
                    // guarantees that observers hear about it every time.
                    uc.inviteCodeChange.set(!uc.inviteCodeChange.get());
                }
            }
        }
    });
    public BindingCommand validationCodeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The disabled state doubles as a re-entry guard while the countdown runs.
            if (!validationCodeEnabled.get()) return;
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }
            if (!CheckoutUtils.isMobile(phone.get())) {
                ToastUtils.showShort("请输入正确的手机格式");
                return;
            }
            // The timer starts before the request, so the button locks at once. If the request
            // fails, the timer is cancelled and the button unlocks.
            timer.start();
            getValidationCode();
        }
    });
    /**
     * 验证码
     */
    private final CountDownTimer timer = new CountDownTimer(1000 * 120, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled here, on every tick, and not in the click handler. This
            // relies on CountDownTimer delivering its first tick right after start().
            validationCodeEnabled.set(false);
            L.e("validationCodeEnabled", validationCodeEnabled.get() + "---");
            // Integer division truncates, so a tick at 119,400 ms left shows "119s". The final
            // partial second is replaced by onFinish's text rather than shown as "0s".
            validationCodeMsg.set(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // After 120 seconds the button is re-enabled with resend text, whether or not a code
            // was received.
            validationCodeEnabled.set(true);
            L.e("validationCodeEnabled", validationCodeEnabled.get() + "---");
            validationCodeMsg.set("再次发送");
        }
    };

    //获取验证码
    private void getValidationCode() {
        // Sends the current phone with the "login" type and reads three outcomes: a recheck
        // demand, code 200, or any other code with an optional message. It is called from the
        // button and again from checkCaptchaImages after a captcha passes.
        MobclickAgent.onEvent(Utils.getContext(), "register-get_code-input");
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getValidationCode(phone.get(), "login")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> response) throws Exception {
                        // Recheck is tested before the status code, so a recheck response leads to
                        // a captcha image fetch even if its code would otherwise count as success.
                        // The countdown keeps running.
                        if (response.isRecheck()) {
                            ToastUtils.showShort(response.getMessage());
                            getCaptchaImages();
                        } else if (response.getCode() == 200) {
                            ToastUtils.showShort("短信发送成功,请注意查收。");
                        } else {
                            // Responses that are neither recheck nor 200 stay silent when they
                            // carry no message.
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // RxJava never runs the completion action after an error, so the dialog
                        // must be dismissed here as well. Cancelling the timer alone would not
                        // fire onFinish, which is why the button state and label are restored by
                        // hand.
                        dismissDialog();
                        timer.cancel();
                        validationCodeEnabled.set(true);
                        validationCodeMsg.set("再次发送");
                        ToastUtils.showShort(throwable.message);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //关闭对话框
                        dismissDialog();
                    }
                });
    }

    /**
     * Public so the view can ask for a fresh captcha. The image reference from a successful
     * response is published through uc.captchaImageUrl, and a failed response only shows its
     * message.
     */
    public void getCaptchaImages() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getImage()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<CaptchaImageEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<CaptchaImageEntity> response) throws Exception {
                        // On success, getData() is dereferenced without a null check, so a
                        // successful response is expected to always carry data.
                        if (response.isOk()) {
                            uc.captchaImageUrl.set(response.getData().getCaptchaImage());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Unlike the SMS path, a failure here leaves captchaImageUrl unchanged, so
                        // the view keeps whatever image it last had.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //关闭对话框
                        dismissDialog();
                    }
                });
    }

    /**
     * Takes the captcha text the user typed. Code 200 marks the captcha as passed and repeats the
     * SMS request. Any other code or an error fetches a new image, so an old captcha is never
     * retried.
     */
    public void checkCaptchaImages(String captcha) {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .checkImageCode(captcha)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ResultEntity> response) throws Exception {
                        // Here success is judged by the raw code 200, not by isOk(), matching the
                        // SMS request rather than the image request.
                        if (response.getCode() == 200) {
                            uc.captchaCheckSuccess.set(true);
                            // The SMS request is resent with the phone currently in the field. The
                            // countdown is not restarted here, because it was already started by
                            // the original button tap.
                            getValidationCode();
                        } else {
                            getCaptchaImages();
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        // The network error path also refreshes the image, so the user always gets
                        // a new captcha to answer.
                        getCaptchaImages();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //关闭对话框
                        dismissDialog();
                    }
                });
    }


    /**
     * 检查代理提交信息是否正常
     */
    private boolean checkInfoAgent() {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown.
        // For example, an empty invite code and a bad phone report only the invite-code message.
        if (TextUtils.isEmpty(inviteCode.get())) {
            ToastUtils.showShort("请输入邀请码！");
            return false;
        } else if (!CheckoutUtils.isMobile(phone.get())) {
            ToastUtils.showShort("手机号有误！");
            return false;
        } else if (!CheckoutUtils.validateName(name.get())) {
            ToastUtils.showShort("姓名有误！");
            return false;
        } else if (TextUtils.isEmpty(code.get())) {
            ToastUtils.showShort("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * 校验推广码
     */
    private void CheckInviteCode() {
        // The JSON body carries only the invite code; put with a String key and value is not
        // expected to fail, and the catch only logs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inviteCode", inviteCode.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .checkInviteCode(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ResultEntity> response) throws Exception {
                        // Flip first, then set. Whatever the previous value, observers get at
                        // least one change event, even when the result equals the last one. For
                        // example, if the flag was already false and the code is wrong again, the
                        // flip to true notifies, and setting false notifies again.
                        uc.checkCodeObservable.set(!uc.checkCodeObservable.get());
                        // Valid means isOk() with non-null data; any other response counts as a
                        // wrong code and shows its message when one is present.
                        if (response.isOk() && response.getData() != null) {
                            uc.checkCodeObservable.set(true);
                        } else {//推广码不正确
                            uc.checkCodeObservable.set(false);
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // A network failure only closes the dialog: checkCodeObservable is
                        // untouched and no toast is shown, so the view gets no signal.
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //关闭对话框
                        dismissDialog();
                    }
                });
    }

    /**
     * 注册
     */
    private void registerAgent() {
        // The body uses the field values as they are at submit time, which checkInfoAgent has just
        // validated.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone.get());
            jsonObject.put("verificationCode", code.get());
            jsonObject.put("inviteCode", inviteCode.get());
            jsonObject.put("name", name.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .putInfo(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> response) throws Exception {
                        if (response.isOk()) {
                            // Three outcomes after success. If attrs marks the new flow and has
                            // non-empty zzbInfo, that info is passed on. Otherwise a non-null H5
                            // url is passed on. Otherwise the normal login finish follows. Both
                            // intermediate branches open the same activity, save nothing locally
                            // and leave this screen open.
                            if (response.getData().getAttrs() != null && response.getData().getAttrs().getNewFlow()
                                    && !response.getData().getAttrs().getZzbInfo().isEmpty()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("zzbInfo", response.getData().getAttrs().getZzbInfo());
                                startActivity(ZZBActivity.class, bundle);
                            } else if (response.getData().getAttrs() != null && response.getData().getAttrs().getZzbH5Url() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("zzbH5Url", response.getData().getAttrs().getZzbH5Url());
                                startActivity(ZZBActivity.class, bundle);
                            } else {
                                ToastUtils.showShort("注册成功！");

                                /**
                                 * 数据本地化保存
                                 */
                                SPUtils.getInstance("userCheChe").put("phone", phone.get());
                                // The device UUID is saved with the phone and ids in the
                                // "userCheChe" store. supportRebateConfig is stored only when
                                // attrs is present.
                                SPUtils.getInstance("userCheChe").put("device", DeviceUuidUtils.getDeviceUuid(CheCheApplication.getContext()));
                                // The user id is stored as a String built from getId(), and the
                                // same string is set in Constants.UserId below, so both places
                                // hold identical text.
                                SPUtils.getInstance("userCheChe").put("userId", String.valueOf(response.getData().getUser().getId()));
                                SPUtils.getInstance("userCheChe").put("userName", response.getData().getUser().getName());
                                // agentLevel is stored as the boolean isLeaf(), and only when a
                                // level exists. Otherwise any value left from an earlier session
                                // stays in the store. getAgent() itself is dereferenced without a
                                // check.
                                if (response.getData().getAgent().getAgentLevel() != null) {
                                    SPUtils.getInstance("userCheChe").put("agentLevel", response.getData().getAgent().getAgentLevel().isLeaf());
                                }
                                if (response.getData().getAttrs() != null) {
                                    SPUtils.getInstance("userCheChe").put("supportRebateConfig", response.getData().getAttrs().getSupportRebateConfig());
                                }
                                // The static copies in Constants are set in addition to the saved
                                // values, so screens started from here can read them without
                                // reading preferences.
                                Constants.UserPhone = phone.get();
                                Constants.UserId = String.valueOf(response.getData().getUser().getId());
                                startActivity(MainActivity.class);
                                // Finishing after starting the main screen takes registration out
                                // of the back stack; the two intermediate branches above do not
                                // finish.
                                finish();
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // A failed submit keeps all entered fields, so the user can retry without
                        // retyping.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //关闭对话框
                        dismissDialog();
                    }
                });
    }
}
