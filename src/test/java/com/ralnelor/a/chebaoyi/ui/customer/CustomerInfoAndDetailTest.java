package com.ralnelor.a.chebaoyi.ui.customer;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.binding;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityAddCustomerBinding;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerDetailBinding;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerInfoBinding;
import com.ralnelor.a.chebaoyi.entity.AutoInfoEntity;
import com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerActivity;
import com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailActivity;
import com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 69 to 71: a new customer's plate opens the info form; the info is saved and opens the customer's detail; the detail deletes the customer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoAndDetailTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean known(String plate) {
        return !service().checkInfo(plate).blockingFirst().isOk();
    }

    @Test
    public void newPlateOpensTheInfoFormWithTheVehicle() {
        login(standIn.server, "13960000721", "张三");
        Constants.insuranceOpenArea = JsonParser.parserOpenArea("{\"id\":110000,\"name\":\"北京\",\"shortCode\":\"京\"}");
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        ActivityAddCustomerBinding b = binding(activity);
        b.etBuyLicenseplateno.setText("a72721");
        b.btn.performClick();
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("京A72721", info.getStringExtra("auto"));
        assertTrue(((AutoInfoEntity) info.getSerializableExtra("autoInfo")).getVehicleLicenseInfo().stream().anyMatch(f -> "京A72721".equals(f.getOriginalValue())));
        Constants.insuranceOpenArea = null;
    }

    @Test
    public void savesInfoAndOpensDetail() {
        login(standIn.server, "13960000701", "张三");
        CustomerInfoActivity activity = Robolectric.buildActivity(CustomerInfoActivity.class,
                new Intent(app, CustomerInfoActivity.class).putExtra("auto", "京A70701")).setup().get();
        ActivityCustomerInfoBinding b = binding(activity);
        b.etName.setText("王五");
        b.etPhone.setText("13912345678");
        text(activity, "保存").performClick();

        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("CustomerInfoActivity", detail.getStringExtra("tag"));
        assertTrue(known("京A70701"));
    }

    @Test
    public void detailDeletesCustomer() throws Exception {
        login(standIn.server, "13960000711", "张三");
        String id = service().putCustomInfo(new JSONObject().put("licensePlateNo", "京A71711").put("name", "赵六"))
                .blockingFirst().getData().getId();
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("customerId", id)).setup().get();
        ActivityCustomerDetailBinding b = binding(activity);
        b.getViewModel().onMoreChangeCommand.execute();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialogselect);
        shadowOf(options).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        StandInRule.await(() -> !known("京A71711"));
        assertFalse(known("京A71711"));
    }
}
