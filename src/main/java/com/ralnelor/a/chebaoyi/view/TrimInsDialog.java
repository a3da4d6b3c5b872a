/*
 * Shows a two-button dialog from the dialog_trimins layout and reports which button was pressed.
 * Callers register separate left and right callbacks. Each button runs its callback if one is set
 * and then closes the dialog either way.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnelor.a.chebaoyi.R;

public class TrimInsDialog extends Dialog {

    private Button btnLeft;
    private Button btnRight;

    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;

    /**
     * Uses the ordertips_dialog style; the buttons are looked up only in onCreate, so they stay
     * null until the dialog is created.
     */
    public TrimInsDialog(Context context) {
        super(context, R.style.ordertips_dialog);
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
        setContentView(R.layout.dialog_trimins);

        btnLeft = (Button) findViewById(R.id.btn_ordertip_left);
        btnRight = (Button) findViewById(R.id.btn_ordertip_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it is called while the dialog is still
                // open; with no callback the button just closes the dialog.
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                    dismiss();
                }else{
                    dismiss();
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v);
                    dismiss();
                }else{
                    dismiss();
                }
            }
        });

    }

    //左侧点击
    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    //右侧点击
    public interface OnDialogClickRight {
        void onClick(View view);
    }


}
