/*
 * Shows one customer's detail screen. It fills the view model from the launching intent and turns
 * view-model events into dialogs and navigation. initData copies the customer id and the optional
 * customer object into CustomerDetailViewModel before calling getOrders, because that request
 * reads the id. Each change of the view model's more flag opens a 修改/删除 menu: 修改 switches the view
 * model into edit mode, and 删除 asks for confirmation and then deletes. A tapped history row makes
 * the view model load that order's policy.
 */
package com.ralnelor.a.chebaoyi.ui.customer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerDetailBinding;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSelectDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailActivity extends CcBaseActivity<ActivityCustomerDetailBinding, CustomerDetailViewModel> {
    private CustomSelectDialog selectDialog;
    /**
     * Stays null unless the launching intent's tag extra is exactly CustomerInfoActivity. The back
     * button uses it to choose between finishing and returning to MainActivity.
     */
    private String tag = null;
    //选择弹框的选项
    private final List<String> list = new ArrayList<>();
    private String customerId;

    @Override
    public void initParam() {
        super.initParam();
        list.add("修改");
        list.add("删除");
        //选择弹框
        selectDialog = new CustomSelectDialog(this, list);
        //设置条目点击监听
        selectDialog.setOnDialogItemSelectListener(new CustomSelectDialog.OnDialogItemSelectListener() {
            @Override
            public void onClick(View v, int position) {
                // Position 0 is 修改, the first entry added to list. It puts the screen into edit
                // mode with Done shown and 更多 hidden, which commitCustomerInfo reverses after a
                // successful save. Any other position is 删除.
                if (position == 0) {
                    MobclickAgent.onEvent(CustomerDetailActivity.this, "customer_details_change");
                    viewModel.editObservable.set(true);
                    viewModel.btnName.set("查询车辆及续保信息");
                    viewModel.finishVisibleObservable.set(View.VISIBLE);
                    viewModel.moreVisibleObservable.set(View.GONE);
                    viewModel.editCustomer();
                } else {
                    MobclickAgent.onEvent(CustomerDetailActivity.this, "customer_details_delete");
                    final CustomConfirmDialog deleteDialog = new CustomConfirmDialog(CustomerDetailActivity.this);
                    deleteDialog.show();
                    deleteDialog.setDialogInfo("提示", "确定删除该客户么?", "取消", "确定");
                    // Only the right-hand button gets a listener here. It starts the delete
                    // request, which closes the screen once the server reports success.
                    deleteDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View v) {
                            viewModel.deleteCustomer();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent.hasExtra("tag")) {
            if (intent.getStringExtra("tag").equals("CustomerInfoActivity")) {
                tag = intent.getStringExtra("tag");
            }
        }
        // Set before getOrders below, which sends this id. A missing extra leaves null in the
        // field.
        viewModel.customerId.set(intent.getStringExtra("customerId"));
        // The saved customer, shown and edited in place, so Done sends what the form holds.
        if (intent.hasExtra("customer")) {
            // The view model's reference is replaced first, so the binding receives the passed
            // object. Without this extra the entity stays the new empty one and the layout's
            // entity is not set here.
            viewModel.setCustomerEntity((CustomerInfoEntity) intent.getSerializableExtra("customer"));
            binding.setEntity(viewModel.entity);
        }
        viewModel.getOrders();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //返回事件的统一处理
        binding.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from CustomerInfoActivity, back does not just finish. It brings
                // MainActivity back with TAG 2, and FLAG_ACTIVITY_CLEAR_TOP drops the activities
                // above MainActivity if it is already in the stack.
                if (TextUtils.isEmpty(tag)) {
                    finish();
                } else {
                    Intent intent = new Intent(CustomerDetailActivity.this, MainActivity.class);
                    intent.putExtra("TAG", 2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        //更多的点击事件
        viewModel.uc.moreObservable.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // onMoreChangeCommand flips the flag on every tap, so each tap reaches this
                // callback whether the value went to true or to false.
                selectDialog.show();
            }
        });
        //历史单条目点击事件
        viewModel.itemClickLiveData.observe(this, new Observer<CustomerOrderItemViewModel>() {
            // The policy of the tapped row's order is fetched.
            @Override
            public void onChanged(@Nullable CustomerOrderItemViewModel customerOrderItemViewModel) {
                viewModel.getPolicy(customerOrderItemViewModel.objItem.get().getOrderNo());
            }
        });

    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customer_detail;
    }
}
