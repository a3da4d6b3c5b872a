/*
 * Draws grouped section headers for a coupon RecyclerView: items are grouped by the string form of
 * each item's effective value, read from dataList at the same index as the adapter position.
 * getItemOffsets reserves topGap pixels above the first item of each group, and onDraw fills that
 * band and centres a label in it. Both rely on isFirstInGroup, which compares an item with its
 * predecessor, so they agree on where a group starts. Every element of dataList is cast to
 * CouponsRecycleItemViewModel, so the list must hold only that type.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsRecycleItemViewModel;

import me.goldze.mvvmhabit.base.MultiItemViewModel;

public class SectionDecorationCoupon extends RecyclerView.ItemDecoration {

    /**
     * Stored by reference; adapter positions index straight into it, so it has to match what the
     * adapter currently shows.
     */
    private final ObservableList<MultiItemViewModel> dataList;
    private final Paint paint;
    private final TextPaint textPaint;
    private final Paint.FontMetrics fontMetrics;

    /**
     * Height in pixels of the band reserved and painted above a group's first item.
     */
    private final int topGap;
    private final int alignBottom;

    private DecorationCallback callback;

    public SectionDecorationCoupon(ObservableList<MultiItemViewModel> dataList, Context context) {
        Resources res = context.getResources();

        this.dataList = dataList;

        paint = new Paint();
        paint.setColor(Color.parseColor("#F4F5F7"));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dip2px(context, 14));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = new Paint.FontMetrics();

        topGap = res.getDimensionPixelSize(R.dimen.sectioned_top);
        alignBottom = res.getDimensionPixelSize(R.dimen.sectioned_alignBottom);
    }

    /**
     * Variant with 5dp label text drawn in the band colour, and gaps taken from the 10dp and 1dp
     * dimensions instead of the sectioned ones.
     */
    public SectionDecorationCoupon(ObservableList<MultiItemViewModel> dataList, Context context, boolean b) {
        Resources res = context.getResources();

        this.dataList = dataList;

        paint = new Paint();
        paint.setColor(Color.parseColor("#F4F5F7"));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dip2px(context, 5));
        textPaint.setColor(Color.parseColor("#F4F5F7"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = new Paint.FontMetrics();

        topGap = res.getDimensionPixelSize(R.dimen.sectioned_top_10dp);
        alignBottom = res.getDimensionPixelSize(R.dimen.sectioned_top_1dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A negative value (RecyclerView.NO_POSITION) means the view has no adapter position, for
        // example while it is being removed; such views get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0)
            return;
        // Only an effective value whose string form is empty returns here; a null effective
        // becomes "null", not "", and is handled by the null check below.
        if (getMultiItemEffective((CouponsRecycleItemViewModel) dataList.get(position)).equals(""))
            return;
        // The position == 0 test duplicates isFirstInGroup, which already returns true for 0.
        if (position == 0 || isFirstInGroup(position))
        {
            outRect.top = topGap;
            if(((CouponsRecycleItemViewModel) dataList.get(position)).objItem.get().getEffective()==null){
                outRect.top = 0;        //没有可用状态时不留分组标题的空间
            }
        }
        else
            outRect.top = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(view);
            if (position < 0)
                continue;

            // Items whose effective value prints as "-1" get no band and no label.
            if (getMultiItemEffective((CouponsRecycleItemViewModel) dataList.get(position)).equals("-1"))
                continue;

            String groupId = getMultiItemEffective((CouponsRecycleItemViewModel) dataList.get(position));
            if (groupId == "") {
                c.drawRect(left, view.getTop(), right, view.getTop() , paint);
                continue;
            }

            if (position == 0 || isFirstInGroup(position)) {
                // The band spans the topGap pixels just above the item, which is the space
                // getItemOffsets reserved.
                float top = view.getTop() - topGap;
                float bottom = view.getTop();

                c.drawRect(left, top, right, bottom , paint);

                Paint.FontMetricsInt p = textPaint.getFontMetricsInt();
                // Centres the text vertically: FontMetricsInt top is negative and bottom positive
                // relative to the baseline, so a band from 100 to 140 with top -30 and bottom 8
                // gives (140 + 100 - 8 + 30) / 2 = 131.
                int baseline = (Float.valueOf(bottom).intValue() + Float.valueOf(top).intValue() - p.bottom - p.top) / 2;
                // With CENTER alignment, the x of (left + right) / 2 marks the middle of the text
                // rather than its start.
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Only the exact string "true" selects the available-coupons label; any other
                // group id, including "false" and "null", selects the unavailable one.
                c.drawText(groupId.equals("true")?"可用平台奖励券":"不可用平台奖励券", (left + right) / 2, baseline, textPaint);
            }
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }


    /**
     * Neighbours share a group when their effective values print the same; position 0 has no
     * predecessor and always starts a group.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0)
            return true;
        else {
            String prevGroupId = getMultiItemEffective((CouponsRecycleItemViewModel) dataList.get(pos - 1));
            String groupId = getMultiItemEffective((CouponsRecycleItemViewModel) dataList.get(pos));
            return !prevGroupId.equals(groupId);
        }
    }

    /**
     * String concatenation turns a null effective into "null" instead of throwing, so null
     * effectives form their own group.
     */
    private String getMultiItemEffective(CouponsRecycleItemViewModel item) {
        return "" + item.objItem.get().getEffective();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 14dp becomes 38.5 + 0.5, truncated to 39px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 100px at density 2.75 gives 36.36 + 0.5, truncated
     * to 36dp.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public interface DecorationCallback {
        String getGroupId(int position);

        String getGroupFirstLine(int position);
    }

}
