/*
 * Backs the login screen with data-bound fields and click commands, and supports two modes:
 * account plus password, or phone plus an SMS code, switched by useMobileLogin. An SMS request
 * starts a 120-second countdown that locks the send button. If the server asks for an image
 * captcha first, getCaptchaImages loads the image, and a passed check in checkCaptchaImages asks
 * for the SMS code again. login validates the fields of the active mode and the agreement checkbox
 * before requestLogin picks a screen from the response. Validation errors go into uc fields or
 * toasts, and each request shows a loading dialog until it ends.
 */
package com.ralnelor.a.chebaoyi.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.jpush.android.api.JPushInterface;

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
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitService;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 登录
 */
public class LoginViewModel extends BaseViewModel {
    /**
     * The BaseViewModel super class supplies showDialog, startActivity, finish and the lifecycle
     * provider used by every request below.
     */
    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * 手机号
     */
    public ObservableField<String> phone = new ObservableField<>("");

    /**
     * 验证码
     */
    public ObservableField<String> validationCode = new ObservableField<>("");
    /**
     * Label of the send-code button; the countdown overwrites it with the seconds left and then
     * with the retry text.
     */
    public ObservableField<String> validationCodeMsg = new ObservableField<>("获取验证码");
    /**
     * Gate for sending SMS codes: onTick sets it false, and onFinish and the SMS error handler set
     * it back to true; validationCodeOnClickCommand returns early while it is false.
     */
    public ObservableBoolean validationCodeEnabled = new ObservableBoolean(true);

    /**
     * Holds the per-field error texts, the captcha image and flags that the view observes; the
     * commands and requests here write into it.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Read once when the model is built, so a later change to L.isDebug does not change this
     * visibility.
     */
    public ObservableInt debugVisibility = new ObservableInt(L.isDebug ? View.VISIBLE : View.GONE);
    //登录方式控制
    public ObservableBoolean useMobileLogin = new ObservableBoolean(false);
    //勾选框控制
    public ObservableBoolean useCheckbox = new ObservableBoolean(false);
    //登录方式字符串
    public ObservableField<String> strLoginStyle = new ObservableField<>("使用验证码登录");

    /**
     * Used only in account mode; requestLogin sends phone and validationCode instead when
     * useMobileLogin is true.
     */
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> psw = new ObservableField<>("");

    //点击内测提示
    public BindingCommand debugOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the flag on each tap, so two taps bring it back to its first state.
            uc.debugObservable.set(!uc.debugObservable.get());
        }
    });

    //用户名判错
    public BindingCommand<Boolean> accountFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // Runs only when the field loses focus; gaining focus leaves the last message in
            // place.
            if (!hasFocus) {
                if (account.get().isEmpty()) {
                    uc.accountVisibility.set("工号或手机号不能为空");
                } else {
                    // Any input shorter than 9 characters fails: "12345678" (8 characters) sets
                    // the error, a 9-character value clears it. login() repeats this rule when the
                    // form is submitted.
                    if (account.get().length() < 9) {
                        uc.accountVisibility.set("工号或手机号不正确");
                    } else {
                        uc.accountVisibility.set("");
                    }
                }
            }
        }
    });

    //手机号输入框焦点改变的回调
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            if (!hasFocus) {
                // The phone error text goes into clearBtnVisibility, which the view reads as the
                // phone hint despite its name.
                if (!CheckoutUtils.isMobile(phone.get())) {
                    uc.clearBtnVisibility.set("手机号校验有误");
                } else {
                    uc.clearBtnVisibility.set("");
                }
            }
        }
    });

    //密码判错
    public BindingCommand<Boolean> pswFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            if (!hasFocus) {
                // Only emptiness is checked here; login() applies the same rule on submit.
                if (psw.get().isEmpty()) {
                    uc.pswVisibility.set("密码不能为空");
                } else {
                    uc.pswVisibility.set("");
                }
            }
        }
    });

    //验证码点击事件
    public BindingCommand validationCodeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // While the countdown runs, taps do nothing, so one countdown covers one SMS request.
            if (!validationCodeEnabled.get()) {
                return;
            }
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }

            // Both phone checks must pass before the timer starts; the timer starts before the
            // request so the button locks at once, and the request's error handler unlocks it.
            if (!CheckoutUtils.isMobile(phone.get())) {
                ToastUtils.showShort("请输入正确的手机格式");
                return;
            }
            //启动倒计时
            timer.start();
            //请求验证码
            getValidationCode();
        }
    });

    //在线客服点击事件
    public BindingCommand sobotOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    //忘记密码点击事件
    public BindingCommand forgetOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the web screen with the password-reset address under the "url" key.
            Bundle bundle = new Bundle();
            bundle.putString("url", Constants.zzbpsdUrl);
            startActivity(ZZBActivity.class, bundle);
        }
    });

    //验证码倒计时
    private final CountDownTimer timer = new CountDownTimer(120000, 1000) {
        // 120000 ms in 1000 ms steps; integer division turns a tick at 119500 ms into "119s".
        // Setting the gate on every tick keeps it false for the whole countdown.
        @Override
        public void onTick(long millisUntilFinished) {
            validationCodeEnabled.set(false);
            L.e("validationCodeEnabled",validationCodeEnabled.get()+"---");
            validationCodeMsg.set(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Unlocks the button and shows the retry label once the full 120 seconds pass.
            validationCodeEnabled.set(true);
            L.e("validationCodeEnabled",validationCodeEnabled.get()+"---");
            validationCodeMsg.set("再次发送");
        }
    };

    //登录按钮的点击事件
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // All checks and the request live in login(), which also ensures a blocked form never
            // reaches requestLogin.
            login();
        }
    });

    //注册账号
    public BindingCommand registerOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logs the analytics event first, then opens the web screen with the registration
            // address.
            MobclickAgent.onEvent(Utils.getContext(), "register-input");
            Bundle bundle = new Bundle();
            bundle.putString("url", Constants.zzbLoginUrl);
            startActivity(ZZBActivity.class, bundle);
        }
    });

    //登录方式切换
    public BindingCommand loginChangeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The label always names the other mode, the one the next tap switches to.
            useMobileLogin.set(!useMobileLogin.get());
            strLoginStyle.set(useMobileLogin.get() ? "使用账号登录" : "使用验证码登录");
        }
    });

    //勾选框切换
    public BindingCommand loginCheckOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Agreement state; login() refuses to send a request while it is false.
            useCheckbox.set(!useCheckbox.get());
        }
    });

    //获取验证码
    private void getValidationCode() {
        // Sends the phone number with the purpose "login". The compose steps tie the request to
        // the view's lifecycle, move work off the main thread and turn errors into
        // ResponseThrowable, which is why the error consumer takes that type.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getValidationCode(phone.get(), "login")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog shown here is closed by either the error handler or the
                        // completion action.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> captchaImageEntityCcBaseResponse) throws Exception {
                        // When the server asks for a recheck, the countdown keeps running while
                        // the user answers the image captcha; a passed check calls this method
                        // again.
                        if(captchaImageEntityCcBaseResponse.isRecheck()){//需要图形验证码
                            ToastUtils.showShort(captchaImageEntityCcBaseResponse.getMessage());
                            getCaptchaImages();//获取验证码图片
                        }else{
                            // Only code 200 counts as sent; any other code shows the server
                            // message, and only when that message is not empty.
                            if(captchaImageEntityCcBaseResponse.getCode()==200){
                                ToastUtils.showShort("短信发送成功,请注意查收。");
                            }else{
                                if(!TextUtils.isEmpty(captchaImageEntityCcBaseResponse.getMessage())){
                                    ToastUtils.showShort(captchaImageEntityCcBaseResponse.getMessage());
                                }
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // A failed request stops the countdown and restores the button and its
                        // label, so the user can ask for a new code at once.
                        dismissDialog();
                        timer.cancel();
                        validationCodeEnabled.set(true);
                        validationCodeMsg.set("再次发送");
                        ToastUtils.showShort(throwable.message);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion closes the dialog after a success response.
                        dismissDialog();
                    }
                });
    }

    //检验图片验证码
    public void checkCaptchaImages(String msg) {
        // Sends the text the user typed for the image captcha. A pass sets captchaCheckSuccess and
        // calls getValidationCode again; a failure loads a new image.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).checkImageCode(msg)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<ResultEntity> resultEntityCcBaseResponse) throws Exception {
                        if(resultEntityCcBaseResponse.getCode()==200){
                            uc.captchaCheckSuccess.set(true);//校验成功，重新请求短信验证码
                            getValidationCode();
                        }else{
                            //验证失败，刷新图片显示失败msg
                            getCaptchaImages();
                            // The refresh starts before the toast, and the toast shows only when
                            // the server sent a message.
                            if (!TextUtils.isEmpty(resultEntityCcBaseResponse.getMessage())) {
                                ToastUtils.showShort(resultEntityCcBaseResponse.getMessage());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // A network or conversion error also loads a new image after the toast.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        getCaptchaImages();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //登录请求
    public void login() {
        // Phone mode checks in order: empty phone, phone format, empty code, then exactly six
        // digits, so "123456" passes while "12345" and "12345a" fail. Each failure shows a toast
        // and stops.
        if (useMobileLogin.get()) {//手机号验证码登录
            if (TextUtils.isEmpty(phone.get())) {
                ToastUtils.showShort("请输入手机号！");
                return;
            }

            if (!CheckoutUtils.isMobile(phone.get())) {
                ToastUtils.showShort("手机号校验有误！");
                return;
            }

            if (TextUtils.isEmpty(validationCode.get())) {
                ToastUtils.showShort("请输入验证码！");
                return;
            }

            if (!validationCode.get().matches("[0-9]{6}")) {
                ToastUtils.showShort("请输入正确的验证码格式");
                return;
            }
        } else {//账号登录
            //校验数据合法性
            if (account.get().isEmpty()) {
                uc.accountVisibility.set("工号或手机号不能为空");
                return;
            } else {
                // Account mode shows its errors in uc fields rather than toasts, using the same
                // rules as the focus commands, because those commands run only when a field loses
                // focus and may never have fired.
                if (account.get().length() < 9) {
                    uc.accountVisibility.set("工号或手机号不正确");
                    return;
                }
                uc.accountVisibility.set("");
            }
            if (psw.get().isEmpty()) {
                uc.pswVisibility.set("密码不能为空");
                return;
            } else {
                uc.pswVisibility.set("");
            }
        }

        // The agreement is checked last, so field errors show before the agreement toast.
        if (useCheckbox.get()) {
            requestLogin();
        } else {
            ToastUtils.showShort("请阅读并同意相关协议");
        }
    }

    //请求登录
    private void requestLogin() {
        // One call serves both modes: the login type is "mobile" with phone and code, or
        // "password" with account and password, all picked from useMobileLogin.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).doLogin(useMobileLogin.get() ? phone.get() : account.get(), useMobileLogin.get() ? validationCode.get() : psw.get(), useMobileLogin.get() ? "mobile" : "password")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> userDetailEntityCcBaseResponse) throws Exception {
                        //请求登录结果
                        if (userDetailEntityCcBaseResponse.isOk()) {
                            //判断是否有新版登录UI信息，有则跳转新版招财宝
                            if (userDetailEntityCcBaseResponse.getData().getAttrs() != null && userDetailEntityCcBaseResponse.getData().getAttrs().getNewFlow() && !userDetailEntityCcBaseResponse.getData().getAttrs().getZzbInfo().isEmpty()) {
                                // First branch, taken when attrs exist, newFlow is true and
                                // zzbInfo is not empty: register the push device if an agent
                                // number is present, save zzbInfo in the "userCheChe" preferences
                                // and pass it to the web screen. Unlike the last branch, this path
                                // does not call finish().
                                if (!TextUtils.isEmpty(userDetailEntityCcBaseResponse.getData().getAttrs().getAgentNum())) {
                                    LoginViewModel.putPushDevices(userDetailEntityCcBaseResponse.getData().getAttrs().getAgentNum());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("zzbInfo", userDetailEntityCcBaseResponse.getData().getAttrs().getZzbInfo());
                                SPUtils.getInstance("userCheChe").put("zzbInfo", userDetailEntityCcBaseResponse.getData().getAttrs().getZzbInfo());
                                startActivity(ZZBActivity.class, bundle);
                            } else if (userDetailEntityCcBaseResponse.getData().getAttrs() != null && userDetailEntityCcBaseResponse.getData().getAttrs().getZzbH5Url() != null) {
                                // Second branch: attrs exist with a non-null zzbH5Url, which is
                                // passed alone to the web screen.
                                Bundle bundle = new Bundle();
                                bundle.putString("zzbH5Url", userDetailEntityCcBaseResponse.getData().getAttrs().getZzbH5Url());
                                startActivity(ZZBActivity.class, bundle);
                            } else {
                                // Default branch: save user details in the "userCheChe"
                                // preferences and copy phone and id into static Constants fields
                                // for other screens, then open MainActivity and close this screen.
                                ToastUtils.showShort("登录成功！");
                                SPUtils.getInstance("userCheChe").put("phone", userDetailEntityCcBaseResponse.getData().getUser().getMobile());
                                SPUtils.getInstance("userCheChe").put("device", DeviceUuidUtils.getDeviceUuid(CheCheApplication.getContext()));
                                SPUtils.getInstance("userCheChe").put("userId", String.valueOf(userDetailEntityCcBaseResponse.getData().getUser().getId()));
                                SPUtils.getInstance("userCheChe").put("userName", userDetailEntityCcBaseResponse.getData().getUser().getName());
                                // The level is stored only when present, and only as its isLeaf
                                // flag.
                                if (userDetailEntityCcBaseResponse.getData().getAgent().getAgentLevel() != null) {
                                    SPUtils.getInstance("userCheChe").put("agentLevel", userDetailEntityCcBaseResponse.getData().getAgent().getAgentLevel().isLeaf());
                                }
                                SPUtils.getInstance("userCheChe").put("userEmail", userDetailEntityCcBaseResponse.getData().getUser().getEmail());
                                // The rebate setting is stored only when attrs exist.
                                if (userDetailEntityCcBaseResponse.getData().getAttrs() != null) {
                                    SPUtils.getInstance("userCheChe").put("supportRebateConfig", userDetailEntityCcBaseResponse.getData().getAttrs().getSupportRebateConfig());
                                }

                                Constants.UserPhone = userDetailEntityCcBaseResponse.getData().getUser().getMobile();
                                Constants.UserId = String.valueOf(userDetailEntityCcBaseResponse.getData().getUser().getId());

                                startActivity(MainActivity.class);
                                finish();
                            }
                        } else {
                            // A failed login shows the server message and stays on this screen.
                            ToastUtils.showShort(userDetailEntityCcBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Closes the dialog, shows the converted message and prints the stack
                        // trace.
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

    //招财宝获取图形验证码
    public void getCaptchaImages() {
        // Loads a new image captcha. The image string goes into uc.captchaImageUrl for the view; a
        // non-ok response shows the server message instead.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getImage()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<CaptchaImageEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<CaptchaImageEntity> captchaImageEntityCcBaseResponse) throws Exception {
                        if (captchaImageEntityCcBaseResponse.isOk()) {
                            uc.captchaImageUrl.set(captchaImageEntityCcBaseResponse.getData().getCaptchaImage());
                        } else {
                            ToastUtils.showShort(captchaImageEntityCcBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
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

    /**
     * Static, so it builds its own Retrofit client rather than the shared CcRetrofitClient. It
     * sends the push SDK registration ID and the agent number as JSON; the callbacks do nothing
     * with the response or the failure.
     */
    public static void putPushDevices(String agentNum) {
        Retrofit myRetrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://push.example/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws the checked JSONException; it is logged, and the request is still
        // sent with whatever fields were added.
        try {
            jsonObject.put("deviceId", JPushInterface.getRegistrationID(CheCheApplication.getContext()));
            jsonObject.put("agentNum", agentNum);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("Exception", e.toString());
        }
        Call<JSONObject> call = myRetrofit.create(RetrofitService.class).putCBYInfo(jsonObject);
        call.clone();
        // enqueue runs the call asynchronously, so this method returns before the server answers.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                response.body();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its ticks stop writing to this model's fields after the screen is
        // gone.
        super.onDestroy();
        timer.cancel();
    }

    /**
     * String fields carry message text rather than visibility values; the view reads them, and the
     * commands and requests here write them.
     */
    public class UIChangeObservable {
        //手机号校验提示
        public ObservableField<String> clearBtnVisibility = new ObservableField<>();
        //密码和账号校验提示
        public ObservableField<String> pswVisibility = new ObservableField<>();
        public ObservableField<String> accountVisibility = new ObservableField<>();
        //招财宝验证码图片
        public ObservableField<String> captchaImageUrl = new ObservableField<>();
        /**
         * Set to true after a passed image check; this class never sets it back to false.
         */
        public ObservableBoolean captchaCheckSuccess = new ObservableBoolean(false);
        //debug
        public ObservableBoolean debugObservable = new ObservableBoolean(false);
    }
}
