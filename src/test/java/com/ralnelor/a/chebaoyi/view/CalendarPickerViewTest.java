/*
 * Builds a CalendarPickerView in RANGE mode over days 3 to 20 of one month, with the 3rd
 * preselected. It taps day cells found by their text in the first month view and records what the
 * OnDateSelectedListener reports. The sequence checks that a day before the range is ignored and
 * that a later tap closes a range listing every day. It then checks that the next tap starts over,
 * an earlier tap moves the start, and tapping a lone start again unselects it.
 */
package com.ralnelor.a.chebaoyi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.view.rangecalendarview.CalendarPickerView;
import com.ralnelor.a.chebaoyi.view.rangecalendarview.DefaultDayViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarPickerViewTest {
    private CalendarPickerView picker;

    /**
     * clear() zeroes the time fields, so each day is at midnight and equal dates compare equal in
     * the assertions.
     */
    private static Date day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, dayOfMonth);
        return calendar.getTime();
    }

    /** Taps the cell of the given day in the first month shown. */
    private void tap(int dayOfMonth) {
        // With no convert view passed, the adapter builds the month view anew, reflecting the
        // selection as it stands at this tap.
        View month = picker.getAdapter().getView(0, null, picker);
        TextView cell = findDay((ViewGroup) month, String.valueOf(dayOfMonth));
        cell.performClick();
    }

    private static TextView findDay(ViewGroup group, String text) {
        // Rows after the title and the weekday header hold the day cells.
        for (int row = 2; row < group.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) group.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                View cell = week.getChildAt(i);
                if (cell instanceof TextView && text.contentEquals(((TextView) cell).getText())) {
                    return (TextView) cell;
                }
            }
        }
        return null;
    }

    @Test
    public void secondTapClosesTheRangeAndReportsEveryDayOfIt() {
        picker = new CalendarPickerView(RuntimeEnvironment.getApplication());
        picker.setCustomDayView(new DefaultDayViewAdapter());
        picker.setDecorators(Collections.emptyList());
        final List<List<Date>> selections = new ArrayList<>();
        // A one-element array lets the anonymous listener store a value the test reads afterwards.
        final Date[] unselected = new Date[1];
        picker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(List<Date> dates) {
                selections.add(dates);
            }

            @Override
            public void onDateUnselected(Date date) {
                unselected[0] = date;
            }
        });
        // The 20th is later tapped and counted, so the end given here is treated as selectable.
        picker.init(day(3), day(20)).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDate(day(3));

        tap(2);   // before the first day: not selectable
        assertEquals(0, selections.size());
        tap(5);   // after the preselected 3rd: closes 3..5
        // Days 3, 4 and 5 make three dates, the first and last being the range ends.
        assertEquals(3, selections.get(0).size());
        assertEquals(day(3), selections.get(0).get(0));
        assertEquals(day(5), selections.get(0).get(2));

        tap(10);  // a new start
        assertEquals(Collections.singletonList(day(10)), selections.get(1));
        tap(8);   // earlier than the start: moves the start
        assertEquals(Collections.singletonList(day(8)), selections.get(2));
        tap(20);  // the last day is included
        // From 8 to 20 inclusive is 20 - 8 + 1 = 13 days.
        assertEquals(13, selections.get(3).size());

        // A range was just closed, so this tap starts a new single-day selection and unselects
        // nothing.
        tap(12);
        assertNull(unselected[0]);
        tap(12);  // tapping the lone start again clears it
        assertEquals(day(12), unselected[0]);
    }
}
