package com.ralnelor.a.chebaoyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ralnelor.a.chebaoyi.ui.LogoActivity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.ZZBActivity;
import com.ralnelor.a.chebaoyi.ui.guide.GuideActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, as the README runs it: the stand-in server, then the launcher under Robolectric, walked
 * as a user would (consent, guide, web workspace; then a second launch, login by SMS code, the main
 * screen's three tabs). Each screen reached has its visible texts printed and a screenshot saved to
 * target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static final String PHONE = "13700000010";

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;

    @Test
    public void launcherToGuideToWorkspaceThenLoginBySmsToMainTabs() throws Exception {
        // First launch: consent, then the guide.
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        show("Launcher", consent.getWindow().getDecorView());
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(logo::isFinishing);

        Activity guide = follow(GuideActivity.class);
        show("Guide", guide.getWindow().getDecorView());
        assertFalse(guide.findViewById(R.id.btn_close_guide).isShown());
        ((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2);
        StandInRule.await(() -> guide.findViewById(R.id.btn_close_guide).isShown());
        show("Guide-last", guide.getWindow().getDecorView());
        guide.findViewById(R.id.btn_close_guide).performClick();
        assertTrue(app.getSharedPreferences("isfirst", 0).getBoolean("hasGuide", false));

        Activity workspace = follow(ZZBActivity.class);
        show("Workspace", workspace.getWindow().getDecorView());

        // Second launch: the guide has been seen and no agent is stored, so the login screen.
        Robolectric.buildActivity(LogoActivity.class).setup();
        Activity login = follow(LoginActivity.class);
        show("Login", login.getWindow().getDecorView());
        login.findViewById(R.id.tv_login_style).performClick();
        type(login, R.id.et_login_phone, PHONE);
        login.findViewById(R.id.tv_login_identify).performClick();
        StandInRule.await(() -> standIn.server.lastCode(PHONE) != null);
        type(login, R.id.et_login_validationcode, standIn.server.lastCode(PHONE));
        login.findViewById(R.id.cb_agent).performClick();
        show("Login-filled", login.getWindow().getDecorView());
        login.findViewById(R.id.btn_login_dologin).performClick();
        StandInRule.await(login::isFinishing);

        MainActivity main = (MainActivity) follow(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        assertEquals(3, pager.getAdapter().getCount());
        int[] tabs = {R.id.llayout_index, R.id.rlayout_order, R.id.llayout_my};
        String[] names = {"Main-Home", "Main-Orders", "Main-My"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            StandInRule.await(() -> true);
            assertEquals(i, pager.getCurrentItem());
            show(names[i], main.getWindow().getDecorView());
        }
        assertEquals(PHONE, app.getSharedPreferences("userCheChe", 0).getString("phone", null));
    }

    /** Asserts the next started screen is the expected one and starts it with the intent it was given. */
    private Activity follow(Class<? extends Activity> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, next).setup().get();
        StandInRule.await(() -> true);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        StandInRule.await(() -> true);
    }

    /** Prints the shown texts of a screen and saves its screenshot. */
    private void show(String name, View root) throws Exception {
        String file = String.format("%02d-%s.png", ++shot, name);
        List<String> texts = screenshot(file, root);
        System.out.println("== " + file + ": " + String.join(" | ", texts));
    }

    /** Saves the screenshot of a screen to target/screens/FILE and returns the texts it shows. */
    public static List<String> screenshot(String file, View root) throws Exception {
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A page scroll moves on as the view draws: let its time pass, draw, then read and draw what it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
