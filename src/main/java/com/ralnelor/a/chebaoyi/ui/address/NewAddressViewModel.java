/*
 * Backs an address form whose fields are data-bound observables, and either creates or updates an
 * address on the server. When editing, setEditAddressData and setAddressView copy editAddress into
 * the name, phone, region and street fields. saveOnClickCommand validates those fields, calls
 * checkInfo to shift the region names and codes, then calls saveAddress, which posts them as JSON.
 * getAllAddressData downloads the region tree, fills three parallel picker lists and toggles
 * uc.addressSelectorObservable so the view can show the picker. The region names and codes
 * (strProvince/intProvince and so on) are shared by all of these steps, and 0 or an empty string
 * means unset.
 */
package com.ralnelor.a.chebaoyi.ui.address;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.model.CityBean;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAddressViewModel extends BaseViewModel{
    /**
     * When 0, every province from the server is kept; otherwise only provinces whose id starts
     * with the first two digits of this value are kept.
     */
    public int areaId=0;
    /**
     * Starts as an empty Address, so saveAddress always sends an id unless this is set to null.
     */
    public Address editAddress = new Address();//编辑数据
    /**
     * Province names. Index i here matches options2Items.get(i), whose entry j matches
     * options3Items.get(i).get(j), so these lists must stay the same length.
     */
    public ArrayList<String> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * One CityBean per kept province, in the same order as options1Items. It is rebuilt on each
     * successful load.
     */
    public ArrayList<CityBean> listCityBean = new ArrayList<>();
    public ArrayList<CityBean> listCityBean1 = new ArrayList<>();
    public ArrayList<CityBean> listCityBean2 = new ArrayList<>();
    //设为默认地址
    public ObservableBoolean isDefaultAddress = new ObservableBoolean(false);
    public ObservableInt rlAddressObservable = new ObservableInt(View.GONE);
    public ObservableField<String> strProvince = new ObservableField<>("");
    public ObservableField<String> strCity = new ObservableField<>("");
    public ObservableField<String> strCounty = new ObservableField<>("");
    /**
     * Region codes. 0 means no code, and saveAddress sends an empty string for 0.
     */
    public ObservableInt intProvince = new ObservableInt();
    public ObservableInt intCity = new ObservableInt();
    public ObservableInt intCounty = new ObservableInt();

    public ObservableField<String> etName = new ObservableField<>("");
    public ObservableField<String> etPhone = new ObservableField<>("");
    public ObservableField<String> etStreet = new ObservableField<>("");
    public ObservableField<String> etAddress = new ObservableField<>("");
    public NewAddressViewModel(Application application) {
        super(application);
    }

    /**
     * Flags the view watches to react to ViewModel events.
     */
    public class UIChangeObservable{
        //地址选择器观察者
        public ObservableBoolean addressSelectorObservable = new ObservableBoolean(false);
    }
    public UIChangeObservable uc = new UIChangeObservable();
    //保存
    public BindingCommand saveOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The checks run in order, and only the first failure shows a toast. The address is
            // saved only when every check passes.
            if (TextUtils.isEmpty(etName.get())) {
                ToastUtils.showShort("联系人不能为空");
            }else if(!CheckoutUtils.validateName(etName.get())){
                ToastUtils.showShort("请输入正确的联系人姓名");
            }else if (TextUtils.isEmpty(etPhone.get())) {
                ToastUtils.showShort("手机号码不能为空");
            }else if (!CheckoutUtils.isMobile(etPhone.get())){
                ToastUtils.showShort("请输入正确的手机号码");
            }else if(TextUtils.isEmpty(etAddress.get())){
                ToastUtils.showShort("省市区不能为空");
            }else if(TextUtils.isEmpty(etStreet.get())){
                ToastUtils.showShort("详细地址不能为空");
            }else{
                // checkInfo must run before saveAddress so that the posted region fields show the
                // shifted values.
                checkInfo();
                saveAddress();//保存到服务器
            }
        }
    });
    /**
     * 区为空时将省市信息依次后移为市区
     */
    private void checkInfo(){
        // Shifts only when the district name is null. For example, province "P", city "C" and a
        // null district become province "" with code 0, city "P" and district "C", with their
        // codes moved the same way. An empty-string district does not trigger the shift.
        if ((strProvince.get() != null) && (strCity.get() != null) && ((strCounty.get() == null))) {
            strCounty.set(strCity.get());
            intCounty.set(intCity.get());
            strCity.set(strProvince.get());
            intCity.set(intProvince.get());
            strProvince.set("");
            intProvince.set(0);
        }
    }
    //保存到服务器
    private void saveAddress(){
        JSONObject jsonBodys = new JSONObject();
        try {
            if (editAddress != null) {
                // The id is sent whenever editAddress is non-null, which the server can use to
                // tell an update from a new entry.
                jsonBodys.put("id", editAddress.getId());
            }
            // trim() assumes the name, phone and street are non-null, which the validation in
            // saveOnClickCommand checks first for name and phone.
            jsonBodys.put("name", etName.get().trim());
            jsonBodys.put("mobile", etPhone.get().trim());
            jsonBodys.put("provinceName", TextUtils.isEmpty(strProvince.get()) ? "" : strProvince.get());
            // A code of 0 is sent as "" instead of 0. For example, intProvince 0 gives
            // "province":"", and 15 gives "province":15.
            jsonBodys.put("province", intProvince.get() == 0 ? "" : intProvince.get()); //省编码
            jsonBodys.put("cityName", TextUtils.isEmpty(strCity.get()) ? "" : strCity.get());
            jsonBodys.put("city", intCity.get() == 0 ? "" : intCity.get()); //市编码
            jsonBodys.put("districtName", TextUtils.isEmpty(strCounty.get()) ? "" : strCounty.get());
            jsonBodys.put("district", intCounty.get() == 0 ? "" : intCounty.get()); //区编码
            jsonBodys.put("street", etStreet.get().trim());
            jsonBodys.put("defaultAddress", isDefaultAddress.get());
        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent with whatever fields were
            // already added.
            e.printStackTrace();
        }

        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .saveAddress(jsonBodys)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and is closed by the completion
                        // action or the error handler.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> info) throws Exception {
                        // On success the screen is closed with finish(). Otherwise the server's
                        // message is shown and the form stays open.
                        if (info.isOk()) {
                            finish();
                        }else{
                            ToastUtils.showShort(info.getMessage());
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        dismissDialog();
                        responseThrowable.printStackTrace();
                        ToastUtils.showShort(responseThrowable.message);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }
    /**
     * Matches entries by name against proviceId. For each match it converts every child OpenArea
     * to a CityBean, using "" for a null shortCode and an empty list for null children. If several
     * entries match, all their children are appended, and if none match, an empty list is
     * returned.
     */
    public ArrayList getCity(ArrayList<CityBean> list, String proviceId){
        ArrayList cities = new ArrayList();
        for (CityBean province : list) {
            if(province.getName().equals(proviceId) && province.getChildren()!=null){
                if(province.getChildren().size()>0){
                    for(int i=0; i< province.getChildren().size(); i++){
                        OpenArea city = province.getChildren().get(i);
                        cities.add(new CityBean(city.getId(), city.getName(),
                                city.getShortCode()!=null? city.getShortCode():"",
                                city.getChildren()!=null? city.getChildren(): new ArrayList<>()));
                    }
                }
            }
        }
        return cities;
    }

    /**
     * 用编辑数据填充省市区名称、编码及默认地址
     */
    public void setEditAddressData(){
        // Only non-empty values from editAddress overwrite the current fields, so blank values
        // keep the defaults. Call this after editAddress has been assigned.
        if(!TextUtils.isEmpty(editAddress.getProvinceName())){
            strProvince.set(editAddress.getProvinceName());//省市区名称
        }
        if(!TextUtils.isEmpty(editAddress.getCityName())){
            strCity.set(editAddress.getCityName());
        }
        if(!TextUtils.isEmpty(editAddress.getDistrictName())){
            strCounty.set(editAddress.getDistrictName());
        }
        if(!TextUtils.isEmpty(editAddress.getProvince())){
            // The codes arrive as strings and are parsed into the int observables that saveAddress
            // later reads.
            intProvince.set(Integer.parseInt(editAddress.getProvince()));//省市区编码
        }
        if(!TextUtils.isEmpty(editAddress.getCity())){
            intCity.set(Integer.parseInt(editAddress.getCity()));
        }
        if(!TextUtils.isEmpty(editAddress.getDistrict())){
            intCounty.set(Integer.parseInt(editAddress.getDistrict()));
        }
        isDefaultAddress.set(editAddress.isDefaultAddress());//是否默认地址
    }

    /**
     * 编辑界面省市区显示
     */
    public void setAddressView(){
        //设置页面内容
        etPhone.set(editAddress.getMobile());
        etName.set(editAddress.getName());
        // Builds the display text from the non-empty names, each followed by four spaces. For
        // example, names "A", "B" and an empty district give "A    B    ". saveOnClickCommand only
        // checks that this text is not empty.
        String chooseAddress = "";
        if(!TextUtils.isEmpty(editAddress.getProvinceName())){
            chooseAddress += editAddress.getProvinceName()+"    ";
        }
        if(!TextUtils.isEmpty(editAddress.getCityName())){
            chooseAddress += editAddress.getCityName()+"    ";
        }
        if(!TextUtils.isEmpty(editAddress.getDistrictName())){
            chooseAddress += editAddress.getDistrictName()+"    ";
        }
        etAddress.set(chooseAddress);
        etStreet.set(editAddress.getStreet());
    }
    public void getAllAddressData(){
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getAddressData("0")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> objectCcBaseResponse) {
                        try {
                            // A null response, a failed response or null data just returns. The
                            // picker flag is not toggled and the dialog is closed later by the
                            // completion action.
                            if(objectCcBaseResponse==null)return;
                            if (objectCcBaseResponse.isOk()) {
                                if (objectCcBaseResponse.getData() == null) return;
                                // The response is turned back into JSON with Gson so that
                                // data.areaList can be read as a string and passed to JsonParser.
                                JSONObject jsonobj = new JSONObject(new Gson().toJson(objectCcBaseResponse));
                                JSONObject json = jsonobj.getJSONObject("data");
                                List<OpenArea> listOpenArea = JsonParser.parserOpenAreaList(json.getString("areaList"));
                                // All lists are cleared before refilling so that repeated loads do
                                // not add duplicates.
                                options1Items.clear();
                                options2Items.clear();
                                options3Items.clear();
                                listCityBean.clear();
                                for(OpenArea openArea:listOpenArea){
                                    if(areaId!=0){
                                        // Prefix filter. For example, areaId 123456 keeps
                                        // provinces whose id starts with "12". The same test is
                                        // repeated in the second loop so the lists stay aligned.
                                        if (String.valueOf(openArea.getId()).startsWith(String.valueOf(areaId).substring(0,2))){
                                            options1Items.add(openArea.getName());
                                            //给城市数据赋值
                                            listCityBean.add(new CityBean(openArea.getId(),openArea.getName(),openArea.getShortCode(),openArea.getChildren()));
                                        }
                                    }else {
                                        options1Items.add(openArea.getName());
                                        //给城市数据赋值
                                        listCityBean.add(new CityBean(openArea.getId(),openArea.getName(),openArea.getShortCode(),openArea.getChildren()));
                                    }
                                }

                                // This loop walks the same entries of listOpenArea that were kept
                                // above, so options2Items and options3Items line up with
                                // options1Items.
                                for (int i = 0; i < listOpenArea.size(); i++) {//遍历省份
                                    if (areaId != 0 && !String.valueOf(listOpenArea.get(i).getId()).startsWith(String.valueOf(areaId).substring(0,2))) continue;
                                    ArrayList<String> options2Items01 = new ArrayList<>();
                                    ArrayList<ArrayList<String>> options3Items01 = new ArrayList<>();

                                    // Each city adds one name to options2Items01 and exactly one
                                    // district list to options3Items01, so the two lists always
                                    // have the same length.
                                    for (int j = 0; j < listOpenArea.get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                                        OpenArea city = listOpenArea.get(i).getChildren().get(j);
                                        options2Items01.add(city.getName());
                                        ArrayList<String> options3Items01_01 = new ArrayList<>();
                                        // A city with no districts gets a single "" entry, so the
                                        // third picker column is never an empty list.
                                        if(city.getChildren()==null ||
                                                city.getChildren().size()==0){
                                            //无地区时添加空占位
                                            options3Items01_01.add("");
                                        }else{
                                            for(int k=0; k<city.getChildren().size(); k++){
                                                //添加地区数据
                                                options3Items01_01.add(city.getChildren().get(k).getName());
                                            }
                                        }
                                        options3Items01.add(options3Items01_01);
                                    }
                                    options2Items.add(options2Items01);
                                    options3Items.add(options3Items01);
                                }
                                // Inverting the flag always changes its value, so observers are
                                // notified on every load even if the previous value was the same.
                                uc.addressSelectorObservable.set(!uc.addressSelectorObservable.get());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) {
                        // Load errors are only logged after the dialog closes. No toast is shown,
                        // unlike saveAddress.
                        dismissDialog();
                        responseThrowable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
    }
}
