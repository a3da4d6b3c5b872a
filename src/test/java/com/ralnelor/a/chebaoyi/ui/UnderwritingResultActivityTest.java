/*
 * Tests the screen shown after paying. paidResult logs an agent in, places an order for a plate
 * and holder, and opens the result screen for that order with payresultflag 3. The first test
 * checks the paid text, waits for the list of photos still needed, and expects the check-order
 * button to start the main screen on tab 3. The second test picks a file into the first required
 * slot through a helper from OrderPhotosTest. It then expects that slot to hold the file's path
 * and to show no delete control.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The result after paying, with the photos the order still needs; on to the order list. */
@RunWith(RobolectricTestRunner.class)
public class UnderwritingResultActivityTest {

    /**
     * The rule supplies the server that the order fixtures talk to.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /** The paid result screen for an agent's new order. */
    private UnderwritingResultActivity paidResult(String agent, String plate, String holder) throws Exception {
        OrderFixture.login(standIn.server, agent);
        // Each test passes its own agent, plate and holder numbers, so their orders stay apart on
        // the server.
        String orderNo = OrderFixture.order(standIn.server, plate, holder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnderwritingResultActivity.class)
                .putExtra("orderId", orderNo).putExtra("payresultflag", 3);
        return Robolectric.buildActivity(UnderwritingResultActivity.class, intent).setup().get();
    }

    @Test
    public void paidResultListsThePhotosStillNeeded() throws Exception {
        UnderwritingResultActivity screen = paidResult("13900003601", "京A36001", "13900003602");
        assertEquals("支付成功", ((TextView) screen.findViewById(R.id.tv_underwriting_result)).getText().toString());
        ListView photos = screen.findViewById(R.id.tabpic_lv);
        // The photo list is filled asynchronously; wait until it has an adapter with at least one
        // group.
        StandInRule.await(() -> photos.getAdapter() != null && photos.getAdapter().getCount() > 0);

        screen.findViewById(R.id.btn_underwriting_checkorder).performClick();
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing tab extra fails this check rather than passing.
        assertEquals(3, orders.getIntExtra("tab", 0));
    }

    /** A photo picked for a required slot can be replaced but not deleted: the slot stays. */
    @Test
    public void aPickedRequiredPhotoOffersNoDelete() throws Exception {
        UnderwritingResultActivity screen = paidResult("13900003611", "京A36011", "13900003612");
        ListView photos = screen.findViewById(R.id.tabpic_lv);
        StandInRule.await(() -> photos.getAdapter() != null && photos.getAdapter().getCount() > 0);

        File photo = OrderPhotosTest.pickIntoFirstSlot(screen, photos);

        // The first group's row is built afresh through getView, so no layout pass is needed; its
        // grid holds that group's slots.
        GridView grid = photos.getAdapter().getView(0, null, photos).findViewById(R.id.fg_gridView1);
        View slot = grid.getAdapter().getView(0, null, grid);
        assertEquals(photo.getPath(), ((GroupImagesBean.ImagesBean) grid.getAdapter().getItem(0)).getImgUrl());
        // A required slot keeps its delete control GONE even after a photo is picked, so the slot
        // can be replaced but never removed.
        assertEquals(View.GONE, slot.findViewById(R.id.rl_delete).getVisibility());
    }
}
