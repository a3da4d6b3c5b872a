package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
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

    private String launch() {
        Robolectric.buildActivity(LogoActivity.class).setup();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallAsksConsentThenShowsGuide() {
        Robolectric.buildActivity(LogoActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SPUtils.getInstance().getBoolean("Privacy_protocol"));
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensLoginWithoutAgentAndMainWithOne() {
        SPUtils.getInstance().put("Privacy_protocol", true);
        app.getSharedPreferences("isfirst", 0).edit().putBoolean("hasGuide", true).apply();
        assertEquals(LoginActivity.class.getName(), launch());

        SPUtils.getInstance("userCheChe").put("phone", "13800000000");
        assertEquals(MainActivity.class.getName(), launch());
    }
}
