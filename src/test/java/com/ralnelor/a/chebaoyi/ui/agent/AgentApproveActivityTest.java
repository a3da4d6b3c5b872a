/*
 * Robolectric tests of AgentApproveActivity, the practising certification form. One test logs in,
 * fills and submits the form, confirms the dialog, and checks that UploadAgentImgActivity is
 * started and the name is stored. The other approves the user through TeamFixture.approve with the
 * value 4 before the form opens, and checks the certified card.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Practising certification: apply, then see the certified card. */
@RunWith(RobolectricTestRunner.class)
public class AgentApproveActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applyingSavesTheIdentityAndOpensTheImageUpload() {
        TeamFixture.login(standIn.server, "13900480001");
        AgentApproveActivity activity = Robolectric.buildActivity(AgentApproveActivity.class).setup().get();
        // The form is filled only after its private listEthnic list, read by reflection, has
        // loaded, so that the ethnic entry typed below has a list to match against.
        StandInRule.await(() -> !((List<?>) ReflectionHelpers.getField(activity, "listEthnic")).isEmpty());
        ((EditText) activity.findViewById(R.id.et_agentapprove_name)).setText("周八");
        ((EditText) activity.findViewById(R.id.et_agentapprove_ID)).setText("11010519491231002X");
        ((EditText) activity.findViewById(R.id.et_agentapprove_ethnic)).setText("汉族");
        ((EditText) activity.findViewById(R.id.et_edituserinfo_industry)).setText("汽车服务");
        ((CheckBox) activity.findViewById(R.id.cb_agentapprove_notice)).setChecked(true);

        activity.findViewById(R.id.btn_agentapprove_register).performClick();
        // Submitting shows a confirm dialog, and only its right button goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        // The next activity starts asynchronously after the server answers, so the test waits for
        // it before taking it off the queue.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UploadAgentImgActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("周八", SPUtils.getInstance("userCheChe").getString("userName"));
    }

    @Test
    public void certifiedAgentSeesTheCertificate() throws Exception {
        // The user's id is kept from the login, because the certificate number is built from it.
        String id = String.valueOf(TeamFixture.login(standIn.server, "13900480002").getUser().getId());
        TeamFixture.approve(standIn, "13900480002", 4);
        AgentApproveActivity activity = Robolectric.buildActivity(AgentApproveActivity.class).setup().get();
        View success = activity.findViewById(R.id.llayout_agentapprove_success);
        StandInRule.await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_agentapprove).getVisibility());
        // The certificate number is "ZY" followed by the user id, so user id 17 would show "ZY17".
        assertEquals("ZY" + id, ((TextView) activity.findViewById(R.id.tv_agentapprove_no)).getText().toString());
    }
}
