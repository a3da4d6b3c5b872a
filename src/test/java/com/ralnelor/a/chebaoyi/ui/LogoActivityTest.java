/*
 * Drives the launcher activity under Robolectric and checks where it routes. On a first run it
 * shows a consent dialog. Its positive button stores the "Privacy_protocol" flag and then the
 * guide opens; its negative button finishes the launcher and starts nothing. Once consent and the
 * "hasGuide" preference are stored, the target depends on what the "userCheChe" preferences hold.
 * A deep link through SchemeActivity must store its extInfo value and hand on to the launcher.
 * Every assertion reads the next started activity from the application's shadow, so it depends on
 * launches being queued in order.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralnelor.a.chebaoyi.ui.guide.GuideActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher asks for consent once, then routes by what is stored. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the launcher through setup and returns the class name of the activity it queued. If
     * nothing was started, getNextStartedActivity returns null and the chained call throws
     * NullPointerException.
     */
    private String launch() {
        Robolectric.buildActivity(LogoActivity.class).setup();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallAsksConsentThenShowsGuide() {
        Robolectric.buildActivity(LogoActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, before the preference and the
        // started activity are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SPUtils.getInstance().getBoolean("Privacy_protocol"));
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensLoginWithoutAgentAndMainWithOne() {
        // Storing consent and hasGuide skips both the dialog and the guide, so the stored user
        // alone decides the route; with no phone stored, the route is login.
        SPUtils.getInstance().put("Privacy_protocol", true);
        app.getSharedPreferences("isfirst", 0).edit().putBoolean("hasGuide", true).apply();
        assertEquals(LoginActivity.class.getName(), launch());

        // Once a phone is stored, the launcher goes to MainActivity instead of login.
        SPUtils.getInstance("userCheChe").put("phone", "13800000000");
        assertEquals(MainActivity.class.getName(), launch());

        // The phone is still stored, so this shows that a stored zzbInfo wins over it and is
        // passed on unchanged as an extra.
        SPUtils.getInstance("userCheChe").put("zzbInfo", "web-agent");
        Robolectric.buildActivity(LogoActivity.class).setup();
        Intent workspace = shadowOf(app).getNextStartedActivity();
        assertEquals(ZZBActivity.class.getName(), workspace.getComponent().getClassName());
        assertEquals("web-agent", workspace.getStringExtra("zzbInfo"));
    }

    @Test
    public void decliningConsentClosesTheApp() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logo.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("Privacy_protocol"));
        // A null next activity proves declining starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deepLinkKeepsItsExtInfoAndStartsTheLauncher() {
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chebaoyi://open?extInfo=order-42"))).setup().get();

        assertEquals("order-42", SPUtils.getInstance().getString("scheme"));
        assertEquals(LogoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scheme.isFinishing());
    }
}
