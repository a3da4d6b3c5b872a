/*
 * View model for adding a customer by licence plate. Pressing next joins the city short code with
 * the uppercased plate entered and checks the format locally. It then chains two requests:
 * checkInfo on the full plate and, only when that answers OK, getAutoInfo with the plate and the
 * open area's id. A successful second answer opens CustomerInfoActivity with the vehicle data and
 * the plate in a Bundle. Each request shows a loading dialog on subscribe and closes it on error
 * or completion.
 */
package com.ralnelor.a.chebaoyi.ui.customer.add;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.AutoInfoEntity;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.ui.customer.CustomerLprActivity;
import com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AddCustomerViewModel extends BaseViewModel {

    public ObservableField<String> license = new ObservableField<>("");//车牌号
    /**
     * Defaults to the short code of Constants.insuranceOpenArea, read when the view model is
     * built, or to "京" when that area is null.
     */
    public ObservableField<String> city = new ObservableField<>(Constants.insuranceOpenArea != null ? Constants.insuranceOpenArea.getShortCode() : "京");//车牌号城市简码
    public ObservableField<OpenArea> openArea = new ObservableField<>(Constants.insuranceOpenArea);//投保开放城市
    /**
     * Only the next command writes this field, so it holds the last plate submitted, which both
     * requests then read.
     */
    public ObservableField<String> autoLicense = new ObservableField<>("");//车牌城市简码+车牌号
    private AutoInfoEntity autoInfoEntity = new AutoInfoEntity();

    public AddCustomerViewModel(Application application) {
        super(application);
    }

    public ObservableField<String> getLicense() {

        // Each call uppercases the stored text in place, and a null or empty value becomes ""; for
        // input "ab12" the field then holds "AB12".
        license.set(TextUtils.isEmpty(license.get()) ? "" : this.license.get().toUpperCase());
        return license;
    }

    //点击下一步按钮
    public BindingCommand nextOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MobclickAgent.onEvent(getApplication().getApplicationContext(), "customer_add_next");
            // Example: city "京" and license "ab123" give autoLicense "京AB123"; the value is
            // uppercased here too because the field may not have gone through getLicense.
            autoLicense.set(city.get() + license.get().toUpperCase());
            // A failed format check stops here with a toast and sends no request.
            if (!CheckoutUtils.validateLicenseNo(autoLicense.get())) {
                ToastUtils.showShort("请检查车牌号格式");
            } else {

                checkAutoLicensePlateNo();
            }


        }
    });
    //点击相机扫描
    public BindingCommand cameraOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CustomerLprActivity.class);
        }
    });

    /**
     * 判断车牌号是否已存在
     */
    private void checkAutoLicensePlateNo() {
        // Requests are tied to the lifecycle provider and run through the library's scheduler
        // transformer; their errors are mapped to ResponseThrowable for the error consumer below.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .checkInfo(autoLicense.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<UserDetailEntity>>() {
            @Override
            public void accept(CcBaseResponse<UserDetailEntity> response) throws Exception {
                // A non-OK answer with an empty message ends silently; only an OK answer moves on
                // to the vehicle lookup.
                if (response.isOk()) {
                    autoLicensePlateNo();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage());
                }

            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                // Errors only close the dialog here; this method shows no message for them.
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });

    }

    private void autoLicensePlateNo() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getAutoInfo(autoLicense.get(), String.valueOf(openArea.get().getId()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<AutoInfoEntity>>() {
            @Override
            public void accept(CcBaseResponse<AutoInfoEntity> response) throws Exception {
                if (response.isOk()) {
                    // The response data is kept in the field and passed on under "autoInfo"; the
                    // plate string goes under "auto".
                    autoInfoEntity = response.getData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("autoInfo", autoInfoEntity);
                    bundle.putSerializable("auto", autoLicense.get());
                    startActivity(CustomerInfoActivity.class, bundle);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage());
                }

            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                dismissDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });

    }


}
