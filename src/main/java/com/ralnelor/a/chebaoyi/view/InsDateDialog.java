/*
 * Builds a dialog with one date-entry row for each entry of type "date" in a JSON array of field
 * descriptors. Each chosen date is stored, through JsonParser, in the shared object
 * Constants.quoteObj at the entry's fieldPath. Submit closes the dialog only when every non-hidden
 * entry has a non-empty value there. onCreate inflates the layout, wires submit, and stores
 * tomorrow and today-plus-90-days in the year/month/day fields before building the rows. Tapping a
 * row's EditText opens a DatePickerDialog bounded by the entry's validationType. The picked date
 * is written back to both the EditText and quoteObj.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class InsDateDialog extends Dialog {
    /**
     * Used only to turn the built yyyy-MM-dd strings back into milliseconds for the picker bounds.
     * It is lenient by default, so an out-of-range day such as 00 rolls back into the previous
     * month instead of failing.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private TextView tvSubmit;
    private LinearLayout ll_info;
    /**
     * Each entry is read for fieldType, fieldPath, fieldLabel, validationType and optionally
     * originalValue.
     */
    private JSONArray mJSONArray = new JSONArray();
    /**
     * Tomorrow's date, with monthOfYear zero-based as Calendar returns it. It is both the picker's
     * starting date and the reference for its bounds.
     */
    private int year;
    private int monthOfYear;
    private int DayOfMonth;
    /**
     * The date 90 days from today, also with a zero-based month. It is the upper bound for
     * "effective" fields.
     */
    private int yearMax;
    private int monthOfYearMax;
    private int DayOfMonthMax;
    private OnDialogClick onDialogClick;
    private DatePickerDialog datePickerDialog;
    private final Context mContext;

    public InsDateDialog(Context context, JSONArray jsonArray) {
        super(context, R.style.dialog_common);
        this.mContext = context;
        mJSONArray = jsonArray;
    }

    public interface OnDialogClick {
        void onClick(View v);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ins_date);
        ll_info = findViewById(R.id.ll_info);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first. On failure a toast is shown and the dialog stays open
                // with nothing dismissed.
                if (checkInfo(mJSONArray)) {
                    if (onDialogClick != null) {
                        // The listener runs before dismiss, while the values are already in
                        // quoteObj.
                        onDialogClick.onClick(v);
                        dismiss();
                    } else {
                        dismiss();
                    }
                } else {
                    Toast.makeText(mContext, "日期不能为空，请补全！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Date date = new Date();
        //获取当前日期后一天
        Calendar min = Calendar.getInstance();
        min.setTime(date);
        // Calendar.add carries across month and year ends. For example, on the last day of a
        // month, min becomes day 1 of the next month.
        min.add(Calendar.DATE, 1);
        Calendar max = Calendar.getInstance();
        max.setTime(date);
        max.add(Calendar.DATE, 90);
        year = min.get(Calendar.YEAR);
        monthOfYear = min.get(Calendar.MONTH);
        DayOfMonth = min.get(Calendar.DAY_OF_MONTH);
        yearMax = max.get(Calendar.YEAR);
        monthOfYearMax = max.get(Calendar.MONTH);
        DayOfMonthMax = max.get(Calendar.DAY_OF_MONTH);
        // The picker listeners read the date fields when a row is tapped, not when it is built.
        setViews(mJSONArray);
    }

    private void setViews(JSONArray jsonArray) {
        // Every entry gets its own vertical wrapper plus a divider, even a non-date entry, which
        // leaves the wrapper empty. A JSONException partway through, for example a missing
        // fieldPath or validationType, skips both the wrapper and the divider for that entry.
        for (int i = 0; i < jsonArray.length(); i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            try {
                String fieldType = jsonArray.getJSONObject(i).getString("fieldType");
                switch (fieldType) {
                    case "date":
                        View childView2 = View.inflate(mContext, R.layout.incloud_ll_date, null);
                        AutoFitTextView childTv2 = childView2.findViewById(R.id.ll_date_tv);
                        childTv2.setText(jsonArray.getJSONObject(i).getString("fieldLabel") + "　");
                        EditText childEt2 = childView2.findViewById(R.id.ll_date_et);
                        String dateFieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                        String validationType = jsonArray.getJSONObject(i).getString("validationType");
                        // The initial text is chosen in priority order: a value already stored at
                        // fieldPath in quoteObj, then a non-null, non-empty originalValue, and
                        // otherwise only a hint built from the label.
                        if (JsonParser.getJsonObj(dateFieldPath, Constants.quoteObj) != null) {
                            childEt2.setText(JsonParser.getJsonObj(dateFieldPath, Constants.quoteObj).toString());
                        } else if (!jsonArray.getJSONObject(i).isNull("originalValue")
                                && !TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("originalValue"))) {
                            childEt2.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        } else {
                            childEt2.setHint("请输入" + jsonArray.getJSONObject(i).getString("fieldLabel"));
                        }
                        childEt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A new picker is created on every tap, starting at tomorrow.
                                // Inside onDateSet the parameters shadow the fields, so year,
                                // monthOfYear and dayOfMonth there are the user's pick.
                                datePickerDialog = new DatePickerDialog(mContext, R.style.DatePicker_Dialog, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        int monthOrDay = monthOfYear + 1;
                                        // Converts the zero-based month and zero-pads month and
                                        // day. For example, month index 2 and day 5 give "-03-05".
                                        childEt2.setText(year + "-" + ((monthOrDay < 10) ? "0" + monthOrDay : monthOrDay) + "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));
                                        // Each pick is stored immediately, so checkInfo sees it
                                        // without further steps.
                                        JsonParser.setJsonObj(dateFieldPath, childEt2.getText().toString(), Constants.quoteObj);
                                    }
                                }, year, monthOfYear, DayOfMonth);
                                try {
                                    // These are substring checks tested in order. A type
                                    // containing both "enroll" and "effective" only gets this
                                    // branch's bound.
                                    if (validationType.contains("enroll") || validationType.contains("transfer")) {
                                        // The maximum is tomorrow minus one day, which is today.
                                        // If tomorrow is day 1, the string ends in "-00", and the
                                        // lenient parse turns it into the last day of the previous
                                        // month, which is still today.
                                        datePickerDialog.getDatePicker()
                                                .setMaxDate(format.parse(year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((DayOfMonth - 1 < 10) ? "0" + (DayOfMonth - 1) : (DayOfMonth - 1))).getTime());
                                    } else if (validationType.contains("effective")) {
                                        // Effective dates are limited to the range from tomorrow
                                        // through today plus 90 days.
                                        datePickerDialog.getDatePicker()
                                                .setMinDate(format.parse(year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((DayOfMonth < 10) ? "0" + DayOfMonth : DayOfMonth)).getTime());
                                        datePickerDialog.getDatePicker()
                                                .setMaxDate(format.parse(yearMax + "-" + ((monthOfYearMax + 1 < 10) ? "0" + (monthOfYearMax + 1) : (monthOfYearMax + 1)) + "-" + ((DayOfMonthMax < 10) ? "0" + DayOfMonthMax : DayOfMonthMax)).getTime());
                                    }
                                } catch (ParseException e) {
                                    // On a parse failure the picker still opens, just without the
                                    // bound that failed.
                                    e.printStackTrace();
                                }
                                // The divider recoloring runs only below API 24.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    setDatePickerDividerColor(datePickerDialog);
                                }
                                datePickerDialog.show();
                            }
                        });
                        // The initial text is written to quoteObj at build time, so a prefilled
                        // originalValue already counts for checkInfo. A row with only a hint
                        // writes an empty string.
                        JsonParser.setJsonObj(dateFieldPath, childEt2.getText().toString(), Constants.quoteObj);
                        linearLayout.addView(childView2);
                        break;
                    default:
                        break;
                }
                ll_info.addView(linearLayout);
                TextView divider = new TextView(mContext);
                // A one-pixel-high view with a background color serves as the separator line
                // between rows.
                divider.setHeight(1);
                divider.setPadding(0, 2, 5, 2);
                divider.setBackgroundResource(R.color.driver_line);
                ll_info.addView(divider);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //检查所有数据
    private boolean checkInfo(JSONArray jsonArray) {
        // The loop checks every entry without stopping early. An entry that throws JSONException
        // is logged and does not clear the flag. Non-hidden entries of any type are checked,
        // including ones that got no input row.
        boolean flag = true;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (!jsonArray.getJSONObject(i).getString("fieldType").equals("hidden")) {
                    String fieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                    if (TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(fieldPath, Constants.quoteObj))) {
                        flag = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 修改DatePickerDialog日期选中项分割线颜色
     */
    private void setDatePickerDividerColor(DatePickerDialog datePicker) {
        // Assumes the spinner-mode view tree, where the picker's first child's first child holds
        // one NumberPicker per column. For each column, the private mSelectionDivider field is
        // found by reflection and replaced with a fixed-color drawable.
        LinearLayout pickerSpinner = (LinearLayout) ((LinearLayout) datePicker.getDatePicker().getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pickerSpinner.getChildCount(); i++) {
            NumberPicker npPicker = (NumberPicker) pickerSpinner.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if ("mSelectionDivider".equals(pf.getName())) {
                    pf.setAccessible(true);
                    try {
                        pf.set(npPicker, new ColorDrawable(Color.parseColor("#02d698")));
                    } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider field has been handled for this
                    // column.
                    break;
                }
            }
        }
    }
}
