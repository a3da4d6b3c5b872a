/*
 * Holds the customer form's state as observable fields bound to the layout, fills some of them
 * from vehicle license data, and submits them to the server. getInsCompany loads insurer records
 * into companyList and their names into companyStrList in matching order, so one picker index
 * selects both a display name and an id. Whenever an expiry date changes, notifyExpirationDate
 * picks the earlier date and calculationDate turns its gap from today into a days-left label or
 * hides it. commitCustomerInfo posts all fields as JSON and, on a response with an id, opens
 * CustomerDetailActivity.
 */
package com.ralnelor.a.chebaoyi.ui.customer.info;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.TimeUtils;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.AutoInfoEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.entity.VehicleLicenseInfoEntity;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.L;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> autoTypeCode = new ObservableField<>("");
    public ObservableField<String> autoLicense = new ObservableField<>("");
    /**
     * Expiry dates are parsed with mFormat's yyyy-MM-dd pattern. An empty string means the date is
     * unset.
     */
    public ObservableField<String> compulsoryInsuranceExpireDate = new ObservableField<>("");
    public ObservableField<String> insuranceExpireDate = new ObservableField<>("");
    public ObservableField<String> compulsoryInsuranceCompany = new ObservableField<>("");
    public ObservableField<String> insuranceCompany = new ObservableField<>("");
    /**
     * Banner text that calculationDate replaces with the days-left text. It is visible only while
     * expirationDateVisibleObservable is VISIBLE.
     */
    public ObservableField<String> expirationDate = new ObservableField<>("车险到期日");

    /**
     * Insurer ids sent by commitCustomerInfo. Each stays null until an insurer is picked or
     * copied.
     */
    public ObservableField<Integer> intCompulsoryCompany = new ObservableField<>();
    public ObservableField<Integer> intInsuranceCompany = new ObservableField<>();

    /**
     * Parallel lists: entry i of companyStrList is the name of entry i of companyList.
     */
    public ArrayList<InsuranceCompany> companyList = new ArrayList<>();
    public ArrayList<String> companyStrList = new ArrayList<>();
    public AutoInfoEntity autoInfoEntity = new AutoInfoEntity();
    /**
     * Starts as GONE, so no banner shows until a date yields a non-negative day count.
     */
    public ObservableInt expirationDateVisibleObservable = new ObservableInt(View.GONE);


    public CustomerInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setAutoInfoEntity(AutoInfoEntity param) {
        this.autoInfoEntity = param;
        // Copies the new entity's license fields into the form right away.
        setAutoInfoData();
    }

    private void setAutoInfoData() {
        // Entries with a null key or an unlisted key are ignored. A later entry with the same key
        // overwrites an earlier one, and only its original value is copied.
        if(autoInfoEntity != null && autoInfoEntity.getVehicleLicenseInfo() != null && !autoInfoEntity.getVehicleLicenseInfo().isEmpty()){
            for (VehicleLicenseInfoEntity item:autoInfoEntity.getVehicleLicenseInfo()) {
                if(item.getKey() != null){
                    String str = item.getKey();
                    switch (str){
                        case "compulsoryStartDate":
                            compulsoryInsuranceExpireDate.set(item.getOriginalValue());
                            break;
                        case "commercialStartDate":
                            insuranceExpireDate.set(item.getOriginalValue());
                            break;
                        case "owner":
                            name.set(item.getOriginalValue());
                            break;
                        case "code":
                            autoTypeCode.set(item.getOriginalValue());
                            break;
                        default:
                            break;
                    }

                }
            }
        }
        // Runs even when there is no entity or no entries, so the banner is recomputed from
        // whatever dates are already set.
        notifyExpirationDate();
    }

    public BindingCommand putInfoOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            commitCustomerInfo();
        }
    });

    public BindingCommand copyCompanyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Copies both the name and the id, so the commercial policy's display and submitted id
            // stay matched. Copying a null id leaves the commercial id unset.
            insuranceCompany.set(compulsoryInsuranceCompany.get());
            intInsuranceCompany.set(intCompulsoryCompany.get());
        }
    });

    public BindingCommand copyDateOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Copies the compulsory date to the commercial one and refreshes the banner, which
            // then counts down to that shared date.
            insuranceExpireDate.set(compulsoryInsuranceExpireDate.get());
            notifyExpirationDate();
        }
    });

    /**
     * One formatter both parses the stored dates and formats today, so both sides of each
     * comparison use the same pattern.
     */
    private final DateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public void notifyExpirationDate() {
        // Chooses which date drives the banner: none when both are empty, the only set date when
        // one is empty, and otherwise the earlier of the two.
        if (TextUtils.isEmpty(compulsoryInsuranceExpireDate.get()) && TextUtils.isEmpty(insuranceExpireDate.get())) {
            expirationDateVisibleObservable.set(View.GONE);
        } else if (TextUtils.isEmpty(compulsoryInsuranceExpireDate.get())) {
            calculationDate(insuranceExpireDate.get());
        } else if (TextUtils.isEmpty(insuranceExpireDate.get())) {
            calculationDate(compulsoryInsuranceExpireDate.get());
        } else {
            // Both strings are parsed to epoch milliseconds. For example, a commercial date 10
            // days out and a compulsory date 30 days out make the commercial date win. Equal times
            // fall to the else branch and use the compulsory date.
            Long compulsoryLongTime = TimeUtils.string2Millis(compulsoryInsuranceExpireDate.get(), mFormat);
            Long insuranceLongTime = TimeUtils.string2Millis(insuranceExpireDate.get(), mFormat);
            L.e("notifyExpirationDate--compulsoryLongTime", compulsoryLongTime+"");
            L.e("notifyExpirationDate--insuranceLongTime", insuranceLongTime+"");
            if (insuranceLongTime < compulsoryLongTime) {
                calculationDate(insuranceExpireDate.get());
            } else {
                calculationDate(compulsoryInsuranceExpireDate.get());
            }
        }
    }

    private void calculationDate(String date) {
        // Today is formatted with the same pattern, so both arguments to getFitTimeSpan are day
        // strings.
        String today = TimeUtils.millis2String(System.currentTimeMillis(), mFormat);
        String str1 = com.ralnelor.a.chebaoyi.util.TimeUtils.getFitTimeSpan(date , today, 1);
        L.e("notifyExpirationDate--today", today);
        L.e("notifyExpirationDate--today--str1", str1);
        // The result is read as an integer followed by one trailing character, which is cut off. A
        // prefix of 12 shows the banner with 12, and a prefix of 0 still shows it, while a
        // negative prefix hides it. The prefix must parse as an integer, or Integer.valueOf
        // throws.
        if (Integer.valueOf(str1.substring(0, str1.length() - 1)) < 0) {
            expirationDateVisibleObservable.set(View.GONE);
        } else {
            expirationDateVisibleObservable.set(View.VISIBLE);
            expirationDate.set(Integer.valueOf(str1.substring(0, str1.length() - 1)) + "天后到期");
        }
    }

    /**
     * 获取城市保险公司
     */
    public void getInsCompany(){
        // Default area id, sent unless Constants.insuranceOpenArea is set, in which case that
        // area's id is used.
        int city = 110000;
        if(Constants.insuranceOpenArea != null){
            city = Constants.insuranceOpenArea.getId();
        }
        //网络请求
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getInsCompany(city)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CcBaseResponse<ArrayList<InsuranceCompany>>>() {
                    @Override
                    public void accept(CcBaseResponse<ArrayList<InsuranceCompany>> listUserBaseResponse) throws Exception {
                        // Only an ok, non-empty response changes the lists. companyList is
                        // replaced, while the names are appended to the existing companyStrList,
                        // which keeps that object the one the picker holds.
                        if (listUserBaseResponse.isOk() && !listUserBaseResponse.getData().isEmpty()) {
                            companyList = listUserBaseResponse.getData();
                            for (InsuranceCompany item:companyList) {
                                companyStrList.add(item.getName());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed. The lists stay as they were, which means
                        // empty if no earlier response filled them.
                        throwable.printStackTrace();
                    }
                });
    }

    public void commitCustomerInfo(){
        // All eight fields are sent as given, including empty strings. An unset insurer id is
        // null, and org.json's put with a null value leaves that key out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("licensePlateNo", autoLicense.get());
            jsonObject.put("name", name.get());
            jsonObject.put("mobile", phone.get());
            jsonObject.put("code", autoTypeCode.get());
            jsonObject.put("insuranceCompany", intInsuranceCompany.get());
            jsonObject.put("insuranceExpireDate", insuranceExpireDate.get());
            jsonObject.put("compulsoryInsuranceCompany", intCompulsoryCompany.get());
            jsonObject.put("compulsoryInsuranceExpireDate", compulsoryInsuranceExpireDate.get());



        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with the keys put
            // before it.
            e.printStackTrace();
        }
        //网络请求
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .putCustomInfo(jsonObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // A loading dialog appears on subscribe, and both result callbacks below
                        // dismiss it.
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<CustomerInfoEntity>>() {
                    @Override
                    public void accept(CcBaseResponse<CustomerInfoEntity> listUserBaseResponse) throws Exception {
                        dismissDialog();
                        // Navigation needs an ok response whose entity has an id. Otherwise the
                        // dialog closes and the form stays open.
                        if (listUserBaseResponse.isOk() && listUserBaseResponse.getData() != null && listUserBaseResponse.getData().getId() != null) {
                            Bundle bundle = new Bundle();
                            // The detail screen receives the id, this screen's name as its tag,
                            // and the whole returned entity.
                            bundle.putString("customerId", listUserBaseResponse.getData().getId());
                            bundle.putString("tag", "CustomerInfoActivity");
                            bundle.putSerializable("customer", listUserBaseResponse.getData());

                            startActivity(CustomerDetailActivity.class, bundle);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Errors only close the dialog, and no message is shown here.
                        dismissDialog();
                    }
                });
    }
}
