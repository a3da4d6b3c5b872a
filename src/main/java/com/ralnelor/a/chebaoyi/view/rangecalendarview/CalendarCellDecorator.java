package com.ralnelor.a.chebaoyi.view.rangecalendarview;

import android.widget.TextView;

/**
 * Adjusts a day cell after the calendar has drawn its state (e.g. marks holidays).
 */
public interface CalendarCellDecorator {
    void decorate(TextView cellView, java.util.Date date);
}
