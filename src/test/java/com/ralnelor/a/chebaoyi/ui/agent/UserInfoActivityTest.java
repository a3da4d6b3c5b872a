package com.ralnelor.a.chebaoyi.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent's profile: view it (job 46) and edit it (job 47). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileShowsCompletionAndOpensEditWithTheDetail() {
        TeamFixture.login(standIn.server, "13900460001");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        StandInRule.await(() -> SPUtils.getInstance("userCheChe").getInt("approveStatus") == 1);

        activity.findViewById(R.id.llayout_userinfo_info).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("13900460001", ((UserDetailEntity) edit.getSerializableExtra("userDetail")).getUser().getMobile());
        activity.findViewById(R.id.llayout_userinfo_agent).performClick();
        assertEquals(AgentApproveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editSavesTheProfile() throws Exception {
        TeamFixture.register(standIn, "13900470001", "赵六", "");
        TeamFixture.login(standIn.server, "13900470001");
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        StandInRule.await(() -> "赵六".equals(name.getText().toString()));
        name.setText("王小明");
        ((EditText) activity.findViewById(R.id.et_ID)).setText("11010519491231002X");
        ((EditText) activity.findViewById(R.id.et_edituserinfo_ethnic)).setText("汉族");
        ((EditText) activity.findViewById(R.id.et_edituserinfo_industry)).setText("汽车服务");
        ((EditText) activity.findViewById(R.id.et_channel)).setText("个人");
        ((EditText) activity.findViewById(R.id.et_email)).setText("wang@example.com");

        activity.findViewById(R.id.btn_register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        StandInRule.await(activity::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("王小明", SPUtils.getInstance("userCheChe").getString("userName"));
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        assertEquals("11010519491231002X", service.getUserInfo().blockingFirst().getData().getUser().getIdentity());
    }

    @Test
    public void editRefusesABadIdCard() {
        TeamFixture.login(standIn.server, "13900470002");
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) activity.findViewById(R.id.et_ID)).setText("110105194912310021");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
    }
}
