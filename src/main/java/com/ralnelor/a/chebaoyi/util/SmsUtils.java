/*
 * Opens the user's SMS app with the recipient and body filled in, through an ACTION_SENDTO
 * "smsto:" intent; the message is not sent by this code. When no app takes the intent, a short
 * toast shows instead.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 短信：打开短信应用，填好号码与内容
 */
public final class SmsUtils {

    private SmsUtils() {
    }

    public static void doSendSMSTo(Context context, String phoneNumber, String message) {
        // A null number gives a bare "smsto:", which opens the composer with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phoneNumber == null ? "" : phoneNumber)));
        intent.putExtra("sms_body", message);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到短信应用", Toast.LENGTH_SHORT).show();
        }
    }
}
