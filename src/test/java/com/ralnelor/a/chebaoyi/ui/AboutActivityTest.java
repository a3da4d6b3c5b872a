package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About: its rows open their screens; feedback is sent to the server and thanked for; the update is offered. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void feedbackIsSentFromAbout() {
        // The feedback is sent as this logged-in agent. The number is used only here because one
        // server serves the whole run.
        TeamFixture.login(standIn.server, "13900520001");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Drops any activities the screen started while being set up, so the next lookup sees only
        // the row's click.
        shadowOf(app).clearNextStartedActivities();
        about.findViewById(R.id.llayout_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.llayout_about).performClick();
        assertEquals(AboutCompanyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.btn_feedback_evaluate).performClick();
        // An empty opinion gets this toast instead of being sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback_opinion)).setText("报价页面希望更快");
        feedback.findViewById(R.id.btn_feedback_evaluate).performClick();
        // The dialog shows only after the server's answer comes back, so the check is polled. The
        // content view is null-checked because the latest dialog could be a different one.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogcustom_content) != null
                && "感谢您的宝贵意见，我们将努力完善！".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogcustom_content)).getText().toString()));
    }

    @Test
    public void feedbackKeepsFiveHundredCharactersWhenOneMoreIsTyped() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText opinion = feedback.findViewById(R.id.et_feedback_opinion);
        // Builds 500 copies of one character by replacing each NUL in a 500-char array.
        opinion.setText(new String(new char[500]).replace('\0', '快'));
        opinion.setSelection(500);
        // the 501st character, typed at the end
        opinion.getText().insert(500, "快");
        // Both the length and the cursor stay at 500, so the extra character is dropped and the
        // cursor stays at the end.
        assertEquals(500, opinion.length());
        assertEquals(500, opinion.getSelectionStart());
    }

    @Test
    public void newVersionIsShownAndDownloadedFromAbout() throws Exception {
        // Arbitrary bytes whose arrival at the installer is compared later.
        byte[] apk = "the 9.9 installer".getBytes("UTF-8");
        String apkPath = MainActivityTest.release(app, apk);
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            // The red dot appears only once the update check answers, so it is awaited.
            StandInRule.await(() -> about.findViewById(R.id.tv_red).getVisibility() == View.VISIBLE);
            assertEquals("检测到新版本", ((TextView) about.findViewById(R.id.tv_new_version)).getText().toString());
            about.findViewById(R.id.llayout_version).performClick();
            assertEquals("最新版本9.9，是否下载", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogcustom_content)).getText().toString());
            // The dialog's right button starts the download.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
            MainActivityTest.assertHandedToInstaller(app, apk, apkPath);
        } finally {
            // Removing the release in finally means later tests, which share the same server, are
            // not offered an update.
            StandInRule.request("DELETE", "debug/release", null);
        }
    }
}
