/*
 * Builds a three-phone team with TeamFixture and opens TeamManagementActivity. It checks that the
 * level list has three rows and that the second row counts two agents. It also checks that tapping
 * that row starts MyGroupDetailActivity and that the statistics link starts
 * TeamStatisticsActivity.
 */
package com.ralnelor.a.chebaoyi.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailActivity;
import com.ralnelor.a.chebaoyi.ui.team.statistics.TeamStatisticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Team management home: levels with their counts, then a level's members and the statistics. */
@RunWith(RobolectricTestRunner.class)
public class TeamManagementActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void levelsShowTheTeamAndOpenTheirMembers() throws Exception {
        TeamFixture.team(standIn, "13900550001", "13900550002", "13900550003");
        TeamManagementActivity activity = Robolectric.buildActivity(TeamManagementActivity.class).setup().get();
        RecyclerView levels = activity.findViewById(R.id.rl_team);
        // One item per level; the wait is needed because the adapter fills only after the server
        // replies.
        StandInRule.await(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3);
        // Measuring and laying out by hand creates the RecyclerView's child views, which
        // getChildAt needs. A height of 2000 pixels fits all three rows.
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 2000);
        TextView second = levels.getChildAt(1).findViewById(R.id.tv1);
        // startsWith allows more text after the count, and the shown text becomes the failure
        // message.
        assertTrue(second.getText().toString(), second.getText().toString().startsWith("二级代理（2人）"));

        levels.getChildAt(1).performClick();
        // The intent is only recorded, so the test checks its target class rather than an opened
        // screen.
        Intent members = shadowOf(app).getNextStartedActivity();
        assertEquals(MyGroupDetailActivity.class.getName(), members.getComponent().getClassName());

        activity.findViewById(R.id.tv_team_gotostatistics).performClick();
        assertEquals(TeamStatisticsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
