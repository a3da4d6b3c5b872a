/*
 * Holds the state and server requests behind the customer detail screen. The activity supplies
 * customerId and the customer entity, then calls getOrders, which turns each returned order into a
 * CustomerOrderItemViewModel row in observableList. A tapped row reports itself through
 * itemClickLiveData so the activity can call getPolicy. Edit mode is a group of observables
 * (editObservable, btnName, finishVisibleObservable, moreVisibleObservable) that the activity
 * switches on and commitCustomerInfo switches off after a save. All four requests share one
 * pattern: bound to the lifecycle, a loading dialog on subscribe, a toast on a failed response or
 * error, and the dialog dismissed on completion or error.
 */
package com.ralnelor.a.chebaoyi.ui.customer.detail;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerOrderEntity;
import com.ralnelor.a.chebaoyi.entity.ResultEntity;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailActivity;
import com.umeng.analytics.MobclickAgent;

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
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailViewModel extends BaseViewModel {
    /**
     * Swapped as a whole by setCustomerEntity. commitCustomerInfo reads its fields at send time,
     * so whatever object is held here at that moment is what gets sent.
     */
    public CustomerInfoEntity entity = new CustomerInfoEntity();
    /**
     * Replaced by the list from getOrders() only when that list is non-empty.
     */
    public List<CustomerOrderEntity> orderEntityList = new ArrayList<>();
    //客户ID
    public ObservableField<String> customerId = new ObservableField<>("");
    //交强险公司
    public ObservableField<String> compulsoryInsuranceCompany = new ObservableField<>("");
    //商业险公司
    public ObservableField<String> insuranceCompany = new ObservableField<>("");
    //商业风险截止日期
    public ObservableField<String> expirationDate = new ObservableField<>("车险到期日");

    public ObservableField<Integer> intCompulsoryCompany = new ObservableField<>();

    public ObservableField<Integer> intInsuranceCompany = new ObservableField<>();
    //保险公司选择数据
    public ArrayList<InsuranceCompany> companyList = new ArrayList<>();
    public ArrayList<String> companyStrList = new ArrayList<>();

    //是否是编辑客户页面
    public ObservableBoolean editObservable;
    //按钮名字
    public ObservableField<String> btnName;
    //完成按钮是否可见
    public ObservableInt finishVisibleObservable;
    //历史单状态是否可见
    public ObservableInt historyVisibleObservable;
    //右上角更多按钮是否可见
    public ObservableInt moreVisibleObservable;

    //历史单条目点击事件
    public MutableLiveData<CustomerOrderItemViewModel> itemClickLiveData = new MutableLiveData<>();

    public CustomerDetailViewModel(Application application) {
        super(application);
        editObservable = new ObservableBoolean(false);
        // editObservable was just set to false, so the label always starts as 立即报价. Afterwards the
        // activity and commitCustomerInfo set the label directly rather than through this
        // expression.
        btnName = new ObservableField<>(editObservable.get() ? "查询车辆及续保信息" :"立即报价");
        finishVisibleObservable = new ObservableInt(View.GONE);
        // The history section starts hidden. getOrders shows it only when the server returns at
        // least one order.
        historyVisibleObservable = new ObservableInt(View.GONE);
        moreVisibleObservable = new ObservableInt(View.VISIBLE);
    }


    //给RecyclerView添加ObservableList
    public ObservableList<CustomerOrderItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every row, whatever its position, is bound with the same item_customer_history layout under
     * variable id 2.
     */
    public ItemBinding<CustomerOrderItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<CustomerOrderItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CustomerOrderItemViewModel item) {
            //这里也可以用ItemBinding.of(int brId, int layoutRes)的方式,在xml中动态设定
            itemBinding.set(2, R.layout.item_customer_history);
        }
    });

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    public final BindingRecyclerViewAdapter<CustomerOrderItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    /**
     * Groups the view events that the activity listens to instead of the layout.
     */
    public class UIChangeObservable {
        //右上角更多按钮的点击事件
        public ObservableBoolean moreObservable = new ObservableBoolean(false);
    }

    public BindingCommand onMoreChangeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // ObservableBoolean notifies only when its value changes, so flipping it rather than
            // setting true makes every tap reach the activity's callback. The first tap goes false
            // to true and the second goes true to false, and both open the menu.
            uc.moreObservable.set(!uc.moreObservable.get());
        }
    });

    public BindingCommand onFinishChangeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The analytics event is logged before the save request starts, so it is recorded even
            // if the save then fails.
            MobclickAgent.onEvent(getApplication().getApplicationContext(), "customer_add_complete");
            commitCustomerInfo();
        }
    });

    /**
     * 查询当前客户的历史记录
     */
    public void getOrders() {
        // Reads customerId when called, so the id must already be set. The loading dialog appears
        // on subscribe.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getCustomerOrder(customerId.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<List<CustomerOrderEntity>>>() {
            @Override
            public void accept(CcBaseResponse<List<CustomerOrderEntity>> response) throws Exception {
                if (response.isOk()) {
                    // A null or empty list leaves orderEntityList and observableList untouched and
                    // hides the history section. A list of three orders appends three rows and
                    // shows the section.
                    if (response.getData() != null && response.getData().size() > 0) {
                        orderEntityList = response.getData();
                        for (CustomerOrderEntity model : response.getData()) {
                            CustomerOrderItemViewModel itemViewModel = new CustomerOrderItemViewModel(CustomerDetailViewModel.this, model);
                            // Each row holds this view model so that its tap can post to
                            // itemClickLiveData.
                            observableList.add(itemViewModel);
                        }
                        historyVisibleObservable.set(View.VISIBLE);
                    } else {
                        historyVisibleObservable.set(View.GONE);
                    }

                } else {
                    // A response that is not ok only shows its message, and the history visibility
                    // is left as it was.
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                // An error ends the stream without calling the completion action, so the dialog
                // must be dismissed here as well.
                dismissDialog();
                ToastUtils.showShort(throwable.message);
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Runs after a successful response and closes the dialog opened on subscribe.
                dismissDialog();
            }
        });
    }

    /**
     * 编辑客户
     */
    public void editCustomer() {
    }

    /**
     * Replaces the reference rather than copying fields, so the object passed in is the one
     * commitCustomerInfo later reads.
     */
    public void setCustomerEntity(CustomerInfoEntity customerEntity) {
        this.entity = customerEntity;
    }

    /**
     * Fetches the policy for one order number. When the response is ok, it opens
     * PolicyDetailActivity with the returned Policy in the bundle under the key policy.
     */
    public void getPolicy(String orderNo) {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getPolicy(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<Policy>>() {
            @Override
            public void accept(CcBaseResponse<Policy> response) throws Exception {
                if (response.isOk()) {
                    Policy policy = response.getData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("policy", policy);
                    startActivity(PolicyDetailActivity.class, bundle);
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort(throwable.message);
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }

    /**
     * 提交客户信息
     */
    public void commitCustomerInfo() {
        // Builds the body from entity, the customer the screen was opened with as the form edits it.
        JSONObject jsonBody = new JSONObject();
        // A JSONException only prints its stack trace, and the request is still sent with whatever
        // keys were put before it.
        try {
            jsonBody.put("licensePlateNo", entity.getLicensePlateNo());
            jsonBody.put("name", entity.getName());
            jsonBody.put("mobile", entity.getMobile());
            jsonBody.put("code", entity.getCode());
            jsonBody.put("insuranceCompany", entity.getInsuranceCompany());
            jsonBody.put("insuranceExpireDate", entity.getInsuranceExpireDate());
            jsonBody.put("compulsoryInsuranceCompany", entity.getCompulsoryInsuranceCompany());
            jsonBody.put("compulsoryInsuranceExpireDate", entity.getCompulsoryInsuranceExpireDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
            .putCustomInfo(jsonBody)
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showDialog("加载中...");
                }
            }).subscribe(new Consumer<CcBaseResponse<CustomerInfoEntity>>() {
            @Override
            public void accept(CcBaseResponse<CustomerInfoEntity> response) throws Exception {
                // Saved: back to viewing, with 更多 shown again.
                if (response.isOk()) {
                    // Undoes, field by field, what the activity's 修改 branch set. After a failed
                    // save the screen stays in edit mode, so Done can be pressed again.
                    editObservable.set(false);
                    btnName.set("立即报价");
                    finishVisibleObservable.set(View.GONE);
                    moreVisibleObservable.set(View.VISIBLE);
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable responseThrowable) throws Exception {
                // As with the other requests, an error here closes the dialog and shows a toast.
                dismissDialog();
                ToastUtils.showShort(responseThrowable.message);
                responseThrowable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });

    }

    /**
     * 删除当前客户
     */
    public void deleteCustomer() {
        // Sends customerId as it stands. The activity calls this only from the confirm dialog's
        // right-hand button.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .deleteCustomer(customerId.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                }).subscribe(new Consumer<CcBaseResponse<ResultEntity>>() {
            @Override
            public void accept(CcBaseResponse<ResultEntity> response) throws Exception {
                if (response.isOk()) {
                    ToastUtils.showShort("删除成功!");
                    // finish closes the detail screen only on success. A failed delete leaves it
                    // open and shows the server's message.
                    finish();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                dismissDialog();
                ToastUtils.showShort(throwable.message);
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();
            }
        });
    }
}
