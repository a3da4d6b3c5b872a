/*
 * Two-button dialog inflated from dialog_noinsure. onCreate wires each button to run its callback,
 * if one is set, and then dismiss. The back key and a touch outside close it without running
 * either callback. Callbacks are read at click time, so they may be set at any point before a
 * click.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnelor.a.chebaoyi.R;

/**
 * Notice that the car cannot be insured online: the left button leads to the orders, the right
 * one to customer service. Every button click dismisses after its callback runs.
 */
public class NoInsureDialog extends Dialog {
    private Button btnLeft;
    private Button btnRight;

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    public NoInsureDialog(Context context) {
        // Uses the dialog_common style from resources.
        super(context, R.style.dialog_common);
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_noinsure);

        // The button fields stay null until onCreate, which runs when the dialog is first shown.
        btnLeft = (Button) findViewById(R.id.btn_dialognoinsure_left);
        btnRight = (Button) findViewById(R.id.btn_dialognoinsure_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                // Dismisses even when no callback is set, so a button press always closes the
                // dialog.
                NoInsureDialog.this.dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                }
                NoInsureDialog.this.dismiss();
            }
        });
        // The back key and a touch outside close the dialog without running either callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClickRight {
        void onClick(View view);
    }
}
