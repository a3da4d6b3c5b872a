/*
 * Shows a two-button confirmation dialog from the dialog_setpsd layout in the dialog_common style.
 * The left button only closes it; the right button first passes the click to the listener
 * registered through setOnDialogClickRight, if one is set, then closes it.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnelor.a.chebaoyi.R;

public class SetPsdDialog extends Dialog {
    private Button mBtnLeft,mBtnRight;

    private SetPsdDialog.OnDialogClickRight onDialogClickRight;
    public void setOnDialogClickRight(SetPsdDialog.OnDialogClickRight onDialogClickRight){
        this.onDialogClickRight = onDialogClickRight;
    }

    public SetPsdDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setpsd);
        // Views are looked up after setContentView, so the buttons exist only once onCreate has
        // run, that is, once the dialog has been shown.
        mBtnLeft = (Button)findViewById(R.id.btn_ordertip_left);
        mBtnRight = (Button)findViewById(R.id.btn_ordertip_right);

        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss; when a listener is set, it runs before the dialog closes.
                if (onDialogClickRight != null){
                    onDialogClickRight.onClick(v);
                    dismiss();
                }else {
                    dismiss();
                }
            }
        });
    }
    public interface OnDialogClickRight{
        public void onClick(View view);
    }
}
