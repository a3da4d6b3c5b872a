/*
 * Starts RegisterActivity directly and registers a new phone with the invite code of an agent who
 * logged in first. The SMS code is read back from the server rather than received. Success is
 * checked three ways: the screen finishes and starts MainActivity, the phone is stored in the
 * userCheChe preferences, and a fresh login as that phone returns the name that was entered.
 */
package com.ralnelor.a.chebaoyi.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Native registration (nothing in the app opens this screen; started directly). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    @Test
    public void registersWithAnInviteCodeAndOpensTheMainScreen() {
        // The first login is only there to read an invite code; the second phone is a different
        // one, so registration makes a new user.
        String inviteCode = TeamFixture.login(standIn.server, "13700000060").getAgent().getInviteCode(), phone = "13700000061";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        StandInRule.await(() -> true);
        ((EditText) register.findViewById(R.id.et_invite_code)).setText(inviteCode);
        ((EditText) register.findViewById(R.id.et_name)).setText("李注册");
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.tv_sms_code).performClick();
        // Waits until the server has issued a code for this phone; lastCode then gives the code to
        // type in.
        StandInRule.await(() -> standIn.server.lastCode(phone) != null);
        ((EditText) register.findViewById(R.id.et_validation)).setText(standIn.server.lastCode(phone));
        // Waits for the send-success toast and then clears it, so that the wait after register
        // sees only new toasts.
        StandInRule.await(() -> "短信发送成功,请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        register.findViewById(R.id.btn_register).performClick();
        // Stops on either outcome. If a toast appears without the screen finishing, the assertion
        // below shows that toast's text as its message.
        StandInRule.await(() -> register.isFinishing() || ShadowToast.getLatestToast() != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), register.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, app.getSharedPreferences("userCheChe", 0).getString("phone", null));
        // Logging in as the new phone must give back the name typed at registration.
        assertEquals("李注册", TeamFixture.login(standIn.server, phone).getUser().getName());
    }
}
