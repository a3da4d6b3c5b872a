/*
 * Fragment for the customer tab that loads the customer list and turns view-model flags into
 * filter pop-ups. initViewObservable subscribes to flags in the view model's uc holder. When a
 * flag turns true, the matching pop window is created once, anchored under the cars label, and
 * given a select listener. That listener writes the choice into viewModel.searchEntity and the
 * filter label fields, then calls getCustomers(false) again. Dismissing a window sets its flag
 * back to false, and on becoming visible the fragment shows a guide dialog if a stored JSON list
 * of guidance features contains "customer".
 */
package com.ralnelor.a.chebaoyi.ui.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseFragment;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerBinding;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.CustomerFilterDialog;
import com.ralnelor.a.chebaoyi.view.CustomerGuideDialog;
import com.ralnelor.a.chebaoyi.view.CustomerPopWindow;
import com.ralnelor.a.chebaoyi.view.DatePopWindow;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The four filter fields stay null until their pop-up is first requested; after that, one instance
 * each is reused for the fragment's life.
 */
public class TabCustomer extends CcBaseFragment<ActivityCustomerBinding, CustomerViewModel> {
    /*车辆相关筛选*/
    CustomerPopWindow carsPopWindow;
    /*到期时间相关筛选*/
    DatePopWindow datePopWindow;
    /*客户相关筛选*/
    CustomerPopWindow customerPopWindow;
    /*更多筛选*/
    CustomerFilterDialog dialogFilter;


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Runs only on becoming visible and only when the stored preference string is
            // non-empty; the same key is read again below for parsing.
            if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES"))) {

                try {
                    // The stored value must be a JSON array of strings; a malformed value throws
                    // JSONException, which is caught below, so no guide is shown.
                    JSONArray features = new JSONArray(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES"));
                    for (int i = 0; i < features.length(); i++) {
                        if ("customer".equals(features.getString(i))) {
                            // A new dialog instance is created each time the fragment becomes
                            // visible and the entry is found.
                            CustomerGuideDialog customerGuideDialog = new CustomerGuideDialog(getActivity());
                            customerGuideDialog.show();
                            customerGuideDialog.setOnDialogClick(new CustomerGuideDialog.OnDialogClick() {
                                @Override
                                public void onClick(View id) {
                                    // A click on the guide is passed to the view model; this is
                                    // the only place the fragment calls putCustomerGuideInfo.
                                    viewModel.putCustomerGuideInfo();
                                }
                            });
                            // Stops at the first "customer" entry, so a duplicate entry in the
                            // list cannot open a second dialog.
                            return;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        // Loads the customer list as soon as data setup runs, before any filter is chosen; each
        // filter callback below repeats this same call.
        viewModel.getCustomers(false);
    }

    @Override
    public void initViewObservable() {
        //车辆相关筛选
        viewModel.uc.showCarsPopWindow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback also fires when the dismiss listener sets the flag back to false;
                // this guard opens the window only on true.
                if (viewModel.uc.showCarsPopWindow.get()) {
                    if (carsPopWindow == null) {//懒加载
                        carsPopWindow = new CustomerPopWindow(getActivity(), "cars");
                    }
                    // All three filter windows drop down under tvCustomerCars, so they share one
                    // anchor position.
                    carsPopWindow.showAsDropDown(binding.tvCustomerCars);
                    // Listeners are set again on each opening, replacing the previous ones on the
                    // same reused window.
                    carsPopWindow.setOnItemSelectListener(new CustomerPopWindow.OnItemSelectListener() {

                        @Override
                        public void OnSelect(Boolean canBeRenewed, String filterValue) {
                            // Both the car and customer windows overwrite canBeRenewed, so the
                            // latest choice from either window wins; the label field shows the
                            // chosen text.
                            viewModel.searchEntity.setCanBeRenewed(canBeRenewed);
                            viewModel.filterSectionCar.set(filterValue);
                            viewModel.getCustomers(false);
                        }
                    });
                    carsPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Observable set only notifies on a changed value, so resetting the
                            // flag on dismiss is what lets the next set(true) count as a change
                            // and reopen the window.
                            viewModel.uc.showCarsPopWindow.set(false);
                        }
                    });
                }
            }
        });
        //客户相关筛选
        viewModel.uc.showCustomerPopWindow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uc.showCustomerPopWindow.get()) {
                    if (customerPopWindow == null) {//懒加载
                        customerPopWindow = new CustomerPopWindow(getActivity(), "customer");
                    }
                    customerPopWindow.showAsDropDown(binding.tvCustomerCars);
                    customerPopWindow.setOnItemSelectListener(new CustomerPopWindow.OnItemSelectListener() {
                        @Override
                        public void OnSelect(Boolean canBeRenewed, String filterValue) {
                            viewModel.searchEntity.setCanBeRenewed(canBeRenewed);
                            viewModel.filterSectionCustomer.set(filterValue);
                            viewModel.getCustomers(false);
                        }
                    });
                    customerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewModel.uc.showCustomerPopWindow.set(false);
                        }
                    });
                }
            }
        });
        //到期时间相关筛选
        viewModel.uc.showDatePopWindow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uc.showDatePopWindow.get()) {
                    if (datePopWindow == null) {//懒加载
                        datePopWindow = new DatePopWindow(getActivity());
                    }
                    datePopWindow.showAsDropDown(binding.tvCustomerCars);
                    datePopWindow.setOnItemSelectListener(new DatePopWindow.OnItemSelectListener() {
                        @Override
                        public void OnSelect(String beginDate, String endDate, String filterValue) {
                            // Both bounds come from the date window in one callback, and they
                            // replace any earlier range before reloading.
                            viewModel.searchEntity.setExpireBeginDate(beginDate);
                            viewModel.searchEntity.setExpireEndDate(endDate);
                            viewModel.filterSectionDate.set(filterValue);
                            viewModel.getCustomers(false);
                        }
                    });
                    datePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewModel.uc.showDatePopWindow.set(false);
                        }
                    });
                }
            }
        });
        //更多筛选
        viewModel.uc.showMorePopWindow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (dialogFilter == null) {//懒加载
                    dialogFilter = new CustomerFilterDialog(getActivity());
                }
                dialogFilter.show();
                dialogFilter.setOnClickConfirmListener(new CustomerFilterDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick(View view, String tjType, String tjValue, Boolean notRequired) {
                        // Confirming the extra filter clears canBeRenewed to null, dropping any
                        // renewal choice made in the car or customer windows, and then reloads.
                        viewModel.searchEntity.setCanBeRenewed(null);
                        viewModel.getCustomers(false);
                    }
                });

            }
        });
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to finishRefreshing, whatever its new value, stops the refresh
                // indicator of refreshLayoutCustomer.
                binding.refreshLayoutCustomer.finishRefresh();
            }
        });
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Likewise, any change to finishLoadmore ends the load-more indicator.
                binding.refreshLayoutCustomer.finishLoadmore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and is closed in onPause; the two calls must stay paired
        // on the same activity.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource that is inflated and bound as ActivityCustomerBinding.
        return R.layout.activity_customer;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 2;
    }


}
