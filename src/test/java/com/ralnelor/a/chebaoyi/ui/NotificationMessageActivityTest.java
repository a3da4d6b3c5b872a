/*
 * Opens the message inbox through the main screen's title-bar icon, for two agents. An agent
 * without messages sees the empty marker and an adapter with no items. A second agent gets one
 * message when TeamFixture.approve runs, and tapping that message opens the wallet-detail list.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push-message inbox: the agent's messages, each opening the page it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMessageActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen's title-bar message icon, and the inbox it opens. */
    private NotificationMessageActivity openFromMain() {
        // Only the click is needed from MainActivity; the inbox is then built from the intent that
        // the click started.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.img_main_phone).performClick();
        return Robolectric.buildActivity(NotificationMessageActivity.class, StandInRule.started(NotificationMessageActivity.class)).setup().get();
    }

    @Test
    public void mainScreenIconOpensTheInboxWhoseMessageOpensItsPage() throws Exception {
        // an agent with no message yet finds an empty inbox
        TeamFixture.login(standIn.server, "13900540002");
        // This first login has no messages yet, so the inbox shows tv_nomessage.
        NotificationMessageActivity empty = openFromMain();
        StandInRule.await(() -> empty.findViewById(R.id.tv_nomessage).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_notificationmessagelist)).getAdapter().getItemCount());

        TeamFixture.login(standIn.server, "13900540001");
        TeamFixture.approve(standIn, "13900540001", 4); // the stand-in tells the agent by a message for page 0 (wallet records)
        RecyclerView list = openFromMain().findViewById(R.id.rv_notificationmessagelist);
        // The adapter is null until the inbox has loaded, so the wait tests for null before
        // counting.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("认证结果", ((TextView) list.getChildAt(0).findViewById(R.id.tv_messagetitle)).getText().toString());

        // Earlier launches are cleared from the queue, so the next started activity comes from the
        // row click.
        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        assertEquals(WalletDetailListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
