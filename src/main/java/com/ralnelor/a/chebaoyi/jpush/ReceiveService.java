/*
 * Handles JPush callbacks, mostly by logging them. A custom message is rebroadcast inside the app
 * package, and a registration triggers a broadcast. Opening a notification that carries extras
 * posts them as a sticky CommonEventBusBean tagged zzbMsg. If the app is not in the foreground, it
 * also launches the app and starts either LoginActivity or ZZBActivity, depending on stored user
 * info. Tag, alias, mobile-number and notification-settings results go to the superclass, and the
 * last is also logged.
 */
package com.ralnelor.a.chebaoyi.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;
import com.ralnelor.a.chebaoyi.ui.ZZBActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.util.L;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class ReceiveService extends JPushMessageService {

    private static final String TAG = "ReceiveService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        L.e(TAG, "[onMessage] " + customMessage);
        // The broadcast carries only the message text under the key msg, and setPackage limits
        // delivery to receivers in this app.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {//打开
        L.e(TAG, "[onNotifyMessageOpened] " + message);
        // When the notification has no extras, nothing happens beyond the log line.
        String msg = message.notificationExtras;
        if (!TextUtils.isEmpty(msg)) {
            // Posted sticky so that a subscriber registering later, such as a screen opened below,
            // still receives the extras.
            EventBus.getDefault().postSticky(new CommonEventBusBean("zzbMsg", msg));
            // In the foreground, only the event is posted and no screen is opened.
            if (!AppUtils.isAppForeground()) {
                AppUtils.launchApp(AppUtils.getAppPackageName());
                Intent newIntent = new Intent();
                // An empty or missing zzbInfo value in the userCheChe preferences sends the user
                // to LoginActivity; otherwise ZZBActivity opens.
                if (TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("zzbInfo"))) {
                    newIntent.setClass(context, LoginActivity.class);
                } else {
                    newIntent.setClass(context, ZZBActivity.class);
                }
                // Starting from a service context, so the intent needs the new-task flag.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        L.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        L.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        L.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        L.e(TAG, "[onRegister] " + registrationId);
        // Receivers get only this action; the registration id itself is only logged.
        Intent newIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(newIntent);

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        L.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        L.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Tag, alias and mobile-number results are passed to the superclass unchanged, with no
     * handling of their own.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        L.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
