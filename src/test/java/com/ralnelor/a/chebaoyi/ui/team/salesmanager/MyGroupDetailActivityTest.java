/*
 * Builds a team and registers a fourth agent with the second agent's invite code. From the team
 * home it then opens the second and the third level in turn. One table of expected values drives a
 * single loop that checks, for each level, the screen started, its heading, the member count, and
 * the first member's name and level line. The loop also checks that the first member's rebate link
 * starts SettingRebateActivity and that a search for a name nobody has shows the empty view and
 * that screen's button. The leader logs in last, so the team screens are the leader's.
 */
package com.ralnelor.a.chebaoyi.ui.team.salesmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementActivity;
import com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberActivity;
import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Members of a team level, from the team home's level rows: the second and the third level. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupDetailActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void levelsListTheirMembersAndASearchForNoOneShowsTheEmptyView() throws Exception {
        TeamFixture.team(standIn, "13900570001", "13900570002", "13900570003");
        // Registering with the second agent's code puts the new agent below it; the third level
        // then lists that agent alone.
        String code = TeamFixture.login(standIn.server, "13900570002").getAgent().getInviteCode();
        TeamFixture.register(standIn, "13900570004", "王三", code);
        TeamFixture.approve(standIn, "13900570004", 4);
        // The leader logs in again after the new agent's setup; TeamFixture.openTeam then shows
        // the leader's team.
        TeamFixture.login(standIn.server, "13900570001");
        TeamManagementActivity team = TeamFixture.openTeam();
        RecyclerView levels = team.findViewById(R.id.rl_team);
        StandInRule.await(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3);
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 2000);

        // per level row: the screen it opens, its heading, its members, the first one's level line
        Object[][] rows = {{MyGroupDetailActivity.class, "二级代理", 2, "张一", "业务员: 1", R.id.btn_mygroup_others},
                {MyGroupMemberActivity.class, "三级代理", 1, "王三", "上级-张一", R.id.btn_mygroupmenber_others}};
        // level takes the values 1 and 2, the child indexes of the second and third level rows,
        // and rows starts at 0, hence level - 1.
        for (int level = 1; level <= 2; level++) {
            Object[] row = rows[level - 1];
            // Clearing the recorded intents means StandInRule.open picks up this click's intent,
            // not one left from the previous round.
            shadowOf(app).clearNextStartedActivities();
            levels.getChildAt(level).performClick();
            // row holds plain Objects, so the class in row[0] needs an unchecked cast.
            @SuppressWarnings("unchecked") Activity page = StandInRule.open((Class<Activity>) row[0]);
            RecyclerView list = page.findViewById(R.id.recyclerview_order);
            // row[2] is the expected member count: 2 on the second level and 1 on the third.
            StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == (int) row[2]);
            // Layout creates the list's child views, which getChildAt needs.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            assertEquals(row[1], ((TextView) page.findViewById(R.id.tv_type)).getText().toString());
            View first = list.getChildAt(0);
            assertEquals(row[3], ((TextView) first.findViewById(R.id.tv1)).getText().toString());
            assertEquals(row[4], ((TextView) first.findViewById(R.id.tv4)).getText().toString());
            // No member has orders yet, so every count reads 0.
            assertEquals("0", ((TextView) first.findViewById(R.id.tv2)).getText().toString());
            first.findViewById(R.id.tv6).performClick();
            assertEquals(SettingRebateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // a search that finds no one: the empty view and the button back to everyone
            page.findViewById(R.id.image_right).performClick();
            // The search dialog opened by the right image is the latest dialog Robolectric
            // recorded.
            Dialog search = ShadowDialog.getLatestDialog();
            ((EditText) search.findViewById(R.id.et_dialogsearch_keyword)).setText("查无此人");
            search.findViewById(R.id.tv_dialogsearch_search).performClick();
            StandInRule.await(() -> "未找到匹配的".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(true, page.findViewById(R.id.llayout_none).isShown());
            // row[5] is the id of the button back to everyone, which differs between the two
            // activities.
            assertEquals(true, page.findViewById((int) row[5]).isShown());
            // Reset so that the next round's toast wait cannot pass on this round's toast.
            ShadowToast.reset();
        }
    }
}
