/*
 * Opens the payment agreement page with no extras and checks its title and that its agreement text
 * is not empty. It then taps back and expects the activity to finish.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment agreement page shows the agreement under its title; the back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAgreementActivityTest {

    @Test
    public void showsTheAgreementAndCloses() {
        PaymentAgreementActivity page = Robolectric.buildActivity(PaymentAgreementActivity.class).setup().get();
        assertEquals("支付协议", ((TextView) page.findViewById(R.id.include_paymentagreement_title).findViewById(R.id.tv_titlecommon)).getText().toString());
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The agreement text is reached by position, as the first child of the second child of the
        // content view's root.
        TextView agreement = (TextView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        assertTrue(agreement.getText().length() > 0);
        page.findViewById(R.id.img_titlecommon_back).performClick();
        // isFinishing turns true as soon as finish has been called, so no waiting is needed.
        assertTrue(page.isFinishing());
    }
}
