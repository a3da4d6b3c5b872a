/*
 * Narrows a TabLayout's indicator by changing the layout params of each tab view in its inner
 * strip. setIndicator gives every tab an equal weighted share minus fixed margins.
 * setIndicatorWidth instead centres a fixed width using each tab's measured width, so it needs a
 * finished layout.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 指示器宽度：通过 tab 的左右边距收窄
 */
public final class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /** Equal tabs, each narrowed by the given margins (dp), so the indicator is as narrow. */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        int left = dp(leftDip);
        int right = dp(rightDip);
        // Treats the TabLayout's first child as the strip that holds the tab views.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // A width of 0 with weight 1 splits the strip's free width equally after the margins
            // are taken.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /** Centres an indicator of the given width (dp) under each laid-out tab. */
    public static void setIndicatorWidth(TabLayout tabs, int widthDip) {
        int width = dp(widthDip);
        // getWidth is 0 until the tabs are laid out, so call this afterwards.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // A 200px tab with a 60px width gets 70px on each side; a tab narrower than the width
            // gets 0 margins.
            int margin = Math.max(0, (tab.getWidth() - width) / 2);
            // The cast expects the strip to be a LinearLayout, as setIndicator also assumes.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.width = width < tab.getWidth() ? width : tab.getWidth();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    private static int dp(int dip) {
        // Converts with the system display metrics, not a view's own context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }
}
