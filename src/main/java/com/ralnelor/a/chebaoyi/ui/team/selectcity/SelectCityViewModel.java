/*
 * Backs a city-picker screen: it loads areas from one of two service calls, sorts them with
 * pinyinComparator, and builds a SortLvAdapter that the view picks up when the flags in uc change.
 * Either getAreasList or getAreasByCompanyId appends to listOpenArea and listHot, then replaces
 * adapterSort. filterData later narrows that same listOpenArea by name or pinyin prefix and pushes
 * the result into the existing adapter. pinyinComparator is not assigned in this class, so the
 * sort order is whatever comparator the caller places there.
 */
package com.ralnelor.a.chebaoyi.ui.team.selectcity;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.SortLvAdapter;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.util.CnToSpell;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.PinyinComparator;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SelectCityViewModel extends ActionBarViewModel {
    //数据状态变化监测Observable
    public UIChangeObservable uc;

    /**
     * Sent as the argument of getAreasByCompanyId, so it must be set before that call; otherwise
     * the request goes out with the empty default.
     */
    public String companyId = "";

    /**
     * Stays null until a load reaches the adapter step, and each such load replaces it with a new
     * instance, which is why filterData checks for null.
     */
    public SortLvAdapter adapterSort;
    public PinyinComparator pinyinComparator;  //排序拼音的比较类
    /**
     * Only getAreasList assigns it: the first area whose name equals the stored location. Its name
     * is handed to the adapter as the selected city, or "" when nothing matched.
     */
    public OpenArea mCity;

    /**
     * Both loaders append to this list rather than replacing it. filterData reads it as the
     * unfiltered source.
     */
    public List<OpenArea> listOpenArea = new ArrayList<>(); //字母排序城市列表
    public List<OpenArea> listHot = new ArrayList<>();  //热门城市列表

    public ObservableField<String> searchCityName = new ObservableField<>("");  //搜索数据
    public ObservableField<String> searchCityHintText = new ObservableField<>("");  //城市搜索提示文字
    public ObservableField<String> currentCity = new ObservableField<>("");  //当前选择城市提示文字
    public ObservableField<String> indexLetterText = new ObservableField<>("");  //第一个字母提示文字
    public ObservableInt currentCityVisible = new ObservableInt(View.GONE);  //当前选中城市
    public ObservableInt popularCityVisible = new ObservableInt(View.GONE);  //热门城市地区

    public SelectCityViewModel(Application application) {
        super(application);
        // Created once here so the view can bind to the same flag holder for the whole life of the
        // model.
        uc = new UIChangeObservable();
    }

    /**
     * Sets up a white bar with a black back icon and the screen title on the left.
     */
    public void initActionBar() {
        setBackGround(Color.parseColor("#FFFFFF"));
        setLeftBackIcon(AppCompatResources.getDrawable(getApplication(), R.drawable.btn_back_black));
        setLeftText("城市选择");
        setLeftTitleTextColor(Color.parseColor("#191C20"));
    }
    //数据状态变化监测的Observable
    public class UIChangeObservable {
        /**
         * The value carries no meaning. Loaders invert it so that every load changes the value,
         * because an ObservableBoolean notifies only when set to a different value.
         */
        public ObservableBoolean setHeaderObservable = new ObservableBoolean(false);
        public ObservableBoolean setAdapterObservable = new ObservableBoolean(false);
    }

    public BindingCommand searchIconOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Filters with whatever text is bound in searchCityName. Empty or null text restores
            // the full list.
            filterData(searchCityName.get());
        }
    });

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    public void filterData(String filterStr) {
        List<OpenArea> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // This reuses the source list itself, so the sort below reorders listOpenArea in
            // place, and the adapter receives that same list object.
            filterDateList = listOpenArea;
        } else {
            filterDateList.clear();
            for (OpenArea openArea : listOpenArea) {
                // Areas without a short pinyin are skipped, so they never match any non-empty
                // query.
                if (openArea.getSimplePinyin() != null)
                {
                    String name = openArea.getName();
                    // The name must contain the query exactly as typed, while both pinyin forms
                    // are matched by prefix ignoring case. For an area with pinyin "xinhua" and
                    // short pinyin "xh", "XH" and "xin" match, but "hua" does not.
                    if (name.contains(filterStr) || openArea.getPinyin().toLowerCase().startsWith(filterStr.toLowerCase())
                            || openArea.getSimplePinyin().toLowerCase().startsWith(filterStr.toLowerCase()))
                    {
                        filterDateList.add(openArea);
                    }
                }
            }
        }
        //根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Before a list has loaded there is no adapter yet, so there is nothing to update.
        if (adapterSort != null) {
            // Swaps the adapter's data for the filtered list instead of building a new adapter.
            adapterSort.updateListView(filterDateList);
        }
    }

    /** 获取城市列表 */
    public void getAreasList() {
        // The request argument is fixed at "0". The payload arrives as an untyped Object, so it is
        // re-serialized below to reach its nested keys.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).setLocation("0")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里统一返回数据错误异常
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on subscribe. It is closed in the error callback or the completion
                        // callback, whichever one ends the stream.
                        showDialog("获取地区...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> openAreaResponse) throws Exception {
                        if (openAreaResponse.isOk() && openAreaResponse.getData() != null) {
                            // Gson turns the whole response back into JSON text so that org.json
                            // can walk "data" by key.
                            String dataJson = new Gson().toJson(openAreaResponse);
                            JSONObject jsonObjectR = new JSONObject(dataJson);
                            // nextValue reveals the type of the data value. Only an object is
                            // processed; an array or a plain value skips everything, so the lists
                            // and adapter stay as they were.
                            Object json = new JSONTokener(jsonObjectR.getString("data")).nextValue();
                            if (json instanceof JSONObject) {
                                // popularAreas is optional. When it is absent, listHot is left
                                // unchanged.
                                if (jsonObjectR
                                        .getJSONObject("data")
                                        .optJSONArray("popularAreas") != null) {
                                    List<OpenArea> hotCityList = JsonParser.parserOpenAreaList(jsonObjectR
                                            .getJSONObject("data")
                                            .getString("popularAreas"));
                                    listHot.addAll(hotCityList);
                                }
                                // groupAreas maps each key to an array of areas. All groups are
                                // flattened into one list and the keys are dropped, because the
                                // sort below sets the order. Without groupAreas no adapter is
                                // built, even if popular areas were added.
                                if (jsonObjectR
                                                .getJSONObject("data")
                                                .optJSONObject("groupAreas") != null) {

                                    Iterator<String> it = jsonObjectR
                                            .getJSONObject("data")
                                            .getJSONObject("groupAreas")
                                            .keys();
                                    while (it.hasNext()) {
                                        String key = it.next();
                                        List<OpenArea> hotCityList = JsonParser.parserOpenAreaList(jsonObjectR
                                                .getJSONObject("data")
                                                .getJSONObject("groupAreas")
                                                .getString(key));
                                        listOpenArea.addAll(hotCityList);
                                    }
                                    for(OpenArea item : listOpenArea)
                                    {
                                        // The mCity == null test keeps the first match, and it
                                        // also keeps a city matched by an earlier load.
                                        if (mCity == null && SPUtils.getInstance("userCheChe").getString("location").equals(item.getName())) {
                                            mCity = item;
                                        }
                                    }
                                    //根据a-z进行排序源数据
                                    Collections.sort(listOpenArea, pinyinComparator);
                                    uc.setHeaderObservable.set(!uc.setHeaderObservable.get());
                                    adapterSort = new SortLvAdapter(getApplication(), listOpenArea, mCity != null ? mCity.getName() : "");
                                    // This flag flips only after adapterSort is assigned, so an
                                    // observer of it finds the new adapter.
                                    uc.setAdapterObservable.set(!uc.setAdapterObservable.get());
                                    adapterSort.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // After exceptionTransformer, errors arrive as ResponseThrowable, and the
                        // raw Consumer cast lets this handler serve as the error callback. The
                        // dialog is dismissed here because RxJava does not call the completion
                        // action after an error.
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the dialog on normal completion.
                        dismissDialog();
                    }
                });
    }

    /** 获取城市列表 */
    public void getAreasByCompanyId() {
        // Unlike getAreasList, the response is typed as a list of OpenArea. Pinyin and hot cities
        // are derived locally, and mCity is not looked up here.
        CcRetrofitClient.getInstance().create(CcRetrofitService.class).getId(companyId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里统一返回数据错误异常
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取地区...");
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<List<OpenArea>>>() {
                    @Override
                    public void accept(CcBaseResponse<List<OpenArea>> openAreaResponse) throws Exception {
                        if (openAreaResponse.isOk() && openAreaResponse.getData() != null) {
                            List<OpenArea> list = openAreaResponse.getData();
                            listOpenArea.addAll(list);
                        }
                        // This loop and the adapter rebuild run even when the response is not ok.
                        // They then work on whatever listOpenArea already holds.
                        for (int i = 0; i < listOpenArea.size(); i++)
                        {
                            // Pinyin is computed from the name so that sorting and filtering have
                            // a value to use. The short pinyin is not set here.
                            listOpenArea.get(i).setPinyin(CnToSpell.converterToSpell(listOpenArea.get(i).getName()));
                            // Areas whose id is one of these five fixed values are also copied
                            // into listHot, in their pre-sort order.
                            if(listOpenArea.get(i).getId() == 110000 || listOpenArea.get(i).getId() == 310000 || listOpenArea.get(i).getId() == 440100
                                    || listOpenArea.get(i).getId() == 440300 || listOpenArea.get(i).getId() == 500000)
                            {
                                listHot.add(listOpenArea.get(i));
                            }
                        }
                        //根据a-z进行排序源数据
                        Collections.sort(listOpenArea, pinyinComparator);
                        uc.setHeaderObservable.set(!uc.setHeaderObservable.get());
                        // mCity is used only if an earlier getAreasList call already set it;
                        // otherwise the adapter gets "".
                        adapterSort = new SortLvAdapter(getApplication(), listOpenArea, mCity != null ? mCity.getName() : "");
                        uc.setAdapterObservable.set(!uc.setAdapterObservable.get());
                        adapterSort.notifyDataSetChanged();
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
     * Adds nothing to the base cleanup. The requests above end with the view through
     * bindToLifecycle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
