/*
 * Builder collects text in one SpannableStringBuilder, and start marks where the last appended
 * piece begins, so setters style only that range.
 */
package com.ralnelor.a.chebaoyi.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本：new Builder().append(文字).setForegroundColor(颜色)...create()
 * <p>
 * Each setter styles the text appended last.
 */
public final class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * For example, append("ab") and then append("cd") leaves start at 2, so a colour covers
         * 2..4.
         */
        private int start;

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // Skipped when the last append added nothing, so no empty span is made.
            if (builder.length() > start) {
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the live builder rather than a copy, so later appends change the returned
            // text.
            return builder;
        }
    }
}
