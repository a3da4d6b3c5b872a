package com.ralnelor.a.chebaoyi.ui.team.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.ui.team.update.UpdateRebateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Setting a member's rebates (job 58): what the leader keeps back, for every insurer of the city. */
@RunWith(RobolectricTestRunner.class)
public class SettingRebateActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keepingPointsBackIsStoredForTheMember() throws Exception {
        TeamFixture.team(standIn, "13900580001", "13900580002", "13900580003");
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        int member = service.getTeamDetail("", "2", "0", "10", null, null, null).blockingFirst().getData().getContent().get(0).getId();
        SettingRebateActivity activity = Robolectric.buildActivity(SettingRebateActivity.class, new Intent().putExtra("agentId", member)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.tv_edit_all).performClick();
        EditText points = activity.findViewById(R.id.et_detain);
        points.setText("5"); // more than the compulsory total of 4
        activity.findViewById(R.id.tv_bottom_submit).performClick();
        assertEquals("扣取点位有误", ShadowToast.getTextOfLatestToast());
        points.setText("3");
        activity.findViewById(R.id.tv_bottom_submit).performClick();
        StandInRule.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        List<SettingRebateCompanyBean> rates = service.getRebate("0", "10", null, String.valueOf(member)).blockingFirst().getData();
        assertEquals(3.0, rates.get(0).getDetainCommercialRebate(), 0.001);
        assertEquals(3.0, rates.get(0).getDetainCompulsoryRebate(), 0.001);

        activity.findViewById(R.id.tv_edit_detain).performClick();
        assertEquals(UpdateRebateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
