/*
 * Loads the signed-in user's profile from the server and exposes it as observable fields that the
 * layout binds to. getUserInfo fills userDetail plus two drawable ids: one for profile
 * completeness and one for agent approval status. It also saves the approval status id in the
 * "userCheChe" preferences. Two binding commands open the edit screen, passing the loaded
 * userDetail, and the agent approval screen. A loading dialog is shown while the request runs and
 * is closed on either error or completion.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.SPUtils;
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

import org.json.JSONObject;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * Stays null until a successful load, so tapping the profile row before that passes null as
     * the "userDetail" extra.
     */
    public ObservableField<UserDetailEntity> userDetail = new ObservableField<UserDetailEntity>();
    public ObservableField<String> userName = new ObservableField<String>("");

    /**
     * Both fields hold drawable resource ids, with 0 until the response sets them; imgAgentStatus
     * changes only when the response carries an approveStatus id.
     */
    public ObservableInt imgUserCompletion = new ObservableInt(0);
    public ObservableInt imgAgentStatus = new ObservableInt(0);

    //个人资料的点击事件
    public BindingCommand layoutUserinfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //跳转到个人资料完善界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("userDetail", userDetail.get());
            startActivity(EditUserInfoActivity.class, bundle);
        }
    });

    //车险服务代理人的点击事件
    public BindingCommand layoutAgentCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //跳转到车险服务代理人认证授权界面
            startActivity(AgentApproveActivity.class);
        }
    });

    public UserInfoViewModel(Application application) {
        super(application);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The request is tied to the lifecycle provider so it is disposed with it. It is then
        // moved onto the schedulers from RxUtils and has its errors converted, because the error
        // consumer below accepts only ResponseThrowable.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getUserInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> response) throws Exception {
                        // A null response is ignored entirely, and the dialog is still closed by
                        // the completion action.
                        if (response != null) {
                            try {
                                if (response.isOk() && response.getData() != null) {
                                    //请求成功
                                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response));
                                    if (!jsonObject.getJSONObject("data").isNull("attrs")) {
                                        //需要完善个人资料
                                        if (!jsonObject.getJSONObject("data").getJSONObject("attrs").isNull("needCompletionUser") && jsonObject.getJSONObject("data").getJSONObject("attrs").getBoolean("needCompletionUser")) {
                                            imgUserCompletion.set(R.drawable.icon_imperfect);
                                        } else {
                                            imgUserCompletion.set(R.drawable.icon_perfect);
                                        }
                                        //出单人认证
                                        if (!jsonObject.getJSONObject("data").getJSONObject("attrs").isNull("approveStatus") && !jsonObject.getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").isNull("id")) {
                                            SPUtils.getInstance("userCheChe").put("approveStatus", jsonObject.getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id"));
                                            imgAgentStatus.set(Constants.getAgentStatusResourceById(jsonObject.getJSONObject("data").getJSONObject("attrs").getJSONObject("approveStatus").getInt("id")));
                                        }
                                    }
                                    // The entity is parsed from the "data" object even when
                                    // "attrs" is null, so userDetail is refreshed on every
                                    // successful response.
                                    userDetail.set(JsonParser.parserUserDetailEntity(jsonObject.getJSONObject("data").toString()));
                                } else {
                                    // Reached when the response is not ok or has no data; a toast
                                    // is shown only if a message exists, and userDetail keeps its
                                    // old value.
                                    if (response.getMessage() != null) {
                                        ToastUtils.showShort(response.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                // Any JSON error is only logged. Icons set before the failure keep
                                // their new values, while userDetail stays unchanged.
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The dialog is closed here as well because RxJava does not run the
                        // completion action after an error.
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
