package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/** The push-message inbox (job 54): the agent's messages, each opening the page it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMessageActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messageOpensItsPage() throws Exception {
        TeamFixture.login(standIn.server, "13900540001");
        TeamFixture.approve(standIn, "13900540001", 4); // the stand-in tells the agent by a message for page 0 (wallet records)
        NotificationMessageActivity activity = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notificationmessagelist);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("认证结果", ((TextView) list.getChildAt(0).findViewById(R.id.tv_messagetitle)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        assertEquals(WalletDetailListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
