// Stand-in for MVVMHabit (me.goldze.mvvmhabit): holds the application Context; the app's
// Application calls init(this) in onCreate.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(Context) must be called first (in the Application)");
        }
        return context;
    }
}
