package com.ralnelor.a.chebaoyi.ui.invitefriends;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.DefaultPoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends (job 51): the agent's invite code, and the default split kept back from invitees. */
@RunWith(RobolectricTestRunner.class)
public class InvitingFriendsActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheCodeAndSavesTheDefaultSplit() {
        String code = TeamFixture.login(standIn.server, "13900510001").getAgent().getInviteCode();
        InvitingFriendsActivity activity = Robolectric.buildActivity(InvitingFriendsActivity.class).setup().get();
        TextView shown = activity.findViewById(R.id.tv_code);
        StandInRule.await(() -> shown.getText().toString().contains(code));

        ((EditText) activity.findViewById(R.id.et_business)).setText("6");
        ((EditText) activity.findViewById(R.id.et_ighinsurance)).setText("2");
        activity.findViewById(R.id.tv_save).performClick();
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        StandInRule.await(() -> "6".equals(String.valueOf(service.queryDefaultPoint().blockingFirst().getData().getDetainCommercialRebate()).replaceAll("\\.0$", "")));
        DefaultPoint saved = service.queryDefaultPoint().blockingFirst().getData();
        assertEquals("2", String.valueOf(saved.getDetainCompulsoryRebate()).replaceAll("\\.0$", ""));
    }
}
