/*
 * Drives a screen for choosing items from one of three server lists: open areas, insurance
 * companies or team members. Each load method shows a loading dialog and converts the untyped
 * response back into JSON so that org.json can walk the keys of its "data" object. It then appends
 * the parsed items to its own list field, wraps that list in a new RebateSelectAdapter and flips
 * uc.isFinished to tell the view the adapter is ready. Select-all sets a selection flag on every
 * adapter item, picking the setter by the adapter's class type name. Button commands either clear
 * the search text or flip a flag in uc, which the view observes.
 */
package com.ralnelor.a.chebaoyi.ui.team.choosefactor;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.adapter.RebateSelectAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.TeamMember;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.PinyinComparator;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds the state and commands the screen binds to. Only one list field feeds the adapter at a
 * time, depending on which load method the screen calls.
 */
public class RebateSelectViewModel extends BaseViewModel {
    /*状态栏*/
    public ObservableField<String> titleTextObservable = new ObservableField<>();
    /**
     * These hold View constants (VISIBLE or GONE) for the layout to bind. The search bar starts
     * shown, and the cancel button, cross and cover start hidden.
     */
    public ObservableInt searchVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt searchStatusVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt cancelSearchVisible = new ObservableInt(View.GONE);
    public ObservableField<String> searchBarObservable = new ObservableField<>();
    public ObservableField<String> searchBarHintText = new ObservableField<>();
    public ObservableInt crossVisible = new ObservableInt(View.GONE);
    public ObservableInt viewCoverVisible = new ObservableInt(View.GONE);
    /**
     * The label also serves as the select-all toggle state. selectAllOnClickCommand compares it
     * with "全选" to choose between selecting all items and clearing them.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    /*适配器*/
    public RebateSelectAdapter adapterSort;
    /**
     * 汉字转换成拼音的类
     */
    public PinyinComparator pinyinComparator;
    /**
     * listOpenArea and listCompany are only added to, never cleared here, so entries from an
     * earlier load stay in them.
     */
    public List<OpenArea> listOpenArea = new ArrayList<>();
    public List<InsuranceCompany> listCompany = new ArrayList<>();

    /**
     * listTeamMember receives the loaded members. listTeamMemberStatus holds members chosen
     * earlier, which getTeamMembers matches by mobile number to pre-select entries.
     */
    public List<TeamMember> listTeamMember = new ArrayList<>();
    public List<TeamMember> listTeamMemberStatus = new ArrayList<>();/*设置时选中的*/
    public ObservableInt actionBarVisible = new ObservableInt(View.VISIBLE);

    /**
     * The Application is passed straight to BaseViewModel.
     */
    public RebateSelectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing if no adapter has been built yet. The class type string decides the cast for
     * each item: "OpenArea" uses setSelect, while "InsuranceCompany" and "TeamMember" use
     * setSelectedState. Any other type leaves the items unchanged.
     */
    public void doSelectAll(boolean state) {
        if (adapterSort != null && adapterSort.getList() != null) {
            for (int i = 0; i < adapterSort.getList().size(); i++) {
                if (adapterSort.getClassType().equals(OpenArea.class.getSimpleName())) {
                    ((OpenArea) adapterSort.getList().get(i)).setSelect(state);
                } else if (adapterSort.getClassType().equals(InsuranceCompany.class.getSimpleName())) {
                    ((InsuranceCompany) adapterSort.getList().get(i)).setSelectedState(state);
                } else if (adapterSort.getClassType().equals(TeamMember.class.getSimpleName())) {
                    ((TeamMember) adapterSort.getList().get(i)).setSelectedState(state);
                }

            }
            // A single redraw after the loop covers every flag changed above.
            adapterSort.notifyDataSetChanged();
        }
    }

    /**
     * 返回监听
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Asks the hosting page to close through the base view model.
            finish();
        }
    });

    /**
     * 全选
     */
    public BindingCommand selectAllOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Example: with the label "全选", a press selects every item and sets the label to "清空".
            // The next press clears every item and restores "全选".
            if (selectAllText.get().equals("全选")) {
                doSelectAll(true);
                selectAllText.set("清空");
            } else {
                doSelectAll(false);
                selectAllText.set("全选");
            }
        }
    });

    /**
     * 执行
     */
    public BindingCommand carryOutOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flipping the boolean guarantees a change notification on every press. The view
            // reacts to the change, not to whether the value is true or false.
            uc.carryOutObservable.set(!uc.carryOutObservable.get());
        }
    });
    /**
     * 搜索
     */
    public BindingCommand searchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same flip pattern as above: the view watches searchObservable for changes and starts
            // the search.
            uc.searchObservable.set(!uc.searchObservable.get());
        }
    });
    /**
     * 取消搜索
     */
    public BindingCommand cancelSearchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips focusChange so the view moves focus away from the search bar, and empties the
            // query.
            uc.focusChange.set(!uc.focusChange.get());
            searchBarObservable.set("");
        }
    });
    /**
     * 搜索框叉叉
     */
    public BindingCommand crossOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only empties the query; focus and visibility stay as they are.
            searchBarObservable.set("");
        }
    });
    /**
     * 最上部屏蔽层隐藏
     */
    public BindingCommand viewCoverOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tapping the cover does the same as cancelling the search: it flips focusChange and
            // empties the query.
            uc.focusChange.set(!uc.focusChange.get());
            searchBarObservable.set("");
        }
    });

    /**
     * 用给定列表创建适配器
     */
    public <E> void setAdapter(List<E> listAll) {
        // Replaces any earlier adapter with a new one built over the given list. The generic
        // parameter lets the same call take areas, companies or members.
        adapterSort = new RebateSelectAdapter(CheCheApplication.getContext(), listAll);

    }

    /**
     * 获取开通地区列表
     */
    public void getAreasList() {
        // Requests the area list with the location argument "0".
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .setLocation("0")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed, before any reply arrives.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> ResponseData) throws Exception {
                        //请求成功
                        if (ResponseData.isOk() && ResponseData.getData() != null) {

                            // data arrives as an untyped Object. Serializing the whole response
                            // with Gson and reparsing it with org.json gives a JSONObject whose
                            // keys can be iterated.
                            Gson gs = new Gson();
                            String str = gs.toJson(ResponseData);
                            JSONObject result = new JSONObject(str);

                            // nextValue reports the kind of JSON value in data. Only an object is
                            // processed; an array or plain value leaves the list and adapter
                            // untouched, and isFinished is not flipped.
                            Object json = new JSONTokener(result.getString("data")).nextValue();
                            if (json instanceof JSONObject) {
                                // optJSONObject gives null when "groupAreas" is missing, so such
                                // a reply leaves the list as it is.
                                if (result.getJSONObject("data").optJSONObject("groupAreas") != null) {
                                    // Each key under groupAreas maps to a string that is parsed
                                    // into areas, and every group is merged into one flat list.
                                    Iterator<String> keys = result.getJSONObject("data").getJSONObject("groupAreas").keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        List<OpenArea> listSubNode = JsonParser.parserOpenAreaList(result.getJSONObject("data").getJSONObject("groupAreas").getString(key));
                                        listOpenArea.addAll(listSubNode);
                                    }
                                    // Orders the merged areas with pinyinComparator, which is
                                    // assigned from outside this class.
                                    Collections.sort(listOpenArea, pinyinComparator);
                                    setAdapter(listOpenArea);
                                    // Fires only after the adapter exists, so the view can attach
                                    // it.
                                    uc.isFinished.set(!uc.isFinished.get());
                                }
                            }

                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // On error the dialog is closed here, because the completion action does
                        // not run after an error. The server message is then shown as a toast.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the dialog after a successful stream. The success consumer never
                        // closes it itself.
                        dismissDialog();
                    }
                });

    }


    /**
     * 获取保险公司所有接口
     */
    public void getCompanies(String from) {
        // The from argument is passed unchanged to the channel company request.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getChannelCompany(from)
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
                    public void accept(CcBaseResponse<Object> ResponseData) throws Exception {
                        //请求成功
                        if (ResponseData.isOk() && ResponseData.getData() != null) {
                            Gson gs = new Gson();
                            String str = gs.toJson(ResponseData);
                            JSONObject result = new JSONObject(str);

                            Object json = new JSONTokener(result.getString("data")).nextValue();
                            if (json instanceof JSONObject) {
                                // Each key of data names a group. Example: every company parsed
                                // from the group under key "A" gets firstLetter "A". Unlike areas,
                                // companies are not sorted, so their order follows the key
                                // iteration.
                                Iterator<String> keys = result.getJSONObject("data").keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    List<InsuranceCompany> listSubNode = JsonParser.parserInsuranceCompany(result.getJSONObject("data").getString(key));
                                    for (InsuranceCompany insuranceCompany : listSubNode) {
                                        insuranceCompany.setFirstLetter(key);
                                    }
                                    listCompany.addAll(listSubNode);
                                }
                                setAdapter(listCompany);
                                uc.isFinished.set(!uc.isFinished.get());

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
     * 获取团队成员所有接口
     */
    public void getTeamMembers(String teamId) {
        // Loads the members of the team with the given teamId.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getTeamMembers(teamId)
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
                    public void accept(CcBaseResponse<Object> ResponseData) throws Exception {
                        //请求成功
                        if (ResponseData.isOk() && ResponseData.getData() != null) {
                            Gson gs = new Gson();
                            String str = gs.toJson(ResponseData);
                            JSONObject result = new JSONObject(str);

                            Object json = new JSONTokener(result.getString("data")).nextValue();
                            if (json instanceof JSONObject) {
                                // Parsed in the same way as companies: each group key is stored as
                                // the member's firstLetter.
                                Iterator<String> keys = result.getJSONObject("data").keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    List<TeamMember> listSubNode = JsonParser.parserTeamMember(result.getJSONObject("data").getString(key));
                                    for (TeamMember teamMember : listSubNode) {
                                        teamMember.setFirstLetter(key);
                                    }
                                    listTeamMember.addAll(listSubNode);
                                }

                            }

                            // Unlike the other loaders, this step, setAdapter and the isFinished
                            // flip run for any successful reply, even when data is not an object.
                            // Every earlier choice is compared with every loaded member by mobile
                            // number. Example: if an earlier choice has the same mobile as the
                            // third loaded member, that member starts selected.
                            if (
                                    listTeamMemberStatus != null && listTeamMemberStatus.size() > 0 &&
                                            listTeamMember != null && listTeamMember.size() > 0) {
                                for (int i = 0; i < listTeamMemberStatus.size(); i++) {
                                    for (int j = 0; j < listTeamMember.size(); j++) {
                                        if (listTeamMemberStatus.get(i).getMobile().equals(listTeamMember.get(j).getMobile())) {
                                            listTeamMember.get(j).setSelectedState(true);
                                        }
                                    }
                                }
                            }
                            setAdapter(listTeamMember);
                            uc.isFinished.set(!uc.isFinished.get());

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
     * The view subscribes to these flags, so this instance must stay the same one for the life of
     * the view model.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Each flag is a one-way signal from the view model to the view. Only its changes matter,
     * never its value.
     */
    public class UIChangeObservable {
        //执行
        public ObservableBoolean carryOutObservable = new ObservableBoolean(false);
        //搜索
        public ObservableBoolean searchObservable = new ObservableBoolean(false);
        //发送焦点变更
        public ObservableBoolean focusChange = new ObservableBoolean(false);
        //完成
        public ObservableBoolean isFinished = new ObservableBoolean(false);


    }
}
