/*
 * View model for the same screen: it holds the text and visibility fields bound to the layout, the
 * three selection lists, and the click commands that signal the activity through
 * UIChangeObservable. Submitting validates the five display fields in order, builds a JSON body
 * from the ids of the selected items plus the two percentages, and posts it. On success it
 * refetches user info, whose count of subordinates without a fee colours the subordinate prompt. A
 * server rejection stores the message and flips errorObservable so the activity shows a dialog.
 */
package com.ralnelor.a.chebaoyi.ui.team.update;

import android.app.Application;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.TeamMember;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRebateViewModel extends ActionBarViewModel {
    /**
     * cityObservable, insuranceCompany and underObservable hold the name summaries of the current
     * selections; the submit command treats empty text as nothing chosen.
     */
    public ObservableField<String> cityObservable = new ObservableField<>();
    public ObservableField<String> insuranceCompany = new ObservableField<>();
    public ObservableField<SpannableString> underObservable = new ObservableField<>();
    public ObservableField<String> selectCity = new ObservableField<>();
    public ObservableField<String> selectCompany = new ObservableField<>();
    public ObservableField<SpannableString> selectUnder = new ObservableField<>();
    /**
     * businessObservable and strongObservable are inserted unquoted into the JSON body, so they
     * must be valid JSON numbers or setRebate sends nothing.
     */
    public ObservableField<String> businessObservable = new ObservableField<>();
    public ObservableField<String> strongObservable = new ObservableField<>();
    public ObservableInt cityVisible = new ObservableInt(View.GONE);
    public ObservableInt companyVisible = new ObservableInt(View.GONE);
    public ObservableInt underVisible = new ObservableInt(View.GONE);
    /**
     * Default dialog text; it is overwritten only when a failed response carries a non-empty
     * message, and the last such message stays for later failures.
     */
    public String message = "提交失败";
    /**
     * Keeps its last value when a later user-info response has no attrs or a negative count.
     */
    public int noConfigAgentCount = 0;
    /**
     * These lists hold every item returned from the selection screen, selected or not; getListInfo
     * filters by each item's selection flag.
     */
    public List<OpenArea> listOpenArea = new ArrayList<>();
    public List<InsuranceCompany> listCompany = new ArrayList<>();
    public List<TeamMember> listTeamMember = new ArrayList<>();
    private JSONObject object;

    public UpdateRebateViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void rightIconOnClick() {
    }

    /**
     * Tapping the right icon does nothing, since rightIconOnClick is empty.
     */
    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setRightIconVisible(View.VISIBLE);
        setRightIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.sobot_black));
        setLeftText("配置交易服务费");
        setRightTwoIconVisible(View.GONE);
        setLeftTitleTextColor(Color.parseColor("#333333"));

    }

    /**
     * Must be created with the view model, because the activity registers its callbacks on these
     * flags in initViewObservable.
     */
    public UIChangeObservable uc = new UIChangeObservable();


    /**
     * 提交
     */
    public BindingCommand submitOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Checks run in a fixed order and stop at the first empty field, so only one toast is
            // shown per tap.
            if (TextUtils.isEmpty(cityObservable.get())) {
                ToastUtils.showLong("请选择城市");
                return;
            }
            if (TextUtils.isEmpty(insuranceCompany.get())) {
                ToastUtils.showLong("请选择保险公司");
                return;
            }
            if (TextUtils.isEmpty(underObservable.get())) {
                ToastUtils.showLong("请选择下级");
                return;
            }

            if (TextUtils.isEmpty(businessObservable.get())) {
                ToastUtils.showLong("请输入商业险");
                return;
            }

            if (TextUtils.isEmpty(strongObservable.get())) {
                ToastUtils.showLong("请输入交强险");
                return;
            }
            setRebate();
        }
    });


    public BindingCommand selectCityOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Inverting the flag guarantees a change notification, which ObservableBoolean sends
            // only when the value differs.
            uc.selectCity.set(!uc.selectCity.get());
        }
    });

    /**
     * 选择保险公司
     */
    public BindingCommand selectCompanyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectCompany.set(!uc.selectCompany.get());
        }
    });

    /**
     * 选择下级
     */
    public BindingCommand selectUnderOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectUnder.set(!uc.selectUnder.get());
        }
    });


    /**
     * Builds the request body and posts it; each list adds the ids of its selected items only,
     * joined by commas.
     */
    private void setRebate() {
        try {
            // With selected company ids 3 and 7, area 12, agent 5 and values "12.5" and "4", the
            // text is
            // {"companies":[3,7],"areas":[12],"agents":[5],"detainCommercialRebate":12.5,"detainCompulsoryRebate":4};
            // a non-numeric value makes the parser throw.
            object = new JSONObject("{\"companies\":[" + getListInfo("id", listCompany) +
                    "],\"areas\":[" + getListInfo("id", listOpenArea) +
                    "],\"agents\":[" + getListInfo("id", listTeamMember) +
                    "],\"detainCommercialRebate\":" + businessObservable.get() +
                    ",\"detainCompulsoryRebate\":" + strongObservable.get() + "}");
        } catch (JSONException e) {
            // If parsing fails, nothing is sent.
            e.printStackTrace();
            return;
        }
        // The call is bound to the lifecycle, so it is disposed with the screen, and the exception
        // transformer turns failures into ResponseThrowable for the error consumer.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .setRebate(object).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<String>>() {
                    @Override
                    public void accept(CcBaseResponse<String> response) throws Exception {
                        // An OK response counts as success only when its data is exactly
                        // "success"; any other data does nothing. After success the count is
                        // refreshed so the prompt reflects the newly configured subordinates.
                        if (response.isOk()) {
                            if (response.getData() != null && "success".equals(response.getData())) {
                                ToastUtils.showLong("提交成功");
                                getNoConfigAgentCount();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                message = response.getMessage();
                            }
                            // Flipping the flag makes the activity show a dialog with message.
                            uc.errorObservable.set(!uc.errorObservable.get());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The loading dialog is closed both here and in the completion action, so
                        // it closes on either outcome.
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
     * Fetches user info to read how many subordinates have no fee configured, showing the same
     * loading dialog as the submit call.
     */
    public void getNoConfigAgentCount() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getUserInfo().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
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
                            // Only a present, non-negative count replaces the stored value.
                            if (response.getData().getAttrs() != null && response.getData().getAttrs().getNoConfigAgent() >= 0)
                                noConfigAgentCount = response.getData().getAttrs().getNoConfigAgent();

                            // For a count of 3 the prompt is "请选择下级(3人未设置交易服务费)", 17 characters
                            // long: characters 0 to 5 are grey and 5 to 17, the 12-character
                            // bracket part, are red.
                            if (noConfigAgentCount > 0) {
                                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#B0B3B4"));
                                ForegroundColorSpan span12 = new ForegroundColorSpan(Color.parseColor("#EE344A"));
                                ForegroundColorSpan span13 = new ForegroundColorSpan(Color.parseColor("#595C65"));
                                SpannableString spannableString = new SpannableString("请选择下级(" + noConfigAgentCount + "人未设置交易服务费)");
                                spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(span1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The red span's end is computed from the same bracket text, so it
                                // always ends at the end of the string whatever the number of
                                // digits in the count.
                                spannableString.setSpan(span12, 5, ("(" + noConfigAgentCount + "人未设置交易服务费)").length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                selectUnder.set(new SpannableString(spannableString));
                                // The same count fills underObservable, the field the submit
                                // command checks for a subordinate choice; here "下级" is dark and
                                // the bracket part red.
                                SpannableString spannableString1 = new SpannableString("下级(" + noConfigAgentCount + "人未设置交易服务费)");
                                spannableString1.setSpan(span13, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(span12, 2, ("(" + noConfigAgentCount + "人未设置交易服务费)").length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                underObservable.set(new SpannableString(spannableString1));
                            } else {
                                // A zero count restores the plain placeholder but leaves
                                // underObservable unchanged.
                                selectUnder.set(getSpannableString("请选择下级"));
                            }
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

    /**
     * Applies a 14dip size to the whole text and returns a copy of the styled string.
     */
    public SpannableString getSpannableString(String before) {
        SpannableString spannableString = new SpannableString(before);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString1 = new SpannableString(spannableString);
        return spannableString1;
    }

    /**
     * With type "name" it joins the names of the selected items, and with any other type their
     * ids. With 2 of 3 selected, named A and B, the result is "A,B". If all 3 are selected and
     * type is "name", the result is "全部"; ids are always listed in full. An empty or null list
     * gives "".
     */
    public String getListInfo(String type, List<?> list) {
        String info = "";
        int sum = 0;
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {//遍历
                // The first element's class decides how every element is cast, so the list must
                // hold a single type.
                if (list.get(0).getClass().getSimpleName().equals(OpenArea.class.getSimpleName())) {

                    if (((OpenArea) list.get(i)).isSelect()) {
                        info += type.equals("name") ? ((OpenArea) list.get(i)).getName() + "," : ((OpenArea) list.get(i)).getId() + ",";
                        sum++;
                    }
                } else if (list.get(0).getClass().getSimpleName().equals(InsuranceCompany.class.getSimpleName())) {
                    if (((InsuranceCompany) list.get(i)).getSelectedState()) {
                        info += type.equals("name") ? ((InsuranceCompany) list.get(i)).getName() + "," :
                                ((InsuranceCompany) list.get(i)).getId() + ",";
                        sum++;
                    }
                } else if (list.get(0).getClass().getSimpleName().equals(TeamMember.class.getSimpleName())) {
                    if (((TeamMember) list.get(i)).getSelectedState()) {
                        info += type.equals("name") ? ((TeamMember) list.get(i)).getName() + "," : ((TeamMember) list.get(i)).getId() + ",";
                        sum++;
                    }
                }
            }
            // The check for non-empty info keeps a list with no selected items at "", not "全部".
            if (!info.equals("") && type.equals("name") && list.size() == sum) {
                info = "全部";
            } else {
                // Removes the comma left after the last entry.
                if (info.endsWith(",")) {
                    info = info.substring(0, info.length() - 1);
                }
            }
        }
        return info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The four flags carry no meaning as values; only their change notifications matter to the
     * activity.
     */
    public class UIChangeObservable {
        public ObservableBoolean selectCity = new ObservableBoolean(false);
        public ObservableBoolean selectCompany = new ObservableBoolean(false);
        public ObservableBoolean selectUnder = new ObservableBoolean(false);
        public ObservableBoolean errorObservable = new ObservableBoolean(false);
    }
}
