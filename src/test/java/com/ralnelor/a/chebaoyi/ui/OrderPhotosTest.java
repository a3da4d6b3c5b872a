/*
 * Drives the order photo screens end to end against the rule's server. Each test logs in, creates
 * an order, moves it on with a debug call, and then opens either the order detail's photo tab or
 * the upload screen. pickIntoFirstSlot is the shared step that fills the first slot of the first
 * group through the album chooser. Results are checked on screen and by reading the order's images
 * back from the server, where the overall status is 0 before anything is sent and 1 after an
 * upload. Two tests hold the HTTP client's cookie jar lock so that the network answers only after
 * the activity is destroyed.
 */
package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The photos an order needs, picked from the album and uploaded, on the detail's photo tab (where a
 * rejected one shows why and is retaken) and on the upload screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderPhotosTest {

    /**
     * A fresh rule for each test; the fixtures log in to its server and create orders there.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Logs in as the given mobile, creates an order for the plate, and advances it with the
     * server's debug call; callers then expect the order's photo groups to load.
     */
    private String orderAwaitingPhotos(String mobile, String plate) throws Exception {
        OrderFixture.login(standIn.server, mobile);
        String orderNo = OrderFixture.order(standIn.server, plate, "15010320009");
        get("debug/advance?to=4&orderNo=" + orderNo);
        return orderNo;
    }

    /**
     * Sends a GET with no body to the rule's server and parses the reply as a JSON object; it is
     * used both to read state and to trigger debug steps.
     */
    private JsonObject get(String path) throws Exception {
        return JsonParser.parseString(StandInRule.request("GET", path, null)).getAsJsonObject();
    }

    /** Taps the first slot of the first group, chooses the album and picks a file there; returns the file. */
    static File pickIntoFirstSlot(Activity activity, ListView groups) throws Exception {
        // Granted first, so the album choice is not held up by a storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes make the file non-empty, so the upload has something to send.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The first group's row is built fresh from the adapter rather than taken from the
        // laid-out list; the grid inside it holds that group's slots.
        GridView grid = groups.getAdapter().getView(0, null, groups).findViewById(R.id.fg_gridView1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gvitem).performClick();
        // Tapping the slot opens the chooser; this click picks its album option.
        activity.findViewById(R.id.tv_uploaddocuments_choose).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The album must open as a GET_CONTENT request, which is the request the result below
        // answers.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Answers that request as a chooser would, with the temp file's file Uri as the picked
        // item.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** The order's detail as the order list starts it for an order that needs photos. */
    private ActivityController<OrderDetailActivity> detail(String orderNo) {
        // Carries the extras the order list sends: the order number plus the flag and tab extras
        // it sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", orderNo)
                .putExtra("position", true).putExtra("ShowImageTab", true).putExtra("needSignLink", false).putExtra("TabIndex", 0);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent);
    }

    /** Opens the order's detail, and waits for the photo groups. */
    private Activity openDetail(String orderNo) {
        // setup runs the activity up to resume; the groups then arrive asynchronously.
        Activity detail = detail(orderNo).setup().get();
        ListView groups = detail.findViewById(R.id.tabpic_lv);
        // These orders come back with two groups, so waiting on that count means the rows are
        // bound before callers tap them.
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        return detail;
    }

    @Test
    public void photoTabUploadsAPickedPhotoAndShowsItInReview() throws Exception {
        String orderNo = orderAwaitingPhotos("15010320001", "京A32001");
        Activity detail = openDetail(orderNo);
        ListView groups = detail.findViewById(R.id.tabpic_lv);

        pickIntoFirstSlot(detail, groups);
        // Submits with only the first slot filled.
        detail.findViewById(R.id.btn_buyautoins_buy).performClick();

        TextView audit = detail.findViewById(R.id.tv_Audit);
        // The audit label switches to the in-review text once the upload has been answered.
        await(() -> "审核中...".contentEquals(audit.getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_Audit_status).getVisibility());
        // The server's record agrees: the overall status is 1, and so is the status of the first
        // image of the first group.
        JsonObject held = get("images?orderNo=" + orderNo).getAsJsonObject("data");
        assertEquals(1, held.get("status").getAsInt());
        assertEquals(1, held.getAsJsonArray("groupImages").get(0).getAsJsonObject().getAsJsonArray("images").get(0).getAsJsonObject().get("status").getAsInt());

        // the insurer rejects it: the tab lists the reason, and a retake of that photo goes back to review
        get("debug/reject?id=1&hint=" + URLEncoder.encode("照片模糊", StandardCharsets.UTF_8) + "&orderNo=" + orderNo);
        // After the rejection above, a fresh detail activity is opened so that it loads the new
        // state.
        Activity again = openDetail(orderNo);
        assertEquals("审核失败", ((TextView) again.findViewById(R.id.tv_Audit)).getText().toString());
        ListView reasons = again.findViewById(R.id.lv_failure);
        assertEquals(View.VISIBLE, reasons.getVisibility());
        // The reason row joins the first slot's label, a fixed phrase and the hint given to the
        // reject call.
        assertEquals("身份证正面审核失败，失败原因：照片模糊",
                ((TextView) reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.tv)).getText().toString());
        ListView rejected = again.findViewById(R.id.tabpic_lv);
        // The retake taps the same first slot, which is now rejected, and chooses take-photo
        // rather than the album.
        GridView grid = rejected.getAdapter().getView(0, null, rejected).findViewById(R.id.fg_gridView1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gvitem).performClick();
        again.findViewById(R.id.tv_edit_takephoto).performClick();
        // The camera request is answered with a new, empty temp file.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(File.createTempFile("retake", ".jpg"))));
        again.findViewById(R.id.btn_buyautoins_buy).performClick();
        await(() -> "审核中...".contentEquals(((TextView) again.findViewById(R.id.tv_Audit)).getText()));
        // reasons belongs to this same detail activity, so its hiding shows that the tab refreshed
        // after the retake.
        assertEquals(View.GONE, reasons.getVisibility());
        // On the server, the overall status is back to 1.
        assertEquals(1, get("images?orderNo=" + orderNo).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void photoTabUploadGoesOnWhenTheScreenIsLeftWhileItIsSent() throws Exception {
        String orderNo = orderAwaitingPhotos("15010320005", "京A32005");
        // The controller is kept so the activity can be driven through its teardown below.
        ActivityController<OrderDetailActivity> detail = detail(orderNo).setup();
        ListView groups = detail.get().findViewById(R.id.tabpic_lv);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        pickIntoFirstSlot(detail.get(), groups);
        // the upload waits on the app's cookie store until the user has left the screen; then it is sent
        synchronized (RetrofitUtils.genericClient().cookieJar()) {
            detail.get().findViewById(R.id.btn_buyautoins_buy).performClick();
            // The screen is torn down while the lock is held, so the upload can only go on after
            // destroy has run.
            detail.pause().stop().destroy();
        }
        Dispatcher calls = RetrofitUtils.genericClient().dispatcher();
        // Waits until the shared client's dispatcher has no running or queued call, that is, until
        // the delayed upload is done.
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // The server still received the photo, although its screen is gone.
        assertEquals(1, get("images?orderNo=" + orderNo).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void photoTabLeftBeforeThePhotosInReviewArriveDoesNotCrash() throws Exception {
        String orderNo = orderAwaitingPhotos("15010320004", "京A32004");
        // Posts a photo straight to the server under form field 1, so the detail opens on photos
        // already in review without any upload through the UI.
        StandInRule.request("POST", "images?orderNo=" + orderNo, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("1", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build());
        // the photos come back only after the user has left the screen
        synchronized (RetrofitUtils.genericClient().cookieJar()) {
            // The detail is created and destroyed entirely inside the lock, so its load of those
            // photos can only answer afterwards.
            detail(orderNo).setup().pause().stop().destroy();
        }
        Dispatcher calls = RetrofitUtils.genericClient().dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Runs whatever the late reply posted to the main thread; the test passes if none of it
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadScreenSendsThePickedPhotoAndReturnsToItsCaller() throws Exception {
        String orderNo = orderAwaitingPhotos("15010320002", "京A32002");
        // as the order detail starts it for the insurer's additional-image request
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsureUploadImgActivity.class)
                .putExtra("orderNo", orderNo).putExtra("fieldPath", "images");
        // Built with the same extras the detail sends: the order, and the field path it expects
        // back.
        Activity upload = Robolectric.buildActivity(InsureUploadImgActivity.class, intent).setup().get();
        ListView groups = upload.findViewById(R.id.tabpic_lv);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        // nothing picked yet: it asks for the photos and sends nothing
        upload.findViewById(R.id.btn_buyautoins_buy).performClick();
        assertEquals("请上传完整的照片", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogcustom_content)).getText().toString());
        // Status 0 on the server shows that nothing was sent.
        assertEquals(0, get("images?orderNo=" + orderNo).getAsJsonObject("data").get("status").getAsInt());

        pickIntoFirstSlot(upload, groups);
        upload.findViewById(R.id.btn_buyautoins_buy).performClick();

        // After a successful upload, the screen finishes itself.
        await(upload::isFinishing);
        // The caller is given result code 5.
        assertEquals(5, shadowOf(upload).getResultCode());
        Intent result = shadowOf(upload).getResultIntent();
        assertEquals("images", result.getStringExtra("fieldPath"));
        // The result hands back the groups as a JSON string under the getJSONArray extra; in it,
        // the first image's status is 1.
        JsonArray sent = JsonParser.parseString(result.getStringExtra("getJSONArray")).getAsJsonArray();
        assertEquals(1, sent.get(0).getAsJsonObject().getAsJsonArray("images").get(0).getAsJsonObject().get("status").getAsInt());
        // The server also holds the upload.
        assertEquals(1, get("images?orderNo=" + orderNo).getAsJsonObject("data").get("status").getAsInt());
    }
}
