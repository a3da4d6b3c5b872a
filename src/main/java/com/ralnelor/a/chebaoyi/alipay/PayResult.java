/*
 * Copies the three known keys out of the result map into fields and drops any other key. A null
 * map leaves all three fields null. toString joins them on one line for logging.
 */
package com.ralnelor.a.chebaoyi.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map that the payment SDK's payV2 returns: resultStatus ("9000" paid, "8000" being
 * confirmed, "6001" cancelled, ...), result (the signed order result) and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // With no map, every getter returns null.
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals accepts a null key without throwing. A key that is absent leaves its
        // field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
