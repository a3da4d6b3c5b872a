/*
 * A screen that lists the user's addresses through MyAddressViewModel. initViewObservable copies
 * the areaId and submitOrder extras into the view model before anything loads and sets up the
 * title bar. It then listens to the view model's flags: the two finish flags stop the refresh
 * layout's animations, and addressObservableBoolean sends the chosen address back to the caller.
 * Each onResume resets paging and starts a refresh, so the list reloads after the add or edit
 * screen closes.
 */
package com.ralnelor.a.chebaoyi.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityMyaddressBinding;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.umeng.analytics.MobclickAgent;

public class MyAddressActivity extends CcBaseActivity<ActivityMyaddressBinding, MyAddressViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // With no extra, areaId is 0, and the view model then shows every address without
        // filtering by area.
        viewModel.areaId=getIntent().getIntExtra("areaId",0);
        viewModel.isFromSubmit = getIntent().getBooleanExtra("submitOrder",false);
        initViews();

        // The view model toggles these flags instead of setting them to true, so every change
        // fires the callback and only the change matters, not the value.
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        viewModel.addressObservableBoolean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Row taps write the selection only in submit mode, and this check keeps the
                // screen open when the list is used for browsing.
                if (viewModel.isFromSubmit) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // addressObservable holds the chosen row's index in observableList.
                    bundle.putSerializable("deliveryAddress", viewModel.observableList.get(viewModel.addressObservable.get()).mAddress);
                    intent.putExtras(bundle);
                    // The caller receives result code 1 with the chosen Address under
                    // "deliveryAddress", and the screen closes.
                    setResult(1,intent);
                    finish();
                }
            }
        });
    }


    private void initViews(){
        binding.tvMyaddressNone.setTypeface(Constants.iconfont);
        binding.includeMyaddressTitle.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeMyaddressTitle.tvTitlecommon.setText("我的地址");
        binding.includeMyaddressTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Paging state is cleared before the layout's refresh starts, so the reload begins at page
        // 0.
        viewModel.page = 0;
        viewModel.listAddress.clear();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //页面布局
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_myaddress;
    }

    //初始化ViewModel的id
    @Override
    public int initVariableId() {
        return 2;
    }

}
