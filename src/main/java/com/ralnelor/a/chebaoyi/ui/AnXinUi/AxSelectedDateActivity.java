/*
 * Shows a range calendar bounded by the "begin" and "end" extras and lets the user pick a span of
 * days. Each selection updates the start, end and day-count views and the mBeginDate and mEndDate
 * fields. Confirm returns the start and end view texts as the "begin" and "end" extras with result
 * code 1.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.ralnelor.a.chebaoyi.view.rangecalendarview.CalendarPickerView;
import com.ralnelor.a.chebaoyi.view.rangecalendarview.DefaultDayViewAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AxSelectedDateActivity extends AppCompatActivity {
    private CalendarPickerView mDayPickerView;
    private TextView tvDays;
    private TextView tvBegin;
    private TextView tvEnd;
    private Button mButton;
    private RelativeLayout rlDate;
    private ImageView mIv;
    /**
     * Empty until the first selection callback; the confirm button treats both being empty as
     * nothing chosen.
     */
    private String mBeginDate = "";
    private String mEndDate = "";
    private String mStrBegin;
    private String mStrEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        Intent intent = getIntent();
        mStrBegin = intent.getStringExtra("begin");
        mStrEnd = intent.getStringExtra("end");
        findViews();
    }

    /**
     * 绑定资源
     */
    private void findViews() {
        mDayPickerView = (CalendarPickerView) findViewById(R.id.calendar_view);
        tvDays = (TextView) findViewById(R.id.tv_date);
        tvBegin = (TextView) findViewById(R.id.tv_start_time);
        tvEnd = (TextView) findViewById(R.id.tv_end_time);
        rlDate = (RelativeLayout) findViewById(R.id.rl_date);
        mIv = (ImageView) findViewById(R.id.img_titlecommon_back);
        mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mButton = (Button) findViewById(R.id.btn_dialog_confirm);

        mDayPickerView.setCustomDayView(new DefaultDayViewAdapter());
        mDayPickerView.setDecorators(Collections.emptyList());
        // Both bounds are parsed with TimeUtils.string2Date, and the start date is preselected as
        // the initial selection.
        mDayPickerView.init(TimeUtils.string2Date(mStrBegin), TimeUtils.string2Date(mStrEnd))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(TimeUtils.string2Date(mStrBegin));
        mDayPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(List<Date> dates) {
                rlDate.setVisibility(View.VISIBLE);
                // In RANGE mode the list holds every day of the span, so its first and last items
                // are the ends and its size is the day count. For example, picking the 3rd to the
                // 5th gives three dates and "共3天"; a single day uses index 0 for both ends.
                if (dates != null) {
                    mBeginDate = TimeUtils.date2String(dates.get(0));
                    mEndDate = TimeUtils.date2String(dates.size() == 1 ? dates.get(0) : dates.get(dates.size() - 1));
                    tvBegin.setText(TimeUtils.date2String(dates.get(0)));
                    tvEnd.setText(TimeUtils.date2String(dates.get(dates.size() == 1 ? 0 : dates.size() - 1)));
                    tvDays.setText("共" + dates.size() + "天");
                }
            }
            @Override
            public void onDateUnselected(Date date) {
                // Clearing a date hides the summary row but leaves mBeginDate and mEndDate as they
                // were.
                rlDate.setVisibility(View.GONE);
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(mBeginDate) && "".equals(mEndDate)) {
                    Toast.makeText(getApplicationContext(), "最少可停驶一天，请选择", Toast.LENGTH_SHORT).show();
                } else {
                    Intent data = new Intent();
                    // The result is read from the text views, which hold the same formatted
                    // strings as mBeginDate and mEndDate.
                    data.putExtra("begin", tvBegin.getText().toString());
                    data.putExtra("end", tvEnd.getText().toString());
                    setResult(1, data);
                    finish();
                }

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
