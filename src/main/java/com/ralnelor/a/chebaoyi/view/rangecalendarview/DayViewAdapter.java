package com.ralnelor.a.chebaoyi.view.rangecalendarview;

import android.content.Context;
import android.widget.TextView;

/**
 * Makes the view of one day cell of the calendar; the calendar sets its text and state.
 */
public interface DayViewAdapter {
    TextView makeCellView(Context context);
}
