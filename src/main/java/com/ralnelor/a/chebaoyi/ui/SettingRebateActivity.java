/*
 * Shows per-insurance-company rebate values for one city and lets the user deduct a percentage
 * from chosen cells, then saves the deductions to the server. getRebate loads pages of 10
 * companies into mAllCompanyList, and MyRebateAdapter renders that same list instance. A
 * right-side drawer holds three option grids (companies, insurance kind, policy combination) that
 * filter the shown rows, columns and cells through static flags the adapter reads while binding.
 * In edit mode, taps mark cells on the beans. On submit, checkDatainData validates the picks,
 * setDetainData builds requestAry, putRebate sends it and a refresh reloads the list. findViews
 * must run before any request, because it creates the loading dialog and the views the callbacks
 * touch.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.GridViewOptionsAdapter;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.RebateOptionsBean;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DecimalDigitsInputFilter;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.RebetDialog;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The edit UI, the filter drawer and the list adapter all share this activity's fields, because
 * the adapter is a non-static inner class.
 */
public class SettingRebateActivity extends BaseInputActivity {

    private RecyclerView mRecyclerView;
    private MyRebateAdapter mAdapter;
    public RefreshLayout refreshLayout;
    /**
     * Accumulates every page fetched so far and is the same list object the adapter starts with,
     * so it is cleared before a refresh refetches page 0.
     */
    private List<SettingRebateCompanyBean> mAllCompanyList = new ArrayList<>();
    /**
     * A single progress dialog, shown at the start of both network calls and dismissed in every
     * callback path.
     */
    private ProcessLoading processLoading;
    private RelativeLayout rlBottom;
    /**
     * Zero-based page index sent to the server; it advances only after a non-empty page and goes
     * back to 0 on pull-to-refresh.
     */
    private int orderPages = 0;
    /**
     * areaId and childChannelAgentId are copied from the first bean of the latest non-empty page
     * and echoed in the save request; they stay 0 until a page arrives.
     */
    private int areaId = 0;
    private int childChannelAgentId = 0;
    private TextView tvCity;
    /**
     * Id of the selected open area as a string, used as the city query parameter; it changes when
     * the city picker returns an area.
     */
    private String mCity;
    /**
     * -1 means the screen was opened without an agentId extra, and getRebate then falls back to
     * the stored user id.
     */
    private int agentId = -1;
    private DrawerLayout dlShow;
    private GridView gridView1, gridView2, gridView3;
    private Button buttonLeft, btnRight;
    private GridViewOptionsAdapter adapter1, adapter2, adapter3;
    private TextView tvChoose, tv1, tvDetainSubmit, tvEditAll, tvEditDetain, tvEditCancel;
    private EditText etDetain;
    /**
     * Rebuilt on each submit by setDetainData with one object per company that has at least one
     * picked cell; putRebate sends it as the request content.
     */
    private JSONArray requestAry = new JSONArray();
    private LinearLayout llBusiness, llBase, llEdit;
    /**
     * State of the bulk commercial toggle in the edit bar; a cell tap that unpicks a commercial
     * cell forces it back to false.
     */
    private boolean isAllBusiness = false;
    private RelativeLayout rlEdit;
    /**
     * When true, rows show pick backgrounds and accept cell taps, and the bulk toggles respond;
     * onBindViewHolder reads it on every bind.
     */
    private boolean isEdit = false;
    /**
     * isBusiness and isBase hide the commercial and compulsory columns; isOnlyBusiness, isOnlyBase
     * and isAll hide the ll1, ll2 and ll3 rows. isInit stays true until the drawer is confirmed or
     * reset, and while it is true these filters are ignored. allSelected alternates the select-all
     * button and starts true, so the first tap selects.
     */
    private boolean isBusiness, isBase, isAll, isOnlyBusiness, isOnlyBase, isInit = true, allSelected = true;
    private boolean isAllBase = false;
    /**
     * Backing lists of the three drawer grids. Positions are fixed by setOptions: mInsList index 0
     * drives isBusiness and index 1 drives isBase; mOptionsList indexes 0, 1 and 2 drive
     * isOnlyBusiness, isOnlyBase and isAll.
     */
    private static List<RebateOptionsBean> mInsList, mCompanyList, mOptionsList;
    private ImageView ivBusinessSelected, ivBaseSelected, ivBusiness, ivBase;

    /**
     * The order of steps matters: mCity must be set before getRebate builds its query, and
     * findViews and setAdapter must run first because the asynchronous callbacks use
     * processLoading, refreshLayout and mAdapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mCity = String.valueOf(Constants.openArea.getId());
        agentId = getIntent().getIntExtra("agentId", -1);
        findViews();
        setAdapter();
        setOptions();
        getRebate();
        setLinster();
    }

    /**
     * Wires every listener. The first getRebate call is already queued by now, but its callback
     * runs later on the main thread, so the listeners are in place before any data is shown.
     */
    private void setLinster() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // reSetData runs before the clear so the old beans lose their picks and the edit
                // UI closes; then the first page is requested again.
                orderPages = 0;
                reSetData();
                mAllCompanyList.clear();
                getRebate();
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingRebateActivity.this, SelectCityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("getLocation", Constants.openArea);
                intent.putExtras(bundle);
                // Request code 1; onActivityResult acts only on result code 2 and ignores the
                // request code.
                startActivityForResult(intent, 1);
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlShow.openDrawer(Gravity.RIGHT);
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlShow.openDrawer(Gravity.RIGHT);
            }
        });
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset: clears the grid picks, rebuilds fresh option grids from the current list,
                // and calls reSetData, which turns every filter flag on with isInit false, so all
                // rows and columns show. The adapter then goes back to the full list.
                adapter1.resetData();
                adapter2.resetData();
                adapter3.resetData();
                setOptions();
                reSetData();
                mAdapter.setDatas(mAllCompanyList);
                dlShow.closeDrawers();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From this point binding applies the filter flags, because isInit is false.
                isInit = false;
                mCompanyList = adapter1.getData();
                mInsList = adapter2.getData();
                mOptionsList = adapter3.getData();
                dlShow.closeDrawers();
                List<SettingRebateCompanyBean> listSelect = new ArrayList<>();
                // Keeps, in mAllCompanyList order, each company whose matching option in the
                // company grid is selected, matched by insurance company id.
                for (int i = 0; i < mAllCompanyList.size(); i++) {
                    for (RebateOptionsBean options : mCompanyList) {
                        if (mAllCompanyList.get(i).getInsuranceCompany().getId() == options.getInsuranceCompany().getId()) {
                            if (options.isSelected()) {
                                listSelect.add(mAllCompanyList.get(i));
                            }
                        }
                    }
                }
                // Both or neither kind selected shows both column groups. For example, only index
                // 0 selected gives isBusiness true and isBase false, so the compulsory cells turn
                // INVISIBLE.
                if (mInsList.get(0).isSelected() == mInsList.get(1).isSelected()) {
                    isBusiness = true;
                    isBase = true;
                } else {
                    isBusiness = mInsList.get(0).isSelected();
                    isBase = mInsList.get(1).isSelected();
                }
                // All three or none selected shows every row; otherwise each row follows its own
                // option. For example, only index 1 selected shows only ll2.
                if (mOptionsList.get(0).isSelected() && mOptionsList.get(1).isSelected() && mOptionsList.get(2).isSelected()) {
                    isAll = true;
                    isOnlyBase = true;
                    isOnlyBusiness = true;
                } else if (!mOptionsList.get(0).isSelected() && !mOptionsList.get(1).isSelected() && !mOptionsList.get(2).isSelected()) {
                    isAll = true;
                    isOnlyBase = true;
                    isOnlyBusiness = true;
                } else {
                    isAll = mOptionsList.get(2).isSelected();
                    isOnlyBase = mOptionsList.get(1).isSelected();
                    isOnlyBusiness = mOptionsList.get(0).isSelected();
                }
                // An empty company pick falls back to the full list. A filtered list becomes the
                // adapter's list, and getListData then returns it for the submit checks.
                mAdapter.setDatas(listSelect.isEmpty() ? mAllCompanyList : listSelect);
            }
        });
        tvEditDetain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enters edit mode: clears the deduction input, shows the edit bar with both bulk
                // toggles grey, swaps the edit entry for the bottom submit bar, and rebinds so the
                // rows show their pick state.
                etDetain.setText("");
                llEdit.setVisibility(View.VISIBLE);
                llBusiness.setBackgroundResource(R.drawable.btn_rebet_grey);
                llBase.setBackgroundResource(R.drawable.btn_rebet_grey);
                rlEdit.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                isEdit = true;
                mAdapter.notifyDataSetChanged();
            }
        });
        llBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only in edit mode. It flips the toggle and applies it to every bean in the
                // full list, including rows hidden by the company filter. After a drawer confirm
                // it sets only the cells whose rows are visible (commercial-only when
                // isOnlyBusiness, combined commercial when isAll); before any confirm it sets
                // both.
                if (isEdit) {
                    isAllBusiness = !isAllBusiness;
                    for (SettingRebateCompanyBean bean : mAllCompanyList) {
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
                    llBusiness.setBackgroundResource(isAllBusiness ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                    ivBusinessSelected.setVisibility(isAllBusiness ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Mirrors the commercial toggle for the compulsory cells: the only-compulsory cell when
        // isOnlyBase, the combined compulsory cell when isAll, or both before any confirm.
        llBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    llBase.setBackgroundResource(isAllBase ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                    ivBaseSelected.setVisibility(isAllBase ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        tvEditCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves edit mode and drops all picks and error marks without sending anything.
                reSetData();
            }
        });
        tvDetainSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty input, then no picked cell anywhere in the full list,
                // then a per-cell range check on the displayed list. Only when all pass are the
                // deductions written, sent, and the edit UI closed. The closing rebind also shows
                // any error labels that checkDatainData set.
                if (TextUtils.isEmpty(etDetain.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入扣取的点位。", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isCheckRebate()) {
                        Toast.makeText(getApplicationContext(), "请选择更改的险种", Toast.LENGTH_SHORT).show();
                    } else {
                        if (checkDatainData(etDetain.getText().toString(), mAdapter.getListData())) {
                            setDetainData(etDetain.getText().toString(), mAdapter.getListData());
                            putRebate();
                            rlBottom.setVisibility(View.GONE);
                            llEdit.setVisibility(View.GONE);
                            rlEdit.setVisibility(View.VISIBLE);
                            isEdit = false;
                        } else {
                            Toast.makeText(getApplicationContext(), "扣取点位有误", Toast.LENGTH_SHORT).show();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Watches the deduction field and caps typed values at 100.
        etDetain.addTextChangedListener(new TextWatcher() {
            int length = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length = s.length();
                location = etDetain.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is not a number, such as an empty field after deleting, throws
                // NumberFormatException; it is caught and only logged.
                if (start >= 0) {
                    try {
                        double value = Double.parseDouble(s.toString());
                        // Caps the entered percentage at 100
                        if (value > 100) {
                            // Writes "100.0" back into the field. That re-enters this watcher, but
                            // 100 is not above 100, so the cap does not loop.
                            value = 100;
                            String valueText = String.valueOf(value);
                            etDetain.setText(valueText);
                            Toast.makeText(getApplicationContext(), "扣取比例不能超过" + value + "%", Toast.LENGTH_SHORT).show();
                        } else if (value < 0) {
                            value = 0;
                            String valueText = String.valueOf(value);
                        }
                    } catch (NumberFormatException e) {
                        L.e("ontextchanged", "==" + e.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end, including after the capped text is set
                // programmatically.
                etDetain.setSelection(etDetain.getText().length());
            }
        });
        // Sets all four picks and the company selection on every bean to allSelected, syncs both
        // bulk toggles to match, then flips allSelected and the label so the next tap does the
        // opposite.
        tvEditAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (SettingRebateCompanyBean bean : mAllCompanyList) {
                    bean.setTotalOnlyCommercial(allSelected);
                    bean.setDetainCompulsory(allSelected);
                    bean.setDetainCommercial(allSelected);
                    bean.setTotalCompulsory(allSelected);
                    bean.getInsuranceCompany().setRebetSelected(allSelected);

                }
                isAllBase = allSelected;
                isAllBusiness = allSelected;
                llBase.setBackgroundResource(isAllBase ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                ivBaseSelected.setVisibility(isAllBase ? View.VISIBLE : View.GONE);
                llBusiness.setBackgroundResource(isAllBusiness ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                ivBusinessSelected.setVisibility(isAllBusiness ? View.VISIBLE : View.GONE);
                allSelected = !allSelected;
                tvEditAll.setText(allSelected ? "全选" : "不选");
                mAdapter.notifyDataSetChanged();
            }
        });
        // Both icons open the same info dialog: true for the commercial variant, false for the
        // compulsory one.
        ivBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RebetDialog rebetDialog = new RebetDialog(SettingRebateActivity.this);
                rebetDialog.show();
                rebetDialog.setDialogInfo(true);
            }
        });
        ivBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RebetDialog rebetDialog = new RebetDialog(SettingRebateActivity.this);
                rebetDialog.show();
                rebetDialog.setDialogInfo(false);
            }
        });
    }

    /**
     * True when any bean in the full list has at least one of the four cells picked; an empty list
     * gives false.
     */
    private boolean isCheckRebate() {
        boolean ischeck = false;
        for (SettingRebateCompanyBean bean : mAllCompanyList) {
            if (bean.isTotalOnlyCommercial()) {
                ischeck = true;
            }
            if (bean.isDetainCommercial()) {
                ischeck = true;
            }
            if (bean.isTotalCompulsory()) {
                ischeck = true;
            }
            if (bean.isDetainCompulsory()) {
                ischeck = true;
            }
        }
        return ischeck;
    }

    /**
     * For each picked cell, the deduction may not exceed that cell's total. For example, a total
     * of 12.5 with an input of 15 gives 12.5 - 15 < 0, so the error flag is set and false is
     * returned; an input of 12.5 passes. Every bean is visited, so all offending cells get
     * flagged. Unpicked cells keep their previous error flags.
     */
    private boolean checkDatainData(String s, List<SettingRebateCompanyBean> listData) {
        boolean isHave = true;
        double detain = Double.parseDouble(s);
        for (SettingRebateCompanyBean bean : listData) {
            // The commercial-only pick is checked against the commercial-only total.
            if (bean.isTotalOnlyCommercial()) {
                if ((bean.getTotalOnlyCommercialRebate() - detain) < 0) {
                    bean.setOnlyCommercialError(true);
                    isHave = false;
                } else {
                    bean.setOnlyCommercialError(false);
                }
            }
            // The combined commercial pick is checked against the combined commercial total.
            if (bean.isDetainCommercial()) {
                if ((bean.getTotalCommercialRebate() - detain) < 0) {
                    bean.setCommercialError(true);
                    isHave = false;
                } else {
                    bean.setCommercialError(false);
                }
            }
            // The isTotalCompulsory pick belongs to the only-compulsory cell, so it is checked
            // against the only-compulsory total, the same pairing onBindViewHolder draws.
            if (bean.isTotalCompulsory()) {
                if ((bean.getTotalOnlyCompulsoryRebate() - detain) < 0) {
                    bean.setOnlyCompulsoryError(true);
                    isHave = false;
                } else {
                    bean.setOnlyCompulsoryError(false);
                }
            }
            // The isDetainCompulsory pick belongs to the combined compulsory cell and is checked
            // against the combined compulsory total.
            if (bean.isDetainCompulsory()) {
                if (bean.getTotalCompulsoryRebate() - detain < 0) {
                    bean.setCompulsoryError(true);
                    isHave = false;
                } else {
                    bean.setCompulsoryError(false);
                }
            }
        }
        return isHave;
    }

    /**
     * Returns the screen to view mode. It clears every pick, error mark and company selection in
     * the full list, turns all filter flags on with isInit false so everything is visible, and
     * whitens the bulk toggles. The drawer grids are left untouched.
     */
    private void reSetData() {
        isAllBusiness = true;
        isEdit = false;
        isAllBase = true;
        isBusiness = true;
        isBase = true;
        isOnlyBusiness = true;
        isOnlyBase = true;
        isAll = true;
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
        isAllBase = false;
        llBase.setBackgroundResource(R.drawable.btn_rebet_white);
        ivBaseSelected.setVisibility(View.GONE);
        isAllBusiness = false;
        llBusiness.setBackgroundResource(R.drawable.btn_rebet_white);
        ivBusinessSelected.setVisibility(View.GONE);
        llEdit.setVisibility(View.GONE);
        rlEdit.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.GONE);
        isEdit = false;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the deduction into the deduction field of each picked cell and records it under the
     * matching JSON key. Beans with no pick are left out of requestAry. For example, company id 7
     * with only the commercial-only cell picked and input 2.5 yields
     * {"detainOnlyCommercialRebate":2.5,"insuranceCompanyId":7}. The beans change before the
     * server answers.
     */
    private void setDetainData(String s, List<SettingRebateCompanyBean> listData) {
        requestAry = new JSONArray();
        double detain = Double.parseDouble(s);
        for (SettingRebateCompanyBean bean : listData) {
            JSONObject object = new JSONObject();
            try {
                if (bean.isTotalOnlyCommercial()) {
                    bean.setDetainOnlyCommercialRebate(detain);
                    object.put("detainOnlyCommercialRebate", bean.getDetainOnlyCommercialRebate());
                }
                if (bean.isDetainCommercial()) {
                    bean.setDetainCommercialRebate(detain);
                    object.put("detainCommercialRebate", bean.getDetainCommercialRebate());
                }
                if (bean.isTotalCompulsory()) {
                    bean.setDetainOnlyCompulsoryRebate(detain);
                    object.put("detainOnlyCompulsoryRebate", bean.getDetainOnlyCompulsoryRebate());
                }
                if (bean.isDetainCompulsory()) {
                    bean.setDetainCompulsoryRebate(detain);
                    object.put("detainCompulsoryRebate", bean.getDetainCompulsoryRebate());
                }
                if (bean.isTotalOnlyCommercial() || bean.isDetainCommercial() || bean.isTotalCompulsory() || bean.isDetainCompulsory()) {
                    object.put("insuranceCompanyId", bean.getInsuranceCompany().getId());
                    requestAry.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds fresh, all-unselected option lists and new grid adapters. The company grid gets one
     * option per bean in mAllCompanyList order. The fixed positions of the kind and combination
     * options are what the confirm handler reads by index. This runs after every loaded page, so
     * grid picks made earlier are replaced.
     */
    private void setOptions() {
        mInsList = new ArrayList<>();
        mCompanyList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
        mInsList.add(new RebateOptionsBean("商业险", false, new InsuranceCompany()));
        mInsList.add(new RebateOptionsBean("交强险", false, new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("单商业险", false, new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("单交强险", false, new InsuranceCompany()));
        mOptionsList.add(new RebateOptionsBean("交商同保", false, new InsuranceCompany()));
        for (SettingRebateCompanyBean company : mAllCompanyList) {
            mCompanyList.add(new RebateOptionsBean(company.getInsuranceCompany().getName(), false, company.getInsuranceCompany()));
        }
        adapter1 = new GridViewOptionsAdapter(getApplicationContext(), mCompanyList);
        gridView1.setAdapter(adapter1);
        adapter2 = new GridViewOptionsAdapter(getApplicationContext(), mInsList);
        gridView2.setAdapter(adapter2);
        adapter3 = new GridViewOptionsAdapter(getApplicationContext(), mOptionsList);
        gridView3.setAdapter(adapter3);
    }

    /**
     * Looks up every view and sets up the title bar. The loading dialog is created here, so this
     * must precede any request.
     */
    private void findViews() {
        processLoading = new ProcessLoading(this, "加载中...");
        View view = findViewById(R.id.include_myorderdetail_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("设置推广费比率");
        ImageView imbBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        imbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView imgMessage = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingRebateActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        rlBottom = findViewById(R.id.rl_bottom);
        mRecyclerView = findViewById(R.id.recyclerview_order);
        // A vertical list with a 5-unit item spacing and nested scrolling turned off.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        tvCity = findViewById(R.id.tv_city);
        tvCity.setText(Constants.openArea.getName());
        dlShow = findViewById(R.id.dlShow);
        gridView1 = findViewById(R.id.gv1);
        gridView2 = findViewById(R.id.gv2);
        gridView3 = findViewById(R.id.gv3);
        buttonLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        tvChoose = findViewById(R.id.tv_choose);
        tv1 = findViewById(R.id.tv_1);
        tvDetainSubmit = findViewById(R.id.tv_bottom_submit);
        tvEditAll = findViewById(R.id.tv_edit_all);
        tvEditDetain = findViewById(R.id.tv_edit_detain);
        etDetain = findViewById(R.id.et_detain);
        // The deduction field gets the project's decimal-digits filter, created with 2.
        etDetain.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        llEdit = findViewById(R.id.ll_edit);
        rlEdit = findViewById(R.id.rl_edit);
        llBase = findViewById(R.id.ll_base);
        llBusiness = findViewById(R.id.ll_business);
        tvEditCancel = findViewById(R.id.tv_edit_cancel);
        ivBaseSelected = findViewById(R.id.iv_base_selected);
        ivBusinessSelected = findViewById(R.id.iv_business_selected);
        ivBusiness = findViewById(R.id.iv_business);
        ivBase = findViewById(R.id.iv_base);
    }

    /**
     * The adapter keeps the same list object, so pages appended to mAllCompanyList appear after a
     * notify.
     */
    private void setAdapter() {
        mAdapter = new MyRebateAdapter(getApplicationContext(), mAllCompanyList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Acts only on result code 2 with a non-null area. It updates the label and city id, then
     * autoRefresh fires the refresh listener after 500 ms, which resets paging and reloads for the
     * new city.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            OpenArea bean = (OpenArea) data.getSerializableExtra("area");
            if (bean != null) {
                tvCity.setText(bean.getName());
                mCity = String.valueOf(bean.getId());
                refreshLayout.autoRefresh(500);
            }
        }
    }


    /**
     * Sends {areaId, childChannelAgentId, content: requestAry}. Success is a 200 code whose data
     * is the string "success"; it shows a toast and triggers a refresh so the list reloads from
     * the server. Any other answer with a body just closes the dialog.
     */
    private void putRebate() {
        processLoading.show();
        // A Retrofit instance is built on every call with the cache client and the project's JSON
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.putRebate service = retrofit.create(RetrofitUtils.putRebate.class);
        Call<JSONObject> call = null;
        try {
            JSONObject object = new JSONObject();
            object.put("areaId", areaId);
            object.put("childChannelAgentId", childChannelAgentId);
            object.put("content", requestAry);
            call = service.putInfo(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            String data = response.body().getString("data");
                            if (data.equals("success")) {
                                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                refreshLayout.autoRefresh(500);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every response, whatever the result.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }


    /**
     * Requests one page of 10 companies for mCity. A non-empty page copies the area and agent ids,
     * advances the page index, appends to the full list, points the adapter back at the full list
     * and rebuilds the drawer options. An empty page or a non-200 code changes nothing. Both
     * callbacks always stop the refresh indicators.
     */
    private void getRebate() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.settingRebate service = retrofit.create(RetrofitUtils.settingRebate.class);
        // Without an agentId extra, the user id stored in the "userCheChe" preferences is sent in
        // its place.
        String isManager = agentId == -1 ? String.valueOf(SPUtils.getInstance("userCheChe").getString("userId")) : String.valueOf(agentId);
        Call<JSONObject> call = service.getRebate(String.valueOf(orderPages), "10", mCity, isManager);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            List<SettingRebateCompanyBean> list = JsonParser.parserSettingRebatelist(response.body().getJSONArray("data").toString());
                            if (null != list && list.size() > 0) {
                                areaId = list.get(0).getAreaId();
                                childChannelAgentId = list.get(0).getChildChannelAgentId();
                                orderPages++;
                                mAllCompanyList.addAll(list);
                                // Passing the full list drops any company filter that was showing.
                                mAdapter.setDatas(mAllCompanyList);
                                mAdapter.notifyDataSetChanged();
                                setOptions();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Renders one row per company with four rebate cells. Because it is an inner class, it reads
     * the activity's isEdit, filter flags, deduction input and bulk-toggle views directly. It
     * keeps a reference to the list it is given, so bean changes made by the activity show after a
     * notify.
     */
    class MyRebateAdapter extends RecyclerView.Adapter<MyRebateAdapter.Holder> implements View.OnClickListener {
        private List<SettingRebateCompanyBean> list;
        private Context context;

        public MyRebateAdapter(Context context, List<SettingRebateCompanyBean> list) {
            this.context = context;
            if (null != list) {
                this.list = list;
            }
        }

        /**
         * A null list is ignored and the previous one kept, but a redraw is requested in either
         * case.
         */
        public void setDatas(List<SettingRebateCompanyBean> list) {
            if (null != list) {
                this.list = list;
            }
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_rebate, parent, false);
            Holder holder = new Holder(view);
            // Row-level clicks go to this adapter's onClick, which does nothing; cell and company
            // taps use listeners set in onBindViewHolder.
            view.setOnClickListener(this);
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            Glide.with(context).load(list.get(position).getInsuranceCompany().getLogoUrl()).into(holder.ivCompany);
            // Each cell shows the total in one color, followed by "(-deduction)" in a second color
            // when the deduction is not 0. For example, a total of 15.0 and a deduction of 2.5
            // render as "15.0(-2.5)".
            holder.tvBase.setText(new SpannableStringUtils.Builder()
                    .append("" + list.get(position).getTotalCompulsoryRebate())
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append(list.get(position).getDetainCompulsoryRebate() == 0 ? "" : "(-" + list.get(position).getDetainCompulsoryRebate() + ")")
                    .setForegroundColor(Color.parseColor("#ff3b3c"))
                    .create());
            holder.tvBusiness.setText(new SpannableStringUtils.Builder()
                    .append("" + list.get(position).getTotalCommercialRebate())
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append(list.get(position).getDetainCommercialRebate() == 0 ? "" : "(-" + list.get(position).getDetainCommercialRebate() + ")")
                    .setForegroundColor(Color.parseColor("#ff3b3c"))
                    .create());
            holder.tvOnlyBusiness.setText(new SpannableStringUtils.Builder()
                    .append("" + list.get(position).getTotalOnlyCommercialRebate())
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append(list.get(position).getDetainOnlyCommercialRebate() == 0 ? "" : "(-" + list.get(position).getDetainOnlyCommercialRebate() + ")")
                    .setForegroundColor(Color.parseColor("#ff3b3c"))
                    .create());
            holder.tvOnlyBase.setText(new SpannableStringUtils.Builder()
                    .append("" + list.get(position).getTotalOnlyCompulsoryRebate())
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append(list.get(position).getDetainOnlyCompulsoryRebate() == 0 ? "" : "(-" + list.get(position).getDetainOnlyCompulsoryRebate() + ")")
                    .setForegroundColor(Color.parseColor("#ff3b3c"))
                    .create());
            // In edit mode, picked cells are green with a check icon and unpicked ones grey. The
            // company icon shows its selection, and each error label, when flagged, shows a prefix
            // followed by the current input.
            if (isEdit) {
                holder.tvBusiness.setBackgroundResource(list.get(position).isDetainCommercial() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                holder.ivBusiness.setVisibility(list.get(position).isDetainCommercial() ? View.VISIBLE : View.GONE);
                holder.tvOnlyBusiness.setBackgroundResource(list.get(position).isTotalOnlyCommercial() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                holder.ivOnlyBusiness.setVisibility(list.get(position).isTotalOnlyCommercial() ? View.VISIBLE : View.GONE);
                holder.tvBase.setBackgroundResource(list.get(position).isDetainCompulsory() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                holder.ivBase.setVisibility(list.get(position).isDetainCompulsory() ? View.VISIBLE : View.GONE);
                holder.tvOnlyBase.setBackgroundResource(list.get(position).isTotalCompulsory() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                holder.ivOnlyBase.setVisibility(list.get(position).isTotalCompulsory() ? View.VISIBLE : View.GONE);
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setBackgroundResource(list.get(position).getInsuranceCompany().isRebetSelected() ? R.drawable.ic_rebet_selected : R.drawable.ic_rebet_unselected);
                holder.tvOnlyBusinessError.setVisibility(list.get(position).isOnlyCommercialError() ? View.VISIBLE : View.GONE);
                holder.tvOnlyBaseError.setVisibility(list.get(position).isOnlyCompulsoryError() ? View.VISIBLE : View.GONE);
                holder.tvBaseError.setVisibility(list.get(position).isCompulsoryError() ? View.VISIBLE : View.GONE);
                holder.tvBusinessError.setVisibility(list.get(position).isCommercialError() ? View.VISIBLE : View.GONE);
                holder.tvOnlyBusinessError.setText("点位<" + etDetain.getText().toString());
                holder.tvOnlyBaseError.setText("点位<" + etDetain.getText().toString());
                holder.tvBaseError.setText("点位<" + etDetain.getText().toString());
                holder.tvBusinessError.setText("点位<" + etDetain.getText().toString());
            } else {
                // Outside edit mode, every cell is white and all icons and error labels are
                // hidden.
                holder.tvBusiness.setBackgroundResource(R.drawable.btn_rebet_white);
                holder.ivBusiness.setVisibility(View.GONE);
                holder.tvOnlyBusiness.setBackgroundResource(R.drawable.btn_rebet_white);
                holder.ivOnlyBusiness.setVisibility(View.GONE);
                holder.tvBase.setBackgroundResource(R.drawable.btn_rebet_white);
                holder.ivBase.setVisibility(View.GONE);
                holder.tvOnlyBase.setBackgroundResource(R.drawable.btn_rebet_white);
                holder.ivOnlyBase.setVisibility(View.GONE);
                holder.ivSelected.setVisibility(View.GONE);
                holder.tvOnlyBusinessError.setVisibility(View.GONE);
                holder.tvOnlyBaseError.setVisibility(View.GONE);
                holder.tvBaseError.setVisibility(View.GONE);
                holder.tvBusinessError.setVisibility(View.GONE);
            }
            // These run after the edit branch, so a cell whose deduction is 0 is drawn white even
            // while picked; its check icon still follows the pick.
            if (list.get(position).getDetainCompulsoryRebate() == 0) {
                holder.tvBase.setBackgroundResource(R.drawable.btn_rebet_white);
            }
            if (list.get(position).getDetainCommercialRebate() == 0) {
                holder.tvBusiness.setBackgroundResource(R.drawable.btn_rebet_white);
            }
            if (list.get(position).getDetainOnlyCommercialRebate() == 0) {
                holder.tvOnlyBusiness.setBackgroundResource(R.drawable.btn_rebet_white);
            }
            if (list.get(position).getDetainOnlyCompulsoryRebate() == 0) {
                holder.tvOnlyBase.setBackgroundResource(R.drawable.btn_rebet_white);
            }
            // In edit mode, a tap toggles this cell's pick and updates the cell directly.
            // Unpicking also clears the row's company selection and the bulk compulsory toggle,
            // then rebinds everything so the company icon refreshes.
            holder.tvBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        list.get(position).setDetainCompulsory(!list.get(position).isDetainCompulsory());
                        holder.tvBase.setBackgroundResource(list.get(position).isDetainCompulsory() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                        holder.ivBase.setVisibility(list.get(position).isDetainCompulsory() ? View.VISIBLE : View.GONE);
                        if (!list.get(position).isDetainCompulsory()) {
                            list.get(position).getInsuranceCompany().setRebetSelected(false);
                            isAllBase = false;
                            llBase.setBackgroundResource(isAllBase ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                            ivBaseSelected.setVisibility(isAllBase ? View.VISIBLE : View.GONE);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // Same toggle for the combined commercial cell; unpicking resets the bulk commercial
            // toggle.
            holder.tvBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        list.get(position).setDetainCommercial(!list.get(position).isDetainCommercial());
                        holder.tvBusiness.setBackgroundResource(list.get(position).isDetainCommercial() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                        holder.ivBusiness.setVisibility(list.get(position).isDetainCommercial() ? View.VISIBLE : View.GONE);
                        if (!list.get(position).isDetainCommercial()) {
                            list.get(position).getInsuranceCompany().setRebetSelected(false);
                            isAllBusiness = false;
                            llBusiness.setBackgroundResource(isAllBusiness ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                            ivBusinessSelected.setVisibility(isAllBusiness ? View.VISIBLE : View.GONE);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // Same toggle for the only-compulsory cell, whose pick flag is isTotalCompulsory.
            holder.tvOnlyBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        list.get(position).setTotalCompulsory(!list.get(position).isTotalCompulsory());
                        holder.tvOnlyBase.setBackgroundResource(list.get(position).isTotalCompulsory() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                        holder.ivOnlyBase.setVisibility(list.get(position).isTotalCompulsory() ? View.VISIBLE : View.GONE);
                        if (!list.get(position).isTotalCompulsory()) {
                            list.get(position).getInsuranceCompany().setRebetSelected(false);
                            isAllBase = false;
                            llBase.setBackgroundResource(isAllBase ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                            ivBaseSelected.setVisibility(isAllBase ? View.VISIBLE : View.GONE);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // Same toggle for the commercial-only cell.
            holder.tvOnlyBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        list.get(position).setTotalOnlyCommercial(!list.get(position).isTotalOnlyCommercial());
                        holder.tvOnlyBusiness.setBackgroundResource(list.get(position).isTotalOnlyCommercial() ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                        holder.ivOnlyBusiness.setVisibility(list.get(position).isTotalOnlyCommercial() ? View.VISIBLE : View.GONE);
                        if (!list.get(position).isTotalOnlyCommercial()) {
                            list.get(position).getInsuranceCompany().setRebetSelected(false);
                            isAllBusiness = false;
                            llBusiness.setBackgroundResource(isAllBusiness ? R.drawable.btn_rebet_green : R.drawable.btn_rebet_grey);
                            ivBusinessSelected.setVisibility(isAllBusiness ? View.VISIBLE : View.GONE);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // Hidden columns use INVISIBLE rather than GONE, so the remaining cells keep their
            // positions.
            if (!isInit) {
                holder.tvBase.setVisibility(isBase ? View.VISIBLE : View.INVISIBLE);
                holder.tvOnlyBase.setVisibility(isBase ? View.VISIBLE : View.INVISIBLE);
                holder.tv1.setVisibility(isBase ? View.VISIBLE : View.INVISIBLE);
                holder.tvBusiness.setVisibility(isBusiness ? View.VISIBLE : View.INVISIBLE);
                holder.tvOnlyBusiness.setVisibility(isBusiness ? View.VISIBLE : View.INVISIBLE);
                holder.tv2.setVisibility(isBusiness ? View.VISIBLE : View.INVISIBLE);
            }
            if (!isInit) {
                // Whole rows use GONE, so the item shrinks when a combination is filtered out.
                holder.linearLayoutCompat1.setVisibility(isOnlyBusiness ? View.VISIBLE : View.GONE);
                holder.linearLayoutCompat2.setVisibility(isOnlyBase ? View.VISIBLE : View.GONE);
                holder.linearLayoutCompat3.setVisibility(isAll ? View.VISIBLE : View.GONE);
            }
            // In edit mode, a company tap flips its selection and copies it to the cells of the
            // rows visible at click time: ll1 sets the commercial-only pick, ll2 the
            // only-compulsory pick, and ll3 both combined picks. After a drawer confirm, the kind
            // flags also limit which of these are set. Error labels are cleared and every row is
            // rebound.
            holder.rlCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        list.get(position).getInsuranceCompany().setRebetSelected(!list.get(position).getInsuranceCompany().isRebetSelected());
                        if (holder.linearLayoutCompat1.getVisibility() == View.VISIBLE) {
                            if (!isInit) {
                                if (isBusiness) {
                                    list.get(position).setTotalOnlyCommercial(list.get(position).getInsuranceCompany().isRebetSelected());
                                }
                            } else {
                                list.get(position).setTotalOnlyCommercial(list.get(position).getInsuranceCompany().isRebetSelected());
                            }
                        }
                        if (holder.linearLayoutCompat2.getVisibility() == View.VISIBLE) {
                            if (!isInit) {
                                if (isBase) {
                                    list.get(position).setTotalCompulsory(list.get(position).getInsuranceCompany().isRebetSelected());
                                }
                            } else {
                                list.get(position).setTotalCompulsory(list.get(position).getInsuranceCompany().isRebetSelected());
                            }
                        }
                        if (holder.linearLayoutCompat3.getVisibility() == View.VISIBLE) {
                            if (!isInit) {
                                if (isBusiness) {
                                    list.get(position).setDetainCommercial(list.get(position).getInsuranceCompany().isRebetSelected());
                                }
                                if (isBase) {
                                    list.get(position).setDetainCompulsory(list.get(position).getInsuranceCompany().isRebetSelected());
                                }
                            } else {
                                list.get(position).setDetainCommercial(list.get(position).getInsuranceCompany().isRebetSelected());
                                list.get(position).setDetainCompulsory(list.get(position).getInsuranceCompany().isRebetSelected());
                            }
                        }
                        holder.tvOnlyBusinessError.setVisibility(View.GONE);
                        holder.tvOnlyBaseError.setVisibility(View.GONE);
                        holder.tvBaseError.setVisibility(View.GONE);
                        holder.tvBusinessError.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Returns whatever list is displayed, full or filtered. Submit validation and the request
         * build use it, while isCheckRebate and the bulk toggles work on the full list.
         */
        public List<SettingRebateCompanyBean> getListData() {
            return list;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions.
            return position;
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Caches the view lookups for one row. The tvBase, tvBusiness, tvOnlyBase and
         * tvOnlyBusiness fields map to the total compulsory, total commercial, only compulsory and
         * only commercial ids.
         */
        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCompany;
            ImageView ivSelected;
            TextView tvBase;
            TextView tvOnlyBase;
            TextView tvBusiness;
            TextView tvOnlyBusiness;
            TextView tvBaseError;
            TextView tvOnlyBaseError;
            TextView tvBusinessError;
            TextView tvOnlyBusinessError;
            TextView tv1;
            TextView tv2;
            LinearLayoutCompat linearLayoutCompat1;
            LinearLayoutCompat linearLayoutCompat2;
            LinearLayoutCompat linearLayoutCompat3;
            RelativeLayout rlCompany;
            ImageView ivBase;
            ImageView ivOnlyBase;
            ImageView ivBusiness;
            ImageView ivOnlyBusiness;
            ImageView iv1;
            ImageView iv2;

            public Holder(View view) {
                super(view);
                ivCompany = view.findViewById(R.id.img_logo);
                ivSelected = view.findViewById(R.id.iv_selected);
                tvBase = view.findViewById(R.id.tv_total_compulsory);
                tvBaseError = view.findViewById(R.id.tv_total_compulsory_error);
                ivBase = view.findViewById(R.id.iv_total_compulsory);
                tvBusiness = view.findViewById(R.id.tv_total_commercial);
                tvBusinessError = view.findViewById(R.id.tv_total_commercial_error);
                ivBusiness = view.findViewById(R.id.iv_total_commercial);
                tvOnlyBase = view.findViewById(R.id.tv_only_compulsory);
                tvOnlyBaseError = view.findViewById(R.id.tv_only_compulsory_error);
                ivOnlyBase = view.findViewById(R.id.iv_only_compulsory);
                tvOnlyBusiness = view.findViewById(R.id.tv_only_commercial);
                tvOnlyBusinessError = view.findViewById(R.id.tv_only_commercial_error);
                ivOnlyBusiness = view.findViewById(R.id.iv_only_commercial);
                tv1 = view.findViewById(R.id.tv1);
                tv2 = view.findViewById(R.id.tv2);
                linearLayoutCompat1 = view.findViewById(R.id.ll1);
                linearLayoutCompat2 = view.findViewById(R.id.ll2);
                linearLayoutCompat3 = view.findViewById(R.id.ll3);
                rlCompany = view.findViewById(R.id.rl_company);
            }
        }
    }
}
