/*
 * Reaches SettingRebateActivity the way the app does: team home, then the second level, then a
 * member's rebate link. It then sets the amount kept back in two cities. For each city it drives
 * SelectCityActivity, hands that screen's result back and waits until the rebate list matches the
 * server's count for that city. It then submits a value and reads the stored rebates back through
 * the app's own Retrofit service. Native graphics mode lets the screenshots at the end collect the
 * drawn texts before the configure and filter controls are tapped.
 */
package com.ralnelor.a.chebaoyi.ui.team.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.AppStartTest;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.ui.QuoteFlowTest;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementActivity;
import com.ralnelor.a.chebaoyi.ui.team.salesmanager.MyGroupDetailActivity;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.ui.team.update.UpdateRebateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Setting a member's rebates, from the team home's members: what the leader keeps back, city by city; the screen's words, its configure button and its filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingRebateActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keepingPointsBackIsStoredForTheMemberInEachCity() throws Exception {
        TeamFixture.team(standIn, "13900580001", "13900580002", "13900580003");
        TeamManagementActivity team = TeamFixture.openTeam();
        RecyclerView levels = team.findViewById(R.id.rl_team);
        StandInRule.await(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3);
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 2000);
        levels.getChildAt(1).performClick();
        // The second level lists two members, and the first member's rebate link opens the screen
        // under test.
        RecyclerView members = StandInRule.open(MyGroupDetailActivity.class).findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        members.getChildAt(0).findViewById(R.id.tv6).performClick();
        Intent opened = StandInRule.started(SettingRebateActivity.class);
        // The agentId extra names the member that the server reads below ask about; -1 is used
        // only if the extra is missing.
        int member = opened.getIntExtra("agentId", -1);
        SettingRebateActivity activity = Robolectric.buildActivity(SettingRebateActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_order);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Built from the app's own client, so the checks read back what the screen wrote.
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);

        for (String city : new String[]{"上海", "北京"}) {
            // the city chosen as the app chooses it, on the city screen
            activity.findViewById(R.id.tv_city).performClick();
            // The recorded intent is both built into the city screen and used as the request that
            // receiveResult matches the result to.
            Intent asked = StandInRule.started(SelectCityActivity.class);
            SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, asked).setup().get();
            ListView names = cities.findViewById(R.id.country_lvcountry);
            StandInRule.await(() -> names.getAdapter() != null && names.getAdapter().getCount() > names.getHeaderViewsCount());
            ((EditText) cities.findViewById(R.id.et)).setText(city);
            // Clicks the first area after the header, which is the only match once the name has
            // been typed.
            names.performItemClick(null, names.getHeaderViewsCount(), 0);
            Intent chosen = shadowOf(cities).getResultIntent();
            // The id comes from the chosen area, so the server reads below ask about the same city
            // as the screen.
            String areaId = String.valueOf(((OpenArea) chosen.getSerializableExtra("area")).getId());
            // Delivers the city screen's result code and intent to the rebate screen.
            shadowOf(activity).receiveResult(asked, shadowOf(cities).getResultCode(), chosen);
            // Moves the main looper on by 600 ms, so that work queued for that time runs before
            // the counts are compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Page "0" with size "10": the number of insurer rows the server gives for this city
            // and member, which the screen's list must then reach.
            int insurers = service.getRebate("0", "10", areaId, String.valueOf(member)).blockingFirst().getData().size();
            StandInRule.await(() -> list.getAdapter().getItemCount() == insurers);

            // Opens the edit-all panel, whose et_detain field sets one value for every row.
            activity.findViewById(R.id.tv_edit_all).performClick();
            EditText points = activity.findViewById(R.id.et_detain);
            // Only for the first city, a value that is too large is submitted first and must be
            // refused with a toast.
            if (city.equals("上海")) {
                points.setText("5"); // more than the compulsory total of 4
                activity.findViewById(R.id.tv_bottom_submit).performClick();
                assertEquals("扣取点位有误", ShadowToast.getTextOfLatestToast());
            }
            // 3 is accepted, so the submit succeeds and its toast is awaited.
            points.setText("3");
            activity.findViewById(R.id.tv_bottom_submit).performClick();
            StandInRule.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            // Reset so that the next city's waits see only new toasts.
            ShadowToast.reset();
            List<SettingRebateCompanyBean> rates = service.getRebate("0", "10", areaId, String.valueOf(member)).blockingFirst().getData();
            for (SettingRebateCompanyBean rate : rates) {
                // Every insurer row in the city must store 3 as both the commercial and the
                // compulsory kept-back value, within 0.001.
                assertEquals(3.0, rate.getDetainCommercialRebate(), 0.001);
                assertEquals(3.0, rate.getDetainCompulsoryRebate(), 0.001);
            }
        }

        // each control and each row's numbers carry their words; the configure button and the filter answer a tap
        List<String> shown = AppStartTest.screenshot(activity.getWindow().getDecorView(), "SettingRebate.png");
        // screenshot returns the texts drawn on screen; containsAll ignores order and any extra
        // text.
        assertTrue(shown.toString(), shown.containsAll(List.of("筛选", "设置交易服务费", "商业险", "交强险", "单商业险", "单交强险", "交商同保：交强险")));
        QuoteFlowTest.tap(activity.findViewById(R.id.tv_edit_detain));
        // The configure control must start UpdateRebateActivity.
        assertEquals(UpdateRebateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        DrawerLayout drawer = activity.findViewById(R.id.dlShow);
        // The drawer is checked closed first, so the final check shows that the tap opened it.
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        QuoteFlowTest.tap(activity.findViewById(R.id.tv1));
        // The drawer's reset and confirm labels must be drawn after the filter tap.
        assertTrue(AppStartTest.screenshot(activity.getWindow().getDecorView(), "SettingRebateFilter.png").containsAll(List.of("重置", "确定")));
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }
}
