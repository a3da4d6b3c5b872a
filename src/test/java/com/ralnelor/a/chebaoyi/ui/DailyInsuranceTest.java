package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.DailyInsDetail;
import com.ralnelor.a.chebaoyi.model.DailyInsStop;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxBuyInsActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxSelectedDateActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxStopDateActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxStopSuccessActivity;
import com.ralnelor.a.chebaoyi.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;

/** Daily insurance: the insured car's page leads to stopping it for chosen dates; the covers chosen are refunded for those days. */
@RunWith(RobolectricTestRunner.class)
public class DailyInsuranceTest {
    private OldScreensServer stand;

    @Before
    public void start() throws Exception {
        stand = new OldScreensServer();
        Constants.UserPhone = OldScreensServer.MOBILE;
    }

    @After
    public void stop() {
        Constants.UserPhone = "";
        stand.stop();
    }

    @Test
    public void stopsTheCarForChosenDates() throws Exception {
        String orderNo = stand.insuredOrder();
        // as the order detail's daily-insurance button starts it
        AxBuyInsActivity page = Robolectric.buildActivity(AxBuyInsActivity.class, new Intent().putExtra("Tag", "TabOrderDetail")).setup().get();
        Button apply = page.findViewById(R.id.btn_detail);
        await(() -> "申请停驶".contentEquals(apply.getText()));
        assertEquals("京A12345", ((TextView) page.findViewById(R.id.tv_anxin_carNo)).getText().toString());
        apply.performClick();
        Intent toStop = shadowOf(page).getNextStartedActivity();
        DailyInsDetail detail = (DailyInsDetail) toStop.getSerializableExtra("data");
        assertEquals(orderNo, detail.getOrderNo());

        AxStopDateActivity stop = Robolectric.buildActivity(AxStopDateActivity.class, toStop).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(stop).getNextStartedActivityForResult();
        assertEquals(AxSelectedDateActivity.class.getName(), picker.intent.getComponent().getClassName());
        LocalDate begin = LocalDate.parse(detail.getEffectiveBeginDate()).plusDays(10);
        shadowOf(stop).receiveResult(picker.intent, 1, new Intent().putExtra("begin", begin.toString()).putExtra("end", begin.plusDays(2).toString()));
        ListView items = stop.findViewById(R.id.lv_anxin_del);
        await(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2);
        // stop the glass cover only: untick the damage cover
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        stop.findViewById(R.id.btn_submit).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, stop.getString(R.string.dialog_determine), View.FIND_VIEWS_WITH_TEXT);
        while (shadowOf(stop).getNextStartedActivity() != null) {
            // the date picker started on opening
        }
        confirm.get(0).performClick();
        await(() -> shadowOf(stop).peekNextStartedActivity() != null);

        Intent success = shadowOf(stop).getNextStartedActivity();
        assertEquals(AxStopSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("3天", success.getStringExtra("days"));
        assertEquals("¥" + ((DailyInsStop.DailyInsuranceDetailsBean) items.getAdapter().getItem(1)).getRefundPremium(), success.getStringExtra("amount"));
        assertEquals("停驶中", stand.call("GET", "dailyInsurances/detail?orderNo=" + orderNo, null).getAsJsonObject()
                .getAsJsonObject("status").get("status").getAsString());
    }
}
