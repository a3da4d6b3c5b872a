/*
 * A row model for one address in MyAddressViewModel's list. It builds the display text once in the
 * constructor and exposes three commands. Edit opens NewAddressActivity with this address and the
 * parent's areaId, a row tap reports the row's position to the parent in submit mode only, and
 * delete asks the parent to remove the address by id.
 */
package com.ralnelor.a.chebaoyi.ui.address;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.model.Address;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AddressListItemViewModel extends ItemViewModel<MyAddressViewModel> {
    public ObservableField<String> strAddress = new ObservableField<>();
    public Address mAddress;
    public AddressListItemViewModel(MyAddressViewModel viewModel, Address address) {
        super(viewModel);
        mAddress=address;
        setViews();
    }


    private void setViews() {

        // Each non-empty part is followed by four spaces, so province "A", city "B", an empty
        // district and street "C" give "A    B    C    "; an address with no parts shows "".
        String str_address ="";
        if(!TextUtils.isEmpty(mAddress.getProvinceName())) str_address += mAddress.getProvinceName() +"    ";
        if(!TextUtils.isEmpty(mAddress.getCityName())) str_address += mAddress.getCityName() +"    ";
        if(!TextUtils.isEmpty(mAddress.getDistrictName())) str_address += mAddress.getDistrictName() +"    ";
        if(!TextUtils.isEmpty(mAddress.getStreet())) str_address += mAddress.getStreet() +"    ";
        strAddress.set(str_address);
    }

    //编辑地址
    public BindingCommand editOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("editaddress",mAddress);
            bundle.putInt("areaId",viewModel.areaId);
            viewModel.startActivity(NewAddressActivity.class,bundle);
        }
    });

    //点击地址
    public BindingCommand rlAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (viewModel.isFromSubmit){
                // The row's position is stored first, and then the boolean is flipped. Flipping
                // always changes the value, so the activity's callback fires even when the same
                // row is tapped twice.
                int index= viewModel.observableList.indexOf(AddressListItemViewModel.this);
                viewModel.addressObservable.set(index);
                viewModel.addressObservableBoolean.set(!viewModel.addressObservableBoolean.get());
            }
        }
    });

    //删除地址
    public BindingCommand deleteOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The id is sent as a string, and deleteAddress matches rows against the same string
            // form.
            viewModel.deleteAddress(mAddress.getId()+"");
        }
    });

}
