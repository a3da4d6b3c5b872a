// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): an analytics service is not
// rebuilt here. Page and event calls are only written to the log; nothing is sent anywhere. (The
// served SDK's bytecode fails the JVM's verifier under Robolectric.)
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public static void onEvent(Context context, String event, Map<String, String> attributes) {
        Log.d(TAG, "event " + event + " " + attributes);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }
}
