// Stand-in for the JPush Android client (cn.jpush.android.api.CmdMessage): a command result.
package cn.jpush.android.api;

public class CmdMessage {
}
