/*
 * Walks the quote flow against the rule's server, building each screen by hand from the intent the
 * previous one started. saveVehicle stores a vehicle through the app's own call so that the later
 * plate lookup fills the elements form. drawn lays that form out, next submits it and confirms the
 * date dialog when it shows, insurers opens the quote list, and result quotes one row through the
 * model dialog to its result screen. The long test repeats the whole path for two plates; a short
 * test checks the cover picker's options.
 */
package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.ralnelor.a.chebaoyi.AppStartTest;
import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.InsData;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



import retrofit2.Retrofit;
import java.util.Arrays;
import java.util.ArrayList;

/** The quote flow (the pictures of the insurers screen go to target/screens): a known vehicle looked up by plate, its elements form, the insurers, the quote over the socket, its result and a coupon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteFlowTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** The agent's saved vehicle, through the app's own call, so its plate lookup fills the form. */
    static void saveVehicle(String plate) throws Exception {
        // A complete vehicle record for the plate: a fixed owner, VIN, engine number, enrol date
        // and model code.
        JSONObject auto = new JSONObject().put("licensePlateNo", plate).put("owner", "张三").put("vinNo", "LSVAA4180E2000001")
                .put("engineNo", "E000001").put("enrollDate", "2020-01-01").put("autoType", new JSONObject().put("code", "FV7152"));
        JSONObject quote = new JSONObject().put("auto", auto).put("autoOwner", new JSONObject().put("mobile", "13900000000"));
        // Built on the app's generic client and JSON converter, so the call goes out through the
        // same client as the app's requests; execute runs it synchronously.
        new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.autoquote.example/api/")).client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build().create(RetrofitUtils.saveAutoInfo.class).getInfo(quote).execute();
    }

    /** The form's input with this prompt (its rows are built from the server's fields). */
    static EditText field(View root, String hint) {
        // Searches depth first, checking the parent before its children; a null hint is compared
        // as the string "null".
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) return (EditText) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) return found;
        }
        // No EditText under root has that hint.
        return null;
    }

    /** A finger's tap on the view: down and up through its touch handling. */
    public static void tap(View view) {
        // Down and up share the down time t and are 80 ms apart, both at (2, 2) inside the view,
        // so the view's own touch handling sees a short press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 2, 2, 0));
        StandInRule.await(() -> true);
    }

    /** 下一步 on the elements form, its start dates confirmed, to the next screen. */
    static Intent next(AutoElementsActivity form, Class<?> screen) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above empties the queue of started activities, so the start found after this
        // click belongs to this click.
        form.findViewById(R.id.btn_autoelements_next).performClick();
        // Waits until either the start-date confirmation shows or the next screen has started.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof DateConfirmDialog && ShadowDialog.getLatestDialog().isShowing()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        if (ShadowDialog.getLatestDialog() instanceof DateConfirmDialog && ShadowDialog.getLatestDialog().isShowing()) {
            // Confirms the dates with the dialog's right button.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogcustom_right).performClick();
        }
        // Returns the intent started for the given screen.
        return StandInRule.started(screen);
    }

    static QuoteActivity insurers(AutoElementsActivity form) {
        return Robolectric.buildActivity(QuoteActivity.class, next(form, QuoteActivity.class)).setup().get();
    }

    /** A row's quote on the insurers screen, to its result. */
    static QuoteInfoActivity result(QuoteActivity insurers, int position) {
        ListView list = insurers.findViewById(R.id.lv_autoinfo_quote);
        // Waits until the list has a row at position.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        // The row is built fresh by the adapter, and its quote button is clicked.
        row.findViewById(R.id.tv_quote).performClick();
        // The row's quote sends no model; the server asks for one and the agent picks the first.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof AutoModelDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView models = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // Picking model 0 carries the quote on to its result screen.
        models.performItemClick(models.getAdapter().getView(0, null, models), 0, 0);
        return Robolectric.buildActivity(QuoteInfoActivity.class, StandInRule.started(QuoteInfoActivity.class)).setup().get();
    }

    /** The elements form once drawn (its cover rows are bound as they show). */
    private static AutoElementsActivity drawn(Intent intent) {
        AutoElementsActivity form = Robolectric.buildActivity(AutoElementsActivity.class, intent).setup().get();
        // The list's adapter is set once the form's data has arrived.
        StandInRule.await(() -> ((ListView) form.findViewById(R.id.lv_ins)).getAdapter() != null);
        // the frame that lays it out
        View root = form.getWindow().getDecorView();
        // Measures the decor view exactly at its current size and lays it out, so the lists have
        // child rows for getChildAt.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return form;
    }

    /**
     * For two vehicles: the plate lookup, the form, the insurers (each row's own logo, the cover summary with its amounts),
     * a quote and its result, the cover changed (commercial unticked; unticking both is refused) and quoted again, a coupon and the order.
     */
    @Test
    public void aCoverPickerGetsItsNotInsuredOptionOnceHoweverOftenItOpens() {
        // One cover with a single option: the text 10万 for the value 100000.
        InsData.InsuranceList cover = new InsData.InsuranceList();
        InsData.OptionsBean amount = new InsData.OptionsBean();
        amount.setText("10万");
        amount.setValue("100000");
        cover.setOptions(new ArrayList<>(Arrays.asList(amount)));
        // This first call's result is ignored; the assertions below read a second call.
        cover.getPickerViewOption();
        // After two calls, the not-insured entry is present only once, and it comes first.
        assertEquals(Arrays.asList("不投", "10万"), cover.getPickerViewOption());
        // The options list holds that entry too, which makes two options, not three.
        assertEquals(2, cover.getOptions().size());
    }

    @Test
    public void knownVehicleFromPlateToQuoteCouponAndOrder() throws Exception {
        // Logs in a team agent, then opens the home screen, where the plate is typed.
        TeamFixture.login(standIn.server, "13800150020");
        MainActivity main = TabIndexTest.openHome();
        for (String plate : new String[]{"京A20020", "京A20021"}) {
            saveVehicle(plate);
            // Adds coupon NEW50 through the app's own call before each quote, for the coupon step
            // at the end.
            new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.backend.example/cby/api/")).client(RetrofitUtils.genericClient())
                    .addConverterFactory(JsonConverterUtils.create()).build().create(RetrofitUtils.addCoupon.class).addCoupon(new JSONObject().put("id", "NEW50")).execute();
            ((EditText) main.findViewById(R.id.et_buy_licenseplateno)).setText(plate.substring(1));
            // The plate was typed above without its first character, so 京A20020 went in as A20020.
            main.findViewById(R.id.btn_buyautoins_buy).performClick();
            // The form, filled by the lookup, is drawn and submitted to the insurers.
            QuoteActivity insurers = insurers(drawn(StandInRule.started(AutoElementsActivity.class)));
            // The summary lists the cover with its amounts.
            assertEquals("交强险 | 车损 | 三者（100万）| 司机（1万）|", ((TextView) insurers.findViewById(R.id.tv_autoinfo_message)).getText().toString());
            ListView list = insurers.findViewById(R.id.lv_autoinfo_quote);
            StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
            ImageView[] logos = {list.getChildAt(0).findViewById(R.id.img_item_quote_logo), list.getChildAt(1).findViewById(R.id.img_item_quote_logo)};
            // Both logos arrive asynchronously, so each one is awaited until it is a bitmap.
            StandInRule.await(() -> logos[0].getDrawable() instanceof BitmapDrawable && logos[1].getDrawable() instanceof BitmapDrawable);
            Bitmap first = ((BitmapDrawable) logos[0].getDrawable()).getBitmap(), second = ((BitmapDrawable) logos[1].getDrawable()).getBitmap();
            // Samples the same point in each logo, a sixteenth of the way across and halfway down;
            // different colours mean different logos.
            assertNotEquals(first.getPixel(first.getWidth() / 16, first.getHeight() / 2), second.getPixel(second.getWidth() / 16, second.getHeight() / 2));
            // For the first plate, this saves the screen as quote-A20020.png.
            AppStartTest.screenshot(insurers.getWindow().getDecorView(), "quote-" + plate.substring(1) + ".png");

            // Quotes the first row, through the model dialog, to its result.
            QuoteInfoActivity info = result(insurers, 0);
            QuoteResult quoteResult = (QuoteResult) info.getIntent().getSerializableExtra("quoteResult");
            // The paid-amount line shows the quote's total premium.
            assertEquals("实付金额：¥" + quoteResult.getTotalPremium(), ((TextView) info.findViewById(R.id.tv_quotoinfo_totalprice)).getText().toString());

            // The cover changed on the form (taps on the group boxes) and quoted again.
            info.findViewById(R.id.btn_autoinfo_change).performClick();
            // Change starts the elements form again; it is drawn so that its cover rows exist.
            AutoElementsActivity change = drawn(StandInRule.started(AutoElementsActivity.class));
            ListView groups = change.findViewById(R.id.lv_ins);
            // Unticks group 1 and then group 0, which leaves no group ticked.
            tap(groups.getChildAt(1).findViewById(R.id.cb));
            tap(groups.getChildAt(0).findViewById(R.id.cb));
            change.findViewById(R.id.btn_autoelements_next).performClick();
            // With no group ticked, next is refused with this toast.
            assertEquals("至少选择一个险种！", ShadowToast.getTextOfLatestToast());
            // Ticking group 0 again leaves it as the only ticked group.
            tap(groups.getChildAt(0).findViewById(R.id.cb));
            // This time, next goes straight to a new result instead of the insurers.
            Intent again = next(change, QuoteInfoActivity.class);
            QuoteResult compulsoryOnly = (QuoteResult) again.getSerializableExtra("quoteResult");
            // The new total equals the compulsory part of the first quote, to within 0.001.
            assertEquals(Double.parseDouble(quoteResult.getTotal().getCompulsory()), Double.parseDouble(compulsoryOnly.getTotalPremium()), 0.001);
            // It is also below the first quote's total.
            assertTrue(Double.parseDouble(compulsoryOnly.getTotalPremium()) < Double.parseDouble(quoteResult.getTotalPremium()));

            // The quote's coupons, one chosen in the list and handed back.
            StandInRule.await(() -> Constants.gift != null);
            // Coupons are opened from the first result screen, not from the new one.
            info.findViewById(R.id.tv_quoteinfo_coupons).performClick();
            Intent pick = StandInRule.started(CouponsActivity.class);
            // The coupon list receives the first quote's record key.
            assertEquals(quoteResult.getQuoteRecordKey(), pick.getStringExtra("quoteRecordKey"));
            CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, pick).setup().get();
            RecyclerView rows = coupons.findViewById(R.id.lv_coupons);
            // Rows appear once the coupons have loaded.
            StandInRule.await(() -> rows.getChildCount() > 0);
            rows.getChildAt(0).findViewById(R.id.flayout_item_coupons).performClick();
            // Tapping a coupon sets result code 5 and puts the coupon in the result.
            assertEquals(5, shadowOf(coupons).getResultCode());
            Coupon chosen = (Coupon) shadowOf(coupons).getResultIntent().getSerializableExtra("coupon");
            // The chosen coupon is the app's gift.
            assertEquals(Constants.gift.getId(), chosen.getId());
            // Hands the coupon back to the result screen as the result of its coupons request.
            shadowOf(info).receiveResult(pick, 5, shadowOf(coupons).getResultIntent());

            info.findViewById(R.id.btn_quoteinfo_buy).performClick();
            Intent submit = StandInRule.started(SubmitOrderActivity.class);
            // The order screen gets a positive quote record id.
            assertTrue(submit.getIntExtra("quoteRecordId", -1) > 0);
            // It also gets the chosen coupon's id, as a string under giftId.
            assertEquals(String.valueOf(chosen.getId()), submit.getStringExtra("giftId"));
        }
    }
}
