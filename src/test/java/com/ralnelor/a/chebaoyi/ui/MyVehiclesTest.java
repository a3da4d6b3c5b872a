/*
 * Builds the vehicle screens by hand and follows their intents. For each of two plates, the list's
 * add row opens the form. The form's buy button refuses a short plate and then passes the
 * area-prefixed plate to the details screen, whose next button returns to the list. A fresh list
 * must then show both vehicles. The row's edit and delete buttons must lie side by side on screen.
 * Tapping a row carries the area to MainActivity, and delete leaves one vehicle both in the list
 * and on the server.
 */
package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OpenArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My vehicles: vehicles added on the form (plate checked) show in the list, a row's tap takes its car to quoting, and deleting one removes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyVehiclesTest {
    private OldScreensServer stand;

    @Before
    public void start() throws Exception {
        stand = new OldScreensServer();
    }

    @After
    public void stop() {
        stand.stop();
    }

    @Test
    public void addListOpenAndDeleteVehicles() throws Exception {
        MyAutoActivity start = Robolectric.buildActivity(MyAutoActivity.class).setup().get();
        // Two vehicles are needed, so the deletion later shows one row left.
        for (String plate : List.of("A12345", "B54321")) {
            start.findViewById(R.id.rlayout_myauto_add).performClick();
            // The form is built from the intent the list queued, so it gets whatever the add row
            // put there.
            NewAutoActivity form = Robolectric.buildActivity(NewAutoActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
            // the default area 京 shows, so the plate needs only the rest
            assertEquals("京", ((TextView) form.findViewById(R.id.tv_newauto_area)).getText().toString());
            ((EditText) form.findViewById(R.id.et_newauto_owner)).setText("张三");
            ((EditText) form.findViewById(R.id.et_newauto_id)).setText("110101199001011237");
            ((EditText) form.findViewById(R.id.et_newauto_licenseplateno)).setText("A1");
            // The two-character plate "A1" is refused with the format toast, and nothing is
            // started.
            form.findViewById(R.id.btn_newauto_buy).performClick();
            assertEquals("请检查车牌号格式", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.et_newauto_licenseplateno)).setText(plate);
            form.findViewById(R.id.btn_newauto_buy).performClick();
            Intent details = shadowOf(form).getNextStartedActivity();
            // The area shown and the typed rest are joined; for A12345 the plate passed on is
            // 京A12345.
            assertEquals("京" + plate, details.getStringExtra("plateNumber"));

            AddAutoInfoActivity add = Robolectric.buildActivity(AddAutoInfoActivity.class, details).setup().get();
            ((EditText) add.findViewById(R.id.et_addautoinfo_engineno)).setText("E123456");
            ((EditText) add.findViewById(R.id.et_addautoinfo_vin)).setText("LSVAA4182E2123456");
            add.findViewById(R.id.btn_addautoinfo_next).performClick();
            // Saving reaches the server, so the wait runs until the details screen has started
            // something.
            await(() -> shadowOf(add).peekNextStartedActivity() != null);
            assertEquals(MyAutoActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        }

        // A new list activity loads from the server and so shows both saved vehicles.
        MyAutoActivity list = Robolectric.buildActivity(MyAutoActivity.class).setup().get();
        RecyclerView autos = list.findViewById(R.id.recyclerview_coupon);
        await(() -> autos.getChildCount() == 2);
        View row = autos.getChildAt(0);
        String first = ((TextView) row.findViewById(R.id.tv_myauto_no)).getText().toString();
        // the row's two buttons lie inside the screen, side by side
        Rect edit = new Rect(), delete = new Rect();
        assertTrue(row.findViewById(R.id.btn_item_myauto_edit).getGlobalVisibleRect(edit));
        assertTrue(row.findViewById(R.id.btn_item_myauto_delete).getGlobalVisibleRect(delete));
        // The edit button must end before the delete button starts, delete must end inside the
        // list's width, and delete's visible width must not be less than its own width, so it is
        // not clipped.
        assertTrue(edit.right <= delete.left && delete.right <= autos.getWidth() && delete.width() >= row.findViewById(R.id.btn_item_myauto_delete).getWidth());

        // a tap on the row takes its car to quoting
        row.performClick();
        Intent quote = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quote.getComponent().getClassName());
        // The area travels as a serialized OpenArea whose short code must be the plate's area.
        assertEquals("京", ((OpenArea) quote.getSerializableExtra("areas")).getShortCode());

        row.findViewById(R.id.btn_item_myauto_delete).performClick();
        await(() -> autos.getAdapter().getItemCount() == 1);
        // The server's total must drop to one as well as the adapter's count.
        assertEquals(1, stand.call("GET", "autos?page=0&size=10", null).getAsJsonObject().get("totalElements").getAsInt());
        // The row left is the second vehicle, so the deleted one was the first row.
        assertTrue(!first.equals(((TextView) autos.getChildAt(0).findViewById(R.id.tv_myauto_no)).getText().toString()));
    }
}
