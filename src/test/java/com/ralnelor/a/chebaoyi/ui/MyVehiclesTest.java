package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** My vehicles: a vehicle added on the form shows in the list, and deleting it there removes it on the server. */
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
    public void addListAndDeleteAVehicle() throws Exception {
        OpenArea area = new OpenArea();
        area.setId(110000);
        area.setName("北京市");
        area.setShortCode("京");
        // the extras NewAutoActivity passes after checking plate, owner and ID
        Intent form = new Intent().putExtra("plateNumber", "京A12345").putExtra("userName", "张三")
                .putExtra("indentfy", "110101199001011234").putExtra("openArea", area);
        AddAutoInfoActivity add = Robolectric.buildActivity(AddAutoInfoActivity.class, form).setup().get();
        ((EditText) add.findViewById(R.id.et_addautoinfo_engineno)).setText("E123456");
        ((EditText) add.findViewById(R.id.et_addautoinfo_vin)).setText("LSVAA4182E2123456");
        add.findViewById(R.id.btn_addautoinfo_next).performClick();
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(MyAutoActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        MyAutoActivity list = Robolectric.buildActivity(MyAutoActivity.class).setup().get();
        RecyclerView autos = list.findViewById(R.id.recyclerview_coupon);
        await(() -> autos.getChildCount() == 1);
        assertEquals("京A12345", ((TextView) autos.getChildAt(0).findViewById(R.id.tv_myauto_no)).getText().toString());

        autos.getChildAt(0).findViewById(R.id.btn_item_myauto_delete).performClick();
        await(() -> autos.getAdapter().getItemCount() == 0);
        assertEquals(0, stand.call("GET", "autos?page=0&size=10", null).getAsJsonObject().get("totalElements").getAsInt());
    }
}
