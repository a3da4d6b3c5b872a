// Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx): no payment network here.
// startPay opens UPPayStandInActivity, which at once answers "cancel" under "pay_result" to the
// caller's onActivityResult, so an order is never paid through it.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    static final int REQUEST_CODE_PAY = 10;

    /** Returns 0 when the stand-in payment screen was started, -1 when there was no activity to answer. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        Intent intent = new Intent(context, UPPayStandInActivity.class)
                .putExtra("tn", tn)
                .putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PAY);
        return 0;
    }
}
