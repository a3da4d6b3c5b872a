package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.util.Constants;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16 and 17: the home tab of a logged-in agent, and starting a quote by plate. */
@RunWith(RobolectricTestRunner.class)
public class TabIndexTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity home() {
        TeamFixture.login(standIn.server, "13800150016");
        return openHome();
    }

    /** The main screen as the app starts it, once its home tab has the insurance area. */
    static MainActivity openHome() {
        Constants.insuranceOpenArea = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandInRule.await(() -> Constants.insuranceOpenArea != null);
        return main;
    }

    @Test
    public void homeShowsAreaAndAgentAndOpensCityChoice() {
        MainActivity main = home();
        assertEquals(Constants.insuranceOpenArea.getShortCode(), ((TextView) main.findViewById(R.id.tv_short)).getText().toString());
        StandInRule.await(() -> ((TextView) main.findViewById(R.id.tv_index_agentstatus)).getText().length() > 0);

        main.findViewById(R.id.rl_city).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !SelectCityActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(next != null);
    }

    /** Jobs 25 and 26: the history and renewal rows open their pages, which load and show. */
    @Test
    public void historyAndRenewalPages() {
        MainActivity main = home();
        main.findViewById(R.id.rlayout_my_history).performClick();
        Intent history = StandInRule.started(InsureHistoryActivity.class);
        InsureHistoryActivity historyPage = Robolectric.buildActivity(InsureHistoryActivity.class, history).setup().get();
        View none = historyPage.findViewById(R.id.llayout_myorder_showmessage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandInRule.await(() -> none.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.rlayout_my_car).performClick();
        ReInsureActivity renewal = Robolectric.buildActivity(ReInsureActivity.class, StandInRule.started(ReInsureActivity.class)).setup().get();
        assertEquals("续保提醒", ((TextView) renewal.findViewById(R.id.include_myorderdetail_title).findViewById(R.id.tv_titlecommon)).getText().toString());
    }

    /** A plate, then a new car without one (the box ticked), each opens the form; a malformed plate is refused. */
    @Test
    public void plateLookupOpensTheElementsForm() {
        MainActivity main = home();
        EditText plate = main.findViewById(R.id.et_buy_licenseplateno);
        plate.setText("A1");
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        assertEquals("请检查车牌号格式", ShadowToast.getTextOfLatestToast());

        plate.setText("A12345");
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        StandInRule.started(AutoElementsActivity.class);
        assertEquals(Constants.insuranceOpenArea.getShortCode() + "A12345", Constants.userAuto.getLicensePlateNo());
        assertTrue(Constants.quoteAry.length() > 0);

        ((CheckBox) main.findViewById(R.id.cb_index_newcar)).setChecked(true);
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        Robolectric.buildActivity(AutoElementsActivity.class, StandInRule.started(AutoElementsActivity.class)).setup();
        assertEquals("", Constants.userAuto.getLicensePlateNo());
        assertNull(Constants.userAuto.getVinNo());
    }
}
