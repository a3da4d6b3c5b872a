/*
 * Exercises MainActivity for a logged-in agent against the server that the StandInRule supplies.
 * The areas covered are the tab chosen by an extra, a push event's page, logout, changing the
 * bound phone by SMS code, the update offered at start and the device registration. Agents log in
 * through TeamFixture or OrderFixture before the activity is built, so the screen starts with
 * stored credentials. The release and assertHandedToInstaller helpers are package-visible statics:
 * one publishes a build and prepares the package manager, and the other checks what reached the
 * installer. The update tests delete the published release in finally blocks, because the server
 * state would otherwise leak into later tests.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import cn.jpush.android.api.JPushInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * The main screen of a logged-in agent: its pages, a push's page, logging out, changing the bound phone,
 * the update offered at start and the device registered for push.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The rule provides standIn.server, which the login helpers and the SMS-code lookup use.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs the agent in by the app's own SMS login call and stores what LoginViewModel stores. */
    private String logIn(String phone) {
        // Returns the logged-in user's id as a string, so callers can compare ids across separate
        // logins.
        return String.valueOf(TeamFixture.login(standIn.server, phone).getUser().getId());
    }

    private MainActivity openMy(String phone) {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the "my" tab shows the page holding the logout and phone rows that the later
        // tests use.
        main.findViewById(R.id.llayout_my).performClick();
        StandInRule.await(() -> true);
        return main;
    }

    @Test
    public void tabExtraOpensOrdersAndFirstBackOnlyWarns() {
        logIn("13700000030");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tab", 2)).setup().get();
        StandInRule.await(() -> true);
        // The extra tab=2 is expected to land on pager index 1, the orders page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
        assertEquals("订单", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());

        // The first back press only shows the press-again toast and leaves the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pushEventOpensItsPage() {
        logIn("13700000034");
        // The event URL is built from the same server root that ServerUrl.PROPERTY points the app
        // at.
        String event = System.getProperty(ServerUrl.PROPERTY) + "a/index.html#notice";
        Robolectric.buildActivity(MainActivity.class).setup()
                .newIntent(new Intent(app, MainActivity.class).putExtra("JPushEvent", true).putExtra("event", event));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, page).setup().get();
        // The web page's WebView is the first child of ll_web; the URL it last loaded must equal
        // the pushed event exactly.
        assertEquals(event, shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheAgentAndTheHeaderLeadsToLogin() {
        MainActivity main = openMy("13700000031");
        View logout = main.findViewById(R.id.btn_my_logout);
        assertTrue(logout.isShown());
        logout.performClick();
        // The right button of the logout dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_digloglogout_right).performClick();
        // The wait ends only when the stored phone is gone, so the following view checks see the
        // logged-out state.
        StandInRule.await(() -> app.getSharedPreferences("userCheChe", 0).getString("phone", null) == null);

        assertEquals("注册/登录", ((TextView) main.findViewById(R.id.tv_my_login)).getText().toString());
        assertFalse(logout.isShown());
        main.findViewById(R.id.llayout_my_user).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneBySmsCodeMovesTheAgentToTheNewNumber() {
        String oldPhone = "13700000032", newPhone = "13700000033", taken = "13700000035";
        // Logging in the taken number first gives it to another agent, so binding it later must be
        // refused.
        logIn(taken);
        MainActivity main = openMy(oldPhone);
        // The user id is read before the change, so the last line can prove the same account moved
        // numbers.
        String userId = app.getSharedPreferences("userCheChe", 0).getString("userId", null);
        main.findViewById(R.id.llayout_my_phone).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EditPhoneActivity.class.getName(), intent.getComponent().getClassName());

        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class, intent).setup().get();
        assertEquals("当前手机号：" + oldPhone, ((TextView) edit.findViewById(R.id.tv_phone)).getText().toString());
        // Committing with the phone field still empty must be refused with a toast.
        edit.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // a number another agent holds is refused; a free one is taken
        for (String phone : new String[]{taken, newPhone}) {
            // The toast is reset each round, so the wait below cannot match a toast left from the
            // previous number.
            ShadowToast.reset();
            ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
            edit.findViewById(R.id.tv_send_sms).performClick();
            StandInRule.await(() -> ShadowToast.showedToast("短信发送成功,请注意查收。"));
            ((EditText) edit.findViewById(R.id.et_code)).setText(standIn.server.lastCode(phone));
            edit.findViewById(R.id.btn_commit).performClick();
            StandInRule.await(() -> edit.isFinishing() || ShadowToast.showedToast("该手机号已被其他账号绑定"));
            // Only the free number ends with the screen finishing; the taken one leaves it open.
            assertEquals(phone.equals(newPhone), edit.isFinishing());
        }

        assertEquals(newPhone, app.getSharedPreferences("userCheChe", 0).getString("phone", null));
        assertEquals(newPhone, Constants.UserPhone);
        // Logging in with the new number returns the old user id, which shows the account was
        // moved rather than a new one made.
        assertEquals(userId, logIn(newPhone));
    }

    /** Calls a debug path of the stand-in; body null for a GET or DELETE. */
    /**
     * The stand-in's publisher puts release 9.9 up with this installer; the device is ready to install it
     * (storage granted, unknown sources allowed, and its reading of the downloaded archive is this app
     * under the installed app's signature). Returns where the app saves the download.
     */
    static String release(Application app, byte[] apk) throws Exception {
        // Publishes version 9.9 with its change reason and the given bytes as the apk file part of
        // a multipart form.
        StandInRule.request("POST", "debug/release?version=9.9&reason=" + URLEncoder.encode("报价更快", "UTF-8"), new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("apk", "chebaoyi.apk", RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), apk)).build());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The installed package and the archive get the same signature, so the downloaded file
        // reads as this app.
        Signature[] signatures = {new Signature("0102")};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signatures;
        // The path is inside the app's external files directory, where the test expects the
        // download to be saved.
        String apkPath = app.getExternalFilesDir("").getPath() + "/chebaoyi.apk";
        // Registering archive info at that path makes package-manager reads of the downloaded file
        // report this package and signature.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apkPath, archive);
        return apkPath;
    }

    /** The installer is handed the downloaded file, which holds what the server served. */
    static void assertHandedToInstaller(Application app, byte[] apk, String apkPath) throws Exception {
        // Peeking waits without taking the intent from the queue, so the next line can still take
        // it.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file's bytes must equal the bytes uploaded to the server, so the whole download was
        // written.
        assertArrayEquals(apk, Files.readAllBytes(new File(apkPath).toPath()));
    }

    @Test
    public void offeredUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "the 9.9 installer".getBytes("UTF-8");
        String apkPath = release(app, apk);
        // The finally block removes the release even when an assertion fails, so later tests start
        // without an offered update.
        try {
            logIn("15010100001");
            Robolectric.buildActivity(MainActivity.class).setup();
            StandInRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            // The title carries the version number, 9.9 here, and the message carries the reason
            // posted with the release.
            assertEquals("发现新版本9.9,请更新!", shadowOf(notice).getTitle().toString());
            assertEquals("报价更快", shadowOf(notice).getMessage().toString());
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertHandedToInstaller(app, apk, apkPath);
        } finally {
            StandInRule.request("DELETE", "debug/release", null);
        }
    }

    @Test
    public void requiredUpdateNoticeStaysWhenStorageIsRefused() throws Exception {
        // This release is marked required and its apk is a single byte; only the notice's
        // behaviour matters here.
        StandInRule.request("POST", "debug/release?version=9.9&advice=required", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("apk", "chebaoyi.apk", RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), new byte[]{1})).build());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            logIn("15010100003");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The wait ends once the activity has asked for permissions.
            StandInRule.await(() -> shadowOf(main).getLastRequestedPermission() != null);
            // Answers request code 1 with two denials, one per result entry.
            main.onRequestPermissionsResult(1, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StandInRule.await(() -> true);
            assertEquals("您没有下载权限，请授予权限后更新！", ShadowToast.getTextOfLatestToast());
            // A required notice must stay on screen after a denied download.
            assertTrue(notice.isShowing());
        } finally {
            // hasPermission is a static field, shared by every test in the process, so it is set
            // back to true.
            MainActivity.hasPermission = true;
            StandInRule.request("DELETE", "debug/release", null);
        }
    }

    @Test
    public void orderDotGoesOnceNoOrderIsLeftToPay() throws Exception {
        OrderFixture.login(standIn.server, "15010100004");
        // One order for a plate, placed by the logged-in agent, is enough to raise the orders dot.
        String orderNo = OrderFixture.order(standIn.server, "京A10004", "15010100005");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View dot = main.get().findViewById(R.id.tv_red_msg);
        StandInRule.await(() -> dot.getVisibility() == View.VISIBLE);
        // Moves that order to state 2 on the server; the dot then goes away.
        StandInRule.request("GET", "debug/advance?orderNo=" + orderNo + "&to=2", null);
        // Pausing and resuming makes the screen check again; the dot must hide with no new launch.
        main.pause().resume();
        StandInRule.await(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void mainStartRegistersThisDeviceForTheAgent() throws Exception {
        String userId = logIn("15010100002");
        Robolectric.buildActivity(MainActivity.class).setup();
        String registrationId = JPushInterface.getRegistrationID(app);
        // A one-slot array lets the lambda hand the matching device out of the wait.
        JSONObject[] device = new JSONObject[1];
        StandInRule.await(() -> {
            try {
                JSONArray devices = new JSONObject(StandInRule.request("GET", "debug/devices", null)).getJSONArray("data");
                for (int i = 0; i < devices.length(); i++)
                    if (registrationId.equals(devices.getJSONObject(i).optString("deviceUniqueId"))) device[0] = devices.getJSONObject(i);
                return device[0] != null;
            } catch (Exception e) {
                // Checked exceptions from the request or the JSON parse are rethrown as
                // AssertionError, since the lambda cannot throw them.
                throw new AssertionError(e);
            }
        });
        // The device entry must belong to this agent and carry the app name and version.
        assertEquals(userId, device[0].getJSONObject("user").getString("id"));
        assertEquals("chebaoyi", device[0].getString("appInfo"));
        assertEquals("1.0", device[0].getString("appVersion"));
    }
}
