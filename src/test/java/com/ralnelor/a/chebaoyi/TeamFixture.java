package com.ralnelor.a.chebaoyi;

import static org.junit.Assert.assertTrue;

import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.server.StandInServer;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.TabIndexTest;
import com.ralnelor.a.chebaoyi.ui.team.TeamManagementActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.json.JSONObject;


/** For the profile and team tests: agents logged in, registered under an inviter, and certified. */
public final class TeamFixture {
    private TeamFixture() {
    }

    private static CcRetrofitService service() {
        return CcRetrofitClient.getInstance().create(CcRetrofitService.class);
    }

    /** Logs in by SMS code through the app's client and stores what LoginViewModel stores. */
    public static UserDetailEntity login(StandInServer server, String mobile) {
        assertTrue(service().getValidationCode(mobile, "login").blockingFirst().isOk());
        CcBaseResponse<UserDetailEntity> login = service().doLogin(mobile, server.lastCode(mobile), "mobile").blockingFirst();
        assertTrue(login.getMessage(), login.isOk());
        UserDetailEntity user = login.getData();
        SPUtils prefs = SPUtils.getInstance("userCheChe");
        prefs.put("phone", mobile);
        prefs.put("userId", String.valueOf(user.getUser().getId()));
        prefs.put("userName", user.getUser().getName());
        prefs.put("agentLevel", user.getAgent().getAgentLevel().isLeaf());
        prefs.put("userEmail", user.getUser().getEmail());
        prefs.put("supportRebateConfig", user.getAttrs().getSupportRebateConfig());
        Constants.UserPhone = mobile;
        Constants.UserId = String.valueOf(user.getUser().getId());
        return user;
    }

    /** Registers a new agent with the inviter's code (the session then is the new agent's). */
    public static void register(StandInRule standIn, String mobile, String name, String inviteCode) throws Exception {
        service().getValidationCode(mobile, "register").blockingFirst();
        JSONObject form = new JSONObject().put("mobile", mobile).put("name", name).put("inviteCode", inviteCode)
                .put("verificationCode", standIn.server.lastCode(mobile));
        com.ralnelor.a.chebaoyi.base.CcBaseResponse<?> r = service().putInfo(form).blockingFirst();
        if (!r.isOk()) throw new AssertionError("register " + mobile + ": " + r.getMessage());
    }

    /** The stand-in's certification of an agent (debug path), 4 = certified. */
    public static void approve(StandInRule standIn, String mobile, int status) throws Exception {
        StandInRule.request("GET", "debug/approve?mobile=" + mobile + "&status=" + status, null);
    }

    /** The team home as the agent opens it: the home tab's team row, once the home shows the agent certified. */
    public static TeamManagementActivity openTeam() {
        MainActivity main = TabIndexTest.openHome();
        StandInRule.await(() -> SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4);
        main.findViewById(R.id.rlayout_my_team).performClick();
        return StandInRule.open(TeamManagementActivity.class);
    }

    /** A leader with two certified members under it; the session ends as the leader's. */
    public static UserDetailEntity team(StandInRule standIn, String leader, String first, String second) throws Exception {
        String code = login(standIn.server, leader).getAgent().getInviteCode();
        register(standIn, first, "张一", code);
        register(standIn, second, "李二", code);
        approve(standIn, leader, 4);
        approve(standIn, first, 4);
        approve(standIn, second, 4);
        return login(standIn.server, leader);
    }

}
