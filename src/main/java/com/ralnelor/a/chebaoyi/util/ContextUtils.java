package com.ralnelor.a.chebaoyi.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ralnelor.a.chebaoyi.CheCheApplication;

/**
 * Context 工具
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** Whether the context is still live: its activity (if any) neither finishing nor destroyed. */
    public static boolean isContextExisted(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** The running application, for the utils that keep state without being handed a context. */
    static Context getApplication() {
        return CheCheApplication.getInstance();
    }
}
