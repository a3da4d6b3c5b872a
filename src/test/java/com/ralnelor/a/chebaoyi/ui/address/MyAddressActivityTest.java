package com.ralnelor.a.chebaoyi.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.Address;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the delivery addresses, as the submit screen opens them to pick one; deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static int addresses() throws Exception {
        return new JSONObject(new Gson().toJson(OrderFixture.service().getAddressList("0", "10").blockingFirst().getData())).getJSONArray("content").length();
    }

    @Test
    public void listsDeletesAndPicksAnAddress() throws Exception {
        OrderFixture.login(standIn.server, "13900002801");
        for (String name : new String[]{"赵一", "钱二"}) {
            OrderFixture.service().saveAddress(new JSONObject().put("name", name).put("mobile", "13900002802").put("provinceName", "北京市")
                    .put("street", "长安街3号")).blockingFirst();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("submitOrder", true);
        MyAddressActivity screen = Robolectric.buildActivity(MyAddressActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_coupon);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("钱二", ((TextView) list.getChildAt(1).findViewById(R.id.tv_myaddress_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.btn_item_myaddress_delete).performClick();
        StandInRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses());

        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.rl_address).performClick();
        assertTrue(screen.isFinishing());
        Address picked = (Address) shadowOf(screen).getResultIntent().getSerializableExtra("deliveryAddress");
        assertEquals("赵一", picked.getName());
    }
}
