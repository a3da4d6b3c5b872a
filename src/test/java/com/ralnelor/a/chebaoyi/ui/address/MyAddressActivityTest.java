/*
 * Robolectric test of picking a delivery address from SubmitOrderActivity through
 * MyAddressActivity, with a delete on each visit. The user is logged in and four addresses are
 * saved through the order service, and the submit screen is opened for a quote. Each pass deletes
 * the list's first row and picks the new first row. The pick result is forwarded to the submit
 * screen by hand, and the server's row count comes from addresses().
 */
package com.ralnelor.a.chebaoyi.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The delivery addresses, as the submit screen opens them to pick one; deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Counts the server's rows by turning the response data into JSON with Gson and taking the
     * length of its "content" array.
     */
    private static int addresses() throws Exception {
        return new JSONObject(new Gson().toJson(OrderFixture.service().getAddressList("0", "10").blockingFirst().getData())).getJSONArray("content").length();
    }

    /** Twice: the submit screen opens the list, the first row is deleted, and the row then first is picked and shown on the submit screen. */
    @Test
    public void deletesAnAddressAndPicksAnotherForTheSubmitScreen() throws Exception {
        OrderFixture.login(standIn.server, "13900002801");
        String[] names = {"赵一", "钱二", "孙三", "李四"};
        for (String name : names) {
            // Saved in array order, so the first name, 赵一, becomes the default address.
            OrderFixture.service().saveAddress(new JSONObject().put("name", name).put("mobile", "13900002802").put("provinceName", "北京市")
                    .put("street", "长安街3号")).blockingFirst();
        }
        JSONObject quote = OrderFixture.quote(standIn.server, "京A28001");
        Intent submitIntent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("quoteResult", JsonParser.parserQuoteResult(quote.toString())).putExtra("quoteRecordId", quote.getInt("quoteRecordId"));
        Activity submit = Robolectric.buildActivity(SubmitOrderActivity.class, submitIntent).setup().get();
        EditText shown = submit.findViewById(R.id.et_address_name);
        // The submit screen shows the default address on its own before any pick.
        StandInRule.await(() -> shown.getText().toString().equals("赵一"));

        for (int pick = 1; pick <= 2; pick++) {
            submit.findViewById(R.id.tv_change).performClick();
            Intent intent = StandInRule.started(MyAddressActivity.class);
            MyAddressActivity screen = Robolectric.buildActivity(MyAddressActivity.class, intent).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerview_coupon);
            // Each pass removes one row: the first pass sees 4 rows and the second sees 3.
            int count = names.length - pick + 1;
            StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
            // The list gets no child views until it is measured and laid out, and getChildAt(0)
            // would be null without this.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(names[pick - 1], ((TextView) list.getChildAt(0).findViewById(R.id.tv_myaddress_name)).getText().toString());
            // the first address saved is the default one, and is marked
            TextView badge = list.getChildAt(0).findViewById(R.id.tv_myaddress_default);
            // Only the first pass still has the default address, 赵一, at the top; after it is
            // deleted, 钱二 heads the list with the badge hidden.
            assertEquals(pick == 1 ? View.VISIBLE : View.GONE, badge.getVisibility());
            assertEquals("默认", badge.getText().toString());

            list.getChildAt(0).findViewById(R.id.btn_item_myaddress_delete).performClick();
            StandInRule.await(() -> list.getAdapter().getItemCount() == count - 1);
            assertEquals(count - 1, addresses());

            // Laid out again, so that after the delete row 0 is the new first address rather than
            // the removed one.
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.rl_address).performClick();
            assertTrue(screen.isFinishing());
            // The address screen's result is handed to the submit screen by hand. Pass 1 shows
            // names[1], 钱二, and pass 2 shows names[2], 孙三.
            shadowOf(submit).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            assertEquals(names[pick], shown.getText().toString());
        }
    }
}
