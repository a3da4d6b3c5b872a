/*
 * Robolectric tests of UploadAgentImgActivity, which the certification form opens after a
 * successful submit. applyAndOpenUpload logs in, fills and submits AgentApproveActivity, and
 * builds the upload screen from the intent that the form started. grid() waits for the screen's
 * single image group and returns its slot grid. uploadAll fills all three slots from a temporary
 * file through the album picker and submits. The tests check the server's slot status and approve
 * status, the refusals for an empty or partial set, and the read-only view after approval.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Uploading the certification images, from the certification form's submit. */
@RunWith(RobolectricTestRunner.class)
public class UploadAgentImgActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Fills the certification form and submits it; it opens the upload page. */
    private UploadAgentImgActivity applyAndOpenUpload(String mobile) {
        // Each test uses its own mobile so that server state from one test does not reach another.
        TeamFixture.login(standIn.server, mobile);
        AgentApproveActivity form = Robolectric.buildActivity(AgentApproveActivity.class).setup().get();
        await(() -> !((List<?>) ReflectionHelpers.getField(form, "listEthnic")).isEmpty());
        ((EditText) form.findViewById(R.id.et_agentapprove_name)).setText("吴九");
        ((EditText) form.findViewById(R.id.et_agentapprove_ID)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.et_agentapprove_ethnic)).setText("汉族");
        ((EditText) form.findViewById(R.id.et_edituserinfo_industry)).setText("汽车服务");
        ((CheckBox) form.findViewById(R.id.cb_agentapprove_notice)).setChecked(true);
        form.findViewById(R.id.btn_agentapprove_register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        // The upload screen starts only after the server accepts the form, so the started intent
        // is awaited.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        return Robolectric.buildActivity(UploadAgentImgActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Picks a photo for every slot of the upload page and submits. */
    private void uploadAll(String mobile) throws Exception {
        UploadAgentImgActivity upload = applyAndOpenUpload(mobile);
        GridView grid = grid(upload);
        // The group has three slots, and every one of them must be filled before the submit is
        // accepted.
        assertEquals(3, grid.getAdapter().getCount());
        // Read access is granted so the album picker opens directly on each slot.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes are enough for the test: the content of the file is never checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        for (int i = 0; i < 3; i++) {
            // Tapping a slot selects it, and "choose" then opens the album for that slot, so the
            // order of the two clicks matters.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.iv_gvitem).performClick();
            upload.findViewById(R.id.tv_uploaddocuments_choose).performClick();
            ShadowActivity.IntentForResult album = shadowOf(upload).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
            // The picked file comes back as the result's data URI, under RESULT_OK.
            shadowOf(upload).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        upload.findViewById(R.id.btn_uploadagentimg_submit).performClick();
        // The screen finishes only after the upload succeeds, so the wait also covers the requests
        // to the server.
        await(upload::isFinishing);
    }

    /** The slots of the page's one group, once loaded. */
    private static GridView grid(Activity upload) {
        ListView groups = upload.findViewById(R.id.tabpic_lv);
        // Waits until the adapter exists and holds exactly one group.
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);
        // getView with no recycled view builds a fresh row, and the grid is taken from that row
        // rather than from the list's own children.
        return groups.getAdapter().getView(0, null, groups).findViewById(R.id.fg_gridView1);
    }

    @Test
    public void picksAPhotoForEverySlotUploadsAndAppliesForCertification() throws Exception {
        uploadAll("15010490001");
        assertEquals("提交认证成功", ShadowToast.getTextOfLatestToast());
        CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
        // The argument 8 is passed as is to getAgentUploadImages; the images of the first group
        // are checked.
        JsonObject images = new Gson().toJsonTree(service.getAgentUploadImages(8).blockingFirst().getData()).getAsJsonObject();
        for (JsonElement slot : images.getAsJsonArray("groupImages").get(0).getAsJsonObject().getAsJsonArray("images")) {
            assertEquals(1, slot.getAsJsonObject().get("status").getAsInt()); // uploaded, under review
        }
        // The approve status moves from 1, as seen in submittingWithoutPhotosIsRefused, to 2 after
        // the images are sent.
        assertEquals(2, service.getUserInfo().blockingFirst().getData().getAttrs().getApproveStatus().getId());
    }

    @Test
    public void submittingWithoutPhotosIsRefused() throws Exception {
        UploadAgentImgActivity upload = applyAndOpenUpload("15010490005");
        grid(upload);
        upload.findViewById(R.id.btn_uploadagentimg_submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);
        ArrayList<View> message = new ArrayList<>();
        // findViewsWithText matches the given text inside the dialog's views, and exactly one
        // match is expected.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(message, "请先上传全部认证资料", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertFalse(upload.isFinishing());
        // The status stays at 1, so the refused submit changed nothing on the server.
        assertEquals(1, CcRetrofitClient.getInstance().create(CcRetrofitService.class).getUserInfo().blockingFirst().getData().getAttrs().getApproveStatus().getId());
    }

    /** A photo picked for one slot while the others are still empty: the user is asked for the rest, and nothing is sent. */
    @Test
    public void aPartlyPickedSetIsNotSent() throws Exception {
        UploadAgentImgActivity upload = applyAndOpenUpload("15010490006");
        GridView grid = grid(upload);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gvitem).performClick();
        upload.findViewById(R.id.tv_uploaddocuments_choose).performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        upload.findViewById(R.id.btn_uploadagentimg_submit).performClick();
        ArrayList<View> message = new ArrayList<>();
        // findViewsWithText appends to the list it is given, so the list is cleared on each check
        // to keep stale matches out.
        await(() -> {
            message.clear();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(message, "请先上传", View.FIND_VIEWS_WITH_TEXT);
            return !message.isEmpty();
        });
        // A partial set gets a different message from an empty set; both start with "请先上传".
        assertEquals("请先上传所有必需的照片", ((TextView) message.get(0)).getText().toString());
        JsonObject images = new Gson().toJsonTree(CcRetrofitClient.getInstance().create(CcRetrofitService.class).getAgentUploadImages(8).blockingFirst().getData()).getAsJsonObject();
        for (JsonElement slot : images.getAsJsonArray("groupImages").get(0).getAsJsonObject().getAsJsonArray("images")) {
            assertEquals(0, slot.getAsJsonObject().get("status").getAsInt()); // not uploaded
        }
    }

    @Test
    public void theFormShowsTheUploadedImagesUnderReviewThenCertified() throws Exception {
        // uploadAll leaves the user with images under review.
        uploadAll("15010490004");
        AgentApproveActivity form = Robolectric.buildActivity(AgentApproveActivity.class).setup().get();
        View hasImages = form.findViewById(R.id.tv_agentapprove_hasimg);
        await(() -> hasImages.getVisibility() == View.VISIBLE);
        hasImages.performClick();
        // The form's "has images" link opens the upload screen, which is built from the intent
        // that the link started.
        UploadAgentImgActivity view = Robolectric.buildActivity(UploadAgentImgActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        grid(view);
        assertEquals("审核中...", ((TextView) view.findViewById(R.id.tv_Audit)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.btn_uploadagentimg_submit).getVisibility());

        TeamFixture.approve(standIn, "15010490004", 4);
        // After approval the screen is opened directly, with isViewImg set to true.
        view = Robolectric.buildActivity(UploadAgentImgActivity.class, new Intent().putExtra("isViewImg", true)).setup().get();
        GridView grid = grid(view);
        assertEquals("审核成功...", ((TextView) view.findViewById(R.id.tv_Audit)).getText().toString());
        // viewing only: a photo cannot be replaced
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gvitem).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.rlayout_edit_upload).getVisibility());
    }
}
