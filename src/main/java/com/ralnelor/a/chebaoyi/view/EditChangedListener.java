/*
 * Turns an EditText's text to upper case as the user types and keeps the cursor just after the
 * characters that were typed.
 */
package com.ralnelor.a.chebaoyi.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditChangedListener implements TextWatcher {
    private EditText et;

    public EditChangedListener(EditText editText) {
        et = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching first stops setText from calling this watcher again and recursing.
        et.removeTextChangedListener(this);
        et.setText(s.toString().toUpperCase());

        // start + count is the end of the changed span, e.g. one character typed at index 3 puts
        // the cursor at 4.
        et.setSelection(start + count);
        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
