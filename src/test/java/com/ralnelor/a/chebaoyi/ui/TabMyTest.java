/*
 * Tests the My tab of the main screen. openMy builds the main activity and switches to the My tab
 * without logging in, so each test logs in its own account first. next takes the next queued
 * started intent and returns its component class name; it throws if nothing was started or the
 * intent has no component. The tests cover the header after certification, the rows that start
 * other screens, and the customer service dialog's two buttons.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.agent.UserInfoActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "My" page and its rows: rates, invite, about, customer service. */
@RunWith(RobolectricTestRunner.class)
public class TabMyTest {
    /**
     * The rule supplies the server that the login and approve fixtures talk to.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity openMy() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llayout_my).performClick();
        return main;
    }

    /**
     * Reading an intent takes it off the queue, so successive calls follow the order in which
     * activities were started.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerShowsCertificationAndSummary() throws Exception {
        TeamFixture.login(standIn.server, "13900450001");
        // Approval status 4 is set before the screen opens; the checks below expect 已认证 and a
        // stored approveStatus of 4.
        TeamFixture.approve(standIn, "13900450001", 4);
        Activity main = openMy();
        TextView agentNo = main.findViewById(R.id.tv_my_agentno);
        // The agent number becomes visible only once the header data has arrived, so the test
        // waits on that before reading any text.
        StandInRule.await(() -> agentNo.getVisibility() == View.VISIBLE);
        assertEquals("已认证", ((TextView) main.findViewById(R.id.tv_my_agentstatus)).getText().toString());
        // The number shown is "ZY" followed by the userId kept in the userCheChe preferences.
        assertEquals("执业证编号：ZY" + SPUtils.getInstance("userCheChe").getString("userId"), agentNo.getText().toString());
        assertEquals(4, SPUtils.getInstance("userCheChe").getInt("approveStatus"));
        TextView day = main.findViewById(R.id.tv_item_teamdata_daydata);
        // A new agent's day figure is expected to read "0.0" once the team data loads.
        StandInRule.await(() -> "0.0".equals(day.getText().toString()));
    }

    @Test
    public void rowsOpenTheirScreens() {
        TeamFixture.login(standIn.server, "13900450002");
        Activity main = openMy();
        // Clears the intents queued while opening the tab, so the first next() belongs to the user
        // row.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.llayout_my_user).performClick();
        assertEquals(UserInfoActivity.class.getName(), next());
        main.findViewById(R.id.llayout_my_commission).performClick();
        assertEquals(SeeRebateActivity.class.getName(), next());
        main.findViewById(R.id.llayout_about).performClick();
        assertEquals(AboutActivity.class.getName(), next());
        main.findViewById(R.id.llayout_person).performClick();
        assertEquals("com.ralnelor.a.chebaoyi.ui.invitefriends.InvitingFriendsActivity", next());
    }

    @Test
    public void customerServiceDialsTheServiceNumberOrOpensTheOnlineService() {
        TeamFixture.login(standIn.server, "13900450003");
        Activity main = openMy();
        main.findViewById(R.id.llayout_my_headset).performClick();
        // The latest dialog is the one the headset row just opened.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(app).clearNextStartedActivities();
        dialog.findViewById(R.id.btn_dialogcallservice_right).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer and needs no call permission; the number must be
        // the app's service number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + com.ralnelor.a.chebaoyi.util.Constants.ServicePhoneNum, dial.getDataString());

        dialog.findViewById(R.id.btn_dialogcallservice_left).performClick();
        Intent online = shadowOf(app).getNextStartedActivity();
        assertEquals(SobotActivity.class.getName(), online.getComponent().getClassName());
        // Built from the started intent; the first child of its content view is expected to hold
        // the unavailable message.
        Activity service = Robolectric.buildActivity(SobotActivity.class, online).setup().get();
        assertEquals("在线客服暂不可用，请致电客服热线", ((TextView) ((ViewGroup) service.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
