/*
 * Drives the follow-up screen for one customer created through the service, with two records
 * already posted. It walks the two-step guide and checks that "followRecord" is dropped from the
 * stored features. It then deletes the first row, tries to send an empty record, and sends a real
 * one. After each change the screen is checked against the server's list. The records helper reads
 * that list in the server's order, newest first.
 */
package com.ralnelor.a.chebaoyi.ui.followup;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.FollowUp;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** A customer's follow-up records are listed, deleted and added, the list following the server; the first visit shows the guide, which is reported as seen. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpActivityTest {
    /**
     * Supplies the server used by login and by the service calls.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsDeletesAndAddsRecords() throws Exception {
        login(standIn.server, "13960000721", "张三");
        String id = service().putCustomInfo(new JSONObject().put("licensePlateNo", "京A72721").put("name", "孙七"))
                .blockingFirst().getData().getId();
        assertTrue(service().submitFollowUp(new JSONObject().put("customer", new JSONObject().put("id", id)).put("content", "客户考虑中，下周再联系"))
                .blockingFirst().isOk());
        assertTrue(service().submitFollowUp(new JSONObject().put("customer", new JSONObject().put("id", id)).put("content", "客户要比价"))
                .blockingFirst().isOk());
        // Both features still unseen, so opening the screen shows the follow-up guide.
        SPUtils.getInstance("userCheChe").put("GUIDANCE_FEATURES", "[\"customer\",\"followRecord\"]");

        FollowUpActivity activity = Robolectric.buildActivity(FollowUpActivity.class,
                new Intent(app, FollowUpActivity.class).putExtra("customerId", id)).setup().get();
        // The rows load asynchronously; the guide is inspected only once the first record shows.
        StandInRule.await(() -> text(activity, "客户考虑中，下周再联系") != null);

        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.btn_next).performClick();
        // Two presses of next finish this guide, after which only "customer" stays in the stored
        // list.
        guide.findViewById(R.id.btn_next).performClick();
        StandInRule.await(() -> "[\"customer\"]".equals(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES")));

        assertTrue(text(activity, "客户要比价") != null);

        // the first row's delete: its row goes, the other stays (the list empties and reloads from the server)
        text(activity, "删除").performClick();
        StandInRule.await(() -> records(id).equals(List.of("客户考虑中，下周再联系")) && text(activity, "客户要比价") == null
                && text(activity, "客户考虑中，下周再联系") != null);
        // nothing typed: asked for the text, nothing sent
        EditText field = activity.findViewById(R.id.et_followup_msg);
        activity.findViewById(R.id.btn_followup_confirm).performClick();
        // An empty field only raises the toast, and the server list keeps its single record.
        assertEquals("跟进记录不能为空！", ShadowToast.getTextOfLatestToast());
        field.setText("已报价，等客户确认");
        activity.findViewById(R.id.btn_followup_confirm).performClick();
        // the field clears and the list shows the new record (the field no longer holds its text)
        StandInRule.await(() -> field.getText().length() == 0 && text(activity, "已报价，等客户确认") != null);
        // Newest first: the record just added comes before the older one.
        assertEquals(List.of("已报价，等客户确认", "客户考虑中，下周再联系"), records(id));
        assertTrue(text(activity, "客户考虑中，下周再联系") != null);
    }

    /**
     * Each record's message, in the order the server returns them.
     */
    private static List<String> records(String customerId) {
        return service().getFollowUp(customerId).blockingFirst().getData().stream().map(FollowUp::getMsg).collect(Collectors.toList());
    }
}
