// Stand-in for the JPush Android client (cn.jpush.android.api.JPushMessage): a tag/alias operation result.
package cn.jpush.android.api;

public class JPushMessage {
}
