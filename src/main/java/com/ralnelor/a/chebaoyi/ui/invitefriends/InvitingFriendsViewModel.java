/*
 * Backs an invite-friends screen: it loads the agent's invite code, QR link and share info, lets
 * the user copy the code, and lets agents with rebate configuration view and save two default
 * rebate values. getUserInfo fills the invite data and caches user fields in the "userCheChe"
 * preferences. queryDefaultPoint fills the two rebate inputs, and the save command checks them
 * before setDefaultPoint posts them. The flag expandAndCollapse is shared by the configuration
 * toggle and queryDefaultPoint and decides which way the next tap moves the panel. Share,
 * face-to-face and save-error events reach the view by flipping booleans in uc, and each request
 * shows a loading dialog on subscribe and closes it on completion or error.
 */
package com.ralnelor.a.chebaoyi.ui.invitefriends;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;
import com.ralnelor.a.chebaoyi.entity.DefaultPoint;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is exposed as observable fields for data binding. The visibility fields read
 * "supportRebateConfig" from preferences only once, at construction, so a value that getUserInfo
 * writes later affects only instances created after it.
 */
public class InvitingFriendsViewModel extends ActionBarViewModel {
    public String inviteQrUrl;//邀请二维码链接
    /**
     * Plain field, not observable: the view has to read it, like inviteQrUrl, after getUserInfo
     * has succeeded, or it is still null.
     */
    public UserDetailEntity.AgentBean.ShareInfoBean shareInfo;

    public InvitingFriendsViewModel(Application application) {
        super(application);
    }

    /**
     * Text for the save-error event; setDefaultPoint sets it before flipping uc.errorObservable,
     * so an observer of that flag reads the current text.
     */
    String message = "设置失败";
    /**
     * True means the next tap on the configuration row expands the panel, false means it collapses
     * it.
     */
    private boolean expandAndCollapse = !SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig",false);
    //邀请码
    public ObservableField<String> invitationCode = new ObservableField<>("");
    //配置默认值
    public ObservableInt configurationVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig",false) ? View.VISIBLE : View.GONE);
    /**
     * Green while the panel is expanded and dark (#191D20) while it is collapsed; it starts green
     * to match the panel starting visible.
     */
    public ObservableInt configurationTextColor = new ObservableInt(Color.parseColor("#02D698"));
    public ObservableInt arrowVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig",false)?View.VISIBLE:View.GONE);
    /**
     * Starts with no drawable; it is only filled by a tap on the configuration row or by a
     * successful queryDefaultPoint.
     */
    public ObservableField<Drawable> arrowIcon = new ObservableField<>();
    /**
     * Hidden when rebate config is not supported. When it is supported, the panel starts visible
     * and expandAndCollapse starts false, so the first tap hides it.
     */
    public ObservableInt deductionPointRlVisible = new ObservableInt(!SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig",false) ? View.GONE : View.VISIBLE);
    /**
     * Raw text of the compulsory-insurance rebate input; businessPoint holds the commercial one.
     * Both are parsed as doubles only when saved.
     */
    public ObservableField<String> strongPoint = new ObservableField<>("");
    public ObservableField<String> businessPoint = new ObservableField<>("");
    /**
     * The view subscribes to these flags; the toggle commands and setDefaultPoint flip them to
     * raise one-shot events.
     */
    public InvitingFriendsViewModel.UIChangeObservable uc = new InvitingFriendsViewModel.UIChangeObservable();

    /**
     * Sets the action bar to a white background, a black back icon and a dark title.
     */
    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setLeftText("邀请好友");
        setLeftTitleTextColor(Color.parseColor("#191C20"));
    }

    //复制
    public BindingCommand copyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Copies whatever invitationCode holds at the moment of the tap, which is an empty
            // string until getUserInfo has succeeded.
            ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(invitationCode.get());
            ToastUtils.showLong("已复制");
        }
    });

    //配置默认
    public BindingCommand configurationOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each branch sets color, arrow, panel visibility and the flag together, so the four
            // stay consistent and every tap flips the panel. For example, false (expanded) leads
            // to the dark color, a down arrow, a hidden panel and true.
            if (expandAndCollapse) {//展开
                configurationTextColor.set(Color.parseColor("#02D698"));
                arrowIcon.set(getApplication().getResources().getDrawable(R.drawable.switch_uparrow));
                deductionPointRlVisible.set(View.VISIBLE);
                expandAndCollapse = false;
            } else {
                configurationTextColor.set(Color.parseColor("#191D20"));
                arrowIcon.set(getApplication().getResources().getDrawable(R.drawable.down_arrow));
                deductionPointRlVisible.set(View.GONE);
                expandAndCollapse = true;
            }
        }
    });

    //保存
    public BindingCommand saveOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only empty input is rejected here; setDefaultPoint reports text that is not a
            // number.
            if(TextUtils.isEmpty(strongPoint.get())){
                ToastUtils.showLong("交强险输入不能为空");
                return;
            }
            if(TextUtils.isEmpty(businessPoint.get())){
                ToastUtils.showLong("商业险输入不能为空");
                return;
            }
           setDefaultPoint();
        }
    });
    //面对面
    public BindingCommand faceToFaceOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flipping instead of setting true makes every tap change the value, and
            // ObservableBoolean notifies its observers only when the value changes.
            uc.faceToFaceObservable.set(!uc.faceToFaceObservable.get());
        }
    });
    //分享
    public BindingCommand shareOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.shareObservable.set(!uc.shareObservable.get());
        }
    });

    /*-----------------------------------http请求----------------------------*/

    public void queryDefaultPoint() {
        // Loads the saved default rebate values and fills the two inputs.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).queryDefaultPoint()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度

                .compose(RxUtils.exceptionTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on subscribe, before the request; the dialog is closed in the error
                        // or completion callback, not in the item consumer.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<DefaultPoint>>() {
                    @Override
                    public void accept(CcBaseResponse<DefaultPoint> defaultPointCcBaseResponse) throws Exception {
                        // A response that is not ok, or has no data, changes nothing and shows no
                        // message.
                        if (defaultPointCcBaseResponse.isOk() && defaultPointCcBaseResponse.getData() != null) {
                           if(defaultPointCcBaseResponse.getData()!=null){
                               strongPoint.set(defaultPointCcBaseResponse.getData().getDetainCompulsoryRebate());
                               businessPoint.set(defaultPointCcBaseResponse.getData().getDetainCommercialRebate());
                               configurationTextColor.set(Color.parseColor("#191D20"));
                               arrowIcon.set(getApplication().getResources().getDrawable(R.drawable.down_arrow));
                               deductionPointRlVisible.set(View.GONE);
                               // Loaded values arrive with the panel collapsed, so the flag is set
                               // to true and the next tap on the configuration row expands it.
                               expandAndCollapse = true;
                           }else {
                               expandAndCollapse = false;
                           }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The dialog is closed here because the completion action does not run
                        // after an error.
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
     * Fetches the user detail, caches its user and agent fields in preferences and fills the
     * invite code, QR link and share info.
     */
    public void getUserInfo() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getUserInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度

                .compose(RxUtils.exceptionTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<UserDetailEntity> userDetailEntityCcBaseResponse) throws Exception {
                        if (userDetailEntityCcBaseResponse.isOk() && userDetailEntityCcBaseResponse.getData() != null) {
                                // The user and agent are both needed for the writes below.
                                // agentLevel and supportRebateConfig are stored only when the
                                // agent level and attrs are present.
                                if (userDetailEntityCcBaseResponse.getData()!=null&&userDetailEntityCcBaseResponse.getData().getUser() != null&&userDetailEntityCcBaseResponse.getData().getAgent()!=null) {
                                    // The numeric id is stored as text, so id 42 is saved as "42".
                                    SPUtils.getInstance("userCheChe").put("userId", String.valueOf
                                            (userDetailEntityCcBaseResponse.getData().getUser().getId()));
                                    SPUtils.getInstance("userCheChe").put("userName", userDetailEntityCcBaseResponse.getData().getUser().getName());
                                    if (userDetailEntityCcBaseResponse.getData().getAgent().getAgentLevel() != null) {
                                        // Stores the boolean from isLeaf under "agentLevel", not
                                        // the level object itself.
                                        SPUtils.getInstance("userCheChe").put("agentLevel",
                                                userDetailEntityCcBaseResponse.getData().getAgent().getAgentLevel().isLeaf());
                                    }
                                    if (userDetailEntityCcBaseResponse.getData().getAttrs() != null) {
                                        SPUtils.getInstance("userCheChe").put("supportRebateConfig",
                                                userDetailEntityCcBaseResponse.getData().getAttrs().getSupportRebateConfig());
                                    }
                                    // Fills the code that the copy command puts on the clipboard.
                                    invitationCode.set(userDetailEntityCcBaseResponse.getData().getAgent().getInviteCode());
                                    inviteQrUrl =userDetailEntityCcBaseResponse.getData().getAgent().getInviteQrUrl();
                                    shareInfo = userDetailEntityCcBaseResponse.getData().getAgent().getShareInfo();


                                }
                        } else {
                            // Shown when the response is not ok or has no data; if data is present
                            // but user or agent is missing, nothing is shown at all.
                            ToastUtils.showLong(userDetailEntityCcBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This consumer takes a plain Throwable and reads getMessage, unlike the
                        // other two requests, which take ResponseThrowable.
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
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
     * Called only from the save command after the empty checks. It builds a JSON body with both
     * rebates as numbers and posts it.
     */
    private void setDefaultPoint() {
        // "1.5" and "2" become 1.5 and 2.0 in the body. A parse failure returns before any
        // request, while a JSONException only prints its stack trace and the request still goes
        // out.
        JSONObject jsonObject=new JSONObject();
        try {
            // Double.valueOf throws NumberFormatException on text like "1.2.3", which is caught
            // below; the save command only rules out empty input.
            jsonObject.put("detainCommercialRebate",Double.valueOf(businessPoint.get()));
            jsonObject.put("detainCompulsoryRebate",Double.valueOf(strongPoint.get()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            ToastUtils.showLong("输入格式不正确");
            return;
        }
        // The request is bound to the view's lifecycle, so it is dropped if the screen goes away
        // before the reply.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).setDefaultPoint(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度

                .compose(RxUtils.exceptionTransformer())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<String>>() {
                    @Override
                    public void accept(CcBaseResponse<String> defaultPointCcBaseResponse) throws Exception {
                        // Any other response, including ok with no data, is treated as a failure
                        // and raises the error event.
                        if (defaultPointCcBaseResponse.isOk() && defaultPointCcBaseResponse.getData()!=null) {

                                // Success is confirmed only when the data is exactly "success";
                                // other data shows no message.
                                if(defaultPointCcBaseResponse.getData().equals("success")){
                                    ToastUtils.showLong("保存成功");
                                }
                        }else {
                            if(!TextUtils.isEmpty(defaultPointCcBaseResponse.getMessage())){
                                // message is the server text when it is non-empty, and the
                                // default "设置失败" otherwise.
                                message=defaultPointCcBaseResponse.getMessage();
                            } else {
                                message="设置失败";
                            }
                            // The view reacts to the flip and is expected to show message.
                            uc.errorObservable.set(!uc.errorObservable.get());

                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Network or conversion errors show only a toast and do not raise
                        // errorObservable.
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
     * Inner, non-static class, so each instance belongs to one view model. All flags start false,
     * and only the change of value matters to observers.
     */
    public class UIChangeObservable{
        public ObservableBoolean errorObservable=new ObservableBoolean(false);
        public ObservableBoolean faceToFaceObservable=new ObservableBoolean(false);
        public ObservableBoolean shareObservable=new ObservableBoolean(false);
    }

}
