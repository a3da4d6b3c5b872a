package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** A photo of the driving licence (the camera is handed a file; the album gives one), read by the server, fills the vehicle fields of the quote form. */
@RunWith(RobolectricTestRunner.class)
public class UploadImageActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** For two vehicles: the licence read fills the form, its registration date too, and 下一步 goes on to the insurers; a VIN of the wrong length is refused first. */
    @Test
    public void licencePhotoFillsTheVehicleForm() throws Exception {
        TeamFixture.login(standIn.server, "15010190001");
        MainActivity main = TabIndexTest.openHome();
        for (String n : new String[]{"1", "2"}) {
            String plate = "京A1900" + n, vin = "LSVAA4180E201900" + n, enrolled = "2019-06-0" + n;
            ((EditText) main.findViewById(R.id.et_buy_licenseplateno)).setText(plate.substring(1));
            main.findViewById(R.id.btn_buyautoins_buy).performClick();
            AutoElementsActivity form = Robolectric.buildActivity(AutoElementsActivity.class, StandInRule.started(AutoElementsActivity.class)).setup().get();
            assertFalse(shows(form, vin));

            // the plate row's photo button opens the upload screen; the licence is picked from the album
            ArrayList<View> photo = new ArrayList<>();
            form.getWindow().getDecorView().findViewsWithText(photo, "拍照", View.FIND_VIEWS_WITH_TEXT);
            photo.get(0).performClick();
            ShadowActivity.IntentForResult upload = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(4, upload.requestCode);
            UploadImageActivity shot = Robolectric.buildActivity(UploadImageActivity.class, upload.intent).setup().get();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            File licence = File.createTempFile("licence", ".json");
            Files.write(licence.toPath(), ("{\"auto\":{\"licensePlateNo\":\"" + plate + "\",\"owner\":\"李四\",\"vinNo\":\"" + vin
                    + "\",\"engineNo\":\"E01900" + n + "\",\"enrollDate\":\"" + enrolled + "\",\"autoType\":{\"code\":\"FV7152\"}}}").getBytes(StandardCharsets.UTF_8));
            // the camera is an outside app: the screen hands it a file to write the photo into
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            shot.findViewById(R.id.iv_sample).performClick();
            shot.findViewById(R.id.tv_uploaddocuments_takephoto).performClick();
            Intent camera = shadowOf(shot).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shot.findViewById(R.id.iv_sample).performClick();
            shot.findViewById(R.id.tv_uploaddocuments_choose).performClick();
            ShadowActivity.IntentForResult album = shadowOf(shot).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
            shadowOf(shot).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));

            EditText owner = shot.findViewById(R.id.ll_integer_et1);
            StandInRule.await(() -> owner.length() > 0);
            assertEquals("李四", owner.getText().toString());
            EditText vinField = shot.findViewById(R.id.ll_integer_et2);
            assertEquals(vin, vinField.getText().toString());
            assertEquals(enrolled, ((EditText) shot.findViewById(R.id.ll_integer_et4)).getText().toString());
            assertEquals("FV7152", ((EditText) shot.findViewById(R.id.ll_integer_et5)).getText().toString());

            // a VIN one short is refused; put right, the fields go back to the form once the open areas are in
            vinField.setText(vin.substring(1));
            StandInRule.await(() -> {
                shot.findViewById(R.id.btn_next_step).performClick();
                return "车辆识别代码有误".equals(ShadowToast.getTextOfLatestToast());
            });
            assertFalse(shot.isFinishing());
            vinField.setText(vin);
            shot.findViewById(R.id.btn_next_step).performClick();
            assertTrue(shot.isFinishing());
            assertEquals(100, shadowOf(shot).getResultCode());
            shadowOf(form).receiveResult(upload.intent, 100, shadowOf(shot).getResultIntent());
            assertTrue(shows(form, vin));
            assertTrue(shows(form, "E01900" + n));
            assertTrue(shows(form, enrolled));
            QuoteFlowTest.field(form.getWindow().getDecorView(), "请输入车主手机号").setText("1390019000" + n);
            QuoteFlowTest.insurers(form);
        }
    }
}
