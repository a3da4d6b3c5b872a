package com.ralnelor.a.chebaoyi.ui;

import static com.ralnelor.a.chebaoyi.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.DailyInsDetail;
import com.ralnelor.a.chebaoyi.model.DailyInsStop;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.OnShareCallbackBean;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxBankCardActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxBuyInsActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxReatartPicActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxSelectedDateActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxStopDateActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxStopSuccessActivity;
import com.ralnelor.a.chebaoyi.ui.AnXinUi.AxUploadActivity;
import com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Daily insurance: the insured car's page leads to stopping it for chosen dates, the covers chosen refunded for those days;
 * a stop offered is confirmed on the refund-card screen with a card picked; a stopped car restarts early with new photos,
 * and the refunded days it drives again are paid back; the photos an insurer asks for an order are uploaded on the old
 * upload screen, which re-submits the order with them and offers payment.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyInsuranceTest {
    private OldScreensServer stand;

    @Before
    public void start() throws Exception {
        stand = new OldScreensServer();
        Constants.UserPhone = OldScreensServer.MOBILE;
    }

    @After
    public void stop() {
        Constants.UserPhone = "";
        stand.stop();
    }

    /** The insured car's page, its 申请停驶 tapped: the stop screen, with the policy's detail it was started with in its extras. */
    private AxStopDateActivity openStop(String orderNo) {
        // as the order detail's daily-insurance button starts it
        AxBuyInsActivity page = Robolectric.buildActivity(AxBuyInsActivity.class, new Intent().putExtra("Tag", "TabOrderDetail")).setup().get();
        Button apply = page.findViewById(R.id.btn_detail);
        // the layout's button already reads 申请停驶: wait for the page's own load, which fills the plate
        TextView plate = page.findViewById(R.id.tv_anxin_carNo);
        await(() -> "京A12345".contentEquals(plate.getText()));
        assertEquals("申请停驶", apply.getText().toString());
        assertEquals("保障中", ((TextView) page.findViewById(R.id.tv_anxin_carstatus)).getText().toString());
        apply.performClick();
        Intent toStop = shadowOf(page).getNextStartedActivity();
        DailyInsDetail detail = (DailyInsDetail) toStop.getSerializableExtra("data");
        assertEquals(orderNo, detail.getOrderNo());

        return Robolectric.buildActivity(AxStopDateActivity.class, toStop).setup().get();
    }

    /** The stop screen's date picker gives the range from begin for days days. */
    private static void pickDates(AxStopDateActivity stop, LocalDate begin, int days) {
        ShadowActivity.IntentForResult picker = shadowOf(stop).getNextStartedActivityForResult();
        assertEquals(AxSelectedDateActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(stop).receiveResult(picker.intent, 1, new Intent().putExtra("begin", begin.toString()).putExtra("end", begin.plusDays(days - 1).toString()));
    }

    /** Three days from begin are quoted, and the damage cover is unticked, so that the glass cover alone is stopped: the covers' list. */
    private static ListView quoteGlassOnly(AxStopDateActivity stop, LocalDate begin) {
        pickDates(stop, begin, 3);
        ListView items = stop.findViewById(R.id.lv_anxin_del);
        await(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        return items;
    }

    @Test
    public void stopsTheCarForChosenDates() throws Exception {
        String orderNo = stand.insuredOrder();
        AxStopDateActivity stop = openStop(orderNo);
        DailyInsDetail detail = (DailyInsDetail) stop.getIntent().getSerializableExtra("data");
        ListView items = quoteGlassOnly(stop, LocalDate.parse(detail.getEffectiveBeginDate()).plusDays(10));
        stop.findViewById(R.id.btn_submit).performClick();
        // the dialog's button, not its message, which also holds the word
        View confirm = WalletFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), stop.getString(R.string.dialog_determine));
        while (shadowOf(stop).getNextStartedActivity() != null) {
            // the date picker started on opening
        }
        confirm.performClick();
        await(() -> shadowOf(stop).peekNextStartedActivity() != null);

        Intent success = shadowOf(stop).getNextStartedActivity();
        assertEquals(AxStopSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("3天", success.getStringExtra("days"));
        assertEquals("¥" + ((DailyInsStop.DailyInsuranceDetailsBean) items.getAdapter().getItem(1)).getRefundPremium(), success.getStringExtra("amount"));
        assertEquals("停驶中", stand.call("GET", "dailyInsurances/detail?orderNo=" + orderNo, null).getAsJsonObject()
                .getAsJsonObject("status").get("status").getAsString());
    }

    /** A new range is picked, but its quote fails: the confirm dialog names the range last quoted, which is the one that is sent. */
    @Test
    public void confirmNamesTheQuotedRangeWhenANewRangeFailsToQuote() throws Exception {
        AxStopDateActivity stop = openStop(stand.insuredOrder());
        LocalDate quoted = LocalDate.parse(((DailyInsDetail) stop.getIntent().getSerializableExtra("data")).getEffectiveBeginDate()).plusDays(10);
        quoteGlassOnly(stop, quoted);
        stop.findViewById(R.id.rl_date).performClick();
        // the server can't be reached for the new range's quote
        String server = System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:1/");
        pickDates(stop, quoted.plusDays(5), 2);
        await(() -> "服务器繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty(ServerUrl.PROPERTY, server);

        stop.findViewById(R.id.btn_submit).performClick();
        assertNotNull(WalletFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "确定设置停驶日期为\n" + quoted + "  至  " + quoted.plusDays(2)));
    }

    @Test
    public void reportsTheShareOfTheStopToTheServer() throws Exception {
        String orderNo = stand.insuredOrder();
        LocalDate begin = LocalDate.now().plusDays(1);
        JsonObject offer = stand.call("POST", "dailyInsurances/stop", "{\"orderNo\":\"" + orderNo
                + "\",\"beginDate\":\"" + begin + "\",\"endDate\":\"" + begin.plusDays(2) + "\"}").getAsJsonObject();
        JsonObject share = stand.call("POST", "dailyInsurances/stop/confirm", "{\"id\":\"" + offer.get("id").getAsString() + "\"}")
                .getAsJsonObject().getAsJsonObject("shareInfo");
        // the success screen as the card screen opens it; the server's share link has no query part
        Robolectric.buildActivity(AxStopSuccessActivity.class, new Intent().putExtra("shareInfo", true)
                .putExtra("title", share.get("title").getAsString()).putExtra("desc", share.get("desc").getAsString())
                .putExtra("link", share.get("link").getAsString()).putExtra("days", "3天").putExtra("amount", "¥1")).setup().get();
        // WeChat reports the share done, as WXEntryActivity posts it
        EventBus.getDefault().post(new OnShareCallbackBean("AxStopSuccessActivity"));
        await(() -> "分享成功，共分享1次".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The insurer asks for photos of the order; its upload screen opens and shows the two photo groups. */
    private AxUploadActivity askedForPhotos(String orderNo) throws Exception {
        stand.call("GET", "debug/ask?type=image&fieldPath=images&label=" + "补充照片" + "&orderNo=" + orderNo, null);
        AxUploadActivity upload = Robolectric.buildActivity(AxUploadActivity.class, new Intent()
                .putExtra("orderNo", orderNo).putExtra("fieldPath", "images")).setup().get();
        ListView groups = upload.findViewById(R.id.tabpic_lv);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        return upload;
    }

    @Test
    public void aPhotoPickedForOneGroupFillsOnlyThatGroup() throws Exception {
        AxUploadActivity upload = askedForPhotos(stand.order());
        ListView groups = upload.findViewById(R.id.tabpic_lv);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("photo", ".jpg");
        // the second group's first slot; the first group also has a first slot
        GridView grid = groups.getAdapter().getView(1, null, groups).findViewById(R.id.fg_gridView1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gvitem).performClick();
        upload.findViewById(R.id.tv_uploaddocuments_choose).performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(((GroupImagesBean) groups.getAdapter().getItem(1)).getImages().get(0).getUrl());
        assertNull(((GroupImagesBean) groups.getAdapter().getItem(0)).getImages().get(0).getUrl());
    }

    /** Picks a photo from the album into every slot of the screen's photo groups; returns the number of slots. */
    private static int pickIntoEverySlot(Activity screen, ListView groups) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        int slots = 0;
        for (int g = 0; g < groups.getAdapter().getCount(); g++) {
            GridView grid = groups.getAdapter().getView(g, null, groups).findViewById(R.id.fg_gridView1);
            for (int i = 0; i < grid.getAdapter().getCount(); i++, slots++) {
                grid.getAdapter().getView(i, null, grid).findViewById(R.id.iv_gvitem).performClick();
                screen.findViewById(R.id.tv_uploaddocuments_choose).performClick();
                ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
                shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            }
        }
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the album picks
        }
        return slots;
    }

    /**
     * Stops the car on the refund-card screen, opened by its manifest entry with a stop offer for the order: taps the card
     * in this row (cancelling its confirm once first, if asked) and confirms; returns the refund the success screen shows.
     */
    private double stopOnCardScreen(String orderNo, LocalDate begin, int row, boolean cancelOnce) throws Exception {
        DailyInsStop offer = JsonParser.parserDailyStopIns(stand.call("POST", "dailyInsurances/stop", "{\"orderNo\":\"" + orderNo
                + "\",\"beginDate\":\"" + begin + "\",\"endDate\":\"" + begin.plusDays(5) + "\"}").toString());
        ArrayList<String> covers = new ArrayList<>();
        for (DailyInsStop.DailyInsuranceDetailsBean cover : offer.getDailyInsuranceDetails()) covers.add(cover.getCode());
        AxBankCardActivity screen = Robolectric.buildActivity(AxBankCardActivity.class, new Intent()
                .putExtra("data", offer).putStringArrayListExtra("arrayStr", covers)).setup().get();
        RecyclerView cards = screen.findViewById(R.id.rv_bankcard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> cards.getChildCount() == 2);
        for (String button : cancelOnce ? new String[]{"取消", "确定"} : new String[]{"确定"}) {
            cards.getChildAt(row).findViewById(R.id.iv_bg).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm instanceof MaterialDialog && confirm.isShowing());
            WalletFixture.text(confirm.getWindow().getDecorView(), button).performClick();
            assertNull(shadowOf(screen).peekNextStartedActivity());
        }
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(AxStopSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("6天", success.getStringExtra("days"));
        return Double.parseDouble(success.getStringExtra("amount").substring(1));
    }

    @Test
    public void restartsEarlyWithNewPhotosThenPays() throws Exception {
        // two cars stopped on the refund-card screen with the agent's two cards, the first after a cancelled confirm;
        // the daily-insurance page shows the later one
        stand.call("POST", "banks/cards", "{\"bankNo\":\"6225880000001231\",\"name\":\"张三\",\"bank\":{\"id\":3}}");
        stand.call("POST", "banks/cards", "{\"bankNo\":\"6217000000001234\",\"name\":\"张三\",\"bank\":{\"id\":2}}");
        LocalDate begin = LocalDate.now().plusDays(1);
        String first = stand.insuredOrder();
        stopOnCardScreen(first, begin, 0, true);
        String orderNo = stand.insuredOrder();
        double refunded = stopOnCardScreen(orderNo, begin, 1, false);
        for (String car : new String[]{first, orderNo}) {
            assertEquals("停驶中", stand.call("GET", "dailyInsurances/detail?orderNo=" + car, null).getAsJsonObject()
                    .getAsJsonObject("status").get("status").getAsString());
        }

        AxBuyInsActivity page = Robolectric.buildActivity(AxBuyInsActivity.class, new Intent().putExtra("Tag", "TabOrderDetail")).setup().get();
        Button restartButton = page.findViewById(R.id.btn_detail);
        await(() -> "恢复行驶".contentEquals(restartButton.getText()));
        restartButton.performClick();
        AxReatartPicActivity restart = Robolectric.buildActivity(AxReatartPicActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ListView groups = restart.findViewById(R.id.tabpic_lv);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);

        // back on the road from the third stopped day: four of the six refunded days are paid back
        restart.findViewById(R.id.tv_restart_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = begin.plusDays(2);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView paid = restart.findViewById(R.id.tv_paid);
        String due = String.valueOf(Math.round(refunded * 4 / 6 * 100) / 100.0);
        await(() -> ("¥" + due).contentEquals(paid.getText()));

        // a new photo in every slot, picked from the album
        assertEquals(3, pickIntoEverySlot(restart, groups));
        restart.findViewById(R.id.btn_next).performClick();

        // uploaded, confirmed, then the order's payment channels open for the amount due
        await(() -> shadowOf(restart).peekNextStartedActivity() != null);
        Intent pay = shadowOf(restart).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(due, pay.getStringExtra("price"));
        assertEquals(orderNo, pay.getStringExtra("orderId"));
        assertEquals(day.toString(), stand.call("GET", "dailyInsurances/detail?orderNo=" + orderNo, null).getAsJsonObject()
                .getAsJsonArray("dailyInsurances").get(0).getAsJsonObject().get("actualEndDate").getAsString());
    }

    @Test
    public void uploadsTheAskedPhotosThenResubmitsAndOffersPayment() throws Exception {
        String orderNo = stand.order();
        AxUploadActivity upload = askedForPhotos(orderNo);
        ListView groups = upload.findViewById(R.id.tabpic_lv);
        // nothing picked yet: asked for the photos, nothing sent
        upload.findViewById(R.id.btn_buyautoins_buy).performClick();
        assertEquals("请检查并完整上传所需的资料", ShadowToast.getTextOfLatestToast());

        pickIntoEverySlot(upload, groups);
        upload.findViewById(R.id.btn_buyautoins_buy).performClick();
        // uploaded, re-submitted with them, then the payment choice
        await(() -> ShadowDialog.getLatestDialog() instanceof PayOrderDialog);
        JsonObject order = stand.call("GET", "orders/" + orderNo, null).getAsJsonObject().getAsJsonObject("purchaseOrder");
        assertEquals(false, order.get("reinsure").getAsBoolean());
        assertEquals(2, order.getAsJsonArray("images").size());
    }
}
