/*
 * Lets a RecyclerView show its full content height inside an outer scroll view, by turning off
 * nested scrolling and measuring with a very large AT_MOST height.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows all its items at full height and leaves scrolling to the scroll view
 * around it.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
        // Every constructor does this, so the list never takes part in nested scrolling with its
        // parent.
        setNestedScrollingEnabled(false);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 size bits of a measure
        // spec; with AT_MOST the list takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
