package com.ralnelor.a.chebaoyi.util;

import android.util.Log;

/**
 * 日志
 */
public final class L {
    /** Debug build: shows the debug entries (see LoginViewModel). */
    public static boolean isDebug = false;
    private static final String TAG = "chebaoyi";
    /** Logcat cuts an entry at about 4k characters. */
    private static final int CHUNK = 3000;

    private L() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** 长日志分段输出 */
    public static void LongE(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
