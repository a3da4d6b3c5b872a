/*
 * Limits a numeric field to at most digits places after the decimal point by checking the text as
 * it would read after each edit.
 */
package com.ralnelor.a.chebaoyi.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数的输入过滤器
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        // Rejects a second dot or too many decimals. With digits 2, typing 5 into "12.34" gives
        // "12.345", so "" is returned and the keystroke is dropped; returning null keeps it.
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits)) {
            return "";
        }
        return null;
    }
}
