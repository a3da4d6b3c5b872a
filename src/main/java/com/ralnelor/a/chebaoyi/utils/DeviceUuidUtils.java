/*
 * Builds the same "checheApp/(...)" user-agent suffix as Constants, but takes the WebView and
 * package info from CheCheApplication.getContext(). getAgent(Context) returns Constants.Agent when
 * that is non-empty. Otherwise it builds an agent from the stored device id or from a derived
 * uuid. getAgent(String) builds an agent from a given id. The static uuid field links the methods:
 * getAgent(Context) and getUuid(String) write it, and getUuid() reads it back.
 */
package com.ralnelor.a.chebaoyi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.ralnelor.a.chebaoyi.CheCheApplication;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUuidUtils {

    private static String uuid;
    private static String webViewUserAgent;

    /**
     * Same derivation as in Constants, except the fallback branch calls
     * TelephonyManager.getDeviceId directly, with no permission check first.
     */
    private static String getDeviceUuid(Context context) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = null;
        try {
            if (!"9774d56d682e549c".equals(id)) {
                uuid = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
            } else {
                final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } finally {
            if (uuid == null) {
                uuid = UUID.randomUUID();
            }
        }
        return uuid.toString();
    }

    public static String getAgent(Context cd) {
        String imei;
        // "".equals(null) is false, so a null Agent passes the first test and is stopped by the
        // null test. It then falls through to building a new agent.
        if (!"".equals(Constants.Agent) && Constants.Agent != null) {
            imei = Constants.Agent;
        } else {
            SharedPreferences sp = cd.getSharedPreferences("userCheChe", Context.MODE_PRIVATE);
            String phone = sp.getString("phone", "");
            String imeis = sp.getString("device", "");
            if ("".equals(imeis)) {
                uuid = getDeviceUuid(cd);
            } else {
                uuid = imeis;
                // The stored phone is copied to Constants.UserPhone only when a stored device id
                // exists.
                Constants.UserPhone = phone;
            }

            try {
                // The application context is used for the WebView and package info. The cd
                // parameter only reads preferences.
                WebView webView = new WebView(CheCheApplication.getContext());
                webViewUserAgent = webView.getSettings().getUserAgentString() +
                        " checheApp/(cc.app:cheche;cc.dev:" + Build.MODEL + ";cc.ver:" + CheCheApplication.getContext().getPackageManager().getPackageInfo(CheCheApplication.getContext().getPackageName(), 0).versionName + ";cc.osver:Android" + Build.VERSION.RELEASE + ";cc.os:Android;cc.build:" + CheCheApplication.getContext().getPackageManager().getPackageInfo(CheCheApplication.getContext().getPackageName(), 0).versionCode +
                        ";cc.uuid:" + uuid + " )";
                webView.destroy();
            } catch (PackageManager.NameNotFoundException e) {
                // On lookup failure, the previous webViewUserAgent is returned, which is null if
                // none was built yet.
                e.printStackTrace();
            }
            imei = webViewUserAgent;
        }
        return imei;
    }

    /**
     * Skips preferences and Constants.Agent and leaves the uuid field untouched. A null uuId
     * appears as "cc.uuid:null".
     */
    public static String getAgent(String uuId) {
        try {
            WebView webView = new WebView(CheCheApplication.getContext());
            webViewUserAgent = webView.getSettings().getUserAgentString() +
                    " checheApp/(cc.app:cheche;cc.dev:" + Build.MODEL + ";cc.ver:" + CheCheApplication.getContext().getPackageManager().getPackageInfo(CheCheApplication.getContext().getPackageName(), 0).versionName + ";cc.osver:Android" + Build.VERSION.RELEASE + ";cc.os:Android;cc.build:" + CheCheApplication.getContext().getPackageManager().getPackageInfo(CheCheApplication.getContext().getPackageName(), 0).versionCode +
                    ";cc.uuid:" + uuId + " )";
            webView.destroy();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return webViewUserAgent;
    }

    /**
     * Null until getAgent(Context) has built an agent or getUuid(String) has parsed an id.
     */
    public static String getUuid() {
        return uuid;
    }

    /**
     * Expects a JSON object with a "cc.uuid" key. For example, {"cc.uuid":"abc"} stores and
     * returns "abc". Invalid JSON or a missing key prints the trace and returns the previous uuid
     * unchanged.
     */
    public static String getUuid(String ua) {
        if (ua == null)
            return null;
        try {
            JSONObject jsonObject = new JSONObject(ua);
            uuid = jsonObject.getString("cc.uuid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uuid;
    }
}
