/*
 * Tests WalletPasswordActivity in set mode and, with the reSet extra, in change mode. Typing goes
 * through the PasswordInputView fields that inputs() collects. In set mode the first field takes
 * the password twice, the prompt switching between entries, and the confirm button submits. In
 * change mode the second field takes the old password, which the server checks before the set step
 * appears. Results are confirmed through checkPayPsd with the valid method and getWallet's hasPwd
 * flag.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.password;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.view.PasswordInputView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The last step of setting or resetting the payment password: it is typed twice and set; in change mode the old one is checked first. */
@RunWith(RobolectricTestRunner.class)
public class WalletPasswordActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The walk is depth-first in child order, so index 0 is the first field in the tree and index
     * 1 the next; the tests rely on that order.
     */
    private static void inputs(View view, List<PasswordInputView> into) {
        if (view instanceof PasswordInputView) into.add((PasswordInputView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) inputs(((ViewGroup) view).getChildAt(i), into);
    }

    /** Types the new password twice into the shown field and confirms, as the user does. */
    static void typeTwiceAndConfirm(WalletPasswordActivity activity, String password) {
        List<PasswordInputView> fields = new ArrayList<>();
        inputs(activity.getWindow().getDecorView(), fields);
        // Idling after each entry lets the screen switch its prompt before the next one is typed.
        fields.get(0).setText(password);
        ShadowLooper.idleMainLooper();
        // The repeat prompt shows that the first entry was taken and the same field now expects
        // the second.
        assertNotNull(text(activity, "请再次输入"));
        fields.get(0).setText(password);
        ShadowLooper.idleMainLooper();
        // Confirm is found by its button text, so a changed label breaks the helper.
        text(activity, "确定").performClick();
    }

    private static boolean valid(String password) throws Exception {
        // The valid method only checks a password and, unlike set, stores nothing.
        return service().checkPayPsd(new JSONObject().put("paymentPwd", password).put("method", "valid")).blockingFirst().isOk();
    }

    @Test
    public void setsPasswordTypedTwice() throws Exception {
        login(standIn.server, "13960000631", "张三");
        WalletPasswordActivity activity = Robolectric.buildActivity(WalletPasswordActivity.class).setup().get();
        // Without the reSet extra the screen opens in set mode with this title.
        assertNotNull(text(activity, "设置支付密码"));
        typeTwiceAndConfirm(activity, "246810");
        StandInRule.await(activity::isFinishing);
        assertEquals("密码设置成功！", ShadowToast.getTextOfLatestToast());
        // hasPwd turning true shows the password was stored, not just accepted on screen.
        assertTrue(service().getWallet().blockingFirst().getData().getHasPwd());
        assertTrue(valid("246810"));
    }

    @Test
    public void differentSecondEntryStartsOver() throws Exception {
        login(standIn.server, "13960000633", "张三");
        WalletPasswordActivity activity = Robolectric.buildActivity(WalletPasswordActivity.class).setup().get();
        List<PasswordInputView> fields = new ArrayList<>();
        inputs(activity.getWindow().getDecorView(), fields);
        fields.get(0).setText("123456");
        ShadowLooper.idleMainLooper();
        // A different second entry, 654321 after 123456, makes the confirm fail.
        fields.get(0).setText("654321");
        ShadowLooper.idleMainLooper();
        text(activity, "确定").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("两次输入的密码不一致，请重新输入!", ShadowToast.getTextOfLatestToast());
        // After the mismatch toast the first-entry prompt is shown again, and the server still
        // reports no password.
        assertNotNull(text(activity, "设置6位数字支付密码"));
        assertFalse(service().getWallet().blockingFirst().getData().getHasPwd());
    }

    @Test
    public void changeChecksOldPasswordFirst() throws Exception {
        login(standIn.server, "13960000632", "张三");
        assertTrue(service().checkPayPsd(new JSONObject().put("paymentPwd", "111111").put("method", "set")).blockingFirst().isOk());
        WalletPasswordActivity activity = Robolectric.buildActivity(WalletPasswordActivity.class,
                new Intent(app, WalletPasswordActivity.class).putExtra("reSet", true)).setup().get();
        assertNotNull(text(activity, "修改支付密码"));
        List<PasswordInputView> fields = new ArrayList<>();
        inputs(activity.getWindow().getDecorView(), fields);

        // Six digits in the old-password field trigger the check at once; a wrong one only shows
        // the error toast.
        fields.get(1).setText("999999");
        StandInRule.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fields.get(1).setText("111111");
        // The right old password switches the screen to the set step, and the first field's
        // container becomes visible.
        StandInRule.await(() -> text(activity, "设置支付密码") != null);
        assertEquals(View.VISIBLE, ((View) fields.get(0).getParent()).getVisibility());

        typeTwiceAndConfirm(activity, "222222");
        StandInRule.await(activity::isFinishing);
        assertTrue(valid("222222"));
        // After the change the new password is accepted and the old one is no longer valid.
        assertFalse(valid("111111"));
    }
}
