package com.ralnelor.a.chebaoyi.ui.team.salesmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.ui.team.salesman.MyGroupMemberActivity;
import com.ralnelor.a.chebaoyi.ui.team.setting.SettingRebateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Members of a team level (job 57), each opening its own members and its rebate setting. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupDetailActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void levelListsItsMembers() throws Exception {
        TeamFixture.team(standIn, "13900570001", "13900570002", "13900570003");
        TeamInfoBean.DetailsBean second = CcRetrofitClient.getInstance().create(CcRetrofitService.class).getTeamInfo().blockingFirst().getData().getDetails().getChild();
        MyGroupDetailActivity activity = Robolectric.buildActivity(MyGroupDetailActivity.class, new Intent().putExtra("info", second)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("张一", ((TextView) list.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("李二", ((TextView) list.getChildAt(1).findViewById(R.id.tv1)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(0).findViewById(R.id.tv6).performClick();
        Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingRebateActivity.class.getName(), setting.getComponent().getClassName());
        list.getChildAt(0).performClick();
        assertEquals(MyGroupMemberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
