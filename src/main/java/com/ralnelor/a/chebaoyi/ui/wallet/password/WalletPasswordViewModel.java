/*
 * Holds the bindable state for the payment password screen and makes its two server calls. Both
 * calls go to the same checkPayPsd endpoint and differ by the "method" field: "valid" checks the
 * current password and may return a uuidCode, and "set" saves the new password and sends that
 * uuidCode along. Results are not returned to callers. Instead they are reported by setting
 * observable flags (isResetSuccess, setPsdSuccess) that the activity watches and then clears.
 * Input fields, prompt text and submit button state live here too, so the layout and the activity
 * share one copy of each.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.password;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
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

public class WalletPasswordViewModel extends BaseViewModel {

    /**
     * Raised after a successful "set" call; the activity clears it again once it has reacted.
     */
    public ObservableBoolean setPsdSuccess = new ObservableBoolean(false);
    /**
     * Comes from the intent, and is overwritten by a successful "valid" check when the server
     * returns one; setPayPsd sends it only when it is non-empty.
     */
    public ObservableField<String> uuidCode = new ObservableField<>("");

    //一和二次输入的支付密码
    public ObservableField<String> firstPassword = new ObservableField<>("");
    /**
     * Reused for both entries; after the first full entry its value is moved to firstPassword and
     * this field is cleared.
     */
    public ObservableField<String> mPassword = new ObservableField<>("");
    public ObservableField<String> mMsg = new ObservableField<>("设置6位数字支付密码");

    /**
     * True means change mode, which starts by checking the current password in mResetPsd; a
     * successful check sets it to false.
     */
    public ObservableBoolean isReSet = new ObservableBoolean(false);
    public ObservableField<String> mResetPsd = new ObservableField<>("");
    public ObservableBoolean isResetSuccess = new ObservableBoolean(false);
    public UIStatusObservable UIS = new UIStatusObservable();


    /**
     * Button and step state for the two-entry flow; submitCommand resets these when the two
     * entries do not match.
     */
    public class UIStatusObservable {

        public ObservableBoolean isFirstInputPsd = new ObservableBoolean(true);
        public ObservableBoolean isSubmitBtnVisible = new ObservableBoolean(false);
        /**
         * Starts true but is set false after the first entry, and true again only when the second
         * entry reaches six characters.
         */
        public ObservableBoolean isSubmitBtnClickable = new ObservableBoolean(true);
    }


    public WalletPasswordViewModel(Application application) {
        super(application);
    }


    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Example: first entry "123456", second "123465" do not match, so the flow returns to
            // the first step with the prompt and field reset; an empty firstPassword is also
            // rejected, so submitting before the first entry never calls the server.
            if (TextUtils.isEmpty(firstPassword.get()) || !firstPassword.get().equals(mPassword.get())) {
                ToastUtils.showShort("两次输入的密码不一致，请重新输入!");

                UIS.isFirstInputPsd.set(true);
                UIS.isSubmitBtnVisible.set(false);
                mMsg.set("设置6位数字支付密码");
                mPassword.set("");

                return;
            }
            setPayPsd();
        }
    });


    /**
     * Sends the current password with method "valid". On success it may store a uuidCode, raises
     * isResetSuccess and leaves change mode; on a failed response it clears mResetPsd so the user
     * types it again.
     */
    public void checkInPsd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentPwd", mResetPsd.get());
            jsonObject.put("method", "valid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .checkPayPsd(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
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
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        if (response.isOk() && response.getData() != null) {
                            // The response is turned back into JSON so the untyped data can be
                            // read as an object; uuidCode is copied only when the key is present
                            // and not JSON null.
                            JSONObject json = new JSONObject(new Gson().toJson(response));
                            if (!json.getJSONObject("data").isNull("uuidCode")) {
                                uuidCode.set(json.getJSONObject("data").getString("uuidCode"));
                            }

                            ToastUtils.showShort("密码校验成功！");
                            isResetSuccess.set(true);
                            isReSet.set(false);
                        } else {
                            mResetPsd.set("");
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // The raw cast lets a handler typed to ResponseThrowable be passed as the
                    // error consumer; an error ends the stream without completing, so the dialog
                    // is dismissed here as well.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    // Runs only on normal completion, closing the loading dialog that
                    // doOnSubscribe opened.
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }


    /**
     * Saves the confirmed password from mPassword with method "set"; a response that is OK and
     * carries data raises setPsdSuccess, and anything else shows the server message and leaves the
     * screen open.
     */
    public void setPayPsd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentPwd", mPassword.get());
            jsonObject.put("method", "set");
            // Sends the token from the intent or from a successful "valid" check; when it is empty
            // the field is left out entirely.
            if (!TextUtils.isEmpty(uuidCode.get())) {
                jsonObject.put("uuidCode", uuidCode.get());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .checkPayPsd(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<JSONObject>>() {
                    @Override
                    public void accept(CcBaseResponse<JSONObject> response) throws Exception {
                        if (response.isOk() && response.getData() != null) {
                            setPsdSuccess.set(true);
                        } else {
                            ToastUtils.showShort(response.getMessage());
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


}
