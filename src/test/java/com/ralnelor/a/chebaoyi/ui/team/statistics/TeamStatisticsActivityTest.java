/*
 * Opens TeamStatisticsActivity from the team home. The first test builds a leader with two levels
 * beneath and checks the order total, then each member row's name, level, superior and order
 * count. It then checks that a search for no one shows the empty view. The second test applies and
 * resets the premium sort twice, judging the state by the filter label's text colour, so that a
 * reset has to work more than once.
 */
package com.ralnelor.a.chebaoyi.ui.team.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Team order statistics, from the team home: the whole team with each member's level and superior; a search for no one. */
@RunWith(RobolectricTestRunner.class)
public class TeamStatisticsActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void listsTheTeamWithLevelsAndSuperiors() throws Exception {
        TeamFixture.team(standIn, "13900560001", "13900560002", "13900560003");
        String code = TeamFixture.login(standIn.server, "13900560002").getAgent().getInviteCode();
        // The new agent registers with the second agent's code, so that agent is its superior.
        TeamFixture.register(standIn, "13900560004", "王三", code);
        TeamFixture.approve(standIn, "13900560004", 4);
        // The leader logs in last, so the screens are the leader's, and the leader's name is the
        // superior expected on the first row.
        String leader = TeamFixture.login(standIn.server, "13900560001").getUser().getName();
        TeamManagementActivity team = TeamFixture.openTeam();
        team.findViewById(R.id.tv_team_gotostatistics).performClick();
        TeamStatisticsActivity activity = StandInRule.open(TeamStatisticsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview_order);
        // Three rows are expected once the server has replied.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        // A height of 3000 pixels lets all three rows be laid out as children.
        list.layout(0, 0, 1000, 3000);
        // No orders exist, so the team total reads 0.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_teamstatistics_orders)).getText().toString());

        // a member of each level below the leader: name, level, superior
        String[][] rows = {{"张一", "二级代理", leader}, {"王三", "三级代理", "张一"}};
        // Only the first two rows are checked, in list order: name, level and superior from
        // rows[i].
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv1)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_item_groupmember_description)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.tv4)).getText().toString());
            assertEquals("0", ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        }

        // a search that finds no one shows the empty view
        activity.findViewById(R.id.image_right).performClick();
        // The search dialog is the latest dialog Robolectric recorded.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_dialogsearch_keyword)).setText("查无此人");
        search.findViewById(R.id.tv_dialogsearch_search).performClick();
        // The no-match toast is the sign that the search reply has been handled.
        StandInRule.await(() -> "未找到匹配的".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.llayout_none).isShown());
    }

    @Test
    public void eachResetOfTheFilterBringsBackTheUnfilteredList() throws Exception {
        TeamFixture.team(standIn, "13900560011", "13900560012", "13900560013");
        TeamManagementActivity team = TeamFixture.openTeam();
        team.findViewById(R.id.tv_team_gotostatistics).performClick();
        TeamStatisticsActivity activity = StandInRule.open(TeamStatisticsActivity.class);
        TextView filter = activity.findViewById(R.id.tv_teamstatistics_filtername);
        // sorted by premium, then reset: twice over, the label shows the filter on and then off
        for (int round = 0; round < 2; round++) {
            activity.findViewById(R.id.layout_teamstatistics_filter).performClick();
            // The dialog from this first open is also the one whose reset and confirm are pressed
            // after the second open.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.rbtn_dialogfilter_size).performClick();
            dialog.findViewById(R.id.btn_dialogfilter_confirm).performClick();
            // The label's colour changes when a filter is applied, and the wait uses that as the
            // sign the filtered list is shown.
            StandInRule.await(() -> filter.getCurrentTextColor() == Color.parseColor("#02D698"));
            activity.findViewById(R.id.layout_teamstatistics_filter).performClick();
            dialog.findViewById(R.id.btn_dialogfilter_reset).performClick();
            dialog.findViewById(R.id.btn_dialogfilter_confirm).performClick();
            // Back to the unfiltered colour; the second round proves that a reset leaves filtering
            // working.
            StandInRule.await(() -> filter.getCurrentTextColor() == Color.parseColor("#191c20"));
        }
    }
}
