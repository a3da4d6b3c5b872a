package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text as a link that opens the target screen with the "type" extra (which agreement it
     * shows). The TextView needs LinkMovementMethod for taps to reach it.
     */
    public static SpannableString stringToHyperlinks(String text, final Context context, final Class<?> target, final int type) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, target);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }
}
