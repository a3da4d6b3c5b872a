package com.ralnelor.a.chebaoyi;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: keeps the app context for the classes that need one and sets up the libraries
 * in use (MVVMHabit's and AndroidUtilCode's utils, Fresco, Umeng, the WeChat app registration).
 */
public class CheCheApplication extends Application {

    /** The distribution channel (manifest meta-data UMENG_CHANNEL), sent to the server as Android-Channel. */
    public static String channel = "android";

    private static CheCheApplication instance;

    public static CheCheApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                channel = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        me.goldze.mvvmhabit.utils.Utils.init(this);
        com.blankj.utilcode.util.Utils.init(this);
        Fresco.initialize(this);
        UMConfigure.preInit(this, null, channel);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID");
    }
}
