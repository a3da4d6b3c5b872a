/*
 * Shows a two-button confirmation dialog. The left button just dismisses it. The right button
 * calls the registered listener and then dismisses, and does nothing at all if no listener has
 * been set.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnelor.a.chebaoyi.R;

public class LogoutDialog extends Dialog {
    private Button btnLeft;
    private Button btnRight;
    private OnDialogClickRight onDialogClickRight;

    public LogoutDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public interface OnDialogClickRight {
        void onClick(View v);
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        btnLeft = findViewById(R.id.btn_digloglogout_left);
        btnRight = findViewById(R.id.btn_digloglogout_right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss happens only after the listener runs, so with no listener the right
                // button leaves the dialog open.
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                    dismiss();
                }
            }
        });
    }
}
