package com.ralnelor.a.chebaoyi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPUtils;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.server.StandInServer;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderActivity;
import com.ralnelor.a.chebaoyi.ui.order.submit.SubmitOrderViewModel;
import com.ralnelor.a.chebaoyi.util.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.URI;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** For the order tests: an agent logged in as the app does, a priced quote, and an order made from it. */
public final class OrderFixture {

    public static CcRetrofitService service() {
        return CcRetrofitClient.getInstance().create(CcRetrofitService.class);
    }

    /**
     * Logs in by SMS code through the app's client and stores what LoginViewModel stores; the agent is
     * certified (approveStatus 4) on the stand-in too, so screens that refresh it keep it.
     */
    public static void login(StandInServer server, String mobile) {
        TeamFixture.login(server, mobile);
        StandInRule.request("GET", "debug/approve?status=4&mobile=" + mobile, null);
        com.ralnelor.a.chebaoyi.util.SPUtils.getInstance("userCheChe").put("approveStatus", 4);
    }

    /** Asks the stand-in for a compulsory-only quote of this plate and returns the result its socket pushes (JSON). */
    public static JSONObject quote(StandInServer server, String plate) throws Exception {
        BlockingQueue<String> results = new ArrayBlockingQueue<>(10);
        String flag = "F" + plate;
        WebSocketClient socket = new WebSocketClient(new URI("ws://127.0.0.1:" + server.port() + "/sp/subscribe"), new Draft_17()) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject m = new JSONObject(message);
                    if ("quote.result".equals(m.getString("channel")) && flag.equals(m.getString("quoteFlag"))) results.add(m.getString("data"));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        assertTrue(socket.connectBlocking());
        try {
            JSONObject auto = new JSONObject().put("licensePlateNo", plate).put("owner", "张三").put("vinNo", "LSVAA4182E2000001")
                    .put("engineNo", "E000001").put("enrollDate", "2019-05-01").put("autoType", new JSONObject().put("code", "FV7152"));
            JSONObject body = new JSONObject().put("quoteFlag", flag).put("auto", auto)
                    .put("pref", new JSONObject().put("insuranceAreaId", "110000").put("companyIds", new org.json.JSONArray().put(10000)))
                    .put("insurancePackage", new JSONObject().put("compulsory", true));
            StandInRule.request("POST", "quotes", RequestBody.create(MediaType.parse("application/json"), body.toString()));
            return new JSONObject(results.poll(10, TimeUnit.SECONDS));
        } finally {
            socket.close();
        }
    }

    /** Makes a to-pay order of a fresh quote, as the submit screen does, and returns its number. */
    public static String order(StandInServer server, String plate, String holderMobile) throws Exception {
        JSONObject quote = quote(server, plate);
        JSONObject person = new JSONObject().put("name", "张三").put("idNo", "110101199003071234").put("mobile", holderMobile)
                .put("identityType", new JSONObject().put("id", "1"));
        JSONObject body = new JSONObject().put("insured", person).put("policyHolder", person).put("applicantEmail", "a@b.cn")
                .put("invoiceType", new JSONObject().put("id", 1).put("description", "电子普通发票"))
                .put("deliveryAddress", new JSONObject().put("name", "张三").put("mobile", holderMobile).put("provinceName", "北京市").put("street", "长安街1号"));
        CcBaseResponse<Object> made = service().doNewOrder(quote.getString("quoteRecordKey"), body).blockingFirst();
        assertTrue(String.valueOf(made.getMessage()), made.isOk());
        return new JSONObject(new com.google.gson.Gson().toJson(made.getData())).getString("purchaseOrderNo");
    }

    /**
     * Opens the submit screen on a fresh quote of this plate as the quote result does, fills in the
     * form (holder and insured with this mobile; the agent's default address) and submits it.
     */
    public static Activity submit(StandInServer server, String plate, String holderMobile) throws Exception {
        JSONObject quote = quote(server, plate);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("quoteResult", JsonParser.parserQuoteResult(quote.toString()))
                .putExtra("quoteRecordId", quote.getInt("quoteRecordId")).putExtra("supportInvoice", true);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // The identity-type pickers offer the types of the dictionary, which comes in apart from the default address.
        SubmitOrderViewModel model = new ViewModelProvider(submit, ViewModelProvider.AndroidViewModelFactory.getInstance(submit.getApplication()))
                .get(SubmitOrderViewModel.class);
        StandInRule.await(() -> ((EditText) submit.findViewById(R.id.et_address_name)).getText().length() > 0 && !model.listChildren.isEmpty());
        for (int picker : new int[]{R.id.et_applicant_type, R.id.et_applicant_type1, R.id.tv_invoicetype}) {
            submit.findViewById(picker).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        }
        int[] ids = {R.id.et_applicant_name, R.id.et_applicant_identify, R.id.et_customers_phone, R.id.et_submitorder_name,
                R.id.et_submitorder_identify, R.id.et_insured_phone, R.id.et_email_name};
        String[] values = {"王五", "110101199003074477", holderMobile, "王五", "110101199003074477", holderMobile, "wang@example.cn"};
        for (int i = 0; i < ids.length; i++) ((EditText) submit.findViewById(ids[i])).setText(values[i]);
        submit.findViewById(R.id.tv_pay_zhu).performClick();
        submit.findViewById(R.id.btn_submit_submit).performClick();
        return submit;
    }

    private OrderFixture() {
    }
}
