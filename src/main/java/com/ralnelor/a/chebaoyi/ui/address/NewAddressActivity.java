/*
 * Hosts the form for adding or editing a delivery address, with contact name, phone, street detail
 * and a province, city and county picker. On start it reads an area id and an optional address to
 * edit from the launching intent, has the view model load the region data, and wires listeners; an
 * address in the intent switches the screen into edit mode. Text watchers check each field after
 * every change and show or clear an inline error. The picker walks three levels, each pick
 * deriving the next level's list and storing name and id in the view model until a level has no
 * children, when the joined text is written and the panel is hidden.
 */
package com.ralnelor.a.chebaoyi.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityNewAddressBinding;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.view.addressView.AddressSelector;
import com.ralnelor.a.chebaoyi.view.addressView.CityInterface;
import com.ralnelor.a.chebaoyi.view.addressView.OnItemClickListener;

public class NewAddressActivity extends CcBaseActivity<ActivityNewAddressBinding, NewAddressViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_address;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Intent intent = getIntent();
        // Missing extra yields 0.
        viewModel.areaId = intent.getIntExtra("areaId", 0);
        // Null when the launcher passed no address, which keeps the screen in add mode.
        viewModel.editAddress = (Address) intent.getSerializableExtra("editaddress");
        viewModel.getAllAddressData();
        // initView sets the default add-mode title, so it must run before the edit branch below,
        // or the edit title would be overwritten.
        initView();
        setListener();
        if (viewModel.editAddress != null) {
            viewModel.setEditAddressData();
            viewModel.setAddressView();
            binding.includeNewaddressTitle.tvTitlecommon.setText("修改地址");
        }
        // Each time the view model signals this observable, the selector is reset to the top-level
        // region list.
        viewModel.uc.addressSelectorObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.addressSelector.setCities(viewModel.listCityBean);

            }
        });

    }

    /**
     * Registers the field validators, the three-level region picker callbacks, and the buttons
     * that open and close the picker panel.
     */
    private void setListener() {
        binding.etAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint switches between a prompt while the field is empty and a short label
                // once it has text.
                binding.tlAddressName.setHintEnabled(true);
                binding.tlAddressName.setHint(TextUtils.isEmpty(editable) ? "请输入联系人" : "联系人");
                // Validation reads the view model's name value rather than the editable passed in;
                // the error is enabled and shown only when the check fails, and cleared otherwise.
                binding.tlAddressName.setErrorEnabled(!CheckoutUtils.validateName(viewModel.etName.get()));
                binding.tlAddressName.setError(!CheckoutUtils.validateName(viewModel.etName.get()) ? "姓名校验未通过" : "");
            }
        });

        binding.etAddressPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tlAddressPhone.setHintEnabled(true);
                binding.tlAddressPhone.setHint(TextUtils.isEmpty(editable) ? "请输入手机号码" : "手机号");
                // Same pattern as the name field, with the mobile number check deciding whether
                // the error shows.
                binding.tlAddressPhone.setErrorEnabled(!CheckoutUtils.isMobile(viewModel.etPhone.get()));
                binding.tlAddressPhone.setError(!CheckoutUtils.isMobile(viewModel.etPhone.get()) ? "手机号校验未通过" : "");
            }
        });

        binding.etAddressArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tlAddressArea.setHintEnabled(true);
                binding.tlAddressArea.setHint(TextUtils.isEmpty(editable) ? "请输入详细地址" : "详细地址");
                // Only emptiness is checked here, so any non-empty street text clears the error.
                binding.tlAddressArea.setErrorEnabled(TextUtils.isEmpty(viewModel.etStreet.get()));
                binding.tlAddressArea.setError(TextUtils.isEmpty(viewModel.etStreet.get()) ? "详细地址不能为空" : "");
            }
        });
        binding.addressSelector.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int countyPosition) {
                // countyPosition is the depth of the pick: 0 for province, 1 for city, 2 for
                // county.
                switch (countyPosition) {
                    case 0:
                        viewModel.strProvince.set(city.getCityName());
                        viewModel.intProvince.set(city.getCityId());
                        // The next level is the children of the picked name inside the current
                        // list; it is kept so tab switching can show it again.
                        viewModel.listCityBean1 = viewModel.getCity(viewModel.listCityBean, city.getCityName());
                        if (viewModel.listCityBean1.size() > 0) {
                            selector.setCities(viewModel.listCityBean1);
                        } else {
                            viewModel.strCity.set(null);
                            binding.tlAddress.setHint("收货地址");
                            viewModel.rlAddressObservable.set(View.GONE);
                            NewAddressActivity.this.overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
                            viewModel.etAddress.set(viewModel.strProvince.get());
                        }
                        break;
                    case 1:
                        viewModel.strCity.set(city.getCityName());
                        viewModel.intCity.set(city.getCityId());
                        // Children are looked up in the city-level list derived from the earlier
                        // province pick, not in the full list.
                        viewModel.listCityBean2 = viewModel.getCity(viewModel.listCityBean1, city.getCityName());
                        if (viewModel.listCityBean2.size() > 0) {
                            selector.setCities(viewModel.listCityBean2);
                        } else {
                            viewModel.strCounty.set(null);
                            binding.tlAddress.setHint("收货地址");
                            viewModel.rlAddressObservable.set(View.GONE);
                            NewAddressActivity.this.overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
                            // A city with no children ends here, giving text such as the province
                            // and city names joined by three spaces.
                            viewModel.etAddress.set(viewModel.strProvince.get() + "   " + viewModel.strCity.get());
                        }
                        break;
                    case 2:
                        // County is the last level, so the picker always closes after this pick
                        // with all three names joined by three spaces.
                        viewModel.strCounty.set(city.getCityName());
                        viewModel.intCounty.set(city.getCityId());
                        viewModel.etAddress.set(viewModel.strProvince.get() + "   " + viewModel.strCity.get() + "   " + viewModel.strCounty.get());
                        viewModel.rlAddressObservable.set(View.GONE);
                        binding.tlAddress.setHint("收货地址");
                        NewAddressActivity.this.overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
                        break;
                }

            }
        });

        binding.addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Tab index matches picker depth; each tab restores the list stored for that level
                // by the latest item clicks, so earlier picks stay browsable.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(viewModel.listCityBean);
                        break;
                    case 1:
                        selector.setCities(viewModel.listCityBean1);
                        break;
                    case 2:
                        selector.setCities(viewModel.listCityBean2);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the panel; names and ids already picked stay in the view
                // model.
                viewModel.rlAddressObservable.set(View.GONE);
                overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
            }
        });

        binding.etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the address field reveals the picker panel with a slide-in transition.
                viewModel.rlAddressObservable.set(View.VISIBLE);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });


    }

    private void initView() {
        // The back button finishes the activity without saving anything.
        binding.includeNewaddressTitle.imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.includeNewaddressTitle.tvTitlecommon.setText("新增派送地址");
        binding.includeNewaddressTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.includeNewaddressTitle.imgTitlecommonSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
