/*
 * Shows a city's rebate settings for one agent's insurance companies and lets the user narrow the
 * list through a right-hand drawer of three option grids. The user can also change the city
 * through a separate picker screen and type a deduction percentage capped at 100. initParam reads
 * the intent extras and initData hands them to the view model before any load starts. initData
 * then chooses the loading path from the shared Constants.insuranceOpenArea. initViewObservable
 * turns each view-model event field into a UI action such as opening the drawer, showing a dialog
 * or starting the city picker.
 */
package com.ralnelor.a.chebaoyi.ui.team.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivitySettingBinding;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.RebateOptionsBean;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DecimalDigitsInputFilter;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.view.RebetDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that binds ActivitySettingBinding to SettingRebateViewModel; most state lives in the view
 * model and this class only reacts to its events.
 */
public class SettingRebateActivity extends CcBaseActivity<ActivitySettingBinding,SettingRebateViewModel>{
    /**
     * Starts at 0 but initParam overwrites it with -1 when the launching intent carries no
     * "agentId" extra.
     */
    public int agentId = 0;
    public int listNoConfigPosition = -1;

    @Override
    public void initParam() {
       // Both extras fall back to -1 when absent, so a missing position reads as -1, the same as
       // the field's initial value.
       agentId = getIntent().getIntExtra("agentId",-1);
       listNoConfigPosition = getIntent().getIntExtra("listNoConfigPos",-1);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        viewModel.initActionBar();
        // Copied into the view model before getRebate or getAreasList runs, so any request made in
        // this method sees the right agent and position.
        viewModel.listNoConfigPosition = listNoConfigPosition;
        viewModel.agentId = agentId;
        addTextChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        binding.recyclerviewOrder.setLayoutManager(layoutManager);
        binding.recyclerviewOrder.setNestedScrollingEnabled(false);
        // Limits the deduction field to two digits after the decimal point; the 0–100 range is
        // enforced separately in addTextChanged.
        binding.etDetain.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // With a known open area the city id and name come from it and rebates load at once;
        // without one the area list is fetched instead, and rebates wait until a city is known.
        if(Constants.insuranceOpenArea != null){
            viewModel.mCity = String.valueOf(Constants.insuranceOpenArea.getId());
            viewModel.cityName.set(Constants.insuranceOpenArea != null ? Constants.insuranceOpenArea.getName(): "");
            viewModel.getRebate();
        }else {
            viewModel.getAreasList();
        }
        viewModel.getAgentTips();

    }

    @Override
    public void initViewObservable() {
        //点击开通城市
        viewModel.uc.citySelectObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent();
                intent.setClass(SettingRebateActivity.this, SelectCityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("getLocation", Constants.insuranceOpenArea);
                intent.putExtras(bundle);
                // Request code 1 is sent, but onActivityResult checks only the result code, so any
                // caller returning 2 updates the city.
                SettingRebateActivity.this.startActivityForResult(intent, 1);
            }
        });
        //打开右边筛选
        viewModel.uc.filterClickObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.dlShow.openDrawer(Gravity.RIGHT);
            }
        });
        //重置按钮
        viewModel.uc.resetOnClickObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reset restores the black filter label and icon, clears all three grids and
                // rebuilds their options, then shows the full company list again before closing
                // the drawer.
                viewModel.filterTextColor.set(getResources().getColor(R.color.black_text));
                viewModel.filterIcon.set(getResources().getDrawable(R.drawable.ic_choose_black));
                viewModel.adapter1.resetData();
                viewModel.adapter2.resetData();
                viewModel.adapter3.resetData();
                viewModel.setOptions();
                viewModel.reSetData();
                viewModel.observableList.clear();
                viewModel.notifyAdapter(viewModel.mAllCompanyList);
                binding.dlShow.closeDrawers();
            }
        });
        //确定按钮
        viewModel.uc.determineOnClickObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Confirm snapshots the three grids' current data into the view model lists, tints
                // the filter green and derives the flags below from the selections.
                viewModel.isInit = false;
                viewModel.filterTextColor.set(getResources().getColor(R.color.green));
                viewModel.filterIcon.set(getResources().getDrawable(R.drawable.ic_choose_green));
                viewModel.mCompanyList = viewModel.adapter1.getData();
                viewModel.mInsList = viewModel.adapter2.getData();
                viewModel.mOptionsList = viewModel.adapter3.getData();
                binding.dlShow.closeDrawers();
                // Keeps the order of mAllCompanyList; a company is added once for each selected
                // option whose insurance-company id equals its own.
                final List<SettingRebateCompanyBean> mSelectList = new ArrayList<>();
                for(int i=0;i<viewModel.mAllCompanyList.size();i++){
                    for (RebateOptionsBean optionModel : viewModel.mCompanyList) {
                        if (viewModel.mAllCompanyList.get(i).getInsuranceCompany().getId() ==optionModel.getInsuranceCompany().getId() && optionModel.isSelected()) {
                            mSelectList.add(viewModel.mAllCompanyList.get(i));
                        }
                    }
                }
                // Needs at least two entries in mInsList. Index 0 drives isBusiness and index 1
                // drives isBase; both or neither selected means no restriction, so both flags
                // become true. Only index 0 selected gives isBusiness true and isBase false.
                if(viewModel.mInsList.get(0).isSelected() == viewModel.mInsList.get(1).isSelected()) {
                    viewModel.isBusiness = true;
                    viewModel.isBase = true;
                }else {
                    viewModel.isBusiness = viewModel.mInsList.get(0).isSelected();
                    viewModel.isBase = viewModel.mInsList.get(1).isSelected();
                }

                // Needs at least three entries in mOptionsList. All selected or none selected both
                // mean show everything. Otherwise each flag mirrors one entry: index 2 sets isAll,
                // index 1 sets isOnlyBase and index 0 sets isOnlyBusiness.
                if (viewModel.mOptionsList.get(0).isSelected() && viewModel.mOptionsList.get(1).isSelected() &&
                        viewModel.mOptionsList.get(2).isSelected()) {
                    viewModel.isAll = true;
                    viewModel.isOnlyBase = true;
                    viewModel.isOnlyBusiness = true;
                }else if(!viewModel.mOptionsList.get(0).isSelected() && !viewModel.mOptionsList.get(1).isSelected() &&
                        !viewModel.mOptionsList.get(2).isSelected()){
                    viewModel.isAll = true;
                    viewModel.isOnlyBase = true;
                    viewModel.isOnlyBusiness = true;
                }else {
                    viewModel.isAll = viewModel.mOptionsList.get(2).isSelected();
                    viewModel.isOnlyBase = viewModel.mOptionsList.get(1).isSelected();
                    viewModel.isOnlyBusiness = viewModel.mOptionsList.get(0).isSelected();
                }
                // When no company is selected the displayed list is left as it was rather than
                // emptied.
                if (mSelectList.size() > 0) {
                    viewModel.observableList.clear();
                    viewModel.notifyAdapter(mSelectList);
                }
            }
        });
        //高佣抽佣策略
        viewModel.uc.businessQuestionObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both help dialogs use RebetDialog; the boolean passed after show() selects which
                // explanation it displays, true here and false for the other one.
                RebetDialog dialog = new RebetDialog(SettingRebateActivity.this);
                dialog.show();
                dialog.setDialogInfo(true);
            }
        });
        //强制抽佣策略
        viewModel.uc.strongQuestionObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                RebetDialog dialog = new RebetDialog(SettingRebateActivity.this);
                dialog.show();
                dialog.setDialogInfo(false);
            }
        });
        //关闭刷新框
        viewModel.uc.finishRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Stops the pull-to-refresh spinner once the view model signals that its load has
                // ended.
                binding.refreshLayout.finishRefresh();

            }
        });
        //刷新adapter数据
        viewModel.uc.setAdapterObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Attaches the view model's three adapters to the drawer grids; without this reset
                // and confirm would read from grids that show nothing.
                binding.gv1.setAdapter(viewModel.adapter1);
                binding.gv2.setAdapter(viewModel.adapter2);
                binding.gv3.setAdapter(viewModel.adapter3);
            }
        });
        // The drawer grids get their adapters now, so reset and confirm work before any non-empty
        // page has loaded.
        viewModel.setOptions();

    }
    /**
     * Installs a watcher on the deduction field that clamps typed values above 100 and keeps the
     * cursor at the end of the text.
     */
    private void addTextChanged() {
        binding.etDetain.addTextChangedListener(new TextWatcher() {
            int l = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                l = s.length();
                location = binding.etDetain.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start >= 0) {
                    try {
                        // Empty text or a lone "." throws NumberFormatException, which is only
                        // logged, so partial input is allowed while typing.
                        double testSource = Double.parseDouble(s.toString());
                        // Typing 150 replaces the text with "100.0". That setText re-enters this
                        // watcher, but 100 is not above 100, so the replacement does not loop.
                        if (testSource > 100) {
                            double keepIncomeV = 100;
                            String value = String.valueOf(keepIncomeV);
                            binding.etDetain.setText(value);
                            Toast.makeText(getApplicationContext(), "扣取比例不能超过" + keepIncomeV + "%", Toast.LENGTH_SHORT).show();
                        }else if (testSource < 0) {
                            double keepIncomeV = 0;
                            String value = String.valueOf(keepIncomeV);
                        }
                    } catch (NumberFormatException e) {
                        L.e("ontextchanged", "=="+e.toString());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the clamped replacement, so the cursor always
                // lands after the last character.
                binding.etDetain.setSelection(binding.etDetain.getText().length());
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled. A null "area" extra leaves the city unchanged; otherwise
        // the name and id are stored and the refresh layout is triggered after a 500 ms delay.
        if (resultCode == 2) {
            OpenArea openArea = (OpenArea) data.getSerializableExtra("area");
            if (openArea != null) {
                viewModel.cityName.set(openArea.getName());
                viewModel.mCity = String.valueOf(openArea.getId());
                binding.refreshLayout.autoRefresh(500);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page-session tracking; onResume and onPause are each reported to
        // MobclickAgent so the page time is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
