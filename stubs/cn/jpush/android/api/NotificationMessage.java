// Stand-in for the JPush Android client (cn.jpush.android.api.NotificationMessage): a notification's
// extras (JSON text).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
