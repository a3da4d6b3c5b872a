/*
 * Builds a device identifier and the app's WebView user-agent string, both gated by the stored
 * "Privacy_protocol" flag. getAgent reuses Constants.Agent when it carries a real cc.uuid.
 * Otherwise it takes the saved or computed device UUID into the static uuid field and composes the
 * agent in webViewUserAgent. It saves the result under "UserAgent" in the "userCheChe"
 * preferences.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidUtils {

	private static String uuid;

	/**
	 * 客户端生成的设备 UUID，不同设备返回的 UUID 不一样
	 * 
	 * @return
	 */
	public static String getDeviceUuid(Context context) {
		// Without consent, each call returns a new random UUID with no "a-" prefix, so the value
		// is not stable.
		if(!SPUtils.getInstance().getBoolean("Privacy_protocol",false)){
			return UUID.randomUUID().toString();
		}
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		UUID uuid;
		try {
			// Any ANDROID_ID other than this fixed value gives a name-based UUID of its UTF-8
			// bytes, so the same id always gives the same UUID. A null ANDROID_ID throws here and
			// falls to the random branch.
			if (!"9774d56d682e549c".equals(deviceId)) {
				uuid = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8));
			} else {
				// getDeviceId can throw without phone permission; the catch below then returns a
				// random value.
				deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
			}
		}catch (Throwable t){
			 // Any failure gives a random, prefixed value that differs on each call.
			 return "a-" + UUID.randomUUID().toString();
		}
		return "a-" + ((uuid == null || uuid.equals("null"))?UUID.randomUUID():uuid).toString();

	}

	public static String getAgent(Context context) {
		// Without consent, returns "" and writes nothing to the preferences.
		if(!SPUtils.getInstance().getBoolean("Privacy_protocol",false)){
			return "";
		}
		String UserAgent = "";

		// Reuses the cached agent when it is non-empty and its cc.uuid field is not the text
		// "null".
		if(!"".equals(Constants.Agent)&&Constants.Agent!=null&&getUUID()) {
			UserAgent = Constants.Agent;
			SPUtils.getInstance("userCheChe").put("UserAgent", Constants.Agent);
			return UserAgent;
		}else{
			SharedPreferences settings = context.getSharedPreferences("userCheChe", Context.MODE_PRIVATE);
			String  filphone = settings.getString("phone", "");
			String filuuid = settings.getString("device", "");
			// A missing or "null" saved device id is recomputed; otherwise the saved id is reused
			// and the saved phone is restored into Constants.UserPhone.
			if ("".equals(filuuid)||filuuid.equals("null")) {
				uuid = getDeviceUuid(context);
			} else {
				uuid = filuuid;
				Constants.UserPhone = filphone;
			}
		}
        try {
            // The temporary WebView only supplies the default user agent and is destroyed right
            // after.
            WebView tempWebView = new WebView(CheCheApplication.getContext());
            String defaultUserAgent = tempWebView.getSettings().getUserAgentString();
            tempWebView.destroy();
            // Appends " checheApp/(" and ';'-separated key:value pairs for model, version, OS,
            // screen size, build, uuid and client, for example "…cc.uuid:a-…;cc.client:222)".
            webViewUserAgent = defaultUserAgent
                    + " checheApp/(cc.app:cheche;cc.dev:"+ Build.MODEL+";"+"cc.ver:"+
                    CheCheApplication.getContext().getPackageManager().getPackageInfo(CheCheApplication.getContext().getPackageName(), 0).versionName+";"+
                    "cc.osver:Android"+Build.VERSION.RELEASE+";"+"cc.os:Android;cc.screen:"
                    +ScreenUtils.getScreenWidth()+"x"+ScreenUtils.getScreenHeight()+";"
                    +"cc.build:"+CheCheApplication.getContext().getPackageManager().getPackageInfo(CheCheApplication.getContext().getPackageName(), 0).versionCode+";"+"cc.uuid:"
                    +uuid+";"+"cc.client:"+"222"+")";
        } catch (PackageManager.NameNotFoundException e) {
            // After this exception, webViewUserAgent keeps its previous value, which is null on
            // the first call, and that value is saved and returned.
            e.printStackTrace();
        }
        SPUtils.getInstance("userCheChe").put("UserAgent",webViewUserAgent);
		return webViewUserAgent;
    }

	private static String webViewUserAgent;

	/**
	 * Takes the text between "cc.uuid:" (8 chars) and the next ';'; for example,
	 * "…cc.uuid:a-12;cc.client…" gives "a-12". The agent must contain a ';' after that key.
	 */
	private static boolean getUUID(){
		String uuidStr="null";
		if(!"".equals(Constants.Agent)&&Constants.Agent!=null) {
			uuidStr = Constants.Agent.substring(Constants.Agent.indexOf("cc.uuid:") + 8);
			 uuidStr = uuidStr.substring(0,uuidStr.indexOf(";"));
		}
		return !uuidStr.equals("null");
	}

}
