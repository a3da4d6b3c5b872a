/*
 * Drives UpdateRebateActivity under Robolectric from seeding a team to reading the saved rates
 * back. TeamFixture seeds the team, then pick fills the city, insurer and member rows through
 * RebateSelectActivity. The test enters a commercial and a compulsory rate, submits, and checks
 * through CcRetrofitService that only the picked insurer got them. pick depends on a result round
 * trip: the screen starts the picker for a result, the picker's code and intent are handed back
 * with receiveResult, and the main looper is idled so the screen has applied the pick before the
 * next step.
 */
package com.ralnelor.a.chebaoyi.ui.team.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.MyGroupDetailEntity;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Batch-updating rebates: cities, insurers and members picked, one pair of rates kept back for all. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRebateActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own StandInRule with the
     * server and the await and request helpers used below.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /** Opens the picker from a row, searches (if given), taps the first row or "all", confirms and hands the result back. */
    private static void pick(UpdateRebateActivity screen, int row, String search) {
        screen.findViewById(row).performClick();
        // The intent is taken from the screen's for-result queue so the very same object can be
        // given back to receiveResult, which matches the result to that request.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Building the picker from the row's own intent gives it whatever extras that row put in,
        // so it shows the list for that row.
        RebateSelectActivity picker = Robolectric.buildActivity(RebateSelectActivity.class, started).setup().get();
        ListView list = picker.findViewById(R.id.country_lvcountry);
        // The list fills asynchronously; tapping before the adapter has rows would select nothing.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // With a search term the first row left after filtering is tapped; with null the
        // select-all control is used instead, as the member row does.
        if (search != null) {
            ((EditText) picker.findViewById(R.id.et)).setText(search);
            list.performItemClick(null, 0, 0);
        } else {
            picker.findViewById(R.id.tv_rebateselect_selectall).performClick();
        }
        picker.findViewById(R.id.tv_rebateselect_confirm).performClick();
        // The picker's result code and intent are read from its shadow, since the picker is never
        // finished through a real activity stack.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling runs the screen's result handling so the row labels are updated before the caller
        // asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratesAreKeptBackForThePickedMembersCitiesAndInsurers() throws Exception {
        // The team must exist before the screen is built, because the screen loads its member
        // count when it starts.
        TeamFixture.team(standIn, "15010590001", "15010590002", "15010590003");
        UpdateRebateActivity screen = Robolectric.buildActivity(UpdateRebateActivity.class, new Intent()).setup().get();
        TextView members = screen.findViewById(R.id.tv_updaterebate_member);
        // Waiting for the loaded member label makes sure the first fetch has finished before any
        // row is picked.
        StandInRule.await(() -> "下级(2人未设置交易服务费)".equals(members.getText().toString()));
        pick(screen, R.id.tv_updaterebate_city, "上海");
        // The partial search term is enough: the first match it filters to is shown in full, as
        // the company assertion below expects.
        pick(screen, R.id.tv_updaterebate_company, "安心");
        pick(screen, R.id.tv_updaterebate_member, null);
        assertEquals("上海", ((TextView) screen.findViewById(R.id.tv_updaterebate_city)).getText().toString());
        assertEquals("安心保险", ((TextView) screen.findViewById(R.id.tv_updaterebate_company)).getText().toString());
        // Select-all on the member row shows this label rather than a list of names.
        assertEquals("全部", members.getText().toString());

        ((EditText) screen.findViewById(R.id.et_updaterebate_commercial)).setText("6");
        ((EditText) screen.findViewById(R.id.et_updaterebate_compulsory)).setText("1.5");
        screen.findViewById(R.id.btn_updaterebate_set).performClick();
        // The submit is asynchronous; its toast is the signal that the server has stored the
        // rates.
        StandInRule.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        // Every member returned by the team query is checked, so a member left out of the batch
        // would fail here.
        for (MyGroupDetailEntity.ContentBean member : service.getTeamDetail("", "2", "0", "10", null, null, null).blockingFirst().getData().getContent()) {
            List<SettingRebateCompanyBean> rates = service.getRebate("0", "10", "310000", String.valueOf(member.getId())).blockingFirst().getData();
            for (SettingRebateCompanyBean rate : rates) {
                // Only insurer id 10000 must carry the typed rates, for example 6 commercial and
                // 1.5 compulsory; every other insurer in the same city must stay at 0, showing the
                // batch did not spill over.
                boolean picked = rate.getInsuranceCompany().getId() == 10000;
                assertEquals(picked ? 6.0 : 0.0, rate.getDetainCommercialRebate(), 0.001);
                assertEquals(picked ? 1.5 : 0.0, rate.getDetainCompulsoryRebate(), 0.001);
            }
        }
    }
}
