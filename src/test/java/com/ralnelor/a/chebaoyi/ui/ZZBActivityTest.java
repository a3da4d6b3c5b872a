/*
 * Robolectric tests for ZZBActivity, the web workspace, and for H5Activity, the web page screen it
 * opens. open() builds the workspace, keeps it in the workspace field and finds its BridgeWebView
 * by a depth-first search of the view tree. Most tests then drive the page either through
 * callNative, which calls the bridge's "AndroidJsBridge" JavaScript interface by reflection, or
 * through navigate, which asks the web view client about a built request. Results are read back
 * from started intents, the latest dialog, SPUtils storage and requests made with
 * StandInRule.request.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.DownloadDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/** The web workspace: it loads the stand-in's page, hands on a deep link, sends links on, and acts on the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class ZZBActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * The shadow of this application records the activities the screens start and the permissions
     * granted in a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set only by open(), so a later open() in the same test replaces it; tests read it to check
     * whether the workspace finished and to give takePhoto the screen that receives the camera
     * result.
     */
    private ZZBActivity workspace;

    /**
     * Builds a new workspace each call with the agreement accepted, and returns null if no
     * BridgeWebView is in its view tree.
     */
    private BridgeWebView open() {
        // Stored before the activity is built so that it is already set when the workspace starts;
        // opensBeforeThePrivacyAgreementIsAccepted covers the false value.
        SPUtils.getInstance().put("Privacy_protocol", true);
        workspace = Robolectric.buildActivity(ZZBActivity.class).setup().get();
        // The condition already holds, so this await ends at its first check before the view tree
        // is searched.
        StandInRule.await(() -> true);
        return find(workspace.getWindow().getDecorView(), BridgeWebView.class);
    }

    /**
     * Depth-first in child index order: the view itself if it matches, otherwise the first match
     * among its descendants, otherwise null.
     */
    private static <T extends WebView> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition guards both casts, so a leaf view that does
        // not match ends the loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the page's WebViewJavascriptBridge.callHandler("callNative", json) sends. */
    private static void callNative(BridgeWebView web, String json) throws Exception {
        // The object registered on the web view under "AndroidJsBridge", reached through the
        // shadow rather than through any page script.
        Object page = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        // send is looked up on the object's runtime class, and setAccessible lets the reflective
        // call go through even when that class is not public.
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // The arguments are the handler name, the JSON message and an empty third string.
        send.invoke(page, "callNative", json, "");
        StandInRule.await(() -> true);
    }

    @Test
    public void loadsTheStandInPageAndHandsOnTheDeepLink() {
        // Stored before open() so the workspace finds it at start; afterwards it must be emptied,
        // and the loaded URL does not contain it.
        SPUtils.getInstance().put("scheme", "order-42");
        BridgeWebView web = open();

        String root = System.getProperty(ServerUrl.PROPERTY);
        assertEquals(root + "cby/api/order-center/app/agent/forward/login", shadowOf(web).getLastLoadedUrl());
        assertEquals("", SPUtils.getInstance().getString("scheme"));
    }

    /** Opened before the privacy agreement is accepted, the workspace still starts and resumes. */
    @Test
    public void opensBeforeThePrivacyAgreementIsAccepted() {
        // Set explicitly because SPUtils storage may still hold true from open() in another test.
        SPUtils.getInstance().put("Privacy_protocol", false);
        ZZBActivity screen = Robolectric.buildActivity(ZZBActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }

    /** The page moving to a link, as the web view asks its client. */
    private static boolean navigate(WebView web, String url) {
        // True means the client handled the link itself instead of letting the web view load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(url));
    }

    /**
     * A fixed main-frame GET request with a gesture, no redirect and no headers; only the URL
     * changes between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void outsideLinksOpenInTheWebPageScreenAndTheLoginPageInTheApp() {
        BridgeWebView web = open();
        String outside = "https://www.outside.example/notice.html";
        // The outside link is taken over by the workspace and handed to H5Activity; building that
        // screen from the same intent must load the very same URL.
        assertTrue(navigate(web, outside));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertEquals(outside, shadowOf(find(h5.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // A URL under the server root with a "#login" fragment: the return value is not checked,
        // only that LoginActivity starts and the workspace finishes.
        navigate(web, System.getProperty(ServerUrl.PROPERTY) + "a/index.html#login");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(workspace.isFinishing());
    }

    /** The web page screen, opened on an outside page. */
    private H5Activity openH5() {
        // H5Activity reads the page to load from the "url" extra.
        Intent page = new Intent(app, H5Activity.class).putExtra("url", "https://www.outside.example/notice.html");
        return Robolectric.buildActivity(H5Activity.class, page).setup().get();
    }

    /** The back icon of the web page screen goes back one page, and closes the screen on the first page. */
    @Test
    public void webPageBackIconGoesBackOnePage() {
        H5Activity h5 = openH5();
        WebView web = find(h5.getWindow().getDecorView(), WebView.class);
        // Three entries, with third.html current; the clicks below trace third to second, then
        // second to notice, and the third click on the first page closes the screen.
        shadowOf(web).pushEntryToHistory("https://www.outside.example/notice.html");
        shadowOf(web).pushEntryToHistory("https://www.outside.example/second.html");
        shadowOf(web).pushEntryToHistory("https://www.outside.example/third.html");
        h5.findViewById(R.id.img_back).performClick();
        assertEquals("https://www.outside.example/second.html", web.getUrl());
        h5.findViewById(R.id.img_back).performClick();
        h5.findViewById(R.id.img_back).performClick();
        assertTrue(h5.isFinishing());
    }

    /** A plain http resource of the page loads, on the web view's own thread, while a proxy is set: the notice shows. */
    @Test
    public void webPageHttpResourceUnderAProxyShowsTheNotice() throws Exception {
        WebView web = find(openH5().getWindow().getDecorView(), WebView.class);
        // A one-slot array, because the lambda cannot assign a local; any throwable from the
        // loader thread is kept and asserted null after the join.
        Throwable[] thrown = new Throwable[1];
        // shouldInterceptRequest is called from a separate thread, not from the test's main
        // thread.
        Thread loader = new Thread(() -> {
            try {
                shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("http://www.outside.example/logo.png"));
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        // The proxy properties are set before the thread starts and cleared in the finally block,
        // so no other test runs with them.
        System.setProperty("http.proxyHost", "10.0.0.8");
        System.setProperty("http.proxyPort", "8080");
        try {
            loader.start();
            loader.join();
            // Lets the notice that the loader posted be shown before the latest dialog is checked.
            StandInRule.await(() -> true);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertNull(thrown[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);
    }

    /** The page saves a picture given as plain base64, with no "data:...;base64," in front: both screens go on to save it. */
    @Test
    public void pageSavesAPictureGivenAsPlainBase64() throws Exception {
        // The base64 value has no data-URI prefix in front; the same message is sent to both
        // screens.
        String save = "{\"name\":\"saveFile\",\"params\":{\"base64\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}}";
        callNative(open(), save);
        // The workspace answers with its confirm dialog, while H5Activity below asks for
        // WRITE_EXTERNAL_STORAGE first.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);

        H5Activity h5 = openH5();
        callNative(find(h5.getWindow().getDecorView(), BridgeWebView.class), save);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(h5).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The page asks to open a link that no app on the device handles: both screens stay. */
    @Test
    public void pageLinkNoAppHandlesLeavesTheScreensOpen() throws Exception {
        String link = "{\"name\":\"openUrlBrowser\",\"params\":{\"url\":\"cbyunknown://page\"}}";
        BridgeWebView web = open();
        H5Activity h5 = openH5();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so each screen must handle that failure and stay open.
        shadowOf(app).checkActivities(true);
        callNative(web, link);
        assertFalse(workspace.isFinishing());
        callNative(find(h5.getWindow().getDecorView(), BridgeWebView.class), link);
        assertFalse(h5.isFinishing());
    }

    /** The page's photo input on the given screen: 拍照 is tapped, and the camera sends back an intent that holds no data. */
    private static void takePhoto(Activity screen, WebView web) {
        // Holds the URIs handed to the file chooser callback; a one-slot array, since the lambda
        // cannot assign a local.
        Uri[][] given = new Uri[1][];
        // One image file, opened in MODE_OPEN with capture disabled; createIntent offers a plain
        // image picker intent.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> given[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }
            public boolean isCaptureEnabled() {
                return false;
            }
            public CharSequence getTitle() {
                return null;
            }
            public String getFilenameHint() {
                return null;
            }
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // RESULT_OK with an intent that carries no data, so the screen must fall back to the
        // output URI that it put on the camera intent.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The page must get exactly that one URI and nothing else.
        assertArrayEquals(new Uri[]{camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, given[0]);
    }

    /** A camera app that answers with an intent without data: both screens hand the page the photo taken. */
    @Test
    public void pageGetsThePhotoFromACameraThatSendsBackAnEmptyIntent() {
        // CAMERA is granted before either screen opens, since takePhoto expects the camera intent
        // to be started straight after the tap.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        H5Activity h5 = openH5();
        takePhoto(h5, find(h5.getWindow().getDecorView(), WebView.class));
        // H5Activity is checked first; open() then sets workspace, which takePhoto needs for the
        // camera result.
        BridgeWebView web = open();
        takePhoto(workspace, web);
    }

    @Test
    public void bridgeLoginOrdersAndLogout() throws Exception {
        BridgeWebView web = open();
        callNative(web, "{\"name\":\"login\",\"params\":{\"mobile\":\"13700000040\"}}");
        // The page's login stores the mobile under "phone" in the "userCheChe" store, and onLogout
        // below empties it again.
        assertEquals("13700000040", SPUtils.getInstance("userCheChe").getString("phone"));

        // the page's login tells the agent's number: this device is registered for its pushes
        callNative(web, "{\"name\":\"onLoginSuccess\",\"params\":{\"agentNum\":\"A0040\"}}");
        // The expected fragment joins the device's JPush registration ID with the agent number, in
        // that order, as it appears in the server's push record.
        String device = "\"deviceId\":\"" + JPushInterface.getRegistrationID(app) + "\",\"agentNum\":\"A0040\"";
        // await repeats the GET until the response holds the fragment, because the registration is
        // sent asynchronously.
        StandInRule.await(() -> StandInRule.request("GET", "debug/push", null).contains(device));

        callNative(web, "{\"name\":\"orders\"}");
        // The page's "orders" call leaves the web workspace for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        callNative(web, "{\"name\":\"onLogout\"}");
        assertEquals("", SPUtils.getInstance("userCheChe").getString("phone"));
    }

    @Test
    public void pageDownloadGoesOnToTheDownloadAndTheInstaller() throws Exception {
        byte[] apk = "the 9.9 installer".getBytes("UTF-8");
        // MainActivityTest.release publishes these bytes as an update and returns the path that
        // assertHandedToInstaller compares; the finally block deletes the release so later tests
        // see no update.
        String apkPath = MainActivityTest.release(app, apk);
        try {
            // The download URL is read from the server's version check for version 1.0.
            String url = new JSONObject(StandInRule.request("GET", "app/version?version=1.0", null)).getJSONObject("data").getString("downloadUrl");
            // a first install checks no update: the page's download goes straight to the download dialog
            BridgeWebView web = open();
            // A download call with no url in its params shows no dialog at all.
            callNative(web, "{\"name\":\"download\",\"params\":{}}");
            assertNull(ShadowDialog.getLatestDialog());
            callNative(web, "{\"name\":\"download\",\"params\":{\"url\":\"" + url + "\"}}");
            assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
            MainActivityTest.assertHandedToInstaller(app, apk, apkPath);

            // a later start knows the update: the page's download first shows its notice
            web = open();
            StandInRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            callNative(web, "{\"name\":\"download\",\"params\":{\"url\":\"" + url + "\"}}");
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本9.9,请更新!", shadowOf(notice).getTitle().toString());
            // Only the positive button of the notice leads on to the DownloadDialog.
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
            MainActivityTest.assertHandedToInstaller(app, apk, apkPath);
        } finally {
            StandInRule.request("DELETE", "debug/release", null);
        }
    }
}
