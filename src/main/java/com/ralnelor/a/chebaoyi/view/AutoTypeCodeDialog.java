package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnelor.a.chebaoyi.R;

/**
 * Tells the user that no car model matched and that the model code on the driving licence is
 * needed. The single button dismisses after its callback runs.
 */
public class AutoTypeCodeDialog extends Dialog {
    private Button btnLeft;
    private OnDialogClickLeft onDialogClickLeft;

    public AutoTypeCodeDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_autotypecode);
        btnLeft = (Button) findViewById(R.id.btn_dialogautotypecode_left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLeft != null) {
                    onDialogClickLeft.onClick(v);
                }
                AutoTypeCodeDialog.this.dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }
}
