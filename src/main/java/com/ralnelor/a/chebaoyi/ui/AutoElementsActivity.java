/*
 * Collects the vehicle details, policy start dates, insurance package and, optionally, policy
 * holder and insured person that a quote needs, and writes every answer into the shared JSON in
 * Constants.quoteObj. The form is built at runtime from the field descriptors in
 * Constants.quoteAry. SplitDate puts effective-date fields into ll_date through setDateViews and
 * all other fields into ll_info through setViews, and each widget writes its value back to
 * quoteObj by its "fieldPath". The package list lives in Constants.mInsData and Constants.insMap,
 * and toggling a group rebuilds the date rows. The next button runs isAutoInfoEffect, which
 * validates in a fixed order, confirms the dates, saves the quote and then re-quotes, returns
 * result 2, or opens QuoteActivity.
 */
package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.util.Constants.mInsData;
import static com.ralnelor.a.chebaoyi.util.Constants.quoteObj;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.InsAdapter;
import com.ralnelor.a.chebaoyi.model.Area;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.InsData;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.ralnelor.a.chebaoyi.view.AutoModelDialog;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.DateConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.MyScrollview;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.google.android.material.textfield.TextInputLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Subscribes to EventBus from onCreate until onDestroy. Most of its state is shared through static
 * fields on Constants, so changes made here are seen by the activities it opens and by any that
 * open it again.
 */
public class AutoElementsActivity extends BaseInputActivity {

    private EditText etHolderIdentify, etInsuredIdentify;
    /**
     * Seat count taken from the most recently picked vehicle-model option. Once it is non-null,
     * setViews shows it in every "integer" field in place of the stored or original value.
     */
    private String seats;
    private MyScrollview myScrollView;
    private MyListView lv_ins;
    private CheckBox cb_guohuche;
    private LinearLayout ll_transfer, ll_info, ll_date;
    private TextView tvTitle;
    private TextView tvTransferTips, tvNotice;
    private EditText etTransfer;
    /**
     * True when the screen was opened to edit vehicle data. It changes the title and button text,
     * and makes a successful submit return result 2 instead of starting QuoteActivity.
     */
    private Boolean isFormat = false;
    /**
     * Always true, so the single-selection condition in setViews never filters out the "autoModel"
     * field.
     */
    private final Boolean isShowCarModel = true;
    private RelativeLayout rlTitle;
    private EditText etHolderIdType;
    private Button btnNext, btnReinsure;
    private ProcessLoading processLoading;
    /**
     * Today's date as captured by setViews. monthOfYear is zero-based as in Calendar, so callers
     * add 1. The transfer-date picker and info90 use these values.
     */
    private int year, monthOfYear, DayOfMonth;
    /**
     * One field holds whichever time picker was built last. Every date click rebuilds it, and the
     * finish and cancel handlers read the field, so they always act on the picker currently shown.
     */
    private TimePickerView pvCustomTime;
    /**
     * Most recently built options picker. onKeyDown reads it so that the back key closes an open
     * picker instead of leaving the screen.
     */
    private OptionsPickerView<String> mPickerView;
    private OpenArea openArea;
    /**
     * Set once the user accepts DateConfirmDialog, or when the default package loads with a
     * "doScrolling" extra. isAutoInfoEffect shows the dialog again if this is false or if a start
     * date has changed since.
     */
    private Boolean isConfirmDate = false;
    private Auto userAuto;
    /**
     * Vehicle field descriptors (every entry whose validationType is not "effective-date").
     * validation errors are written into these JSON objects so that a rebuild can show them.
     */
    private JSONArray mAutoModelArray = new JSONArray();
    /**
     * Effective-date descriptors. info90 writes "error" entries into them and then rebuilds the
     * date rows.
     */
    private JSONArray mDateArray = new JSONArray();
    /**
     * VIN and vehicle type code as they were at onResume or at the last submit.
     * clearAutoModelValue compares against them to decide whether the chosen model is still valid.
     */
    private String vinNo, autoTypeCode;
    private String mCompanyId = null;
    /**
     * Set to false when the vehicle identity type is changed in its picker. The next setViews then
     * drops the identity field's originalValue, so the old number is not shown again.
     */
    private boolean isIdentity = true;
    private TextInputLayout tlHolderName, tlHolderIdentify, tlHolderIdType, tlHolderMobile, tlInsuredPhone,
            tlInsuredName, tlInsuredIdentity, tlInsuredIdType;
    private EditText etHolderName, etHolderMobile, etInsuredName, etInsuredIdType, etInsuredPhone;
    private TextInputLayout tlDate;
    /**
     * Selection state of the two package groups. Each flag switches its start-date row between
     * editable and a disabled dash line, and at least one must be true to submit.
     */
    private boolean isBusinessIns = true, isBaseIns = true;
    private boolean isReInsure = true;
    private LinearLayout layoutHolderInsured;
    private TextView tvCopy, tvCopyName;
    /**
     * Package extra from the launching intent, passed unchanged to QuoteActivity.
     */
    private String strInsPackage = null;
    private boolean isShowImg = false;   //是否显示OCR扫描，默认不显示
    private LinearLayoutCompat layoutCompatIns;
    /**
     * Start dates last shown to the user or confirmed by them. checkDateInfo compares the current
     * quoteObj values with these to detect a change after confirmation.
     */
    private String commercialStartDate = "", compulsoryStartDate = "";
    /**
     * Last year's policy data from the intent or the renewal lookup. Any personnel part is stored
     * in SP as "reInsureJson" before QuoteActivity opens, and is removed when it is null.
     */
    private JSONObject insuranceBasicInfo, personnelInfoJson = new JSONObject();
    /**
     * Insurer id passed on to QuoteActivity. It comes from the intent or is overwritten by the
     * renewal data's "insuranceCompany".
     */
    private int insuranceCompanyId = 0;

    /**
     * 是否显示被保人手机号
     */
    private boolean showMobile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autoelements);
        strInsPackage = getIntent().getStringExtra("insurancePackage");
        // Views must be bound before setData, which writes into them and appends rows. Listeners
        // come next, and EventBus registers last because the sticky onMoonEvent is delivered at
        // registration and touches btnReinsure.
        findViews();
        setData();
        setListener();
        EventBus.getDefault().register(this);
    }

    private void setData() {
        // The package catalogue is cached globally. When it is empty, getIns fetches it and then
        // loads the defaults. Both calls are asynchronous and finish after SplitDate below has
        // filled mDateArray, which is why their handlers can rebuild the date rows.
        if (Constants.mInsData.isEmpty()) {
            getIns();
        } else {
            quotesDefaultInsPackage();
        }
        Intent intent = getIntent();
        openArea = (OpenArea) intent.getSerializableExtra("insuranceOpenArea");
        // The area passed in the intent takes precedence. The global area is used only when the
        // extra is missing.
        if (openArea == null && Constants.insuranceOpenArea != null) {
            openArea = Constants.insuranceOpenArea;
        }
        try {
            if (intent.hasExtra("personnelInfoJson")) {
                personnelInfoJson = new JSONObject(intent.getStringExtra("personnelInfoJson"));
            }
            if (intent.hasExtra("isShowImg")) {
                isShowImg = intent.getBooleanExtra("isShowImg", false);
            }
            if (intent.hasExtra("insuranceCompanyId")) {
                insuranceCompanyId = intent.getIntExtra("insuranceCompanyId", 0);
            }
            if (intent.hasExtra("showMobile")) {
                showMobile = intent.getBooleanExtra("showMobile", false);
                // The insured phone row's visibility is changed only when the extra is present.
                // Otherwise it stays as the layout defines it.
                tlInsuredPhone.setVisibility(showMobile ? View.VISIBLE : View.GONE);
            }

            if (intent.hasExtra("insuranceBasicInfo")) {
                String insuranceBasicInfoStr = intent.getStringExtra("insuranceBasicInfo");
                insuranceBasicInfo = new JSONObject(insuranceBasicInfoStr);
            }
            mCompanyId = intent.getStringExtra("companyId");
            isFormat = intent.getBooleanExtra("format", false);
            isReInsure = intent.getBooleanExtra("isReInsure", true);
            if (isFormat) {
                tvTitle.setText("修改车辆信息");
                btnNext.setText("重新报价");
            }
            btnReinsure.setVisibility(isReInsure ? View.VISIBLE : View.GONE);
            userAuto = Constants.userAuto;
            // Replacing the global quoteObj before SplitDate makes the rows built there prefill
            // from the vehicle info that was passed in.
            if (intent.hasExtra("autoInfo")) {
                Constants.quoteObj = new JSONObject(intent.getStringExtra("autoInfo"));
            }
            // This sits inside the try, so a JSONException earlier in the block (for example bad
            // personnelInfoJson) skips building the form rows.
            SplitDate(Constants.quoteAry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The holder and insured section appears only in the pre-quote company flow.
        // getDictionaries fills the identity-type options that its pickers and prefill depend on.
        if (!TextUtils.isEmpty(Constants.BeforeQuoteCompanyId)) {
            getDictionaries();
            layoutHolderInsured.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers must clear ll_info and ll_date first, because the render methods only append. Both
     * arrays are recreated on each call so that repeated runs do not pile up entries. A descriptor
     * with no validationType counts as a vehicle field.
     */
    private void SplitDate(JSONArray array) {
        mDateArray = new JSONArray();
        mAutoModelArray = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            try {
                if (array.getJSONObject(i).isNull("validationType") || !array.getJSONObject(i).getString("validationType").equals("effective-date")) {
                    mAutoModelArray.put(array.get(i));
                } else {
                    mDateArray.put(array.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        setViews(mAutoModelArray);
        setDateViews(mDateArray);
    }

    /**
     * Identity-type options from the dictionaries call. Each successful getDictionaries response
     * appends to this list, and both person pickers and the identity-type lookups read from it.
     */
    private List<OptionsBean> listChildren = new ArrayList<>();

    /**
     * Adds one row per descriptor to ll_date. Only fieldType "date" inflates an input, while other
     * types still add an empty layout and a divider. The picker range defaults to tomorrow through
     * today plus 90 days, unless the descriptor gives "minDate" or "maxDate".
     */
    private void setDateViews(final JSONArray fields) {
        Date nowTime = new Date();
        for (int i = 0; i < fields.length(); i++) {
            final View view;
            final Calendar rCalendar, rCalendarMax;
            final EditText tvDate;
            final TextInputLayout tlDate;
            final LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            final int finalI = i;
            try {
                switch (fields.getJSONObject(i).getString("fieldType")) {
                    case "date":
                        rCalendar = Calendar.getInstance();
                        rCalendar.setTime(nowTime);
                        rCalendar.add(Calendar.DATE, 1);
                        rCalendarMax = Calendar.getInstance();
                        rCalendarMax.setTime(nowTime);
                        rCalendarMax.add(Calendar.DATE, 90);
                        view = View.inflate(this, R.layout.incloud_ll_date_1, null);
                        tvDate = (EditText) view.findViewById(R.id.ll_date_et);
                        final String dateFieldPath = fields.getJSONObject(i).getString("fieldPath");
                        tlDate = (TextInputLayout) view.findViewById(R.id.tl_date);
                        tvDate.setTransformationMethod(new AllCapTransformationMethod());
                        // Hints are joined with commas and the last comma is cut off, so ["a","b"]
                        // becomes "a,b". The result is shown as the field's error text in red.
                        if (!fields.getJSONObject(i).isNull("hints")) {
                            StringBuffer buffer = new StringBuffer();
                            for (int k = 0; k < fields.getJSONObject(i).getJSONArray("hints").length(); k++) {
                                buffer.append(fields.getJSONObject(i).getJSONArray("hints").get(k) + ",");
                            }
                            tvDate.setTextColor(getResources().getColor(R.color.red_msg));
                            tlDate.setErrorEnabled(true);
                            tlDate.setError(buffer.substring(0, buffer.length() - 1));
                        } else {
                            tvDate.setTextColor(getResources().getColor(R.color.black_text));
                        }
                        tvDate.setHint("请选择" + fields.getJSONObject(i).getString("fieldLabel"));
                        tvDate.setBackground(null);
                        // Prefill order: the value already in quoteObj, then a non-empty
                        // "originalValue", and otherwise only the prompt hint.
                        if (JsonParser.getJsonObj(dateFieldPath, quoteObj) != null) {
                            tvDate.setText(JsonParser.getJsonObj(dateFieldPath, quoteObj).toString());
                        } else if (!fields.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(fields.getJSONObject(i).getString("originalValue"))) {
                            tvDate.setText(fields.getJSONObject(i).getString("originalValue"));
                        } else {
                            tvDate.setHint("请选择" + fields.getJSONObject(i).getString("fieldLabel"));
                        }
                        // When the descriptor has an "error", the text goes back to the quoteObj
                        // value, or to empty, so an originalValue shown above is replaced.
                        if (!fields.getJSONObject(i).isNull("error")) {
                            tvDate.setTextColor(getResources().getColor(R.color.red_msg));
                            tvDate.setText(com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(dateFieldPath, quoteObj) != null ?
                                    "" + com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(dateFieldPath, quoteObj) : "");
                            tlDate.setErrorEnabled(true);
                            tlDate.setError(fields.getJSONObject(i).getString("error"));
                        } else {
                            tvDate.setTextColor(getResources().getColor(R.color.black_text));
                        }
                        // The floating label shows only when the field has text. An empty field
                        // shows just its inline prompt.
                        tlDate.setHintEnabled(!TextUtils.isEmpty(tvDate.getText().toString()));
                        tlDate.setHint(TextUtils.isEmpty(tvDate.getText().toString()) ?
                                "" : fields.getJSONObject(i).getString("fieldLabel"));
                        JSONObject obj = fields.getJSONObject(i);
                        try {
                            // Server bounds replace the default range. A date that fails to parse
                            // is caught here, and that bound keeps its default.
                            if (!obj.isNull("minDate")) {
                                rCalendar.setTime(TimeUtils.string2Date(fields.getJSONObject(i).getString("minDate")));
                            }
                            if (!obj.isNull("maxDate")) {
                                rCalendarMax.setTime(TimeUtils.string2Date(fields.getJSONObject(i).getString("maxDate")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A new picker is built on every click. It opens on the current text when
                        // there is one, otherwise on the earliest allowed day.
                        tvDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    pvCustomTime = new TimePickerBuilder(AutoElementsActivity.this, new OnTimeSelectListener() {
                                        @Override
                                        public void onTimeSelect(Date startDate, View v) {//选中事件回调
                                            tvDate.setText("" + TimeUtils.date2String(startDate));
                                            try {
                                                tlDate.setHintEnabled(true);
                                                tlDate.setHint(fields.getJSONObject(finalI).getString("fieldLabel"));
                                                // CheckoutUtils returns a message for an invalid
                                                // value and null for a valid one, so the error is
                                                // turned on exactly when a message exists.
                                                tlDate.setErrorEnabled(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), tvDate.getText().toString()) != null ? true : false);
                                                tlDate.setError(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), tvDate.getText().toString()));
                                                JsonParser.setJsonObj(dateFieldPath, tvDate.getText().toString().toUpperCase(), quoteObj);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // This repeats the write outside the try, so quoteObj
                                            // gets the chosen date even when a descriptor lookup
                                            // above throws.
                                            JsonParser.setJsonObj(dateFieldPath, tvDate.getText().toString().toUpperCase(), quoteObj);
                                        }
                                    }).setDate(!TextUtils.isEmpty(tvDate.getText().toString()) ? TimeUtils.date2Calendar(TimeUtils.string2Date(tvDate.getText().toString().toUpperCase())) : rCalendar)
                                            .setTitleText("请选择" + fields.getJSONObject(finalI).getString("fieldLabel"))
                                            .setRangDate(rCalendar, rCalendarMax)
                                            .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                                                @Override
                                                public void customLayout(View v) {
                                                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                                    final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                                    try {
                                                        tvTitle.setText("请选择" + fields.getJSONObject(finalI).getString("fieldLabel"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    tvFinish.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // returnData passes the wheel selection to
                                                            // onTimeSelect. Dismissing without it, as the cancel
                                                            // icon does, leaves the field unchanged.
                                                            pvCustomTime.returnData();
                                                            pvCustomTime.dismiss();

                                                        }
                                                    });
                                                    ivCancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            pvCustomTime.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .setTextColorCenter(getResources().getColor(R.color.green))
                                            .setContentTextSize(18)
                                            .setType(new boolean[]{true, true, true, false, false, false})
                                            .setLabel("年", "月", "日", "时", "分", "秒")
                                            .setLineSpacingMultiplier(1.8f)
                                            .setTextXOffset(0, 0, 0, 40, 0, -40)
                                            .isCenterLabel(false)
                                            .setDividerColor(0xFF24AD9D)
                                            .build();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                pvCustomTime.show(v);
                            }
                        });
                        // When commercial cover is off, the row shows dashes, is disabled, and
                        // null is written to its path so that no date goes out with it. When it is
                        // on, the shown date is kept in commercialStartDate for later comparison
                        // in checkDateInfo.
                        if (fields.getJSONObject(i).getString("key").equals("commercialStartDate")) {//商业险，强制险的处理
                            if (!isBusinessIns) {
                                tvDate.setText("------");
                                tlDate.setHintEnabled(true);
                                tlDate.setHint(fields.getJSONObject(i).getString("fieldLabel"));
                            } else {
                                commercialStartDate = tvDate.getText().toString().toUpperCase();
                            }
                            JsonParser.setJsonObj(dateFieldPath, isBusinessIns ? tvDate.getText().toString().toUpperCase() : null, quoteObj);
                            tvDate.setEnabled(isBusinessIns);
                        }
                        // Same handling for the compulsory start date, driven by isBaseIns.
                        if (fields.getJSONObject(i).getString("key").equals("compulsoryStartDate")) {
                            if (!isBaseIns) {
                                tvDate.setText("------");
                                tlDate.setHintEnabled(true);
                                tlDate.setHint(fields.getJSONObject(i).getString("fieldLabel"));
                            } else {
                                compulsoryStartDate = tvDate.getText().toString().toUpperCase();
                            }
                            JsonParser.setJsonObj(dateFieldPath, isBaseIns ? tvDate.getText().toString().toUpperCase() : null, quoteObj);
                            tvDate.setEnabled(isBaseIns);
                        }
                        layout.addView(view);
                        break;
                }
                // Every descriptor adds its layout and a 1-pixel divider, even when the switch
                // added no input.
                ll_date.addView(layout);
                TextView tvLine = new TextView(this);
                tvLine.setHeight(1);
                tvLine.setPadding(0, 2, 5, 2);
                tvLine.setBackgroundResource(R.color.driver_line);
                ll_date.addView(tvLine);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    //初始化控件
    private void findViews() {
        // Binds the fixed views and sets the title. It also creates processLoading, which getIns
        // and quotesDefaultInsPackage use from setData, so it must run first.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
        View incloude_autoelementsTitle = findViewById(R.id.include_autoelements_title);
        tvTitle = (TextView) incloude_autoelementsTitle.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("完善信息");
        ImageView ivTitleBack = (ImageView) incloude_autoelementsTitle.findViewById(R.id.img_titlecommon_back);
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView ivSobot = (ImageView) incloude_autoelementsTitle.findViewById(R.id.img_titlecommon_sobot);
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivSobot.setVisibility(View.GONE);
        processLoading = new ProcessLoading(AutoElementsActivity.this, "正在获取...");

        btnNext = (Button) findViewById(R.id.btn_autoelements_next);
        btnReinsure = (Button) findViewById(R.id.btn_reinsure);
        ll_info = (LinearLayout) findViewById(R.id.ll_info);
        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_transfer = (LinearLayout) findViewById(R.id.ll_tranfer);
        // This id is looked up before any date row is inflated, so it finds the static
        // transfer-date field. The inflated rows reuse the same id later.
        etTransfer = (EditText) findViewById(R.id.ll_date_et);
        lv_ins = (MyListView) findViewById(R.id.lv_ins);
        myScrollView = (MyScrollview) findViewById(R.id.sv);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        cb_guohuche = (CheckBox) findViewById(R.id.cb_guohuche);
        // The static transfer-date layout. Inside setDateViews and setViews, a local variable with
        // the same name refers to each inflated row instead.
        tlDate = (TextInputLayout) findViewById(R.id.tl_date);
        tvTransferTips = (TextView) findViewById(R.id.tv_autoelements_transfertips);
        tvNotice = (TextView) findViewById(R.id.tv_autoelements_agentnotice);
        layoutCompatIns = (LinearLayoutCompat) findViewById(R.id.llayout_autoelements_ins);
        layoutHolderInsured = (LinearLayout) findViewById(R.id.llayout_autoelements_insured);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvCopyName = (TextView) findViewById(R.id.tv_copy_auto);
        etHolderName = (EditText) findViewById(R.id.et_autoelements_holdername);
        etHolderIdentify = (EditText) findViewById(R.id.et_autoelements_holderidentify);
        etHolderIdType = (EditText) findViewById(R.id.et_autoelements_idtype);
        etHolderMobile = (EditText) findViewById(R.id.et_autoelements_holderphone);
        etInsuredName = (EditText) findViewById(R.id.et_autoelements_insuredname);
        etInsuredIdentify = (EditText) findViewById(R.id.et_autoelements_insuredidentify);
        etInsuredIdType = (EditText) findViewById(R.id.et_autoelements_insuredidtype);
        etInsuredPhone = (EditText) findViewById(R.id.et_insured_phone);
        etHolderIdentify.setTransformationMethod(new AllCapTransformationMethod());
        etInsuredIdentify.setTransformationMethod(new AllCapTransformationMethod());
        tlHolderName = (TextInputLayout) findViewById(R.id.tl_autoelements_holdername);
        tlHolderIdentify = (TextInputLayout) findViewById(R.id.tl_autoelements_holderidentify);
        tlHolderIdType = (TextInputLayout) findViewById(R.id.tl_autoelements_holderidtype);
        tlHolderMobile = (TextInputLayout) findViewById(R.id.tl_autoelements_phone);
        tlInsuredPhone = (TextInputLayout) findViewById(R.id.tl_insured_phone);
        tlInsuredName = (TextInputLayout) findViewById(R.id.tl_autoelements_insuredname);
        tlInsuredIdentity = (TextInputLayout) findViewById(R.id.tl_autoelements_insuredidentify);
        tlInsuredIdType = (TextInputLayout) findViewById(R.id.tl_autoelements_insuredidtype);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo-upload screen is started with request code 4, but this checks the result code.
        // A "complete" value of "done" starts the default quote for mCompanyId right away.
        if (resultCode == 4) {
            if ("done".equals(data.getStringExtra("complete"))) {
                processLoading = new ProcessLoading(AutoElementsActivity.this, "报价中...");
                processLoading.show();
                QuoteUtils.quotesDefaultInsPackage(this, mCompanyId);
            }
        }

        //车辆信息修改后刷新界面
        if (resultCode == 100) {
            // Result 100 means the vehicle data was edited elsewhere. Both sections are cleared
            // before setData appends them again.
            ll_date.removeAllViews();
            ll_info.removeAllViews();
            setData();
        }
    }

    /**
     * 请求原来的险种
     */
    private void getIns() {
        // On code 200, the parsed groups are appended to the global catalogue and the default
        // package is always loaded, even when nothing was parsed. A body with any other code only
        // closes the loading dialog.
        processLoading.show();
        processLoading.setTitle("请求险种...");
        RetrofitUtils.getCashRetrofitService()
                .getInsInfo().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            List<InsData> insData = JsonParser.parserInsData(response.body().getString("data"));
                            if (insData != null && insData.size() > 0) {
                                Constants.mInsData.addAll(insData);
                            }
                            quotesDefaultInsPackage();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 根据事件滚动到相应的位置或重新加载信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PwdInputCallbackBean bean) {
        // Only tag "update" is handled. Message "0" scrolls to the top, "1" scrolls to the package
        // block, and "2" rebuilds both form sections from Constants.quoteAry. Any other message is
        // ignored.
        if ("update".equals(bean.getTag())) {
            if ("0".equals(bean.getMsg())) {
                doScrolling(0);
            } else if ("1".equals(bean.getMsg())) {
                doScrolling(layoutCompatIns.getTop());
            } else if ("2".equals(bean.getMsg())) {
                ll_date.removeAllViews();
                ll_info.removeAllViews();
                SplitDate(Constants.quoteAry);
            }
        }
    }

    /**
     * Sticky, so the last event posted before registration is delivered on register. Because the
     * parameter is Object, it receives every event type. Only a Boolean updates isReInsure, but
     * any non-null event reapplies the button visibility, and with POSTING this runs on the thread
     * that posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(Object o) {
        if (o != null) {
            if (o instanceof Boolean) {
                isReInsure = (boolean) o;
            }
            btnReinsure.setVisibility(isReInsure ? View.VISIBLE : View.GONE);
        }
    }

    private void doScrolling(final int Y) {
        // The scroll waits 100 ms so that rows added or removed just before have been laid out. Y
        // itself is computed by the caller before the wait.
        myScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                myScrollView.scrollTo(0, Y);
            }
        }, 100);
    }

    //设置默认的险种
    private void quotesDefaultInsPackage() {
        // The "data" object of the response is passed as a string to JsonJsonParserMap, which
        // merges it into insMap and the catalogue. The list is then built with isReInsure false,
        // so the "doScrolling" extra is honoured. A response with no body shows the busy toast.
        processLoading.setTitle("加载中....");
        processLoading.show();
        RetrofitUtils.getCashRetrofitService()
                .getDefaultInsPackage().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        String insMaps = response.body().get("data").toString();
                        JsonJsonParserMap(insMaps);
                        setInsView(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //车险弹窗险种配置
    private void setInsView(boolean isReInsure) {
        // Builds a fresh adapter over the global catalogue. Checking group "base" sets
        // isBusinessIns, and checking any other group sets isBaseIns. The group id is stored in
        // insMap, and the date rows are rebuilt so their enabled state follows the selection.
        if (Constants.mInsData != null) {
            final InsAdapter insAdapter = new InsAdapter(AutoElementsActivity.this);
            lv_ins.setAdapter(insAdapter);
            insAdapter.setOnInsCheckListener(new InsAdapter.onInsCheckListener() {
                @Override
                public void onCheck(int position, boolean isChecked) {
                    Constants.mInsData.get(position).setSelected(isChecked);
                    if (Constants.mInsData.get(position).getId().equals("base")) {
                        isBusinessIns = isChecked;
                    } else {
                        isBaseIns = isChecked;
                    }
                    Constants.insMap.put(Constants.mInsData.get(position).getId(), isChecked);
                    insAdapter.notifyDataSetChanged();
                    ll_date.removeAllViews();
                    setDateViews(mDateArray);
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "获取险种信息时出错", Toast.LENGTH_LONG).show();
            AutoElementsActivity.this.onBackPressed();
        }
        // The parameter hides the field of the same name. Only the default-package load passes
        // false. Opening with "doScrolling" also marks the dates as confirmed, so the date dialog
        // appears only if a date later changes.
        if (!isReInsure && getIntent().hasExtra("doScrolling")) {
            isConfirmDate = true;
            int num = getIntent().getIntExtra("doScrolling", 0);
            if (num == 0) {
                doScrolling(0);
            } else if (num == 1) {
                L.e("调整险种==", "position==" + layoutCompatIns.getTop());
                doScrolling(layoutCompatIns.getTop());
            } else if (num == 2) {
                ll_date.removeAllViews();
                ll_info.removeAllViews();
                SplitDate(Constants.quoteAry);
            }
        }
    }

    /**
     * Copy of the server default package, taken only when insMap was empty at load time.
     * renewalBuriedPoint compares the final package against it, and does nothing while it is null.
     */
    private HashMap<String, Object> map;

    /**
     * 保存当前默认的插件列表状态
     */
    private List<InsData> JsonJsonParserMap(String jsonStr) {
        // Merges the default package into the catalogue and returns the global list, which the
        // caller ignores. If insMap already has entries, such as the user's earlier choices, they
        // are kept and the server map is not read. A parse failure is only logged, and the date
        // rows are still rebuilt.
        try {
            boolean isBaseInsChecked = false, isChassChecked = false;
            // On the first load the server map is copied into both insMap and the map snapshot, so
            // later user changes can be compared with the defaults.
            if (Constants.insMap == null || Constants.insMap.isEmpty()) {
                Constants.insMap = new HashMap<>();
                map = new HashMap<>();
                JSONObject jsonObject2 = new JSONObject(jsonStr);
                Iterator<String> iterator2 = jsonObject2.keys();
                while (iterator2.hasNext()) {
                    String key1 = iterator2.next();
                    Object object1 = jsonObject2.get(key1);
                    map.put(key1, object1);
                    Constants.insMap.put(key1, object1);
                }
            }

            for (int i = 0; i < Constants.mInsData.size(); i++) {
                for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                    Iterator<Map.Entry<String, Object>> iterator = Constants.insMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        if (entry.getKey().equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                            // A null or "0" value becomes the text "null", and any other value
                            // becomes its string form. So a coverage amount such as 1000 is stored
                            // as "1000".
                            Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect(entry.getValue() == null || entry.getValue().toString().equals("0") ?
                                    "null" : entry.getValue().toString()
                               );
                            // Compulsory is selected only when its matching item is exactly
                            // "true". If several items match, the last one wins.
                            if (Constants.mInsData.get(i).getId().equals("compulsory")) {
                                isBaseInsChecked = Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("true");
                            } else if (Constants.mInsData.get(i).getId().equals("base") && !isChassChecked) {
                                isChassChecked = !
                                        (Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") ||
                                                Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("null"));
                            }
                        }
                    }
                }
                // Group flags are written into insMap under the group ids, next to the item ids,
                // and copied into isBaseIns and isBusinessIns so that the date rows and submit
                // checks use them.
                if (Constants.mInsData.get(i).getId().equals("compulsory")) {
                    Constants.mInsData.get(i).setSelected(isBaseInsChecked);
                    isBaseIns = isBaseInsChecked;
                    Constants.insMap.put(Constants.mInsData.get(i).getId(), isBaseInsChecked);
                } else if (Constants.mInsData.get(i).getId().equals("base")) {
                    Constants.mInsData.get(i).setSelected(isChassChecked);
                    isBusinessIns = isChassChecked;
                    Constants.insMap.put(Constants.mInsData.get(i).getId(), isChassChecked);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuilding the date rows applies the new group flags, which enable, disable or blank the
        // two start dates.
        ll_date.removeAllViews();
        setDateViews(mDateArray);
        return Constants.mInsData;
    }

    //车辆信息赋值
    private void setViews(final JSONArray fields) {
        // Today is kept in year, monthOfYear and DayOfMonth, and serves as the latest date for
        // every vehicle date picker. Each descriptor then adds one row to ll_info according to its
        // fieldType.
        Date date = new Date();    //获取当前的日期
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 0);
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        DayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < fields.length(); i++) {
            View view;
            EditText etText, etSingle, etInteger;
            TextInputLayout tlText, tlSingle, tlInteger, tlBinary;
            ImageView ivBase64;
            LinearLayout layout = new LinearLayout(AutoElementsActivity.this);
            layout.setOrientation(LinearLayout.VERTICAL);
            final int finalI = i;
            try {
                switch ("" + fields.getJSONObject(i).getString("fieldType")) {
                    // A hidden field shows no input, but its originalValue is written to quoteObj
                    // so the value is still submitted. An empty layout and a divider are still
                    // added below.
                    case "hidden":
                        JsonParser.setJsonObj(fields.getJSONObject(i).getString("fieldPath"),
                                fields.getJSONObject(i).getString("originalValue"), quoteObj); //field："hidden"时,设置默认值
                        break;
                    case "date":
                        view = View.inflate(AutoElementsActivity.this, R.layout.incloud_ll_date_1, null);
                        final EditText tvDate = (EditText) view.findViewById(R.id.ll_date_et);
                        final String dateFieldPath = fields.getJSONObject(i).getString("fieldPath");
                        final TextInputLayout tlDate = (TextInputLayout) view.findViewById(R.id.tl_date);
                        if (!fields.getJSONObject(i).isNull("hints")) {
                            StringBuffer buffer = new StringBuffer();
                            for (int k = 0; k < fields.getJSONObject(i).getJSONArray("hints").length(); k++) {
                                buffer.append(fields.getJSONObject(i).getJSONArray("hints").get(k) + ",");
                            }
                            tvDate.setTextColor(getResources().getColor(R.color.red_msg));
                            tlDate.setErrorEnabled(true);
                            tlDate.setError(buffer.substring(0, buffer.length() - 1));
                        } else {
                            tvDate.setTextColor(getResources().getColor(R.color.black_text));
                        }
                        tvDate.setHint("请选择" + fields.getJSONObject(i).getString("fieldLabel"));
                        tvDate.setBackground(null);
                        // Prefill prefers the stored value. When the descriptor carries an
                        // "error", its originalValue is not used, so the field starts empty.
                        if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(dateFieldPath, quoteObj))) {
                            tvDate.setText(JsonParser.getJsonObj(dateFieldPath, quoteObj).toString());
                        } else if (!fields.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(fields.getJSONObject(i).getString("originalValue"))) {
                            tvDate.setText(!fields.getJSONObject(i).isNull("error") ? "" : fields.getJSONObject(i).getString("originalValue"));
                        } else {
                            tvDate.setHint("请选择" + fields.getJSONObject(i).getString("fieldLabel"));
                        }
                        if (!fields.getJSONObject(i).isNull("error")) {
                            tvDate.setTextColor(getResources().getColor(R.color.red_msg));
                            tvDate.setText(JsonParser.getJsonObj(dateFieldPath, quoteObj) != null ?
                                    "" + JsonParser.getJsonObj(dateFieldPath, quoteObj) : "");
                            tlDate.setErrorEnabled(true);
                            tlDate.setError(fields.getJSONObject(i).getString("error"));
                        } else {
                            tvDate.setTextColor(getResources().getColor(R.color.black_text));
                        }
                        tlDate.setHintEnabled(!TextUtils.isEmpty(tvDate.getText().toString()));
                        tlDate.setHint(TextUtils.isEmpty(tvDate.getText().toString()) ?
                                "" : fields.getJSONObject(i).getString("fieldLabel"));
                        tvDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime = new TimePickerBuilder(AutoElementsActivity.this, new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date selectDate, View v) {//选中事件回调
                                        tvDate.setText("" + TimeUtils.date2String(selectDate));
                                        try {
                                            tlDate.setHintEnabled(true);
                                            tlDate.setHint(fields.getJSONObject(finalI).getString("fieldLabel"));
                                            tlDate.setErrorEnabled(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), tvDate.getText().toString()) != null);
                                            tlDate.setError(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), tvDate.getText().toString()));
                                            JsonParser.setJsonObj(dateFieldPath, tvDate.getText().toString().toUpperCase(), quoteObj);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).setDate(!TextUtils.isEmpty(tvDate.getText().toString()) ? TimeUtils.date2Calendar(TimeUtils.string2Date(tvDate.getText().toString().toUpperCase())) : calendar)
                                        .setRangDate(TimeUtils.getDefaultMinCalendar(), calendar)
                                        .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                                            @Override
                                            public void customLayout(View v) {
                                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                                try {
                                                    tvTitle.setText("请选择" + fields.getJSONObject(finalI).getString("fieldLabel"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        pvCustomTime.returnData();
                                                        pvCustomTime.dismiss();
                                                    }
                                                });
                                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        pvCustomTime.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setTextColorCenter(getResources().getColor(R.color.green))
                                        .setContentTextSize(18)
                                        .setType(new boolean[]{true, true, true, false, false, false})
                                        .setLabel("年", "月", "日", "时", "分", "秒")
                                        .setLineSpacingMultiplier(1.8f)
                                        .setTextXOffset(0, 0, 0, 40, 0, -40)
                                        .isCenterLabel(false)
                                        .setDividerColor(0xFF24AD9D)
                                        .build();
                                pvCustomTime.show(v);
                            }
                        });
                        // Writing the shown text back means quoteObj holds exactly what the row
                        // shows, including a value prefilled from originalValue.
                        JsonParser.setJsonObj(dateFieldPath, tvDate.getText().toString().toUpperCase(), quoteObj);
                        layout.addView(view);
                        break;
                    case "text":
                        // After the identity type changes, the identity number's originalValue is
                        // removed from the descriptor, so a rebuild does not show a number that
                        // belonged to the old type.
                        if (!isIdentity && (fields.getJSONObject(i).getString("key").equals("identity") &&
                                !fields.getJSONObject(i).isNull("originalValue"))) {
                            fields.getJSONObject(i).remove("originalValue");
                        }
                        view = View.inflate(AutoElementsActivity.this, R.layout.incloud_ll_text_1, null);
                        etText = (EditText) view.findViewById(R.id.ll_text_et);
                        tlText = (TextInputLayout) view.findViewById(R.id.tl_text);
                        final String textFieldPath = fields.getJSONObject(i).getString("fieldPath");
                        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
                        if (fields.getJSONObject(i).isNull("hints")) {
                            etText.setTextColor(getResources().getColor(R.color.black_text));
                        } else {
                            StringBuffer buffer = new StringBuffer();
                            for (int k = 0; k < fields.getJSONObject(i).getJSONArray("hints").length(); k++) {
                                buffer.append(fields.getJSONObject(i).getJSONArray("hints").get(k) + ",");
                            }
                            etText.setTextColor(getResources().getColor(R.color.red_msg));
                            tlText.setErrorEnabled(true);
                            tlText.setError(buffer.substring(0, buffer.length() - 1));
                        }
                        // Every text field except key "code" is shown in capitals. The stored
                        // value is capitalised separately by the watcher.
                        if (!fields.getJSONObject(i).getString("key").equals("code")) {
                            etText.setTransformationMethod(new AllCapTransformationMethod());//设置字母全部大写
                        }
                        etText.setHint("请输入" + fields.getJSONObject(i).getString("fieldLabel"));
                        etText.setBackground(null);
                        // The licence plate field is read-only here. Its photo button appears only
                        // when the user already has a plate and the intent enabled image upload.
                        etText.setEnabled(!textFieldPath.contains("licensePlateNo"));
                        tvPhoto.setVisibility(textFieldPath.contains("licensePlateNo") && !userAuto.getLicensePlateNo().equals("") && isShowImg ? View.VISIBLE : View.GONE);
                        tvPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(AutoElementsActivity.this, "ocr-click");
                                Intent intent = new Intent(AutoElementsActivity.this, UploadImageActivity.class);
                                // Starts the upload screen with request code 4. onActivityResult
                                // reacts to result code 4 coming back from it.
                                startActivityForResult(intent, 4);
                            }
                        });

                        if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(textFieldPath, quoteObj))) {
                            etText.setText(JsonParser.getJsonObj(textFieldPath, quoteObj).toString());
                        } else if (!fields.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(fields.getJSONObject(i).getString("originalValue"))) {
                            etText.setText(!fields.getJSONObject(i).isNull("error") ? "" : fields.getJSONObject(i).getString("originalValue"));
                        } else {
                            // With no stored or original value, the owner and plate come from the
                            // user's vehicle. An empty plate shows a fixed new-car label.
                            if (textFieldPath.contains("owner")) etText.setText(userAuto.getOwner());
                            if (textFieldPath.contains("licensePlateNo"))
                                etText.setText(userAuto.getLicensePlateNo().equals("") ? "新车" : userAuto.getLicensePlateNo());
                        }
                        if (!fields.getJSONObject(i).isNull("error")) {
                            etText.setTextColor(getResources().getColor(R.color.red_msg));
                            etText.setText(com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(textFieldPath, quoteObj) != null ?
                                    "" + com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(textFieldPath, quoteObj) : "");
                            tlText.setErrorEnabled(true);
                            tlText.setError(fields.getJSONObject(i).getString("error"));
                        } else {
                            etText.setTextColor(getResources().getColor(R.color.black_text));
                        }
                        tlText.setHintEnabled(!TextUtils.isEmpty(etText.getText().toString()));
                        tlText.setHint(TextUtils.isEmpty(etText.getText().toString()) ?
                                "" : fields.getJSONObject(i).getString("fieldLabel"));
                        final TextInputLayout finalTlText = tlText;
                        // This watcher is attached after the prefill, so the initial setText does
                        // not fire it. Each later edit stores the capitalised text and checks it
                        // again. Clearing the field stores "" and removes the label and the error.
                        etText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s.length() > 0) {
                                    try {
                                        JsonParser.setJsonObj(textFieldPath, s.toString().toUpperCase(), quoteObj);
                                        finalTlText.setHintEnabled(true);
                                        finalTlText.setHint(TextUtils.isEmpty(s) ? "请输入" + fields.getJSONObject(finalI).getString("fieldLabel") : fields.getJSONObject(finalI).getString("fieldLabel"));
                                        finalTlText.setErrorEnabled(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), s.toString().toUpperCase()) != null ? true : false);
                                        finalTlText.setError(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), s.toString().toUpperCase()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    finalTlText.setHintEnabled(false);
                                    finalTlText.setErrorEnabled(false);
                                    JsonParser.setJsonObj(textFieldPath, "", quoteObj);
                                }
                            }
                        });
                        // Any focus change puts the capitalising display back, so "code" fields
                        // also show capitals after their first focus change.
                        etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                etText.setTransformationMethod(new AllCapTransformationMethod());
                            }
                        });
                        // Saves the initial text as shown, without upper-casing, so quoteObj
                        // matches the row even if the user never types.
                        JsonParser.setJsonObj(textFieldPath, etText.getText().toString(), quoteObj);
                        layout.addView(view);
                        break;
                    // Picks a value from a fixed option list. The vehicle model uses
                    // AutoModelDialog, and every other field uses the wheel picker.
                    case "single-selection":
                        //field："single-selection"时：此时只要判断车的类型
                        if (isShowCarModel || !fields.getJSONObject(i).getString("key").equals("autoModel")) {
                            // Without "options" no input is inflated. The break only leaves the
                            // switch, so an empty layout and a divider are still added.
                            if (fields.getJSONObject(i).isNull("options")) {
                                break;
                            }
                            view = View.inflate(AutoElementsActivity.this, R.layout.incloud_ll_spinner_1, null);
                            etSingle = (EditText) view.findViewById(R.id.et_values);
                            tlSingle = (TextInputLayout) view.findViewById(R.id.tl_single);
                            if (!fields.getJSONObject(i).isNull("hints")) {
                                StringBuffer buffer = new StringBuffer();
                                for (int k = 0; k < fields.getJSONObject(i).getJSONArray("hints").length(); k++) {
                                    buffer.append(fields.getJSONObject(i).getJSONArray("hints").get(k) + ",");
                                }
                                etSingle.setTextColor(getResources().getColor(R.color.red_msg));
                                tlSingle.setErrorEnabled(true);
                                tlSingle.setError(buffer.substring(0, buffer.length() - 1));
                            } else {
                                etSingle.setTextColor(getResources().getColor(R.color.black_text));
                            }
                            // The label gets a full-width space added and is used in the prompt
                            // and the picker title. The floating label uses the raw label.
                            String fieldLabel = fields.getJSONObject(i).getString("fieldLabel") + "　";
                            final String singleFieldPath = fields.getJSONObject(i).getString("fieldPath");
                            final List<OptionsBean> listobj = JsonParser.parserOptions(fields.getJSONObject(i).getString("options"));
                            etSingle.setHint("请选择" + fieldLabel);
                            // The stored value is matched to an option by "value", and shortText
                            // is shown first, then text. A stored value that matches no option
                            // leaves the prompt. An empty identityType shows the prompt even if
                            // originalValue exists.
                            if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(singleFieldPath, quoteObj))) {
                                for (OptionsBean optionsBean : listobj) {
                                    if (optionsBean.getValue().equals(JsonParser.getJsonObj(singleFieldPath, quoteObj).toString())) {
                                        if (!TextUtils.isEmpty(optionsBean.getShortText())) {
                                            etSingle.setText(optionsBean.getShortText());
                                        } else if (!TextUtils.isEmpty(optionsBean.getText())) {
                                            etSingle.setText(optionsBean.getText());
                                        }
                                    } else {
                                        etSingle.setHint("请选择" + fieldLabel);
                                    }
                                }
                            } else if (TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(singleFieldPath, quoteObj)) && singleFieldPath.contains("identityType")) {
                                etSingle.setHint("请选择" + fieldLabel);
                            } else if (!fields.getJSONObject(i).isNull("originalValue")) {
                                for (OptionsBean optionsBean : listobj) {
                                    if (optionsBean.getValue().equals(fields.getJSONObject(i).getString("originalValue"))) {
                                        if (!TextUtils.isEmpty(optionsBean.getShortText())) {
                                            etSingle.setText(optionsBean.getShortText());
                                        } else if (!TextUtils.isEmpty(optionsBean.getText())) {
                                            etSingle.setText(!fields.getJSONObject(i).isNull("error") ? "" : optionsBean.getText());
                                        } else {
                                            etSingle.setHint("请选择" + fieldLabel);
                                        }
                                    }
                                }
                            } else {
                                etSingle.setHint("请选择" + fieldLabel);
                            }
                            etSingle.setBackground(null);
                            tlSingle.setHintEnabled(!TextUtils.isEmpty(etSingle.getText().toString()));
                            tlSingle.setHint(TextUtils.isEmpty(etSingle.getText().toString()) ? "" :
                                    fields.getJSONObject(i).getString("fieldLabel"));
                            if (!fields.getJSONObject(i).isNull("error")) {
                                etSingle.setTextColor(getResources().getColor(R.color.red_msg));
                                tlSingle.setErrorEnabled(true);
                                tlSingle.setError(fields.getJSONObject(i).getString("error"));
                            } else {
                                tlSingle.setErrorEnabled(false);
                                tlSingle.setError("");
                                etSingle.setTextColor(getResources().getColor(R.color.black_text));
                            }
                            etSingle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final List<String> pickerViewOption = new ArrayList<>();
                                    for (OptionsBean optionsBean : listobj) {
                                        pickerViewOption.add(optionsBean.getText());
                                    }
                                    if (singleFieldPath.contains("autoModel")) {
                                        final AutoModelDialog autoModelDialog = new AutoModelDialog(AutoElementsActivity.this, listobj);
                                        autoModelDialog.show();
                                        autoModelDialog.setOnDialogClick(new AutoModelDialog.OnDialogClick() {
                                            @Override
                                            public void onClick(View view, int position, OptionsBean optionsBean) {
                                                MobclickAgent.onEvent(AutoElementsActivity.this, "vehicle list choose");
                                                autoModelDialog.dismiss();

                                                etSingle.setText(pickerViewOption.get(position));
                                                com.ralnelor.a.chebaoyi.util.JsonParser.setJsonObj(singleFieldPath,
                                                        listobj.get(position).getValue(), quoteObj);
                                                etSingle.setText(listobj.get(position).getShortText() != null &&
                                                        !listobj.get(position).getShortText().isEmpty() ?
                                                        listobj.get(position).getShortText() : listobj.get(position).getText());
                                                try {
                                                    tlSingle.setHintEnabled(true);
                                                    tlSingle.setHint(fields.getJSONObject(finalI).getString("fieldLabel"));
                                                    tlSingle.setErrorEnabled(false);
                                                    tlSingle.setError("");
                                                    if (!fields.getJSONObject(finalI).isNull("error")) {
                                                        fields.getJSONObject(finalI).remove("error");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                if (singleFieldPath.contains("autoModel")) {
                                                    com.ralnelor.a.chebaoyi.util.JsonParser.setJsonObj("auto.shortText",
                                                            listobj.get(position).getShortText() != null &&
                                                                    !listobj.get(position).getShortText().isEmpty() ?
                                                                    listobj.get(position).getShortText() : listobj.get(position).getText(),
                                                            quoteObj);
                                                }
                                                // When the option reports seats, it is kept in seats
                                                // and the vehicle section is rebuilt, so the integer
                                                // field shows the seat count.
                                                if (listobj.get(position).getMeta() != null &&
                                                        listobj.get(position).getMeta().getVehicleOptionInfo() != null &&
                                                        listobj.get(position).getMeta().getVehicleOptionInfo().getSeats() != null) {
                                                    seats = listobj.get(position)
                                                            .getMeta().getVehicleOptionInfo().getSeats();
                                                    ll_info.removeAllViews();
                                                    setViews(mAutoModelArray);
                                                }
                                            }
                                        });
                                    } else {
                                        mPickerView = new OptionsPickerBuilder(AutoElementsActivity.this, new OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                                try {
                                                    tlSingle.setHintEnabled(true);
                                                    tlSingle.setHint(fields.getJSONObject(finalI).getString("fieldLabel"));
                                                    tlSingle.setErrorEnabled(false);
                                                    tlSingle.setError("");
                                                    if (!fields.getJSONObject(finalI).isNull("error")) {
                                                        fields.getJSONObject(finalI).remove("error");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // Choosing a different identity type clears
                                                // "auto.identity" and rebuilds the section with
                                                // isIdentity false, so the number field starts
                                                // empty. Choosing the same type again sets
                                                // isIdentity back to true.
                                                if (singleFieldPath.contains("identityType")) {
                                                    if (!pickerViewOption.get(options1).equals(etSingle.getText().toString())) {
                                                        isIdentity = false;
                                                        JsonParser.setJsonObj("auto.identity", "", quoteObj);
                                                        etSingle.setText(pickerViewOption.get(options1));
                                                        com.ralnelor.a.chebaoyi.util.JsonParser.setJsonObj(singleFieldPath, listobj.get(options1).getValue(), quoteObj);
                                                        ll_info.removeAllViews();
                                                        setViews(mAutoModelArray);
                                                    } else {
                                                        isIdentity = true;
                                                    }
                                                }
                                                // After a rebuild this widget is no longer on
                                                // screen, so the quoteObj write is what carries the
                                                // choice. Short text is shown when there is any.
                                                etSingle.setText(pickerViewOption.get(options1));
                                                com.ralnelor.a.chebaoyi.util.JsonParser.setJsonObj(singleFieldPath, listobj.get(options1).getValue(), quoteObj);
                                                etSingle.setText(listobj.get(options1).getShortText() != null && !listobj.get(options1).getShortText().isEmpty() ?
                                                        listobj.get(options1).getShortText() : listobj.get(options1).getText());


                                                if (singleFieldPath.contains("autoModel")) {
                                                    com.ralnelor.a.chebaoyi.util.JsonParser.setJsonObj("auto.shortText", listobj.get(options1).getShortText() != null && !listobj.get(options1).getShortText().isEmpty() ?
                                                            listobj.get(options1).getShortText() : listobj.get(options1).getText(), quoteObj);
                                                }
                                                if (listobj.get(options1).getMeta() != null && listobj.get(options1).getMeta().getVehicleOptionInfo() != null && listobj.get(options1)
                                                        .getMeta().getVehicleOptionInfo().getSeats() != null) {
                                                    seats = listobj.get(options1)
                                                            .getMeta().getVehicleOptionInfo().getSeats();
                                                    ll_info.removeAllViews();
                                                    setViews(mAutoModelArray);
                                                }
                                            }
                                        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                                            @Override
                                            public void customLayout(View v) {
                                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                                tvTitle.setText("请选择" + fieldLabel);
                                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mPickerView.returnData();
                                                        mPickerView.dismiss();
                                                    }
                                                });
                                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mPickerView.dismiss();
                                                    }
                                                });
                                            }
                                        }).setTextColorCenter(getResources().getColor(R.color.green))
                                                .setOutSideCancelable(false)
                                                .build();
                                        mPickerView.setPicker(pickerViewOption);
                                        mPickerView.show();
                                    }
                                }
                            });
                            layout.addView(view);
                        }
                        break;
                    case "integer":
                        //field："integer"时,显示为文本框字段
                        view = View.inflate(AutoElementsActivity.this, R.layout.incloud_ll_integer_1, null);
                        tlInteger = (TextInputLayout) view.findViewById(R.id.tl_text);
                        etInteger = (EditText) view.findViewById(R.id.ll_integer_et);
                        if (fields.getJSONObject(i).isNull("hints")) {
                            etInteger.setTextColor(getResources().getColor(R.color.black_text));
                        } else {
                            StringBuffer buffer = new StringBuffer();
                            for (int k = 0; k < fields.getJSONObject(i).getJSONArray("hints").length(); k++) {
                                buffer.append(fields.getJSONObject(i).getJSONArray("hints").get(k) + ",");
                            }
                            etInteger.setTextColor(getResources().getColor(R.color.red_msg));
                            tlInteger.setErrorEnabled(true);
                            tlInteger.setError(buffer.substring(0, buffer.length() - 1));
                        }
                        etInteger.setHint("请输入" + fields.getJSONObject(i).getString("fieldLabel"));
                        etInteger.setTransformationMethod(new AllCapTransformationMethod());
                        etInteger.setBackground(null);
                        final String integerFieldPath = fields.getJSONObject(i).getString("fieldPath");
                        // A seat count from the model choice overrides both the stored value and
                        // originalValue.
                        if (seats != null) {
                            etInteger.setText(seats);
                        } else if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(integerFieldPath, quoteObj))) {
                            etInteger.setText(JsonParser.getJsonObj(integerFieldPath, quoteObj).toString());
                        } else if (!fields.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(fields.getJSONObject(i).getString("originalValue"))) {
                            etInteger.setText(!fields.getJSONObject(i).isNull("error") ? "" : fields.getJSONObject(i).getString("originalValue"));
                        } else {
                            etInteger.setHint("请输入" + fields.getJSONObject(i).getString("fieldLabel"));
                        }
                        if (!fields.getJSONObject(i).isNull("error")) {
                            etInteger.setTextColor(getResources().getColor(R.color.red_msg));
                            etInteger.setText(com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(integerFieldPath, quoteObj) != null ?
                                    "" + com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(integerFieldPath, quoteObj) : "");
                            tlInteger.setErrorEnabled(true);
                            tlInteger.setError(fields.getJSONObject(i).getString("error"));
                        } else {
                            etInteger.setTextColor(getResources().getColor(R.color.black_text));
                        }
                        tlInteger.setHintEnabled(!TextUtils.isEmpty(etInteger.getText().toString()));
                        tlInteger.setHint(TextUtils.isEmpty(etInteger.getText().toString()) ?
                                "" : fields.getJSONObject(i).getString("fieldLabel"));
                        final TextInputLayout finalTlInteger = tlInteger;
                        etInteger.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s.length() > 0) {
                                    try {
                                        JsonParser.setJsonObj(integerFieldPath, s, quoteObj);
                                        finalTlInteger.setHintEnabled(true);
                                        finalTlInteger.setHint(TextUtils.isEmpty(s) ? "请输入" + fields.getJSONObject(finalI).getString("fieldLabel") : fields.getJSONObject(finalI).getString("fieldLabel"));
                                        finalTlInteger.setErrorEnabled(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), s.toString()) != null ? true : false);
                                        finalTlInteger.setError(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), s.toString()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    finalTlInteger.setHintEnabled(false);
                                    finalTlInteger.setErrorEnabled(false);
                                    JsonParser.setJsonObj(integerFieldPath, "", quoteObj);
                                }
                            }
                        });
                        JsonParser.setJsonObj(integerFieldPath, etInteger.getText().toString().toUpperCase(), quoteObj);
                        // There is no break, so an integer field falls into default and also gets
                        // a captcha row when its validationType is "captcha".
                        layout.addView(view);
                        //不中断，继续按验证码字段检查
                    default:
                        //  验证码字段显示图片加文本框
                        if (!fields.getJSONObject(i).isNull("validationType") && fields.getJSONObject(i).getString("validationType").equals("captcha")) {
                            // Captcha row: the image is decoded from "meta.imageData" and shown
                            // next to a text input. Without image data the image is hidden.
                            view = View.inflate(AutoElementsActivity.this, R.layout.incloud_ll_captcha_1, null);
                            ivBase64 = (ImageView) view.findViewById(R.id.iv_base64);
                            tlBinary = (TextInputLayout) view.findViewById(R.id.tl_text);
                            if (!fields.getJSONObject(i).isNull("meta") &&
                                    !fields.getJSONObject(i).getJSONObject("meta").isNull("imageData")) {
                                ivBase64.setVisibility(View.VISIBLE);
                                ivBase64.setImageBitmap(ImageUtils.stringtoBitmap(fields.getJSONObject(i).getJSONObject("meta").getString("imageData")));
                            } else {
                                ivBase64.setVisibility(View.GONE);
                            }
                            final String binaryFieldPath = fields.getJSONObject(i).getString("fieldPath");
                            etText = (EditText) view.findViewById(R.id.ll_text_et);
                            if (fields.getJSONObject(i).isNull("hints")) {
                                etText.setTextColor(getResources().getColor(R.color.black_text));
                            } else {
                                StringBuffer buffer = new StringBuffer();
                                for (int k = 0; k < fields.getJSONObject(i).getJSONArray("hints").length(); k++) {
                                    buffer.append(fields.getJSONObject(i).getJSONArray("hints").get(k) + ",");
                                }
                                etText.setTextColor(getResources().getColor(R.color.red_msg));
                                tlBinary.setErrorEnabled(true);
                                tlBinary.setError(buffer.substring(0, buffer.length() - 1));
                            }
                            etText.setBackground(null);
                            if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(binaryFieldPath, quoteObj))) {
                                etText.setText(JsonParser.getJsonObj(binaryFieldPath, quoteObj).toString());
                            } else if (!fields.getJSONObject(i).isNull("originalValue")) {
                                etText.setText(!fields.getJSONObject(i).isNull("error") ? "" : fields.getJSONObject(i).getString("originalValue"));
                            }
                            if (!fields.getJSONObject(i).isNull("error")) {
                                etText.setTextColor(getResources().getColor(R.color.red_msg));
                                etText.setText(com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(binaryFieldPath, quoteObj) != null ?
                                        "" + com.ralnelor.a.chebaoyi.util.JsonParser.getJsonObj(binaryFieldPath, quoteObj) : "");
                                tlBinary.setErrorEnabled(true);
                                tlBinary.setError(fields.getJSONObject(i).getString("error"));
                            } else {
                                etText.setTextColor(getResources().getColor(R.color.black_text));
                            }
                            etText.setHint("请输入" + fields.getJSONObject(i).getString("fieldLabel"));
                            tlBinary.setHintEnabled(!TextUtils.isEmpty(etText.getText().toString()));
                            tlBinary.setHint(TextUtils.isEmpty(etText.getText().toString()) ? "" :
                                    fields.getJSONObject(i).getString("fieldLabel"));
                            final TextInputLayout finalTlBinary = tlBinary;
                            etText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (s.length() > 0) {
                                        try {
                                            JsonParser.setJsonObj(binaryFieldPath, s, quoteObj);
                                            finalTlBinary.setHintEnabled(true);
                                            finalTlBinary.setHint(TextUtils.isEmpty(s) ? "请输入" + fields.getJSONObject(finalI).getString("fieldLabel") : fields.getJSONObject(finalI).getString("fieldLabel"));
                                            finalTlBinary.setErrorEnabled(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), s.toString()) != null ? true : false);
                                            finalTlBinary.setError(CheckoutUtils.checkVehicleLicenseInfo(fields.getJSONObject(finalI).getString("key"), s.toString()));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        finalTlBinary.setHintEnabled(false);
                                        finalTlBinary.setErrorEnabled(false);
                                        JsonParser.setJsonObj(binaryFieldPath, "", quoteObj);
                                    }
                                }
                            });
                            JsonParser.setJsonObj(binaryFieldPath, etText.getText().toString(), quoteObj);
                            layout.addView(view);
                        }
                }
                // Every descriptor adds a layout and a divider, even hidden fields and skipped
                // options. So rows line up with descriptor indexes, which moveErrorInfo relies on.
                ll_info.addView(layout);
                TextView tvLine = new TextView(this);
                tvLine.setHeight(1);
                tvLine.setPadding(0, 2, 5, 2);
                tvLine.setBackgroundResource(R.color.driver_line);
                ll_info.addView(tvLine);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //界面点击事件监听
    private void setListener() {
        // With the transfer section shown, a transfer date is required. Without it, the path is
        // set to "" and nothing is submitted. When the section is hidden, the date is cleared
        // before validation.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(AutoElementsActivity.this, "complete_information-next");
                if (ll_transfer.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etTransfer.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "请确认过户日期", Toast.LENGTH_SHORT).show();
                        JsonParser.setJsonObj("additionalParameters.supplementInfo.transferDate", "", quoteObj);
                        return;
                    } else {
                        JsonParser.setJsonObj("additionalParameters.supplementInfo.transferDate", etTransfer.getText().toString(), quoteObj);
                        isAutoInfoEffect(); //判断车辆信息是否有效
                    }
                } else {
                    JsonParser.setJsonObj("additionalParameters.supplementInfo.transferDate", "", quoteObj);
                    isAutoInfoEffect(); //判断车辆信息是否有效
                }
            }
        });
        btnReinsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a user vehicle exists. Renewal data passed in the intent is
                // used right away, and otherwise it is looked up by plate and owner.
                if (Constants.userAuto != null) {
                    MobclickAgent.onEvent(AutoElementsActivity.this, "view_renewal");
                    try {
                        if (insuranceBasicInfo != null) {
                            if (insuranceBasicInfo.isNull("personnelInfo")) {
                                personnelInfoJson = null;
                            } else {
                                personnelInfoJson = insuranceBasicInfo.getJSONObject("personnelInfo");
                            }
                            if (!insuranceBasicInfo.isNull("insuranceCompany")) {
                                insuranceCompanyId = insuranceBasicInfo.getJSONObject("insuranceCompany").getInt("id");
                            }
                            final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(AutoElementsActivity.this);
                            confirmDialog.show();
                            // The dialog mentions holder and insured data only when the renewal
                            // record contains personnel info.
                            confirmDialog.setDialogInfo(null, "请确认是否带出上年的投保信息\n（" +
                                    "险种" +
                                    (personnelInfoJson == null ? "" : "、投保人、被保险人") +
                                    "信息）", "否", "是");
                            confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                    // Clearing insMap first makes ParserReinsureMap load last
                                    // year's package in full. Holder and insured are copied into
                                    // quoteObj before setHolderAndInsuredViewByQuoteObj reads them
                                    // back.
                                    Constants.insMap.clear();
                                    try {
                                        if (!insuranceBasicInfo.isNull("policyHolder")) {
                                            Constants.quoteObj.put("policyHolder", insuranceBasicInfo.getJSONObject("policyHolder"));
                                        }
                                        if (!insuranceBasicInfo.isNull("insured")) {
                                            Constants.quoteObj.put("insured", insuranceBasicInfo.getJSONObject("insured"));
                                        }
                                        ParserReinsureMap(insuranceBasicInfo.getString("packages"));
                                        setInsView(true);
                                        setHolderAndInsuredViewByQuoteObj();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // This runs even if the block above threw, and it recomputes
                                    // both group flags from the item selections and then rebuilds
                                    // the date rows.
                                    checkInsSelectedStatus();
                                    myScrollView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Scrolls past the title and vehicle info to the
                                            // package list. The 180 px adds room for the transfer
                                            // section when it is shown.
                                            myScrollView.scrollTo(0, rlTitle.getHeight() + ll_info.getHeight() + (ll_transfer.getVisibility() == View.VISIBLE ? 180 : 0));
                                        }
                                    }, 100);
                                }
                            });
                        } else {
                            getAutosLicense(Constants.userAuto.getLicensePlateNo(), Constants.userAuto.getOwner());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();    //获取当前的日期
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 0);
                // Transfer dates range from TimeUtils' default minimum to today, and the chosen
                // date is stored right away.
                pvCustomTime = new TimePickerBuilder(AutoElementsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        etTransfer.setText("" + TimeUtils.date2String(date));
                        tlDate.setHintEnabled(true);
                        tlDate.setHint("过户日期");
                        JsonParser.setJsonObj("additionalParameters.supplementInfo.transferDate", etTransfer.getText().toString(), quoteObj);
                        // Measures from the chosen date to the day before today, as "yyyy-M-d"
                        // with a one-based month. The last character of the span text is cut off
                        // and the rest is parsed. Example: "15X" gives 15, 15 is at least 12, so
                        // the tip is hidden.
                        String betweenDays = TimeUtils.getFitTimeSpan(TimeUtils.date2String(date), year + "-" + (monthOfYear + 1) + "-" + (DayOfMonth - 1), 1);
                        tvTransferTips.setVisibility(Integer.valueOf(betweenDays.substring(0, betweenDays.length() - 1)) >= 12 ? View.GONE : View.VISIBLE);
                    }
                }).setDate(!TextUtils.isEmpty(etTransfer.getText().toString()) ? TimeUtils.date2Calendar(TimeUtils.string2Date(etTransfer.getText().toString())) : calendar)
                        .setTitleText("请选择过户日期")
                        .setRangDate(TimeUtils.getDefaultMinCalendar(), calendar)
                        .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomTime.returnData();
                                        pvCustomTime.dismiss();

                                    }
                                });
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomTime.dismiss();
                                    }
                                });
                            }
                        })
                        .setTextColorCenter(getResources().getColor(R.color.green))
                        .setContentTextSize(18)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setLineSpacingMultiplier(1.8f)
                        .setTextXOffset(0, 0, 0, 40, 0, -40)
                        .isCenterLabel(false)
                        .setDividerColor(0xFF24AD9D)
                        .build();
                pvCustomTime.show(v);
            }
        });
        cb_guohuche.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The next button checks this visibility to decide whether a transfer date is
                // required.
                ll_transfer.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                }
            });
        }
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies holder name, number and type text to the insured fields, and the type
                // value as well. setInsuredView also copies the holder's mobile.
                setInsuredView(etHolderName.getText().toString(),
                        etHolderIdentify.getText().toString().toUpperCase(),
                        etHolderIdType.getText().toString());
                insuredIdentityType = holderIdentityType;
            }
        });
        tvCopyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Copies the vehicle owner to the holder. The type text and value are set only
                    // when "auto.identityType.id" matches a loaded option. A missing "owner" or
                    // "identity" throws and is caught, and then nothing is copied.
                    if (!quoteObj.isNull("auto")) {
                        String strHolderIdType = "";
                        for (int i = 0; i < listChildren.size(); i++) {
                            if (JsonParser.getJsonObj("auto.identityType.id", quoteObj).toString().equals(listChildren.get(i).getValue())) {
                                strHolderIdType = listChildren.get(i).getText();
                                holderIdentityType = listChildren.get(i).getValue();
                            }
                        }
                        setHolderView(quoteObj.getJSONObject("auto").getString("owner"),
                                quoteObj.getJSONObject("auto").getString("identity"), strHolderIdType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        etHolderIdType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both person pickers share listChildren. Before getDictionaries returns, the list
                // is empty and a choice changes nothing.
                tlHolderIdType.setHint("投保人证件类型");

                List<String> pickerViewOption = new ArrayList<>();
                for (OptionsBean optionsBean : listChildren) {
                    pickerViewOption.add(optionsBean.getText());
                }
                mPickerView = new OptionsPickerBuilder(AutoElementsActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (listChildren.size() > 0) {
                            // Changing to a different type clears the number, because a number
                            // entered for the old type may not fit the new one.
                            if (!listChildren.get(options1).getText().equals(etHolderIdType.getText().toString())) {
                                etHolderIdentify.setText("");
                            }
                            etHolderIdType.setText(listChildren.get(options1).getText());
                            holderIdentityType = listChildren.get(options1).getValue();
                        }
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("投保人证件类型");
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                }).setTextColorCenter(getResources().getColor(R.color.green))
                        .build();
                // Opens the wheel on the type currently shown by comparing display text.
                for (int i = 0; i < pickerViewOption.size(); i++) {
                    if (pickerViewOption.get(i).equals(etHolderIdType.getText().toString())) {
                        mPickerView.setSelectOptions(i);
                    }
                }
                mPickerView.setPicker(pickerViewOption);
                mPickerView.show();
            }
        });

        etInsuredIdType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tlInsuredIdType.setHint("被保险人证件类型");

                List<String> pickerViewOption = new ArrayList<>();
                for (OptionsBean optionsBean : listChildren) {
                    pickerViewOption.add(optionsBean.getText());
                }
                mPickerView = new OptionsPickerBuilder(AutoElementsActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (listChildren.size() > 0) {
                            if (!listChildren.get(options1).getText().equals(etInsuredIdType.getText().toString())) {
                                etInsuredIdentify.setText("");
                            }
                            etInsuredIdType.setText(listChildren.get(options1).getText());
                            insuredIdentityType = listChildren.get(options1).getValue();
                        }
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("被保险人证件类型");
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                }).setTextColorCenter(getResources().getColor(R.color.green))
                        .build();
                for (int i = 0; i < pickerViewOption.size(); i++) {
                    if (pickerViewOption.get(i).equals(etInsuredIdType.getText().toString())) {
                        mPickerView.setSelectOptions(i);
                    }
                }
                mPickerView.setPicker(pickerViewOption);
                mPickerView.show();
            }
        });
        // Each field swaps its floating label between a prompt and a plain label as focus moves.
        setInsuredFocusChangeListener(etHolderName);
        setInsuredFocusChangeListener(etHolderIdentify);
        setInsuredFocusChangeListener(etHolderMobile);
        setInsuredFocusChangeListener(etInsuredName);
        setInsuredFocusChangeListener(etInsuredIdentify);
        setInsuredFocusChangeListener(etInsuredPhone);
    }

    /**
     * Dictionary values of the chosen identity types. Null or empty means none has been picked.
     * checkPolicyHolderAndInsured puts each value into JSON as a bare literal, so "1" becomes
     * {"id":1}.
     */
    private String holderIdentityType = null, insuredIdentityType = null;

    /**
     * 用quoteObj的信息初始化投保人和被保险人的布局
     */
    private void setHolderAndInsuredViewByQuoteObj() {
        // Needs both policyHolder and insured. If either is missing, nothing is filled. Type text
        // can only be resolved after listChildren is loaded, which is why getDictionaries calls
        // this again.
        try {
            if (quoteObj == null || quoteObj.isNull("policyHolder") ||
                    quoteObj.isNull("insured")) {
                return;
            }
            String strIdentityType = "", strInsuredIdentityType = "";
            for (int i = 0; i < listChildren.size(); i++) {
                if (!quoteObj.getJSONObject("policyHolder").isNull("identityType") &&
                        quoteObj.getJSONObject("policyHolder").getJSONObject("identityType").getString("id").equals(listChildren.get(i).getValue())) {
                    strIdentityType = listChildren.get(i).getText();
                    holderIdentityType = listChildren.get(i).getValue();
                }
                if (!quoteObj.getJSONObject("insured").isNull("identityType") &&
                        quoteObj.getJSONObject("insured").getJSONObject("identityType").getString("id").equals(listChildren.get(i).getValue())) {
                    strInsuredIdentityType = listChildren.get(i).getText();
                    insuredIdentityType = listChildren.get(i).getValue();
                }
            }
            if (!quoteObj.getJSONObject("policyHolder").isNull("name")) {
                setHolderView(quoteObj.getJSONObject("policyHolder").getString("name"),
                        quoteObj.getJSONObject("policyHolder").getString("idNo"), strIdentityType);
            }
            if (!quoteObj.getJSONObject("policyHolder").isNull("mobile")) {
                etHolderMobile.setText(quoteObj.getJSONObject("policyHolder").getString("mobile"));
            }
            // The insured is filled after the holder because setInsuredView copies the holder's
            // mobile. The insured's own mobile, when present, then overwrites it below.
            if (!quoteObj.getJSONObject("insured").isNull("name")) {
                setInsuredView(quoteObj.getJSONObject("insured").getString("name"),
                        quoteObj.getJSONObject("insured").getString("idNo"), strInsuredIdentityType);
            }
            if (!quoteObj.getJSONObject("insured").isNull("mobile")) {
                etInsuredPhone.setText(quoteObj.getJSONObject("insured").getString("mobile"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setInsuredView(String name, String idNo, String idType) {
        // The insured phone always takes the holder's current mobile. Callers that have the
        // insured's own number set it afterwards.
        etInsuredName.setText(name);
        etInsuredIdentify.setText(idNo);
        etInsuredIdType.setText(idType);
        etInsuredPhone.setText(etHolderMobile.getText().toString());
        tlInsuredName.setHint(TextUtils.isEmpty(etInsuredName.getText().toString()) ? "请输入被保险人姓名" : "被保险人姓名");
        tlInsuredIdentity.setHint(TextUtils.isEmpty(etInsuredIdentify.getText().toString()) ? "请输入被保险人证件号码" : "被保险人证件号码");
        tlInsuredIdType.setHint(TextUtils.isEmpty(etInsuredIdType.getText().toString()) ? "请选择被保险人证件类型" : "被保险人证件类型");
        tlInsuredPhone.setHint(TextUtils.isEmpty(etInsuredPhone.getText().toString()) ? "请选择被保险人手机号" : "被保险人手机号");
    }

    private void setHolderView(String name, String idNo, String idType) {
        etHolderName.setText(name);
        etHolderIdentify.setText(idNo);
        etHolderIdType.setText(idType);
        // The holder's mobile comes from "autoOwner.mobile" when that exists. Otherwise the field
        // keeps its current text.
        if (Constants.quoteObj != null && JsonParser.getJsonObj("autoOwner.mobile", Constants.quoteObj) != null) {
            etHolderMobile.setText(JsonParser.getJsonObj("autoOwner.mobile", Constants.quoteObj) + "");
        }
        tlHolderName.setHint(TextUtils.isEmpty(etHolderName.getText().toString()) ? "请输入投保人姓名" : "投保人姓名");
        tlHolderIdentify.setHint(TextUtils.isEmpty(etHolderIdentify.getText().toString()) ? "请输入投保人证件号码" : "投保人证件号码");
        tlHolderIdType.setHint(TextUtils.isEmpty(etHolderIdType.getText().toString()) ? "请选择投保人证件类型" : "投保人证件类型");
        tlHolderMobile.setHint(TextUtils.isEmpty(etHolderMobile.getText().toString()) ? "请输入投保人手机号码" : "投保人手机号码");
    }

    private void setInsuredFocusChangeListener(EditText mEt) {
        mEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The prompt shows only when the field has lost focus and is empty. In every other
                // state the plain label shows.
                switch (mEt.getId()) {
                    case R.id.et_autoelements_holdername:
                        tlHolderName.setHintEnabled(true);
                        tlHolderName.setHint(!hasFocus && TextUtils.isEmpty(mEt.getText().toString()) ? "请输入投保人姓名" : "投保人姓名");
                        break;
                    case R.id.et_autoelements_holderidentify:
                        tlHolderIdentify.setHintEnabled(true);
                        tlHolderIdentify.setHint(!hasFocus && TextUtils.isEmpty(mEt.getText().toString()) ? "请输入投保人证件号码" : "投保人证件号码");
                        break;
                    case R.id.et_autoelements_holderphone:
                        tlHolderMobile.setHintEnabled(true);
                        tlHolderMobile.setHint(!hasFocus && TextUtils.isEmpty(mEt.getText().toString()) ? "请输入投保人手机号码" : "投保人手机号码");
                        break;
                    case R.id.et_autoelements_insuredname:
                        tlInsuredName.setHintEnabled(true);
                        tlInsuredName.setHint(!hasFocus && TextUtils.isEmpty(mEt.getText().toString()) ? "请输入被保险人姓名" : "被保险人姓名");
                        break;
                    case R.id.et_autoelements_insuredidentify:
                        tlInsuredIdentity.setHintEnabled(true);
                        tlInsuredIdentity.setHint(!hasFocus && TextUtils.isEmpty(mEt.getText().toString()) ? "请输入被保险人证件号码" : "被保险人证件号码");
                        break;
                    case R.id.et_insured_phone:
                        tlInsuredPhone.setHintEnabled(true);
                        tlInsuredPhone.setHint(!hasFocus && TextUtils.isEmpty(mEt.getText().toString()) ? "请输入被保险人手机号码" : "被保险人手机号码");
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(AutoElementsActivity.this);
        // Takes the VIN and vehicle type code on each resume, when both are set, so
        // clearAutoModelValue can tell if this screen changed them.
        if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj("auto.autoType.code", quoteObj)) &&
                !TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj("auto.vinNo", quoteObj))) {
            vinNo = String.valueOf(JsonParser.getJsonObj("auto.vinNo", quoteObj));
            autoTypeCode = String.valueOf(JsonParser.getJsonObj("auto.autoType.code", quoteObj));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(AutoElementsActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent reads, such as the "doScrolling" checks, see the new
        // extras. companyId is reset when absent, but format and isReInsure keep their old values,
        // and no views are rebuilt.
        setIntent(intent);
        if (intent.hasExtra("companyId")) {
            mCompanyId = intent.getStringExtra("companyId");
        } else {
            mCompanyId = null;
        }
        if (intent.hasExtra("format")) {
            isFormat = intent.getBooleanExtra("format", false);
        }

        if (intent.hasExtra("isReInsure")) {
            isReInsure = intent.getBooleanExtra("isReInsure", true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the options picker is handled, and the time pickers are left to the default
            // back handling.
            if (mPickerView != null && mPickerView.isShowing()) {
                mPickerView.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ll_info.removeAllViews();
        ll_date.removeAllViews();
        EventBus.getDefault().unregister(this);
    }

    private void getAutosLicense(String licenseNo, String owner) {
        // Looks up last year's policy by plate and owner. The area id is sent only when a global
        // area with a non-zero id exists, and null is sent otherwise.
        processLoading.show();
        Call<JSONObject> call = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.autoquote.example/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitUtils.AutosLicense.class)
                .getAutosLicense(licenseNo, owner
                        , Constants.insuranceOpenArea != null && Constants.insuranceOpenArea.getId() != 0 ?
                                String.valueOf(Constants.insuranceOpenArea.getId()) : null,
                        false);


        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                processLoading.dismiss();
                try {
                    if (response.body() != null && response.body().getInt("code") == 200) {
                        // When no prior policy is found, personnel data is dropped, a notice is
                        // shown, and the renewal button's text is greyed. The button stays active.
                        if (response.body().getJSONObject("data").isNull("insuranceBasicInfo")) {
                            personnelInfoJson = null;
                            Toast.makeText(getApplicationContext(), "抱歉，未查询到上年的投保信息。", Toast.LENGTH_SHORT).show();
                            btnReinsure.setTextColor(getResources().getColor(R.color.lightgrey_text));
                        } else {
                            if (response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("personnelInfo")) {
                                personnelInfoJson = null;
                            } else {
                                personnelInfoJson = response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("personnelInfo");
                            }
                            if (!response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("insuranceCompany")) {
                                insuranceCompanyId = response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("insuranceCompany").getInt("id");
                            }
                            final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(AutoElementsActivity.this);
                            confirmDialog.show();
                            confirmDialog.setDialogInfo(null, "请确认是否带出上年的投保信息\n（" +
                                    "险种" +
                                    (personnelInfoJson == null ? "" : "、投保人、被保险人") +
                                    "信息）", "否", "是");
                            confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                                @Override
                                public void onClick(View view) {
                                    // Same flow as the local renewal path. The response is read
                                    // again here because the dialog callback runs later and keeps
                                    // the final response.
                                    confirmDialog.dismiss();
                                    Constants.insMap.clear();
                                    try {
                                        if (!response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("policyHolder")) {
                                            Constants.quoteObj.put("policyHolder", response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("policyHolder"));
                                        }
                                        if (!response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").isNull("insured")) {
                                            Constants.quoteObj.put("insured", response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getJSONObject("insured"));
                                        }
                                        ParserReinsureMap(response.body().getJSONObject("data").getJSONObject("insuranceBasicInfo").getString("packages"));
                                        setInsView(true);
                                        setHolderAndInsuredViewByQuoteObj();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    checkInsSelectedStatus();
                                    myScrollView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            myScrollView.scrollTo(0, rlTitle.getHeight() + ll_info.getHeight() + (ll_transfer.getVisibility() == View.VISIBLE ? 180 : 0));
                                        }
                                    }, 100);
                                }
                            });
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean checkPolicyHolderAndInsured() {
        //投保人信息
        String holderName = etHolderName.getText().toString();
        // Checks holder then insured fields in screen order. The first failure shows a toast,
        // scrolls to the row and returns false without writing anything. CheckoutUtils returns the
        // text "null" for an empty value, which selects the empty-field message.
        String holderIdentify = etHolderIdentify.getText().toString().toUpperCase();
        if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", holderName))) {
            Toast.makeText(getApplicationContext(),
                    CheckoutUtils.checkVehicleLicenseInfo("owner", holderName).equals("null") ?
                            "投保人姓名不能为空" : CheckoutUtils.checkVehicleLicenseInfo("owner", holderName), Toast.LENGTH_SHORT).show();
            // Offsets add the heights of the rows above the failing one, measured from the top of
            // the holder block.
            doScrolling(layoutHolderInsured.getTop() + tlHolderName.getHeight());
            return false;
        }
        if (TextUtils.isEmpty(holderIdentityType)) {
            Toast.makeText(getApplicationContext(), "请选择投保人证件类型", Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getTop() + tlHolderName.getHeight() + tlHolderIdType.getHeight());
            return false;
        }
        if (!TextUtils.isEmpty(CheckoutUtils.checkIndentify(holderIdentityType, holderIdentify))) {
            Toast.makeText(getApplicationContext(),
                    CheckoutUtils.checkIndentify(holderIdentityType, holderIdentify).equals("null") ?
                            "投保人证件号码不能为空" : "投保人" + CheckoutUtils.checkIndentify(holderIdentityType, holderIdentify), Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getTop() + tlHolderName.getHeight() + tlHolderIdType.getHeight() + tlHolderIdentify.getHeight());
            return false;
        }
        String mobile = etHolderMobile.getText().toString();
        if ("".equals(mobile)) {
            Toast.makeText(getApplicationContext(), "请填写投保人手机号", Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getTop() + tlHolderName.getHeight() + tlHolderIdType.getHeight() + tlHolderIdentify.getHeight());
            return false;
        }
        if (!CheckoutUtils.isMobile(mobile)) {
            Toast.makeText(getApplicationContext(), "投保人手机号有误", Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getTop() + tlHolderName.getHeight() + tlHolderIdType.getHeight() + tlHolderIdentify.getHeight());
            return false;
        }
        JSONObject holderJson = new JSONObject();
        try {
            holderJson.putOpt("name", holderName);
            holderJson.putOpt("idNo", holderIdentify);
            // The type value is inserted as a bare JSON literal, not a quoted string.
            holderJson.putOpt("identityType", new JSONObject("{\"id\":" + holderIdentityType + "}"));
            holderJson.putOpt("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //被保险人
        String insuredName = etInsuredName.getText().toString();
        // Insured offsets are measured up from the bottom of the block, subtracting the heights of
        // the rows below the failing one.
        String insuredIdentify = etInsuredIdentify.getText().toString().toUpperCase();
        if (!TextUtils.isEmpty(CheckoutUtils.checkVehicleLicenseInfo("owner", insuredName))) {
            Toast.makeText(getApplicationContext(),
                    CheckoutUtils.checkVehicleLicenseInfo("owner", insuredName).equals("null") ?
                            "被保险人姓名不能为空" : CheckoutUtils.checkVehicleLicenseInfo("owner", insuredName), Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getBottom() - tlInsuredIdentity.getHeight() -
                    tlInsuredIdType.getHeight() - tlInsuredName.getHeight());
            return false;
        }
        if (TextUtils.isEmpty(insuredIdentityType)) {
            Toast.makeText(getApplicationContext(), "请选择被保险人证件类型", Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getBottom() - tlInsuredIdentity.getHeight() - tlInsuredIdType.getHeight());
            return false;
        }
        if (!TextUtils.isEmpty(CheckoutUtils.checkIndentify(insuredIdentityType, insuredIdentify))) {
            Toast.makeText(getApplicationContext(),
                    CheckoutUtils.checkIndentify(insuredIdentityType, insuredIdentify).equals("null") ?
                            "被保险人证件号码不能为空" : "被保险人" + CheckoutUtils.checkIndentify(insuredIdentityType, insuredIdentify), Toast.LENGTH_SHORT).show();
            doScrolling(layoutHolderInsured.getBottom() - tlInsuredIdentity.getHeight());
            return false;
        }
        // The insured mobile is checked and sent only when the intent asked to show it.
        if (showMobile) {
            String insuredPhone = etInsuredPhone.getText().toString();
            if (TextUtils.isEmpty(insuredPhone)) {
                Toast.makeText(getApplicationContext(), "请填写被保险人手机号", Toast.LENGTH_SHORT).show();
                doScrolling(layoutHolderInsured.getBottom() - tlInsuredPhone.getHeight());
                return false;
            }
            if (!CheckoutUtils.isMobile(insuredPhone)) {
                Toast.makeText(getApplicationContext(), "被保险人手机号有误", Toast.LENGTH_SHORT).show();
                doScrolling(layoutHolderInsured.getBottom() - tlInsuredPhone.getHeight());
                return false;
            }
        }
        JSONObject insuredJson = new JSONObject();
        try {
            insuredJson.putOpt("name", insuredName);
            insuredJson.putOpt("idNo", insuredIdentify);
            insuredJson.putOpt("identityType", new JSONObject("{\"id\":" + insuredIdentityType + "}"));
            if (showMobile) {
                insuredJson.putOpt("mobile", etInsuredPhone.getText().toString().trim());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // On success both objects replace whatever policyHolder and insured quoteObj held
            // before.
            Constants.quoteObj.putOpt("policyHolder", holderJson);
            Constants.quoteObj.putOpt("insured", insuredJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 判断车辆信息是否有效 有效则跳转到方案页 无效则根据做错误提示
     */
    public void isAutoInfoEffect() {
        // Validation order: vehicle fields, start dates, holder and insured (only in the pre-quote
        // company flow with the section shown), and at least one package group. Then the date
        // confirmation. The first check that fails returns early.
        L.e("开始调用isAutoInfoEffect", quoteObj.toString());
        if (mAutoModelArray != null && mAutoModelArray.length() > 0) {
            if (!checkInfo()) return;//自动信息验证
        }

        if (mDateArray != null && mDateArray.length() > 0) {
            if (!checkInsDate()) return;//车险日期必填验证及车险日期超过续保天数验证
        }

        if (!TextUtils.isEmpty(Constants.BeforeQuoteCompanyId)) {
            if (layoutHolderInsured.getVisibility() == View.VISIBLE) {
                if (!checkPolicyHolderAndInsured()) return;
            }
        }

        if (!isBaseIns && !isBusinessIns) {
            Toast.makeText(getApplicationContext(), "至少选择一个险种！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog shows until the user has confirmed and the dates are still equal to the ones
        // confirmed. Pressing confirm sets the flag and calls this method again, so every check
        // runs again before submitting.
        if (!isConfirmDate || !checkDateInfo()) {
            final DateConfirmDialog confirmDialog = new DateConfirmDialog(AutoElementsActivity.this);
            confirmDialog.show();
            confirmDialog.setOnDialogClickLeft(new DateConfirmDialog.OnDialogClickLeft() {
                @Override
                public void onClick(View view) {
                    isConfirmDate = false;
                    confirmDialog.dismiss();
                }
            });
            StringBuffer buffer = new StringBuffer();
            if (JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj) != null && !TextUtils.isEmpty(JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj).toString())) {
                // The current dates are recorded so that checkDateInfo finds them unchanged after
                // confirmation. The dialog shows only the dates of selected groups.
                commercialStartDate = JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj).toString();
                buffer.append("商业险生效日期：" + JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj).toString() + "\n");
            }
            if (JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj) != null && !TextUtils.isEmpty(JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj).toString())) {
                compulsoryStartDate = JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj).toString();
                buffer.append("交强险生效日期：" + JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj).toString() + "\n");
            }
            confirmDialog.setDialogInfo(isBusinessIns ? commercialStartDate : null, isBaseIns ? compulsoryStartDate : null);
            confirmDialog.setOnDialogClickRight(new DateConfirmDialog.OnDialogClickRight() {
                @Override
                public void onClick(View view) {
                    isConfirmDate = true;
                    isAutoInfoEffect();
                }
            });
            return;
        }
        // A missing area comes from openArea. Without one, getArea fills it asynchronously, after
        // userAuto has already been published below.
        if (userAuto != null && userAuto.getArea() == null) {
            if (openArea != null) {
                userAuto.setArea(new Area().setArea(openArea.getId(), openArea.getName(), openArea.getShortCode()));
            } else {
                getArea(userAuto.getLicensePlateNo());
            }
        }
        Constants.userAuto = userAuto;
        // insMap must be rebuilt from the catalogue before renewalBuriedPoint compares it and
        // before setQuoteInfo sends it.
        getQuoteMap();//重新赋值了
        renewalBuriedPoint();//更改投保方案埋点
        setQuoteInfo();
        clearAutoModelValue();//看一下车主辆信息改变是否应该清除车型信息
        // Routing: the pre-quote company comes first, then the companyId extra. Otherwise edit
        // mode returns result 2, and a new flow stores or removes the personnel data in SP and
        // opens QuoteActivity.
        if (!TextUtils.isEmpty(Constants.BeforeQuoteCompanyId)) {
            QuoteUtils.doWsDefaultQuotes(this, Constants.BeforeQuoteCompanyId);
        } else if (!TextUtils.isEmpty(mCompanyId)) {
            QuoteUtils.doWsDefaultQuotes(this, mCompanyId);
        } else {
            if (isFormat) {//重新报价
                setResult(2, new Intent());
            } else {
                if (personnelInfoJson != null) {
                    SPUtils.getInstance("userCheChe").put("reInsureJson", personnelInfoJson.toString());
                } else {
                    SPUtils.getInstance("userCheChe").remove("reInsureJson");
                }
                Intent intent1 = new Intent();
                intent1.setClass(getApplicationContext(), QuoteActivity.class);
                intent1.putExtra("insurancePackage", strInsPackage);
                intent1.putExtra("insuranceCompanyId", insuranceCompanyId);
                startActivity(intent1);
            }
        }
    }

    //比较当前险种方案与默认险种方案，如有修改则上报埋点
    private void renewalBuriedPoint() {
        // Fires "modify_renewal" once, at the first key found in both maps whose values differ.
        // Keys found in only one map are ignored. Example: defaults {X:1} and current {X:2} fire
        // the event.
        if (map != null && Constants.insMap != null) {
            Iterator<Map.Entry<String, Object>> oldIt = Constants.insMap.entrySet().iterator();
            while (oldIt.hasNext()) {
                Map.Entry<String, Object> oldObj = oldIt.next();
                Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> obj = it.next();
                    if (oldObj.getKey().equals(obj.getKey()) && !oldObj.getValue().equals(obj.getValue())) {
                        MobclickAgent.onEvent(this, "modify_renewal");
                        return;
                    }
                }
            }
        }
    }

    private void clearAutoModelValue() {
        // If the VIN or vehicle type code changed since the last snapshot, the chosen vehicle
        // model is emptied, because it may not fit the new vehicle. The snapshot is then updated.
        if (!TextUtils.isEmpty(vinNo) && !TextUtils.isEmpty(autoTypeCode)
                && !TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj("auto.autoType.code", quoteObj))
                && !TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj("auto.vinNo", quoteObj))) {
            if (!vinNo.contentEquals((CharSequence) JsonParser.getJsonObj("auto.vinNo", quoteObj))
                    || !autoTypeCode.contentEquals((CharSequence) JsonParser.getJsonObj("auto.autoType.code", quoteObj))) {
                JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", "", quoteObj);
            }
        }
        if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj("auto.autoType.code", quoteObj)) &&
                !TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj("auto.vinNo", quoteObj))) {
            vinNo = String.valueOf(JsonParser.getJsonObj("auto.vinNo", quoteObj));
            autoTypeCode = String.valueOf(JsonParser.getJsonObj("auto.autoType.code", quoteObj));
        }
    }

    //上传报价信息
    private void setQuoteInfo() {
        // Sends the quote object with the package and preferences added. insMap's toString form,
        // such as {base=true, A=1000}, is accepted by org.json's lenient reader, which takes = as
        // a key separator.
        Constants.clearAutoLicense(quoteObj);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.autoquote.example/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build();
        RetrofitUtils.saveAutoInfo saveAutoInfo = retrofit.create(RetrofitUtils.saveAutoInfo.class);
        JSONObject jsonObject = quoteObj;
        try {
            jsonObject.putOpt("insurancePackage", new JSONObject(Constants.insMap.toString()));
            // The preferences always carry the current open area's id as insuranceAreaId.
            jsonObject.putOpt("pref", new JSONObject("{\"serverPush\":1,\"flowType\":1,\"insuranceAreaId\":" +
                    openArea.getId() + "}"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = saveAutoInfo.getInfo(jsonObject);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private void getDictionaries() {
        RetrofitUtils.getCashRetrofitService()
                .getDictionaries().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // On code 200 the identity types are appended. The screen scrolls to the holder
                // block unless a "doScrolling" extra controls the scroll, and the holder and
                // insured rows are filled now that types can be resolved.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            List<OptionsBean> listIdentities = JsonParser.parserOptions(response.body().getJSONObject("data").getString("identityTypes"));
                            if (listIdentities != null) {
                                listChildren.addAll(listIdentities);
                            }
                            if (!getIntent().hasExtra("doScrolling")) {
                                doScrolling(layoutHolderInsured.getTop());
                            }
                            setHolderAndInsuredViewByQuoteObj();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getArea(String licensePlateNo) {
        // Loads all grouped open areas and gives the vehicle every area whose shortCode appears in
        // the plate, so the last match wins. A failure is ignored, and the area stays unset.
        Call<JSONObject> call = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.autoquote.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitUtils.TabTopicLocation.class)
                .setLocation("0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                if (!response.body().getJSONObject("data").isNull("groupAreas")) {
                                    List<OpenArea> openAreas = new ArrayList<>();
                                    JSONObject jsonObject = response.body().getJSONObject("data").getJSONObject("groupAreas");
                                    Iterator<String> iterator = jsonObject.keys();
                                    while (iterator.hasNext()) {
                                        openAreas.addAll(JsonParser.parserOpenAreaList(jsonObject.getString(iterator.next())));
                                    }
                                    for (OpenArea openArea : openAreas) {
                                        if (openArea.getShortCode() != null && licensePlateNo.contains(openArea.getShortCode())) {
                                            userAuto.setArea(new Area().setArea(openArea.getId(), openArea.getName(), openArea.getShortCode()));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    private void checkInsSelectedStatus() {
        // Same group derivation as JsonJsonParserMap, run after renewal data loads. It updates the
        // flags and the selected state but does not write group keys into insMap.
        boolean baseIns = false, business = false;
        for (int i = 0; i < mInsData.size(); i++) {
            for (int j = 0; j < mInsData.get(i).getInsuranceList().size(); j++) {
                Iterator<Map.Entry<String, Object>> iterator = Constants.insMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    if (entry.getKey().equals(mInsData.get(i).getInsuranceList().get(j).getId())) {
                        if (mInsData.get(i).getId().equals("compulsory")) {
                            baseIns = mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("true");
                        } else if (mInsData.get(i).getId().equals("base") && !business) {
                            business = !(mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") ||
                                    mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("null"));
                        }
                    }
                }
            }
            if (mInsData.get(i).getId().equals("compulsory")) {
                mInsData.get(i).setSelected(baseIns);
                isBaseIns = baseIns;
            } else if (mInsData.get(i).getId().equals("base")) {
                mInsData.get(i).setSelected(business);
                isBusinessIns = business;
            }
        }
        ll_date.removeAllViews();
        setDateViews(mDateArray);
    }

    private List<InsData> ParserReinsureMap(String jsonStr) {
        // insMap is filled from the packages only when empty. Each matched item is marked reInsure
        // when its old selection equals the prior value, after mapping null or "0" to "null". Its
        // selection is then replaced. Example: old "true" and prior true match.
        try {
            if (Constants.insMap == null || Constants.insMap.isEmpty()) {
                Constants.insMap = new HashMap<>();
                JSONObject jsonObject2 = new JSONObject(jsonStr);
                Iterator<String> iterator2 = jsonObject2.keys();
                while (iterator2.hasNext()) {
                    String key1 = iterator2.next();
                    Object object1 = jsonObject2.get(key1);
                    Constants.insMap.put(key1, object1);
                }
            }
            for (int i = 0; i < mInsData.size(); i++) {
                for (int j = 0; j < mInsData.get(i).getInsuranceList().size(); j++) {
                    Iterator<Map.Entry<String, Object>> iterator = Constants.insMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        if (entry.getKey().equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                            Constants.mInsData.get(i).getInsuranceList().get(j).setReInsure(
                                    Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals((entry.getValue() == null || entry.getValue().toString().equals("0") ?
                                            "null" : entry.getValue().toString())));
                            Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect(entry.getValue() == null || entry.getValue().toString().equals("0") ?
                                    "null" : entry.getValue().toString());
                            // Compares against item ids, so the group's reInsure flag is set only
                            // when an item id equals "compulsory". The group's selection text,
                            // "true" or "false", is compared with the value.
                            if (entry.getKey().equals("compulsory")) {
                                Constants.mInsData.get(i).setReInsure((mInsData.get(i).isSelected() + "").equals(entry.getValue().toString()));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Constants.mInsData;
    }

    private boolean checkDateInfo() {
        // A date that is missing or empty counts as unchanged. Otherwise it must equal the date
        // recorded at confirmation. The non-short-circuit & works out both before combining them.
        boolean isCommercialEqual = !(JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj) != null && !TextUtils.isEmpty(JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj).toString())) ?
                true : commercialStartDate.equals(JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", quoteObj).toString());
        boolean isCompulsoryEqual = !(JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj) != null && !TextUtils.isEmpty(JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj).toString())) ?
                true : compulsoryStartDate.equals(JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", quoteObj).toString());
        return (isCommercialEqual & isCompulsoryEqual);
    }

    private void getQuoteMap() {
        // Rebuilds insMap from the catalogue: every item id maps to its selection text and every
        // group id to its Boolean selection. A group entry is written after its own items.
        Constants.insMap.clear();
        for (int i = 0; i < Constants.mInsData.size(); i++) {
            for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                Constants.insMap.put(Constants.mInsData.get(i).getInsuranceList().get(j).getId(),
                        Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect());
            }
            Constants.insMap.put(Constants.mInsData.get(i).getId(), Constants.mInsData.get(i).isSelected());
        }
    }


    /**
     * 1、为了保证信息的准确，强制验证车险日期必填
     * 2、验证车险生效日期是否在可续保天数内（默认90天）
     */
    private boolean checkInsDate() {
        // Stops calling info90 after the first failing date, so only one error is marked per
        // submit. A JSONException keeps the previous result.
        boolean isPrepared = true;
        for (int i = 0; i < mDateArray.length(); i++) {
            if (isPrepared) {
                try {
                    isPrepared = info90(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return isPrepared;
    }

    private boolean info90(final int i) throws JSONException {
        L.e("info90info90info90info90info90info90", mDateArray.toString());
        // An empty required date gets an error in its descriptor, the rows are rebuilt, and the
        // view scrolls to the bottom. A date for an unselected group may stay empty, and any old
        // error on it is removed.
        if (TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(mDateArray.getJSONObject(i).getString(
                "fieldPath"), quoteObj))) {
            //空值验证验证，针对于交强险和车险的生效时间是否为空的处理
            if (mDateArray.getJSONObject(i).getString("key").equals("compulsoryStartDate") && isBaseIns) {
                mDateArray.getJSONObject(i).put("error", mDateArray.getJSONObject(i).getString("fieldLabel") + "不能为空");
                ll_date.removeAllViews();
                setDateViews(mDateArray);
                myScrollView.fullScroll(View.FOCUS_DOWN);
                Toast.makeText(getApplicationContext(), mDateArray.getJSONObject(i).getString("fieldLabel") + "不能为空", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!mDateArray.getJSONObject(i).isNull("error"))
                    mDateArray.getJSONObject(i).remove("error");
            }
            if (mDateArray.getJSONObject(i).getString("key").equals("commercialStartDate") && isBusinessIns) {
                mDateArray.getJSONObject(i).put("error", mDateArray.getJSONObject(i).getString("fieldLabel") + "不能为空");
                ll_date.removeAllViews();
                setDateViews(mDateArray);
                myScrollView.fullScroll(View.FOCUS_DOWN);
                Toast.makeText(getApplicationContext(), mDateArray.getJSONObject(i).getString("fieldLabel") + "不能为空", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!mDateArray.getJSONObject(i).isNull("error"))
                    mDateArray.getJSONObject(i).remove("error");
            }
            return true;
        } else {
            String startDate = (String) JsonParser.getJsonObj(mDateArray.getJSONObject(i).getString("fieldPath"), Constants.quoteObj);
            // The span runs from minDate, or today as zero-padded "yyyy-MM-dd", to the chosen
            // start date. The last character of the span text is cut off before parsing.
            String avliableDate = mDateArray.getJSONObject(i).isNull("minDate") ?
                            year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1)
                            + "-" + (DayOfMonth < 10 ? "0" + DayOfMonth : DayOfMonth)
                    : mDateArray.getJSONObject(i).getString("minDate");// 可以开始时间为当前时间
            String betweenDays = TimeUtils.getFitTimeSpan(startDate, avliableDate, 1);
            String avliableDays = !mDateArray.getJSONObject(i).isNull("renewalDays") ? mDateArray.getJSONObject(i).getString("renewalDays") : "90";
            // Fails when span minus 1 exceeds renewalDays, which defaults to 90. Example: a span
            // of 92 gives 91 > 90, which fails. A span of 91 gives 90, which passes.
            if ((Integer.valueOf(betweenDays.substring(0, betweenDays.length() - 1)) - 1) > Integer.parseInt(avliableDays)) {
                mDateArray.getJSONObject(i).put("error", mDateArray.getJSONObject(i).getString("fieldLabel") + "必须在" + avliableDays + "天内");
                ll_date.removeAllViews();
                setDateViews(mDateArray);
                myScrollView.fullScroll(View.FOCUS_DOWN);
                Toast.makeText(getApplicationContext(), mDateArray.getJSONObject(i).getString("fieldLabel") + "必须在" + avliableDays + "天内", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!mDateArray.getJSONObject(i).isNull("error"))
                    mDateArray.getJSONObject(i).remove("error");
            }
            return true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog when the screen stops, since requests may still finish later.
        if (processLoading != null) processLoading.dismiss();
    }

    // 检查车辆信息是否有效
    private boolean checkInfo() {
        // Checks every non-hidden field as text. A missing value becomes "null" through string
        // concatenation, and that selects the empty-field message. A plate error is ignored for a
        // new car flagged in supplementInfo. The rows are rebuilt only when some field fails, and
        // the view then scrolls to the first failure.
        boolean isRight = true;
        int error = -1;
        for (int i = 0; i < mAutoModelArray.length(); i++) {
            try {
                if (!mAutoModelArray.getJSONObject(i).getString("fieldType").equals("hidden")) {
                    String value = CheckoutUtils.checkVehicleLicenseInfo(mAutoModelArray.getJSONObject(i).getString("key"), JsonParser.getJsonObj(mAutoModelArray.getJSONObject(i).getString(
                            "fieldPath"), quoteObj) + "");
                    if (!TextUtils.isEmpty(value)) {
                        if (mAutoModelArray.getJSONObject(i).getString("key").equals("licensePlateNo") &&
                                !quoteObj.isNull("additionalParameters") && !quoteObj.getJSONObject("additionalParameters").isNull("supplementInfo") &&
                                !quoteObj.getJSONObject("additionalParameters").getJSONObject("supplementInfo").isNull("newCarFlag") &&
                                quoteObj.getJSONObject("additionalParameters").getJSONObject("supplementInfo").getBoolean("newCarFlag")) {
                            Constants.clearAutoLicense(quoteObj);
                        } else {
                            isRight = false;
                            mAutoModelArray.getJSONObject(i).put("error", value.equals("null") ?
                                    mAutoModelArray.getJSONObject(i).getString("fieldLabel") + "不能为空" : value);
                            if (error == -1) error = i;
                        }
                    } else {
                        if (!mAutoModelArray.getJSONObject(i).isNull("error"))
                            mAutoModelArray.getJSONObject(i).remove("error");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (error != -1) {
            ll_info.removeAllViews();
            setViews(mAutoModelArray);
            moveErrorInfo(error);
        }
        return isRight;
    }

    /**
     * 顶部移动到第一个错误处
     */
    private void moveErrorInfo(final int error) {
        // Estimates the row position as 180 px per descriptor index below the title. Example:
        // index 3 scrolls to the title height plus 540. Posting waits until the rebuilt rows have
        // been laid out.
        myScrollView.post(new Runnable() {
            @Override
            public void run() {
                myScrollView.scrollTo(0, rlTitle.getHeight() + (error == 0 ? 0 : error * 180));
            }
        });
    }
}
