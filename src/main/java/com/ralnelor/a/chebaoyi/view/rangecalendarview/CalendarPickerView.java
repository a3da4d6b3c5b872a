/*
 * Shows one list row per month between init's bounds, each row a grid of day cells rebuilt in
 * MonthAdapter.getView from the current pick, so any change to the pick only needs
 * notifyDataSetChanged. The pick lives in rangeStart and rangeEnd, both midnight calendars made by
 * dayOf: no start means nothing picked, a start alone means one day, both mean a span. init must
 * run first and returns a FluentInitializer for the mode and a preselected day. Taps on cells go
 * to clickDate, which updates the pick and reports it as the list built by getSelectedDates.
 */
package com.ralnelor.a.chebaoyi.view.rangecalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Scrolling list of months from which days between a first and a last date (both included) can be
 * picked. In RANGE mode the first tap picks a start day, the second an end day on or after it, and
 * a tap on a lone start day clears it; the listener gets every day of the picked span in order.
 */
public class CalendarPickerView extends ListView {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final MonthAdapter monthAdapter = new MonthAdapter();
    /**
     * First day of each month shown, in order; filled only by init.
     */
    private final List<Calendar> months = new ArrayList<>();
    /**
     * Bounds of the pickable days at midnight; null until init, which leaves every day
     * unselectable.
     */
    private Calendar minCal;
    private Calendar maxCal;
    /**
     * Start of the pick, or null; rangeEnd is only set to a day after it, so the start is never
     * later than the end.
     */
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    /**
     * Applied to every day cell after its state is drawn, in list order.
     */
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private OnDateSelectedListener onDateSelectedListener;

    public enum SelectionMode {
        SINGLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(List<Date> dates);

        void onDateUnselected(Date date);
    }

    public CalendarPickerView(Context context) {
        super(context);
        setDivider(null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        monthAdapter.notifyDataSetChanged();
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        monthAdapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /**
     * Shows the months from minDate to maxDate with nothing picked.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        rangeStart = null;
        rangeEnd = null;
        months.clear();
        // Steps from the first of minDate's month until past maxDate, e.g. 15 March to 2 May gives
        // March, April and May; maxDate's month is kept because its first day is not after
        // maxDate.
        Calendar month = (Calendar) minCal.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(maxCal)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        // Setting the adapter again makes the list re-read the rebuilt months.
        setAdapter(monthAdapter);
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            // Changing mode drops a picked end and keeps only the start day.
            rangeEnd = null;
            monthAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * Marks a day as picked without telling the listener and scrolls to its month; a day
         * outside the range is ignored.
         */
        public FluentInitializer withSelectedDate(Date date) {
            Calendar day = dayOf(date);
            if (isSelectable(day)) {
                rangeStart = day;
                rangeEnd = null;
                // A selectable day always lies in one of the months init built, so monthIndex
                // finds it here.
                setSelection(monthIndex(day));
                monthAdapter.notifyDataSetChanged();
            }
            return this;
        }
    }

    private void clickDate(Date date) {
        Calendar day = dayOf(date);
        if (!isSelectable(day)) {
            return;
        }
        // A second tap on a lone start day clears the pick in either mode and reports that day as
        // unselected.
        if (rangeStart != null && rangeEnd == null && sameDay(day, rangeStart)) {
            rangeStart = null;
            monthAdapter.notifyDataSetChanged();
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateUnselected(day.getTime());
            }
            return;
        }
        // Only a later day in RANGE mode closes the span; any other tap starts over. E.g. with the
        // 5th as start, a tap on the 3rd makes the 3rd the new start, while a tap on the 9th ends
        // the span and reports five dates, the 5th to the 9th. After a span is closed the next tap
        // starts a new one.
        if (selectionMode == SelectionMode.RANGE && rangeStart != null && rangeEnd == null && day.after(rangeStart)) {
            rangeEnd = day;
        } else {
            rangeStart = day;
            rangeEnd = null;
        }
        monthAdapter.notifyDataSetChanged();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getSelectedDates());
        }
    }

    /**
     * Every day from the picked start to the picked end, or just the start day.
     */
    private List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (rangeStart == null) {
            return dates;
        }
        Calendar day = (Calendar) rangeStart.clone();
        // Walks one day at a time up to the end, so 30 January to 2 February gives four dates;
        // with no end the list holds just the start.
        Calendar last = rangeEnd != null ? rangeEnd : rangeStart;
        while (!day.after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Moves a date to midnight in the default time zone, so days can be compared by their
     * millisecond values.
     */
    private static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Only meaningful for calendars brought to midnight by dayOf or cloned from one, as every
        // calendar here is.
        return a.getTimeInMillis() == b.getTimeInMillis();
    }

    private boolean isSelectable(Calendar day) {
        // Both bounds are included.
        return minCal != null && !day.before(minCal) && !day.after(maxCal);
    }

    private boolean isPicked(Calendar day) {
        if (rangeStart == null) {
            return false;
        }
        Calendar last = rangeEnd != null ? rangeEnd : rangeStart;
        return !day.before(rangeStart) && !day.after(last);
    }

    private int monthIndex(Calendar day) {
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && months.get(i).get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                return i;
            }
        }
        // Falls back to the first month when no month matches.
        return 0;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new month view is built on every call and convertView is not used, so each redraw
            // shows the current pick.
            Context context = parent.getContext();
            Calendar month = months.get(position);
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, dp(10), 0, dp(10));
            title.setTextColor(Color.parseColor("#191C20"));
            monthView.addView(title);
            LinearLayout weekRow = newRow(context);
            for (String weekDay : WEEK_DAYS) {
                TextView header = new TextView(context);
                header.setText(weekDay);
                header.setGravity(Gravity.CENTER);
                header.setTextColor(Color.parseColor("#B0B3B4"));
                weekRow.addView(header, cellParams());
            }
            monthView.addView(weekRow);

            Calendar day = (Calendar) month.clone();
            // Blank cells before the first of the month, so each day sits under its weekday.
            int blanks = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = newRow(context);
            // E.g. a month starting on a Wednesday: DAY_OF_WEEK 4 minus SUNDAY 1 gives three
            // blanks, matching the header row, which starts on Sunday.
            for (int i = 0; i < blanks; i++) {
                row.addView(new View(context), cellParams());
            }
            for (int dayOfMonth = 1; dayOfMonth <= daysInMonth; dayOfMonth++) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                row.addView(makeDayCell(context, (Calendar) day.clone()), cellParams());
                // A full week closes the row and starts a new one.
                if (row.getChildCount() == WEEK_DAYS.length) {
                    monthView.addView(row);
                    row = newRow(context);
                }
            }
            // The last partial week is padded with blanks so its cells keep the width of full
            // rows; e.g. 3 blanks plus 31 days is 34 cells, four full rows and a row of 6 padded
            // with one.
            if (row.getChildCount() > 0) {
                while (row.getChildCount() < WEEK_DAYS.length) {
                    row.addView(new View(context), cellParams());
                }
                monthView.addView(row);
            }
            return monthView;
        }

        private TextView makeDayCell(Context context, final Calendar day) {
            TextView cell = dayViewAdapter.makeCellView(context);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean selectable = isSelectable(day);
            boolean picked = isPicked(day);
            // An end is the start day or the picked end day; days between them are picked but not
            // ends.
            boolean end = picked && (sameDay(day, rangeStart) || (rangeEnd != null && sameDay(day, rangeEnd)));
            cell.setEnabled(selectable);
            // Out-of-range days are grey, ends white on green, and inner days of a span sit on a
            // light green background.
            cell.setTextColor(Color.parseColor(!selectable ? "#D8D8D8" : end ? "#FFFFFF" : "#191C20"));
            cell.setBackgroundColor(Color.parseColor(end ? "#02D698" : picked ? "#C8F5E8" : "#FFFFFF"));
            // Only selectable days get a click handler, so taps outside the bounds do nothing.
            if (selectable) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDate(day.getTime());
                    }
                });
            }
            // Decorators run last, so they can change anything set above.
            for (CalendarCellDecorator decorator : decorators) {
                decorator.decorate(cell, day.getTime());
            }
            return cell;
        }

        private LinearLayout newRow(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            return row;
        }

        private LinearLayout.LayoutParams cellParams() {
            // Zero width with weight 1 shares each row equally between its seven cells.
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        }
    }
}
