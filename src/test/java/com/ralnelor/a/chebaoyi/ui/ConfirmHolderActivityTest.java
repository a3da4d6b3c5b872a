package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.order.TabOrderTest;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders whose holder the insurer asks to confirm by SMS code open the confirmation from the submit
 * screen and from the order list; the code sent to the holder's mobile (with the submit's answer, or when the screen
 * asks for one), and only the right one, goes on to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmHolderActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** Confirms on the screen this intent opens (asking for a code first, if told), a wrong code once, then the holder's. */
    private void confirm(Intent intent, boolean askCode) {
        String holder = intent.getStringExtra("verificationMobile");
        ConfirmHolderActivity screen = Robolectric.buildActivity(ConfirmHolderActivity.class, intent).setup().get();
        if (askCode) {
            screen.findViewById(R.id.tv_confirmholder_validation).performClick();
            StandInRule.await(() -> "短信发送成功,请注意查收。".equals(ShadowToast.getTextOfLatestToast()));
        }
        String code = standIn.server.lastCode(holder);
        ((EditText) screen.findViewById(R.id.et_confirmholder_validationcode)).setText("000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.btn_confirmholder_complete).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof CustomSingleDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_confirmholder_validationcode)).setText(code);
        screen.findViewById(R.id.btn_confirmholder_complete).performClick();
        Intent pay = StandInRule.started(PayActivity.class);
        assertEquals(intent.getStringExtra("orderNo"), pay.getStringExtra("orderId"));
    }

    @Test
    public void submitAndOrderListOpenTheConfirmationAndOnlyTheRightCodePays() throws Exception {
        OrderFixture.login(standIn.server, "13900003001");
        OrderFixture.service().saveAddress(new JSONObject().put("name", "李四").put("mobile", "13900003001")
                .put("provinceName", "北京市").put("street", "长安街2号")).blockingFirst();
        String[] holders = {"13900003002", "13900003003"};
        Intent first = null;
        for (String holder : holders) {
            StandInRule.request("GET", "debug/verify?mobile=" + holder, null);
            OrderFixture.submit(standIn.server, "京A3000" + holder.charAt(10), holder);
            Intent confirm = StandInRule.started(ConfirmHolderActivity.class);
            assertEquals(holder, confirm.getStringExtra("verificationMobile"));
            assertNotNull(confirm.getStringExtra("orderNo"));
            // the submit's answer came with the code sent to the holder
            assertNotNull(standIn.server.lastCode(holder));
            if (first == null) first = confirm;
        }
        // the screen the submit opened takes the code as sent (获取验证码 waits its two minutes out)
        confirm(first, false);

        // the other order from the order list, whose screen asks for a code
        RecyclerView list = TabOrderTest.show(1);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView next = list.getChildAt(0).findViewById(R.id.tv_goto_detail);
        assertEquals("信息补全", next.getText().toString());
        next.performClick();
        confirm(StandInRule.started(ConfirmHolderActivity.class), true);
        list = TabOrderTest.show(1);
        for (int row = 0; row < 2; row++) {
            assertEquals("立即支付", ((TextView) list.getChildAt(row).findViewById(R.id.tv_goto_detail)).getText().toString());
        }
    }

    /** Saving the follow-account guide's sample picture to the gallery asks for the storage write permission, not the read one. */
    @Test
    public void savingTheSamplePictureAsksToWriteStorage() {
        ConfirmHolderActivity screen = Robolectric.buildActivity(ConfirmHolderActivity.class,
                new Intent().putExtra("showFollowWechatInstruction", true)).setup().get();
        screen.findViewById(R.id.tv_office_account_des).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }
}
