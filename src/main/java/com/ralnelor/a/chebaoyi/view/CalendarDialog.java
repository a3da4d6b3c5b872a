/*
 * Shows a range calendar in a dialog, bounded by the begin and end strings given at construction,
 * and hands the chosen range back through OnDialogClick. onCreate builds the picker and wires the
 * listeners. The date-selected listener stores the first and last selected dates in mBeginDate and
 * mEndDate and fills the summary row. The confirm button then passes those two strings to the
 * callback. setOnDialogClick may be called any time before confirm is pressed, because the button
 * reads the field when it is clicked.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ScreenUtils;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.ralnelor.a.chebaoyi.view.rangecalendarview.CalendarPickerView;
import com.ralnelor.a.chebaoyi.view.rangecalendarview.DefaultDayViewAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarDialog extends Dialog {
    private Context mContext;
    private Button mButton;
    private CalendarPickerView mDayPickerView;
    /**
     * Both stay empty until a date is selected; the confirm button reads "both empty" as nothing
     * chosen.
     */
    private String mBeginDate = "";
    private String mEndDate = "";
    /**
     * Raw strings parsed by TimeUtils.string2Date in onCreate to bound the picker and preselect
     * the begin date.
     */
    private String mStrBegin, mStrEnd;
    private OnDialogClick mDialogClick;
    private TextView tvDays, tvBegin, tvEnd;
    private RelativeLayout rlDate;

    //begin = 开始时间 ，end = 结束时间
    public CalendarDialog(@NonNull Context context, String begin, String end) {
        super(context, R.style.event_dialog);
        mContext = context;
        mStrBegin = begin;
        mStrEnd = end;
    }

    public void setOnDialogClick(OnDialogClick onCallback) {
        mDialogClick = onCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_calender);
        mDayPickerView = (CalendarPickerView) findViewById(R.id.calendar_view);
        tvDays = (TextView) findViewById(R.id.tv_date);
        tvBegin = (TextView) findViewById(R.id.tv_start_time);
        tvEnd = (TextView) findViewById(R.id.tv_end_time);
        rlDate = (RelativeLayout) findViewById(R.id.rl_date);
        // The picker gets half the screen height.
        mDayPickerView.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2;
        mButton = (Button) findViewById(R.id.btn_dialog_confirm);
        mDayPickerView.setCustomDayView(new DefaultDayViewAdapter());
        mDayPickerView.setDecorators(Collections.emptyList());
        // Selection is in range mode, and the begin date is preselected.
        mDayPickerView.init(TimeUtils.string2Date(mStrBegin), TimeUtils.string2Date(mStrEnd))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(TimeUtils.string2Date(mStrBegin));


        mDayPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(List<Date> date) {
                // The summary row is shown on each selection and hidden again when a date is
                // unselected.
                rlDate.setVisibility(View.VISIBLE);
                if (date != null) {
                    mBeginDate = TimeUtils.date2String(date.get(0));
                    // A single selected day gives the same begin and end; otherwise the last list
                    // entry is the end, e.g. three days selected give the first and the third.
                    mEndDate = TimeUtils.date2String(date.size() == 1 ? date.get(0) : date.get(date.size() - 1));
                    tvBegin.setText(TimeUtils.date2String(date.get(0)));
                    tvEnd.setText(TimeUtils.date2String(date.size() == 1 ? date.get(0) : date.get(date.size() - 1)));
                    // The day count is the list size, so one selected day shows 共1天.
                    tvDays.setText("共" + date.size() + "天");
                }
            }

            @Override
            public void onDateUnselected(Date date) {
                rlDate.setVisibility(View.GONE);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both strings empty a toast asks for at least one day and the dialog stays
                // open.
                if ("".equals(mBeginDate) && "".equals(mEndDate)) {
                    Toast.makeText(mContext, "最少可停驶一天，请选择", Toast.LENGTH_SHORT).show();
                } else {
                    // Without a callback confirm does nothing, and this handler dismisses the
                    // dialog in neither case.
                    if (mDialogClick != null) {
                        mDialogClick.onClick(v);
                        // onClick runs first, then onCallbackDate receives the two date strings.
                        mDialogClick.onCallbackDate(mBeginDate, mEndDate);
                    }
                }
            }
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the confirm click and the chosen range as strings formatted by
     * TimeUtils.date2String.
     */
    public interface OnDialogClick {
        void onClick(View v);

        void onCallbackDate(String begin, String end);
    }
}
