package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.ui.coupons.CouponsActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.AutoModelDialog;
import com.ralnelor.a.chebaoyi.view.DateConfirmDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import retrofit2.Retrofit;

/** Jobs 17 to 22: a known vehicle looked up by plate, its elements form, the insurers, the quote over the socket, its result and a coupon. */
@RunWith(RobolectricTestRunner.class)
public class QuoteFlowTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The agent's saved vehicle, through the app's own call, so its plate lookup fills the form. */
    static void saveVehicle(String plate) throws Exception {
        JSONObject auto = new JSONObject().put("licensePlateNo", plate).put("owner", "张三").put("vinNo", "LSVAA4180E2000001")
                .put("engineNo", "E000001").put("enrollDate", "2020-01-01").put("autoType", new JSONObject().put("code", "FV7152"));
        JSONObject quote = new JSONObject().put("auto", auto).put("autoOwner", new JSONObject().put("mobile", "13900000000"));
        new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.autoquote.example/api/")).client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build().create(RetrofitUtils.saveAutoInfo.class).getInfo(quote).execute();
    }

    /** From the home tab's plate lookup to the elements form. */
    private AutoElementsActivity elementsForm(String phone, String plate) throws Exception {
        TeamFixture.login(standIn.server, phone);
        saveVehicle(plate);
        new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.backend.example/cby/api/")).client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build().create(RetrofitUtils.addCoupon.class).addCoupon(new JSONObject().put("id", "NEW50")).execute();
        MainActivity main = TabIndexTest.openHome();
        ((EditText) main.findViewById(R.id.et_buy_licenseplateno)).setText(plate.substring(1));
        main.findViewById(R.id.btn_buyautoins_buy).performClick();
        return Robolectric.buildActivity(AutoElementsActivity.class, StandInRule.started(AutoElementsActivity.class)).setup().get();
    }

    /** The form's input with this prompt (its rows are built from the server's fields). */
    static EditText field(View root, String hint) {
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) return (EditText) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** 下一步 on the elements form, its start dates confirmed, to the insurers screen. */
    static QuoteActivity insurers(AutoElementsActivity form) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        form.findViewById(R.id.btn_autoelements_next).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof DateConfirmDialog && ShadowDialog.getLatestDialog().isShowing()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        if (ShadowDialog.getLatestDialog() instanceof DateConfirmDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        }
        return Robolectric.buildActivity(QuoteActivity.class, StandInRule.started(QuoteActivity.class)).setup().get();
    }

    /** A row's quote on the insurers screen, to its result. */
    static QuoteInfoActivity result(QuoteActivity insurers, int position) {
        ListView list = insurers.findViewById(R.id.lv_autoinfo_quote);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.tv_quote).performClick();
        // The row's quote sends no model; the server asks for one and the agent picks the first.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof AutoModelDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView models = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        models.performItemClick(models.getAdapter().getView(0, null, models), 0, 0);
        return Robolectric.buildActivity(QuoteInfoActivity.class, StandInRule.started(QuoteInfoActivity.class)).setup().get();
    }

    @Test
    public void knownVehicleFromPlateToQuoteCouponAndOrder() throws Exception {
        AutoElementsActivity form = elementsForm("13800150020", "京A20020");
        QuoteActivity insurers = insurers(form);
        QuoteInfoActivity info = result(insurers, 0);
        Intent result = info.getIntent();
        QuoteResult quoteResult = (QuoteResult) result.getSerializableExtra("quoteResult");
        assertEquals("实付金额：¥" + quoteResult.getTotalPremium(), ((TextView) info.findViewById(R.id.tv_quotoinfo_totalprice)).getText().toString());

        // Job 22: the quote's coupons, one chosen in the list and handed back.
        StandInRule.await(() -> Constants.gift != null);
        info.findViewById(R.id.tv_quoteinfo_coupons).performClick();
        Intent pick = StandInRule.started(CouponsActivity.class);
        assertEquals(quoteResult.getQuoteRecordKey(), pick.getStringExtra("quoteRecordKey"));
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, pick).setup().get();
        RecyclerView rows = coupons.findViewById(R.id.lv_coupons);
        StandInRule.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.flayout_item_coupons).performClick();
        assertEquals(5, shadowOf(coupons).getResultCode());
        Coupon chosen = (Coupon) shadowOf(coupons).getResultIntent().getSerializableExtra("coupon");
        assertEquals(Constants.gift.getId(), chosen.getId());
        shadowOf(info).receiveResult(pick, 5, shadowOf(coupons).getResultIntent());

        info.findViewById(R.id.btn_quoteinfo_buy).performClick();
        Intent submit = StandInRule.started(SubmitOrderActivity.class);
        assertTrue(submit.getIntExtra("quoteRecordId", -1) > 0);
        assertEquals(String.valueOf(chosen.getId()), submit.getStringExtra("giftId"));
    }
}
