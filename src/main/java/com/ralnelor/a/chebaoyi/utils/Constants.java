/*
 * Holds app-wide settings as mutable statics: server roots, the socket host, the service phone
 * number, a default screen size and agent strings. It also builds the WebView user agent. getAgent
 * reads a stored "device" value from the "userCheChe" preferences and falls back to getDeviceUuid.
 * It then appends app and device details plus that id to the WebView's default agent. The id and
 * the agent are also kept in the static uuid and webViewUserAgent fields.
 */
package com.ralnelor.a.chebaoyi.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class Constants {
    public static String RootApiUrl = "https://dev2.app.example:443/v1.7/";
    public static String RootWebUrl = "https://dev2.app.example/";
    public static String WebSocketUri="dev2.app.example";
    public static String ServicePhoneNum = "4000000000";

    /**
     * Public and non-final, so any class can overwrite these defaults.
     */
    public static int ScreenWidth = 480;
    public static int ScreenHeight = 852;

    public static String Agent = "";

    public static String UserPhone = "";

    private static String uuid;
    private static String webViewUserAgent;
    private static final String TODO = null;

    /**
     * Derives a name-based UUID from ANDROID_ID, so the same id yields the same UUID on every
     * call. When the id equals the fixed excluded value, it tries the telephony device id instead,
     * then falls back to a random UUID.
     */
    private static String getDeviceUuid(Context context) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = null;
        try {
            if (!"9774d56d682e549c".equals(id)) {
                uuid = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
            } else {
                // Without READ_PHONE_STATE no device id is available
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // This random UUID is not stored, so each call in this case returns a
                    // different id.
                    return UUID.randomUUID().toString();
                }
                final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } finally {
            // The finally block makes sure a UUID exists before the return. When the catch
            // rethrows, the value is discarded.
            if (uuid == null) {
                uuid = UUID.randomUUID();
            }
        }
        return uuid.toString();
    }

    public static String getAgent(Context cd) {
        SharedPreferences sp = cd.getSharedPreferences("userCheChe", Context.MODE_PRIVATE);
        String imei = sp.getString("device", "");
        // An empty stored "device" value means no saved id, so one is derived from the device.
        if ("".equals(imei)) {
            uuid = getDeviceUuid(cd);
        } else {
            uuid = imei;
        }
        try {
            WebView webView = new WebView(cd);
            // Example: with version name 2.0 and version code 20, the suffix reads "
            // checheApp/(cc.app:cheche;cc.dev:<model>;cc.ver:2.0;cc.osver:Android<release>;cc.os:Android;cc.build:20;cc.uuid:<id>
            // )". The temporary WebView exists only to read the default agent and is destroyed
            // afterwards.
            webViewUserAgent = webView.getSettings().getUserAgentString() +
                    " checheApp/(cc.app:cheche;cc.dev:" + Build.MODEL + ";cc.ver:" + cd.getPackageManager().getPackageInfo(cd.getPackageName(), 0).versionName + ";cc.osver:Android" + Build.VERSION.RELEASE + ";cc.os:Android;cc.build:" + cd.getPackageManager().getPackageInfo(cd.getPackageName(), 0).versionCode +
                    ";cc.uuid:" + uuid + " )";
            webView.destroy();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the previous webViewUserAgent is returned, which is
            // null on a first call.
            e.printStackTrace();
        }
        return webViewUserAgent;
    }
}
