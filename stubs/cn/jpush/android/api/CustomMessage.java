// Stand-in for the JPush Android client (cn.jpush.android.api.CustomMessage): a custom message's text.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
