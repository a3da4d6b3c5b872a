/*
 * Supplies the default day cell, a TextView with centred 15 sp text and a minimum height, onto
 * which the calendar writes the day and its state.
 */
package com.ralnelor.a.chebaoyi.view.rangecalendarview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The plain day cell: the day number centred in a square-ish box.
 */
public class DefaultDayViewAdapter implements DayViewAdapter {
    @Override
    public TextView makeCellView(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 44 dp is turned into pixels with the screen density and truncated.
        cell.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics()));
        return cell;
    }
}
