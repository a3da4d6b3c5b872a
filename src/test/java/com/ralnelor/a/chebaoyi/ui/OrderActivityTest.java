/*
 * Logs an agent in and opens the home tab, then runs one reservation flow per plate. The vehicle
 * is saved and the plate's tail typed on home, and the commercial start date is picked 60 days
 * ahead in the form's date dialog. The first insurer's quote result is opened and bought, which
 * must start OrderActivity with a reservation prompt and the agent's phone filled in. There a
 * plate cut to three characters is refused, and the full plate in lower case is accepted with a
 * success toast. The helpers from QuoteFlowTest and TabIndexTest build the screens along the way.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A quote whose start date lies further ahead than the insurer takes leads to the reservation (预约), for two plates. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Searches the view tree depth first and returns the first DatePicker found, or null if there
     * is none.
     */
    public static DatePicker picker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        // The loop condition ends at once for a view that is not a ViewGroup, so leaves are never
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void farStartDateLeadsToTheReservation() throws Exception {
        TeamFixture.login(standIn.server, "13800150023");
        MainActivity main = TabIndexTest.openHome();
        for (String plate : new String[]{"京A23023", "京A23024"}) {
            QuoteFlowTest.saveVehicle(plate);
            ((EditText) main.findViewById(R.id.et_buy_licenseplateno)).setText(plate.substring(1));
            main.findViewById(R.id.btn_buyautoins_buy).performClick();
            AutoElementsActivity form = Robolectric.buildActivity(AutoElementsActivity.class, StandInRule.started(AutoElementsActivity.class)).setup().get();
            // the commercial cover to start in 60 days, picked in the row's date picker
            EditText start = QuoteFlowTest.field(form.getWindow().getDecorView(), "请选择商业险起保日期");
            start.performClick();
            LocalDate later = LocalDate.now().plusDays(60);
            // DatePicker months count from zero, so the month value is lowered by one; a date in
            // March is set as month 2.
            picker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
            // The field must show the ISO form of the picked date, for example 2025-05-01.
            assertEquals(later.toString(), start.getText().toString());

            // Opens the result for insurer index 0 from the form's insurer list.
            QuoteInfoActivity info = QuoteFlowTest.result(QuoteFlowTest.insurers(form), 0);
            info.findViewById(R.id.btn_quoteinfo_buy).performClick();
            Intent reserve = StandInRule.started(OrderActivity.class);
            OrderActivity order = Robolectric.buildActivity(OrderActivity.class, reserve).setup().get();
            assertTrue(((TextView) order.findViewById(R.id.tv_prompt)).getText().toString().contains("暂不能投保"));
            // The contact field is filled in with the logged-in agent's phone.
            assertEquals("13800150023", ((EditText) order.findViewById(R.id.et_contact)).getText().toString());

            // a plate cut short is refused, then the reservation goes through
            ((EditText) order.findViewById(R.id.et_license_no)).setText(plate.substring(0, 3));
            ((EditText) order.findViewById(R.id.et_expire_date)).setText(later.toString());
            order.findViewById(R.id.btn_commit).performClick();
            assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
            assertFalse(order.isFinishing());
            ((EditText) order.findViewById(R.id.et_license_no)).setText(plate.toLowerCase());
            order.findViewById(R.id.btn_commit).performClick();
            StandInRule.await(order::isFinishing);
            assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        }
    }
}
