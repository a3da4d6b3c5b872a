/*
 * Builds PayResult from the string map that the Alipay SDK returns. Checks that each getter hands
 * back its key's value as given.
 */
package com.ralnelor.a.chebaoyi.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusResultAndMemoFromTheSdkMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        raw.put("memo", "");
        PayResult paid = new PayResult(raw);
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", paid.getResult());
        // An empty memo stays empty rather than turning into null.
        assertEquals("", paid.getMemo());

        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("memo", "用户取消");
        PayResult result = new PayResult(cancelled);
        assertEquals("6001", result.getResultStatus());
        assertEquals("用户取消", result.getMemo());
        // The cancelled map has no "result" key, so the getter reads null.
        assertNull(result.getResult());
    }
}
