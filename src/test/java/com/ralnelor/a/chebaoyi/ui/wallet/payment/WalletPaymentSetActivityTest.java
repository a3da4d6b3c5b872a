/*
 * Clicks the two rows of WalletPaymentSetActivity and checks what each starts. rl_edit opens
 * WalletPasswordActivity with reSet true, the change mode tested in WalletPasswordActivityTest,
 * and rl_foget opens ForgetPasswordActivity.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.wallet.password.ForgetPasswordActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.password.WalletPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment settings open changing the password (in change mode) or the forgotten-password reset. */
@RunWith(RobolectricTestRunner.class)
public class WalletPaymentSetActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent click(WalletPaymentSetActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Peeking waits for the start without consuming it, so the next line returns this click's
        // intent.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensChangeAndForgot() {
        WalletPaymentSetActivity activity = Robolectric.buildActivity(WalletPaymentSetActivity.class).setup().get();
        Intent change = click(activity, R.id.rl_edit);
        assertEquals(WalletPasswordActivity.class.getName(), change.getComponent().getClassName());
        // The default of false means the assertion fails if the extra is missing.
        assertTrue(change.getBooleanExtra("reSet", false));
        assertEquals(ForgetPasswordActivity.class.getName(), click(activity, R.id.rl_foget).getComponent().getClassName());
    }
}
