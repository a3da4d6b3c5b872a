/*
 * Hides the soft keyboard when a touch starts outside the focused text field, on every screen that
 * extends this class. dispatchTouchEvent looks only at the down event and compares its raw screen
 * point with the field's visible global bounds. It then always passes the event on, so the touch
 * still reaches its target.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the classic screens with input fields: a touch outside the focused text field hides the
 * soft keyboard.
 */
public class BaseInputActivity extends AppCompatActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                Rect bounds = new Rect();
                focused.getGlobalVisibleRect(bounds);
                // Raw coordinates are on the same screen basis as getGlobalVisibleRect. A touch at
                // (500, 900) outside a field spanning (0,200)-(1080,320) hides the keyboard.
                if (!bounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    }
                    // Focus is dropped together with the keyboard, so the field no longer shows as
                    // active.
                    focused.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
