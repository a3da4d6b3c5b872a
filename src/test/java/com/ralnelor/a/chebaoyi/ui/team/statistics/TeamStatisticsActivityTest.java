package com.ralnelor.a.chebaoyi.ui.team.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Team order statistics (job 56): the whole team's members with their orders and the totals. */
@RunWith(RobolectricTestRunner.class)
public class TeamStatisticsActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void listsTheTeamWithTotals() throws Exception {
        TeamFixture.team(standIn, "13900560001", "13900560002", "13900560003");
        TeamInfoBean info = CcRetrofitClient.getInstance().create(CcRetrofitService.class).getTeamInfo().blockingFirst().getData();
        Intent intent = new Intent().putExtra("level", 1).putExtra("totalOrder", info.getTotalOrder());
        TeamStatisticsActivity activity = Robolectric.buildActivity(TeamStatisticsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("张一", ((TextView) list.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("13900560003", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_groupmember_mobile)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_teamstatistics_orders)).getText().toString());
    }
}
