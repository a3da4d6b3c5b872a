package com.ralnelor.a.chebaoyi.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank-card number in groups of four digits separated by single spaces, e.g. "6222 0212
 * 3456 7". Read the number back with the spaces removed.
 */
public class NumSpaceTextWatcher implements TextWatcher {
    private final EditText editText;
    private boolean isFormatting = false;

    public NumSpaceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Drops every space and puts one after each fourth digit that has more after it.
     */
    static String format(CharSequence text) {
        String digits = text.toString().replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String formatted = format(s);
        if (formatted.equals(s.toString())) {
            return;
        }
        // The cursor keeps its place among the digits: count the digits before it, then find the
        // same count in the new text.
        int cursor = editText.getSelectionEnd();
        int digitsBefore = 0;
        for (int i = 0; i < cursor && i < s.length(); i++) {
            if (s.charAt(i) != ' ') {
                digitsBefore++;
            }
        }
        int newCursor = 0;
        while (newCursor < formatted.length() && digitsBefore > 0) {
            if (formatted.charAt(newCursor) != ' ') {
                digitsBefore--;
            }
            newCursor++;
        }
        isFormatting = true;
        s.replace(0, s.length(), formatted);
        isFormatting = false;
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
