/*
 * Backs one row of the team member list. setProperties copies a member entry, together with the
 * parent view model's time range label and level, into observable fields for data binding. The
 * three commands run row actions: a toast for an unconfigured member, opening the rebate ratio
 * screen with the member's id and list position, and opening the dialer with the member's number.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesman;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyGroupMemberItemViewModel extends ItemViewModel<MyGroupMemberViewModel> {

    /**
     * INVISIBLE rather than GONE, so the row layout keeps the red point's space whether or not it
     * shows.
     */
    public ObservableInt redPointVisible = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> mobilePhone = new ObservableField<>();
    public ObservableField<String> levels = new ObservableField<>();
    public ObservableInt levelVisible = new ObservableInt(View.GONE);
    public ObservableField<String> singleQuantity = new ObservableField<>();
    public ObservableField<String> singleQuantityText = new ObservableField<>();
    public ObservableField<String> premium = new ObservableField<>();
    public ObservableField<String> premiumText = new ObservableField<>();

    public ObservableInt viewVisible = new ObservableInt(View.GONE);
    public ObservableInt linearVisible = new ObservableInt(View.GONE);
    public ObservableBoolean nameIsClick = new ObservableBoolean(false);

    public MyGroupDetailEntity.ContentBean data;

    public MyGroupMemberItemViewModel(@NonNull MyGroupMemberViewModel viewModel,MyGroupDetailEntity.ContentBean data) {
        super(viewModel);
        this.data = data;
    }

    /**
     * Reads the parent's rangeStr and level, so it must run after those are set. For a range label
     * R, the headings become R followed by the order-count and premium suffixes.
     */
    public void setProperties(){
        singleQuantityText.set(viewModel.rangeStr.get() + "单量");
        premiumText.set(viewModel.rangeStr.get() + "保费(元)");
        name.set(data.getName());
        // String concatenation turns the order count into text for the bound field.
        singleQuantity.set(data.getOrder() + "");
        premium.set(data.getPremium());
        // Only level 1 shows the parent-name line. Other levels leave it at its initial GONE.
        if (viewModel.level == 1){
            levels.set("上级-"+data.getParentName());
            levelVisible.set(View.VISIBLE);
        }
        mobilePhone.set(data.getMobile());

        // Both the linear section and its separator view follow the same rebateSet flag.
        linearVisible.set(data.isRebateSet() ? View.VISIBLE : View.GONE);
        viewVisible.set(data.isRebateSet() ? View.VISIBLE : View.GONE);

        // An unconfigured member gets the red point and a clickable name, which shows the toast
        // below. A configured member loses both.
        if (data.isNoConfig()) {
            redPointVisible.set(View.VISIBLE);
            nameIsClick.set(true);
        }
        else {
            redPointVisible.set(View.INVISIBLE);
            nameIsClick.set(false);
        }
    }

    //员工名称点击事件
    public BindingCommand nameOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong(data.getName() + "未设置交易服务费比率哦~~~");
        }
    });

    //查看交易服务费配比
    public BindingCommand lookRatio = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The row's position in the parent list, or -1 if it is no longer there. It is sent
            // only for unconfigured members, so a later completion event can clear the mark on
            // that exact row.
            int nPos = viewModel.observableList.indexOf(MyGroupMemberItemViewModel.this);
            Intent intent = new Intent();
            // The intent is built against the application context, so the new-task flag is added
            // for the start.
            intent.setClass(viewModel.getApplication(), SettingRebateActivity.class);
            intent.putExtra("agentId", data.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (data.isNoConfig()) {
                intent.putExtra("listNoConfigPos", nPos);
            }
            ActivityUtils.startActivity(intent);
        }
    });


    //拨打电话
    public BindingCommand call = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
            // call permission is needed.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + data.getMobile()));
            ActivityUtils.startActivity(intent);
        }
    });

}
