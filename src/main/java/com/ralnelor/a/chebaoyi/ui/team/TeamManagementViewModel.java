/*
 * Backs the team management screen by loading team and user data from the service and turning it
 * into bindable fields, a premium/order summary and a flat list of team member rows. createData
 * should run before getTeamInfo, because setView only writes into premium rows that already exist
 * in premiumList. getTeamInfo stores the response in data, fills the summary and income fields,
 * then walks the nested team details into mList and toggles uc.notifyRvRefresh so the view
 * refreshes its list. getUserInfo fills userAgentLevel, which viewDetailsOnClickCommand forwards
 * to the statistics screen along with data's total order.
 */
package com.ralnelor.a.chebaoyi.ui.team;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsActivity;
import com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * desc   : 团队管理
 */
public class TeamManagementViewModel extends ActionBarViewModel {

    /**
     * Stays 0 until getUserInfo gets an agent level; viewDetailsOnClickCommand forwards whatever
     * value it holds at tap time.
     */
    public int userAgentLevel = 0; //用户代理级别
    /**
     * Only overwritten with positive counts, so a later response reporting 0 leaves an earlier
     * count in place.
     */
    public int noConfigAgentCount = 0;//未登记直接下级代理的数量
    /**
     * Index 0 holds premium amounts and index 1 holds order counts, each map with month/week/day
     * label keys and matching "...Data" value keys.
     */
    public ArrayList<HashMap<String, String>> premiumList = new ArrayList<>();
    public ObservableField<String> totalRevenue = new ObservableField<>("");//总收益数据
    public ObservableField<String> billingIncome = new ObservableField<>("");//出单收益
    public ObservableField<String> indirectBenefit = new ObservableField<>("");//间接收益数据
    public ObservableInt isShowTeamMember = new ObservableInt(View.GONE);//是否展示团队成员
    /**
     * Last non-null team payload, set only by a successful getTeamInfo response and read when
     * opening the statistics screen.
     */
    public TeamInfoBean data;

    public ObservableList<TeamManagementItemViewModel> mList = new ObservableArrayList<>();
    /**
     * Every row uses the same item layout regardless of position or content.
     */
    public ItemBinding<TeamManagementItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<TeamManagementItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, TeamManagementItemViewModel item) {
            // 2 is the generated binding variable id for the item view model
            itemBinding.set(2, R.layout.item_lv_team);
        }
    });
    public BindingRecyclerViewAdapter<TeamManagementItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    //刷新数据集合
    public TeamManagementViewModel.UIChangeObservable uc = new TeamManagementViewModel.UIChangeObservable();

    /**
     * A flag whose meaning is carried by its change rather than its value; the view reacts each
     * time it flips.
     */
    public class UIChangeObservable {
        //刷新数据集合
        public ObservableBoolean notifyRvRefresh = new ObservableBoolean(false);
    }

    @Override
    protected void rightIconOnClick() {

    }

    public void initActionBar() {
        setBackGround(Color.parseColor("#02d698"));//banner_bg
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_white));
        setRightIconVisible(View.VISIBLE);
        setRightIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.sobot_white));
        setLeftText("团队管理");
        setLeftTitleTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * No data is loaded here; the screen triggers createData and the two network calls.
     */
    public TeamManagementViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Seeds the two summary rows with labels and zero placeholders so the screen shows something
     * before the network answers. Calling it twice appends a second pair of rows, and setView only
     * ever updates indexes 0 and 1.
     */
    public void createData() {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("month", "本月保费(元)");
        map1.put("week", "本周保费(元)");
        map1.put("day", "今日保费(元)");
        map1.put("monthData", "0.00");
        map1.put("weekData", "0.00");
        map1.put("dayData", "0.00");
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("month", "本月出单量");
        map2.put("week", "本周出单量");
        map2.put("day", "今日出单量");
        map2.put("monthData", "0");
        map2.put("weekData", "0");
        map2.put("dayData", "0");
        premiumList.add(map1);
        premiumList.add(map2);
    }

    /**
     * 获取团队信息
     */
    public void getTeamInfo() {
        // The call is bound to the lifecycle provider so it stops with the screen, runs through
        // the shared scheduler transformer, and passes errors through the exception transformer
        // before they reach the error handler below.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getTeamInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on subscribe; it is closed by the error handler or the completion
                        // action, not by the success consumer.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<TeamInfoBean>>() {
                               @Override
                               public void accept(CcBaseResponse<TeamInfoBean> responseData) throws Exception {
                                   // A response that is OK but has null data leaves data, the
                                   // summary and the list unchanged.
                                   if (responseData.isOk()) {
                                       if (responseData.getData() != null) {
                                           data = responseData.getData();
                                           setView(data);
                                           setTeamView(data);
                                       }
                                   } else {
                                       ToastUtils.showShort(responseData.getMessage());
                                   }
                               }

                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable responseThrowable) throws Exception {
                                dismissDialog();
                                ToastUtils.showShort(responseThrowable.message);
                                responseThrowable.printStackTrace();
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }
                );
    }

    /**
     * Copies server values into premiumList and the income fields, replacing each missing value
     * with "0.00" for money or "0" for counts. For example, a premium block with monthPremium
     * "120.00" and null weekPremium yields monthData "120.00" and weekData "0.00". Fields are left
     * untouched when their whole parent block is null.
     */
    public void setView(TeamInfoBean team) {
        if (team != null) {
            if (team.getTotalOrder() != null) {
                // The size checks skip the update if createData has not run, rather than indexing
                // an empty list.
                if (premiumList.size() > 0 && team.getTotalOrder().getPremium() != null) {
                    premiumList.get(0).put("monthData", team.getTotalOrder().getPremium().getMonthPremium() != null ?
                            team.getTotalOrder().getPremium().getMonthPremium() : "0.00");
                    premiumList.get(0).put("weekData", team.getTotalOrder().getPremium().getWeekPremium() != null ?
                            team.getTotalOrder().getPremium().getWeekPremium() : "0.00");
                    premiumList.get(0).put("dayData", team.getTotalOrder().getPremium().getDayPremium() != null ?
                            team.getTotalOrder().getPremium().getDayPremium() : "0.00");
                }
                if (premiumList.size() > 1 && team.getTotalOrder().getOrder() != null) {
                    premiumList.get(1).put("monthData", team.getTotalOrder().getOrder().getMonthOrder() != null ?
                            team.getTotalOrder().getOrder().getMonthOrder() : "0");
                    premiumList.get(1).put("weekData", team.getTotalOrder().getOrder().getWeekOrder() != null ?
                            team.getTotalOrder().getOrder().getWeekOrder() : "0");
                    premiumList.get(1).put("dayData", team.getTotalOrder().getOrder().getDayOrder() != null ?
                            team.getTotalOrder().getOrder().getDayOrder() : "0");
                }
            }
            // Member rows are shown whenever a details tree exists, even if parsing it adds no
            // rows.
            if (team.getDetails() == null) {
                isShowTeamMember.set(View.GONE);
            } else {
                isShowTeamMember.set(View.VISIBLE);
            }
            if (team.getIncome() != null) {
                totalRevenue.set(team.getIncome().getTotal() != null ? team.getIncome().getTotal() : "0.00");
                // Both income lines carry their label prefix in the value itself, so a null self
                // income renders as the label followed by "0.00".
                billingIncome.set("出单收益：" + (team.getIncome().getSelf() != null ? team.getIncome().getSelf() : "0.00"));
                indirectBenefit.set("间接收益：" + (team.getIncome().getNext() != null ? team.getIncome().getNext() : "0.00"));
            }
        }
    }

    /**
     * Rows are appended to whatever mList already holds, so a second successful load adds them
     * after the earlier ones.
     */
    private void setTeamView(TeamInfoBean team) {
        if (team != null) {
            if (team.getDetails() != null) {//展示子团队
                parseTeamInfo(team.getDetails());
            }
            // ObservableBoolean only notifies when the new value differs from the old one, so
            // flipping it guarantees a change event on every load, including loads with no
            // details.
            uc.notifyRvRefresh.set(!uc.notifyRvRefresh.get());
        }
    }


    /**
     * 解析团队信息数据
     */
    private void parseTeamInfo(TeamInfoBean.DetailsBean teamInfo) {
        // Walks the chain of child details depth first, one row per level, in parent-to-child
        // order. Example: A with child B, B with child C, and C marked leaf gives rows A, B, C,
        // and the walk stops at C. A non-leaf node without a child adds no row and ends the walk
        // there.
        if (teamInfo.getChild() != null || teamInfo.getLevel().isLeaf()) {
            TeamManagementItemViewModel itemVM = new TeamManagementItemViewModel(this, teamInfo);
            // The row is added to mList before setProperties runs, so it is already in the list
            // when its properties are filled.
            mList.add(itemVM);
            itemVM.setProperties();
            if (!teamInfo.getLevel().isLeaf()) {
                parseTeamInfo(teamInfo.getChild());
            }
        }
    }

    //邀请好友
    public BindingCommand inviteFriendsOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The analytics event is logged before the navigation, so it is recorded on each tap.
            MobclickAgent.onEvent(getApplication(), "invite_friends-team");
            startActivity(InvitingFriendsActivity.class);
        }
    });

    /**
     * 查看详情
     */
    public BindingCommand viewDetailsOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Sends 0 if getUserInfo has not yet succeeded.
            bundle.putInt("level", userAgentLevel);
            // totalOrder is omitted from the bundle when no team data has loaded or it has no
            // total order.
            if (data != null && data.getTotalOrder() != null) {
                bundle.putSerializable("totalOrder", data.getTotalOrder());
            }
            startActivity(TeamStatisticsActivity.class, bundle);
        }
    });

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Uses the same lifecycle, scheduler, exception and dialog handling as getTeamInfo, but
        // only updates the two plain int fields, so nothing on screen is notified of the change.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getUserInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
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
                               public void accept(CcBaseResponse<UserDetailEntity> responseData) throws Exception {
                                   if (responseData.isOk()) {
                                       if (responseData.getData() != null) {
                                           UserDetailEntity user = responseData.getData();
                                           if (user.getAgent() != null && user.getAgent().getAgentLevel() != null) {
                                               // Left at its previous value when the agent or its
                                               // level is missing.
                                               userAgentLevel = user.getAgent().getAgentLevel().getId();
                                           }
                                           if (user.getAttrs() != null && user.getAttrs().getNoConfigAgent() > 0) {
                                               noConfigAgentCount = user.getAttrs().getNoConfigAgent();
                                           }
                                       }
                                   } else {
                                       ToastUtils.showShort(responseData.getMessage());
                                   }
                               }

                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable responseThrowable) throws Exception {
                                dismissDialog();
                                ToastUtils.showShort(responseThrowable.message);
                                responseThrowable.printStackTrace();
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }
                );
    }

    @Override
    public void onDestroy() {
        // Only delegates; the network calls are tied to the lifecycle provider rather than
        // disposed here.
        super.onDestroy();
    }
}
