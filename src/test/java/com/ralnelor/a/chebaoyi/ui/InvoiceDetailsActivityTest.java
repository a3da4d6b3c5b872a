package com.ralnelor.a.chebaoyi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.OrderFixture;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.ui.order.TabOrderTest;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;


/** A completed order's invoice page, from the orders tab, shows its type; an invoice is requested, and then opens as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailsActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Waits for a PDF screen's download to end (its loading dialog closes; a failed one would say 网络断开) and
     * returns the files in the folder it saves to, by name, with their text. (The pages themselves are drawn by
     * the platform's PdfRenderer, which does not run under Robolectric: its constructor fails on the host.)
     */
    public static Map<String, String> savedPdfs(File folder) throws Exception {
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        Map<String, String> saved = new HashMap<>();
        for (File file : folder.listFiles()) saved.put(file.getName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
        return saved;
    }

    @Test
    public void completedOrdersInvoicesAreIssuedAndOpenAsPdf() throws Exception {
        OrderFixture.login(standIn.server, "13900004201");
        for (String plate : new String[]{"京A42001", "京A42002"}) {
            String orderNo = OrderFixture.order(standIn.server, plate, "13900004202");
            StandInRule.request("GET", "debug/advance?orderNo=" + orderNo + "&to=5", null);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView list = TabOrderTest.show(2);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int row = 0; row < 2; row++) {
            TextView invoice = list.getChildAt(row).findViewById(R.id.tv_goto_addresss);
            assertEquals("查看发票", invoice.getText().toString());
            invoice.performClick();
            InvoiceDetailsActivity screen = Robolectric.buildActivity(InvoiceDetailsActivity.class, StandInRule.started(InvoiceDetailsActivity.class)).setup().get();
            TextView compulsory = screen.findViewById(R.id.tv_invoiceDetails1);
            TextView strong = screen.findViewById(R.id.tv_strong);
            // The layout's button already reads 获取发票: the first load's reply (which names the row 交强险) must be drawn
            // before the click, or, landing after the click's reply, it would turn the button back.
            StandInRule.await(() -> "交强险".equals(strong.getText().toString()) && "获取发票".equals(compulsory.getText().toString()));
            // the invoice type chosen on submit, by its name; neither part's invoice asked for yet
            TextView issued = screen.findViewById(R.id.tv_isIssue1), other = screen.findViewById(R.id.tv_isIssue2);
            assertEquals("电子发票", ((TextView) screen.findViewById(R.id.tv_invoiceType)).getText().toString());
            assertEquals("未开具未开具", issued.getText().toString() + other.getText());

            compulsory.performClick();
            StandInRule.await(() -> "查看发票详情".equals(compulsory.getText().toString()));
            assertEquals("已开具未开具", issued.getText().toString() + other.getText());
            compulsory.performClick();
            Intent intent = StandInRule.started(InvoicePdfActivity.class);
            assertEquals(1, intent.getIntExtra("insurance", 0));
            ShadowToast.reset();
            InvoicePdfActivity pdf = Robolectric.buildActivity(InvoicePdfActivity.class, intent).setup().get();
            Map<String, String> saved = savedPdfs(pdf.getExternalFilesDir("chebaoyiInvoice"));
            assertEquals(1, saved.size());
            assertTrue(saved.values().iterator().next().matches("(?s)%PDF.*%%EOF"));
        }
    }

    @Test
    public void downloadTappedBeforeStorageIsGrantedOffersTheSaveOnceGranted() throws Exception {
        OrderFixture.login(standIn.server, "13900004203");
        String orderNo = OrderFixture.order(standIn.server, "京A42003", "13900004204");
        StandInRule.request("GET", "debug/advance?orderNo=" + orderNo + "&to=5", null);
        InvoiceDetailsActivity screen = Robolectric.buildActivity(InvoiceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("orderNo", orderNo)).setup().get();
        TextView compulsory = screen.findViewById(R.id.tv_invoiceDetails1);
        StandInRule.await(() -> "获取发票".equals(compulsory.getText().toString()));
        compulsory.performClick();
        StandInRule.await(() -> "查看发票详情".equals(compulsory.getText().toString()));
        compulsory.performClick();
        InvoicePdfActivity pdf = Robolectric.buildActivity(InvoicePdfActivity.class, StandInRule.started(InvoicePdfActivity.class)).setup().get();

        // storage is not granted yet: the page asks for it, and so does the download button
        pdf.findViewById(R.id.iv_download).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pdf.onRequestPermissionsResult(shadowOf(pdf).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CustomConfirmDialog && confirm.isShowing());
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialogcustom_content)).getText().toString().endsWith("请确定是否下载？"));
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_dialogcustom_right).performClick();
        Map<String, String> saved = savedPdfs(pdf.getExternalFilesDir("chebaoyiInvoice"));
        assertEquals(1, saved.size());
        assertTrue(saved.values().iterator().next().matches("(?s)%PDF.*%%EOF"));
    }
}
