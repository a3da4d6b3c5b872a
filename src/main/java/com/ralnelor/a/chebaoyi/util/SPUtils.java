/*
 * Wraps a named SharedPreferences file. getInstance only records the name, with a blank name
 * meaning "spUtils", and each get or put looks the file up again through the current application.
 * Writes use apply, so they show in memory at once and reach disk later.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences 工具：getInstance(文件名)，无名时用默认文件 "spUtils"
 */
public final class SPUtils {
    private final String spName;

    private SPUtils(String spName) {
        this.spName = spName;
    }

    /** The file of the running application (the framework keeps one instance per name). */
    private SharedPreferences sp() {
        // ContextUtils.getApplication() must be non-null when a get or put runs; the wrapper holds
        // no context, so instances can be made before the application exists.
        return ContextUtils.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(TextUtils.isEmpty(spName) ? "spUtils" : spName);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key) {
        // A missing key reads as -1 here, as false for booleans, and as "" rather than null for
        // strings.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
