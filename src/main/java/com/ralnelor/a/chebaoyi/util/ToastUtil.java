package com.ralnelor.a.chebaoyi.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast（可在任意线程调用）
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /** Shows the message, with the detail on a second line when there is one. */
    public static void showToastOnUiThread(final Activity activity, final String message, final String detail) {
        activity.runOnUiThread(() -> Toast.makeText(activity,
                TextUtils.isEmpty(detail) ? message : message + "\n" + detail, Toast.LENGTH_SHORT).show());
    }
}
