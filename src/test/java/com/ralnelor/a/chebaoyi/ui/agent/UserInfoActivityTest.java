/*
 * Robolectric tests of the agent profile. UserInfoActivity loads the profile, and the test waits
 * for the store to hold an approveStatus of 1. Its rows start EditUserInfoActivity, carrying the
 * UserDetailEntity, and AgentApproveActivity. The edit test reaches the profile from
 * MainActivity's "my" tab and saves the form twice, setting the industry through the picker
 * dialog's second wheel. Between saves it checks that each edit form shows the industry saved
 * before it, and at the end it checks the stored name and the identity held by the server.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent's profile: view it and edit it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileShowsCompletionAndOpensEditWithTheDetail() {
        TeamFixture.login(standIn.server, "13900460001");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile load is asynchronous, and storing the approve status marks that it has
        // finished.
        StandInRule.await(() -> SPUtils.getInstance("userCheChe").getInt("approveStatus") == 1);

        activity.findViewById(R.id.llayout_userinfo_info).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole detail as a serializable extra, so its mobile matches
        // the logged-in user.
        assertEquals("13900460001", ((UserDetailEntity) edit.getSerializableExtra("userDetail")).getUser().getMobile());
        activity.findViewById(R.id.llayout_userinfo_agent).performClick();
        assertEquals(AgentApproveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the "my" tab: two industries saved one after the other, each shown when the form opens again; a bad ID is refused once. */
    @Test
    public void editSavesTheProfileFromTheMyTab() throws Exception {
        TeamFixture.register(standIn, "13900470001", "赵六", "");
        TeamFixture.login(standIn.server, "13900470001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llayout_my).performClick();
        main.findViewById(R.id.llayout_my_user).performClick();
        // StandInRule.started gives the intent that the "my" tab started, and the profile screen
        // is built from it.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, StandInRule.started(UserInfoActivity.class)).setup().get();
        StandInRule.await(() -> SPUtils.getInstance("userCheChe").getInt("approveStatus") == 1);
        String shown = "";
        // The null entry ends the loop: the third round only checks that the form shows "其他" and
        // saves nothing. Rounds one and two check that the form shows "" and then 保险从业者.
        for (String industry : new String[]{"保险从业者", "其他", null}) {
            info.findViewById(R.id.llayout_userinfo_info).performClick();
            EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class, StandInRule.started(EditUserInfoActivity.class)).setup().get();
            EditText name = activity.findViewById(R.id.et_name);
            StandInRule.await(() -> name.getText().length() > 0);
            EditText chosen = activity.findViewById(R.id.et_edituserinfo_industry);
            assertEquals(shown, chosen.getText().toString());
            if (industry == null) break;
            name.setText("王小明");
            ((EditText) activity.findViewById(R.id.et_edituserinfo_ethnic)).setText("汉族");
            ((EditText) activity.findViewById(R.id.et_channel)).setText("个人");
            ((EditText) activity.findViewById(R.id.et_email)).setText("wang@example.com");
            EditText id = activity.findViewById(R.id.et_ID);
            // Only the first round, while shown is still empty, tries the ID ending in 1 and
            // expects it to be refused; every save then uses the ID ending in X.
            if (shown.isEmpty()) {
                id.setText("110105194912310021");
                activity.findViewById(R.id.btn_register).performClick();
                assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
            }
            id.setText("11010519491231002X");
            chosen.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // The picker's content view holds a row of wheels, and the industry is the second one.
            ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((NumberPicker) wheels.getChildAt(1)).setValue(Constants.initOptionIndustry().indexOf(industry));
            picker.findViewById(R.id.tv_finish).performClick();
            assertEquals(industry, chosen.getText().toString());
            activity.findViewById(R.id.btn_register).performClick();
            // Saving asks for confirmation, and only the dialog's right button sends the form.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
            StandInRule.await(activity::isFinishing);
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
            shown = industry;
        }
        // The saved name also reaches the local "userCheChe" store, not only the server.
        assertEquals("王小明", SPUtils.getInstance("userCheChe").getString("userName"));
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        assertEquals("11010519491231002X", service.getUserInfo().blockingFirst().getData().getUser().getIdentity());
    }
}
