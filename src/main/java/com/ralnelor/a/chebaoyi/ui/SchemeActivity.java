/*
 * Handles an incoming link intent and then closes itself. If the URI carries a non-empty extInfo
 * query parameter, that value is saved in SPUtils under "scheme" and LogoActivity is started.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnelor.a.chebaoyi.util.SPUtils;

import java.util.List;

public class SchemeActivity extends BaseInputActivity {//处理scheme url,跳转后finish

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list.size() > 0) {
            //该应用的包名
            String pkName = this.getPackageName();
            //得到该应用的activity的栈的栈底activity的包名
            ComponentName componentName = list.get(0).baseActivity;
            if (componentName.getPackageName().equals(pkName)) {
            } else {
            }
        }
        //得到Uri
        Uri uri = getIntent().getData();

        //得到传过来的extInfo参数
        if(uri != null && !TextUtils.isEmpty(uri.getQueryParameter("extInfo"))){
            // The value is saved before LogoActivity starts, so it is already stored when that
            // screen opens.
            SPUtils.getInstance().put("scheme", uri.getQueryParameter("extInfo"));
            Intent intent = new Intent(this, LogoActivity.class);
            startActivity(intent);
        }

        // Runs whether or not a link was handled, so this activity never stays on screen.
        finish();
    }


}
