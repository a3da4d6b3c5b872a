package com.ralnelor.a.chebaoyi.ui.invitefriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.entity.DefaultPoint;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** Invite friends, from the "my" tab, for a leader and its member: the invite code, its QR code shown and saved, and the default split kept back from invitees. */
@RunWith(RobolectricTestRunner.class)
public class InvitingFriendsActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheCodeAndItsQrCodeAndSavesTheDefaultSplit() throws Exception {
        // A team of three phones; the first two are the agents signed in below.
        TeamFixture.team(standIn, "13900510001", "13900510002", "13900510003");
        // Granted up front so the long press saves straight away instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] agents = {"13900510001", "13900510002"};
        // i is 0 for the leader and 1 for the member; it also sets the commercial split saved
        // below.
        for (int i = 0; i < agents.length; i++) {
            UserDetailEntity.AgentBean agent = TeamFixture.login(standIn.server, agents[i]).getAgent();
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.llayout_my).performClick();
            main.findViewById(R.id.llayout_person).performClick();
            // StandInRule.open returns the activity started by the clicks above.
            InvitingFriendsActivity activity = StandInRule.open(InvitingFriendsActivity.class);
            TextView shown = activity.findViewById(R.id.tv_code);
            StandInRule.await(() -> shown.getText().toString().contains(agent.getInviteCode()));

            // the QR code shows the agent's invite link, and a long press saves it to the gallery
            activity.findViewById(R.id.tv_qr).performClick();
            Dialog qr = ShadowDialog.getLatestDialog();
            ImageView image = qr.findViewById(R.id.iv);
            StandInRule.await(() -> image.getDrawable() instanceof BitmapDrawable);
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The ARGB pixels feed ZXing's luminance source; the decoded text must equal the
            // agent's share link.
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            assertEquals(agent.getShareInfo().getLink(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
            ShadowContentResolver gallery = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
            // Inserts made so far, so the next save can be matched by its index.
            int saved = gallery.getInsertStatements().size();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The output stream is registered at the uri the test expects the next insert to get,
            // count plus one, e.g. .../1 when nothing was saved before.
            gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (saved + 1)), jpeg);
            // Cleared so the awaited 保存成功 can only come from this save.
            ShadowToast.reset();
            image.performLongClick();
            StandInRule.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(saved).getUri());
            // The saved JPEG must decode to an image 400 pixels wide.
            assertEquals(400, BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()).getWidth());
            qr.dismiss();

            EditText compulsory = activity.findViewById(R.id.et_ighinsurance);
            ((EditText) activity.findViewById(R.id.et_business)).setText("" + (6 - i));
            // Only on the first pass: an empty compulsory field stops the save with a toast.
            if (i == 0) {
                compulsory.setText("");
                activity.findViewById(R.id.tv_save).performClick();
                assertEquals("交强险输入不能为空", ShadowToast.getTextOfLatestToast());
            }
            compulsory.setText("2");
            activity.findViewById(R.id.tv_save).performClick();
            CcRetrofitService service = CcRetrofitClient.getInstance().create(CcRetrofitService.class);
            String business = String.valueOf(6 - i);
            // The server returns a number, so the trailing .0 is stripped before comparing: 6.0
            // becomes "6".
            StandInRule.await(() -> business.equals(String.valueOf(service.queryDefaultPoint().blockingFirst().getData().getDetainCommercialRebate()).replaceAll("\\.0$", "")));
            DefaultPoint split = service.queryDefaultPoint().blockingFirst().getData();
            assertEquals("2", String.valueOf(split.getDetainCompulsoryRebate()).replaceAll("\\.0$", ""));
            // Cleared so the next agent's toasts are read fresh.
            ShadowToast.reset();
        }
    }

    /** Saving the QR code to the gallery asks for the storage write permission, not the read one. */
    @Test
    public void savingTheQrCodeAsksToWriteStorage() {
        TeamFixture.login(standIn.server, "13900510011");
        // This agent never went through the team fixture, and no storage permission was granted in
        // this test.
        InvitingFriendsActivity activity = Robolectric.buildActivity(InvitingFriendsActivity.class).setup().get();
        activity.findViewById(R.id.tv_qr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv).performLongClick();
        // The first permission requested by the long press must be the write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
