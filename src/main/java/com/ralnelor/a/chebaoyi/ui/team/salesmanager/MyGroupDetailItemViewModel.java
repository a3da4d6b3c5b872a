/*
 * Holds one team member row in the sales-manager list: the entity plus observable fields derived
 * from it. Those fields stay at their defaults until setProperties runs, and it reads the parent's
 * current range text. Four commands open the rebate setting screen, dial the member's number, show
 * a toast for the name, and open that member's own team list with the entity passed along.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesmanager;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
import com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberActivity;
import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateActivity;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyGroupDetailItemViewModel extends ItemViewModel<MyGroupDetailViewModel> {

    public MyGroupDetailEntity.ContentBean data;
    /**
     * Starts INVISIBLE rather than GONE, so the dot keeps its space in the layout while hidden.
     */
    public ObservableInt redPointVisible = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> mobilePhone = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> level = new ObservableField<>();
    public ObservableInt levelVisible = new ObservableInt(View.GONE);
    public ObservableField<String> singleQuantity = new ObservableField<>(); //单量
    public ObservableField<String> singleQuantityText = new ObservableField<>(); //单量Text
    public ObservableField<String> premium = new ObservableField<>(); //保费
    public ObservableField<String> premiumText = new ObservableField<>(); //保费Text
    public ObservableInt viewVisible = new ObservableInt(View.GONE);
    public ObservableInt linearVisible = new ObservableInt(View.GONE);
    public ObservableBoolean nameIsClick = new ObservableBoolean(false);

    public BindingCommand lookRatio;
    public BindingCommand call;
    public BindingCommand nameOnClickCommand;
    public BindingCommand itemClick;


    public MyGroupDetailItemViewModel(MyGroupDetailViewModel viewModel, MyGroupDetailEntity.ContentBean data) {
        super(viewModel);
        this.data = data;
        lookRatio = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // The position is looked up at tap time, so it matches the row's current index in
                // the parent's observableList. It is sent only while the member is still marked as
                // not configured.
                int listNoConfigPos = viewModel.observableList.indexOf(MyGroupDetailItemViewModel.this);
                Intent intent = new Intent();
                intent.setClass(viewModel.getApplication(), SettingRebateActivity.class);
                intent.putExtra("agentId", MyGroupDetailItemViewModel.this.data.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (MyGroupDetailItemViewModel.this.data.isNoConfig()) {
                    intent.putExtra("listNoConfigPos", listNoConfigPos);
                }
                ActivityUtils.startActivity(intent);
            }
        });

        // ACTION_DIAL opens the dialer with the number filled in without placing the call.
        call = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + MyGroupDetailItemViewModel.this.data.getMobile()));
                ActivityUtils.startActivity(intent);
            }
        });

        nameOnClickCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Shows the member's name followed by a fixed notice. The name is clickable only
                // when setProperties found the member not configured.
                ToastUtils.showLong(MyGroupDetailItemViewModel.this.data.getName() + "未设置交易服务费比率哦~~~");
            }
        });

        itemClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Intent intent = new Intent();
                intent.setClass(viewModel.getApplication(), MyGroupMemberActivity.class);
                // The whole entity is passed under the extra name rebatSetting.
                intent.putExtra("rebatSetting", MyGroupDetailItemViewModel.this.data);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    public void setProperties() {
        // Both labels start with the parent's current range text. For example, a range text R
        // gives R followed by the order suffix, and R followed by the premium suffix.
        singleQuantityText.set(viewModel.rangeStr.get() + "单量");
        premiumText.set(viewModel.rangeStr.get() + "保费(元)");
        name.set(data.getName());
        singleQuantity.set(data.getOrder() + "");
        premium.set(data.getPremium());
        // Builds a two-color label: a grey prefix followed by the sale count in orange.
        level.set(new SpannableStringUtils.Builder().append("业务员: ")
                .setForegroundColor(Color.parseColor("#999a9f")).append(data.getSaleCount() + "").setForegroundColor(Color.parseColor("#ff9600")).create());
        levelVisible.set(TextUtils.isEmpty(data.getSaleCount() + "") ? View.GONE : View.VISIBLE);
        mobilePhone.set(data.getMobile());
        // These two fields are always set to the same value: both are VISIBLE exactly when no
        // rebate is set.
        linearVisible.set(data.isRebateSet() ? View.GONE : View.VISIBLE);
        viewVisible.set(!data.isRebateSet() ? View.VISIBLE : View.GONE);
        // Both branches set the red dot and the name's clickability, so a later call reflects the
        // entity's current no-config flag.
        if (data.isNoConfig()) {
            redPointVisible.set(View.VISIBLE);
            nameIsClick.set(true);
        } else {
            redPointVisible.set(View.INVISIBLE);
            nameIsClick.set(false);
        }
    }

}
