package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 30: the holder confirms by the SMS code sent to the holder's mobile; a right code goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmHolderActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void holderCodeIsSentAndOnlyTheRightOneLeadsToPayment() throws Exception {
        OrderFixture.login(standIn.server, "13900003001");
        String orderNo = OrderFixture.order(standIn.server, "京A30001", "13900003002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmHolderActivity.class)
                .putExtra("verificationMobile", "13900003002").putExtra("orderNo", orderNo);
        ConfirmHolderActivity screen = Robolectric.buildActivity(ConfirmHolderActivity.class, intent).setup().get();

        screen.findViewById(R.id.tv_confirmholder_validation).performClick();
        StandInRule.await(() -> standIn.server.lastCode("13900003002") != null);
        String code = standIn.server.lastCode("13900003002");

        ((EditText) screen.findViewById(R.id.et_confirmholder_validationcode)).setText("000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.btn_confirmholder_complete).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof CustomSingleDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_confirmholder_validationcode)).setText(code);
        screen.findViewById(R.id.btn_confirmholder_complete).performClick();
        StandInRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getStringExtra("data"));
    }
}
