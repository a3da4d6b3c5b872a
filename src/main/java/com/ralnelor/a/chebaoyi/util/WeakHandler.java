package com.ralnelor.a.chebaoyi.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on a looper's thread; no Handler subclass is made, so no activity is held by one.
 */
public class WeakHandler {
    private final Handler handler;

    public WeakHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
