/*
 * Backs a screen that lists per-insurer rebate rates for one city and agent, lets the user tick
 * rebate kinds and submit a deduction applied to every ticked kind. getAreasList resolves a city
 * through setLocation, and only then calls getRebate. Each getRebate page appends its beans to
 * mAllCompanyList, wraps them in row view models through notifyAdapter and rebuilds the filter
 * options in setOptions. The edit commands change the four selection flags on the shared beans and
 * then refresh the list adapter. confirmOnClickCommand checks the input and flags errors, then
 * builds requestAry before putRebate sends it, so those steps must run in that order.
 */
package com.ralnelor.a.chebaoyi.ui.team.setting;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.GridViewOptionsAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.RebateOptionsBean;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.ui.team.update.UpdateRebateActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingRebateViewModel extends ActionBarViewModel {

    /**
     * Every bean loaded so far across all pages. The select commands, the checks and the request
     * builder all read these same bean objects, so a flag set here shows in the row built from
     * that bean.
     */
    public ArrayList<SettingRebateCompanyBean> mAllCompanyList = new ArrayList<>();
    /**
     * Options for insurance kind, insurer and insuring mode; setOptions replaces all three lists
     * on every loaded page.
     */
    public List<RebateOptionsBean> mInsList;
    public List<RebateOptionsBean> mCompanyList;// 各保险公司选项集合
    public List<RebateOptionsBean> mOptionsList;

    /**
     * Grid adapters for the filter panel: adapter1 shows insurers, adapter2 insurance kinds and
     * adapter3 insuring modes. Each is created in setOptions and stays null until the first page
     * with data arrives.
     */
    public GridViewOptionsAdapter adapter1;
    public GridViewOptionsAdapter adapter2;
    public GridViewOptionsAdapter adapter3;

    /**
     * Both ids keep their default 0 until getRebate takes them from the first bean of a page;
     * putRebate sends them as they stand.
     */
    public int areaId = 0;// 获取返点返回的地区id
    public int childChannelAgentId = 0;// 获取返点返回的channelChild
    /**
     * While it stays -1, putRebate posts no row-change event after a successful save.
     */
    public int listNoConfigPosition = -1;// 未配置条目的位置，修改成功后通知该条目

    /**
     * Holds the value the next select-all tap will apply to every bean, not the current state; the
     * tap flips it.
     */
    public boolean allSelected = true;// 主要用于全选与不选切换
    public boolean isAllBase = false;// 交强险是否全部都选中
    public boolean isBusiness = false;
    public boolean isAllBusiness = false;// 商业险是否全部都选中
    /**
     * Only businessLinearClick and strongLinearClick check this flag; they do nothing while it is
     * false.
     */
    public boolean isEdit = false;// 是否处于编辑状态
    public boolean isBase = false;
    public boolean isOnlyBusiness = false;
    public boolean isOnlyBase = false;
    /**
     * isOnlyBusiness, isOnlyBase and isAll limit which bean fields the two group buttons toggle
     * once isInit is false. reSetData sets all three to true.
     */
    public boolean isAll = false;// 交商同保
    /**
     * True until the first reSetData, which sets it to false for the rest of this view model's
     * life.
     */
    public boolean isInit = true;

    /**
     * Zero-based page index for getRebate; it only grows when a page returns items, so an empty
     * page is requested again next time.
     */
    public int orderPages = 0;// 分页页码
    /**
     * The value -1 sends the userId stored in the "userCheChe" preferences in place of an agent
     * id.
     */
    public int agentId = 0;// 选择的代理商id，为-1时取当前用户id
    /**
     * Stays null until setLocation fills it, so a getRebate call made before that sends no city.
     */
    public String mCity; // 选择的城市id

    /**
     * Rebuilt from scratch by setDetainData on each confirm and then read by putRebate as the
     * request content.
     */
    public JSONArray requestAry;

    /**
     * getAreasList replaces all three lists with new instances on each successful call, so any
     * reference held before that points to the old list.
     */
    public List<OpenArea> listCach = new ArrayList<>();// 城市全部列表
    public List<OpenArea> listHot = new ArrayList<>();// 热门城市
    public List<OpenArea> listNotLocal = new ArrayList<>();// 不限城市投保

    public ObservableField<String> cityName = new ObservableField<>("");// 选择的城市名称
    public ObservableField<Drawable> filterIcon = new ObservableField<>(AppCompatResources.getDrawable(getApplication(), R.drawable.ic_choose_black));// 筛选图标
    public ObservableInt filterTextColor = new ObservableInt(Color.parseColor("#191c20"));// 筛选的文字颜色
    /**
     * This flag and the two question-mark flags below read the same "supportRebateConfig"
     * preference once, when the view model is created, and do not follow later changes to it.
     */
    public ObservableInt configurePromotionVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? View.VISIBLE : View.GONE);// 操作按钮的显示
    public ObservableInt selectAllAndCancelVisible = new ObservableInt(View.GONE);// 全选与不选按钮的展示
    public ObservableField<String> selectAllText = new ObservableField<>("");// 全选与不选
    public ObservableInt businessQuestionVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? View.VISIBLE : View.GONE);// 商业险问号的显示
    public ObservableInt businessCheckMarkVisible = new ObservableInt(View.GONE);// 商业险对号图标的展示
    public ObservableInt strongQuestionVisible = new ObservableInt(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig", false) ? View.VISIBLE : View.GONE);// 交强问号的显示
    public ObservableInt strongCheckMarkVisible = new ObservableInt(View.GONE);// 交强险对号图标的展示
    public ObservableInt editRlVisible = new ObservableInt(View.GONE);// 扣点按钮的显示
    public ObservableField<String> deductionPoint = new ObservableField<>("");// 扣点的数据
    public ObservableField<Drawable> businessLinearBackGround = new ObservableField<>();// 商业险按钮背景
    public ObservableField<Drawable> strongLinearBackGround = new ObservableField<>();// 交强险按钮背景
    public ObservableInt relativeVisible = new ObservableInt(View.VISIBLE);// 相对布局的显示
    public ObservableField<String> noticeAgent = new ObservableField<>();// 代理商提示

    /**
     * Row view models shown by the RecyclerView, kept in the same order as the beans were added to
     * mAllCompanyList.
     */
    public ObservableList<SettingRebateItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Uses the same layout item_setting_rebate for every position, bound through variable id 2.
     */
    public ItemBinding<SettingRebateItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<SettingRebateItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SettingRebateItemViewModel viewModel) {
            itemBinding.set(2, R.layout.item_setting_rebate);
        }
    });
    /**
     * The commands call notifyDataSetChanged on this adapter after they change bean fields in
     * place, because that changes none of the entries in observableList.
     */
    public final BindingRecyclerViewAdapter<SettingRebateItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    /**
     * Each field is a one-shot signal: callers flip its value so that every set differs from the
     * one before and always reaches the observer, whatever the old value.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public SettingRebateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Appends rows and does not clear first, so a full reload must clear observableList before it
     * runs, as onRefreshCommand does.
     */
    public void notifyAdapter(List<SettingRebateCompanyBean> list) {
        for (int i = 0; i < list.size(); i++) {
            SettingRebateItemViewModel viewModel = new SettingRebateItemViewModel(this, list.get(i));
            observableList.add(viewModel);
            // setProperties is called after the row is added, so it works on a view model that is
            // already in the list.
            viewModel.setProperties();
        }
        adapter.notifyDataSetChanged();
    }

    public class UIChangeObservable {
        public ObservableBoolean citySelectObservable = new ObservableBoolean(false);// 城市选择的点击事件
        public ObservableBoolean filterClickObservable = new ObservableBoolean(false);// 筛选的点击事件
        public ObservableBoolean resetOnClickObservable = new ObservableBoolean(false);// 重置按钮的点击事件
        public ObservableBoolean determineOnClickObservable = new ObservableBoolean(false);// 确定按钮的点击事件
        public ObservableBoolean businessQuestionObservable = new ObservableBoolean(false);
        public ObservableBoolean strongQuestionObservable = new ObservableBoolean(false);
        public ObservableBoolean finishRefresh = new ObservableBoolean(false);// 结束刷新
        public ObservableBoolean setAdapterObservable = new ObservableBoolean(false);
    }

    /**
     * Opens UpdateRebateActivity with no extras.
     */
    public BindingCommand configurePromotionOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(UpdateRebateActivity.class);
        }
    });
    /**
     * This command and the next only flip a signal; the view decides what a question-mark tap
     * shows.
     */
    public BindingCommand businessQuestionOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.businessQuestionObservable.set(!uc.businessQuestionObservable.get());
        }
    });
    public BindingCommand strongQuestionOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.strongQuestionObservable.set(!uc.strongQuestionObservable.get());
        }
    });

    /**
     * 全选与不选
     */
    public BindingCommand selectAllOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Applies the pending value to all four kinds and to the insurer's own selected flag
            // on every bean, then shows the matching state on both group buttons.
            for (SettingRebateCompanyBean bean : mAllCompanyList) {
                bean.setTotalOnlyCommercial(allSelected);
                bean.setDetainCompulsory(allSelected);
                bean.setDetainCommercial(allSelected);
                bean.setTotalCompulsory(allSelected);
                bean.getInsuranceCompany().setRebetSelected(allSelected);
            }
            // Both group flags follow the bulk value, so a later tap on one group button starts
            // from the state shown here.
            isAllBase = allSelected;
            isAllBusiness = allSelected;
            strongLinearBackGround.set(isAllBase ? AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_grey));// 交强险全选按钮背景
            strongCheckMarkVisible.set(isAllBase ? View.VISIBLE : View.GONE);// 交强险全选对号显示
            businessLinearBackGround.set(isAllBusiness ? AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_grey));// 商业险全选按钮背景
            businessCheckMarkVisible.set(isAllBusiness ? View.VISIBLE : View.GONE);// 商业险全选对号显示
            // Flips the pending value, so taps alternate. For example, the first tap after a reset
            // applies true to everything, and the label then offers to clear all.
            allSelected = !allSelected;
            selectAllText.set(allSelected ? "全选" : "不选");
            adapter.notifyDataSetChanged();
        }
    });
    /**
     * Cancelling discards every selection and error mark through reSetData and leaves edit mode.
     */
    public BindingCommand cancelOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            reSetData();
        }
    });
    /**
     * Gives up at the first check that fails: the input must not be empty, at least one kind must
     * be ticked, and the value must not exceed any ticked rebate. Only when all three pass is the
     * request built and sent and edit mode closed.
     */
    public BindingCommand confirmOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!TextUtils.isEmpty(deductionPoint.get())) {
                if (isCheckRebate()) {
                    // checkDatainData sets or clears the error marks on every ticked kind even
                    // when it returns false. The adapter refresh below then shows those marks in
                    // both the success branch and the error branch.
                    if (checkDatainData(deductionPoint.get(), mAllCompanyList)) {
                        // setDetainData has to run before putRebate, because putRebate sends the
                        // requestAry built here.
                        setDetainData(deductionPoint.get(), mAllCompanyList);
                        putRebate();
                        editRlVisible.set(View.GONE);
                        selectAllAndCancelVisible.set(View.GONE);
                        relativeVisible.set(View.VISIBLE);// 恢复编辑按钮
                    } else {
                        Toast.makeText(getApplication(), "扣取点位有误", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplication(), "请选择更改的险种", Toast.LENGTH_SHORT).show();
                }
                // Refreshes rows after any check, so error marks set by checkDatainData show even
                // when nothing is sent.
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getApplication(), "请输入扣取的点位。", Toast.LENGTH_SHORT).show();
            }
        }
    });
    /**
     * This command and the next three only flip their signal for the view to handle.
     */
    public BindingCommand resetOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.resetOnClickObservable.set(!uc.resetOnClickObservable.get());
        }
    });
    public BindingCommand determineOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.determineOnClickObservable.set(!uc.determineOnClickObservable.get());
        }
    });
    public BindingCommand citySelectOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.citySelectObservable.set(!uc.citySelectObservable.get());
        }
    });
    public BindingCommand filterOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.filterClickObservable.set(!uc.filterClickObservable.get());
        }
    });
    /**
     * Toggles the commercial kinds for every bean. Before the first reset both commercial fields
     * change together. After it, each field changes only while its own mode flag is set.
     */
    public BindingCommand businessLinearClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Outside edit mode the tap does nothing at all, including the button's look.
            if (isEdit) {
                isAllBusiness = !isAllBusiness;
                for (SettingRebateCompanyBean bean : mAllCompanyList) {
                    // Once isInit is false, isOnlyBusiness controls the single-commercial field
                    // and isAll the combined field. reSetData sets both to true, so the two fields
                    // keep changing together unless other code clears a flag.
                    if (!isInit) {
                        if (isOnlyBusiness) {
                            bean.setTotalOnlyCommercial(isAllBusiness);
                        }
                        if (isAll) {
                            bean.setDetainCommercial(isAllBusiness);
                        }

                    } else {
                        bean.setTotalOnlyCommercial(isAllBusiness);
                        bean.setDetainCommercial(isAllBusiness);
                    }
                }
                businessLinearBackGround.set(isAllBusiness ? AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_grey));// 商业险全选按钮背景
                businessCheckMarkVisible.set(isAllBusiness ? View.VISIBLE : View.GONE);// 商业险全选对号显示
                adapter.notifyDataSetChanged();
            }
        }
    });
    /**
     * Mirrors businessLinearClick for the compulsory kinds: isOnlyBase guards the
     * single-compulsory field and isAll the combined one.
     */
    public BindingCommand strongLinearClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flips isAllBase first, so every bean gets the new value; a second tap undoes the
            // first.
            if (isEdit) {
                isAllBase = !isAllBase;
                for (SettingRebateCompanyBean bean : mAllCompanyList) {
                    if (!isInit) {
                        if (isOnlyBase) {
                            bean.setTotalCompulsory(isAllBase);
                        }
                        if (isAll) {
                            bean.setDetainCompulsory(isAllBase);
                        }
                    } else {
                        bean.setTotalCompulsory(isAllBase);
                        bean.setDetainCompulsory(isAllBase);
                    }

                }
                strongLinearBackGround.set(isAllBase ? AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_green) : AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_grey));// 交强险全选按钮背景
                strongCheckMarkVisible.set(isAllBase ? View.VISIBLE : View.GONE);// 交强险全选对号显示
                adapter.notifyDataSetChanged();

            }
        }
    });
    /**
     * 下拉刷新
     */
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Order matters: the page index goes back to zero and the selections are cleared
            // before both lists are emptied. getRebate then appends page 0 to empty lists and does
            // not add it after the old rows.
            orderPages = 0;
            reSetData();
            observableList.clear();
            mAllCompanyList.clear();
            getRebate();
        }
    });

    /**
     * Sets the action bar colours, the back icon and the left title.
     */
    @Override
    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setLeftText("查看交易服务费比率");
        setLeftTitleTextColor(Color.parseColor("#191C20"));
    }

    /**
     * Returns true as soon as any bean has any of the four kinds ticked, and false for an empty
     * list. The loop goes through all beans rather than stopping at the first match.
     */
    public boolean isCheckRebate() {
        boolean isCheck = false;
        for (SettingRebateCompanyBean bean : mAllCompanyList) {
            if (bean.isTotalOnlyCommercial()) {
                isCheck = true;
            }
            if (bean.isDetainCommercial()) {
                isCheck = true;
            }
            if (bean.isTotalCompulsory()) {
                isCheck = true;
            }
            if (bean.isDetainCompulsory()) {
                isCheck = true;
            }
        }
        return isCheck;
    }

    //检查扣取点位是否超出选中各项的返点，超出则标记错误并返回false
    public boolean checkDatainData(String data, List<SettingRebateCompanyBean> checkList) {
        // Any text that is not a valid number returns false straight away, and in that case no
        // error mark is touched.
        boolean isCheck = true;
        double sData;
        try {
            sData = Double.parseDouble(data);
        } catch (NumberFormatException e) {
            return false;
        }
        // Each ticked kind is compared with its own total rebate, and the loop does not stop at
        // the first failure, so every offending kind gets marked. For example, a total of 12.5 and
        // input 13 gives -0.5, which is an error, while an input equal to the total gives 0 and
        // passes.
        for (SettingRebateCompanyBean bean : checkList) {
            if (bean.isTotalOnlyCommercial()) {
                double d = bean.getTotalOnlyCommercialRebate() - sData;
                if (d < 0) {
                    isCheck = false;
                    bean.setOnlyCommercialError(true);
                } else {
                    bean.setOnlyCommercialError(false);
                }

            }
            if (bean.isDetainCommercial()) {
                double d = bean.getTotalCommercialRebate() - sData;
                if (d < 0) {
                    isCheck = false;
                    bean.setCommercialError(true);
                } else {
                    bean.setCommercialError(false);
                }
            }
            if (bean.isTotalCompulsory()) {
                double d = bean.getTotalOnlyCompulsoryRebate() - sData;
                if (d < 0) {
                    isCheck = false;
                    bean.setOnlyCompulsoryError(true);
                } else {
                    bean.setOnlyCompulsoryError(false);
                }
            }
            if (bean.isDetainCompulsory()) {
                double d = bean.getTotalCompulsoryRebate() - sData;
                if (d < 0) {
                    isCheck = false;
                    bean.setCompulsoryError(true);
                } else {
                    bean.setCompulsoryError(false);
                }
            }
        }
        return isCheck;
    }

    //处理选中数据，生成请求的JSON数组
    private void setDetainData(String data, List<SettingRebateCompanyBean> checkList) {
        // The parse here cannot fail when confirm calls this, because checkDatainData has already
        // parsed the same string.
        requestAry = new JSONArray();
        // Writes the deduction onto each ticked kind of the bean and adds a field for that kind to
        // the bean's JSON object. Kinds that are not ticked leave no field.
        double sData = Double.parseDouble(data);
        for (SettingRebateCompanyBean bean : checkList) {
            JSONObject obj = new JSONObject();
            try {
                if (bean.isTotalOnlyCommercial()) {
                    bean.setDetainOnlyCommercialRebate(sData);
                    obj.put("detainOnlyCommercialRebate", bean.getDetainOnlyCommercialRebate());
                }
                if (bean.isDetainCommercial()) {
                    bean.setDetainCommercialRebate(sData);
                    obj.put("detainCommercialRebate", bean.getDetainCommercialRebate());
                }
                if (bean.isTotalCompulsory()) {
                    bean.setDetainOnlyCompulsoryRebate(sData);
                    obj.put("detainOnlyCompulsoryRebate", bean.getDetainOnlyCompulsoryRebate());
                }
                if (bean.isDetainCompulsory()) {
                    bean.setDetainCompulsoryRebate(sData);
                    obj.put("detainCompulsoryRebate", bean.getDetainCompulsoryRebate());
                }
                // Beans with nothing ticked add no entry at all, so the request has one object for
                // each insurer that has at least one ticked kind.
                if (bean.isTotalOnlyCommercial() || bean.isDetainCommercial() || bean.isTotalCompulsory() || bean.isDetainCompulsory()) {
                    obj.put("insuranceCompanyId", bean.getInsuranceCompany().getId());
                    // On an empty array checkRepeatData would also return true, so both branches
                    // add the first object. After that, a bean whose insurer id is already present
                    // is dropped, and the earliest bean for that insurer is the one kept.
                    if (requestAry.length() == 0) {// 为0则直接添加
                        requestAry.put(obj);
                    } else {
                        if (checkRepeatData(requestAry, bean.getInsuranceCompany().getId())) {
                            requestAry.put(obj);// 数据不重复则添加
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //判断保险公司ID是否未重复，未重复返回true
    public boolean checkRepeatData(JSONArray requestAry, int insuranceCompanyId) {
        // Scans each object already in the array. An object that cannot be read or has no integer
        // insuranceCompanyId is skipped and counts as no match.
        boolean isCheck = true;
        for (int i = 0; i < requestAry.length(); i++) {
            try {
                int id = requestAry.getJSONObject(i).getInt("insuranceCompanyId");
                if (id == insuranceCompanyId) {
                    isCheck = false;
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isCheck;
    }

    // 确定扣点接口
    private void putRebate() {
        // The request body is the area id and channel child agent id from the last loaded page,
        // together with the content built by setDetainData.
        JSONObject object = new JSONObject();
        try {
            object.put("areaId", areaId);
            object.put("childChannelAgentId", childChannelAgentId);
            object.put("content", requestAry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        Observable<CcBaseResponse<String>> observable = service.setRatio(object);
        // The call is tied to the lifecycle and runs on the scheduler set by RxUtils, and errors
        // arrive as ResponseThrowable. The loading dialog opens on subscribe and is closed in the
        // error and completion callbacks.
        observable
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<String>>() {
                    @Override
                    public void accept(CcBaseResponse<String> response) throws Exception {
                        // Only an ok response whose data is exactly "success" counts as saved; any
                        // other reply shows nothing and closes the dialog on completion.
                        if (response.isOk()) {
                            if (response.getData() != null) {
                                if (response.getData().equals("success")) {
                                    Toast.makeText(getApplication(), "修改成功", Toast.LENGTH_SHORT).show();
                                    // Flips the refresh signal so the view can react to the save.
                                    uc.finishRefresh.set(!uc.finishRefresh.get());
                                    // Tells the row at listNoConfigPosition, through EventBus,
                                    // that its rebate setting is done.
                                    if (listNoConfigPosition != -1) {
                                        EventBus.getDefault().post(new PwdInputCallbackBean(listNoConfigPosition, "completeRebateSetting"));// 通知改变该条目的显示
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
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
     * Ends edit mode and clears the four selection flags, the four error marks and the insurer
     * selection on every bean. It also puts both group buttons back to the white, unchecked look
     * and restores the select-all state.
     */
    public void reSetData() {
        isAllBusiness = true;
        isEdit = false;
        isAllBase = true;
        isBusiness = true;
        isBase = true;
        isOnlyBusiness = true;
        isOnlyBase = true;
        isAll = true;
        // From here on the group buttons follow the per-mode flags in their isInit-false branch.
        isInit = false;
        for (SettingRebateCompanyBean bean : mAllCompanyList) {
            bean.setTotalOnlyCommercial(false);
            bean.setDetainCompulsory(false);
            bean.setDetainCommercial(false);
            bean.setTotalCompulsory(false);
            bean.setOnlyCommercialError(false);
            bean.setCommercialError(false);
            bean.setOnlyCompulsoryError(false);
            bean.setCompulsoryError(false);
            bean.getInsuranceCompany().setRebetSelected(false);
        }
        // The two group flags end as false even though they were set to true above, so the next
        // group tap selects.
        isAllBase = false;
        strongLinearBackGround.set(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_white));
        strongCheckMarkVisible.set(View.GONE);
        isAllBusiness = false;
        businessLinearBackGround.set(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_rebet_white));
        businessCheckMarkVisible.set(View.GONE);
        selectAllAndCancelVisible.set(View.GONE);
        relativeVisible.set(View.VISIBLE);// 恢复编辑按钮
        editRlVisible.set(View.GONE);
        isEdit = false;
        selectAllText.set("全选");
        // Matches the label set just above: the next select-all tap applies true.
        allSelected = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads one page of ten beans for mCity and the chosen agent, or for the stored userId when
     * agentId is -1.
     */
    public void getRebate() {
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        Observable<CcBaseResponse<List<SettingRebateCompanyBean>>> observable =
                service.getRebate(String.valueOf(orderPages), "10", mCity, String.valueOf(agentId == -1 ? SPUtils.getInstance("userCheChe").getString("userId") : agentId));
        observable
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<List<SettingRebateCompanyBean>>>() {
                    @Override
                    public void accept(CcBaseResponse<List<SettingRebateCompanyBean>> response) throws Exception {
                        if (response.isOk()) {
                            if (response.getData() != null) {
                                List<SettingRebateCompanyBean> list = response.getData();
                                // An empty or null page leaves the page index, the ids and the
                                // lists unchanged, and only the refresh signal fires.
                                if (list != null && list.size() > 0) {
                                    // areaId and childChannelAgentId come from the first bean of
                                    // the newest page and replace earlier values.
                                    areaId = list.get(0).getAreaId();// 设置数据areaID
                                    childChannelAgentId = list.get(0).getChildChannelAgentId();
                                    // The index is raised only after a page with data, so the next
                                    // call asks for the following page.
                                    orderPages++;
                                    // The beans go into mAllCompanyList before notifyAdapter and
                                    // setOptions, because setOptions builds its insurer list from
                                    // mAllCompanyList.
                                    mAllCompanyList.addAll(list);
                                    notifyAdapter(list);
                                    setOptions();

                                }
                                // The refresh signal is flipped here and again in the error and
                                // completion callbacks, so each flip notifies the view whatever
                                // the earlier value was.
                                uc.finishRefresh.set(!uc.finishRefresh.get());
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        uc.finishRefresh.set(!uc.finishRefresh.get());
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                        uc.finishRefresh.set(!uc.finishRefresh.get());
                    }
                });
    }

    // 设置筛选用的险种、投保方式和保险公司选项
    public void setOptions() {
        // Builds all three option lists again with nothing selected, so any selection made in the
        // filter earlier is lost when a new page arrives.
        mInsList = new ArrayList<>();
        mCompanyList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
        // The kind and mode options carry an empty InsuranceCompany; only the insurer options hold
        // a real one.
        mInsList.add(new RebateOptionsBean("商业险", false, new InsuranceCompany()));
        mInsList.add(new RebateOptionsBean("交强险", false, new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("单商业险", false, new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("单交强险", false, new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("交商同保", false, new InsuranceCompany()));
        // One insurer option for each loaded bean in load order, with no de-duplication, so an
        // insurer that has two beans appears twice.
        for (SettingRebateCompanyBean bean : mAllCompanyList) {
            mCompanyList.add(new RebateOptionsBean(bean.getInsuranceCompany().getName(), false, bean.getInsuranceCompany()));
        }
        // New adapter instances are created here, and the view has to attach them again, which the
        // setAdapterObservable flip below signals.
        adapter1 = new GridViewOptionsAdapter(getApplication(), mCompanyList);
        adapter2 = new GridViewOptionsAdapter(getApplication(), mInsList);
        adapter3 = new GridViewOptionsAdapter(getApplication(), mOptionsList);
        uc.setAdapterObservable.set(!uc.setAdapterObservable.get());
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
    }

    //获取城市列表
    public void getAreasList() {
        // Asks for the open-area list, passing "0" to setLocation on the service.
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        Observable<CcBaseResponse<Object>> observable = service.setLocation("0");
        observable
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("加载中...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response) throws Exception {
                        if (response.isOk()) {
                            if (response.getData() != null) {
                                // The lists are replaced rather than cleared, so callers must read
                                // them again after this callback.
                                listCach = new ArrayList<>();
                                listHot = new ArrayList<>();
                                listNotLocal = new ArrayList<>();

                                // The typed response is turned back into JSON with Gson, so the
                                // loosely typed data field can be inspected with org.json.
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(response));

                                // Reads on only when data parses to a JSON object; an array,
                                // string or other value skips all three lists.
                                boolean json = new JSONTokener(jsonObject.getString("data")).nextValue() instanceof JSONObject;

                                if (json) {// 取不限城市投保，城市投保，热门城市
                                    // Missing popular areas are skipped through optJSONArray.
                                    // nonLocalAreas is read with getJSONArray, which throws when
                                    // the key is missing.
                                    if (jsonObject.getJSONObject("data").optJSONArray("popularAreas") != null) {// 热门城市列表
                                        List<OpenArea> listTHot = JsonParser.parserOpenAreaList(jsonObject.getJSONObject("data").getString("popularAreas"));
                                        listHot.addAll(listTHot);
                                    }
                                    if (jsonObject.getJSONObject("data").getJSONArray("nonLocalAreas") != null) {// 不限城市投保列表
                                        List<OpenArea> listTNotLocal = JsonParser.parserOpenAreaList(jsonObject.getJSONObject("data").getString("nonLocalAreas"));
                                        listNotLocal.addAll(listTNotLocal);
                                    }
                                    // groupAreas maps keys to area lists; the lists for all keys
                                    // are joined into listCach in the order the iterator gives the
                                    // keys.
                                    if (jsonObject.getJSONObject("data").optJSONObject("groupAreas") != null) {// 城市投保列表
                                        Iterator<String> it = jsonObject.getJSONObject("data").getJSONObject("groupAreas").keys();
                                        while (it.hasNext()) { // 遍历JSONObject
                                            String key = it.next().toString();
                                            List<OpenArea> areaList = JsonParser.parserOpenAreaList(jsonObject.getJSONObject("data").getJSONObject("groupAreas").getString(key));
                                            listCach.addAll(areaList);
                                        }
                                        // A city is picked and the rebate data requested only when
                                        // groupAreas is present.
                                        setLocation();
                                    }

                                }
                            }
                        }
                    }
                }, new Consumer<ResponseThrowable>() {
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

    // 确定城市后请求返点数据
    private void setLocation() {
        // With no grouped areas the method does nothing, so mCity stays unset and getRebate is not
        // called.
        if (listCach != null && listCach.size() > 0) {
            boolean isCheck = false;
            // First choice is the cached Constants.insuranceOpenArea, matched by id. The match
            // replaces it with the freshly loaded object, and the stored areaId preference is left
            // as it is.
            for (OpenArea openArea : listCach) {
                if (Constants.insuranceOpenArea != null && openArea.getId() == Constants.insuranceOpenArea.getId()) {
                    isCheck = true;
                    L.e("缓存城市：", Constants.insuranceOpenArea.getName());
                    Constants.insuranceOpenArea = openArea;
                    break;
                }
            }
            // Second choice is an area whose name equals the stored "location" string exactly. The
            // match is saved as the areaId preference and made the current area.
            if (!isCheck) {// 未匹配到缓存的城市，继续匹配定位城市
                for (OpenArea openArea : listCach) {
                    if (openArea.getName().equals(SPUtils.getInstance("userCheChe").getString("location"))) {
                        isCheck = true;
                        L.e("定位城市：", SPUtils.getInstance("userCheChe").getString("location"));
                        SPUtils.getInstance("userCheChe").put("areaId", String.valueOf(openArea.getId()));
                        Constants.insuranceOpenArea = openArea;
                        break;
                    }
                }

            }

            // Last choice is the first popular city, or the first grouped area when there are no
            // popular cities. Either way an area is always set before mCity is read.
            if (!isCheck) {
                if (listHot != null && listHot.size() > 0) {
                    L.e("首页取热门城市：", listHot.get(0).getName());
                    SPUtils.getInstance("userCheChe").put("areaId", String.valueOf(listHot.get(0).getId()));
                    Constants.insuranceOpenArea = listHot.get(0);
                } else {
                    L.e("首页取城市列表第一个：", listCach.get(0).getName());
                    SPUtils.getInstance("userCheChe").put("areaId", String.valueOf((listCach.get(0).getId())));
                    Constants.insuranceOpenArea = listCach.get(0);
                }
            }
            // mCity becomes the chosen area's id as a string, and the first rebate page is loaded
            // for it.
            mCity = String.valueOf(Constants.insuranceOpenArea.getId());
            getRebate();

        }

    }

    /**
     * Sends a one-off request to the agent status service through its own Retrofit instance with
     * the cached HTTP client and the JSON converter.
     */
    public void getAgentTips() {
        String baseUrl = ServerUrl.of("https://m.service.example/api/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getAgentStatus agentStatusService = retrofit.create(RetrofitUtils.getAgentStatus.class);
        Call<JSONObject> call = agentStatusService.getInfo();
        // Enqueues a clone, so the original Call stays unexecuted.
        Call<JSONObject> clone = call.clone();
        clone.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                try {
                    if (response.body() != null) {
                        // Does nothing unless the body's code is 200 and its data array is not
                        // empty. Any JSON error, such as a missing key, is caught and printed.
                        if (response.body().getInt("code") == 200) {
                            if (response.body().getJSONArray("data").length() > 0) {
                                for (int i = 0; i < response.body().getJSONArray("data").length(); i++) {
                                    // Every entry of type CERTIFICATION_MESSAGE writes its content
                                    // message to noticeAgent, so when several match, the last one
                                    // is shown.
                                    if (((JSONObject) response.body().getJSONArray("data").get(i)).getString("type").equals("CERTIFICATION_MESSAGE")) {
                                        noticeAgent.set(((JSONObject) response.body().getJSONArray("data").get(i)).getJSONObject("content").getString("message"));
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
