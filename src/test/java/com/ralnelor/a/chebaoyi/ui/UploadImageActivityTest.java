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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** Job 19: a photo of the driving licence (the camera is handed a file; the album gives one), read by the server, fills the vehicle fields of the quote form. */
@RunWith(RobolectricTestRunner.class)
public class UploadImageActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void licencePhotoFillsTheVehicleForm() throws Exception {
        String plate = "京A19001", vin = "LSVAA4180E2019001";
        TeamFixture.login(standIn.server, "15010190001");
        MainActivity main = TabIndexTest.openHome();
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
                + "\",\"engineNo\":\"E019001\",\"enrollDate\":\"2019-06-01\",\"autoType\":{\"code\":\"FV7152\"}}}").getBytes(StandardCharsets.UTF_8));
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
        assertEquals(vin, ((EditText) shot.findViewById(R.id.ll_integer_et2)).getText().toString());
        assertEquals("FV7152", ((EditText) shot.findViewById(R.id.ll_integer_et5)).getText().toString());

        // submitted once the open areas are in, the fields go back to the form
        StandInRule.await(() -> {
            shot.findViewById(R.id.btn_next_step).performClick();
            return shot.isFinishing();
        });
        assertEquals(100, shadowOf(shot).getResultCode());
        shadowOf(form).receiveResult(upload.intent, 100, shadowOf(shot).getResultIntent());
        assertTrue(shows(form, vin));
        assertTrue(shows(form, "E019001"));
    }
}
