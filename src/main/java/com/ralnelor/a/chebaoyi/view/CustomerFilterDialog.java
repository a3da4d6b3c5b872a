/*
 * Full-screen filter dialog: it fills a three-column grid of 17 company items and a five-column
 * grid of 30 region items, and tracks a yes, no or unset phone choice from a radio group. The
 * selection flags live on the CustomerFilter items themselves and are read back when the dialog
 * closes. The confirm button and the cover view both close through the overridden dismiss. That
 * dismiss first builds dot-joined strings of the selected company ids and region names, then
 * passes them with the phone choice to the confirm listener. Reset clears the items, the radio
 * buttons and the stored keys without closing the dialog.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.CustomerAreaAdapter;
import com.ralnelor.a.chebaoyi.adapter.CustomerCompanyAdapter;
import com.ralnelor.a.chebaoyi.model.CustomerFilter;

import java.util.ArrayList;
import java.util.List;

public class CustomerFilterDialog extends Dialog {
    /**
     * Used to build the layout managers and adapters in onCreate.
     */
    private final Context mContext;

    private RecyclerView rvCompany, rvArea;
    MyRadioGroup radioGroupPhone;
    RadioButton rBtnOptionOne, rBtnOptionTwo;
    Button btnReset, btnConfirm;
    View viewCover;

    /**
     * Filled once by formatData; each item's select flag holds the selection that doChoiceAction
     * reads and setDefaultKeys clears.
     */
    List<CustomerFilter> listCompany = new ArrayList<>();
    List<CustomerFilter> listArea = new ArrayList<>();

    CustomerCompanyAdapter adapterCompany;
    CustomerAreaAdapter adapterArea;

    /**
     * Rebuilt from the item flags on each report; it holds the last company string sent to the
     * listener, and areaChoice does the same for regions.
     */
    private String companyChoice = "";
    private String areaChoice = "";
    /**
     * Null means neither phone option is chosen, true the first option and false the second; it is
     * passed to the listener as is.
     */
    private Boolean existMobileChoice = null;

    /**
     * After each report this holds the company string, which getTimeParamKey returns.
     */
    private String timeParamKey = ""; //内部使用的参数 时间 默认为空
    private String filterParamKey = ""; //内部使用的参数 筛选 默认为空
    /**
     * After each report this holds the region string, which getSortParamKey returns.
     */
    private String sortParamKey = ""; //内部使用的参数 排序 默认为空

    private boolean isDoAction = true; //是否执行选择后的操作事件

    OnClickConfirmListener onClickConfirmListener;

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.onClickConfirmListener = listener;
    }

    public String getTimeParamKey() {
        return timeParamKey;
    }

    public String getFilterParamKey() {
        return filterParamKey;
    }

    public String getSortParamKey() {
        return sortParamKey;
    }

    public void setDoAction(boolean doAction) {
        isDoAction = doAction;
    }

    public CustomerFilterDialog(Context context) {
        super(context, R.style.dialog_common_nocorners);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customerfilter);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretch the window to fill the screen in both directions, so the dialog layout covers
        // the whole display.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setAttributes(params);
        setCancelable(true);
        rvCompany = findViewById(R.id.rv_dialog_customerfilter_company);
        rvArea = findViewById(R.id.rv_dialog_customerfilter_area);
        radioGroupPhone = findViewById(R.id.rgroup_dialog_customerfilter_phone);
        rBtnOptionOne = findViewById(R.id.rbtn_dialogfilter_optionone);
        rBtnOptionTwo = findViewById(R.id.rbtn_dialogfilter_optiontwo);
        btnReset = findViewById(R.id.btn_dialogfilter_reset);
        btnConfirm = findViewById(R.id.btn_dialogfilter_confirm);
        viewCover = findViewById(R.id.view_teamfilter);

        // Three columns lay the 17 companies out as 5 full rows plus a row of 2; five columns give
        // the 30 regions 6 full rows.
        rvCompany.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        rvArea.setLayoutManager(new GridLayoutManager(this.mContext, 5));

        // The data must exist before the adapters are built. The adapters must exist before
        // setListener, because its reset handler notifies them.
        formatData();
        setAdapter();
        setListener();
    }

    /**
     * 设置假数据
     */
    private void formatData() {
        // The emptiness check keeps a second call from appending the same entries again.
        if (listCompany.size() == 0) {
            listCompany.add(new CustomerFilter("10000", "人保财险"));
            listCompany.add(new CustomerFilter("15000", "阳光保险"));
            listCompany.add(new CustomerFilter("20000", "平安保险"));
            listCompany.add(new CustomerFilter("25000", "太平洋保险"));
            listCompany.add(new CustomerFilter("30000", "中国太平"));
            listCompany.add(new CustomerFilter("40000", "国寿财险"));
            listCompany.add(new CustomerFilter("45000", "中华联合"));
            listCompany.add(new CustomerFilter("50000", "保骉车险"));
            listCompany.add(new CustomerFilter("55000", "安盛天平"));
            listCompany.add(new CustomerFilter("65000", "安心保险"));
            listCompany.add(new CustomerFilter("80000", "泰康保险"));
            listCompany.add(new CustomerFilter("85000", "亚太保险"));
            listCompany.add(new CustomerFilter("95000", "永诚保险"));
            listCompany.add(new CustomerFilter("165000", "紫金保险"));
            listCompany.add(new CustomerFilter("205000", "华安保险"));
            listCompany.add(new CustomerFilter("220000", "英大泰和财产保险"));
            listCompany.add(new CustomerFilter("240000", "中国大地保险"));
        }

        if (listArea.size() == 0) {
            // Region items carry a null id and only a name, so doChoiceAction joins region names
            // rather than ids.
            listArea.add(new CustomerFilter(null, "京"));
            listArea.add(new CustomerFilter(null, "津"));
            listArea.add(new CustomerFilter(null, "渝"));
            listArea.add(new CustomerFilter(null, "沪"));
            listArea.add(new CustomerFilter(null, "冀"));
            listArea.add(new CustomerFilter(null, "晋"));
            listArea.add(new CustomerFilter(null, "辽"));
            listArea.add(new CustomerFilter(null, "吉"));
            listArea.add(new CustomerFilter(null, "黑"));
            listArea.add(new CustomerFilter(null, "苏"));
            listArea.add(new CustomerFilter(null, "浙"));
            listArea.add(new CustomerFilter(null, "皖"));
            listArea.add(new CustomerFilter(null, "赣"));
            listArea.add(new CustomerFilter(null, "鲁"));
            listArea.add(new CustomerFilter(null, "豫"));
            listArea.add(new CustomerFilter(null, "鄂"));
            listArea.add(new CustomerFilter(null, "湘"));
            listArea.add(new CustomerFilter(null, "粤"));
            listArea.add(new CustomerFilter(null, "琼"));
            listArea.add(new CustomerFilter(null, "川"));
            listArea.add(new CustomerFilter(null, "贵"));
            listArea.add(new CustomerFilter(null, "云"));
            listArea.add(new CustomerFilter(null, "陕"));
            listArea.add(new CustomerFilter(null, "甘"));
            listArea.add(new CustomerFilter(null, "青"));
            listArea.add(new CustomerFilter(null, "蒙"));
            listArea.add(new CustomerFilter(null, "桂"));
            listArea.add(new CustomerFilter(null, "宁"));
            listArea.add(new CustomerFilter(null, "新"));
            listArea.add(new CustomerFilter(null, "藏"));
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        adapterCompany = new CustomerCompanyAdapter(mContext, listCompany);
        rvCompany.setAdapter(adapterCompany);

        adapterArea = new CustomerAreaAdapter(mContext, listArea);
        rvArea.setAdapter(adapterArea);
    }

    /**
     * 事件绑定
     */
    private void setListener() {
        // Only these two ids change the choice; any other checked id leaves the previous value in
        // place.
        radioGroupPhone.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_dialogfilter_optionone) {
                    existMobileChoice = true;
                } else if (checkedId == R.id.rbtn_dialogfilter_optiontwo) {
                    existMobileChoice = false;
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the state but leaves the dialog open; the cleared values are
                // reported at the next dismiss.
                setDefaultKeys();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing beyond closing, because the report happens inside dismiss.
                dismiss();
            }
        });

        viewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover also reports the current choices, since it closes through the
                // same dismiss.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The report and the key updates run before the window closes, so a listener that reads
        // the getters sees the new values.
        doChoiceAction();
        super.dismiss();
    }

    /**
     * 点击确认时执行选择后的事件
     */
    private void doChoiceAction() {
        // The company choice joins the ids of selected items in list order with ".", and the area
        // choice joins the names of the selected regions the same way. For ids 10000 and 15000 the
        // result is "10000.15000", with no trailing dot.
        if (!timeParamKey.equals(companyChoice) || !sortParamKey.equals(areaChoice) || !filterParamKey.equals(existMobileChoice)) {
            // Start empty each time so earlier selections are not carried over; with nothing
            // selected the result stays "".
            companyChoice = "";

            for (int i = 0; i < listCompany.size(); i++) {
                if (listCompany.get(i).getSelect()) {
                    companyChoice += (companyChoice.isEmpty() ? "" : ".") + listCompany.get(i).getId();
                }
            }

            areaChoice = "";

            for (int i = 0; i < listArea.size(); i++) {
                if (listArea.get(i).getSelect()) {
                    // With regions 京 and 沪 selected, in list order, this builds "京.沪".
                    areaChoice += (areaChoice.isEmpty() ? "" : ".") + listArea.get(i).getName();
                }
            }

            // These stored strings are what the getters return afterwards until setDefaultKeys
            // clears them.
            timeParamKey = companyChoice;
            sortParamKey = areaChoice;
            if (onClickConfirmListener != null) {
                // The view argument passed is null; the listener gets the company string, the
                // region string and the phone choice, which may be null.
                onClickConfirmListener.onClick(null, companyChoice, areaChoice, existMobileChoice);
            }
        } else {
            if (isDoAction && timeParamKey.equals("本月") && filterParamKey.equals("13.21") && sortParamKey.equals("time")) {
                isDoAction = false;
                timeParamKey = companyChoice;
                sortParamKey = areaChoice;
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClick(null, companyChoice, areaChoice, existMobileChoice);
                }
            }
        }
    }

    /**
     * Called from doChoiceAction with a null view, the company string as timeKey, the region
     * string as sortKey and the phone choice as anotherKey.
     */
    public interface OnClickConfirmListener {
        void onClick(View view, String timeKey, String sortKey, Boolean anotherKey);
    }

    /**
     * 默认值重置
     */
    public void setDefaultKeys() {
        // Must run after onCreate, because the adapters and radio buttons it touches are assigned
        // there.
        timeParamKey = "";
        filterParamKey = "";
        sortParamKey = "";

        for (int i = 0; i < listCompany.size(); i++) {
            listCompany.get(i).setSelect(false);
        }
        for (int i = 0; i < listArea.size(); i++) {
            listArea.get(i).setSelect(false);
        }

        // Notify both grids so the cleared flags are redrawn right away.
        adapterCompany.notifyDataSetChanged();
        adapterArea.notifyDataSetChanged();
        rBtnOptionOne.setChecked(false);
        rBtnOptionTwo.setChecked(false);
        // Null again means no phone option, and it is what the next report passes.
        existMobileChoice = null;

    }
}
