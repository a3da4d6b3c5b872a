/*
 * Builds a full-screen popup for choosing a date filter. The user either selects a cell from a
 * grid of year and month labels covering the coming thirteen months, or fills in a begin and end
 * date through a calendar picker. The constructor inflates the layout, configures the window,
 * fills the grid and wires the clicks, in that order, because each step uses views or data made by
 * the one before it. Tapping either date field marks it as the target and opens a picker whose
 * result is written back into that field. Confirm passes the chosen strings to the registered
 * listener and closes the popup.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.DatePopWindowAdapter;
import com.ralnelor.a.chebaoyi.model.CustomerFilter;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePopWindow extends PopupWindow {
    Context mContext;
    private View mContentView;
    private Button btnReset, btnConfirm;
    private EditText etBegin, etEnd;
    private RecyclerView recyclerView;
    TimePickerView pvCustomTime;
    /**
     * The date field that the next picker result is written to. The begin or end click handler
     * sets it just before opening the picker.
     */
    private EditText mPickTarget;
    /**
     * The grid entries, shared by the adapter and the confirm handler, which reads each entry's
     * selection flag.
     */
    List<CustomerFilter> list;
    private LayoutInflater mInflater;
    OnItemSelectListener onItemSelectListener;


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public DatePopWindow(Context context) {
        super(context);
        mContext = context;
        initContentView();
        initView();
        setAdapter();
        initListener();

    }

    private void initContentView() {
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popwindow_date, null);
        setContentView(mContentView);

    }

    private void initView() {

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Outside touches are enabled, so consuming ACTION_OUTSIDE here stops them from dismissing
        // the popup. All other events pass through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        etBegin = (EditText) mContentView.findViewById(R.id.tv_popwindow_datebegin);
        etEnd = (EditText) mContentView.findViewById(R.id.tv_popwindow_dateend);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerview_popwindow_date);
        btnReset = (Button) mContentView.findViewById(R.id.btn_popwindow_date_reset);
        btnConfirm = (Button) mContentView.findViewById(R.id.btn_popwindow_date_confirm);


    }

    private void setAdapter() {
        list = new ArrayList<CustomerFilter>();
        Calendar instance1 = Calendar.getInstance();
        Calendar mCal = Calendar.getInstance();
        // The list opens with a label made of the current year plus a fixed suffix.
        list.add(new CustomerFilter(null, instance1.get(Calendar.YEAR) + "\u5e74"));
        for (int i = 0; i < 13; i++) {
            // The first pass adds zero months, so the current month is listed. Each later pass
            // steps forward one month, giving 13 months in all. When the year moves past mCal, a
            // new year label is inserted and mCal catches up by one year. Starting in November,
            // the list reads: year label, 11, 12, next year label, then 1 to 11. Starting in
            // January, the second year label appears only before the last month.
            instance1.add((Calendar.MONTH), i > 0 ? 1 : 0);
            if (mCal.get(Calendar.YEAR) != instance1.get(Calendar.YEAR)) {
                list.add(new CustomerFilter(null, instance1.get(Calendar.YEAR) + "\u5e74"));
                mCal.add(Calendar.YEAR, 1);
            }
            // Calendar.MONTH is zero-based, so 1 is added; January becomes 1.
            String month = instance1.get(Calendar.MONTH) + 1 + "\u6708";
            list.add(new CustomerFilter(null, month));

        }
        L.e("1111111111", list.toString());

        DatePopWindowAdapter adapter = new DatePopWindowAdapter(mContext, list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


    }

    private void initListener() {

        etBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target must be set before showTimerPicker, because the picker's callback
                // writes into whatever mPickTarget holds.
                mPickTarget = etBegin;
                showTimerPicker();
            }
        });
        etEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickTarget = etEnd;
                showTimerPicker();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dateBegin = "", dateEnd = "", date = "\u8f66\u9669\u5230\u671f\u65e5";
                // When both typed fields are empty, the first selected grid entry supplies both
                // dateBegin and date. If no entry is selected, dateBegin stays empty and date
                // keeps its default string. Otherwise the two typed dates are used, and date joins
                // them with no separator: begin "A" and end "B" give "AB".
                if (TextUtils.isEmpty(etBegin.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSelect()) {
                            dateBegin = list.get(i).getName();
                            date = list.get(i).getName();
                            break;
                        }
                    }
                } else {
                    dateBegin = etBegin.getText().toString();
                    dateEnd = etEnd.getText().toString();
                    date = dateBegin + dateEnd;
                }
                if (onItemSelectListener != null) {
                    onItemSelectListener.OnSelect(dateBegin, dateEnd, date);
                }
                // The popup closes whether or not a listener is registered.
                dismiss();

            }
        });

    }

    private void showTimerPicker() {
        // Each call builds a new picker limited to dates from tomorrow to 90 days from now, and it
        // opens on tomorrow.
        Date date = new Date();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        startDate.add(Calendar.DAY_OF_MONTH, 1);
        //截止时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        endDate.add(Calendar.DAY_OF_MONTH, 90);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Runs when returnData is called from the custom finish button. It writes the
                // formatted date into the field chosen when the picker was opened.
                mPickTarget.setText("" + TimeUtils.date2String(date));
            }
        }).setDate(startDate)
                .setTitleText("\u9009\u62e9\u65e5\u671f")
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView iv_left = (ImageView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("\u9009\u62e9\u65e5\u671f");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel value to onTimeSelect
                                // before the picker closes. The cancel icon below only dismisses,
                                // leaving the field unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        iv_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(mContext.getResources().getColor(R.color.green))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setDividerColor(0xff24ad9d).isDialog(true).setGravity(Gravity.BOTTOM)
                .build();
        pvCustomTime.show();
        // Pins the picker dialog's window to the bottom of the screen after it is shown.
        pvCustomTime.getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * strBegin and strEnd carry either the two typed dates, or the selected grid label with an
     * empty end. strDate is the combined text built in the confirm handler.
     */
    public interface OnItemSelectListener {
        void OnSelect(String strBegin, String strEnd, String strDate);
    }

}
