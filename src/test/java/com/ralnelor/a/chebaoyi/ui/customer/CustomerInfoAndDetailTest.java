/*
 * Robolectric tests for the customer screens, run against the StandInRule server. They cover
 * adding a plate that opens the info form, saving that form and handing off to the detail screen,
 * and editing, deleting and opening policy history from the detail screen. Each test signs in its
 * own agent number through a fixture, drives views by clicks, and waits with StandInRule.await for
 * asynchronous replies. Results are checked both on screen and by calling the service directly.
 * The pick helper works on ShadowDialog's latest dialog, so it must come right after the click
 * that opens the insurer picker.
 */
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
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityAddCustomerBinding;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerDetailBinding;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerInfoBinding;
import com.ralnelor.a.chebaoyi.entity.AutoInfoEntity;
import com.ralnelor.a.chebaoyi.entity.CustomerInfoEntity;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.ui.customer.add.AddCustomerActivity;
import com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerDetailActivity;
import com.ralnelor.a.chebaoyi.ui.customer.detail.CustomerOrderItemViewModel;
import com.ralnelor.a.chebaoyi.ui.customer.info.CustomerInfoActivity;
import com.ralnelor.a.chebaoyi.ui.policy.detail.PolicyDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A new customer's plate opens the info form; the info is saved and opens the customer's detail, which shows and saves it; the detail deletes the customer and closes. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoAndDetailTest {
    /**
     * The rule's server is the one handed to every login call in these tests.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Used to read which activity was started, and to build the intents that open the form and
     * detail screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A plate counts as known when checkInfo's reply is not ok. savesInfoAndOpensDetail expects
     * true after saving, and detailDeletesCustomer expects false after deleting.
     */
    private static boolean known(String plate) {
        return !service().checkInfo(plate).blockingFirst().isOk();
    }

    @Test
    public void newPlateOpensTheInfoFormWithTheVehicle() {
        login(standIn.server, "13960000721", "张三");
        // The open area's short code is put in front of the typed plate, which is also
        // upper-cased: typed a72721 must come out as 京A72721.
        Constants.insuranceOpenArea = JsonParser.parserOpenArea("{\"id\":110000,\"name\":\"北京\",\"shortCode\":\"京\"}");
        AddCustomerActivity activity = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        ActivityAddCustomerBinding b = binding(activity);
        b.etBuyLicenseplateno.setText("a72721");
        b.btn.performClick();
        // peek waits without consuming the started intent; getNextStartedActivity then takes it
        // off the queue.
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("京A72721", info.getStringExtra("auto"));
        // The vehicle info passed along must carry a licence field whose original value is the
        // full plate.
        assertTrue(((AutoInfoEntity) info.getSerializableExtra("autoInfo")).getVehicleLicenseInfo().stream().anyMatch(f -> "京A72721".equals(f.getOriginalValue())));
        // Static state, cleared so later tests start with no open area.
        Constants.insuranceOpenArea = null;
    }

    /** The customer form for a car, opened by a logged-in agent. */
    private CustomerInfoActivity form(String agent, String plate) {
        login(standIn.server, agent, "张三");
        // setup() takes the form through create, start and resume, so its view model is bound
        // before the test types into it.
        return Robolectric.buildActivity(CustomerInfoActivity.class,
                new Intent(app, CustomerInfoActivity.class).putExtra("auto", plate)).setup().get();
    }

    @Test
    public void savesInfoAndOpensDetail() {
        CustomerInfoActivity activity = form("13960000701", "京A70701");
        ActivityCustomerInfoBinding b = binding(activity);
        b.etName.setText("王五");
        b.etPhone.setText("13912345678");
        // The expiry date is set straight on the view model instead of through a date picker; the
        // saved customer must keep it as 2027-05-01.
        b.getViewModel().insuranceExpireDate.set("2027-05-01");
        // the insurers arrive after the picker is built: it shows their names when it opens; closed, it picks none
        StandInRule.await(() -> !b.getViewModel().companyList.isEmpty());
        b.rlBaseCompany.performClick();
        // Cancelling the picker must leave the compulsory insurer empty, which the next line
        // asserts.
        pick("平和保险", R.id.iv_cancel);
        assertEquals("", b.getViewModel().compulsoryInsuranceCompany.get());
        b.rlBaseCompany.performClick();
        pick("平和保险", R.id.tv_finish);
        b.rlBusinessCompany.performClick();
        pick("安心保险", R.id.tv_finish);
        assertEquals("品牌型号", String.valueOf(b.tlCode.getHint()));
        // text() finds the view showing that exact label on this screen.
        text(activity, "保存").performClick();

        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tag extra tells the detail screen it was opened from the info form.
        assertEquals("CustomerInfoActivity", detail.getStringExtra("tag"));
        assertTrue(known("京A70701"));

        // the detail shows the customer; edited and done, it is saved and back to viewing
        CustomerDetailActivity shown = Robolectric.buildActivity(CustomerDetailActivity.class, detail).setup().get();
        ActivityCustomerDetailBinding d = binding(shown);
        assertEquals("王五", d.etName.getText().toString());
        assertEquals("安心保险", d.tvInsuranceCompany.getText().toString());
        // The compulsory insurer appears somewhere on the detail screen, though not in
        // tvInsuranceCompany, which shows the commercial one.
        assertTrue(text(shown, "平和保险") != null);
        // The more menu lists the options; in these tests item 0 enters edit mode and item 1 asks
        // to delete.
        d.getViewModel().onMoreChangeCommand.execute();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialogselect)).performItemClick(0);
        // Editing shows the finish button, and the name can only be changed once it is visible.
        StandInRule.await(() -> d.tvFinish.getVisibility() == View.VISIBLE);
        d.etName.setText("王小五");
        d.tvFinish.performClick();
        // Finishing saves the customer, shows the more icon again and hides the finish button.
        StandInRule.await(() -> d.imgMore.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.tvFinish.getVisibility());
        // The customer is read back from the server, filtered by its plate.
        CustomerInfoEntity saved = service().getCustomers(10, 0, "京A70701", null, null, null, null, null, null, null)
                .blockingFirst().getData().getContent().get(0);
        assertEquals("王小五", saved.getName());
        assertEquals("2027-05-01", saved.getInsuranceExpireDate());
        assertEquals("安心保险", saved.getInsuranceCompany());
        // the company filter, which sends insurer ids, still finds the customer by its commercial insurer
        assertEquals(1, service().getCustomers(10, 0, null, null, null, null, null, "10000.30000", null, null).blockingFirst().getData().getContent().size());
        // A filter that matches none of the customer's insurers returns an empty page.
        assertEquals(0, service().getCustomers(10, 0, null, null, null, null, null, "20000", null, null).blockingFirst().getData().getContent().size());
    }

    /** Saved, the form's loading dialog closes as the detail opens, so the form is not left blocked behind it. */
    @Test
    public void savingClosesTheLoadingDialog() {
        // Its own agent and plate, so the started-activity queue and the dialogs come only from
        // this save.
        CustomerInfoActivity activity = form("13960000731", "京A73731");
        ActivityCustomerInfoBinding b = binding(activity);
        b.etName.setText("王五");
        text(activity, "保存").performClick();
        StandInRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Every shown dialog is checked: a ProgressDialog still showing after the detail opens
        // fails the test.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Turns the open insurer picker to the name and presses the button (confirm or close). */
    private static void pick(String name, int button) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is the second child of the dialog's first content child; other layouts would
        // make this cast fail.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The wheel's value is the name's position among its displayed values: with values [甲,
        // 平和保险], picking 平和保险 sets 1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        picker.findViewById(button).performClick();
    }

    @Test
    public void detailDeletesCustomer() throws Exception {
        login(standIn.server, "13960000711", "张三");
        // The customer is made through the service, so only the detail screen is under test.
        String id = service().putCustomInfo(new JSONObject().put("licensePlateNo", "京A71711").put("name", "赵六"))
                .blockingFirst().getData().getId();
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("customerId", id)).setup().get();
        ActivityCustomerDetailBinding b = binding(activity);
        b.getViewModel().onMoreChangeCommand.execute();
        // The options list is kept, and clicked again after the first confirmation is cancelled.
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialogselect);
        // asked to confirm, 取消 keeps the customer
        shadowOf(options).performItemClick(1);
        // The left button of the confirmation is 取消, so the plate must still be known.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_left).performClick();
        assertTrue(known("京A71711"));
        shadowOf(options).performItemClick(1);
        // The right button confirms; the screen then shows its toast and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        // this screen's toasts (AndroidUtilCode's) show their text in their own view
        StandInRule.await(() -> activity.isFinishing() && ShadowToast.getLatestToast() != null
                && text(ShadowToast.getLatestToast().getView(), "删除成功!") != null);
        assertFalse(known("京A71711"));
    }

    /** The customer's car was insured twice: the second history row opens the second order's policy. */
    @Test
    public void historyRowOpensItsOwnPolicy() throws Exception {
        // The order fixture's login, since the orders below are placed through it.
        OrderFixture.login(standIn.server, "13960000741");
        for (int i = 0; i < 2; i++) {
            // Two orders for the same car, each moved along on the server's debug route with to=5,
            // give the customer two history rows.
            StandInRule.request("GET", "debug/advance?to=5&orderNo=" + OrderFixture.order(standIn.server, "京A74741", "13960000742"), null);
        }
        String id = service().putCustomInfo(new JSONObject().put("licensePlateNo", "京A74741").put("name", "赵六")).blockingFirst().getData().getId();
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("customerId", id)).setup().get();
        ActivityCustomerDetailBinding b = binding(activity);
        // The rows load asynchronously; both must be present before the second one is used.
        StandInRule.await(() -> b.getViewModel().observableList.size() == 2);
        CustomerOrderItemViewModel second = b.getViewModel().observableList.get(1);
        second.itemClick.execute();
        // StandInRule.started returns the intent that opened the policy screen, and its policy
        // extra must belong to the clicked row's order.
        Policy policy = (Policy) StandInRule.started(PolicyDetailActivity.class).getSerializableExtra("policy");
        assertEquals(second.objItem.get().getOrderNo(), policy.getOrderNo());
    }
}
