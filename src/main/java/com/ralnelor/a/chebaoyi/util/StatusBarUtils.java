/*
 * Paints the activity's status bar with a colour taken either from a resource id or from a web
 * page's string. It also switches the bar's icons to dark or light to match.
 */
package com.ralnelor.a.chebaoyi.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * 状态栏颜色
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        setColor(activity, ContextCompat.getColor(activity, colorResId));
    }

    /** The colour a web page asks for, as "#rrggbb"; an unreadable one changes nothing. */
    public static void setWindowStatusBarColorFromH5(Activity activity, String color) {
        try {
            setColor(activity, Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            L.e("StatusBarUtils", "bad colour " + color);
        }
    }

    /** Sets the bar colour, with dark icons on a light bar so they stay readable. */
    private static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The bar colour shows only when the window draws the system bar background and is not
        // translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Starts from the current flags so other system UI flags survive.
        int flags = decor.getSystemUiVisibility();
        // Luminance above 0.5 asks for dark icons: white (1.0) sets the flag, while pure red
        // (about 0.21) clears it.
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing matters when a light colour came before, or dark icons would stay on a dark
            // bar.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
