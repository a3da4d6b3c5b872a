/*
 * Holds one row of the team list: it turns a team detail entry into icon, name, counts and
 * visibility values for binding, and a click command that opens a drill-down screen. setProperties
 * must run before binding, since it fills the fields and creates itemClick. Its output depends on
 * the row's position in the parent's mList and on the parent's userAgentLevel and
 * noConfigAgentCount.
 */
package com.ralnelor.a.chebaoyi.ui.team;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberActivity;
import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TeamManagementItemViewModel extends ItemViewModel<TeamManagementViewModel> {
    public ObservableField<Drawable> levelIcon = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> levelName = new ObservableField<>();
    public ObservableField<String> quantity = new ObservableField<>();
    public ObservableField<String> premium = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> config = new ObservableField<>();
    public ObservableInt rightArrowIsShow = new ObservableInt(View.GONE);
    public ObservableInt configIsShow = new ObservableInt(View.GONE);
    public TeamInfoBean.DetailsBean data;
    //给RecyclerView添加事件
    public BindingCommand itemClick;

    public TeamManagementItemViewModel(@NonNull TeamManagementViewModel viewModel, TeamInfoBean.DetailsBean data) {
        super(viewModel);
        this.data = data;
    }

    public void setProperties() {
        // Level ids "1", "2" and "3" each pick an icon; any other id leaves levelIcon unset.
        switch (data.getLevel().getId()) {
            case "1":
                levelIcon.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_zongjian));
                break;
            case "2":
                levelIcon.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_jingli));
                break;
            case "3":
                levelIcon.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_yewu));
                break;
        }
        quantity.set(data.getData().getOrderCount());
        premium.set(data.getData().getPremium());
        // The service-fee note only has text when the row is exactly one level below the user. For
        // example, with userAgentLevel 1, a row with level "2" gives 2 − 1 = 1, so the text shows
        // the count in red followed by grey text. Integer.parseInt throws if the id is not
        // numeric.
        if (viewModel.noConfigAgentCount > 0) {
            if (Integer.parseInt(data.getLevel().getId()) - viewModel.userAgentLevel == 1) {
                configIsShow.set(View.VISIBLE);
                config.set(new SpannableStringUtils.Builder().append(viewModel.noConfigAgentCount + "人")
                        .setForegroundColor(Color.parseColor("#EE344A"))
                        .append("未设置交易服务费")
                        .setForegroundColor(Color.parseColor("#999A9F"))
                        .create());
            } else {
                configIsShow.set(View.VISIBLE);
            }
        } else {
            configIsShow.set(View.GONE);
        }
        for (int i = 0; i < viewModel.mList.size(); i++) {
            // Row 0 appends the stored user name to the level description, and other rows append
            // the team head count. Row 0 also hides the right arrow.
            levelName.set(new SpannableStringUtils.Builder().append(data.getLevel().getDescription())
                    .setForegroundColor(Color.parseColor("#191C20"))
                    .append(i == 0 ? " -" + SPUtils.getInstance("userCheChe").getString("userName") : "（" + data.getData().getTeamCount() + "人）")
                    .setForegroundColor(Color.parseColor("#B0B3B4"))
                    .create());
            rightArrowIsShow.set(i == 0 ? View.GONE : View.VISIBLE);
        }
        itemClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // The row is found by its identity in mList. Index 0, the user's own row, and rows
                // not in the list (-1) do nothing when clicked.
                int index = viewModel.mList.indexOf(TeamManagementItemViewModel.this);
                if (index > 0) {
                    Intent intent = new Intent();
                    // Level "2" opens the group detail screen with this entry as "info". Level "3"
                    // opens the member screen with the user's level. Other levels start nothing.
                    if (data.getLevel().getId().equals("2")) {
                        intent.setClass(viewModel.getApplication(), MyGroupDetailActivity.class);
                        intent.putExtra("info", data);
                        ActivityUtils.startActivity(intent);
                    } else if (data.getLevel().getId().equals("3")) {
                        intent.setClass(viewModel.getApplication(), MyGroupMemberActivity.class);
                        intent.putExtra("level", viewModel.userAgentLevel);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });

    }
}
